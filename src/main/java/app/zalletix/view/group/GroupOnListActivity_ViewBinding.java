/*
 * Offers two entry points: the one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root it is given. The three fields are set only in the constructor
 * and cleared only in unbind().
 */
package app.zalletix.view.group;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of GroupOnListActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class GroupOnListActivity_ViewBinding implements Unbinder {
  private GroupOnListActivity target;

  public GroupOnListActivity_ViewBinding(GroupOnListActivity target) {
    // Searches the whole window, so it must run after the activity's content view is set;
    // otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public GroupOnListActivity_ViewBinding(GroupOnListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_group_on, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GroupOnListActivity target = this.target;
    // Stops a second unbind() from running; target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
