package app.zalletix.view.customView;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.sylarix.androidframe.utils.U1CityOutdateUtils;

/**
 * Draws the spanned text (a count-down number) in a small rounded box: the box is filled with the
 * solid colour and outlined with the stroke colour, the text is drawn in textColor at textSize sp.
 */
public class MyImageSpan extends ReplacementSpan {

    private final float mTextSize;
    private final float mRadius;
    private final float mPadding;
    private final float mStrokeWidth;
    private final int mStrokeColor;
    private final int mSolidColor;
    private final int mTextColor;

    /**
     * @param textSizeSp     text size in sp
     * @param radiusDp       corner radius of the box in dp
     * @param solidColorRes  colour resource of the box fill (TimerUtil passes countdown_solid_color here)
     * @param strokeColorRes colour resource of the box outline
     * @param textColor      colour of the text (a colour value, not a resource)
     */
    public MyImageSpan(int textSizeSp, int radiusDp, int solidColorRes, int strokeColorRes, int textColor) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, Resources.getSystem().getDisplayMetrics());
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, Resources.getSystem().getDisplayMetrics());
        mPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, Resources.getSystem().getDisplayMetrics());
        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().getDisplayMetrics());
        mStrokeColor = U1CityOutdateUtils.getColor(strokeColorRes);
        mSolidColor = U1CityOutdateUtils.getColor(solidColorRes);
        mTextColor = textColor;
    }

    private Paint textPaint(Paint paint) {
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(mTextSize);
        textPaint.setColor(mTextColor);
        textPaint.setAntiAlias(true);
        return textPaint;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint textPaint = textPaint(paint);
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            fm.top = metrics.top;
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.bottom = metrics.bottom;
        }
        return Math.round(textPaint.measureText(text, start, end) + mPadding * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint textPaint = textPaint(paint);
        float width = textPaint.measureText(text, start, end) + mPadding * 2;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float centerY = (top + bottom) / 2f;
        RectF box = new RectF(x, centerY - textHeight / 2 - mPadding / 2, x + width, centerY + textHeight / 2 + mPadding / 2);

        Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStyle(Paint.Style.FILL);
        boxPaint.setColor(mSolidColor);
        canvas.drawRoundRect(box, mRadius, mRadius, boxPaint);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(mStrokeWidth);
        boxPaint.setColor(mStrokeColor);
        canvas.drawRoundRect(box, mRadius, mRadius, boxPaint);

        float baseline = centerY - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, start, end, x + mPadding, baseline, textPaint);
    }
}
