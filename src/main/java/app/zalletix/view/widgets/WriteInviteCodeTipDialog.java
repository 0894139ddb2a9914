/*
 * Simple dialog that shows a title, a message and one confirm button that closes it. The two
 * text-taking constructors store the strings and build the views immediately, while the theme
 * constructor builds nothing.
 */
package app.zalletix.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import com.sylarix.androidframe.common.text.StringUtils;

public class WriteInviteCodeTipDialog extends Dialog {
    private static final String DEFAULT_TITLE = "邀请码规则";
    private static final String DEFAULT_CONFIRM_TEXT = "我知道了";
    private static final String DEFAULT_CONTENT = "联系邀请人获取邀请码，一个用户只能绑定一个邀请码，绑定邀请码后不支持修改。";
    private Context mContext;

    private String mTitle;
    private String mContent;
    private String mConfirmText;

    public WriteInviteCodeTipDialog(Context context, String title, String content, String confirmText) {
        super(context);
        mContext = context;
        mTitle = title;
        mContent = content;
        mConfirmText = confirmText;
        initView();
    }

    public WriteInviteCodeTipDialog(Context context, String content) {
        // Title and button text are always the defaults; blank content falls back to the default
        // invite code rules.
        this(context, DEFAULT_TITLE, StringUtils.isBlank(content) ? DEFAULT_CONTENT : content, DEFAULT_CONFIRM_TEXT);
    }

    /**
     * This path skips initView, so no layout is set and the text fields stay null.
     */
    public WriteInviteCodeTipDialog(Context context, int theme) {
        super(context, theme);
    }


    private void initView() {

        // Inflated without a parent and then set as the dialog's whole content.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_write_invite_code_tip, null);
        setContentView(view);

        TextView titleTv = (TextView) view.findViewById(R.id.dialog_title_tv);
        titleTv.setText(mTitle);
        TextView contentTv = (TextView) view.findViewById(R.id.dialog_content_tv);
        contentTv.setText(mContent);
        TextView confirmTv = (TextView) view.findViewById(R.id.dialog_confirm_tv);
        confirmTv.setText(mConfirmText);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
