/*
 * Wraps RongCloud chat for the app behind one shared instance. Setup runs in three steps: RcManage
 * init with the IM key; initCustomize, which registers message types, item providers, the
 * portrait-click handler and the receive listener; then connRc with the token. initAndConnRc and
 * initRcAndStartPrivateChat both keep this order. Token and key are persisted through SysHelper,
 * and the current customer comes from Constants. Guider ids carry DG_PREFIX and the customer's id
 * carries LDY_PREFIX, and the chat, portrait and user-info code rely on these prefixes.
 */
package app.zalletix.sdk.rongyun;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.RongTokenBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.sdk.rongyun.custom.CustomizeContactServiceMsgItemProvider;
import app.zalletix.sdk.rongyun.custom.CustomizeGoodsMsgItemProvider;
import app.zalletix.sdk.rongyun.custom.CustomizeInfoMsgItemProvider;
import app.zalletix.sdk.rongyun.custom.CustomizeInsertGoodsMsgItemProvider;
import app.zalletix.sdk.rongyun.custom.CustomizePaidMemberInvitationMsgItemProvider;
import app.zalletix.sdk.rongyun.custom.CustomizeVoucherMsgItemProvider;
import app.zalletix.sdk.rongyun.event.GuiderPortraitClickEvent;
import app.zalletix.sdk.rongyun.ext.LdyRcExtensionModule;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customer.MyInfoActivity;
import app.zalletix.view.guiderTalking.NewGuiderTalkingActivity;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.rongcloud.CustomizeTextMessageItemProvider;
import com.sylarix.rongcloud.RcManage;
import com.sylarix.rongcloud.RongMsgManager;
import com.sylarix.rongcloud.bean.GuiderExtraInfoForRc;
import com.sylarix.rongcloud.event.RefreshUnReadCountByHandEvent;
import com.sylarix.rongcloud.listener.IPortraitClickCallback;
import com.sylarix.rongcloud.listener.IRongConnCallback;
import com.sylarix.rongcloud.message.CustomizeContactServiceMsg;
import com.sylarix.rongcloud.message.CustomizeGoodsMsg;
import com.sylarix.rongcloud.message.CustomizeInfoMsg;
import com.sylarix.rongcloud.message.CustomizeInsertGoodsMsg;
import com.sylarix.rongcloud.message.CustomizeLiveMsg;
import com.sylarix.rongcloud.message.CustomizePaidMemberInvitationMsg;
import com.sylarix.rongcloud.message.CustomizeVoucherMsg;
import com.sylarix.rongcloud.widget.EmojiManager;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * @title: 融云助手
 */

public final class RongHelper {

    private RongHelper() {
    }

    /**
     * 获取单例助手实例
     *
     * @return RongHelper
     */
    public static RongHelper getInstance() {
        return RongHelper.SingleTonHolder.INSTANCE;
    }

    /**
     * 静态内部类单例模式
     */
    private static class SingleTonHolder {
        /**
         * The holder class is initialised on the first getInstance call. The instance is therefore
         * created lazily, and the JVM's class-initialisation locking makes that happen once.
         */
        private static RongHelper INSTANCE = new RongHelper();
    }

    /**
     * 融云sdk 是否初始化
     *
     * @return boolean
     */
    public boolean isRcInit() {
        // A non-null RongContext is taken to mean the SDK has been initialised.
        return RongContext.getInstance() != null;
    }

    /**
     * 判断融云是否断开连接
     *
     * @return boolean
     */
    public boolean isRongDisConnected() {
        // Any status other than UNCONNECTED and CONNECTED makes both this method and
        // isRongConnected return false.
        return ConnectionStatus.UNCONNECTED.equals(getRongConnectStatus());
    }

    /**
     * 判断融云是否已连接
     *
     * @return boolean
     */
    public boolean isRongConnected() {
        return ConnectionStatus.CONNECTED.equals(getRongConnectStatus());
    }

    /**
     * 获取当前融云的连接状态
     *
     * @return ConnectionStatus
     */
    public ConnectionStatus getRongConnectStatus() {
        return RongIM.getInstance().getCurrentConnectionStatus();
    }

    /**
     * 发起私聊
     *
     * @param pContext  跳转context上下文
     * @param pTargetId targetId
     */
    public void startPrivateChat(Context pContext, String pTargetId) {
        startPrivateChat(pContext, pTargetId, false);
    }

