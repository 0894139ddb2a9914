/*
 * Drives a multi-type RecyclerView list of modules. Each item's type id from CustomModularType
 * selects a layout, and convert then fills the shared CustomViewHolder by calling the holder
 * method for that type. Per-page settings (page type, cache flag) set on the adapter are passed
 * into some of those holder calls on every bind. The adapter also keeps a keyed store of countdown
 * timers, which the promotion holders can reach because they receive the adapter itself. Attach
 * and detach callbacks record the guider holders and post a pause event for video modules that
 * scroll out of view.
 */
package app.zalletix.view.homepage.customadapter.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import app.zalletix.R;
import app.zalletix.model.event.VideoModularPlayCtrlEvent;
import app.zalletix.view.homepage.customadapter.CustomModularType;
import app.zalletix.view.homepage.customadapter.adapter.viewholder.CustomViewHolder;
import app.zalletix.view.homepage.customadapter.adapter.viewholder.GuiderInfoHolder;
import app.zalletix.view.homepage.customadapter.adapter.viewholder.GuiderItemHolder;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义首页adapter
 */

public class BaseRecyclerAdapter extends BaseMultiItemQuickAdapter<BaseDataBean, CustomViewHolder> {
    /**
     * Values that setPageType accepts; until setPageType is called, pageType keeps its default of
     * 0, which is HOMEPAGE.
     */
    public static final int HOMEPAGE = 0;
    public static final int FOUNDPAGE =1 ;
    public static final int CUSTOMPAGE =2 ;
    private int pageType;//区别圈子跟发现页面
    private Context context;
    /**
     * Starts true and is read only by the PROMOTION_DEFAULT binding, so it must be set before that
     * row binds to take effect.
     */
    private boolean isCache = true;

    /**
     * Timers keyed by caller-chosen strings; a HashMap, so lookups and writes are meant for the UI
     * thread that binds rows.
     */
    private HashMap<String,CountDownTimer> mTimerCache = new HashMap<>();

    /**
     * These two fields are filled only in onViewAttachedToWindow and stay null until a row of that
     * type has been attached.
     */
    private GuiderInfoHolder mGuiderInfoHolder;
    private GuiderItemHolder mGuiderItemHolder;


