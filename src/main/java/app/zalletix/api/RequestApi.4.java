package app.zalletix.api;

import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.CityBean;
import app.zalletix.model.javabean.customer.ProvinceBean;
import app.zalletix.utils.SysHelper;
import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.base.RemoteClient;
import com.sylarix.module.common.StandardCallback;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON request bodies for EasySupport methods. Each body goes to setTokenCallBack, or
 * to setTokenCallBackAfterEncrypt for the two encrypted submits. Keys are sent exactly as written,
 * so their spelling and case must match what the server reads. With org.json, putting a null value
 * removes the key, so a null String argument leaves that key out of the body rather than sending
 * null.
 */
public class RequestApi{

    /**
     * One client is built per RequestApi instance, from the app context, at the moment the
     * instance is created. App.getContext() must already return a usable context at that point.
     */
    private RemoteClient remoteClient = new RemoteClient(App.getContext(), SystemUtil.getVersionName(App.getContext()),App.getContext().deviceUniqueIndentify, Constants.NEW_API, "2");

    public void getReceiveWalfCouponCustomerList(int couponId,int pageIndex, int pageSize, final StandardCallback callback){
        JSONObject object = new JSONObject();
        // callback.start() fires before the body is built. A failed put is only printed, and the
        // request is still sent with whatever keys were added before the failure.
        callback.start();
        try{
            // The customer id here comes from Constants rather than from a parameter, unlike the
            // other methods in this class.
            object.put("CustomerId",Constants.getCustomerId());
            object.put("CouponId",couponId);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
        } catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetReceiveWalfCouponCustomerList",object,callback);
    }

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

