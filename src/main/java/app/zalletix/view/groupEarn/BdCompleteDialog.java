/*
 * Shows a completion dialog with the current user's avatar and name, and offers three actions:
 * open the coupon screen, save the dialog as an image, or close. Saving first asks for storage
 * permissions. Once they are granted, the dialog swaps its buttons for a reward tip and draws its
 * root layout into a bitmap. It then writes that bitmap to the external pictures directory, tells
 * the media scanner about the file and dismisses itself.
 */
package app.zalletix.view.groupEarn;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.view.coupon.NewCouponActivity;

import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.widget.BaseDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BdCompleteDialog extends BaseDialog {

    /**
     * Root layout whose current drawing becomes the saved image; its width and height set the
     * bitmap size.
     */
    private final ConstraintLayout clRootView;
    /**
     * The reward tip, award image, action buttons and close icon are kept as fields so savePhoto
     * can change them before the capture.
     */
    private final TextView tvRewardTip;
    private final ImageView ivAwardTip;
    private final TextView tvWatchReward;
    private final TextView tvSaveCard;
    private final ImageView ivClose;

    public BdCompleteDialog(Activity activity) {
        super(activity, R.layout.dialog_bd_complete);
        CircleImageView ivAvatar = findViewById(R.id.ivAvatar);
        TextView tvNickname = findViewById(R.id.tvNickname);
        clRootView = findViewById(R.id.clRootView);
        tvRewardTip = findViewById(R.id.tvRewardTip);
        ivAwardTip = findViewById(R.id.ivAwardTip);
        tvWatchReward = findViewById(R.id.tvWatchReward);
        tvSaveCard = findViewById(R.id.tvSaveCard);
        ivClose = findViewById(R.id.ivClose);

        // Clicks on these three views go to this dialog's onClick, which switches on the view id.
        findViewById(R.id.tvWatchReward).setOnClickListener(this);
        findViewById(R.id.tvSaveCard).setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);

        UserBean cust = Constants.getCust();
        // The same default avatar covers loading, a null logo (fallback) and a failed load
        // (error), so the avatar view always shows an image.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_bd_complete_default_avatar)
                .fallback(R.drawable.ic_bd_complete_default_avatar)
                .error(R.drawable.ic_bd_complete_default_avatar);
        Glide.with(activity).load(cust.getCustomerLogo()).apply(requestOptions).into(ivAvatar);
        tvNickname.setText(cust.getCustomerName());
    }


    @Override
    public void onClick(View v) {
        // Opening coupons passes CouponType 0 and then dismisses. Saving leaves dismissal to the
        // permission callback. Any other id is ignored.
        switch (v.getId()) {
            case R.id.tvWatchReward:
                Intent intent = new Intent(context, NewCouponActivity.class);
                intent.putExtra("CouponType", 0);
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.tvSaveCard:
                saveProductPhoto();
                break;
            case R.id.ivClose:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Requests both external storage permissions before saving. On success the image is written
     * and the dialog is closed; on refusal nothing happens and the dialog stays open.
     */
    private void saveProductPhoto() {
        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        new U1CityPermission.Builder(context).setListener(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                savePhoto();
                dismiss();
            }

            @Override
            public void onPermissionFailure() {
            }
        }).build().request(permission);
    }

    private void savePhoto() {
        // Visibility is changed before drawing because draw only paints visible children, so the
        // image shows the reward tip but not the buttons or the close icon.
        tvRewardTip.setVisibility(View.VISIBLE);
        ivAwardTip.setImageResource(R.drawable.ic_bd_complete_award_1);
        tvWatchReward.setVisibility(View.INVISIBLE);
        tvSaveCard.setVisibility(View.INVISIBLE);
        ivClose.setVisibility(View.GONE);


        // Creates the pictures directory if it does not exist. The result of mkdirs is not
        // checked, so a failed creation shows up later as an IOException from the stream.
        String destFileDir1 = PathUtils.getExternalPicturesPath();
        File destFileDir = new File(destFileDir1);
        if (!destFileDir.exists()) {
            destFileDir.mkdirs();
        }
        // The name is the current time in milliseconds plus .jpg, e.g. 1700000000000.jpg; any
        // existing file with that name is deleted first.
        String destFileName = System.currentTimeMillis() + ".jpg";
        File destFile = new File(destFileDir, destFileName);

        if (destFile.exists()) {
            destFile.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {
            // RGB_565 has no alpha channel and a new bitmap starts black, so the canvas is filled
            // white first to give see-through parts of the layout a white background.
            Bitmap bitmap = Bitmap.createBitmap(clRootView.getWidth(), clRootView.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawRGB(255, 255, 255);
            clRootView.draw(canvas);
            fileOutputStream = new FileOutputStream(destFile);
            // Compresses at quality 100, then flushes. The success toast and the media scanner
            // broadcast, which makes the file visible to gallery apps, run only if writing did not
            // throw.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            ToastUtil.showToastLong(context, "已保存到手机相册");
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(destFile));
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToastLong(context, "保存失败");
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


}
