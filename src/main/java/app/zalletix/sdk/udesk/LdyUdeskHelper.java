/*
 * Singleton wrapper around the Udesk SDK that connects the current customer to customer-service
 * chat. setAppInfo must run first: it strips the scheme from the domain and derives the customer
 * token. Only when that token is non-empty does it initialise the SDK, bind new-message notices
 * and register the push id. Every public query or action first passes isOpenUdesk, which checks
 * the store's Udesk switch and the customer data and returns a neutral value when either fails.
 * entryChat turns an optional product detail into a commodity card and a product message, then
 * makeBuilder assembles the chat config. Its callbacks route goods picking and link taps back into
 * the app's screens and read the shared mStoreId and mProduct.
 */
package app.zalletix.sdk.udesk;

import android.content.Context;
import android.net.Uri;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.presenter.H5.WebPageHandlePresenter;
import app.zalletix.utils.SysHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.toast.U1CityToast;
import com.sylarix.udesk.UdeskSDKManager;
import com.sylarix.udesk.callback.IFunctionItemClickCallBack;
import com.sylarix.udesk.callback.INavigationItemClickCallBack;
import com.sylarix.udesk.callback.IProductMessageWebonCliclk;
import com.sylarix.udesk.callback.ITxtMessageWebonCliclk;
import com.sylarix.udesk.callback.IUdeskProductSelectCallBack;
import com.sylarix.udesk.callback.IUdeskStructMessageCallBack;
import com.sylarix.udesk.config.UdeskConfig;
import com.sylarix.udesk.messagemanager.UdeskMessageManager;
import com.sylarix.udesk.model.FunctionMode;
import com.sylarix.udesk.model.MsgNotice;
import com.sylarix.udesk.model.NavigationMode;
import com.sylarix.udesk.model.UdeskCommodityItem;
import com.sylarix.udesk.presenter.ChatActivityPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import udesk.core.model.MessageInfo;
import udesk.core.model.Product;

/**
 * 描述：U店独立助手类
 */

public final class LdyUdeskHelper {

    private static final String TAG = LdyUdeskHelper.class.getSimpleName();

    /**
     * Id of the goods entry in the plus-button panel; getExtraFunctions registers it and the
     * function callback in makeBuilder matches it.
     */
    private static final int FUNCTION_MODE_GOODS = 0;
    /**
     * Id of the goods item in the top navigation; it has the same value as the function id, but
     * the two live in separate lists and callbacks.
     */
    private static final int NAVIGATION_SEND_GOODS = 0;

    /**
     * Rebuilt on every entryChat; null when no product bean was passed or no store id could be
     * found.
     */
    private UdeskCommodityItem mCommodityItem = null; // IM插入内容
    /**
     * Holds the product from the latest entryChat; the navigation callback sends it, so it is null
     * when the chat was opened without a product.
     */
    private Product mProduct = null;

    private String mDomain;
    private String mAppKey;
    private String mAppId;
    private String mStoreId; // 门店id
    /**
     * Set once in setAppInfo; empty when the customer id is -1, which keeps isOpenUdesk false.
     */
    private String mToken; // udesk信息保存的id
    /**
     * Becomes true only after setAppInfo reaches SDK init, and logoutUdesk sets it back to false.
     */
    private boolean mInitApiFinish = false; // 当前api是否初始化完成

    /**
     * Always an application context, so the long-lived singleton does not keep an activity alive.
     */
    private Context mContext;

    private LdyUdeskHelper() {

    }

    /**
     * Holder idiom: LdyUdeskConfigHolder is loaded on the first call, and JVM class initialisation
     * creates exactly one instance, even under concurrent calls.
     */
    public static LdyUdeskHelper getInstance() {
        return LdyUdeskConfigHolder.singleton;
    }

