/*
 * Classifies each URL a hybrid web screen is about to load and decides whether the app's own
 * screens take over from the web page. setWebPageParams first saves the outgoing page into
 * oldWebPageBean. It then tests the new URL against substring markers in a fixed first-match order
 * and writes a numeric page type, a filter URL and share and scan flags into the caller's
 * WebPageBean. filterWebPageToNative and filterBargainProDeatilWebPage read that type and filter
 * URL, pull query parameters out of the filter URL and launch native activities through UIHelper.
 * onFinish, cancelPay and loadOldView use the same stored type to reload the saved page, raise
 * OnGoBackListener prompts, open order or payment-result screens, or finish the activity, so
 * setWebPageParams runs for a URL before these are consulted.
 */
package app.zalletix.presenter.H5;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;

import app.zalletix.api.RequestApi;
import app.zalletix.center.BroadCastManager;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.RefreshProductInfoEvent;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.sdk.pay.OrderPayHelper;
import app.zalletix.view.H5.WebTitleBar;
import app.zalletix.view.customer.ModifyPayPwdActivity;
import app.zalletix.view.customer.MyWalletActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.liveShow.LiveShowPresenter;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;

import org.apache.http.util.EncodingUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Describe:h5多级页面处理类
 */
public class WebPageFilterPresenter {
    /**
     * Each marker below is tested with String.contains against the whole URL, so it can match in
     * the host, the path or the query. Most branches also require isLdyH5Url, so the same text on
     * another host falls through to the generic types.
     */
    public static final String HOME_SHOP = "home";
    public static final String ARTICLE_DETAIL = "articleDetail";
    public static final String DYNAMIC_DETAIL = "dynamicDetail";
    public static final String NOTICE_DETAIL = "announcementDetail";
    public static final String PRODUCT_DETAIL = "businessItemDetail";
    public static final String TEMPLATE_HOME = "templateId";
    public static final String LIVE_SHOW = "liveRoom";
    private static final String ITEM_STORE_LIST = "tmallStoreList";
    public static final String SHOP_CART = "shopCart";
    private static final String MAP_DETAIL = "goToMap";
    public static final String DISCOUNT_PAGE = "easyPromotionItemPackage";
    public static final String LIVE_ID = "liveId";
    /**
     * Checked without the host test, and only while the configured business id parses to the
     * single value compared in setWebPageParams; for other businesses such URLs reach later
     * branches.
     */
    public static final String ALI_PAY = "mclient.alipay.com";
    //网银
    public static final String ORDER_NET_BANK_PAY = "/bank";
    //支付中心选择支付方式
    public static final String ORDER_PAY = "pay/payOrder?";
    //订单状态校验，标志，不处理
    public static final String ORDER_CHECK = "pay/orderCheck?";
    //购物车结算去校验，标志，不处理
    public static final String SHOP_CART_ORDER_CHECK = "pay/tradeCheck?";
    //微信订单
    public static final String ORDER_WX_PAY = "/genOrder?";
    //交易详情
    public static final String ORDER_TRADE_DETAIL = "tradeDetail";
    //拉卡拉 显示
    public static final String ORDER_LAKALA_PAY = "/lakala";
    //退款
    public static final String ORDER_REQUEST_REFUND = "requestRefend?";
    //支付成功
    public static final String ORDER_PAY_SUCCESS = "/paySuccess?";
    //支付失败
    public static final String ORDER_PAY_FAILED = "/payFailed?";
    //银联在线支付
    public static final String ORDER_UNION_BANK_PAY = "pay/unionForCustoms/pay";
    //银联返回
    public static final String UNION_PAY_RESULT = "pay/UpopCstmsNewBack";
    //商品转发页面
    public static final String BBP_ITEM_AREA = "bbpItemArea";
    //拉卡拉 支付成功校验
    public static final String LAKALA_PAY_SUCCESS = "ppayGate/tipPage.do";
    //心愿商品
    public static final String FREE_TO_BUY = "feeToBuy";
    //积分支付方式调整
    public static final String ORDER_PAY_BY_INTEGRAL = "pay/orderStyle";
    //VR三维商品展示
    public static final String VR_SHELF = "vr/getH5VRShelf?shelfId=";
    //钱包支付忘记密码
    public static final String WALLET_PAY_FORGET_PASSWORD = "toPayPassword";
    //支付会员
    public static final String ORDER_PAY_MEMBER = "pay/payMember?";
    //我的钱包
    public static final String MY_WALLET = "personWallet";
    //我的积分
    public static final String MY_INTEGRAL = "myIntegral";
    //支付会员成功
    public static final String PAY_MEMBER_SUCCESS = "pay/payMemberSuccess";
    //邀请会员
    public static final String INVITE_MEMBER = "paidMember/inviteMember";
    //店员营销名片入口
    public static final String CARD_AREA = "fromType=6";
    //店员会员推荐入口
    public static final String MEMBER_AREA = "fromType=5";
    //名片详情
    public static final String CARD_DETAIL = "cardDetail?";
    /**
     * Both detail markers end in "?", so they match only where a query string directly follows the
     * name.
     */
    public static final String GROUP_DETAIL = "groupDetail?";
    /**
     * Shares page type 4 with ORDER_CHECK, SHOP_CART_ORDER_CHECK and EAT_ORDER_CHECK, so onFinish
     * treats all of them alike by asking the listener for the cancel-order prompt.
     */
    public static final String CARD_ORDER_CHECK = "cardPay/cardOrderCheck?";
    /**
     * Has no trailing "?", unlike its neighbours, so it matches anywhere the word appears.
     */
    public static final String EAT_ORDER_CHECK = "cateringOrderCheck";
    //优惠券列表
    public static final String COUPON_PAGE = "coupon/getCouponPage?";
    //拼团营销
    public static final String EASY_PROMOTION_GROUP = "easyPromotionGroup?";
    //砍价营销
    public static final String EASY_PROMOTION_BARGAIN = "easyPromotionBargain?";
    //砍价详情
    public static final String BARGAIN_ITEM_DETAIL = "bargainItemDetail?";
    //砍价活动列表详情
    public static final String BARGAIN_DETAIL = "bargainDetail?";
    //N元购
    public static final String EASY_PROMOTION_NOPTIONAL = "easyPromotionNOptionalDetail?";
    //盟员管理
    public static final String EASY_AGENT_PROMOTION = "easyAgentPromotion?";
    //满减
    public static final String EASY_PROMOTION_FULL_CUT = "easyPromotionFullCut?";
    //购物节
    public static final String SHOPPING_GUIDE_RECRUIT = "shoppingGuideRecruit?";
    //搜索店铺
    public static final String SHOPPING_EXCLUSIVE_GUIDE = "shoppingExclusiveGuide?";
    //餐桌
    public static final String CATERING_CUSTOM = "cateringCustom?";
    //充值
    public static final String RECHARGE_ONLINE = "/pay/rechargeOnline";
    //同城二维码扫描
    public static final String CITY_PARTNER_VIDEO = "cityPartnerCli/crawlVideoPage";
    //赚取盟币
    public static final String GROUP_EARN_PRODUCT = "easyPromotionNotWhith";
    /**
     * Host activity: the context for every launch, the target of finish() and setResult(), and the
     * owner of the window whose flags setOrientation changes.
     */
    private Activity activity;
    /**
     * May stay null; onFinish then does nothing for the types shouldGoBack rejects, and finishes
     * with result code 5 for the rest apart from types 9 and 6.
     */
    private OnGoBackListener onGoBackListener;
    /**
     * Snapshot of the page shown before the latest setWebPageParams call, replayed by loadOldView;
     * it is an empty bean until the first snapshot is taken.
     */
    private WebPageBean oldWebPageBean = new WebPageBean();
    /**
     * Set true only by the type 36 branch in setWebPageParams and cleared at the start of every
     * call; while true, loadOldView does nothing.
     */
    private boolean isFinishH5 = false;
    /**
     * Stored as given and forwarded only to the payment-success screen in startNativePayResult.
     */
    private String sponId;
    /**
     * One instance serves every startNativePayResult call, so a second result launch that
     * isFastClick reports is dropped even when it comes from another path such as onFinish or
     * cancelPay.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    public WebPageFilterPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setSponId(String id){
        sponId = id;
    }

    public void setFinishH5(boolean finishH5) {
        isFinishH5 = finishH5;
    }

    //设置返回事件
    public void setOnGoBackListener(OnGoBackListener onGoBackListener) {
        this.onGoBackListener = onGoBackListener;
    }


    //设置WEbPage参数
    public void setWebPageParams(WebPageBean webPageBean, String newPageUrl) {
        // Mutates the caller's bean in place. A stale filter URL is cleared only when both it and
        // the new URL are non-empty and differ. An identical URL keeps its filter, which lets the
        // final else branch skip retyping when the same filtered page loads again.
        if (!StringUtils.isEmpty(webPageBean.getFilterPageUrl()) && !StringUtils.isEmpty(newPageUrl)) {
            if (!webPageBean.getFilterPageUrl().equals(newPageUrl)) {
                webPageBean.setFilterPageUrl(null);
            }
        }
        //保存之前的webPage参数
        if (!webPageBean.getWebPageUrl().contains("bargainItemStoreDetail?") && !webPageBean.getWebPageUrl().contains(BARGAIN_ITEM_DETAIL)) {
            // No snapshot is taken when the outgoing URL is a bargain item page, so loadOldView
            // returns to the last page outside those. The clone is taken before setWebPageUrl
            // below, so it reflects the outgoing page.
            oldWebPageBean = webPageBean.clone();
        }
        //置闭h5
        setFinishH5(false);


        // Set before the branch chain. This matters for isVrShelfPageFirstLoading, which reads the
        // URL from the bean and therefore sees newPageUrl rather than the previous page.
        webPageBean.setWebPageUrl(newPageUrl);

        //按主机与路径匹配，不区分协议头
        boolean isLdyUrl = isLdyH5Url(newPageUrl);


        //构建过滤页面
        webPageBean.setSharePage(false);
        // Share and scan flags are reset for every URL and only the branches that set them true
        // turn them back on. The page type and filter URL carry over whenever a branch leaves them
        // alone.
        webPageBean.setScanPage(false);
        //首页钱包URL跳转原生
        if (newPageUrl.contains(MY_WALLET) && isLdyUrl) {
            // The branches are first-match. A URL on the configured host containing both
            // "personWallet" and "home" becomes type 35, because this test comes before the
            // HOME_SHOP test.
            webPageBean.setFilterPageUrl(newPageUrl);
            // Type 35 is handed to startMyWallet by filterWebPageToNative.
            webPageBean.setWebPageType(35);
        }
        //文章详情
        else if (newPageUrl.contains(ARTICLE_DETAIL) && isLdyUrl) {
            webPageBean.setWebPageType(1);
            // Article, home, dynamic, invite, shopping-festival, wish and forwarding pages are the
            // ones marked shareable here, along with unmatched pages on other hosts.
            webPageBean.setSharePage(true);
        }
        //公告详情页面
        else if (newPageUrl.contains(NOTICE_DETAIL) && isLdyUrl) {
            webPageBean.setWebPageType(2);
        }
        //首页
        else if (newPageUrl.contains(HOME_SHOP) && isLdyUrl) {
            // Query markers are tested in order: templateId beats fromType=5, which beats
            // fromType=6, and every home variant is shareable. Example: a home URL with
            // templateId=7&fromType=6 becomes type 33, not 41.
            if (newPageUrl.contains(TEMPLATE_HOME)) {
                webPageBean.setFilterPageUrl(newPageUrl);
                webPageBean.setWebPageType(33);
            } else if (newPageUrl.contains(MEMBER_AREA) && isLdyUrl) {
                // Type 38 turns off the loading flag and has no case in filterWebPageToNative, so
                // the page stays in the web view.
                webPageBean.setShowLoading(false);
                webPageBean.setWebPageType(38);
            } else if (newPageUrl.contains(CARD_AREA) && isLdyUrl) {
                webPageBean.setFilterPageUrl(newPageUrl);
                webPageBean.setWebPageType(41);
            } else {
                webPageBean.setWebPageType(3);
            }
            webPageBean.setSharePage(true);
        }
        //动态详情
        else if (newPageUrl.contains(DYNAMIC_DETAIL) && isLdyUrl) {
            webPageBean.setWebPageType(5);
            webPageBean.setSharePage(true);
        } else if (newPageUrl.contains(ORDER_CHECK) && isLdyUrl) {
            // Order-check pages become type 4. shouldGoBack returns false for this type, and
            // onFinish shows the cancel-order prompt for it.
            webPageBean.setWebPageType(4);
        } else if (newPageUrl.contains(SHOP_CART_ORDER_CHECK) && isLdyUrl) {
            webPageBean.setWebPageType(4);
        }

        //微信订单付款中心
        else if ((newPageUrl.contains(ORDER_WX_PAY) || newPageUrl.contains(ORDER_PAY)) && isLdyUrl) {
            // Type 6 stays in the web view: filterWebPageToNative only posts a
            // RefreshProductInfoEvent for it. On leaving, onFinish opens the order list with 2 and
            // finishes.
            webPageBean.setWebPageType(6);
            webPageBean.setFilterPageUrl(newPageUrl);
        }
        //订单详情
        else if (newPageUrl.contains(ORDER_TRADE_DETAIL) && isLdyUrl) {
            webPageBean.setWebPageType(7);
        }
        //余额支付充值
        else if (newPageUrl.contains(ORDER_PAY_MEMBER) && isLdyUrl) {
            // Type 53 keeps a filter URL but has no native case, so filterWebPageToNative returns
            // false for it.
            webPageBean.setWebPageType(53);
            webPageBean.setFilterPageUrl(newPageUrl);
        }
        //订单退款申请
        else if (newPageUrl.contains(ORDER_REQUEST_REFUND) && isLdyUrl) {
            webPageBean.setWebPageType(8);
        }
        //订单金额，支付成功页面
        else if (newPageUrl.contains(ORDER_PAY_SUCCESS) && isLdyUrl) {
            // After the clearing at the top, the stored filter is either empty or already equal to
            // newPageUrl, so this guard ends with the new URL in both cases.
            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                webPageBean.setFilterPageUrl(newPageUrl);
            }

            // filterWebPageToNative turns types 9 and 10 into the native pay result;
            // startNativePayResult counts 9 as success and 10 as failure.
            webPageBean.setWebPageType(9);
        }
        //订单金额，支付失败页面
        else if (newPageUrl.contains(ORDER_PAY_FAILED) && isLdyUrl) {
            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                webPageBean.setFilterPageUrl(newPageUrl);
            }

            webPageBean.setWebPageType(10);
        }
        //进入地图原生导航页面(非导航)
        else if (newPageUrl.contains(MAP_DETAIL) && isLdyUrl) {
            // Types 11 and 12 store no filter URL and have no case in filterWebPageToNative, so
            // these pages stay in the web view.
            webPageBean.setWebPageType(11);
        }
        //进入单品门店列表原生页面
        else if (newPageUrl.contains(ITEM_STORE_LIST) && isLdyUrl) {
            webPageBean.setWebPageType(12);
        }
        //进入购物车原生页面
        else if (newPageUrl.contains(SHOP_CART) && isLdyUrl) {
            // The "shopCart" test comes after the home and order tests, so a cart URL that also
            // contains "home" is typed as a home page.
            webPageBean.setWebPageType(15);
            webPageBean.setFilterPageUrl(newPageUrl);
        }
        //打开支付界面，里面有拉卡拉支付方式
        else if (newPageUrl.contains(ORDER_LAKALA_PAY) && isLdyUrl) {
            // shouldGoBack returns false for types 16, 17 and 18. cancelPay sends all three to
            // startNativePayResult, which treats them as failed payments. onFinish shows the
            // cancel-pay prompt for 16 and queries the order status for 17 and 18.
            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                webPageBean.setFilterPageUrl(newPageUrl);
            }

            webPageBean.setWebPageType(16);
        }
        //在线银行支付
        else if (newPageUrl.contains(ORDER_NET_BANK_PAY) && isLdyUrl) {
            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                webPageBean.setFilterPageUrl(newPageUrl);
            }

            webPageBean.setWebPageType(17);
        }
        //直接打开银联支付界面
        else if (newPageUrl.contains(ORDER_UNION_BANK_PAY) && isLdyUrl) {
            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                webPageBean.setFilterPageUrl(newPageUrl);
            }

            webPageBean.setWebPageType(18);
        }
        //进入商品详情
        else if (newPageUrl.contains(PRODUCT_DETAIL) && isLdyUrl) {
            // Type 19 is handed to startProductDetail, which chooses between the gift and the
            // normal goods screen from the isRecruit parameter.
            webPageBean.setFilterPageUrl(newPageUrl);
            webPageBean.setWebPageType(19);
        }

        //支付方式调整
        else if (newPageUrl.contains(ORDER_PAY_BY_INTEGRAL) && isLdyUrl) {
            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                webPageBean.setFilterPageUrl(newPageUrl);
            }
            webPageBean.setWebPageType(20);
        }
        //VR三位展示页面
        else if (isVrShelfPageFirstLoading(webPageBean)) {
            //入口都是三维页面
            webPageBean.setWebPageUrl(newPageUrl + H5UrlCommonParams.getCommonParam());
        }
        //钱包支付忘记密码
        else if (newPageUrl.contains(WALLET_PAY_FORGET_PASSWORD) && isLdyUrl) {
            webPageBean.setFilterPageUrl(newPageUrl);
            // Type 27 opens the pay-password screen through startWalletForgetPwd, and isRefreshWeb
            // reports true for it.
            webPageBean.setWebPageType(27);
        }
        //拉卡拉支付成功
        else if (newPageUrl.contains(LAKALA_PAY_SUCCESS)) {
            // Like CITY_PARTNER_VIDEO and ALI_PAY, this test skips isLdyUrl, so it matches on any
            // host. Type 28 counts as success in startNativePayResult.
            webPageBean.setWebPageType(28);
        }
        //首页海淘专区
        else if (newPageUrl.contains(DISCOUNT_PAGE) && isLdyUrl) {
            // Type 30 is handed to startNativeDiscountPage, which reads the promotionId parameter.
            webPageBean.setFilterPageUrl(newPageUrl);
            webPageBean.setWebPageType(30);
        }
        //直播间界面
        else if (newPageUrl.contains(LIVE_SHOW) && isLdyUrl) {

            // "liveRoom" and "liveId" both map to type 31; in either case startLiveShowPage reads
            // the liveId query parameter.
            webPageBean.setFilterPageUrl(newPageUrl);
            webPageBean.setWebPageType(31);

        }
        //直播间界面
        else if (newPageUrl.contains(LIVE_ID) && isLdyUrl) {

            webPageBean.setFilterPageUrl(newPageUrl);
            webPageBean.setWebPageType(31);

        }
        //我的积分
        else if (newPageUrl.contains(MY_INTEGRAL) && isLdyUrl) {

            // Type 34 opens IntegralParadiseActivity without using the URL.
            webPageBean.setFilterPageUrl(newPageUrl);
            webPageBean.setWebPageType(34);

        }
        // 指定商家内检测支付宝支付页面
        else if (BaseParser.parseInt(Constants.getBusinessId()) == 15845 && newPageUrl.contains(ALI_PAY)) {
            // The share flag is already false from the reset above; type 32 has no case in
            // filterWebPageToNative.
            webPageBean.setWebPageType(32);
            webPageBean.setSharePage(false);
        }
        //付款成功去会员中心
        else if (newPageUrl.contains(PAY_MEMBER_SUCCESS) && isLdyUrl) {

            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                webPageBean.setFilterPageUrl(newPageUrl);
            }
            // Type 36 is handed to startPayVipSuccess, which finishes the activity and opens the
            // member success screen with the tradeNo parameter.
            webPageBean.setWebPageType(36);
            // Raising isFinishH5 makes a later loadOldView call return without reloading anything.
            setFinishH5(true);
        }
        //店员会员推荐
        else if (newPageUrl.contains(INVITE_MEMBER) && isLdyUrl) {

            webPageBean.setWebPageType(37);
            webPageBean.setSharePage(true);
        }
        //店员营销名片-支付订单
        else if (newPageUrl.contains(CARD_ORDER_CHECK) && isLdyUrl) {

            webPageBean.setWebPageType(4);
        }
        //店员营销名片-名片详情
        else if (newPageUrl.contains(CARD_DETAIL) && isLdyUrl) {

            // Type 39 is handed to startCardDetail; only cardId reaches the launched screen.
            webPageBean.setFilterPageUrl(newPageUrl);
            webPageBean.setWebPageType(39);
        }
        //拼团营销
        else if (newPageUrl.contains(EASY_PROMOTION_GROUP) && isLdyUrl) {

            // Type 40 is handed to startGroupOn, where groupType picks the channel.
            webPageBean.setFilterPageUrl(newPageUrl);
            //业务类型
            webPageBean.setWebPageType(40);
        }
        //砍价营销
        else if (newPageUrl.contains(EASY_PROMOTION_BARGAIN) && isLdyUrl) {

            webPageBean.setFilterPageUrl(newPageUrl);
            //业务类型
            webPageBean.setWebPageType(42);
        }
        //砍价详情
        else if (newPageUrl.contains(BARGAIN_ITEM_DETAIL) && isLdyUrl) {

            // Type 43 is not launched by filterWebPageToNative. Only filterBargainProDeatilWebPage
            // opens it, and it also needs a product detail string from the caller.
            webPageBean.setFilterPageUrl(newPageUrl);
            //业务类型
            webPageBean.setWebPageType(43);
        }
        //砍价活动列表详情
        else if (newPageUrl.contains(BARGAIN_DETAIL) && isLdyUrl) {

            // Type 44 is handed to startCustomerBargainDetail, which reads myBargainId.
            webPageBean.setFilterPageUrl(newPageUrl);
            //业务类型
            webPageBean.setWebPageType(44);
        }
        //N元购
        else if (newPageUrl.contains(EASY_PROMOTION_NOPTIONAL) && isLdyUrl) {

            // Type 45 is handed to startNYuanActivity, which reads promotionNOptionalId.
            webPageBean.setFilterPageUrl(newPageUrl);
            //业务类型
            webPageBean.setWebPageType(45);
        }
        //餐桌
        else if (newPageUrl.contains(EAT_ORDER_CHECK) && isLdyUrl) {
            // Catering checks also become type 4 but, unlike the other order checks, keep a filter
            // URL. filterWebPageToNative has no case for 4, so the page still stays in the web
            // view.
            webPageBean.setFilterPageUrl(newPageUrl);
            //业务类型
            webPageBean.setWebPageType(4);
        }
        //餐桌盟员推荐
        else if (newPageUrl.contains(CATERING_CUSTOM) && isLdyUrl) {
            // The only branch that turns the scan flag on.
            webPageBean.setFilterPageUrl(newPageUrl);
            //业务类型
            webPageBean.setScanPage(true);
            // Type 46 keeps its filter URL but has no native case, so it stays in the web view.
            webPageBean.setWebPageType(46);
        }
        //盟员管理
        else if (newPageUrl.contains(EASY_AGENT_PROMOTION) && isLdyUrl) {
            // Type 47 is handed to startPromotionItemActivity, which reads easyPromotionId and
            // storeId.
            webPageBean.setFilterPageUrl(newPageUrl);
            //业务类型
            webPageBean.setWebPageType(47);
        }
        //满减
        else if (newPageUrl.contains(EASY_PROMOTION_FULL_CUT) && isLdyUrl) {
            webPageBean.setFilterPageUrl(newPageUrl);
            //业务类型
            webPageBean.setWebPageType(48);
        }
        //购物节
        else if (newPageUrl.contains(SHOPPING_GUIDE_RECRUIT) && isLdyUrl) {
            // Type 49 is shareable and keeps a filter URL, but has no native case in
            // filterWebPageToNative.
            webPageBean.setFilterPageUrl(newPageUrl);
            //分享
            webPageBean.setSharePage(true);
            //业务类型
            webPageBean.setWebPageType(49);
        }
        //领券
        else if (newPageUrl.contains(COUPON_PAGE) && isLdyUrl) {
            //业务类型
            webPageBean.setWebPageType(50);
        }
        //拼团详情
        else if (newPageUrl.contains(GROUP_DETAIL) && isLdyUrl) {
            // Type 51 is handed to startGroupDetail, which opens nothing when
            // groupBuyingSponDetailId is missing.
            webPageBean.setFilterPageUrl(newPageUrl);
            //业务类型
            webPageBean.setWebPageType(51);
        }
        //赚取盟币
        else if (newPageUrl.contains(GROUP_EARN_PRODUCT) && isLdyUrl) {
            // Type 55 opens the earn screen through startGroupEarn, which ignores the URL.
            webPageBean.setFilterPageUrl(newPageUrl);
            //业务类型
            webPageBean.setWebPageType(55);
        }
        //心愿商品
        else if (newPageUrl.contains(FREE_TO_BUY) && isLdyUrl) {
            // Reuses type 26, the value the generic branch gives unmatched pages on the configured
            // host, but here with a filter URL and the share flag.
            webPageBean.setFilterPageUrl(newPageUrl);
            webPageBean.setSharePage(true);
            //业务类型
            webPageBean.setWebPageType(26);
        }
        //商品转发页面
        else if (newPageUrl.contains(BBP_ITEM_AREA) && isLdyUrl) {
            // No page type is set here, so the bean keeps whatever type the previous URL left.
            webPageBean.setFilterPageUrl(newPageUrl);
            webPageBean.setSharePage(true);
        }
        //充值
        else if (newPageUrl.contains(RECHARGE_ONLINE) && isLdyUrl) {
            // Type 52 opens the recharge screen through startRechargeOnline, which ignores the
            // URL.
            webPageBean.setFilterPageUrl(newPageUrl);
            //业务类型
            webPageBean.setWebPageType(52);
        }
        //同城联盟二维码扫描页
        else if (newPageUrl.contains(CITY_PARTNER_VIDEO)) {
            // Matches on any host, like the Lakala success test.
            webPageBean.setFilterPageUrl(newPageUrl);
            //业务类型
            webPageBean.setWebPageType(54);
        }
        //非上面情况，所有定制页面进入
        else {
            //如果没有通过装载一级原生页面,提供给外界使用，所有原生页面加载这里设置进去
            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                // Runs only when no filter URL survived; when the same filtered URL loads again,
                // the previous type is kept. Example: an unmatched page on the configured host
                // becomes 26; one on another host becomes 14 and shareable.
                if (isLdyUrl) {
                    webPageBean.setWebPageType(26);
                } else {
                    webPageBean.setWebPageType(14);
                    // setOrientation shows type 14 fullscreen with sensor rotation.
                    webPageBean.setSharePage(true);

                }
            }
        }
    }

    /**
     * True only for a VR shelf URL on the configured host that lacks "app=1". setWebPageParams
     * then appends H5UrlCommonParams.getCommonParam() to the URL and leaves the type and filter
     * URL as they were.
     */
    public boolean isVrShelfPageFirstLoading(WebPageBean webPageBean) {
        String webPageUrl = webPageBean.getWebPageUrl();

        return webPageUrl.contains(VR_SHELF) && isLdyH5Url(webPageUrl) && !webPageUrl.contains("app=1");
    }

