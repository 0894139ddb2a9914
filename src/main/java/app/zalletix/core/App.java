/*
 * Application class that sets up global app state at process start: it stores a static instance,
 * registers two broadcast receivers, and restores the last cached location and city phone code
 * into public fields. Third-party SDK setup in initThird runs only once the stored isAllowProtocol
 * flag is true; it is tried in onCreate and again whenever the allow-protocol broadcast arrives.
 * The logout broadcast sends the user to LoginActivity as a new task, and each return to the
 * foreground clears notifications, resets the push badge and fires a statistics request.
 */
package app.zalletix.core;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.multidex.MultiDex;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.center.AppIndexingCenter;
import app.zalletix.model.event.HomeDialogEvent;
import app.zalletix.sdk.umeng.push.UNotificationClickHandler;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.liveShow.LiveShowManager;
import app.zalletix.view.login.LoginActivity;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.SPUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.taobao.tae.sdk.TaeSDK;
import com.taobao.tae.sdk.callback.InitResultCallback;
import com.sylarix.androidframe.Component.AppIndexing.AppIndexingManager;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.system.ForegroundObserver;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.framework.U1CityApplication;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import welrevio.umengcenter.push.PushCenter;

import org.greenrobot.eventbus.EventBus;

public class App extends U1CityApplication {

    private static final String TAG = App.class.getName();
    private LiveShowManager liveShowManager;
    private AppIndexingManager appIndexingManager;
    private BroadcastReceiver loginOutReceiver;
    private BroadcastReceiver allowProtocolReceiver;
    /**
     * Set to this at the start of onCreate and null before that, so getContext cannot be relied on
     * earlier.
     */
    public static App context;
    /**
     * Longitude and latitude stay 0 unless a cached location is found in onCreate.
     */
    public double customerLng = 0;
    public double customerLat = 0;
    public String customerCityPhoneCode;
    public String customerCity = "";
    public String customerAddress = "";
    public String distance;
    /**
     * Holds the static-block value only until onCreate, which rebuilds it with the BUSINESS_ID
     * string before the logout receiver's filter is built.
     */
    public static String sLoginOutAction;
    public static String sAllowProtocolAction;
    public boolean isActive = true;
    private boolean isAppStart = false;
    /**
     * Starts true so the first foreground event posts a HomeDialogEvent; onBackground sets it back
     * to true.
     */
    private boolean isPostEvent = true;
    /**
     * Stays empty until initThird gets past the consent check.
     */
    public String deviceUniqueIndentify = "";