    /**
     * 设置应用信息
     *
     * @param domain 域名，会去掉http://或https://前缀
     * @param appId  应用id
     * @param appKey 应用key
     */
    public void setAppInfo(Context context, String domain, String appId, String appKey) {
        mContext = context.getApplicationContext();

        mAppId = appId;
        mAppKey = appKey;

        if (domain.contains("http://")) {
            mDomain = domain.replace("http://", "");
        } else if (domain.contains("https://")) {
            mDomain = domain.replace("https://", "");
        } else {
            mDomain = domain;
        }

        // The token is read only here, so a later change of customer keeps the old mToken until
        // setAppInfo runs again.
        mToken = LdyUdeskConstants.getLdyUdeskToken();
        // With no customer (id -1) the method returns here: the domain and keys are stored, but
        // the SDK is not initialised and mInitApiFinish stays false.
        if (StringUtils.isEmpty(mToken)) return;

        UdeskSDKManager.getInstance().initApiKey(mContext, mDomain, mAppKey, mAppId);

        // 绑定接收充服务器消息事件
        UdeskMessageManager.getInstance().event_OnNewMsgNotice.bind(this, "OnNewMsgNotice");

        // Registers the push id derived from the customer id, for example "Ldy42" for customer 42.
        this.setUdeskPushRegisterId(LdyUdeskConstants.getLdyUdeskPushRegisterId());

        // Set last, so it turns true only after init, binding and push registration have all run.
        this.mInitApiFinish = true;
    }

    /**
     * 消息服务器通知,客户可在该方法内进行系统通知栏通知
     */
    public void OnNewMsgNotice(MsgNotice notice) {

        if (notice != null) {
            LdyUdeskNotificationUtils.getInstance().notifyMsg(mContext.getApplicationContext(), notice.getContent());
        }
    }

    public boolean isInitApiFinish() {
        return mInitApiFinish;
    }

    // 判断是否开子U店客服功能
    private boolean isOpenUdesk() {
        return isOpenUdesk(false);
    }

    // 判断是否开子U店客服功能
    private boolean isOpenUdesk(boolean isShowToast) {
        // When the store's switch is off, the SDK is logged out if it was initialised;
        // mInitApiFinish is left as it is, so while the switch stays off each check repeats that
        // logout.
        if (!SysHelper.getUdeskStatus()) {

            if (isShowToast) {
                U1CityToast.showToast("商家未开启客服系统");
            }
            if (mInitApiFinish) {
                UdeskSDKManager.getInstance().logoutUdesk(mContext);
            }
            return false;
        }

        // Both the token and Constants.cust are required: entryChat and the builder helpers
        // dereference Constants.cust after this check, so it must stay ahead of them.
        if (StringUtils.isEmpty(mToken) || Constants.cust == null) {

            if (isShowToast) {
                U1CityToast.showToast("未找到顾客信息");
            }
            return false;
        }

        return true;
    }

    /**
     * 删除当前用户会话消息
     */
    public void deleteMsg() {
        if (!isOpenUdesk()) return;

        // Deletes the stored messages for the current customer token only.
        UdeskSDKManager.getInstance().deleteMsg(mContext, mToken);
    }

    public void logoutUdesk() {
        if (!isOpenUdesk()) return;

        // Runs only while the service is open; when it is closed, isOpenUdesk has already done the
        // logout if init had finished.
        UdeskSDKManager.getInstance().logoutUdesk(mContext);
        mInitApiFinish = false;
    }

    public void entryChat() {
        // Opens a plain chat with no product card; the agent and group come from SysHelper.
        this.entryChat(null, null, null, SysHelper.getUdeskAgentId(), SysHelper.getUdeskGroupId());
    }

    public void entryChat(ProDetailBean proDetailBean, String storeId, LdyUdeskProDetatl proDetatlFlag) {
        this.entryChat(proDetailBean, storeId, proDetatlFlag, SysHelper.getUdeskAgentId(), SysHelper.getUdeskGroupId());
    }

