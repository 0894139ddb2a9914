/*
 * Opens in-app web pages. Each public method asks WebPageModelWork for a WebPageBean describing
 * the page, and startWebPage then launches U1CityWebViewActivity with the bean as the
 * WEB_PAGE_BEAN extra. Order-check pages and the third-party settlement page first go through
 * addAuthToken, which fetches a token asynchronously and launches only afterwards, so those pages
 * open after a delay or not at all. Most id-based methods return silently on an empty id or "0".
 * Several methods read Constants.cust, so a customer must already be loaded before they are
 * called.
 */
package app.zalletix.presenter.H5;

import android.content.Context;
import android.content.Intent;

import app.zalletix.core.Constants;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.modelWork.H5.H5AuthTokenWork;
import app.zalletix.model.modelWork.H5.WebPageModelWork;
import app.zalletix.view.H5.U1CityWebViewActivity;

import com.sylarix.androidframe.common.text.StringUtils;

import rx.functions.Action1;

public class WebPageHandlePresenter {
    /**
     * Created lazily by addAuthToken and cleared by every startWebPage call, so each token fetch
     * after a launch uses a new instance.
     */
    private H5AuthTokenWork mAuthTokenWork;

    /**
     * May be any Context, not only an Activity, which is why every launch adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;

    public WebPageHandlePresenter(Context context) {
        this.context = context;
    }

    /**
     * 跳转删除账号界面
     *
     * @param storeId 门店id
     */
    public void startDeleteAccountPage(String storeId) {
        // No guard here: an empty storeId goes straight to the factory.
        WebPageBean webPageBean = WebPageModelWork.createDeleteAccountPage(storeId);
        startWebPage(webPageBean);
    }

    /**
     * 跳转文章详情
     *
     * @param articleId 文章id
     */
    public void startArticlePage(String articleId) {
        // "0" is treated like an empty id, so no page opens for it.
        if (StringUtils.isEmpty(articleId) || "0".equals(articleId)) {
            return;
        }

        // Adds the current customer's store id, so Constants.cust must be non-null here.
        WebPageBean webPageBean = WebPageModelWork.createArticlePage(articleId, Constants.cust.getStoreId());
        startWebPage(webPageBean);
    }

    /**
     * 跳转公告详情
     *
     * @param noticeId 公告id
     */
    public void startNoticePage(String noticeId) {
        if (StringUtils.isEmpty(noticeId) || "0".equals(noticeId)) {
            return;
        }

        WebPageBean webPageBean = WebPageModelWork.createNoticePage(noticeId);
        startWebPage(webPageBean);
    }

    /**
     * 跳转门店首页
     *
     * @param storeId   门店id
     * @param storeName 门店名称
     * @param storeNo   门店编号
     * @param isAll     是否全部跳转
     */
    public void startHomeStorePage(String storeId, String storeName, String storeNo, boolean isAll) {
        // Only storeId is checked; storeName and storeNo may be empty.
        if (StringUtils.isEmpty(storeId) || "0".equals(storeId)) {
            return;
        }

        WebPageBean webPageBean = WebPageModelWork.createHomeShopPage(storeId, storeName, storeNo, isAll);
        startWebPage(webPageBean);
    }

    /**
     * 跳转拉卡拉支付界面
     *
     * @param orderNo
     * @param payBusinessType
     */
    public void startLAKALAPayPage(String orderNo, String payBusinessType) {
        // Empty or "0" order numbers are ignored, while payBusinessType is passed through
        // unchecked.
        if (StringUtils.isEmpty(orderNo) || "0".equals(orderNo)) {
            return;
        }
        WebPageBean webPageBean = WebPageModelWork.createLAKALAPayPage(orderNo, payBusinessType);
        startWebPage(webPageBean);
    }

    /**
     * 跳转网银支付界面
     *
     * @param orderNo
     * @param payBusinessType
     */
    public void startNetBankPage(String orderNo, String payBusinessType) {
        // Same guard as startLAKALAPayPage; only the factory method differs.
        if (StringUtils.isEmpty(orderNo) || "0".equals(orderNo)) {
            return;
        }
        WebPageBean webPageBean = WebPageModelWork.createNetBankPayPage(orderNo, payBusinessType);
        startWebPage(webPageBean);
    }

    /**
     * 跳转银联支付界面
     *
     * @param orderNo
     * @param payBusinessType
     */
    public void startUnionBankPage(String orderNo, String payBusinessType) {
        // Same guard again, with the union-bank factory.
        if (StringUtils.isEmpty(orderNo) || "0".equals(orderNo)) {
            return;
        }
        WebPageBean webPageBean = WebPageModelWork.createUnionBankPayPage(orderNo, payBusinessType);
        startWebPage(webPageBean);
    }

