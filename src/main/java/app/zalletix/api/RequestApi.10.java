package app.zalletix.api;

import app.zalletix.core.App;
import app.zalletix.core.Constants;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.base.RemoteClient;
import com.sylarix.module.common.HttpCallBack;
import com.sylarix.module.common.StandardCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON body for each server method and sends it through one RemoteClient. ShopSupport
 * calls go to SHOP_SERVER_URL and are keyed by Constants.guideId. PromotionApi and EasySupport
 * calls go to SERVER_URL and are keyed by a customer id.
 */
public class RequestApi {
	/**
	 * Every method shares this one client, so a setting changed on it carries over to the next
	 * request made through this instance.
	 */
	private RemoteClient remoteClient = new RemoteClient(App.getContext(), SystemUtil.getVersionName(App.getContext()),
			App.getContext().deviceUniqueIndentify, Constants.NEW_API, "2");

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
		JSONObject jsonObject = new JSONObject();
		// The callback is started before the body is built, so start() runs even if a put fails.
		callBack.start();
		try {
			jsonObject.put("GuiderId", Constants.guideId);
			jsonObject.put("WithdrawMoney", withdrawMoney);
			jsonObject.put("Poundage", poundage);
			jsonObject.put("LoginPassword", loginPassword);
			String phone = PreferencesUtils.getStringValue(App.getContext(),
					"currentLoginPhone", "");
			// The address is attached only when one is stored and the saved login phone is exactly
			// one of these two numbers. With no saved phone the default "" matches neither, so the
			// key is left out.
			if (!StringUtils.isEmpty(App.getContext().customerAddress)
					&& (phone.equals("13800000001") || phone
							.equals("13800000002")))
				jsonObject.put("address", App.getContext().customerAddress);
		} catch (JSONException e) {
			// A failed put is only printed. The request below is still sent with whatever fields
			// were added before the failure.
			e.printStackTrace();
		}
		// For ShopSupport calls only, the shared client is switched to old-API mode with an empty
		// device id. The two settings after the request put back the state from construction. The
		// later PromotionApi and EasySupport calls rely on that state, so each switch here must
		// stay paired with its restore.
		remoteClient.setmNewApi(false);
		remoteClient.setDeviceUniqueId("");
		remoteClient.request(Constants.SHOP_SERVER_URL,
				"ShopSupport.SubmitWechatWithdrawCommission", jsonObject, callBack);
		// Restores new-API mode and the real device id. Without this, every later request from
		// this instance would go out in old-API mode with an empty device id.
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
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("GuiderId", Constants.guideId);
			jsonObject.put("WithdrawMoney", withdrawMoney);
			jsonObject.put("Poundage", poundage);
			// Unlike the WeChat and Alipay withdrawals, an empty password is left out of the body
			// here instead of being sent.
			if (!StringUtils.isEmpty(loginPassword)) {
				jsonObject.put("LoginPassword", loginPassword);
			}
			String phone = PreferencesUtils.getStringValue(App.getContext(),"currentLoginPhone", "");
			// Same address rule as the WeChat withdrawal: a stored address is sent only for the
			// two listed login phones.
			if (!StringUtils.isEmpty(App.getContext().customerAddress)
					&& (phone.equals("13800000001") || phone.equals("13800000002"))) {
				jsonObject.put("address", App.getContext().customerAddress);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Same old-API switch and restore around the request as the WeChat withdrawal.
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
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("GuiderId", Constants.guideId);
			jsonObject.put("WithdrawMoney", withdrawMoney);
			jsonObject.put("Poundage", poundage);
			jsonObject.put("LoginPassword", loginPassword);
			String phone = PreferencesUtils.getStringValue(App.getContext(),
					"currentLoginPhone", "");
			// Same address rule as the WeChat withdrawal: a stored address is sent only for the
			// two listed login phones.
			if (!StringUtils.isEmpty(App.getContext().customerAddress)
					&& (phone.equals("13800000001") || phone
							.equals("13800000002")))
				jsonObject.put("address", App.getContext().customerAddress);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Same old-API switch and restore around the request as the WeChat withdrawal.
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
		JSONObject object = new JSONObject();
		callBack.start();
		try {
			object.put("GuiderId", Constants.guideId);
		} catch (Exception e) {

			e.printStackTrace();
		}
		// Same old-API switch and restore around the request as the withdrawal calls.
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
		JSONObject object = new JSONObject();
		callBack.start();
		try {
			object.put("GuiderId", Constants.guideId);

		} catch (Exception e) {

			e.printStackTrace();
		}
		// Same old-API switch and restore around the request as the withdrawal calls.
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
		JSONObject object = new JSONObject();
		try {
			object.put("GuiderId", Constants.guideId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Same old-API switch and restore around the request as the withdrawal calls.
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
		JSONObject object = new JSONObject();
		try {
			object.put("itemId", itemId);
			// CustomerId comes from the caller here, not from Constants.cust, so this call does
			// not read the logged-in customer object.
			object.put("CustomerId", customId);
			// sponId is sent only when non-empty. Otherwise the key is absent, not sent as an
			// empty value.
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
		JSONObject object = new JSONObject();
		try {
			object.put("sponId", sponId);
			// CustomerId is the caller's customId, while easyAgentId is always the logged-in
			// customer. Constants.cust must be set, or getCustomerId() throws a
			// NullPointerException.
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
		JSONObject object = new JSONObject();
		try {
			// itemId is optional. Without it the body carries only the customer id and the agent
			// id.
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
		JSONObject object = new JSONObject();
		try {
			// Constants.cust must be non-null here and in every following method that reads it.
			// Paging values are passed through as strings and go out as JSON strings.
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("pageNum", pageNum);
			object.put("pageSize", pageSize);
			// promotionId is always sent, while sponId is added only when non-empty.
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
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("pageNum", pageNum);
			object.put("pageSize", pageSize);
			// CustomerId and easyAgentId both carry the logged-in customer's id.
			object.put("easyAgentId",Constants.cust.getCustomerId());
			// type is an int, so it goes out as a JSON number, while pageNum and pageSize go out
			// as strings.
			object.put("type", type);
			if (!StringUtils.isEmpty(sponId)) {
				object.put("sponId", sponId);
			}
			// status is optional, like sponId, and is left out when empty.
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
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			// sponId is optional, but businessItemId is always sent, even when it is empty.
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
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			// The argument is sent under the key bdType.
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
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			// The code is sent together with the app's fixed APP_ID and the logged-in customer id.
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
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("businessItemId", businessItemId);
			// As in the other share calls, sponId is optional and businessItemId is always sent.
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
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			object.put("itemId", itemId);
			object.put("supplierId", supplierId);
			object.put("pageIndex", pageIndex);
			object.put("pageSize", pageSize);

			// order and flag are optional filters, sent only when non-empty. The customer, item
			// and supplier ids and both paging fields are always sent.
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
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			// The server key is lowercase isfocus. The caller's string is passed through
			// unchanged.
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
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			// These page values are ints and go out as JSON numbers, unlike the string paging
			// fields of the other list calls.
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
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			// The category id is sent under the key promotionId.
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
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			// The keyword goes out under the key keyWord, with a capital W.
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
		JSONObject object = new JSONObject();
		try {
			object.put("CustomerId", Constants.cust.getCustomerId());
			// supplierId and type are passed through as strings without a check for empty values.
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
		JSONObject object = new JSONObject();
		// The body has no fields, so this call is the only one here that reads neither
		// Constants.cust nor Constants.guideId.
		remoteClient.request(Constants.SERVER_URL,
				"PromotionApi.GetAreaCodeList", object, standardCallback);

	}

}