    /**
     * 打开客服聊天界面
     *
     * @param proDetatlFlag 商品详情地址获取标记
     */
    public void entryChat(ProDetailBean proDetailBean, String storeId, LdyUdeskProDetatl proDetatlFlag, String agentId, String groupId) {
        // Passing true shows a toast explaining why the chat did not open.
        if (!isOpenUdesk(true)) return;

        mStoreId = storeId;
        // Falls back to the customer's own store; createCommodity, createProduct and the URLs all
        // need a non-empty mStoreId.
        if (StringUtils.isEmpty(mStoreId)) mStoreId = Constants.cust.getStoreId();

        // Both builders share the same guard, so whenever mProduct is non-null mCommodityItem is
        // non-null too, and setProduct cannot hit null.
        mCommodityItem = createCommodity(proDetailBean, proDetatlFlag);
        mProduct = createProduct(proDetailBean, proDetatlFlag);
        if (mProduct != null) {
            mCommodityItem.setProduct(mProduct);
        }

        // makeBuilder reads mCommodityItem and mProduct, so they must be assigned before this
        // call.
        UdeskConfig.Builder builder = makeBuilder();
        // The agent takes priority; the group is used only when the agent id is empty, and neither
        // is set when both are empty.
        if (!StringUtils.isEmpty(agentId)) {
            builder.setAgentId(agentId, true);
        } else if (!StringUtils.isEmpty(groupId)) {
            builder.setGroupId(groupId, true);
        }

        // A customer id of 0 still blocks the chat after all checks, with a toast instead.
        if (Constants.cust.getCustomerId() != 0) {
            UdeskSDKManager.getInstance().entryChat(mContext, builder.build(), mToken);
        } else {
            U1CityToast.showToast("用户信息不全,无法联系在线客服");
        }
    }

    /**
     * 获得未读消息
     */
    public List<MessageInfo> getUnReadMsg() {
        List<MessageInfo> msgs = new ArrayList<>();
        // Returns an empty list rather than null when the service is closed.
        if (!isOpenUdesk()) return msgs;

        return UdeskSDKManager.getInstance().getUnReadMessages(mContext, mToken);
    }

    /**
     * 获得未读消息条数
     */
    public int getUnReadMsgCount() {
        // Reports 0 unread when the service is closed or the customer is missing.
        if (!isOpenUdesk()) return 0;

        return UdeskSDKManager.getInstance().getCurrentConnectUnReadMsgCount(mContext, mToken);
    }

    /**
     * 设置UDesk消息推送使用的唯一推送id
     */
    private void setUdeskPushRegisterId(String registerId) {
        UdeskSDKManager.getInstance().setRegisterId(mContext, registerId);
    }

