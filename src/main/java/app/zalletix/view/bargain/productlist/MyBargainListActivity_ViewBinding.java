/*
 * Binds the tab strip, ViewPager and toolbar of MyBargainListActivity to its fields and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so it must run
 * after the activity has set its content view.
 */
package app.zalletix.view.bargain.productlist;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of MyBargainListActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class MyBargainListActivity_ViewBinding implements Unbinder {
  private MyBargainListActivity target;

  public MyBargainListActivity_ViewBinding(MyBargainListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBargainListActivity_ViewBinding(MyBargainListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is absent from the
    // window or belongs to another view type.
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.my_bargin_list_tl, "field 'slidingTabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.my_bargin_list_vp, "field 'viewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MyBargainListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw.
    this.target = null;

    target.slidingTabs = null;
    target.viewpager = null;
    target.toolbar = null;
  }
}
