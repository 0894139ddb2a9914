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

import org.json.JSONException;
import org.json.JSONObject;

public class RequestApi {
    /**
     * Each instance owns its own client. The ShopSupport methods below change this client's
     * settings for one call and then set them back, so every call made through one instance shares
     * those settings.
     */
    private RemoteClient remoteClient = new RemoteClient(App.getContext(), SystemUtil.getVersionName(App.getContext()),
            App.getContext().deviceUniqueIndentify, Constants.NEW_API, "2");


    /**
     * 获取同城配送城市列表
     */
    public void getQuickDeliveryCityList(StandardCallback standardCallback) {
        // JSON errors are only printed, never rethrown. The request is still sent with whatever
        // fields were put before the failure.
        JSONObject mJsonObject = new JSONObject();
        try {
            // Constants.cust is read without a null check here. With no customer loaded, the
            // exception is not a JSONException, so it reaches the caller and nothing is sent.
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
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.getCustomerId());
            mJsonObject.put("ServiceId", serviceId);
            // A 0/0 position means no location and is sent as two empty strings. If only one
            // coordinate is zero, both are sent as numbers. A null coordinate fails on unboxing
            // inside the try. The catch takes that, so the request goes out without Longitude,
            // Latitude, PageIndex and PageSize.
            if (longitude == 0 && latitude == 0) {
                mJsonObject.put("Longitude", "");
                mJsonObject.put("Latitude", "");
            } else {
                mJsonObject.put("Longitude", longitude);
                mJsonObject.put("Latitude", latitude);
            }
            // Paging values arrive as strings here, not ints as in getIMItemList.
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
        // Without a cached customer, nothing is sent and the callback is never called. Callers
        // must not wait on it in that case.
        if (Constants.cust == null) {
            return;
        }

        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTokenCallBack(Constants.SERVER_URL, "ZCZGApi.GetStartEnableAppStatistics", mJsonObject, standardCallback);
    }


