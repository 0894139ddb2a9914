/*
 * Image listener that shows a blurred copy of a downloaded bitmap in an ImageView. blur scales the
 * bitmap down to at most 200 px wide and makes a mutable ARGB_8888 copy. It then runs three rounds
 * of horizontal and vertical box blur through boxBlur. boxBlur uses clamp at the edges and index
 * to map a line and position onto the flat pixel array.
 */
package com.sylarix.androidframe.Component.imageLoader.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 获取到图片后做模糊处理，再显示到指定的 ImageView 上（用作模糊背景）。
 * 图片先缩小再做三次盒式模糊，效果接近高斯模糊且速度快。加载失败时 ImageView 保持原样。
 */
public class FastBlurLoaderListener implements ImageBitmapListener {

    /** 模糊前图片缩小到的最大宽度（像素） */
    private static final int MAX_BLUR_WIDTH = 200;

    private ImageView imageView;
    private int radius;

    /**
     * @param radius 模糊半径（按缩小后的像素计），小于1时不模糊
     */
    public FastBlurLoaderListener(Context context, ImageView imageView, int radius) {
        this.imageView = imageView;
        this.radius = radius;
    }

    @Override
    public void getBitmapSuccess(String url, Bitmap bitmap) {
        if (imageView == null || bitmap == null) {
            return;
        }
        // The blur runs on the thread that delivers the callback.
        imageView.setImageBitmap(blur(bitmap, radius));
    }

    @Override
    public void getBitmapError(String url) {
    }

    /**
     * 返回一张新的模糊图片，不修改传入的图片。
     */
    public static Bitmap blur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (width > MAX_BLUR_WIDTH) {
            // The height keeps the aspect ratio with integer math: 800 x 600 becomes 200 x 150.
            // Math.max keeps very wide images at least 1 px tall.
            height = Math.max(1, height * MAX_BLUR_WIDTH / width);
            width = MAX_BLUR_WIDTH;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        // createScaledBitmap can return the source itself when no scaling is needed, so the copy
        // guarantees a new, mutable bitmap and leaves the input untouched.
        Bitmap result = scaled.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return result;
        }
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // 三次盒式模糊，水平与垂直方向各做一次
        for (int pass = 0; pass < 3; pass++) {
            // Each pass writes from pixels into buffer horizontally and back into pixels
            // vertically, so the finished result always ends up in pixels.
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * 一个方向上的盒式模糊：每个像素取前后 radius 个像素（边缘处取边缘像素）的平均值，用滑动窗口求和。
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the window for position 0. Out-of-range positions clamp to the edge, so with
            // radius 2 the first window is p0, p0, p0, p1, p2.
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                // >>> keeps alpha unsigned; a signed shift would turn an alpha of 255 into -1.
                a += (p >>> 24);
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates, so each average rounds down. The window is 2 *
                // radius + 1 wide, for example 5 for radius 2.
                out[index(line, i, width, horizontal)] = ((a / window) << 24) | ((r / window) << 16)
                        | ((g / window) << 8) | (b / window);
                // After position i is written, the window slides on by dropping position i -
                // radius and adding i + radius + 1, which gives the sum for i + 1.
                int leaving = in[index(line, clamp(i - radius, length), width, horizontal)];
                int entering = in[index(line, clamp(i + radius + 1, length), width, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Horizontal lines are rows, so i is the column; vertical lines are columns, so i is the
        // row and line is the column.
        return horizontal ? line * width + i : i * width + line;
    }
}
