package app.zalletix.view.pay.scanPay;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sylarix.module.widget.BaseDialog;

/**
 * Bottom sheet of the pay code screen (使用说明 / 暂停使用 / 取消) shown with the given layout; the
 * screen takes its buttons through getView to attach its click handling.
 */
public class CloseScanPayDialog extends BaseDialog {

    public CloseScanPayDialog(Activity context, int layoutResId) {
        super(context, layoutResId, 0);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    /**
     * The view with the given id in the dialog's layout.
     */
    public View getView(int id) {
        return findViewById(id);
    }
}
