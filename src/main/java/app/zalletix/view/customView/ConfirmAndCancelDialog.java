/*
 * Wraps an AlertDialog that shows a custom confirm/cancel layout. show() creates a new dialog each
 * time and wires the cancel button to dismiss it. setText and getConfirmBtn rely on the views
 * found in show(), so they must be called after it, because before that the fields are null. The
 * caller attaches the confirm action through the returned TextView.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.zalletix.R;

public class ConfirmAndCancelDialog {
    private AlertDialog mDialog;
    private TextView mCancelBtn;
    private TextView mConfirmBtn;
    private TextView mContentTv;

    public void show(Context context) {
        mDialog = new AlertDialog.Builder(context).create();
        mDialog.show();
        // The layout is set after show(), so it replaces the content AlertDialog installs when it
        // is first shown. The views are then looked up through the window.
        mDialog.setContentView(R.layout.dialog_confirm_and_cancel);
        mContentTv = mDialog.getWindow().findViewById(R.id.content_tv);
        mConfirmBtn = mDialog.getWindow().findViewById(R.id.confirm_tv);
        mCancelBtn = mDialog.getWindow().findViewById(R.id.cancel_tv);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setText(SpannableStringBuilder stringBuilder) {
        mContentTv.setText(stringBuilder);
    }

    /**
     * The returned view has no listener of its own, so the caller must attach the confirm action
     * to it.
     */
    public TextView getConfirmBtn() {
        return mConfirmBtn;
    }

    public void dismiss() {
        // This check lets dismiss run safely before show() has been called, or after the dialog is
        // already closed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
