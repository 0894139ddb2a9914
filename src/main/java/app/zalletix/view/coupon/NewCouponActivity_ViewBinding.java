/*
 * Binds the toolbar, its title, the tab strip, ViewPager and advisement_rl layout of
 * NewCouponActivity. It also routes clicks on iv_rule and activity_rule_tv to the activity's one
 * onViewClicked(View). Neither clickable view has a field on the activity, so the binding keeps
 * both in order to remove their listeners in unbind(). The one-argument constructor searches the
 * decor view, so it must run after the content view is set.
 */
package app.zalletix.view.coupon;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of NewCouponActivity by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class NewCouponActivity_ViewBinding implements Unbinder {
  private NewCouponActivity target;

  private View ivRuleView;

  private View activityRuleTvView;

  public NewCouponActivity_ViewBinding(NewCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCouponActivity_ViewBinding(final NewCouponActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.advisementRl = Utils.findRequiredViewAsType(source, R.id.advisement_rl, "field 'advisementRl'", RelativeLayout.class);
    // This view is found only for its click, so the description names the method; if the id is
    // missing, construction fails with IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onViewClicked'");
    ivRuleView = view;
    // Both listeners forward to the same handler, which receives the tapped view; debouncing turns
    // a fast double tap into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_rule_tv, "method 'onViewClicked'");
    activityRuleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.advisementRl = null;

    // Detaching releases the listeners that capture target, after which this binding holds no
    // views.
    ivRuleView.setOnClickListener(null);
    ivRuleView = null;
    activityRuleTvView.setOnClickListener(null);
    activityRuleTvView = null;
  }
}
