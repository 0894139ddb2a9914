/*
 * Shows a tip text and a confirm view in a new AlertDialog on each show(). The views exist only
 * after show(), so setText and getConfirmBtn depend on it, and the caller attaches click handling
 * through getConfirmBtn.
 */
package com.sylarix.androidframe.customView.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylarix.androidframe.R;

public class TipsDialog {
    private AlertDialog mDialog;
    private TextView mTipsTv;
    private TextView mConfirmBtn;

    public void show(Context context){
        // Each call replaces mDialog, so dismiss() closes only the most recent dialog.
        mDialog = new AlertDialog.Builder(context).create();
        mDialog.show();
        mDialog.setContentView(R.layout.dialog_tips);
        mTipsTv = (TextView) mDialog.getWindow().findViewById(R.id.tips_tv);
        mConfirmBtn = (TextView) mDialog.getWindow().findViewById(R.id.confirm_tv);
    }

    public void setText(String str){
        mTipsTv.setText(str);
    }

    public TextView getConfirmBtn() {
        return mConfirmBtn;
    }

    public void dismiss(){
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    public AlertDialog getDialog() {
        return mDialog;
    }
}
