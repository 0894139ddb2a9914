/*
 * Connects AppIndexingWelcomeActivity to its layout: the ad image and the countdown label are
 * found by id and type from the window's decor view, and a tap on each goes to onAdClick or
 * onSkipAdClick. The two views are also kept here so that unbind can remove their listeners and
 * null the activity's fields, throwing if called again.
 */
package app.zalletix.view.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppIndexingWelcomeActivity_ViewBinding implements Unbinder {
  private AppIndexingWelcomeActivity target;

  private View view7f0913d5;

  private View view7f0900f2;

  @UiThread
  public AppIndexingWelcomeActivity_ViewBinding(AppIndexingWelcomeActivity target) {
    // The window's decor view is the root searched for the layout's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppIndexingWelcomeActivity_ViewBinding(final AppIndexingWelcomeActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is missing or the view is not an ImageView, so the layout must
    // keep this id and type.
    view = Utils.findRequiredView(source, R.id.welcome_ad_iv, "field 'welcomeAdIv' and method 'onAdClick'");
    target.welcomeAdIv = Utils.castView(view, R.id.welcome_ad_iv, "field 'welcomeAdIv'", ImageView.class);
    view7f0913d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_count_down_tv, "field 'adCountDownTv' and method 'onSkipAdClick'");
    target.adCountDownTv = Utils.castView(view, R.id.ad_count_down_tv, "field 'adCountDownTv'", TextView.class);
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipAdClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppIndexingWelcomeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeAdIv = null;
    target.adCountDownTv = null;

    // Detaching the listeners stops taps from reaching an activity whose view fields were just
    // cleared.
    view7f0913d5.setOnClickListener(null);
    view7f0913d5 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
  }
}
