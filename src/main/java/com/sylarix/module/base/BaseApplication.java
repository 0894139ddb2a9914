/*
 * Serves as the application base on top of LitePal's application: it holds a replaceable
 * no-network layout id, saves a footer colour to preferences and configures the Logger. initLogger
 * must run before setLogMethodCount, because the latter only adjusts the settings object that
 * initLogger keeps.
 */
package com.sylarix.module.base;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;
import com.sylarix.module.common.Debug;
import com.sylarix.androidframe.common.cache.PreferencesUtils;

import org.litepal.LitePalApplication;

public class BaseApplication extends LitePalApplication {

	private static final String EXTRA_ENABLE_PGY = "EXTRA_ENABLE_PGY";

	public static final String FOOTER_BG_COLOR = "FOOTER_BG_COLOR";
	/**
	 * Stays null until initLogger runs.
	 */
	private Settings logSettings;

	private int baseNoNetConnectionLayoutId = com.sylarix.module.R.layout.layout_no_net_connection;

	public int getBaseNoNetConnectionLayoutId() {
		return baseNoNetConnectionLayoutId;
	}

	public void setBaseNoNetConnectionLayoutId(int baseNoNetConnectionLayoutId) {
		this.baseNoNetConnectionLayoutId = baseNoNetConnectionLayoutId;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * 设置通用底部上拉加载submitGo的背景色
	 * @param footerBgColor 颜色值
	 */
	public void setFooterBgColor(int footerBgColor){
		// Resolves the colour resource id to its actual colour value before storing it, so callers
		// pass a resource id.
		PreferencesUtils.putIntPreferences(this, FOOTER_BG_COLOR, getResources().getColor(footerBgColor));
	}

	/**
	 * 初始化Logger
	 * @param baseTag 默认TAG
	 * @param isDebug 是否开启调试
	 */
	public void initLogger(String baseTag, boolean isDebug) {
		LogLevel logLevel;
		if (isDebug) {
			logLevel = LogLevel.FULL;
		} else {
			logLevel = LogLevel.NONE;
		}
		// The returned settings are kept so that setLogMethodCount can change them later.
		logSettings = Logger.init(baseTag);
		logSettings
				.logLevel(logLevel)
				.hideThreadInfo();
	}

	/**
	 * 设置log 打印方法的 深度调用数量
	 * @param logMethodCount
	 */
	public void setLogMethodCount(int logMethodCount) {
		// Without initLogger there is nothing to change, so only an error is logged.
		if (logSettings != null) {
			logSettings.methodCount(logMethodCount);
		} else {
			Debug.e("logSettings is empty, cause of without initLogger");
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