    /**
     * Decides whether a URL belongs to the configured H5 site by host, optional port and path
     * prefix, ignoring the scheme; an empty page URL or empty configuration gives false.
     */
    private static boolean isLdyH5Url(String pageUrl) {
        String ldyH5Url = Constants.getLdyH5Url();
        if (StringUtils.isEmpty(pageUrl) || StringUtils.isEmpty(ldyH5Url)) {
            return false;
        }
        Uri ldyUri = Uri.parse(ldyH5Url);
        if (ldyUri.getScheme() == null) {
            ldyUri = Uri.parse("http://" + ldyH5Url);
        }
        Uri pageUri = Uri.parse(pageUrl);
        if (pageUri.getScheme() == null) {
            pageUri = Uri.parse("http://" + pageUrl);
        }
        String ldyHost = ldyUri.getHost();
        String pageHost = pageUri.getHost();
        // Hosts are compared case-insensitively, and a URL whose host cannot be parsed never
        // matches.
        if (ldyHost == null || pageHost == null || !ldyHost.equalsIgnoreCase(pageHost)) {
            return false;
        }
        // getPort returns -1 when a URL names no port. A port is compared only when the configured
        // URL names one, and the page must then name the same port: configured 8080 against a page
        // URL without a port gives -1 ≠ 8080, so false.
        if (ldyUri.getPort() != -1 && ldyUri.getPort() != pageUri.getPort()) {
            return false;
        }
        String ldyPath = ldyUri.getPath() == null ? "" : ldyUri.getPath();
        // Trailing slashes are stripped, so "/shop/" and "/shop" configure the same prefix.
        while (ldyPath.endsWith("/")) {
            ldyPath = ldyPath.substring(0, ldyPath.length() - 1);
        }
        if (ldyPath.isEmpty()) {
            // An empty configured path accepts every path on the matching host.
            return true;
        }
        String pagePath = pageUri.getPath() == null ? "" : pageUri.getPath();
        // The prefix must end on a segment boundary: with prefix "/shop", the paths "/shop" and
        // "/shop/home" match while "/shopping" does not.
        return pagePath.equals(ldyPath) || pagePath.startsWith(ldyPath + "/");
    }

