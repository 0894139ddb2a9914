/*
 * Wraps an Android PopupWindow that is set up through a builder with a content view, a size,
 * focus, closing on outside touches and an optional dismiss listener. create() passes the
 * builder's settings to the private constructor and then copies the listener over. The wrapper
 * registers itself as the popup's own dismiss listener and passes each close on to the caller's
 * listener once the window has closed. showAsDropDown and dismiss both check isShowing first, so
 * repeated calls change nothing.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow made through a builder (content view, size, focus, outside touch, dismiss
 * listener). The dismiss listener hears every close, whoever closes it.
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {

    private final PopupWindow mPopupWindow;
    /**
     * Caller's listener, set only by the builder after construction; it may stay null, and then a
     * close is not reported to anyone.
     */
    private PopupWindow.OnDismissListener mOnDismissListener;

    private CustomPopWindow(Context context, View contentView, int width, int height,
                            boolean focusable, boolean outsideTouchable) {
        mPopupWindow = new PopupWindow(contentView, width, height, focusable);
        mPopupWindow.setOutsideTouchable(outsideTouchable);
        // A background is needed for outside touches to close the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Every close of the popup, whether from dismiss() or from a touch the popup handles
        // itself, runs through onDismiss below.
        mPopupWindow.setOnDismissListener(this);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        // A popup that is already visible is not shown again, so a second call does not move it;
        // returning this lets the call be chained after create().
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Closes the window if it shows; after the close the dismiss listener is told.
     */
    @Override
    public void onDismiss() {
        if (mPopupWindow.isShowing()) {
            // Dismissing calls this method again once the window is closed.
            mPopupWindow.dismiss();
            return;
        }
        // Null when the builder never got a listener.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    public static class PopupWindowBuilder {

        private final Context mContext;
        private View mContentView;
        /**
         * Defaults are wrap content in both directions, focusable, and closed by outside touches,
         * until the setters change them.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mFocusable = true;
        private boolean mOutsideTouchable = true;
        private PopupWindow.OnDismissListener mOnDismissListener;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder setView(View contentView) {
            mContentView = contentView;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mOutsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            mOnDismissListener = onDismissListener;
            return this;
        }

        /**
         * Each call builds a new popup from the current settings, so one builder can make several
         * windows with the same setup.
         */
        public CustomPopWindow create() {
            CustomPopWindow popWindow = new CustomPopWindow(mContext, mContentView, mWidth, mHeight, mFocusable, mOutsideTouchable);
            // Assigned after construction, because the constructor has already registered the
            // wrapper itself as the PopupWindow's listener.
            popWindow.mOnDismissListener = mOnDismissListener;
            return popWindow;
        }
    }
}
