/*
 * Dialog with a single receive button. Tapping it calls IReceiveCallback.onReceive when a callback
 * is set, then dismisses the dialog.
 */
package app.zalletix.view.groupEarn;

import android.app.Activity;
import android.view.View;

import app.zalletix.R;

import com.sylarix.module.widget.BaseDialog;

public class WeChatAuthSuccessDialog extends BaseDialog {

    /**
     * Stays null until setiReceiveCallback is called; in that case a tap only dismisses the
     * dialog.
     */
    private IReceiveCallback iReceiveCallback;

    public void setiReceiveCallback(IReceiveCallback iReceiveCallback) {
        this.iReceiveCallback = iReceiveCallback;
    }

    public WeChatAuthSuccessDialog(Activity activity) {
        super(activity, R.layout.layout_wechat_auth_success_dialog);

        findViewById(R.id.ivReceive).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReceive:
                if (iReceiveCallback != null) {
                    iReceiveCallback.onReceive();
                }
                this.dismiss();
                break;
        }
    }

    public interface IReceiveCallback {
        void onReceive();
    }
}
