/*
 * Acts as one RecyclerView row holder for the home page that can draw many module layouts. The
 * adapter calls one setter per bind, picked by module type, and that setter forwards the
 * BaseDataBean to a dedicated helper. Each helper is created the first time its setter runs on
 * this holder and is bound to the same itemView. It is then kept and reused whenever the recycled
 * row is bound again. Because construction happens only once, any argument given to a helper's
 * constructor is fixed by the first bind, while arguments passed to setData-style calls are
 * refreshed on every bind. The getters at the end return a helper only after its matching setter
 * has run, and null before that.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import app.zalletix.core.App;
import app.zalletix.model.javabean.customizedView.SpaceItemBean;
import app.zalletix.model.javabean.customizedView.TitleItemBean;
import app.zalletix.model.javabean.groupEarn.GroupEarnModularItemBean;
import app.zalletix.model.javabean.homepage.BannarAd;
import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.model.javabean.homepage.HomeHeadBean;
import app.zalletix.model.javabean.homepage.HomeServiceModulesBean;
import app.zalletix.model.javabean.promotion.BargainModularItemBean;
import app.zalletix.model.javabean.promotion.GroupModularItemBean;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Extends the library BaseViewHolder so every helper works on the standard itemView;
 * SpaceItemHolder and BannerStyleServen receive this holder itself instead.
 */
public class CustomViewHolder extends BaseViewHolder {
    /**
     * Each helper field below starts null and is filled by its own setter. One holder can end up
     * with more than one of them filled, as setBannerByStyleFiveHolder shows, and all of them
     * share this itemView.
     */
    private BannerStyleServen styleServen;
    private PromotionWithLeftSlideHolder mPromotionWithLeftSlideHolder;
    private PromotionWithBigPicLeftSlideHolder mPromotionWithBigPicLeftSlideHolder;
    private SmaillPicHorizontalViewHolder fourPicHorizontalViewHolder;
    private BannerByStyleFiveHolder bannerByStyleFiveHolder;
    private BannerByStyleEightHolder bannerByStyleEightHolder;
    private SpaceItemHolder itemHolder;
    private HorizontalViewHolder horizontalViewHolder;
    private QuickItemHolder quickItemHolder;
    private GuiderInfoHolder guiderInfoHolder;
    private GuiderItemHolder guiderItemHolder;
    private UnknowTypeHolder unknowTypeHolder;
    private SingleImageHolder singleImageHolder;
    private DivideImageHolder divideImageHolder;
    private AllBranceViewHolder allBranceViewHolder;
    private ImagesViewPageHolder imagesViewPageHolder;
    private GridViewHolder gridViewHolder;

    private ViewPageBannerHolder viewPageBannerHolder;
    private StoreHotNewsHolder storeHotNewsHolder;
    private MoreAdRecycleViewHolder mMoreAdRecycleViewHolder;
    private StoreNewsWithSmallPicHolder storeNewsWithSmallPicHolder;
    private StoreNewsWithTitleHolder storeNewsWithTitleHolder;
    private StoreNewsWithGoodsHolder storeNewsWithGoodsHolder;
    private SingleGoodCarouseHolder singleGoodCarouseHolder;
    private BulletinBannerByStyleFiveHolder bulletinBannerByStyleFiveHolder;

    private LiveShowListViewHolder liveShowListViewHolder;
    private PromotionWithSinglePicCarouselViewHolder promotionWithSinglePicCarouselViewHolder;
    private PromotionGroupEarnViewHolder mGroupEarnViewHolder;

    private ServiceVerticalListViewHolder serviceVerticalListViewHolder;
    private ServiceFoldingCarouselViewHolder serviceFoldingCarouselViewHolder;
    private ServiceHorizontalViewHolder serviceHorizontalViewHolder;
    private ServiceGridViewHolder serviceGridViewHolder;
    private MyCardAdAndCardViewHolder mMyCardAdAndCardViewHolder;//ad+card
    private MyCardSmallPicsWithSlipViewHolder mMyCardSmallPicsWithSlipViewHolder;//3 pics
    private MyCard2SmallPicsViewHolder mMyCard2SmallPicsViewHolder;//2 pics
    private MyCardCarouselViewHolder mMyCardCarouselViewHolder;//card pic
    private VideoViewHolder mVideoViewHolder;

    private PromotionGroupViewHolder mGroupViewHolder;
    private PromotionBargainViewHolder mBargainViewHolder;
    private TitleViewHolder mTitleViewHolder;

    private Activity activity;
    private SparseArray<BaseDataBean> sp = new SparseArray<>();


    public CustomViewHolder(View itemView) {
        super(itemView);
    }



