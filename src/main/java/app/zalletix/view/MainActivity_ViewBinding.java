/*
 * Assigns the main screen's tab layout, view pager and login frame fields, and sends taps on the
 * login button to the activity's onClick. unbind nulls the fields, detaches the listener and
 * throws if called a second time.
 */
package app.zalletix.view;

import android.view.View;
import android.widget.FrameLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.customView.NoScrollViewPager;

/**
 * Looks up the views of MainActivity by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnLoginView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mTlMain = Utils.findRequiredViewAsType(source, R.id.main_tl, "field 'mTlMain'", TabLayout.class);
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mVpMain'", NoScrollViewPager.class);
    target.flLogin = Utils.findRequiredViewAsType(source, R.id.flLogin, "field 'flLogin'", FrameLayout.class);
    // The text describes the missing binding in the failure raised when the login button id is not
    // found.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the tapped view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlMain = null;
    target.mVpMain = null;
    target.flLogin = null;

    // Detaching the listener ends the button's reference to the activity held by the anonymous
    // listener.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
