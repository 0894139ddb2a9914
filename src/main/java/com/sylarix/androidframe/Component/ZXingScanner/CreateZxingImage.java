/*
 * Encodes text as a QR code or CODE_128 barcode with ZXing, turns the bit matrix into a
 * black-and-white bitmap and sets it on an ImageView. Sizes are per-instance state, changed by the
 * two setters and read at each encode. The logo variant shows the plain level-H QR at once. It
 * then overlays a logo fetched with Glide or decoded from a resource, replacing the image when the
 * logo is ready.
 */
package com.sylarix.androidframe.Component.ZXingScanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码、条形码图片并显示到 ImageView 上，编码工作交给 zxing。
 * 尺寸单位为像素，可通过 setQR_LENGTH / setBAR_LENGTH 修改；内容为空或无法编码时不改动 ImageView。
 */
public class CreateZxingImage {

    /**
     * Requested sizes in pixels. The bitmap takes the size of the matrix ZXing returns, not these
     * numbers directly.
     */
    private static final int DEFAULT_QR_LENGTH = 400;
    private static final int DEFAULT_BAR_WIDTH = 600;
    private static final int DEFAULT_BAR_HEIGHT = 150;
    /** 二维码中间 logo 的边长占二维码边长的比例 */
    private static final float LOGO_SCALE = 0.2f;

    /**
     * Mutable per instance, so one CreateZxingImage shared by several screens keeps the last sizes
     * set.
     */
    private int qrWidth = DEFAULT_QR_LENGTH;
    private int qrHeight = DEFAULT_QR_LENGTH;
    private int barWidth = DEFAULT_BAR_WIDTH;
    private int barHeight = DEFAULT_BAR_HEIGHT;

    /**
     * 设置二维码的宽高（像素），不大于0的值保留原设置。
     */
    public void setQR_LENGTH(int width, int height) {
        // For example, setQR_LENGTH(0, 300) keeps the current width and sets the height to 300.
        if (width > 0) {
            qrWidth = width;
        }
        if (height > 0) {
            qrHeight = height;
        }
    }

    /**
     * 设置条形码的宽高（像素），不大于0的值保留原设置。
     */
    public void setBAR_LENGTH(int width, int height) {
        if (width > 0) {
            barWidth = width;
        }
        if (height > 0) {
            barHeight = height;
        }
    }

    /**
     * 生成二维码（UTF-8 编码，容错级别 M，留白 1）并显示。
     */
    public void createQRImageWithHint(String content, ImageView imageView) {
        // Level M is used here; only the logo variant asks for H.
        Bitmap bitmap = createQRBitmap(content, ErrorCorrectionLevel.M);
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 生成 CODE_128 条形码并显示，条码两侧不留白。
     */
    public void createBarCode(String content, ImageView imageView) {
        // Margin 0 asks ZXing for no quiet zone, so the bars reach the bitmap edges.
        Bitmap bitmap = createBarBitmap(content, 0);
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 生成 CODE_128 条形码并显示，条码两侧保留标准留白，便于扫码枪识别。
     */
    public void createBarCodeWithHint(String content, ImageView imageView) {
        // 10 is passed as the MARGIN hint, widening the white zone on both sides of the bars.
        Bitmap bitmap = createBarBitmap(content, 10);
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 生成中间带 logo 的二维码并显示。logo 先从 logoUrl 下载，地址为空或下载失败时用 defaultLogoRes（为0时不加 logo）。
     * 二维码本身立即显示，logo 到达后再替换成带 logo 的图片。
     */
    public void createQRCodeIncludeLogo(Context context, String content, final ImageView imageView,
                                        String logoUrl, final int defaultLogoRes) {
        // Returns before encoding when there is no view, so no logo is fetched either.
        if (imageView == null) {
            return;
        }
        // 容错级别 H，被 logo 遮住的部分仍能识别
        final Bitmap qrBitmap = createQRBitmap(content, ErrorCorrectionLevel.H);
        if (qrBitmap == null) {
            return;
        }
        // Shown before the logo arrives, so the code is usable even if the download never
        // finishes.
        imageView.setImageBitmap(qrBitmap);
        // An application-context Glide request is not tied to a screen's lifecycle, so leaving the
        // screen does not cancel it. The context passed in must not be null.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (TextUtils.isEmpty(logoUrl)) {
            // With no URL the fallback resource is used directly. A resource id of 0 or -1 yields
            // no logo, and the plain QR stays.
            Bitmap logo = decodeResource(appContext, defaultLogoRes);
            if (logo != null) {
                imageView.setImageBitmap(addLogo(qrBitmap, logo));
            }
            return;
        }
        // Glide calls these on the main thread, so setting the bitmap here is allowed. Both
        // callbacks reuse qrBitmap, which addLogo copies rather than draws onto.
        Glide.with(appContext).asBitmap().load(logoUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(addLogo(qrBitmap, resource));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Bitmap logo = decodeResource(appContext, defaultLogoRes);
                if (logo != null) {
                    imageView.setImageBitmap(addLogo(qrBitmap, logo));
                }
            }

            // Nothing to release, because the logo was already drawn into a separate copy.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private Bitmap createQRBitmap(String content, ErrorCorrectionLevel level) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        // For QR codes, ZXing counts MARGIN in modules, so this leaves a one-module white border.
        hints.put(EncodeHintType.MARGIN, 1);
        return encode(content, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);
    }

    private Bitmap createBarBitmap(String content, int margin) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        return encode(content, BarcodeFormat.CODE_128, barWidth, barHeight, hints);
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height, Map<EncodeHintType, Object> hints) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            // One int per pixel in row-major order, so pixel (x, y) sits at y * w + x. For
            // example, with w = 400, (3, 2) lands at index 803.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // ARGB_8888 matches the int ARGB colours written into pixels.
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            // 内容无法按此格式编码（例如条形码中含有非 ASCII 字符）
            e.printStackTrace();
            // Null makes every public caller leave the ImageView unchanged.
            return null;
        }
    }

    private static Bitmap decodeResource(Context context, int resId) {
        // Both 0 and -1 mean no logo, so callers can pass either without a resource lookup.
        if (resId == 0 || resId == -1) {
            return null;
        }
        try {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        } catch (RuntimeException e) {
            // A missing or undecodable resource becomes null instead of throwing inside a Glide
            // callback.
            return null;
        }
    }

    /**
     * 把 logo 缩放后画在二维码中央，logo 外围留一圈白边。
     */
    private static Bitmap addLogo(Bitmap qr, Bitmap logo) {
        int qrW = qr.getWidth();
        int qrH = qr.getHeight();
        // Example: a 400×400 QR gives logoSize 80. left and top are 160, and border is max(2, 4) =
        // 4, so the white square spans 156 to 244 on both axes.
        int logoSize = (int) (Math.min(qrW, qrH) * LOGO_SCALE);
        // A QR smaller than 5 px gives logoSize 0, since (int) (4 * 0.2) is 0, and is returned
        // unchanged.
        if (logoSize <= 0 || logo.getWidth() <= 0 || logo.getHeight() <= 0) {
            return qr;
        }
        // Drawn on a mutable copy so qrBitmap, already on screen and reused by the fallback path,
        // stays plain.
        Bitmap result = qr.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int left = (qrW - logoSize) / 2;
        int top = (qrH - logoSize) / 2;
        int border = Math.max(2, logoSize / 20);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        canvas.drawRect(left - border, top - border, left + logoSize + border, top + logoSize + border, white);
        // A null source rect scales the whole logo into the square, ignoring its aspect ratio.
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        return result;
    }
}
