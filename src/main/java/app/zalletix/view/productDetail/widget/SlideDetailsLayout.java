/*
 * Stacks two full-size pages, with the second laid out one height below the first, and slides both
 * together by one shared offset. Touches go to the pages until a drag passes the touch slop in a
 * direction the current page can no longer scroll. The layout then intercepts the gesture, moves
 * the offset with the finger, and on release animates to whichever page the drag favoured. Every
 * change to mOffset goes through applyOffset, which also reports progress to the listener.
 */
package app.zalletix.view.productDetail.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages on top of each other: the front page (first child, e.g. the product info) and the
 * detail page behind it (second child, e.g. the detail web page). Pulling up at the end of the
 * front page slides the detail page in (OPEN); pulling down at the top of the detail page slides
 * back to the front page (CLOSE). Listeners hear each change of status.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        /** 显示前页 */
        CLOSE,
        /** 显示详情页 */
        OPEN
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);

        /**
         * The front page was scrolled to t (px from its top).
         */
        void onScrollChanged(int t);

        /**
         * The pages moved; percent is how far the detail page has come in, from 0 (front page
         * shown) to 1 (detail page shown).
         */
        void onMoveChange(float percent);
    }

    /** Share of the height the finger has to travel before the page switches. */
    private static final float SWITCH_PERCENT = 0.2f;
    private static final long ANIM_DURATION = 300;

    private final int mTouchSlop;
    private View mFrontView;
    private View mBehindView;
    /**
     * Status is set when a settle animation starts, not when it ends, so it names the page being
     * moved to.
     */
    private Status mStatus = Status.CLOSE;
    /**
     * Shared translation of both pages in px, kept between -height (detail page shown) and 0
     * (front page shown).
     */
    private float mOffset;
    /**
     * mInitY is where the gesture began and decides interception; mLastY is the previous finger
     * position, used for the delta of each move.
     */
    private float mInitY;
    private float mLastY;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    private OnSlideDetailsListener mOnSlideDetailsListener;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mOnSlideDetailsListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both pages are taken by index, so the layout must be inflated with exactly two children;
        // any other count fails here.
        if (getChildCount() != 2) {
            throw new IllegalStateException("SlideDetailsLayout needs exactly two children");
        }
        mFrontView = getChildAt(0);
        mBehindView = getChildAt(1);
        // Only the first scroll container found in the front page reports its position to the
        // listener; if there is none, onScrollChanged is never called.
        View scrollable = findScrollable(mFrontView);
        if (scrollable != null) {
            scrollable.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (mOnSlideDetailsListener != null) {
                        mOnSlideDetailsListener.onScrollChanged(scrollY);
                    }
                }
            });
        }
    }

    /**
     * The front page's vertical scroll container (the view itself or the first one inside it).
     */
    private static View findScrollable(View view) {
        // The search is depth first in child order: the front page itself comes first, then its
        // first descendant that is a ScrollView or NestedScrollView.
        if (view instanceof android.widget.ScrollView || view instanceof androidx.core.widget.NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Both pages take the layout's full offered size whatever the spec mode is, so the layout
        // needs a fixed or parent-filling height.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mFrontView != null) {
            mFrontView.layout(0, 0, width, height);
        }
        if (mBehindView != null) {
            // The detail page sits just below the visible area, and a translation of -height
            // brings it to the top while the front page moves out above.
            mBehindView.layout(0, height, width, height * 2);
        }
        // After a size change while open, the offset is reset to the new height so the detail page
        // stays fully in view.
        if (changed && mStatus == Status.OPEN) {
            mOffset = -height;
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mFrontView == null || mBehindView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitY = ev.getY();
                mLastY = mInitY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitY;
                // Moves within the touch slop never intercept, so taps and short scrolls reach the
                // pages. mLastY is reset here so that onTouchEvent takes its first delta from the
                // point of interception, not from the down.
                if (Math.abs(dy) > mTouchSlop && shouldSlide(dy)) {
                    mDragging = true;
                    mLastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Pulling up at the bottom of the front page, or down at the top of the detail page.
     */
    private boolean shouldSlide(float dy) {
        // Closed: the finger moves up (dy < 0) and the front page cannot scroll further toward its
        // end. Open: the finger moves down and the detail page is already at its top.
        if (mStatus == Status.CLOSE) {
            return dy < 0 && !canScrollVertically(mFrontView, 1);
        }
        return dy > 0 && !canScrollVertically(mBehindView, -1);
    }

    private static boolean canScrollVertically(View view, int direction) {
        // A view counts as scrollable if it or any visible descendant can scroll that way, so
        // scroll containers and web views nested inside a page are found.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollVertically(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down keeps the rest of the gesture here when no child
                // took it.
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = true;
                }
                float delta = event.getY() - mLastY;
                mLastY = event.getY();
                // The offset follows the finger and is clamped between the two pages' positions.
                // With height 1000, offset -150 and a move of -100 give -250, and a further move
                // of -900 stops at -1000.
                mOffset = Math.max(-height, Math.min(0, mOffset + delta));
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture that actually moved settles; a tap leaves the pages where they
                // are.
                if (mDragging) {
                    mDragging = false;
                    finishTouch(height);
                }
                return true;
            default:
                return true;
        }
    }

    private void finishTouch(int height) {
        Status target;
        if (mStatus == Status.CLOSE) {
            // Closed: the detail page must have come in by more than 20% of the height. With
            // height 1000, offset -250 gives 250 > 200 and opens, while offset -150 falls back to
            // closed.
            target = -mOffset > height * SWITCH_PERCENT ? Status.OPEN : Status.CLOSE;
        } else {
            // Open: height + mOffset is how far the pages were pulled down from the detail page.
            // Offset -750 gives 250 > 200 and closes; -900 gives 100 and stays open.
            target = height + mOffset > height * SWITCH_PERCENT ? Status.CLOSE : Status.OPEN;
        }
        animateTo(target);
    }

    private void animateTo(final Status target) {
        // A running animation is cancelled first, so two animators never write mOffset at the same
        // time.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        float end = target == Status.OPEN ? -getHeight() : 0;
        mAnimator = ValueAnimator.ofFloat(mOffset, end);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        mAnimator.start();
        // Listeners hear the new status as the animation begins, before the pages reach it.
        changeStatus(target);
    }

    private void changeStatus(Status status) {
        // Settling back to the current page sends no callback.
        if (mStatus == status) {
            return;
        }
        mStatus = status;
        if (mOnSlideDetailsListener != null) {
            mOnSlideDetailsListener.onStatucChanged(status);
        }
    }

    private void applyOffset() {
        if (mFrontView != null) {
            mFrontView.setTranslationY(mOffset);
        }
        if (mBehindView != null) {
            mBehindView.setTranslationY(mOffset);
        }
        int height = getHeight();
        // Progress is -mOffset / height, e.g. -250 / 1000 = 0.25; it is skipped until the layout
        // has a height, so there is no division by zero.
        if (mOnSlideDetailsListener != null && height > 0) {
            mOnSlideDetailsListener.onMoveChange(-mOffset / height);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops further offset updates once the layout has left the window.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