    /**
     * Registers a layout for each type id; the base adapter inflates the layout registered for the
     * item's type. Several ids share a layout and differ only in binding: DIVIDE and THREE, the
     * four- and five-picture horizontal rows, HORIZONTAL and S_HORIZONTALLAYOUT, the two news
     * styles, and the two promotion styles.
     */
    public BaseRecyclerAdapter(List<? extends BaseDataBean> data,Context context) {
        super(data);
        this.context = context;

        addItemType(CustomModularType.SINGLE, R.layout.item_singleimg);

        addItemType(CustomModularType.DIVIDE, R.layout.item_divide);
        addItemType(CustomModularType.THREE, R.layout.item_divide);

        addItemType(CustomModularType.FOURPICSHORIZONTAL, R.layout.item_custom_page_smallpic);
        addItemType(CustomModularType.FIVEPICSHORIZONTAL, R.layout.item_custom_page_smallpic);

        addItemType(CustomModularType.HORIZONTAL, R.layout.item_recy);
        addItemType(CustomModularType.SINGLEGOODSCAROUTSE, R.layout.item_custom_page_single_goods_carousel);
        addItemType(CustomModularType.GRIDVIEWVIEWHOLDER, R.layout.item_custom_page_multitude_goods_new);
        addItemType(CustomModularType.LIVESHOWLISTVIEWHOLDER, R.layout.item_custom_page_live_show);
        addItemType(CustomModularType.ALLBAND, R.layout.item_custom_page_all_branch);
        addItemType(CustomModularType.GUIDER_INFO, R.layout.layout_dymatic_item);
        addItemType(CustomModularType.QUICK, R.layout.item_quick);
        addItemType(CustomModularType.GUIDER, R.layout.layout_guider_item);
        addItemType(CustomModularType.DIVIDER_LINE, R.layout.modular_space_decoration);
        addItemType(CustomModularType.DEFAULT_UN_KNOW, R.layout.item_modular_unknow);

        addItemType(CustomModularType.STORE_HOT_NEWS_DEFAULT, R.layout.layout_store_news);
        addItemType(CustomModularType.BANNERVIEWPAGER, R.layout.item_ad_banner_viewpage);
        addItemType(CustomModularType.STORE_NEWS_WITH_GOODS, R.layout.item_custom_page_info);
        addItemType(CustomModularType.STORE_NEWS_WITH_TITLE, R.layout.item_custom_page_info_new);
        addItemType(CustomModularType.STORE_NEWS_WITH_SMALL_PIC, R.layout.item_custom_page_info_new);


        addItemType(CustomModularType.IMAGESVIEWPAGE, R.layout.item_banner_images_viewpage);
        addItemType(CustomModularType.MOREADRECYCLE, R.layout.item_ad_multi_pic);
        addItemType(CustomModularType.FOURPICS, R.layout.item_banner_four_pic);
        addItemType(CustomModularType.THREESMALLPIC, R.layout.left_and_right_banner);
        addItemType(CustomModularType.BANNER_BIG_MORE_SMALL_PIC, R.layout.banner_top_bottom);
        addItemType(CustomModularType.PROMOTIONWITHSINGLEPICCAROUSEL, R.layout.item_custom_page_promotion_with_single_pic_carousel);

        addItemType(CustomModularType.PROMOTION_DEFAULT, R.layout.item_custom_page_promotion_with_left_slide);
        addItemType(CustomModularType.PROMOTION_STYLE_ONE, R.layout.item_custom_page_promotion_with_left_slide);

        //新的三个服务
        addItemType(CustomModularType.S_HORIZONTALLAYOUT, R.layout.item_recy);
        addItemType(CustomModularType.S_GRIDLAYOUT, R.layout.item_custom_page_multitude_service_new);
        addItemType(CustomModularType.S_VIEWPAGE, R.layout.item_custom_page_single_services_carousel);
        addItemType(CustomModularType.S_VERTICALLAYOUT, R.layout.item_service_single_list);
        addItemType(1001, R.layout.layout_news_arrival);

        //主页广告
        addItemType(2001, R.layout.item_main_ad);

        //我的卡新增的
        addItemType(CustomModularType.MY_CARD_HOLDER_TYPE.AD_AND_CARD,R.layout.mycard_ad_and_card);
        addItemType(CustomModularType.MY_CARD_HOLDER_TYPE.SMALL_CARDS_WITH_SLIP,R.layout.mycard_small_pics_with_slip);
        addItemType(CustomModularType.MY_CARD_HOLDER_TYPE.TWO_CARDS,R.layout.mycard_2_small_pics);
        addItemType(CustomModularType.MY_CARD_HOLDER_TYPE.SCROLL_BANNER,R.layout.mycard_slip_and_carousel);

        //视频
        addItemType(CustomModularType.VIDEO_TYPE.DEFAULT,R.layout.video_modular_layout);

        //拼团
        addItemType(CustomModularType.GROUP_TYPE.DEFAULT_STYLE,R.layout.group_modular_layout);

        //砍价
        addItemType(CustomModularType.BARGAIN_TYPE.DEFAULT_STYLE,R.layout.bargain_modular_layout);

        //标题
        addItemType(CustomModularType.TITLE_TYPE.DEFAULT_STYLE,R.layout.title_modular_layout);

        //团长推团
        addItemType(CustomModularType.GROUP_EARN_TYPE.DEFAULT_STYLE,R.layout.group_earn_layout);

    }
    /**
     * convert reads pageType on every bind, so a change reaches only rows bound after it; rows
     * already on screen keep the old value until rebound.
     */
    public void setPageType(int pageType){
        this.pageType = pageType;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public boolean isCache() {
        return isCache;
    }

    /**
     * Appends through addData instead of replacing the list, so calling it twice with the same
     * list shows each module twice.
     */
    public void setData(List<? extends BaseDataBean> datas){
        this.addData(datas);
    }

    /**
     * Returns null when no timer was stored under the key.
     */
    public CountDownTimer getTimer(String key) {
        return mTimerCache.get(key);
    }

    /**
     * Storing under a key that is already present replaces the earlier timer in the map without
     * cancelling it, so clearTimer only reaches the latest timer for each key.
     */
    public void putTimer(String key, CountDownTimer timer) {
        mTimerCache.put(key,timer);
    }

    /**
     * Cancels every stored timer but leaves the entries in the map, so getTimer still returns the
     * cancelled instances afterwards.
     */
    public void clearTimer() {
        if(mTimerCache!=null&& mTimerCache.size()>0){
            for (Map.Entry<String,CountDownTimer> entry:mTimerCache.entrySet()){
                CountDownTimer timer = entry.getValue();
                if(timer!=null)
                    timer.cancel();
            }
        }
    }

    @Override
    protected void convert(final CustomViewHolder helper, final BaseDataBean item) {

        switch (helper.getItemViewType()) {
            case CustomModularType.SINGLE:
                helper.setSingleView(context, item, helper.getAdapterPosition());//单个view holder
                break;
            case CustomModularType.DIVIDE:
            case CustomModularType.THREE:
                // One holder method serves both ids, with the picture count taken from the type:
                // DIVIDE gives 2 and THREE gives 3.
                helper.divideImageHolder(context, item, helper.getItemViewType() == CustomModularType.DIVIDE?2:3);//divide image holder
                break;
            case CustomModularType.FOURPICSHORIZONTAL:
            case CustomModularType.FIVEPICSHORIZONTAL:
                helper.setAdStyleFourPicHolder(item);//小图recyclerview holder
                break;
            case CustomModularType.HORIZONTAL:
                helper.horizontalViewHolder(item,pageType);//横向listview holder
                break;
            case CustomModularType.GRIDVIEWVIEWHOLDER:
                // Unlike the neighbouring cases, the page type is passed as text here, so
                // CUSTOMPAGE arrives as "2".
                helper.gridViewHolder(item,pageType+"");//网格gridview holder
                break;
            case CustomModularType.SINGLEGOODSCAROUTSE:
                helper.setSingleGoodCarouseHolder(item,pageType);//单个商品 轮播
                break;
            case CustomModularType.LIVESHOWLISTVIEWHOLDER:
                helper.liveShowListViewHolder(item);//直播
                break;
            case CustomModularType.ALLBAND:
                helper.allBranceViewHolder(item);//品牌街
                break;
            case CustomModularType.QUICK:
                helper.quickHolder(item);//快速导航
                break;
            case CustomModularType.GUIDER:
                helper.guiderItemHolder(item);//导购专区
                break;
            case CustomModularType.DIVIDER_LINE:
                helper.spaceItemHolder(item);//空间设计
                break;
            case CustomModularType.GUIDER_INFO:
                helper.guiderInfoHolder(item,mContext);//导购info
                break;
            case CustomModularType.S_HORIZONTALLAYOUT:
                helper.serviceHorizontalViewHolder(item);//服务横向滚动
                break;
            case CustomModularType.S_GRIDLAYOUT:
                helper.serviceGridViewHolder(item);//服务网格
                break;
            case CustomModularType.S_VERTICALLAYOUT:
                helper.serviceVerticalListViewHolder(item);//服务纵向列表
                break;
            case CustomModularType.S_VIEWPAGE:
                helper.serviceFoldingCarouselViewHolder(item);//服务轮播
                break;
            case CustomModularType.STORE_HOT_NEWS_DEFAULT:
                helper.setStoreHotNewsHolder(item,context);
                break;
            case CustomModularType.STORE_NEWS_WITH_GOODS:
                helper.setStoreNewsWithGoodsHolder(item);
                break;
            case CustomModularType.STORE_NEWS_WITH_TITLE:
                helper.setStoreNewsWithTitleHolder(item,pageType);
                break;
            case CustomModularType.STORE_NEWS_WITH_SMALL_PIC:
                helper.setStoreNewsWithSmallPicHolder(item,pageType);
                break;
            case CustomModularType.BANNERVIEWPAGER:
                helper.setViewPageBannerHolder(item);
                break;
            case CustomModularType.IMAGESVIEWPAGE:
                // The module's own width and height are passed so the pager can be sized from the
                // item data.
                helper.imagesViewPageHolder(item,item.getModularWidth(),item.getModularHeight());
                break;
            case CustomModularType.MOREADRECYCLE:
                helper.setMoreAdRecycleViewHolder(item);
                break;
            case CustomModularType.FOURPICS:
                helper.setBannerByStyleFiveHolder(item);
                break;
            case CustomModularType.THREESMALLPIC:
                helper.setBannerByStyleEightHolder(item);
                break;
            case CustomModularType.BANNER_BIG_MORE_SMALL_PIC:
                helper.setBannerStyleServenHolder(item,mContext);
                break;
            case CustomModularType.PROMOTIONWITHSINGLEPICCAROUSEL:
                helper.setPromotionWithSinglePicCarouselViewHolder(item);
                break;
            case CustomModularType.PROMOTION_DEFAULT:
                // The adapter passes itself, which lets the promotion holder use the adapter's
                // timer store and cache flag.
                helper.setPromotionWithLeftSlideHolder(item,context,isCache,this);
                break;
            case CustomModularType.PROMOTION_STYLE_ONE:
                helper.setPromotionWithBigPicLeftSlideHolder(item,context,this);
                break;
            case CustomModularType.MY_CARD_HOLDER_TYPE.AD_AND_CARD:
                helper.setMyCardAdAndCardViewHolder(item);
                break;
            case CustomModularType.MY_CARD_HOLDER_TYPE.SMALL_CARDS_WITH_SLIP:
                helper.setMyCardSmallPicWithSlipViewHolder(item);
                break;
            case CustomModularType.MY_CARD_HOLDER_TYPE.TWO_CARDS:
                helper.setMyCard2SmallPicsViewHolder(item);
                break;
            case CustomModularType.MY_CARD_HOLDER_TYPE.SCROLL_BANNER:
                helper.setMyCardCarouselViewHolder(item);
                break;
            case CustomModularType.VIDEO_TYPE.DEFAULT:
                helper.setVideoViewHolder(item);
                break;
            case CustomModularType.GROUP_TYPE.DEFAULT_STYLE:
                helper.setPromotionGroupViewHolder(item);
                break;
            case CustomModularType.BARGAIN_TYPE.DEFAULT_STYLE:
                helper.setPromotionBargainViewHolder(item);
                break;
            case CustomModularType.TITLE_TYPE.DEFAULT_STYLE:
                helper.setTitleViewHolder(item);
                break;
            case CustomModularType.GROUP_EARN_TYPE.DEFAULT_STYLE:
                helper.setPromotionGroupEarnViewHolder(item);
                break;
            default:
                // Reached by DEFAULT_UN_KNOW and by any id without a case above; the cast requires
                // the constructor's context to be an Activity, and any other context makes this
                // line throw ClassCastException.
                helper.unKnowView((Activity) context);
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(CustomViewHolder holder) {
        // Only the most recently attached holder of each guider type is kept; nothing clears it on
        // detach, so the getters can return a holder whose view is off screen.
        if(CustomModularType.GUIDER == holder.getItemViewType()){
            mGuiderItemHolder = holder.getGuiderItemHolder();
        }
        if(CustomModularType.GUIDER_INFO == holder.getItemViewType()){
            mGuiderInfoHolder = holder.getGuiderInfoHolder();
        }

        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(CustomViewHolder holder) {
        // Runs before the base detach handling, while the holder still has its video holder.
        if (CustomModularType.VIDEO_TYPE.DEFAULT == holder.getItemViewType()) {   //控制小视频和短视频切换

            // A detach caused by moving the video to full-screen playback is skipped, so that
            // playback is not paused.
            if (!holder.getmVideoViewHolder().isSwitch2FullScreenPlay()){  //不是切换小视频,且该item离开屏幕可视区域
                VideoModularPlayCtrlEvent event = new VideoModularPlayCtrlEvent(holder.getmVideoViewHolder(),false);    //暂停视频播放，控制只有当前小视频播放以及在可视区域内
                // Posting on the default bus reaches only subscribers registered at that moment;
                // if none are registered, the video is not paused.
                EventBus.getDefault().post(event);
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Null until a GUIDER_INFO row has been attached at least once.
     */
    public GuiderInfoHolder getGuiderInfoHolder(){
        return mGuiderInfoHolder;
    }

    /**
     * Null until a GUIDER row has been attached at least once.
     */
    public GuiderItemHolder getGuiderItemHolder(){
        return mGuiderItemHolder;
    }

}
