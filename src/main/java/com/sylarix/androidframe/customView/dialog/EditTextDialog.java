/*
 * Shows an AlertDialog with a text field and a confirm button, and reports the entered text
 * through OnOkClickListener. show() creates the dialog and its views each time and wires the
 * button. mEditText exists only after show(), so setText must come after it, and the listener must
 * be set before the user presses confirm.
 */
package com.sylarix.androidframe.customView.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylarix.androidframe.R;
import com.sylarix.androidframe.common.text.StringUtils;

public class EditTextDialog {
    private AlertDialog mDialog;
    private TextView mConfirmBtn;
    private EditText mEditText;
    public interface OnOkClickListener{
        void onOkClick(String str);
        void onErrorClick();
    }
    public OnOkClickListener mListener;
    public void show(Context context){
          mDialog = new AlertDialog.Builder(context).create();
          mDialog.show();
          mDialog.setContentView(R.layout.dialog_edittext);
          // allow the soft keyboard to appear for the edit text
          mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
          mEditText = (EditText)mDialog.getWindow().findViewById(R.id.edit_text);
        mConfirmBtn = (TextView)mDialog.getWindow().findViewById(R.id.confirm_tv);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = mEditText.getText().toString();
                // Empty text or exactly "0" goes to onErrorClick; anything else, such as "00" or "
                // 0", goes to onOkClick, because the check is plain string equality.
                if(StringUtils.isEmpty(str) || "0".equals(str)){
                    mListener.onErrorClick();
                }else{
                    mListener.onOkClick(str);
                }

                // The dialog closes after either callback, whatever the input was.
                dismiss();
            }
        });
    }

    public void setText(String str){
        mEditText.setText(str);
    }

    public void dismiss() {
        // The null check lets dismiss() be called before show() without effect.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public AlertDialog getDialog() {
        return mDialog;
    }

    public void setOnOkClickListener(OnOkClickListener listener) {
        mListener = listener;
    }
}
