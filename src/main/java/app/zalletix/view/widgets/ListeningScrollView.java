package app.zalletix.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports when it has been scrolled to its top or to its bottom, e.g. so a page
 * can load more items when the user reaches the end.
 */
public class ListeningScrollView extends ScrollView {

    private OnScrollChangeListener onScrollChangeListener;

    public ListeningScrollView(Context context) {
        super(context);
    }

    public ListeningScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListeningScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener == null || t == oldt) {
            return;
        }
        if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            onScrollChangeListener.onScrollToEnd();
        } else if (t <= 0) {
            onScrollChangeListener.onScrollToStart();
        }
    }

    public interface OnScrollChangeListener {
        /**
         * 滑动到底部
         */
        void onScrollToEnd();

        /**
         * 滑动到顶部
         */
        void onScrollToStart();
    }
}
