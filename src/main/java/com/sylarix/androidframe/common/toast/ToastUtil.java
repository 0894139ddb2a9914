/*
 * Every public method goes through one private method. It ignores a null context or empty text,
 * uses the application context, and creates the toast on the main thread. Calls from the main
 * thread show at once; calls from other threads are posted to a handler on the main looper.
 */
package com.sylarix.androidframe.common.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 吐司工具。可在任意线程调用，显示总在主线程；用应用 Context，不持有界面。
 */
public class ToastUtil {

    private static final String NOT_NET_MESSAGE = "网络不可用，请检查网络设置";
    private static final String ERROR_MESSAGE = "亲，您的网络不太给力哟，稍后再试吧~";

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, false);
    }

    public static void showToast(Context context, int resId) {
        // A null context is dropped before the resource lookup, which needs it.
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    public static void showToastLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, false);
    }

    /**
     * 屏幕中间显示的长吐司，用于多行的重要提示
     */
    public static void showToastLongBig(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, true);
    }

    /**
     * 屏幕中间显示的提示，如保存图片完成
     */
    public static void showSaveImageComplete(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, true);
    }

    /**
     * 无网络提示
     */
    public static void showNotNetToast(Context context) {
        showToast(context, NOT_NET_MESSAGE);
    }

    /**
     * 请求失败的通用提示
     */
    public static void showErrorToast(Context context) {
        showToast(context, ERROR_MESSAGE);
    }

    private static void show(Context context, final String msg, final int duration, final boolean center) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context keeps a pending toast from holding an Activity; the given
        // context is the fallback when none is returned.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(appContext, msg, duration);
                if (center) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        };
        // Toast.makeText needs a thread with a Looper, so off-main calls are posted. On the main
        // thread the toast is made immediately, in order with the caller's other work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }
}
