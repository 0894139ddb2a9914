/*
 * Wraps an AlertDialog that shows a tip text and a confirm view, created and displayed at once in
 * the constructor. Callers set the text, attach their own click handling through getConfirmBtn,
 * and hide or re-show the same dialog with dismiss() and show().
 */
package com.sylarix.androidframe.customView.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylarix.androidframe.R;

public class TipsConfirmDialog {

    private AlertDialog mDialog;
    private TextView mTipsTv;
    private TextView mConfirmBtn;

    public TipsConfirmDialog(Context context) {
        mDialog = new AlertDialog.Builder(context).create();
        mDialog.show();
        // The layout follows show() so it replaces AlertDialog's own content.
        mDialog.setContentView(R.layout.dialog_tips);
        mTipsTv = (TextView) mDialog.getWindow().findViewById(R.id.tips_tv);
        mConfirmBtn = (TextView) mDialog.getWindow().findViewById(R.id.confirm_tv);
    }

    public void setText(String str) {
        mTipsTv.setText(str);
    }

    public TextView getConfirmBtn() {
        return mConfirmBtn;
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void destroy() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // After this, show() and dismiss() do nothing and getDialog() returns null.
            mDialog = null;
        }
    }

    public AlertDialog getDialog() {
        return mDialog;
    }

}
