/*
 * Shows a centered dialog, 320 dp wide, that asks the user to add their inviter and shows the
 * inviter's QR code image loaded from a URL. The user can save that image to the device's picture
 * storage. The constructor stores the name and URL and builds the whole view at once, so both
 * values must be known when the dialog is created. Clicking the save text draws the ImageView's
 * current content into a bitmap and writes it as a JPEG with a timestamped name. It then asks the
 * media scanner to index the file and reports the result through an optional callback.
 */
package app.zalletix.view.distribution;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.file.FileOptions;
import com.sylarix.androidframe.common.file.StorageFileManager;
import com.sylarix.androidframe.common.image.ImageOperator;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ContactInviterDialog extends Dialog{

    /**
     * The save button uses this as its throttleFirst window: after one accepted click, further
     * clicks within the next 500 ms are dropped, so rapid taps do not write several files.
     */
    private static final long CLICK_THROTTLE_TIME = 500;//ms
    private Context mContext;
    private ImageView closeIv,codeIv;
    private TextView contactTips,saveCodeTv;

    private String mShopkeeperName,mWxCodeUrl;
    /**
     * Pixel size requested for the QR image, computed once when the class loads by converting 150
     * dp.
     */
    private static final int QR_IMG_SIEZ = SizeUtils.dp2px(150);
    private Save2AlbumCallback mSave2AlbumCallback;
    /**
     * Holds the bitmap from the most recent save click; each click replaces it.
     */
    private Bitmap mShareBmp;

    /**
     * pGuiderName only fills the tip text and pCodeUrl only feeds the image loader; initView reads
     * both, and changing them later has no effect on the shown dialog.
     */
    public ContactInviterDialog(Context context,String pGuiderName,String pCodeUrl) {
        super(context, R.style.dialog_fullscreen);
        mContext = context;
        mShopkeeperName = pGuiderName;
        mWxCodeUrl = pCodeUrl;
        initView();
    }

    private void initView() {
        // A transparent window background means only the inflated layout's own backgrounds are
        // visible.
        getWindow().setBackgroundDrawableResource(R.color.transparents);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_contact_inviter, null);
        setContentView(contentView);
        getWindow().setGravity(Gravity.CENTER);
        // Zero decor padding makes the 320 dp width set below belong fully to the content.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置窗口宽度为320dp
        lp.width = DimensUtil.dpToPixels(mContext, 320);
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        getWindow().setAttributes(lp);
        // Touching outside or pressing back dismisses the dialog, as the close icon does.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        closeIv = contentView.findViewById(R.id.close_iv);
        contactTips = contentView.findViewById(R.id.contact_tips);
        codeIv = contentView.findViewById(R.id.code_iv);
        saveCodeTv = contentView.findViewById(R.id.save_code_tv);
        contactTips.setText(String.format("还不了解如何快速开店吗？添加你的邀请人\"%s\"，获取开店秘籍哦！", mShopkeeperName));
        // The raw URL is rewritten by PictureSpaceCenter with QR_IMG_SIEZ, so the requested image
        // matches the 150 dp display size.
        String handledUrl = PictureSpaceCenter.getHandledUrl(mContext, mWxCodeUrl, QR_IMG_SIEZ);
        WelreVioImageLoader.getInstance().loadImage(handledUrl, codeIv);
        RxView.clicks(closeIv).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
        // Only the save button is throttled; the close button reacts to every click.
        RxView.clicks(saveCodeTv).throttleFirst(CLICK_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                doClickBiz();
            }
        });
    }

    private void doClickBiz() {
        mShareBmp = createPosterBmp();
        // A null bitmap means rendering failed: the user gets a toast and nothing is written or
        // reported to the callback.
        if (mShareBmp == null) {
            ToastUtil.showToast(mContext,"图片生成失败");
            return;
        }
        save2Album(mShareBmp);
    }

    private Bitmap createPosterBmp() {
        // Captures whatever codeIv shows at the moment of the click, at its current laid-out width
        // and height, so the image must have loaded for the saved file to contain the code.
        return ImageOperator.createViewBitmap(codeIv, codeIv.getWidth(), codeIv.getHeight());
    }

    private void save2Album(Bitmap pCombineBmp) {
        FileOptions fileOptions = new FileOptions();
        fileOptions.setFileType(StorageFileManager.TYPE_PICTURE);
        File rootFileDir = StorageFileManager.getRootFileDir(mContext, fileOptions);
        // For example, with a current time of 123456789 ms the path is the picture root plus
        // "/ldyshare_123456789.jpg". The 500 ms throttle keeps two clicks from landing in the same
        // millisecond and sharing a name.
        String savePath = rootFileDir.getAbsolutePath() + "/ldyshare_" + System.currentTimeMillis() + ".jpg";
        boolean isB = ImageUtils.save(pCombineBmp, savePath, Bitmap.CompressFormat.JPEG);
        if (isB) {
            // The scan broadcast is sent only after a successful write, so gallery apps pick up
            // the new file.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(FileUtils.getFileByPath(savePath)));
            mContext.sendBroadcast(intent);
            // The callback is optional; without one, neither success nor failure is shown to the
            // user from this method.
            if (mSave2AlbumCallback != null) {
                mSave2AlbumCallback.saveSuccess(savePath);
            }
        } else {
            if (mSave2AlbumCallback != null) {
                mSave2AlbumCallback.saveFail();
            }
        }
    }

    /**
     * The callback is read at click time, so it can be set before or after the dialog is shown.
     */
    public void setSave2AlbumCallback(Save2AlbumCallback pSave2AlbumCallback) {
        mSave2AlbumCallback = pSave2AlbumCallback;
    }

    /**
     * Each save attempt that produced a bitmap notifies exactly once: saveSuccess with the file's
     * absolute path, or saveFail.
     */
    public interface Save2AlbumCallback{
        void saveSuccess(String pPicPath);
        void saveFail();
    }

}