    /**
     * Builds a fresh config on each entryChat call. The anonymous callbacks capture this helper,
     * so they read mProduct and mStoreId as they stand when they fire, not as they were at build
     * time.
     */
    private UdeskConfig.Builder makeBuilder() {
        UdeskConfig.Builder builder = new UdeskConfig.Builder();

        builder.setUdeskTitlebarBgResId(LdyUdeskConstants.udeskTitlebarBgResId)
                .setUdeskTitlebarTextLeftRightResId(LdyUdeskConstants.udeskTitlebarTextLeftRightResId)
                .setUdeskIMLeftTextColorResId(LdyUdeskConstants.udeskIMLeftTextColorResId)
                .setUdeskIMRightTextColorResId(LdyUdeskConstants.udeskIMRightTextColorResId)
                .setUdeskIMAgentNickNameColorResId(LdyUdeskConstants.udeskIMAgentNickNameColorResId) // 客服昵称颜色
                .setUdeskIMTimeTextColorResId(LdyUdeskConstants.udeskIMTimeTextColorResId)
                .setUdeskIMTipTextColorResId(LdyUdeskConstants.udeskIMTipTextColorResId)
                .setUdeskbackArrowIconResId(LdyUdeskConstants.udeskbackArrowIconResId)

                .setUdeskCommityBgResId(LdyUdeskConstants.udeskCommityBgResId)
                .setUdeskCommityTitleColorResId(LdyUdeskConstants.udeskCommityTitleColorResId)
                .setUdeskCommitysubtitleColorResId(LdyUdeskConstants.udeskCommitysubtitleColorResId)
                .setUdeskCommityLinkColorResId(LdyUdeskConstants.udeskCommityLinkColorResId)

                .setUdeskProductLinkColorResId(LdyUdeskConstants.udeskProductNameLinkColorResId)

                // 请根据您自己账号属性进行设置
                .setUserSDkPush(false)// 是否启用消息推送 false 不启用
                .setOnlyUseRobot(false)   // 是否全部用机器人
                .setUdeskQuenuMode("mark")

                // 请根据您自己账号权限进行设置
                .setUseVoice(true)
                .setUsephoto(true)
                .setUsecamera(true)
                .setUsefile(true)
                .setUseMap(false)
                .setDarkFont(true)
                .setUseEmotion(true)
                .setUseMore(true)// 显示更多区域

                .setUseNavigationSurvy(true) // 导航满意度
                .setUseSmallVideo(false) // 关闭小视频
                .setScaleImg(true) // 设置图片压缩
                .setScaleMax(1024) // 图片尺寸

                .setOrientation("portrait")    // 设置屏幕方向为纵向

                .setUserForm(true)  // 是否需要填写用户资料

                        // 初始化客户默认信息
                .setDefualtUserInfo(getCustomerInfo())
                        // 已登录用户用户更新客户默认信息
                .setUpdateDefualtUserInfo(getUpdateDefualtUserInfo())
                        // 自定义自己的客户头像地址
                .setCustomerUrl(getCustomerUrl())

                        .setCommodity(mCommodityItem)
                        .setProduct(mProduct)

                        // 设置扩展功能，点击输入框加号+里可以看到
                        .setExtreFunctions(getExtraFunctions(), new IFunctionItemClickCallBack() {

                                @Override
                                public void callBack(Context context,
                                                     ChatActivityPresenter presenter,
                                                     int function_mode_id, String msg) {

                                        // Only the goods entry reacts; any other function id is
                                        // ignored.
                                        if (function_mode_id == FUNCTION_MODE_GOODS) {
                                                UIHelper.goIMGoodsSelectActivity(context);
                                        }
                                }
                        })

                        // 点击选择商品事件回调
                        .setUdeskProductSelectCallBack(new IUdeskProductSelectCallBack() {

                                @Override
                                public void selectGoods(ArrayList<Product> products) {

                                        // 获得选择的商品
                                        UdeskMessageManager.getInstance().event_OnProductSelectMsg.invoke(products);
                                }
                        });

        builder.setNavigations(false, getNavigations(),    // 设置顶部导航控件
                                new INavigationItemClickCallBack() {

                                        @Override
                                        public void callBack(Context context,
                                                             ChatActivityPresenter presenter,
                                                             NavigationMode navigationMode) {

                                                // Sends the product from the latest entryChat, which
                                                // is null when the chat was opened without a
                                                // product.
                                                if (navigationMode.getId() == NAVIGATION_SEND_GOODS) {
                                                        presenter.sendProductMessage(mProduct);
                                                }
                                        }
                                })

                        .setTxtMessageClick(new ITxtMessageWebonCliclk() { //设置文本消息的超链接点击事件回调

                                @Override
                                public void txtMsgOnclick(String url) {
                                        // Text links and product links both go through
                                        // startProductDetail, which decides between native and web
                                        // screens.
                                        startProductDetail(url);
                                }
                        })

                        .setProductMessageClick(new IProductMessageWebonCliclk() { //设置产品消息的超链接点击事件回调

                                @Override
                                public void productMsgOnclick(String url) {
                                        startProductDetail(url);
                                }
                        })

                        .setStructMessageCallBack(new IUdeskStructMessageCallBack() { //结构化消息控件回调

                                @Override
                                public void structMsgCallBack(Context context, String content) {

                                        U1CityToast.showToast("结构化消息控件点击事件回调");
                                }
                        });


        return builder;
    }

    /**
     * Initial customer data sent to Udesk: only the token, under the key customer_token.
     */
    private Map<String, String> getCustomerInfo() {
        Map<String, String> info = new HashMap<String, String>();
        info.put("customer_token", mToken);

        return info;
    }

    private String getCustomerUrl() {
        // Returns "" rather than null when the customer has no logo.
        return StringUtils.isEmpty(Constants.cust.getCustomerLogo()) ? "" : Constants.cust.getCustomerLogo();
    }

