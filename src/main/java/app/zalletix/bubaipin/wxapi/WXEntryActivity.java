/*
 * Receives WeChat callbacks, turns an authorization response into a WeChatAuthEvent on the default
 * EventBus, and closes itself. onResp posts the code with status 0 on success. For denial, cancel
 * or any other error code it posts an empty string with -1, showing a toast for denial and cancel.
 * The isCallback flag carries over between responses, so once a response has been handled the
 * later failure responses stay silent.
 */
package app.zalletix.bubaipin.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.zalletix.core.Constants;
import app.zalletix.model.event.WeChatAuthEvent;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 微信登录回调
 */

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Set after a response is handled. While it is true, the failure branches skip their toast and
     * event, but the success branch does not check it.
     */
    private boolean isCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("56545464", "onCreate: ");
        // onNewIntent uses this api, and it is created only here.
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        finish();
    }

    /**
     * 微信发送的请求将回调到onReq方法
     */
    @Override
    public void onReq(BaseReq baseReq) {
        // Only a request of type 4 closes the activity; other requests are ignored.
        if (baseReq.getType() == 4) {
            finish();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("56545464", "onResp: errCode=" + baseResp.errCode);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                if (!isCallback) {
                    ToastUtil.showToast(this, "您拒绝了授权");
                    EventBus.getDefault().post(new WeChatAuthEvent("", -1));
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:  //用户取消授权
                if (!isCallback) {
                    ToastUtil.showToast(this, "您取消了授权");
                    EventBus.getDefault().post(new WeChatAuthEvent("", -1));
                }
                break;
            case BaseResp.ErrCode.ERR_OK: //用户同意授权
                /**从响应的 JSON 中取出授权 code*/
                try {
                    // The response is serialized to JSON and parsed again so the code field can be
                    // read by name; optString yields an empty string when there is no code field.
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(baseResp));
                    String code = jsonObject.optString("code");
                    if (StringUtils.isEmpty(code)) {
                        ToastUtil.showToast(this, "授权失败");
                        // This return skips setting isCallback and the finish() call below.
                        return;
                    } else {
                        /**发送授权 code*/
                        EventBus.getDefault().post(new WeChatAuthEvent(code, 0));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (!isCallback) {
                    EventBus.getDefault().post(new WeChatAuthEvent("", -1));
                }
                break;
        }
        isCallback = true;
        if (baseResp instanceof WXLaunchMiniProgram.Resp) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProgramResp.extMsg;
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Dispatches the new intent to onReq or onResp on this activity.
        api.handleIntent(intent, this);
    }
}
