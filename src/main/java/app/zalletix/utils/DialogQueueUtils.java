package app.zalletix.utils;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 弹窗队列: dialogs added here show one at a time, in the order added; the next one shows when the
 * one before it is dismissed.
 */
public class DialogQueueUtils {

    private static volatile DialogQueueUtils sInstance;

    private final DialogQueue mDialogQueue = new DialogQueue();
    /** The queued dialog on screen, or null. */
    private Dialog mShowing;

    private DialogQueueUtils() {
    }

    public static DialogQueueUtils getInstance() {
        if (sInstance == null) {
            synchronized (DialogQueueUtils.class) {
                if (sInstance == null) {
                    sInstance = new DialogQueueUtils();
                }
            }
        }
        return sInstance;
    }

    public void addDialog(Dialog dialog) {
        if (dialog != null) {
            mDialogQueue.offer(dialog);
        }
    }

    /**
     * Shows the first queued dialog unless one of the queue is showing already (a dialog whose
     * screen went away without dismissing it no longer counts).
     */
    public void show() {
        if (mShowing != null && mShowing.isShowing()) {
            return;
        }
        Dialog dialog = mDialogQueue.poll();
        if (dialog == null) {
            return;
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mShowing = null;
                show();
            }
        });
        try {
            mShowing = dialog;
            dialog.show();
        } catch (RuntimeException e) {
            // The window of the dialog's screen is gone: skip to the next dialog.
            mShowing = null;
            show();
        }
    }
}
