package app.zalletix.api;

import app.zalletix.core.App;
import app.zalletix.core.Constants;
import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.base.RemoteClient;
import com.sylarix.module.common.StandardCallback;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestApi {

    /**
     * Built once per instance from the application context, so a RequestApi must not be created
     * before App has a context. Every request made by this object shares this client and its token
     * state.
     */
    private RemoteClient remoteClient = new RemoteClient(App.getContext(),
            SystemUtil.getVersionName(App.getContext()),
            App.getContext().deviceUniqueIndentify, Constants.NEW_API, "2");

    // ------------------------会员卡接口---------------------------------
    /**
     * 获取会员卡专区会员卡列表
     *
     * @param callbackhandler
     */
    public void getCustomCardZoneList(String pageIndex, String pageSize, StandardCallback callbackhandler) {
        // In every builder here, a failed put is only printed. The request is still sent with
        // whichever keys were added before the failure. With org.json, putting a null value
        // removes the key, so null arguments are simply left out of the request.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paging values are strings here and go out as JSON strings.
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
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("CardId", cardId);
            // Coordinates are passed through as strings exactly as given.
            // getInDeliveryByLocationAddress sends doubles instead.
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
        // Map-based call: the caller supplies every request field, including any customer id,
        // because nothing is added here.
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
        JSONObject params = new JSONObject();
        try {
            // The customer id comes from the caller as an int, not from Constants. It is sent as a
            // JSON number.
            params.put("CustomerId", customerId);
            params.put("ModularId", modularId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The server method is GetModularCardList; ModularId picks the module.
        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.GetModularCardList", params, callbackhandler);
    }

    // -------------------砍价接口-----------------------

    /**
     * 提交购买砍价商品
     */
    public void submitNewBuyBargain(Map<String, String> urlParams, StandardCallback callbackhandler) {
        // Map-based like submitCardBuyItem: the request holds only what the caller put in the map.
        requestService("EasySupport.SubmitNewBuyBargain", urlParams, callbackhandler);
    }

    /**
     * 提交购买
     *
     * @param url 请求参数
     * @param callbackhandler
     */
    public void SubmitBuyBargain(Map<String, String> url, StandardCallback callbackhandler) {
        // Same Map-based path as submitNewBuyBargain, but it calls a different server method.
        requestService("EasySupport.SubmitBuyBargain", url, callbackhandler);
    }

    /**
     * 获取我的砍价产品列表
     *
     * @param customerId      CustomerId
     * @param callbackhandler
     */
    public void getMyBarginList(int customerId, String pageIndex, String pageSize, String type, StandardCallback callbackhandler) {
        JSONObject params = new JSONObject();
        try {
            // Caller-supplied int id, sent as a JSON number, unlike the Constants-based ids
            // elsewhere.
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
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            // The bargainDetailId argument is sent under the key BargainId, not BargainDetailId as
            // in the other bargain calls.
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
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            // The guiderSendMsg argument is the customer code and is sent as CustomerCode.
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
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("GroupDetailId", groupDetailId);
            // Both GroupDetailId and GroupId are sent. If either is null, org.json drops that key.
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
        JSONObject params = new JSONObject();
        try {
            // Both the customer id and the paging values come from the caller. The ints go out as
            // JSON numbers.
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
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            // supplierId is sent only when non-empty, so null and "" both leave the key out. The
            // key starts with a lower-case letter, unlike the others, and the server sees it
            // exactly as written.
            if (!StringUtils.isEmpty(supplierId))
                params.put("supplierId", supplierId);
            // Order matters here. Only the keys put before encryptToken (CustomerId, OrderId and,
            // when given, supplierId) go through it. JsonItemInfo is added afterwards, as the
            // header comment says. Moving that put above encryptToken would bring it into the
            // signing step.
            setTokenAndSecret();
            remoteClient.encryptToken(params, "EasySupport.GetGiftListByReturnGoods");
            // Added after signing on purpose. Being the last put, a failure here still leaves the
            // signed keys in params.
            params.put("JsonItemInfo", jsonItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the after-encrypt sender because encryptToken was already called on params above.
        // The two calls go together and take the same method name string.
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL, "EasySupport.GetGiftListByReturnGoods", params, callback);
    }


    /***
     * 根据订单号获取配送详情
     * @param orderId
     */
    public void getDeliveryDetailByOrderId(String orderId, StandardCallback callbackhandler) {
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
        // Delegates with a null supplierId, so this overload never sends the supplierId key.
        submitOrderPayCheck(orderId, null, callbackhandler);
    }

    public void submitOrderPayCheck(String orderId, String supplierId, StandardCallback callbackhandler) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            // Same optional-key rule as above: an empty or null supplierId omits the key rather
            // than sending a blank one.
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
        // Delegates with a null supplierId, so the supplierId key is omitted.
        submitOrderPayContinue(orderId, jsonItem, null, callbackhandler);
    }

    public void submitOrderPayContinue(String orderId, String jsonItem, String supplierId, StandardCallback callbackhandler) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            // The jsonItem argument is sent under the key JsonItemOrderId.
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
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("DeliveryTypeId", deliveryTypeId);
            params.put("PickStoreId", pickStoreId);
            params.put("RegionCode", regionCode);
            // Each of these four filters is left out of the request when its argument is null.
            params.put("ScanPurchaseStoreId", scanPurchaseStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,
                "EasySupport.GetCartItemList", params, callbackhandler);
    }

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

    public void submitCartItemStatistics(String jsonItemCartIds, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            // Same pattern as getGiftListByReturnGoods: only CustomerId is put before
            // encryptToken. JsonItemCartIds is added after it, so it is not part of the signing
            // step.
            setTokenAndSecret();
            remoteClient.encryptToken(params, "EasySupport.SubmitCartItemStatistics");
            params.put("JsonItemCartIds", jsonItemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pairs with the explicit encryptToken call above. The method name must match the one
        // passed to encryptToken.
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL,
                "EasySupport.SubmitCartItemStatistics", params, callback);
    }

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
            // Keys are matched by their exact text. PromtionId and PromotionType are sent spelled
            // as written, and the promtionId and promtionType arguments map onto them.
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
        JSONObject params = new JSONObject();
        // start() is called on the callback before the params are built and before the request is
        // sent. It fires even if building the params fails.
        callbackHandler.start();
        try {
            // Reads the id through Constants.cust, not Constants.getCustomerId() as most other
            // methods here do.
            params.put("CustomerId", Constants.cust.getCustomerId());
            // pageIndex and pageSize are ints here, so they go out as JSON numbers. Most other
            // paged calls pass them as strings.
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
        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            // The long URL is sent unchanged under OriginalUrl. Any encoding is up to the caller.
            params.put("OriginalUrl",longUrl);

        }catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetShortUrl", params,callbackHandler);

    }

    //===========================================================餐饮购物菜======================================
    public void getCateringCartItemList(String cateringStoreId, StandardCallback callbackHandler) {
        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("CateringStoreId", cateringStoreId);
            // Sign-then-append pattern. CustomerId and CateringStoreId are put before
            // encryptToken, and JsonItemCartIds is put after it with a fixed value.
            setTokenAndSecret();
            remoteClient.encryptToken(params, "EasySupport.GetCateringCartItemList");
            params.put("JsonItemCartIds", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pairs with the encryptToken call above. Both use the same method name string.
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL,
                "EasySupport.GetCateringCartItemList", params, callbackHandler);
    }

    public void addCateringShoppingCart(String itemId, String itemCount, String skuId, String cateringStoreId, String processingId, StandardCallback callbackhandler) {

        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("ItemId", itemId);
            params.put("ItemCount", itemCount);
            params.put("SkuId", skuId);
            // DeliveryTypeId and AddMethod are fixed values. getCateringShopCartCount sends the
            // same DeliveryTypeId for the same store.
            params.put("DeliveryTypeId", "6");
            params.put("CateringStoreId", cateringStoreId);
            params.put("ProcessingId", processingId);
            params.put("AddMethod", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL, "EasySupport.AddCateringShoppingCart", params, callbackhandler);

    }

    public void getCateringShopCartCount(String cateringStoreId, StandardCallback callbackhandler) {
        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            // Uses the same fixed DeliveryTypeId as addCateringShoppingCart.
            params.put("DeliveryTypeId", "6");
            params.put("CateringStoreId", cateringStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCateringShopCartCount", params, callbackhandler);

    }

    //================================到家======商品改单======================

    public void getCustomerOrderModifyDateList(String orderId, StandardCallback callbackhandler) {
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

    public void getCustomerOrderModifyTimeList(String orderId, String date, StandardCallback callbackhandler) {
        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            // The date string is passed through unchanged. Its format must match what
            // GetCustomerOrderModifyDateList returned.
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
        JSONObject params = new JSONObject();

        try {
            params.put("CustomerId", Constants.getCustomerId());
            params.put("OrderId", orderId);
            // Sent as a single DateTime string built by the caller.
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
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
            // TmallShopId is filled from the business id on Constants.cust, not from an argument.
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
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server method name is GetCustomerDownloadGuiderApp, which differs from this Java
        // method's name.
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
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", Constants.cust.getCustomerId());
            // JSONObject.put(double) throws for NaN or infinite values. Then the catch skips the
            // remaining puts, and the request goes out without Latitude or IsFromMap.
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
        JSONObject params = new JSONObject();
        try {
            // The customer id is taken from the argument, not from Constants, so the caller
            // decides whose items are requested.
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

}