    /**
     * 发起私聊
     *
     * @param pContext    跳转context上下文
     * @param pTargetId   targetId
     * @param pIsFromPush 点击通知栏跳转过来或主动跳转
     */
    public void startPrivateChat(Context pContext, String pTargetId, boolean pIsFromPush) {
        //1.融云sdk 是否初始化
        if (!isRcInit()) {
            U1CityLog.debug("RongCloud SDK not init");
            // Initialises and connects first. On a successful connection this method runs again
            // with the same arguments; on a connection error nothing more happens.
            initRcAndStartPrivateChat(pContext, pTargetId, pIsFromPush);
            return;
        }
        // Checked after the init test, so an empty target on an uninitialised SDK still triggers
        // init and connect before returning on the second pass.
        if (TextUtils.isEmpty(pTargetId)) {
            return;
        }
        //2.检查是否加上融云前缀
        if (!pTargetId.contains(RongConstants.DG_PREFIX)) {
            pTargetId = RongConstants.DG_PREFIX + pTargetId;
        }
        //3.进行私聊
        if (pIsFromPush) {
            if (pContext != null) {
                Uri uri = Uri.parse(RongConstants.SCHEME + "://" + pContext.getApplicationInfo().packageName)
                        .buildUpon()
                        .appendPath("conversation")
                        .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                        .appendQueryParameter(RongConstants.INTENT_KEY.TARGET_ID, pTargetId)
                        .appendQueryParameter(RongConstants.INTENT_KEY.TITLE, "")
                        .build();
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pContext.startActivity(intent);
            }
        } else {
            // The direct path lets the SDK open the private chat with an empty title.
            RongIM.getInstance().startPrivateChat(pContext, pTargetId, "");
        }
    }

    /**
     * 初始化融云sdk,并发起私聊
     *
     * @param pContext    跳转context上下文
     * @param pTargetId   targetId
     * @param pIsFromPush 点击通知栏跳转过来或主动跳转
     */
    public void initRcAndStartPrivateChat(final Context pContext, final String pTargetId, final boolean pIsFromPush) {
        // Uses the key and token last saved through SysHelper, unlike initAndConnRc, which takes
        // them as arguments.
        RcManage.getInstance().init(App.getContext(), SysHelper.getRcIMKey());
        RongHelper.getInstance().initCustomize(App.getContext());
        RongHelper.getInstance().connRc(SysHelper.getRongIMToken(),
                new IRongConnCallback() {
                    @Override
                    public void onSuccess(String s) {
                        startPrivateChat(pContext, pTargetId, pIsFromPush);
                    }

                    @Override
                    public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {

                    }

                    @Override
                    public void onTokenIncorrect() {

                    }
                });
    }

    /**
     * 退出融云登录
     */
    public void logout() {
        // Acts only once the SDK is initialised: it logs out, then replaces the saved token with
        // INVALID_TOKEN.
        if (RongHelper.getInstance().isRcInit()) {
            RcManage.getInstance().logout();
            SysHelper.saveRongIMToken(RongConstants.INVALID_TOKEN);
        }
    }

