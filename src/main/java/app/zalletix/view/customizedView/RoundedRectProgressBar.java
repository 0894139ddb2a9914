/*
 * Draws a pill-shaped track across the whole view and, above it, a main-colour pill that starts at
 * the left and is as wide as the progress share of the view's width. setProgress clamps the value
 * to 0..100 and asks for a redraw.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.zalletix.R;

/**
 * Horizontal progress bar with fully rounded ends: a light track and a main-colour bar filled to
 * progress percent (0..100).
 */
public class RoundedRectProgressBar extends View {

    private static final int MAX = 100;

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public RoundedRectProgressBar(Context context) {
        this(context, null);
    }

    public RoundedRectProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRectProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackPaint.setColor(Color.parseColor("#FFE0E0"));
        mBarPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
    }

    /**
     * @param progress percent, clamped to 0..100
     */
    public void setProgress(int progress) {
        // Example: 120 becomes 100 and -3 becomes 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // A corner radius of half the height turns both ends into half circles.
        float radius = height / 2;
        // One RectF is reused for both shapes, so onDraw allocates nothing.
        mRect.set(0, 0, getWidth(), height);
        canvas.drawRoundRect(mRect, radius, radius, mBackPaint);
        // At 0 only the track is drawn.
        if (mProgress > 0) {
            // The bar is never narrower than it is tall, so small values still show a full round
            // cap. Example: width 300, height 20 and progress 3 give 9, which is raised to 20.
            float barWidth = Math.max(height, getWidth() * mProgress / (float) MAX);
            mRect.set(0, 0, barWidth, height);
            canvas.drawRoundRect(mRect, radius, radius, mBarPaint);
        }
    }
}
