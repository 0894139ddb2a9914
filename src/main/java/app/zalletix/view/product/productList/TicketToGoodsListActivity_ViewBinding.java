/*
 * Binding for TicketToGoodsListActivity: the constructor fills six activity fields with required
 * views found by id and attaches no listeners, so unbind() only has to null those fields.
 */
package app.zalletix.view.product.productList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of TicketToGoodsListActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class TicketToGoodsListActivity_ViewBinding implements Unbinder {
  private TicketToGoodsListActivity target;

  public TicketToGoodsListActivity_ViewBinding(TicketToGoodsListActivity target) {
    // The decor view is the lookup root, covering the whole window's layout.
    this(target, target.getWindow().getDecorView());
  }

  public TicketToGoodsListActivity_ViewBinding(TicketToGoodsListActivity target, View source) {
    this.target = target;

    // Each lookup throws immediately when the id is absent or the view has another type, before
    // the activity can use the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.goodsTab = Utils.findRequiredViewAsType(source, R.id.activity_goods_three_level_tabs, "field 'goodsTab'", TabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.scrollTopIv = Utils.findRequiredViewAsType(source, R.id.scroll_top_iv, "field 'scrollTopIv'", ImageView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.head_goods_secondary_title_tv, "field 'secondTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketToGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind() fails at the check above rather than running
    // again.
    this.target = null;

    target.mToolbar = null;
    target.goodsTab = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.scrollTopIv = null;
    target.secondTv = null;
  }
}
