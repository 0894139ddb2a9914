/*
 * Binds the toolbar, tab strip and pager of a MultiLogisticsDetailActivity to its fields. It
 * searches the window decor view unless a root view is given. Unbind nulls the same three fields
 * and marks this binding as spent.
 */
package app.zalletix.view.order.orderExpress;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of MultiLogisticsDetailActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class MultiLogisticsDetailActivity_ViewBinding implements Unbinder {
  private MultiLogisticsDetailActivity target;

  public MultiLogisticsDetailActivity_ViewBinding(MultiLogisticsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultiLogisticsDetailActivity_ViewBinding(MultiLogisticsDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is absent or the
    // view has a different type, so the layout must hold all three ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MultiLogisticsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
