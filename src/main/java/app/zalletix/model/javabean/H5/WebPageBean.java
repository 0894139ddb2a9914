/*
 * Holds the description of one web page the app can open: an int type code taken from the
 * constants below, the URL, a title, a spare id, a filter URL, POST data and several boolean
 * flags. Every field is plain state set through a setter and read back through a getter. No method
 * checks the fields or links them to each other, so whoever builds an instance must keep them
 * consistent. The class is Serializable, so an instance can be written out or passed on as
 * serialized state. clone builds an independent copy field by field, so one description can be
 * reused and changed without touching the original.
 */
package app.zalletix.model.javabean.H5;

import java.io.Serializable;

/**
 * Cloneable is declared, but the clone method below never calls Object.clone. It builds the new
 * instance itself, so the marker interface plays no part in how copies are made.
 */
public class WebPageBean implements Serializable, Cloneable {

    /**
     * Page type codes meant for webPageType. They are plain int constants rather than an enum, so
     * any int can be stored and nothing checks it against this list. In declaration order the
     * values run from 1 up to 55, then jump to 60 and 70.
     */
    public static final int WEB_ARTICLE_PAGE                = 1;
    public static final int WEB_NOTICE_PAGE                 = 2;
    public static final int WEB_HOME_SHOP_PAGE              = 3;
    public static final int WEB_ORDER_CHECK                 = 4;
    public static final int WEB_DYNAMIC_DETAIL              = 5;
    public static final int WEB_ORDER_PAY                   = 6;
    public static final int WEB_ORDER_DETAIL                = 7;
    public static final int WEB_APPLY_REFUND                = 8;    //申请退货退款
    public static final int WEB_ORDER_PAY_SUCCESS           = 9;
    public static final int WEB_ORDER_PAY_FAILED            = 10;
    public static final int WEB_GO_TO_MAP                   = 11;   //购物导航
    public static final int WEB_STORE_LIST                  = 12;   //店铺列表
    public static final int WEB_INTEGRL_EXCHANGE            = 13;   //积分兑换
    public static final int WEB_SELF_CUSTOM_PAGE            = 14;   //自定义页面
    public static final int WEB_SHOPPING_CART               = 15;   // 购物车
    public static final int WEB_LAKALA_PAY_PAGE             = 16;   // 拉卡拉支付
    public static final int WEB_NET_BANK_PAY_PAGE           = 17;   // 网银支付
    public static final int WEB_UNION_BANK_PAY_PAGE         = 18;    // 银联支付
    public static final int WEB_PRODUCT_DETAIL              = 19;   //商品详情
    public static final int WEB_INTEGRAL_PAY                = 20;    // 积分支付
    public static final int WEB_REGISTER_INTRODUCTION_PAGE  = 21;    //注册介绍
    public static final int WEB_CASH_COUPON_INTRODUCTION_PAGE   = 22; //现金券介绍
    public static final int WEB_INTEGRAL_POINT_INTRODUCTION_PAGE   = 23; //积分介绍
    public static final int WEB_MEMBER_INTRODUCTION_PAGE    = 24;    //会员介绍
    public static final int WEB_GROUPON_INTRODUCTION_PAGE   = 25;     //拼团介绍
    public static final int WEB_PAGE_OTHERS                 = 26; //其他页面
    public static final int WEB_WALLET_FORGET_PASSWORD      = 27; //忘记密码
    public static final int WEB_OTHER_PAY_SUCCESS           = 28; //其他支付成功
    public static final int WEB_GET_COUPON                  = 29; //领取成功
    public static final int WEB_DISCOUNT_PAGE               = 30; //优惠页面
    public static final int WEB_LIVE_SHOW                   = 31; //直播间
    public static final int WEB_ALI_PAY_PAGE                = 32;
    public static final int WEB_TEMPLATE                    = 33;   // 模板消息
    public static final int WEB_INTEGRAL                    = 34;   //  积分
    public static final int WEB_WALLET                      = 35;    // 钱包
    public static final int WEB_MEMBER_PAY_SUCCESS          = 36;    // 会员支付成功
    public static final int WEB_INVITE_MEMBER               = 37;    //  邀请新会员
    public static final int WEB_MEMBER_AREA                 = 38;    //  会员专区
    public static final int WEB_CARD_DETAIL                 = 39;    //  卡券详情
    public static final int WEB_EASY_PROMOTION_GROUP        = 40;    //  拼团
    public static final int WEB_CARD_AREA                   = 41;
    public static final int WEB_EASY_PROMOTION_BARGAIN      = 42;    //  砍价商品列表
    public static final int WEB_BARGAIN_ITEM_DETAIL         = 43;    //  砍价商品详情
    public static final int WEB_BARGAIN_DETAIL              = 44;    //  砍价详情
    public static final int WEB_EASY_PROMOTION_NOPTIONAL    = 45;   //  微营销其他活动
    public static final int CATERING_CUSTOM                 = 46;    //  餐饮定制页面
    public static final int EASY_AGENT_PROMOTION            = 47;    // 转发代言列表
    public static final int EASY_PROMOTION_FULL_CUT         = 48;    // 满减、满赠
    public static final int SHOPPING_GUIDE_RECRUIT          = 49;    // 招募导购
    public static final int WEB_COUPON_PAGE                 = 50;   // 优惠券列表
    public static final int WEB_GUIDER_INVITE_INTRO         = 50;    // 导购邀请介绍
    public static final int WEB_GROUP_DETAIL                = 51;    // 拼团详情
    public static final int WEB_PRIVACY_POLICY_PAGE         = 51;    // 隐私政策
    public static final int WEB_RECHARGE_ONLINE             = 52;    // 充值页面
    public static final int WEB_ORDER_PAY_MEMBER            = 53;    // 会员支付
    public static final int CITY_PARTNER_VIDEO              = 54;    // 城市合伙人视频
    public static final int GROUP_EARN_BUY                  = 55;    // 拼团赚专区
    public static final int WEB_USER_REGISTER_PAGE          = 60;   // 注册协议
    public static final int WEB_GUIDE_SERVICE_PROTOCOL      = 70;   // 导购服务协议