    /**
     * Returns null without a bean or store id. The card subtitle uses the member price, while
     * createProduct uses the regular price.
     */
    private UdeskCommodityItem createCommodity(ProDetailBean bean, LdyUdeskProDetatl proDetatlFlag) {
        if (bean == null || StringUtils.isEmpty(mStoreId)) return null;

        UdeskCommodityItem commodityItem = new UdeskCommodityItem();
        commodityItem.setTitle(bean.getTitle());
        commodityItem.setSubTitle("¥ " + bean.getMemberPrice());
        commodityItem.setThumbHttpUrl(bean.getPicUrl()); // 商品图片
        commodityItem.setCommodityUrl(getTargeturl(bean, proDetatlFlag));

        return commodityItem;
    }

    private Product createProduct(ProDetailBean bean, LdyUdeskProDetatl proDetatlFlag) {
        if (bean == null || StringUtils.isEmpty(mStoreId)) return null;

        Product product = new Product();
        product.setName(bean.getTitle());
        product.setImgUrl(bean.getPicUrl());
        product.setUrl(getTargeturl(bean, proDetatlFlag));

        List<Product.ParamsBean> params = new ArrayList<>();
        final Product.ParamsBean paramsBean = new Product.ParamsBean();
        paramsBean.setText("¥ " + bean.getPrice());
        paramsBean.setColor("#FF5252");
        paramsBean.setFold(false);
        paramsBean.setBreakX(false);
        // sp2px(12) is halved with integer division; at a scaled density of 3, 12sp gives 36px,
        // which becomes 18.
        paramsBean.setSize(SizeUtils.sp2px(12) / 2);
        params.add(paramsBean);
        product.setParams(params);
        return product;
    }

    /**
     * The flag must be non-null whenever a bean is passed, because a switch on a null enum throws
     * NullPointerException. NORMAL and default build the same URL, and GIFT adds isRecruit=1,
     * which startProductDetail reads back to open the gift screen. Values are inserted as-is by
     * String.format; bargain id B1 and store S2 give the H5 base followed by
     * /bargainItemDetail?bargainId=B1&storeId=S2.
     */
    private String getTargeturl(ProDetailBean bean, LdyUdeskProDetatl proDetatlFlag) {
        String targeturl;

        switch (proDetatlFlag) {
            case PRO_DETAIL_BARGIN:
                targeturl = String.format("%s/bargainItemDetail?bargainId=%s&storeId=%s",
                        Constants.getLdyH5Url(),
                        bean.getBargainId(),
                        mStoreId);
                break;
            case PRO_DETAIL_GIFT:
                targeturl = String.format("%s/businessItemDetail?businessItemId=%s&itemType=%s&storeId=%s&isRecruit=1",
                        Constants.getLdyH5Url(),
                        bean.getLocalItemId(),
                        bean.getItemType(),
                        mStoreId);
                break;
            case PRO_DETAIL_NORMAL:
                targeturl = String.format("%s/businessItemDetail?businessItemId=%s&itemType=%s&storeId=%s",
                        Constants.getLdyH5Url(),
                        bean.getLocalItemId(),
                        bean.getItemType(),
                        mStoreId);
                break;
            default:
                targeturl = String.format("%s/businessItemDetail?businessItemId=%s&itemType=%s&storeId=%s",
                        Constants.getLdyH5Url(),
                        bean.getLocalItemId(),
                        bean.getItemType(),
                        mStoreId);
                break;
        }

        return targeturl;
    }

    /**
     * 给顾客IM展示配置用商品bean
     */
    public ArrayList<Product> getProducts(final ArrayList<GoodsBean> proDetailBeans) {
        ArrayList<Product> urls = new ArrayList<>();

        for (GoodsBean bean : proDetailBeans) {
            Product product = new Product();

            String targeturl = String.format("%s/businessItemDetail?businessItemId=%s&storeId=%s",
                    Constants.getLdyH5Url(),
                    bean.getLocalItemId(),
                    mStoreId);

            product.setName(bean.getTitle());
            product.setImgUrl(bean.getPicUrl());
            product.setUrl(targeturl);

            List<Product.ParamsBean> params = new ArrayList<>();
            final Product.ParamsBean paramsBean = new Product.ParamsBean();
            paramsBean.setText("¥ " + bean.getMemberPrice());
            paramsBean.setColor("#FF5252");
            paramsBean.setFold(false);
            paramsBean.setBreakX(false);
            paramsBean.setSize(SizeUtils.sp2px(12) / 2);
            params.add(paramsBean);
            product.setParams(params);
            urls.add(product);
        }

        return urls;
    }

