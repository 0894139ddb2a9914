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

/**
 * 网络请求的api
 */
public class RequestApi {
	private static RequestApi requestApi;

	private RemoteClient remoteClient;
	
	private boolean sIsHasGetNewToken = false;//是否已经获取了最新token
	
	public static RequestApi getInstance(){
		// The instance is created lazily on the first call. The lock is taken only while it is
		// still null.
		if(requestApi == null){
			synchronized (RequestApi.class) {
				if(requestApi == null){
					requestApi = new RequestApi();
				}
			}
		}
		return requestApi;
	}

	public void setIsHasGetNewToken(boolean isHasGetNewToken){
		// This flag is only stored and returned here. Nothing in this class reads it to decide how
		// to send a request.
		sIsHasGetNewToken = isHasGetNewToken;
	}
	
	public boolean isIsHasGetNewToken(){
		return sIsHasGetNewToken;
	}
	
	/**
	 * 创建remoteClient实例
	 */
	public RequestApi(){
		// One RemoteClient is built per RequestApi instance from the application context, its
		// version name and deviceUniqueIndentify. Every request shares it, including its current
		// token and secret.
		remoteClient = new RemoteClient(App.getContext(),SystemUtil.getVersionName(App.getContext()),App.getContext().deviceUniqueIndentify,Constants.NEW_API,"2");
	}
	