    /**
     * Defaults to 0, which matches none of the constants above, until setWebPageType is called.
     */
    private int     webPageType;          // 类型
    private String  webPageUrl;           // 网址
    /**
     * Starts as true, so a new bean, and a clone of one left untouched, shows the indicator unless
     * a caller turns it off.
     */
    private boolean showLoading = true; // 是否显示加载指示器
    private boolean isStore;            // 是否属于门店页面
    /**
     * Separate from isStore. The two flags are set and copied independently, and nothing here
     * keeps them in step.
     */
    private boolean isStorePage;
    private String title;
    private String id;                    // 备用id
    private String filterPageUrl;        //  过滤页面url
    private boolean isSharePage;          //是否分享页面
    /**
     * isPost and postKeyValue are stored independently. Nothing here requires postKeyValue to be
     * set when isPost is true, or cleared when it is false.
     */
    private boolean isPost;               //是否需要post提交
    private String  postKeyValue;         //post键值对
    private boolean isScanPage;           // 是否扫码回来

    public boolean isPost() {
        return isPost;
    }

    public void setPost(boolean post) {
        isPost = post;
    }

    public String getPostKeyValue() {
        return postKeyValue;
    }

    public void setPostKeyValue(String postKeyValue) {
        this.postKeyValue = postKeyValue;
    }

    public boolean isStorePage() {
        return isStorePage;
    }

    public void setStorePage(boolean storePage) {
        isStorePage = storePage;
    }

    public String getFilterPageUrl() {
        return filterPageUrl;
    }

    public boolean isSharePage() {
        return isSharePage;
    }

    public void setSharePage(boolean sharePage) {
        isSharePage = sharePage;
    }

    public void setFilterPageUrl(String filterPageUrl) {
        this.filterPageUrl = filterPageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWebPageType() {
        return webPageType;
    }

    public boolean isStore() {
        return isStore;
    }

    public void setStore(boolean store) {
        isStore = store;
    }

    public void setWebPageType(int webPageType) {
        this.webPageType = webPageType;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean isScanPage() {
        return isScanPage;
    }

    public void setScanPage(boolean scanPage) {
        isScanPage = scanPage;
    }

    /**
     * Creates a new bean through the setters instead of Object.clone, so it needs no cast and no
     * CloneNotSupportedException handling. All twelve fields are carried over, and the String
     * fields are shared by reference, which is enough because strings are immutable. A field added
     * later must be copied here by hand, or copies will quietly come back with its default.
     */
    @Override
    public WebPageBean clone(){
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(webPageType);
        webPageBean.setWebPageUrl(webPageUrl);
        webPageBean.setFilterPageUrl(filterPageUrl);
        webPageBean.setId(id);
        webPageBean.setPost(isPost);
        webPageBean.setPostKeyValue(postKeyValue);
        webPageBean.setSharePage(isSharePage);
        webPageBean.setStore(isStore);
        webPageBean.setStorePage(isStorePage);
        webPageBean.setTitle(title);
        // Must be copied explicitly. Without this line the copy would fall back to the field
        // default of true even when the source had the indicator turned off.
        webPageBean.setShowLoading(showLoading);
        webPageBean.setScanPage(isScanPage);
        return webPageBean;
    }

    /**
     * Prints every field except showLoading and isScanPage, so those two flags never appear in log
     * output. A null string prints as null inside its quotes. For example, an unset title shows as
     * title='null'.
     */
    @Override
    public String toString() {
        return "WebPageBean{" +
                "webPageType=" + webPageType +
                ", webPageUrl='" + webPageUrl + '\'' +
                ", isStore=" + isStore +
                ", isStorePage=" + isStorePage +
                ", title='" + title + '\'' +
                ", id='" + id + '\'' +
                ", filterPageUrl='" + filterPageUrl + '\'' +
                ", isSharePage=" + isSharePage +
                ", isPost=" + isPost +
                ", postKeyValue='" + postKeyValue + '\'' +
                '}';
    }
}
