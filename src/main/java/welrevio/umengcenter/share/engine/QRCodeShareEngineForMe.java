/*
 * Shows a centered dialog with a QR code of the share target URL over two remotely loaded images,
 * one for the header and one for the container background. The QR code is drawn with the bean's
 * logo into the dialog's image view. Status 4 with Platform.QRCODE goes to the callback when a URL
 * is present, and a close icon dismisses the dialog. It sets no title text and starts no platform
 * share.
 */
package welrevio.umengcenter.share.engine;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.ZXingScanner.CreateZxingImage;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

import welrevio.umengcenter.R;
import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;

/**
 * 描述: 个人中心添加logo标识二维码分享方式.
 */
public class QRCodeShareEngineForMe implements IShareEngine {

    /**
     * Header image address, loaded into the title view in share together with a local drawable
     * resource.
     */
    String titleImg = "http://images.example/ldy_custom_qrcode_back_1.png";//表头
    /**
     * Container background image address, loaded the same way into the container view.
     */
    String containerImg = "http://images.example/ldy_custom_qrcode_back_2.png";//容器背景

    @Override
    public void share(final Context context, ShareBean shareBean, final ShareCallback callback) {
        final AlertDialog log = new AlertDialog.Builder(context).create();
        // The custom layout is set only after show(), and the window is resized after that.
        log.show();
        log.setContentView(R.layout.dialog_share_qr_for_me);

        WindowManager.LayoutParams p = log.getWindow().getAttributes(); //获取对话框当前的参数值
        // The dialog width is the screen width minus 24dp on both sides, and the height wraps its
        // content.
        p.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24) * 2;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        log.getWindow().setAttributes(p);
        log.getWindow().setGravity(Gravity.CENTER);
        log.getWindow().setBackgroundDrawableResource(R.color.transparents);
        log.setCanceledOnTouchOutside(true);
        ImageView imgQrClose = log.getWindow().findViewById(R.id.qr_colse);
        ImageView imgQr = log.getWindow().findViewById(R.id.qr_img);

        ImageView imgTitle = log.getWindow().findViewById(R.id.img_qr_titles);
        ImageView imgContainer = log.getWindow().findViewById(R.id.img_qr_bg_container);

        // Both images are requested again on every share, each paired with a local drawable
        // resource.
        WelreVioImageLoader.getInstance().loadImage(titleImg, R.drawable.ic_scan_qr_logo_for_me, imgTitle);
        WelreVioImageLoader.getInstance().loadImage(containerImg, R.drawable.icon_bg_qrcod_for_me, imgContainer);
        String url = shareBean.getTargetUrl();
        // An empty URL leaves the QR view blank and skips the callback; a non-empty one needs a
        // non-null callback here.
        if (!StringUtils.isEmpty(url)) {
            new CreateZxingImage().createQRCodeIncludeLogo(context, url, imgQr, shareBean.getLogo(), shareBean.getDefaultLogo());
            callback.onShareComplete(4, Platform.QRCODE);
        }
        // The close icon dismisses only a dialog that is still showing; touching outside also
        // cancels it.
        imgQrClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (log.isShowing()) {
                    log.dismiss();
                }
            }
        });


    }
}