    /**
     * 设置状态栏，方向
     */
    public void setOrientation(WebPageBean webPageBean, WebTitleBar titlebar) {
        // Type 14, the generic value for unmatched pages off the configured host, gets fullscreen
        // and sensor-driven rotation; every other type gets FLAG_FORCE_NOT_FULLSCREEN and portrait
        // lock. Passing the flag as its own mask changes only that bit.
        if (webPageBean.getWebPageType() == 14) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 网页取消支付，加载视图加载前一个
     */
    public void loadOldView(WebView webView) {
        // Returns early after a member payment succeeded (type 36 sets isFinishH5), so the old
        // page is not reloaded while startPayVipSuccess closes the screen.
        if (isFinishH5) {
            return;
        }

        // Replays the saved page the way it was first requested. A POST resends the saved
        // key-value string as the body; otherwise the saved URL is loaded with a plain GET.
        if (oldWebPageBean.isPost()) {

            webView.postUrl(oldWebPageBean.getWebPageUrl(), EncodingUtils
                    .getBytes(oldWebPageBean.getPostKeyValue(), "BASE64"));

        } else {

            webView.loadUrl(oldWebPageBean.getWebPageUrl());
        }
    }

    //过滤url ，返回true,原生接管，否则h5显示
    public boolean filterWebPageToNative(WebPageBean webPageBean) {
        //h5自己退出
        if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
            // An empty filter URL means no branch marked the page for native handling, so the web
            // view keeps it.
            return false;
        }
        //支付成功或失败，进入原生结果页面
        if (webPageBean.getWebPageType() == 10 ||
                webPageBean.getWebPageType() == 9) {

            // Returning true tells the caller not to show the page in the web view.
            // startNativePayResult also finishes the activity unless it drops the call as a fast
            // click.
            startNativePayResult(webPageBean);
            return true;

        }
        //付款中心
        else if (webPageBean.getWebPageType() == 6) {
            //返回需要加载模式
            EventBus.getDefault().post(new RefreshProductInfoEvent());
        }

        //自己进入商品界面
        else if (webPageBean.getWebPageType() == 19) {
            startProductDetail(webPageBean);
            // Each true return pairs with a launcher that starts another screen from the URL's
            // query values.
            return true;

        }
        //自己进入购物车页面
        else if (webPageBean.getWebPageType() == 15) {
            startShoppingCart(webPageBean);
            return true;
        }
        //原生处理钱包支付密码忘记
        else if (webPageBean.getWebPageType() == 27) {
            startWalletForgetPwd();
            return true;
        }
        //原生处理海淘场景
        else if (webPageBean.getWebPageType() == 30) {
            startNativeDiscountPage(webPageBean);
            return true;

        }
        //原生处理直播间界面
        else if (webPageBean.getWebPageType() == 31) {
            startLiveShowPage(webPageBean);
            // startLiveShowPage does not finish this activity, so the web screen stays beneath the
            // live screen.
            return true;
        }
        //定制首页
        else if (webPageBean.getWebPageType() == 33) {
            startCustomPage(webPageBean);
            return true;
        }
        //我的积分
        else if (webPageBean.getWebPageType() == 34) {
            startIntegralParadise(webPageBean);
            return true;
        }
        //我的钱包
        else if (webPageBean.getWebPageType() == 35) {
            startMyWallet(webPageBean);
            return true;
        }
        //会员加入成功
        else if (webPageBean.getWebPageType() == 36) {
            startPayVipSuccess(webPageBean);
            return true;
        }
        //店员营销名片-名片详情
        else if (webPageBean.getWebPageType() == 39) {
            startCardDetail(webPageBean);
            // startCardDetail and the product, cart, group and bargain-list launchers also store
            // REFRESH_WEB_VIEW as true in preferences.
            return true;
        }
        //店员营销名片入口
        else if (webPageBean.getWebPageType() == 41) {
            startCardArea();
            return true;
        }
        //拼团营销
        else if (webPageBean.getWebPageType() == 40) {
            startGroupOn(webPageBean);
            return true;
        }
        //砍价营销列表
        else if (webPageBean.getWebPageType() == 42) {
            startBusinessBargainList(webPageBean);
            return true;
        }
        //砍价营销详情
        else if (webPageBean.getWebPageType() == 43) {
            //砍价营销详情-带界面分享规则，文章详情，等
            return false;
        }
        //砍价详情
        else if (webPageBean.getWebPageType() == 44) {
            startCustomerBargainDetail(webPageBean);
            return true;
        }

        //N元购动态页面
        else if (webPageBean.getWebPageType() == 45) {
            startNYuanActivity(webPageBean);
            return true;
        }
        //盟员管理
        else if (webPageBean.getWebPageType() == 47) {
            startPromotionItemActivity(webPageBean);
            return true;
        }
        //满减
        else if (webPageBean.getWebPageType() == 48) {
            startProFullCut(webPageBean);
            return true;
        }
        //拼团详情
        else if (webPageBean.getWebPageType() == 51) {
            startGroupDetail(webPageBean);
            return true;
        }
        //充值
        else if (webPageBean.getWebPageType() == 52) {
            startRechargeOnline(webPageBean);
            return true;
        }
        //赚取盟币
        else if (webPageBean.getWebPageType() == 55) {
            startGroupEarn();
            return true;
        }
        // Reached for type 6 after its refresh event, and for filter URLs whose types have no
        // native case, such as 4, 16, 17, 18, 20, 26, 46, 49, 53 and 54; those pages stay in the
        // web view.
        return false;
    }

