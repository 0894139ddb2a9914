/*
 * The one-argument constructor searches the whole window and the two-argument one a given root;
 * both fill the same three fields, and unbind() may run only once.
 */
package app.zalletix.view.integral;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of IntegralRecordActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class IntegralRecordActivity_ViewBinding implements Unbinder {
  private IntegralRecordActivity target;

  /**
   * Searches the decor view, so it has to run after setContentView has put the layout into the
   * window.
   */
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any of the three ids is missing, or bound to a view of another class, the lookup throws at
   * once instead of leaving a null field.
   */
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.integral_detail_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    IntegralRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call hits the check above.
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.toolbar = null;
  }
}
