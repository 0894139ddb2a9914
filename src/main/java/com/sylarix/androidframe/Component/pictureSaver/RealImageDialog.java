/*
 * Shows a network image full screen in a dialog with a spinning loading indicator, and lets the
 * user save it from a long-press menu. show(String) stores the URL, starts the spinner and hands
 * the URL to the image loader, whose callbacks stop the spinner. A long press opens a bottom save
 * menu. Its save button starts a background task that downloads the URL again, writes a JPEG under
 * the storage root plus tempDir, adds it to the system gallery and asks the media scanner to index
 * the file. The task reports progress through the handler: message 0 opens a loading dialog and
 * message 1 closes it, so 0 must arrive first.
 */
package com.sylarix.androidframe.Component.pictureSaver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageLoadingListener;
import com.sylarix.androidframe.R;
import com.sylarix.androidframe.common.file.StorageFileManager;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.loading.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import uk.co.senab.photoview.PhotoView;

public class RealImageDialog extends Dialog implements View.OnLongClickListener {

    private ImageSaveDialog imageSaveDialog;
    /**
     * Set by show(String) and read by the save menu; the plain show() inherited from Dialog leaves
     * it unchanged.
     */
    private String photoUrl;
    /**
     * Appended directly to the storage root string with no separator added, so the save folder
     * path is exactly root plus this value.
     */
    private String tempDir;

    public RealImageDialog(Activity context, String dir) {
        super(context, R.style.Dialog_reim);
        setContentView(R.layout.dialog_real_image);
        tempDir = dir;
        // The window is sized to the display's full pixel width and height, so the image can fill
        // the screen.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER_VERTICAL);
        setCanceledOnTouchOutside(true);
        // Registered once here, so the save menu is available on every later show.
        findViewById(R.id.dialog_real_image_pv).setOnLongClickListener(this);
    }


    /**
     * Sets photoUrl first so that a later save downloads the image currently shown.
     */
    public void show(final String photoUrl) {
        this.photoUrl = photoUrl;
        final PhotoView photoView = (PhotoView) findViewById(R.id.dialog_real_image_pv);
        final ImageView loadingView = (ImageView) findViewById(R.id.dialog_real_iv);
        loadingView.setVisibility(View.VISIBLE);
        //加载中的旋转动画
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_dialog);
        //为动画设置匀速运动插值器
        rotate.setInterpolator(new LinearInterpolator());
        loadingView.startAnimation(rotate);
        // Both callbacks stop and hide the spinner; on failure a placeholder drawable replaces the
        // image.
        WelreVioImageLoader.getInstance().loadImage(photoUrl, photoView, new ImageLoadingListener() {
            @Override
            public void onSuccess(ImageView imageView, String bitmapUrl) {
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onError(ImageView imageView, String info) {
                photoView.setImageResource(R.drawable.list_loading_goods2);
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
            }
        });
        // The dialog appears at once, before loading finishes, so the spinner is visible while the
        // image loads.
        show();
    }

    @Override
    public boolean onLongClick(View view) {
        // Created lazily on the first long press and reused afterwards.
        if (imageSaveDialog == null) {
            imageSaveDialog = new ImageSaveDialog(getContext());
        }
        imageSaveDialog.show();
        // Returning true consumes the long press.
        return true;
    }

    private class ImageSaveDialog extends Dialog implements View.OnClickListener {


        public ImageSaveDialog(Context context) {
            super(context, R.style.Dialog);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            setContentView(R.layout.dialog_save_photos);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Full screen width combined with bottom gravity makes the menu a sheet along the
            // bottom edge.
            params.width = dm.widthPixels;
            setCanceledOnTouchOutside(true);
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setAttributes(params);

            findViewById(R.id.shopguide_save_tv).setOnClickListener(this);
            findViewById(R.id.shopguide_cancel_tv).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.shopguide_save_tv) {
                // The menu closes even when there is no URL to save.
                if (!StringUtils.isEmpty(photoUrl))
                    new DownloadNetworkerImageTask().execute(photoUrl);
                dismiss();
            } else if (id == R.id.shopguide_cancel_tv) {
                dismiss();
            }
        }
    }


    private class DownloadNetworkerImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... params) {
            // Message 0 opens the loading dialog. The Handler is built with no Looper argument, so
            // it runs its messages on the thread that created this dialog, not on this worker
            // thread.
            Message message = handler.obtainMessage();
            message.arg1 = 0;
            handler.sendMessage(message);
            // The image is fetched again from the URL rather than taken from the PhotoView.
            Bitmap temp = loadImageFromNetwork(params[0]);
            // Returning null instead of the bitmap makes onPostExecute skip the success toast.
            if (saveImageToGallery(getContext(), temp)) {
                return temp;
            } else {
                return null;
            }
        }

        private boolean saveImageToGallery(Context context, Bitmap bmp) {
            if (bmp == null) {
                return false;
            }
            // An empty storage root makes the save report failure before any file is written.
            String dir = StorageFileManager.getAvailableStorage(context);
            if (StringUtils.isEmpty(dir)) {
                return false;
            }
            // 首先保存图片
            File appDir = new File(dir + tempDir);
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // The name is the current millisecond count, for example 12345.jpg.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 其次把图片插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, "title", "description");
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
            return true;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Message 1 closes the dialog that message 0 opened. It is sent whether the save
            // succeeded or failed.
            Message message = handler.obtainMessage();
            message.arg1 = 1;
            handler.sendMessage(message);
            if (result != null) {
                ToastUtil.showSaveImageComplete(getContext(), "已保存到手机相册");
                // The bitmap is not used after the toast, so it is freed here.
                if (!result.isRecycled()) {
                    result.recycle();
                    System.gc();
                }
            }
        }

        /**
         * Returns null when the stream fails with an IOException or cannot be decoded;
         * saveImageToGallery then returns false.
         */
        private Bitmap loadImageFromNetwork(String url) {
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeStream(new URL(url).openStream());
            } catch (IOException exception) {
            }
            return bitmap;
        }

    }

    Handler handler = new Handler() {
        // Holds the loading dialog between messages 0 and 1. Each message 0 replaces it with a new
        // dialog.
        private LoadingDialog dialog;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:
                    dialog = new LoadingDialog(getContext());
                    dialog.show();
                    break;
                case 1:
                    dialog.dialogDismiss();
                    break;
            }
        }
    };
}
