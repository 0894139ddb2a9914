/*
 * Builds request bodies for many remote methods and hands them to one shared RemoteClient, reached
 * through the lazily created getInstance instance. Each public method fills a JSONObject or Map
 * with fixed keys, logs any exception raised while filling it and still sends what was added so
 * far. Most calls go through setTokenCallBack, which loads the customer's token and secret and
 * arms a resend hook. Login and bootstrap calls clear the credentials first, and the shop-server
 * calls switch client flags around the send and then restore them. Token, secret and flags live on
 * the shared client, so every send carries whatever the last setter left.
 */
package app.zalletix.api;

import app.zalletix.core.App;
import app.zalletix.core.Constants;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.base.RemoteClient;
import com.sylarix.module.common.HttpCallBack;
import com.sylarix.module.common.StandardCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.utils.SysHelper;
import app.zalletix.model.javabean.customer.CityBean;
import app.zalletix.model.javabean.customer.ProvinceBean;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import java.util.List;
import android.text.TextUtils;
import app.zalletix.model.javabean.productList.TakeAwayConfigBean;
import app.zalletix.model.javabean.productList.TakeAwaySearchConfigBean;
import com.sylarix.androidframe.common.baseData.BaseParser;

/**
 * 网络请求的api
 */
public class RequestApi {
	/**
	 * Single shared instance created by getInstance. Every caller that goes through getInstance
	 * uses this object, and so uses its remoteClient and that client's current token state.
	 */
	private static RequestApi requestApi;

	/**
	 * Shared transport for every method here. Token, secret, the new-API flag and the device id
	 * are mutable settings on it. Each method therefore sets the ones it needs right before
	 * sending instead of relying on what the constructor passed.
	 */
	private RemoteClient remoteClient;
	
	/**
	 * Only written by setIsHasGetNewToken and returned by isIsHasGetNewToken. No method in this
	 * class reads it to decide how a request is sent, so its meaning is set entirely by the
	 * callers that toggle it.
	 */
	private boolean sIsHasGetNewToken = false;//是否已经获取了最新token
	
	/**
	 * Double-checked creation. The first null test avoids taking the class lock once the instance
	 * exists. The second test inside the lock stops two threads that both saw null from each
	 * building their own RemoteClient.
	 */
	public static RequestApi getInstance(){
		if(requestApi == null){
			synchronized (RequestApi.class) {
				if(requestApi == null){
					requestApi = new RequestApi();
				}
			}
		}
		return requestApi;
	}

	/**
	 * Plain setter for the flag. It makes no request and does not touch the credentials held by
	 * remoteClient.
	 */
	public void setIsHasGetNewToken(boolean isHasGetNewToken){
		sIsHasGetNewToken = isHasGetNewToken;
	}
	
	public boolean isIsHasGetNewToken(){
		return sIsHasGetNewToken;
	}
	
	/**
	 * 创建remoteClient实例
	 */
	public RequestApi(){
		// Builds the client from the application context, the app version name read through
		// SystemUtil, the device identifier stored on App, the Constants.NEW_API flag and a fixed
		// "2" argument. The shop-server methods further down blank the device id for their own
		// send and then put back this same App value.
		remoteClient = new RemoteClient(App.getContext(),SystemUtil.getVersionName(App.getContext()),App.getContext().deviceUniqueIndentify,Constants.NEW_API,"2");
	}
	
	/**
	 * 取消加在对象上的网络请求
	 */
	public void cancleAll(Object o) {
		// Passes o straight to the client. No method in this class tags a request with an object,
		// so which requests match o is decided entirely inside RemoteClient.
		remoteClient.cancleAll(o);
	}

