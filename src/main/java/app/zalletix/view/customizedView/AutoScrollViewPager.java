package app.zalletix.view.customizedView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that turns its pages by itself: every few seconds it moves on by the set number of
 * pages (wrapping to the first page after the last). A count of 0 turns nothing; a touch pauses the
 * turning until the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL = 4000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mAutoIncreaseCount;
    private boolean mRunning;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter == null || adapter.getCount() <= 1 || mAutoIncreaseCount <= 0) {
                mRunning = false;
                return;
            }
            int next = (getCurrentItem() + mAutoIncreaseCount) % adapter.getCount();
            setCurrentItem(next, next != 0);
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pages to move on at each turn; 0 stops the turning.
     */
    public void setAutoIncreaseCount(int autoIncreaseCount) {
        mAutoIncreaseCount = autoIncreaseCount;
        if (autoIncreaseCount > 0) {
            start();
        } else {
            stop();
        }
    }

    private void start() {
        if (!mRunning && mAutoIncreaseCount > 0) {
            mRunning = true;
            mHandler.postDelayed(mScrollTask, INTERVAL);
        }
    }

    /**
     * Stops the turning.
     */
    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mRunning) {
                    mHandler.removeCallbacks(mScrollTask);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mRunning) {
                    mHandler.postDelayed(mScrollTask, INTERVAL);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mScrollTask);
        mRunning = false;
        super.onDetachedFromWindow();
    }
}
