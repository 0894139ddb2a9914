/*
 * Binds ServiceOrderListActivity's toolbar, TabLayout and ViewPager by id, searching the window's
 * decor view unless a root is passed. No listeners are set here. unbind() only nulls the three
 * fields and throws if called twice.
 */
package app.zalletix.view.storeService.order;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of ServiceOrderListActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class ServiceOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the bindings are gone and a further unbind() throws.
   */
  private ServiceOrderListActivity target;

  public ServiceOrderListActivity_ViewBinding(ServiceOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceOrderListActivity_ViewBinding(ServiceOrderListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong type throws here instead of leaving a null
    // field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ServiceOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
