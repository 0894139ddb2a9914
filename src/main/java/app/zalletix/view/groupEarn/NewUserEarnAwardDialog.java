/*
 * Shows a share card in a window sized from the screen width, filled by setData from a
 * ShareTemplate. Both the save and the share button render lnRootView into an image file once
 * storage permission is granted. Save then shows a toast; share sends the file through the system
 * chooser. The dialog dismisses itself after either path, but stays open if permission is refused.
 */
package app.zalletix.view.groupEarn;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.model.javabean.groupEarn.ShareTemplate;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.widget.BaseDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class NewUserEarnAwardDialog extends BaseDialog {
    private final CircleImageView ivAvatar;
    private final TextView tvNickname;
    private final TextView tvIdentity;
    private final TextView tvAwardMoney;
    private final ImageView ivQrCode;
    private final TextView tvDescription;
    private final ImageView ivBgImg;
    private final ConstraintLayout lnRootView;
    /**
     * Window size, also used as the bitmap size when the card is rendered to a file.
     */
    private final int width;
    private final int height;

    public NewUserEarnAwardDialog(Activity activity) {
        super(activity, R.layout.dialog_new_user_earn_award);
        ivAvatar = findViewById(R.id.ivAvatar);
        tvNickname = findViewById(R.id.tvNickname);
        tvIdentity = findViewById(R.id.tvIdentity);
        tvAwardMoney = findViewById(R.id.tvAwardMoney);
        ivQrCode = findViewById(R.id.ivQrCode);
        tvDescription = findViewById(R.id.tvDescription);
        ivBgImg = findViewById(R.id.ivBgImg);
        lnRootView = findViewById(R.id.lnRootView);
        findViewById(R.id.tvSaveCard).setOnClickListener(this);
        findViewById(R.id.tvShareCard).setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the screen width less 60dp, and the height keeps a 640:921 ratio. For
        // example, a 1080px screen at density 3 gives 1080 − 180 = 900 wide and 900 × 921 / 640 =
        // 1295 high (integer division).
        width = DimensUtil.getDisplayWidth(activity) - SizeUtils.dp2px(60);
        height = width * 921 / 640;
        layoutParams.width = width;
        layoutParams.height = height;
        window.setAttributes(layoutParams);
    }

    /**
     * Float.valueOf throws on a null or non-numeric commission, and Color.parseColor throws
     * IllegalArgumentException on an unparseable colour string. A commission of "5" is shown as
     * "5.00" in "是真的! %s元已到账", which reads "It's true! %s yuan has arrived".
     */
    public void setData(ShareTemplate shareTemplate) {
        WelreVioImageLoader.getInstance().loadImage(shareTemplate.getLogoPic(), ivAvatar);
        WelreVioImageLoader.getInstance().loadImage(shareTemplate.getCodeUrl(), ivQrCode);
        WelreVioImageLoader.getInstance().loadImage(shareTemplate.getBjImg(), ivBgImg);
        tvNickname.setText(shareTemplate.getTitle());
        tvIdentity.setText(shareTemplate.getName());
        tvDescription.setText(shareTemplate.getIntroducer());
        tvAwardMoney.setText(String.format("是真的! %s元已到账", String.format("%.2f", Float.valueOf(shareTemplate.getCommission()))));
        tvNickname.setTextColor(Color.parseColor(shareTemplate.getFontColor()));
        tvIdentity.setTextColor(Color.parseColor(shareTemplate.getFontColor()));
        tvDescription.setTextColor(Color.parseColor(shareTemplate.getIntroducerFontColor()));
    }

    @Override
    public void onClick(View v) {
        // Both buttons go through the same permission-and-render path and differ only in the
        // isShare flag.
        switch (v.getId()) {
            case R.id.tvSaveCard:
                saveProductPhoto(false);
                break;
            case R.id.tvShareCard:
                saveProductPhoto(true);
                break;
        }
    }


    /**
     * 保存或分享图片
     */
    private void saveProductPhoto(final boolean isShare) {
        // Write and read storage are requested together as a single group.
        String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String readPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        U1CityPermission permission = new U1CityPermission.Builder(context)
                .setListener(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        // Sharing renders the card first with isSave false, so no "saved" toast
                        // appears, then attaches the returned file path.
                        if (isShare) {
                            //系统分享逻辑
                            File imgFile = new File(savePhoto(false));
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            if (Build.VERSION.SDK_INT >= 24) {
                                //android 7.0 以上需通过 content Uri 共享文件
                                shareIntent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(imgFile));
                                // Lets the receiving app read the content URI produced by
                                // UriUtils.file2Uri.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imgFile));
                            }
                            shareIntent.setType("image/*");
                            Intent chooser = Intent.createChooser(shareIntent, "");
                            // If no app can handle ACTION_SEND for images, nothing is started, but
                            // the dialog is still dismissed below.
                            if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(chooser);
                            }

                        } else {
                            //保存系统相册逻辑
                            savePhoto(true);
                        }
                        // Reached on both the save and share paths, only after permission was
                        // granted.
                        dismiss();
                    }

                    @Override
                    public void onPermissionFailure() {

                    }
                })
                .build();
        permission.request(new String[][]{{writePermission, readPermission}});

    }

    /**
     * 保存图片到本地
     */
    private String savePhoto(boolean isSave) {
        // Each call writes a new file named with the current time in milliseconds under the
        // external pictures directory, and it returns that path even when writing failed.
        File picFile = null;
        String fileBasePath = PathUtils.getExternalPicturesPath();
        File baseDir = new File(fileBasePath);
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        picFile = new File(baseDir, fileName);
        if (picFile.exists()) {
            picFile.delete();
        }
        FileOutputStream fos = null;
        try {
            // The white fill gives any area lnRootView leaves undrawn a white colour. The view
            // draws at its own laid-out size onto a canvas of the window's width and height.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawRGB(255, 255, 255);
            lnRootView.draw(canvas);
            fos = new FileOutputStream(picFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            if (isSave) {
                ToastUtil.showToastLong(context, "已保存到手机相册");
            }
            // Asks the media scanner to index the new file so that it shows up in the gallery.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(picFile));
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return picFile.getAbsolutePath();
    }

}