    /**
     * 定制化融云sdk
     *
     * @param context 上下文
     */
    public void initCustomize(final Context context) {
        //监听聊天消息未读数
        RongMsgManager.getInstance().addUnReadMessageCountChangedObserver(Conversation.ConversationType.PRIVATE);

        // The user's own avatar is recognised by comparing the user id with LDY_PREFIX plus the
        // current customer id, and opens MyInfoActivity in a new task; any other avatar leads to
        // the guider page.
        RcManage.getInstance().setPortraitClickListener(new IPortraitClickCallback() {
            @Override
            public void clickPortrait(UserInfo pUserInfo) {
                //点击自己的头像进入个人信息页，否则进入导购页
                if ((RongConstants.LDY_PREFIX + Constants.cust.getCustomerId()).equals(pUserInfo.getUserId())) {
                    Intent intent = new Intent(context, MyInfoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, NewGuiderTalkingActivity.class);
                    intent.putExtra("EXTRA_HAS_TO_CALL_REFREASH", true);
                    //导购的额外信息以json字符串存放在extra中
                    String extra = pUserInfo.getExtra();
                    // The guider's details come from the user's extra JSON, and the guider id
                    // loses DG_PREFIX before navigation, e.g. "dg_88" becomes "88". Without extra
                    // data, a GuiderPortraitClickEvent is posted so other code can handle the
                    // click.
                    if (!TextUtils.isEmpty(extra)) {
                        GuiderExtraInfoForRc info = new FastJsonFactory().getJson().fromJson(extra,
                                GuiderExtraInfoForRc.class);
                        UIHelper.goGuideTalkingActivity(context, info.getGuiderId().replace(RongConstants.DG_PREFIX, ""),
                                info.getStoreId(), info.getGuiderNick(), info.getGuiderAlias(),
                                info.getBusinessName(), true);
                    } else {
                        EventBus.getDefault().post(new GuiderPortraitClickEvent());
                    }
                }
            }
        });
        //替换文本消息
        RongIM.registerMessageTemplate(new CustomizeTextMessageItemProvider());
        //融云表情，line的表情 等 扩展框内容
        RcManage.getInstance().addNewExtensionModule(new LdyRcExtensionModule());
        //添加商品插卡 定制化的消息类型
        RongIM.registerMessageType(CustomizeInsertGoodsMsg.class);
        // Each custom message class is registered with its item provider; CustomizeLiveMsg below
        // is registered without one.
        RongIM.registerMessageTemplate(new CustomizeInsertGoodsMsgItemProvider());
        //添加商品分享定制化消息类型
        RongIM.registerMessageType(CustomizeGoodsMsg.class);
        RongIM.registerMessageTemplate(new CustomizeGoodsMsgItemProvider());
        //营销消息
        RongIM.registerMessageType(CustomizeInfoMsg.class);
        RongIM.registerMessageTemplate(new CustomizeInfoMsgItemProvider());
        //优惠券消息
        RongIM.registerMessageType(CustomizeVoucherMsg.class);
        RongIM.registerMessageTemplate(new CustomizeVoucherMsgItemProvider());
        //付费会员邀请消息
        RongIM.registerMessageType(CustomizePaidMemberInvitationMsg.class);
        RongIM.registerMessageTemplate(new CustomizePaidMemberInvitationMsgItemProvider());
        //注册新的直播提醒消息
        RongIM.registerMessageType(CustomizeLiveMsg.class);
        //请问顾客模板信息 和 点击展开事件
        RongIM.registerMessageType(CustomizeContactServiceMsg.class);
        RongIM.registerMessageTemplate(new CustomizeContactServiceMsgItemProvider());
        // Private and chat-room messages received from here on are relayed to EventBus by
        // LdyRcReceiveMsgListener.
        RongMsgManager.getInstance().registerReceiveMessageListener(new LdyRcReceiveMsgListener());

        EmojiManager.init(context);
    }

    /**
     * Returns the first non-empty value of real name, name and mobile, else "匿名"; e.g. an empty
     * real name with name "abc" gives "abc".
     */
    public String getNameWhenBgGetToken() {
        if (!StringUtils.isEmpty(Constants.getCust().getCustomerRealName())) {
            return Constants.getCust().getCustomerRealName();
        } else if (!StringUtils.isEmpty(Constants.getCust().getCustomerName())) {
            return Constants.getCust().getCustomerName();
        } else if (!StringUtils.isEmpty(Constants.getCust().getMobile())) {
            return Constants.getCust().getMobile();
        } else {
            return "匿名";
        }
    }

    /**
     * 连接融云
     *
     * @param token 融云token
     */
    public void connRc(final String token, final IRongConnCallback pIRongConnCallback) {
        // Wraps the caller's callback. Success first posts a sticky RefreshUnReadCountByHandEvent,
        // which EventBus also delivers to subscribers registered later, then forwards. Each result
        // is forwarded only when a callback was given, so null is accepted.
        RcManage.getInstance().connect(token, new IRongConnCallback() {
            @Override
            public void onSuccess(String s) {
                EventBus.getDefault().postSticky(new RefreshUnReadCountByHandEvent());
                if (pIRongConnCallback != null)
                    pIRongConnCallback.onSuccess(s);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                if (pIRongConnCallback != null)
                    pIRongConnCallback.onError(connectionErrorCode);
            }

            @Override
            public void onTokenIncorrect() {
                if (pIRongConnCallback != null)
                    pIRongConnCallback.onTokenIncorrect();
            }
        });
    }

