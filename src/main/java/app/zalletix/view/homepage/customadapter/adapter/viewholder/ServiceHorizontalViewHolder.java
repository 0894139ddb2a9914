/*
 * Renders one home-page service module: an optional banner image, a title row, and a horizontal
 * RecyclerView of service tiles that can end with a More tile. setData chooses banner or title
 * visibility from the module's style and type, sizes and loads the banner, passes the same bean to
 * the inner HorizontalAdapter, and copies link fields into a reused BannerAdBean. The holder
 * itself is the click listener handed to the adapter and to each tile holder, so tile taps reach
 * onGoodClick and More taps reach onMoreClick. Both open screens through UIHelper. setData must
 * run before the banner is tapped.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.model.javabean.homepage.HomeServiceModulesBean;
import app.zalletix.view.customizedView.SkipToAd;
import app.zalletix.view.customizedView.SpaceItemDecoration;
import app.zalletix.view.homepage.customadapter.adapter.listener.ServiceHorizontalViewHolderClick;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;
import java.util.Locale;

public class ServiceHorizontalViewHolder implements ServiceHorizontalViewHolderClick {
    private static final int RV_POOL_SIZE = 10;
    @BindView(R.id.ad_image_rl)
    RelativeLayout adRl;
    @BindView(R.id.ad_image_view)
    ImageView adIv;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.modular_title_ll)
    LinearLayout titleLl;
    @BindView(R.id.modular_title)
    TextView modularTitle;
    private static final int DECORATION_SIZE = 4;
    private HorizontalAdapter adapter;
    private BaseDataBean<HomeServiceModulesBean> data;
    private Context mContext;
    private BannerAdBean mBean;
    /**
     * Used only as the height hint for the picture URL when advertisementHeight is not positive.
     * It does not resize the view.
     */
    private static final int DEFAULT_AD_HEIGHT = 524;
    /**
     * Screen width, read once in the constructor and used as the width hint for every banner
     * picture URL.
     */
    private int mWidthOfAd;
    /**
     * Kept so the next setData can detach the previous module's listener before adding its own.
     * Otherwise each rebind would stack another listener holding an older URL.
     */
    private View.OnLayoutChangeListener mAdLayoutListener;

    public ServiceHorizontalViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new HorizontalAdapter();
        adapter.setClick(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration((DECORATION_SIZE)));
        recyclerView.setAdapter(adapter);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Only view type 0, the service tiles, gets the raised cap of 10. Type 1, the More tile,
        // keeps the pool's default.
        recycledViewPool.setMaxRecycledViews(0, RV_POOL_SIZE);
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setFocusable(false);
        adIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requires that setData has already run, so that mBean and data are set. Type 0
                // makes the banner act as the module's More entry, passing position -1 because no
                // tile is involved. Any other type hands mBean to SkipToAd.
                if (mBean.getAdvertisementType() == 0) {
                    onMoreClick(data.getData(), -1);
                    // "更多"响应点击
                } else {
                    SkipToAd.doBannerAdClickIntent(mContext, mBean);
                }
            }
        });
        mWidthOfAd = ScreenUtils.getScreenWidth();
    }

    /**
     * Reports only whether setData has run at least once; it does not return the bean.
     */
    public boolean getData() {
        return data==null ? false : true;
    }
    public void setData(final BaseDataBean<HomeServiceModulesBean> data) {
        this.data = data;
        // Only modularType 9 with style 0 or 3 changes visibility. Any other combination keeps
        // whatever visibility an earlier bind left behind.
        if (data.getData().getModularStyle() == 0 && data.getData().getModularType() == 9) {
            adRl.setVisibility(View.VISIBLE);
            titleLl.setVisibility(View.GONE);
        } else if (data.getData().getModularStyle() == 3 && data.getData().getModularType() == 9) {
            adRl.setVisibility(View.GONE);
            titleLl.setVisibility(View.VISIBLE);
        }

        StringUtils.setText(modularTitle, data.getData().getModularTitle());

        final String advertisementPicUrl = this.data.getData().getAdvertisementPicUrl();

        if (mAdLayoutListener != null) {
            adIv.removeOnLayoutChangeListener(mAdLayoutListener);
            mAdLayoutListener = null;
        }
        // The module's height is scaled by display width over 750. For example, a display 1080 px
        // wide gives a rate of 1.44, so a height of 300 becomes a 432 px view.
        if (data.getData().getAdvertisementHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = adIv.getLayoutParams();
            int oldImgHeight = layoutParams.height;
            float resizeRate = (float) DimensUtil.getDisplayWidth(mContext) / 750;
            final int imgHeight = (int) ((float) data.getData().getAdvertisementHeight() * resizeRate);
            // A new RelativeLayout.LayoutParams replaces the old one, so any rules or margins the
            // old params held are dropped.
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imgHeight);
            adIv.setLayoutParams(layoutParams);
            // The listener captures this bind's URL and height. It runs on each layout of adIv,
            // loading the picture, or hiding the banner container when the URL is empty.
            mAdLayoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    if (!StringUtils.isEmpty(advertisementPicUrl)) {
                        String picUrl = PictureSpaceCenter.getHandledUrl(mContext, advertisementPicUrl, mWidthOfAd, imgHeight, true);
                        WelreVioImageLoader.getInstance().loadImage(picUrl, R.drawable.list_loading_goods2, adIv);
                    } else {
                        adRl.setVisibility(View.GONE);
                    }
                }
            };
            adIv.addOnLayoutChangeListener(mAdLayoutListener);
            // When the height is unchanged, the load also starts at once, so a same-size rebind
            // does not depend only on the listener.
            if (oldImgHeight == imgHeight) {
                String picUrl = PictureSpaceCenter.getHandledUrl(mContext, advertisementPicUrl, mWidthOfAd, imgHeight, true);
                WelreVioImageLoader.getInstance().loadImage(picUrl, R.drawable.list_loading_goods2, adIv);
            }
        } else {
            // Without a height, the view keeps its current size and the picture is requested using
            // DEFAULT_AD_HEIGHT.
            if (!StringUtils.isEmpty(advertisementPicUrl)) {
                String picUrl = PictureSpaceCenter.getHandledUrl(mContext, advertisementPicUrl, mWidthOfAd, DEFAULT_AD_HEIGHT, true);
                WelreVioImageLoader.getInstance().loadImage(picUrl, R.drawable.list_loading_goods2, adIv);
            } else {
                adRl.setVisibility(View.GONE);
            }
        }
        adapter.setData(this.data);

        // One BannerAdBean is created lazily and then overwritten on every bind, so a banner tap
        // acts on the latest module's link fields.
        if (mBean == null) {
            mBean = new BannerAdBean();
        }
        mBean.setLinkId(data.getData().getLinkId());
        mBean.setTitle(data.getData().getModularTitle());
        mBean.setAdvertisementType(data.getData().getAdvertisementType());
        mBean.setBannerUrl(data.getData().getAdvertisementPicUrl());
        mBean.setLinkValue(data.getData().getLinkValue());
    }

    @Override
    public void onGoodClick(View v, HomeServiceModulesBean data, int position) {
        // position comes from the tag set in ViewHolder.setPosition and indexes modularDataList
        // directly.
        HomeServiceModulesBean.ModularData goodsDataBeans = data.getModularDataList().get(position);
        UIHelper.goServiceDetail(mContext, goodsDataBeans.getServiceId());
    }

    @Override
    public void onMoreClick(HomeServiceModulesBean data, int position) {
        // position is not used, so the -1 passed from the banner tap changes nothing here.
        UIHelper.goServiceList(mContext, data.getModularId(), data.getModularTitle());
    }

    /**
     * Service tile. It reads its module bean and position back from view tags when tapped, so the
     * click path needs no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_slide_goods_ll)
        LinearLayout leftSlideGoodsLl;
        @BindView(R.id.goods_pic)
        ImageView goodsPic;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.member_price)
        TextView memberPrice;

        ServiceHorizontalViewHolderClick mListener;

        ViewHolder(View itemView, ServiceHorizontalViewHolderClick mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
        }

        public void setPosition(HomeServiceModulesBean data, int position) {
            // Tags keyed by resource ids let both values sit on one view. Both must be set before
            // a tap, because onViewClicked unboxes the Integer tag.
            leftSlideGoodsLl.setTag(R.id.indexTag, position);
            leftSlideGoodsLl.setTag(R.id.senTag, data);
        }

        @OnClick(R.id.left_slide_goods_ll)
        public void onViewClicked(View v) {
            if (mListener != null) {
                mListener.onGoodClick(v, (HomeServiceModulesBean) leftSlideGoodsLl.getTag(R.id.senTag), (Integer) leftSlideGoodsLl.getTag(R.id.indexTag));
            }
        }
    }

    /**
     * Trailing More tile. It stores the same two tags as ViewHolder and reports taps through
     * onMoreClick.
     */
    static class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_main)
        LinearLayout layout_main;
        ServiceHorizontalViewHolderClick mListener;

        MoreViewHolder(View itemView, ServiceHorizontalViewHolderClick mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
        }

        public void setPosition(HomeServiceModulesBean data, int position) {
            layout_main.setTag(R.id.indexTag, position);
            layout_main.setTag(R.id.senTag, data);
        }

        @OnClick(R.id.layout_main)
        public void onViewClicked() {
            if (mListener != null) {
                mListener.onMoreClick((HomeServiceModulesBean) layout_main.getTag(R.id.senTag), (Integer) layout_main.getTag(R.id.indexTag));
            }
        }
    }

    private static class HorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Formats the member price to two decimals; for example, 12.5 becomes "12.50".
         */
        private DecimalFormat df = new DecimalFormat("0.00");
        /**
         * Empty bean until setData replaces it and calls notifyDataSetChanged.
         */
        private BaseDataBean<HomeServiceModulesBean> list = new BaseDataBean<>();
        private ServiceHorizontalViewHolderClick viewHolderClick;

        public HorizontalAdapter() {
        }

        public void setClick(ServiceHorizontalViewHolderClick viewHolderClick) {
            this.viewHolderClick = viewHolderClick;
        }

        public void setData(BaseDataBean<HomeServiceModulesBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 is a service tile and type 1 the More tile, matching getItemViewType. Any
            // other type throws, with the value in the message.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_left_slide_service_view, parent, false);
                return new ViewHolder(view, viewHolderClick);
            } else if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_more, parent, false);
                return new MoreViewHolder(view, viewHolderClick);
            } else {
                throw new IllegalArgumentException(String.format(Locale.getDefault(), "非法viewType:viewType=%d", viewType));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.setPosition(list.getData(), position);
                setItemDatas(viewHolder, list.getData().getModularDataList().get(position));
            } else if (holder instanceof MoreViewHolder) {
                LinearLayout.LayoutParams scaleRateLayoutParams;
                // On every bind, the More tile is set to a 140 dp square with an 8 dp top margin
                // and a 5 dp right margin.
                scaleRateLayoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(140), ConvertUtils.dp2px(140));
                scaleRateLayoutParams.setMargins(0, ConvertUtils.dp2px(8), ConvertUtils.dp2px(5), 0);
                final MoreViewHolder moreHolderView = (MoreViewHolder) holder;
                moreHolderView.layout_main.setLayoutParams(scaleRateLayoutParams);
                moreHolderView.setPosition(list.getData(), position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // When isShowMore is 1, the last position is the More tile. For example, itemTotal 5
            // gives a count of 6, and position 5 is type 1.
            if (list.getData().getIsShowMore() == 1 && position == getItemCount() - 1) {
                return 1;
            }
            return 0;
        }

        @Override
        public int getItemCount() {
            // The count is taken from itemTotal rather than from the list's size. It is 0 only
            // when list is null.
            return list != null ? list.getData().getIsShowMore() == 1 ? list.getData().getItemTotal() + 1 : list.getData().getItemTotal() : 0;
        }

        private void setItemDatas(ViewHolder viewHolder, HomeServiceModulesBean.ModularData data) {
            if (!StringUtils.isEmpty(data.getPicUrl())) {
                String picUrl = PictureSpaceCenter.getHandledUrl(App.getContext(), data.getPicUrl(), 300);
                WelreVioImageLoader.getInstance().loadImage(picUrl, R.drawable.list_loading_goods2, viewHolder.goodsPic);
            } else {
                // Clearing the drawable keeps a recycled tile from showing the previous item's
                // picture.
                viewHolder.goodsPic.setImageDrawable(null);
            }
            viewHolder.title.setText(data.getTitle());
            viewHolder.memberPrice.setText(String.format("%s%s", "¥", df.format(data.getMemberPrice())));
        }
    }
}
