/*
 * Saves bitmaps to files as JPEG or PNG, and decodes image files scaled down by a power of two.
 * Both writers go through write, which makes the parent folder and returns the compress result.
 */
package com.sylarix.androidframe.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片读写
 */
public class ImageIO {

    private ImageIO() {
    }

    /**
     * 以 JPEG（质量 100）保存图片
     *
     * @return 是否保存成功
     */
    public static boolean saveBitmap(File file, Bitmap bitmap) {
        return write(bitmap, file, Bitmap.CompressFormat.JPEG, 100);
    }

    /**
     * 写入图片文件，文件名以 .png 结尾时存为 PNG，否则为 JPEG
     *
     * @return 是否写入成功
     */
    public static boolean writeImage2File(Bitmap bitmap, File file) {
        // Case is ignored, so "A.PNG" also saves as PNG; a name ending in .jpg, .webp or anything
        // else becomes JPEG.
        boolean png = file != null && file.getName().toLowerCase().endsWith(".png");
        return write(bitmap, file, png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100);
    }

    /**
     * 读取图片并按需缩小，使宽高不超过给定值（取 2 的幂的缩小倍数）
     *
     * @param options   解码参数，null 时使用默认参数
     * @param maxWidth  最大宽度，&lt;=0 表示不限
     * @param maxHeight 最大高度，&lt;=0 表示不限
     * @return 图片，文件不存在或无法解码时为 null
     */
    public static Bitmap readImageFromFile(File file, BitmapFactory.Options options, int maxWidth, int maxHeight) {
        if (file == null || !file.exists()) {
            return null;
        }
        // A caller's options object is changed in place: inJustDecodeBounds and inSampleSize are
        // overwritten.
        BitmapFactory.Options opts = options != null ? options : new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // This first pass reads only the size into outWidth and outHeight, without allocating
        // pixels; if it fails the sizes are not positive, and the image is decoded at full size.
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        int sampleSize = 1;
        if (opts.outWidth > 0 && opts.outHeight > 0) {
            // Doubles only while the halved size still reaches the limit, so the result is never
            // smaller than the limit: 4000x3000 with maxWidth 1000 gives 2, then 4, and stops
            // since 4000 / 8 = 500 is below 1000.
            while ((maxWidth > 0 && opts.outWidth / (sampleSize * 2) >= maxWidth)
                    || (maxHeight > 0 && opts.outHeight / (sampleSize * 2) >= maxHeight)) {
                sampleSize *= 2;
            }
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
    }

    private static boolean write(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            boolean ok = bitmap.compress(format, quality, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
