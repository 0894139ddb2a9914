/*
 * Shows a home-page module of ad banners in a RecyclerView that scrolls sideways. The constructor
 * binds the list, gives it a horizontal LinearLayoutManager and attaches RecycleAdViewAdapter.
 * initRecycle then stores the module data and hands the banner list and height to the adapter.
 * onBindViewHolder sizes each banner from the shared height and the banner's own width, sets its
 * margins from the module's spacing flag, loads its image and routes taps to BannerFactory.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.homepage.BannarAd;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

import java.util.List;

/**
 * 首页多图广告 可横向滑动
 */

public class MoreAdRecycleViewHolder {


    private Context mContext;
    RecycleAdViewAdapter adapter;
    @BindView(R.id.ad_multi_pic_rv)
    RecyclerView mRecyclerView;
    /**
     * Holds the module data; onBindViewHolder reads its spacing flag on every bind.
     */
    private  BannarAd bannarAd;

    public MoreAdRecycleViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RecycleAdViewAdapter();
        mRecyclerView.setAdapter(adapter);


    }

    /**
     * bannarAd is stored before setData, because setData triggers a refresh whose binds read
     * bannarAd.getIsShowSpace(). bannerHeight is passed on raw and converted on each bind.
     */
    public void initRecycle(BaseDataBean<BannarAd> dataBean,int bannerHeight) {

        bannarAd=dataBean.getData();
        adapter.setData(dataBean.getData().getModularDataList(),bannerHeight);

    }


    /**
     * recycleview适配器
     */
    class RecycleAdViewAdapter extends RecyclerView.Adapter {
        private List<BannerAdBean> list;
        private int bannerHeight;
        /**
         * Replaces the list reference rather than copying its contents, and then refreshes all
         * items.
         */
        public void setData(List<BannerAdBean> bannerAdBeanList,int bannerHeight) {
            this.list = bannerAdBeanList;
            this.bannerHeight=bannerHeight;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so the layout params of its root are not
            // applied by inflation; onBindViewHolder sets the container's params itself.
            View view = LayoutInflater.from(App.getContext()).inflate(R.layout.item_banner_recycle, null);
            return new BannerRecycleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final BannerRecycleViewHolder newHolder = (BannerRecycleViewHolder) holder;
            // The trailing spacer shows only on the last banner; the spacing-off branch below
            // hides it again.
            if (position==list.size()-1){
                newHolder.rightView.setVisibility(View.VISIBLE);
            }else {
                newHolder.rightView.setVisibility(View.GONE);
            }
            // The height passes through BannerFactory.calculateModeHeight with 750 and the module
            // height, and is applied to both the row container and the image.
            int bannerHeightFinal =BannerFactory.calculateModeHeight(750, bannerHeight);
            android.view.ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    bannerHeightFinal);
            newHolder.linearLayout.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams localLayoutParams  = (LinearLayout.LayoutParams) newHolder.imageView.getLayoutParams();
            // Holds the width before any change. It is compared after resizing to decide whether
            // the image loads now or waits for the next layout.
            int originWidth = localLayoutParams.width;
            //设置Holder的间隔和图片的宽度
            if (bannarAd.getIsShowSpace()==1) {
                // Spacing applies only when getIsShowSpace() is 1. A single banner takes only this
                // first branch, so it gets the 10dp left margin, no right margin, and a visible
                // spacer. With spacing off, the left margin is zeroed and the spacer hidden.
                if (position == 0) {  //第一个间隔设置为10dp
                    localLayoutParams.leftMargin = ConvertUtils.dp2px(10);
                } else if (position == list.size() - 1) {  //最后一个右间隔设置为10
                    localLayoutParams.leftMargin = ConvertUtils.dp2px(7);
                    localLayoutParams.rightMargin = ConvertUtils.dp2px(10);
                } else {  //中间的左间隔设置为7dp
                    localLayoutParams.leftMargin = ConvertUtils.dp2px(7);
                }
            }else {
                localLayoutParams.leftMargin =0;
                newHolder.rightView.setVisibility(View.GONE);
            }
            localLayoutParams.height = bannerHeightFinal;
            // A zero advertisement width keeps the width already in the layout params.
            if (list.get(position).getAdvertisementWidth() != 0){
                localLayoutParams.width = BannerFactory.calculateModeHeight(750, list.get(position).getAdvertisementWidth());
            }

            final BannerAdBean adBean = list.get(position);
            // The previous listener is removed first; otherwise a recycled holder would also load
            // the URL of the banner it showed before.
            if (newHolder.layoutListener != null) {
                newHolder.imageView.removeOnLayoutChangeListener(newHolder.layoutListener);
                newHolder.layoutListener = null;
            }
            if (adBean!=null) {
                newHolder.layoutListener = new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        WelreVioImageLoader.getInstance()
                                .loadImage(adBean.getBannerUrl(), R.drawable.list_loading_banner,
                                        newHolder.imageView);
                    }
                };
                newHolder.imageView.addOnLayoutChangeListener(newHolder.layoutListener);
                // If the width changed, the next layout fires the listener, which loads the image
                // at the new size. If it did not change, no such layout may come, so the image
                // loads now.
                if (originWidth == localLayoutParams.width) {
                    WelreVioImageLoader.getInstance()
                            .loadImage(adBean.getBannerUrl(), R.drawable.list_loading_banner,
                                    newHolder.imageView);
                }
            }

            // A tap passes this position's banner and the holder's context to
            // BannerFactory.doBannerAdClickIntent.
            newHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerFactory.doBannerAdClickIntent(mContext,adBean);

                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class BannerRecycleViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.item_banner_recycle_iv)
            ImageView imageView;
            @BindView(R.id.right_view)
            View rightView;
            @BindView(R.id.item_banner_recycle_ll)
            LinearLayout linearLayout;
            /**
             * The listener attached to imageView by the last bind, kept so the next bind can
             * remove it.
             */
            View.OnLayoutChangeListener layoutListener;

            public BannerRecycleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
