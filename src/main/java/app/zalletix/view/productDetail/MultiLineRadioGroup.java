/*
 * Builds wrapping rows of text check boxes for one SKU property and reports taps to a listener.
 * addModel creates one box per value and adds it through addView, whose override records the box
 * and its text in two parallel lists. The click handler and setItemChecked use those lists to
 * enforce single choice by position. onMeasure and onLayout apply one wrapping rule, placing boxes
 * left to right and starting a new line when the next box would pass the right padding.
 * setPageageNum affects greying only if called before addModel; choice mode is read on every tap.
 */
package app.zalletix.view.productDetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ProSkuPropsBean;

import com.sylarix.androidframe.common.display.DimensUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of one SKU category (e.g. the colours) as check boxes that wrap onto as many lines as
 * needed. In choice mode at most one is checked; tapping the checked one unchecks it. Values
 * without stock (or, for a group buy, values outside the group activity) are shown greyed.
 */
public class MultiLineRadioGroup extends ViewGroup {

    /** Operation type of a group-buy pick: only values of the group activity are available. */
    private static final int OPERATION_TYPE_GROUP = 3;

    public interface OnCheckedChangedListener {
        void onItemChecked(MultiLineRadioGroup group, int position, boolean isChecked);
    }

    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    /**
     * Filled only by addView and emptied only by removeAllViews, so index i in both matches value
     * i passed to addModel.
     */
    private final List<View> mViewList = new ArrayList<>();
    private final List<String> mChildValues = new ArrayList<>();
    private boolean mSingleChoice = true;
    /**
     * Defaults to 0, so until it is set only values with stock of 0 or below are greyed.
     */
    private int mPageageNum;
    private OnCheckedChangedListener mOnCheckedChangedListener;

    public MultiLineRadioGroup(Context context) {
        this(context, null);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHorizontalSpacing = DimensUtil.dpToPixels(context, 10);
        mVerticalSpacing = DimensUtil.dpToPixels(context, 10);
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        mOnCheckedChangedListener = listener;
    }

    /**
     * Number of items bought at once (package count); a value whose stock is below it is greyed.
     */
    public void setPageageNum(int pageageNum) {
        mPageageNum = pageageNum;
    }

    /**
     * true: at most one value checked at a time.
     */
    public void setChoiceMode(boolean singleChoice) {
        mSingleChoice = singleChoice;
    }

    /**
     * Replaces the check boxes with one per value of the category.
     */
    public void addModel(ProSkuPropsBean model, int operationType) {
        // Clears old boxes and both lists first, so indices restart at 0 and match the positions
        // the new click listeners capture. A null model or value array leaves the group empty.
        removeAllViews();
        if (model == null || model.getValues() == null) {
            return;
        }
        ProSkuPropsBean.Value[] values = model.getValues();
        for (int i = 0; i < values.length; i++) {
            ProSkuPropsBean.Value value = values[i];
            CheckBox checkBox = createCheckBox(value.getName(), i);
            addView(checkBox);
            // Worked cases: stock 0 is greyed; stock 3 with a package count of 5 is greyed; stock
            // 10 with operation type 3 and isGroupActivity "0" is greyed; stock 10 with package
            // count 1 and any other type stays normal.
            boolean outOfGroup = operationType == OPERATION_TYPE_GROUP && !TextUtils.equals("1", value.getIsGroupActivity());
            if (value.getStoreCount() <= 0 || value.getStoreCount() < mPageageNum || outOfGroup) {
                // Greying changes only the background and text colour; the box stays enabled, and
                // taps on it still reach the listener.
                setCbenable(checkBox);
            } else {
                setCbNormal(checkBox);
            }
        }
    }