    /**
     * 通知服务器更新通知打开状态
     */
    public void getNotificationStatistics(String pushInstructionId, StandardCallback standardCallback) {
        // Same guard as getStartEnableAppStatistics: no customer means no request and no callback.
        if (Constants.cust == null) {
            return;
        }
        JSONObject mJsonObject = new JSONObject();
        try {
            // easyAgentId and CustomerId both carry the customer id.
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
        JSONObject mJsonObject = new JSONObject();
        try {
            // The catch takes Exception, so a missing customer is swallowed. The request is then
            // sent with an empty body.
            mJsonObject.put("easyAgentId", Constants.cust.getCustomerId());
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This goes straight to the client with the raw HttpCallBack, not through
        // setTokenCallBack.
        remoteClient.request(Constants.SERVER_URL, "EasySupport.GetDownloadAppInfo", mJsonObject, httpCallBack);
    }

    /**
     * 提交视频链接
     */
    public void SubmitVideo(HashMap<String, String> parameMap, HttpCallBack httpCallBack) {
        new HashMap<>();
        // Posts the caller's map as is; no customer id is added.
        remoteClient.post(Constants.API_SUBMIT_VIDEO, "EasySupport.SendCityPartnerReq", parameMap, httpCallBack);
    }

    /**
     * 提交文章
     */
    public void SubmitArticle(HashMap<String, String> parameMap, HttpCallBack httpCallBack) {
        // Same method name as SubmitVideo, but "/postRequest" is appended to the endpoint.
        remoteClient.post(Constants.API_SUBMIT_VIDEO + "/postRequest", "EasySupport.SendCityPartnerReq", parameMap, httpCallBack);
    }


    /**
     * 获取七牛的token
     */
    public void getQiNiuToken(HttpCallBack httpCallBack) {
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
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
            // Every city-partner call goes through EasySupport.SendCityPartnerReq. The "path"
            // field selects the operation.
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
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
            mJsonObject.put("path", "findAppArticles");
            mJsonObject.put("phone", phone);
            mJsonObject.put("pageNum", cpno);
            // title must not be null. A title that is blank after trimming is left out. Otherwise
            // the untrimmed value is sent, e.g. " news " goes out as " news ".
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
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
            // The article id is part of the path, not a separate field, e.g. articleId "42" gives
            // "delArticle/42".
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
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CustomerId", Constants.cust.getCustomerId());
            mJsonObject.put("articleId", articleId);
            mJsonObject.put("content", articleName);
            mJsonObject.put("imageUrl1", articleImg);
            mJsonObject.put("cityPartnerId", cityPartnerId);
            mJsonObject.put("type", "share");
            mJsonObject.put("path", "sendDynami");
            // For articleId "42" the remark is "/cityPartnerCli/articles/42?isShare=1".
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
        JSONObject mJsonObject = new JSONObject();
        // start() is called before the request is built. getWechatAuthInfo,
        // getWithdrawCommissionInfo and the two commission-list methods do not call it, so their
        // callers handle that themselves.
        httpCallBack.start();
        try {
            // The guider id comes from Constants.guideId here. getUpdateGuiderCommissionList takes
            // it from Constants.cust instead.
            mJsonObject.put("GuiderId", Constants.guideId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ShopSupport calls go out with the new-API flag off and an empty device id. Both settings
        // stay on the shared client until the two lines after the request.
        remoteClient.setmNewApi(false);
        remoteClient.setDeviceUniqueId("");
        remoteClient.request(Constants.SHOP_SERVER_URL, "ShopSupport.GetGuiderCommssionfo", mJsonObject, httpCallBack);
        // Restores the settings from the constructor so later EasySupport calls on this instance
        // carry the device id again. Any new ShopSupport method needs the same pair of switches
        // before and after its request.
        remoteClient.setmNewApi(true);
        remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
    }

    /**
     * 获取微信的授权信息
     */
    public void getWechatAuthInfo(HttpCallBack httpCallBack) {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("GuiderId", Constants.guideId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same switch and restore as getGuiderCommssionfo, without calling start() first.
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
        JSONObject mJsonObject = new JSONObject();
        httpCallBack.start();
        try {
            mJsonObject.put("GuiderId", Constants.guideId);
            mJsonObject.put("alipayAccount", zfbAcount);
            mJsonObject.put("alipayName", zfbName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the account and name are sent.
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
        // Takes a StandardCallback and does not call start(). The caller owns the loading state.
        JSONObject mJsonObject = new JSONObject();
        try {
            // The guider id here is read from the cached customer, not from Constants.guideId.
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
        // The guider id is passed in by the caller rather than read from Constants.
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
        JSONObject mJsonObject = new JSONObject();
        httpCallBack.start();
        try {
            // The body is sent with the client switched to the shop settings like the other
            // ShopSupport calls.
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
            // The newCode parameter is sent as TranceNum.
            mJsonObject.put("TranceNum", newCode);
            // Defaults to "" so the comparisons below never see null.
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
        JSONObject mJsonObject = new JSONObject();
        httpCallBack.start();
        try {
            mJsonObject.put("GuiderId", Constants.guideId);
            mJsonObject.put("Mobile", phone);
            // The bankId parameter is sent as BankCardNo and bankName as BankRealName.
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
        // This overload is chosen by the StandardCallback argument. It asks for the commission
        // verify code and also sends the business and customer ids.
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
        JSONObject mJsonObject = new JSONObject();
        // The code is sent under "verifyCode", lower-camel, unlike the other fields in this class.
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
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("GuiderId", Constants.guideId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No start() call here, unlike the other HttpCallBack shop methods. The switch and restore
        // are the same.
        remoteClient.setmNewApi(false);
        remoteClient.setDeviceUniqueId("");
        remoteClient.request(Constants.SHOP_SERVER_URL, "ShopSupport.GetWithdrawCommissionInfo", mJsonObject, httpCallBack);
        remoteClient.setmNewApi(true);
        remoteClient.setDeviceUniqueId(App.getContext().deviceUniqueIndentify);
    }
}
