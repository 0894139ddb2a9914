/*
 * A vertical picker that keeps only the rows near the selected index inside an inner LinearLayout
 * and moves that layout to show scrolling. currentItem and scrollingOffset are the core state:
 * onLayout places the layout so the current row sits in the center, and the pixel offset is
 * applied as translationY. Touch goes through a GestureDetector: drags call doScroll directly,
 * while flings and the final snap are driven by a Scroller that scrollRunnable polls once per
 * animation frame and feeds into doScroll. Whenever doScroll crosses half a row it changes
 * currentItem, rebuilds the rows around it and notifies the listeners, and afterwards justify
 * animates the leftover offset back to zero.
 */
package com.sylarix.androidframe.Component.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件。条目由 {@link AbstractWheelTextAdapter} 提供，竖直排列，当前项显示在正中。
 * 手指拖动或快速滑动切换当前项，停下后自动对齐到最近的一项；当前项改变时通知 {@link OnWheelChangedListener}。
 * <p>
 * 中间一行的背后画"前景"（setWheelForeground），上下两条分隔线标出当前项，顶部和底部可画渐变阴影。
 */
public class WheelView extends ViewGroup {

    /**
     * Used when setVisibleItems is never called.
     */
    private static final int DEF_VISIBLE_ITEMS = 5;
    /**
     * Fallback row height in dp, used only when no row has a measured height, such as on an empty
     * wheel.
     */
    private static final int DEF_ITEM_HEIGHT_DP = 40;
    /**
     * Duration of the snap animation, in milliseconds.
     */
    private static final int JUSTIFY_DURATION = 200;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * Set during measurement from the tallest row; while it is 0, scrolling and line drawing are
     * skipped.
     */
    private int itemHeight = 0;

