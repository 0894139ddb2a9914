/*
 * Turns an edit text into a six-digit numeric password field that paints its own frame, five
 * dividers and one dot for each typed digit. The constructor limits input to six numeric password
 * characters and sets up the two paints. onDraw never calls super, so the digits themselves are
 * never painted; it reads only the current text length.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.sylarix.androidframe.common.display.DimensUtil;

/**
 * 支付密码输入框: six boxes in one frame; each typed digit shows as a dot in its box.
 */
public class PasswordView extends AppCompatEditText {

    /**
     * Sets both the input length limit and the number of cells, so the two always match.
     */
    private static final int PASSWORD_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mDotRadius;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Any digit after the sixth is rejected, so the dot loop in onDraw never goes past the
        // last cell.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(DimensUtil.dpToPixels(context, 1));
        mBorderPaint.setColor(Color.parseColor("#dddddd"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#333333"));
        mRadius = DimensUtil.dpToPixels(context, 3);
        mDotRadius = DimensUtil.dpToPixels(context, 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so moving the frame in by half its width keeps the
        // whole border inside the view; a 2px stroke gives an inset of 1px.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float width = getWidth();
        float height = getHeight();
        canvas.drawRoundRect(new RectF(half, half, width - half, height - half), mRadius, mRadius, mBorderPaint);
        // Example: a 600px wide view gives 100px cells, dividers at 100, 200, 300, 400 and 500,
        // and the third dot centred at 2*100+50 = 250.
        float cellWidth = width / PASSWORD_LENGTH;
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(cellWidth * i, 0, cellWidth * i, height, mBorderPaint);
        }
        // A null text counts as no digits, so only the empty frame is drawn.
        int length = (getText() == null ? 0 : getText().length());
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(cellWidth * i + cellWidth / 2, height / 2, mDotRadius, mDotPaint);
        }
    }
}