	/**
	 * 设置token相关
	 * @param serverURL
	 * @param methodName
	 * @param jsonObject
	 * @param callBack
	 */
	private void setTokenCallBack(final String serverURL, final String methodName, final JSONObject jsonObject, final HttpCallBack callBack){
	    // Main send path for authenticated calls. Token and secret start empty and are filled from
	    // Constants.cust only when the new API is on and a customer is loaded. With no customer
	    // the request is still sent, but with empty credentials and without a resend hook.
	    String userToken = "";
	    String pToken = "";
	    if(Constants.NEW_API && Constants.cust != null){
    		userToken = Constants.cust.getUserToken();
    		pToken = Constants.cust.getUserSecret();
    	}
    	// The same condition is checked again to arm the resend hook, so only a logged-in customer
    	// on the new API gets one. The hook works on a copy of the body, so a resend carries the
    	// fields as they are at this moment even if the caller's JSONObject changes afterwards.
    	if(Constants.NEW_API && Constants.cust != null){
    		try {
				 // Copies the body by serialising and reparsing it. If that throws a
				 // JSONException, only the hook is skipped; the first send below still happens.
				 final JSONObject oldJsonObject = new JSONObject(jsonObject.toString());
				 // LdyTokenCallBack is given the method name. When its requestAgain runs, the
				 // override below reads the token and secret from Constants.cust at that time, so
				 // credentials stored there after the first send are the ones used for the retry.
				 callBack.setHttpTokenCallBack(new LdyTokenCallBack(methodName) {
						@Override
						public void requestAgain() {
							// Reads the credentials again instead of reusing userToken and pToken,
							// so the retry picks up any token saved in Constants.cust between the
							// first send and this call.
							remoteClient.setTokenAndSecret(Constants.cust.getUserToken(), Constants.cust.getUserSecret());
							// Resends the copied body to serverURL with the same callback object
							// that received the hook.
							remoteClient.request(serverURL, methodName, oldJsonObject, callBack);
						}
					});
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    	// Credentials are set immediately before the send because the client is shared. The
    	// previous call may have left a different token, or an empty one from
    	// setDefTokenAndSecret.
    	remoteClient.setTokenAndSecret(userToken, pToken);
    	// Every caller in this class passes Constants.SERVER_URL as serverURL, so the first send
    	// and any retry reach the same server.
    	remoteClient.request(Constants.SERVER_URL, methodName,jsonObject, callBack);
	}

	/**
	 * 设置token相关
	 * @param serverURL
	 * @param methodName
	 * @param jsonObject
	 * @param callBack
	 */
	private void setTokenCallBackAfterEncrypt(final String serverURL, final String methodName, final JSONObject jsonObject, final HttpCallBack callBack){
		// Same flow as setTokenCallBack, but both the first send and the retry use
		// requestAfterEncrypt. Callers run setTokenAndSecret and encryptToken on the body before
		// calling this, and then add the fields that are meant to stay outside that step.
		String userToken = "";
		String pToken = "";
		if(Constants.NEW_API && Constants.cust != null){
			userToken = Constants.cust.getUserToken();
			pToken = Constants.cust.getUserSecret();
		}
		if(Constants.NEW_API && Constants.cust != null){
			try {
				// The copy includes the fields added after encryptToken. A retry therefore resends
				// exactly this body through requestAfterEncrypt without running encryptToken
				// again.
				final JSONObject oldJsonObject = new JSONObject(jsonObject.toString());
				callBack.setHttpTokenCallBack(new LdyTokenCallBack(methodName) {
					@Override
					public void requestAgain() {
						// Fresh credentials are read from Constants.cust at retry time, as in the
						// plain variant.
						remoteClient.setTokenAndSecret(Constants.cust.getUserToken(), Constants.cust.getUserSecret());
						remoteClient.requestAfterEncrypt(serverURL, methodName, oldJsonObject, callBack);
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Set again here because the caller's earlier setTokenAndSecret may have been followed by
		// other calls on the shared client before this point.
		remoteClient.setTokenAndSecret(userToken, pToken);
		remoteClient.requestAfterEncrypt(Constants.SERVER_URL, methodName,jsonObject, callBack);
	}

	/**
	 * 设置token相关
	 * @param serverURL
	 * @param methodName
	 * @param hashMap
	 * @param callBack
	 */
	private void setTokenCallBackpostAfterEncrypt(final String serverURL, final String methodName, final Map<String,String> hashMap, final HttpCallBack callBack){
		// Map variant of the encrypt path, sending through postAfterEncrypt. Credential selection
		// matches the two JSON variants.
		String userToken = "";
		String pToken = "";
		if(Constants.NEW_API && Constants.cust != null){
			userToken = Constants.cust.getUserToken();
			pToken = Constants.cust.getUserSecret();
		}
		if(Constants.NEW_API && Constants.cust != null){
			// The retry map is a shallow copy of the entries taken here, so later puts into
			// hashMap do not reach a resend. There is no parse step that can fail, so a logged-in
			// customer always gets the hook.
			final Map<String,String> oldJsonObject = new HashMap<>();
			for (Map.Entry<String, String> entry : hashMap.entrySet()) {
				oldJsonObject.put(entry.getKey(),entry.getValue());
			}
			callBack.setHttpTokenCallBack(new LdyTokenCallBack(methodName) {
				@Override
				public void requestAgain() {
					remoteClient.setTokenAndSecret(Constants.cust.getUserToken(), Constants.cust.getUserSecret());
					remoteClient.postAfterEncrypt(serverURL, methodName, oldJsonObject, callBack);
				}
			});
		}
		remoteClient.setTokenAndSecret(userToken, pToken);
		remoteClient.postAfterEncrypt(Constants.SERVER_URL, methodName,hashMap, callBack);
	}
	
	/**
	 * Loads the customer's credentials onto the shared client, or clears them when there is no
	 * customer or the new API is off. Callers run it just before encryptToken, so the client holds
	 * the same credentials during encryptToken as during the send that follows.
	 */
	private void setTokenAndSecret(){
		if(Constants.NEW_API && Constants.cust != null){
    		remoteClient.setTokenAndSecret(Constants.cust.getUserToken(), Constants.cust.getUserSecret());
    	}else{
    		remoteClient.setTokenAndSecret("", "");
    	}
	}
	
	/**
	 * Clears token and secret for calls made before or without a login, such as login, verify
	 * codes, the version check and the token refresh. Without it, the credentials left by an
	 * earlier authenticated call would go out on these requests.
	 */
	private void setDefTokenAndSecret(){
		remoteClient.setTokenAndSecret("", "");
	}

	/**
	 * 获取新的用户Token信息
	 */
	public void getUserTokenInfo(final StandardCallback callBack) {
		// Requires Constants.cust to be set. The catch only handles JSONException, so a null cust
		// would throw a NullPointerException out of this method before any request is made.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", Constants.getCustomerId());
			jsonObject.put("OldRefreshToken", Constants.cust.getRefreshToken());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Sends the refresh request with cleared credentials and through remoteClient.request
		// directly, so no resend hook is armed for it.
		setDefTokenAndSecret();
		remoteClient.request(Constants.SERVER_URL, "EasySupport.GetUserTokenInfo", jsonObject, callBack);
	}
	
	/**
	 * 获取新的用户Token信息[用于启动页]
	 */
	public void getUserTokenInfoWelcome(final StandardCallback callBack) {
		// Startup variant. It sends an empty OldRefreshToken and customParam "1" instead of
		// reading the stored refresh token, so it never dereferences Constants.cust itself. It
		// uses the same remote method and cleared credentials as getUserTokenInfo.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", Constants.getCustomerId());
			jsonObject.put("OldRefreshToken", "");
			jsonObject.put("customParam", "1");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		setDefTokenAndSecret();
		remoteClient.request(Constants.SERVER_URL, "EasySupport.GetUserTokenInfo", jsonObject, callBack);
	}
	
	/**
	 * 获取首页信息配置[带mianType]
	 * @param customerId
	 * @param mianType 作为TemplateId提交
	 * @param callBack
	 */
	public void getCustomerHome(final String customerId, final String mianType, final String longitude, final String latitude, final String version,final int PageIndex,final int PageSize,
								final StandardCallback callBack){
		// Home-page configuration request with paging. CustomerId comes from the argument, not
		// from Constants, and mianType is sent under the TemplateId key.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			// Both coordinates become empty strings only when both equal the string "0". For
			// example ("0", "0") is sent as ("", ""), while ("0", "31.2") is sent unchanged,
			// because the test needs both to match.
			if ("0".equals(longitude) && "0".equals(latitude)){
				jsonObject.put("Longitude", "");
				jsonObject.put("Latitude", "");
			}else {
				jsonObject.put("Longitude", longitude);
				jsonObject.put("Latitude", latitude);
			}
			jsonObject.put("Version", version);
			jsonObject.put("PageIndex", PageIndex);
			jsonObject.put("PageSize", PageSize);
			jsonObject.put("TemplateId", mianType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerHome", jsonObject, callBack);
	}
	
	/**
	 * 获取新的金币送店员相关信息
	 * @param customerId
	 * @param GuiderId
	 * @param PageIndex
	 * @param callBack
	 */
	public void getNewGuiderInfo(final int customerId,final int GuiderId,final int PageIndex, final StandardCallback callBack){
		// PageSize is fixed at 20 here, so callers move through results only by PageIndex.
		// GuiderId and CustomerId go out as ints.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("GuiderId", GuiderId);
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("PageIndex", PageIndex);
			jsonObject.put("PageSize", 20);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNewGuiderInfo", jsonObject, callBack);
	}
	
	/**
	 * 获取兑换礼品列表
	 * @param PageIndex
	 */
	public void getPointExchangeList(final int customerId, final int PageIndex,final StandardCallback callBack){
		
		// Paged list with PageSize fixed at 20. It goes through setTokenCallBack, so a logged-in
		// customer's token is attached and the resend hook is armed.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("PageIndex", PageIndex);
			jsonObject.put("PageSize", 20);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetPointExchangeList", jsonObject, callBack);
	}
	
	/**
	 * 获取红包兑换的Item Json
	 * @param pageIndex
	 * @param callBack
	 */
	public void getPointAmountExchangeList(final int customerId, final int pageIndex,final StandardCallback callBack){
		// Same shape as getPointExchangeList: CustomerId, PageIndex and a fixed PageSize of 20.
		// Only the remote method name differs.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("PageIndex", pageIndex);
			jsonObject.put("PageSize", 20);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetPointAmountExchangeList", jsonObject, callBack);
	}
	
	/**
	 * 获取更新信息
	 * @param businessId
	 * @param oldVersion
	 * @param callBack
	 */
	public void getCustomerVersionInfo(final String businessId,final String oldVersion,final String innerVersion, final StandardCallback callBack){
		// Version check sent with cleared credentials, so it works without a login. Besides the
		// caller's values it reports the platform name "android", the SDK level from
		// Build.VERSION.SDK_INT and the device model; MoreStoreId is always empty. The catch is
		// for Exception, so any failure while filling the body is logged and the request is still
		// sent.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("BusinessId", businessId);
			jsonObject.put("Version", oldVersion);
			jsonObject.put("AppType", "android");
			jsonObject.put("MoreStoreId", "");
			jsonObject.put("SystemVersion", android.os.Build.VERSION.SDK_INT);
			jsonObject.put("PhoneType", android.os.Build.MODEL);
			jsonObject.put("InnerVersion", innerVersion);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Credentials are cleared and the request goes through remoteClient.request directly, so
		// no resend hook is armed.
		setDefTokenAndSecret();
		remoteClient.request(Constants.SERVER_URL, "EasySupport.GetCustomerVersionInfo", jsonObject, callBack);
	}
	
	/**
	 * 添加当前城市信息
	 * @param jsonObject
	 * @throws JSONException
	 */
	private void addCurrentCity(JSONObject jsonObject ) throws JSONException{
		// Reads the saved city using "000000" as the lookup default. Both that default, in any
		// letter case, and an empty value are sent as "". So a device that never saved a city
		// sends CurrentCity "", while a saved value such as "xyz" is sent as it is.
		String currentCity = PreferencesUtils.getStringValue(App.getContext(), "currentCity","000000");
		if (StringUtils.isEmpty(currentCity) || currentCity.equalsIgnoreCase("000000")) {
			jsonObject.put("CurrentCity", "");
		}else{
			jsonObject.put("CurrentCity", currentCity);
		}
	}
	
	/**
	 * 关键字搜索商品
	 */
	public void getNewSearchProductListByKeyword(final String customerId, final int GuiderId, final String KeyWord, final int PageIndex,
										   final int PageSize, final int OrderType, final int OrderTypeIndex, final String JsonBrandId, final String JsonItemCategoryId,int CategoryPlatformType, final StandardCallback callBack){

		// Short form. It forwards every argument with an empty supplierId, which the full form
		// treats as absent, so no supplierId key is sent.
		getNewSearchProductListByKeyword(customerId,GuiderId,KeyWord,PageIndex,PageSize,OrderType,OrderTypeIndex,JsonBrandId,JsonItemCategoryId,CategoryPlatformType,
				"",callBack);
	}
	
	/**
	 * 关键字搜索商品
	 */
	public void getNewSearchProductListByKeyword(final String customerId, final int GuiderId, final String KeyWord, final int PageIndex,
										   final int PageSize, final int OrderType, final int OrderTypeIndex, final String JsonBrandId, final String JsonItemCategoryId,int CategoryPlatformType, final String supplierId, final StandardCallback callBack){

		// Full keyword-search body. supplierId is added only when StringUtils reports it
		// non-empty. CurrentCity comes from the saved preference through addCurrentCity rather
		// than from an argument.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("GuiderId", GuiderId);
			jsonObject.put("KeyWord", KeyWord);
			jsonObject.put("PageIndex", PageIndex);
			jsonObject.put("PageSize", PageSize);
			jsonObject.put("OrderType", OrderType);
			jsonObject.put("OrderTypeIndex", OrderTypeIndex);
			jsonObject.put("JsonBrandId", JsonBrandId);
			jsonObject.put("JsonItemCategoryId", JsonItemCategoryId);
			jsonObject.put("CategoryPlatformType", CategoryPlatformType);
			if (!StringUtils.isEmpty(supplierId))
				jsonObject.put("supplierId", supplierId);
			
			// Added last. If it throws, the fields above are already in the body and the request
			// is still sent, just without CurrentCity.
			addCurrentCity(jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNewSearchProductListByKeyword", jsonObject, callBack);
	}
	
	/**
	 * 优惠券商品列表
	 * @param customerId
	 * @param RecordId
	 * @param PageIndex
	 * @param PageSize
	 * @param OrderType
	 * @param OrderTypeIndex
	 * @param JsonBrandId
	 * @param Type
	 * @param callBack
	 */
	public void getItemListByCouponRecordId(final String customerId, final String RecordId, final int PageIndex,
											final int PageSize, final int OrderType, final int OrderTypeIndex, final String JsonBrandId, final int Type, final StandardCallback callBack){

		// Coupon item list. Paging, sort fields and brand filter are copied straight from the
		// arguments, Type goes out as an int, and CurrentCity is appended from preferences.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("RecordId", RecordId);
			jsonObject.put("PageIndex", PageIndex);
			jsonObject.put("PageSize", PageSize);
			jsonObject.put("OrderType", OrderType);
			jsonObject.put("OrderTypeIndex", OrderTypeIndex);
			jsonObject.put("JsonBrandId", JsonBrandId);
			jsonObject.put("Type", Type);
			
			// The saved city is added after every argument field, so an exception here still
			// leaves the argument fields in the body that is sent.
			addCurrentCity(jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemListByCouponRecordId", jsonObject, callBack);
	}
	
	/**
	 * 品牌商品列表
	 * @param BrandId
	 * @param customerId
	 * @param PageIndex
	 * @param PageSize
	 * @param OrderType
	 * @param OrderTypeIndex
	 * @param JsonItemCategoryId
	 * @param callBack
	 */
	public void getBrandItemList(final String BrandId, final String customerId,  final int PageIndex, final int PageSize, final int OrderType, final int OrderTypeIndex, final String JsonItemCategoryId, final StandardCallback callBack){
		
		// Brand item list. Sort fields and the category JSON string are passed through unchanged.
		// Like the other product lists it appends CurrentCity from preferences.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("BrandId", BrandId);
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("PageIndex", PageIndex);
			jsonObject.put("PageSize", PageSize);
			jsonObject.put("OrderType", OrderType);
			jsonObject.put("OrderTypeIndex", OrderTypeIndex);
			jsonObject.put("JsonItemCategoryId", JsonItemCategoryId);
			
			addCurrentCity(jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetBrandItemList", jsonObject, callBack);
	}
	
	/**
	 * 获取消息列表
	 * @param customerId
	 * @param businessId
	 * @param MessageFrom 消息类型
	 * @param PageIndex
	 * @param callBack
	 */
	public void getCustomerMessageList(final String customerId, final String businessId,final String MessageFrom,final int PageIndex,final int pageSize ,final StandardCallback callBack){
		// Message list. The caller supplies both the page size and the page index, and MessageFrom
		// is sent as the given string.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("BusinessId", businessId);
			jsonObject.put("MessageFrom", MessageFrom);
			jsonObject.put("PageSize", pageSize);
			jsonObject.put("PageIndex", PageIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerMessageList", jsonObject, callBack);
	}
	
	/**
	 * 获取热门搜索数据
	 * @param customerId
	 * @param callBack
	 */
	public void getHotSearchWordList(final int customerId, final StandardCallback callBack){
		// Sends only the numeric CustomerId. The catch covers any Exception, so the request goes
		// out even if the put fails, just with an empty body.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetHotSearchWordList", jsonObject, callBack);
		
	}
	
	/**
	 * 获取商品类别列表
	 * @param customerId
	 * @param businessId
	 * @param callBack
	 */
	public void getCustomerProTypeList(final String customerId, final String businessId,final StandardCallback callBack){
		// Category list keyed by both CustomerId and BusinessId, sent with the customer's token
		// and the resend hook.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("BusinessId", businessId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetCustomerProTypeList",jsonObject,callBack);
	}
	
	/**
	 * 获取所有商品列表
	 */
	public void getNewCustomerProductList(final String customerId,final int PageIndex,final String BusinessType,final String TypeId,final String businessId,final int type,final StandardCallback callBack){
		// PageSize is fixed at 20. The int argument named type is sent as OrderType, and
		// BusinessType and TypeId are passed as strings.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("BusinessId", businessId);
			jsonObject.put("PageIndex", PageIndex);
			jsonObject.put("PageSize", 20);
			jsonObject.put("BusinessType", BusinessType);
			jsonObject.put("TypeId", TypeId);
			jsonObject.put("OrderType", type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNewCustomerProductList", jsonObject, callBack);
	}
	
	/**
	 * 获取消息详情
	 * @param messageId
	 * @param callBack
	 */
	public void getCustomerMessageDetail(final String messageId,final StandardCallback callBack){
		// CustomerId is read from Constants.getCustomerId() rather than passed in, so the message
		// detail is always requested for the current customer.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("MessageId", messageId);
			jsonObject.put("CustomerId", Constants.getCustomerId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetCustomerMessageDetail",jsonObject,callBack);
			
	}
	
	/**
	 * 根据当前位置信息查询附近店铺列表
	 * @param customerId
	 * @param businessId
	 * @param longitude
	 * @param latitude
	 * @param currentCity
	 * @param PageIndex
	 * @param pageSize
	 * @param callBack
	 */
	public void getStoreListByLocation(final int customerId,final String businessId,final String longitude,
										final String latitude,final String currentCity,final int PageIndex,final int pageSize,
										final StandardCallback callBack){
		// Nearby stores. The same two-string zero check as getCustomerHome turns ("0", "0") into
		// empty coordinates. CurrentCity here comes from the argument, not from addCurrentCity.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("BusinessId", businessId);
			if ("0".equals(longitude) && "0".equals(latitude)){
				jsonObject.put("Longitude", "");
				jsonObject.put("Latitude", "");
			}else {
				jsonObject.put("Longitude", longitude);
				jsonObject.put("Latitude", latitude);
			}
			jsonObject.put("CurrentCity", currentCity);
			jsonObject.put("PageIndex", PageIndex);
			jsonObject.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetStoreListByLocation", jsonObject, callBack);
	}
	
	/**
	 * 获取导购信息
	 * @param guiderCode
	 * @param callBack
	 */
	public void getGuiderInfoByGuiderCode(final String guiderCode,final StandardCallback callBack){
		// Guider lookup made with cleared credentials through remoteClient.request, so it works
		// before login and arms no resend hook. MoreStoreId is always empty.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("GuiderCode", guiderCode);
			jsonObject.put("MoreStoreId","");
		} catch (Exception e) {
			e.printStackTrace();
		}
		setDefTokenAndSecret();
		remoteClient.request(Constants.SERVER_URL, "EasySupport.GetGuiderInfoByGuiderCode", jsonObject, callBack);
	}
	
	/**
	 * 获取导购信息
	 * @param customerId
	 * @param guiderId
	 * @param longitude
	 * @param latitude
	 * @param callBack
	 */
	public void GetGuiderInfoByGuiderId(final String customerId,final String guiderId,final String longitude, final String latitude,final StandardCallback callBack){
		// Unlike the store-list calls, the coordinates here are sent as given, with no
		// zero-to-empty mapping.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("GuiderId", guiderId);
			jsonObject.put("Longitude", longitude);
			jsonObject.put("Latitude", latitude);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetGuiderInfoByGuiderId", jsonObject, callBack);
	}
	
	/**
	 * 获取美番信息列表
	 * @param CustomerId
	 * @param BusinessId
	 * @param PageIndex
	 * @param PageType
	 * @param callBack
	 */
	public void getActiveInfomationList(final int CustomerId,final String BusinessId,final int PageIndex,final int PageType ,final HttpCallBack callBack){
		// Takes the base HttpCallBack type. setTokenCallBack accepts it because it only needs
		// setHttpTokenCallBack. PageSize is fixed at 20.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("BusinessId",BusinessId);
			jsonObject.put("CustomerId", CustomerId);
			jsonObject.put("PageIndex", PageIndex);
			jsonObject.put("PageSize",20);
			jsonObject.put("PageType", PageType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetActiveInfomationList", jsonObject, callBack);
	}
	
	/**
	 * 获取美番信息列表[带NewsTypeId和KeyWord]
	 * @param CustomerId
	 * @param BusinessId
	 * @param PageIndex
	 * @param NewsTypeId
	 * @param callBack
	 */
	public void getActiveInfomationListReconstruction(final int CustomerId,final String BusinessId,final int PageIndex,final int PageType,final String NewsTypeId,final String KeyWord ,final HttpCallBack callBack){
		// Uses the same remote method as getActiveInfomationList but adds NewsTypeId and KeyWord.
		// PageSize is again fixed at 20.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("BusinessId",BusinessId);
			jsonObject.put("CustomerId", CustomerId);
			jsonObject.put("PageIndex", PageIndex);
			jsonObject.put("PageSize",20);
			jsonObject.put("PageType", PageType);
			jsonObject.put("NewsTypeId",NewsTypeId);
			jsonObject.put("KeyWord", KeyWord);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetActiveInfomationList", jsonObject, callBack);
	}
	
	/**
	 * 提交用户建议
	 * @param CustomerId
	 * @param AdviseContent 内容
	 * @param Mobile 手机
	 * @param QQ qq
	 * @param DeviceModel 设备型号
	 * @param DeviceSysName
	 * @param DeviceSysVersion
	 * @param AppVersion
	 * @param callBack
	 */
	public void submitCustomerAdvise(final int CustomerId,final String AdviseContent,final String Mobile,final String QQ,final String DeviceModel,final String DeviceSysName,final String DeviceSysVersion,final String AppVersion,final HttpCallBack callBack){
		// Feedback submission. All device and app fields come from the caller; nothing is read
		// from Build or SystemUtil here.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId",CustomerId);
			jsonObject.put("AdviseContent",AdviseContent);
			jsonObject.put("Mobile",Mobile);
			jsonObject.put("QQ",QQ);
			jsonObject.put("DeviceModel",DeviceModel);
			jsonObject.put("DeviceSysName",DeviceSysName);
			jsonObject.put("DeviceSysVersion",DeviceSysVersion);
			jsonObject.put("AppVersion",AppVersion);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitCustomerAdvise", jsonObject, callBack);
	}
	
	/**
	 * 获取用户信息
	 * @param CustomerId
	 * @param callBack
	 */
	public void getCustomerInfo(final int CustomerId,final int customerType ,final StandardCallback callBack){
		// The customerType argument is sent under the GuiderId key, so the server reads it as
		// GuiderId.
		final JSONObject jsonObject = new JSONObject();
		try {	
			jsonObject.put("CustomerId",CustomerId);
			jsonObject.put("GuiderId",customerType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerInfo", jsonObject, callBack);
	}
	
	/**
	 * 更新用户基本信息
	 * @param CustomerId
	 * @param Sex
	 * @param Province
	 * @param City
	 * @param Area
	 * @param Mobile
	 * @param Address
	 * @param NickName
	 * @param RealName
	 * @param BirthDay
	 * @param callBack
	 */
	public void updateCustomerInfo(final String CustomerId,final String Sex,final String Province,final String City,final String Area,final String Mobile,final String Address,final String NickName,final String RealName,final String BirthDay,final String Logo ,final HttpCallBack callBack){
		// Profile update. Every field except Mobile is always sent, even when null or empty.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId",CustomerId);
			jsonObject.put("RealName",RealName);
			jsonObject.put("NickName",NickName);
			// 打码或为空的手机号不提交
			if(Mobile != null && !Mobile.contains("*") && !StringUtils.isBlank(Mobile))
				jsonObject.put("Mobile",Mobile);
			// The condition above decides whether Mobile appears at all. For example
			// "138****5678", null and "   " all leave the key out of the body instead of sending
			// an empty or masked value.
			jsonObject.put("Sex",Sex);
			jsonObject.put("Province",Province);
			jsonObject.put("City",City);
			jsonObject.put("Area",Area);
			jsonObject.put("Address",Address);
			jsonObject.put("BirthDay",BirthDay);
			jsonObject.put("Logo", Logo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	    setTokenCallBack(Constants.SERVER_URL,"EasySupport.UpdateCustomerInfo",jsonObject,callBack);
	}
	
	/**
	 * 获取所有收藏[分页]
	 * @param customerId
	 * @param pageIndex
	 * @param PageSize
	 * @param callBack
	 */
	public void getNewCustomerFavorList(final String customerId,final String pageIndex,final String PageSize,final StandardCallback callBack){
		// Page index and size arrive as strings and are sent as strings, unlike the int paging
		// used by many other lists.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("PageIndex", pageIndex);
			jsonObject.put("PageSize", PageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNewCustomerFavorList", jsonObject, callBack);
		
	}
	
	/**
	 * 品牌收藏列表
	 * @param customerId
	 * @param PageIndex
	 * @param PageSize
	 * @param callBack
	 */
	public void getBrandFavorList(final String customerId,final String PageIndex,final String PageSize,final StandardCallback callBack){
		// Brand favourites, paged with string values, same shape as getNewCustomerFavorList.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("PageIndex", PageIndex);
			jsonObject.put("PageSize", PageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetBrandFavorList", jsonObject, callBack);
		
	}
	
	/**
	 * 品牌收藏请求
	 * @param customerId
	 * @param BrandId
	 * @param Type
	 * @param callBack
	 */
	public void submitBrandFavor(final String customerId,final String BrandId,final String Type,final StandardCallback callBack){
		// The Type argument goes out under the FavorType key.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("BrandId", BrandId);
			jsonObject.put("FavorType", Type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitBrandFavor", jsonObject, callBack);
	}

	/**
	 * 国家商品列表
	 * @param customerId
	 * @param countryId
	 * @param pageIndex
	 * @param pageSize
	 * @param callBack
	 */
	public void getCountryItemList(String customerId,String countryId,String pageIndex, String pageSize ,final StandardCallback callBack){
		// Country item list. The parameters are not final and the paging values are strings.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("CountryId", countryId);
			jsonObject.put("PageIndex", pageIndex);
			jsonObject.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCountryItemList", jsonObject, callBack);
	}

	/**
	 * 模块专区商品列表
	 * @param modularType
	 * @param customerId
	 * @param modularId
	 * @param pageIndex
	 * @param pageSize
	 * @param callBack
	 */
	public void getModularItemList(int modularType,String customerId,String modularId,String pageIndex, String pageSize ,final StandardCallback callBack){
		// ModularType is sent as an int; the other fields are sent as strings.
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("ModularType", modularType);
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("ModularId", modularId);
			jsonObject.put("PageIndex", pageIndex);
			jsonObject.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetModularItemList", jsonObject, callBack);
	}


    /**
     * Favour toggle. ItemType and FavorType are ints, and FavorTypeId is a string id.
     */
    public void submitNewCustomerFavor(int itemType, String customerId, String favorTypeId, int favorType, StandardCallback back) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ItemType", itemType);
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("FavorTypeId", favorTypeId);
            jsonObject.put("FavorType", favorType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitNewCustomerFavor", jsonObject, back);
    }

    /**
     * Item info by local id, sent with the customer's token through setTokenCallBack.
     */
    public void getItemInfo(String customerId, String localItemId, StandardCallback back) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("LocalItemId", localItemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemInfo", jsonObject, back);
    }

    /**
     * 商品详情
     *
     * @param cateringStoreId 餐饮多门店id
     */
    public void getItemInfoByBarCode(String customerId, String barCode, String cateringStoreId, StandardCallback back) {
        // Looks up an item by barcode. CateringStoreId is sent even when it is empty or null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("BarCode", barCode);
            jsonObject.put("CateringStoreId", cateringStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemInfoByBarCode", jsonObject, back);
    }

    public void getStoreSaleInfoList(String customerId, String storeId, String pageIndex, String pageSize, double longitude, double latitude, String
            currentCity, StandardCallback back) {
        // The coordinates are doubles, so the zero test is numeric. Only (0.0, 0.0) becomes empty
        // strings; any other pair is sent as numbers.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("StoreId", storeId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            if (longitude == 0 && latitude == 0) {
                jsonObject.put("Longitude", "");
                jsonObject.put("Latitude", "");
            } else {
                jsonObject.put("Longitude", longitude);
                jsonObject.put("Latitude", latitude);
            }
            jsonObject.put("CurrentCity", currentCity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetStoreSaleInfoList", jsonObject, back);
    }

    public void getPointDetailList(String customerId, String pointType, int pageIndex, String
            pageSize, StandardCallback back) {
        // PageIndex is an int while PageSize is a string, and each keeps its own type in the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("PointType", pointType);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetPointDetailList", jsonObject, back);
    }


    /**
     * Coupon info with a caller-supplied CustomerId and the base HttpCallBack type.
     */
    public void getCouponInfo(String customerId, String couponId, HttpCallBack back) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("CouponId", couponId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCouponInfo", jsonObject, back);
    }


    /**
     * CustomerId is taken from Constants.getCustomerId(); only the coupon id comes from the
     * caller.
     */
    public void submitCoupon(String couponId, HttpCallBack back) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("CouponId", couponId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitCoupon", jsonObject, back);
    }


    /**
     * CustomerId is an int here, while the coupon and item ids are strings.
     */
    public void submitItemCoupon(int customerId, String couponId, String localItemId, StandardCallback back) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("CouponId", couponId);
            jsonObject.put("LocalItemId", localItemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitItemCoupon", jsonObject, back);
    }


    /**
     * Single-field body with the numeric CustomerId.
     */
    public void getCustomerMineInfo(int customerId, StandardCallback back) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerMineInfo", jsonObject, back);
    }

    /**
     * Paged exchange list. The remote method name is spelled "Exchane" and must match the server
     * exactly.
     */
    public void getNewPointExchaneList(String customerId, int pageIndex, int pageSize, StandardCallback back) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNewPointExchaneList", jsonObject, back);
    }


    /**
     * Uses the ZCZGApi namespace. CustomerId is read from Constants.cust directly, so with a null
     * cust the first put throws, the catch logs it, and an empty body is sent.
     */
    public void getPointsAndAmountExchangeList(int pageIndex, int pageSize, StandardCallback back) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.cust.getCustomerId());
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "ZCZGApi.GetPointsAndAmountExchaneList", jsonObject, back);
    }

    /**
     * Same ZCZGApi namespace. The key is spelled PointsExchaneId and CustomerId comes from
     * Constants.cust.
     */
    public void getPointsAndAmountExchangeItemDetail(String pointsExchaneId, StandardCallback back) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.cust.getCustomerId());
            jsonObject.put("PointsExchaneId", pointsExchaneId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "ZCZGApi.GetPointsAndAmountExchaneItemDetail", jsonObject, back);
    }


    /**
     * The exchange id is sent under the key ExchageId, spelled as it is in the code.
     */
    public void submitPointExchane(String customerId, String exchageId, StandardCallback back) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("ExchageId", exchageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitPointExchane", jsonObject, back);
    }


    /**
     * Login request. It always sends credentials and codes, and stores the mobile locally through
     * SysHelper.saveLoginMobile before the request goes out, even if login later fails.
     */
    public void getMobileLogin(String guiderCode, String mobile, int type, String password, String businessId, String verifyCode, String phoneAreaCode, StandardCallback back) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("GuiderCode", guiderCode);
            jsonObject.put("Mobile", mobile);// 手机号
            jsonObject.put("Password", password);// 密码
            jsonObject.put("Type", type);
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("MoreStoreId", "");
            jsonObject.put("VerifyCode", verifyCode);
            jsonObject.put("PhoneAreaCode", phoneAreaCode);
            SysHelper.saveLoginMobile(mobile);
            // Coordinates are added only for type 0 with a businessId other than "000" or "0". For
            // example type 0 with businessId "15" adds them, while type 1 or businessId "0" leaves
            // both keys out. A stored location of (0, 0) is sent as empty strings.
            if (type == 0 && (!"000".equals(businessId) && !"0".equals(businessId))) {
                double customerLng = App.getContext().customerLng;
                double customerLat = App.getContext().customerLat;
                if (customerLng == 0 && customerLat == 0) {
                    jsonObject.put("Longitude", "");
                    jsonObject.put("Latitude", "");
                } else {
                    jsonObject.put("Longitude", customerLng);
                    jsonObject.put("Latitude", customerLat);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Login runs with cleared credentials and without a resend hook, because no valid token
        // exists yet.
        setDefTokenAndSecret();
        remoteClient.request(Constants.SERVER_URL, "EasySupport.GetMobileLogin", jsonObject, back);
    }


    /**
     * Extended login carrying third-party profile fields and an old member record id. It uses the
     * same remote method, the same local save of the mobile and the same coordinate rule as
     * getMobileLogin.
     */
    public void getMobileLoginNew(String guiderCode, String mobile, int type, String password, String businessId, String verifyCode, String phoneAreaCode,
                                  String oldMemberRecordId, String openId, String wechatNickName, String wechatHeadUrl, String wechatSex, String guidePhone, StandardCallback back) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("GuiderCode", guiderCode);
            jsonObject.put("Mobile", mobile);// 手机号
            jsonObject.put("Password", password);// 密码
            jsonObject.put("Type", type);
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("MoreStoreId", "");
            jsonObject.put("VerifyCode", verifyCode);
            jsonObject.put("PhoneAreaCode", phoneAreaCode);
            jsonObject.put("OldMemberRecordId", oldMemberRecordId);
            jsonObject.put("OpenId", openId);
            jsonObject.put("WechatNickName", wechatNickName);
            jsonObject.put("WechatHeadUrl", wechatHeadUrl);
            jsonObject.put("WechatSex", wechatSex);
            jsonObject.put("GuidePhone", guidePhone);
            SysHelper.saveLoginMobile(mobile);
            if (type == 0 && (!"000".equals(businessId) && !"0".equals(businessId))) {
                double customerLng = App.getContext().customerLng;
                double customerLat = App.getContext().customerLat;
                if (customerLng == 0 && customerLat == 0) {
                    jsonObject.put("Longitude", "");
                    jsonObject.put("Latitude", "");
                } else {
                    jsonObject.put("Longitude", customerLng);
                    jsonObject.put("Latitude", customerLat);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared credentials again. Both login variants reach GetMobileLogin and differ only in
        // the extra keys.
        setDefTokenAndSecret();
        remoteClient.request(Constants.SERVER_URL, "EasySupport.GetMobileLogin", jsonObject, back);
    }

    //    获取验证码
    public void getVerifyCode(String mobile, int type, String businessId, String
            phoneAreaCode, StandardCallback back) {
        // Verify-code request for login or registration, sent with cleared credentials.
        // MoreStoreId is always empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Mobile", mobile);
            jsonObject.put("Type", type);
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("MoreStoreId", "");
            jsonObject.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setDefTokenAndSecret();
        remoteClient.request(Constants.SERVER_URL, "EasySupport.GetNewVerifyCode", jsonObject, back);
    }

    /**
     * 绑定手机号
     */
    public void bindNickAndMobile(int customerId, String mobile, String userNick,
                                  String avatar, String password, HttpCallBack back) {
        // Phone binding. Avatar is included only when it is not blank. The branch below picks the
        // send path according to whether a nickname is given.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("Mobile", mobile);
            if (!StringUtils.isBlank(avatar)) {
                jsonObject.put("Avatar", avatar);
            }
            jsonObject.put("Password", password);

            // With a nickname, encryptToken runs over CustomerId, Mobile, Password and any Avatar,
            // and UserNick is added afterwards so it stays out of that step. Without a nickname
            // the plain path is used. Both sends sit inside the try, so an exception anywhere
            // means no request is made.
            if (!StringUtils.isBlank(userNick)) {
                setTokenAndSecret();
                remoteClient.encryptToken(jsonObject, "EasySupport.BindNickAndMobile");

                jsonObject.put("UserNick", userNick);
                setTokenCallBackAfterEncrypt(Constants.SERVER_URL, "EasySupport.BindNickAndMobile", jsonObject, back);
            } else {
                setTokenCallBack(Constants.SERVER_URL, "EasySupport.BindNickAndMobile", jsonObject, back);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getMobileUpatePwd(String mobile, String password, String businessId,
                                  String verifyCode, String phoneAreaCode, HttpCallBack back) {
        // Password reset by verify code, sent with cleared credentials through
        // remoteClient.request, so no resend hook is armed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Mobile", mobile);//手机号
            jsonObject.put("Password", password);//密码
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("MoreStoreId", "");
            jsonObject.put("VerifyCode", verifyCode);
            jsonObject.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setDefTokenAndSecret();
        remoteClient.request(Constants.SERVER_URL, "EasySupport.GetMobileUpatePwd", jsonObject, back);
    }


    public void deleteCustomerMessage(String customerId, int messageId, HttpCallBack back) {
        // The message id is an int and the customer id a string. Sent with the customer's token.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("MessageId", messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.DeleteCustomerMessage", jsonObject, back);
    }


    public void getStoreListByCoupon(String couponId, String businessId, Double longitude, Double
            latitude, String customerId, final StandardCallback back) {
        // Longitude and latitude are Double objects and are unboxed for the zero test. A null
        // value throws inside the try, so the request is sent without the coordinates and without
        // CustomerId, which is put after them.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CouponId", couponId);
            jsonObject.put("BusinessId", businessId);
            if (longitude == 0 && latitude == 0) {
                jsonObject.put("Longitude", "");
                jsonObject.put("Latitude", "");
            } else {
                jsonObject.put("Longitude", longitude);
                jsonObject.put("Latitude", latitude);
            }
            jsonObject.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetStoreListByCoupon", jsonObject, back);
    }


    @Deprecated
    public void getStoreListByBusinessId(String businessId, String longitude, String
            latitude, StandardCallback back) {
        // Marked deprecated. It still sends with the customer's token and uses the same string "0"
        // rule for coordinates as getStoreListByLocation.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("CustomerId", Constants.getCustomerId());
            if ("0".equals(longitude) && "0".equals(latitude)) {
                jsonObject.put("Longitude", "");
                jsonObject.put("Latitude", "");
            } else {
                jsonObject.put("Longitude", longitude);
                jsonObject.put("Latitude", latitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetStoreListByBusinessId", jsonObject, back);
    }


    public void getCustomerNewCouponInfo(int customerId, StandardCallback back) {
        // Single numeric CustomerId, sent through setTokenCallBack.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerNewCouponInfo", jsonObject, back);
    }


    public void postEasyPostImageTwoUrl(String imageData, String imageName, final HttpCallBack back) {
        // Image upload as a map. Credentials are cleared, encryptToken runs over ImageName only,
        // and ImageData is put afterwards, so the image payload stays out of that step.
        Map<String, String> map = new HashMap<String, String>();
        try {
            map.put("ImageName", imageName);

            setDefTokenAndSecret();
            remoteClient.encryptToken(map, "EasySupport.PostEasyPostImageTwoUrl");
            map.put("ImageData", imageData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sent outside the try with postAfterEncrypt and no resend hook. It goes out even if
        // encryptToken threw, with whatever the map holds at that point.
        remoteClient.postAfterEncrypt(Constants.SERVER_URL, "EasySupport.PostEasyPostImageTwoUrl", map,
                back);
    }


    public void getGuiderMobile(int guiderId, HttpCallBack back) {
        // CustomerId is read from Constants; guiderId is an int argument.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("GuiderId", guiderId);
            jsonObject.put("CustomerId", Constants.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetGuiderMobile", jsonObject, back);
    }


    public void getConponaWelfareList(int pageIndex, int pageSize, final StandardCallback back) {
        // Paged welfare list with CustomerId from Constants.getCustomerId().
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetConponaWelfareList", jsonObject, back);
    }


    public void getCouponDetail(int recordId, double longitude, double latitude, StandardCallback back) {
        // Numeric zero test on double coordinates. (0.0, 0.0) is sent as empty strings; any other
        // pair is sent as numbers.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("RecordId", recordId);
            if (longitude == 0 && latitude == 0) {
                jsonObject.put("Longitude", "");
                jsonObject.put("Latitude", "");
            } else {
                jsonObject.put("Longitude", longitude);
                jsonObject.put("Latitude", latitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCouponDetail", jsonObject, back);
    }


    public void getUpdateCouponList(String customerId, int type, int couponType, int pageIndex, int pageSize, StandardCallback back) {
        // Coupon list where the caller passes CustomerId; the companion getCustomerCouponList
        // takes it from Constants.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("Type", type);
            jsonObject.put("CouponType", couponType);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetUpdateCouponList", jsonObject, back);
    }


    public void getCustomerCouponList(int type, int couponType, int pageIndex, int pageSize, StandardCallback back) {
        // Same keys as getUpdateCouponList except that CustomerId comes from
        // Constants.getCustomerId().
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("Type", type);
            jsonObject.put("CouponType", couponType);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerCouponList", jsonObject, back);
    }


    public void getNewCustomerAllOrderList(int customerId, int pageIndex, int pageSize, int dataType, String orderId, StandardCallback back) {
        // OrderId is sent even when empty, alongside DataType and paging.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("DataType", dataType);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNewCustomerAllOrderList", jsonObject, back);
    }


    public void getCustomerStoreOrderList(int customerId, int pageIndex, int pageSize, StandardCallback back) {
        // Store-order list with int paging, sent with the customer's token.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerStoreOrderList", jsonObject, back);
    }


    public void submitCancleOrder(int customerId, String orderId, String supplierId, StandardCallback back) {
        // supplierId is added only when StringUtils reports it non-empty, so an empty or absent
        // supplier produces no key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
            if (!StringUtils.isEmpty(supplierId)) {
                jsonObject.put("supplierId", supplierId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitCancleOrder", jsonObject, back);
    }

    /**
     * 订单物流
     */
    public void getExpressInfoList(String orderId, String packageId, String supplierId, StandardCallback back) {
        // Express info per order and package. CustomerId comes from Constants and supplierId is
        // optional.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("OrderId", orderId);
            jsonObject.put("PackageId", packageId);
            if (!StringUtils.isEmpty(supplierId)) {
                jsonObject.put("supplierId", supplierId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetExpressInfoList", jsonObject, back);
    }

    /**
     * 提交退货物流
     */
    public void submitReturnGoodExpressInfo(int customerId, String orderId, String expressName, String expressNo, String expressRemark, int expressId,
                                            String returnGoodsId, StandardCallback back) {
        // ExpressRemark is put after encryptToken, so it stays out of that step. The other fields,
        // ExpressId included, are put before it and go through it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
            jsonObject.put("ExpressName", expressName);
            jsonObject.put("ExpressNo", expressNo);
            jsonObject.put("ReturnGoodsId", returnGoodsId);
            jsonObject.put("ExpressId", expressId);
            // Credentials must be on the client before encryptToken, and the send below is the
            // encrypt variant that matches this preparation.
            setTokenAndSecret();
            remoteClient.encryptToken(jsonObject, "EasySupport.SubmitReturnGoodExpressInfo");
            jsonObject.put("ExpressRemark", expressRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL, "EasySupport.SubmitReturnGoodExpressInfo", jsonObject, back);
    }

    /**
     * 申请退货退款理由
     */
    public void getReasonList(int customerId, int reasonType, String supplierId, StandardCallback back) {
        // Reason list. ReasonType is an int and supplierId is optional.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("ReasonType", reasonType);
            if (!StringUtils.isEmpty(supplierId)) {
                jsonObject.put("supplierId", supplierId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetReasonList", jsonObject, back);
    }

    /**
     * 提交退货退款申请
     */
    public void submitApplyReturnGoods(int customerId, String orderId, String reasonId, String reasonRemark, String jsonItemInfo, String picInfo, String
            returnType, String returnGoodsId,
                                       String businessId, RefundAccountBean refundAccountBean, String supplierId, StandardCallback back) {
        // Return application. Refund account fields are copied from refundAccountBean, and a null
        // bean would throw inside the try, leaving the remaining fields out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
            jsonObject.put("ReasonId", reasonId);
            jsonObject.put("PicInfo", picInfo);
            jsonObject.put("ReturnType", returnType);
            jsonObject.put("ReturnGoodsId", returnGoodsId);
            jsonObject.put("BusinessId", businessId);

            jsonObject.put("RefundAccountType", refundAccountBean.getAccountType());
            jsonObject.put("AlipayAccount", refundAccountBean.getAlipayAccount());
            jsonObject.put("AlipayRealName", refundAccountBean.getAlipayRealName());
            jsonObject.put("BankRealName", refundAccountBean.getBankRealName());
            jsonObject.put("BankName", refundAccountBean.getBankName());
            jsonObject.put("BankCardNo", refundAccountBean.getBankCardNo());

            if (!StringUtils.isEmpty(supplierId)) {
                jsonObject.put("supplierId", supplierId);
            }
            // encryptToken covers everything put so far. JsonItemInfo and ReasonRemark are put
            // afterwards, so they are left out of that step.
            setTokenAndSecret();
            remoteClient.encryptToken(jsonObject, "EasySupport.SubmitApplyReturnGoods");
            jsonObject.put("JsonItemInfo", jsonItemInfo);
            jsonObject.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL, "EasySupport.SubmitApplyReturnGoods", jsonObject, back);
    }



    /*
     * 申请退款（备注在加密签名之后加入）
     */
    public void submitApplyRefund(String customerId, String orderId, String reasonId,
                                  String reasonRemark, String refundType, String moneyId, RefundAccountBean refundAccountBean,
                                  String supplierId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        // start is called on the callback before the body is built, so the caller sees the start
        // signal even if building fails.
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            params.put("ReasonId", reasonId);
            params.put("RefundType", refundType);
            params.put("MoneyId", moneyId);
            params.put("RefundAccountType", refundAccountBean.getAccountType());
            params.put("AlipayAccount", refundAccountBean.getAlipayAccount());
            params.put("AlipayRealName", refundAccountBean.getAlipayRealName());
            params.put("BankRealName", refundAccountBean.getBankRealName());
            params.put("BankName", refundAccountBean.getBankName());
            params.put("BankCardNo", refundAccountBean.getBankCardNo());
            if(!StringUtils.isEmpty(supplierId)){
                params.put("supplierId",supplierId);
            }
            // ReasonRemark is the only field added after encryptToken; everything else, including
            // the refund account fields, goes through it.
            setTokenAndSecret();
            remoteClient.encryptToken(params, "EasySupport.SubmitApplyRefund");
            params.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL, "EasySupport.SubmitApplyRefund", params, callback);
    }

    /*
     * 申请退款（不带退款账号）
     */
    public void submitApplyRefund(String customerId, String orderId, String reasonId,
                                  String reasonRemark, String refundType, String moneyId,String supplierId,StandardCallback callback) {
        JSONObject params = new JSONObject();
        // Variant without account data. It sends a fixed RefundAccountType of 5 with all five
        // account fields set to empty strings, then follows the same encrypt order as the full
        // variant.
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            params.put("ReasonId", reasonId);
            params.put("RefundType", refundType);
            params.put("MoneyId", moneyId);
            params.put("RefundAccountType", 5);
            params.put("AlipayAccount", "");
            params.put("AlipayRealName", "");
            params.put("BankRealName", "");
            params.put("BankName", "");
            params.put("BankCardNo", "");
            if(!StringUtils.isEmpty(supplierId)){
                params.put("supplierId",supplierId);
            }
            setTokenAndSecret();
            remoteClient.encryptToken(params, "EasySupport.SubmitApplyRefund");
            params.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL, "EasySupport.SubmitApplyRefund", params, callback);
    }

    //获取订单物流信息
    public void getExpressInfoByOrderId(String customerId, String orderId, String returnGoodsId,
                                        StandardCallback callback) {
        JSONObject params = new JSONObject();
        // Express lookup by order and return id. start is signalled first, and then the request
        // goes out through the plain token path.
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            params.put("ReturnGoodsId", returnGoodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetExpressInfoByOrderId", params, callback);
    }


    /*
     * 新版取账号
     */
    public void getNewCustomerRefundAccount(String customerId, int orderType, String typeId,
                                            String jsonItemInfo,
                                            String supplierId,StandardCallback callback) {
        JSONObject params = new JSONObject();
        // JsonItemInfo is put after encryptToken; OrderType, TypeId and the optional supplierId
        // are put before it.
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderType", orderType);
            params.put("TypeId", typeId);
            if(!StringUtils.isEmpty(supplierId)){
                params.put("supplierId",supplierId);
            }
            setTokenAndSecret();
            remoteClient.encryptToken(params, "EasySupport.GetNewCustomerRefundAccount");
            params.put("JsonItemInfo", jsonItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL, "EasySupport.GetNewCustomerRefundAccount", params,
                callback);
    }

    /*
     * 提交退款账号 按退货商品
     */
    public void submitRefundAccountByGoodsId(String customerId, String orderId,
                                             String returnGoodsId, RefundAccountBean refundAccountBean, StandardCallback callback) {
        JSONObject params = new JSONObject();
        // Refund account by return id. All account fields are copied from the bean and sent
        // through the plain path, without encryptToken.
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            params.put("ReturnGoodsId", returnGoodsId);
            params.put("RefundAccountType", refundAccountBean.getAccountType());
            params.put("AlipayAccount", refundAccountBean.getAlipayAccount());
            params.put("AlipayRealName", refundAccountBean.getAlipayRealName());
            params.put("BankRealName", refundAccountBean.getBankRealName());
            params.put("BankName", refundAccountBean.getBankName());
            params.put("BankCardNo", refundAccountBean.getBankCardNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitRefundAccountByGoodsId", params, callback);
    }

    /*
     * 提交退款账号 按退款单
     */
    public void submitRefundAccountByMoneyId(String customerId, String orderId, String moneyId,
                                             RefundAccountBean refundAccountBean, HttpCallBack callBack) {
        JSONObject params = new JSONObject();
        // Same account fields as submitRefundAccountByGoodsId, but keyed by MoneyId and using the
        // base HttpCallBack type.
        callBack.start();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            params.put("MoneyId", moneyId);
            params.put("RefundAccountType", refundAccountBean.getAccountType());
            params.put("AlipayAccount", refundAccountBean.getAlipayAccount());
            params.put("AlipayRealName", refundAccountBean.getAlipayRealName());
            params.put("BankRealName", refundAccountBean.getBankRealName());
            params.put("BankName", refundAccountBean.getBankName());
            params.put("BankCardNo", refundAccountBean.getBankCardNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitRefundAccountByMoneyId", params, callBack);
    }




    /*
     * 退款详情
     */
    public void getRefundInfoByMoneyId(String customerId, String moneyId,String supplierId,
                                       HttpCallBack callBack) {
        JSONObject params = new JSONObject();
        // Refund detail. start is signalled first and supplierId is optional.
        callBack.start();
        try {
            params.put("CustomerId", customerId);
            params.put("MoneyId", moneyId);
            if(!StringUtils.isEmpty(supplierId)){
                params.put("supplierId",supplierId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetRefundInfoByMoneyId", params, callBack);
    }

    /*
     * 退货详情
     */
    public void getReturnGoodsInfoByGoodsId(String customerId, String goodsId,
                                            StandardCallback callback) {
        JSONObject params = new JSONObject();
        // Return-goods detail by GoodsId, sent with start signalled first.
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("GoodsId", goodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetReturnGoodsInfoByGoodsId", params, callback);
    }

    /*
     * 快递列表
     */
    public void getExpressNameList(String customerId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        // Express company list; the body holds only CustomerId.
        callback.start();
        try {
            params.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetExpressNameList", params, callback);
    }

    /**
     * 获取等待支付订单信息
     * @param orderId
     * @param callback
     */
    public void getWaitPayOrderInfoByOrderId(String orderId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        // IsTabaoOrder is fixed at 0, and CustomerId comes from Constants.
        callback.start();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            params.put("IsTabaoOrder", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetWaitPayOrderInfoByOrderId", params,
                callback);
    }

    public void getWaitPayOrderInfoByOrderId(String orderId,String pointsExchangeId, StandardCallback callback) {
        // Same as the two-argument form plus PointsExchangeId, and sent to the same remote method.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            params.put("PointsExchangeId", pointsExchangeId);
            params.put("IsTabaoOrder", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetWaitPayOrderInfoByOrderId", params,
                callback);
    }

    /**
     * @param itemCartId 操作的购物车id
     * @param itemNum    操作的件数
     * @param callback
     */
    public void getCartItemCountInfo(String itemCartId, String itemNum, String deliveryTypeId,
                                     String pickStoreId, String regionCode, String scanPurchaseStoreId, StandardCallback callback) {
        // Cart count change. Every id and code is sent as given, and this method does not call
        // start on the callback.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("ItemCartId", itemCartId);
            params.put("ItemNum",itemNum);
            params.put("DeliveryTypeId", deliveryTypeId);
            params.put("PickStoreId", pickStoreId);
            params.put("RegionCode", regionCode);
            params.put("ScanPurchaseStoreId", scanPurchaseStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCartItemCountInfo", params, callback);
    }

    /**
     * 删除购物车商品
     *
     * @param itemCartIds 购物车id
     * @param callback
     */
    public void deleteCartItem(String itemCartIds, StandardCallback callback) {
        // ItemCartIds is one string passed through as given; any list format inside it is up to
        // the caller.
        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("ItemCartIds", itemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.DeleteCartItem", params, callback);
    }

    /**
     * 获取购物车件数
     *
     * @param deliveryTypeId
     * @param pickStoreId
     * @param regionCode
     * @param callback
     */
    public void getShopCartCount(String deliveryTypeId, String pickStoreId, String regionCode,
                                 StandardCallback callback) {
        // Cart count for a delivery type, pick store and region, with start signalled first.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("DeliveryTypeId", deliveryTypeId);
            params.put("PickStoreId", pickStoreId);
            params.put("RegionCode", regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetShopCartCount", params, callback);
    }




    /**
     * 获取升级所需的特权信息
     *
     * @param callback
     */
    public void getUpdateCustomerPrivilegeInfo(int customerId, StandardCallback callback) {
        // Privilege info with a numeric CustomerId and start signalled first.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetUpdateCustomerPrivilegeInfo", params, callback);
    }

    /**
     * 获取会员特权
     *
     * @param customerId
     * @param callback
     */
    public void getMemberPrivilegeInfo(int customerId, StandardCallback callback) {
        // Sent to the GetEasyAgentIdentity remote method, whatever the Java method name suggests.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetEasyAgentIdentity", params, callback);
    }

    /**
     * 获取升级到身份需要积分情况
     *
     * @param customerId
     * @param callback
     */
    public void getPackageByLevelList(int customerId, int vipLevel, StandardCallback callback) {
        // VIPLevel is sent as an int next to the numeric CustomerId.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("VIPLevel", vipLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetPackageByLevelList", params, callback);
    }

    /**
     * 提交升级申请
     *
     * @param customerId
     * @param callback
     */
    public void submitUpdateLevelByPoint(int customerId, int vipLevel, StandardCallback callback) {
        // Same body as getPackageByLevelList but sent to SubmitUpdateLevelByPoint.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("VIPLevel", vipLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitUpdateLevelByPoint", params, callback);
    }


    /**
     * 购物车结算计算（购物车id在加密签名之后加入）
     *
     * @param customerId
     * @param callback
     */
    public void submitNewShoppingCartCalc(String customerId, String jsonItemCartIds, String deliveryTypeId,
                                          String pickStoreId, String regionCode, String scanPurchaseStoreId,
                                          StandardCallback callback) {
        // Cart settlement. JsonItemCartIds is put after encryptToken, so the cart id list stays
        // out of that step while the delivery and store fields go through it.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("DeliveryTypeId", deliveryTypeId);
            params.put("PickStoreId", pickStoreId);
            params.put("RegionCode", regionCode);
            params.put("ScanPurchaseStoreId", scanPurchaseStoreId);
            setTokenAndSecret();
            remoteClient.encryptToken(params, "EasySupport.SubmitNewShoppingCartCalc");
            params.put("JsonItemCartIds", jsonItemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL, "EasySupport.SubmitNewShoppingCartCalc",
                params, callback);
    }


    /**
     * 获取订单评价列表
     */
    public void getItemOrderEvaluationList(String customerId, int evaluationType, int pageSize, int pageIndex,
                                           StandardCallback callback) {
        // Evaluation list. Note that the parameter order is pageSize before pageIndex.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("EvaluationType", evaluationType);
            params.put("PageSize", pageSize);
            params.put("PageIndex", pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemOrderEvaluationList", params, callback);
    }

    /**
     * 提交评论
     *
     * @param callback
     */
    public void submitItemEvaluation(String localItemId, String itemOrderId, String evaluationContent, String picUrl,
                                     String itemScore, String logisticsScore, String supplierScore, String anonymous,
                                     StandardCallback callback) {
        // Item review. EvaluationContent is put after encryptToken; the scores, picture URLs and
        // the anonymous flag go through it.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("LocalItemId", localItemId);
            params.put("ItemOrderId", itemOrderId);
            params.put("PicUrls", picUrl);
            params.put("itemScore", itemScore);
            params.put("logisticsScore", logisticsScore);
            params.put("supplierScore", supplierScore);
            params.put("anonymous", anonymous);
            setTokenAndSecret();
            remoteClient.encryptToken(params, "EasySupport.SubmitItemEvaluation");
            params.put("EvaluationContent", evaluationContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL, "EasySupport.SubmitItemEvaluation", params,
                callback);
    }


    /**
     * 获取商品详情
     *
     * @param map         请求参数
     * @param callBack
     */
    public void getNewItemDetail(Map<String, String> map, StandardCallback callBack) {
        // Thin wrapper: the map is copied into JSON by requestService and sent to
        // GetNewItemDetail.
        requestService("EasySupport.GetNewItemDetail", map, callBack);
    }


    /**
     * 获取评论列表
     *
     * @param pageIndex 页码
     * @param pageSize  每页条数
     * @param itemId    商品Id
     */
    public void getItemEvaluationList(String pageIndex, String pageSize, String itemId, String evaluationType, StandardCallback callBack) {
        // Paging values and EvaluationType are strings; CustomerId comes from Constants.
        JSONObject httpParamsMap = new JSONObject();
        try {
            httpParamsMap.put("CustomerId", Constants.getCustomerId());
            httpParamsMap.put("LocalItemId", itemId);
            httpParamsMap.put("PageIndex", pageIndex);
            httpParamsMap.put("PageSize", pageSize);
            httpParamsMap.put("EvaluationType", evaluationType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemEvaluationList", httpParamsMap, callBack);
    }

    /**
     * 加入购物车
     *
     * @param map           json参数
     * @param standardCallback
     */
    public void addProCart(Map<String, String> map, StandardCallback standardCallback) {
        // Add-to-cart by map, handled by requestService.
        requestService("EasySupport.SubmitAddShoppingCart", map, standardCallback);
    }



    /**
     * 立即购买(订单)
     *
     * @param map          json参数
     * @param standardCallback
     */
    public void submitBuyItem(Map<String, String> map, StandardCallback standardCallback) {
        // Buy-now by map. requestService does nothing if map or callback is null.
        requestService("EasySupport.SubmitBuyItem", map, standardCallback);
    }


    /**
     * 通用请求：将 map 中的参数转为 JSON 后调用指定接口
     */
    public void requestService(String method, Map<String, String> map, StandardCallback callback) {
        // Returns without sending or calling the callback when map or callback is null.
        if (map == null || callback == null) {
            return;
        }

        JSONObject params = new JSONObject();
        try {
            // Copies each entry as a string value. For example {"ItemId": "A1", "Num": "2"}
            // becomes the same two string fields; a JSONException only stops the copy, and what
            // was copied is still sent.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, method, params, callback);
    }

    /**
     * 获取订单详情
     *
     * @param customerId
     * @param orderId
     * @param supplierId
     */
    public void getOrderDetailByOrderId(String customerId, String orderId, String supplierId, StandardCallback callback) {
        // Order detail. IsTabaoOrder is fixed at 0 and supplierId is optional.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            params.put("IsTabaoOrder", 0);
            if(!StringUtils.isEmpty(supplierId)){
                params.put("supplierId",supplierId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetOrderDetailByOrderId", params, callback);
    }

    /**
     * 获取扫码结果
     *
     * @param qrCode   扫码返回的链接
     */
    public void getQRCodeUrl(String qrCode, StandardCallback callback) {
        // Sends the scanned QR content as QRCode with CustomerId from Constants.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("QRCode", qrCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetQRCodeUrl", params, callback);
    }

    /**
     * 获取动态详情
     */
    public void getDynamicDetail(Map<String, String> map, StandardCallback callback) {
        // Dynamic detail by map through requestService.
        requestService("EasySupport.GetDynamicDetail", map, callback);
    }

    /**
     * 是否存在IM账号
     * @param customerId
     * @param callback
     */
    public void IsExistIMAccount(int customerId,StandardCallback callback){
        // IM account check with a numeric CustomerId and start signalled first.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.IsExistIMAccount", params, callback);
    }

    /**
     * 收藏或取消收藏单个店铺
     */
    public void submitFavorBusiness(int customerId, int businessId, int type, StandardCallback callback) {
        // Favour toggle for a business. All three values are ints.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("BusinessId", businessId);
            params.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitFavorBusiness", params, callback);
    }



    /**
     * 获取我的钱包
     *
     * @param customerId 客户id
     * @param callback   请求的回调函数
     */
    public void getCustomerWallet(String customerId, StandardCallback callback) {
        // Wallet query; the body holds only CustomerId.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerWallet", params, callback);
    }

    /**
     * 获取支付成功文案
     *
     * @param customerId
     * @param orderNo
     * @param callback
     */
    public void getPaySuccessInfo(int customerId, String orderNo, StandardCallback callback) {
        // Pay-success text by order number, with start signalled first.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetPaySuccessInfo", params, callback);
    }

    /**
     * 获取验证码
     *
     * @param orderId
     * @param phoneAreaCode
     * @param callback
     */
    public void getAccountVerifyCode(String orderId, String phoneAreaCode, StandardCallback callback) {
        // Remote method is GetNewAccountVerifyCode; the body holds the order and the phone area
        // code.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            params.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNewAccountVerifyCode", params, callback);
    }


    /**
     * 获取商家支付方式
     *
     * @param orderId
     * @param callback
     */
    public void getBusinessPayMethod(String orderId, StandardCallback callback) {
        // Pay methods for an order, CustomerId from Constants.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetBusinessPayMethod", params, callback);
    }


    /**
     * Overload that adds PointsExchangeId for the same remote method.
     */
    public void getBusinessPayMethod(String orderId,String pointsExchangeId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            params.put("PointsExchangeId", pointsExchangeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetBusinessPayMethod", params, callback);
    }


    /**
     * 更新支付状态
     *
     * @param orderId
     * @param callback
     */
    public void submitUpdatePayOrderByOrderId(String orderId, int PageFrom, int payType, String verifyCode, String AccountBalancePwd,
                                              StandardCallback callback) {
        // Pay status update. orderId goes out under the OrderNo key, and both the verify code and
        // the balance password are sent in the body.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderNo", orderId);
            params.put("PageFrom", PageFrom);
            params.put("PayType", payType);
            params.put("VerifyCode", verifyCode);
            params.put("AccountBalancePwd", AccountBalancePwd);

        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitUpdatePayOrderByOrderId", params, callback);
    }

    /**
     * 更新支付状态
     *
     * @param orderId
     * @param callback
     */
    public void submitUpdatePayOrderByOrderId(String orderId,String pointsExchangeId, int PageFrom, int payType, String verifyCode, String AccountBalancePwd,
                                              StandardCallback callback) {
        // Same as the other overload plus PointsExchangeId; the order id is again keyed OrderNo.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderNo", orderId);
            params.put("PointsExchangeId", pointsExchangeId);
            params.put("PageFrom", PageFrom);
            params.put("PayType", payType);
            params.put("VerifyCode", verifyCode);
            params.put("AccountBalancePwd", AccountBalancePwd);

        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitUpdatePayOrderByOrderId", params, callback);
    }

    /**
     * 获取消费记录
     *
     * @param customerid 会员Id
     * @param pageIndex  页码
     * @param pageSize   每页显示条数
     */
    public void getAccountConsumptionList(int customerid, int pageIndex, int pageSize, StandardCallback callback) {
        // Consumption records with int paging and start signalled first.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerid);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetAccountConsumptionList", params, callback);
    }

    /**
     * 获取充值记录
     *
     * @param customerid 会员Id
     * @param pageIndex  页码
     * @param pageSize   每页显示条数
     */
    public void getRechargeAccountList(int customerid, int pageIndex, int pageSize, StandardCallback callback) {
        // Recharge records, same shape as getAccountConsumptionList.
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerid);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetRechargeAccountList", params, callback);
    }


    /**
     * Customers who received a welfare coupon; CustomerId comes from Constants.
     */
    public void getReceiveWalfCouponCustomerList(int couponId,int pageIndex, int pageSize, final StandardCallback callback){
        JSONObject object = new JSONObject();
        callback.start();
        try{
            object.put("CustomerId",Constants.getCustomerId());
            object.put("CouponId",couponId);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
        } catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetReceiveWalfCouponCustomerList",object,callback);
    }

    /**
     * Favourite dynamics with int paging.
     */
    public  void getDynamicFavorList( int customerId, int pageIndex, int pageSize,  final StandardCallback callback) {

        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
        } catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetDynamicFavorList",object,callback);
    }

    /**
     * PraiseType is an int; the ids are strings.
     */
    public void submitDynamicPraise(String customerId, String dynamicId,int praiseType, final StandardCallback callback) {
        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("DynamicId", dynamicId);
            object.put("PraiseType", praiseType);
        } catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.SubmitDynamicPraise",object,callback);
    }

    /**
     * Reply submission. ReplyContent is put after encryptToken; ReplyedId (a long) and ReplyType
     * go through it.
     */
    public  void submitDynamicReply(String customerId, long replyedId,int replyType, String replyContent, final StandardCallback callback) {
        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("ReplyedId", replyedId);
            object.put("ReplyType", replyType);
            setTokenAndSecret();
            remoteClient.encryptToken(object, "EasySupport.SubmitDynamicReply");
            object.put("ReplyContent", replyContent);
        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL,"EasySupport.SubmitDynamicReply",object,callback);
    }

    /**
     * Reply deletion through the plain token path.
     */
    public  void deleteDynamicReply(String customerId, String replyId, final StandardCallback callback) {
        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("ReplyId", replyId);
        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.DeleteDynamicReply",object,callback);
    }

    /**
     * Parameter order is pageSize before pageIndex.
     */
    public void getDynamicCommentList(String customerId,int pageSize, int pageIndex,  String dynamicId, final StandardCallback callback) {
        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("DynamicId", dynamicId);
            object.put("PageSize", pageSize);
            object.put("PageIndex", pageIndex);
        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetDynamicCommentList",object,callback);
    }

    /**
     * Comment submission. CommentContent is put after encryptToken; only CustomerId and DynamicId
     * go through it.
     */
    public  void submitDynamicComment(String customerId, String dynamicId, String commentContent,final StandardCallback callback) {
        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("DynamicId", dynamicId);
            setTokenAndSecret();
            remoteClient.encryptToken(object, "EasySupport.SubmitDynamicComment");
            object.put("CommentContent", commentContent);
        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL,"EasySupport.SubmitDynamicComment",object,callback);
    }

    /**
     * Comment deletion through the plain path, with start signalled first.
     */
    public  void deleteDynamicComment(String customerId, String commentId, final StandardCallback callback) {
        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("CommentId", commentId);

        } catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.DeleteDynamicComment",object,callback);
    }

    /**
     * Confirm receipt. supplierId is added only when StringUtils reports it non-empty.
     */
    public void submitOrderConfirmReceipt(String customerId, String orderId, String supplierId, final StandardCallback callback) {
        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("OrderId", orderId);
            if(!StringUtils.isEmpty(supplierId))
                object.put("supplierId",supplierId);
        } catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.SubmitOrderConfirmReceipt",object,callback);
    }

    /**
     * Area list, single numeric CustomerId.
     */
    public void getAreaList(int customerId, final StandardCallback callback) {

        JSONObject object = new JSONObject();
        callback.start();

        try {
            object.put("CustomerId",customerId);
        } catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetAreaList",object,callback);
    }

    /**
     * deliveryId goes out under the plural key DeliveryIds.
     */
    public void deleteDeliveryDetail(int customerId, String deliveryId, final StandardCallback callback) {

        JSONObject object = new JSONObject();
        callback.start();

        try {
            object.put("CustomerId",customerId);
            object.put("DeliveryIds", deliveryId);
        } catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.DeleteDeliveryDetail",object,callback);
    }

    /**
     * IsDefault is sent as the given string.
     */
    public void submitDefaultDelivery(String customerId, String deliveryId, String isDefault, final StandardCallback callback){
        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("DeliveryId", deliveryId);
            object.put("IsDefault", isDefault);
        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.SubmitDefaultDelivery",object,callback);
    }

    public void submitDeliveryDetail(String customerId,
                                     String provinceName, String cityName,String regionName,
                                     String provinceCode,String cityCode, String regionCode,
                                     String detailAddress, String isDefault, String deliveryId,
                                     String receiverName, String receiverMobile,String realName,
                                     String cardNo ,String cardPositivePic,String cardNativePic,
                                     String locationAddress,double longitude,double latitude,
                                     String addressType,int isFromHomeAddress, int isSelected,
                                     final StandardCallback callback){
        // Saves an address. ProvinceCode is sent as given, while CityCode is resolved against the
        // cached address list when one exists.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId",customerId);
            object.put("ProvinceCode",provinceCode);

            String speedinessAddress= SysHelper.getSpeedinessAddress();

            // With no cached list the raw cityCode is sent. With a cached list, CityCode is set
            // only if a city matches, so no match leaves the key out entirely.
            if(!StringUtils.isEmpty(speedinessAddress)){

                List<ProvinceBean> addressList=JsonAnalysis.getInstance().listFromJson(speedinessAddress,ProvinceBean.class);

                // Resolve the city code against the cached address list: by code, phone area code or city name
                for(ProvinceBean provinceBean:addressList){
                    // Only cities of the province whose code equals provinceCode are checked.
                    if(provinceBean.getProvinceCode().equals(provinceCode)){

                        for(CityBean cityBean:provinceBean.getCityList()){

                            // Tests in order: city code contains cityCode, phone area code equals
                            // cityCode, city name equals cityName. For example cityCode "0101"
                            // matches a city with code "X0101" through the first test. An empty
                            // cityCode matches the first city, since every string contains "".
                            if(cityBean.getCityCode().contains(cityCode)){
                                object.put("CityCode",cityBean.getCityCode());
                                // break leaves only the city loop. The province loop keeps going,
                                // so a later province with the same code could overwrite CityCode.
                                break;
                            }else if((!StringUtils.isEmpty(cityBean.getPhoneAreaCode()))&&cityBean.getPhoneAreaCode().equals(cityCode)){
                                object.put("CityCode",cityBean.getCityCode());
                                break;
                            }else if(cityBean.getCityName().equals(cityName)){
                                object.put("CityCode",cityBean.getCityCode());
                                break;
                            }

                        }
                    }

                }
            }else{
                object.put("CityCode",cityCode);
            }
            object.put("RegionCode",regionCode);
            object.put("DetailAdress", detailAddress);
            object.put("IsDefault", isDefault);
            object.put("DeliveryId", deliveryId);
            object.put("ReceiverName", receiverName);
            object.put("ReceiverMobile", receiverMobile);
            object.put("ProvinceName",provinceName);
            object.put("CityName", cityName);
            object.put("RegionName", regionName);
            object.put("RealName",realName);
            object.put("CardNo",cardNo);
            object.put("CardPositivePic",cardPositivePic);
            object.put("CardNativePic",cardNativePic);
            object.put("LocationAdress",locationAddress);
            object.put("Longitude",longitude);
            object.put("Latitude",latitude);
            object.put("AddressType",addressType);
            object.put("IsFromHomeAddress",isFromHomeAddress);
            object.put("IsSelected", isSelected);

        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.SubmitDeliveryDetail",object,callback);
    }

    public void getDeliveryDetailList(int customerId, int pageIndex, int pageSize,
                                      double longitude, double latitude,
                                      final StandardCallback callback){

        // Address list. Coordinates are sent as numbers, with no zero mapping.
        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("PageIndex",pageIndex);
            object.put("PageSize",pageSize);
            object.put("Longitude",longitude);
            object.put("Latitude",latitude);
        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetDeliveryDetailList",object,callback);
    }

    public  void getMessageCenter(String customerId, final StandardCallback callback){

        // Message center summary with start signalled first.
        JSONObject object=new JSONObject();
        callback.start();

        try{
            object.put("CustomerId",customerId);
        }catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetMessageCenter",object,callback);
    }

    public  void getCommentReplyList(String customerId, int pageIndex, int pageSize, final StandardCallback callback) {
        // Comment replies with int paging.
        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("PageIndex",pageIndex);
            object.put("PageSize",pageSize);
        } catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetCommentReplyList",object,callback);
    }

    public  void  getPointNumTaskList(String customerId, final StandardCallback callback) {
        // Point task list, CustomerId as a string.
        JSONObject object=new JSONObject();
        callback.start();
        try{
            object.put("CustomerId",customerId);
        }catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetPointNumTaskList",object,callback);
    }

    public   void getCustomerSignPointList(int customerId, final StandardCallback callback) {
        // Sign-in point list, CustomerId as an int.
        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId", customerId);
        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetCustomerSignPointList",object, callback);
    }

    public  void submitSignPushTips(int customerId, int pushType, final StandardCallback callback) {
        // PushType is an int flag sent with the numeric CustomerId.
        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId", customerId);
            object.put("PushType", pushType);
        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.SubmitSignPushTips",object, callback);
    }

    /**
     * Order status with both ids as ints. This method does not call start.
     */
    public void GetOrderStatusByOrderId(int customerId, int orderId, final StandardCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetOrderStatusByOrderId",object, callback);
    }
    /**
     * Adds PointsExchangeId to the same remote method.
     */
    public void GetOrderStatusByOrderId(int customerId, int orderId,String pointsExchangeId, final StandardCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
            object.put("PointsExchangeId", pointsExchangeId);
        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetOrderStatusByOrderId", object, callback);
    }

    /**
     * CustomerId from Constants.cust is put first, then every map entry. A map key "CustomerId"
     * therefore replaces it, for example {"CustomerId": "9"} sends 9. A null extraMap throws
     * inside the try and only CustomerId is sent.
     */
    public void GetOrderStatusByOrderId(Map<String,String> extraMap, final StandardCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", Constants.cust.getCustomerId());
            for(Map.Entry<String,String> entry:extraMap.entrySet())
                object.put(entry.getKey(),entry.getValue());

        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetOrderStatusByOrderId", object, callback);
    }

    /**
     * Promotion item list, int paging.
     */
    public void GetPromotionItemList(String customerId, int pageIndex, int pageSize, String promotionId, final StandardCallback callback){
        JSONObject object=new JSONObject();
        try{
            object.put("CustomerId",customerId);
            object.put("PageIndex",pageIndex);
            object.put("PageSize",pageSize);
            object.put("PromotionId",promotionId);
        }catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetPromotionItemList",object,callback);
    }

    /**
     * Customer detail by numeric id.
     */
    public void getCustomerDetailInfo(int customerId, final StandardCallback callback){
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId", customerId);
        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetCustomerDetailInfo",object, callback);
    }

    /**
     * Group activity list. Advertisement type, excluded group and status type are sent as strings.
     */
    public void getAllGroupActivityList(String customerId,int pageIndex ,int pageSize,String advertisementType,String excludeGroupId,String groupStatusType,final StandardCallback callback){

        JSONObject object=new JSONObject();
        try{
            object.put("CustomerId",customerId);
            object.put("PageIndex",pageIndex);
            object.put("PageSize",pageSize);
            object.put("AdvertisementType",advertisementType);
            object.put("ExcludeGroupId",excludeGroupId);
            object.put("GroupStatusType",groupStatusType);
        }catch (Exception e){e.printStackTrace();}

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetAllGroupActivityList",object,callback);
    }

    /**
     * 获取拼团活动商品列表
     */
    public void getGroupOnItemList(String customerId,String pageIndex,String pageSize,String groupStatus,final StandardCallback callback){
        // Sent to the remote method GetCustomerGroupList; GroupStatus filters the list.
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
            object.put("PageIndex",pageIndex);
            object.put("PageSize",pageSize);
            object.put("GroupStatus",groupStatus);
        }catch (JSONException e){e.printStackTrace();}

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetCustomerGroupList",object,callback);
    }

    /**
     * 获取类目
     */
    public void getItemCategoryList(String customerId,String firstLevelId,final StandardCallback callback){
        // IsShowAllianceCategoryType is fixed at "0".
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
            object.put("FirstLevelId",firstLevelId);
            object.put("IsShowAllianceCategoryType","0");
        }catch (JSONException e){e.printStackTrace();}

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetItemCategoryList",object,callback);
    }

    /**
     * Brand class list, string paging.
     */
    public void getBrandClassList(String customerId,String pageIndex,String pageSize,final StandardCallback callback){
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
            object.put("PageIndex",pageIndex);
            object.put("PageSize",pageSize);
        }catch (JSONException e){e.printStackTrace();}
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetBrandClassList",object,callback);
    }

    /**
     * 获取快递业务商品列表
     */
    @Deprecated
    public void getQuickDeliveryItemList(String customerId,String storeId, String pageIndex, String pageSize, String orderType, String orderTypeIndex, String jsonItemCategoryId,String keyWord,final StandardCallback callback){
        // Marked deprecated. It keeps the StoreId key, while getNewQuickDeliveryItemList uses
        // PickStoreId.
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
            object.put("StoreId",storeId);
            object.put("OrderType",orderType);
            object.put("OrderTypeIndex",orderTypeIndex);
            object.put("JsonItemCategoryId",jsonItemCategoryId);
            object.put("PageIndex",pageIndex);
            object.put("PageSize",pageSize);
            object.put("KeyWord",keyWord);
        }catch (JSONException e){e.printStackTrace();}
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetQuickDeliveryItemList",object,callback);
    }

    /**
     * Brands in one brand class.
     */
    public void getAllBrandList(String customerId,String brandClassId,final StandardCallback callback){
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
            object.put("BrandClassId",brandClassId);
        }catch (JSONException e){e.printStackTrace();}
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetAllBrandList",object,callback);
    }

    /**
     * Supplier list filtered by SupplierType.
     */
    public void getSupplierList(String customerId,String supplierType,final StandardCallback callback){
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
            object.put("SupplierType",supplierType);
        }catch (JSONException e){e.printStackTrace();}
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetSupplierList",object,callback);
    }

    /**
     * 拼团商品详情
     * @param isGroupDetail 是否发起的详情
     */
    public void getGroupOnItemDetail(String customerId, String groupId, boolean isGroupDetail, final StandardCallback callback){
        // The flag picks both the remote method and the key: true sends GroupDetailId to
        // GetCustomerGroupDetail, false sends GroupId to GetCustomerAttendGroupDetail.
        JSONObject object=new JSONObject();
        String method=isGroupDetail?"EasySupport.GetCustomerGroupDetail":"EasySupport.GetCustomerAttendGroupDetail";
        try {
            object.put("CustomerId",customerId);
            if(isGroupDetail){
                object.put("GroupDetailId",groupId);
            }else {
                object.put("GroupId",groupId);
            }
        }catch (JSONException e){e.printStackTrace();}

        setTokenCallBack(Constants.SERVER_URL,method,object,callback);
    }

    /**
     * One id key gets groupId and the other gets 0. For example isGroupDetail true with "77" sends
     * GroupDetailId "77" and GroupId 0.
     */
    public void getGroupOnMembers(String customerId, String groupId,String pageIndex,String pageSize, boolean isGroupDetail, final StandardCallback callback){
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
            if(isGroupDetail){
                object.put("GroupDetailId",groupId);
                object.put("GroupId",0);
            }else {
                object.put("GroupId",groupId);
                object.put("GroupDetailId",0);
            }
            object.put("PageIndex",pageIndex);
            object.put("PageSize",pageSize);

        }catch (JSONException e){e.printStackTrace();}

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetGroupCustomerList",object,callback);
    }

    /**
     * Login time update; the body holds only CustomerId.
     */
    public void updateCustomerLoginTime(String customerId, final StandardCallback callback){
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
        }catch (JSONException e){e.printStackTrace();}

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.UpdateCustomerLoginTime",object,callback);
    }

    /**
     * Store order detail by RecordId.
     */
    public void getCustomerStoreOrderDetail(String customerId,String recordId,final StandardCallback callback){
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
            object.put("RecordId",recordId);
        }catch (JSONException e){e.printStackTrace();}
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetCustomerStoreOrderDetail",object,callback);
    }

    /**
     * App advertisement info by customer.
     */
    public void getAppAdvertisementInfo(String customerId,final StandardCallback callback){
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
        }catch (JSONException e){e.printStackTrace();}
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetAppAdvertisementInfo",object,callback);
    }

    /**
     * Mobile change. It sends both the old and the new verify code with the phone area code.
     */
    public void submitModifyMobile(String customerId,String mobile,String oldVerifyCode,String newVerifyCode,String phoneAreaCode,final StandardCallback callback){
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
            object.put("Mobile",mobile);
            object.put("OldVerifyCode",oldVerifyCode);
            object.put("NewVerifyCode",newVerifyCode);
            object.put("PhoneAreaCode",phoneAreaCode);
        }catch (JSONException e){e.printStackTrace();}
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.SubmitModifyMobile",object,callback);
    }

    /**
     * Remote method is GetNewModifyMobileVerifyCode; Type distinguishes the code request.
     */
    public void getModifyMobileVerifyCode(int customerId,int type, String mobile,String phoneAreaCode,final StandardCallback callback){

        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("Type",type);
            object.put("Mobile", mobile);
            object.put("PhoneAreaCode",phoneAreaCode);
        } catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetNewModifyMobileVerifyCode",object,callback);
    }

    /**
     * Verify code for changing the balance password. This method does not call start.
     */
    public void getModifyAccountBalancePwdVerifyCode(int customerId,String mobile,String phoneAreaCode,final StandardCallback callback){

        JSONObject object = new JSONObject();

        try {
            object.put("CustomerId",customerId);
            object.put("Mobile", mobile);
            object.put("PhoneAreaCode",phoneAreaCode);
        } catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetNewModifyAccountBalancePwdVerifyCode",object,callback);
    }

    /**
     * Sends the new balance password with its verify code through the token path.
     */
    public void submitModifyAccountBalancePwd(int customerId,String accountBalancePwd,String verifyCode,final StandardCallback callback){

        JSONObject object = new JSONObject();

        try {
            object.put("CustomerId",customerId);
            object.put("AccountBalancePwd", accountBalancePwd);
            object.put("VerifyCode",verifyCode);
        } catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.SubmitModifyAccountBalancePwd",object,callback);
    }

/**
 * 后台接口请求
 */

    /**
     * 获取满减用券商品列表
     */
    public void getFullReduceItemList(String customerId, int pageIndex, int pageSize, String fullReduceId, StandardCallback callback) {
        // Full-reduce item list with int paging.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
            object.put("FullReduceId", fullReduceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetFullReduceItemList", object, callback);
    }

    /**
     * 获取商品可领的优惠券列表
     */
    public void getItemCouponList(String customerId, String localItemId, StandardCallback callback) {
        // Coupons available for one local item.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("LocalItemId", localItemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemCouponList", object, callback);
    }


    /**
     * 商品服务支持说明（入库标签）
     *
     * @param itemId
     * @param callBack
     */
    public void getItemLabelListInfo(String itemId, StandardCallback callBack) {

        // CustomerId is built as "" + Constants.cust.getCustomerId(), which forces a string. A
        // null cust throws inside the try, so only ItemId is missing too and an empty body is
        // sent.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("CustomerId", "" + Constants.cust.getCustomerId());

            jsonObject.put("ItemId", itemId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemLabelListInfo", jsonObject, callBack);

    }


    /**
     * 获取商品包邮依赖接口
     *
     * @param itemId
     * @param callBack
     */
    public void getItemPromotionTagInfo(String itemId, StandardCallback callBack) {

        // Here CustomerId comes from Constants.getCustomerId() concatenated with "", also
        // producing a string.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("CustomerId", Constants.getCustomerId() + "");

            jsonObject.put("ItemId", itemId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemPromotionTagInfo", jsonObject, callBack);

    }

    /**
     * 商品推荐图片及跳转 图片
     *
     * @param itemId
     * @param callBack
     */
    public void getItemRecommListInfo(String itemId, StandardCallback callBack) {

        // Same body shape as getItemPromotionTagInfo, sent to GetItemRecommListInfo.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("CustomerId", Constants.getCustomerId() + "");

            jsonObject.put("ItemId", itemId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemRecommListInfo", jsonObject, callBack);

    }

    /**
     * 商品组合接口
     *
     * @param itemId   商品ID eg:"175E19975A4945A0"
     * @param callBack
     */
    public void getItemGroupListInfo(String itemId, StandardCallback callBack) {

        // Uses Constants.cust like getItemLabelListInfo, with a string-built CustomerId.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("CustomerId", "" + Constants.cust.getCustomerId());

            jsonObject.put("ItemId", itemId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemGroupListInfo", jsonObject, callBack);

    }

    /**
     * 批量加入购物车
     *
     * @param customerId
     * @param jsonItemIds
     * @param callback
     */
    public void batchAddShoppingCart(int customerId, String jsonItemIds, StandardCallback callback) {
        // Batch add. JsonItemIds is one string passed through as given.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("JsonItemIds", jsonItemIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.BatchAddShoppingCart", object, callback);
    }

    /**
     * 获取订单可退商品列表
     *
     * @param customerId
     * @param orderId
     * @param supplierId
     * @param callback
     */
    public void getReturnGoodsListByOrderId(int customerId, String orderId, final String supplierId, StandardCallback callback) {
        // Returnable goods per order; supplierId is optional.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
            if (!StringUtils.isEmpty(supplierId)) {
                object.put("supplierId", supplierId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetReturnGoodsListByOrderId", object, callback);
    }

    /**
     * 提交申请退货
     *  @param customerId
     * @param orderId
     * @param reasonId
     * @param jsonItemInfo
     * @param picInfo
     * @param returnType
     * @param returnGoodsId
     * @param callback
     * @param businessId
     * @param reasonRemark
     * @param refundAccount
     * @param supplierId
     */
    public void submitNewApplyReturnGoods(int customerId, String orderId, String reasonId, String reasonRemark,
                                          String jsonItemInfo, String picInfo, String returnType,
                                          String returnGoodsId, String businessId, RefundAccountBean refundAccount, final String supplierId, StandardCallback callback) {
        // New return application. The refund account comes from refundAccount, and a null bean
        // throws inside the try before the later fields and encryptToken run.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);

            object.put("ReasonId", reasonId);
            object.put("PicInfo", picInfo);
            object.put("ReturnType", returnType);
            object.put("ReturnGoodsId", returnGoodsId);
            object.put("BusinessId", businessId);

            object.put("RefundAccountType", refundAccount.getAccountType());
            object.put("AlipayAccount", refundAccount.getAlipayAccount());
            object.put("AlipayRealName", refundAccount.getAlipayRealName());
            object.put("BankRealName", refundAccount.getBankRealName());
            object.put("BankName", refundAccount.getBankName());
            object.put("BankCardNo", refundAccount.getBankCardNo());
            if (!StringUtils.isEmpty(supplierId)) {
                object.put("supplierId", supplierId);
            }

            // JsonItemInfo and ReasonRemark are added after the token is computed
            setTokenAndSecret();
            remoteClient.encryptToken(object, "EasySupport.SubmitNewApplyReturnGoods");
            object.put("JsonItemInfo", jsonItemInfo);
            object.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL, "EasySupport.SubmitNewApplyReturnGoods", object, callback);
    }


    /**
     * 获取可领取的线下会员列表
     *
     * @param customerId
     * @param longitude
     * @param latitude
     * @param currentCity
     * @param pageIndex
     * @param pageSize
     * @param callBack
     */
    public void getUpdateCustomerFound(String customerId, String longitude, String latitude,
                                       String currentCity, int pageIndex, int pageSize, StandardCallback callBack) {

        // Every argument is sent as given, including the coordinates, with no zero mapping.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("CustomerId", customerId);

            jsonObject.put("Longitude", longitude);

            jsonObject.put("Latitude", latitude);

            jsonObject.put("CurrentCity", currentCity);

            jsonObject.put("PageIndex", pageIndex);

            jsonObject.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetUpdateCustomerFound", jsonObject, callBack);
    }

    /**
     * 获取分享_获取积分
     *
     * @param customerId
     * @param platformId
     * @param shareTypeId
     * @param shareType
     * @param callBack
     */
    public void submitSendPointByShare(String customerId, int platformId, String shareTypeId, int shareType, StandardCallback callBack) {

        // PlatformId and ShareType are ints; ShareTypeId is a string.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("CustomerId", customerId);

            jsonObject.put("PlatformId", platformId);

            jsonObject.put("ShareTypeId", shareTypeId);

            jsonObject.put("ShareType", shareType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitSendPointByShare", jsonObject, callBack);
    }

    /**
     * 获取外卖当前类目下商品列表
     *
     * @param takeAwayConfig
     * @param callback
     */

    public void getTakeAwayFormItemList(TakeAwayConfigBean takeAwayConfig, StandardCallback callback) {
        // Every field is read from the config bean, so the caller controls paging and sorting
        // through that object.
        JSONObject object = new JSONObject();

        try {
            object.put("CustomerId", takeAwayConfig.getCustomerId());
            object.put("OrderType", takeAwayConfig.getOrderType());
            object.put("OrderTypeIndex", takeAwayConfig.getOrderTypeIndex());
            object.put("JsonItemCategoryId", takeAwayConfig.getJsonItemCategoryId());
            object.put("PageIndex", takeAwayConfig.getPageIndex());
            object.put("PageSize", takeAwayConfig.getPageSize());

        } catch (Exception e) {
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetTakeAwayFormItemList", object, callback);

    }

    /**
     * 搜素商品
     *
     * @param searchConfigBean
     * @param callback
     */
    public void getTakeAwayFormItemListByKeyWord(TakeAwaySearchConfigBean searchConfigBean, StandardCallback callback) {

        // Keyword search reading CustomerId, StoreId, keyword and paging from the search bean.
        JSONObject object = new JSONObject();

        try {
            object.put("CustomerId", searchConfigBean.getCustomerId());
            object.put("StoreId", searchConfigBean.getStoreId());
            object.put("KeyWord", searchConfigBean.getKeyword());
            object.put("PageIndex", searchConfigBean.getPageIndex());
            object.put("PageSize", searchConfigBean.getPageSize());


        } catch (Exception e) {
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetTakeAwayFormItemListByKeyWord", object, callback);

    }


    /**
     * 查询可充值的卡
     */
    public void getRechargeableCardInfo(String customerId, String cardNo,
                                        String verifyCode, StandardCallback callback) {
        // Card lookup by card number and verify code.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("CardNo", cardNo);
            object.put("VerifyCode", verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetRechargeableCardInfo", object, callback);
    }

    /**
     * 优惠券兑换充值账户
     *
     * @param customerId
     * @param cardNo
     * @param verifyCode
     * @param callback
     */
    public void submitRechargeableCardToAccountBalance(String customerId, String cardNo,
                                                       String verifyCode, StandardCallback callback) {
        // Same three fields as getRechargeableCardInfo, sent to the submit method.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("CardNo", cardNo);
            object.put("VerifyCode", verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitRechargeableCardToAccountBalance",
                object, callback);

    }

    /**
     * 获取线上充值信息
     *
     * @param customerId
     * @param amount
     * @param callback
     */
    public void getOnlineRechargeInfo(String customerId, String amount, StandardCallback callback) {
        // amount goes out under RechargeAmount.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("RechargeAmount", amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetOnlineRechargeInfo", object, callback);
    }

    /**
     * 获取线上充值信息
     *
     * @param customerId
     * @param amount
     * @param isFixedRecharge
     * @param callback
     */
    public void getOnlineRechargeInfoNew(String customerId, String amount, String isFixedRecharge, StandardCallback callback) {
        // Adds IsFixedRecharge to the same remote method as getOnlineRechargeInfo.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("RechargeAmount", amount);
            object.put("IsFixedRecharge", isFixedRecharge);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetOnlineRechargeInfo", object, callback);
    }

    /**
     * 提交支付订单充值信息
     *
     * @param amount    支付金额
     * @param payMethod 支付方式
     * @param callback
     */
    public void submitNewPayOnlineRecharge(String amount, String payMethod, StandardCallback callback) {
        // CustomerId from Constants; the amount and pay method are strings.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", Constants.getCustomerId());
            object.put("RechargeAmount", amount);
            object.put("PayMethod", payMethod);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitNewPayOnlineRecharge", object, callback);
    }

    /**
     * 充值完成后调起此接口查询充值详情
     *
     * @param customerId
     * @param rechargeOrderId
     * @param callback
     */
    public void getRechargeSuccessInfo(String customerId, String rechargeOrderId, StandardCallback callback) {
        // Recharge result by RechargeOrderId.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("RechargeOrderId", rechargeOrderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetRechargeSuccessInfo", object, callback);

    }

    /**
     * 店铺主页
     *
     * @param customerId
     * @param supplierId
     * @param pageIndex
     * @param pageSize
     * @param orderType
     * @param orderTypeIndex
     * @param jsonItemCategoryId
     * @param mCallback
     */
    public void getSupplierItemList(String customerId, String supplierId, int pageIndex, int pageSize,
                                    int orderType, int orderTypeIndex, String jsonItemCategoryId, StandardCallback mCallback) {
        // Supplier item list. After the argument fields it appends CurrentCity from preferences
        // through addCurrentCity.
        JSONObject object = new JSONObject();
        try {
            object.put("SupplierId", supplierId);
            object.put("CustomerId", customerId);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
            object.put("OrderType", orderType);
            object.put("OrderTypeIndex", orderTypeIndex);
            object.put("JsonItemCategoryId", jsonItemCategoryId);
            addCurrentCity(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetSupplierItemList", object, mCallback);
    }

    /**
     * 获取附近商家列表
     *
     * @param longitude
     * @param latitude
     * @param sortType
     * @param mCallback
     */
    public void getNewDeliveryBusinessList(String longitude, String latitude, String sortType, StandardCallback mCallback) {
        // Nearby businesses. CustomerId comes from Constants and the coordinates are sent as
        // given.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", Constants.getCustomerId());
            object.put("Longitude", longitude);
            object.put("Latitude", latitude);
            object.put("SortType", sortType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNewDeliveryBusinessList", object, mCallback);
    }

    /**
     * 获取外卖购物车数量
     *
     * @param customerId
     * @param itemId
     * @param skuId
     * @param itemNum
     * @param countType
     * @param processingId
     * @param stockType
     * @param regionCode
     * @param pickStoreId
     * @param mCallback
     */
    public void getTakeAwayFormCartItemCountInfo(String customerId, String itemId, String skuId, String itemNum, int countType, String processingId, int stockType, String regionCode, String pickStoreId, StandardCallback mCallback) {
        // Take-away cart count change. CountType and StockType are ints; the rest are strings.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("ItemId", itemId);
            object.put("SkuId", skuId);
            object.put("ItemNum", itemNum);
            object.put("CountType", countType);
            object.put("StockType", stockType);
            object.put("RegionCode", regionCode);
            object.put("ProcessingId", processingId);
            object.put("PickStoreId", pickStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetTakeAwayFormCartItemCountInfo", object, mCallback);
    }


    /**
     * 获取线下领券列表
     *
     * @param customerId
     * @param longitude
     * @param latitude
     * @param pageIndex
     * @param pageSize
     * @param version
     * @param templateId
     * @param mCallback
     */
    public void getCustomFoundList(String customerId, String longitude, String latitude, int pageIndex, int pageSize, String version, String templateId, StandardCallback mCallback) {
        // Found list. The coordinates are sent as given, and TemplateId and Version come from the
        // caller.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("Longitude", longitude);
            object.put("Latitude", latitude);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
            object.put("Version", version);
            object.put("TemplateId", templateId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomFoundList", object, mCallback);
    }

    /**
     * 根据直播id，查询对应的直播状态
     *
     * @param customerId
     * @param liveId
     * @param mCallback
     */
    public void getLiveInfo(String customerId, String liveId, StandardCallback mCallback) {
        // Live status lookup by LiveId through the main server.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("LiveId", liveId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetLiveInfo", object, mCallback);
    }

    /**
     * 根据商品id，查询对应的直播id
     *
     * @param customerId
     * @param itemId
     * @param mCallback
     */
    public void getItemLiveInfo(int customerId, String itemId, StandardCallback mCallback) {
        // Live id lookup by item, with a numeric CustomerId.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("ItemId", itemId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemLiveInfo", object, mCallback);
    }

    /**
     * 获取商品自提，包邮，分期依赖接口
     *
     * @param itemId
     * @param callBack
     */
    public void getItemServiceTipsListInfo(String itemId, StandardCallback callBack) {
        // Sent to GetItemTipsListInfo; CustomerId is string-built from Constants.cust.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", "" + Constants.cust.getCustomerId());
            jsonObject.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemTipsListInfo", jsonObject, callBack);
    }

    /**
     * 获取单个商品详细
     */
    public void getUpdateItemDetail(String customerId, String itemId, double longitude, double latitude, String stockType, String regionCode, String bargainId, String groupActivityId, String priceType, String sponsorId, StandardCallback mCallBack) {
        // Item detail. sponId is added only when TextUtils reports sponsorId non-empty, and
        // priceType goes under isRecruit.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("Longitude", longitude);
            object.put("Latitude", latitude);
            object.put("ItemId", itemId);
            // StockType passes through BaseParser.parseInt with 0 as the other argument and is
            // sent back as a string. getItemSkuInfo sends the parsed int itself.
            object.put("StockType", Integer.toString(BaseParser.parseInt(0, stockType)));
            object.put("RegionCode", regionCode);
            object.put("BargainId", bargainId);//砍价ID
            object.put("GroupActivityId", groupActivityId);//组团ID
            object.put("isRecruit", priceType);
            if(!TextUtils.isEmpty(sponsorId)){
                object.put("sponId", sponsorId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetUpdateItemDetail", object, mCallBack);
    }

    /**
     * 获取地址选择库存ID和配送类型
     *
     * @param itemId      商品Id
     * @param stockType
     * @param regionCode  区域编码
     * @param packageId
     * @param pickStoreId 自提的门店ID
     * @param mCallback
     */
    public void getItemSkuInfo(String itemId, String stockType, String regionCode, String packageId, String pickStoreId, StandardCallback mCallback) {
        // StockType is sent as the int from BaseParser.parseInt; the other fields are strings.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", Constants.getCustomerId());
            object.put("ItemId", itemId);
            object.put("StockType", BaseParser.parseInt(0, stockType));
            object.put("RegionCode", regionCode);
            object.put("PackageId", packageId);
            object.put("PickStoreId", pickStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemSkuInfo", object, mCallback);
    }

    /**
     * Copies every entry with its own value type, so Integer, String or nested values keep their
     * types in the JSON.
     */
    public void getItemSkuInfo(Map<String, Object> paramsMap, StandardCallback callBack) {

        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                object.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemSkuInfo", object, callBack);

    }

    /**
     * 积分换领接口提交
     *
     * @param pointsExchangeId
     * @param itemNum
     * @param skuId
     * @param callback
     */
    public void submitPointsAndAmountExchangeItem(String pointsExchangeId, int itemNum, String skuId, StandardCallback callback) {
        // ZCZGApi submission. PointsExchaneId is spelled as in the code and CustomerId comes from
        // Constants.cust.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", Constants.cust.getCustomerId());
            object.put("PointsExchaneId", pointsExchangeId);
            object.put("ItemNum", itemNum);
            object.put("SkuId", skuId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "ZCZGApi.SubmitPointsAndAmountExchaneItem", object, callback);
    }

    /**
     * 获取商品评价及图文视频评价列表
     *
     * @param customerId
     * @param itemId
     */
    public void getItemEvaluationInfo(int customerId, String itemId, StandardCallback callback) {
        // Evaluation summary by item, numeric CustomerId.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("ItemId", itemId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemEvaluationInfo", object, callback);
    }

    /**
     * 获取直播频道列表
     *
     * @param customerId
     * @param pageIndex
     * @param callback
     */
    public void getLiveChannelList(int customerId, int pageIndex, StandardCallback callback) {
        // PageSize fixed at 20.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", 20);

        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetLiveChannelList", object, callback);
    }

    /**
     * 获取预告列表
     *
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getLiveAdvanceNoticeList(int customerId, int pageIndex, int pageSize, StandardCallback callback) {
        // Caller-supplied paging for the notice list.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetLiveAdvanceNoticeList", object, callback);
    }

    /**
     * 通过商品编码获取商品信息接口
     *
     * @param customerId
     * @param itemCode
     * @param storeNo
     * @param catringStoreId
     * @param callback
     */
    public void getItemInfoByProductCode(String customerId, String itemCode, String storeNo, String catringStoreId, StandardCallback callback) {
        // itemCode goes under ProductCode and catringStoreId under CatringStoreId.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("ProductCode", itemCode);
            object.put("StoreNo", storeNo);
            object.put("CatringStoreId", catringStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemInfoByProductCode", object, callback);
    }


    /**
     * 通过条码获取商品id
     *
     * @param customerId
     * @param code
     * @param shopStoreNo
     * @param callback
     */
    public void getItemInfoByQrCode(String customerId, String code, String shopStoreNo, StandardCallback callback) {
        // The code argument is sent under the ItemId key.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("ItemId", code);
            object.put("StoreNo", shopStoreNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemInfoByQrCode", object, callback);
    }

    /**
     * 获取RTMP地址
     *
     * @param customerId
     * @param shopId
     * @param channelId
     * @param callBack
     */
    public void getRTMPPlayURL(String customerId, String shopId, String channelId, StandardCallback callBack) {
        // Goes to the live-show server through requestOther with the path appended to
        // LIVE_SHOW_SERVER_URL. No token setter runs and no resend hook is armed. Keys here are
        // lower camel case.
        JSONObject object = new JSONObject();
        try {
            object.put("customerId", customerId);
            object.put("tmallShopId", shopId);
            object.put("liveId", channelId);
            object.put("isEnableHearBeatCheck", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // isEnableHearBeatCheck is fixed at "1" for this call only.
        remoteClient.requestOther(Constants.LIVE_SHOW_SERVER_URL + "getRTMPPlayURL", object, callBack);
    }


    /**
     * 获取VOD视频地址
     *
     * @param customerId
     * @param shopId
     * @param channelId
     * @param callBack
     */
    public void getVODPlayURL(String customerId, String shopId, String channelId, StandardCallback callBack) {
        // Same body as getRTMPPlayURL without the heartbeat flag, sent to getMP4VODPlayURL.
        JSONObject object = new JSONObject();
        try {
            object.put("customerId", customerId);
            object.put("tmallShopId", shopId);
            object.put("liveId", channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.requestOther(Constants.LIVE_SHOW_SERVER_URL + "getMP4VODPlayURL", object, callBack);
    }


    /**
     * 获取直播商品列表
     *
     * @param customerId
     * @param liveId
     * @param callBack
     */
    public void getLiveItemList(String customerId, String liveId, StandardCallback callBack) {
        // Live item list through the main server with the token path, unlike the play-URL calls.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("LiveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetLiveItemList", object, callBack);
    }


    /** 点击推送
     * @param liveId
     * @param type
     * @param msgCallBack
     */
    public void submitLiveAdvanceNoticePush(String liveId, int type, StandardCallback msgCallBack) {
        // Notice push toggle. Type is an int and CustomerId comes from Constants.
        JSONObject object = new JSONObject();

        try {
            object.put("CustomerId", Constants.getCustomerId());
            object.put("LiveId", liveId);
            object.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitLiveAdvanceNoticePush", object, msgCallBack);
    }

    /**
     * 获取直播状态
     *
     * @param liveId
     * @param shopId
     * @param msgCallBack
     */
    public void getLiveStatus(String liveId, String shopId, StandardCallback msgCallBack) {
        // Live status from the live-show server; no customer id is sent.
        JSONObject object = new JSONObject();

        try {
            object.put("liveId", liveId);
            object.put("tmallShopId", shopId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.requestOther(Constants.LIVE_SHOW_SERVER_URL + "getLiveStatus", object, msgCallBack);
    }

    /**
     * 退出直播间常去人数
     *
     * @param cust_id
     * @param liveId
     * @param mCallback
     */
    public void submitCustomerLeaveLiveChannel(String cust_id, String liveId, StandardCallback mCallback) {
        // Leave notification to the live-show server with customerId and liveId.
        JSONObject object = new JSONObject();
        try {
            object.put("customerId", cust_id);
            object.put("liveId", liveId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        remoteClient.requestOther(Constants.LIVE_SHOW_SERVER_URL + "submitCustomerLeaveLiveChannel", object, mCallback);
    }


    /**
     * 获取门店自提列表
     *
     * @param customerId
     * @param storeId
     * @param longitude
     * @param latitude
     * @param pageIndex
     * @param pageSize
     * @param callback
     */

    public void getStorePickList(String customerId, String storeId, String longitude, String latitude, String pageIndex, String pageSize, StandardCallback callback) {
        // Store pick list. The coordinates and paging are strings passed as given.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("Longitude", longitude);//定位
            jsonObject.put("Latitude", latitude);
            jsonObject.put("StoreId", storeId);//门店ID
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetStorePickList", jsonObject, callback);
    }

    /**
     * 按版本获取访客信息，使用默认的 token 和 secret
     *
     * @param version
     * @param businessId
     * @param callback
     */
    public void getVisitorInfoByVersion(String version, String businessId, StandardCallback callback) {
        // Visitor info request sent with cleared credentials through the direct request, so no
        // resend hook is armed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Version", version);
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("MoreStoreId", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        setDefTokenAndSecret();
        remoteClient.request(Constants.SERVER_URL, "EasySupport.GetVisitorInfoByVersion", jsonObject, callback);
    }

    /**
     * Phone auth registration with cleared credentials. accessCode is the only field.
     */
    public void authRegister(String accessCode, StandardCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accessCode", accessCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setDefTokenAndSecret();
        remoteClient.request(Constants.SERVER_URL, "EasySupport.phoneAuth", jsonObject, callback);
    }

    /**
     * Sends an empty body to getSecret after clearing credentials.
     */
    public void getAuthToken(StandardCallback callback) {
        JSONObject jsonObject = new JSONObject();
        setDefTokenAndSecret();
        remoteClient.request(Constants.SERVER_URL, "EasySupport.getSecret", jsonObject, callback);
    }

    /**
     * 品牌分类
     *
     * @param customerId
     * @param callback
     */
    public void getItemBrandFilterList(int customerId, String categoryType, String categoryLevelId, StandardCallback callback) {
        // Brand filter by category type and level.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("CategoryType", categoryType);
            jsonObject.put("CategoryLevelId", categoryLevelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemBrandFilterList", jsonObject, callback);
    }

    /**
     * 商品分类的筛选，供应商ID非空时一并提交
     *
     * @param customerId
     * @param categoryType
     * @param categoryLevelId
     * @param callback
     */
    public void getItemCategoryFilterList(int customerId, String categoryType, String categoryLevelId, String supplierId, StandardCallback callback) {
        // Category filter; supplierId is added only when StringUtils reports it non-empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("CategoryType", categoryType);
            jsonObject.put("CategoryLevelId", categoryLevelId);
            if (!StringUtils.isEmpty(supplierId)) {
                jsonObject.put("supplierId", supplierId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemCategoryFilterList", jsonObject, callback);
    }

    /**
     * 获取模块文章列表
     *
     * @param customerId
     * @param modularId
     * @param modularType
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getModularArticleList(int customerId, String modularId, String modularType, String pageIndex, String pageSize, HttpCallBack callback) {
        // Article list with the base HttpCallBack type. The paging values are strings.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("ModularId", modularId);
            jsonObject.put("ModularType", modularType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetModularArticleList", jsonObject, callback);
    }

    /***
     * 获取当日达商品列表
     *
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param orderByType
     * @param itemSource
     * @param storeId
     * @param callBack
     */
    public void getNextDayServiceItemList(String customerId, String pageIndex, String pageSize, String orderByType, String itemSource, String storeId, String categoryJson, String searchKey, String cityCode, StandardCallback callBack) {
        // orderByType goes under OrderType, itemSource under OrderTypeIndex, categoryJson under
        // JsonItemCategoryId and cityCode under RegionCode.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("PageIndex", pageIndex);
            objectData.put("PageSize", pageSize);
            objectData.put("OrderType", orderByType);
            objectData.put("OrderTypeIndex", itemSource);
            objectData.put("StoreId", storeId);
            objectData.put("JsonItemCategoryId", categoryJson);
            objectData.put("KeyWord", searchKey);
            objectData.put("RegionCode", cityCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNextDayServiceItemList", objectData, callBack);
    }

    /**
     * 获取品牌馆分类
     */
    public void getBrandCategoryFilterList(String customerId, String brandId, StandardCallback callBack) {
        // Brand category filter by BrandId.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("BrandId", brandId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetBrandCategoryFilterList", objectData, callBack);
    }

    /**
     * 获取快速配送分类
     */
    public void getQuickDeliveryCategoryFilterList(String customerId, StandardCallback callBack) {
        // Quick-delivery categories, CustomerId only.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetQuickDeliveryCategoryFilterList", objectData, callBack);
    }

    /**
     * 获取当日达分类
     */
    public void GetNextDayServiceCategoryFilterList(String customerId, StandardCallback callBack, String areaCode) {
        // Note that the callback is the middle parameter and areaCode the last. areaCode is sent
        // as RegionCode.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("RegionCode", areaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNextDayServiceCategoryFilterList", objectData, callBack);
    }

    /**
     * 获取供应商分类
     */
    public void GetSupplierCategoryFilterList(String customerId, String supplierId, StandardCallback callBack) {
        // Supplier category filter by SupplierId.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("SupplierId", supplierId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetSupplierCategoryFilterList", objectData, callBack);
    }

    /**
     * 获取当日达支持城市
     */
    public void getNextDayServiceAreaList(StandardCallback callBack) {
        // Supported area list, CustomerId from Constants.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNextDayServiceAreaList", objectData, callBack);
    }

    /**
     * 获取是否支持当日达
     */
    public void getIsSupportNextDayService(String areaCode, StandardCallback callBack) {
        // areaCode is sent as RegionCode.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("RegionCode", areaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetIsSupportNextDayService", objectData, callBack);
    }

    /**
     * 获取商品套餐列表
     */
    public void getItemPackageList(String itemId, StandardCallback callBack) {
        // Package list for one item.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemPackageList", objectData, callBack);
    }

    /**
     * 获取套餐内商品
     */
    public void getPackageItemList(String packageId, String packageItemNum, String json, StandardCallback callBack) {
        // packageItemNum goes under PackageNum and json under JsonPackageItemInfo.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("PackageId", packageId);
            objectData.put("PackageNum", packageItemNum);
            objectData.put("JsonPackageItemInfo", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetPackageItemList", objectData, callBack);
    }


    /**
     * 获取未读优惠卷列表
     */
    public void getNoReadCouponList(String customerId, StandardCallback callBack) {
        // Unread coupon list for the given customer.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNoReadCouponList", objectData, callBack);
    }

    /**
     * 获取商品下的套餐
     */
    public void getItemPackageInfo(String customerId, String skuCode, StandardCallback callBack) {
        // The skuCode argument is sent under the ItemId key.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("ItemId", skuCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemPackageInfo", objectData, callBack);
    }

    /**
     * 提交要购买的套餐数据
     */
    public void submitBuyPackageItem(String id, String itemNum, String selectData, StandardCallback callBack) {
        // The same keys as getPackageItemList, sent to SubmitBuyPackageItem.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("PackageId", id);
            objectData.put("PackageNum", itemNum);
            objectData.put("JsonPackageItemInfo", selectData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitBuyPackageItem", objectData, callBack);
    }

    /**
     * 获取快速物流配送的统计数据
     */
    public void getQuickDeliveryStatistics(StandardCallback callBack) {
        // Quick-delivery statistics, CustomerId only.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetQuickDeliveryStatistics", objectData, callBack);
    }

    /**
     * 获取当日达统计
     */
    public void getNextDayServiceStatistics(String areaCode, StandardCallback callBack) {
        // Next-day statistics with areaCode as RegionCode.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("RegionCode", areaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNextDayServiceStatistics", objectData, callBack);
    }

    /**
     * 发送直播心跳包
     */
    public void sendHeartBeatMessage(String customerId, String liveId, StandardCallback callBack) {
        // Heartbeat to the live-show server through requestOther, without touching the client's
        // token.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("customerId", customerId);
            objectData.put("liveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.requestOther(Constants.LIVE_SHOW_SERVER_URL + "sendHeartBeatMessage", objectData, callBack);
    }

    /*
     * 获取导航栏类型
     */
    public void getCustomerLayoutType(String customerId, StandardCallback callBack) {
        // Layout type lookup by customer.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerLayoutType", objectData, callBack);
    }


    /*
     * 获取顶部导航tab
     */
    public void getTemplateTabList(String customerId, String templateId, int pageType, StandardCallback callBack) {
        // PageType is an int; TemplateId is a string.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("TemplateId", templateId);
            objectData.put("PageType", pageType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetTemplateTabList", objectData, callBack);
    }

    /*
     * 获取平台活动店铺列表
     */
    public void getBusinessActivityCustomerList(String customerId, String activityId, int pageIndex, int pageSize,
                                                StandardCallback callBack) {
        // Activity customer list with int paging.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("ActivityId", activityId);
            objectData.put("PageIndex", pageIndex);
            objectData.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetBusinessActivityCustomerList", objectData, callBack);
    }

    /*
    * 获取平台活动详情
    * */
    public void getBusinessActivityDetail(String customerId, String activityId, double longitude, double latitude,
                                          StandardCallback callBack) {
        // The coordinates are doubles sent as numbers without the zero mapping.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("ActivityId", activityId);
            objectData.put("Longitude", longitude);
            objectData.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetBusinessActivityDetail", objectData, callBack);
    }

    /*
     * 获取平台活动列表
     */
    public void getBusinessActivityList(int customerId, int pageIndex, int pageSize, StandardCallback callBack) {
        // Activity list with a numeric CustomerId.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("PageIndex", pageIndex);
            objectData.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetBusinessActivityList", objectData, callBack);
    }

    /*
     * 获取客户优惠活动列表
     */
    public void getCustomerActivityList(int customerId, int pageIndex, int pageSize, StandardCallback callBack) {
        // Customer activity list, same shape as getBusinessActivityList.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("PageIndex", pageIndex);
            objectData.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerActivityList", objectData, callBack);
    }

    /*
     * 获取客户优惠活动详情
     */
    public void getCustomerActivityDetail(String activityId, double longitude, double latitude, StandardCallback callback) {
        // activityId is sent as ActivityDetailId.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("ActivityDetailId", activityId);
            objectData.put("Longitude", longitude);
            objectData.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerActivityDetail", objectData, callback);
    }

    /*
     * 提交平台活动报名
     */
    public void submitBusinessActivitySignUp(String activityId, String realName, String mobile,
                                             StandardCallback callback) {
        // mobile is sent under the key "Moblie" exactly as written, and realName under Name.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("ActivityId", activityId);
            objectData.put("Name", realName);
            objectData.put("Moblie", mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitBusinessActivitySignUp", objectData, callback);
    }

    /*
     * 获取客户二维码付款码
     */
    public void getCustomerPaymentCode(String deviceUniqueIndentify, StandardCallback callback) {
        // The device id is supplied by the caller and sent as DeviceUniqueIndentify.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("DeviceUniqueIndentify", deviceUniqueIndentify);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerPaymentCode", objectData, callback);
    }

    /*
     * 获取客户付款信息数据
     */
    public void getCustomerPaymentInfo(String paymentCode, StandardCallback callback) {
        // Payment info by PaymentCode.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("PaymentCode", paymentCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerPaymentInfo", objectData, callback);
    }

    /*
     * 开通二维码支付功能
     */
    public void submitOpenScanCodePay(String verifyCode, String deviceUniqueIndentify, String systemVersion, String deviceType,
                                      StandardCallback callback) {
        // SystemType is fixed at "android"; the rest comes from the caller.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("VerifyCode", verifyCode);
            objectData.put("DeviceUniqueIndentify", deviceUniqueIndentify);
            objectData.put("SystemType", "android");
            objectData.put("SystemVersion", systemVersion);
            objectData.put("DeviceType", deviceType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitOpenScanCodePay", objectData, callback);
    }

    /**
     * 获取二维码支付验证码
     */
    public void getScanCodePayVerifyCode(int verifyCodeType, String phoneAreaCode, StandardCallback callback) {
        // Remote method is GetNewScanCodePayVerifyCode; VerifyCodeType is an int.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("VerifyCodeType", verifyCodeType);
            objectData.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNewScanCodePayVerifyCode", objectData, callback);
    }


    /*
     * 关闭二维码支付功能
     */
    public void submitCloseScanCodePay(StandardCallback callback) {
        // Closes scan pay with CustomerId only.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitCloseScanCodePay", objectData, callback);
    }


    /*
     * 绑定新设备
     */
    public void submitBindNewDevice(String deviceUniqueIndentify, String verifyCode, StandardCallback callback) {
        // Binds a device id together with its verify code.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("DeviceUniqueIndentify", deviceUniqueIndentify);
            objectData.put("VerifyCode", verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitBindNewDevice", objectData, callback);
    }

    /*服务类*/

    /**
     * 获取服务区域
     *
     * @param params
     * @param callBack
     */
    public void getServiceZoneList(Map<String, String> params, StandardCallback callBack) {
        // Map pass-through to GetServiceZoneList through requestService.
        requestService("EasySupport.GetServiceZoneList",params, callBack);
    }
    /**
     * 获取服务分类
     *
     * @param params
     * @param callBack
     */
    public void getServiceCategoryList(Map<String, String> params, StandardCallback callBack) {
        // Map pass-through to GetServiceCategoryList.
        requestService("EasySupport.GetServiceCategoryList",params, callBack);
    }
    /**
     * Map pass-through to GetCustomerServiceList; a null map or callback sends nothing.
     */
    public void getCustomerServiceList(Map<String, String> params, StandardCallback callBack) {
        requestService("EasySupport.GetCustomerServiceList",params, callBack);
    }

    /*
     * 获取服务sku信息
     */
    public void getServiceSkuInfo(String serviceId, StandardCallback callback) {
        // Service SKU info, CustomerId from Constants.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("ServiceId", serviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetServiceSkuInfo", objectData, callback);
    }

    /**
     * 获取服务可预约日期列表
     *
     * @param serviceId
     * @param callback
     */
    public void getServiceReservationDateList(String serviceId, StandardCallback callback) {
        // Bookable dates for a service.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("ServiceId", serviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetServiceReservationDateList", objectData, callback);

    }

    /**
     * 获取服务可预约时间列表
     *
     * @param serviceId
     * @param callback
     */
    public void getServiceReservationTimeList(String serviceId, String reserveDate, String skuId, String number, StandardCallback callback) {
        // reserveDate goes under Date and number under ItemNum.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("ServiceId", serviceId);
            objectData.put("Date", reserveDate);
            objectData.put("SkuId", skuId);
            objectData.put("ItemNum", number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetServiceReservationTimeList", objectData, callback);
    }


    /*
     * 获取用户服务订单列表
     */
    public void getCustomerServiceOrderList(String customerId, String pageIndex, String pageSize, String dataType, StandardCallback callback) {
        // Service order list with string paging and DataType.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("PageIndex", pageIndex);
            objectData.put("PageSize", pageSize);
            objectData.put("DataType", dataType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerServiceOrderList", objectData, callback);
    }

    /*
     * 获取服务订单详情
     */
    public void getServiceOrderDetailByOrderId(String customerId, String orderId, StandardCallback callback) {
        // Service order detail by OrderId.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetServiceOrderDetailByOrderId", objectData, callback);
    }

    /*
     * 提交下单前必要验证以及生成订单Id
     */
    public void submitServiceOrderCheck(String serviceId, String skuId, String itemNum, String reserveDate, String reserveTime, String jsonServicePersionNo, StandardCallback callback) {
        // Pre-order check. Date, time, SKU, quantity and the staff JSON are sent as given strings.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("ServiceId", serviceId);
            objectData.put("Date", reserveDate);
            objectData.put("SkuId", skuId);
            objectData.put("ItemNum", itemNum);
            objectData.put("Time", reserveTime);
            objectData.put("JsonServicePersionNo", jsonServicePersionNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitServiceOrderCheck", objectData, callback);
    }

    /*
     * 获取待支付服务订单信息
     */
    public void getWaitPayServiceOrderInfoByOrderId(String orderId, String payMode, StandardCallback callback) {
        // Pending payment info including PayMode.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("OrderId", orderId);
            objectData.put("PayMode", payMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetWaitPayServiceOrderInfoByOrderId", objectData, callback);
    }

    /*
     * 提交服务订单支付
     */
    public void submitNewPayServiceOrderByOrderId(String orderId, String payType, String payPassword, String verifyCode, String payMode, StandardCallback callback) {
        // payPassword is sent as AccountBalancePwd alongside the verify code and PayMode.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("OrderId", orderId);
            objectData.put("PayType", payType);
            objectData.put("AccountBalancePwd", payPassword);
            objectData.put("VerifyCode", verifyCode);
            objectData.put("PayMode", payMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitNewPayServiceOrderByOrderId", objectData, callback);
    }

    /*
     * 获取支付成功页面
     */
    public void getPayServiceSuccessInfo(String orderId, StandardCallback callback) {
        // Pay-success info for a service order.
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetPayServiceSuccessInfo", objectData, callback);

    }


    /**
     * 用户获取到某条客服订单的详情
     */
    public void getCustomerServiceDetail(String serviceOrderDetailId, StandardCallback callBack) {
        //  用户获取到某条客服订单的详情
        JSONObject jsonObject = new JSONObject();
        // Detail by ServiceOrderDetailId with CustomerId from Constants.
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("ServiceOrderDetailId", serviceOrderDetailId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerServiceDetail", jsonObject, callBack);
    }

    /**
     * 用户获取到某个服务的详情
     */
    public void getServiceDetail(String customerId, String serviceId, String longitude, String latitude, StandardCallback callBack) {
        //      用户获取到某个服务的详情
        JSONObject jsonObject = new JSONObject();
        // The coordinates are passed as strings and sent unchanged.
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("ServiceId", serviceId);
            jsonObject.put("Longitude", longitude);
            jsonObject.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetServiceDetail", jsonObject, callBack);
    }

    /**
     * 提交服务收藏状态
     */
    public void submitCollectState(String customerId, String serviceId, String type, StandardCallback callBack) {
        //      提交服务收藏状态
        JSONObject jsonObject = new JSONObject();
        // Sent to SubmitFavorService; Type is the toggle string.
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("ServiceId", serviceId);
            jsonObject.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitFavorService", jsonObject, callBack);
    }

    /**
     * 用户获取到收藏的服务列表
     */
    public void getServiceFavorList(String customerId, String pageIndex, String pageSize, StandardCallback callBack) {
        //   用户获取到收藏的服务列表
        JSONObject jsonObject = new JSONObject();
        // Favourite services, string paging.
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetServiceFavorList", jsonObject, callBack);
    }

    /**
     * 提交预约信息，生成服务订单
     */
    public void submitServiceOrder(String customerId, String serviceId, String skuId, String itemNum, String date, String time, String mobile,
                                   String memo, String phoneAreaCode, String JsonServicePersionNo, String customerName, StandardCallback callBack) {
        //      提交预约信息
        JSONObject jsonObject = new JSONObject();
        // Booking submission. Every field, including memo and the staff JSON, is sent as a given
        // string.
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("ServiceId", serviceId);
            jsonObject.put("SkuId", skuId);
            jsonObject.put("ItemNum", itemNum);
            jsonObject.put("Date", date);
            jsonObject.put("Time", time);
            jsonObject.put("Mobile", mobile);
            jsonObject.put("Memo", memo);
            jsonObject.put("PhoneAreaCode", phoneAreaCode);
            jsonObject.put("JsonServicePersionNo", JsonServicePersionNo);
            jsonObject.put("CustomerName", customerName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitServiceOrder", jsonObject, callBack);
    }

    /**
     * 获取可切换店铺列表
     */
    public void getEnableSwitchStoreList(String cityPhoneCode, String longitude, String latitude, StandardCallback callBack) {
        // Switchable stores by city phone code and coordinates.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("CityPhoneCode", cityPhoneCode);
            jsonObject.put("Longitude", longitude);
            jsonObject.put("Latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetEnableSwitchStoreList", jsonObject, callBack);
    }

    /**
     * 切换店铺
     */
    public void submitSwitchStore(String storeId, String guiderId, StandardCallback callBack) {
        // Store switch carrying StoreId and GuiderId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("StoreId", storeId);
            jsonObject.put("GuiderId", guiderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitSwitchStore", jsonObject, callBack);
    }

    /**
     * 获取开通服务手机城市list
     */
    public void getPhoneArea(String businessId, StandardCallback callBack) {
        // Clears credentials before the direct request, so it works without login and arms no
        // resend hook.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setDefTokenAndSecret();
        remoteClient.request(Constants.SERVER_URL, "EasySupport.GetPhoneAreaCodeList", jsonObject, callBack);
    }

    /**
     * 根据orderId获取扫码购码详情
     */
    public void getScanPurchaseCodeByOrderId(String orderId, StandardCallback callBack) {
        // Scan-purchase code by OrderId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("OrderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetScanPurchaseCodeByOrderId", jsonObject, callBack);
    }

    /**
     * 客服是否已开通yyt  配置
     */
    public void getPhoneAreaCodeType(String businessId, StandardCallback callBack) {
        // No token setter runs before this direct request, so it carries whatever credentials the
        // shared client currently holds.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        remoteClient.request(Constants.SERVER_URL, "EasySupport.GetPhoneAreaCodeType", jsonObject, callBack);
    }

    /**
     * 请求扫码购店铺list
     */
    public void getScanPurchaseStoreList(String cityPhoneCode, String regionCode, String longitude, String latitude, StandardCallback callBack) {
        // Scan-purchase stores by city, region and coordinates.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("CityPhoneCode", cityPhoneCode);
            jsonObject.put("RegionCode", regionCode);
            jsonObject.put("Longitude", longitude);
            jsonObject.put("Latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetScanPurchaseStoreList", jsonObject, callBack);
    }

    /**
     * 获取扫码购区域数据
     */
    public void getScanPurchaseAreaList(int customerId, StandardCallback callBack) {
        // Scan-purchase areas with a numeric CustomerId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetScanPurchaseAreaList", jsonObject, callBack);
    }

    /**
     * 根据城市phoneCode获取区域
     */
    public void getRegionListByCityPhoneCode(String cityPhoneCode, StandardCallback callBack) {
        // Region list by city phone code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("CityPhoneCode", cityPhoneCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetRegionListByCityPhoneCode", jsonObject, callBack);
    }

    /**
     * 请求扫码购统计数据
     */
    public void getScanPurchaseStatistics(String scanPurchaseStoreId, StandardCallback callBack) {
        // Statistics for one scan-purchase store.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("ScanPurchaseStoreId", scanPurchaseStoreId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetScanPurchaseStatistics", jsonObject, callBack);
    }

    /**
     * scan扫码获取商品明细
     */
    public void getItemListByBarCode(String barCode, String purchaseStoreId, StandardCallback callBack) {
        // Items by barcode for a purchase store.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("BarCode", barCode);
            jsonObject.put("PurchaseStoreId", purchaseStoreId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetItemListByBarCode", jsonObject, callBack);
    }

    /**
     * 获取系列分类的列表
     */
    public void getModularServiceList(int pageIndex, int pageSize, String modularId, StandardCallback callBack) {
        // CustomerId comes from Constants.cust; a null cust leaves the body empty after the caught
        // exception.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.cust.getCustomerId());
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("ModularId", modularId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetModularServiceList", jsonObject, callBack);
    }

    /**
     * 提交选择的收货地址
     */
    public void submitSelectDeliveryAddress(String customerId, String addressId,int isFromHomeAddress,StandardCallback callBack) {
        // IsFromHomeAddress is an int flag.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("AddressId", addressId);
            jsonObject.put("IsFromHomeAddress", isFromHomeAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitSelectDeliveryAddress", jsonObject, callBack);
    }

    /**
     * 申请消费码校验
     */
    public void getServiceAccountVerifyCode(int customerId, String orderId, String phoneAreaCode, HttpCallBack callBack) {
        // Remote method GetNewServiceAccountVerifyCode, with start signalled first.
        JSONObject jsonObject = new JSONObject();
        callBack.start();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
            jsonObject.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNewServiceAccountVerifyCode", jsonObject, callBack);
    }

    /**
     * 用户根据orderId查询服务订单状态
     */
    public void getServiceOrderStatusByOrderId(int customerId, String orderId, StandardCallback callBack) {
        // Service order status with a numeric CustomerId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetServiceOrderStatusByOrderId", jsonObject, callBack);
    }

    /**
     * 获取退款详情
     */
    public void getServiceRefundInfoByMoneyId(String customerId, String moneyId, HttpCallBack callBack) {
        // Sent to GetServiceRefundDetail with start signalled first; the one-argument overload
        // below uses a different remote method.
        JSONObject jsonObject = new JSONObject();
        callBack.start();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetServiceRefundDetail", jsonObject, callBack);
    }

    /**
     * 取消退款
     */
    public void getCancelServiceRefundByMoneyId(String customerId, String moneyId,String supplierId, HttpCallBack callBack) {
        // Cancel refund. supplierId is optional and the remote method is
        // SubmitCancleServiceRefund.
        JSONObject jsonObject = new JSONObject();
        callBack.start();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("MoneyId", moneyId);
            if (!StringUtils.isEmpty(supplierId)) {
                jsonObject.put("supplierId", supplierId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitCancleServiceRefund", jsonObject, callBack);
    }

    /**
     * 获取服务退款列表
     */
    public void getCustomerServiceRefundList(Map<String, String> map, StandardCallback callBack) {
        // Map pass-through to GetCustomerServiceRefundList.
        requestService("EasySupport.GetCustomerServiceRefundList", map, callBack);
    }

    /**
     * 获取退款信息
     */
    public void getServiceRefundInfoByOrderId(String orderId, String jsonServiceCodeId, StandardCallback callBack) {
        // Refund info per order for a set of service codes passed as a JSON string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("OrderId", orderId);
            jsonObject.put("JsonServiceCodeId", jsonServiceCodeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetServiceRefundInfoByOrderId", jsonObject, callBack);
    }

    /**
     * 获取退款详情
     */
    public void getServiceRefundInfoByMoneyId(String moneyId, StandardCallback callBack) {
        // Sent to GetServiceRefundInfoByMoneyId with CustomerId from Constants; no start signal.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetServiceRefundInfoByMoneyId", jsonObject, callBack);
    }

    /**
     * 申请退款
     */
    public void submitApplyServiceRefund(String orderId, String jsonServiceCodeId, String reasonId,
                                         String remark, String refundMethod, String accountType, String realName,
                                         String account, String accountName, StandardCallback callBack) {
        // Refund application. The account fields are separate strings here rather than a
        // RefundAccountBean, and the body goes through the plain token path without encryptToken.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("OrderId", orderId);
            jsonObject.put("JsonServiceCodeId", jsonServiceCodeId);
            jsonObject.put("ReasonId", reasonId);
            jsonObject.put("Remark", remark);
            jsonObject.put("RefundMethod", refundMethod);
            jsonObject.put("AccountType", accountType);
            jsonObject.put("RealName", realName);
            jsonObject.put("Account", account);
            jsonObject.put("AccountName", accountName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitApplyServiceRefund", jsonObject, callBack);
    }

    /**
     * 修改退款申请
     */
    public void submitModifyServiceRefund(String moneyId, String reasonId,
                                          String remark, String refundMethod, String accountType, String realName,
                                          String account, String accountName, StandardCallback callBack) {
        // Same account fields keyed by MoneyId for a modification.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("MoneyId", moneyId);
            jsonObject.put("ReasonId", reasonId);
            jsonObject.put("Remark", remark);
            jsonObject.put("RefundMethod", refundMethod);
            jsonObject.put("AccountType", accountType);
            jsonObject.put("RealName", realName);
            jsonObject.put("Account", account);
            jsonObject.put("AccountName", accountName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitModifyServiceRefund", jsonObject, callBack);
    }

    /**
     * 获取可退款服务
     */
    public void getEnableReturnServiceCodeList(String customerId, String orderId, StandardCallback callBack) {
        // Returnable service codes per order.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetEnableReturnServiceCodeList", jsonObject, callBack);
    }

    /**
     * 取消服务订单
     */
    public void submitCancleServiceOrder(String customerId, String orderId, StandardCallback callBack) {
        // Service order cancellation.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitCancleServiceOrder", jsonObject, callBack);
    }

    /**
     * 获取选择的服务人员
     */
    public void getServicePersonList(String serviceId, String skuId, String itemNum, String date, String time, StandardCallback callBack) {
        // Staff list. The remote method is spelled GetServicePersionList.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("ServiceId", serviceId);
            jsonObject.put("SkuId", skuId);
            jsonObject.put("ItemNum", itemNum);
            jsonObject.put("Date", date);
            jsonObject.put("Time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetServicePersionList", jsonObject, callBack);
    }

    /**
     * 请求catering店铺list
     */
    public void getCateringStoreList(String cityPhoneCode, String regionCode, String longitude, String latitude, StandardCallback callBack) {
        // Catering stores by city, region and coordinates.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("CityPhoneCode", cityPhoneCode);
            jsonObject.put("RegionCode", regionCode);
            jsonObject.put("Longitude", longitude);
            jsonObject.put("Latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCateringStoreList", jsonObject, callBack);
    }

    /**
     * 获取catering区域数据
     */
    public void getCatefingAreaList(StandardCallback callBack) {
        // Catering area list, CustomerId only.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCateringAreaList", jsonObject, callBack);
    }

    /**
     * 根据城市phoneCode获取区域
     */
    public void getCateringRegionListByCityPhoneCode(String cityPhoneCode, StandardCallback callBack) {
        // Catering regions by city phone code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("CityPhoneCode", cityPhoneCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCateringRegionListByCityPhoneCode", jsonObject, callBack);
    }

    /**
     * 请求Catering统计数据
     */
    public void getCateringStatistics(String cateringStoreId, StandardCallback callBack) {
        // Statistics for one catering store.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("CateringStoreId", cateringStoreId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCateringStatistics", jsonObject, callBack);
    }

    /**
     * Catering点餐二维码获取Catering信息
     */
    public void getCateringInfoByTableQrCode(String customerId, String storeNo, String tableNo, StandardCallback callBack) {
        // Table QR lookup by store number and table number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("StoreNo", storeNo);
            jsonObject.put("TableNo", tableNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCateringInfoByTableQrCode", jsonObject, callBack);
    }

    /**
     * 提交会员充值保存数据(包括微信支付宝充值)
     */
    public void submitNewPaySVIPRecharge(String orderNo, int payMethod, StandardCallback callBack) {
        // PayMethod is an int.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("OrderNo", orderNo);
            jsonObject.put("PayMethod", payMethod);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitNewPaySVIPRecharge", jsonObject, callBack);
    }

    /**
     * 获取会员充值成功信息
     */
    public void getPaySVIPSuccessInfo(String orderNo, StandardCallback callBack) {
        // Member recharge success by OrderNo.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("OrderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetPaySVIPSuccessInfo", jsonObject, callBack);
    }

    /**
     * 获付款码
     */
    public void getAuthTokenInfo(StandardCallback callBack) {
        // Auth token info; the body holds only CustomerId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetAuthTokenInfo", jsonObject, callBack);
    }

    /**
     * 获取用户拥有的卡列表
     */
    public void getCustomerCardList(String pageIndex, String pageSize, String cardValidType, StandardCallback callBack) {
        // Card list with string paging and CardValidType.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("CardValidType", cardValidType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerCardList", jsonObject, callBack);
    }

    /**
     * 获取用户卡详情
     */
    public void getCustomerCardDetail(String cardNo, StandardCallback callBack) {
        // Card detail by CardNo.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("CardNo", cardNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerCardDetail", jsonObject, callBack);
    }

    /**
     * 获取用户卡付款码
     */
    public void getCustomerCardPaymentCode(String cardNo, StandardCallback callBack) {
        // Payment code for a card.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("CardNo", cardNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerCardPaymentCode", jsonObject, callBack);
    }

    /**
     * 获取用户卡支付信息
     */
    public void getCustomerCardPaymentInfo(String cardCode, StandardCallback callBack) {
        // Payment info by CardCode.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("CardCode", cardCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerCardPaymentInfo", jsonObject, callBack);
    }

    /**
     * 获取用户卡消费记录
     */
    public void getCustomerCardConsumptionList(String cardNo, String pageIndex, String pageSize, StandardCallback callBack) {
        // Card consumption with string paging.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("CardNo", cardNo);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerCardConsumptionList", jsonObject, callBack);
    }

    /**
     * 获取卡预约门店
     */
    public void getStoreListByCard(String cardId, Double longitude, Double latitude, String serviceId, String pageIndex, String pageSize, StandardCallback callBack) {
        // Double coordinates are unboxed for the zero test, so a null value throws inside the try
        // and the fields after it, paging included, are left out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("CardId", cardId);
            jsonObject.put("ServiceId", serviceId);
            if (longitude == 0 && latitude == 0) {
                jsonObject.put("Longitude", "");
                jsonObject.put("Latitude", "");
            } else {
                jsonObject.put("Longitude", longitude);
                jsonObject.put("Latitude", latitude);
            }
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetStoreListByCard", jsonObject, callBack);
    }

    /**
     * 获取卡品类列表
     */
    public void getCardCategoryList(StandardCallback callBack) {
        // Sent to GetCardSeriesList, whatever the Java method name suggests.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCardSeriesList", jsonObject, callBack);
    }

    /**
     * 获取卡专区列表
     */
    public void getDefaultCardZoneList(String seriesId, String pageIndex, String pageSize, StandardCallback callBack) {
        // Card zone list by SeriesId with string paging.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("SeriesId", seriesId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetDefaultCardZoneList", jsonObject, callBack);
    }

    // ------------------------会员卡接口---------------------------------
    /**
     * 获取会员卡专区会员卡列表
     *
     * @param callbackhandler
     */
    public void getCustomCardZoneList(String pageIndex, String pageSize, StandardCallback callbackhandler) {
        // Card zone list with string paging.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomCardZoneList", params, callbackhandler);
    }

    // -------------------特卖接口-----------------------

    /**
     * 获取特卖List
     *
     * @param advertisementType 广告绑定类型
     * @param excludeBargainId  排除的特卖id
     * @param bargainStatusType 特卖状态类型
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getBusinessBargainList(String advertisementType, String excludeBargainId, String bargainStatusType, String pageIndex, String pageSize, StandardCallback callback) {
        // Bargain list. Advertisement type, excluded id and status type are strings.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("AdvertisementType", advertisementType);
            params.put("ExcludeBargainId", excludeBargainId);
            params.put("BargainStatusType", bargainStatusType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetBusinessBargainList", params, callback);
    }

    /**
     * 获取特卖详情
     *
     * @param bargainDetailId
     * @param callback
     */
    public void getCustomerBargainDetail(String bargainDetailId, StandardCallback callback) {
        // Bargain detail by BargainDetailId.
        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("BargainDetailId", bargainDetailId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerBargainDetail", params, callback);
    }

    /**
     * 获取会员卡详情
     *
     * @param cardId
     * @param callbackhandler
     */
    public void getCardDetail(String cardId, String longitude, String latitude, StandardCallback callbackhandler) {
        // The coordinates are strings sent unchanged.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("CardId", cardId);
            params.put("Longitude", longitude);
            params.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCardDetail", params, callbackhandler);
    }

    /**
     * 提交购买会员卡
     *
     * @param urlParams
     */
    public void submitCardBuyItem(Map<String, String> urlParams, StandardCallback callbackhandler) {
        // Map pass-through to SubmitBuyCard.
        requestService("EasySupport.SubmitBuyCard", urlParams, callbackhandler);
    }

    /**
     * 购买会员卡可使用的服务项
     *
     * @param cardId
     * @param pageIndex
     * @param pageSize
     * @param callbackhandler
     */
    public void getCardCanUseServiceList(String cardId, String pageIndex, String pageSize, StandardCallback callbackhandler) {
        // Services usable with one card, string paging.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("CardId", cardId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCardCanUseServiceList", params, callbackhandler);
    }

    /**
     * @param customerId
     * @param callbackhandler
     */
    public void getOnceCardList(int customerId, String modularId, String pageIndex, String pageSize, StandardCallback callbackhandler) {
        // Sent to GetModularCardList with a numeric CustomerId.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("ModularId", modularId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.GetModularCardList", params, callbackhandler);
    }

    // -------------------砍价接口-----------------------

    /**
     * 提交购买砍价商品
     */
    public void submitNewBuyBargain(Map<String, String> urlParams, StandardCallback callbackhandler) {
        // Map pass-through to SubmitNewBuyBargain.
        requestService("EasySupport.SubmitNewBuyBargain", urlParams, callbackhandler);
    }

    /**
     * 提交购买
     *
     * @param url 请求参数
     * @param callbackhandler
     */
    public void SubmitBuyBargain(Map<String, String> url, StandardCallback callbackhandler) {
        // Map pass-through to SubmitBuyBargain.
        requestService("EasySupport.SubmitBuyBargain", url, callbackhandler);
    }

    /**
     * 获取我的砍价产品列表
     *
     * @param customerId      CustomerId
     * @param callbackhandler
     */
    public void getMyBarginList(int customerId, String pageIndex, String pageSize, String type, StandardCallback callbackhandler) {
        // Sent to GetCustomerBargainList. Type filters the list and the paging values are strings.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("PageSize", pageSize);
            params.put("PageIndex", pageIndex);
            params.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerBargainList", params, callbackhandler);
    }

    /**
     * 点击砍价
     *
     * @param bargainDetailId
     * @param callbackhandler
     */
    public void submitClickBargainButton(String bargainDetailId, StandardCallback callbackhandler) {
        // bargainDetailId is sent under the BargainId key.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("BargainId", bargainDetailId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.SubmitClickBargainButton", params,
                callbackhandler);
    }

    // ------------------------拼团接口---------------------------------

    /**
     * 点击拼团
     *
     * @param groupActivityId groupActivityId
     * @param callbackhandler callBack
     */
    public void submitClickGroupButton(String groupActivityId, StandardCallback callbackhandler) {
        // Group button click with GroupActivityId.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("GroupActivityId", groupActivityId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.SubmitClickGroupButton", params,
                callbackhandler);
    }


    /**
     * 获取用户券码接口
     *
     * @param callbackhandler
     */
    public void getCustomerCode(StandardCallback callbackhandler) {
        // Customer code, CustomerId only.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerCode", params, callbackhandler);
    }

    /**
     * 获取用户给该导购下单的支付信息
     *
     * @param guiderSendMsg   用户券码
     * @param callbackhandler
     */
    public void getCustomerCodePaymentInfo(final String guiderSendMsg, StandardCallback callbackhandler) {
        // guiderSendMsg is sent as CustomerCode.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("CustomerCode", guiderSendMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.GetCustomerCodePaymentInfo", params, callbackhandler);
    }


    /**
     * 三级分销 代理商领取赠品
     *
     * @param orderId         订单id
     * @param callbackhandler
     */
    public void submitSVIPGiftItem(String orderId, StandardCallback callbackhandler) {
        // Gift claim by OrderId.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitSVIPGiftItem", params, callbackhandler);
    }

    /**
     * 新零售用户/从拼团订单进入
     *
     * @param groupDetailId groupDetailId
     * @param callbackhandler
     */
    public void getNewCustomerGroupDetail(String groupDetailId, String groupId, StandardCallback callbackhandler) {
        // Sends both GroupDetailId and GroupId as given.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("GroupDetailId", groupDetailId);
            params.put("GroupId", groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNewCustomerGroupDetail", params, callbackhandler);
    }

    /**
     * 特卖分享日志
     *
     * @param bargainDetailId
     * @param callbackhandler
     */
    public void submitShareBargain(String bargainDetailId, StandardCallback callbackhandler) {
        // Share log by BargainDetailId.
        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("BargainDetailId", bargainDetailId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitShareBargain", params, callbackhandler);
    }
    // ------------------------N元活动接口---------------------------------

    /***
     * 获取自选商品列表
     */
    public void getNYuanOptionalList(String customerId, String pId, int pageindex, int pagesize, StandardCallback callbackhandler) {
        // pId is sent as PromotionId and the paging values are ints.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("PromotionId", pId);
            params.put("PageIndex", pageindex);
            params.put("PageSize", pagesize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.GetNOptionalPromotionItemList", params, callbackhandler);
    }

    /**
     * 根据订单号，商品获取赠品列表
     * CustomerId:当前用户编号
     * OrderId:订单编号
     * JsonItemInfo:商品信息json，在签名之后加入
     */
    public void getGiftListByReturnGoods(String orderId, String jsonItem, String supplierId, final StandardCallback callback) {
        // JsonItemInfo is put after encryptToken, as the javadoc describes; supplierId, when
        // non-empty, is put before it and goes through it.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            if (!StringUtils.isEmpty(supplierId))
                params.put("supplierId", supplierId);
            setTokenAndSecret();
            remoteClient.encryptToken(params, "EasySupport.GetGiftListByReturnGoods");
            params.put("JsonItemInfo", jsonItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL, "EasySupport.GetGiftListByReturnGoods", params, callback);
    }


    /***
     * 根据订单号获取配送详情
     * @param orderId
     */
    public void getDeliveryDetailByOrderId(String orderId, StandardCallback callbackhandler) {
        // Delivery detail by OrderId.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.GetDeliveryDetailByOrderId", params, callbackhandler);
    }

    /**
     * 点击去支付,查询是否己付
     */
    public void submitOrderPayCheck(String orderId, StandardCallback callbackhandler) {
        // Forwards null as supplierId. The three-argument form adds supplierId only when
        // StringUtils reports it non-empty.
        submitOrderPayCheck(orderId, null, callbackhandler);
    }

    public void submitOrderPayCheck(String orderId, String supplierId, StandardCallback callbackhandler) {
        // Pay check. CustomerId comes from Constants and supplierId is optional.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            if (!StringUtils.isEmpty(supplierId))
                params.put("supplierId", supplierId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.SubmitOrderPayCheck", params, callbackhandler);
    }

    /**
     * 继续支付订单
     */
    public void submitOrderPayContinue(String orderId, String jsonItem, StandardCallback callbackhandler) {
        // Forwards null as supplierId to the four-argument form.
        submitOrderPayContinue(orderId, jsonItem, null, callbackhandler);
    }

    public void submitOrderPayContinue(String orderId, String jsonItem, String supplierId, StandardCallback callbackhandler) {
        // jsonItem is sent as JsonItemOrderId; supplierId is optional.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            params.put("JsonItemOrderId", jsonItem);
            if (!StringUtils.isEmpty(supplierId))
                params.put("supplierId", supplierId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.SubmitOrderPayContinue", params, callbackhandler);
    }

    // --------------------------------购物车及结算---------------
    public void getCartItemList(String deliveryTypeId, String pickStoreId, String regionCode,
                                String scanPurchaseStoreId, StandardCallback callbackhandler) {
        // Cart list for the delivery type, pick store, region and scan store.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("DeliveryTypeId", deliveryTypeId);
            params.put("PickStoreId", pickStoreId);
            params.put("RegionCode", regionCode);
            params.put("ScanPurchaseStoreId", scanPurchaseStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.GetCartItemList", params, callbackhandler);
    }

    /**
     * Promotions for one cart line.
     */
    public void getCartPromotionList(String itemCartId, String deliveryTypeId, StandardCallback callbackhandler) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("ItemCartId", itemCartId);
            params.put("DeliveryTypeId", deliveryTypeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.GetCartPromotionList", params, callbackhandler);
    }

    /**
     * 提交切换购物车活动
     * @param itemCartId 购物车ID
     * @param promotionId 活动ID
     * @param promotionType 活动类型
     * @param callbackhandler
     */
    public void submitSwitchCartPromotion(String itemCartId, String promotionId, String promotionType, StandardCallback callbackhandler) {
        // Switches the promotion applied to a cart line.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("ItemCartId", itemCartId);
            params.put("PromotionId", promotionId);
            params.put("PromotionType", promotionType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.SubmitSwitchCartPromotion", params, callbackhandler);
    }

    /**
     * Only CustomerId goes through encryptToken; JsonItemCartIds is put afterwards.
     */
    public void submitCartItemStatistics(String jsonItemCartIds, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            setTokenAndSecret();
            remoteClient.encryptToken(params, "EasySupport.SubmitCartItemStatistics");
            params.put("JsonItemCartIds", jsonItemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL,
                "EasySupport.SubmitCartItemStatistics", params, callback);
    }

    /**
     * Add to cart. promtionId is sent as PromtionId while promtionType is sent as PromotionType,
     * each key spelled as written.
     */
    public void SubmitAddShoppingCart(String itemId, String itemCount, String skuId, String liveId, String liveType, String stockType, String regionCode,
                                      String scanPurchaseStoreId, String processingId, String promtionId, String promtionType, StandardCallback callbackhandler) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("ItemId", itemId);
            params.put("ItemCount", itemCount);
            params.put("SkuId", skuId);
            params.put("LiveId", liveId);
            params.put("LiveType", liveType);
            params.put("StockType", stockType);
            params.put("RegionCode", regionCode);
            params.put("ScanPurchaseStoreId", scanPurchaseStoreId);
            params.put("ProcessingId", processingId);
            params.put("PromtionId", promtionId);
            params.put("PromotionType", promtionType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.SubmitAddShoppingCart", params, callbackhandler);
    }

    /**
     * 获取购物车活动数
     * @param itemCartId 购物车ID
     * @param deliveryTypeId  配送方式类型
     * @param callbackhandler
     */
    public void getCartPromotionCount(String itemCartId, String deliveryTypeId, StandardCallback callbackhandler) {
        // Promotion count for one cart line.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("ItemCartId", itemCartId);
            params.put("DeliveryTypeId", deliveryTypeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.GetCartPromotionCount", params, callbackhandler);
    }
    // --------------------------------到家买----------------


    /***
     * 获取门店列表
     * @param pageIndex  起始页
     * @param pageSize
     * @param longitude  当前用户所在位置的经纬度
     * @param latitude
     * @param storeId  门店id
     * @param currentCity  定位当前市
     * @param jsonItemId  商品id
     * @param callbackHandler
     */
    public void getEnableStorePickList(int pageIndex, int pageSize, String longitude, String latitude,
                                       String currentCity, String storeId, final String jsonItemId, StandardCallback callbackHandler) {
        // CustomerId comes from Constants.cust, with start signalled first. jsonItemId is sent as
        // given.
        JSONObject params = new JSONObject();
        callbackHandler.start();
        try {
            params.put("CustomerId", Constants.cust.getCustomerId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("Longitude", longitude);
            params.put("Latitude", latitude);
            params.put("CurrentCity", currentCity);
            params.put("StoreId", storeId);
            params.put("JsonItemId", jsonItemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetEnableStorePickList", params, callbackHandler);
    }

    /**
     * 获取短链
     * @param longUrl 长链接
     * @param callbackHandler
     */
    public void getShortUrl(String longUrl, StandardCallback callbackHandler){
        // longUrl is sent as OriginalUrl.
        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OriginalUrl",longUrl);

        }catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetShortUrl", params,callbackHandler);

    }

    //===========================================================餐饮购物菜======================================
    public void getCateringCartItemList(String cateringStoreId, StandardCallback callbackHandler) {
        // JsonItemCartIds is put as an empty string after encryptToken, so that key is present in
        // the body but left out of that step.
        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("CateringStoreId", cateringStoreId);
            setTokenAndSecret();
            remoteClient.encryptToken(params, "EasySupport.GetCateringCartItemList");
            params.put("JsonItemCartIds", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL,
                "EasySupport.GetCateringCartItemList", params, callbackHandler);
    }

    /**
     * DeliveryTypeId is fixed at "6" and AddMethod at "1" for catering carts.
     */
    public void addCateringShoppingCart(String itemId, String itemCount, String skuId, String cateringStoreId, String processingId, StandardCallback callbackhandler) {

        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("ItemId", itemId);
            params.put("ItemCount", itemCount);
            params.put("SkuId", skuId);
            params.put("DeliveryTypeId", "6");
            params.put("CateringStoreId", cateringStoreId);
            params.put("ProcessingId", processingId);
            params.put("AddMethod", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL, "EasySupport.AddCateringShoppingCart", params, callbackhandler);

    }

    /**
     * Also fixes DeliveryTypeId at "6", matching addCateringShoppingCart.
     */
    public void getCateringShopCartCount(String cateringStoreId, StandardCallback callbackhandler) {
        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("DeliveryTypeId", "6");
            params.put("CateringStoreId", cateringStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCateringShopCartCount", params, callbackhandler);

    }

    //================================到家======商品改单======================

    public void getCustomerOrderModifyDateList(String orderId, StandardCallback callbackhandler) {
        // Selectable dates for changing an order.
        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.GetCustomerOrderModifyDateList",
                params, callbackhandler);

    }

    /**
     * Selectable times for the given date.
     */
    public void getCustomerOrderModifyTimeList(String orderId, String date, StandardCallback callbackhandler) {
        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            params.put("Date", date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.GetCustomerOrderModifyTimeList",
                params, callbackhandler);

    }

    /***
     * 提交订单时间
     */
    public void submitCustomerOrderModifyTime(String orderId, String dateTime, StandardCallback callbackhandler) {
        // Submits the chosen DateTime string.
        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            params.put("DateTime", dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.SubmitCustomerOrderModifyTime",
                params, callbackhandler);

    }

    /**
     * MethodName:获取当前推荐记录人的微信号
     * Request data:
     * CustomerId:用户id
     * GuideId:导购id
     */
    public void getReccommWechatNumber(String guideId, StandardCallback callback) {
        // guideId is sent under GuideId.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("GuideId", guideId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetReccommWechatNumber", params, callback);
    }


    /**
     * 会员邀请导购，是否弹出弹框
     */
    public void getCustomerInviteGuiderPopup(final StandardCallback callback) {
        // Popup check, CustomerId only.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerInviteGuiderPopup", params, callback);
    }

    /**
     * 获取导购主界面文案(获取推荐导购信息)
     */
    public void getCustomerGuiderHome(final StandardCallback callback) {
        // Guider home text, CustomerId only.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerGuiderHome", params, callback);
    }

    /**
     * 分享日志
     *
     * @param shareType 分享日志类型
     * @param objectId  物品id
     */
    public void submitShareLogDetail(String shareType, String objectId, StandardCallback callback) {
        // TmallShopId is read from Constants.cust, so a null cust throws after CustomerId was put
        // and the remaining fields are left out.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("TmallShopId", Constants.cust.getBusinessId());
            params.put("ShareType", shareType);
            params.put("ObjectId", objectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitShareLogDetail", params, callback);
    }

    /*
     * 我的导购
     * @param callback
     */
    public void getCustomerInviteGuider(StandardCallback callback) {
        // Invited guider lookup, CustomerId only.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerInviteGuider", params, callback);
    }

    /**
     * 获得用户是否下载了导购App
     */
    public void getCustomerDgAppData(final StandardCallback callback) {
        // Sent to GetCustomerDownloadGuiderApp.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerDownloadGuiderApp", params, callback);
    }

    /**
     * 【到家】
     * 根据经纬度，判断是否在配送范围
     *
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void getInDeliveryByLocationAddress(double longitude, double latitude, int isFromMap, StandardCallback callback) {
        // The coordinates are doubles sent as numbers; IsFromMap is an int flag.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.cust.getCustomerId());
            params.put("Longitude", longitude);
            params.put("Latitude", latitude);
            params.put("IsFromMap",isFromMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetInDeliveryByLocationAddress", params, callback);
    }
    /**
     * 获取商品信息
     */
    public void getNewQuickDeliveryItemList(String customerId, String pickStoreId, String pageIndex, String pageSize, String orderType,
                                            String orderTypeIndex, String jsonItemCategoryId, String keyWord, StandardCallback callbackhandler) {
        // Uses PickStoreId where the deprecated getQuickDeliveryItemList uses StoreId.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("PickStoreId", pickStoreId);
            params.put("OrderType", orderType);
            params.put("OrderTypeIndex", orderTypeIndex);
            params.put("JsonItemCategoryId", jsonItemCategoryId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("KeyWord", keyWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNewQuickDeliveryItemList", params, callbackhandler);
    }


    /**
     * 获取同城配送城市列表
     */
    public void getQuickDeliveryCityList(StandardCallback standardCallback) {
        // City list, CustomerId from Constants.cust.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetQuickDeliveryCityList", mJsonObject, standardCallback);
    }


    /**
     * 获取用户IM token
     */
    public void getCustomerIMToken(StandardCallback standardCallback) {
        // IM token request, CustomerId from Constants.cust.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerIMToken", mJsonObject, standardCallback);
    }

    /**
     * 获取首页弹屏配置
     */
    public void getCustomerHomeAdvertPopup(StandardCallback standardCallback) {
        // Home popup configuration.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerHomeAdvertPopup", mJsonObject, standardCallback);
    }

    /**
     * IM获取商品
     */
    public void getIMItemList(String keyWord, int pageIndex, int pageSize, int dataType, StandardCallback standardCallback) {
        // IM item search. DataType and paging are ints.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.getCustomerId());
            mJsonObject.put("KeyWord", keyWord);
            mJsonObject.put("PageIndex", pageIndex);
            mJsonObject.put("PageSize", pageSize);
            mJsonObject.put("DataType", dataType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetIMItemList", mJsonObject, standardCallback);
    }

    /**
     * 同城配送门店列表
     */
    public void getServiceStoreList(Double longitude, Double latitude, String serviceId, String pageIndex, String pageSize, StandardCallback standardCallback) {
        // Double coordinates are unboxed for the zero test; a null value throws inside the try and
        // skips the paging keys.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.getCustomerId());
            mJsonObject.put("ServiceId", serviceId);
            if (longitude == 0 && latitude == 0) {
                mJsonObject.put("Longitude", "");
                mJsonObject.put("Latitude", "");
            } else {
                mJsonObject.put("Longitude", longitude);
                mJsonObject.put("Latitude", latitude);
            }
            mJsonObject.put("PageIndex", pageIndex);
            mJsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetServiceStoreList", mJsonObject, standardCallback);
    }

    /**
     * 判断导购是否在线
     */
    public void getIMPresenceStatus(String guiderId, StandardCallback standardCallback) {
        // Sent to GetCustomerIMCheckOnline.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("GuiderId", guiderId);
            mJsonObject.put("CustomerId", Constants.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerIMCheckOnline", mJsonObject, standardCallback);
    }


    /**
     * 提交首页弹屏已读
     */
    public void submitReadAdvertPopup(String recordId, StandardCallback standardCallback) {
        // Marks a popup record as read.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("RecordId", recordId);
            mJsonObject.put("CustomerId", Constants.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitReadAdvertPopup", mJsonObject, standardCallback);
    }


    /**
     * 导购离线接口
     */
    public void submitPushIMMsgInGuiderOffline(String guiderId, StandardCallback standardCallback) {
        // Offline push for a guider.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.getCustomerId());
            mJsonObject.put("GuiderId", guiderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitPushIMMsgInGuiderOffline", mJsonObject, standardCallback);
    }

    /**
     * 获取微信匹配信息
     */
    public void getWechatNickNameMatchList(String nickName, String headUrl, String sex, String openId, int pageIndex, int pageSize, String jsonCallBack, StandardCallback standardCallback) {
        // Goes to the ZCZGApi namespace. The jsonCallBack argument is not put into the body.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("WechatNickName", nickName);
            mJsonObject.put("WechatHeadUrl", headUrl);
            mJsonObject.put("WechatSex", sex);
            mJsonObject.put("OpenId", openId);
            mJsonObject.put("PageIndex", pageIndex);
            mJsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "ZCZGApi.GetNickNameMatchedListInfo", mJsonObject, standardCallback);
    }

    /**
     * 获取首页弹窗活动信息类型
     */
    public void getActiveInfomationTypeList(StandardCallback standardCallback) {
        // The business id is sent under the key BussinessId, spelled as written.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
            mJsonObject.put("BussinessId", Constants.cust.getBusinessId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetActiveInfomationTypeList", mJsonObject, standardCallback);
    }


    /**
     * 启动app统计
     */
    public void getStartEnableAppStatistics(StandardCallback standardCallback) {
        // Returns without a request or callback when there is no customer, so startup before login
        // sends nothing.
        if (Constants.cust == null) {
            return;
        }

        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // ZCZGApi method, sent through the token path.
        setTokenCallBack(Constants.SERVER_URL, "ZCZGApi.GetStartEnableAppStatistics", mJsonObject, standardCallback);
    }


    /**
     * 通知服务器更新通知打开状态
     */
    public void getNotificationStatistics(String pushInstructionId, StandardCallback standardCallback) {
        // Skips the request entirely when no customer is loaded.
        if (Constants.cust == null) {
            return;
        }
        JSONObject mJsonObject = new JSONObject();
        try {
            // The same customer id is sent twice, under easyAgentId and under CustomerId.
            mJsonObject.put("easyAgentId", Constants.cust.getCustomerId());
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
            mJsonObject.put("pushInstructionId", pushInstructionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.updateEasyAgentIsOpen", mJsonObject, standardCallback);
    }


    /**
     * 城市合伙人下载地址
     */
    public void GetDownloadAppInfo(HttpCallBack httpCallBack) {
        // Direct request without a token setter, so it carries whatever credentials the client
        // currently holds and arms no resend hook.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("easyAgentId", Constants.cust.getCustomerId());
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.request(Constants.SERVER_URL, "EasySupport.GetDownloadAppInfo", mJsonObject, httpCallBack);
    }

    /**
     * 提交视频链接
     */
    public void SubmitVideo(HashMap<String, String> parameMap, HttpCallBack httpCallBack) {
        new HashMap<>();
        // Posts the caller's map to API_SUBMIT_VIDEO through remoteClient.post. No token setter
        // runs here.
        remoteClient.post(Constants.API_SUBMIT_VIDEO, "EasySupport.SendCityPartnerReq", parameMap, httpCallBack);
    }

    /**
     * 提交文章
     */
    public void SubmitArticle(HashMap<String, String> parameMap, HttpCallBack httpCallBack) {
        // Same post as SubmitVideo, but with "/postRequest" appended to API_SUBMIT_VIDEO.
        remoteClient.post(Constants.API_SUBMIT_VIDEO + "/postRequest", "EasySupport.SendCityPartnerReq", parameMap, httpCallBack);
    }


    /**
     * 获取七牛的token
     */
    public void getQiNiuToken(HttpCallBack httpCallBack) {
        // Direct request to getQiniuToken without a token setter.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.request(Constants.SERVER_URL, "EasySupport.getQiniuToken", mJsonObject, httpCallBack);
    }


    /**
     * 获取合伙人身份信息接口
     */
    public void getIdentityInfo(String phone, HttpCallBack httpCallBack) {
        // The city-partner calls share the remote method SendCityPartnerReq and select the server
        // action through the path field, here "appCityPartnerDetail".
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
            mJsonObject.put("path", "appCityPartnerDetail");
            mJsonObject.put("phone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.request(Constants.SERVER_URL, "EasySupport.SendCityPartnerReq", mJsonObject, httpCallBack);
    }

    /**
     * 获取文章的分享地址
     */
    public void getArticleShareAddress(String articleId, HttpCallBack httpCallBack) {
        // Path "findAppArticleShare" with articleId.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
            mJsonObject.put("path", "findAppArticleShare");
            mJsonObject.put("articleId", articleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.request(Constants.SERVER_URL, "EasySupport.SendCityPartnerReq", mJsonObject, httpCallBack);
    }


    /**
     * 获取收录的文章列表
     */
    public void getCollectArticleResult(String phone, int cpno, String title, HttpCallBack httpCallBack) {
        // pageNum comes from cpno. title is added only when its trimmed form is non-empty, and the
        // untrimmed title is what gets sent.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
            mJsonObject.put("path", "findAppArticles");
            mJsonObject.put("phone", phone);
            mJsonObject.put("pageNum", cpno);
            if (!StringUtils.isEmpty(title.trim()))
                mJsonObject.put("title", title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.request(Constants.SERVER_URL, "EasySupport.SendCityPartnerReq", mJsonObject, httpCallBack);
    }


    /**
     * 文章置顶
     */
    public void articleToTop(String articleId, String phone, String orderNum, HttpCallBack httpCallBack) {
        // Path "appArticlesToTop" with the phone, article and order number.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
            mJsonObject.put("path", "appArticlesToTop");
            mJsonObject.put("phone", phone);
            mJsonObject.put("articleId", articleId);
            mJsonObject.put("orderNum", orderNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.request(Constants.SERVER_URL, "EasySupport.SendCityPartnerReq", mJsonObject, httpCallBack);
    }

    /**
     * 删除文章
     */
    public void deleteArticle(String articleId, HttpCallBack httpCallBack) {
        // The id is folded into the path itself. For example articleId "42" gives path
        // "delArticle/42".
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
            mJsonObject.put("path", "delArticle/" + articleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.request(Constants.SERVER_URL, "EasySupport.SendCityPartnerReq", mJsonObject, httpCallBack);
    }

    /**
     * 获取文章的详情
     */
    public void findArticleDetail(String articleId, HttpCallBack httpCallBack) {
        // Path "findAppArticleDetail" with articleId.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
            mJsonObject.put("articleId", articleId);
            mJsonObject.put("path", "findAppArticleDetail");
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.request(Constants.SERVER_URL, "EasySupport.SendCityPartnerReq", mJsonObject, httpCallBack);
    }


    /**
     * 转发到我的圈子
     */
    public void shareToMyCircle(String articleName, String articleImg, String cityPartnerId, String articleId, HttpCallBack httpCallBack) {
        // Posts an article share through path "sendDynami". The remark ends in
        // "/articles/<id>?isShare=1"; for example id "42" gives "/articles/42?isShare=1".
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
            mJsonObject.put("articleId", articleId);
            mJsonObject.put("content", articleName);
            mJsonObject.put("imageUrl1", articleImg);
            mJsonObject.put("cityPartnerId", cityPartnerId);
            mJsonObject.put("type", "share");
            mJsonObject.put("path", "sendDynami");
            mJsonObject.put("remark", "/cityPartnerCli/articles/" + articleId + "?isShare=1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.request(Constants.SERVER_URL, "EasySupport.SendCityPartnerReq", mJsonObject, httpCallBack);
    }


    /**
     * 获取收录的banner
     */
    public void getCollectBanner(String type, HttpCallBack httpCallBack) {
        // Path "findBanners" with the banner type.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
            mJsonObject.put("type", type);
            mJsonObject.put("path", "findBanners");
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.request(Constants.SERVER_URL, "EasySupport.SendCityPartnerReq", mJsonObject, httpCallBack);
    }


    /**
     * 获取手机端的导购Id
     */
    public void getGuideIdByCustomerId(HttpCallBack httpCallBack) {
        // Direct request for the guide id, with no token setter.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.request(Constants.SERVER_URL, "EasySupport.GetGuideIdByCustomerId", mJsonObject, httpCallBack);
    }


    /**
     * 获取金管家的佣金信息
     */
    public void getGuiderCommssionfo(HttpCallBack httpCallBack) {
        // Shop-server call. The body carries only Constants.guideId, and start is signalled first.
        JSONObject mJsonObject = new JSONObject();
        httpCallBack.start();
        try {
            mJsonObject.put("GuiderId", Constants.guideId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Turns the new-API flag off and blanks the device id for this send, then restores true
        // and the App device id right after the request call, so later calls on the shared client
        // use the normal settings again.
        remoteClient.setmNewApi(false);
        remoteClient.setDeviceUniqueId("");
        remoteClient.request(Constants.SHOP_SERVER_URL, "ShopSupport.GetGuiderCommssionfo", mJsonObject, httpCallBack);
        remoteClient.setmNewApi(true);
        remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
    }

    /**
     * 获取微信的授权信息
     */
    public void getWechatAuthInfo(HttpCallBack httpCallBack) {
        // Same shop-server switch and restore as getGuiderCommssionfo, without a start signal.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("GuiderId", Constants.guideId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        remoteClient.setmNewApi(false);
        remoteClient.setDeviceUniqueId("");
        remoteClient.request(Constants.SHOP_SERVER_URL, "ShopSupport.GetWechatAuthInfo", mJsonObject, httpCallBack);
        remoteClient.setmNewApi(true);
        remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
    }

    /**
     * 判断导购是否绑定过银行卡
     */
    public void getUnOrBindBank(HttpCallBack httpCallBack) {
        // Bank binding check on the shop server, wrapped in the flag switch and restore.
        JSONObject mJsonObject = new JSONObject();
        httpCallBack.start();
        try {
            mJsonObject.put("GuiderId", Constants.guideId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.setmNewApi(false);
        remoteClient.setDeviceUniqueId("");
        remoteClient.request(Constants.SHOP_SERVER_URL, "ShopSupport.GetUnOrBindBank", mJsonObject, httpCallBack);
        remoteClient.setmNewApi(true);
        remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
    }


    /**
     * 绑定支付宝
     */
    public void bindZfb(String zfbAcount, String zfbName, String zfbAuthCode, HttpCallBack httpCallBack) {
        // zfbAuthCode is not put into the body; only the account and name go with GuiderId.
        JSONObject mJsonObject = new JSONObject();
        httpCallBack.start();
        try {
            mJsonObject.put("GuiderId", Constants.guideId);
            mJsonObject.put("alipayAccount", zfbAcount);
            mJsonObject.put("alipayName", zfbName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.setmNewApi(false);
        remoteClient.setDeviceUniqueId("");
        remoteClient.request(Constants.SHOP_SERVER_URL, "ShopSupport.SubmitBindAlipay", mJsonObject, httpCallBack);
        remoteClient.setmNewApi(true);
        remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
    }


    /**
     * 获取银行卡列表
     */
    public void getAllBankList(HttpCallBack httpCallBack) {
        // Bank list from the shop server.
        JSONObject mJsonObject = new JSONObject();
        httpCallBack.start();
        try {
            mJsonObject.put("GuiderId", Constants.guideId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.setmNewApi(false);
        remoteClient.setDeviceUniqueId("");
        remoteClient.request(Constants.SHOP_SERVER_URL, "ShopSupport.GetAllBankList", mJsonObject, httpCallBack);
        remoteClient.setmNewApi(true);
        remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
    }

    /**
     * 获取新版佣金列表
     */
    public void getUpdateGuiderCommissionList(int pageIndex, int pageSize, String DateType, String YearIndex, String DateIndex, String CommissionType, int commissionSource, int commissionCalcType, StandardCallback standardCallback) {
        // GuiderId comes from Constants.cust.getGuiderId() here rather than Constants.guideId.
        // Commission source and calc type are ints.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("GuiderId", Constants.cust.getGuiderId());
            mJsonObject.put("PageIndex", pageIndex);
            mJsonObject.put("PageSize", pageSize);
            mJsonObject.put("DateType", DateType);
            mJsonObject.put("YearIndex", YearIndex);
            mJsonObject.put("DateIndex", DateIndex);
            mJsonObject.put("CommissionType", CommissionType);
            mJsonObject.put("CommissionSource", commissionSource);
            mJsonObject.put("CommissionCalcType", commissionCalcType);
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.setmNewApi(false);
        remoteClient.setDeviceUniqueId("");
        remoteClient.request(Constants.SHOP_SERVER_URL, "ShopSupport.GetUpdateGuiderCommissionList", mJsonObject, standardCallback);
        remoteClient.setmNewApi(true);
        remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
    }


    /**
     * 获取金管家结算时的佣金汇总信息
     */
    public void getGuiderCommissionTypeList(String guiderId, String commissionCalcType, StandardCallback standardCallback) {
        // Takes guiderId as an argument and adds CustomerId from Constants.cust.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("GuiderId", guiderId);
            mJsonObject.put("CommissionCalcType", commissionCalcType);
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        remoteClient.setmNewApi(false);
        remoteClient.setDeviceUniqueId("");
        remoteClient.request(Constants.SHOP_SERVER_URL, "ShopSupport.GetGuiderCommissionTypeList", mJsonObject, standardCallback);
        remoteClient.setmNewApi(true);
        remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
    }

    /**
     * 绑定银行卡
     */
    public void submitBindBank(int bankId, String bankCardNo, String bankRealName, String provinceCode, String cityCode, int type, String bankBranchName, String phone, String valid_code, String newCode, HttpCallBack httpCallBack) {
        // valid_code goes under VerifyCode and newCode under TranceNum; phone is sent as Mobile.
        JSONObject mJsonObject = new JSONObject();
        httpCallBack.start();
        try {
            mJsonObject.put("GuiderId", Constants.guideId);
            mJsonObject.put("BankId", bankId);
            mJsonObject.put("BankCardNo", bankCardNo);
            mJsonObject.put("BankRealName", bankRealName);
            mJsonObject.put("Type", type);
            mJsonObject.put("ProvinceCode", provinceCode);
            mJsonObject.put("CityCode", cityCode);
            mJsonObject.put("BankBranchName", bankBranchName);
            mJsonObject.put("Mobile", phone);
            mJsonObject.put("VerifyCode", valid_code);
            mJsonObject.put("TranceNum", newCode);
            // The saved login phone uses an empty default, so with nothing saved the equality test
            // below fails and no address key is added.
            String bindPhone = PreferencesUtils.getStringValue(App.getContext(), "currentLoginPhone", "");
            // 仅对特定登录手机号附带地址
            if (!StringUtils.isEmpty(App.getContext().customerAddress)) {
                if (bindPhone.equals("10000000001") || bindPhone.equals("10000000002"))
                    mJsonObject.put("address", App.getContext().customerAddress);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.setmNewApi(false);
        remoteClient.setDeviceUniqueId("");
        remoteClient.request(Constants.SHOP_SERVER_URL, "ShopSupport.SubmitBindBank", mJsonObject, httpCallBack);
        remoteClient.setmNewApi(true);
        remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
    }


    /**
     * 获取银行卡的信息
     */
    public void getBankInfo(String bankNo, HttpCallBack httpCallBack) {
        // Bank info by BankNo from the shop server.
        JSONObject mJsonObject = new JSONObject();
        httpCallBack.start();
        try {
            mJsonObject.put("GuiderId", Constants.guideId);
            mJsonObject.put("BankNo", bankNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.setmNewApi(false);
        remoteClient.setDeviceUniqueId("");
        remoteClient.request(Constants.SHOP_SERVER_URL, "ShopSupport.GetBankInfo", mJsonObject, httpCallBack);
        remoteClient.setmNewApi(true);
        remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
    }


    /**
     * 获取验证码
     */
    public void getBankVerifyCode(String phone, String bankId, String bankName, HttpCallBack httpCallBack) {
        // Verify code request. bankId is sent as BankCardNo and bankName as BankRealName.
        JSONObject mJsonObject = new JSONObject();
        httpCallBack.start();
        try {
            mJsonObject.put("GuiderId", Constants.guideId);
            mJsonObject.put("Mobile", phone);
            mJsonObject.put("BankCardNo", bankId);
            mJsonObject.put("BankRealName", bankName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.setmNewApi(false);
        remoteClient.setDeviceUniqueId("");
        remoteClient.request(Constants.SHOP_SERVER_URL, "ShopSupport.GetBankVerifyCode", mJsonObject, httpCallBack);
        remoteClient.setmNewApi(true);
        remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
    }


    /**
     * 获取佣金验证码
     */
    public void getBankVerifyCode(String phone, StandardCallback standardCallback) {
        // Commission verify code. Its body also carries BusinessId and CustomerId beside the
        // guider id.
        JSONObject mJsonObject = new JSONObject();
        standardCallback.start();
        try {
            mJsonObject.put("Mobile", phone);
            mJsonObject.put("BusinessId", Constants.getBusinessId());
            mJsonObject.put("GuiderId", Constants.guideId);
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.setmNewApi(false);
        remoteClient.setDeviceUniqueId("");
        remoteClient.request(Constants.SHOP_SERVER_URL, "ShopSupport.getCommissionVerifyCode", mJsonObject, standardCallback);
        remoteClient.setmNewApi(true);
        remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
    }

    /**
     * 校验验证码
     */
    public void validateCode(String authCode, StandardCallback standardCallback) {
        // The code is sent under the lowercase key verifyCode.
        JSONObject mJsonObject = new JSONObject();
        standardCallback.start();
        try {
            mJsonObject.put("verifyCode", authCode);
            mJsonObject.put("GuiderId", Constants.guideId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteClient.setmNewApi(false);
        remoteClient.setDeviceUniqueId("");
        remoteClient.request(Constants.SHOP_SERVER_URL, "ShopSupport.validateCode", mJsonObject, standardCallback);
        remoteClient.setmNewApi(true);
        remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
    }


    /**
     * 金管家提现信息
     */
    public void getWithdrawCommissionInfo(HttpCallBack httpCallBack) {
        // Withdrawal info from the shop server, GuiderId only.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("GuiderId", Constants.guideId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        remoteClient.setmNewApi(false);
        remoteClient.setDeviceUniqueId("");
        remoteClient.request(Constants.SHOP_SERVER_URL, "ShopSupport.GetWithdrawCommissionInfo", mJsonObject, httpCallBack);
        remoteClient.setmNewApi(true);
        remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
    }


	/**
	 * 导购员提现公用接口
	 *
	 * @param withdrawMoney
	 *            提现金额
	 * @param poundage
	 *            手续费
	 * @param loginPassword
	 *            登录密码
	 * @param callBack
	 *            回调对象
	 */
	public void submitWechatWithdrawCommission(String withdrawMoney,
			String poundage, String loginPassword, HttpCallBack callBack) {
		// Signals start before building. The address key depends on the saved login phone and on
		// App holding a customer address.
		JSONObject jsonObject = new JSONObject();
		callBack.start();
		try {
			jsonObject.put("GuiderId", Constants.guideId);
			jsonObject.put("WithdrawMoney", withdrawMoney);
			jsonObject.put("Poundage", poundage);
			jsonObject.put("LoginPassword", loginPassword);
			String phone = PreferencesUtils.getStringValue(App.getContext(),
					"currentLoginPhone", "");
			if (!StringUtils.isEmpty(App.getContext().customerAddress)
					&& (phone.equals("13800000001") || phone
							.equals("13800000002")))
				jsonObject.put("address", App.getContext().customerAddress);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Switches the shop-server flags for this send and restores them immediately after the
		// request call.
		remoteClient.setmNewApi(false);
		remoteClient.setDeviceUniqueId("");
		remoteClient.request(Constants.SHOP_SERVER_URL,
				"ShopSupport.SubmitWechatWithdrawCommission", jsonObject, callBack);
		remoteClient.setmNewApi(true);
		remoteClient
				.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);


	}

	/**
	 * 导购员银行提现
	 *
	 * @param withdrawMoney
	 *            提现金额
	 * @param poundage
	 *            手续费
	 * @param loginPassword
	 *            登录密码
	 * @param callBack
	 *            回调对象
	 */
	public void submitWithdrawCommission(String withdrawMoney,
			String poundage, String loginPassword, HttpCallBack callBack) {
		// LoginPassword is added only when StringUtils reports it non-empty; the two sibling
		// withdrawal methods always send it.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("GuiderId", Constants.guideId);
			jsonObject.put("WithdrawMoney", withdrawMoney);
			jsonObject.put("Poundage", poundage);
			if (!StringUtils.isEmpty(loginPassword)) {
				jsonObject.put("LoginPassword", loginPassword);
			}
			String phone = PreferencesUtils.getStringValue(App.getContext(),"currentLoginPhone", "");
			if (!StringUtils.isEmpty(App.getContext().customerAddress)
					&& (phone.equals("13800000001") || phone.equals("13800000002"))) {
				jsonObject.put("address", App.getContext().customerAddress);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Same switch and restore of the new-API flag and the device id as the other shop-server
		// calls.
		remoteClient.setmNewApi(false);
		remoteClient.setDeviceUniqueId("");
		remoteClient.request(Constants.SHOP_SERVER_URL,
				"ShopSupport.SubmitWithdrawCommission", jsonObject, callBack);
		remoteClient.setmNewApi(true);
		remoteClient
				.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);


	}

	/**
	 * 导购员支付宝提现
	 *
	 * @param withdrawMoney
	 *            提现金额
	 * @param poundage
	 *            手续费
	 * @param loginPassword
	 *            登录密码
	 * @param callBack
	 *            回调对象
	 */
	public void submitZfbWithdrawCommission(String withdrawMoney,
			String poundage, String loginPassword, HttpCallBack callBack) {
		// Sent to submitAlipayCommission with the same body rules as
		// submitWechatWithdrawCommission, but without a start signal.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("GuiderId", Constants.guideId);
			jsonObject.put("WithdrawMoney", withdrawMoney);
			jsonObject.put("Poundage", poundage);
			jsonObject.put("LoginPassword", loginPassword);
			String phone = PreferencesUtils.getStringValue(App.getContext(),
					"currentLoginPhone", "");
			if (!StringUtils.isEmpty(App.getContext().customerAddress)
					&& (phone.equals("13800000001") || phone
							.equals("13800000002")))
				jsonObject.put("address", App.getContext().customerAddress);
		} catch (Exception e) {
			e.printStackTrace();
		}
		remoteClient.setmNewApi(false);
		remoteClient.setDeviceUniqueId("");
		remoteClient.request(Constants.SHOP_SERVER_URL,
				"ShopSupport.submitAlipayCommission", jsonObject, callBack);
		remoteClient.setmNewApi(true);
		remoteClient
				.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
	}

	/**
	 * 查询导购员绑定银行
	 *
	 * @param callBack
	 */
	public void GetGuiderBankInfo(HttpCallBack callBack) {
		// Bank info lookup with start signalled first, wrapped in the shop-server switch.
		JSONObject object = new JSONObject();
		callBack.start();
		try {
			object.put("GuiderId", Constants.guideId);
		} catch (Exception e) {

			e.printStackTrace();
		}
		remoteClient.setmNewApi(false);
		remoteClient.setDeviceUniqueId("");
		remoteClient.request(Constants.SHOP_SERVER_URL,
				"ShopSupport.GetGuiderBankInfo", object, callBack);
		remoteClient.setmNewApi(true);
		remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);

	}

	/**
	 * 解除导购员绑定银行
	 *
	 * @param callBack
	 */
	public void untieBindBank(HttpCallBack callBack) {
		// Unbinds the guider's bank, with start signalled first.
		JSONObject object = new JSONObject();
		callBack.start();
		try {
			object.put("GuiderId", Constants.guideId);

		} catch (Exception e) {

			e.printStackTrace();
		}
		remoteClient.setmNewApi(false);
		remoteClient.setDeviceUniqueId("");
		remoteClient.request(Constants.SHOP_SERVER_URL,
				"ShopSupport.UntieBindBank", object, callBack);
		remoteClient.setmNewApi(true);
		remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);


	}

	/**
	 * 查询导购员详情
	 *
	 * @param callback
	 */
	public void getGuiderDetailInfo(StandardCallback callback) {
		// Guider detail from the shop server. This method does not call start.
		JSONObject object = new JSONObject();
		try {
			object.put("GuiderId", Constants.guideId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.setmNewApi(false);
		remoteClient.setDeviceUniqueId("");
		remoteClient.request(Constants.SHOP_SERVER_URL,
				"ShopSupport.GetGuiderDetailInfo", object, callback);
		remoteClient.setmNewApi(true);
		remoteClient
				.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);

	}

	/**
	 * 根据商品id来判断是否有在拼地址
	 *
	 * @param customId
	 * @param itemId
	 * @param sponId
	 * @param standardCallback
	 */
	public void getGroupEarnByItemId(int customId, String itemId,
			String sponId, StandardCallback standardCallback) {
		// PromotionApi calls use remoteClient.request directly without a token setter, so they
		// carry whatever credentials the client currently holds and arm no resend hook. sponId is
		// optional.
		JSONObject object = new JSONObject();
		try {
			object.put("itemId", itemId);
			object.put("CustomerId", customId);
			if (!StringUtils.isEmpty(sponId)) {
				object.put("sponId", sponId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetGroupEarnByItemId", object, standardCallback);
	}

	/**
	 * 加入拼团
	 */
	public void joinGroupEarn(int customId, String sponId, StandardCallback standardCallback) {
		// CustomerId comes from the argument while easyAgentId comes from Constants.cust.
		JSONObject object = new JSONObject();
		try {
			object.put("sponId", sponId);
			object.put("CustomerId", customId);
			object.put("easyAgentId", Constants.cust.getCustomerId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL, "PromotionApi.JoinGroup", object, standardCallback);
	}

	/**
	 * 获取根据商品成功团的数据
	 *
	 * @param customId
	 * @param itemId
	 * @param standardCallback
	 */
	public void getGroupEarnSuccessList(int customId, String itemId,
										StandardCallback standardCallback) {
		// itemId is optional here, while CustomerId and easyAgentId are always sent.
		JSONObject object = new JSONObject();
		try {
			if (!StringUtils.isEmpty(itemId)) {
				object.put("itemId", itemId);
			}
			object.put("CustomerId", customId);
			object.put("easyAgentId", Constants.cust.getCustomerId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetSuccessSponByItemId", object,
				standardCallback);
	}

	/**
	 * 获取今日收益列表
	 */
	public void getTodayEarnList(String promotionId, String pageNum,
			String pageSize, String sponId, StandardCallback standardCallback) {
		// pageNum and pageSize use lower camel case keys; sponId is optional.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("pageNum", pageNum);
			object.put("pageSize", pageSize);
			object.put("promotionId", promotionId);
			if (!StringUtils.isEmpty(sponId)) {
				object.put("sponId", sponId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetTodayEarnList", object, standardCallback);

	}

	/**
	 * 获取预计收益列表
	 */
	public void getReadyEarnList(String pageNum, String pageSize,
			String sponId, StandardCallback standardCallback) {
		// Pending earnings with optional sponId.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("pageNum", pageNum);
			object.put("pageSize", pageSize);
			if (!StringUtils.isEmpty(sponId)) {
				object.put("sponId", sponId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetNotBeginEarnList", object, standardCallback);

	}

	/**
	 * 获取拼团列表
	 */
	public void getBdList(String pageNum, String pageSize, String sponId,
			String type, StandardCallback standardCallback) {
		// type is always sent; sponId only when non-empty.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("pageNum", pageNum);
			object.put("pageSize", pageSize);
			object.put("type", type);
			if (!StringUtils.isEmpty(sponId)) {
				object.put("sponId", sponId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL, "PromotionApi.GetBdList",
				object, standardCallback);

	}

	/**
	 * 获取我的拼团列表
	 */
	public void getMyEarnList(String pageNum, String pageSize, int type,
			String sponId, String status, StandardCallback standardCallback) {
		// type is an int. sponId and status are each added only when non-empty.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("pageNum", pageNum);
			object.put("pageSize", pageSize);
			object.put("easyAgentId",Constants.cust.getCustomerId());
			object.put("type", type);
			if (!StringUtils.isEmpty(sponId)) {
				object.put("sponId", sponId);
			}
			if (!StringUtils.isEmpty(status)) {
				object.put("status", status);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetMyEarnList", object, standardCallback);

	}

	/**
	 * 获取拼团明细
	 */
	public void getSponDetailData(String sponId,
			StandardCallback standardCallback) {
		// Detail for one sponId.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("sponId", sponId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetSponDetail", object, standardCallback);

	}

	/**
	 * 根据活动id和商品id来获得活动的信息
	 */
	public void getActivitySponByPromotionIdAndItemId(String itemId,
			String promotionId, StandardCallback standardCallback) {
		// Activity by item and promotion id.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("itemId", itemId);
			object.put("promotionId", promotionId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetActivitySponByPromotionIdAndItemId", object,
				standardCallback);
	}

	/**
	 * 获取banner的信息
	 */
	public void getGroupEarnBanner(StandardCallback standardCallback) {
		// Banner request, CustomerId only.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetBBPBanner", object, standardCallback);
	}

	/**
	 * 根据订单id获取拼团信息
	 */
	public void getGroupEarnTradeData(String tradeId,
			StandardCallback standardCallback) {
		// Group info by tradeId.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("tradeId", tradeId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetSponByTradeId", object, standardCallback);

	}

	/**
	 * 拼团分享跳转到哪个域名
	 */
	public void getGroupEarnShareDomain(String sponId,
			String businessItemId, StandardCallback standardCallback) {
		// businessItemId is always sent; sponId only when non-empty.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			if (!StringUtils.isEmpty(sponId)) {
				object.put("sponId", sponId);
			}
			object.put("businessItemId", businessItemId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetShareDomain", object, standardCallback);

	}

	/**
	 * 获得二Tab的一些信息
	 */
	public void getTodayGroupEarnTabData(StandardCallback standardCallback) {
		// Tab data, CustomerId only.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetBBPActivities", object, standardCallback);
	}

	/**
	 * 获取新人或者流失用户的领取的信息
	 */
	public void getNewUserEarnAwardData(StandardCallback standardCallback) {
		// New-user award info, CustomerId only.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetBenefitsByNew", object, standardCallback);

	}

	/**
	 * 用户领取金额
	 * 传Type=1领取新人的，传Type=2领取流失用户的
	 */
	public void receiveBenefits(String type, StandardCallback standardCallback) {
		// type is sent under bdType.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("bdType", type);// Type=1领取新人的，传Type=2领取流失用户的
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.ReceiveBenefits", object, standardCallback);

	}

	/**
	 * 获取自定义背景图信息
	 */
	public void getCustomShareTemplate(StandardCallback standardCallback) {
		// Type is fixed at "2" for this template request.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("Type", "2");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"EasySupport.GetCustomerShareTemplate", object,
				standardCallback);

	}

	/**
	 * 界面的打开做微信认证
	 */
	public void wechatAuth(String code, StandardCallback standardCallback) {
		// Sends Constants.APP_ID as appId with the auth code.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("appId", Constants.APP_ID);
			object.put("code", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.WeixinOAuth2", object, standardCallback);

	}

	/**
	 * 领取阿拉丁的礼包
	 */
	public void receiveFreeGroupCard(StandardCallback standardCallback) {
		// Gift claim, CustomerId only.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.ReceiveMp", object, standardCallback);
	}

	/**
	 * 检测是否是否是供应商或者是第三空的
	 */
	public void checkIsPartnerAuth(StandardCallback standardCallback) {
		// Auth check through EasySupport, still without a token setter.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"EasySupport.CheckIsAuth", object, standardCallback);

	}

	/**
	 * 获取公众号信息
	 */
	public void getCustomBulletin(StandardCallback standardCallback) {
		// Bulletin request, CustomerId only.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"EasySupport.GetCustomBulletin", object, standardCallback);

	}

	/**
	 * 推广海报
	 */
	public void getApplyPoster(StandardCallback standardCallback) {
		// Poster request, CustomerId only.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"EasySupport.GetApplyPoster", object, standardCallback);

	}

	/**
	 * 获取今日分享
	 */
	public void getTodayShare(StandardCallback standardCallback) {
		// Today's share, CustomerId only.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetTodayShare", object, standardCallback);

	}

	/**
	 * 获取群二维码
	 */
	public void getGroupQrCode(StandardCallback standardCallback) {
		// Group QR code, CustomerId only.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetGroupQrCode", object, standardCallback);

	}

	/**
	 * 关闭群二维码的展示
	 */
	public void closeShowGroupQrCode(StandardCallback standardCallback) {
		// Sent to ShowGroupQrCode with CustomerId only.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.ShowGroupQrCode", object, standardCallback);

	}

	/**
	 * 得到户过去分享获取收益的记录
	 */
	public void getBdRecordData(StandardCallback standardCallback) {
		// Share earning records, CustomerId only.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetBdRecords", object, standardCallback);

	}

	/**
	 * 商品的分享
	 */
	public void shareProduct(String businessItemId,String sponId, StandardCallback standardCallback) {
		// businessItemId is always sent; sponId is optional.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("businessItemId", businessItemId);
			if (!StringUtils.isEmpty(sponId)) {
				object.put("sponId", sponId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.SaveIsShare", object, standardCallback);

	}

	/**
	 * 获取拼团规则
	 */
	public void getBdRuleData(StandardCallback standardCallback) {
		// Rule text request, CustomerId only.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetBdRule", object, standardCallback);

	}

	/**
	 * 获取商品店铺的信息
	 */

	public void getShopInfoData(String itemId,
			StandardCallback standardCallback) {
		// Store info by itemId.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("itemId", itemId);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetStoreManageInfo", object, standardCallback);

	}

	/**
	 * 获取店铺的产品列表
	 *
	 */
	public void getStoreGoodsList(String supplierId, String itemId,
			String order, String flag, String pageIndex, String pageSize,
			StandardCallback standardCallback) {
		// order and flag are added only when non-empty; the ids and paging are always sent.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("itemId", itemId);
			object.put("supplierId", supplierId);
			object.put("pageIndex", pageIndex);
			object.put("pageSize", pageSize);

			if (!StringUtils.isEmpty(order)) {
				object.put("order", order);
			}
			if (!StringUtils.isEmpty(flag)) {
				object.put("flag", flag);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetSupplierItemList", object, standardCallback);

	}

	/**
	 * 关注店铺或者取关店铺
	 *
	 */
	public void followShopStore(String supplierId, String isFocus,
			StandardCallback standardCallback) {
		// isFocus is sent under the lowercase key isfocus.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("isfocus", isFocus);
			object.put("supplierId", supplierId);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.FocusStore", object, standardCallback);

	}

	/**
	 * 获取关注店铺的信息
	 *
	 */
	public void followShopList(int pageIndex, int pageSize,
			StandardCallback standardCallback) {
		// Followed stores with int paging under lower camel case keys.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("pageIndex", pageIndex);
			object.put("pageSize", pageSize);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetFocusStoreList", object, standardCallback);

	}

	/**
	 * 获得分类
	 *
	 */
	public void getStoreCategoryGoodsList(String supplierId,
			StandardCallback standardCallback) {
		// Sent to GetSuppleirTypeList, spelled as written.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("supplierId", supplierId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetSuppleirTypeList", object, standardCallback);

	}

	/**
	 * 获取类型2链接的详情
	 *
	 */
	public void getLinkType2Detail(StandardCallback standardCallback) {
		// Link detail request, CustomerId only.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetLinkType2Detail", object, standardCallback);

	}

	/**
	 * 获得分类明细
	 *
	 */
	public void getLinkType3Detail(String categoryId,
			StandardCallback standardCallback) {
		// categoryId is sent under promotionId.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("promotionId", categoryId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetLinkType3Detail", object, standardCallback);

	}

	/**
	 * 获得频繁搜索的词
	 *
	 */
	public void getSearchWordList(String keyword,
			StandardCallback standardCallback) {
		// keyword is sent as keyWord.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("keyWord", keyword);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetSearchWordList", object, standardCallback);

	}

	/**
	 * 存储商品和产品的信息post
	 *
	 */
	public void recordStore(String supplierId, String type,
			StandardCallback standardCallback) {
		// Record update carrying supplierId and type.
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("supplierId", supplierId);
			object.put("type", type);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.UpdateAgentAndSupplierRecord", object,
				standardCallback);

	}

	/**
	 * 获得 国家的地址编码
	 */
	public void getAreaCodeList( StandardCallback standardCallback) {
		// Sends an empty body; nothing identifies the customer in this request.
		JSONObject object = new JSONObject();
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetAreaCodeList", object, standardCallback);

	}
}