    private CheckBox createCheckBox(String text, final int position) {
        CheckBox checkBox = new CheckBox(getContext());
        // With no button drawable, only the background selector shows the checked state.
        checkBox.setButtonDrawable(null);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setTextSize(12);
        checkBox.setMinWidth(DimensUtil.dpToPixels(getContext(), 60));
        int horizontal = DimensUtil.dpToPixels(getContext(), 12);
        int vertical = DimensUtil.dpToPixels(getContext(), 6);
        checkBox.setPadding(horizontal, vertical, horizontal, vertical);
        checkBox.setText(text);
        checkBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox has already toggled itself before onClick runs, so this is the new
                // state: tapping a checked box reads false and leaves the other boxes alone.
                boolean checked = ((CheckBox) v).isChecked();
                if (checked && mSingleChoice) {
                    // Others are cleared before the listener runs, so the listener sees only this
                    // box checked.
                    clearChecked(position);
                }
                if (mOnCheckedChangedListener != null) {
                    mOnCheckedChangedListener.onItemChecked(MultiLineRadioGroup.this, position, checked);
                }
            }
        });
        return checkBox;
    }

    private void clearChecked(int except) {
        // setChecked does not fire the click listener, so boxes unchecked here are not reported to
        // mOnCheckedChangedListener.
        for (int i = 0; i < mViewList.size(); i++) {
            if (i != except) {
                ((CheckBox) mViewList.get(i)).setChecked(false);
            }
        }
    }

    /**
     * Checks the value at position (and, in choice mode, unchecks the others) without calling the
     * listener.
     */
    public void setItemChecked(int position) {
        // Out-of-range positions are ignored, which includes every position while the group is
        // empty.
        if (position < 0 || position >= mViewList.size()) {
            return;
        }
        if (mSingleChoice) {
            clearChecked(position);
        }
        ((CheckBox) mViewList.get(position)).setChecked(true);
    }

    /**
     * 置灰: the value has no (or not enough) stock.
     */
    public void setCbenable(CheckBox checkBox) {
        checkBox.setBackgroundResource(R.drawable.bg_sku_item_disable);
        checkBox.setTextColor(ContextCompat.getColor(getContext(), R.color.light_text_color));
    }

    /**
     * Back to the normal look: checked / unchecked per the selector.
     */
    public void setCbNormal(CheckBox checkBox) {
        checkBox.setBackgroundResource(R.drawable.selector_sku_item);
        checkBox.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_sku_item_text));
    }

    /**
     * The check boxes, in value order.
     */
    public List<View> getViewList() {
        return mViewList;
    }

    /**
     * The value names, in value order.
     */
    public List<String> getChildValues() {
        return mChildValues;
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        // Every ViewGroup.addView overload ends here, so boxes added by any route are tracked.
        // Entries are appended, so they follow child order only when views are added at the end,
        // as addModel does.
        if (child instanceof CheckBox) {
            mViewList.add(child);
            // The text is copied at add time; later setText calls on the box do not update
            // mChildValues.
            mChildValues.add(((CheckBox) child).getText().toString());
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        mViewList.clear();
        mChildValues.clear();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params, as in addModel, get WRAP_CONTENT in both directions.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child may be at most the content width, so a single box wider than the row is
            // limited to it.
            measureChild(child, MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A box wraps only if the line already holds one. With a 300 px content width, 10 px
            // spacing and widths 120, 120, 80, the line grows to 120, then 250; 340 exceeds 300,
            // so 80 starts line two.
            if (lineWidth > 0 && lineWidth + mHorizontalSpacing + childWidth > maxWidth) {
                height += lineHeight + mVerticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last line is added after the loop: with 40 px boxes the example gives 40 + 10 + 40 =
        // 90 plus top and bottom padding. The measured width is always the full size from the
        // spec.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(widthSize, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Same test as onMeasure: x minus the left padding equals the previous line width plus
            // one spacing, so lines break at the same boxes when the laid-out width equals the
            // measured one.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + mHorizontalSpacing;
            // Tracks the tallest box on the current line, so the next line starts below it; boxes
            // are top-aligned within a line.
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
