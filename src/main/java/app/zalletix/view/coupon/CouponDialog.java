/*
 * Shows a dialog with one message and one button, which dismisses it.
 */
package app.zalletix.view.coupon;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import com.sylarix.module.widget.BaseDialog;

public class CouponDialog extends BaseDialog {

    private TextView dialogContentView;

    private TextView dialogOkButton;

    public CouponDialog(Activity context) {
        super(context, R.layout.dialog_voucher_value, R.style.dialog_common);
        // Taps outside the dialog leave it open, so the button is the on-screen way to close it.
        setCanceledOnTouchOutside(false);
        init();
    }

    @Override
    public void initView() {
        super.initView();
        dialogContentView = (TextView) findViewById(R.id.dialog_content_tv);
        dialogOkButton = (TextView) findViewById(R.id.dialog_know_btn);
        // The dialog is its own click listener, and onClick dismisses only for this button's id.
        dialogOkButton.setOnClickListener(this);
    }

    public void dialogShow(int type,String msg) {
        // The views are looked up in initView, so this only works once initView has run.
        dialogContentView.setText(msg);
        show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_know_btn){
            dismiss();
        }
    }
}
