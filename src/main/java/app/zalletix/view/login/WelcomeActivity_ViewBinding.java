/*
 * Binds the welcome screen's ad image and countdown label to the activity's fields and routes
 * their clicks to onAdClick and onSkipAdClick. unbind undoes both and may run only once.
 */
package app.zalletix.view.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * The bound views are kept so unbind can remove their click listeners.
   */
  private View view2131301333;

  private View view2131296498;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.welcome_ad_iv, "field 'welcomeAdIv' and method 'onAdClick'");
    target.welcomeAdIv = Utils.castView(view, R.id.welcome_ad_iv, "field 'welcomeAdIv'", ImageView.class);
    view2131301333 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_count_down_tv, "field 'adCountDownTv' and method 'onSkipAdClick'");
    target.adCountDownTv = Utils.castView(view, R.id.ad_count_down_tv, "field 'adCountDownTv'", TextView.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSkipAdClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeAdIv = null;
    target.adCountDownTv = null;

    view2131301333.setOnClickListener(null);
    view2131301333 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
