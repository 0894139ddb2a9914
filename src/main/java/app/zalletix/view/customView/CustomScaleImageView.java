/*
 * Keeps the image at a fixed width-to-height ratio by rewriting the measure specs in onMeasure.
 * The ratio comes from the first attribute of the CustomScaleImageView styleable, or 1.585 when
 * that attribute is absent. When only one side is EXACTLY, the other side is computed from it.
 * setRatio changes the ratio used by the next measure pass.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.zalletix.R;

/**
 * 控件高度，宽度不能都为“wrap_content”
 */
public class CustomScaleImageView extends ImageView {
    private static final float DEFAULT_RATIO = 1.585f;

    private float ratio;

    public CustomScaleImageView(Context context) {
        this(context, null);
    }

    public CustomScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomScaleImageView);
        // Index 0 is the only attribute read from the styleable array, and DEFAULT_RATIO is used
        // when the layout does not set it.
        ratio = typedArray.getFloat(0, DEFAULT_RATIO);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Only the width is exact, so height = width / ratio, rounded by adding 0.5 before
        // truncating; e.g. 317 / 1.585 = 200, plus 0.5 truncates to 200.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && ratio != 0) {
            // 如果只设置宽，那么高度由 width / ratio 而得
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) (widthSize / ratio + 0.5f), MeasureSpec.EXACTLY);
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && ratio != 0) {
            // 如果只设置高，那么宽度由 ratio * heightSize 决定
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) (heightSize * ratio + 0.5f), MeasureSpec.EXACTLY);
        } else if (heightMode != MeasureSpec.EXACTLY || ratio == 0) {
            // Reached when neither side is EXACTLY, or whenever ratio is 0, because every earlier
            // branch requires a non-zero ratio; a ratio of 0 therefore always throws here.
            throw new RuntimeException("无法设定宽高比");
        } else {// 都设了，宽度取高度的值
            // With both sides exact the ratio is ignored and the view is made square using the
            // height.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置宽高比，需要时重新布局
     */
    public void setRatio(float mRatio, boolean isNeedRelayOut) {
        // The value is not checked; 0 makes the next measure throw. Without isNeedRelayOut the new
        // ratio only applies when something else triggers a layout.
        ratio = mRatio;
        if (isNeedRelayOut) {
            requestLayout();
        }
    }

    public float getRatio() {
        return ratio;
    }
}
