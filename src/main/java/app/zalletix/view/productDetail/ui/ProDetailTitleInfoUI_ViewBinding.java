/*
 * ButterKnife binder for the title block. It fills the target's eight view fields from required id
 * lookups in the source and clears them in unbind. It attaches no click listeners, because the
 * target wires its own in setProDataInfo.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProDetailTitleInfoUI_ViewBinding implements Unbinder {
  private ProDetailTitleInfoUI target;

  /**
   * Uses the target as its own lookup root, matching ButterKnife.bind(this, this).
   */
  public ProDetailTitleInfoUI_ViewBinding(ProDetailTitleInfoUI target) {
    this(target, target);
  }

  public ProDetailTitleInfoUI_ViewBinding(ProDetailTitleInfoUI target, View source) {
    this.target = target;

    target.llDetailTitle = Utils.findRequiredViewAsType(source, R.id.ll_detail_title, "field 'llDetailTitle'", LinearLayout.class);
    target.proDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.pro_detail_title_tv, "field 'proDetailTitleTv'", TextView.class);
    target.proSalePointTv = Utils.findRequiredViewAsType(source, R.id.pro_sale_point_tv, "field 'proSalePointTv'", TextView.class);
    target.flagIconIv = Utils.findRequiredViewAsType(source, R.id.flag_icon_iv, "field 'flagIconIv'", ImageView.class);
    target.countryNameTv = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    target.crossBorderInfoTipsTv = Utils.findRequiredViewAsType(source, R.id.cross_border_info_tips_tv, "field 'crossBorderInfoTipsTv'", TextView.class);
    target.crossBorderInfoTipsTwoTv = Utils.findRequiredViewAsType(source, R.id.cross_border_info_tips_two_tv, "field 'crossBorderInfoTipsTwoTv'", TextView.class);
    target.crossBorderTipsLl = Utils.findRequiredViewAsType(source, R.id.cross_border_tips_ll, "field 'crossBorderTipsLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProDetailTitleInfoUI target = this.target;
    // A repeated unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the target drop its references to the inflated views.
    target.llDetailTitle = null;
    target.proDetailTitleTv = null;
    target.proSalePointTv = null;
    target.flagIconIv = null;
    target.countryNameTv = null;
    target.crossBorderInfoTipsTv = null;
    target.crossBorderInfoTipsTwoTv = null;
    target.crossBorderTipsLl = null;
  }
}
