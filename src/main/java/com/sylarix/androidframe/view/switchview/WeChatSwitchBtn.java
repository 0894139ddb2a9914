/*
 * Draws a two-state switch in onDraw from mChecked, and a click listener set in the constructor
 * flips that state, redraws and reports it. The size defaults to 50 by 30 dp unless the layout
 * fixes it, and drawing stays inside the padding.
 */
package com.sylarix.androidframe.view.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * WeChat-style on/off switch: a rounded track (green when on, grey when off) with a white knob.
 * A tap flips the state and tells the {@link OnToggleListener}.
 */
public class WeChatSwitchBtn extends View {
    private static final int COLOR_ON = Color.parseColor("#1AAD19");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");
    private static final int DEFAULT_WIDTH_DP = 50;
    private static final int DEFAULT_HEIGHT_DP = 30;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private OnToggleListener mOnToggleListener;

    public WeChatSwitchBtn(Context context) {
        this(context, null);
    }

    public WeChatSwitchBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeChatSwitchBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view is made clickable so taps reach the listener; a later setOnClickListener call
        // from outside would replace this toggle handler.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips first and the listener is told afterwards, so it receives the
                // new value.
                mChecked = !mChecked;
                invalidate();
                if (mOnToggleListener != null) {
                    mOnToggleListener.onSwitchChangeListener(mChecked);
                }
            }
        });
    }

    /**
     * This changes the state without telling the listener, and redraws only when the value
     * changes.
     */
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    /**
     * @return 当前是否打开
     */
    public boolean getSwitchState() {
        return mChecked;
    }

    public void setOnToggleListener(OnToggleListener listener) {
        this.mOnToggleListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // At density 2 with wrap_content the switch measures 100 by 60 px; an exact size wins, and
        // a smaller at-most limit replaces the default.
        int width = resolveSize((int) (DEFAULT_WIDTH_DP * density), widthMeasureSpec);
        int height = resolveSize((int) (DEFAULT_HEIGHT_DP * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Using half the height as the corner radius turns both ends of the track into
        // semicircles.
        float radius = height / 2;
        mRect.set(left, top, left + width, top + height);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // The knob is inset by height/15 px, but by at least 2 px: a height of 60 gives inset 4
        // and knob radius 26, and a height of 24 gives inset 2.
        float knobRadius = radius - Math.max(2, height / 15);
        // The knob center sits one track radius from the right end when the switch is on, and from
        // the left end when it is off.
        float knobX = mChecked ? left + width - radius : left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(knobX, top + radius, knobRadius, mPaint);
    }
}
