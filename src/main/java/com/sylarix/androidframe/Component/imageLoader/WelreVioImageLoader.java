/*
 * Single shared loader that wraps Glide requests for plain, circular, bordered and rounded image
 * loads, plus a bitmap download and a memory-cache clear. Every ImageView load starts in request,
 * which refuses a null view or a destroyed host Activity. request also attaches the default image
 * as placeholder, error and fallback. Each public method then adds its own transformation or
 * listener and calls into. Sizes given in dp become pixels through dp2px before they reach a
 * transformation. BorderTransformation draws the bordered shapes and defines equality and a disk
 * cache key so Glide can reuse its output.
 */
package com.sylarix.androidframe.Component.imageLoader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageBitmapListener;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageLoadingListener;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 图片加载器（单例），把网络或本地图片加载到 ImageView 上，具体工作交给 Glide。
 * <p>
 * defaultImageRes 为占位图和加载失败时显示的图片，传 -1（或 0）表示不使用默认图。
 * 圆角半径、边框宽度的单位都是 dp。
 */
public class WelreVioImageLoader {

    /** 不指定半径时的圆角半径（dp） */
    private static final float DEFAULT_ROUND_RADIUS = 5;
    /** 圆形头像边框宽度（dp） */
    private static final float CIRCLE_BORDER_WIDTH = 1;

    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it on the unlocked fast path.
     */
    private static volatile WelreVioImageLoader instance;

    private WelreVioImageLoader() {
    }

