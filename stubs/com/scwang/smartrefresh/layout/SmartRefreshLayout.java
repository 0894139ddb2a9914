// Stand-in for SmartRefreshLayout 1.0.x's SmartRefreshLayout: a ViewGroup that hosts one content
// view with a refresh header above it and a load-more footer below it. Pulling the content down
// (or autoRefresh) starts a refresh and calls the OnRefreshListener; pulling it up at the end (or
// autoLoadmore, or reaching the end when auto load-more is on) starts a load-more and calls the
// OnLoadmoreListener; finishRefresh / finishLoadmore end them. Written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Three plain states stand in here for the library's RefreshState, which also has pull,
     * release and finish stages that it reports to the header and footer.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static DefaultRefreshHeaderCreater sHeaderCreater;

    private View mContentView;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = false;
    /** Set once setEnableLoadmore is called, so a load-more listener no longer switches it on. */
    private boolean mManualLoadmore = false;
    private boolean mEnableAutoLoadmore = true;
    private boolean mEnablePureScrollMode = false;
    /** Kept for the setter; the content does not bounce past its ends here. */
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableScrollContentWhenLoaded = true;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mEnableFooterTranslationContent = true;
    private boolean mEnableLoadmoreWhenContentNotFull = true;
    private boolean mDisableContentWhenRefresh = false;
    private boolean mDisableContentWhenLoading = false;

    private float mDragRate = .5f;
    private float mHeaderMaxDragRate = 2.5f;
    private float mFooterMaxDragRate = 2.5f;
    private int mReboundDuration = 250;
    private int mHeaderHeight;
    private int mFooterHeight;
    private int[] mPrimaryColors;

    private int mState = STATE_NONE;
    /** Pending autoRefresh / autoLoadmore runnable, so repeated calls start one action. */
    private Runnable mPendingAuto;
    /** Content offset: above 0 shows the header, below 0 the footer. */
    private int mSpinner;
    private ValueAnimator mReboundAnimator;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mIsBeingDragged;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (100 * density + .5f);
        mFooterHeight = (int) (60 * density + .5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    // ------------------------------------------------------------------ children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
        watchContentEnd();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                    mContentView = child;
                    watchContentEnd();
                    break;
                }
            }
        }
        if (mRefreshHeader == null) {
            RefreshHeader header = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(getContext(), this) : null;
            setRefreshHeader(header != null ? header : new ClassicsHeader(getContext()));
        }
        if (mRefreshFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    /** Starts a load-more when the content is scrolled to its end and auto load-more is on. */
    private void watchContentEnd() {
        if (mContentView == null) {
            return;
        }
        mContentView.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mEnableAutoLoadmore && mState == STATE_NONE && isLoadmoreAllowed()
                        && !v.canScrollVertically(1) && v.canScrollVertically(-1)) {
                    startLoadmore();
                }
            }
        });
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (header == null) {
            return this;
        }
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        View view = header.getView();
        if (view.getParent() instanceof ViewGroup && view.getParent() != this) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getParent() == null) {
            addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        }
        applyPrimaryColor(view);
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (footer == null) {
            return this;
        }
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        View view = footer.getView();
        if (view.getParent() instanceof ViewGroup && view.getParent() != this) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getParent() == null) {
            addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        }
        applyPrimaryColor(view);
        return this;
    }

    /**
     * Only the first color is used here, as a background; the library hands the whole array to the
     * header and footer, and its classic views also take the second color for their text.
     */
    private void applyPrimaryColor(View view) {
        if (mPrimaryColors != null && mPrimaryColors.length > 0) {
            view.setBackgroundColor(mPrimaryColors[0]);
        }
    }

    // ------------------------------------------------------------------ measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            measureChildWithMargins(mContentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            contentWidth = mContentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = mContentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().measure(childWidthSpec, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().measure(childWidthSpec, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getMeasuredWidth() - getPaddingRight();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContentView.layout(cl, ct, cl + mContentView.getMeasuredWidth(), ct + mContentView.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.layout(left, top - mHeaderHeight, right, top);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            footer.layout(left, bottom, right, bottom + mFooterHeight);
        }
        applySpinner();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ------------------------------------------------------------------ spinner

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        applySpinner();
    }

    private void applySpinner() {
        if (mContentView != null) {
            boolean translate = mSpinner > 0 ? mEnableHeaderTranslationContent : mEnableFooterTranslationContent;
            mContentView.setTranslationY(translate ? mSpinner : 0);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(Math.max(0, mSpinner));
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setTranslationY(Math.min(0, mSpinner));
        }
    }

    private void animateSpinner(int target) {
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
            mReboundAnimator = null;
        }
        if (mSpinner == target) {
            return;
        }
        mReboundAnimator = ValueAnimator.ofInt(mSpinner, target);
        mReboundAnimator.setDuration(mReboundDuration);
        mReboundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mReboundAnimator.start();
    }

    // ------------------------------------------------------------------ touch

    private boolean isRefreshAllowed() {
        return mEnableRefresh && !mEnablePureScrollMode;
    }

    private boolean isLoadmoreAllowed() {
        return mEnableLoadmore && !mEnablePureScrollMode;
    }

    private boolean isContentLocked() {
        return (mState == STATE_REFRESHING && mDisableContentWhenRefresh)
                || (mState == STATE_LOADING && mDisableContentWhenLoading);
    }

    /** Starts a drag once the finger has moved past the slop in a direction that can pull. */
    private void checkDragStart(MotionEvent ev) {
        if (mIsBeingDragged || mState != STATE_NONE || mContentView == null) {
            return;
        }
        float dy = ev.getY() - mDownY;
        if (dy > mTouchSlop && isRefreshAllowed() && !mContentView.canScrollVertically(-1)) {
            mIsBeingDragged = true;
        } else if (dy < -mTouchSlop && isLoadmoreAllowed() && !mContentView.canScrollVertically(1)
                && (mEnableLoadmoreWhenContentNotFull || mContentView.canScrollVertically(-1))) {
            mIsBeingDragged = true;
        }
        if (mIsBeingDragged) {
            mDownY = ev.getY();
        }
    }

    /**
     * Pulls are found from touch events alone here; the library also acts as a nested scrolling
     * parent, which this stub does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isContentLocked()) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isContentLocked()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the content did not take the gesture: follow it here in case it becomes a pull
                mDownY = event.getY();
                mIsBeingDragged = false;
                return mState == STATE_NONE && (isRefreshAllowed() || isLoadmoreAllowed()) || super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE: {
                checkDragStart(event);
                if (!mIsBeingDragged) {
                    return true;
                }
                // The pull is linear here up to a hard cap, while the library damps it past the
                // header height so it only nears the cap. With a 200 px header and the default
                // rates, a 300 px finger move gives 150 px and the cap is 500 px.
                int drag = (int) ((event.getY() - mDownY) * mDragRate);
                int max = (int) (mHeaderHeight * mHeaderMaxDragRate);
                int min = -(int) (mFooterHeight * mFooterMaxDragRate);
                moveSpinner(Math.max(min, Math.min(max, drag)));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mIsBeingDragged) {
                    return super.onTouchEvent(event);
                }
                mIsBeingDragged = false;
                if (mSpinner >= mHeaderHeight && isRefreshAllowed()) {
                    startRefresh();
                } else if (mSpinner <= -mFooterHeight && isLoadmoreAllowed()) {
                    startLoadmore();
                } else {
                    animateSpinner(0);
                }
                return true;
            default:
                return true;
        }
    }

    // ------------------------------------------------------------------ refresh and load more

    private void startRefresh() {
        mState = STATE_REFRESHING;
        animateSpinner(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mState = STATE_LOADING;
        animateSpinner(-mFooterHeight);
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onLoadmore(this);
        }
    }

    /** Starts a refresh on the main loop (after 400 ms while not yet attached). */
    @Override
    public boolean autoRefresh() {
        return autoRefresh(isAttachedToWindow() ? 0 : 400);
    }

    /** Returns false when refresh is off or the layout is already busy. */
    @Override
    public boolean autoRefresh(int delayed) {
        if (mState != STATE_NONE || mPendingAuto != null || !isRefreshAllowed()) {
            return false;
        }
        mPendingAuto = new Runnable() {
            @Override
            public void run() {
                mPendingAuto = null;
                if (mState == STATE_NONE && isRefreshAllowed()) {
                    startRefresh();
                }
            }
        };
        postDelayed(mPendingAuto, Math.max(0, delayed));
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        return autoLoadmore(0);
    }

    @Override
    public boolean autoLoadmore(int delayed) {
        if (mState != STATE_NONE || mPendingAuto != null || !isLoadmoreAllowed()) {
            return false;
        }
        mPendingAuto = new Runnable() {
            @Override
            public void run() {
                mPendingAuto = null;
                if (mState == STATE_NONE && isLoadmoreAllowed()) {
                    startLoadmore();
                }
            }
        };
        postDelayed(mPendingAuto, Math.max(0, delayed));
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    /** Ends a running refresh now (delayed <= 0) or after delayed ms; the header slides away. */
    private SmartRefreshLayout finishRefresh(int delayed, boolean success) {
        // Private here but public in the library's RefreshLayout; success is ignored here, while
        // the library passes it to the header so it can show a done or failed state.
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_REFRESHING) {
                    mState = STATE_NONE;
                    animateSpinner(0);
                }
            }
        };
        if (delayed <= 0) {
            finish.run();
        } else {
            postDelayed(finish, delayed);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(0, true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        return finishLoadmore(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        return finishLoadmore(0, success);
    }

    /** Ends a running load-more; the footer slides away (at once when the content shows new rows). */
    private SmartRefreshLayout finishLoadmore(int delayed, boolean success) {
        // The success flag is ignored here, while the library hands it to the footer to show
        // whether the load worked.
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_LOADING) {
                    mState = STATE_NONE;
                    // The footer snaps away here without moving the content; the library instead
                    // scrolls the content up by the footer height so the new rows come into view.
                    if (mEnableScrollContentWhenLoaded) {
                        moveSpinner(0);
                    } else {
                        animateSpinner(0);
                    }
                }
            }
        };
        if (delayed <= 0) {
            finish.run();
        } else {
            postDelayed(finish, delayed);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    // ------------------------------------------------------------------ listeners

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
        return this;
    }

    /** Also switches load-more on, unless setEnableLoadmore was called. */
    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.mLoadmoreListener = listener;
        this.mEnableLoadmore = mEnableLoadmore || (!mManualLoadmore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        this.mMultiPurposeListener = listener;
        return this;
    }

    // ------------------------------------------------------------------ settings

    @Override
    public SmartRefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mRefreshHeader != null) {
            applyPrimaryColor(mRefreshHeader.getView());
        }
        if (mRefreshFooter != null) {
            applyPrimaryColor(mRefreshFooter.getView());
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setDragRate(float rate) {
        this.mDragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setReboundDuration(int duration) {
        this.mReboundDuration = duration;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        this.mHeaderMaxDragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterMaxDragRate(float rate) {
        this.mFooterMaxDragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderHeight(float dp) {
        return setHeaderHeightPx((int) (dp * getResources().getDisplayMetrics().density + .5f));
    }

    @Override
    public SmartRefreshLayout setHeaderHeightPx(int px) {
        this.mHeaderHeight = px;
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().getLayoutParams().height = px;
        }
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterHeight(float dp) {
        return setFooterHeightPx((int) (dp * getResources().getDisplayMetrics().density + .5f));
    }

    @Override
    public SmartRefreshLayout setFooterHeightPx(int px) {
        this.mFooterHeight = px;
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().getLayoutParams().height = px;
        }
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        this.mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        this.mManualLoadmore = true;
        this.mEnableLoadmore = enable;
        return this;
    }

    /** Same as setEnableLoadmore. */
    public SmartRefreshLayout setEnableLoadMore(boolean enable) {
        return setEnableLoadmore(enable);
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        this.mEnableAutoLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnablePureScrollMode(boolean enable) {
        this.mEnablePureScrollMode = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enable) {
        this.mEnableOverScrollBounce = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enable) {
        this.mEnableScrollContentWhenLoaded = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        this.mEnableHeaderTranslationContent = enable;
        applySpinner();
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableFooterTranslationContent(boolean enable) {
        this.mEnableFooterTranslationContent = enable;
        applySpinner();
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        this.mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        this.mDisableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        this.mDisableContentWhenLoading = disable;
        return this;
    }
}
