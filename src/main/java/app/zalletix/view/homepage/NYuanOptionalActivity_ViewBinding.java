/*
 * Connects NYuanOptionalActivity to its layout. Seven required views are looked up in the given
 * root and cast into the activity's fields. The top-right toolbar icon and the scroll-to-top icon
 * both send taps to the activity's one onViewClick, which has to tell them apart by the view it
 * receives. Both clickable views are also kept here so unbind() can detach their listeners after
 * nulling the activity's fields. The target field records whether the binding is still live.
 */
package app.zalletix.view.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.widgets.ShoppingCarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of NYuanOptionalActivity by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class NYuanOptionalActivity_ViewBinding implements Unbinder {
  private NYuanOptionalActivity target;

  /**
   * Held only so unbind() can remove this view's listener after the activity's own field has been
   * nulled.
   */
  private View mScrollTopIvView;

  private View toolbarRightIvView;

  public NYuanOptionalActivity_ViewBinding(NYuanOptionalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NYuanOptionalActivity_ViewBinding(final NYuanOptionalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used separately for clickable views so the raw View is at
    // hand for the listener. A missing id or a view of another type throws at bind time, with this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onViewClick'");
    target.toolbarRightIv = Utils.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
    toolbarRightIvView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvRuleTop = Utils.findRequiredViewAsType(source, R.id.tv_rule_top, "field 'mTvRuleTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scroll_top_iv, "field 'mScrollTopIv' and method 'onViewClick'");
    target.mScrollTopIv = Utils.castView(view, R.id.scroll_top_iv, "field 'mScrollTopIv'", ImageView.class);
    mScrollTopIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.shopCartView = Utils.findRequiredViewAsType(source, R.id.shop_cart_view, "field 'shopCartView'", ShoppingCarView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NYuanOptionalActivity target = this.target;
    // After the first unbind() target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightIv = null;
    target.mTvRuleTop = null;
    target.mScrollTopIv = null;
    target.mRecyclerView = null;
    target.shopCartView = null;
    target.mToolbar = null;
    target.mRefreshLayout = null;

    // Listeners are removed through the views held in this binding, because the activity's fields
    // are already null at this point.
    mScrollTopIvView.setOnClickListener(null);
    mScrollTopIvView = null;
    toolbarRightIvView.setOnClickListener(null);
    toolbarRightIvView = null;
  }
}