    public static WelreVioImageLoader getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (WelreVioImageLoader.class) {
                if (instance == null) {
                    instance = new WelreVioImageLoader();
                }
            }
        }
        return instance;
    }

    // ---------------------------------------------------------------- 普通图片

    public void loadImage(String url, ImageView imageView) {
        loadImage(url, -1, imageView);
    }

    public void loadImage(String url, int defaultImageRes, ImageView imageView) {
        RequestBuilder<Drawable> builder = request(url, defaultImageRes, imageView);
        // A null builder means the view is null or its Activity is destroyed, and the load is
        // skipped without any callback.
        if (builder != null) {
            builder.into(imageView);
        }
    }

    /**
     * 加载图片，并把加载结果通知 listener。
     */
    public void loadImage(final String url, final ImageView imageView, final ImageLoadingListener listener) {
        RequestBuilder<Drawable> builder = request(url, -1, imageView);
        if (builder == null) {
            return;
        }
        if (listener != null) {
            // Both callbacks return false, so Glide still sets the image or the error drawable on
            // the view; the listener only observes the result.
            builder = builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    listener.onError(imageView, url);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    listener.onSuccess(imageView, url);
                    return false;
                }
            });
        }
        builder.into(imageView);
    }

    // ---------------------------------------------------------------- 圆形图片

    public void loadCircleImage(String url, ImageView imageView) {
        loadCircleImage(url, -1, imageView, null);
    }

    public void loadCircleImage(String url, int defaultImageRes, ImageView imageView) {
        loadCircleImage(url, defaultImageRes, imageView, null);
    }

    /**
     * 加载圆形图片，listener 可为 null。
     */
    public void loadCircleImage(String url, int defaultImageRes, ImageView imageView, RequestListener<Drawable> listener) {
        RequestBuilder<Drawable> builder = request(url, defaultImageRes, imageView);
        if (builder == null) {
            return;
        }
        // circleCropTransform center-crops the image and clips it to a circle.
        builder = builder.apply(RequestOptions.circleCropTransform());
        if (listener != null) {
            builder = builder.listener(listener);
        }
        builder.into(imageView);
    }

    /**
     * 加载带边框的圆形图片，边框颜色为 borderColorRes 指定的颜色资源。
     */
    public void loadBorderCircleImage(String url, int defaultImageRes, int borderColorRes, ImageView imageView) {
        RequestBuilder<Drawable> builder = request(url, defaultImageRes, imageView);
        if (builder == null) {
            return;
        }
        Context context = imageView.getContext();
        // borderColorRes is a color resource id resolved here to an ARGB value; an unknown id
        // makes ContextCompat.getColor throw Resources.NotFoundException.
        int borderColor = ContextCompat.getColor(context, borderColorRes);
        // Circle mode does not use the radius, so 0 is passed. The 1 dp border becomes 3 px at
        // density 3.
        BorderTransformation border = new BorderTransformation(dp2px(context, CIRCLE_BORDER_WIDTH), borderColor, true, 0);
        builder.transform(border).into(imageView);
    }

    // ---------------------------------------------------------------- 圆角图片

    public void loadRoundImage(String url, int defaultImageRes, ImageView imageView) {
        loadRoundImage(url, defaultImageRes, true, imageView, DEFAULT_ROUND_RADIUS);
    }

    public void loadRoundImage(String url, ImageView imageView, int radius) {
        loadRoundImage(url, -1, true, imageView, radius);
    }

    public void loadRoundImage(String url, int defaultImageRes, ImageView imageView, int radius) {
        loadRoundImage(url, defaultImageRes, true, imageView, radius);
    }

    /**
     * 加载圆角图片。
     *
     * @param centerCrop 是否先居中裁剪；为 false 时保持图片比例不裁剪，由 ImageView 的 scaleType 决定显示方式
     * @param radius     圆角半径（dp）
     */
    public void loadRoundImage(String url, int defaultImageRes, boolean centerCrop, ImageView imageView, float radius) {
        RequestBuilder<Drawable> builder = request(url, defaultImageRes, imageView);
        if (builder == null) {
            return;
        }
        // Glide's RoundedCorners rejects a radius of 0 or less, so the pixel value is raised to at
        // least 1: 0.2 dp at density 1 rounds to 0 and becomes 1.
        Transformation<Bitmap> round = new RoundedCorners(Math.max(1, dp2px(imageView.getContext(), radius)));
        if (centerCrop) {
            // Transformations run in the order given, so the image is first cropped to the view's
            // size and then rounded, which puts the corners on the visible edges.
            builder = builder.transform(new CenterCrop(), round);
        } else {
            builder = builder.transform(round);
        }
        builder.into(imageView);
    }

    /**
     * 加载带边框的圆角图片（圆角半径为默认值）。
     *
     * @param borderWidth    边框宽度（dp）
     * @param borderColorRes 边框颜色资源
     */
    public void loadBorderRoundImage(String url, ImageView imageView, float borderWidth, int borderColorRes) {
        RequestBuilder<Drawable> builder = request(url, -1, imageView);
        if (builder == null) {
            return;
        }
        Context context = imageView.getContext();
        int borderColor = ContextCompat.getColor(context, borderColorRes);
        // The border width and the default 5 dp radius both go through dp2px: at density 2, a 1.5
        // dp border is 3 px and the corners are 10 px.
        BorderTransformation border = new BorderTransformation(dp2px(context, borderWidth), borderColor, false,
                dp2px(context, DEFAULT_ROUND_RADIUS));
        // The center crop runs first, so the bordered round rect matches the view's size.
        builder.transform(new CenterCrop(), border).into(imageView);
    }

    /**
     * 只把指定的角裁成圆角。
     *
     * @param radius 圆角半径（dp）
     */
    public void loadCustomRoundImage(String url, int radius, int defaultImageRes,
                                     RoundedCornersTransformation.CornerType cornerType, ImageView imageView) {
        RequestBuilder<Drawable> builder = request(url, defaultImageRes, imageView);
        if (builder == null) {
            return;
        }
        RoundedCornersTransformation round = new RoundedCornersTransformation(
                dp2px(imageView.getContext(), radius), cornerType);
        // MultiTransformation applies CenterCrop and then the partial rounding, in that order.
        builder.transform(new MultiTransformation<>(new CenterCrop(), round)).into(imageView);
    }

    // ---------------------------------------------------------------- Bitmap

    /**
     * 下载图片并以 Bitmap 形式回调（在主线程）。回调拿到的是一份副本，调用方可以长期持有。
     */
    public void getBitmap(Context context, final String url, final ImageBitmapListener listener) {
        if (context == null || listener == null) {
            return;
        }
        // Glide refuses loads for a destroyed Activity, so the call returns here and the listener
        // gets no callback.
        if (isDestroyed(context)) {
            return;
        }
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // getConfig() can return null for some bitmaps; ARGB_8888 is used then so copy
                // receives a valid config.
                Bitmap.Config config = resource.getConfig() != null ? resource.getConfig() : Bitmap.Config.ARGB_8888;
                // Glide can recycle or reuse the bitmap it handed over once the target is cleared,
                // so only a copy is passed on. The copy is immutable because the second argument
                // is false.
                listener.getBitmapSuccess(url, resource.copy(config, false));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.getBitmapError(url);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 清除内存中的图片缓存，须在主线程调用。
     */
    public void clearImageMemoryCache(Context context) {
        // Glide's clearMemory must run on the main thread; on any other thread this method returns
        // without clearing.
        if (context == null || Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        Glide.get(context).clearMemory();
    }

    // ---------------------------------------------------------------- 内部方法

    /**
     * 建立一个加载请求；ImageView 为空或所在 Activity 已销毁时返回 null。
     */
    private RequestBuilder<Drawable> request(String url, int defaultImageRes, ImageView imageView) {
        if (imageView == null || isDestroyed(imageView.getContext())) {
            return null;
        }
        // Glide.with(view) binds the request to the lifecycle of the fragment or Activity that
        // holds the view.
        RequestManager manager = Glide.with(imageView);
        RequestBuilder<Drawable> builder = manager.load(url);
        // 0 is also treated as no default image, since 0 is never a valid resource id.
        if (defaultImageRes != -1 && defaultImageRes != 0) {
            // error covers a failed load, fallback covers a null url, and placeholder shows until
            // either result arrives.
            builder = builder.apply(new RequestOptions()
                    .placeholder(defaultImageRes)
                    .error(defaultImageRes)
                    .fallback(defaultImageRes));
        }
        return builder;
    }

    private static boolean isDestroyed(Context context) {
        // Activity is itself a ContextWrapper, so the check sits inside the loop. Unwrapping stops
        // at the first base context that is not a wrapper. A chain with no Activity in it, such as
        // the Application, counts as not destroyed.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }

    /**
     * Example: 5 dp at density 2.75 is 13.75, which rounds to 14 px.
     */
    private static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * 裁成圆形或圆角矩形并画上边框。圆形时按短边居中裁剪。
     */
    private static class BorderTransformation extends BitmapTransformation {
        /**
         * Used only in updateDiskCacheKey and hashCode, to keep this transformation's keys apart
         * from those of other transformations with similar fields.
         */
        private static final String ID = "com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader.BorderTransformation";

        /**
         * Border width and radius are already in pixels; radius is ignored when circle is true.
         */
        private final int borderWidth;
        private final int borderColor;
        private final boolean circle;
        private final int radius;

        BorderTransformation(int borderWidth, int borderColor, boolean circle, int radius) {
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
            this.circle = circle;
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int srcWidth = toTransform.getWidth();
            int srcHeight = toTransform.getHeight();
            // A circle's output is a square of the short side. A 300 x 200 source gives 200 x 200
            // and is shifted by (-50, 0) so its center stays in the middle. A rectangle keeps the
            // source size and is shifted by 0. outWidth and outHeight are not read, so the output
            // size depends only on the source.
            int width = circle ? Math.min(srcWidth, srcHeight) : srcWidth;
            int height = circle ? width : srcHeight;
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            // Alpha is turned on so that everything outside the drawn shape stays transparent.
            result.setHasAlpha(true);

            BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setTranslate((width - srcWidth) / 2f, (height - srcHeight) / 2f);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);

            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);

            Canvas canvas = new Canvas(result);
            // A stroke is centered on its path, so the border is drawn half a width inside the
            // edge to keep it within the bitmap: a 3 px border sits on a circle of radius r - 1.5.
            float half = borderWidth / 2f;
            if (circle) {
                float r = width / 2f;
                canvas.drawCircle(r, r, r, paint);
                if (borderWidth > 0) {
                    canvas.drawCircle(r, r, r - half, borderPaint);
                }
            } else {
                canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
                if (borderWidth > 0) {
                    canvas.drawRoundRect(new RectF(half, half, width - half, height - half), radius, radius, borderPaint);
                }
            }
            return result;
        }

        /**
         * Equality over all four fields lets Glide treat two loads with the same settings as one
         * cached result; hashCode and updateDiskCacheKey use the same fields.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof BorderTransformation)) {
                return false;
            }
            BorderTransformation other = (BorderTransformation) o;
            return other.borderWidth == borderWidth && other.borderColor == borderColor
                    && other.circle == circle && other.radius == radius;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + 31 * (borderWidth + 31 * (borderColor + 31 * (radius + (circle ? 1 : 0))));
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Separators between fields keep keys distinct: width 3 with color 10 gives "3_10_"
            // and width 31 with color 0 gives "31_0_".
            messageDigest.update((ID + borderWidth + "_" + borderColor + "_" + circle + "_" + radius)
                    .getBytes(Charset.forName("UTF-8")));
        }
    }
}