    /**
     * 赚取盟币
     */
    private void startGroupEarn() {
        // Ignores the page URL and opens the earn screen with an empty string and 1 as fixed
        // arguments.
        UIHelper.goGroupEarnActivity(activity, "", 1);
    }

    //过滤砍价商品web_page_detail, 原生接管，否则h5显示
    public boolean filterBargainProDeatilWebPage(WebPageBean webPageBean, String proDetail) {
        // Type 43 pages reach native code only here. Both a stored filter URL and a non-empty
        // proDetail are required; startBargainProDeatilActivity passes proDetail on together with
        // the bargainId query value.
        if (!StringUtils.isEmpty(webPageBean.getFilterPageUrl()) && !StringUtils.isEmpty(proDetail)) {
            //砍价商品页面接管
            if (webPageBean.getWebPageType() == 43) {
                startBargainProDeatilActivity(webPageBean, proDetail);
                return true;
            }
        }
        return false;
    }

    //定制页
    private void startCustomPage(WebPageBean webPageBean) {
        String filterPageUrl = webPageBean.getFilterPageUrl();
        // Query values are read from the stored filter URL; for type 33 it equals the URL just
        // classified.
        String tempId = Uri.parse(filterPageUrl).getQueryParameter(TEMPLATE_HOME);
        String parentId = Uri.parse(filterPageUrl).getQueryParameter("parentTemplateId");
        // Without parentTemplateId the template opens directly with the empty parent; with one,
        // the arguments swap. Example: templateId=7&parentTemplateId=3 calls
        // startCustomPage(activity, "3", "7").
        if (StringUtils.isEmpty(parentId)) {
            UIHelper.startCustomPage(activity, tempId, parentId);
        } else {
            //进入一级目录
            UIHelper.startCustomPage(activity, parentId, tempId);
        }
    }

