/*
 * A ViewGroup that turns a list of strings into styled TextView labels and flows them left to
 * right, starting a new row when the next label would not fit. setLabels rebuilds the children and
 * sets mForceLayout. onMeasure computes the total height with the same wrapping rule that onLayout
 * uses to place the children. Text colour, size, background and spacing come from the
 * MultipleStyle attributes, read once in the constructor.
 */
package app.zalletix.view.order.orderDetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;

/**
 * 多标签显示
 */

public class MultiLabelView extends ViewGroup {
    private Context mContext;
    private int textColor;
    private float textSize;

    private int textPaddingLeft;
    private int textPaddingRight;
    private int textPaddingTop;
    private int textPaddingBottom;
    private int wordMargin;
    private int lineMargin;

    private int textBg;//TextView背景图片
    private boolean mForceLayout;// 重新布局

    public MultiLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        //获取在自定义view中定义的属性的值
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MultipleStyle);
        // Attributes are read by index, so indices 0 to 8 must follow the attribute order of the
        // MultipleStyle styleable; the given defaults apply when an attribute is not set.
        this.textColor = a.getColor(0, 0xFFFF5252);
        this.textSize = a.getDimensionPixelSize(1, SizeUtils.sp2px(10));
        // The size is read in pixels and turned back into sp, because setLabels passes it to
        // TextView.setTextSize, which takes sp. The default 10sp therefore ends up as 10 again.
        this.textSize = SizeUtils.px2sp(textSize);
        this.textBg = a.getResourceId(2, R.drawable.bg_frame_main_color);
        this.lineMargin = a.getDimensionPixelSize(3, 0);
        this.textPaddingBottom = a.getDimensionPixelSize(4, 0);
        this.textPaddingLeft = a.getDimensionPixelSize(5, 0);
        this.textPaddingRight = a.getDimensionPixelSize(6, 0);
        this.textPaddingTop = a.getDimensionPixelSize(7, 0);
        this.wordMargin = a.getDimensionPixelSize(8, 0);
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed only when the bounds changed or setLabels asked for it; otherwise
        // they keep their earlier positions.
        if (changed || mForceLayout) {
            mForceLayout = false;
        } else {
            return;
        }
        int left = 0;
        int childTop = 0;
        int top;
        final int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                // The margin counts before a label is allowed to fit. Example: width 300, margin
                // 10, labels 120, 120 and 80 wide. The second label sits at 130; the third would
                // need 80+260+10=350, so it wraps. The new row drops by the wrapping label's
                // height plus lineMargin.
                if (child.getMeasuredWidth() + left + wordMargin > getWidth()) {
                    top = childTop + child.getMeasuredHeight() + lineMargin;
                    childTop = top;
                    left = 0;
                }
                top = childTop;
                child.layout(left, top, left + child.getMeasuredWidth(),
                        top + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + wordMargin;
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        final int count = getChildCount();
        if (count > 0) {
            int left = 0;
            int top = 0;


            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                // This is the same rule as in onLayout, so the measured height covers every row.
                // The height is the last child's height plus its row offset, and stays 0 when
                // there are no children.
                if (child.getMeasuredWidth() + wordMargin + left > getMeasuredWidth()) {
                    top += (child.getMeasuredHeight() + lineMargin);
                    left = 0;
                }
                left += (child.getMeasuredWidth() + wordMargin);
                if (i == count - 1) {
                    height = child.getMeasuredHeight() + top;
                }
            }
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    public void setLabels(ArrayList<String> texts) {
        // Old labels are removed first, so passing null or an empty list clears the view.
        removeAllViews();
        if (ListUtils.isEmpty(texts)) {
            return;
        }
        TextView textView;
        for (String text : texts) {
            textView = new TextView(mContext);
            textView.setText(text);
            textView.setTextSize(textSize);
            textView.setTextColor(textColor);
            textView.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
            textView.setBackgroundResource(textBg);
            addView(textView);
        }
        // Makes onLayout place the new children even when the view's own bounds do not change.
        mForceLayout = true;
        postInvalidate();
    }


}
