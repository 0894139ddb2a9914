/*
 * Reads the third-party login keys, the push alias type and a guide image count from the app's
 * manifest meta-data through MetaDataUtils, each getter looking up one fixed key with the
 * application context.
 */
package app.zalletix.core;

import com.sylarix.androidframe.utils.MetaDataUtils;

public class PackagConfig {

	/**
	 * These constants are meta-data names, not values; the values are read from the manifest at
	 * runtime.
	 */
	private static final String WEICHAT_APPKEY = "WEICHAT_APPKEY";
	private static final String WEICHAT_SECRET = "WEICHAT_SECRET";
	private static final String QQ_APPKEY = "QQ_APPKEY";
	private static final String QZ_APPID = "QZ_APPID";
	private static final String XL_APPKEY = "XL_APPKEY";
	private static final String XL_SECRET = "XL_SECRET";
	private static final String OPEN_GUIDE_IMAGE_NUM = "OPEN_GUIDE_IMAGE_NUM";
	private static final String ALIAS_TYPE = "ALIAS_TYPE";

	/**
	 * 获取配置中的微信appkey
	 */
	public static String getWeichatAppkey() {
		return MetaDataUtils.getMetaDataFromApp(App.getContext(), WEICHAT_APPKEY);
	}

	/**
	 * 获取配置中的微信secret
	 */
	public static String getWeichatSecret() {
		return MetaDataUtils.getMetaDataFromApp(App.getContext(), WEICHAT_SECRET);
	}

	/**
	 * 获取配置中的qq appkey
	 */
	public static String getQqAppkey() {
		return MetaDataUtils.getMetaDataFromApp(App.getContext(), QQ_APPKEY);
	}

	/**
	 * 获取配置中的qq zone appid
	 */
	public static String getQzAppid() {
		return MetaDataUtils.getMetaDataFromApp(App.getContext(), QZ_APPID);
	}

	/**
	 * 获取配置中的新浪微博appkey
	 */
	public static String getXlAppkey() {
		return MetaDataUtils.getMetaDataFromApp(App.getContext(), XL_APPKEY);
	}

	/**
	 * 获取配置中的新浪微博secret
	 */
	public static String getXlSecret() {
		return MetaDataUtils.getMetaDataFromApp(App.getContext(), XL_SECRET);
	}

	/**
	 * 获取配置中的开店引导图数量
	 */
	public static String getOpenGuideImageNum() {
		// Returned as a string like the other values, so a caller has to parse it before using it
		// as a number.
		return MetaDataUtils.getMetaDataFromApp(App.getContext(), OPEN_GUIDE_IMAGE_NUM);
	}

	public static String getAliasType() {
		return MetaDataUtils.getMetaDataFromApp(App.getContext(), ALIAS_TYPE);
	}
}
