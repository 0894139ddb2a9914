/*
 * Draws a pill-shaped sale progress bar from two image resources. A background image is clipped to
 * a full-width rounded rectangle, then a foreground image is clipped to a rounded rectangle whose
 * width is the current fraction. Each clip draws the rounded shape first and then the bitmap with
 * SRC_IN, so only pixels inside the shape survive. setPercentAndStatus must be called before
 * anything appears, and onSizeChanged must run first to create the off-screen bitmap. Decoded
 * images are cached per status and dropped when the status changes.
 */
package app.zalletix.view.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.zalletix.R;

public class SaleProgressView extends View {
    private static final int BG_IMG_1 = R.drawable.img_discount_promotion_bg_1;
    private static final int BG_IMG_2 = R.drawable.img_discount_promotion_bg_2;
    private static final int BG_IMG_3 = R.drawable.img_discount_promotion_bg_3;
    private static final int FG_IMG_1 = R.drawable.img_discount_promotion_fg_1;
    private static final int FG_IMG_2 = R.drawable.img_discount_promotion_fg_2;
    private static final int FG_IMG_3 = R.drawable.img_discount_promotion_fg_3;

    /**
     * Status codes passed as bgType to choose the image pair; any value other than SALING or
     * SELLING_OUT selects the third pair.
     */
    public static final int SALING = 1;//促销中
    public static final int SELLING_OUT = 2;//已抢完
    public static final int PAUSE_OR_OTHER = 3;//暂停/或其他状态

    private static final float NO_PROPORTION = 0;//没有进度
    private static final float MAX = 100;//最大进度

    private int mHeight;
    private int mWidth;
    /**
     * -1 means no percent has been set yet, and onDraw draws nothing while it stays negative.
     */
    private float mCurPercent = -1;
    private float mCurProportion;
    private float mRadius;
    private int mBgType;

    private Paint mPaint;
    private Canvas mBgCanvas;
    private Bitmap mTempBitmap;
    private Bitmap bgSrc;
    private Bitmap fgSrc;
    private PorterDuffXfermode mPorterDuffXfermode;
    private RectF bgRectF;

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // Half the height as corner radius gives fully round ends.
        mRadius = mHeight / 2f;

        // The rectangle and the off-screen bitmap are created only on the first size change, so
        // later size changes keep the first dimensions.
        if (bgRectF == null) {
            bgRectF = new RectF(0, 0, mWidth, mHeight);
        }

        if (mTempBitmap == null) {
            mTempBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCurPercent < 0) {
            return;
        }

        // Converts the percent to a fraction, e.g. 45 becomes 0.45.
        mCurProportion = mCurPercent / 100;

        if (mCurProportion > NO_PROPORTION) {
            drawBg(canvas);
            drawFg(canvas);
        } else if (mCurProportion == NO_PROPORTION) {
            drawBg(canvas);
        }

    }

    private void drawBg(Canvas canvas) {
        if (mBgCanvas == null) {
            mBgCanvas = new Canvas(mTempBitmap);
        }
        if (bgSrc == null) {
            bgSrc = getBgBitmap();
        }
        // The rounded shape acts as the mask: with SRC_IN set next, the bitmap keeps only the
        // pixels where this shape was drawn.
        mBgCanvas.drawRoundRect(bgRectF, mRadius, mRadius, mPaint);
        mPaint.setXfermode(mPorterDuffXfermode);
        mBgCanvas.drawBitmap(bgSrc, null, bgRectF, mPaint);
        canvas.drawBitmap(mTempBitmap, 0, 0, null);
        // mPaint is shared, so SRC_IN is removed here; otherwise the next rounded rectangle would
        // itself be drawn in SRC_IN mode.
        mPaint.setXfermode(null);
    }

    private void drawFg(Canvas canvas) {
        if (mCurProportion == NO_PROPORTION) {
            return;
        }
        // A fresh transparent bitmap per draw, so the mask holds only the current progress shape.
        Bitmap progresssTemp = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas fgCanvas = new Canvas(progresssTemp);
        if (fgSrc == null) {
            fgSrc = getFgBitmap();
        }

        // Partial width, e.g. a 300 px wide view at 0.45 gives a 135 px wide shape.
        RectF rectF = new RectF(0, 0, mWidth * mCurProportion, mHeight);
        fgCanvas.drawRoundRect(rectF, mRadius, mRadius, mPaint);
        mPaint.setXfermode(mPorterDuffXfermode);
        // The image is stretched over the full bar rather than the partial shape, so progress
        // reveals part of a fixed image instead of squeezing it.
        fgCanvas.drawBitmap(fgSrc, null, bgRectF, mPaint);

        canvas.drawBitmap(progresssTemp, 0, 0, null);
        mPaint.setXfermode(null);
    }

    private Bitmap getBgBitmap() {
        Resources resources = getResources();
        int img;
        if (mBgType == SALING) {
            img = BG_IMG_1;
        } else if (mBgType == SELLING_OUT) {
            img = BG_IMG_2;
        } else {
            img = BG_IMG_3;
        }
        return BitmapFactory.decodeResource(resources, img);
    }

    private Bitmap getFgBitmap() {
        Resources resources = getResources();
        int img;
        if (mBgType == SALING) {
            img = FG_IMG_1;
        } else if (mBgType == SELLING_OUT) {
            img = FG_IMG_2;
        } else {
            img = FG_IMG_3;
        }
        return BitmapFactory.decodeResource(resources, img);
    }

    /**
     * @param percent 百分比数字
     * @param bgType  背景类型
     */
    public void setPercentAndStatus(float percent, int bgType) {
        // Values above 100 are clamped to 100; negative values pass through and hide the bar.
        float perent = percent > MAX ? MAX : percent;
        // Cached bitmaps are cleared only on a status change, so the next draw decodes the images
        // for the new status.
        if (mBgType != bgType) {
            bgSrc = null;
            fgSrc = null;
        }
        mBgType = bgType;
        mCurPercent = perent;
        // postInvalidate allows this setter to be called from a non-UI thread.
        postInvalidate();
    }

}
