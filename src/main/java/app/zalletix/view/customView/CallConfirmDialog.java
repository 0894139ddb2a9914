/*
 * A call-confirmation dialog with a title and two buttons. Callers set the text, the keep-button
 * colour and the click actions through setters that write straight to the views found in the
 * constructor. Its window is 255 dp wide and as tall as its content needs.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.R;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.widget.BaseDialog;

public class CallConfirmDialog extends BaseDialog {

    private View customView;

    private TextView titleTv;
    private Button confirmBtn;
    private Button keepBtn;

    public CallConfirmDialog(Activity activity) {
        super(activity);
        setCancelable(true);
        // The layout is inflated without a parent, so its root size is ignored. The window width
        // and height are set explicitly below.
        this.customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_call_confirm, null);
        setContentView(this.customView);
        // These views are looked up once, right after setContentView. Every setter relies on them
        // having been found in this layout.
        titleTv = customView.findViewById(R.id.titleTv);
        confirmBtn = customView.findViewById(R.id.confirmBtn);
        keepBtn = customView.findViewById(R.id.keepBtn);

        // The window attributes are changed only after the content is set, and written back with
        // setAttributes so the new size takes effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DimensUtil.dpToPixels(activity, 255);
        // A fixed width combined with wrap-content height lets the dialog grow to fit longer
        // titles.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public View getCustomView() {
        return customView;
    }

    public void setCustomTitle(String title) {
        titleTv.setText(title);
    }

    public void setConfirmText(String confirmText) {
        confirmBtn.setText(confirmText);
    }

    public void setKeepText(String keepText) {
        keepBtn.setText(keepText);
    }

    public void setKeepTextColor(int color) {
        keepBtn.setTextColor(color);
    }

    /**
     * Each call replaces the button's earlier listener, and nothing here dismisses the dialog. The
     * passed listener must call dismiss itself if the dialog should close.
     */
    public void setConfirmListener(View.OnClickListener onClickListener) {
        confirmBtn.setOnClickListener(onClickListener);
    }

    public void setKeepListener(View.OnClickListener onClickListener) {
        keepBtn.setOnClickListener(onClickListener);
    }

    /**
     * This does nothing: the buttons act only through the listeners given to setConfirmListener
     * and setKeepListener.
     */
    @Override
    public void onClick(View v) {

    }
}
