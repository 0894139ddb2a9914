/*
 * Shows a fixed-width, non-cancelable dialog with a QR image loaded from a URL, plus a download
 * button and a close button. Closing never dismisses at once: it asks WechatGuidePresenter to
 * report the close to the server, and the dismissal happens in the success callback. Once
 * showQrNum reaches 5, a confirm dialog replaces the guide first. Saving needs storage permission,
 * then draws lnCard into a PNG in the external pictures directory and asks the media scanner to
 * index it. The shared baseDialog field lets the permission and close callbacks dismiss the
 * confirm dialog.
 */
package app.zalletix.view.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import com.blankj.utilcode.util.PathUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.widget.BaseDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WechatGuideDialog extends BaseDialog {
    /**
     * Count passed in by setData; at 5 or more the close button asks for confirmation instead of
     * closing straight away.
     */
    private int showQrNum;

    private final ImageView ivQrCode;
    private final TextView tvDownload, tvServerCall, tvServerCall2;
    private final LinearLayout lnCard;

    private String qrCodeUrl;
    /**
     * Confirm dialog, null until close is pressed with showQrNum at 5 or more; both callbacks that
     * dismiss it check for null and isShowing first.
     */
    private BaseDialog baseDialog;

    public WechatGuideDialog(Activity mContext) {
        super(mContext, R.layout.dialog_wechat_guide);
        init();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = DimensUtil.dpToPixels(mContext, 255);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        // Back presses and outside touches can't dismiss it, so it only goes away through the
        // close flow or a finished save.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ivQrCode = (ImageView) findViewById(R.id.ivQrCode);
        tvDownload = (TextView) findViewById(R.id.tvDownload);
        lnCard = (LinearLayout) findViewById(R.id.lnCard);
        tvServerCall = (TextView) findViewById(R.id.tvServerCall);
        tvServerCall2 = (TextView) findViewById(R.id.tvServerCall2);

        findViewById(R.id.ivClose).setOnClickListener(this);
        tvDownload.setOnClickListener(this);
    }

    /**
     * Resets the views that savePhoto swaps: download and tvServerCall shown, tvServerCall2
     * hidden. It then loads the image; qrCode is kept for the save file name and the empty check.
     */
    public void setData(String qrCode, int showNum) {
        this.qrCodeUrl = qrCode;
        this.showQrNum = showNum;
        Log.i("GetGroupQrCode", "setData: " + qrCode);
        tvServerCall.setVisibility(View.VISIBLE);
        tvServerCall2.setVisibility(View.INVISIBLE);
        tvDownload.setVisibility(View.VISIBLE);
        WelreVioImageLoader.getInstance().loadImage(qrCode, ivQrCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:

                // At 5 or more the guide is dismissed at once and the confirm dialog takes its
                // place; below 5 the guide stays until the server confirms the close.
                if (showQrNum >= 5) {
                    showCloseConfirmDialog();
                    dismiss();
                } else {
                    closeDialog();
                }
                break;
            case R.id.tvDownload:
                if (TextUtils.isEmpty(qrCodeUrl)) return;
                saveProductPhoto();
                break;

        }
    }

    private void showCloseConfirmDialog() {
        // Inside this anonymous subclass, dismiss and findViewById act on the confirm dialog,
        // while closeDialog, saveProductPhoto and qrCodeUrl reach the outer guide dialog.
        baseDialog = new BaseDialog(context, R.layout.dialog_wechat_close_cofirm) {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tvClose:
                        closeDialog();
                        break;
                    case R.id.tvSave:
                        if (TextUtils.isEmpty(qrCodeUrl)) return;
                        saveProductPhoto();
                        dismiss();
                }
            }

            @Override
            public void initView() {
                super.initView();
                findViewById(R.id.tvClose).setOnClickListener(this);
                findViewById(R.id.tvSave).setOnClickListener(this);
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                getWindow().setAttributes(attributes);
                getWindow().setGravity(Gravity.CENTER_VERTICAL);
            }
        };
        baseDialog.init();
        baseDialog.show();
    }

    private void saveProductPhoto() {
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        // savePhoto runs only once permission is granted, after the confirm dialog is dismissed if
        // it is still showing; a denial does nothing.
        new U1CityPermission.Builder(context)
                .setListener(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        if (baseDialog != null && baseDialog.isShowing()) {
                            baseDialog.dismiss();
                        }
                        savePhoto();
                    }

                    @Override
                    public void onPermissionFailure() {

                    }
                }).build().request(PERMISSIONS_STORAGE);
    }

    private void closeDialog() {
        // A new presenter per close; the guide, and the confirm dialog if showing, are dismissed
        // only when closeShowGroupQrCode succeeds, so an error leaves them on screen.
        final WechatGuidePresenter presenter = new WechatGuidePresenter(context);
        presenter.setWechatGuideContract(new WechatGuideContract() {
            @Override
            public void getWechatGuideSuccess(BaseAnalysis baseAnalysis) {

            }

            @Override
            public void closeWechatGuideDialogSuccess() {
                if (baseDialog != null && baseDialog.isShowing()) {
                    baseDialog.dismiss();
                }
                dismiss();
            }
        });
        presenter.closeShowGroupQrCode();
    }


    private void savePhoto() {
        FileOutputStream fos = null;
        try {
            // Swapped before drawing, so whichever of these views lie inside lnCard show their
            // swapped state in the saved image.
            tvDownload.setVisibility(View.INVISIBLE);
            tvServerCall.setVisibility(View.INVISIBLE);
            tvServerCall2.setVisibility(View.VISIBLE);
            // 首先保存图片
            String sdcard = PathUtils.getExternalPicturesPath();
            File file = new File(sdcard);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name is the last path segment including its slash, e.g. a URL ending in /qr.png
            // gives /qr.png, so the file sits directly in the pictures directory; an older file of
            // that name is deleted first.
            String str = qrCodeUrl.substring(qrCodeUrl.lastIndexOf("/"));
            File fileImage = new File(sdcard + str);
            if (fileImage.exists()) {
                fileImage.delete();
            }
            // The bitmap takes lnCard's current size; the canvas is filled white first so
            // transparent parts come out white, and the quality argument has no effect on lossless
            // PNG.
            Bitmap cacheBitmap = Bitmap.createBitmap(lnCard.getWidth(), lnCard.getHeight(), Bitmap.Config.ARGB_8888);/**将原生的画布放在位图上*/
            Canvas canvas = new Canvas(cacheBitmap);
            canvas.drawRGB(255, 255, 255);
            lnCard.draw(canvas);
            fos = new FileOutputStream(fileImage);
            cacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            ToastUtil.showSaveImageComplete(context, "已保存到手机相册");
            closeDialog();
            // 最后通知图库更新
            Intent intentScanner = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intentScanner.setData(Uri.fromFile(fileImage));
            context.sendBroadcast(intentScanner);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed here even when compress or flush throws.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
