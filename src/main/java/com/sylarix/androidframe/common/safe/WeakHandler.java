/*
 * Sends messages and delayed runnables to a Handler on the main looper, and wraps the callback and
 * each runnable in a forwarder that reaches it only weakly. The strong references stay in this
 * object: the callback field, and a synchronized set that a runnable leaves just before it runs.
 * Once those holders are unreachable, the forwarders do nothing.
 */
package com.sylarix.androidframe.common.safe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Main-thread handler whose queued messages and posts reach the callback and runnables only
 * through weak references. This object itself holds them strongly, so they live as long as its
 * owner keeps it, and pending messages do not keep the owner alive.
 */
public class WeakHandler {

    /**
     * Kept so the callback stays strongly reachable for as long as this object is; WeakCallback
     * sees it only through a weak reference.
     */
    private final Handler.Callback mCallback;
    private final Handler mHandler;
    /**
     * Strong holder for posted runnables; without it, a runnable referenced only by its
     * WeakRunnable could be collected before its delay elapses.
     */
    private final Set<Runnable> mRunnables = Collections.synchronizedSet(new HashSet<Runnable>());

    public WeakHandler() {
        this(null);
    }

    public WeakHandler(Handler.Callback callback) {
        mCallback = callback;
        mHandler = new Handler(Looper.getMainLooper(), new WeakCallback(callback));
    }

    public boolean sendMessage(Message msg) {
        return mHandler.sendMessage(msg);
    }

    public boolean sendMessageDelayed(Message msg, long delayMillis) {
        return mHandler.sendMessageDelayed(msg, delayMillis);
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // Added before posting, so the weak reference inside the queued WeakRunnable already has a
        // strong partner.
        mRunnables.add(runnable);
        return mHandler.postDelayed(new WeakRunnable(runnable, mRunnables), delayMillis);
    }

    public void removeMessages(int what) {
        mHandler.removeMessages(what);
    }

    public Message obtainMessage(int what) {
        return mHandler.obtainMessage(what);
    }

    private static class WeakCallback implements Handler.Callback {
        private final WeakReference<Handler.Callback> mCallback;

        WeakCallback(Handler.Callback callback) {
            mCallback = new WeakReference<>(callback);
        }

        @Override
        public boolean handleMessage(Message msg) {
            Handler.Callback callback = mCallback.get();
            // A collected callback counts as not handled, so false is returned.
            return callback != null && callback.handleMessage(msg);
        }
    }

    private static class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> mRunnable;
        /**
         * The set is held weakly too, so a queued WeakRunnable does not keep its handler's set
         * alive.
         */
        private final WeakReference<Set<Runnable>> mOwnerSet;

        WeakRunnable(Runnable runnable, Set<Runnable> ownerSet) {
            mRunnable = new WeakReference<>(runnable);
            mOwnerSet = new WeakReference<>(ownerSet);
        }

        @Override
        public void run() {
            Runnable runnable = mRunnable.get();
            Set<Runnable> ownerSet = mOwnerSet.get();
            // Removal comes before running, so a runnable that posts itself again is re-added by
            // that new post and stays in the set.
            if (ownerSet != null && runnable != null) {
                ownerSet.remove(runnable);
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
