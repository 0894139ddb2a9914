/*
 * Wires ServiceCardAreaActivity to its layout in one pass. The one-argument constructor searches
 * the activity window's decor view. The two-argument one fills five view fields and hangs a
 * debounced click handler on the right toolbar icon. unbind() clears all of it and throws if
 * called a second time.
 */
package app.zalletix.view.storeService.cardarea;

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
 * Looks up the views of ServiceCardAreaActivity by id, assigns them to its fields and wires its
 * click handlers; unbind() undoes it.
 */
public class ServiceCardAreaActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(), which reads null as already unbound.
   */
  private ServiceCardAreaActivity target;

  /**
   * Held apart from the activity's field because unbind() nulls that field before detaching the
   * listener from this view.
   */
  private View toolbarRightIvView;

  public ServiceCardAreaActivity_ViewBinding(ServiceCardAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCardAreaActivity_ViewBinding(final ServiceCardAreaActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // One untyped lookup serves both the typed field and the click handler. The quoted text only
    // feeds the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onClick'");
    target.toolbarRightIv = Utils.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
    toolbarRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ServiceCardAreaActivity target = this.target;
    // A repeated unbind() fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mToolbarTitle = null;
    target.toolbarRightIv = null;
    target.viewpager = null;
    target.slidingTabs = null;

    // Removing the listener drops the handler's reference to the activity.
    toolbarRightIvView.setOnClickListener(null);
    toolbarRightIvView = null;
  }
}
