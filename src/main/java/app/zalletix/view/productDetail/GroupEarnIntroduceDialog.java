/*
 * Shows a cancelable dialog that covers the full screen width and 70% of the screen height. It
 * loads a guide image from a remote URL and closes when the close icon is tapped or the user
 * touches outside it.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.zalletix.R;

import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.module.widget.BaseDialog;

/**
 * 拼赚玩法介绍dialog
 */
public class GroupEarnIntroduceDialog extends BaseDialog {
    public GroupEarnIntroduceDialog(Activity context) {
        super(context, R.layout.dialog_group_earn_introduce);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        // For example, a 2000px-tall screen gives a 1400px dialog.
        params.height = (int) (ScreenUtils.getScreenHeight() * 0.7f);
        window.setAttributes(params);
        findViewById(R.id.icClose).setOnClickListener(this);
        ImageView ivGuide = findViewById(R.id.ivGuidePic);
        // Adding the current time in milliseconds as a query parameter gives every opening a
        // distinct URL, so a loader that caches by URL fetches the image again.
        WelreVioImageLoader.getInstance().loadImage("https://images.example/hy_introduce.png?t="+System.currentTimeMillis(), ivGuide);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.icClose) {
            dismiss();
        }
    }


}
