/*
 * A process-wide wrapper around the Umeng push SDK. init reads the app key, message secret and
 * channel from manifest meta-data, sets up PushAgent and UMConfigure, and records success. The
 * push operations (initPush, removeAlias, disablePush, register and the handler setters) return
 * silently unless that succeeded. Call setPushEventListener before register, because register
 * copies the current listener into a new UMessageHandler. resetBadgeNum clears both that handler's
 * counter and the launcher badge.
 */
package welrevio.umengcenter.push;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;

import welrevio.umengcenter.push.badge.BadgeUtil;

public class PushCenter {

    private final static String TAG = "PushCenter";
    /**
     * This value is passed to UMConfigure.setLogEnabled, so SDK logging stays off.
     */
    private final static boolean ENABLE_LOG=false;
    private PushAgent mPushAgent;

    private PushEventListener pushEventListener;
    private UMessageHandler mUMessageHandler;

    /**
     * Set only at the end of a successful init. A NameNotFoundException leaves it false.
     */
    private boolean mInitFinish=false;
    /**
     * The channel from the manifest's UMENG_CHANNEL meta-data. UMessageHandler also uses it as the
     * Android notification channel id.
     */
    private String mChannelId;
    private String mChannelName;
    private Application mContext;

    public static PushCenter getInstance() {
        return PushCenterHolder.singleton;
    }

    /**
     * The holder is loaded on the first getInstance call. JVM class initialisation then creates
     * exactly one PushCenter.
     */
    static class PushCenterHolder {
        private static PushCenter singleton = new PushCenter();
    }

    private PushCenter() {

    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Application context) {
        this.mContext=context;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            /**友盟推送初始化*/
            PushAgent.setup(context,applicationInfo.metaData.getString("UMENG_APPKEY"), applicationInfo.metaData.getString("UMENG_MESSAGE_SECRET"));
            // The call order is PushAgent.setup, then UMConfigure.preInit, then the log setting,
            // then UMConfigure.init, and only after that is the agent fetched.
            UMConfigure.preInit(context, applicationInfo.metaData.getString("UMENG_APPKEY"), applicationInfo.metaData.getString("UMENG_CHANNEL"));

            mChannelId=applicationInfo.metaData.getString("UMENG_CHANNEL");
            mChannelName=AnalyticsConfig.getChannel(context);
            UMConfigure.setLogEnabled(ENABLE_LOG);
            Log.i("友盟推送", " UMENG_APPKEY:" + applicationInfo.metaData.getString("UMENG_APPKEY"));
            Log.i("友盟推送", " UMENG_CHANNEL:" + applicationInfo.metaData.getString("UMENG_CHANNEL"));
            // The secret is logged as "***" when present and as null when missing, so its value
            // never reaches the log.
            Log.i("友盟推送", " UMENG_MESSAGE_SECRET:" + (applicationInfo.metaData.getString("UMENG_MESSAGE_SECRET") != null ? "***" : null));


            UMConfigure.init(context, applicationInfo.metaData.getString("UMENG_APPKEY"), applicationInfo.metaData.getString("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, applicationInfo.metaData.getString("UMENG_MESSAGE_SECRET"));
            mPushAgent= PushAgent.getInstance(context);

            mPushAgent.setDisplayNotificationNumber(0);

            // Reached only if none of the calls above threw.
            mInitFinish=true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setPushEventListener(PushEventListener listener){
        pushEventListener=listener;
    }

    public boolean isInitFinish(){
        // Both the flag and a non-null agent are required before any push call goes through.
        return mInitFinish&&mPushAgent!=null;
    }


    /**
     * 推送初始化
     *
     * @param userId    用户ID
     * @param aliasType 别名类型
     */
    public void initPush(final String userId, final String aliasType) {
        // The agent is started, push is enabled and the device is registered; an alias is added
        // only when a user id is given. The enable and register callbacks only log or ignore their
        // results.
        if(!isInitFinish())return;
        mPushAgent.onAppStart();
        mPushAgent.enable(new IUmengCallback() {

            public void onSuccess() {

            }

            public void onFailure(String s, String s1) {

            }
        });
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("46545645", "onSuccess: " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.i("46545645", "register failure：--> code:" + errCode + ",desc:" + errDesc);
            }
        });
        // An empty user id skips the alias step, so the device stays registered without an alias.
        if (!StringUtils.isEmpty(userId)) {
            addUmengAlias(userId, aliasType);
        }
    }

    /**
     * 注册别名
     */
    private void addUmengAlias(final String alias, final String aliasType) {
        // The alias is added on a new thread. An exception there is logged and does not reach the
        // caller, and a failed result is not reported.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Debug.i("友盟推送", " alias:" + alias + " -- aliasType:" + aliasType);
                    mPushAgent.addAlias(alias, aliasType, new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean success, String s) {
                            if (success) {
                                Debug.i("友盟推送", " 注册别名成功! alias was set successfully." + "message：" + s);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Debug.e("友盟推送", "注册别名异常", e);
                }
            }
        }).start();
    }

    /**
     * 移除别名
     *
     * @param aliasType
     */
    public void removeAlias(final String alias, final String aliasType) {
        if(!isInitFinish())return;
        // The delete result is ignored, so the caller cannot tell whether the alias was removed.
        mPushAgent.deleteAlias(alias, aliasType, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean s, String s1) {

            }
        });
    }

    public void disablePush(){
        if(!isInitFinish())return;
        mPushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(final String s, final String s1) {
            }
        });
    }

    /**
     * 注册
     */
    public void register(UmengNotificationClickHandler clickHandler, boolean isDebug, String resPackageName) {
        // The resource package name is set before registering; it tells the SDK where to look up
        // notification resources.
        if(!isInitFinish())return;
        mPushAgent.setResourcePackageName(resPackageName);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String device_token) {
                Debug.i("友盟推送token", "device token: " + device_token);
            }

            @Override
            public void onFailure(String s, String s1) {
                Debug.i("友盟推送", "s == " + s + " , s1 == " + s1);
            }
        });

        // The handler captures pushEventListener as it is now, so a listener set later is not seen
        // by this handler. Calling register again replaces the handler and resets its badge count.
        mUMessageHandler = new UMessageHandler(mContext, mChannelId,mChannelName,pushEventListener);
        setMessageHandler(mUMessageHandler);

        setNotificationClickHandler(clickHandler);
    }


    public void setMessageHandler(UmengMessageHandler messageHandler) {
        if(!isInitFinish())return;
        mPushAgent.setMessageHandler(messageHandler);
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler clickHandler) {
        if(!isInitFinish())return;
        mPushAgent.setNotificationClickHandler(clickHandler);
    }

    /**
     * This works before register as well: the handler is null-checked, and the launcher badge is
     * always set to 0.
     */
    public void resetBadgeNum() {
        if(mUMessageHandler!=null) {
            mUMessageHandler.resetBadgeNumber();
        }
        BadgeUtil.setBadgeNumber(mContext, null, 0);
    }
}
