/*
 * Wires GroupBuyPagerFragment's tabLayout and viewPager fields from a given root view, and unbind
 * clears them. A second unbind throws.
 */
package app.zalletix.view.groupEarn;

import android.view.View;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.customView.NoScrollViewPager;

public class GroupBuyPagerFragment_ViewBinding implements Unbinder {
  private GroupBuyPagerFragment target;

  /**
   * Takes an explicit source view, which is the fragment's inflated layout root rather than a
   * window.
   */
  public GroupBuyPagerFragment_ViewBinding(GroupBuyPagerFragment target, View source) {
    this.target = target;

    // Fails if either id is missing from the source view or has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    GroupBuyPagerFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
