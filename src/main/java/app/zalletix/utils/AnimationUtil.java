/*
 * Two view animation helpers. One hides a view after a delay tied to the activity's lifecycle. The
 * other moves an animated view from a start point toward an end point while a second view is shown
 * only while that animation runs.
 */
package app.zalletix.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class AnimationUtil {

	private AnimationUtil() {
	}

	/**
	 * 延时隐藏控件(避免activity销毁而出现空指针)
	 *
	 * @param activity
	 * @param view
	 * @param delayTime
	 */
	public static void delayDismiss(Context activity, final View view, long delayTime) {
		// Emits once after delayTime ms: the timer runs on the io scheduler and the hide runs on
		// the main thread. bindToLifecycle drops the emission if the activity goes away first. The
		// context must be an RxAppCompatActivity, or the cast throws.
		Observable.just("").delay(delayTime, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(((RxAppCompatActivity) activity).bindToLifecycle())
				.subscribe(new Action1<Object>() {
					@Override
					public void call(Object aVoid) {
						view.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * The locations are [x, y] arrays; only end x and the two y values are used.
	 */
	public static void showAdd2Shop(View addPointView, final ImageView aniView, final int[] start_location, int[] end_location) {
		if (addPointView == null || aniView == null) {
			return;
		}
		AnimationSet animationSet = getAniSet(start_location, end_location);
		addPointView.startAnimation(animationSet);
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// aniView is made visible only for the duration of the animation running on
				// addPointView.
				aniView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (aniView != null) {
					aniView.setVisibility(View.GONE);
				}

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}

	private static AnimationSet getAniSet(final int[] start_location, int[] end_location) {
		// The horizontal travel ignores start x: for end x 500 px at density 3, 35dp is 105 px,
		// giving 395.
		int dis_X = end_location[0] - SizeUtils.dp2px(35);//终点坐标减去图片的大小
		// The vertical travel is the y difference, so the view lands level with the end point.
		int dis_Y = end_location[1] - start_location[1];//计算垂直方向偏移值

		TranslateAnimation translateAnimationX = new
				TranslateAnimation(0, dis_X, 0, 0);
		translateAnimationX.setInterpolator(new LinearInterpolator());
		translateAnimationX.setRepeatCount(0);
		translateAnimationX.setFillAfter(true);

		TranslateAnimation translateAnimationY = new
				TranslateAnimation(0, 0, 0, dis_Y);
		// A linear X combined with an accelerating Y gives a curved, falling path.
		translateAnimationY.setInterpolator(new
				AccelerateInterpolator());
		translateAnimationY.setRepeatCount(0);
		translateAnimationY.setFillAfter(true);


		// false keeps each child's own interpolator instead of a shared one.
		AnimationSet set = new AnimationSet(false);
		// Without fill-after on the set, the view snaps back to its layout position when the 800
		// ms run ends.
		set.setFillAfter(false);
		set.addAnimation(translateAnimationY);
		set.addAnimation(translateAnimationX);
		set.setDuration(800);
		return set;
	}
}
