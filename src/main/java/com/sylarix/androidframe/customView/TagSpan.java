/*
 * Draws a run of text as a rounded tag in place of the plain characters. getSize tells the layout
 * how much width to reserve, and draw paints the box and the text inside that width. Both methods
 * build the same copy of the line's paint at the tag text size, so their measurements agree and
 * the paint passed in is left unchanged. Sizes given in dp and sp are converted to pixels once,
 * either in the constructor or in setRightMargin.
 */
package com.sylarix.androidframe.customView;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;

/**
 * 把一段文字画成圆角标签。默认为填充样式：标签色填充，文字用文字色；
 * setStyle(Paint.Style.STROKE) 时为描边样式：标签色描边，文字也用标签色。
 */
public class TagSpan extends ReplacementSpan {

    private final int tagColor;
    private final int textColor;
    private final float textSize;
    private final float radius;
    private final float paddingHorizontal;
    private final float paddingVertical;
    /**
     * Kept at least one pixel so a thin border still shows at low density. It is also added to the
     * reserved width, because the stroke's outer halves spill past the box on both sides.
     */
    private final float strokeWidth;
    private Paint.Style style = Paint.Style.FILL;
    /**
     * Stays 0 until setRightMargin is called. It only widens the reserved space; draw never paints
     * into it.
     */
    private float rightMargin;

    /**
     * @param tagColor  标签颜色
     * @param textColor 填充样式时的文字颜色
     * @param textSize  标签文字大小（sp）
     * @param radius    圆角半径（dp）
     */
    public TagSpan(int tagColor, int textColor, int textSize, int radius) {
        this.tagColor = tagColor;
        this.textColor = textColor;
        this.textSize = sp(textSize);
        this.radius = dp(radius);
        this.paddingHorizontal = dp(4);
        this.paddingVertical = dp(1);
        this.strokeWidth = Math.max(1, dp(0.5f));
    }

    public void setStyle(Paint.Style style) {
        // A null style falls back to FILL, so the comparison in draw always has a value.
        this.style = style == null ? Paint.Style.FILL : style;
    }

    /**
     * 标签右侧与后面文字的间距（dp）
     */
    public void setRightMargin(int rightMargin) {
        this.rightMargin = dp(rightMargin);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint tagPaint = tagTextPaint(paint);
        // For example, with 40px of text, 8px of horizontal padding (4dp at density 2), a 1px
        // stroke and no margin, this returns round(40 + 16 + 1 + 0) = 57.
        return Math.round(tagPaint.measureText(text, start, end) + paddingHorizontal * 2 + strokeWidth + rightMargin);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Paint tagPaint = tagTextPaint(paint);
        Paint.FontMetrics tagMetrics = tagPaint.getFontMetrics();
        float textWidth = tagPaint.measureText(text, start, end);
        float tagHeight = tagMetrics.descent - tagMetrics.ascent + paddingVertical * 2;
        // 标签与所在行的文字垂直居中
        Paint.FontMetrics lineMetrics = paint.getFontMetrics();
        // y is the line's baseline. Adding the mean of ascent (negative) and descent gives the
        // middle of the line's glyph box: baseline 100, ascent -30 and descent 8 give 89.
        float lineCenter = y + (lineMetrics.ascent + lineMetrics.descent) / 2f;
        float half = strokeWidth / 2f;
        RectF rect = new RectF(x + half, lineCenter - tagHeight / 2f,
                x + half + textWidth + paddingHorizontal * 2, lineCenter + tagHeight / 2f);

        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(tagColor);
        bgPaint.setStyle(style);
        bgPaint.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);

        // Only FILL uses textColor; every other style draws the text in tagColor.
        tagPaint.setColor(style == Paint.Style.FILL ? textColor : tagColor);
        // This is the same centring in reverse: it places the tag text's baseline so that its own
        // glyph box is centred on lineCenter.
        float baseline = lineCenter - (tagMetrics.ascent + tagMetrics.descent) / 2f;
        canvas.drawText(text, start, end, rect.left + paddingHorizontal, baseline, tagPaint);
    }

    private Paint tagTextPaint(Paint paint) {
        // The copy keeps the surrounding text's typeface and flags while overriding size and
        // anti-aliasing.
        Paint tagPaint = new Paint(paint);
        tagPaint.setTextSize(textSize);
        tagPaint.setAntiAlias(true);
        return tagPaint;
    }

    private static float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }

    private static float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().getDisplayMetrics());
    }
}
