/*
 * Builds a confirmation dialog from the dialog_service_confirm layout, with an empty title, a 取消
 * button on the left and a 删除 button on the right, and sets its width to the value the caller
 * passes. The dialog handles no clicks itself. Callers put the question into getTitleView and
 * attach the actions through the two listener setters.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.R;

import com.sylarix.module.widget.BaseDialog;

/**
 * 删除确认弹窗: a question (set through getTitleView) with 取消 / 删除 buttons. The callers attach
 * the button listeners and close the dialog themselves.
 */
public class DeleteTipDialog extends BaseDialog {

    private final TextView titleTv;
    private final TextView cancelTv;
    private final TextView confirmTv;

    public DeleteTipDialog(Activity context, int width) {
        super(context);
        setCancelable(true);
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_service_confirm, null);
        setContentView(customView);
        titleTv = (TextView) customView.findViewById(R.id.dialog_confirm_title);
        // The title starts blank, so nothing shows there until the caller sets text on
        // getTitleView().
        titleTv.setText("");
        cancelTv = (TextView) customView.findViewById(R.id.dialog_confirm_cancel_tv);
        confirmTv = (TextView) customView.findViewById(R.id.dialog_confirm_tv);
        cancelTv.setText("取消");
        confirmTv.setText("删除");
        // The width goes straight into the window's layout params, which are in pixels; the height
        // wraps the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public TextView getTitleView() {
        return titleTv;
    }

    /**
     * Empty on purpose: button clicks go to listeners set from outside, not to this dialog.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Replaces any earlier listener on the cancel text; the dialog is not closed unless that
     * listener closes it.
     */
    public void setLeftButtonListener(View.OnClickListener listener) {
        cancelTv.setOnClickListener(listener);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        confirmTv.setOnClickListener(listener);
    }
}
