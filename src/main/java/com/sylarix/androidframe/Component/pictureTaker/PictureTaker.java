/*
 * Turns a camera shot or a gallery pick into a downscaled JPEG on disk. takePhoto and takeGallery
 * launch system activities with this class's request codes, and the caller forwards successful
 * results to onActivityResult. That method resolves a source file, may start a 1:1 crop that
 * returns with REQUEST_CROP, and then calls finish. finish decodes with EXIF rotation and the
 * maxWidth limit, writes the scaled JPEG and notifies both listeners. cameraFile, cropFile and
 * scaledFile carry state from launch to result, so the same instance must receive the result.
 * Files are named by timestamp inside tempDir, under the external cache directory or the internal
 * one when there is none.
 */
package com.sylarix.androidframe.Component.pictureTaker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或从相册选取图片，可选裁剪，最后按最大宽度缩放并保存成 JPEG。
 * <p>
 * 调用方在 Activity 的 onActivityResult 中（结果为 RESULT_OK 时）调用 {@link #onActivityResult(Intent, int)}。
 * 处理完成后回调 {@link OnTakePictureListener}（缩放后的图片，失败时为 null）和
 * {@link OnTakePictureListener2}（缩放后图片文件的路径，仅成功时回调）。
 * 图片文件存放在 App 缓存目录下的 tempDir 子目录中。
 */
public class PictureTaker {

    /**
     * Request codes for startActivityForResult; the caller uses them to route results into
     * onActivityResult.
     */
    public static final int REQUEST_CAMERA = 0x3301;
    public static final int REQUEST_GALLERY = 0x3302;
    public static final int REQUEST_CROP = 0x3303;

    /**
     * Output width cap in pixels when setMaxWidth is never called.
     */
    private static final int DEFAULT_MAX_WIDTH = 1080;
    /**
     * JPEG quality used both for the scaled result and for a saved camera thumbnail.
     */
    private static final int JPEG_QUALITY = 90;

    private Activity activity;
    private String tempDir;
    private boolean enableCrop;
    private int maxWidth = DEFAULT_MAX_WIDTH;
    private OnTakePictureListener onTakePictureListener;
    private OnTakePictureListener2 pictureListener2;

    /**
     * Set in takePhoto as the camera's output target and read back on REQUEST_CAMERA.
     */
    private File cameraFile;
    /**
     * Crop output target, set in startCrop and read back on REQUEST_CROP.
     */
    private File cropFile;
    /**
     * The last written result. It is reset to null when writing fails, so getScaledUri and the
     * path callback skip it.
     */
    private File scaledFile;

    /**
     * @param tempDir 存放图片的子目录（以 "/" 开头）
     */
    public PictureTaker(Activity activity, String tempDir) {
        this.activity = activity;
        // A null tempDir becomes empty, which places files directly in the cache directory.
        this.tempDir = tempDir == null ? "" : tempDir;
    }

    /**
     * 是否在选好图片后裁剪（1:1）
     */
    public void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    /**
     * 结果图片的最大宽度（像素），更宽的图片会等比缩小
     */
    public void setMaxWidth(int maxWidth) {
        // Zero or negative values are ignored and the previous width is kept.
        if (maxWidth > 0) {
            this.maxWidth = maxWidth;
        }
    }

    public void setOnTakePictureListener(OnTakePictureListener onTakePictureListener) {
        this.onTakePictureListener = onTakePictureListener;
    }

    public void setPictureListener2(OnTakePictureListener2 pictureListener2) {
        this.pictureListener2 = pictureListener2;
    }

    /**
     * 最近一次处理完成的图片文件的 Uri，没有时为 null
     */
    public Uri getScaledUri() {
        return scaledFile == null ? null : Uri.fromFile(scaledFile);
    }

    /**
     * 打开相机拍照
     */
    public void takePhoto() {
        try {
            // The file is stored before launch so the later result can find the photo. Its Uri
            // goes in EXTRA_OUTPUT with read and write grants.
            cameraFile = newFile("camera");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(cameraFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (IOException | ActivityNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            deliverFailure();
        }
    }

    /**
     * 打开系统相册选图
     */
    public void takeGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            deliverFailure();
        }
    }

    /**
     * 处理拍照、相册、裁剪的返回结果；其它请求码不处理。
     */
    public void onActivityResult(Intent data, int requestCode) {
        File source;
        switch (requestCode) {
            case REQUEST_CAMERA:
                source = cameraFile;
                if (source == null || !source.exists() || source.length() == 0) {
                    // 相机没有写入指定文件时，尝试使用返回的缩略图
                    source = saveThumbnail(data);
                }
                break;
            case REQUEST_GALLERY:
                // Gallery content is copied into a private file, so it can be decoded by path and
                // handed to the crop activity.
                source = copyFromUri(data == null ? null : data.getData());
                break;
            case REQUEST_CROP:
                source = cropFile;
                break;
            default:
                return;
        }
        // Every route that produced no usable file ends here as a failure; cropFile exists on disk
        // only if the crop activity wrote it.
        if (source == null || !source.exists()) {
            deliverFailure();
            return;
        }
        // Cropping runs at most once per pick: REQUEST_CROP results skip it, and if the crop
        // cannot start, the uncropped source is finished directly.
        if (enableCrop && requestCode != REQUEST_CROP && startCrop(source)) {
            return;
        }
        finish(source);
    }

    private boolean startCrop(File source) {
        try {
            cropFile = newFile("crop");
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(UriUtils.file2Uri(source), "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // Output side capped at 600px, or at maxWidth when that is smaller; for example,
            // maxWidth 480 gives 480x480.
            intent.putExtra("outputX", Math.min(maxWidth, 600));
            intent.putExtra("outputY", Math.min(maxWidth, 600));
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(cropFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Returning false lets onActivityResult finish the uncropped image when no app handles
            // the crop action.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                return false;
            }
            activity.startActivityForResult(intent, REQUEST_CROP);
            return true;
        } catch (IOException | ActivityNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 读取图片（按 EXIF 方向摆正），按最大宽度缩放后保存，再回调结果。
     */
    private void finish(File source) {
        Bitmap bitmap = decodeScaled(source.getAbsolutePath());
        if (bitmap == null) {
            deliverFailure();
            return;
        }
        OutputStream out = null;
        try {
            scaledFile = newFile("scaled");
            out = new FileOutputStream(scaledFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the bitmap is still delivered to the first listener, but the path
            // listener is skipped because scaledFile is null.
            scaledFile = null;
        } finally {
            closeQuietly(out);
        }
        if (onTakePictureListener != null) {
            onTakePictureListener.onPictureTaked(bitmap);
        }
        if (pictureListener2 != null && scaledFile != null) {
            pictureListener2.onPictureTaked(scaledFile.getAbsolutePath());
        }
    }

    private Bitmap decodeScaled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating the full bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int rotation = readRotation(path);
        // For 90 or 270 degrees the stored height becomes the displayed width, so the limit is
        // checked against the side that ends up horizontal.
        int width = (rotation == 90 || rotation == 270) ? options.outHeight : options.outWidth;
        int sampleSize = 1;
        // Doubles sampleSize while the halved width still reaches maxWidth, so the decoded width
        // stays at or above maxWidth. Example: width 4000 and maxWidth 1080 give 4000/2=2000 (at
        // least 1080, so double) and then 4000/4=1000 (below, so stop), leaving sampleSize 2.
        while (width / (sampleSize * 2) >= maxWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        if (rotation != 0) {
            matrix.postRotate(rotation);
        }
        int rotatedWidth = (rotation == 90 || rotation == 270) ? decoded.getHeight() : decoded.getWidth();
        // Exact downscale after sampling: in the example, 2000 becomes 1080 with scale 0.54.
        if (rotatedWidth > maxWidth) {
            float scale = (float) maxWidth / rotatedWidth;
            matrix.postScale(scale, scale);
        }
        // With no rotation and no scaling, the decoded bitmap is returned as it is.
        if (matrix.isIdentity()) {
            return decoded;
        }
        Bitmap result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        // createBitmap can return the same instance, so the source is recycled only when a new
        // bitmap was made.
        if (result != decoded) {
            decoded.recycle();
        }
        return result;
    }

    /**
     * Maps the EXIF orientation to clockwise degrees; mirrored orientations and unreadable files
     * count as 0.
     */
    private static int readRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private File saveThumbnail(Intent data) {
        // Uses the "data" extra only when it holds a Bitmap, which ACTION_IMAGE_CAPTURE returns as
        // a small preview; anything else gives null.
        if (data == null || !(data.getParcelableExtra("data") instanceof Bitmap)) {
            return null;
        }
        Bitmap thumbnail = data.getParcelableExtra("data");
        OutputStream out = null;
        try {
            File file = newFile("camera");
            out = new FileOutputStream(file);
            thumbnail.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(out);
        }
    }

    private File copyFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            File file = newFile("gallery");
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8 * 1024];
            int len;
            // Copies in 8KB chunks until read returns -1.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private File newFile(String prefix) throws IOException {
        // The external cache is preferred; when it is null, the internal cache is used.
        File base = activity.getExternalCacheDir();
        if (base == null) {
            base = activity.getCacheDir();
        }
        File dir = new File(base, tempDir);
        // An existing directory is reused; failing to create it is reported to callers as an
        // IOException.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Example: prefix "crop" gives crop_<millis>.jpg.
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Only the Bitmap listener hears failures; the path listener is called only on success.
     */
    private void deliverFailure() {
        if (onTakePictureListener != null) {
            onTakePictureListener.onPictureTaked(null);
        }
    }

    /**
     * Close errors are swallowed so they do not mask a result that was already produced.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public interface OnTakePictureListener {
        /**
         * @param bitmap 处理好的图片，失败时为 null
         */
        void onPictureTaked(Bitmap bitmap);
    }

    public interface OnTakePictureListener2 {
        /**
         * @param path 处理好的图片文件路径
         */
        void onPictureTaked(String path);
    }
}
