package app.zalletix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Pictures picked for an evaluation, shared between the picker, the camera and the evaluation
 * screen: the picked paths (drr), their decoded bitmaps (bmp) and the camera shots (bmpCamera).
 */
public class Bimp {

    /** Longest side of a decoded picture, in px. */
    private static final int MAX_SIDE = 1000;

    /** 已选图片路径 */
    public static List<String> drr = new ArrayList<>();

    /** 已选图片 */
    public static List<Bitmap> bmp = new ArrayList<>();

    /** 拍照图片 */
    public static List<Bitmap> bmpCamera = new ArrayList<>();

    /** Set when the picker should close with its exit animation. */
    public static boolean act_bool = true;

    /**
     * Decodes the picture at path scaled down by powers of two until both sides are at most
     * MAX_SIDE px.
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = new BufferedInputStream(new FileInputStream(path));
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        in = new BufferedInputStream(new FileInputStream(path));
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
