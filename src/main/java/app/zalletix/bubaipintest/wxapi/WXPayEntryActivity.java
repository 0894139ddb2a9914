/*
 * Receives WeChat Pay responses for this package: initView and onNewIntent hand each intent to the
 * WeChat API, which dispatches to onResp. onResp ignores non-pay responses. For pay responses it
 * picks 0, -1 or -2 from errCode and shows a toast on cancel or ERR_COMM. It then passes the value
 * to WXPayHelper's stored callback, if there is one, and closes.
 */
package app.zalletix.bubaipintest.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.sdk.pay.IPayCallBack;
import app.zalletix.sdk.pay.WXPayHelper;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.Debug;

import org.apache.commons.lang.StringUtils;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Created in initView during onCreate; onNewIntent assumes it is already set.
     */
    private IWXAPI m_WXApi;
    private static final String TAG = "WXPayEntryActivity";
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        initView();
    }

    private void initView() {
        context = this;
        m_WXApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        m_WXApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() consistent with the one just delivered.
        setIntent(intent);
        m_WXApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("56545464", "onResp: "+ new Gson().toJson(baseResp));
        Debug.e(TAG, "payEntry errorCode:" + baseResp.errCode + " -- errorStr:" + baseResp.errStr);
        // 5 为支付响应
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Defaults to 0. Only ERR_USER_CANCEL (giving -2) and ERR_COMM (giving -1) change it,
            // so every other errCode is reported as 0.
            int payResult = 0;
            if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showToast(context, "您取消了支付");
                payResult = -2;
            }
            if (baseResp.errCode == BaseResp.ErrCode.ERR_COMM) {
                // A null or empty errStr is replaced by a fixed fallback message in the toast.
                String failInfo = StringUtils.isEmpty(baseResp.errStr) ? "未返回具体原因" : baseResp.errStr;
                ToastUtil.showToast(context, "支付失败:" + failInfo);
                payResult = -1;
            }
            IPayCallBack mIPayCallBack = WXPayHelper.getIPayCallBack();
            if (mIPayCallBack != null) {
                mIPayCallBack.payCallBack(payResult); // 0成功，-1失败，-2取消
            }
            // The activity closes only inside the pay branch.
            finish();
        }
    }

}
