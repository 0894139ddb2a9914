package app.zalletix.api;

import app.zalletix.core.App;
import app.zalletix.core.Constants;
import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.base.RemoteClient;
import com.sylarix.module.common.HttpCallBack;
import com.sylarix.module.common.StandardCallback;
import java.util.Map;
import org.json.JSONObject;

/**
 * Each method puts its arguments into a JSONObject under the server's field names and sends it to
 * one EasySupport method at Constants.SERVER_URL. Key spelling and case are exactly what the
 * server receives, so editing a key string changes the request.
 */
public class RequestApi {
    /**
     * Built once per RequestApi at construction, and it reads App.getContext() at that moment, so
     * the app context must already exist. Every method of this instance shares this one client.
     */
    private RemoteClient remoteClient = new RemoteClient(App.getContext(), SystemUtil.getVersionName(App.getContext()),
            App.getContext().deviceUniqueIndentify, Constants.NEW_API, "2");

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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("Longitude", longitude);//定位
            jsonObject.put("Latitude", latitude);
            jsonObject.put("StoreId", storeId);//门店ID
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            // A failed put is only logged, and the request below is still sent with the keys added
            // so far. A null value does not fail: JSONObject.put with a null value removes the
            // key, so a null storeId leaves StoreId out of the body entirely.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Version", version);
            jsonObject.put("BusinessId", businessId);
            // MoreStoreId is always sent, as an empty string, whatever the caller passes.
            jsonObject.put("MoreStoreId", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Called before request so the default token and secret are in place when this call is
        // sent. Unlike most methods here, this one does not go through setTokenCallBack.
        setDefTokenAndSecret();
        remoteClient.request(Constants.SERVER_URL, "EasySupport.GetVisitorInfoByVersion", jsonObject, callback);
    }

    public void authRegister(String accessCode, StandardCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accessCode", accessCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same order as in getVisitorInfoByVersion: default token and secret first, then the
        // direct request.
        setDefTokenAndSecret();
        remoteClient.request(Constants.SERVER_URL, "EasySupport.phoneAuth", jsonObject, callback);
    }

    public void getAuthToken(StandardCallback callback) {
        JSONObject jsonObject = new JSONObject();
        // The default token and secret are set first, as in the other direct requests.
        setDefTokenAndSecret();
        // The body is an empty JSON object, {}, so no customer id or other field is sent.
        remoteClient.request(Constants.SERVER_URL, "EasySupport.getSecret", jsonObject, callback);
    }

