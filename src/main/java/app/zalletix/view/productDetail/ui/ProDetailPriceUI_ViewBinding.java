/*
 * Binds ProDetailPriceUI's annotated fields to views looked up by id in a source view, and
 * attaches click listeners that forward to the target's onViewClick. Every lookup is required: a
 * missing id or a view of the wrong type makes the lookup throw with the field name in its
 * message, so the layout and the field declarations must stay in step. unbind reverses the binding
 * by nulling every field and detaching the three listeners, and it can run only once per instance.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProDetailPriceUI_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind is detected.
   */
  private ProDetailPriceUI target;

  /**
   * Views that carry click listeners, kept only so unbind can detach them.
   */
  private View tvSvipLabelView;
  private View llSuperMemberView;
  private View tvIncomeHintView;

  /**
   * Uses the target as its own source, matching ButterKnife.bind(this, this) in the view's
   * constructor, so every id is looked up inside the inflated price layout.
   */
  public ProDetailPriceUI_ViewBinding(ProDetailPriceUI target) {
    this(target, target);
  }

  public ProDetailPriceUI_ViewBinding(final ProDetailPriceUI target, View source) {
    this.target = target;

    View view;
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    // Views with click handlers are found untyped first, so one reference can be cast into the
    // typed field, kept for unbinding and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_svip_label, "field 'tvSvipLabel' and method 'onViewClick'");
    target.tvSvipLabel = Utils.castView(view, R.id.tv_svip_label, "field 'tvSvipLabel'", TextView.class);
    tvSvipLabelView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to onViewClick, so a
    // double tap does not open two member-area screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llSvipLabel = Utils.findRequiredViewAsType(source, R.id.ll_svip_label, "field 'llSvipLabel'", LinearLayout.class);
    target.ivSvipLabel = Utils.findRequiredViewAsType(source, R.id.iv_svip_label, "field 'ivSvipLabel'", ImageView.class);
    target.ivSvipAdLabel = Utils.findRequiredViewAsType(source, R.id.iv_svip_ad_label, "field 'ivSvipAdLabel'", ImageView.class);
    target.tvSvipAdLabel = Utils.findRequiredViewAsType(source, R.id.tv_svip_ad_label, "field 'tvSvipAdLabel'", TextView.class);
    target.tvMemberPriceLow = Utils.findRequiredViewAsType(source, R.id.tv_member_price_low, "field 'tvMemberPriceLow'", TextView.class);
    target.tvMemberPriceHigh = Utils.findRequiredViewAsType(source, R.id.tv_member_price_high, "field 'tvMemberPriceHigh'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvGroupTipsInfo = Utils.findRequiredViewAsType(source, R.id.tv_group_tips_info, "field 'tvGroupTipsInfo'", TextView.class);
    target.tvSuperMemberHint = Utils.findRequiredViewAsType(source, R.id.tv_super_member_hint, "field 'tvSuperMemberHint'", TextView.class);
    target.llSuperMemberPrice = Utils.findRequiredViewAsType(source, R.id.ll_super_member_price, "field 'llSuperMemberPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_super_member, "field 'llSuperMember' and method 'onViewClick'");
    target.llSuperMember = Utils.castView(view, R.id.ll_super_member, "field 'llSuperMember'", LinearLayout.class);
    llSuperMemberView = view;
    // Same pattern as the svip label: the row's clicks reach onViewClick, which opens the member
    // area when an SVIP name is configured.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvVipPriceLow = Utils.findRequiredViewAsType(source, R.id.tv_vip_price_low, "field 'tvVipPriceLow'", TextView.class);
    target.tvVipPriceHigh = Utils.findRequiredViewAsType(source, R.id.tv_vip_price_high, "field 'tvVipPriceHigh'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvDiscussSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_discuss_sale_num, "field 'tvDiscussSaleNum'", TextView.class);
    target.llPriceDiscuss = Utils.findRequiredViewAsType(source, R.id.ll_price_discuss, "field 'llPriceDiscuss'", LinearLayout.class);
    target.tvNewGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_new_group_num, "field 'tvNewGroupNum'", TextView.class);
    target.llOrigionalPrice = Utils.findRequiredViewAsType(source, R.id.ll_origional_price, "field 'llOrigionalPrice'", LinearLayout.class);
    // The divider is bound as a plain View, so no type check or cast is needed.
    target.viewDetailPriceDevide = Utils.findRequiredView(source, R.id.view_detail_price_devide, "field 'viewDetailPriceDevide'");
    target.tvSaleGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_group_num, "field 'tvSaleGroupNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_income_hint, "field 'tvIncomeHint' and method 'onViewClick'");
    target.tvIncomeHint = Utils.castView(view, R.id.tv_income_hint, "field 'tvIncomeHint'", TextView.class);
    tvIncomeHintView = view;
    // Clicks on the income hint reach onViewClick, which opens the commission explanation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvIncomePrice = Utils.findRequiredViewAsType(source, R.id.tv_income_price, "field 'tvIncomePrice'", TextView.class);
    target.tvIncomePercent = Utils.findRequiredViewAsType(source, R.id.tv_income_percent, "field 'tvIncomePercent'", TextView.class);
    target.rlIncome = Utils.findRequiredViewAsType(source, R.id.rl_income, "field 'rlIncome'", RelativeLayout.class);
    target.llMemberPrice = Utils.findRequiredViewAsType(source, R.id.ll_member_price, "field 'llMemberPrice'", LinearLayout.class);
    target.tvIncomeClose = Utils.findRequiredViewAsType(source, R.id.tv_income_close, "field 'tvIncomeClose'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
  }

  @Override
  public void unbind() {
    ProDetailPriceUI target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevelName = null;
    target.tvSvipLabel = null;
    target.llSvipLabel = null;
    target.ivSvipLabel = null;
    target.ivSvipAdLabel = null;
    target.tvSvipAdLabel = null;
    target.tvMemberPriceLow = null;
    target.tvMemberPriceHigh = null;
    target.tvSaleNum = null;
    target.tvPrice = null;
    target.tvMarketPrice = null;
    target.tvGroupTipsInfo = null;
    target.tvSuperMemberHint = null;
    target.llSuperMemberPrice = null;
    target.llSuperMember = null;
    target.tvVipPriceLow = null;
    target.tvVipPriceHigh = null;
    target.llPrice = null;
    target.tvDiscussSaleNum = null;
    target.llPriceDiscuss = null;
    target.tvNewGroupNum = null;
    target.llOrigionalPrice = null;
    target.viewDetailPriceDevide = null;
    target.tvSaleGroupNum = null;
    target.tvIncomeHint = null;
    target.tvIncomePrice = null;
    target.tvIncomePercent = null;
    target.rlIncome = null;
    target.llMemberPrice = null;
    target.tvIncomeClose = null;
    target.btnShare = null;

    // The anonymous listeners capture the target, so detaching them drops the last references this
    // binding held to the view.
    tvSvipLabelView.setOnClickListener(null);
    tvSvipLabelView = null;
    llSuperMemberView.setOnClickListener(null);
    llSuperMemberView = null;
    tvIncomeHintView.setOnClickListener(null);
    tvIncomeHintView = null;
  }
}