    //跳转到我的钱包
    private void startMyWallet(WebPageBean webPageBean) {
        Intent intent = new Intent(activity, MyWalletActivity.class);
        activity.startActivity(intent);
    }

    //跳转到积分中心
    private void startIntegralParadise(WebPageBean webPageBean) {
        Intent intent = new Intent(activity, IntegralParadiseActivity.class);
        activity.startActivity(intent);
    }

    //进入直播间
    private void startLiveShowPage(WebPageBean webPageBean) {
        String filterPageUrl = webPageBean.getFilterPageUrl();
        String liveId;
        try {
            // getQueryParameter throws for an opaque URI, and the catch then falls back to an
            // empty id; a missing parameter yields null instead.
            liveId = Uri.parse(filterPageUrl).getQueryParameter(LIVE_ID);
        } catch (Exception e) {
            e.printStackTrace();
            liveId = "";
        }
        // A new LiveShowPresenter is created for each call and given the id with true as its
        // second argument.
        LiveShowPresenter liveShowPresenter = new LiveShowPresenter(activity);
        liveShowPresenter.getLiveInfo(liveId, true);

    }

    /**
     * 开启原生海淘界面
     */
    private void startNativeDiscountPage(WebPageBean webPageBean) {
        String filterPageUrl = webPageBean.getFilterPageUrl();
        String proActivityId;
        try {
            proActivityId = Uri.parse(filterPageUrl).getQueryParameter("promotionId");
        } catch (Exception e) {
            e.printStackTrace();
            proActivityId = "";
        }
        // promotionId is converted with BaseParser.parseInt before the launch, and an exception
        // leaves it as an empty string.
        UIHelper.startOneOfferPage(activity, BaseParser.parseInt(proActivityId));
    }


