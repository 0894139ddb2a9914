/*
 * Starts a WeChat payment in one of two ways: startPay sends a PayReq built from the WXPayParams
 * given to the constructor, and startPayForMiniProgram decodes the mini program's user name and
 * path from the pay data and launches it. Both create an IWXAPI first, stop in checkWeChat when
 * WeChat is not installed, and register the app id before sending. Each constructor stores its
 * callback in one static field, so the helper built last owns the callback that getIPayCallBack
 * returns. Apart from the -1 sent by checkWeChat, no result is reported from this class.
 */
package app.zalletix.sdk.pay;

import android.app.Activity;

import app.zalletix.core.Constants;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.DESUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: sends a prepaid order to WeChat (native pay), or opens the payment mini program
 * (通联 pay). WeChat answers in the app's WXPayEntryActivity, which hands the result to the
 * callback of the latest payment (getIPayCallBack).
 */
public class WXPayHelper {

    /** Callback of the payment in progress, read by WXPayEntryActivity. */
    private static IPayCallBack sIPayCallBack;

    private final Activity mActivity;
    /**
     * Null when the two-argument constructor is used, which suits startPayForMiniProgram; startPay
     * then only shows the parameter-error toast.
     */
    private final WXPayParams mWXPayParams;

    public WXPayHelper(Activity activity, IPayCallBack payCallBack) {
        this(activity, null, payCallBack);
    }

    public WXPayHelper(Activity activity, WXPayParams wxPayParams, IPayCallBack payCallBack) {
        mActivity = activity;
        mWXPayParams = wxPayParams;
        // Overwrites the static callback shared by all helpers, so an earlier helper's callback
        // can no longer be reached through getIPayCallBack.
        sIPayCallBack = payCallBack;
    }

    public static IPayCallBack getIPayCallBack() {
        return sIPayCallBack;
    }

    /**
     * When WeChat is missing, reports -1 (failure) to the current callback, if there is one, and
     * returns false so callers stop before registering or sending.
     */
    private boolean checkWeChat(IWXAPI api) {
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(mActivity, "您还未安装微信客户端");
            if (sIPayCallBack != null) {
                sIPayCallBack.payCallBack(-1);
            }
            return false;
        }
        return true;
    }

    /**
     * 原生支付: the order parameters given to the constructor.
     */
    public void startPay() {
        // Both the params object and its app id are required, because the app id creates and
        // registers the API and also goes into the request.
        if (mWXPayParams == null || StringUtils.isEmpty(mWXPayParams.getAppId())) {
            ToastUtil.showToast(mActivity, "支付参数错误");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, mWXPayParams.getAppId());
        if (!checkWeChat(api)) {
            return;
        }
        api.registerApp(mWXPayParams.getAppId());
        PayReq req = new PayReq();
        req.appId = mWXPayParams.getAppId();
        req.partnerId = mWXPayParams.getPartnerId();
        req.prepayId = mWXPayParams.getPrepayId();
        req.nonceStr = mWXPayParams.getNonceStr();
        req.timeStamp = mWXPayParams.getTimeStamp();
        req.packageValue = mWXPayParams.getPackageValue();
        req.sign = mWXPayParams.getSign();
        // sendReq only hands the request to WeChat; the outcome arrives later and is not a return
        // value of this method.
        api.sendReq(req);
    }

    /**
     * 通联支付: opens the payment mini program; its user name and page (with the order) come
     * encrypted with key in the pay data.
     */
    public void startPayForMiniProgram(String key, ThirdPartyPayBean payBean) {
        // Both values go through DESUtils.getDES with the same key and the same last argument;
        // only the user name is checked below, so an empty path still launches the mini program.
        String userName = DESUtils.getDES(key, payBean.getMiniProgramUserName(), 1);
        String path = DESUtils.getDES(key, payBean.getMiniProgramPath(), 1);
        if (StringUtils.isEmpty(userName)) {
            ToastUtil.showToast(mActivity, "支付参数错误");
            return;
        }
        // Uses the app's own Constants.APP_ID rather than an id taken from the pay data, unlike
        // startPay.
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, Constants.APP_ID);
        if (!checkWeChat(api)) {
            return;
        }
        api.registerApp(Constants.APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Opens the released edition of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * 微信原生支付参数
     */
    public static class WXPayParams {

        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String packageValue;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
