package app.zalletix.api;

import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.utils.SysHelper;
import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.base.RemoteClient;
import com.sylarix.module.common.HttpCallBack;
import com.sylarix.module.common.StandardCallback;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Builds request bodies for remote methods named in "Prefix.Method" form and sends them through
 * remoteClient. Each method catches exceptions while filling the body, and all but
 * bindNickAndMobile still send whatever was put before the failure. Passing null to JSONObject.put
 * removes the key, so null String arguments are left out of the body rather than sent as null.
 */
public class RequestApi {
    /**
     * The client is created per instance from App.getContext(). The application context, including
     * deviceUniqueIndentify, must therefore be ready before a RequestApi is constructed.
     */
    private RemoteClient remoteClient = new RemoteClient(App.getContext(), SystemUtil.getVersionName(App.getContext()),
            App.getContext().deviceUniqueIndentify, Constants.NEW_API, "2");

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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("StoreId", storeId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            // An exact (0, 0) pair is treated as no location and sent as two empty strings. Any
            // other pair, e.g. (0, 30.5), is sent as numbers. JSONObject rejects NaN or infinite
            // doubles; that lands in the catch, and the remaining keys are dropped.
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


    public void submitCoupon(String couponId, HttpCallBack back) {
        JSONObject jsonObject = new JSONObject();
        try {
            // CustomerId is read from Constants here, while submitItemCoupon takes it as an int
            // parameter.
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("CouponId", couponId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.SubmitCoupon", jsonObject, back);
    }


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


    public void getCustomerMineInfo(int customerId, StandardCallback back) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerMineInfo", jsonObject, back);
    }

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


    public void getPointsAndAmountExchangeList(int pageIndex, int pageSize, StandardCallback back) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Constants.cust must be set. If it is null, the exception is swallowed and the
            // request goes out with an empty body.
            jsonObject.put("CustomerId", Constants.cust.getCustomerId());
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "ZCZGApi.GetPointsAndAmountExchaneList", jsonObject, back);
    }

