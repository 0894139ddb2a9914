/*
 * Binds RefundOrderFragment's refresh layout and list from the inflated source view; unbind()
 * nulls both fields so the fragment no longer holds those views.
 */
package app.zalletix.view.order.refundOrder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of RefundOrderFragment by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class RefundOrderFragment_ViewBinding implements Unbinder {
  private RefundOrderFragment target;

  public RefundOrderFragment_ViewBinding(RefundOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout lacks the id or the view has another type,
    // naming the field in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundOrderFragment target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
