/*
 * Holds app-wide endpoint strings and third-party keys. It also keeps the signed-in user in the
 * static cust field, an in-memory copy of the first UserBean row stored through LitePal.
 * getCustomerId, hasLogined and getCust load cust from the database only when it is null, while
 * getCustomer and isVisitor always re-read it. saveUserBean writes the row and then refreshes
 * cust. logout runs delUserBean(Context), which clears the push alias, preferences, cookies and
 * cached tables before wiping cust and guideId, and then sends the exit and login-out broadcasts.
 */
package app.zalletix.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;

import app.zalletix.R;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.SysHelper;

import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;

import java.util.HashMap;

import welrevio.umengcenter.push.PushCenter;

import org.litepal.crud.DataSupport;

public class Constants {
	
	public static String API_SUBMIT_VIDEO = "http://api.store.example/easySupport";

	public static String DEFAULT_CUSTOMER_LOGO = "https://images.cdn.example/custom_default_avata.png";

	public static String DEFAULT_GUIDER_LOGO = "https://images.cdn.example/guide_default_avatar.png";

	public static boolean NEW_API = true;

	public static String SERVER_URL = "http://api.store.example/easySupport";

	public static String LIVE_SHOW_SERVER_URL = "http://media.store.example/live/";

	public static String SHOP_SERVER_URL = "http://shopapi.store.example/shopSupport";

	static {
		// With the flag set to true, this initializer always replaces SERVER_URL with the
		// appServer path when the class loads, before any caller can read it.
		boolean debugSwitch = true;
		if (debugSwitch) {
			SERVER_URL = "http://api.store.example/appServer";
		}
	}

	/**
	 * Preference key under which an H5 base URL can be stored; getLdyH5Url falls back to
	 * DEFAULT_LDY_H5_URL when nothing has been saved.
	 */
	public static final String LDY_H5_URL = "LDY_H5_URL";

	private static String DEFAULT_LDY_H5_URL = "http://web.store.example";

	public static String getLdyH5Url() {
		return PreferencesUtils.getStringValue(App.getContext(), LDY_H5_URL,
				DEFAULT_LDY_H5_URL);
	}

	public static String getDefaultLogoUrl() {
		// Built from the current H5 base, so a stored override also moves the logo location.
		return getLdyH5Url() + "/resources/images/logo_144_android.png";
	}

	public static String getBusinessId() {

		String businessId = App.getContext().getString(R.string.BUSINESS_ID);
		// The resource value "000" marks the default package and is reported as "0"; any other
		// value passes through, e.g. "000" gives "0" and "123" gives "123".
		return "000".equals(businessId) ? "0" : businessId;
	}

	public static boolean isBusinessPack() {
		// True for every BUSINESS_ID other than "000", the same test getBusinessId uses when it
		// picks "0".
		return !"000".equals(App.getContext().getString(R.string.BUSINESS_ID));
	}

	//判断是否是自己的包
	public static boolean isSelfPack(){
		return isBusinessPack();
	}

	private static final String TAG = Constants.class.getName();
	public static boolean mainPageAddressShow = false;

	// ====================第三方登录与支付======================

	public static final String APP_ID = PackagConfig.getWeichatAppkey();// 微信登录id
	/**
	 * These login keys are read from manifest meta-data once, when Constants is first loaded, so
	 * App.getContext() must already return a context by then.
	 */
	public static final String WEICHAT_SECRET = PackagConfig
			.getWeichatSecret();// 微信登录AppSecret

	public static final String QQ_APP_KEY = PackagConfig.getQqAppkey();// qq登录AppKey
	public static final String QZ_APP_ID = PackagConfig.getQzAppid();// qq登录
																		// Appid

	// 新浪登陆
	public static final String XL_APPKEY = PackagConfig.getXlAppkey();// 是微博的appkey

	public static final String XL_SECRET = PackagConfig.getXlSecret();// 微博的secret
	// ====================第三方登录与支付======================

	public static UserBean cust = null;// 用户信息
	public static String guideId = null;//导购ID
	public static final String ALIAS_TYPE = PackagConfig.getAliasType();
	public static String getDefaultImageUrl() {
		if (!hasLogined()) {
			getCustomer();
		}

		String defaultImageUrl = "";

		// The default package (id "0") uses the H5 logo; otherwise the user's app logo is used, or
		// an empty string when no user row exists.
		if ("0".equals(getBusinessId())) {
			defaultImageUrl = getDefaultLogoUrl();
		} else if (cust != null) {
			defaultImageUrl = cust.getAppLogo();
		}
		return defaultImageUrl;
	}

