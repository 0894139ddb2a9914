package com.sylarix.androidframe.common.javabean;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Describes a rectangle background (corner radius in px, optional stroke, optional fill) and
 * sets it on a view. Colours given by setStrokeColor / setFillColor are colour resources, the one
 * given by setFillRawColor is a colour value.
 */
public class GradientDrawableModel {
    private static final int NONE = 0;

    private int cornerRadius;
    private int strokeHeight;
    private int strokeColorRes = NONE;
    private int fillColorRes = NONE;
    private Integer fillRawColor;

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * 描边宽度（px）
     */
    public void setStrokeHeight(int strokeHeight) {
        this.strokeHeight = strokeHeight;
    }

    /**
     * 描边颜色资源
     */
    public void setStrokeColor(int colorRes) {
        this.strokeColorRes = colorRes;
    }

    /**
     * 填充颜色资源
     */
    public void setFillColor(int colorRes) {
        this.fillColorRes = colorRes;
        this.fillRawColor = null;
    }

    /**
     * 填充颜色值（ARGB）
     */
    public void setFillRawColor(int color) {
        this.fillRawColor = color;
        this.fillColorRes = NONE;
    }

    /**
     * 生成背景并设置给 view
     */
    public void setGradientDrawable(View view) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        if (fillRawColor != null) {
            drawable.setColor(fillRawColor);
        } else if (fillColorRes != NONE) {
            drawable.setColor(ContextCompat.getColor(view.getContext(), fillColorRes));
        }
        if (strokeHeight > 0 && strokeColorRes != NONE) {
            drawable.setStroke(strokeHeight, ContextCompat.getColor(view.getContext(), strokeColorRes));
        }
        view.setBackground(drawable);
    }
}
