/*
 * Runs an Alipay payment for a signed order string and turns the SDK's reply into one integer
 * result for an IPayCallBack. startPay calls the blocking PayTask.payV2 on a new thread and sends
 * the result map back through mHandler as an SDK_PAY_FLAG message. The handler callback shows a
 * toast and reports 0 for success, -2 for a user cancel and -1 otherwise. startPayForTonglian
 * takes a separate route that opens AliPayActivity on a URL instead of using the SDK.
 */
package app.zalletix.sdk.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.zalletix.model.javabean.pay.ThirdPartyPayBean;
import app.zalletix.view.AliPayActivity;

import com.alipay.sdk.app.PayTask;
import com.sylarix.androidframe.common.safe.WeakHandler;
import com.sylarix.androidframe.common.text.encode.DESUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.util.Map;

public class AliPayHelper {

    /**
     * Message tag that marks the payV2 result; the handler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                int m_PayResult;
                // Anything other than a Map, including a null result, falls to the parse-failure
                // branch and reports -1.
                if (msg.obj instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, String> mapResult = (Map<String, String>) msg.obj;
                    String resultStatus = mapResult.get("resultStatus");
                    // resultStatus mapping: 9000 gives 0, 8000 (still confirming) gives -1 like a
                    // failure, 6001 (cancelled) gives -2, and any other code or a missing key
                    // gives -1.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToastLong(m_Context, "支付成功");
                        m_PayResult = 0;
                    } else if (TextUtils.equals(resultStatus, "8000")) {// 支付结果确认中
                        ToastUtil.showToastLong(m_Context, "支付结果确认中");
                        m_PayResult = -1;
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.showToastLong(m_Context, "您取消了支付");
                        m_PayResult = -2;
                    } else {// 其它值就可以判断为支付失败
                        ToastUtil.showToastLong(m_Context, "支付失败");
                        m_PayResult = -1;
                    }
                } else {
                    ToastUtil.showToastLong(m_Context, "支付结果解析失败");
                    m_PayResult = -1;
                }
                if (m_IPayCallBack != null)
                    m_IPayCallBack.payCallBack(m_PayResult);
            }
            return false;
        }
    });

    private Context m_Context;
    private AliPayParams m_AliPayParams;

    private IPayCallBack m_IPayCallBack;

    public AliPayHelper(Activity context, AliPayParams m_AliPayParams, IPayCallBack payCallBack) {
        m_Context = context;
        this.m_AliPayParams = m_AliPayParams;
        this.m_IPayCallBack = payCallBack;
    }

    public void startPay() {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (null != m_Context) {
                    // The constructor only accepts an Activity, so this cast holds; payV2 blocks
                    // until the Alipay flow ends, which is why it runs on payThread rather than on
                    // the caller's thread.
                    PayTask alipay = new PayTask((Activity) m_Context);
                    Map<String, String> result = alipay.payV2(m_AliPayParams.getSignedOrderString(), true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result goes back through mHandler so that the toast and callback are
                    // handled there rather than on payThread.
                    mHandler.sendMessage(msg);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void startPayForTonglian(String orderNo, ThirdPartyPayBean aliPay) {
        String url = aliPay.getAliPayUrl();
        //支付宝
        String d_url = DESUtils.getDES(orderNo, url, 1);
        // The URL from the pay bean is passed through DESUtils.getDES with the order number before
        // it reaches AliPayActivity as the WEB_URL extra; m_IPayCallBack is not called on this
        // path.
        Intent intent = new Intent(m_Context, AliPayActivity.class);
        intent.putExtra("WEB_URL", d_url);
        m_Context.startActivity(intent);
    }

    public static class AliPayParams {

        private String signedOrderString;

        public String getSignedOrderString() {
            return signedOrderString;
        }

        public void setSignedOrderString(String signedOrderString) {
            this.signedOrderString = signedOrderString;
        }
    }

}
