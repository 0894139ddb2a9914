/*
 * Opens the app's screens from anywhere. Each public method builds an explicit Intent for one
 * screen, fills it with String, int, boolean or serializable extras, and starts it; the H5 methods
 * instead hand the request to a new WebPageHandlePresenter. Many overloads only fill in default
 * values and pass them to a fuller variant, so the last method in each chain is the one that
 * writes the extras. startADDetail turns an advertisement BaseModel's type code into one of these
 * launches. The methods keep no state of their own: they read the current customer from
 * Constants.cust and the current store and feature switches from SysHelper, so Constants.cust must
 * be non-null wherever it is dereferenced. Where the Context may not be an Activity, several
 * launchers add FLAG_ACTIVITY_NEW_TASK, which Android requires for starting an activity from
 * outside an Activity context.
 */
package app.zalletix.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.model.event.BackHomeEvent;
import app.zalletix.model.javabean.collect.CollectArticleResult;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderOffLineBean;
import app.zalletix.model.javabean.order.RefundGoodsSelectionBean;
import app.zalletix.model.javabean.productDetail.CloseProductDetailEvent;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.presenter.H5.WebPageHandlePresenter;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.CommonUpdateDialog;
import app.zalletix.view.MainActivity;
import app.zalletix.view.MemberCodeDialog;
import app.zalletix.view.bargain.BargainDetailActivity;
import app.zalletix.view.bargain.BusinessBargainListActivity;
import app.zalletix.view.bargain.product.BarginProDetailActivity;
import app.zalletix.view.bargain.productlist.MyBargainListActivity;
import app.zalletix.view.collect.ArticleDetailActivity;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.customer.MyWalletActivity;
import app.zalletix.view.customer.RechargeActivity;
import app.zalletix.view.customer.addressmanage.citychoose.CityListActivity;
import app.zalletix.view.customer.scanbuy.ScanBuyActivity;
import app.zalletix.view.customer.scanbuy.ScanEatActivity;
import app.zalletix.view.discountpackage.DiscountPackageActivity;
import app.zalletix.view.distribution.downloaddgapp.DownloadDgActivity;
import app.zalletix.view.distribution.invitecode.WriteInviteCodeActivity;
import app.zalletix.view.distribution.inviteguider.InviteGuiderActivity;
import app.zalletix.view.distribution.shopkeeperhome.ShopKeeperHomeNewActivity;
import app.zalletix.view.evaluate.ProEvalutionListActivity;
import app.zalletix.view.group.GroupOnActivity;
import app.zalletix.view.group.deatil.GroupOnDetailNewActivity;
import app.zalletix.view.groupEarn.BdRecordActivity;
import app.zalletix.view.groupEarn.GroupEarnDetailActivity;
import app.zalletix.view.guiderTalking.DynamicDetailActivity;
import app.zalletix.view.guiderTalking.NewGuiderTalkingActivity;
import app.zalletix.view.homepage.CateringEntranceActivity;
import app.zalletix.view.homepage.NYuanOptionalActivity;
import app.zalletix.view.homepage.ProFullCutActivity;
import app.zalletix.view.homepage.custompage.CustomPageActivity;
import app.zalletix.view.homepage.storehotnews.reconstruction.StoreHotNewsReconstructionActivity;
import app.zalletix.view.im.IMGoodsSearchActivity;
import app.zalletix.view.im.IMGoodsSelectActivity;
import app.zalletix.view.integral.IntegralAmountExchangeDetailActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.integral.SignInActivity;
import app.zalletix.view.liveShow.LiveShowPresenter;
import app.zalletix.view.liveShow.LiveTrailerActivity;
import app.zalletix.view.liveShow.NewLiveShowChannelListViewActivity;
import app.zalletix.view.liveShow.realtime.LiveShowRealTimeActivity;
import app.zalletix.view.liveShow.vod.VODPlayActivity;
import app.zalletix.view.login.DynamicSettingPasswordActivity;
import app.zalletix.view.login.GuiderCodeActivity;
import app.zalletix.view.offlineActivities.OffLineActivitiesListActivity;
import app.zalletix.view.offlineActivities.OfflineActivityDetailActivity;
import app.zalletix.view.order.offlineOrder.OrderOffLineDetailActivity;
import app.zalletix.view.order.orderDetail.OrderDetailNewActivity;
import app.zalletix.view.order.orderExpress.LogisticsDetailActivity;
import app.zalletix.view.order.orderExpress.MultiLogisticsDetailActivity;
import app.zalletix.view.order.orderList.OrdersListActivity;
import app.zalletix.view.order.refundAction.RefundCancelApplyActivity;
import app.zalletix.view.order.refundAction.apply.RefundOrderApplyNewActivity;
import app.zalletix.view.order.refundOrder.RefundCancelDetatilActivity;
import app.zalletix.view.order.refundOrder.RefundOrderDetailActivity;
import app.zalletix.view.pay.PayFailActivity;
import app.zalletix.view.pay.PayNewActivity;
import app.zalletix.view.pay.PayVipSuccessActivity;
import app.zalletix.view.pay.ServicePayNewActivity;
import app.zalletix.view.pay.paysuccess.PaySucceedActivity;
import app.zalletix.view.pay.scanPay.CodeForScanPayActivity;
import app.zalletix.view.product.productArea.brand.BrandPrefectureRcyActivity;
import app.zalletix.view.product.productArea.nextDayService.NextDayServiceActivity;
import app.zalletix.view.product.productArea.speediness.SpeedinessPrefectureActivity;
import app.zalletix.view.product.productList.NewNationalPavilionActivity;
import app.zalletix.view.product.productList.goodsCategoryLevel.NewGoodsCategoryLevelActivity;
import app.zalletix.view.product.productSearch.NewProSearchActivity;
import app.zalletix.view.product.productSearch.TakeAwayGoodsSearchActivity;
import app.zalletix.view.productDetail.GiftProDetailActivity;
import app.zalletix.view.productDetail.ProDetailActivity;
import app.zalletix.view.productList.ScanDefaultActivity;
import app.zalletix.view.promotion.DiscountPromotionActivity;
import app.zalletix.view.shopcart.ShopCartActivity;
import app.zalletix.view.storeService.MineServiceDetailActivity;
import app.zalletix.view.storeService.ServerModelLookMoreActivity;
import app.zalletix.view.storeService.ServiceApplyStoreActivity;
import app.zalletix.view.storeService.ServiceSubscribeSuccessActivity;
import app.zalletix.view.storeService.StoreServiceActivity;
import app.zalletix.view.storeService.StoreServiceDetailActivity;
import app.zalletix.view.storeService.cardarea.CardContentListActivity;
import app.zalletix.view.storeService.cardarea.CardDetailActivity;
import app.zalletix.view.storeService.cardarea.ServiceCardAreaActivity;
import app.zalletix.view.storeService.mycard.MyServiceCardActivity;
import app.zalletix.view.storeService.mycard.myoncecard.CardApplyStoreActivity;
import app.zalletix.view.storeService.mycard.myoncecard.MyOnceCardDetailActivity;
import app.zalletix.view.storeService.order.RefundServiceDetailActivity;
import app.zalletix.view.storeService.order.ServiceAfterSaleActivity;
import app.zalletix.view.storeService.order.ServiceOrderListActivity;
import app.zalletix.view.storeService.refund.RefundServiceCodeSelectActivity;
import app.zalletix.view.storeService.refund.ServiceRefundApplyActivity;
import app.zalletix.view.storeService.subscribe.ServiceSubscribeActivity;
import app.zalletix.view.widgets.NewMemberCodeDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.framework.v1.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.engine.QRCodeExtra;
import welrevio.umengcenter.share.engine.WechatMiniBean;
import welrevio.umengcenter.share.view.GroupOnShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Holds only static members and cannot be subclassed, so each launch is a static call and there is
 * no instance state to reset between calls.
 */
public final class UIHelper {

    /**
     * Public log tag for callers. The logging call in startADDetail uses its own literal tag
     * instead.
     */
    public static final String TAG = "UIHelper";

    /**
     * HTML传递数据key
     */
    public static final String PARAMS = "params";


    /**
     * 商品详情传递普通字段声明
     */
    public final static String EXTRA_ITEM_ID = "itemId";
    /**
     * Bundle keys for the product-detail launchers, which write every value as a String. A reader
     * must use the same key and getString. A key that a given launcher does not put is simply
     * absent from its Bundle; for example, the live-room variant puts no stock type and no
     * business type.
     */
    public final static String EXTRA_ITEM_TYPE = "itemType";
    public final static String EXTRA_STORE_ID = "storeId";
    public final static String EXTRA_STOCK_TYPE = "stockType";
    public final static String EXTRA_BUSINESS_TYPE = "businessType";
    public final static String EXTRA_LIVE_ID = "liveId";
    public final static String EXTRA_LIVE_TYPE = "liveType";
    public final static String EXTRA_GROUP_ACTIVITY_ID = "groupActivityId";
    public final static String EXTRA_SPON_ID = "sponId";
    public final static String EXTRA_PACKAGE_ID = "packageId";
    public final static String EXTRA_PICK_STORE_ID = "pickStoreId";
    public final static String EXTRA_GUIDER_ID = "guiderId";
    /**
     * Written only by openGoodsDetailActivity and the six-argument
     * startGoodsDetailForNextDayServices.
     */
    public final static String EXTRA_SHARE_AGENT_ID = "shareAgentId";

    /**
     * Private, so the class is never instantiated and is only used through its static launchers.
     */
    private UIHelper() {
    }


