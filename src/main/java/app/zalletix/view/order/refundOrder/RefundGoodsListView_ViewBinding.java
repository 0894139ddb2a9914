/*
 * Binds RefundGoodsListView's header, thumbnail strip and goods list by id, and routes header
 * clicks through a debouncing listener to onViewClicked; unbind clears all three fields and the
 * listener, and throws if called twice.
 */
package app.zalletix.view.order.refundOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundGoodsListView_ViewBinding implements Unbinder {
  private RefundGoodsListView target;

  private View goodsMessageTvView;

  public RefundGoodsListView_ViewBinding(RefundGoodsListView target) {
    this(target, target);
  }

  public RefundGoodsListView_ViewBinding(final RefundGoodsListView target, View source) {
    this.target = target;

    View view;
    // The header is looked up once and stored both in the field and in goodsMessageTvView, so
    // unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.activity_refund_goods_detail_goods_message_tv, "field 'goodsMessageTv' and method 'onViewClicked'");
    target.goodsMessageTv = Utils.castView(view, R.id.activity_refund_goods_detail_goods_message_tv, "field 'goodsMessageTv'", TextView.class);
    goodsMessageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, since the target's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.goodsOverviewContainer = Utils.findRequiredViewAsType(source, R.id.ll_goods_overview_container, "field 'goodsOverviewContainer'", LinearLayout.class);
    target.goodsListRv = Utils.findRequiredViewAsType(source, R.id.goods_list_rv, "field 'goodsListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundGoodsListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsMessageTv = null;
    target.goodsOverviewContainer = null;
    target.goodsListRv = null;

    goodsMessageTvView.setOnClickListener(null);
    goodsMessageTvView = null;
  }
}
