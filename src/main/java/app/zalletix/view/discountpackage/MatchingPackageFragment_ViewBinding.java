/*
 * Wires the fragment's annotated view fields to views found by id under the given root, and clears
 * them again when unbound.
 */
package app.zalletix.view.discountpackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MatchingPackageFragment_ViewBinding implements Unbinder {
  private MatchingPackageFragment target;

  /**
   * Each lookup is required: findRequiredViewAsType throws if the id is missing or the view has
   * another type, naming the field in the message.
   */
  public MatchingPackageFragment_ViewBinding(MatchingPackageFragment target, View source) {
    this.target = target;

    target.mEmptyViewTextTv = Utils.findRequiredViewAsType(source, R.id.empty_view_text_tv, "field 'mEmptyViewTextTv'", TextView.class);
    target.tvMinSaleMoney = Utils.findRequiredViewAsType(source, R.id.tvMinSaleMoney, "field 'tvMinSaleMoney'", TextView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tvPackagePrice, "field 'tvPackagePrice'", TextView.class);
    target.tvSaveMoney = Utils.findRequiredViewAsType(source, R.id.tvSaveMoney, "field 'tvSaveMoney'", TextView.class);
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tvBuyNow, "field 'tvBuyNow'", TextView.class);
    target.mDiscountPackageEmptyView = Utils.findRequiredViewAsType(source, R.id.discount_package_empty_view, "field 'mDiscountPackageEmptyView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchingPackageFragment target = this.target;
    // A second unbind throws, because target is nulled the first time; the fields are cleared only
    // after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyViewTextTv = null;
    target.tvMinSaleMoney = null;
    target.tvSelectCount = null;
    target.tvPackagePrice = null;
    target.tvSaveMoney = null;
    target.tvBuyNow = null;
    target.mDiscountPackageEmptyView = null;
    target.mRecyclerView = null;
  }
}
