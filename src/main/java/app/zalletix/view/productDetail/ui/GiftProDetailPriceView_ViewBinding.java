/*
 * Looks up the seven views of GiftProDetailPriceView by id, stores them in its package-private
 * fields, and clears them again on unbind. Each lookup goes through Utils.findRequiredViewAsType.
 * That call fails with the given field description when an id is missing or has the wrong type.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GiftProDetailPriceView_ViewBinding implements Unbinder {
  private GiftProDetailPriceView target;

  public GiftProDetailPriceView_ViewBinding(GiftProDetailPriceView target) {
    // With one argument, the target view is also the root searched for ids. This matches a view
    // that inflated its layout into itself.
    this(target, target);
  }

  public GiftProDetailPriceView_ViewBinding(GiftProDetailPriceView target, View source) {
    this.target = target;

    target.tvMemberPriceLow = Utils.findRequiredViewAsType(source, R.id.tv_member_price_low, "field 'tvMemberPriceLow'", TextView.class);
    target.tvMemberPriceHigh = Utils.findRequiredViewAsType(source, R.id.tv_member_price_high, "field 'tvMemberPriceHigh'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.llOrigionalPrice = Utils.findRequiredViewAsType(source, R.id.ll_origional_price, "field 'llOrigionalPrice'", LinearLayout.class);
    target.tvConscribeHint = Utils.findRequiredViewAsType(source, R.id.tv_conscribe_hint, "field 'tvConscribeHint'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftProDetailPriceView target = this.target;
    // The target reference is dropped before its fields are cleared, so a second unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberPriceLow = null;
    target.tvMemberPriceHigh = null;
    target.tvSaleNum = null;
    target.tvPrice = null;
    target.tvMarketPrice = null;
    target.llOrigionalPrice = null;
    target.tvConscribeHint = null;
  }
}