    private boolean drawShadows = true;
    /**
     * Runs from opaque dark to transparent, so each shadow fades toward the middle of the wheel.
     */
    private int[] shadowColors = new int[]{0xFF111111, 0x00AAAAAA, 0x00AAAAAA};
    private Drawable centerDrawable;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** 放条目的容器，只含当前项附近的条目；firstItem 为其第一个条目的下标 */
    private final LinearLayout itemsLayout;
    /**
     * Adapter index of itemsLayout's first child; onLayout uses currentItem minus firstItem to
     * find the current row inside the layout.
     */
    private int firstItem;
    /**
     * Detached row views, handed back to the adapter as convertView on the next rebuild.
     */
    private final LinkedList<View> recycledItems = new LinkedList<>();
    /** 拖动产生的偏移（像素），向下为正 */
    private int scrollingOffset;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * The Scroller reports absolute positions, and the runnable turns them into per-frame deltas
     * by subtracting this value.
     */
    private int lastScrollY;
    /**
     * True while the Scroller is running a snap rather than a fling; it decides what happens when
     * the animation stops.
     */
    private boolean justifying;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // ViewGroups skip onDraw by default; this turns it on so the center drawable is painted.
        setWillNotDraw(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        // itemsLayout is the only child of this ViewGroup, and all rows live inside it.
        addView(itemsLayout);
        linePaint.setColor(LINE_COLOR);
        // The line is one dp wide but never thinner than one pixel.
        linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        scroller = new Scroller(context, new DecelerateInterpolator());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or snap in progress and cancels the pending frame
                // callback, so the finger takes over at the current offset.
                scroller.forceFinished(true);
                removeCallbacks(scrollRunnable);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous position minus the current one, so it is negated:
                // dragging down gives a positive delta, matching the sign of scrollingOffset.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts from Y 0 and deltas are measured against lastScrollY; clearing
                // justifying marks the animation as a fling.
                lastScrollY = 0;
                justifying = false;
                int maxY = Integer.MAX_VALUE / 2;
                // The Scroller's Y follows velocityY directly, so a downward fling moves in the
                // same positive direction as a downward drag. Its bounds are so wide that the
                // velocity alone limits the fling, and doScroll enforces the list ends.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -maxY, maxY);
                postOnAnimation(scrollRunnable);
                return true;
            }
        });
    }

    // ------------------------------------------------------------------ 设置

    public AbstractWheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * 设置适配器；当前项超出新数据范围时移到最后一项。
     */
    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // The old rows came from the previous adapter, so they are discarded instead of recycled.
        recycledItems.clear();
        itemsLayout.removeAllViews();
        scrollingOffset = 0;
        scroller.forceFinished(true);
        int count = getItemsCount();
        // For example, currentItem 30 with a 28-item adapter moves to 27, and an empty adapter
        // gives 0; listeners are not notified of this adjustment.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        // Reset so that the next measure recomputes the row height from the new rows.
        itemHeight = 0;
        rebuildItems();
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项。有适配器时限制在数据范围内，改变时通知监听；没有适配器时先记下，设置适配器后生效。
     */
    public void setCurrentItem(int index) {
        // Stored without an upper bound; setViewAdapter clamps it once the count is known.
        if (viewAdapter == null) {
            currentItem = Math.max(0, index);
            return;
        }
        int count = getItemsCount();
        // The call is ignored when the adapter has no items.
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        // Any partial drag offset is dropped, so the selected row shows centered at once.
        scrollingOffset = 0;
        itemsLayout.setTranslationY(0);
        // Listeners fire only on an actual change, and only after the rows have been rebuilt.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuildItems();
            requestLayout();
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    /**
     * 可见的行数
     */
    public void setVisibleItems(int count) {
        // Values below 1 become 1.
        visibleItems = Math.max(1, count);
        rebuildItems();
        requestLayout();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    /**
     * 顶部阴影从 start 经 middle 渐变到 end（底部阴影方向相反）
     */
    public void setShadowColor(int start, int middle, int end) {
        shadowColors = new int[]{start, middle, end};
        invalidate();
    }

    /**
     * 设置滚轮背景（drawable 或颜色资源）
     */
    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /**
     * 设置当前项所在一行的背景（drawable 或颜色资源）
     */
    public void setWheelForeground(int resource) {
        centerDrawable = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy, so a listener may add listeners during the callback.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    // ------------------------------------------------------------------ 条目

    /**
     * 重建当前项上下各 visibleItems/2+1 项的条目 View，移出的条目留作复用。
     */
    private void rebuildItems() {
        // All current rows go to the recycle list before removal, and the adapter then reuses them
        // from the front.
        for (int i = itemsLayout.getChildCount() - 1; i >= 0; i--) {
            recycledItems.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Keeps one row more than half the visible count on each side, so a row is already in
        // place when a drag reveals it. For example, visibleItems 5 gives half 3 and up to 7 rows,
        // from current-3 to current+3, clipped at the list ends.
        int half = visibleItems / 2 + 1;
        firstItem = Math.max(0, currentItem - half);
        int last = Math.min(count - 1, currentItem + half);
        for (int i = firstItem; i <= last; i++) {
            View convert = recycledItems.isEmpty() ? null : recycledItems.removeFirst();
            View item = viewAdapter.getItem(i, convert, itemsLayout);
            // Skips rows for which the adapter returned null.
            if (item == null) {
                continue;
            }
            // addView rejects a view that already has a parent, so such a view is detached first.
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            itemsLayout.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    // ------------------------------------------------------------------ 测量与布局

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Rows get exactly the inner width, or no width limit when the parent gives none; the
        // height is left unconstrained so each row reports its natural height.
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(widthSize - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        itemsLayout.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemHeight = calculateItemHeight();
        // 条目高度统一为 itemHeight，使每一行等高
        boolean changed = false;
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemsLayout.getChildAt(i).getLayoutParams();
            if (params.height != itemHeight) {
                params.height = itemHeight;
                changed = true;
            }
        }
        // Measures again only when a height was changed, so the layout's total height reflects the
        // forced row heights.
        if (changed) {
            itemsLayout.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }

        // Uses the given width under EXACTLY; otherwise it takes the content width plus padding,
        // capped by the limit under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : itemsLayout.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // Asks for exactly visibleItems rows, for example 5 rows of 120 px with no padding gives
        // 600 px, and resolveSize then fits this to the parent's spec.
        int wantedHeight = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(wantedHeight, heightMeasureSpec);
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()), Math.max(height, getSuggestedMinimumHeight()));
    }

    private int calculateItemHeight() {
        int childCount = itemsLayout.getChildCount();
        int max = 0;
        for (int i = 0; i < childCount; i++) {
            max = Math.max(max, itemsLayout.getChildAt(i).getMeasuredHeight());
        }
        // The tallest row sets the height of every row; rows of 50 and 60 px both become 60.
        if (max > 0) {
            return max;
        }
        return (int) (DEF_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        // Measures again with the final width so that the rows fill the actual inner width.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Centers the current row, which lies (currentItem - firstItem) rows below the layout's
        // top. For example, with height 600, row height 120, currentItem 10 and firstItem 7, top
        // is 240 - 360 = -120, so row 10 spans 240 to 360.
        int top = (height - itemHeight) / 2 - (currentItem - firstItem) * itemHeight;
        itemsLayout.layout(getPaddingLeft(), top, getPaddingLeft() + innerWidth, top + itemsLayout.getMeasuredHeight());
        // The drag offset is applied as a translation, so scrolling within a row needs no
        // relayout.
        itemsLayout.setTranslationY(scrollingOffset);
    }

    // ------------------------------------------------------------------ 绘制

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn in onDraw, before the children, so the row text appears over the center
        // background.
        if (centerDrawable != null && itemHeight > 0) {
            int top = (getHeight() - itemHeight) / 2;
            centerDrawable.setBounds(0, top, getWidth(), top + itemHeight);
            centerDrawable.draw(canvas);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (itemHeight <= 0) {
            return;
        }
        // Uses the same center band as onLayout and marks its top and bottom with a line each;
        // these are drawn after the children so they cover the rows.
        int top = (getHeight() - itemHeight) / 2;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        if (drawShadows) {
            // Each shadow reaches one and a half rows in from its edge; 80 px rows give 120 px
            // shadows.
            int shadowHeight = (int) (itemHeight * 1.5f);
            GradientDrawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
            topShadow.setBounds(0, 0, getWidth(), shadowHeight);
            topShadow.draw(canvas);
            GradientDrawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
            bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
            bottomShadow.draw(canvas);
        }
    }

    // ------------------------------------------------------------------ 滚动

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 条目只用于显示，触摸都由滚轮处理
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel declines the touch.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops scrolling parents from taking over the vertical gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // On release a snap starts only if no fling is running; a running fling snaps when it
        // ends, through scrollRunnable.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    /**
     * 按 delta 像素滚动，越过半行时切换当前项；到头后不再继续。
     */
    private void doScroll(int delta) {
        if (itemHeight <= 0) {
            return;
        }
        scrollingOffset += delta;
        int count = getItemsCount();
        // Integer division truncates toward zero and the remainder keeps the offset's sign, so
        // rounding to the nearest row is done by hand. With a row height of 100 and an offset of
        // 170, the result is 1 step with remainder 70, which exceeds 50 and makes 2 steps; an
        // offset of -130 gives -1 with remainder -30 and stays at -1.
        int steps = scrollingOffset / itemHeight;
        int remainder = scrollingOffset % itemHeight;
        if (Math.abs(remainder) > itemHeight / 2) {
            steps += remainder > 0 ? 1 : -1;
        }
        // A positive offset means the content moved down and revealed earlier rows, so the index
        // decreases.
        int target = currentItem - steps;
        if (target < 0) {
            target = 0;
        } else if (target > count - 1) {
            target = count - 1;
        }
        // Only the rows actually moved are taken off the offset. For example, at index 1 with 2
        // steps requested, the target clamps to 0 and moved is 1, leaving 70 of the 170 px, which
        // the edge check below then sets to 0.
        int moved = currentItem - target;
        scrollingOffset -= moved * itemHeight;
        if (target != currentItem) {
            int old = currentItem;
            currentItem = target;
            rebuildItems();
            requestLayout();
            notifyChangingListeners(old, currentItem);
        }
        // 到头后不能继续拖出
        if (currentItem == 0 && scrollingOffset > 0) {
            scrollingOffset = 0;
        } else if (currentItem == count - 1 && scrollingOffset < 0) {
            scrollingOffset = 0;
        }
        itemsLayout.setTranslationY(scrollingOffset);
        invalidate();
    }

    /**
     * 把偏移平滑地归零，使当前项对齐到中间
     */
    private void justify() {
        if (scrollingOffset == 0) {
            return;
        }
        // Marks the animation as a snap, so scrollRunnable settles at zero instead of starting
        // another justify when the Scroller ends.
        justifying = true;
        lastScrollY = 0;
        // Scrolls by -scrollingOffset in total, so the deltas it produces bring the offset back to
        // zero.
        scroller.startScroll(0, 0, 0, -scrollingOffset, JUSTIFY_DURATION);
        postOnAnimation(scrollRunnable);
    }

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // Turns the Scroller's absolute Y into the movement since the last frame.
            int delta = currY - lastScrollY;
            lastScrollY = currY;
            int itemBefore = currentItem;
            int offsetBefore = scrollingOffset;
            if (delta != 0) {
                doScroll(delta);
            }
            // 滚到头后不再继续快速滑动
            boolean atEdge = !justifying && delta != 0 && itemBefore == currentItem && offsetBefore == scrollingOffset;
            if (more && !atEdge) {
                postOnAnimation(this);
            } else {
                scroller.forceFinished(true);
                // An ended snap forces the offset to exactly zero to absorb any rounding, while an
                // ended fling is followed by a snap to the nearest row.
                if (justifying) {
                    justifying = false;
                    scrollingOffset = 0;
                    itemsLayout.setTranslationY(0);
                    invalidate();
                } else {
                    justify();
                }
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending frame callback so the runnable stops running once the view is
        // detached.
        removeCallbacks(scrollRunnable);
        scroller.forceFinished(true);
    }
}
