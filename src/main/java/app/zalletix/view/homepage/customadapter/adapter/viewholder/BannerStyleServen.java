/*
 * Fills a header row with one large banner followed by a horizontally scrolling strip of smaller
 * banners. setData must run before any strip cell is bound or tapped, because it stores the
 * context that the inner adapter's click handler reads through the outer instance. Item 0 of the
 * module list goes to the top image through Glide, and items 1 onward become the strip. Each strip
 * cell is scaled from its ad width and the module height, and the last cell gets an extra blank on
 * its right.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.homepage.BannarAd;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

import java.util.List;

public class BannerStyleServen {
    private Context mContext;

    public void setData(BaseViewHolder helper, BaseDataBean<BannarAd> dataBean, Context context) {
        mContext = context;
        BannarAd bannarAd = dataBean.getData();
        // The list must hold at least one entry, since get(0) below throws on an empty list; with
        // exactly one, the strip gets an empty sublist and shows nothing.
        List<BannerAdBean> advInfoBannerList = bannarAd.getModularDataList();
        // 配置置顶banner图
        Glide.with(context).load(advInfoBannerList.get(0).getBannerUrl()).into((ImageView) helper.getView(R.id.banner_top_iv));
        // 配置底部滑动banner图
        RecyclerView bannerBottomRV = helper.getView(R.id.banner_bottom_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,OrientationHelper.HORIZONTAL,false);
        bannerBottomRV.setLayoutManager(linearLayoutManager);
        RecycleAdViewAdapter recycleAdViewAdapter = new RecycleAdViewAdapter(
                advInfoBannerList.subList(1,advInfoBannerList.size()), dataBean.getModularHeight());
        bannerBottomRV.setAdapter(recycleAdViewAdapter);
    }

    /**
     * Not static, so it reads mContext from the BannerStyleServen that created it.
     */
    private class RecycleAdViewAdapter extends RecyclerView.Adapter {

        private List<BannerAdBean> list;
        private int bannerHeight;

        public RecycleAdViewAdapter(List<BannerAdBean> advInfoBannerList, int bannerHeight) {
            list = advInfoBannerList;
            this.bannerHeight = bannerHeight;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(App.getContext()).inflate(R.layout.item_banner_recycle, null);
            BannerRecycleViewHolder bannerRecycleViewHolder = new BannerRecycleViewHolder(view);
            return bannerRecycleViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            BannerRecycleViewHolder bannerRecycleViewHolder = (BannerRecycleViewHolder) viewHolder;
            // 如果是最后一个则显示右边空白
            if (i == list.size()-1){
                bannerRecycleViewHolder.rightView.setVisibility(View.VISIBLE);
            }else {
                bannerRecycleViewHolder.rightView.setVisibility(View.GONE);
            }
            // 计算图片宽高
            ViewGroup.LayoutParams layoutParams = bannerRecycleViewHolder.imageView.getLayoutParams();
            layoutParams.height = BannerFactory.calculateModeHeight(750, bannerHeight);
            BannerAdBean adBean = list.get(i);
            // When the entry is null, width, image and click target are left as the recycled view
            // had them.
            if (null != adBean) {
                // Scales the ad width by the same ratio as the height, in integer math with the
                // multiply done first: ad width 500, module height 300 and computed height 240
                // give 500 * 240 / 300 = 400. A module height of 0 throws ArithmeticException
                // here.
                layoutParams.width = adBean.getAdvertisementWidth() * layoutParams.height / bannerHeight;
                String bannerUrl = adBean.getBannerUrl();
                WelreVioImageLoader.getInstance().loadImage(bannerUrl, R.drawable.list_loading_goods2, bannerRecycleViewHolder.imageView);
            }
            bannerRecycleViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != adBean) {
                        BannerFactory.doBannerAdClickIntent(mContext, adBean);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class BannerRecycleViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;
            private View rightView;

            public BannerRecycleViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.item_banner_recycle_iv);
                rightView = itemView.findViewById(R.id.right_view);  // 右边最后一项和banner拉开间距
            }
        }
    }
}
