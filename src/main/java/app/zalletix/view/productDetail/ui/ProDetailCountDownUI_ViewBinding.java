/*
 * Connects the banner's annotated view fields to the views inside a root view. Each field is
 * looked up by id, cast to its declared type, and stored straight into the target's
 * package-visible field. unbind reverses this by clearing the saved target and nulling every
 * field. It may be called only once per binding instance.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.productDetail.widget.TimeCountDownView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProDetailCountDownUI_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private ProDetailCountDownUI target;

  /**
   * Uses the banner itself as the root to search. This matches ButterKnife.bind(this, this) in the
   * banner's constructor, which inflates its layout into itself.
   */
  public ProDetailCountDownUI_ViewBinding(ProDetailCountDownUI target) {
    this(target, target);
  }

  /**
   * Each lookup passes a field description so that a missing id, or a view of another type, fails
   * with an exception naming the field. A layout missing any one of these ids therefore stops
   * binding at construction.
   */
  public ProDetailCountDownUI_ViewBinding(ProDetailCountDownUI target, View source) {
    this.target = target;

    target.preSealLabelTv = Utils.findRequiredViewAsType(source, R.id.pre_seal_label_tv, "field 'preSealLabelTv'", TextView.class);
    target.preSealContentTv = Utils.findRequiredViewAsType(source, R.id.pre_seal_content_tv, "field 'preSealContentTv'", TextView.class);
    target.llPreSealTipLl = Utils.findRequiredViewAsType(source, R.id.ll_pre_seal_tip_ll, "field 'llPreSealTipLl'", LinearLayout.class);
    target.rlPromotion = Utils.findRequiredViewAsType(source, R.id.rl_promotion, "field 'rlPromotion'", RelativeLayout.class);
    target.tvPromotionCurrentprice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_current_price, "field 'tvPromotionCurrentprice'", TextView.class);
    target.tvPromotionLevelName = Utils.findRequiredViewAsType(source, R.id.tv_promotion_level_name, "field 'tvPromotionLevelName'", TextView.class);
    target.tvPromotionOrigionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_origion_price, "field 'tvPromotionOrigionPrice'", TextView.class);
    target.llPromotionSaleNum = Utils.findRequiredViewAsType(source, R.id.ll_promotion_sale_num, "field 'llPromotionSaleNum'", LinearLayout.class);
    target.tvPromotionTime = Utils.findRequiredViewAsType(source, R.id.tv_promotion_time, "field 'tvPromotionTime'", TimeCountDownView.class);
    target.tvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'tvTimeHint'", TextView.class);
    target.tvPromotionCurrentpriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_promotion_current_price_label, "field 'tvPromotionCurrentpriceLabel'", TextView.class);
    target.tvPromotionCurrentprice2 = Utils.findRequiredViewAsType(source, R.id.tv_promotion_current_price2, "field 'tvPromotionCurrentprice2'", TextView.class);
    target.tvPromotionOrigionPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_promotion_origion_price2, "field 'tvPromotionOrigionPrice2'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvSaleNum2 = Utils.findRequiredViewAsType(source, R.id.tv_sale_num2, "field 'tvSaleNum2'", TextView.class);
    target.tvGroupCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_current_price, "field 'tvGroupCurrentPrice'", TextView.class);
    target.tvGroupCurrentPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_group_current_price2, "field 'tvGroupCurrentPrice2'", TextView.class);
    target.llGroupMemberPrice = Utils.findRequiredViewAsType(source, R.id.ll_group_member_price, "field 'llGroupMemberPrice'", LinearLayout.class);
    target.tvNewGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_new_group_num, "field 'tvNewGroupNum'", TextView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
    target.llGroupPrice = Utils.findRequiredViewAsType(source, R.id.ll_group_price, "field 'llGroupPrice'", LinearLayout.class);
    target.tvGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_group_time, "field 'tvGroupTime'", TimeCountDownView.class);
    target.tvGroupStartTime = Utils.findRequiredViewAsType(source, R.id.tv_group_start_time, "field 'tvGroupStartTime'", TextView.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.tvGroupCurrentPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_group_current_price_label, "field 'tvGroupCurrentPriceLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ProDetailCountDownUI target = this.target;
    // A second unbind on the same instance throws instead of clearing silently again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so the binding counts as released even
    // if later steps are interrupted.
    this.target = null;

    // Nulling each field drops the banner's references to its child views. Calling the banner's
    // setCountDownData or cancelCountDown after this would find null fields.
    target.preSealLabelTv = null;
    target.preSealContentTv = null;
    target.llPreSealTipLl = null;
    target.rlPromotion = null;
    target.tvPromotionCurrentprice = null;
    target.tvPromotionLevelName = null;
    target.tvPromotionOrigionPrice = null;
    target.llPromotionSaleNum = null;
    target.tvPromotionTime = null;
    target.tvTimeHint = null;
    target.tvPromotionCurrentpriceLabel = null;
    target.tvPromotionCurrentprice2 = null;
    target.tvPromotionOrigionPrice2 = null;
    target.tvSaleNum = null;
    target.tvSaleNum2 = null;
    target.tvGroupCurrentPrice = null;
    target.tvGroupCurrentPrice2 = null;
    target.llGroupMemberPrice = null;
    target.tvNewGroupNum = null;
    target.tvGroupPrice = null;
    target.llGroupPrice = null;
    target.tvGroupTime = null;
    target.tvGroupStartTime = null;
    target.rlGroup = null;
    target.tvGroupCurrentPriceLabel = null;
  }
}
