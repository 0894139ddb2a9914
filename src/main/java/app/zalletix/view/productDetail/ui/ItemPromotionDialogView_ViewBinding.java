/*
 * Finds the five views that ItemPromotionDialogView marks with BindView under the source view and
 * stores them in its fields. With the one-argument constructor, the view is its own source. Each
 * lookup is required, so a missing id or a view of the wrong type throws while binding. unbind
 * clears every bound field and may run only once.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemPromotionDialogView_ViewBinding implements Unbinder {
  private ItemPromotionDialogView target;

  public ItemPromotionDialogView_ViewBinding(ItemPromotionDialogView target) {
    this(target, target);
  }

  public ItemPromotionDialogView_ViewBinding(ItemPromotionDialogView target, View source) {
    this.target = target;

    target.tvPromotionDialogLabel = Utils.findRequiredViewAsType(source, R.id.tv_promotion_label, "field 'tvPromotionDialogLabel'", TextView.class);
    target.tvPromotionDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title, "field 'tvPromotionDialogTitle'", TextView.class);
    target.tvPromotionDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_promotion_dialog_content, "field 'tvPromotionDialogContent'", TextView.class);
    target.tvPromotionDialogRemark = Utils.findRequiredViewAsType(source, R.id.tv_promotion_dialog_remark, "field 'tvPromotionDialogRemark'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemPromotionDialogView target = this.target;
    // Calling unbind again throws IllegalStateException, because target was already set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromotionDialogLabel = null;
    target.tvPromotionDialogTitle = null;
    target.tvPromotionDialogContent = null;
    target.tvPromotionDialogRemark = null;
    target.ivMore = null;
  }
}
