/*
 * Shows a dialog asking the user to accept the service terms and privacy policy before going on.
 * It reuses the dialog_protocol_tip layout with the logo hidden, the texts replaced and the width
 * fixed at 280dp. The agree and refuse labels both route to onClick, which calls onAllowPermission
 * or onDenyPermission on a ProtocolTipDialog.OnChooseListener and dismisses the dialog either way.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.R;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.module.widget.BaseDialog;

public class ProtocolStayTipDialog extends BaseDialog {

    private ProtocolTipDialog.OnChooseListener onChooseListener;

    public void setOnChooseListener(ProtocolTipDialog.OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public ProtocolStayTipDialog(Activity context) {
        super(context, R.layout.dialog_protocol_tip, R.style.dialog_common);

        Window window = getWindow();
        // getWindow can return null, in which case the dialog keeps its default width.
        if (window != null) {
            //设置对话框大小
            WindowManager.LayoutParams lp = window.getAttributes();
            // dp2px scales 280dp by the device's display density.
            lp.width = SizeUtils.dp2px(280);
            window.setAttributes(lp);
        }

        TextView contentTv = (TextView)findViewById(R.id.tvContent);
        TextView knowTv = (TextView)findViewById(R.id.tvKnow);
        TextView refuseTv = (TextView)findViewById(R.id.tvRefuse);
        TextView title = (TextView) findViewById(R.id.tvTipTitle);

        findViewById(R.id.ivLogo).setVisibility(View.GONE);
        contentTv.setText("我们非常重视对您个人信息的保护，承诺严格按照《服务条款》和《隐私政策》保护及处理您的信息。如果您不同意该政策，很遗憾，我们将无法为您提供服务。");
        title.setText("温馨提示");
        knowTv.setText("同意并继续");
        refuseTv.setText("放弃使用");

        // Both labels share this dialog as listener; onClick tells them apart by view id.
        knowTv.setOnClickListener(this);
        refuseTv.setOnClickListener(this);
    }

    /**
     * A span that draws its text in the given colour, underlined and without shadow; clicking it
     * does nothing.
     */
    private static class SpannableClickable extends ClickableSpan {

        private Context context;
        private int textColor;
        private int position;

        SpannableClickable(Context context, int textColor, int position) {
            super();
            this.context = context;
            this.textColor = textColor;
            this.position = position;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(textColor);
            ds.setUnderlineText(true);
            ds.clearShadowLayer();
        }

        @Override
        public void onClick(View view) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvKnow:
                // The listener is optional; the dialog is dismissed whether or not one is set.
                if (onChooseListener != null) {
                    onChooseListener.onAllowPermission();
                }
                dismiss();
                break;
            case R.id.tvRefuse:
                if (onChooseListener != null) {
                    onChooseListener.onDenyPermission();
                }
                dismiss();
                break;
        }
    }
}