    public void getPointsAndAmountExchangeItemDetail(String pointsExchaneId, StandardCallback back) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same dependency on Constants.cust. A null cust sends the request without CustomerId
            // or PointsExchaneId.
            jsonObject.put("CustomerId", Constants.cust.getCustomerId());
            jsonObject.put("PointsExchaneId", pointsExchaneId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "ZCZGApi.GetPointsAndAmountExchaneItemDetail", jsonObject, back);
    }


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


    public void getMobileLogin(String guiderCode, String mobile, int type, String password, String businessId, String verifyCode, String phoneAreaCode, StandardCallback back) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("GuiderCode", guiderCode);
            jsonObject.put("Mobile", mobile);// 手机号
            jsonObject.put("Password", password);// 密码
            jsonObject.put("Type", type);
            jsonObject.put("BusinessId", businessId);
            // MoreStoreId is always sent as an empty string, here and in the other account calls.
            jsonObject.put("MoreStoreId", "");
            jsonObject.put("VerifyCode", verifyCode);
            jsonObject.put("PhoneAreaCode", phoneAreaCode);
            // This runs before the request is sent, so the number is stored whether or not the
            // login succeeds.
            SysHelper.saveLoginMobile(mobile);
            // Location is attached only for type 0 and a businessId that is neither "000" nor "0".
            // A null businessId passes this test, so location is still sent. Coordinates come from
            // the App context, not from a parameter.
            if (type == 0 && (!"000".equals(businessId) && !"0".equals(businessId))) {
                double customerLng = App.getContext().customerLng;
                double customerLat = App.getContext().customerLat;
                // Same (0, 0) rule, applied to the stored customer position.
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
        // Login, verification code and password update call setDefTokenAndSecret and
        // remoteClient.request directly instead of going through setTokenCallBack.
        setDefTokenAndSecret();
        remoteClient.request(Constants.SERVER_URL, "EasySupport.GetMobileLogin", jsonObject, back);
    }


    public void getMobileLoginNew(String guiderCode, String mobile, int type, String password, String businessId, String verifyCode, String phoneAreaCode,
                                  String oldMemberRecordId, String openId, String wechatNickName, String wechatHeadUrl, String wechatSex, String guidePhone, StandardCallback back) {
        // Same location rule and mobile saving as getMobileLogin. This variant posts to the same
        // EasySupport.GetMobileLogin method, adding the WeChat and guide fields.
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
        setDefTokenAndSecret();
        remoteClient.request(Constants.SERVER_URL, "EasySupport.GetMobileLogin", jsonObject, back);
    }

    //    获取验证码
    public void getVerifyCode(String mobile, int type, String businessId, String
            phoneAreaCode, StandardCallback back) {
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
        // Here the send happens inside the try. If anything throws before it, no request goes out
        // and back is never called. The other methods here send after the catch instead.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("Mobile", mobile);
            if (!StringUtils.isBlank(avatar)) {
                jsonObject.put("Avatar", avatar);
            }
            jsonObject.put("Password", password);

            if (!StringUtils.isBlank(userNick)) {
                setTokenAndSecret();
                // The request is encrypted first only when a nickname is given. UserNick is then
                // added afterwards and sent through setTokenCallBackAfterEncrypt. When isBlank
                // holds for userNick, the call takes the plain setTokenCallBack path and UserNick
                // is never sent.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CouponId", couponId);
            jsonObject.put("BusinessId", businessId);
            // longitude and latitude are boxed Doubles, so a null one throws on unboxing here. The
            // catch swallows it, and the request goes out without Longitude, Latitude or
            // CustomerId.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("CustomerId", Constants.getCustomerId());
            // The values are compared as text, so only the exact string "0" for both counts as no
            // location. For example, "0.0" and "0.0" would be sent as given.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "EasySupport.GetCustomerNewCouponInfo", jsonObject, back);
    }


    public void postEasyPostImageTwoUrl(String imageData, String imageName, final HttpCallBack back) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            map.put("ImageName", imageName);

            setDefTokenAndSecret();
            // ImageData goes in after encryptToken, so only ImageName is in the map when it runs.
            // This call uses setDefTokenAndSecret and postAfterEncrypt with a Map, not a
            // JSONObject.
            remoteClient.encryptToken(map, "EasySupport.PostEasyPostImageTwoUrl");
            map.put("ImageData", imageData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        remoteClient.postAfterEncrypt(Constants.SERVER_URL, "EasySupport.PostEasyPostImageTwoUrl", map,
                back);
    }


    public void getGuiderMobile(int guiderId, HttpCallBack back) {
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", Constants.getCustomerId());
            jsonObject.put("RecordId", recordId);
            // Same (0, 0) rule as getStoreSaleInfoList.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
            // The supplierId key is sent only when StringUtils.isEmpty is false for it. Its
            // lowercase spelling differs from every other key in this class.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
            jsonObject.put("ExpressName", expressName);
            jsonObject.put("ExpressNo", expressNo);
            jsonObject.put("ReturnGoodsId", returnGoodsId);
            jsonObject.put("ExpressId", expressId);
            setTokenAndSecret();
            // Same ordering rule: ExpressRemark is added after encryptToken, so it is not in the
            // object when encryptToken runs.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
            jsonObject.put("ReasonId", reasonId);
            jsonObject.put("PicInfo", picInfo);
            jsonObject.put("ReturnType", returnType);
            jsonObject.put("ReturnGoodsId", returnGoodsId);
            jsonObject.put("BusinessId", businessId);

            // A null refundAccountBean throws here. The catch swallows it, so setTokenAndSecret
            // and encryptToken never run, yet the request is still sent with just the fields put
            // above.
            jsonObject.put("RefundAccountType", refundAccountBean.getAccountType());
            jsonObject.put("AlipayAccount", refundAccountBean.getAlipayAccount());
            jsonObject.put("AlipayRealName", refundAccountBean.getAlipayRealName());
            jsonObject.put("BankRealName", refundAccountBean.getBankRealName());
            jsonObject.put("BankName", refundAccountBean.getBankName());
            jsonObject.put("BankCardNo", refundAccountBean.getBankCardNo());

            if (!StringUtils.isEmpty(supplierId)) {
                jsonObject.put("supplierId", supplierId);
            }
            setTokenAndSecret();
            // JsonItemInfo and ReasonRemark are put only after encryptToken has run, so they are
            // absent from the object it works on. Keep them below the call, and keep the send on
            // setTokenCallBackAfterEncrypt, or the set of fields present at encryption time
            // changes.
            remoteClient.encryptToken(jsonObject, "EasySupport.SubmitApplyReturnGoods");
            jsonObject.put("JsonItemInfo", jsonItemInfo);
            jsonObject.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL, "EasySupport.SubmitApplyReturnGoods", jsonObject, back);
    }

}
