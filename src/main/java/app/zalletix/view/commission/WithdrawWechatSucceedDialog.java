/*
 * A full-width, centered dialog that shows a title and a prompt with a single confirm control. The
 * public one-argument constructor inflates the layout. setData then fills both texts and sets the
 * confirm action, which closes the dialog before calling the caller's listener.
 */
package app.zalletix.view.commission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.R;

public class WithdrawWechatSucceedDialog extends Dialog {

    private View view;


    /**
     * Only this constructor calls init, so only dialogs built this way have the layout whose views
     * setData looks up.
     */
    public WithdrawWechatSucceedDialog(Context context) {
        this(context, android.R.style.Theme_Dialog);
        init();
    }

    public WithdrawWechatSucceedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WithdrawWechatSucceedDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wechat_withdraw_succeed, null);
        setContentView(view);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Matches the parent's width, unlike the bind dialog, which wraps its content.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);

    }


    /**
     * Can run before show, because init already set the content view; calling it again replaces
     * both texts and the confirm listener.
     */
    public void setData(String title, String prompt, final View.OnClickListener clickListener) {
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(title);
        TextView promptTv = findViewById(R.id.prompt_tv);
        promptTv.setText(prompt);
        findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs; with a null listener, the
                // confirm tap only closes the dialog.
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }
}
