/*
 * Starts a third-party payment from a ThirdPartyPayBean returned by the server. pay builds a key
 * string from the shop id, the order id (left out on the recharge page), the customer id and the
 * last four characters of the customer's mobile. It then picks a channel from the pay type and the
 * bean's Tonglian flag. The native WeChat and Alipay routes run bean fields through
 * DESUtils.getDES with that key before handing them to WXPayHelper or AliPayHelper. The Tonglian
 * routes pass the key and bean along as they are, and the UnionPay route uses neither. Results
 * reach the IPayCallBack given to the constructor.
 */
package app.zalletix.sdk.pay;

import android.app.Activity;
import android.util.Log;

import app.zalletix.core.Constants;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.DESUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.unionpay.UPPayAssistEx;

public class ThirdPartyPayHelper {
    private static final String TAG = ThirdPartyPayHelper.class.getSimpleName() ;
    //app端支付的页面
    public static final int Page_Order = 0;//订单页面
    public static final int Page_Recharge = 1;//充值页面
    public static final int Page_Service = 2;//服务商页面
    public static final int Page_BlackVip = 3;//黑金正式支付页

    IWXAPI m_WXApi;

    private Activity mActivity;
    private IPayCallBack mPayCallBack;

    public ThirdPartyPayHelper(Activity pActivity,IPayCallBack pIPayCallBack) {
        mActivity = pActivity;
        mPayCallBack = pIPayCallBack;
    }

    /**
     * 实际支付方法
     * @param pData 签名数据
     * @param pPayType 支付类型
     * @param pPageType 支付发起页面类型
     */
    public void pay(ThirdPartyPayBean pData, int pPayType, int pPageType) {
        // A null bean stops here with a toast, and the pay callback is never invoked.
        if (pData == null) {
            ToastUtil.showToast(mActivity, "支付参数为空");
            return;
        }
        //自己签名的支付密钥
        StringBuilder payKey = new StringBuilder();
        // Example: shop id "12", order id "34", customer id 56 and mobile "13800001234" give the
        // key "1234561234"; on the recharge page the same inputs give "12561234".
        payKey.append(pData.getTmallShopId());
        if (pPageType != Page_Recharge) {
            payKey.append(pData.getOrderId());
        }
        payKey.append(Constants.getCustomerId());
        //密钥加手机号验证
        String mobile = Constants.cust.getMobile();
        // With an empty mobile only an error is logged, and the key ends at the customer id.
        if (!StringUtils.isEmpty(mobile)) {
            payKey.append(mobile.substring(mobile.length() - 4, mobile.length()));
        }else {
            Log.e(TAG, "手机号为空");
        }
        String key = payKey.toString();
        // Pay types 1 and 5 go to WeChat, 2 and 6 to Alipay; within each, the flag "1" selects the
        // Tonglian route, and any other value, null included, selects the native route.
        if (pPayType == 1 || pPayType == 5) {
            if ("1".equals(pData.getIsOpenTongLianPay())) {
                weChatPayTonglian(key, pData);
                // Written only on Tonglian routes and only after the launch call returns; native
                // routes leave this preference as it was.
                PreferencesUtils.putBooleanPreferences(mActivity, "EXTRA_GET_ORDER_STATUS", true);
            } else {
                weChatPayNative(key, pData);
            }
        }else if(pPayType == 2 || pPayType == 6) {
            if ("1".equals(pData.getIsOpenTongLianPay())) {
                aliPayTonglian(key, pData);
                PreferencesUtils.putBooleanPreferences(mActivity, "EXTRA_GET_ORDER_STATUS", true);
            } else {
                aliPayNative(key, pData);
            }
        } else if (pPayType == SPUtils.getInstance().getInt("cloud_pay_type",-100)) {
            cloudPayNative(key, pData);
        } else {
            Log.e(TAG, "payType错误，payType = " + pPayType);
        }
    }

    //银联 闪付支付(原生)
    private void cloudPayNative(String pKey, ThirdPartyPayBean pData) {
        // Takes the transaction number and mode from the bean's appPayRequest; pKey is unused on
        // this route.
        UPPayAssistEx.startPay(mActivity, null, null, pData.getAppPayRequest().getTn(), pData.getAppPayRequest().getMode());
    }

    //微信 支付(小程序)
    private void weChatPayTonglian(String pKey, ThirdPartyPayBean pData) {
        // Mini-program route: WXPayHelper receives the key and the bean as they are, with no
        // getDES step here.
        WXPayHelper payHelper = new WXPayHelper(mActivity, mPayCallBack);
        payHelper.startPayForMiniProgram(pKey, pData);
    }

    //支付宝 支付(通联)
    private void aliPayTonglian(String pKey, ThirdPartyPayBean pData) {
        AliPayHelper aliPayHelper = new AliPayHelper(mActivity, null, mPayCallBack);
        aliPayHelper.startPayForTonglian(pKey, pData);
    }

    //微信 支付(原生)
    private void weChatPayNative(String pKey, ThirdPartyPayBean pData) {
        // Each of the seven WeChat fields goes through getDES with the derived key and the same
        // third argument 1, then into the matching WXPayParams setter; packages maps to
        // setPackageValue.
        String appId = DESUtils.getDES(pKey, pData.getAppId(), 1);
        String partnerId = DESUtils.getDES(pKey, pData.getPartnerId(), 1);
        String prepayId = DESUtils.getDES(pKey, pData.getPrepayId(), 1);
        String nonceStr = DESUtils.getDES(pKey, pData.getNonceStr(), 1);
        String timeStamp = DESUtils.getDES(pKey, pData.getTimeStamp(), 1);
        String packages = DESUtils.getDES(pKey, pData.getPackages(), 1);
        String sign = DESUtils.getDES(pKey, pData.getSign(), 1);
        WXPayHelper.WXPayParams wxPayParams = new WXPayHelper.WXPayParams();
        wxPayParams.setAppId(appId);
        wxPayParams.setPartnerId(partnerId);
        wxPayParams.setPrepayId(prepayId);
        wxPayParams.setNonceStr(nonceStr);
        wxPayParams.setTimeStamp(timeStamp);
        wxPayParams.setPackageValue(packages);
        wxPayParams.setSign(sign);
        WXPayHelper payHelper = new WXPayHelper(mActivity, wxPayParams, mPayCallBack);
        payHelper.startPay();
    }

    //支付宝 支付(原生)
    private void aliPayNative(String pKey, ThirdPartyPayBean pData) {
        // Only the signed order string passes through getDES before it is wrapped in AliPayParams.
        String signedOrderString = DESUtils.getDES(pKey, pData.getSignedOrderString(), 1);
        AliPayHelper.AliPayParams aliPayParams = new AliPayHelper.AliPayParams();
        aliPayParams.setSignedOrderString(signedOrderString);
        AliPayHelper aliPayHelper = new AliPayHelper(mActivity, aliPayParams, mPayCallBack);
        aliPayHelper.startPay();
    }
}