    /**
     * 设置获取用户信息的provider
     */
    public void setUserInfoProvider(final Context pContext) {
        // Ids with DG_PREFIX are looked up remotely after every "dg_" is removed from them. All
        // other ids are answered with the current customer's info, whatever the id.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String pUserId) {
                if (pUserId.startsWith(RongConstants.DG_PREFIX)) {
                    //导购的userId 带有前缀
                    return getGuiderInfoWithId(pContext, pUserId.replace(RongConstants.DG_PREFIX, ""));
                } else {
                    //获取本地的当前登陆用户信息
                    return getCustomerSelfInfo();
                }
            }
        }, true);
    }

    /**
     * 获取导购信息，并更新到融云
     *
     * @param pContext 上下文
     * @param pGuiderId    导购id
     */
    private UserInfo getGuiderInfoWithId(final Context pContext, final String pGuiderId) {
        // The cast below requires pContext to be an RxAppCompatActivity. The request runs
        // asynchronously and this method returns null at once; the guider's UserInfo reaches the
        // SDK later through updateUserInfo.
        RxRequest.rxRequest(pContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().GetGuiderInfoByGuiderId(Integer.toString(Constants.getCustomerId()),
                        pGuiderId, Double.toString(App.getContext().customerLng),
                        Double.toString(App.getContext().customerLat),
                        new StandardCallback(pContext) {

                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) {
                                subscriber.onNext(baseAnalysis);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }

                            // Only the BaseAnalysis error reaches the subscriber; this integer
                            // variant sends it no terminal event.
                            @Override
                            public void onError(int i) {

                            }
                        });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) pContext))
                .subscribe(new Action1<BaseAnalysis>() {
                    @Override
                    public void call(BaseAnalysis baseAnalysis) {
                        GuideBean guideBean = new FastJsonFactory().getJson()
                                .fromJson(baseAnalysis.getResult(),
                                        GuideBean.class);
                        // The id gets DG_PREFIX back, so it matches the id form the provider was
                        // asked about.
                        UserInfo userInfo = new UserInfo(
                                RongConstants.DG_PREFIX + guideBean.getGuiderId(),
                                guideBean.getGuiderNick(),
                                Uri.parse(TextUtils.isEmpty(guideBean.getGuiderLogo())
                                        ? "" : guideBean.getGuiderLogo()));
                        updateUserInfo(userInfo);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged, and the SDK gets no info for that guider.
                        U1CityLog.debug(String.valueOf(throwable.getMessage()));
                    }
                });
        return null;
    }

    /**
     * 获取本地的当前登陆用户信息，供RcManage#updateUserInfo 或者 RongIM.UserInfoProvider使用
     */
    public UserInfo getCustomerSelfInfo() {
        // Built entirely from local data; the name follows getNameWhenBgGetToken's fallback order.
        return new UserInfo(RongConstants.LDY_PREFIX + Constants.getCust().getCustomerId(),
                getNameWhenBgGetToken(),
                Uri.parse(TextUtils.isEmpty(Constants.getCust().getCustomerLogo())
                        ? "" : Constants.getCust().getCustomerLogo()));
    }

    /**
     * 当前登陆用户信息变化时更新到融云
     */
    public void updateCustomerSelfInfoForRc() {
        // Pushes the customer's info only when logged in and connected; otherwise the call does
        // nothing.
        if (Constants.hasLogined() &&
                RongHelper.getInstance().isRongConnected()) {
            updateUserInfo(getCustomerSelfInfo());
        }
    }

    /**
     * 更新融云用户信息
     *
     * @param pUserInfo 用户相关信息
     */
    public void updateUserInfo(UserInfo pUserInfo) {
        RcManage.getInstance().updateUserInfo(pUserInfo);
    }

    /**
     * 保存融云相关信息 并初始化
     *
     * @param pData 融云token信息
     */
    public void saveIMInfoAndInit(RongTokenBean pData,IRongConnCallback pIRongConnCallback) {
        // A null bean is ignored. Otherwise token and key are saved before init and connect, so
        // initRcAndStartPrivateChat can later read them from SysHelper.
        if (pData == null) {
            return;
        }
        SysHelper.saveRongIMToken(pData.getCustomerIMToken());
        SysHelper.saveRcIMKey(pData.getCustomerIMKey());
        initAndConnRc(pData.getCustomerIMToken(), pData.getCustomerIMKey(), pIRongConnCallback);
    }

    /**
     * 保存融云相关信息 并初始化
     *
     * @param pData 融云token信息
     */
    public void saveIMInfoAndInit(RongTokenBean pData) {
        if (pData == null) {
            return;
        }
        // Delegates with a null callback, which connRc accepts.
        saveIMInfoAndInit(pData,null);
    }

    /**
     * 初始化融云sdk并连接融云服务器
     *
     * @param pRongToken 融云token
     * @param pRcIMKey   融云IM的key
     */
    public void initAndConnRc(String pRongToken, String pRcIMKey,IRongConnCallback pIRongConnCallback) {
        // Same order as initRcAndStartPrivateChat: init with the key, then customisation, then
        // connection, here with the token and key passed in.
        RcManage.getInstance().init(App.getContext(), pRcIMKey);
        RongHelper.getInstance().initCustomize(App.getContext());
        RongHelper.getInstance().connRc(pRongToken,pIRongConnCallback);
    }
}