    /**
     * 跳转到订单检查页面
     *
     * @param postParams
     */
    public void startOrderCheckPage(String postParams) {
        if (StringUtils.isEmpty(postParams)) {
            return;
        }
        // Order-check pages are not launched directly: addAuthToken first makes sure the post body
        // carries an auth token.
        WebPageBean webPageBean = WebPageModelWork.createOrderCheckPage(postParams);
        addAuthToken(webPageBean);
    }

    /**
     * 扫码购订单检查界面
     *
     * @param postParams
     */
    public void startScanBuyOrderCheckPage(String postParams) {
        if (StringUtils.isEmpty(postParams)) {
            return;
        }
        // Same token step as the other order-check pages; only the factory differs.
        WebPageBean webPageBean = WebPageModelWork.createScanBuyOrderCheckPage(postParams);
        addAuthToken(webPageBean);
    }

    /**
     * 扫码点餐订单核对
     *
     * @param postParams
     */
    public void startScanEatOrderCheckPage(String postParams) {
        if (StringUtils.isEmpty(postParams)) {
            return;
        }
        WebPageBean webPageBean = WebPageModelWork.createScanEatOrderCheckPage(postParams);
        addAuthToken(webPageBean);
    }

    /**
     * 购物车结算核对
     *
     * @param params
     */
    public void startShopCartOrderCheckPage(String params) {
        if (StringUtils.isEmpty(params)) {
            return;
        }
        WebPageBean webPageBean = WebPageModelWork.createShopCartOrderCheckPage(params);
        addAuthToken(webPageBean);
    }

    /**
     * 兑换中心-卡券订单核对
     *
     * @param params
     */
    public void startCardOrderCheckPage(String params) {
        if (StringUtils.isEmpty(params)) {
            return;
        }
        WebPageBean webPageBean = WebPageModelWork.createCardOrderCheckPage(params);
        addAuthToken(webPageBean);
    }

    /**
     * 砍价核对
     *
     * @param params
     */
    public void startBargainOrderCheckPage(String params) {
        if (StringUtils.isEmpty(params)) {
            return;
        }
        WebPageBean webPageBean = WebPageModelWork.createBargainOrderCheckPage(params);
        addAuthToken(webPageBean);
    }

    /**
     * 跳转自定义h5模板
     *
     * @param pageId      id
     * @param customPages json 数据
     */
    public void startSelfCustomPage(String pageId, String customPages) {
        // Only the JSON is checked; an empty pageId still opens the page.
        if (StringUtils.isEmpty(customPages)) {
            return;
        }

        WebPageBean webPageBean = WebPageModelWork.createSelfCustomPage(pageId, customPages);
        startWebPage(webPageBean);
    }

    /**
     * 注册介绍页面
     *
     * @param params
     */
    public void startRegisterIntroductionPage(String params) {
        // No guard: null or empty params reach the factory unchanged.
        WebPageBean webPageBean = WebPageModelWork.createRegisterIntroductionPage(params);
        startWebPage(webPageBean);
    }

    /**
     * 隐私政策
     * @param params
     */
    public void startPrivacyPolicyPage(String params) {
        WebPageBean webPageBean = WebPageModelWork.createPrivacyPolicyPage(params);
        startWebPage(webPageBean);
    }

    /**
     * 用户注册界面
     *
     * @param params
     */
    public void startUserRegisterPage(String params) {
        WebPageBean webPageBean = WebPageModelWork.createUserRegisterPage(params);
        startWebPage(webPageBean);
    }

    /**
     * 优惠券介绍页面
     */
    public void startCashCouponIntroductionPage() {
        WebPageBean webPageBean = WebPageModelWork.createCashCouponIntroductionPage();
        startWebPage(webPageBean);
    }

    /**
     * 积分说明
     */
    public void startIntegerPointIntroductionPage() {
        WebPageBean webPageBean = WebPageModelWork.createIntegerPointIntroductionPage();
        startWebPage(webPageBean);
    }

    /**
     * 加入会员说明
     */
    public void startMemberIntroductionPage() {
        WebPageBean webPageBean = WebPageModelWork.createMemberIntroductionPage();
        startWebPage(webPageBean);
    }

    /**
     * 开团说明
     */
    public void startGroupOnIntroductionPage(int groupOnType) {
        // groupOnType is passed directly as an int, so this method accepts any value.
        WebPageBean webPageBean = WebPageModelWork.createGroupOnIntroductionPage(groupOnType);
        startWebPage(webPageBean);
    }

