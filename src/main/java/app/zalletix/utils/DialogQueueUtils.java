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
    private boolean mShowing;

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
     * Shows the first queued dialog unless one of the queue is showing already.
     */
    public void show() {
        if (mShowing) {
            return;
        }
        Dialog dialog = mDialogQueue.poll();
        if (dialog == null) {
            return;
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mShowing = false;
                show();
            }
        });
        try {
            mShowing = true;
            dialog.show();
        } catch (RuntimeException e) {
            // The window of the dialog's screen is gone: skip to the next dialog.
            mShowing = false;
            show();
        }
    }
}
