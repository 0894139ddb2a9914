/*
 * Binds a toolbar, two tab labels, a tab strip and a pager for GroupEarnListActivity. Both labels
 * send taps to the same onViewClicked(View), which receives the tapped view and can tell the two
 * apart. Each label's view is also saved here, so unbind() can remove its listener after the
 * activity's fields are nulled. The one-argument constructor searches the whole window.
 */
package app.zalletix.view.groupEarn;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of GroupEarnListActivity by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class GroupEarnListActivity_ViewBinding implements Unbinder {
  private GroupEarnListActivity target;

  /**
   * Same view as target.leftTabTv, but it survives the nulling in unbind() so its listener can
   * still be detached.
   */
  private View leftTabTvView;

  private View rightTabTvView;

  public GroupEarnListActivity_ViewBinding(GroupEarnListActivity target) {
    // The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GroupEarnListActivity_ViewBinding(final GroupEarnListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.left_tab_tv, "field 'leftTabTv' and method 'onViewClicked'");
    target.leftTabTv = Utils.castView(view, R.id.left_tab_tv, "field 'leftTabTv'", TextView.class);
    leftTabTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tab_tv, "field 'rightTabTv' and method 'onViewClicked'");
    target.rightTabTv = Utils.castView(view, R.id.right_tab_tv, "field 'rightTabTv'", TextView.class);
    rightTabTvView = view;
    // Each label gets its own listener instance, and both call the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GroupEarnListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.leftTabTv = null;
    target.rightTabTv = null;
    target.slidingTabs = null;
    target.mainVp = null;

    // Without this the view would keep a listener that references the activity.
    leftTabTvView.setOnClickListener(null);
    leftTabTvView = null;
    rightTabTvView.setOnClickListener(null);
    rightTabTvView = null;
  }
}
