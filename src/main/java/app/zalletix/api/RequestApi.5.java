package app.zalletix.api;
import android.text.TextUtils;

import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.model.javabean.productList.TakeAwayConfigBean;
import app.zalletix.model.javabean.productList.TakeAwaySearchConfigBean;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.base.RemoteClient;
import com.sylarix.module.common.StandardCallback;
import java.util.Map;
import org.json.JSONObject;

/**
 * 后台接口请求
 */
public class RequestApi {
    private RemoteClient remoteClient = new RemoteClient(App.getContext(),
            SystemUtil.getVersionName(App.getContext()),
            App.getContext().deviceUniqueIndentify,
            Constants.NEW_API, "2");

    /**
     * 获取满减用券商品列表
     */
    public void getFullReduceItemList(String customerId, int pageIndex, int pageSize, String fullReduceId, StandardCallback callback) {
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
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("Longitude", longitude);
            object.put("Latitude", latitude);
            object.put("ItemId", itemId);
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
        JSONObject object = new JSONObject();
        try {
            object.put("customerId", customerId);
            object.put("tmallShopId", shopId);
            object.put("liveId", channelId);
            object.put("isEnableHearBeatCheck", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }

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
        JSONObject object = new JSONObject();
        try {
            object.put("customerId", cust_id);
            object.put("liveId", liveId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        remoteClient.requestOther(Constants.LIVE_SHOW_SERVER_URL + "submitCustomerLeaveLiveChannel", object, mCallback);
    }

}