	/**
	 * 判断是否有用户，没有使用缓存
	 */
	public static boolean getCustomer() {
		// Always re-reads the first row and replaces the cached bean, with null when the table is
		// empty; true only when both ids are positive.
		cust = DataSupport.findFirst(UserBean.class);
		return cust != null && cust.getCustomerId() > 0
				&& cust.getGuiderId() > 0;
	}

	public static UserBean getCust() {
		if (cust == null) {
			getCustomer();
		}
		// With no stored row a blank bean is cached, so callers never get null, and later lazy
		// lookups skip the database until cust is cleared again.
		if (cust == null) {
			cust = new UserBean();
		}
		return cust;
	}

	public static void saveUserBean(UserBean userBean) {
		// Only one user row is kept: an existing row is overwritten by its id, otherwise a new row
		// is inserted, and saveThrows raises on a failed save.
		UserBean bean = DataSupport.findFirst(UserBean.class);
		if (bean != null) {
			userBean.update(bean.getId());
		} else {
			userBean.saveThrows();// 入库
		}
		// Re-reads the stored row so that cust holds what was saved before the chat profile update
		// runs.
		getCustomer();// 获取用户写入缓存
		RongHelper.getInstance().updateCustomerSelfInfoForRc();
	}

	/**
	 * 登出的时候清除本地用户信息
	 */
	public static void delUserBean() {
		DataSupport.deleteAll(UserBean.class);
		// Clears the in-memory copy too; without this the lazy getters would keep returning the
		// deleted user.
		cust = null;
		guideId = null;
	}

	public static int getCustomerId() {
		if (cust == null) {
			getCustomer();
		}

		// -1 means that no user row could be loaded.
		return cust != null ? cust.getCustomerId() : -1;
	}

	/**
	 * 判断是游客还是会员
	 */
	public static boolean isVisitor() {
		// Unlike the lazy getters, this re-reads the database on every call and refreshes cust as
		// a side effect.
		boolean hasCustomer = getCustomer();
		Debug.d(TAG, "hasCustomer:" + hasCustomer);
		if (hasCustomer) {
			Debug.d(TAG, "cust is not null:" + (cust != null));
			int customerId = 0, guideId = 0;
			if (cust != null) {
				customerId = cust.getCustomerId();
				guideId = cust.getGuiderId();
				Debug.d(TAG, "customerId:" + customerId + " -- guideId:"
						+ guideId);
			}
			// Membership needs both ids positive; e.g. customerId 5 with guideId 0 still counts as
			// a visitor.
			return !(customerId > 0 && guideId > 0);
		}
		return true;
	}

	/**
	 * 判断是否已经登录,与isVisitor取反意义不同
	 */
	public static boolean hasLogined() {

		if (cust == null) {
			getCustomer();
		}

		// Needs a non-zero customer id and a non-empty business id and uses the cached cust, so it
		// can be true for a user that isVisitor treats as a visitor.
		return cust != null && (cust.getCustomerId() != 0)
				&& !StringUtils.isEmpty(cust.getBusinessId());
	}

	/**
	 * 更新用户token
	 */
	public static void setUserToken(String authenticated, String token) {
		// Does nothing when no user has been loaded into cust.
		if (Constants.cust != null) {
			Constants.cust.setUserToken(token);
			Constants.cust.setUserSecret(token);
		}
	}

	/**
	 * 取消别名
	 */
	public static void removeAlias() {
		// 关闭推送先
		PushCenter.getInstance().disablePush();
		// The alias is "Ldy" plus the customer id, e.g. id 42 gives "Ldy42"; with no user it
		// becomes "Ldy-1".
		PushCenter.getInstance().removeAlias("Ldy" + getCustomerId(), ALIAS_TYPE);
	}

	/**
	 * 删除本地用户数据
	 */
	public static void delLocalSpData(Context context) {
		// 会员等级
		PreferencesUtils.putIntPreferences(context, "currentMemberLevel", 0);
		// 首页-浏览本地数据
		PreferencesUtils.putStringPreferences(context, "CACHE_NEW_HOME", null);
		//原生注册保存的手机号——用于H5
		SysHelper.setRegisterPhone("");

		SysHelper.saveHomePageData(context, "");

		SysHelper.setIsFirstClickMe(true);

		// 清除webview的cookie
		CookieManager.getInstance().removeAllCookie();
	}