    /**
     * 品牌分类
     *
     * @param customerId
     * @param callback
     */
    public void getItemBrandFilterList(int customerId, String categoryType, String categoryLevelId, StandardCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // customerId is an int here, so CustomerId goes out as a JSON number. Methods that
            // take a String id send it as a JSON string.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("CategoryType", categoryType);
            jsonObject.put("CategoryLevelId", categoryLevelId);
            if (!StringUtils.isEmpty(supplierId)) {
                // Sent only when StringUtils.isEmpty reports supplierId as non-empty, otherwise
                // the key is absent. The key is lower camel case here, unlike SupplierId in
                // GetSupplierCategoryFilterList.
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("PageIndex", pageIndex);
            objectData.put("PageSize", pageSize);
            // orderByType is sent as OrderType and itemSource as OrderTypeIndex; the parameter
            // names do not match the keys.
            objectData.put("OrderType", orderByType);
            objectData.put("OrderTypeIndex", itemSource);
            objectData.put("StoreId", storeId);
            // categoryJson is put as a String, so the body holds it as a quoted, escaped string
            // value, not as a nested JSON object.
            objectData.put("JsonItemCategoryId", categoryJson);
            // searchKey is sent as KeyWord and cityCode as RegionCode.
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
        JSONObject objectData = new JSONObject();
        try {
            // The customer id comes from Constants when the call runs, not from a parameter, so it
            // belongs to whichever customer is current at that moment.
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("PackageId", packageId);
            objectData.put("PackageNum", packageItemNum);
            // json goes out as an escaped string value under JsonPackageItemInfo, and
            // packageItemNum is sent under PackageNum.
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            // skuCode is sent under ItemId.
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("PackageId", id);
            objectData.put("PackageNum", itemNum);
            // selectData is sent as a string value, not a nested object, and itemNum is sent under
            // PackageNum.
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("customerId", customerId);
            objectData.put("liveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This goes to the live-show server, not SERVER_URL, through requestOther and without
        // setTokenCallBack. The method name is appended directly to LIVE_SHOW_SERVER_URL, so that
        // base must end with its own path separator. Keys in this body are lower camel case.
        remoteClient.requestOther(Constants.LIVE_SHOW_SERVER_URL + "sendHeartBeatMessage", objectData, callBack);
    }

    /*
     * 获取导航栏类型
     */
    public void getCustomerLayoutType(String customerId, StandardCallback callBack) {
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("TemplateId", templateId);
            // pageType is an int and goes out as a JSON number.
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("ActivityId", activityId);
            // pageIndex and pageSize are ints, so they go out as JSON numbers. Methods that take
            // String paging values send strings instead, for example PageIndex "1" from
            // getStorePickList versus 1 from this method.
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", customerId);
            objectData.put("ActivityId", activityId);
            // put(String, double) throws JSONException for NaN or infinite values. The catch only
            // logs it, so a NaN longitude leaves out both Longitude and Latitude, and the request
            // still goes out without them.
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            // activityId is sent as ActivityDetailId, not ActivityId as in the platform activity
            // methods.
            objectData.put("ActivityDetailId", activityId);
            // A NaN or infinite longitude stops the puts here too, and the body is sent without
            // Longitude and Latitude.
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("ActivityId", activityId);
            objectData.put("Name", realName);
            // mobile is sent under the key Moblie, spelled as written here.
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            // The device identifier comes from the caller here, not from the one the shared client
            // was built with.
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("VerifyCode", verifyCode);
            objectData.put("DeviceUniqueIndentify", deviceUniqueIndentify);
            // SystemType is always the literal "android"; only the system version and device type
            // come from the caller.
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("VerifyCodeType", verifyCodeType);
            objectData.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This calls EasySupport.GetNewScanCodePayVerifyCode even though the Java method name has
        // no New.
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetNewScanCodePayVerifyCode", objectData, callback);
    }


    /*
     * 关闭二维码支付功能
     */
    public void submitCloseScanCodePay(StandardCallback callback) {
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
        // The caller's map is handed to requestService unchanged, so its keys must already use the
        // server's field names. Nothing is added here, not even CustomerId.
        requestService("EasySupport.GetServiceZoneList",params, callBack);
    }
    /**
     * 获取服务分类
     *
     * @param params
     * @param callBack
     */
    public void getServiceCategoryList(Map<String, String> params, StandardCallback callBack) {
        // Same pass-through as getServiceZoneList: the map's keys form the request.
        requestService("EasySupport.GetServiceCategoryList",params, callBack);
    }
    public void getCustomerServiceList(Map<String, String> params, StandardCallback callBack) {
        // Same pass-through: the caller supplies every field, including the customer id if one is
        // needed.
        requestService("EasySupport.GetCustomerServiceList",params, callBack);
    }

    /*
     * 获取服务sku信息
     */
    public void getServiceSkuInfo(String serviceId, StandardCallback callback) {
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("ServiceId", serviceId);
            objectData.put("Date", reserveDate);
            objectData.put("SkuId", skuId);
            // number is sent under ItemNum, the same key submitServiceOrderCheck uses.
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("ServiceId", serviceId);
            // reserveDate goes under Date and reserveTime under Time, matching the keys used by
            // getServiceReservationTimeList.
            objectData.put("Date", reserveDate);
            objectData.put("SkuId", skuId);
            objectData.put("ItemNum", itemNum);
            objectData.put("Time", reserveTime);
            // jsonServicePersionNo is also put as a String, so it arrives as an escaped string
            // value.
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("OrderId", orderId);
            objectData.put("PayType", payType);
            // payPassword is put into the body under AccountBalancePwd exactly as it is passed in.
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
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("CustomerId", Constants.getCustomerId());
            objectData.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetPayServiceSuccessInfo", objectData, callback);

    }
}