    /**
     * The context reaches the helper only when it is first built; pPDataData and pType are passed
     * through on every bind.
     */
    public void setSingleView(Context context, BaseDataBean<BannarAd> pPDataData, int pType) {
        if (singleImageHolder == null) {
            singleImageHolder = new SingleImageHolder(context, super.itemView);
        }
        singleImageHolder.setPosition(context, pPDataData, pType);
    }

    /**
     * Unlike the other setters, this one only records the activity and makes sure the helper
     * exists; it hands the helper no data.
     */
    public void unKnowView(Activity activity) {
        this.activity = activity;
        if (unknowTypeHolder == null) {
            unknowTypeHolder = new UnknowTypeHolder(super.itemView, activity);
        }
    }

    /**
     * positon reaches the helper only through its constructor, so later binds of this recycled
     * holder refresh the data but not the position.
     */
    public void horizontalViewHolder(BaseDataBean<HomeGoodsModulesBean> data, int positon) {
        if (horizontalViewHolder == null) {
            horizontalViewHolder = new HorizontalViewHolder(super.itemView, positon);
        }
        horizontalViewHolder.setData(data);
    }

    /**
     * Hands this holder, not the itemView, to SpaceItemHolder.
     */
    public void spaceItemHolder(BaseDataBean<SpaceItemBean> data) {
        if (itemHolder == null) {
            itemHolder = new SpaceItemHolder(this);
        }
        itemHolder.setData(data);
    }

    /**
     * The context is used only on the first call; later calls with another context do not reach
     * the existing helper.
     */
    public void guiderInfoHolder(BaseDataBean<HomeHeadBean> data, Context c) {
        if (guiderInfoHolder == null) {
            guiderInfoHolder = new GuiderInfoHolder(super.itemView, c);
        }
        guiderInfoHolder.setData(data);
    }

    /**
     * Each bind reads the current distance field from the App context object, so a changed value
     * shows up the next time the row is bound.
     */
    public void guiderItemHolder(BaseDataBean<HomeHeadBean> data) {
        if (guiderItemHolder == null) {
            guiderItemHolder = new GuiderItemHolder(super.itemView);
        }
        guiderItemHolder.setData(data, App.getContext().distance);
    }

    /**
     * spanCount goes to setData rather than the constructor, so the column count can differ
     * between binds of the same row.
     */
    public void divideImageHolder(Context context, BaseDataBean data, int spanCount) {
        if (divideImageHolder == null) {
            divideImageHolder = new DivideImageHolder(context, super.itemView);
        }
        divideImageHolder.setData(data, spanCount);
    }

    public void allBranceViewHolder(BaseDataBean data) {
        if (allBranceViewHolder == null) {
            allBranceViewHolder = new AllBranceViewHolder(super.itemView);
        }
        allBranceViewHolder.setData(data);
    }

    public void imagesViewPageHolder(BaseDataBean data, int pType, int pPage) {
        if (imagesViewPageHolder == null) {
            imagesViewPageHolder = new ImagesViewPageHolder(super.itemView);
        }
        imagesViewPageHolder.setViewDataAndSize(data, pType, pPage);
    }

    public void gridViewHolder(BaseDataBean data, String tempType) {
        if (gridViewHolder == null) {
            gridViewHolder = new GridViewHolder(super.itemView);
        }
        gridViewHolder.setData(data, tempType);
    }

    public void liveShowListViewHolder(BaseDataBean data) {
        if (liveShowListViewHolder == null) {
            liveShowListViewHolder = new LiveShowListViewHolder(super.itemView);
        }
        liveShowListViewHolder.setData(data);
    }

    public void setPromotionWithSinglePicCarouselViewHolder(BaseDataBean data) {
        if (promotionWithSinglePicCarouselViewHolder == null) {
            promotionWithSinglePicCarouselViewHolder = new PromotionWithSinglePicCarouselViewHolder(super.itemView);
        }
        promotionWithSinglePicCarouselViewHolder.setData(data);
    }

    /**
     * The height comes from the bean's getModularHeight on each bind rather than from a caller
     * argument; setMoreAdRecycleViewHolder below does the same.
     */
    public void setViewPageBannerHolder(BaseDataBean data) {
        if (viewPageBannerHolder == null) {
            viewPageBannerHolder = new ViewPageBannerHolder(super.itemView);
        }
        viewPageBannerHolder.setBannerData(data, data.getModularHeight());
    }

    public void setStoreHotNewsHolder(BaseDataBean data, Context context) {
        if (storeHotNewsHolder == null) {
            storeHotNewsHolder = new StoreHotNewsHolder(super.itemView, context);
        }
        storeHotNewsHolder.setHotNewsData(data);
    }

