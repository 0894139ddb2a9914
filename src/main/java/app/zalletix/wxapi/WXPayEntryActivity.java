/*
 * Receives WeChat payment results through the WeChat open SDK. handleIntent parses the launching
 * intent and calls back into onReq or onResp on this activity, both on creation and when a new
 * intent reaches an existing instance. onResp turns the payment error code into 0, -1 or -2, shows
 * a toast for cancel or failure, passes the state to the callback held by WXPayHelper, and closes
 * the activity.
 */
package app.zalletix.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.sdk.pay.IPayCallBack;
import app.zalletix.sdk.pay.WXPayHelper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylarix.androidframe.common.toast.ToastUtil;

import org.apache.commons.lang.StringUtils;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";

    private IWXAPI m_WXApi;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        initView();
	}
    private void initView() {
        context = this;
        // The API is created with the app id before handleIntent dispatches the intent's result to
        // this handler.
        m_WXApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        m_WXApi.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the same handleIntent call works for
        // a reused instance.
        setIntent(intent);
        m_WXApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

	@Override
	public void onResp(BaseResp resp) {
        Log.i("56545464", "onResp: type=" + resp.getType() + ", errCode=" + resp.errCode);
        // Only payment responses are handled; any other response type leaves the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) { //微信支付返回
            //0 成功 已付款
            //-1 失败
            //-2 取消
            int resultState = 0;

            if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
                ToastUtil.showToast(context, "您取消了支付");
                resultState = -2;
            }

            if (resp.errCode == BaseResp.ErrCode.ERR_COMM){
                // An empty error string is replaced by a placeholder reason in the toast.
                String errText = StringUtils.isEmpty(resp.errStr) ? "未返回具体原因" : resp.errStr;
                ToastUtil.showToast(context, "支付失败:"+errText);
                resultState = -1;
            }

            IPayCallBack iPayCallBack = WXPayHelper.getIPayCallBack();
            // With no registered callback, the result is only shown as a toast.
            if (iPayCallBack != null) {
                iPayCallBack.payCallBack(resultState);
            }
            finish();
        }
	}
}
