/*
 * Shows a cancellable 280×296 dp dialog with a received amount and plays a sound from the app's
 * assets as soon as the dialog is built. setData fills in the amount after construction. Tapping
 * the detail view opens a web page for the current customer and closes the dialog.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.widget.BaseDialog;

import java.io.IOException;

/**
 * 领红包弹出框
 */

public class ReceiveWalletDialog extends BaseDialog {

    private final TextView tvMoney;

    public ReceiveWalletDialog(Activity context) {
        super(context, R.layout.dialog_receive_wallet);
        setCancelable(true);
        setCanceledOnTouchOutside(true);


        // Sizes are converted from dp so the box keeps the same physical size across screen
        // densities.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = SizeUtils.dp2px(280);
        params.height = SizeUtils.dp2px(296);
        getWindow().setAttributes(params);


        findViewById(R.id.viewDetail).setOnClickListener(this);
        tvMoney = findViewById(R.id.tvMoney);


        // Runs in the constructor, so the sound starts when the dialog is created, before show is
        // called.
        playEffectSound();
    }

    public void setData(String money) {
        // Null or empty input shows "0" instead, so the label always reads currency sign, number,
        // unit. The sign and the unit are set to size 35 with the dp flag true, while the number
        // keeps the view's own size.
        if (StringUtils.isEmpty(money)) {
            tvMoney.setText(new SpanUtils().append("¥").setFontSize(35, true).append("0").append("元").setFontSize(35, true).create());
        } else {
            tvMoney.setText(new SpanUtils().append("¥").setFontSize(35, true).append(money).append("元").setFontSize(35, true).create());
        }
    }

    private void playEffectSound() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        AssetManager assetManager = context.getAssets();
        try {
            // The descriptor's offset and length are needed because an asset is usually a slice of
            // the APK file rather than a file of its own.
            AssetFileDescriptor assetFileDescriptor = assetManager.openFd("wallet_receive.mp3");
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Playback starts from the prepared callback because prepareAsync returns before the
        // player is ready.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
            }
        });
        mediaPlayer.prepareAsync();
    }

    @Override
    public void onClick(View v) {
        // Builds the address from the configured H5 base URL and the current customer's id. For
        // example, base B and id 42 give B/getWalletTask?easyAgentId=42.
        String url = String.format("%s/getWalletTask?easyAgentId=%s", Constants.getLdyH5Url(),
                Constants.cust.getCustomerId());

        // Only viewDetail is registered with this handler, so no view-id check is needed.
        UIHelper.startThirdPartFunPage(context, url);

        dismiss();
    }
}
