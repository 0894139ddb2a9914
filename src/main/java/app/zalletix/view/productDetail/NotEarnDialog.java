/*
 * Shows a dialog with a person's avatar and a commission range, and reports a join tap back to the
 * caller. The caller constructs it, optionally sets a callback and calls setData before showing
 * it. A join tap passes the stored bean to the callback and closes the dialog, and the close icon
 * only closes it.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.SponPersonBean;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.widget.BaseDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotEarnDialog extends BaseDialog {

    private final TextView tvEarnPrice;

    private final CircleImageView ivAvatar;

    private JoinEarnCallback joinEarnCallback;

    private SponPersonBean sponPersonBean;

    public NotEarnDialog(Activity activity) {
        super(activity, R.layout.dialog_not_earn);

        // Back press and outside taps cannot close it, so it closes only through the two buttons
        // handled in onClick.
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // horizontalMargin is a fraction of the container width, so 30dp is divided by the screen
        // width in pixels; at density 3 on a 1080px screen that gives 90/1080 ≈ 0.083.
        layoutParams.horizontalMargin = SizeUtils.dp2px(30F) / (float) activity.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(layoutParams);

        tvEarnPrice = findViewById(R.id.tvEarnPrice);
        ivAvatar = findViewById(R.id.ivAvatar);

        findViewById(R.id.icClose).setOnClickListener(this);
        findViewById(R.id.tvJoinEarn).setOnClickListener(this);
    }

    public void setJoinEarnCallback(JoinEarnCallback joinEarnCallback) {
        this.joinEarnCallback = joinEarnCallback;
    }

    public void setData(SponPersonBean data) {
        sponPersonBean = data;

        // An empty avatar URL is replaced by a fixed default image address.
        String avatarUrl = StringUtils.isEmpty(data.getAvatarUrl()) ? "https://images.avatars.example/headImage.png" : data.getAvatarUrl();
        WelreVioImageLoader.getInstance().loadImage(avatarUrl, ivAvatar);
        // The text is a fixed prefix followed by "¥min-¥max" built by string concatenation; for
        // example, 1.5 and 8 give "¥1.5-¥8" after the prefix.
        tvEarnPrice.setText("分" + "¥" + data.getMinPersonCommission() + "-¥" + data.getMaxPersonCommission());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvJoinEarn:
                if (joinEarnCallback != null) {
                    // The bean passed is null if setData was never called.
                    joinEarnCallback.onJoinEarnNow(sponPersonBean);
                }

                // Dismisses after notifying the callback, and also when no callback is set.
                dismiss();
                break;
            case R.id.icClose:
                dismiss();
                break;
        }
    }

    public interface JoinEarnCallback {

        void onJoinEarnNow(SponPersonBean person);

    }
}