    public void setMoreAdRecycleViewHolder(BaseDataBean data) {
        if (mMoreAdRecycleViewHolder == null) mMoreAdRecycleViewHolder = new MoreAdRecycleViewHolder(super.itemView);
        mMoreAdRecycleViewHolder.initRecycle(data,data.getModularHeight());
    }

    public void setStoreNewsWithSmallPicHolder(BaseDataBean data, int itemHeight) {
        if (storeNewsWithSmallPicHolder == null) {
            storeNewsWithSmallPicHolder = new StoreNewsWithSmallPicHolder(super.itemView);
        }
        storeNewsWithSmallPicHolder.setData(data, itemHeight);
    }

    public void setStoreNewsWithTitleHolder(BaseDataBean data, int itemHeight) {
        if (storeNewsWithTitleHolder == null) {
            storeNewsWithTitleHolder = new StoreNewsWithTitleHolder(super.itemView);
        }
        storeNewsWithTitleHolder.setData(data, itemHeight);
    }

    public void setStoreNewsWithGoodsHolder(BaseDataBean data) {
        if (storeNewsWithGoodsHolder == null) {
            storeNewsWithGoodsHolder = new StoreNewsWithGoodsHolder(super.itemView);
        }
        storeNewsWithGoodsHolder.setData(data);
    }

    /**
     * itemHeight is a constructor argument, so only the value from the first bind on this holder
     * takes effect.
     */
    public void setSingleGoodCarouseHolder(BaseDataBean data, int itemHeight) {
        if (singleGoodCarouseHolder == null) {
            singleGoodCarouseHolder = new SingleGoodCarouseHolder(super.itemView, itemHeight);
        }
        singleGoodCarouseHolder.setData(data);
    }

    /**
     * isCustomBulletin picks between two helpers over the same itemView. If a recycled row
     * switches kind, both helpers stay alive, and the one not chosen is not touched here.
     */
    public void setBannerByStyleFiveHolder(BaseDataBean data) {
        if (data.isCustomBulletin()) {
            if (bulletinBannerByStyleFiveHolder == null) {
                bulletinBannerByStyleFiveHolder = new BulletinBannerByStyleFiveHolder(super.itemView);
            }
            bulletinBannerByStyleFiveHolder.setData(data);
        } else {
            if (bannerByStyleFiveHolder == null) {
                bannerByStyleFiveHolder = new BannerByStyleFiveHolder(super.itemView);
            }
            bannerByStyleFiveHolder.setData(data);
        }
    }

    public void setBannerByStyleEightHolder(BaseDataBean data) {
        if (bannerByStyleEightHolder == null) {
            bannerByStyleEightHolder = new BannerByStyleEightHolder(super.itemView);
        }
        bannerByStyleEightHolder.setData(data);
    }

    /**
     * BannerStyleServen is built without a view. Instead, this holder and the context are passed
     * on every call, so a new context is seen on each bind.
     */
    public void setBannerStyleServenHolder(BaseDataBean data,Context c) {
        if (styleServen == null) {
            styleServen = new BannerStyleServen();
        }
        styleServen.setData(this,data,c);
    }

    public void setAdStyleFourPicHolder(BaseDataBean data) {
        if (fourPicHorizontalViewHolder == null) {
            fourPicHorizontalViewHolder = new SmaillPicHorizontalViewHolder(super.itemView);
        }
        fourPicHorizontalViewHolder.setData(data);
    }

    /**
     * The adapter is captured only at creation. The position is read from getAdapterPosition at
     * each bind, so it follows where the recycled row now sits, and it can be
     * RecyclerView.NO_POSITION (-1) while the adapter has pending changes.
     */
    public void setPromotionWithLeftSlideHolder(BaseDataBean data, Context context, boolean isPicType,BaseRecyclerAdapter mAdapter) {
        if (mPromotionWithLeftSlideHolder == null) {
            mPromotionWithLeftSlideHolder = new PromotionWithLeftSlideHolder(context, super.itemView,mAdapter);
        }
        mPromotionWithLeftSlideHolder.setData(data,getAdapterPosition());
    }

    /**
     * This helper is built from the context, the itemView and the adapter.
     */
    public void setPromotionWithBigPicLeftSlideHolder(BaseDataBean data, Context context,BaseRecyclerAdapter mAdapter) {
        // Unlike the left-slide variant, no adapter position is passed on bind, only the data.
        if (mPromotionWithBigPicLeftSlideHolder == null) {
            mPromotionWithBigPicLeftSlideHolder = new PromotionWithBigPicLeftSlideHolder(context, super.itemView,mAdapter);
        }
        mPromotionWithBigPicLeftSlideHolder.setData(data);
    }

    public void quickHolder(BaseDataBean<HomeHeadBean> data) {
        if (quickItemHolder == null) {
            quickItemHolder = new QuickItemHolder(super.itemView);
        }
        quickItemHolder.setData(data);
    }

