/*
 * Shows a full-screen consent prompt whose text embeds three clickable agreement titles, each
 * opening its own web page through WebPageHandlePresenter. Accepting calls the listener's
 * onAllowPermission and closes the dialog. Refusing passes the same listener to a
 * ProtocolStayTipDialog, shows that dialog, then closes this one. The listener should be set
 * before a button is tapped; otherwise accepting only dismisses.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.presenter.H5.WebPageHandlePresenter;

import com.sylarix.module.widget.BaseDialog;

public class ProtocolTipDialog extends BaseDialog {


    /**
     * Caller's callback. It may stay null, in which case accepting only dismisses. On refuse it is
     * passed unchanged to the follow-up dialog.
     */
    private OnChooseListener onChooseListener;

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public ProtocolTipDialog(Activity context) {
        super(context, R.layout.dialog_protocol_tip, R.style.dialog_common);

        // getWindow can return null, hence the guard. MATCH_PARENT on both axes lets the layout
        // cover the whole screen.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }


        TextView tvContent = findViewById(R.id.tvContent);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("为了提供优质的购物体验，不白拼App需要联网。不白拼将在您主动创建收货地址时使用您的位置信息。\n\n在使用App之前，请您阅读并充分理解");

        // The int passed with each title is the code SpannableClickable.onClick switches on: 3
        // opens the user registration page, 2 the privacy policy page, and 1 the
        // register-introduction page.
        stringBuilder.append(setClickableSpan(context, "《用户注册协议》", 3));
        stringBuilder.append(" ");
        stringBuilder.append(setClickableSpan(context, "《隐私政策》", 2));
        stringBuilder.append("和");
        stringBuilder.append(setClickableSpan(context, "《服务协议》", 1));
        stringBuilder.append("。\n\n我们将严格遵守相关法律法规和隐私政策以保护您的个人信息，感谢您对不白拼的信任。");

        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans. The transparent
        // highlight stops a tapped span from flashing a background color.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(stringBuilder);

        // Both buttons route to this dialog's onClick, which tells them apart by view id.
        findViewById(R.id.tvKnow).setOnClickListener(this);
        findViewById(R.id.tvRefuse).setOnClickListener(this);
    }


    /**
     * Covers the whole title with one span from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps text
     * appended beside it, such as the space or the joining character, from becoming part of the
     * link.
     */
    private static SpannableString setClickableSpan(Context context, String text, int position) {
        SpannableString spannableString = new SpannableString(text);
        SpannableClickable clickableSpan = new SpannableClickable(context, ContextCompat.getColor(context,R.color.color_E97D27), position);
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Holds the context used to start the page, and the accent color resolved once when the span
     * is created.
     */
    private static class SpannableClickable extends ClickableSpan {
        private Context context;
        private int position;
        private int textColor;

        SpannableClickable(Context context, int textColor, int position) {
            this.context = context;
            this.textColor = textColor;
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            // Any code other than 1, 2 or 3 does nothing on click.
            switch (position) {
                case 1:
                    new WebPageHandlePresenter(context).startRegisterIntroductionPage("服务条款");
                    break;
                case 2:
                    new WebPageHandlePresenter(context).startPrivacyPolicyPage("隐私政策");
                    break;
                case 3:
                    new WebPageHandlePresenter(context).startUserRegisterPage("用户注册协议");
                    break;
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Calling super first applies the default link styling, which the next lines then
            // override with the fixed color and underline.
            super.updateDrawState(ds);
            ds.setColor(this.textColor);    //设置文字颜色
            ds.setUnderlineText(true);      //设置下划线
            ds.clearShadowLayer();// 去掉阴影
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvKnow:
                if (onChooseListener != null) {
                    onChooseListener.onAllowPermission();
                }
                this.dismiss();
                break;
            case R.id.tvRefuse:
                // The follow-up dialog is built from the inherited context field and receives the
                // caller's listener, so the callback is carried over to it.
                ProtocolStayTipDialog protocolStayTipDialog = new ProtocolStayTipDialog(context);
                protocolStayTipDialog.setOnChooseListener(onChooseListener);
                protocolStayTipDialog.show();
                this.dismiss();
                break;
        }
    }


    public interface OnChooseListener {

        void onAllowPermission();

        void onDenyPermission();
    }
}
