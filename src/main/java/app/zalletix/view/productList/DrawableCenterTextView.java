package app.zalletix.view.productList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose left or right compound drawable stays next to the text, the two centred
 * together in the view (e.g. a sort tab "价格 ▲").
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        if (left != null || right != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = 0;
            if (left != null) {
                drawableWidth += left.getIntrinsicWidth();
            }
            if (right != null) {
                drawableWidth += right.getIntrinsicWidth();
            }
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float offset = (contentWidth - bodyWidth) / 2;
            if (left != null && right == null) {
                // Text and drawable drawn from the start: move the pair right by the free half.
                keepGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                canvas.translate(offset, 0);
            } else if (right != null && left == null) {
                // Text drawn against the drawable at the end: move the pair left by the free half.
                keepGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                canvas.translate(-offset, 0);
            }
        }
        super.onDraw(canvas);
    }

    private void keepGravity(int gravity) {
        if (getGravity() != gravity) {
            setGravity(gravity);
        }
    }
}