    /**
     * Passes the unwrapped payload from getData() instead of the BaseDataBean wrapper that the
     * other service helpers receive.
     */
    public void serviceVerticalListViewHolder(BaseDataBean<HomeServiceModulesBean> data) {
        if (serviceVerticalListViewHolder == null) {
            serviceVerticalListViewHolder = new ServiceVerticalListViewHolder(super.itemView);
        }
        serviceVerticalListViewHolder.setData(data.getData());
    }

    public void serviceFoldingCarouselViewHolder(BaseDataBean<HomeServiceModulesBean> data) {
        if (serviceFoldingCarouselViewHolder == null) {
            serviceFoldingCarouselViewHolder = new ServiceFoldingCarouselViewHolder(super.itemView);
        }
        serviceFoldingCarouselViewHolder.setData(data);
    }

    public void serviceHorizontalViewHolder(BaseDataBean<HomeServiceModulesBean> data) {
        if (serviceHorizontalViewHolder == null) {
            serviceHorizontalViewHolder = new ServiceHorizontalViewHolder(super.itemView);
        }
        serviceHorizontalViewHolder.setData(data);
    }

    public void serviceGridViewHolder(BaseDataBean<HomeServiceModulesBean> data) {
        if (serviceGridViewHolder == null) {
            serviceGridViewHolder = new ServiceGridViewHolder(super.itemView);
        }
        serviceGridViewHolder.setData(data);
    }

    /**
     * The second argument is a fixed constant rather than a value from the data: 5 here and in the
     * small-pics setter, 6 in the two-pics setter.
     */
    public void setMyCardAdAndCardViewHolder(BaseDataBean data) {
        if (mMyCardAdAndCardViewHolder == null) {
            mMyCardAdAndCardViewHolder = new MyCardAdAndCardViewHolder(super.itemView);
        }
        mMyCardAdAndCardViewHolder.setData(data, 5);
    }

    public void setMyCardSmallPicWithSlipViewHolder(BaseDataBean data) {
        if (mMyCardSmallPicsWithSlipViewHolder == null) {
            mMyCardSmallPicsWithSlipViewHolder = new MyCardSmallPicsWithSlipViewHolder(super.itemView);
        }
        mMyCardSmallPicsWithSlipViewHolder.setData(data, 5);
    }
    public void setMyCard2SmallPicsViewHolder(BaseDataBean data) {
        if (mMyCard2SmallPicsViewHolder  == null) {
            mMyCard2SmallPicsViewHolder  = new MyCard2SmallPicsViewHolder(super.itemView);
        }
        mMyCard2SmallPicsViewHolder.setData(data, 6);
    }
    public void setMyCardCarouselViewHolder(BaseDataBean data) {
        if (mMyCardCarouselViewHolder == null) {
            mMyCardCarouselViewHolder = new MyCardCarouselViewHolder(super.itemView);
        }
        mMyCardCarouselViewHolder.setData(data);
    }
    public void setVideoViewHolder(BaseDataBean data) {
        if (mVideoViewHolder == null) {
            mVideoViewHolder = new VideoViewHolder(super.itemView);
        }
        mVideoViewHolder.setData(data);
    }
    public void setPromotionGroupViewHolder(BaseDataBean<GroupModularItemBean> data) {
        if (mGroupViewHolder == null) {
            mGroupViewHolder = new PromotionGroupViewHolder(super.itemView);
        }
        mGroupViewHolder.setData(data);

    }
    public void setPromotionBargainViewHolder(BaseDataBean<BargainModularItemBean> data) {
        if (mBargainViewHolder == null) {
            mBargainViewHolder = new PromotionBargainViewHolder(super.itemView);
        }
        mBargainViewHolder.setData(data);
    }
    public void setTitleViewHolder(BaseDataBean<TitleItemBean> data) {
        if (mTitleViewHolder == null) {
            mTitleViewHolder = new TitleViewHolder(super.itemView);
        }
        mTitleViewHolder.setData(data);
    }
    public void setPromotionGroupEarnViewHolder(BaseDataBean<GroupEarnModularItemBean> data){
        if (mGroupEarnViewHolder==null){
            mGroupEarnViewHolder = new PromotionGroupEarnViewHolder(super.itemView);
        }
        mGroupEarnViewHolder.setData(data);
    }

    /**
     * Returns null unless setVideoViewHolder has run on this holder; the two guider getters below
     * behave the same way for their setters.
     */
    public VideoViewHolder getmVideoViewHolder() {
        return mVideoViewHolder;
    }

    public GuiderItemHolder getGuiderItemHolder() {
        return guiderItemHolder;
    }

    public GuiderInfoHolder getGuiderInfoHolder() {
        return guiderInfoHolder;
    }
}
