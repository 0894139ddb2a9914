/*
 * Binds the toolbar, tabs, pager and the two text views for returns and refunds of
 * RefundListActivity to its fields; unbind nulls all five and can run only once.
 */
package app.zalletix.view.order.refundOrder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of RefundListActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class RefundListActivity_ViewBinding implements Unbinder {
  private RefundListActivity target;

  public RefundListActivity_ViewBinding(RefundListActivity target) {
    // With no root given, lookups start at the window's decor view, so binding must come after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RefundListActivity_ViewBinding(RefundListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    // These ids are specific to this layout, and each must exist with the stated type, or the
    // lookup throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_refund_list_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mReturnGoodsTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_list_return_goods_tv, "field 'mReturnGoodsTv'", TextView.class);
    target.refundTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_list_refund_tv, "field 'refundTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.slidingTabs = null;
    target.mViewPager = null;
    target.mReturnGoodsTv = null;
    target.refundTv = null;
  }
}
