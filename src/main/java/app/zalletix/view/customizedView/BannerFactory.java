/*
 * Builds home-page advertisement views from lists of BannerAdBean: a single full-width image, a
 * grid of two or three columns, a paged carousel, a block of one large left image with two small
 * right ones, a top image over a horizontal strip, and a plain horizontal strip. The single, grid
 * and strip images get heights scaled from a 750-unit design width to the screen by
 * calculateModeHeight. Every click listener set here ends in doBannerAdClickIntent, which copies
 * the bean into a BaseModel and hands it to UIHelper.startADDetail. Methods that use
 * RecycleAdViewAdapter are instance methods, because that inner adapter reads the factory's stored
 * context.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.model.javabean.homepage.BannerAdBean;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.ExactlyGridView;
import com.sylarix.module.base.U1CityAdapter;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.LinePageIndicator;

import java.util.List;

public class BannerFactory {
    /**
     * Application context taken in getInstance; RecycleAdViewAdapter passes it to
     * doBannerAdClickIntent when an item is clicked.
     */
    private Context mContext;

    /**
     * Builds a new factory on every call rather than returning a shared one, and keeps only the
     * application context, so the factory holds no Activity.
     */
    public static BannerFactory getInstance(Context context){
        return new BannerFactory(context.getApplicationContext());
    }

    private BannerFactory(Context context){
         this.mContext = context;
    }

    /*
    * 专门处理 banner 图片宽高比例的
    * */
    public static int calculateModeHeight(int imgWidth,int imgHeight){
        // Scales a design size to the screen width while keeping its ratio: on a 1080-pixel
        // screen, 750 by 300 gives 1080*300/750 = 432. Integer division drops any fraction, and a
        // zero width returns 0 instead of dividing by zero.
        int height=0;
        if (imgWidth!=0){
            height=ScreenUtils.getScreenWidth()*imgHeight/imgWidth;
        }
        return height;
    }

    /**
     * Inflates a one-image banner sized to the full display width and to positionHeight scaled
     * from a 750 design width. With a null bean the sized image stays empty and has no click
     * handler. The URL is passed through PictureSpaceCenter.getHandledUrl with 800 as its last
     * argument before loading.
     */
    public View singleBannerView(final Context context, int positionHeight, final BannerAdBean bannerAdBean){
        View view = LayoutInflater.from(context).inflate(R.layout.banner_single_view,null);
        ImageView singleBerIv = (ImageView) view.findViewById(R.id.single_banner_iv);
        singleBerIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams singleViewLayoutParams = singleBerIv.getLayoutParams();
        singleViewLayoutParams.width= DimensUtil.getDisplayWidth(context);
        singleViewLayoutParams.height=calculateModeHeight(750,positionHeight);
        singleBerIv.setLayoutParams(singleViewLayoutParams);
        singleBerIv.requestLayout();
        if (bannerAdBean!=null){
            String imgUrl= PictureSpaceCenter.getHandledUrl(context,bannerAdBean.getBannerUrl(),800);
            WelreVioImageLoader.getInstance().loadImage(imgUrl, R.drawable.ic_img_default,singleBerIv);
            singleBerIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doBannerAdClickIntent(context,bannerAdBean);
                }
            });
        }
        return view;
    }

    /**
     * Builds an ExactlyGridView of banner images: styles 2 and 4 get two columns, and any other
     * style gets three, both with 16dp gaps. GridBannerViewAdapter divides the cell width by the
     * same rule, so the two style checks must stay in step.
     */
    public View moreBannerView(Context context, int positionHeight, final List<BannerAdBean> bannerAdBeanList,int modularStyle){
        ExactlyGridView gridView = new ExactlyGridView(context);
        gridView.setGravity(Gravity.CENTER);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        if (modularStyle==2||modularStyle==4){
            gridView.setNumColumns(2);
            gridView.setVerticalSpacing(DimensUtil.dpToPixels(context,16));
            gridView.setHorizontalSpacing(DimensUtil.dpToPixels(context,16));
        }else {
            gridView.setNumColumns(3);
            gridView.setVerticalSpacing(DimensUtil.dpToPixels(context,16));
            gridView.setHorizontalSpacing(DimensUtil.dpToPixels(context,16));
        }
        GridBannerViewAdapter adapter = new GridBannerViewAdapter(context,positionHeight,modularStyle);
        adapter.setModels(bannerAdBeanList);
        gridView.setAdapter(adapter);
        return gridView;
    }

    /**
     * Adapter for the moreBannerView grid; it must be given the same style value as the grid so
     * that cell width and column count agree.
     */
    private static class  GridBannerViewAdapter extends U1CityAdapter<BannerAdBean> {
        private int height;
        private Context context;
        private int modolarStyle;

        public GridBannerViewAdapter(Context context,int height,int modolarStyle) {
            super(context);
            this.context=context;
            this.height=height;
            this.modolarStyle=modolarStyle;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundColor(Color.WHITE);
            // A new ImageView has no layout params, so they are set here first for the lines below
            // to fetch and edit.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ViewGroup.LayoutParams singleViewLayoutParams = imageView.getLayoutParams();
            // Cell width is the display width over the column count, and height is the row height
            // scaled from 750: on a 1080-pixel screen with style 3 and height 200, a cell is 360
            // wide and 1080*200/750 = 288 high.
            if (modolarStyle==2||modolarStyle==4){
                singleViewLayoutParams.width=DimensUtil.getDisplayWidth(context)/2;
            }else {
                singleViewLayoutParams.width=DimensUtil.getDisplayWidth(context)/3;
            }
            singleViewLayoutParams.height=calculateModeHeight(750,height);
            imageView.setLayoutParams(singleViewLayoutParams);
            imageView.requestLayout();
            // The click handler is attached only when this entry is non-null.
            final BannerAdBean bannerAdBean = getModels().get(position);
            if (bannerAdBean!=null){
                // Grid cells pass 400 as getHandledUrl's last argument, where the single banner
                // passes 800.
                String imgUrl= PictureSpaceCenter.getHandledUrl(context,bannerAdBean.getBannerUrl(),400);
                WelreVioImageLoader.getInstance().loadImage(imgUrl, R.drawable.ic_img_default,imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doBannerAdClickIntent(context,bannerAdBean);
                    }
                });
            }

            return imageView;
        }
    }

    /**
     * Page holder for the ConvenientBanner carousel; createView stores the ImageView that later
     * UpdateUI calls fill, so UpdateUI must not run before createView.
     */
    private static class  NetworkImageHolderView implements Holder<BannerAdBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // FIT_XY stretches the image to fill the view without keeping its own aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerAdBean data) {
            // The raw banner URL is loaded here without going through getHandledUrl; data must not
            // be null.
            WelreVioImageLoader.getInstance().loadImage(data.getBannerUrl(), R.drawable.ic_img_default,imageView);
        }
    }

    /**
     * Style 1 shows a ConvenientBanner and hides the AutoScrollViewPager; any other style does the
     * reverse and shows the line indicator instead of the circle one. parentWidth is used only on
     * the second path.
     */
    public static View autoRunBannerView(Context context, int parentWidth, int positionHeight, List<BannerAdBean> bannerAdBeanList,int modularStyle){
        View view=LayoutInflater.from(context).inflate(R.layout.common_banner_view,null);
        ConvenientBanner     convenientBanner = (ConvenientBanner) view.findViewById(R.id.convenient_banner);
        AutoScrollViewPager  mPagerView   = (AutoScrollViewPager) view.findViewById(R.id.auto_scroll_view_pager);
        CirclePageIndicator  indicator    = (CirclePageIndicator) view.findViewById(R.id.head_home_fragment_indicator);
        LinePageIndicator linePageIndicator=(LinePageIndicator) view.findViewById(R.id.page_line);

        if (modularStyle==1){
            mPagerView.setVisibility(View.GONE);
            convenientBanner.setVisibility(View.VISIBLE);
            convenientBanner.setPageTransformer(
                    new ScaleInTransformer());
            convenientBanner.setPages(
                    new CBViewHolderCreator<NetworkImageHolderView>() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, bannerAdBeanList)
                    .setPageIndicator(new int[]{R.drawable.banner_dot_indicator_cicle_nor, R.drawable.banner_dot_indicator_cicle_current});
            // Pages turn automatically every 4000 milliseconds.
            convenientBanner.startTurning(4000);
        }else {
            convenientBanner.setVisibility(View.GONE);
            mPagerView.setVisibility(View.VISIBLE);

            indicator.setVisibility(View.GONE);
            linePageIndicator.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = mPagerView.getLayoutParams();
            // Pager height is half of positionHeight converted from dp to pixels, so 300 dp at
            // density 2 gives 600/2 = 300 pixels.
            layoutParams.height= DimensUtil.dpToPixels(context,positionHeight)/2;
            mPagerView.setLayoutParams(layoutParams);
            mPagerView.invalidate();
            mPagerView.stop();
            mPagerView.setAutoIncreaseCount(0);
            mPagerView.setPageTransformer(true,new ScaleInTransformer());
            final AdPagerAdapter homeAdapter = new AdPagerAdapter();
            mPagerView.setAdapter(homeAdapter);
            homeAdapter.setData(bannerAdBeanList, parentWidth, positionHeight, context);
            // The adapter is attached and filled before the indicator is bound, because
            // viewpagerindicator's setViewPager throws when the pager has no adapter.
            linePageIndicator.setViewPager(mPagerView);
        }

        return view;
    }

    /**
     * Shows entries 0, 1 and 2 as one large left image and two small right ones; the list must
     * hold at least three entries or get throws. The listeners read the list at click time, so
     * they see later changes to it. Images load from the raw banner URLs.
     */
    public static View leftAndRightBanner(final Context context, int positionHeight, final List<BannerAdBean> bannerAdBeanList){
        View view=LayoutInflater.from(context).inflate(R.layout.left_and_right_banner,null);
        view.setVisibility(View.VISIBLE);
        ImageView leftBigIv = (ImageView) view.findViewById(R.id.banner_left_big_iv);
        ImageView rightSmallOneIv = (ImageView) view.findViewById(R.id.banner_right_small_one_iv);
        ImageView rightSmallTwoIv = (ImageView) view.findViewById(R.id.banner_right_small_two_iv);

        leftBigIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doBannerAdClickIntent(context,bannerAdBeanList.get(0));
            }
        });

        rightSmallOneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doBannerAdClickIntent(context,bannerAdBeanList.get(1));
            }
        });

        rightSmallTwoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doBannerAdClickIntent(context,bannerAdBeanList.get(2));
            }
        });

        WelreVioImageLoader.getInstance().loadImage(bannerAdBeanList.get(0).getBannerUrl(), R.drawable.ic_img_default,leftBigIv);
        WelreVioImageLoader.getInstance().loadImage(bannerAdBeanList.get(1).getBannerUrl(), R.drawable.ic_img_default,rightSmallOneIv);
        WelreVioImageLoader.getInstance().loadImage(bannerAdBeanList.get(2).getBannerUrl(), R.drawable.ic_img_default,rightSmallTwoIv);
        return view;
    }

    /**
     * Shows entry 0 as a top image and entries 1 to the end in a horizontal RecyclerView. The list
     * must hold at least one entry; with exactly one, the strip is empty. subList returns a view
     * over the caller's list, not a copy.
     */
    public View topAndBottomBanner(final Context context, int parentWidth, int positionHeight, final List<BannerAdBean> bannerAdBeanList){
        View view=LayoutInflater.from(context).inflate(R.layout.banner_top_bottom,null);
        final ImageView topIv = (ImageView) view.findViewById(R.id.banner_top_iv);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.banner_bottom_rv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecycleAdViewAdapter recycleAdViewAdapter = new RecycleAdViewAdapter(bannerAdBeanList.subList(1,bannerAdBeanList.size()),parentWidth,positionHeight);

        recyclerView.setAdapter(recycleAdViewAdapter);
        WelreVioImageLoader.getInstance().loadImage(bannerAdBeanList.get(0).getBannerUrl(), R.drawable.ic_img_default,topIv);
        topIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doBannerAdClickIntent(context,bannerAdBeanList.get(0));
            }
        });
        return view;
    }

    /**
     * Horizontal strip of every entry. The parameters come as positionHeight then parentWidth, the
     * reverse of topAndBottomBanner, and both reach the adapter as width then height.
     */
    public View moreAdRecycle(Context context,  int positionHeight,int parentWidth,List<BannerAdBean> bannerAdBeanList){
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(Color.WHITE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecycleAdViewAdapter recycleAdViewAdapter = new RecycleAdViewAdapter(bannerAdBeanList,parentWidth,positionHeight);
        recyclerView.setAdapter(recycleAdViewAdapter);
        return recyclerView;
    }

    /**
     * Non-static so onBindViewHolder can pass the factory's mContext to doBannerAdClickIntent; it
     * can only be created through a factory instance.
     */
    private class RecycleAdViewAdapter extends RecyclerView.Adapter{
        private List<BannerAdBean> list;
        private int bannerWidth;
        private int  bannerHeight;

        public RecycleAdViewAdapter(List<BannerAdBean> list,int bannerWidth,int bannerHeight){
            this.list=list;
            this.bannerWidth=bannerWidth;
            this.bannerHeight=bannerHeight;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the application context and no parent, so the item's root layout
            // params are not built against the RecyclerView.
            View view = LayoutInflater.from(App.getContext()).inflate(R.layout.item_banner_recycle,null);
            BannerRecycleViewHolder bannerRecycleViewHolder = new BannerRecycleViewHolder(view);
            return bannerRecycleViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BannerRecycleViewHolder bannerRecycleViewHolder = (BannerRecycleViewHolder) holder;
            // Only the item at the last position shows rightView; every other binding hides it,
            // which also resets recycled holders.
            if (position ==list.size() -1){
                bannerRecycleViewHolder.rightView.setVisibility(View.VISIBLE);
            }else {
                bannerRecycleViewHolder.rightView.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams layoutParams = bannerRecycleViewHolder.imageView.getLayoutParams();
            layoutParams.height=calculateModeHeight(750,bannerHeight);
            final BannerAdBean bannerAdBean = list.get(position);
            if (bannerAdBean!=null){
                // Width keeps the ad's ratio of advertisementWidth to bannerHeight: on a
                // 1080-pixel screen with bannerHeight 300 the height is 432, and
                // advertisementWidth 250 gives 432*250/300 = 360. A bannerHeight of 0 makes this
                // division throw ArithmeticException.
                layoutParams.width=layoutParams.height*bannerAdBean.getAdvertisementWidth()/bannerHeight;
                WelreVioImageLoader.getInstance().loadImage(bannerAdBean.getBannerUrl(), R.drawable.ic_img_default,bannerRecycleViewHolder.imageView);
            }
            // The listener is replaced on every bind, so a recycled holder always opens its
            // current entry; a null entry does nothing when clicked.
            bannerRecycleViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bannerAdBean!=null){
                        doBannerAdClickIntent(mContext,bannerAdBean);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class BannerRecycleViewHolder extends RecyclerView.ViewHolder{
            private View rightView;
            private ImageView imageView;
            public BannerRecycleViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.item_banner_recycle_iv);
                rightView = itemView.findViewById(R.id.right_view);
            }
        }
    }

    /**
     * Copies a BannerAdBean into a BaseModel and opens the ad detail through UIHelper; the bean
     * must not be null. A linkId containing "http" anywhere goes into url, and any other value,
     * including an empty or null one, goes into linkId.
     */
    public static void doBannerAdClickIntent(Context context, BannerAdBean bannerAdBean){
        BaseModel baseModel=new BaseModel();
        baseModel.setContent(bannerAdBean.getContent());
        if (!StringUtils.isEmpty(bannerAdBean.getLinkId())&&bannerAdBean.getLinkId().contains("http")){
            baseModel.setUrl(bannerAdBean.getLinkId());
        }else {
            baseModel.setLinkId(bannerAdBean.getLinkId());
        }
        baseModel.setId(bannerAdBean.getAdvertisementId());
        baseModel.setPrice(bannerAdBean.getPrice());
        baseModel.setTitle(bannerAdBean.getTitle());
        baseModel.setType(bannerAdBean.getAdvertisementType());
        baseModel.setPicUrl(bannerAdBean.getBannerUrl());
        baseModel.setLinkValue(bannerAdBean.getLinkValue());
        UIHelper.startADDetail(context, baseModel);
    }

}
