/*
 * Builds WebPageBean descriptors for the app's H5 screens. Each static factory sets a numeric page
 * type, an optional id or title, and a URL, usually the base from Constants.getLdyH5Url() plus a
 * path and query string. GET pages carry their parameters in the URL. The order-check pages and
 * the settled-in page set post to true and put their parameters in postKeyValue, leaving the URL
 * without a query. Many query values come from Constants.cust or App's stored customer
 * coordinates, read at call time; most builders end with H5UrlCommonParams.getCommonParam(), while
 * the payment, registration, introduction and raw-URL builders do not.
 */
package app.zalletix.model.modelWork.H5;

import android.content.Context;

import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.H5.WebPageBean;

import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.URLEncodeUtil;

import java.util.Random;

public class WebPageModelWork {

    //  文章详情页
    public static WebPageBean createArticlePage(String articleId, String storeId){
        WebPageBean webPage = new WebPageBean();
        //  1表示文章,
        webPage.setWebPageType(1);
        // The article id serves as both the bean id and the id query value. storeId and the
        // customer's business id (sent as tmallShopId) follow, and the common parameters close the
        // query.
        webPage.setId(articleId);
        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        // Example: articleId "a9" and storeId "s2" give
        // /articleDetail?id=a9&storeId=s2&tmallShopId= followed by the business id and then the
        // common parameters.
        buffer.append("/articleDetail?id=").append(StringUtils.nullOrStrToEmpty(articleId)).append("&storeId=" + StringUtils.nullOrStrToEmpty(storeId))
                .append("&tmallShopId=" + StringUtils.nullOrStrToEmpty(Constants.cust.getBusinessId())).append(H5UrlCommonParams.getCommonParam());
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  公告详情页
    public static WebPageBean createNoticePage(String articleId){
        WebPageBean webPage = new WebPageBean();
        // WebPageShareModelWork has no case for type 2. Sharing a notice therefore gets only the
        // generic target URL, image and logo handling.
        webPage.setWebPageType(2);
        webPage.setId(articleId);
        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        buffer.append("/announcementDetail?id=").append(StringUtils.nullOrStrToEmpty(articleId)).append(H5UrlCommonParams.getCommonParam());
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    /**
     @param isStore    是否是门店页面
     **/
    //  首页
    public static WebPageBean createHomeShopPage(String tmallShopId, String storeId, String coordinate, boolean isStore){
        WebPageBean webPage = new WebPageBean();
        //  3表示首页
        webPage.setWebPageType(3);
        // The shop id doubles as the bean id. isStore sets both the storePage and store flags to
        // the same value.
        webPage.setId(tmallShopId);
        webPage.setStorePage(isStore);
        webPage.setStore(isStore);

        // Five decimal digits, each drawn from a fresh Random, give a segment from 00000 to 99999
        // with leading zeros kept, e.g. /home_07341. Repeated calls therefore usually produce
        // different paths.
        StringBuilder sbRandom = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            sbRandom.append(new Random().nextInt(10));
        }
        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        buffer.append("/home_" + sbRandom.toString() + "?tmallShopId=") .append(StringUtils.nullOrStrToEmpty(tmallShopId));

        //  坐标为"0,0"时location传空
        buffer.append("&location=");
        // Only the exact text "0,0" is dropped. Any other value, such as "0.0,0.0", is appended
        // verbatim, and a null coordinate appends the text null.
        if(!"0,0".equals(coordinate)){
            buffer.append(coordinate);
        }

        // storeId comes after location, so the common parameters always close the query.
        buffer.append("&storeId=" + StringUtils.nullOrStrToEmpty(storeId)).append(H5UrlCommonParams.getCommonParam());
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  拉卡拉支付页面
    public static WebPageBean createLAKALAPayPage(String tradeId, String tradeNo){
        WebPageBean webPage = new WebPageBean();
        // Types 16, 17 and 18 mark the three payment pages. Each copies its exact URL into
        // filterPageUrl and appends no common parameters.
        webPage.setWebPageType(16);
        webPage.setId(tradeId);

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        // Example: tradeId "T1" and tradeNo "N1" give /pay/lakala/pay?tradeId=T1&tradeNo=N1 after
        // the base URL.
        buffer.append("/pay/lakala/pay?tradeId=").append(StringUtils.nullOrStrToEmpty(tradeId));
        buffer.append("&tradeNo=" + StringUtils.nullOrStrToEmpty(tradeNo));

        webPage.setWebPageUrl(buffer.toString());
        //  过滤URL
        webPage.setFilterPageUrl(buffer.toString());
        return webPage;
    }

    //  网银支付页面
    public static WebPageBean createNetBankPayPage(String tradeId, String tradeNo){
        WebPageBean webPage = new WebPageBean();
        webPage.setWebPageType(17);
        webPage.setId(tradeId);

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        // Same layout as the Lakala page; only the path segment and the type differ.
        buffer.append("/pay/bank/pay?tradeId=").append(StringUtils.nullOrStrToEmpty(tradeId));
        buffer.append("&tradeNo=" + StringUtils.nullOrStrToEmpty(tradeNo));

        webPage.setWebPageUrl(buffer.toString());
        //  过滤URL
        webPage.setFilterPageUrl(buffer.toString());
        return webPage;
    }

    //  银联支付
    public static WebPageBean createUnionBankPayPage(String tradeId, String tradeNo){
        WebPageBean webPage = new WebPageBean();
        webPage.setWebPageType(18);
        webPage.setId(tradeId);

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        // Same layout as the other payment pages, under the unionForCustoms path.
        buffer.append("/pay/unionForCustoms/pay?tradeId=").append(StringUtils.nullOrStrToEmpty(tradeId));
        buffer.append("&tradeNo=" + StringUtils.nullOrStrToEmpty(tradeNo));

        webPage.setWebPageUrl(buffer.toString());
        //  过滤URL
        webPage.setFilterPageUrl(buffer.toString());
        return webPage;
    }

    //  商圈订单详情页
    public static WebPageBean createOrderCheckPage(String orderParam){
        WebPageBean webPage = new WebPageBean();
        //  4表示订单详情
        webPage.setWebPageType(4);
        // POST page: the URL stays as the bare /pay/orderCheck, and every parameter travels in
        // postKeyValue.
        webPage.setPost(true);
        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url()).append("/pay/orderCheck");
        // orderParam is joined to the common parameters with no separator of its own, so the
        // caller must pass it already in key=value form.
        String str = orderParam + H5UrlCommonParams.getCommonParam();

        // Location is added only when both stored coordinates are non-zero, so a reading of
        // exactly 0.0 for either one omits it. Example: 31.23 and 121.47 append
        // &location=31.23,121.47.
        if(App.getContext().customerLat != 0.0 && App.getContext().customerLng != 0.0){
            String latitude = String.valueOf(App.getContext().customerLat);
            String longitude = String.valueOf(App.getContext().customerLng);

            String location = latitude + "," + longitude;
            str = str + "&location=" + location;
        }
        webPage.setPostKeyValue(str);
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  从购物车里面进入的订单详情页
    public static WebPageBean createShopCartOrderCheckPage(String orderParam){
        WebPageBean webPage = new WebPageBean();
        //  4表示订单详情
        webPage.setWebPageType(4);
        webPage.setPost(true);
        // Same body and location rule as createOrderCheckPage, but posted to /pay/tradeCheck.
        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url()).append("/pay/tradeCheck");
        String str = orderParam + H5UrlCommonParams.getCommonParam();

        if(App.getContext().customerLat != 0.0 && App.getContext().customerLng != 0.0){
            String latitude = String.valueOf(App.getContext().customerLat);
            String longitude = String.valueOf(App.getContext().customerLng);

            String location = latitude + "," + longitude;
            str = str + "&location=" + location;
        }
        webPage.setPostKeyValue(str);
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  扫码购确认订单
    public static WebPageBean createScanBuyOrderCheckPage(String params){
        WebPageBean webPage = new WebPageBean();
        //  4表示订单详情
        webPage.setWebPageType(4);
        webPage.setPost(true);
        // Posts to the same /pay/tradeCheck as the cart flow, but never adds a location.
        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url()).append("/pay/tradeCheck");
        String str = params + H5UrlCommonParams.getCommonParam();

        webPage.setPostKeyValue(str);
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  扫码点餐确认订单
    public static WebPageBean createScanEatOrderCheckPage(String params){
        WebPageBean webPage = new WebPageBean();
        //  4表示订单详情
        webPage.setWebPageType(4);
        webPage.setPost(true);
        // POST to the catering order check; like the scan-buy page, it adds no location.
        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url()).append("/catering/cateringOrderCheck");
        String str = params + H5UrlCommonParams.getCommonParam();

        webPage.setPostKeyValue(str);
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  卡券确认订单
    public static WebPageBean createCardOrderCheckPage(String params){
        WebPageBean webPage = new WebPageBean();
        //  4表示订单详情
        webPage.setWebPageType(4);
        webPage.setPost(true);
        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url()).append("/cardPay/cardOrderCheck");
        // Card orders add fixed source=1 and pagefrom=1, then the current store id, all after the
        // common parameters. The store id is not wrapped in nullOrStrToEmpty, so a null value
        // becomes the text null.
        String str = params + H5UrlCommonParams.getCommonParam() + "&source=1&pagefrom=1&storeId=" + Constants.cust.getStoreId();

        webPage.setPostKeyValue(str);
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  砍价确认订单页面
    public static WebPageBean createBargainOrderCheckPage(String myBargainId){
        WebPageBean webPage = new WebPageBean();
        //  4表示订单详情
        webPage.setWebPageType(4);
        webPage.setPost(true);
        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url()).append("/pay/tradeCheck");
        // The bargain id is the only caller value. Java string concatenation turns a null id into
        // myBargainId=null. The location rule below matches createOrderCheckPage.
        String str = "myBargainId=" + myBargainId + H5UrlCommonParams.getCommonParam();

        if(App.getContext().customerLat != 0.0 && App.getContext().customerLng != 0.0){
            String latitude = String.valueOf(App.getContext().customerLat);
            String longitude = String.valueOf(App.getContext().customerLng);

            String location = latitude + "," + longitude;
            str = str + "&location=" + location;
        }
        webPage.setPostKeyValue(str);
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  设置自定义页面
    public static WebPageBean createSelfCustomPage(String title, String url){
        WebPageBean webPage = new WebPageBean();
        //  14表示自定义消息详情页
        webPage.setWebPageType(14);
        // The caller's URL is used unchanged, with no base and no common parameters. The title is
        // kept for the share handler's type-14 fallback.
        webPage.setWebPageUrl(url);
        webPage.setTitle(title);
        return webPage;
    }

    //  注册说明界面
    public static WebPageBean createRegisterIntroductionPage(String title){
        WebPageBean webPage = new WebPageBean();
        webPage.setTitle(title);
        // Type 21 is also used by createDeleteAccountPage.
        webPage.setWebPageType(21);

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        // In a business pack the page is scoped to the business id through tmallShopId; otherwise
        // the bare path is used.
        if (Constants.isBusinessPack()) {
            buffer.append("/ldyUserRegister?tmallShopId=" + StringUtils.nullOrStrToEmpty(Constants.getBusinessId()));
        } else {
            buffer.append("/ldyUserRegister");
        }
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  注销账号界面
    public static WebPageBean createDeleteAccountPage(String title){
        WebPageBean webPage = new WebPageBean();
        webPage.setTitle(title);
        webPage.setWebPageType(21);

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        // The customer id is concatenated directly, without the nullOrStrToEmpty wrapping used
        // elsewhere.
        buffer.append("/cancelEasyAgentPage?CustomerId=" + Constants.getCustomerId());
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  隐私协议界面
    public static WebPageBean createPrivacyPolicyPage(String title){
        WebPageBean webPage = new WebPageBean();
        webPage.setTitle(title);
        //  51隐私协议
        webPage.setWebPageType(51);

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        // Same business-pack scoping rule as the register introduction page.
        if (Constants.isBusinessPack()) {
            buffer.append("/privacyPolicy?tmallShopId=" + StringUtils.nullOrStrToEmpty(Constants.getBusinessId()));
        } else {
            buffer.append("/privacyPolicy");
        }
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  注册协议
    public static WebPageBean createUserRegisterPage(String title){
        WebPageBean webPage = new WebPageBean();
        webPage.setTitle(title);

        // 60用户注册
        webPage.setWebPageType(60);

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        if (Constants.isBusinessPack()) {
            // app=1 is always present, so the business-pack branch joins tmallShopId with &.
            buffer.append("/ldyUserRegister?app=1&tmallShopId=" + StringUtils.nullOrStrToEmpty(Constants.getBusinessId()));
        } else {
            buffer.append("/ldyUserRegister?app=1");
        }
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  去领取代金券说明
    public static WebPageBean createCashCouponIntroductionPage(){
        WebPageBean webPage = new WebPageBean();
        webPage.setWebPageType(22);

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        // The whole query is fixed text and depends on no current customer or store value.
        buffer.append("/home_1?tmallShopId=15886&templateId=521&parentTemplateId=522&preview=1&fromType=&storeId=1&securityType=1");
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  取得积分界面
    public static WebPageBean createIntegerPointIntroductionPage(){
        WebPageBean webPage = new WebPageBean();
        //  取得积分
        webPage.setWebPageType(23);

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        // The customer id is sent under the key easyAgentId.
        buffer.append("/jfIntroduce?easyAgentId=" + Constants.getCustomerId());
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  会员入会说明
    public static WebPageBean createMemberIntroductionPage(){
        WebPageBean webPage = new WebPageBean();
        //  24会员入会说明
        webPage.setWebPageType(24);

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        // Same key as the points page: the customer id goes into easyAgentId.
        buffer.append("/hyIntroduce?easyAgentId=" + Constants.getCustomerId());
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  团购入会说明
    public static WebPageBean createGroupOnIntroductionPage(int groupOnType){
        WebPageBean webPage = new WebPageBean();
        //  25团购说明页面
        webPage.setWebPageType(25);

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        // groupOnType is written as a decimal int; for example, 2 gives groupType=2.
        buffer.append("/groupBuyingIntroduce?groupType=" + groupOnType);
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  进入积分兑换页面
    public static WebPageBean createIntegralExchangePage(String couponId, String commoditySkuId){
        WebPageBean webPage = new WebPageBean();
        //  13是积分兑换页面
        webPage.setWebPageType(13);

        // Example: couponId "c1" and commoditySkuId "s2" format to
        // /pay/redeemConfirm?couponId=c1&skuId=s2.
        String s = "/pay/redeemConfirm?couponId=%s&skuId=%s";

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        buffer.append(String.format(s, StringUtils.nullOrStrToEmpty(couponId), StringUtils.nullOrStrToEmpty(commoditySkuId))).append(H5UrlCommonParams.getCommonParam());
        webPage.setWebPageUrl(buffer.toString());

        return webPage;
    }

    //  创建领取优惠券页面
    public static WebPageBean createGetCouponPage(String tmallShopId, String couponId){
        WebPageBean webPage = new WebPageBean();
        //  29是领券页面
        webPage.setWebPageType(29);

        // The store id comes from Constants.cust, not from a parameter.
        String s = "/coupon/getCouponPage?tmallShopId=%s&couponId=%s&storeId=%s";

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        buffer.append(String.format(s, StringUtils.nullOrStrToEmpty(tmallShopId), StringUtils.nullOrStrToEmpty(couponId), StringUtils.nullOrStrToEmpty(Constants.cust.getStoreId()))).append(H5UrlCommonParams.getCommonParam());
        webPage.setWebPageUrl(buffer.toString());

        return webPage;
    }

    /**
     * 扫一扫领取优惠券
     */
    public static WebPageBean scanGetCouponPage(String tmallShopId, String couponId) {
        WebPageBean webPageBean = new WebPageBean();
        //  29是领券页面
        webPageBean.setWebPageType(29);
        // Uses the same type 29 as createGetCouponPage, but a different path and no storeId.
        String str = "/coupon/receiveCouponPage?tmallShopId=%s&couponId=%s";
        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        buffer.append(String.format(str, StringUtils.nullOrStrToEmpty(tmallShopId), StringUtils.nullOrStrToEmpty(couponId))).append(H5UrlCommonParams.getCommonParam());
        webPageBean.setWebPageUrl(buffer.toString());
        return webPageBean;
    }

    //  去扫码购界面
    public static WebPageBean goScanPayNotifyWeb(String storeId) {
        WebPageBean webPage = new WebPageBean();

        // No page type is set, so the bean keeps WebPageBean's default. The storeId argument fills
        // the tmallShopId query value.
        String s = "/scanPayDetail?tmallShopId=%s";

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        buffer.append(String.format(s, StringUtils.nullOrStrToEmpty(storeId))).append(H5UrlCommonParams.getCommonParam());
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  来店购
    public static WebPageBean goScanBuyExplain() {
        WebPageBean webPageBean = new WebPageBean();
        // Type 26 is reused by many unrelated pages below; this one carries no query parameters.
        webPageBean.setWebPageType(26);
        String str = "/pay/scanBuyExplain";
        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        buffer.append(str);
        webPageBean.setWebPageUrl(buffer.toString());
        return webPageBean;
    }

    //  去扫码点餐界面
    public static WebPageBean createParishAreaUrl(String tmallShopId, String storeId, String storeName, String storeNo, String isOpenTableManage,
                                                  String tableNo, String cityPhoneCode, String latitude, String longitude, String buyType, String authToken) {

        WebPageBean webPage = new WebPageBean();
        webPage.setWebPageType(26);

        // Values go to String.format in template order, which differs from the parameter list
        // (tableNo is third here). Adding a key means keeping the two in step.
        String s = "/catering/cateringCustom?tmallShopId=%s&storeId=%s&tableNo=%s&cityPhoneCode=%s&latitude=%s&longitude=%s&buyType=%s&authToken=%s&storeName=%s&storeNo=%s&isOpenTableManage=%s";

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        buffer.append(String.format(s,
                StringUtils.nullOrStrToEmpty(tmallShopId),
                StringUtils.nullOrStrToEmpty(storeId),
                StringUtils.nullOrStrToEmpty(tableNo),
                StringUtils.nullOrStrToEmpty(cityPhoneCode),
                StringUtils.nullOrStrToEmpty(latitude),
                StringUtils.nullOrStrToEmpty(longitude),
                StringUtils.nullOrStrToEmpty(buyType),
                StringUtils.nullOrStrToEmpty(authToken),
                StringUtils.nullOrStrToEmpty(storeName),
                StringUtils.nullOrStrToEmpty(storeNo),
                StringUtils.nullOrStrToEmpty(isOpenTableManage))).append(H5UrlCommonParams.getCommonParam());
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  去会员专区
    public static WebPageBean createMemberAreaUrl(String tmallShopId, String storeId) {
        WebPageBean webPage = new WebPageBean();
        //会员专区页面
        webPage.setWebPageType(26);

        // Same random five-digit home segment as createHomeShopPage, with fromType fixed at 5.
        StringBuilder sbRandom = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            sbRandom.append(new Random().nextInt(10));
        }
        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        buffer.append(String.format("/home_" + sbRandom.toString()+"?tmallShopId=%s&storeId=%s&fromType=5", StringUtils.nullOrStrToEmpty(tmallShopId), StringUtils.nullOrStrToEmpty(storeId))).append(H5UrlCommonParams.getCommonParam());
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }
    //  去会员专区
    public static WebPageBean createMemberAreaUrl(String tmallShopId, String storeId, String shareGuideId) {
        WebPageBean webPage = new WebPageBean();
        //会员专区页面
        webPage.setWebPageType(26);

        // Same as the two-argument overload, plus a shareGuideId value.
        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        StringBuilder sbRandom = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            sbRandom.append(new Random().nextInt(10));
        }
        buffer.append(String.format("/home_" + sbRandom.toString()+"?tmallShopId=%s&storeId=%s&fromType=5&shareGuideId=%s", StringUtils.nullOrStrToEmpty(tmallShopId), StringUtils.nullOrStrToEmpty(storeId), StringUtils.nullOrStrToEmpty(shareGuideId))).append(H5UrlCommonParams.getCommonParam());
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  去邀请有礼
    public static WebPageBean createInviteMemberUrl(String tmallShopId, String storeId) {
        WebPageBean webPage = new WebPageBean();
        //会员邀请页面
        webPage.setWebPageType(26);
        // Built like the member-area page, but with a fixed path and no random segment.
        String s = "/paidMember/inviteMember?tmallShopId=%s&storeId=%s";

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        buffer.append(String.format(s, StringUtils.nullOrStrToEmpty(tmallShopId), StringUtils.nullOrStrToEmpty(storeId))).append(H5UrlCommonParams.getCommonParam());
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    /**
     * 会员特权说明
     * @param tmallShopId 商家id
     * @param storeId 门店id
     */
    public static WebPageBean createMemberPrivilegeExplainUrl(String tmallShopId, String storeId) {
        WebPageBean webPage = new WebPageBean();
        //会员特权
        webPage.setWebPageType(26);
        String s = "/memberPrivilegeExplain?tmallShopId=%s&storeId=%s&shareAgentId=%s&guideId=%s";

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        buffer.append(String.format(s, StringUtils.nullOrStrToEmpty(tmallShopId), StringUtils.nullOrStrToEmpty(storeId), StringUtils.nullOrStrToEmpty(""), StringUtils.nullOrStrToEmpty(""))).append(H5UrlCommonParams.getCommonParam());
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    /**
     * 使用规则说明
     * @param format 页面地址
     */
    public static WebPageBean createUsageInfo(String format) {
        WebPageBean webPage = new WebPageBean();
        webPage.setWebPageType(26);

        // format is used as the full base, with nothing prepended, so the caller must pass a
        // complete URL. The common parameters are appended directly after it.
        StringBuffer buffer = new StringBuffer();
        buffer.append(format).append(H5UrlCommonParams.getCommonParam());
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  砍价规则页面
    public static WebPageBean createBargainRule(String bargainId){
        WebPageBean webPage = new WebPageBean();

        // No page type is set. Shop and store ids come from Constants.cust, and only bargainId
        // comes from the caller.
        String s = "/bargainWay?tmallShopId=%s&storeId=%s&bargainId=%s";

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        buffer.append(String.format(s, StringUtils.nullOrStrToEmpty(Constants.cust.getBusinessId()), StringUtils.nullOrStrToEmpty(Constants.cust.getStoreId()), StringUtils.nullOrStrToEmpty(bargainId))).append(H5UrlCommonParams.getCommonParam());
        webPage.setWebPageUrl(buffer.toString());

        return webPage;
    }

    //  邀请店主
    public static WebPageBean createInviteShopOwner(String guideRecruitInviteId, String guideId){
        WebPageBean webPage = new WebPageBean();
        webPage.setWebPageType(26);

        String s = "/shoppingGuideRecruit?tmallShopId=%s&storeId=%s&guideRecruitInviteId=%s&guideId=%s";

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        // guideRecruitInviteId and guideId are formatted without wrapping, so null arguments
        // appear as null in the query.
        buffer.append(String.format(s, StringUtils.nullOrStrToEmpty(Constants.cust.getBusinessId()), StringUtils.nullOrStrToEmpty(Constants.cust.getStoreId()), guideRecruitInviteId, guideId)).append(H5UrlCommonParams.getCommonParam());
        webPage.setWebPageUrl(buffer.toString());

        return webPage;
    }


    //  邀请导购
    public static WebPageBean createInviteGuider(){
        WebPageBean webPage = new WebPageBean();
        webPage.setWebPageType(26);

        String s = "";

        StringBuffer buffer = new StringBuffer(Constants.getLdyH5Url());
        buffer.append(s).append(H5UrlCommonParams.getCommonParam());
        webPage.setWebPageUrl(buffer.toString());

        return webPage;
    }

    /**
     * 创建门店端邀请导购说明
     */
    public static WebPageBean createGuiderInviteIntroPage(){
        WebPageBean webPage = new WebPageBean();

        webPage.setWebPageType(50);
        // The page is marked as not shareable. The business id is formatted straight into the URL,
        // unwrapped.
        webPage.setSharePage(false);
        webPage.setWebPageUrl(String.format("%s/guideInvitationDescription?tmallShopId=%s", Constants.getLdyH5Url(), Constants.cust.getBusinessId()));

        return webPage;
    }

    //  第三方功能页面
    public static WebPageBean createThirdPartFunPage(String ulr){
        WebPageBean webPage = new WebPageBean();

        // The caller's URL passes through unchanged, with no type and no common parameters.
        StringBuffer buffer = new StringBuffer(ulr);
        webPage.setWebPageUrl(buffer.toString());

        return webPage;
    }

    /**
     * Same as createThirdPartFunPage: the caller's URL is used as-is and no type is set.
     */
    public static WebPageBean createTonglianAliPayPage(String url) {
        WebPageBean webPage = new WebPageBean();
        StringBuffer buffer = new StringBuffer(url);
        webPage.setWebPageUrl(buffer.toString());

        return webPage;
    }

    //  普通的Get请求
    public static WebPageBean startCustomerProtocolPage(String url) {
        WebPageBean webPage = new WebPageBean();
        //  70APP协议
        webPage.setWebPageType(70);

        // The URL is used unchanged; only the type 70 marker is added.
        StringBuffer buffer = new StringBuffer(url);
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  普通的Get请求
    public static WebPageBean startBdRulePage(String url) {
        WebPageBean webPage = new WebPageBean();

        // The URL is used unchanged, and no type is set.
        StringBuffer buffer = new StringBuffer(url);
        webPage.setWebPageUrl(buffer.toString());
        return webPage;
    }

    //  启动入住界面
    public static WebPageBean startSettledPage(Context context, String url){
        // The phone number and password come from the app's stored preferences. The
        // account_password value is read with the login_password value as its default.
        String phoneNum = PreferencesUtils.getStringValue(context,"login_phone_num", "");
        String pwd = PreferencesUtils.getStringValue(context,"login_password", "");
        pwd = PreferencesUtils.getStringValue(context, "account_password", pwd);

        // Both values are UTF-8 URL-encoded. The body starts with ?, unlike the other POST bodies
        // built here.
        String postValue = String.format("?phone=%s&pwd=%s", URLEncodeUtil.utf8Encode(phoneNum), URLEncodeUtil.utf8Encode(pwd));

        WebPageBean webPage = new WebPageBean();
        // The caller's URL is used unchanged; the credentials travel only in postKeyValue.
        webPage.setWebPageUrl(url);

        webPage.setPost(true);
        webPage.setPostKeyValue(postValue);

        return webPage;
    }
}
