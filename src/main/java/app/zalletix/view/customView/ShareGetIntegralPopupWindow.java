/*
 * Shows a tip popup under an anchor view, closed by its close button, by a five-second timer or by
 * a call to dismiss. The first dismiss writes a marker into ACache, and show returns early while
 * that marker is present, so the tip appears only once per cache. cancel removes the pending
 * timer.
 */
package app.zalletix.view.customView;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.zalletix.R;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.cache.ACache;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 分享领积分提示弹窗
 */

public class ShareGetIntegralPopupWindow {
    private PopupWindow mPopupWindow;
    private ACache mCache;
    private static final String SHARE_GET_INTEGRAL="SHARE_GET_INTEGRAL";
    private Handler handler;
    private Runnable runnable;

    public void show(View view){

        // The cache is opened from the anchor's context on each call and cleared again on dismiss.
        mCache = ACache.get(view.getContext());

        //如果已经show过一次
        if (mCache != null && !StringUtils.isEmpty(mCache.getAsString(SHARE_GET_INTEGRAL))) {
            return;
        }
        if (view.getContext() == null) {
            return;
        }

        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_share_get_integral_popupwindow, null);

        // dismiss sets the window to null, so a new window is built after a dismissal; otherwise
        // the existing one is reused.
        if (mPopupWindow == null) {
            mPopupWindow =new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        //必须设置背景否则不能dismiss
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());

        mPopupWindow.showAsDropDown(view);


        // throttleFirst lets only the first tap in each second through, so a double tap does not
        // call dismiss twice.
        RxView.clicks(contentView.findViewById(R.id.close_pop))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dismiss();
                    }
                });


        // A new Handler is created on each show, bound to the calling thread's looper. Its
        // runnable dismisses after 5000 ms unless cancel removes it first.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };
        handler.postDelayed(runnable, 5000);

    }

    public void dismiss() {
        // This guard makes repeated calls harmless: when the timer fires after a manual close, it
        // finds the window null and does nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {

            //只show一次
            if (mCache != null) {
                // Stores the key as its own value; any non-empty value satisfies the check in
                // show.
                mCache.put(SHARE_GET_INTEGRAL, SHARE_GET_INTEGRAL);
            }

            mPopupWindow.dismiss();
            mPopupWindow =null;
            mCache = null;
        }
    }

    public void cancel(){
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

}