    //进入修改支付密码页面
    private void startWalletForgetPwd() {
        // Opens the pay-password screen directly; the forgotten-password page URL is not passed
        // on.
        Intent intent = new Intent(activity, ModifyPayPwdActivity.class);
        activity.startActivity(intent);
        //标记需要刷新界面
        PreferencesUtils.putBooleanPreferences(activity, "REFRESH_WEB_VIEW", true);
    }

    //处理返回本界面，还是上一个界面
    public boolean shouldGoBack(WebPageBean webPageBean) {
        // Returns false for the payment and order-check types 4, 10, 16, 17, 18 and 28, which
        // onFinish handles with prompts or result screens instead of plain back navigation; every
        // other type counts as going back.
        int webPageType = webPageBean.getWebPageType();
        if (webPageType == 17
                || webPageType == 10
                || webPageType == 16
                || webPageType == 4
                || webPageType == 18
                || webPageType == 28
        ) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Handles leaving the page: shouldGoBack is asked first, then the type decides. Example: type
     * 17 queries the order status; type 9 opens the order list and finishes; type 3 asks the
     * listener's onGoBack and, if that returns false, sets result code 5 and finishes.
     */
    public void onFinish(WebPageBean webPageBean) {

        int webPageType = webPageBean.getWebPageType();
        //是否返回上一个页面
        boolean shouldGoBack = shouldGoBack(webPageBean);
        if (!shouldGoBack) {
            // Without a listener none of the types rejected by shouldGoBack do anything here,
            // including type 28's result screen.
            if (onGoBackListener != null) {
                if (webPageType == 28) {

                    startNativePayResult(webPageBean);

                } else if (webPageType == 4) {

                    onGoBackListener.onShowCancelOrder();

                } else if (webPageType == 17 || webPageType == 18) {

                    try {
                        // tradeId comes from the filter URL stored by the bank or union branches.
                        // The status request is asynchronous, so the activity stays open until the
                        // callback answers.
                        String tradeId_string = Uri.parse(webPageBean.getFilterPageUrl()).getQueryParameter("tradeId");
                        int tradeId_int = BaseParser.parseInt(tradeId_string);
                        RequestApi.getInstance().GetOrderStatusByOrderId(Constants.getCustomerId(), tradeId_int, new StandardCallback(activity) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                // Status 1 shows the cancel-pay prompt. Any other status retypes
                                // the bean to 28 so that startNativePayResult takes the success
                                // route.
                                if (baseAnalysis.getIntFromResult("orderStatus") == 1) {
                                    onGoBackListener.onShowCancelPay();
                                }else{
                                    webPageBean.setWebPageType(28);
                                    startNativePayResult(webPageBean);
                                }
                            }
                            @Override
                            public void onError(int errorCode) {
                                // A failed request closes the activity without showing a result
                                // screen.
                                activity.finish();
                            }
                        });
                    } catch (Exception e) {
                        // Any exception thrown before the request is sent finishes the activity
                        // straight away.
                        e.printStackTrace();
                        activity.finish();
                    }

                } else {

                    // Reached for types 10 and 16, the remaining types rejected by shouldGoBack.
                    onGoBackListener.onShowCancelPay();

                }
            }

        } else {

            // Types 9 and 6 skip the listener: the order list opens with 2, an order-tab change
            // broadcast is sent with 2, and the activity closes.
            if (webPageType == 9 || webPageType == 6) {
                UIHelper.startOrderList(activity, 2);
                BroadCastManager.sendOrderTabChange(activity, 2);
                activity.finish();

            } else {

                // A listener returning true has handled back navigation itself; otherwise result
                // code 5 is set before finishing.
                if (onGoBackListener == null || !onGoBackListener.onGoBack()) {

                    Intent intent = new Intent();
                    activity.setResult(5, intent);
                    activity.finish();
                }

            }


        }
    }

    /**
     * 跳转购物车
     */
    private void startShoppingCart(WebPageBean webPageBean) {

        // The empty defaults survive only if parsing throws; a missing parameter returns null and
        // replaces the default.
        String filterPageUrl = webPageBean.getFilterPageUrl();
        String tmallShopId = "";
        String storeId = "";
        try {
            tmallShopId = Uri.parse(filterPageUrl).getQueryParameter("tmallShopId");
            storeId = Uri.parse(filterPageUrl).getQueryParameter("storeId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The log labels tmallShopId as businessId.
        Debug.d("webPageUrl-filter:" + filterPageUrl + " -- businessId:" + tmallShopId + " -- storeId:" + storeId);
        UIHelper.startShoppingCart(activity, tmallShopId, storeId);
        //标记需要刷新界面
        PreferencesUtils.putBooleanPreferences(activity, "REFRESH_WEB_VIEW", true);
    }

    /**
     * 跳转到商品详情
     */
    private void startProductDetail(WebPageBean webPageBean) {
        String shareAgentId = "";
        String filterPageUrl = webPageBean.getFilterPageUrl();
        String businessItemId = "";
        String storeId = "";
        // isRecruit starts as "0", but a URL without the parameter replaces it with null before
        // the check below.
        String isRecruit = "0";
        String recruitId = "";
        try {
            businessItemId = Uri.parse(filterPageUrl).getQueryParameter("businessItemId");
            storeId = Uri.parse(filterPageUrl).getQueryParameter("storeId");
            isRecruit = Uri.parse(filterPageUrl).getQueryParameter("isRecruit");
            recruitId = Uri.parse(filterPageUrl).getQueryParameter("guideId");
            shareAgentId = Uri.parse(filterPageUrl).getQueryParameter("shareAgentId");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parsed value of 1 opens the gift product detail with guideId as the recruit id;
        // otherwise the normal goods detail opens with storeId and shareAgentId.
        if (BaseParser.parseInt(isRecruit) == 1) {
            UIHelper.goGiftProDetailActivity(activity, businessItemId, recruitId);
        } else {
            UIHelper.startGoodsDetailActivity(activity, businessItemId, storeId, null,
                    "", "", "", shareAgentId);
        }
        //标记需要刷新界面
        PreferencesUtils.putBooleanPreferences(activity, "REFRESH_WEB_VIEW", true);
    }

    /**
     * 跳转到订单支付结果页面
     */
    private void startNativePayResult(WebPageBean webPageBean) {
        // When FastClickAvoider reports a repeat, the result launch is dropped and the activity is
        // not finished either.
        if (fastClickAvoider.isFastClick()) {
            return;
        }

        String orderId = "";
        String orderNo = "";

        try {
            // tradeId becomes the order id and tradeNo the order number. The success screen gets
            // only the number; the failure path gets both in an OrderBean.
            orderId = Uri.parse(webPageBean.getFilterPageUrl()).getQueryParameter("tradeId");
            orderNo = Uri.parse(webPageBean.getFilterPageUrl()).getQueryParameter("tradeNo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Debug.d("webPageUrl-filter:" + webPageBean.getFilterPageUrl() + " -- orderId:" + orderId
                + "-- orderNo:" + orderNo);

        OrderBean orderBean = new OrderBean();
        orderBean.setTid(orderId);
        orderBean.setTaobaoTradeId(orderNo);
        // finish only schedules removal, so the activity can still act as the context for the
        // launch that follows.
        activity.finish();
        //支付成功
        if (webPageBean.getWebPageType() == 9 ||
                webPageBean.getWebPageType() == 28) {
            Log.i("46546544", "startNativePayResult: "+sponId);
            // Types 9 and 28 are successes; 28 also arrives from the Lakala success page and from
            // onFinish after an order status other than 1.
            UIHelper.startPaySucceed(activity, orderNo, 0, true,sponId);
            //支付失败
        } else {
            // Every other type, including 10 and the 16, 17 and 18 sent by cancelPay, is reported
            // as a failed payment.
            OrderPayHelper.payFail(activity, orderBean);
        }
    }

    /**
     * 取消支付
     */
    public void cancelPay(WebPageBean webPageBean) {
        // Types 16, 17 and 18 go to the failure path of startNativePayResult.
        if (webPageBean.getWebPageType() == 16) {
            startNativePayResult(webPageBean);
        } else if (webPageBean.getWebPageType() == 17) {
            startNativePayResult(webPageBean);
        }else if (webPageBean.getWebPageType() == 18) {
            startNativePayResult(webPageBean);
        }
        else {
            // Any other type closes the activity, opens the order list with 1 and sends refresh
            // broadcasts with 0 and 1.
            activity.finish();
            UIHelper.startOrderList(activity, 1);
            BroadCastManager.sendRefreshOrder(activity, 0);
            BroadCastManager.sendRefreshOrder(activity, 1);
        }
    }

    /**
     * 支付会员成功
     */
    private void startPayVipSuccess(WebPageBean webPageBean) {

        String filterPageUrl = webPageBean.getFilterPageUrl();

        String tmallShopId;
        try {
            // The tradeNo value is held in tmallShopId. finish and the launch sit inside the try,
            // so an exception leaves the activity open with nothing launched.
            tmallShopId = Uri.parse(filterPageUrl).getQueryParameter("tradeNo");

            activity.finish();
            UIHelper.goPayVipSuccess(activity, tmallShopId);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 跳转到名片详情
     */
    private void startCardDetail(WebPageBean webPageBean) {

        String filterPageUrl = webPageBean.getFilterPageUrl();
        String cardId = "";
        String storeId = "";
        try {
            cardId = Uri.parse(filterPageUrl).getQueryParameter("cardId");
            // storeId is read only for the debug log; only cardId reaches goCardDetail.
            storeId = Uri.parse(filterPageUrl).getQueryParameter("storeId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Debug.d("webPageUrl-filter:" + filterPageUrl + " -- cardId:" + cardId + " -- storeId:" + storeId);
        UIHelper.goCardDetail(activity, cardId);
        //标记需要刷新界面
        PreferencesUtils.putBooleanPreferences(activity, "REFRESH_WEB_VIEW", true);
    }

    /**
     * 拼团营销
     */
    private void startGroupOn(WebPageBean webPageBean) {
        String filterPageUrl = webPageBean.getFilterPageUrl();
        String groupType;

        try {
            groupType = Uri.parse(filterPageUrl).getQueryParameter("groupType");
        } catch (Exception e) {
            e.printStackTrace();
            groupType = "";
        }
        // "1".equals handles a null value: groupType 1 gives channel "11", while a missing or any
        // other value gives "40".
        String channel = "1".equals(groupType) ? "11" : "40";
        UIHelper.goGroupOnActivity(activity, channel);
        //标记需要刷新界面
        PreferencesUtils.putBooleanPreferences(activity, "REFRESH_WEB_VIEW", true);
    }


    /**
     * 店员营销名片入口
     */
    private void startCardArea() {

        UIHelper.goCardArea(activity);
    }

    /**
     * 砍价营销列表
     */
    private void startBusinessBargainList(WebPageBean webPageBean) {
        String filterPageUrl = webPageBean.getFilterPageUrl();
        String bargainType;

        try {
            bargainType = Uri.parse(filterPageUrl).getQueryParameter("bargainType");
        } catch (Exception e) {
            e.printStackTrace();
            bargainType = "";
        }
        // bargainType 1 gives channel "41"; a missing or any other value gives "42".
        String channel = "1".equals(bargainType) ? "41" : "42";
        UIHelper.goBusinessBargainList(activity, channel);
        //标记需要刷新界面
        PreferencesUtils.putBooleanPreferences(activity, "REFRESH_WEB_VIEW", true);
    }

    /**
     * 砍价商品详情
     */
    private void startBargainProDeatilActivity(WebPageBean webPageBean, String proDetail) {

        String filterPageUrl = webPageBean.getFilterPageUrl();
        String bargainId;
        try {
            bargainId = Uri.parse(filterPageUrl).getQueryParameter("bargainId");
        } catch (Exception e) {
            e.printStackTrace();
            bargainId = "";
        }
        // proDetail comes from the caller of filterBargainProDeatilWebPage rather than from the
        // URL; the two trailing arguments are empty strings.
        UIHelper.goBargainProDeatilActivity(activity, proDetail, bargainId, "", "");
    }

    /**
     * 砍价详情
     */
    private void startCustomerBargainDetail(WebPageBean webPageBean) {

        String filterPageUrl = webPageBean.getFilterPageUrl();
        String myBargainId = "";
        try {
            // The empty default holds only on an exception; a missing myBargainId passes null on.
            myBargainId = Uri.parse(filterPageUrl).getQueryParameter("myBargainId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        UIHelper.goCustomerBargainDetail(activity, myBargainId);
    }

    /**
     * N元购
     */
    private void startNYuanActivity(WebPageBean webPageBean) {
        String filterPageUrl = webPageBean.getFilterPageUrl();
        String promotionNOptionalId;
        try {
            promotionNOptionalId = Uri.parse(filterPageUrl).getQueryParameter("promotionNOptionalId");
        } catch (Exception e) {
            e.printStackTrace();
            promotionNOptionalId = "";
        }
        UIHelper.goNYuanActivity(activity, promotionNOptionalId);
    }

    /**
     * 盟员管理
     */
    private void startPromotionItemActivity(WebPageBean webPageBean) {
        String filterPageUrl = webPageBean.getFilterPageUrl();
        String promotionNOptionalId = "";
        String storeId = "";
        try {
            // The easyPromotionId value travels in the variable named promotionNOptionalId.
            promotionNOptionalId = Uri.parse(filterPageUrl).getQueryParameter("easyPromotionId");
            storeId = Uri.parse(filterPageUrl).getQueryParameter("storeId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        UIHelper.startPromotionItemActivity(activity, promotionNOptionalId, storeId);
    }

    /**
     * 满减
     */
    private void startProFullCut(WebPageBean webPageBean) {
        String filterPageUrl = webPageBean.getFilterPageUrl();
        String fullCutId;
        try {
            fullCutId = Uri.parse(filterPageUrl).getQueryParameter("fullCutId");
        } catch (Exception e) {
            e.printStackTrace();
            // An exception falls back to an empty fullCutId; a missing parameter gives null.
            fullCutId = "";
        }
        UIHelper.startProFullCut(activity, fullCutId);
    }

    /**
     * 拼团详情
     */
    private void startGroupDetail(WebPageBean webPageBean) {
        String filterPageUrl = webPageBean.getFilterPageUrl();
        String groupBuyingSponDetailId;
        try {
            groupBuyingSponDetailId = Uri.parse(filterPageUrl).getQueryParameter("groupBuyingSponDetailId");
        } catch (Exception e) {
            e.printStackTrace();
            groupBuyingSponDetailId = null;
        }
        // Unlike the other launchers, an empty or missing id returns without launching anything,
        // although filterWebPageToNative has already returned true for type 51.
        if (StringUtils.isEmpty(groupBuyingSponDetailId)) {
            return;
        }
        UIHelper.startGroupOnDetail(activity, groupBuyingSponDetailId, false, false, false);
    }

    /**
     * 跳转好友充值
     */
    private void startRechargeOnline(WebPageBean webPageBean) {
        int mSource = 2;//好友充值
        // The URL is ignored; the recharge screen always opens with source 2.
        UIHelper.goRechargeActivity(activity, mSource);
    }


    /**
     * 判断通过不重新加载web
     */
    public boolean isRefreshWeb(WebPageBean webPageBean) {
        //首页
        if (webPageBean.getWebPageType() == 3
                //文章跳转
                || webPageBean.getWebPageType() == 1
                //动态
                || webPageBean.getWebPageType() == 5
                //钱包支付忘记密码
                || webPageBean.getWebPageType() == 27) {

            // True exactly for types 3, 1, 5 and 27; the bean's URL itself is never examined.
            return true;
        }
        return false;
    }

    /**
     * 选择支付方式返回回调
     */
    public interface OnGoBackListener {

        //是否拦截返回上一页，拦截为true
        boolean onGoBack();

        /**
         * onFinish calls this for type 4 pages when a listener is set.
         */
        void onShowCancelOrder();

        /**
         * onFinish calls this for types 10 and 16, and for 17 or 18 when the order status query
         * returns 1.
         */
        void onShowCancelPay();
    }
}
