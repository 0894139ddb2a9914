/*
 * Binds the custom page screen. The constructor finds the toolbar, its title, its right icon, the
 * tab strip and the pager under the source view and stores them in the activity. It also sends
 * taps on the right icon to onViewClicked(). unbind() nulls the fields, removes the click listener
 * and may run only once.
 */
package app.zalletix.view.homepage.custompage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of CustomPageActivity by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class CustomPageActivity_ViewBinding implements Unbinder {
  private CustomPageActivity target;

  private View toolbarRightIvView;

  public CustomPageActivity_ViewBinding(CustomPageActivity target) {
    // Uses the window's decor view as root, so it must run after the activity's content view is
    // set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CustomPageActivity_ViewBinding(final CustomPageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onViewClicked'");
    target.toolbarRightIv = Utils.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
    // Kept apart from the activity's field because unbind() nulls that field first and still needs
    // the view to remove the listener.
    toolbarRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CustomPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarRightIv = null;
    target.slidingTabs = null;
    target.mainVp = null;

    toolbarRightIvView.setOnClickListener(null);
    toolbarRightIvView = null;
  }
}