    /**
     * 转跳商品详情
     */
    private void startProductDetail(String proUrl) {
        String businessItemId = "";
        String storeId = "";
        String isRecruit = "0";

        // Uri.getQueryParameter throws for non-hierarchical URIs, so a failed parse keeps the
        // defaults and the URL then falls through to the web page.
        try {
            businessItemId = Uri.parse(proUrl).getQueryParameter("businessItemId");
            storeId = Uri.parse(proUrl).getQueryParameter("storeId");
            isRecruit = Uri.parse(proUrl).getQueryParameter("isRecruit");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opens a native screen only when the URL names businessItemDetail and carries an item id:
        // isRecruit=1 opens the gift screen and anything else opens goods detail. All other URLs
        // open as a web page.
        if (proUrl.contains("businessItemDetail")
                && !StringUtils.isEmpty(businessItemId)
                ) {

            if (BaseParser.parseInt(isRecruit) == 1) { // 礼品
                UIHelper.goGiftProDetailActivity(mContext, businessItemId);
            } else {
                UIHelper.startGoodsDetailActivity(mContext, businessItemId, storeId, null, "");
            }
        } else {
            new WebPageHandlePresenter(mContext).startSelfCustomPage("", proUrl);
        }
    }

    /**
     * 设置扩展功能数据
     */
    private List<FunctionMode> getExtraFunctions() {
        // A single 商品 entry; its id is matched by the function callback in makeBuilder.
        List<FunctionMode> modes = new ArrayList<>();
        modes.add(new FunctionMode("商品", FUNCTION_MODE_GOODS, R.drawable.ic_shangp));
        return modes;
    }

    /**
     * 顶部导航栏
     */
    private List<NavigationMode> getNavigations() {
        // A single 商品 item whose id the navigation callback matches in order to send mProduct.
        List<NavigationMode> modes = new ArrayList<>();
        modes.add(new NavigationMode("商品", NAVIGATION_SEND_GOODS));
        return modes;
    }

    /**
     * 服务列表初始化参数
     */
    private Map<String, String> getDefinedUserRoplist() {
        Map<String, String> info = new HashMap<String, String>();
        return info;
    }

    /**
     * 服务列表初始化参数
     */
    private Map<String, String> getDefinedUserTextField() {
        Map<String, String> definedTextField = new HashMap<String, String>();
        return definedTextField;
    }

    /**
     * Customer data refreshed for a logged-in user. nick_name is added only when the name is
     * non-empty. The description chains store, guider and city, skipping a guider id of 0 and an
     * empty city: store S2, guider 7 and city X give 服务门店: S2 / 服务导购: 7 / 所在地区: X. SpanUtils
     * output is flattened to plain text by toString.
     */
    private Map<String, String> getUpdateDefualtUserInfo() {
        Map<String, String> info = new HashMap<>();
        if (!StringUtils.isEmpty(Constants.cust.getCustomerName())) {
            info.put("nick_name", Constants.cust.getCustomerName());
        }

        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("服务门店: " + mStoreId);

        if (Constants.cust.getGuiderId() != 0) {
            spanUtils.append(" / 服务导购: " + Constants.cust.getGuiderId());
        }

        if (!StringUtils.isEmpty(Constants.cust.getCurrentCity())) {
            spanUtils.append(" / 所在地区: " + Constants.cust.getCurrentCity());
        }

        info.put("description", spanUtils.create().toString());

        return info;
    }

    /**
     * 后台参数配置
     */
    private Map<String, String> getUpdateDefinedTextField() {
        Map<String, String> info = new HashMap<String, String>();
        info.put("TextField_38153", String.valueOf(Constants.getCustomerId()));
        return info;
    }

    /**
     * 后台参数配置
     */
    private Map<String, String> getUpdateDefinedRoplist() {
        Map<String, String> info = new HashMap<String, String>();
        return info;
    }

    /**
     * U店单例
     */
    static class LdyUdeskConfigHolder {
        /**
         * Created when the holder class is first loaded, which happens on the first getInstance
         * call.
         */
        private static LdyUdeskHelper singleton = new LdyUdeskHelper();
    }
}
