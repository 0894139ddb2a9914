package app.zalletix.sdk.IM;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unread badge of the chat entry: the unread messages of the guide chat plus those of the customer
 * service, "99+" above 99, hidden at 0. With onlyDot the badge is a dot without number.
 */
public class IMUnReadView extends AppCompatTextView {

    private static final int MAX_SHOWN = 99;

    private int mGuiderCount;
    private int mServiceCount;
    private boolean mOnlyDot;

    public IMUnReadView(Context context) {
        this(context, null);
    }

    public IMUnReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        refresh();
    }

    /**
     * Unread messages of the guide chat.
     */
    public void setGuiderCount(int count, boolean onlyDot) {
        mGuiderCount = Math.max(0, count);
        mOnlyDot = onlyDot;
        refresh();
    }

    /**
     * Unread messages of the customer service.
     */
    public void setServiceCount(int count, boolean onlyDot) {
        mServiceCount = Math.max(0, count);
        mOnlyDot = onlyDot;
        refresh();
    }

    private void refresh() {
        int total = mGuiderCount + mServiceCount;
        if (total <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (mOnlyDot) {
            setText("");
        } else {
            setText(total > MAX_SHOWN ? MAX_SHOWN + "+" : String.valueOf(total));
        }
    }
}