    /**
     * 积分兑换
     *
     * @param params
     */
    public void startIntegralExchangePage(String title, String params) {
        WebPageBean webPageBean = WebPageModelWork.createIntegralExchangePage(title, params);
        startWebPage(webPageBean);
    }

    /**
     * 领取卡券页面
     *
     * @param id
     */
    public void startGetCouponPage(String title, String id) {
        WebPageBean webPageBean = WebPageModelWork.createGetCouponPage(title, id);
        startWebPage(webPageBean);
    }

    /**
     * 扫码领取卡券界面
     *
     * @param title
     * @param couponDetailId
     */
    public void startScanCouponPage(String title, String couponDetailId) {
        WebPageBean webPageBean = WebPageModelWork.scanGetCouponPage(title, couponDetailId);
        startWebPage(webPageBean);
    }

    /**
     * 扫码购收银员收款通知
     */
    public void goScanPayNotify(String orderNo) {
        WebPageBean webPageBean = WebPageModelWork.goScanPayNotifyWeb(orderNo);
        startWebPage(webPageBean);
    }

    /**
     * 扫码购说明
     */
    public void goScanBuyExplain() {
        WebPageBean webPageBean = WebPageModelWork.goScanBuyExplain();
        startWebPage(webPageBean);
    }

    /**
     * 进口专区
     *
     * @param isNewUser
     * @param categoryId
     * @param channelType
     * @param couponStatus
     * @param customerId
     * @param source
     * @param storeId
     * @param storeId2
     */
    public void goParishArea(String isNewUser, String categoryId, String channelType, String couponStatus, String customerId, String source, String storeId, String storeId2, String businessId, String goodSource, boolean isScanBuy) {
        // The first argument always comes from the current customer's business id, while the
        // separate businessId parameter is passed as well.
        WebPageBean webPageBean = WebPageModelWork.createParishAreaUrl(Constants.cust.getBusinessId(), isNewUser, categoryId, channelType, couponStatus, customerId, source, storeId, storeId2, businessId, goodSource);

        // Launches like startWebPage but adds the isCarteringItemSupportScanBuy extra. It skips
        // the agent parameter and the token-helper reset that startWebPage performs.
        Intent startIntent = new Intent(context, U1CityWebViewActivity.class);
        startIntent.putExtra("WEB_PAGE_BEAN", webPageBean);
        startIntent.putExtra("isCarteringItemSupportScanBuy", isScanBuy);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startIntent);
    }

    /**
     * Launches the web view for a bean built elsewhere. For URLs on either of two specific paths
     * of one host, it first appends easyAgentId with the customer id and type=1, choosing the
     * separator by whether a query already exists. A URL ending in /catering/menu becomes
     * /catering/menu?easyAgentId=123&type=1, while one ending in ?a=1 becomes
     * ?a=1&easyAgentId=123&type=1. The URL must be non-null, and Constants.cust must be loaded for
     * those two paths.
     */
    public void startWebPage(WebPageBean webPageBean) {
        if (webPageBean.getWebPageUrl().contains("zczgcn.com/expediency") || webPageBean.getWebPageUrl().contains("zczgcn.com/catering")) {
            String agentParam = ("easyAgentId=" + Constants.cust.getCustomerId() + "&type=" + 1);
            if (webPageBean.getWebPageUrl().contains("?")) {
                webPageBean.setWebPageUrl(webPageBean.getWebPageUrl() + "&" + agentParam);
            } else {
                webPageBean.setWebPageUrl(webPageBean.getWebPageUrl() + "?" + agentParam);
            }
        }
        Intent startIntent = new Intent(context, U1CityWebViewActivity.class);
        startIntent.putExtra("WEB_PAGE_BEAN", webPageBean);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startIntent);
        // Dropping the helper after each launch means the next addAuthToken builds a new one.
        mAuthTokenWork = null;
    }

    /**
     * 会员专区
     *
     * @param storeId
     */
    public void goMemberArea(String storeId) {
        WebPageBean webPageBean = WebPageModelWork.createMemberAreaUrl(Constants.cust.getBusinessId(), storeId);
        // Turns off the loading indicator for member-area pages; the flag must be set before
        // startWebPage packs the bean into the intent.
        webPageBean.setShowLoading(false);
        startWebPage(webPageBean);
    }

    /**
     * 会员专区
     *
     * @param storeId
     * @param liveStatus
     */
    public void goMemberArea(String storeId, String liveStatus) {
        WebPageBean webPageBean = WebPageModelWork.createMemberAreaUrl(Constants.cust.getBusinessId(), storeId, liveStatus);
        webPageBean.setShowLoading(false);
        startWebPage(webPageBean);
    }

    /**
     * 邀请开通会员页面
     *
     * @param inviterId
     */
    public void goInviteMember(String inviterId) {
        WebPageBean webPageBean = WebPageModelWork.createInviteMemberUrl(Constants.cust.getBusinessId(), inviterId);
        startWebPage(webPageBean);
    }

    public void goMemberPrivilege(String shortName) {
        WebPageBean webPageBean = WebPageModelWork.createMemberPrivilegeExplainUrl(Constants.cust.getBusinessId(), shortName);
        startWebPage(webPageBean);
    }

    /**
     * 使用说明页面
     */
    public void goUsageInfo(String source) {
        WebPageBean webPageBean = WebPageModelWork.createUsageInfo(source);
        startWebPage(webPageBean);
    }

    /**
     * 砍价规则
     *
     * @param couponUrl
     */
    public void goBargainRule(String couponUrl) {
        WebPageBean webPageBean = WebPageModelWork.createBargainRule(couponUrl);
        startWebPage(webPageBean);
    }

    /**
     * 邀请商家入驻页面
     *
     * @param customerId
     * @param source
     */
    public void goInviteShopOwner(String customerId, String source) {
        WebPageBean webPageBean = WebPageModelWork.createInviteShopOwner(customerId, source);
        // Hides the loading indicator, as the member-area pages do.
        webPageBean.setShowLoading(false);
        startWebPage(webPageBean);
    }

    /**
     * 邀请导购、市场
     */
    public void goInviteGuider() {
        WebPageBean webPageBean = WebPageModelWork.createInviteGuider();
        webPageBean.setShowLoading(false);
        startWebPage(webPageBean);
    }

    /**
     * 导购邀请说明页面
     */
    public void go2GuiderInviteIntro() {
        WebPageBean webPageBean = WebPageModelWork.createGuiderInviteIntroPage();
        startWebPage(webPageBean);
    }

    /**
     * Skips the fetch when the post body already contains authToken=. Otherwise it requests a
     * token and, on success, appends it to the existing body, so "orderId=9" becomes
     * "orderId=9&authToken=T" before the page opens. On failure nothing is launched.
     */
    private void addAuthToken(WebPageBean webPageBean) {
        if (!webPageBean.getPostKeyValue().contains("authToken=")) {
            if (mAuthTokenWork == null) {
                mAuthTokenWork = new H5AuthTokenWork();
            }
            // startWebPage runs from inside the success callback, so the launch happens on
            // whatever thread getAuthTokenInfo delivers on; no scheduler is chosen here.
            mAuthTokenWork.getAuthTokenInfo(context)
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String authToken) {
                            String postKeyValue = webPageBean.getPostKeyValue();
                            String pagePostKeyValue = postKeyValue + "&authToken=" + authToken;
                            webPageBean.setPostKeyValue(pagePostKeyValue);
                            startWebPage(webPageBean);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // H5AuthTokenWork's callback has already toasted the failure.
                        }
                    });
        } else {
            startWebPage(webPageBean);
        }
    }

    public void createThirdPartFunPage(String funType) {
        WebPageBean webPageBean = WebPageModelWork.createThirdPartFunPage(funType);
        startWebPage(webPageBean);
    }

    public void createTonglianAliPayPage(String funType) {
        // Uses the same factory as createThirdPartFunPage, so both methods open the same page for
        // the same funType.
        WebPageBean webPageBean = WebPageModelWork.createThirdPartFunPage(funType);
        startWebPage(webPageBean);
    }

    public void startCustomerProtocol(String customerId) {
        WebPageBean webPageBean = WebPageModelWork.startCustomerProtocolPage(customerId);
        startWebPage(webPageBean);
    }

    /**
     * 跳转成为团长的条件
     *
     * @param groupOnType
     */
    public void startBdRulePage(String groupOnType) {
        WebPageBean webPageBean = WebPageModelWork.startBdRulePage(groupOnType);
        startWebPage(webPageBean);
    }

    /**
     * 跳转第三方进件
     */
    public void startSettledThirdPager(Context context, String source) {
        // The factory receives the context argument, while the launch itself uses the context
        // field given to the constructor.
        WebPageBean webPageBean = WebPageModelWork.startSettledPage(context, source);
        addAuthToken(webPageBean);
    }

}
