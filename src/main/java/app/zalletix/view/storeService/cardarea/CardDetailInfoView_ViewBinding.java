/*
 * Binds the five text views of a CardDetailInfoView to its fields by id, and clears them on
 * unbind. The one-argument form searches the view itself, which matches the layout
 * CardDetailInfoView inflates into itself. A second unbind throws, because the first one clears
 * the target reference.
 */
package app.zalletix.view.storeService.cardarea;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CardDetailInfoView_ViewBinding implements Unbinder {
  private CardDetailInfoView target;

  public CardDetailInfoView_ViewBinding(CardDetailInfoView target) {
    // Passing the target as both arguments makes each lookup search the target's own child views.
    this(target, target);
  }

  public CardDetailInfoView_ViewBinding(CardDetailInfoView target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view that is not a TextView throws here rather
    // than leaving the field null.
    target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tvCardPrice'", TextView.class);
    target.tvCardValue = Utils.findRequiredViewAsType(source, R.id.tv_card_value, "field 'tvCardValue'", TextView.class);
    target.tvCardSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_card_sale_num, "field 'tvCardSaleNum'", TextView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    target.tvCardDescribe = Utils.findRequiredViewAsType(source, R.id.tv_card_describe, "field 'tvCardDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    CardDetailInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardPrice = null;
    target.tvCardValue = null;
    target.tvCardSaleNum = null;
    target.tvCardTitle = null;
    target.tvCardDescribe = null;
  }
}
