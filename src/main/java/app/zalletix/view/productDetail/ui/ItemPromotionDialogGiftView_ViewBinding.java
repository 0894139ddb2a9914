/*
 * Looks up the four views that ItemPromotionDialogGiftView marks with BindView inside the given
 * source and assigns them to its fields. With the one-argument constructor, that source is the
 * view itself. Every lookup is required, so a missing id or a mismatched type throws during
 * binding. unbind sets those fields back to null and can be called only once.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemPromotionDialogGiftView_ViewBinding implements Unbinder {
  private ItemPromotionDialogGiftView target;

  public ItemPromotionDialogGiftView_ViewBinding(ItemPromotionDialogGiftView target) {
    this(target, target);
  }

  public ItemPromotionDialogGiftView_ViewBinding(ItemPromotionDialogGiftView target, View source) {
    this.target = target;

    target.tvPromotionDialogLabel = Utils.findRequiredViewAsType(source, R.id.tv_promotion_label, "field 'tvPromotionDialogLabel'", TextView.class);
    target.tvPromotionTittle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title, "field 'tvPromotionTittle'", TextView.class);
    target.rcvPromotionDialogGift = Utils.findRequiredViewAsType(source, R.id.rcv_promotion_dialog_gift, "field 'rcvPromotionDialogGift'", RecyclerView.class);
    target.tvPromotionDialogHint = Utils.findRequiredViewAsType(source, R.id.tv_promotion_dialog_hint, "field 'tvPromotionDialogHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemPromotionDialogGiftView target = this.target;
    // A second unbind call throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromotionDialogLabel = null;
    target.tvPromotionTittle = null;
    target.rcvPromotionDialogGift = null;
    target.tvPromotionDialogHint = null;
  }
}