	/**
	 * 取消加在对象上的网络请求
	 */
	public void cancleAll(Object o) {
		// Forwards to remoteClient, so only requests made through this instance's client are
		// affected.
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
	    // Token and secret stay empty unless NEW_API is on and a customer is loaded. In that case
	    // the request goes out anonymously and no retry hook is installed.
	    String userToken = "";
	    String pToken = "";
	    if(Constants.NEW_API && Constants.cust != null){
    		userToken = Constants.cust.getUserToken();
    		pToken = Constants.cust.getUserSecret();
    	}
    	if(Constants.NEW_API && Constants.cust != null){
    		try {
				 // The body is copied through toString before the first request. The retry
				 // therefore sends the parameters as they were at call time, even if jsonObject is
				 // changed afterwards.
				 final JSONObject oldJsonObject = new JSONObject(jsonObject.toString());
				 // The retry hook exists only for logged-in requests under NEW_API. If copying the
				 // body fails, the request is still sent, just without a retry.
				 callBack.setHttpTokenCallBack(new LdyTokenCallBack(methodName) {
						@Override
						public void requestAgain() {
							// The token and secret are read again from Constants.cust when the
							// retry runs, so a token refreshed since the first attempt is used.
							remoteClient.setTokenAndSecret(Constants.cust.getUserToken(), Constants.cust.getUserSecret());
							remoteClient.request(serverURL, methodName, oldJsonObject, callBack);
						}
					});
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    	// remoteClient is one shared instance, so the token and secret must be set immediately
    	// before each request. Otherwise the request would carry whatever the previous caller
    	// left.
    	remoteClient.setTokenAndSecret(userToken, pToken);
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
		// Same flow as setTokenCallBack, but both the first send and the retry go through
		// requestAfterEncrypt.
		String userToken = "";
		String pToken = "";
		if(Constants.NEW_API && Constants.cust != null){
			userToken = Constants.cust.getUserToken();
			pToken = Constants.cust.getUserSecret();
		}
		if(Constants.NEW_API && Constants.cust != null){
			try {
				// The copy is taken before requestAfterEncrypt runs, so the retry starts from the
				// plain parameters, not from anything the first send produced.
				final JSONObject oldJsonObject = new JSONObject(jsonObject.toString());
				callBack.setHttpTokenCallBack(new LdyTokenCallBack(methodName) {
					@Override
					public void requestAgain() {
						remoteClient.setTokenAndSecret(Constants.cust.getUserToken(), Constants.cust.getUserSecret());
						remoteClient.requestAfterEncrypt(serverURL, methodName, oldJsonObject, callBack);
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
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
		// Map-based variant of the same flow, posted through postAfterEncrypt.
		String userToken = "";
		String pToken = "";
		if(Constants.NEW_API && Constants.cust != null){
			userToken = Constants.cust.getUserToken();
			pToken = Constants.cust.getUserSecret();
		}
		if(Constants.NEW_API && Constants.cust != null){
			// This is a one-level copy of the map. Later puts or removes on hashMap do not reach
			// the retry, which resends the entries as they were at call time.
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
		// Set right before posting for the same reason as in setTokenCallBack: the client is
		// shared.
		remoteClient.setTokenAndSecret(userToken, pToken);
		remoteClient.postAfterEncrypt(Constants.SERVER_URL, methodName,hashMap, callBack);
	}
	
	private void setTokenAndSecret(){
		if(Constants.NEW_API && Constants.cust != null){
    		remoteClient.setTokenAndSecret(Constants.cust.getUserToken(), Constants.cust.getUserSecret());
    	}else{
    		remoteClient.setTokenAndSecret("", "");
    	}
	}
	
	private void setDefTokenAndSecret(){
		// Clears any token left by an earlier call, so the next request carries no user token or
		// secret.
		remoteClient.setTokenAndSecret("", "");
	}

	/**
	 * 获取新的用户Token信息
	 */
	public void getUserTokenInfo(final StandardCallback callBack) {
		final JSONObject jsonObject = new JSONObject();
		try {
			// Constants.cust must not be null here. Only JSONException is caught, so a
			// NullPointerException from getRefreshToken leaves this method and no request is sent.
			jsonObject.put("CustomerId", Constants.getCustomerId());
			jsonObject.put("OldRefreshToken", Constants.cust.getRefreshToken());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// This call is sent with an empty token and secret, and without a retry hook. Its reply is
		// handled only by the callback passed in.
		setDefTokenAndSecret();
		remoteClient.request(Constants.SERVER_URL, "EasySupport.GetUserTokenInfo", jsonObject, callBack);
	}
	
	/**
	 * 获取新的用户Token信息[用于启动页]
	 */
	public void getUserTokenInfoWelcome(final StandardCallback callBack) {
		// Same method as getUserTokenInfo, but it sends an empty OldRefreshToken and does not read
		// Constants.cust, so it works before a customer is loaded.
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
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			// Only the pair "0","0" is replaced by empty strings. If just one coordinate is "0",
			// both values are sent unchanged.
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
		// Sent through setTokenCallBack, so a logged-in customer's request can be resent once the
		// token handling calls requestAgain.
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
		// PageSize is fixed at 20, so PageIndex steps through pages of 20.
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
		// Any exception while filling the body is printed and skipped. The request still goes out
		// with the fields added up to that point.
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
		// The version check is always sent without a user token or a retry hook, whether or not
		// someone is logged in.
		setDefTokenAndSecret();
		remoteClient.request(Constants.SERVER_URL, "EasySupport.GetCustomerVersionInfo", jsonObject, callBack);
	}
	
	/**
	 * 添加当前城市信息
	 * @param jsonObject
	 * @throws JSONException
	 */
	private void addCurrentCity(JSONObject jsonObject ) throws JSONException{
		// "000000" is both the default when nothing is stored and a stored placeholder. In either
		// case, and for an empty value, CurrentCity is sent as an empty string.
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

		// Delegates with an empty supplierId, which means the supplierId key is left out of the
		// body.
		getNewSearchProductListByKeyword(customerId,GuiderId,KeyWord,PageIndex,PageSize,OrderType,OrderTypeIndex,JsonBrandId,JsonItemCategoryId,CategoryPlatformType,
				"",callBack);
	}
	
	/**
	 * 关键字搜索商品
	 */
	public void getNewSearchProductListByKeyword(final String customerId, final int GuiderId, final String KeyWord, final int PageIndex,
										   final int PageSize, final int OrderType, final int OrderTypeIndex, final String JsonBrandId, final String JsonItemCategoryId,int CategoryPlatformType, final String supplierId, final StandardCallback callBack){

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
			// supplierId is added only when it is non-empty. The other fields are always present,
			// even when null or empty.
			if (!StringUtils.isEmpty(supplierId))
				jsonObject.put("supplierId", supplierId);
			
			// This runs last, so if reading the stored city throws, all the fields above are
			// already in the body.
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
			
			// CurrentCity comes from preferences, not from the caller.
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
		// PageSize is fixed at 20 here. The type argument is sent as OrderType.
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
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("MessageId", messageId);
			// The customer id comes from Constants, not from a parameter.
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
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("BusinessId", businessId);
			// Same rule as getCustomerHome: only a "0","0" pair is sent as empty coordinates.
			// CurrentCity is passed through as given, not through addCurrentCity.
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
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("GuiderCode", guiderCode);
			jsonObject.put("MoreStoreId","");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sent without a user token or a retry hook, so it does not depend on a logged-in
		// customer.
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
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("GuiderId", guiderId);
			// The coordinates are sent as given. Here "0","0" is not replaced by empty strings.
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
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("BusinessId",BusinessId);
			jsonObject.put("CustomerId", CustomerId);
			jsonObject.put("PageIndex", PageIndex);
			// PageSize is fixed at 20.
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
		// This uses the same server method as getActiveInfomationList and adds NewsTypeId and
		// KeyWord to the body.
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
		final JSONObject jsonObject = new JSONObject();
		try {	
			jsonObject.put("CustomerId",CustomerId);
			// The customerType argument is sent under the GuiderId key.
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
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId",CustomerId);
			jsonObject.put("RealName",RealName);
			jsonObject.put("NickName",NickName);
			// 打码或为空的手机号不提交
			if(!Mobile.contains("*") && !StringUtils.isBlank(Mobile))
				jsonObject.put("Mobile",Mobile);
			jsonObject.put("Sex",Sex);
			jsonObject.put("Province",Province);
			jsonObject.put("City",City);
			jsonObject.put("Area",Area);
			jsonObject.put("Address",Address);
			jsonObject.put("BirthDay",BirthDay);
			// Logo is always sent, even when null or empty.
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
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			// PageIndex and PageSize are sent as JSON strings here, not numbers, because the
			// parameters are Strings.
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
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("BrandId", BrandId);
			// The Type argument is sent under the FavorType key.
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
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerId", customerId);
			jsonObject.put("CountryId", countryId);
			// Paging values are sent as JSON strings, as in the favor lists.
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
		final JSONObject jsonObject = new JSONObject();
		try {
			// modularType goes in as a number, while the paging values go in as strings.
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
}
