/*
 * Shows a toast with a custom layout for a caller-chosen time in milliseconds by reaching into the
 * toast's internal TN object through reflection and calling its show and hide methods directly.
 * show inflates the layout, fills it through initView, then calls initTN, which captures the TN
 * object, its show/hide methods and its window params, and rewrites those params. show then
 * invokes TN's show and starts a Timer. After the duration the timer posts to the main-thread
 * handler, which hides the view and cancels the timer. When either reflected method is missing,
 * the plain Toast.show is used instead.
 */
package com.sylarix.androidframe.common.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylarix.androidframe.R;
import com.sylarix.androidframe.common.display.DimensUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

/**
 * java反射获得系统类的内部成员变量与成员方法，修改成员变量来实现控制toast显示时长,解决对应版本的兼容性问题。
 */
public class CustomToast2 {
	public static final int TOAST_TYPE_TEXT = 0;
	public static final int TOAST_TYPE_IMAGE_AND_TEXT = 1;
	// 构造函数可传入提示类型
	private int toastType = TOAST_TYPE_TEXT;
	
	/**
	 *  m这里是自己设置的时间，可以随便设置
	 */
	public static final int LENGTH_SHORT = 2000;
	/**
	 * Both lengths are milliseconds; the same value goes to Toast.setDuration and to the timer
	 * delay.
	 */
	public static final int LENGTH_LONG = 3500;

	private WindowManager mWM;
	private View mView;
	private Timer mTimer2;
	/**
	 * Static, so one flag covers every instance: while any instance is showing through the
	 * reflective path, show on another instance returns at once.
	 */
	private static boolean mIsShow = false;// 防止无限弹吐司

	// toast主要是用了它的view
	private Toast toast;

	/**
	 * TN object read from the toast's mTN field; show, hide and params are all taken from it in
	 * initTN.
	 */
	private Object mTN;
	private Method show;
	private Method hide;
	private WindowManager.LayoutParams params;

	/**
	 * 构造函数传入Toast类型
	 * 
	 * @param toastType
	 *            {@value #TOAST_TYPE_TEXT}: 文字提示 {@value #TOAST_TYPE_IMAGE_AND_TEXT}:
	 *            图片+文字提示
	 */
	public CustomToast2(int toastType) {
		this.toastType = toastType;
	}

	public CustomToast2() {
	}

	/**
	 * 显示不带图片的toast
	 * 
	 * @param context
	 * @param text
	 *            显示文字
	 * @param duration
	 *            自行设定{@link #LENGTH_LONG} 和{@link #LENGTH_SHORT}之间的时间
	 */
	public void show(Context context, String text, int duration) {
		show(context, text, -1, duration);
	}

	/**
	 * 显示toast
	 * 
	 * @param context
	 * @param text
	 *            显示文字
	 * @param duration
	 *            自行设定{@link #LENGTH_LONG} ，{@link #LENGTH_SHORT}和{@link #LENGTH_LONG}
	 *            之间的时间
	 * @param imageResId
	 *            显示图片的id,如果id==-1,则不显示图片
	 */
	public void show(Context context, String text, int imageResId, int duration) {
		if (mIsShow) {
			return;
		}
		// The Toast is kept for this instance, but the view is inflated again on every call, so
		// text and image never carry over.
		if (toast == null) {
			toast = new Toast(context);
		}
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.custom_toast, null);
		initView(mView, text, context, imageResId);
		toast.setView(mView);
		toast.setDuration(duration);
		toast.setGravity(Gravity.CENTER, 0, 0);

		initTN(context);
		// Fallback path: plain Toast.show with no timer, and mIsShow stays false, so a later call
		// is not blocked.
		if (show == null || hide == null) {
			toast.show();
			return;
		}

		try {
			// From API 25 the TN show method takes the window token, and this branch must match
			// the signature looked up in initTN.
			if (Build.VERSION.SDK_INT < 25) {// 7.1
				show.invoke(mTN);
			} else {
				show.invoke(mTN, mView.getWindowToken());
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		mIsShow = true;
		// The first run fires after the duration (for LENGTH_SHORT, 2000 ms), then once a second
		// until cancelled. TimerTask runs off the main thread, so it only posts to the handler.
		mTimer2 = new Timer();
		mTimer2.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(0);
			}
		}, duration, 1000);

	}

	private void initView(View mView, String text, Context context, int imageResId) {
		TextView textTv = (TextView) mView.findViewById(R.id.custom_toast_tv);
		textTv.setText(Html.fromHtml(text));
		LinearLayout toastLL = (LinearLayout) mView.findViewById(R.id.custom_toast_ll);
		// The image appears only when both conditions hold; a text-type toast ignores imageResId
		// even when it is not -1.
		if (toastType == TOAST_TYPE_IMAGE_AND_TEXT && imageResId != -1) {
			ImageView imageIV = (ImageView) mView.findViewById(R.id.custom_toast_iv);
			imageIV.setVisibility(View.VISIBLE);
			imageIV.setImageResource(imageResId);
			toastLL.setPadding(0, DimensUtil.dpToPixels(context, 25), 0, DimensUtil.dpToPixels(context, 45));
			toastLL.getLayoutParams().width = DimensUtil.dpToPixels(context, 128);// 宽高自自己根据需要设置
		}
	}

	/**
	 * 隐藏Toast
	 */
	public void hide() {
		// mIsShow is set only after the reflective show path, so hide is skipped when the fallback
		// Toast.show was used.
		if (!mIsShow) {
			return;
		}
		try {
			hide.invoke(mTN);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		mIsShow = false;
	}

	private void initTN(Context context) {
		try {
			// Each lookup throws if the name is absent; the exception is caught and logged, and
			// any handles not reached keep their earlier values.
			Field tnField = toast.getClass().getDeclaredField("mTN");
			tnField.setAccessible(true);
			mTN = tnField.get(toast);
			if (Build.VERSION.SDK_INT < 25) {
				show = mTN.getClass().getMethod("show");
			} else {
				show = mTN.getClass().getMethod("show", IBinder.class);
			}
			hide = mTN.getClass().getMethod("hide");
			Field tnParamsField = mTN.getClass().getDeclaredField("mParams");
			tnParamsField.setAccessible(true);
			params = (WindowManager.LayoutParams) tnParamsField.get(mTN);
			// The window never takes focus and lets touches outside it pass through; it sits at
			// the top, full width and as tall as its content.
			params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
					| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			params.windowAnimations = R.anim.animation_toast;
			params.gravity = Gravity.TOP;
			params.y = 0;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			params.width = WindowManager.LayoutParams.FILL_PARENT;
			params.format = PixelFormat.TRANSLUCENT;
			// Hands the inflated view to TN's mNextView, so the directly invoked show has this
			// view to display.
			Field tnNextViewField = mTN.getClass().getDeclaredField("mNextView");
			tnNextViewField.setAccessible(true);
			tnNextViewField.set(mTN, toast.getView());
			mWM = (WindowManager) context.getApplicationContext().getSystemService("window");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the main looper because hiding touches the window. Cancelling the timer stops its
	 * one-second repeats after the first hide.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			hide();
			mTimer2.cancel();
			mIsShow = false;
		}
	};
}