    /**
     * 通用商品详情
     * @param context
     * @param sponId 团ID
     * @param itemId
     * @param storeId 为"0"时使用当前店家
     */
    public static void openGoodsDetail(Context context, String itemId, String sponId, String storeId) {
        // Builds the whole product-detail Bundle in one step instead of going through the
        // startGoodsDetail overloads. Item type is fixed at "1", business type at "0", stock type
        // at null, group activity and pick store at empty, and the sponId is added. A storeId of
        // exactly "0" is swapped for the current store, so with current store 15 the extra becomes
        // "15". Any other value, null or empty included, passes through unchanged.
        Intent intent = new Intent();
        intent.setClass(context, ProDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ITEM_ID, itemId);
        bundle.putString(EXTRA_ITEM_TYPE, "1");
        bundle.putString(EXTRA_STORE_ID, "0".equals(storeId) ? SysHelper.getCurrentStoreId(context) + "" : storeId);
        bundle.putString(EXTRA_STOCK_TYPE, null);
        bundle.putString(EXTRA_BUSINESS_TYPE, "0");
        bundle.putString(EXTRA_GROUP_ACTIVITY_ID, "");
        bundle.putString(EXTRA_PICK_STORE_ID, "");
        bundle.putString(EXTRA_SPON_ID, sponId);
        intent.putExtras(bundle);
        // A BaseActivity launches through its own two-argument startActivity with false as the
        // second argument. Any other Context, such as an application or service context, gets
        // FLAG_ACTIVITY_NEW_TASK, because Android rejects a plain start from outside an Activity.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivity(intent, false);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 启动普通商品详情
     *
     * @param context
     * @param itemId
     */
    public static void startGoodsDetail(Context context, String itemId) {
        // Start of the overload chain. It fills in the current store, which then passes through
        // stockType null and businessType "0" down to the eight-argument startGoodsDetailActivity
        // with an empty group activity and pick store. The store id is joined with "" so the extra
        // is a String whatever getCurrentStoreId returns.
        startGoodsDetail(context, itemId, SysHelper.getCurrentStoreId(context) + "");
    }

    /**
     * 启动普通商品详情
     *
     * @param context
     * @param itemId
     * @param storeId
     */
    public static void startGoodsDetail(Context context, String itemId, String storeId) {
        // Passing null stock type means the detail Bundle still holds the stockType key, with a
        // null value, rather than lacking it.
        startGoodsDetail(context, itemId, storeId, null);
    }

    /**
     * 启动普通商品详情
     *
     * @param context
     * @param itemId
     * @param storeId
     */
    public static void startGoodsDetail(Context context, String itemId, String storeId, String stockType) {
        // Every call through the startGoodsDetail chain uses business type "0". Callers that need
        // another business type call startGoodsDetailActivity directly.
        startGoodsDetailActivity(context, itemId, storeId, stockType, "0");
    }

    public static void startGoodsDetailActivity(Context context, String itemId, String storeId, String stockType, String businessType) {
        // Group activity id and pick store id default to empty strings, not null, so the receiver
        // gets extras that are present but empty. Share agent id defaults to null.
        startGoodsDetailActivity(context, itemId, storeId, stockType, businessType, "", "", null);
    }

    /**
     * Same as the five-argument form but keeps the caller's groupActivityId; pick store is still
     * empty.
     */
    public static void startGoodsDetailActivity(Context context, String itemId, String storeId, String stockType, String businessType, String groupActivityId) {
        startGoodsDetailActivity(context, itemId, storeId, stockType, businessType, groupActivityId, "", null);
    }

    /**
     * 商品详情通用跳转页面
     *
     * @param context
     * @param itemId
     * @param storeId
     * @param stockType
     * @param businessType
     * @param groupActivityId
     */
    public static void startGoodsDetailActivity(Context context, String itemId, String storeId, String stockType, String businessType, String groupActivityId, String pickStoreId, String shareAgentId) {
        // Last step of the startGoodsDetail chain. It writes the item, type, store, stock type,
        // business type, group activity and pick store extras, and any null argument is stored as
        // an explicit null under its key.
        Intent intent = new Intent();
        intent.setClass(context, ProDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ITEM_ID, itemId);
        bundle.putString(EXTRA_ITEM_TYPE, "1");
        bundle.putString(EXTRA_STORE_ID, storeId);
        bundle.putString(EXTRA_STOCK_TYPE, stockType);
        bundle.putString(EXTRA_BUSINESS_TYPE, businessType);
        bundle.putString(EXTRA_GROUP_ACTIVITY_ID, groupActivityId);
        bundle.putString(EXTRA_PICK_STORE_ID, pickStoreId);
        intent.putExtras(bundle);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivity(intent, false);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 商品详情通用跳转页面(带分享代理id)
     *
     * @param context
     * @param itemId
     * @param storeId
     * @param stockType
     * @param businessType
     * @param groupActivityId
     */
    public static void openGoodsDetailActivity(Context context, String itemId, String storeId, String stockType, String businessType, String groupActivityId, String pickStoreId, String shareAgentId) {
        // Same Bundle as the eight-argument startGoodsDetailActivity with EXTRA_SHARE_AGENT_ID
        // added. Use this variant whenever the share agent id must reach ProDetailActivity.
        Intent intent = new Intent();
        intent.setClass(context, ProDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ITEM_ID, itemId);
        bundle.putString(EXTRA_ITEM_TYPE, "1");
        bundle.putString(EXTRA_STORE_ID, storeId);
        bundle.putString(EXTRA_STOCK_TYPE, stockType);
        bundle.putString(EXTRA_BUSINESS_TYPE, businessType);
        bundle.putString(EXTRA_GROUP_ACTIVITY_ID, groupActivityId);
        bundle.putString(EXTRA_PICK_STORE_ID, pickStoreId);
        bundle.putString(EXTRA_SHARE_AGENT_ID, shareAgentId);
        intent.putExtras(bundle);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivity(intent, false);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 启动直播间商品详情
     *
     * @param context
     * @param liveId
     * @param liveType
     * @param itemId
     * @param storeId
     */
    public static void startGoodsDetail(Context context, String liveId, String liveType, String itemId, String storeId) {
        // Live-room variant. It carries liveId and liveType and leaves out stock type, business
        // type, group activity, pick store and spon id, so those keys are missing from the Bundle
        // rather than null.
        Intent intent = new Intent();
        intent.setClass(context, ProDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ITEM_ID, itemId);
        bundle.putString(EXTRA_ITEM_TYPE, "1");
        bundle.putString(EXTRA_STORE_ID, storeId);
        bundle.putString(EXTRA_LIVE_ID, liveId);
        bundle.putString(EXTRA_LIVE_TYPE, liveType);
        intent.putExtras(bundle);
        // The CloseProductDetailEvent is posted on the default EventBus before the start call for
        // the new detail screen.
        EventBus.getDefault().post(new CloseProductDetailEvent());
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivity(intent, false);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 启动极速配送商品详情
     *
     * @param context
     * @param itemId
     * @param storeId
     */
    public static void startGoodsDetailForSpeediness(Context context, String itemId, String storeId, String stockType, CityDeliveryBean bean) {
        // Fast-delivery variant. The storeId argument goes under EXTRA_PICK_STORE_ID, not
        // EXTRA_STORE_ID, so a reader of EXTRA_STORE_ID finds nothing. The CityDeliveryBean
        // travels as a Serializable under the literal key "CityDelivery", and a null bean is
        // stored as a null value under that key.
        Intent intent = new Intent();
        intent.setClass(context, ProDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ITEM_ID, itemId);
        bundle.putString(EXTRA_ITEM_TYPE, "1");
        bundle.putString(EXTRA_PICK_STORE_ID, storeId);
        bundle.putString(EXTRA_STOCK_TYPE, stockType);
        bundle.putSerializable("CityDelivery", bean);
        intent.putExtras(bundle);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivity(intent, false);
        } else {
            context.startActivity(intent);
        }
    }

    public static void startActivityDetail(Context context, String activityId) {
        // Opens an offline activity by id. The id must be text, so startADDetail turns its int
        // link id into a String with + "" before calling.
        Intent intent = new Intent();
        intent.setClass(context, OfflineActivityDetailActivity.class);
        intent.putExtra("activityId", activityId);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivity(intent, false);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    /**
     * 启动次日达商品详情
     *
     * @param context
     * @param storeId
     */
    public static void startGoodsDetailForNextDayServices(Context context, String itemId, String storeId, String stockType, String regionCode) {
        // Sets the share agent id to an empty string, so EXTRA_SHARE_AGENT_ID is present but
        // empty, unlike the null that the goods-detail chain uses.
        startGoodsDetailForNextDayServices(context, itemId, storeId, stockType, regionCode, "");
    }

    /**
     * 启动次日达商品详情
     *
     * @param context
     * @param storeId
     */
    public static void startGoodsDetailForNextDayServices(Context context, String itemId, String storeId, String stockType, String regionCode, String shareAgentId) {
        // Next-day variant. It writes store id, stock type and share agent id, plus the region
        // under the literal key "RegionCode". That key is not one of the EXTRA_ constants, so the
        // receiver must read exactly that string.
        Intent intent = new Intent();
        intent.setClass(context, ProDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ITEM_ID, itemId);
        bundle.putString(EXTRA_ITEM_TYPE, "1");
        bundle.putString(EXTRA_STORE_ID, storeId);
        bundle.putString(EXTRA_STOCK_TYPE, stockType);
        bundle.putString(EXTRA_SHARE_AGENT_ID, shareAgentId);
        bundle.putString("RegionCode", regionCode);
        intent.putExtras(bundle);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivity(intent, false);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 启动当前店家的购物车
     */
    public static void startShoppingCart(Activity activity) {
        // Uses the logged-in customer's business id and the current store, so Constants.cust must
        // be non-null or the call throws NullPointerException before any intent is built.
        startShoppingCart(activity, Constants.cust.getBusinessId(), SysHelper.getCurrentStoreId(activity) + "");
    }

    /**
     * 启动购车车
     *
     * @param context
     * @param businessId
     * @param storeId
     */
    public static void startShoppingCart(Context context, String businessId, String storeId) {
        // Plain launch with no task flag and no BaseActivity branch. Both ids go in as String
        // extras under "businessId" and "storeId".
        Intent intent = new Intent();
        intent.setClass(context, ShopCartActivity.class);
        intent.putExtra("businessId", businessId);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    public static void startShoppingCart(Activity activity, Boolean isDefaultAddress, Boolean isFromFastSendPage, int sortType, String quicklyDeliveryStoreId) {
        // Fast-delivery cart entry. businessId still comes from Constants.cust, and the
        // fast-delivery store goes under its own quicklyDeliveryStoreId key without replacing
        // storeId. Because the two flags are Boolean objects, Java picks the Serializable overload
        // of putExtra rather than the boolean one, so a null flag is stored as null instead of
        // throwing.
        Intent intent = new Intent();
        intent.setClass(activity, ShopCartActivity.class);
        intent.putExtra("businessId", Constants.cust.getBusinessId());
        // Like the three-argument overload, storeId is put here as a String, since
        // SysHelper.getCurrentStoreId returns one. The extra's type is the same whichever overload
        // was used.
        intent.putExtra("storeId", SysHelper.getCurrentStoreId(activity));
        intent.putExtra("isDefaultAddress", isDefaultAddress);//是否显示默认地址
        intent.putExtra("isFromFastSendPage", isFromFastSendPage);//是否来自快速送达
        intent.putExtra("sortType", sortType);//购物车的排序规则
        intent.putExtra("quicklyDeliveryStoreId", quicklyDeliveryStoreId);//快速送达的storeId
        activity.startActivity(intent);
    }

    /**
     * 启动圈子动态详情页面
     *
     * @param activity
     */
    public static void startDynamicDetail(Activity activity, String dynamicId, int isComment) {
        // Started for result with request code 1, so the outcome reaches the calling activity's
        // onActivityResult under code 1. A caller that uses code 1 for another screen must tell
        // the two results apart some other way. isComment is passed as an int, not a boolean.
        Intent intent = new Intent(activity, DynamicDetailActivity.class);
        intent.putExtra("dynamicId", dynamicId);//动态id
        intent.putExtra("isComment", isComment);//滚动到评论位置
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 广告详情页
     *
     * @param activity
     * @param model
     */
    public static void startADDetail(final Context activity, BaseModel model) {
        // Dispatches on the model's type code. Each case either launches a screen directly or
        // calls another launcher in this class, and int ids from getLinkId are turned into Strings
        // with + "" or String.valueOf where the target wants text. Types 0, 4, 34, 44 and 101 do
        // nothing. Any code not listed falls to default, which shows the update dialog.
        int type = model.getType();
        Log.i("131213", "startADDetail: " + type);
        switch (type) {
            case 0:
            case 4:
            case 34:
            case 44:
                //什么都不做
                break;
            case 1:
                //通知资讯
                UIHelper.startArticleDetail(activity, model.getLinkId() + "");
                break;
            case 2:
                //商品
                UIHelper.startGoodsDetail(activity, String.valueOf(model.getLinkId()));
                break;
            case 3:
                //自定义装修页
                WebPageHandlePresenter webPageHandlePresenter = new WebPageHandlePresenter(activity);
                String url = model.getUrl();
                // Before the custom page opens, the literal token {memberID} in the URL is
                // replaced with the customer id. For example, a URL ending ?m={memberID} with
                // customer id 42 becomes ?m=42. A null or empty URL skips the replacement and is
                // passed on unchanged.
                if (!StringUtils.isEmpty(url)) {
                    if (url.contains("{memberID}")) {
                        url = url.replace("{memberID}", Constants.getCustomerId() + "");
                    }
                }
                webPageHandlePresenter.startSelfCustomPage("", url);
                break;
            case 5:
                //通知资讯详情
                UIHelper.startNoticeDetail(activity, model.getLinkId() + "");
                break;
            case 6:
            // Types 6 and 10 both open the chat with the customer's own guider, store and
            // business, with isNewTask false so no task flag is set.
            case 10:
                // 导购聊天列表
                UIHelper.goGuideTalkingActivity(activity, Constants.cust.getGuiderId() + "", Constants.cust.getStoreId(), Constants.cust.getGuiderNick(), Constants.cust.getGuiderAlias(), Constants.cust.getBusinessName(), false);
                break;
            case 7:
                //促销
                UIHelper.startPromotionItemActivity(activity, model.getLinkId() + "", Constants.cust.getStoreId());
                break;
            case 8:
                //国家馆
                Intent intent = new Intent(activity, NewNationalPavilionActivity.class);
                intent.putExtra("storeId", String.valueOf(SysHelper.getCurrentStoreId(activity)));
                intent.putExtra("CountryId", String.valueOf(model.getLinkId()));
                activity.startActivity(intent);
                break;
            case 9:
                //品牌专区
                UIHelper.startBrandPrefecture(activity, model.getLinkId(), Integer.parseInt(Constants.cust.getStoreId()), "");
                break;
            case 11:
                //团购专区
                UIHelper.goGroupOnActivity(activity, GroupOnActivity.GROUP_TYPE_NORMAL);
                break;
            case 12:
                //商品一级分类
                intent = new Intent(activity, NewGoodsCategoryLevelActivity.class);
                intent.putExtra("firstLevelId", model.getLinkIdString());
                intent.putExtra("secondLevelId", "");
                intent.putExtra("firstLevelName", model.getTitle());
                intent.putExtra("supplierId", model.getSupplierId());
                activity.startActivity(intent);
                break;
            case 13:
                //商品二级分类
                intent = new Intent(activity, NewGoodsCategoryLevelActivity.class);
                // The link id must hold exactly two comma-separated parts, so "12,34" gives
                // firstLevelId 12 and secondLevelId 34. A value without a comma, or one that
                // splits into one or three parts, opens nothing.
                String linkId13 = model.getLinkIdString();
                if (linkId13.contains(",")) {
                    String ids[] = linkId13.split(",");
                    if (ids != null && ids.length == 2) {
                        intent.putExtra("firstLevelId", ids[0]);
                        intent.putExtra("secondLevelId", ids[1]);
                        intent.putExtra("secondLevelName", model.getTitle());
                        activity.startActivity(intent);
                    }
                }
                break;
            case 14:
                //签到，游客需先登录
                if (Constants.isVisitorMode(activity)) {
                    Constants.logout(activity, "");
                    return;
                }
                intent = new Intent(activity, SignInActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            case 15:
                //优惠券首页
                Intent couponIntent = new Intent(activity, NewCouponActivity.class);
                activity.startActivity(couponIntent);
                break;
            case 16:
                //积分天堂首页
                Intent integralIntent = new Intent(activity, IntegralParadiseActivity.class);
                activity.startActivity(integralIntent);
                break;
            case 17:
                //店铺最新动态
                Intent storeNewsIntent = new Intent(activity, StoreHotNewsReconstructionActivity.class);
                activity.startActivity(storeNewsIntent);
                break;
            case 19:
                //领取电子券
                UIHelper.startGetCoupon(activity, Constants.cust.getBusinessId(), "" + model.getLinkId());
                break;
            case 18:
                //满减满折
                startProFullCut(activity, model.getLinkId() + "");
                break;
            case 20:
                //商品三级分类
                intent = new Intent(activity, NewGoodsCategoryLevelActivity.class);
                // Three-level category. The link id needs exactly three comma-separated parts,
                // such as "1,2,3" for first 1, second 2 and third 3; any other count leaves the
                // intent unstarted. Unlike case 13, no level name is added.
                String linkId20 = model.getLinkIdString();
                if (linkId20.contains(",")) {
                    String ids[] = linkId20.split(",");
                    if (ids != null && ids.length == 3) {
                        intent.putExtra("firstLevelId", ids[0]);
                        intent.putExtra("secondLevelId", ids[1]);
                        intent.putExtra("threeLevelId", ids[2]);
                        activity.startActivity(intent);
                    }
                }
                break;
            case 21:
                startSpess(activity);
                break;
            case 22:
                //视频直播
                Intent channelIntent = new Intent(activity, NewLiveShowChannelListViewActivity.class);
                activity.startActivity(channelIntent);
                break;
            case 23://弹出会员码
                // The new-UPOS switch picks the newer member code dialog. Otherwise the older
                // dialog is told whether scan-code pay is open, and when its pay listener fires,
                // goScanPay opens the pay-code screen with the same context.
                if (SysHelper.getIsNewUPOS()) {
                    NewMemberCodeDialog.getInstance().showCodeDialog(activity);
                } else {
                    MemberCodeDialog.getInstance().showCodeDialog(activity, SysHelper.isOpenScanCodePay(activity), new MemberCodeDialog.OnPayListener() {
                        @Override
                        public void onPayListener() {
                            goScanPay(activity);
                        }
                    });
                }
                break;
            case 24:
                // A link id of 0 opens the trailer screen with a null LiveBean. Any other id asks
                // a new LiveShowPresenter for that live's info, passing true, and leaves the next
                // step to that presenter.
                int id = model.getLinkId();
                if (id == 0) {
                    UIHelper.startLiveTrailer(activity,null);
                } else {
                    LiveShowPresenter liveShowPresenter = new LiveShowPresenter(activity);
                    liveShowPresenter.getLiveInfo(id + "", true);

                }
                break;

            case 25:
                //搜索跳转
                String keyWords = model.getKeyWords();
                if(StringUtils.isEmpty(keyWords)) return;

                UIHelper.startSearchGoods(activity, keyWords);
                break;

            case 26:
                //次日达
                UIHelper.startNextDay(activity);
                break;

            case 27:
                //套餐
                UIHelper.startOneOfferPage(activity, model.getLinkId());
                break;
            case 28:
                // Custom page by template. The link id becomes templateId and the link value is
                // passed as linkValues.
                UIHelper.startCustomPage(activity, String.valueOf(model.getLinkId()), model.getLinkValue());
                break;
            case 29:
                //跳转余额页面
                if (SysHelper.isOpenWallet(activity) == 1) {
                    activity.startActivity(new Intent(activity, MyWalletActivity.class));
                } else {
                    ToastUtil.showToast(activity, "商家已关闭余额支付");
                }
                break;
            case 30:
                //跳转到线下活动首页
                UIHelper.startOffLineActivity(activity);
                break;
            case 31:
                //跳转到线下活动详情页
                UIHelper.startActivityDetail(activity,model.getLinkId()+"");
                break;
            case 32:
                goStoreServiceActivity(activity);
                break;
            case 33:
                goServiceDetail(activity, model.getLinkId() + "");
                break;
            case 35:
                goScanBuyActivity(activity);
                break;
            case 36:
                goScanEatActivity(activity);
                break;
            case 37:
                goMemberArea(activity);
                break;
            case 38:
                goCardArea(activity);
                break;
            case 39:
                goCardDetail(activity, String.valueOf(model.getLinkId()));
                break;
            case 40:
                //拼团专区
                UIHelper.goGroupOnActivity(activity, GroupOnActivity.GROUP_TYPE_NEWPERSON);
                break;
            case 41:
            case 42:
                // Both types pass the type itself as text for advertisementType, so the screen
                // receives "41" or "42".
                goBusinessBargainList(activity, type+"");
                break;
            case 43:
                //N元任选活动
                goNYuanActivity(activity,String.valueOf(model.getLinkId()));
                break;
            case 54:
                //先回到首页，再打开邀请成为铺主页面
                goGroupEarnActivity(activity, null, 0);
                goInviteShopOwner(activity);
                break;
            case 55:
                //组团活动
                goGroupEarnActivity(activity, null, 0);
                break;
            case 56:
                //大促红包
                goBdRecordActivity(activity);
                break;
            case 100:
                //余额充值
                goRechargeActivity(activity, 2);
                break;
            case 101:
                //不做处理
                break;
            case 52:
                //砍价商品详情页
                goBargainProDeatilActivity(activity,model.getLinkValue(), String.valueOf(model.getLinkId()), "", "");
                break;
            default:
                //未知类型，提示更新版本
                showUpdateDialog(activity);
                break;
        }
    }

    //大促红包
    public static void goBdRecordActivity(Context context) {
        // In visitor mode the user is logged out and the method returns, so the record screen only
        // starts for a logged-in customer.
        if (Constants.isVisitorMode(context)) {
            Constants.logout(context, "");
            return;
        }
        context.startActivity(new Intent(context, BdRecordActivity.class));
    }

    //组团：回到首页
    public static void goGroupEarnActivity(Context context, String tab, int index) {
        // Forwards with isRefresh false.
        goGroupEarnActivity(context, tab, index, false);
    }

    public static void goGroupEarnActivity(Context context, String tab, int index, boolean isRefresh) {
        // Starts MainActivity in a new task from any context, then posts a BackHomeEvent on the
        // default EventBus. The intent carries no extras.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        EventBus.getDefault().post(new BackHomeEvent());
    }

    //去余额充值
    public static void goRechargeActivity(Context context, int rechargeType) {
        Intent mIntent = new Intent();
        // rechargeType is the only extra; startADDetail passes 2.
        mIntent.putExtra("rechargeType", rechargeType);
        mIntent.setClass(context, RechargeActivity.class);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivity(mIntent, false);
        } else {
            context.startActivity(mIntent);
        }
    }

    /**
     * 启动线下活动首页
     *
     * @param context
     */
    public static void startOffLineActivity(Context context) {
        context.startActivity(new Intent(context, OffLineActivitiesListActivity.class));
    }

    public static void startNextDay(Context context) {
        Intent intent = new Intent(context, NextDayServiceActivity.class);
        // Only a non-Activity context gets FLAG_ACTIVITY_NEW_TASK. Any Activity, BaseActivity or
        // not, starts the screen without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startOfferPage(Context context, int businessId, String packageId) {
        Intent intent = new Intent(context, DiscountPackageActivity.class);
        // The int businessId is turned into text and sent under the "itemId" key, next to the
        // package id.
        intent.putExtra("itemId", businessId + "");
        intent.putExtra("packageId", packageId);
        context.startActivity(intent);
    }

    public static void startOneOfferPage(Context context, int packageId) {
        Intent intent = new Intent(context, DiscountPackageActivity.class);
        intent.putExtra("packageId", packageId + "");
        // Here the test is BaseActivity rather than Activity, so a plain Activity also gets
        // FLAG_ACTIVITY_NEW_TASK. The int package id is sent as text, so 27 becomes "27".
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startSpess(Context context) {
        Intent intent = new Intent(context, SpeedinessPrefectureActivity.class);
        // Uses the same BaseActivity test as startOneOfferPage, so only a BaseActivity starts
        // without the new-task flag.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startCustomPage(Context context, String templateId, String linkValues) {
        // Both values are forwarded as given, and a null linkValues is stored as a null String
        // extra. Same BaseActivity test for the task flag.
        Intent intent = new Intent(context, CustomPageActivity.class);
        intent.putExtra("templateId", templateId);
        intent.putExtra("linkValues", linkValues);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startSearchGoods(Context context, String keyWord) {
        // The two-argument form always searches automatically, with isAutoSearch true.
        startSearchGoods(context,keyWord,true);
    }

    public static void startSearchGoods(Context context, String keyWord, boolean isAutoSearch) {
        Intent intent;
        // Item list show type 4 routes to the takeaway search screen. Every other value opens
        // NewProSearchActivity. Both screens get the same keyWord and isAutoSearch extras.
        if (SysHelper.getItemListShowType()!=4) {
            intent = new Intent(context, NewProSearchActivity.class);
        }else {
            intent = new Intent(context, TakeAwayGoodsSearchActivity.class);
        }
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("isAutoSearch", isAutoSearch);
        context.startActivity(intent);
    }

    public static void startLiveTrailer(Context context, LiveBean liveBean){
        // Always adds FLAG_ACTIVITY_NEW_TASK, whatever the context. liveBean may be null, because
        // startADDetail passes null for link id 0.
        context.startActivity(new Intent(context, LiveTrailerActivity.class)
                .putExtra("LiveBean",liveBean)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 领取优惠券
     *
     * @param context
     * @param businessId
     * @param couponId
     */
    public static void startGetCoupon(Context context, String businessId, String couponId) {
        // Each H5 launcher creates a new WebPageHandlePresenter for every call and never reuses
        // one, so nothing is kept between calls.
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(context);
        presenter.startGetCouponPage(businessId, couponId);
    }

    /**
     * 领取优惠券扫码送
     *
     * @param context
     * @param businessId
     * @param couponId
     */
    public static void startScanCoupon(Context context, String businessId, String couponId) {
        // Same shape as startGetCoupon but calls the presenter's scan-coupon page with the same
        // two ids.
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(context);
        presenter.startScanCouponPage(businessId, couponId);
    }

    /**
     * 买单通知页
     *
     * @param context
     * @param payInfo
     */
    public static void goScanPayNotify(Context context, String payInfo) {
        // payInfo is passed to the presenter unchanged.
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(context);
        presenter.goScanPayNotify(payInfo);
    }

    /**
     * 扫码购物使用须知
     *
     * @param context
     */
    public static void goScanBuyExplain(Context context) {
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(context);
        presenter.goScanBuyExplain();
    }

    /**
     * 满减满折
     *
     * @param context
     * @param FullReduceId
     */
    public static void startProFullCut(Context context, String FullReduceId) {
        Intent intent = new Intent(context, ProFullCutActivity.class);
        // The store is always the current one from SysHelper; only the full-reduce id comes from
        // the caller. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK.
        intent.putExtra("storeId", String.valueOf(SysHelper.getCurrentStoreId(context)));
        intent.putExtra("fullReduceId", FullReduceId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 资讯头条详情
     *
     * @param context
     * @param articleId
     */
    public static void startArticleDetail(Context context, String articleId) {
        // H5 article page, used by advertisement type 1, which turns its int link id into text
        // first.
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(context);
        presenter.startArticlePage(articleId);
    }

    /**
     * 文章详情（采集的文章）: opened for result with request code 1, so the article list reloads
     * after the article is saved.
     */
    public static void startArticleDetailActivity(Activity activity, String partnerInfo, CollectArticleResult collectArticleResult) {
        Intent intent = new Intent(activity, ArticleDetailActivity.class);
        intent.putExtra("partnerInfo", partnerInfo);
        intent.putExtra("collectArticleResult", collectArticleResult);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 通知详情
     *
     * @param context
     * @param noticeId
     */
    public static void startNoticeDetail(Context context, String noticeId) {
        // H5 notice page, used by advertisement type 5 the same way.
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(context);
        presenter.startNoticePage(noticeId);
    }


    // *************************************************  h5页面跳转开始 *************************************************************************************************

    /**
     * 立即购买页面
     *
     * @param activity
     * @param orderBuyUrl
     */
    public static void startCheckOrder(Activity activity, String orderBuyUrl) {
        // Calls the same presenter method as startShopCartCheckOrder, so both open the
        // shopping-cart order check page. startVipCheckOrder is the one that uses
        // startOrderCheckPage.
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(activity);
        presenter.startShopCartOrderCheckPage(orderBuyUrl);
    }

    /**
     * 现金支付立即购买页面
     *
     * @param activity
     * @param orderBuyUrl
     */
    public static void startVipCheckOrder(Activity activity, String orderBuyUrl) {
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(activity);
        presenter.startOrderCheckPage(orderBuyUrl);
    }

    /**
     * 扫码购物立即购买页面
     *
     * @param activity
     * @param orderBuyUrl
     */
    public static void startScanBuyCheckOrder(Activity activity, String orderBuyUrl) {
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(activity);
        // Each check-order launcher differs only in the presenter method it calls; the order URL
        // is passed through unchanged.
        presenter.startScanBuyOrderCheckPage(orderBuyUrl);
    }

    /**
     * 扫码点餐立即购买页面
     *
     * @param activity
     * @param orderBuyUrl
     */
    public static void startScanEatCheckOrder(Activity activity, String orderBuyUrl) {
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(activity);
        presenter.startScanEatOrderCheckPage(orderBuyUrl);
    }


    /**
     * 购物车结算
     *
     * @param activity
     * @param orderBuyUrl
     */
    public static void startShopCartCheckOrder(Activity activity, String orderBuyUrl) {
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(activity);
        presenter.startShopCartOrderCheckPage(orderBuyUrl);
    }

    /**
     * 次卡购买
     *
     * @param activity
     * @param orderBuyUrl
     */
    public static void startCardCheckOrder(Activity activity, String orderBuyUrl) {
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(activity);
        presenter.startCardOrderCheckPage(orderBuyUrl);
    }

    /**
     * 砍价去支付
     *
     * @param activity
     * @param orderBuyUrl
     */
    public static void startBargainCheckOrder(Activity activity, String orderBuyUrl) {
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(activity);
        presenter.startBargainOrderCheckPage(orderBuyUrl);
    }

    /**
     * 拉卡拉支付
     *
     * @param context
     * @param orderId
     * @param payMoney
     */
    public static void startPayByLakala(Context context, String orderId, String payMoney) {
        // The presenter takes the amount before the order id, the reverse of this method's
        // parameters, so the two are swapped in the call.
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(context);
        presenter.startLAKALAPayPage(payMoney, orderId);
    }

    /**
     * 网银支付
     *
     * @param context
     * @param orderId
     * @param payMoney 支付金额
     */
    public static void startPayByOnLineBank(Context context, String orderId, String payMoney) {
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(context);
        // Same swap: payMoney first, then orderId.
        presenter.startNetBankPage(payMoney, orderId);
    }

    /**
     * 银联支付
     *
     * @param context
     * @param orderId
     * @param payMoney 支付金额
     */
    public static void startPayByUnionBank(Context context, String orderId, String payMoney) {
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(context);
        // Same swap: payMoney first, then orderId.
        presenter.startUnionBankPage(payMoney, orderId);
    }

    /**
     * 积分兑换
     *
     * @param context
     * @param ruleId
     * @param moneyOrderNo
     */
    public static void startIntegralExchangePage(Context context, String ruleId, String moneyOrderNo) {
        WebPageHandlePresenter presenter = new WebPageHandlePresenter(context);
        // ruleId and moneyOrderNo are passed in the same order as received.
        presenter.startIntegralExchangePage(ruleId, moneyOrderNo);
    }

    // *************************************************  h5页面跳转结束 *************************************************************************************************


    /**
     * 支付页面
     *
     * @param activity
     */
    public static void startPayOrder(Activity activity, OrderBean model_order) {
        // The OrderBean travels as an extra under model_order. putExtra only accepts it because
        // OrderBean is Serializable or Parcelable.
        Intent intent = new Intent(activity, PayNewActivity.class);
        intent.putExtra("model_order", model_order);
        activity.startActivity(intent);
    }


    /**
     * 退款订单详情
     *
     * @param context
     * @param returnOrderId
     */
    public static void startRefundDetail(Context context, String returnOrderId) {
        Intent intent = new Intent();
        // The refund order id goes under "money_id". A non-Activity context gets
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("money_id", returnOrderId);
        intent.setClass(context, RefundOrderDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * 退款订单详情
     *
     * @param context
     * @param returnOrderId
     * @param openRefundList
     */
    public static void startRefundDetail(Context context, String returnOrderId, boolean openRefundList) {
        Intent intent = new Intent();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("money_id", returnOrderId);
        // OPEN_REFUND_LIST is written only by this overload, so the two-argument form leaves it
        // out.
        intent.putExtra("OPEN_REFUND_LIST", openRefundList);
        intent.setClass(context, RefundOrderDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * 购买订单详情
     *
     * @param context
     * @param orderId
     */
    public static void startOrderDetail(Context context, String orderId) {
        // Passes a null supplierId, which is stored as a null String extra.
        startOrderDetail(context,orderId,null);
    }

    public static void startOrderDetail(Context context, String orderId,String supplierId) {
        Intent intent = new Intent();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("order_id", orderId);
        intent.putExtra("supplierId", supplierId);
        intent.setClass(context, OrderDetailNewActivity.class);
        context.startActivity(intent);
    }

    /**
     * 购买订单详情(来自退货订单列表)
     *
     * @param context
     * @param orderId
     * @param isFromRefundOrder
     */
    public static void startOrderDetailFromRefund(Context context, String orderId, boolean isFromRefundOrder,String supplierId) {
        Intent intent = new Intent();
        // Adds IS_FROM_REFUND_ORDER to the usual order id and supplier extras.
        intent.putExtra("order_id", orderId);
        intent.putExtra("IS_FROM_REFUND_ORDER", isFromRefundOrder);
        intent.putExtra("supplierId", supplierId);
        intent.setClass(context, OrderDetailNewActivity.class);
        context.startActivity(intent);
    }

    /**
     * 购买订单详情
     *
     * @param context
     * @param orderId
     * @param openOrderList
     * @param clearAllTop
     */
    public static void startOrderDetail(Context context, String orderId, boolean openOrderList, boolean clearAllTop,String supplierId) {
        Intent intent = new Intent();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // With clearAllTop, FLAG_ACTIVITY_CLEAR_TOP makes Android finish every activity above an
        // existing OrderDetailNewActivity in the task, so no second copy is stacked on top.
        if(clearAllTop){
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("order_id", orderId);
        // ACTION_OPEN_ORDER_LIST is written only by this overload; the other order-detail
        // launchers leave it out.
        intent.putExtra("ACTION_OPEN_ORDER_LIST", openOrderList);
        intent.putExtra("supplierId", supplierId);
        intent.setClass(context, OrderDetailNewActivity.class);
        context.startActivity(intent);
    }


    /**
     * 支付成功
     * @param context
     * @param orderNo
     * @param pageType
     */
    public static void startPaySucceed(Context context, String orderNo, int pageType) {
        Intent intent = new Intent();
        // The three-argument form writes only the order number and page type; EXTRA_FROM_H5 and
        // sponId are missing. The four-argument form writes sponId as null.
        intent.putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", orderNo);
        intent.putExtra("pageType", pageType);
        intent.setClass(context, PaySucceedActivity.class);
        context.startActivity(intent);
    }

    /**
     * 支付成功
     * @param context
     * @param orderNo
     * @param pageType
     * @param isFromH5
     */
    public static void startPaySucceed(Context context, String orderNo, int pageType,boolean isFromH5) {
        // Passes a null sponId, which is stored under the sponId key.
        startPaySucceed(context,orderNo,pageType,isFromH5,null);
    }

    /**
     * 支付成功
     * @param context
     * @param orderNo
     * @param pageType
     * @param isFromH5
     * @param sponId
     */
    public static void startPaySucceed(Context context, String orderNo, int pageType,boolean isFromH5,String sponId) {
        Intent intent = new Intent();
        intent.putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", orderNo);
        intent.putExtra("pageType", pageType);
        intent.putExtra("EXTRA_FROM_H5", isFromH5);
        intent.putExtra("sponId", sponId);
        intent.setClass(context, PaySucceedActivity.class);
        context.startActivity(intent);
    }

    /**
     * 支付失败后重新进入支付页面
     *
     * @param context
     * @param model_order
     */
    public static void startPayFailure(Context context, OrderBean model_order) {
        // Reopens PayNewActivity with the same model_order key as startPayOrder, plus fixed
        // values: 1 for ORDER_PAY_PARAM_PAGETYPE and 0 for IS_ORDERLIST_INTO_PAY.
        Intent intent = new Intent();
        intent.putExtra("model_order", model_order);
        intent.putExtra("ORDER_PAY_PARAM_PAGETYPE", 1);
        intent.putExtra("IS_ORDERLIST_INTO_PAY", 0);
        intent.setClass(context, PayNewActivity.class);
        context.startActivity(intent);
    }


    public static void startRefundApplyWithId(Activity activity, int applyType, String money_id, boolean fromPayFail,
                                              boolean nimation) {
        // Passes a null supplierId.
        startRefundApplyWithId(activity,applyType, money_id,  fromPayFail,nimation,null);
    }

    /**
     * @param activity
     * @param applyType   申请类别
     * @param money_id    退货id
     * @param fromPayFail 是否是从支付失败页面进入
     * @param nimation    跳转动画
     */
    public static void startRefundApplyWithId(Activity activity, int applyType, String money_id, boolean fromPayFail,
                                              boolean nimation,String supplierId) {
        Intent intent = new Intent(activity, RefundOrderApplyNewActivity.class);
        intent.putExtra("REFUND_APPLY_TYPE", applyType);
        intent.putExtra("money_id", money_id);
        intent.putExtra("FROM_PAY_FAIL", fromPayFail);
        intent.putExtra("supplierId", supplierId);
        // nimation only reaches BaseActivity's two-argument startActivity. A plain Activity starts
        // normally and the flag has no effect.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).startActivity(intent, nimation);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * @param activity
     * @param applyType   申请类别
     * @param money_id    退货id
     * @param nimation    跳转动画
     */
    public static void startRefundApplyWithId(Activity activity, int applyType, String money_id,
                                              boolean nimation,String supplierId) {
        // This five-argument form ends in a String supplierId and the other ends in a boolean;
        // Java chooses between them by the type of that last argument. fromPayFail is fixed at
        // false here.
        startRefundApplyWithId(activity,applyType,money_id,false,nimation,supplierId);
    }

    public static void startRefundApplyWithModel(Activity activity, int applyType, OrderBean model_order) {
        // model_order is dereferenced for its supplier id, so it must be non-null. The id is
        // turned into text with "" + before being passed on.
        startRefundApplyWithModel(activity,applyType,model_order,""+model_order.getSupplierId());
    }

    public static void startRefundApplyWithModel(Activity activity, int applyType, OrderBean model_order, String supplierId) {
        Intent intent = new Intent();
        intent.putExtra("REFUND_APPLY_TYPE", applyType);
        intent.putExtra("model_order", model_order);
        intent.putExtra("supplierId", supplierId);
        intent.setClass(activity, RefundOrderApplyNewActivity.class);
        activity.startActivity(intent);
    }

    public static void startRefundOrderApply(Activity  activity, RefundGoodsSelectionBean selection, OrderBean orderBean, String supplierId) {
        Intent intent = new Intent();
        // Apply type is fixed at 0. The selected goods travel under EXTRA_REFUND_GOODS_SELECTION
        // next to the order and supplier.
        intent.putExtra("REFUND_APPLY_TYPE", 0);
        intent.putExtra("EXTRA_REFUND_GOODS_SELECTION",selection);
        intent.putExtra("model_order", orderBean);
        intent.putExtra("supplierId", supplierId);
        intent.setClass(activity, RefundOrderApplyNewActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 取消订单或取消退货页面
     *
     * @param context
     * @param pagertype
     * @param model_order
     */

    public static void startRefundCancelApply(Activity context, int pagertype, OrderBean model_order) {
        // Passes a null supplierId.
        startRefundCancelApply(context,pagertype,model_order,null);
    }

    /**
     * 取消订单或取消退货页面
     *
     * @param context
     * @param pagertype
     * @param model_order
     */

    public static void startRefundCancelApply(Activity context, int pagertype, OrderBean model_order,String supplierId) {
        Intent intent = new Intent();
        // The page type goes under CANCEL_APPLY_PAGE_TYPE, next to the order under model_order,
        // the same key the pay and refund screens use.
        intent.putExtra("CANCEL_APPLY_PAGE_TYPE", pagertype);
        intent.putExtra("model_order", model_order);
        intent.putExtra("supplierId", supplierId);
        intent.setClass(context, RefundCancelApplyActivity.class);
        context.startActivity(intent);
    }


    /**
     * 取消订单及取消退货详情页面
     *
     * @param context
     * @param return_id
     */
    public static void startRefundCancelDetail(Activity context, String return_id,String supplierId) {
        Intent intent = new Intent();
        // The id goes under "money_id", the key the other refund screens use too.
        intent.putExtra("money_id", return_id);
        intent.putExtra("supplierId", supplierId);
        intent.setClass(context, RefundCancelDetatilActivity.class);
        context.startActivity(intent);
    }


    /**
     * 品牌专区
     *
     * @param context
     * @param brandId
     * @param brandStoreId
     * @param brandName
     */
    public static void startBrandPrefecture(Context context, int brandId, int brandStoreId, String brandName) {
        Intent intent = new Intent();
        // Brand id and store id are ints here, while most store ids in this class travel as
        // Strings, so startADDetail has to parse the customer's store id before calling.
        intent.putExtra("CURRENT_BRAND_ID", brandId);
        intent.putExtra("CURRENT_BRAND_STOREID", brandStoreId);
        intent.putExtra("CURRENT_BRAND_NAME", brandName);
        intent.setClass(context, BrandPrefectureRcyActivity.class);
        context.startActivity(intent);
    }

    /**
     * 订单列表
     *
     * @param context
     * @param type    页签
     */
    public static void startOrderList(Context context, int type) {
        Intent intent = new Intent(context, OrdersListActivity.class);
        // type is sent as EXTRA_ORDER_TAB_ID.
        intent.putExtra("EXTRA_ORDER_TAB_ID", type);
        context.startActivity(intent);
    }


    /**
     * 产品评价列表
     *
     * @param context
     * @param itemId
     */
    public static void startProEvalutionListActivity(Context context, int itemId) {
        Intent intent = new Intent(context, ProEvalutionListActivity.class);
        // The item id is an int extra under EXTRA_PRO_ID, not a String under EXTRA_ITEM_ID as in
        // the product-detail launchers.
        intent.putExtra("EXTRA_PRO_ID", itemId);
        context.startActivity(intent);
    }


    /**
     * 限时折扣
     *
     * @param context
     * @param planId
     * @param storeId
     */
    public static void startPromotionItemActivity(Context context, String planId, String storeId) {
        Intent intent = new Intent(context, DiscountPromotionActivity.class);
        intent.putExtra("promotionId", planId);
        intent.putExtra("storeId", storeId);
        // Adds FLAG_ACTIVITY_NEW_TASK for a non-Activity context, the same test as
        // startProFullCut.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 组团详情
     *
     * @param context
     * @param recordId
     */
    public static void startGroupEarnDetail(Context context, String recordId) {
        Intent intent = new Intent(context, GroupEarnDetailActivity.class);
        // recordId is sent under the "orderId" key.
        intent.putExtra("orderId", recordId);
        context.startActivity(intent);
    }

    /**
     * 拼团详情页面
     *
     * @param context
     * @param groupOnItemId
     */
    public static void startGroupOnDetail(Context context, String groupOnItemId,int position) {
        // Opens the group as the user's own, with invitation and isFromPaySuccess both false.
        startGroupOnDetail(context,groupOnItemId,false,true,false);
    }

    /**
     * 拼团详情页面
     *
     * @param context
     * @param groupOnItemId
     * @param invitation    用户是否来自邀请好友的进入
     */
    public static void startGroupOnDetail(Context context, String groupOnItemId, boolean invitation) {
        // Keeps the caller's invitation flag, marks the group as the user's own, and sets
        // isFromPaySuccess to false.
        startGroupOnDetail(context,groupOnItemId,invitation,true,false);
    }

    /**
     * 拼团详情页面
     *
     * @param context
     * @param groupOnItemId
     * @param invitation    用户是否来自邀请好友的进入,isMyself为false时忽略
     * @param isMyself
     * @param isFromPaySuccess 是否来自支付成功页面
     */
    public static void startGroupOnDetail(Context context, String groupOnItemId, boolean invitation, boolean isMyself, boolean isFromPaySuccess) {
        // An invitation only counts for the user's own group. When isMyself is false the flag is
        // forced to false, so invitation true with isMyself false is sent as false and false.
        if (!isMyself) invitation = false;
        Intent intent = new Intent(context, GroupOnDetailNewActivity.class);
        intent.putExtra("groupOnItemId", groupOnItemId);
        intent.putExtra("isInvitation", invitation);
        intent.putExtra("isMyself", isMyself);
        intent.putExtra("isFromPaySuccess", isFromPaySuccess);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 分享H5拼团详情
     *
     * @param context
     * @param groupOnItemId
     * @param tipTitle
     * @param tipContent
     * @param shareTitle
     * @param imageDesc
     * @param miniProgramCodeUrl
     * @param miniProgramUserName
     */
    public static void shareGroupDetailDialog(Context context, String groupOnItemId, String tipTitle, String tipContent,String storeId, String shareTitle, String imageDesc, String miniProgramCodeUrl, String miniProgramUserName) {
        // Short form: empty share content, so the default text is used, and a null callback. The
        // returned link is discarded.
        shareGroupDetailDialog(context,groupOnItemId,tipTitle,tipContent,storeId,shareTitle,"",imageDesc,miniProgramCodeUrl,miniProgramUserName,null);
    }

    /**
     * 分享H5拼团详情
     *
     * @param context
     * @param groupOnItemId
     * @param tipTitle
     * @param tipContent
     * @param shareTitle
     * @param shareContent
     * @param imageDesc
     * @param miniProgramCodeUrl
     * @param miniProgramUserName
     * @return 分享的链接
     */
    public static String shareGroupDetailDialog(Context context, String groupOnItemId, String tipTitle, String tipContent,String storeId, String shareTitle,String shareContent, String imageDesc, String miniProgramCodeUrl, String miniProgramUserName,ShareCallback callback) {

        // Builds the H5 group detail link from the H5 base URL, the customer's business id, the
        // group item id and the store id. For example, business 7, item 88 and store 3 give
        // base/easyPromotionGroupDetail?tmallShopId=7&groupBuyingSponDetailId=88&storeId=3.
        final String targetUrl = String.format("%s/easyPromotionGroupDetail?tmallShopId=%s&groupBuyingSponDetailId=%s&storeId=%s", Constants.getLdyH5Url(), Constants.cust.getBusinessId(), groupOnItemId,storeId);


        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(shareTitle);//标题
        shareBean.setImageDesc(imageDesc);//图片描述
        // The default text starts with the business name when both the customer and the name
        // exist, and with nothing otherwise. A non-empty shareContent replaces it entirely.
        String content = (Constants.cust!=null&&!StringUtils.isEmpty(Constants.cust.getBusinessName())?Constants.cust.getBusinessName():"")+"拼团活动火热进行中，赶快来看看吧~";//内容描述
        shareBean.setContent(StringUtils.isEmpty(shareContent)?content:shareContent);

        // The link goes through H5UrlCommonParams.withCustomerShareCommonParams before sharing.
        // That rewritten link, not targetUrl, is the one this method returns.
        String tartgetUrl = H5UrlCommonParams.withCustomerShareCommonParams(targetUrl);
        shareBean.setTargetUrl(tartgetUrl);//url地址

        // Platform set 3 with a WechatMiniBean is used only when both the mini-program code URL
        // and the user name are non-empty. If either is missing, set 4 is used and no mini-program
        // bean is attached.
        Platform[] platforms;

        //二维码分享
        QRCodeExtra qrCodeExtra = new QRCodeExtra();
        // Every share carries the QR code extra, whichever platform set is chosen.
        qrCodeExtra.setQrName("扫码查看更多商品信息");
        shareBean.setExtra(qrCodeExtra);

        //微信小程序
        if(StringUtils.isEmpty(miniProgramCodeUrl)||StringUtils.isEmpty(miniProgramUserName)) {
            platforms = SharePlatformCenter.getSharePlatform(4);
        }else {
            platforms = SharePlatformCenter.getSharePlatform(3);
            //分享微信小程序封装
            WechatMiniBean bean = new WechatMiniBean();
            bean.setWxMiniProgramCodeUrl(miniProgramCodeUrl);
            bean.setWxMiniProgramUserName(miniProgramUserName);
            shareBean.setWechatMiniBean(bean);
        }

        // The dialog gets its tip title and content before ShareUtil.share receives it, together
        // with the bean, the platforms and the callback, which the shorter overload passes as
        // null.
        GroupOnShareDialog dialog = new GroupOnShareDialog(context);
        dialog.setTipInfo(tipTitle, tipContent);

        ShareUtil.share(context, shareBean, platforms, dialog, callback);
        return tartgetUrl;
    }

    static void showUpdateDialog(Context context) {
        // Package-private. It casts the context to Activity, so a non-Activity context throws
        // ClassCastException before the dialog is built.
        CommonUpdateDialog commonUpdateDialog = new CommonUpdateDialog((Activity) context);
        commonUpdateDialog.show();
    }

    /**
     * 显示购车车数量
     */
    public static void formatCartNum(final TextView textView, String num) {
        // A null view is ignored, so callers may pass a badge that is not inflated yet.
        if (textView == null) {
            return;
        }
        final String formateNum = formateCartNum(BaseParser.parseInt(num));
        // An empty result hides the badge with INVISIBLE, which keeps its layout space; any count
        // of 1 or more shows it.
        if (!StringUtils.isEmpty(formateNum)) {
            textView.setVisibility(View.VISIBLE);
            // Visibility changes at once, but the background and text are set in a Runnable queued
            // on the view, so they apply later on the view's UI thread.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    textView.setBackgroundResource(R.drawable.bg_red_corner_gradient);
                    textView.setText(formateNum);
                }
            });
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 计算数量显示数字
     */
    private static String formateCartNum(int num) {
        // Returns "" for zero and negative counts, the number itself for 1 to 99, and "99+" for
        // 100 and above. For example, 5 gives "5" and 150 gives "99+".
        if (num <= 0) {
            return "";
        }
        if (num > 0 && num <= 99) {
            return num + "";
        }
        return "99+";
    }

    public static void goScanPay(Context context) {
        // Plain start with no flags. startADDetail's older member-code dialog calls this from its
        // pay listener.
        context.startActivity(new Intent(context, CodeForScanPayActivity.class));
    }

    /**
     * 店铺服务 提交预约
     */
    public static void startStoreServiceSubscribeActivity(Context context, String serviceId) {
        Intent intent = new Intent(context, ServiceSubscribeActivity.class);
        // serviceId is sent as text under "serviceId".
        intent.putExtra("serviceId", serviceId);
        context.startActivity(intent);
    }

    /**
     * 跳转到服务订单支付页面
     *
     * @param orderId 服务订单id
     * @param payMode 支付方式
     */
    public static void startServicePayActivity(Context context, String orderId, String payMode) {
        Intent intent = new Intent(context, ServicePayNewActivity.class);
        // These keys are capitalized, OrderId and PayMode, unlike the lower-camel keys used
        // elsewhere, so readers must match the case.
        intent.putExtra("OrderId", orderId);
        intent.putExtra("PayMode", payMode);
        context.startActivity(intent);
    }

    /**
     * 微商城 服务详情
     */
    public static void goServiceDetail(Context context, String serverId) {
        Intent intent = new Intent(context, StoreServiceDetailActivity.class);
        // The id goes under "serverId", the key used both for the advertisement type 33 launch and
        // for direct calls.
        intent.putExtra("serverId", serverId);
        context.startActivity(intent);
    }


    public static void goMyServiceDetail(Context context, String serviceOrderDetailId) {
        Intent intent = new Intent(context, MineServiceDetailActivity.class);
        // The key is capitalized as ServiceOrderDetailId.
        intent.putExtra("ServiceOrderDetailId", serviceOrderDetailId);
        context.startActivity(intent);
    }

    public static void goServiceList(Context context, String serviceModularId, String serviceModularTitle) {
        Intent intent = new Intent(context, ServerModelLookMoreActivity.class);
        // Both the modular id and its title are sent, so the list screen receives its title from
        // the caller.
        intent.putExtra("serviceModularId", serviceModularId);
        intent.putExtra("serviceModularTitle", serviceModularTitle);
        context.startActivity(intent);
    }


    /**
     * 预约成功页面
     */
    public static void startServiceSubscribeSuccessActivity(Context context, String OrderId) {
        Intent intent = new Intent(context, ServiceSubscribeSuccessActivity.class);
        // OrderId is capitalized, the same key as startServicePayActivity.
        intent.putExtra("OrderId", OrderId);
        context.startActivity(intent);
    }

    /**
     * 扫码购物
     */
    public static void goScanBuyActivity(Context context) {
        Intent intent = new Intent();
        // When scan purchase is enabled, ScanBuyActivity opens; otherwise ScanDefaultActivity
        // opens, so this entry always starts one of the two.
        if (SysHelper.isOpenScanPurchase(context)) {
            intent.setClass(context, ScanBuyActivity.class);
        } else {
            intent.setClass(context, ScanDefaultActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * 服务项目
     */
    public static void goStoreServiceActivity(Context context) {
        // Plain start with no extras, used by advertisement type 32.
        context.startActivity(new Intent(context, StoreServiceActivity.class));
    }

    /**
     * 微商城服务订单
     */
    public static void goServiceOrderListActivity(Context context) {
        context.startActivity(new Intent(context, ServiceOrderListActivity.class));
    }

    /**
     * 去服务退单申请页
     * 参数 orderId 服务订单id
     * 参数 jsonServiceCodeId
     */
    public static void goServiceRefundApply(Context context, String orderId, String jsonServiceCodeId,String moneyId) {
        Intent serviceRefundIntent = new Intent(context, ServiceRefundApplyActivity.class);
        // jsonServiceCodeId is passed through as text and its contents are not checked here;
        // moneyId goes under "moneyId", not "money_id".
        serviceRefundIntent.putExtra("orderId", orderId);
        serviceRefundIntent.putExtra("jsonServiceCodeId", jsonServiceCodeId);
        serviceRefundIntent.putExtra("moneyId", moneyId);
        context.startActivity(serviceRefundIntent);
    }

    /**
     * 服务退单:选择服务码
     */
    public static void goRefundServiceCodeSelectActivity(Context context, String orderId) {
        Intent serviceCodeIntent = new Intent(context, RefundServiceCodeSelectActivity.class);
        // The order id is the only extra.
        serviceCodeIntent.putExtra("orderId", orderId);
        context.startActivity(serviceCodeIntent);
    }

    /**
     * 售后列表
     */
    public static void goServiceAfterSaleActivity(Context context, String orderId) {
        Intent serviceAfterSaleIntent = new Intent(context, ServiceAfterSaleActivity.class);
        // The order id is the only extra, under "orderId".
        serviceAfterSaleIntent.putExtra("orderId", orderId);
        context.startActivity(serviceAfterSaleIntent);
    }

    /**
     * 退款服务详情
     */
    public static void goRefundServiceDetailActivity(Context context, String moneyId) {
        Intent serviceRefundIntent = new Intent(context, RefundServiceDetailActivity.class);
        // moneyId is written under "money_id", the same key the product refund detail uses.
        serviceRefundIntent.putExtra("money_id", moneyId);
        context.startActivity(serviceRefundIntent);
    }

    /**
     * 自定义H5
     *
     * @param context
     * @param url
     */
    public static void goCustomPage(Context context, String url) {
        WebPageHandlePresenter handlePresenter = new WebPageHandlePresenter(context);
        // Opens an H5 page with an empty first argument and the caller's URL. Unlike advertisement
        // type 3, no {memberID} substitution happens here.
        handlePresenter.startSelfCustomPage("", url);
    }

    /**
     * 查看物流
     */
    public static void goLogisticsDetailActivity(Context context, String orderId,String supplierNo) {
        // A Umeng analytics event named memberWatchLogisticsEvent is recorded on every call,
        // before the screen starts.
        MobclickAgent.onEvent(context, "memberWatchLogisticsEvent");
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        intent.putExtra("key_order_id", orderId);
        // The supplier number is written under the supplierId key.
        intent.putExtra("supplierId",supplierNo);
        context.startActivity(intent);
    }

    /**
     * 多物流单
     */
    public static void goMultiLogisticsDetailActivity(Context context, String[] logisticIds, String orderId,String supplierNo) {
        Intent multiOrderIntent = new Intent(context, MultiLogisticsDetailActivity.class);
        // The logistic ids travel as a String array extra, next to the order and supplier.
        multiOrderIntent.putExtra("key_logistic_ids", logisticIds);
        multiOrderIntent.putExtra("key_order_id", orderId);
        multiOrderIntent.putExtra("supplierId", supplierNo);
        context.startActivity(multiOrderIntent);
    }

    /**
     * 线下订单详情
     */
    public static void goOrderOffLineDetailActivity(Context context, OrderOffLineBean orderBean) {
        Intent intent = new Intent(context, OrderOffLineDetailActivity.class);
        // The offline order bean goes under "store_order".
        intent.putExtra("store_order", orderBean);
        context.startActivity(intent);
    }

    /**
     * 扫码点餐
     *
     * @param context
     */
    public static void goScanEatActivity(Context context) {
        // All four extras are empty strings rather than null.
        goScanEatActivity(context, "", "", "", "");
    }

    /**
     * 扫码点餐
     *
     * @param context
     */
    public static void goScanEatActivity(Context context, String storeId, String storeName, String storeNo, String isOpenTableManager) {
        Intent intent = new Intent(context, ScanEatActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("storeNo", storeNo);
        // The table flag is written under "isOpenTableManage", a key that differs from the
        // parameter name.
        intent.putExtra("isOpenTableManage", isOpenTableManager);
        context.startActivity(intent);
    }

    /**
     * 餐饮主页
     *
     * @param context
     */
    public static void goCateringEntranceActivity(Context context) {
        // Plain start with no extras.
        context.startActivity(new Intent(context, CateringEntranceActivity.class));
    }

    /**
     * 跳转小区
     *
     * @param context
     */
    public static void goParishArea(Context context, String areaId, String provinceCode, String communityId, String communityName, String cityCode, String districtCode, String provinceName, String cityName, String districtName, String applyState, boolean isOpenCardPayment) {
        // Forwards all eleven values to the presenter in the same order.
        new WebPageHandlePresenter(context).goParishArea(areaId,provinceCode,communityId,communityName,cityCode,districtCode, provinceName, cityName, districtName,applyState, isOpenCardPayment);
    }

    /**
     * 跳转会员专区
     *
     * @param context
     */
    public static void goMemberArea(Context context) {
        // Falls back to an empty store id when Constants.cust is null, so no NullPointerException
        // arises before login.
        new WebPageHandlePresenter(context).goMemberArea(Constants.cust != null ? Constants.cust.getStoreId() : "");
    }

    /**
     * 跳转会员专区
     *
     * @param context
     * @param storeId 店家id
     * @param source
     */
    public static void goMemberArea(Context context, String storeId, String source) {
        // Passes the caller's store id and source unchanged.
        new WebPageHandlePresenter(context).goMemberArea(storeId, source);
    }

    /**
     * 跳转邀请会员页
     *
     * @param context
     */
    public static void goInviteMember(Context context, String storeId) {
        // The store id is the only argument.
        new WebPageHandlePresenter(context).goInviteMember(storeId);
    }

    /**
     * 跳转会员特权页
     *
     * @param context
     * @param storeId 店家id
     */
    public static void goMemberPrivilege(Context context, String storeId) {
        // The store id is the only argument.
        new WebPageHandlePresenter(context).goMemberPrivilege(storeId);
    }

    /**
     * 开通并支付会员成功页面
     *
     * @param context
     * @param orderNo 订单id
     */
    public static void goPayVipSuccess(Context context, String orderNo) {
        Intent intent = new Intent(context, PayVipSuccessActivity.class);
        intent.putExtra("orderNo", orderNo);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing PayVipSuccessActivity in the task to
        // the front instead of creating another, and the new orderNo then arrives through
        // onNewIntent rather than onCreate.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * 次卡-我的卡片
     *
     * @param context
     */
    public static void goMyServiceCard(Context context) {
        // Plain start with no extras.
        context.startActivity(new Intent(context, MyServiceCardActivity.class));
    }

    /**
     * 次卡-卡区域
     *
     * @param context
     */
    public static void goCardArea(Context context) {
        // Plain start with no extras, used by advertisement type 38.
        context.startActivity(new Intent(context, ServiceCardAreaActivity.class));
    }

    /**
     * 次卡-卡片详情
     *
     * @param context
     */
    public static void goCardDetail(Context context, String cardId) {
        Intent intent = new Intent(context, CardDetailActivity.class);
        // cardId is lower-camel here, unlike the upper-case CARD_ID used by the card content list
        // and apply-store screens.
        intent.putExtra("cardId", cardId);
        context.startActivity(intent);
    }

    /**
     * 次卡-我的卡片详情
     *
     * @param context
     */
    public static void goMyCardDetail(Context context, String cardNo) {
        Intent intent = new Intent(context, MyOnceCardDetailActivity.class);
        // The card number uses the upper-case key CARD_NO.
        intent.putExtra("CARD_NO", cardNo);
        context.startActivity(intent);
    }

    /**
     * 次卡-我的卡片 - 申请到店
     */
    public static void goCardApplyStore(Context context, String cardId, String serviceId, String serviceName) {
        Intent intent = new Intent(context, CardApplyStoreActivity.class);
        // Keys are upper case: CARD_ID, SERVICE_ID and SERVICE_NAME.
        intent.putExtra("CARD_ID", cardId);
        intent.putExtra("SERVICE_ID", serviceId);
        intent.putExtra("SERVICE_NAME", serviceName);
        context.startActivity(intent);
    }

    /**
     * 使用说明
     *
     * @param context
     * @param storeId
     */
    public static void goUsageInfo(Context context, String storeId) {
        // The store id is passed to the presenter's usage page.
        new WebPageHandlePresenter(context).goUsageInfo(storeId);
    }

    /**
     * 业务砍价页面(包含我要砍价以及砍价专区)
     */
    public static void goBusinessBargainList(Context context, String advertisementType) {
        // The excluded bargain id defaults to empty here; the three-argument overload passes the
        // caller's value.
        Intent intent = new Intent(context, BusinessBargainListActivity.class);
        intent.putExtra("advertisementType", advertisementType);
        intent.putExtra("excludeBargainId", "");
        context.startActivity(intent);
    }

    /**
     * 业务砍价页面(包含我要砍价以及砍价专区)
     */
    public static void goBusinessBargainList(Context context, String advertisementType, String excludeBargainId) {
        Intent intent = new Intent(context, BusinessBargainListActivity.class);
        intent.putExtra("advertisementType", advertisementType);
        intent.putExtra("excludeBargainId", excludeBargainId);
        context.startActivity(intent);
    }

    /**
     * 客户砍价详情页
     */
    public static void goCustomerBargainDetail(Context context, String bargainDetailId) {
        Intent intent = new Intent(context, BargainDetailActivity.class);
        // The detail id is the only extra.
        intent.putExtra("bargainDetailId", bargainDetailId);
        context.startActivity(intent);
    }

    /**
     * 次卡-内容列表
     */
    public static void goCardContentListActivity(Context context, String cardId) {
        Intent intent = new Intent(context, CardContentListActivity.class);
        // Uses the upper-case CARD_ID key, the same as goCardApplyStore.
        intent.putExtra("CARD_ID", cardId);
        context.startActivity(intent);
    }

    /**
     * 砍价商品详情
     *
     * @param context
     * @param itemId
     * @param bargainId
     * @param stockType
     * @param regionCode
     */
    public static void goBargainProDeatilActivity(Context context, String itemId, String bargainId, String stockType, String regionCode) {
        Intent intent = new Intent(context, BarginProDetailActivity.class);
        // The keys are "itemId", "barginId", "StockType" and "RegionCode" with exactly that
        // spelling and case, so the receiver must read the same strings.
        intent.putExtra("itemId", itemId);
        intent.putExtra("barginId", bargainId);
        intent.putExtra("StockType", stockType);
        intent.putExtra("RegionCode", regionCode);
        context.startActivity(intent);
    }

    /**
     * 砍价规则
     */
    public static void goBargainRule(Context context,String params) {
        WebPageHandlePresenter handlePresenter = new WebPageHandlePresenter(context);
        // params is passed through unchanged.
        handlePresenter.goBargainRule(params);
    }

    //我的砍价列表
    public static void go2MyBarginListActivity(Context context) {
        // Plain start with no extras.
        context.startActivity(new Intent(context, MyBargainListActivity.class));
    }

    //拼团活动列表
    public static void goGroupOnActivity(Context context, String tab) {
        // tab is sent as advertisementType; startADDetail passes GroupOnActivity's normal and
        // new-person constants.
        Intent intent = new Intent(context, GroupOnActivity.class);
        intent.putExtra("advertisementType", tab);
        context.startActivity(intent);
    }
    /**
     *  N元任选活动
     */
    public static void goNYuanActivity(Context context, String promotionId) {
        Intent intent = new Intent(context, NYuanOptionalActivity.class);
        // The promotion id is sent as text; startADDetail converts its int link id with
        // String.valueOf.
        intent.putExtra("promotionId", promotionId);
        context.startActivity(intent);
    }

    /**
     * 快捷注册设置密码页
     *
     * @param response
     * @param context
     * @param phone
     * @param verifyCode
     */
    public static void goSettingPassword(Context context, JSONObject response, String phone, String phoneAreaCode, String verifyCode) {
        Intent settingPsdIntent = new Intent(context, DynamicSettingPasswordActivity.class);
        // response is serialized with toString, so it must be non-null. The key is
        // "cuastomerResponse" as written.
        settingPsdIntent.putExtra("cuastomerResponse", response.toString());
        settingPsdIntent.putExtra("phone", phone);
        settingPsdIntent.putExtra("phoneAreaCode", phoneAreaCode);
        settingPsdIntent.putExtra("verifyCode", verifyCode);
        context.startActivity(settingPsdIntent);
    }

    /**
     * 验证导购码页面
     *
     * @param context
     * @param verifyCode
     */
    public static void startGuiderCodeActivity(Context context, String verifyCode) {
        Intent intent = new Intent(context, GuiderCodeActivity.class);
        // The verify code is the only extra.
        intent.putExtra("verifyCode", verifyCode);
        context.startActivity(intent);
    }

    /**
     * 首页
     *
     * @param context
     */
    public static void startMainActivity(Context context) {
        // Plain start with no flags, unlike goGroupEarnActivity, which adds FLAG_ACTIVITY_NEW_TASK
        // and posts a BackHomeEvent.
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * 支付失败页面
     *
     * @param context
     */
    public static void startPayFailActivity(Context context, int type, String orderId, String moneyId, String payment) {
        Intent intent = new Intent();
        // Order id, money id, payment and type are written as given, and null Strings are stored
        // as null extras.
        intent.putExtra("order_id", orderId);
        intent.putExtra("money_id", moneyId);
        intent.putExtra("payment", payment);
        intent.putExtra("type", type);
        intent.setClass(context, PayFailActivity.class);
        context.startActivity(intent);
    }

    /**
     * 邀请开店页面
     *
     * @param context
     */
    public static void goInviteShopOwner(Context context, String inviteUrl,String tag) {
        // The overloads below default the URL and tag to empty strings, so the no-argument form
        // calls the presenter with "" and "".
        new WebPageHandlePresenter(context).goInviteShopOwner(inviteUrl, tag);
    }

    /**
     * 邀请开店页面
     *
     * @param context
     */
    public static void goInviteShopOwner(Context context, String inviteUrl) {
        goInviteShopOwner(context, inviteUrl, "");
    }

    /**
     * 邀请开店页面
     *
     * @param context
     */
    public static void goInviteShopOwner(Context context) {
        goInviteShopOwner(context, "");
    }

    /**
     * 邀请成为导购
     *
     * @param context
     */
    public static void goInviteGuider(Context context) {
        // No arguments beyond the context.
        new WebPageHandlePresenter(context).goInviteGuider();
    }

    /**
     * 填写邀请码页面
     *
     * @param context
     * @param html5Params
     */
    public static void goWriteInviteCodeActivity(Context context, String html5Params) {
        Intent writeInviteCodeIntent = new Intent(context, WriteInviteCodeActivity.class);
        // The H5 parameters are passed through as one String.
        writeInviteCodeIntent.putExtra("html5Params", html5Params);
        context.startActivity(writeInviteCodeIntent);
    }

    /**
     * 店主主页
     *
     * @param context
     */
    public static void goShopKeeperActivity(Context context) {
        // Plain start with no extras.
        context.startActivity(new Intent(context, ShopKeeperHomeNewActivity.class));
    }

    /**
     * 下载导购App页面
     */
    public static void goDownloadDgAppActivity(Context context, int floatinglayerType) {
        Intent intent = new Intent(context, DownloadDgActivity.class);
        // The int is sent under the snake_case key floating_layer_type.
        intent.putExtra("floating_layer_type",floatinglayerType);
        context.startActivity(intent);
    }

    /**
     * 邀请成为导购
     */
    public static void goInviteGuiderActivity(Context context) {
        // Plain start with no extras.
        context.startActivity(new Intent(context, InviteGuiderActivity.class));
    }

    /**
     * 邀请成为导购规则
     */
    public static void go2GuiderInviteIntro(Context context) {
        // No arguments beyond the context.
        new WebPageHandlePresenter(context).go2GuiderInviteIntro();
    }

    /**
     * 福利商品详情
     *
     * @param context
     * @param itemId
     */
    public static void goGiftProDetailActivity(Context context, String itemId) {
        goGiftProDetailActivity(context, itemId, "");
    }

    /**
     * 福利商品详情
     *
     * @param context
     * @param itemId
     */
    public static void goGiftProDetailActivity(Context context, String itemId, String guiderId) {
        Intent intent = new Intent(context, GiftProDetailActivity.class);
        // Reuses the product-detail keys EXTRA_ITEM_ID and EXTRA_GUIDER_ID. The two-argument form
        // sends an empty guider id, and a non-Activity context gets FLAG_ACTIVITY_NEW_TASK.
        intent.putExtra(EXTRA_ITEM_ID, itemId);
        intent.putExtra(EXTRA_GUIDER_ID, guiderId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 全国地址页面
     */
    public static void goCityChooseAct(Context context, String cityName) {
        Intent cityChooseIntent = new Intent(context, CityListActivity.class);
        // The caller's city name goes under "curCityName".
        cityChooseIntent.putExtra("curCityName", cityName);
        context.startActivity(cityChooseIntent);
    }

    public static void goIMGoodsSelectActivity(Context context) {
        Intent intent = new Intent(context, IMGoodsSelectActivity.class);
        // Always starts in a new task, whatever the context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goIMGoodsSearchActivity(Context context, int type) {
        Intent intent = new Intent(context, IMGoodsSearchActivity.class);
        // The int type is sent under "dataType".
        intent.putExtra("dataType", type);
        context.startActivity(intent);
    }

    /**
     * 服务到店申请
     */
    public static void goServiceApplyStore(Context context, String serviceId) {
        Intent intent = new Intent(context, ServiceApplyStoreActivity.class);
        // Uses the same upper-case SERVICE_ID key as goCardApplyStore.
        intent.putExtra("SERVICE_ID", serviceId);
        context.startActivity(intent);
    }

    /**
     * 去直播间
     */
    public static void goLiveShowRealTimeActivity(Context context,String liveId) {
        // Finishes any LiveShowRealTimeActivity already in the stack before starting a new one, so
        // opening a second live room replaces the first instead of stacking two instances with
        // different liveIds.
        if (ActivityUtils.isActivityExistsInStack(LiveShowRealTimeActivity.class)) {
            ActivityUtils.finishActivity(LiveShowRealTimeActivity.class);
        }
        Intent intent = new Intent(context, LiveShowRealTimeActivity.class);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }
    /**
     * 跳转直播间回放页面
     */
    public static void goVODPlayActivity(Context context,String liveId) {
        // Unlike the live room, no existing playback screen is finished first.
        Intent intent = new Intent(context, VODPlayActivity.class);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }


     /**
     * 私信界面
     */
    public static void goGuideTalkingActivity(Context context, String guiderId, String storeId, String guiderNick, String guiderAlias, String businessName, boolean isNewTask) {
        Intent intent = new Intent(context, NewGuiderTalkingActivity.class);
        intent.putExtra("guide_id", guiderId);
        intent.putExtra("store_id", storeId);
        intent.putExtra("guide_nick", guiderNick);
        intent.putExtra("guide_alias", guiderAlias);
        intent.putExtra("business_name", businessName);
        // setFlags overwrites the intent's whole flag set, which holds nothing else here, so
        // NEW_TASK ends up as the only flag.
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 第三方自定义功能页
     * @param context
     */
    public static void startThirdPartFunPage(Context context,String function){
        // The function name is passed to the presenter unchanged.
        new WebPageHandlePresenter(context).createThirdPartFunPage(function);

    }

    /**
     * 跳转新页面积分兑换商品详情
     * */
    public static void startIntegralAmountDetailActivity(Context context, String itemId, String pointExchangeId)
    {
        Intent intent = new Intent(context, IntegralAmountExchangeDetailActivity.class);
        // The keys are the literal strings "EXTRA_ITEM_ID" and "EXTRA_POINT_EXCHANGE_ID", not the
        // EXTRA_ITEM_ID constant, whose value is "itemId", so the receiver must read these literal
        // names.
        intent.putExtra("EXTRA_ITEM_ID",itemId);
        intent.putExtra("EXTRA_POINT_EXCHANGE_ID",pointExchangeId);
        context.startActivity(intent);
    }


    /**
     * 通联-支付宝支付
     * @param params
     */
    public static void startTonglianAliPayWebPage(Context context,String params){
        // params is passed through unchanged.
        new WebPageHandlePresenter(context).createTonglianAliPayPage(params);
    }

    /**
     * 客户协议
     * @param name 协议名称
     */
    public static void startCustomerProtocol(Activity activity,String name){
        WebPageHandlePresenter webPageHandlePresenter=new WebPageHandlePresenter(activity);
        // The protocol name is the only argument.
        webPageHandlePresenter.startCustomerProtocol(name);
    }

    /**
     * 结算页面第三方传过来的协议
     * @param activity
     * @param serviceProvisionTitle
     */
    public static void startSettledThirdPager(Activity activity,String serviceProvisionTitle){
        WebPageHandlePresenter webPageHandlePresenter=new WebPageHandlePresenter(activity);
        // The activity is passed both to the presenter's constructor and to startSettledThirdPager
        // itself.
        webPageHandlePresenter.startSettledThirdPager(activity,serviceProvisionTitle);
    }
}
