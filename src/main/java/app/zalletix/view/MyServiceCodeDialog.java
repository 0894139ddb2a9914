/*
 * Shows a service code as a QR code, a barcode and text in a new dialog on every call, along with
 * a tag line and an optional hint. The dialog is shown only for a live activity. Showing it saves
 * the current brightness and raises it to 200, and any dismissal, including the close button,
 * restores the saved value. The singleton holds no dialog, only the most recently saved
 * brightness.
 */
package app.zalletix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sylarix.androidframe.Component.ZXingScanner.CreateZxingImage;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.system.SystemBrightUtil;
import com.sylarix.androidframe.common.text.StringUtils;

public class MyServiceCodeDialog {

    private volatile static MyServiceCodeDialog instance;

    private MyServiceCodeDialog() {

    }

    public static MyServiceCodeDialog getInstance() {

        if (instance == null) {
            synchronized (MyServiceCodeDialog.class) {
                if (instance == null) {
                    instance = new MyServiceCodeDialog();
                }
            }
        }
        return instance;
    }

    /**
     * Shared by all calls; each show overwrites it, and each dismiss listener reads it at the
     * moment it fires.
     */
    private int brightness = 0;

    public void showCodeDialog(final Activity context, String title, String startTitle, String tagString, String codeString, int type) {
        AlertDialog dialogCode = new AlertDialog.Builder(context).create();
        // The dialog was just created and is not yet showing, so the activity check alone decides
        // whether it is shown.
        if (!dialogCode.isShowing()) {
            if (null != context && !context.isFinishing()) {
                dialogCode.show();
                brightness = SystemBrightUtil.getSystemBrightness(context);
                SystemBrightUtil.setBrightness(context, 200);
            }


        }
        // Content and width are set even when the activity check skipped show().
        dialogCode.getWindow().setContentView(R.layout.dialog_my_service_code);
        dialogCode.getWindow().setBackgroundDrawableResource(R.drawable.integral_exchange_dialog_bg);
        WindowManager.LayoutParams params = dialogCode.getWindow().getAttributes();
        // Width is the display width minus 72 dp, e.g. 1080 px minus 216 px at density 3 gives 864
        // px.
        params.width = DimensUtil.getDisplayWidth(context) - DimensUtil.dpToPixels(context, 72);
        dialogCode.getWindow().setAttributes(params);

        TextView hint_tv = (TextView) dialogCode.getWindow().findViewById(R.id.dialog_code_hint);
        ImageView codeImage = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_code_image);
        ImageView braCode = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_code2_image);

        // Type 1 shows the fixed hint; any other type hides the hint and clears its text.
        hint_tv.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        hint_tv.setText(type == 1 ? "出示一张二维码可消费多张" : "");

        // An empty codeString hides both images but is still written to the text view below.
        if (StringUtils.isEmpty(codeString)) {
            codeImage.setVisibility(View.GONE);
            braCode.setVisibility(View.GONE);
        } else {
            codeImage.setVisibility(View.VISIBLE);
            braCode.setVisibility(View.VISIBLE);
            CreateZxingImage zxingImage = new CreateZxingImage();
            // Both images come from the same string, and the QR code is 130 dp on each side.
            zxingImage.setQR_LENGTH(DensityUtil.dp2px(130), DensityUtil.dp2px(130));
            zxingImage.createQRImageWithHint(codeString, codeImage);
            zxingImage.createBarCode(codeString, braCode);
        }
        TextView tf_dialog_exchange_code = (TextView) dialogCode.getWindow().findViewById(R.id.tv_dialog_exchange_code);
        tf_dialog_exchange_code.setText(codeString);

        ((TextView) dialogCode.getWindow().findViewById(R.id.tv_dialog_tag)).setText(tagString);

        ImageView mImageView = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_close);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCode.dismiss();
            }
        });

        dialogCode.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SystemBrightUtil.setBrightness(context, brightness);
            }
        });

    }
}
