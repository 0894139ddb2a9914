/*
 * Shows a tip dialog with either an OK button alone or OK plus cancel, chosen by the type passed
 * to the constructor. Title and button texts are stored by the setters and only read inside
 * show(), so they must be set before show() to take effect. show() builds a new AlertDialog each
 * time, swaps in the matching layout and routes the buttons to this object's onClick. onClick
 * hands OK clicks to the registered listener and dismisses on cancel.
 */
package com.sylarix.androidframe.customView.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylarix.androidframe.R;
import com.sylarix.androidframe.common.text.StringUtils;

/*
 * 通用的Dialog
 */
public class CommentTipDialog implements View.OnClickListener {
    private Context mContext;
    private int mDialogType;
    private AlertDialog alertDialog;
    private TextView dialogTitleTv;
    private TextView okBtn;
    private TextView cancelBtn;
    private String dialogTitle;
    private String okStr;
    private String cancelStr;
    /**
     * Receives OK clicks; it must be set before the user can press OK, since onClick calls it
     * directly.
     */
    public OnCommonDialogClickListener listener;

    public static final int OK = 1;
    public static final int OK_AND_CANCEL = 2;

    public interface OnCommonDialogClickListener {
        public void commonDialogClick(View view);
    }

    /**
     * 构造方法 CommentTipDialog
     *
     * @param context    上下文对象
     * @param dialogType 对话框类型 <br>
     *                   1.只有确定<br>
     *                   2.确定和取消
     */
    public CommentTipDialog(Context context, int dialogType) {
        this.mContext = context;
        this.mDialogType = dialogType;
    }

    /**
     * 对话框显示方法
     */
    public void show() {
        // Each call replaces alertDialog, so dismiss() acts only on the most recent dialog.
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();

        switch (mDialogType) {
            case OK:// 如果是只有确定的提示对话框
                // The layout is set after show() so it replaces the content AlertDialog sets up
                // when first shown.
                alertDialog.setContentView(R.layout.dialog_alert);
                okBtn = (TextView) alertDialog.findViewById(R.id.ok_btn);
                okBtn.setOnClickListener(this);
                break;
            case OK_AND_CANCEL:// 如果是确定和取消的提示对话框
                alertDialog.setContentView(R.layout.dialog_confirm);
                okBtn = (TextView) alertDialog.findViewById(R.id.ok_btn);
                cancelBtn = (TextView) alertDialog.findViewById(R.id.cancel_btn);
                okBtn.setOnClickListener(this);
                cancelBtn.setOnClickListener(this);
                break;
            default:
                break;
        }

        // Both layouts are searched for the same title id.
        dialogTitleTv = (TextView) alertDialog.findViewById(R.id.dialog_title);

        if (!StringUtils.isEmpty(dialogTitle)) {
            dialogTitleTv.setText(dialogTitle);
        }
        if (!StringUtils.isEmpty(okStr)) {
            okBtn.setText(okStr);
        }
        // cancelBtn is only assigned for OK_AND_CANCEL, hence the null check, while okBtn is
        // assigned in both layouts.
        if (cancelBtn != null && !StringUtils.isEmpty(cancelStr)) {
            cancelBtn.setText(cancelStr);
        }
    }

    public void setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setOkStr(String okStr) {
        this.okStr = okStr;
    }

    @Override
    public void onClick(View v) {
        // OK leaves the dialog open and the listener decides whether to call dismiss(); cancel
        // closes it without notifying the listener.
        if (v.getId() == R.id.ok_btn) {
            listener.commonDialogClick(v);
        } else if (v.getId() == R.id.cancel_btn) {
            dismiss();
        }
    }

    public void setOnCommonDialogClickListener(OnCommonDialogClickListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        // alertDialog is set only in show(), so this needs show() to have run first.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