    public  void submitDynamicReply(String customerId, long replyedId,int replyType, String replyContent, final StandardCallback callback) {
        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("ReplyedId", replyedId);
            object.put("ReplyType", replyType);
            // setTokenAndSecret runs immediately before encryptToken in both encrypted submits;
            // keep that order.
            setTokenAndSecret();
            // When encryptToken runs, the object holds only CustomerId, ReplyedId and ReplyType.
            // ReplyContent is put afterwards, so moving that put above this call changes what
            // encryptToken is given.
            remoteClient.encryptToken(object, "EasySupport.SubmitDynamicReply");
            object.put("ReplyContent", replyContent);
        } catch (Exception e){
            e.printStackTrace();
        }
        // This pairs with the encryptToken call above. The plain setTokenCallBack is used only
        // where no encryptToken call comes before the send.
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL,"EasySupport.SubmitDynamicReply",object,callback);
    }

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
     * pageSize comes before pageIndex in this signature, the reverse of the other paged methods
     * here, so callers must pass them in this order.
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

    public  void submitDynamicComment(String customerId, String dynamicId, String commentContent,final StandardCallback callback) {
        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("DynamicId", dynamicId);
            setTokenAndSecret();
            // Same order as submitDynamicReply: only CustomerId and DynamicId are present when
            // encryptToken runs, and CommentContent is added after it.
            remoteClient.encryptToken(object, "EasySupport.SubmitDynamicComment");
            object.put("CommentContent", commentContent);
        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBackAfterEncrypt(Constants.SERVER_URL,"EasySupport.SubmitDynamicComment",object,callback);
    }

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

    public void submitOrderConfirmReceipt(String customerId, String orderId, String supplierId, final StandardCallback callback) {
        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("OrderId", orderId);
            // supplierId is put only when StringUtils.isEmpty reports it non-empty; otherwise the
            // key is left out entirely.
            if(!StringUtils.isEmpty(supplierId))
                object.put("supplierId",supplierId);
        } catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.SubmitOrderConfirmReceipt",object,callback);
    }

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

    public void deleteDeliveryDetail(int customerId, String deliveryId, final StandardCallback callback) {

        JSONObject object = new JSONObject();
        callback.start();

        try {
            object.put("CustomerId",customerId);
            // The single deliveryId string is sent under the plural key DeliveryIds.
            object.put("DeliveryIds", deliveryId);
        } catch (Exception e){
            e.printStackTrace();
        }

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.DeleteDeliveryDetail",object,callback);
    }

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

    /**
     * Unlike most methods here, this one never calls callback.start(). CityCode is resolved
     * against the address list cached by SysHelper when one exists; otherwise cityCode is sent as
     * given.
     */
    public void submitDeliveryDetail(String customerId,
                                     String provinceName, String cityName,String regionName,
                                     String provinceCode,String cityCode, String regionCode,
                                     String detailAddress, String isDefault, String deliveryId,
                                     String receiverName, String receiverMobile,String realName,
                                     String cardNo ,String cardPositivePic,String cardNativePic,
                                     String locationAddress,double longitude,double latitude,
                                     String addressType,int isFromHomeAddress, int isSelected,
                                     final StandardCallback callback){
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId",customerId);
            object.put("ProvinceCode",provinceCode);

            String speedinessAddress= SysHelper.getSpeedinessAddress();

            if(!StringUtils.isEmpty(speedinessAddress)){

                // If listFromJson or anything in the lookup throws, the catch below skips every
                // remaining key, RegionCode and the receiver fields included, and the request
                // still goes out.
                List<ProvinceBean> addressList=JsonAnalysis.getInstance().listFromJson(speedinessAddress,ProvinceBean.class);

                // Resolve the city code against the cached address list: by code, phone area code or city name
                for(ProvinceBean provinceBean:addressList){
                    // The province match is exact. The breaks below leave only the city loop, so
                    // provinces after a matching one are still scanned. A later province with the
                    // same code would overwrite CityCode.
                    if(provinceBean.getProvinceCode().equals(provinceCode)){

                        for(CityBean cityBean:provinceBean.getCityList()){

                            // The three tests run in order for each city, and the first city that
                            // passes any of them wins. First, the bean's code contains cityCode as
                            // a substring, so cityCode "12" matches a bean code "1200". Second,
                            // the phone area code equals cityCode. Third, the city name equals
                            // cityName. The value sent is always the bean's own code, and if no
                            // city matches, no CityCode key is put at all.
                            if(cityBean.getCityCode().contains(cityCode)){
                                object.put("CityCode",cityBean.getCityCode());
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
            // DetailAdress here and LocationAdress below are sent with this exact spelling.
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
            // org.json rejects NaN or infinite doubles with a JSONException. That would drop
            // Longitude, Latitude and every key after them.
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

        JSONObject object = new JSONObject();
        callback.start();
        try {
            object.put("CustomerId",customerId);
            object.put("PageIndex",pageIndex);
            object.put("PageSize",pageSize);
            // A NaN or infinite coordinate throws here, and the request is then sent without
            // Longitude and Latitude.
            object.put("Longitude",longitude);
            object.put("Latitude",latitude);
        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetDeliveryDetailList",object,callback);
    }

    public  void getMessageCenter(String customerId, final StandardCallback callback){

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
     * All three overloads call the same server method, GetOrderStatusByOrderId. None of them calls
     * callback.start().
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
     * CustomerId comes from Constants.cust and is put first, so a "CustomerId" entry in extraMap
     * overwrites it. A null map value removes its key. If extraMap itself is null, the loop throws
     * into the catch and only CustomerId is sent.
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

    public void getCustomerDetailInfo(int customerId, final StandardCallback callback){
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId", customerId);
        } catch (Exception e){
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetCustomerDetailInfo",object, callback);
    }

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
        // This is sent to GetCustomerGroupList. The page values are Strings here, so they go out
        // as JSON strings, whereas the int-paged methods send numbers.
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
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
            object.put("FirstLevelId",firstLevelId);
            // IsShowAllianceCategoryType is always sent as the string "0" from this method.
            object.put("IsShowAllianceCategoryType","0");
        }catch (JSONException e){e.printStackTrace();}

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetItemCategoryList",object,callback);
    }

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

    public void getAllBrandList(String customerId,String brandClassId,final StandardCallback callback){
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
            object.put("BrandClassId",brandClassId);
        }catch (JSONException e){e.printStackTrace();}
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetAllBrandList",object,callback);
    }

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
        JSONObject object=new JSONObject();
        // isGroupDetail picks both the server method and the id key. true sends GroupDetailId to
        // GetCustomerGroupDetail; false sends GroupId to GetCustomerAttendGroupDetail.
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

    public void getGroupOnMembers(String customerId, String groupId,String pageIndex,String pageSize, boolean isGroupDetail, final StandardCallback callback){
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
            // Both id keys are always present. The one not carrying groupId is sent as the number
            // 0 rather than being omitted.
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

    public void updateCustomerLoginTime(String customerId, final StandardCallback callback){
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
        }catch (JSONException e){e.printStackTrace();}

        setTokenCallBack(Constants.SERVER_URL,"EasySupport.UpdateCustomerLoginTime",object,callback);
    }

    public void getCustomerStoreOrderDetail(String customerId,String recordId,final StandardCallback callback){
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
            object.put("RecordId",recordId);
        }catch (JSONException e){e.printStackTrace();}
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetCustomerStoreOrderDetail",object,callback);
    }

    public void getAppAdvertisementInfo(String customerId,final StandardCallback callback){
        JSONObject object=new JSONObject();
        try {
            object.put("CustomerId",customerId);
        }catch (JSONException e){e.printStackTrace();}
        setTokenCallBack(Constants.SERVER_URL,"EasySupport.GetAppAdvertisementInfo",object,callback);
    }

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
     * This method does call callback.start() before building the body. It sends to
     * GetNewModifyMobileVerifyCode, a name that differs from the Java method's name.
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

    public void getModifyAccountBalancePwdVerifyCode(int customerId,String mobile,String phoneAreaCode,final StandardCallback callback){

        // No callback.start() here, unlike getModifyMobileVerifyCode above.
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

}
