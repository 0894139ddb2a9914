/*
 * Application base that stores itself as a static context in onCreate and initialises the Utils
 * library first. getContext throws until onCreate has run. The SPUtils, CrashUtils and log helpers
 * each initialise Utils themselves if that has not happened yet. initLogger sets the Logger
 * library's tag and level, then passes the same switch and tag to initLogUtils, which also sets
 * U1CityLog.sDebug.
 */
package com.sylarix.androidframe.framework;

import android.app.Application;
import android.content.Context;

import androidx.annotation.ColorRes;

import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;
import com.sylarix.androidframe.utils.log.U1CityLog;

import org.litepal.LitePalApplication;

public abstract class U1CityApplication extends LitePalApplication {
    private static final String TAG = "U1CityApplication";
    private static Context sContext;

    public static final String PREFERENCES_NAME = "cfg";
    public static final String FOOTER_BG_COLOR = "FOOTER_BG_COLOR";

    private Settings logSettings;

    /**
     * True once Utils.init has run. The helpers below check it so that Utils is initialised before
     * they use it.
     */
    boolean isInitUtilCode = false;
	@Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        initUtilCode(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Get U1CityApplication object.
     *
     * @return U1CityApplication
     */
    public static Context getContext() {
        // Throws until onCreate has stored the application.
        if (sContext == null) {
            throw new NullPointerException("u should init first");
        }
        return sContext;
    }

    /*****************************
     * utils模块初始化（要优先初始化）
     ******************************************************/
    /**
     * 初始化Utils模块
     */
    protected void initUtilCode(Application application) {
        isInitUtilCode = true;
        Utils.init(application);
    }

    /***
     * 初始化SPUtils模块
     * @param name sharedPreferences's name
     */
    protected void initUtilCodeSpUtils(String name) {
        if (!isInitUtilCode)
            initUtilCode(this);

        // Only requests the SPUtils instance for name, and the returned instance is not kept.
        SPUtils.getInstance(name);
    }

    /**
     * 初始化CrashUtils模块
     */
    protected void initUtilCodeCrashUtils() {
        if (!isInitUtilCode)
            initUtilCode(this);
        CrashUtils.init();
    }


    /**
     * 设置LogUtils.全局的
     *
     * @param isDebug true 开启log
     * @param tag     log全局标签
     */
    protected void initLogUtils(boolean isDebug, String tag) {
        if (!isInitUtilCode)
            initUtilCode(this);

        // Sets the framework's own debug switch before LogUtils is configured.
        deBug(isDebug);

        // The master switch follows isDebug while console output stays on. File logging is off.
        LogUtils.getConfig()
                .setLogSwitch(isDebug)// log总开关
                .setConsoleSwitch(true)// log输出控制台开关
                .setGlobalTag(tag)// log全局标签
                .setLogHeadSwitch(true)// log头部开关
                .setLog2FileSwitch(false)// log输出到文件开关
                .setDir("")// log文件存储目录
                .setFilePrefix(tag)// log文件前缀
                .setBorderSwitch(false)// log边框开关
                .setConsoleFilter(LogUtils.V)// log控制台日志等级过滤
                .setFileFilter(LogUtils.V)// log文件日志等级过滤
                .setStackDeep(1);// log栈深度
    }

    public void setFooterBgColor(@ColorRes int resId) {
        final SPUtils spUtils = SPUtils.getInstance(PREFERENCES_NAME);
        // Stores the resolved colour value, not the resource id, under FOOTER_BG_COLOR in the cfg
        // preferences.
        spUtils.put(FOOTER_BG_COLOR, getResources().getColor(resId));
    }

    public void initLogger(String tag, boolean isLogOpen) {
        final LogLevel mLOG_LEVEL;
        // isLogOpen selects Logger's FULL or NONE level, and thread info is hidden either way.
        if (isLogOpen) {
            mLOG_LEVEL = LogLevel.FULL;
        } else {
            mLOG_LEVEL = LogLevel.NONE;
        }
        logSettings = Logger.init(tag);
        logSettings.logLevel(mLOG_LEVEL)
                .hideThreadInfo();

        initLogUtils(isLogOpen, tag);
    }

    protected void deBug(boolean sDebug) {
        U1CityLog.sDebug = sDebug;
    }

}
