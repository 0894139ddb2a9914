package app.zalletix.api;

import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.RefundAccountBean;
import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.base.RemoteClient;
import com.sylarix.module.common.HttpCallBack;
import com.sylarix.module.common.StandardCallback;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds every request as a JSONObject and hands it to the shared remoteClient. Some methods pass
 * params through remoteClient.encryptToken first and then put further keys. Keys put after that
 * call are left out of what it processed, so moving a key across that line changes what the server
 * receives under encryption.
 */
public class RequestApi {
    /**
     * Built once per RequestApi instance, when the instance is created, so App.getContext() must
     * already be set up by then.
     */
    private RemoteClient remoteClient = new RemoteClient(App.getContext(), SystemUtil.getVersionName(App.getContext()), App.getContext().deviceUniqueIndentify, Constants.NEW_API, "2");


    /*
     * 申请退款（备注在加密签名之后加入）
     */
    public void submitApplyRefund(String customerId, String orderId, String reasonId,
                                  String reasonRemark, String refundType, String moneyId, RefundAccountBean refundAccountBean,
                                  String supplierId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        // start() fires before params are built. If building fails, the exception is only printed
        // and the request below is still sent with whatever keys were put.
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            params.put("ReasonId", reasonId);
            params.put("RefundType", refundType);
            params.put("MoneyId", moneyId);
            // If refundAccountBean is null, this getter throws inside the try. The catch swallows
            // it and the request goes out without any account keys and without ReasonRemark.
            params.put("RefundAccountType", refundAccountBean.getAccountType());
            params.put("AlipayAccount", refundAccountBean.getAlipayAccount());
            params.put("AlipayRealName", refundAccountBean.getAlipayRealName());
            params.put("BankRealName", refundAccountBean.getBankRealName());
            params.put("BankName", refundAccountBean.getBankName());
            params.put("BankCardNo", refundAccountBean.getBankCardNo());
            // supplierId is sent only when non-empty, so an empty or null value leaves the key out
            // entirely. The lowercase key name is sent exactly as written.
            if(!StringUtils.isEmpty(supplierId)){
                params.put("supplierId",supplierId);
            }
            // setTokenAndSecret runs before encryptToken, and encryptToken sees only the keys put
            // so far.
            setTokenAndSecret();
            remoteClient.encryptToken(params, "EasySupport.SubmitApplyRefund");
            // ReasonRemark is put after encryptToken on purpose, as the method comment says, so it
            // is outside the encrypted and signed part. Keep it below that call.
            params.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the AfterEncrypt variant because params has already been through encryptToken
        // above.
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL, "EasySupport.SubmitApplyRefund", params, callback);
    }

    /*
     * 申请退款（不带退款账号）
     */
    public void submitApplyRefund(String customerId, String orderId, String reasonId,
                                  String reasonRemark, String refundType, String moneyId,String supplierId,StandardCallback callback) {
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            params.put("ReasonId", reasonId);
            params.put("RefundType", refundType);
            params.put("MoneyId", moneyId);
            // Fixed account type 5 and empty account fields. This keeps the key set identical to
            // the overload that takes a RefundAccountBean.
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
            // Same order as the other overload. Everything except ReasonRemark goes through
            // encryptToken.
            remoteClient.encryptToken(params, "EasySupport.SubmitApplyRefund");
            // ReasonRemark must stay after encryptToken.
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
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderType", orderType);
            params.put("TypeId", typeId);
            if(!StringUtils.isEmpty(supplierId)){
                params.put("supplierId",supplierId);
            }
            // Token and secret are set before encryptToken; supplierId, when present, is included
            // in what gets encrypted.
            setTokenAndSecret();
            remoteClient.encryptToken(params, "EasySupport.GetNewCustomerRefundAccount");
            // JsonItemInfo is put after encryptToken, so it is outside the encrypted part.
            params.put("JsonItemInfo", jsonItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The AfterEncrypt variant is required here because params was already passed to
        // encryptToken.
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL, "EasySupport.GetNewCustomerRefundAccount", params,
                callback);
    }

    /*
     * 提交退款账号 按退货商品
     */
    public void submitRefundAccountByGoodsId(String customerId, String orderId,
                                             String returnGoodsId, RefundAccountBean refundAccountBean, StandardCallback callback) {
        JSONObject params = new JSONObject();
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
        callback.start();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            // IsTabaoOrder is always sent as the number 0, with the key spelled exactly as the
            // server expects it.
            params.put("IsTabaoOrder", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetWaitPayOrderInfoByOrderId", params,
                callback);
    }

    /**
     * Same endpoint as the one-argument overload, plus PointsExchangeId.
     */
    public void getWaitPayOrderInfoByOrderId(String orderId,String pointsExchangeId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            // With org.json, putting a null value removes the key. A null pointsExchangeId
            // therefore produces the same request as the overload without it.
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
        // No callback.start() call here, unlike most methods in this class. Callers that depend on
        // start() must trigger it themselves.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("ItemCartId", itemCartId);
            // itemNum is sent as a JSON string, not a number.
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
        JSONObject params = new JSONObject();

        // No callback.start() call here either. CustomerId always comes from
        // Constants.getCustomerId(), not from the caller.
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
        // customerId is an int here, so CustomerId is sent as a JSON number. String overloads
        // elsewhere send it as a JSON string.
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
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request goes to EasySupport.GetEasyAgentIdentity, not to an endpoint named after
        // this method.
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetEasyAgentIdentity", params, callback);
    }

    /**
     * 获取升级到身份需要积分情况
     *
     * @param customerId
     * @param callback
     */
    public void getPackageByLevelList(int customerId, int vipLevel, StandardCallback callback) {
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
        // No callback.start() call in this method.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("DeliveryTypeId", deliveryTypeId);
            params.put("PickStoreId", pickStoreId);
            params.put("RegionCode", regionCode);
            params.put("ScanPurchaseStoreId", scanPurchaseStoreId);
            // Token and secret must be set before encryptToken runs.
            setTokenAndSecret();
            remoteClient.encryptToken(params, "EasySupport.SubmitNewShoppingCartCalc");
            // JsonItemCartIds is put after encryptToken, as the method comment says. Only the
            // delivery, store and region keys are encrypted.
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
        // No callback.start() call in this method.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("LocalItemId", localItemId);
            params.put("ItemOrderId", itemOrderId);
            params.put("PicUrls", picUrl);
            // itemScore, logisticsScore, supplierScore and anonymous use lowercase keys, unlike
            // the rest. They are sent as written.
            params.put("itemScore", itemScore);
            params.put("logisticsScore", logisticsScore);
            params.put("supplierScore", supplierScore);
            params.put("anonymous", anonymous);
            setTokenAndSecret();
            // Everything put above, including PicUrls, goes through encryptToken.
            remoteClient.encryptToken(params, "EasySupport.SubmitItemEvaluation");
            // EvaluationContent is put after encryptToken, so it is outside the encrypted part.
            params.put("EvaluationContent", evaluationContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The AfterEncrypt variant matches the encryptToken call above.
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
        // PageIndex and PageSize arrive as strings and are sent as JSON strings, not numbers.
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
        requestService("EasySupport.SubmitAddShoppingCart", map, standardCallback);
    }



    /**
     * 立即购买(订单)
     *
     * @param map          json参数
     * @param standardCallback
     */
    public void submitBuyItem(Map<String, String> map, StandardCallback standardCallback) {
        requestService("EasySupport.SubmitBuyItem", map, standardCallback);
    }


    /**
     * 通用请求：将 map 中的参数转为 JSON 后调用指定接口
     */
    public void requestService(String method, Map<String, String> map, StandardCallback callback) {
        // A null map or callback returns silently. Nothing is sent, and the callback, if present,
        // is never notified.
        if (map == null || callback == null) {
            return;
        }

        JSONObject params = new JSONObject();
        try {
            // Entries are copied in the map's iteration order. A null value removes that key
            // rather than sending null. A null key throws JSONException, which stops the copy, but
            // the partial params are still sent.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Plain setTokenCallBack, with no encryptToken step. This generic path therefore suits
        // only endpoints that need no keys added after encryption.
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
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            // IsTabaoOrder is always 0 here as well. supplierId is added only when non-empty.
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
        // Delegates to requestService, so a null map or callback means no request and no callback.
        requestService("EasySupport.GetDynamicDetail", map, callback);
    }

    /**
     * 是否存在IM账号
     * @param customerId
     * @param callback
     */
    public void IsExistIMAccount(int customerId,StandardCallback callback){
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
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", customerId);
            params.put("BusinessId", businessId);
            // type is sent as given. This method does not check its range.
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
     * Same endpoint as the one-argument overload. A null pointsExchangeId removes the key, which
     * makes the two requests identical.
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
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            // The orderId argument is sent under the key OrderNo, not OrderId.
            params.put("OrderNo", orderId);
            params.put("PageFrom", PageFrom);
            params.put("PayType", payType);
            params.put("VerifyCode", verifyCode);
            // AccountBalancePwd and VerifyCode are sent as passed. A null value removes the key
            // instead of sending null.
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
        JSONObject params = new JSONObject();
        callback.start();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderNo", orderId);
            // PointsExchangeId is the only difference from the overload above. Passing null yields
            // that overload's request.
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
        JSONObject params = new JSONObject();
        callback.start();
        try {
            // customerid is an int, so CustomerId is sent as a JSON number. PageIndex and PageSize
            // are also numbers here, unlike getItemEvaluationList.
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
        JSONObject params = new JSONObject();
        callback.start();
        try {
            // Same parameter shape as getAccountConsumptionList; only the endpoint differs.
            params.put("CustomerId", customerid);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetRechargeAccountList", params, callback);
    }

}