	/**
	 * 删除用户缓存
	 */
	public static void delUserBean(Context context) {
		// Order matters: removeAlias needs the customer id, and clearData clears search history
		// only while cust is non-null, so both must run before delUserBean() empties cust.
		removeAlias();
		delLocalSpData(context);
		// 删除用户数据库中的其它数据
		SqliteUtils.getInstance().clearData(true);
		delUserBean();
	}

	/**
	 * 退出登陆的时候清空用户信息
	 */
	public static void logout(Context ctx, String msg) {

		// Local user data is cleared before any broadcast below is sent.
		Constants.delUserBean(ctx);

		// 退出悠店首页
		Intent offIntent = new Intent();
		offIntent.setAction("com.android.u1city.shop.exit.notification");
		ctx.sendBroadcast(offIntent);

		// 退出融云
		RongHelper.getInstance().logout();
		//退出Udesk
        LdyUdeskHelper.getInstance().logoutUdesk();
		// 退出登陆
		Intent outintent = new Intent();
		outintent.putExtra("msg", msg);
		outintent.setAction(App.sLoginOutAction);
		ctx.sendBroadcast(outintent);
		// Only an Activity context is finished; any other context just sends the broadcasts.
		if (ctx instanceof Activity) {
			Activity act = (Activity) ctx;
			act.finish();// 注销成功之后关闭该页面
		}
	}
	/**
	 * 获取应用系统类型，默认为1
	 */
	public static int getAppSystemType(){
		// Returns 1 when the preference has never been written.
		return PreferencesUtils.getIntPreferences(App.getContext(), "isJiFenYi", 1);
	}
	private static final String IS_VISITOR_MODE="isVisitorMode";
	/**
	 * Visitor mode is a stored flag that defaults to false and is kept apart from whether a user
	 * row exists.
	 */
	public static void setVisitorMode(Context context,boolean isVisitorMode){
		PreferencesUtils.putBooleanPreferences(context, IS_VISITOR_MODE, isVisitorMode);
	}

	public static boolean isVisitorMode(Context context){
		return PreferencesUtils.getBooleanPreferences(context, IS_VISITOR_MODE,false);
	}

	public static final String TEMP_DIR = "/LDY";



	public static HashMap<String,String> getProvinceCode(){
		// Maps province-level region names to code strings; a new map is built on every call, so a
		// caller can change it without affecting other callers.
		HashMap<String,String> hashMap = new HashMap<>();
		hashMap.put("北京市","110000");
		hashMap.put("天津市","120000");
		hashMap.put("河北省","130000");
		hashMap.put("山西省","140000");
		hashMap.put("内蒙古自治区","150000");
		hashMap.put("辽宁省","210000");
		hashMap.put("吉林省","220000");
		hashMap.put("黑龙江省","230000");
		hashMap.put("上海市","310000");
		hashMap.put("江苏省","320000");
		hashMap.put("浙江省","330000");
		hashMap.put("安徽省","340000");
		hashMap.put("福建省","350000");
		hashMap.put("江西省","360000");
		hashMap.put("山东省","370000");
		hashMap.put("河南省","410000");
		hashMap.put("湖南省","430000");
		hashMap.put("广东省","440000");
		hashMap.put("广西壮族自治区","450000");
		hashMap.put("海南省","460000");
		hashMap.put("重庆市","500000");
		hashMap.put("四川省","510000");
		hashMap.put("贵州省","520000");
		hashMap.put("云南省","530000");
		hashMap.put("西藏自治区","540000");
		hashMap.put("陕西省","610000");
		hashMap.put("甘肃省","620000");
		hashMap.put("青海省","630000");
		hashMap.put("宁夏回族自治区","640000");
		hashMap.put("新疆维吾尔自治区","650000");
		hashMap.put("台湾省","710000");
		hashMap.put("香港","810000");
		hashMap.put("澳门","820000");
		return hashMap;
	}

	/**
	 * 原版本号，1.0.21
	 */
	public static String getRawAppVersion() {
		return "1.0.21";
	}
}
