/*
 * Shows a centered dialog holding a QR code of the share target URL, drawn with a logo, and a
 * title taken from the bean's extras. The QR image is generated into the dialog's image view, and
 * status 4 is reported through the callback when a URL exists. A close icon dismisses the dialog.
 * The same bean is then also handed to UMShareAction for WeChat with a callback that ignores every
 * result.
 */
package welrevio.umengcenter.share.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.ZXingScanner.CreateZxingImage;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import welrevio.umengcenter.R;
import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;

/**
 * 描述: 添加logo标识二维码分享方式.
 */
public class QRCodeShareEngine implements IShareEngine {

    @Override
    public void share(final Context context, ShareBean shareBean, final ShareCallback callback) {
        final AlertDialog log = new AlertDialog.Builder(context).create();
        // The custom layout is set only after show(), and the window is resized afterwards; the
        // views are then looked up from the window.
        log.show();
        log.setContentView(R.layout.dialog_share_qr);
        WindowManager.LayoutParams p = log.getWindow().getAttributes(); //获取对话框当前的参数值
        // The width is the screen width minus a 24dp margin on each side; on a 1080px screen at 3x
        // density, that is 1080 - 72*2 = 936px.
        p.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24) * 2;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        log.getWindow().setAttributes(p);
        log.getWindow().setGravity(Gravity.CENTER);
        // A transparent window background leaves only the layout's own drawing visible.
        log.getWindow().setBackgroundDrawableResource(R.color.transparents);
        log.setCanceledOnTouchOutside(true);
        ImageView imgQrClose = log.getWindow().findViewById(R.id.qr_colse);
        ImageView imgQr = log.getWindow().findViewById(R.id.qr_img);
        TextView tvTile = log.getWindow().findViewById(R.id.qr_title);

        String url = shareBean.getTargetUrl();
        // Without a URL, no QR code is drawn and the callback is not called. Otherwise the bean's
        // logo and default logo go to the generator together with the URL, and the callback must
        // be non-null.
        if (!StringUtils.isEmpty(url)) {
            new CreateZxingImage().createQRCodeIncludeLogo(context, url, imgQr, shareBean.getLogo(), shareBean.getDefaultLogo());
            callback.onShareComplete(4, Platform.QRCODE);
        }
        List<Object> extra = shareBean.getExtra();
        // The first QRCodeExtra with a non-empty name sets the title and ends the scan. Other
        // types and blank names are skipped, and with none the layout's own title text stays.
        if (!ListUtils.isEmpty(extra)) {
            for (int i = 0; i < extra.size(); i++) {
                Object o = extra.get(i);
                if (o instanceof QRCodeExtra) {
                    QRCodeExtra qrCodeExtra = (QRCodeExtra) o;
                    if (!StringUtils.isEmpty(qrCodeExtra.getQrName())) {
                        tvTile.setText(qrCodeExtra.getQrName());
                        break;
                    }
                }
            }
        }

        imgQrClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (log.isShowing()) {
                    log.dismiss();
                }
            }
        });
        // This needs an Activity context, since the cast throws ClassCastException for any other.
        // The empty callback here means the caller hears nothing about this WeChat share.
        UMShareAction.share((Activity) context, shareBean, SHARE_MEDIA.WEIXIN, new ShareCallback() {
            @Override
            public void onShareComplete(int status,Platform platForm) {

            }
        });
    }
}
