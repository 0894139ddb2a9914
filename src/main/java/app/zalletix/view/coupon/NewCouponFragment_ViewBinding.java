/*
 * Binds the SmartRefreshLayout and RecyclerView of NewCouponFragment to its fields and clears them
 * on unbind. There is only the two-argument constructor, so the fragment must pass the root view
 * it inflated as source.
 */
package app.zalletix.view.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of NewCouponFragment by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class NewCouponFragment_ViewBinding implements Unbinder {
  private NewCouponFragment target;

  public NewCouponFragment_ViewBinding(NewCouponFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException naming the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind() throws because target is already null.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
