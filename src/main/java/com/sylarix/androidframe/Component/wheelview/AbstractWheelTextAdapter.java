/*
 * Turns an item index into a wheel row view: subclasses supply the count and the text, and getItem
 * creates or reuses a view and writes the text into it. createItemView chooses between a TextView
 * built in code and an inflated layout, depending on itemResourceId, and findTextView locates the
 * target TextView through itemTextResourceId. WheelView calls getItem while it rebuilds its rows
 * and passes a recycled view when it has one.
 */
package com.sylarix.androidframe.Component.wheelview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * WheelView 的文字适配器。子类提供项数和每项的文字。
 * <p>
 * 默认每项是一个居中的 TextView；也可以指定条目布局 itemResource，文字放在其中 id 为 itemTextResource 的
 * TextView 中（itemTextResource 为 0 时整个条目布局本身就是 TextView）。
 */
public abstract class AbstractWheelTextAdapter {

    /** 不使用布局文件，直接用 TextView 作为条目 */
    protected static final int TEXT_VIEW_ITEM_RESOURCE = -1;

    /**
     * The default color, size and padding apply only to the built-in TextView rows, not to
     * inflated layouts.
     */
    private static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    /**
     * Interpreted as sp when it is applied.
     */
    private static final int DEFAULT_TEXT_SIZE = 18;
    private static final int DEFAULT_ITEM_PADDING_DP = 8;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context) {
        // This constructor uses built-in TextView rows with itemTextResource 0, so each row is
        // itself the text view.
        this(context, TEXT_VIEW_ITEM_RESOURCE, 0);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 设置条目布局中显示文字的 TextView 的 id
     */
    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * 项数
     */
    public abstract int getItemsCount();

    /**
     * 第 index 项的文字
     */
    protected abstract CharSequence getItemText(int index);

    /**
     * 取得第 index 项的条目 View，convertView 不为空时复用它。index 超出范围时返回 null。
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index yields null, and WheelView skips null rows.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A convertView is reused as it is, so it must have the same structure that createItemView
        // would produce for the current item resource.
        View view = convertView;
        if (view == null) {
            view = createItemView(parent);
        }
        TextView textView = findTextView(view);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // Null text is shown as an empty string, so a reused row does not keep its previous
            // text.
            textView.setText(text == null ? "" : text);
        }
        return view;
    }

    private View createItemView(ViewGroup parent) {
        if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(DEFAULT_TEXT_COLOR);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE);
            textView.setSingleLine(true);
            // Converts dp to pixels with truncation; at density 2.75, 8 dp becomes 22 px on each
            // side.
            int padding = (int) (DEFAULT_ITEM_PADDING_DP * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            return textView;
        }
        // attachToRoot is false because WheelView adds the row to its own layout with its own
        // layout params.
        return inflater.inflate(itemResourceId, parent, false);
    }

    private TextView findTextView(View view) {
        // With id 0 the row must itself be a TextView; a row of any other type gets no text.
        if (itemTextResourceId == 0) {
            return view instanceof TextView ? (TextView) view : null;
        }
        // If the id is missing or names a view that is not a TextView, null is returned and the
        // row is left without text.
        View textView = view.findViewById(itemTextResourceId);
        return textView instanceof TextView ? (TextView) textView : null;
    }
}
