/*
 * Glide BitmapTransformation that rounds either all four corners or only the top two, keeping the
 * source size. It paints the source through a BitmapShader into a pooled bitmap of the same
 * dimensions. It implements equals, hashCode and updateDiskCacheKey from the radius and the corner
 * type so Glide can cache and reuse results.
 */
package com.sylarix.androidframe.Component.imageLoader.gilde;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 图片变换：把图片的指定角裁成圆角，其余角保持直角。
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation";

    /**
     * 需要裁成圆角的角
     */
    public enum CornerType {
        /** 四个角 */
        ALL,
        /** 上方两个角 */
        TOP
    }

    private final int radius;
    private final CornerType cornerType;

    /**
     * @param radius     圆角半径（像素）
     * @param cornerType 圆角的位置
     */
    public RoundedCornersTransformation(int radius, CornerType cornerType) {
        this.radius = radius;
        // A null type falls back to ALL, so cornerType is never null in the methods below.
        this.cornerType = cornerType == null ? CornerType.ALL : cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A null config from the source is replaced by ARGB_8888 so the pool can allocate the
        // bitmap.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        // Alpha must be on so the cut corners come out transparent.
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        if (cornerType == CornerType.TOP) {
            // 下半部分补成直角
            float top = Math.min(radius, height);
            canvas.drawRect(new RectF(0, top, width, height), paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // The ordinal adds 0 or 1, which separates the two corner types at the same radius.
        return ID.hashCode() + radius * 10 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // String concatenation appends the enum's name, so ALL and TOP give different disk keys.
        messageDigest.update((ID + radius + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
