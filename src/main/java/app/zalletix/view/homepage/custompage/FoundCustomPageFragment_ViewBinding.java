/*
 * Binds the fragment's tab strip, pager, toolbar and toolbar title. The constructor looks each one
 * up under the given source view, and a missing id or a view of another type makes it throw.
 */
package app.zalletix.view.homepage.custompage;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of FoundCustomPageFragment by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class FoundCustomPageFragment_ViewBinding implements Unbinder {
  private FoundCustomPageFragment target;

  /**
   * There is no one-argument constructor here; the caller supplies the root view to search.
   */
  public FoundCustomPageFragment_ViewBinding(FoundCustomPageFragment target, View source) {
    this.target = target;

    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabs'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FoundCustomPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind() hits the check above and throws.
    this.target = null;

    target.mSlidingTabs = null;
    target.mViewpager = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
  }
}
