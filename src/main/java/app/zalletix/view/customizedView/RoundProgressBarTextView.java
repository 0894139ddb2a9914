/*
 * Draws a grey full ring and a main-colour arc whose sweep matches the progress, and shows the
 * percentage as the view's own centred text. setProgress clamps the value, updates the text and
 * triggers a redraw. onDraw fits the ring into the largest centred square, and then lets the text
 * view draw the label on top.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.zalletix.R;

import com.sylarix.androidframe.common.display.DimensUtil;

/**
 * Round progress: a grey ring with a main-colour arc for the progress (0..100, from the top,
 * clockwise) and the percentage as text in the middle.
 */
public class RoundProgressBarTextView extends AppCompatTextView {

    private static final int MAX = 100;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private int mProgress;

    public RoundProgressBarTextView(Context context) {
        this(context, null);
    }

    public RoundProgressBarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints share one stroke width, so the arc lies exactly over the grey ring.
        float strokeWidth = DimensUtil.dpToPixels(context, 3);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(strokeWidth);
        mRingPaint.setColor(Color.parseColor("#EEEEEE"));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(strokeWidth);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
        setGravity(Gravity.CENTER);
        // The view shows "0%" from the start, before any progress is set.
        setProgress(0);
    }

    /**
     * @param progress percent, clamped to 0..100
     */
    public void setProgress(int progress) {
        // Values outside the range are clamped: 150 shows as 100% and -5 as 0%.
        mProgress = Math.max(0, Math.min(MAX, progress));
        setText(mProgress + "%");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the oval is inset by half the stroke width to keep
        // the whole ring inside the view.
        float inset = mRingPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        // Example: a 200x120 view with a 6 px stroke gives size 120, left 43 and top 3, so the
        // oval runs from 43 to 157 across and from 3 to 117 down.
        float top = (getHeight() - size) / 2 + inset;
        mArcRect.set(left, top, left + size - inset * 2, top + size - inset * 2);
        canvas.drawOval(mArcRect, mRingPaint);
        // -90 degrees starts the arc at twelve o'clock and a positive sweep runs clockwise; a
        // progress of 25 sweeps 90 degrees.
        canvas.drawArc(mArcRect, -90, 360f * mProgress / MAX, false, mArcPaint);
        // The superclass draws the text last, so the percentage appears above the ring.
        super.onDraw(canvas);
    }
}
