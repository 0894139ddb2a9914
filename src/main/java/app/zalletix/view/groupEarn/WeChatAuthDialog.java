/*
 * Bottom-sheet dialog that asks the user to authorize WeChat. The authorize button builds an
 * IWXAPI with Constants.APP_ID, sends a SendAuth request with the snsapi_userinfo scope, and
 * dismisses the dialog. Deny and close call IWeChatAuthCallback.onRefuseWeChatAuth when a callback
 * is set, then dismiss. The authorize path makes no call to that callback.
 */
package app.zalletix.view.groupEarn;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.zalletix.R;
import app.zalletix.core.Constants;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.widget.BaseDialog;

public class WeChatAuthDialog extends BaseDialog {
    private IWeChatAuthCallback chatAuthCallback;

    public void setChatAuthCallback(IWeChatAuthCallback chatAuthCallback) {
        this.chatAuthCallback = chatAuthCallback;
    }

    public WeChatAuthDialog(Activity activity) {
        super(activity, R.layout.layout_wechat_auth_dialog, R.style.dialog_bottom);

        Window window = this.getWindow();
        // getWindow() is used on this line before the null check below.
        window.getWindowManager().getDefaultDisplay();

        if (window != null) {
            //底部
            window.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams lp = window.getAttributes();

            // Stretches the dialog to the full display width so it sits as a sheet along the
            // bottom edge.
            lp.width = DimensUtil.getDisplayWidth(activity);//显示屏宽度

            window.setAttributes(lp);
        }

        // The dialog itself handles clicks for all three views through onClick.
        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.tvDeny).setOnClickListener(this);
        findViewById(R.id.tvAuth).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAuth:
                Log.i("56545464", "onClick: " + Constants.APP_ID);
                IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.APP_ID);
                // When the WeChat client is missing, a toast is shown and execution still
                // continues to the request below.
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showToastLong(context, "请安装微信客户端");
                }
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks for access to the user's profile. WeChat returns the state
                // value unchanged with its response.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                this.dismiss();
                break;
            case R.id.tvDeny:
            // Deny and close share the same refusal path.
            case R.id.ivClose:
                if (chatAuthCallback != null) {
                    chatAuthCallback.onRefuseWeChatAuth();
                }
                this.dismiss();
                break;

        }
    }

    public interface IWeChatAuthCallback {

        //拒绝授权
        void onRefuseWeChatAuth();

    }
}
