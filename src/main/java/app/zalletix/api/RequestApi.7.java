package app.zalletix.api;

import app.zalletix.core.App;
import app.zalletix.core.Constants;
import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.base.RemoteClient;
import com.sylarix.module.common.HttpCallBack;
import com.sylarix.module.common.StandardCallback;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method fills a JSONObject, swallows any failure while filling it, then sends whatever was
 * filled to the same SERVER_URL. Only the operation name string picks the server call. JSON keys
 * are case-sensitive, so every key and operation name is sent exactly as spelled here.
 */
public class RequestApi {
    /**
     * One client is built per RequestApi instance from the application context, its version name
     * and device identifier. App.getContext() must already return a non-null context, because its
     * deviceUniqueIndentify field is read during construction.
     */
    private RemoteClient remoteClient = new RemoteClient(App.getContext(), SystemUtil.getVersionName(App.getContext()),
            App.getContext().deviceUniqueIndentify, Constants.NEW_API, "2");

    /**
     * 用户获取到某条客服订单的详情
     */
    public void getCustomerServiceDetail(String serviceOrderDetailId, StandardCallback callBack) {
        //  用户获取到某条客服订单的详情
        JSONObject jsonObject = new JSONObject();
        // A failing put is only printed, and the request below is still sent with the keys added
        // before the failure. With org.json, putting a null value removes the key instead of
        // storing null, so a null argument leaves that field out of the body entirely.
        try {
            // CustomerId is read from Constants when the call is made. Methods that take
            // customerId as a parameter send whatever the caller passes instead.
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("ServiceOrderDetailId", serviceOrderDetailId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The serviceOrderDetailId argument is forwarded unchanged. A null value drops the
        // ServiceOrderDetailId key from the body.
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerServiceDetail", jsonObject, callBack);
    }

    /**
     * 用户获取到某个服务的详情
     */
    public void getServiceDetail(String customerId, String serviceId, String longitude, String latitude, StandardCallback callBack) {
        //      用户获取到某个服务的详情
        JSONObject jsonObject = new JSONObject();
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
            // The key JsonServicePersionNo is sent as spelled, and the value is passed through
            // unchanged.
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
        JSONObject jsonObject = new JSONObject();
        try {
            // Only JSONException is caught in this method. A runtime exception raised while
            // filling the body propagates, and no request is sent.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs ahead of the direct remoteClient.request call below, which replaces the usual
        // setTokenCallBack path. Keep it before the request.
        setDefTokenAndSecret();
        // The body carries BusinessId only, with no CustomerId.
        remoteClient.request(Constants.SERVER_URL, "EasySupport.GetPhoneAreaCodeList", jsonObject, callBack);
    }

    /**
     * 根据orderId获取扫码购码详情
     */
    public void getScanPurchaseCodeByOrderId(String orderId, StandardCallback callBack) {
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body carries BusinessId only and goes straight to remoteClient.request.
        remoteClient.request(Constants.SERVER_URL, "EasySupport.GetPhoneAreaCodeType", jsonObject, callBack);
    }

    /**
     * 请求扫码购店铺list
     */
    public void getScanPurchaseStoreList(String cityPhoneCode, String regionCode, String longitude, String latitude, StandardCallback callBack) {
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
        JSONObject jsonObject = new JSONObject();
        try {
            // The int id is sent as a JSON number. Methods that take a String id send it as text.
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
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is read through Constants.cust here, not Constants.getCustomerId(). Only
            // JSONException is caught, so a NullPointerException raised here leaves the method
            // before anything is sent.
            jsonObject.put("CustomerId", Constants.cust.getCustomerId());
            // These ints go out as JSON numbers. Methods that take page values as Strings send
            // them as JSON strings, e.g. 1 versus "1".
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("AddressId", addressId);
            // IsFromHomeAddress is an int and is sent as a JSON number, not a boolean.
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
        JSONObject jsonObject = new JSONObject();
        // start() is called before the body is built and before the request is sent, so it fires
        // even when filling the body fails.
        callBack.start();
        try {
            // The int id is sent as a JSON number.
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
        JSONObject jsonObject = new JSONObject();
        try {
            // The int id is sent as a JSON number.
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
        // This overload takes an explicit customer id and an HttpCallBack and calls
        // GetServiceRefundDetail. The two-argument overload further down uses the stored id and
        // calls GetServiceRefundInfoByMoneyId. The argument list therefore decides which endpoint
        // is hit.
        JSONObject jsonObject = new JSONObject();
        // start() fires before the body is filled, so the callback sees it even if a put fails.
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
        JSONObject jsonObject = new JSONObject();
        // start() fires before the body is filled, so the callback sees it even if a put fails.
        callBack.start();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("MoneyId", moneyId);
            // The supplierId key is added only when StringUtils.isEmpty reports a value. Otherwise
            // no such key appears in the body at all. This key starts lowercase, unlike the
            // others, and goes out as spelled.
            if (!StringUtils.isEmpty(supplierId)) {
                jsonObject.put("supplierId", supplierId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Despite the get prefix, this method calls a submit operation, and the operation name is
        // sent verbatim.
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitCancleServiceRefund", jsonObject, callBack);
    }

    /**
     * 获取服务退款列表
     */
    public void getCustomerServiceRefundList(Map<String, String> map, StandardCallback callBack) {
        // The map is forwarded as given and no CustomerId is added here, so every field, the
        // customer id included, has to come from the caller's map.
        requestService("EasySupport.GetCustomerServiceRefundList", map, callBack);
    }

    /**
     * 获取退款信息
     */
    public void getServiceRefundInfoByOrderId(String orderId, String jsonServiceCodeId, StandardCallback callBack) {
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
        // This counterpart of the three-argument overload above uses the stored customer id and
        // calls a different operation.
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
        // The operation name is spelled GetServicePersionList, which differs from this method's
        // name. Searching by the method name's spelling will not find the operation.
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetServicePersionList", jsonObject, callBack);
    }

    /**
     * 请求catering店铺list
     */
    public void getCateringStoreList(String cityPhoneCode, String regionCode, String longitude, String latitude, StandardCallback callBack) {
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
        // The only field sent is the stored CustomerId.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("OrderNo", orderNo);
            // PayMethod is an int and is sent as a JSON number.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("CardId", cardId);
            jsonObject.put("ServiceId", serviceId);
            // Both Doubles are unboxed here, so a null argument throws NullPointerException. The
            // catch below absorbs it, and the body goes out without Longitude, Latitude, PageIndex
            // and PageSize. Only when both coordinates equal zero (including -0.0) are they sent
            // as empty strings. For example, (0, 31.2) sends both values as numbers.
            if (longitude == 0 && latitude == 0) {
                jsonObject.put("Longitude", "");
                jsonObject.put("Latitude", "");
            } else {
                // A NaN or infinite coordinate makes org.json throw JSONException at this put. The
                // body is then sent without the fields from this point on, PageIndex and PageSize
                // included.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This method calls GetCardSeriesList, so trace it by that operation name rather than by
        // the method name.
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCardSeriesList", jsonObject, callBack);
    }

    /**
     * 获取卡专区列表
     */
    public void getDefaultCardZoneList(String seriesId, String pageIndex, String pageSize, StandardCallback callBack) {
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
}