    static {
        // Runs at class load, so every SmartRefreshLayout created afterwards gets a MaterialHeader
        // in the main color without the bezier wave.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                MaterialHeader materialHeader = new MaterialHeader(context);
                materialHeader.setColorSchemeColors(U1CityOutdateUtils.getColor(R.color.main_color));
                materialHeader.setShowBezierWave(false);
                return materialHeader;
            }
        });
        sLoginOutAction = "com.zalletix.action_lgoin_out000";
        sAllowProtocolAction = "com.zalletix.action_allow_protocol000";
    }

    /**
     * Used only by the logout receiver: while isFastClick reports true, further logout broadcasts
     * are dropped, so LoginActivity is not started again and again.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider(1000);


    /**
     * Delegates to Constants.getCustomer; it is reached only from initThird, so it waits for
     * consent.
     */
    private void loadCustomer() {
        Constants.getCustomer();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Must run before the IntentFilter below adds the action, otherwise the receiver would
        // listen on the old static-block name.
        sLoginOutAction = "com.zalletix.action_lgoin_out" + context.getString(R.string.BUSINESS_ID);
        initUtilCodeSpUtils("LDY_" + context.getString(R.string.BUSINESS_ID));
        // isRelease always returns true, so this passes false.
        initLogger("LDY", !isRelease());
        if (loginOutReceiver == null) {
            loginOutReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (fastClickAvoider.isFastClick()) {
                        return;
                    }
                    if (intent.getAction().equals(App.sLoginOutAction)) {
                        String msg = intent.getStringExtra("msg");
                        Intent loginIntent = new Intent(context, LoginActivity.class);
                        loginIntent.putExtra("flag", 1);
                        loginIntent.putExtra("msg", msg);
                        // NEW_TASK is required because the activity is started from the
                        // application context rather than from an activity; CLEAR_TOP removes
                        // activities above an existing LoginActivity in its task.
                        loginIntent.setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.this.startActivity(loginIntent);
                    }
                }
            };
        }
        IntentFilter loginOutIntentFilter = new IntentFilter();
        loginOutIntentFilter.addAction(App.sLoginOutAction);
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loginOutReceiver, loginOutIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(loginOutReceiver, loginOutIntentFilter);
        }

        if (allowProtocolReceiver == null) {
            allowProtocolReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Reruns initThird, which rechecks the consent flag itself, so a broadcast
                    // sent before the flag is saved has no effect.
                    if (intent.getAction().equals(App.sAllowProtocolAction)) {
                        initThird();
                    }
                }
            };
        }
        IntentFilter allowIntentFilter = new IntentFilter();
        allowIntentFilter.addAction(App.sAllowProtocolAction);
        registerReceiver(allowProtocolReceiver, allowIntentFilter);
        setFooterBgColor(R.color.background_color);
        // Returns at once while the consent flag is unset; the allow-protocol receiver above gives
        // it another chance.
        initThird();
        liveShowManager = new LiveShowManager();
        appIndexingManager = new AppIndexingManager(new AppIndexingCenter());
        // 读取缓存的经纬度（格式：纬度,经度）
        String lastLocation = SysHelper.getCacheLocation();
        if (!StringUtils.isEmpty(lastLocation)) {
            // Index 1 of the split is the longitude and index 0 the latitude; for example
            // 24.5,118.1 gives customerLat 24.5 and customerLng 118.1.
            customerLng = BaseParser.parseDouble(lastLocation.split(",")[1]);
            customerLat = BaseParser.parseDouble(lastLocation.split(",")[0]);
            Debug.d("customerLng =" + customerLng + ",customerLat = " + customerLat);
        }
        //获取缓存的城市电话区号
        String localCity = SysHelper.getCacheLocationCityPhoneCode();
        // When nothing is cached, customerCityPhoneCode stays null.
        if (!StringUtils.isEmpty(localCity)) {
            customerCityPhoneCode = localCity;
            Debug.d("cityCityPhoneCode =" + localCity);
        }

    }

    /**
     * Initialises push, foreground tracking, the TaeSDK, the customer, Umeng analytics and
     * sharing, pinyin and the Baidu map SDK, in that order, but only when the isAllowProtocol
     * preference is true; it defaults to false, so nothing happens until that flag is stored.
     */
    public void initThird() {
        if (!SPUtils.getInstance().getBoolean("isAllowProtocol", false)) {
            return;
        }
        // 初始化umeng推送
        PushCenter.getInstance().init(this);
        PushCenter.getInstance().register(new UNotificationClickHandler(this), true, "app.zalletix");

        // 初始化进入后台前景监听
        ForegroundObserver.init(this);
        ForegroundObserver.addObserver(new ForegroundObserver.Observer() {

            @Override
            public void onForeground(Activity activity) {
                // Posts HomeDialogEvent only on the first onForeground after start or after each
                // onBackground.
                if (isPostEvent) {
                    EventBus.getDefault().post(new HomeDialogEvent());
                    isPostEvent = false;
                }
                // 清除通知栏消息
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                PushCenter.getInstance().resetBadgeNum();
                getAppStatics();
            }

            @Override
            public void onBackground(Activity activity) {
                isPostEvent = true;
            }
        });


        //初始化阿里百川
        TaeSDK.setEnvIndex(1);
        TaeSDK.asyncInit(this, new InitResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                // Init failures are only logged with their code; onSuccess does nothing.
                Debug.d("init fail", code + "");
            }

            @Override
            public void onSuccess() {
            }
        });

        loadCustomer();

        // Since isRelease returns true, Umeng debug mode is off.
        MobclickAgent.setDebugMode(!isRelease());
        UMShareAPI.get(this);
        // 友盟
        // 设置Sina的umeng的sdk
        Config.isUmengSina = true;
        // 在application中配置一下即可,平台不需要的可以不写
        // 微信
        PlatformConfig.setWeixin(Constants.APP_ID, Constants.WEICHAT_SECRET);
        // QQ
        PlatformConfig.setQQZone(Constants.QZ_APP_ID, Constants.QQ_APP_KEY);
        // 微博
        PlatformConfig.setSinaWeibo(Constants.XL_APPKEY, Constants.XL_SECRET, "http://www.callback.example");

        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        SDKInitializer.initialize(this);

        // The stored value is the ANDROID_ID setting string followed directly by
        // Build.FINGERPRINT, with no separator.
        deviceUniqueIndentify = Settings.System.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID) + Build.FINGERPRINT;
        Log.d("deviceUniqueIndentify", "deviceUniqueIndentify =" + deviceUniqueIndentify);
    }

    public AppIndexingManager getAppIndexingManager() {
        return appIndexingManager;
    }

    public LiveShowManager getLiveShowManager() {
        return liveShowManager;
    }

    /**
     * MultiDex must be installed here, before onCreate, so classes in secondary dex files can load
     * on older devices.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static App getContext() {
        return context;
    }

    /**
     * Hard-coded to true; it drives the logger and Umeng debug flags in this class.
     */
    public boolean isRelease() {
        return true;
    }

    /**
     * Unregisters and nulls each receiver only if it is still set, so a second call does nothing.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        if (loginOutReceiver != null) {
            unregisterReceiver(this.loginOutReceiver);
            loginOutReceiver = null;
        }
        if (allowProtocolReceiver != null){
            unregisterReceiver(this.allowProtocolReceiver);
            allowProtocolReceiver = null;
        }

    }

    /**
     * Nothing in this class changes isActive or isAppStart; they change only through these setters
     * or, for the public isActive, by direct field access.
     */
    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isAppStart() {
        return isAppStart;
    }

    public void setIsAppStart(boolean isAppStart) {
        this.isAppStart = isAppStart;
    }

    /**
     * 开启app统计接口
     */
    private void getAppStatics() {
        RequestApi.getInstance().getStartEnableAppStatistics(new StandardCallback(context, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                Debug.i(baseAnalysis.msg());
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                // Runs the StandardCallback's own error handling before logging the message.
                super.onError(baseAnalysis);
                Debug.i(baseAnalysis.msg());
            }

            @Override
            public void onError(int code) {

            }
        });

    }

}
