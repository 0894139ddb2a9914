/*
 * Looks up the views of a product SKU dialog by resource id and stores each one in the matching
 * field of the dialog. It also sends clicks on five of them (the image, close, reduce, add and
 * address row) to the dialog's onViewClick. The search root must already hold every listed id,
 * because any missing or wrongly typed view throws instead of leaving a null field. The five
 * clickable views are kept in this object so that unbind can detach their listeners. Unbind then
 * clears the dialog's fields and these references, and it can succeed only once per binding.
 */
package app.zalletix.view.productDetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.zalletix.R;
import app.zalletix.view.customView.CustomScaleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewProdetailSkuDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; it stays non-null until unbind, and null marks the bindings as cleared.
   */
  private NewProdetailSkuDialog target;

  /**
   * References are kept only for views that got a click listener, because unbind must still reach
   * them after the dialog's own fields are nulled.
   */
  private View ivDialogImgView;
  private View ivDialogCloseView;
  private View ivDialogReduceView;
  private View ivDialogAddView;
  private View rlDialogAddressView;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog must already have a
   * window with its content set.
   */
  public NewProdetailSkuDialog_ViewBinding(NewProdetailSkuDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous click listeners below can capture it.
   */
  public NewProdetailSkuDialog_ViewBinding(final NewProdetailSkuDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message thrown when the id is absent
    // from the source tree.
    view = Utils.findRequiredView(source, R.id.iv_dialog_img, "field 'ivDialogImg' and method 'onViewClick'");
    // The cast throws if the view found under this id is not an ImageView, so a layout type change
    // surfaces here at bind time.
    target.ivDialogImg = Utils.castView(view, R.id.iv_dialog_img, "field 'ivDialogImg'", ImageView.class);
    ivDialogImgView = view;
    // Butterknife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled, which collapses rapid double taps into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so the dialog must tell them apart by the view
        // it receives, p0.
        target.onViewClick(p0);
      }
    });
    // These views have no click handler, so lookup and cast are done in one call and no reference
    // is kept here.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_dialog_member_price, "field 'tvDialogMemberPrice'", TextView.class);
    target.tvDialogLevel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_level, "field 'tvDialogLevel'", TextView.class);
    target.llDialogMemberPrice = Utils.findRequiredViewAsType(source, R.id.ll_dialog_member_price, "field 'llDialogMemberPrice'", LinearLayout.class);
    target.tvDialogPrice = Utils.findRequiredViewAsType(source, R.id.tv_dialog_price, "field 'tvDialogPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'ivDialogClose' and method 'onViewClick'");
    target.ivDialogClose = Utils.castView(view, R.id.iv_dialog_close, "field 'ivDialogClose'", ImageView.class);
    ivDialogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llDialogProSku = Utils.findRequiredViewAsType(source, R.id.ll_dialog_pro_sku, "field 'llDialogProSku'", LinearLayout.class);
    target.llDialogTasteSku = Utils.findRequiredViewAsType(source, R.id.ll_dialog_taste_sku, "field 'llDialogTasteSku'", LinearLayout.class);
    target.tvDialogTasteHint = Utils.findRequiredViewAsType(source, R.id.tv_dialog_taste_hint, "field 'tvDialogTasteHint'", TextView.class);
    target.tvDialogMiniBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_dialog_mini_buy_num, "field 'tvDialogMiniBuyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_reduce, "field 'ivDialogReduce' and method 'onViewClick'");
    target.ivDialogReduce = Utils.castView(view, R.id.iv_dialog_reduce, "field 'ivDialogReduce'", ImageView.class);
    ivDialogReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etDialogNum = Utils.findRequiredViewAsType(source, R.id.et_dialog_num, "field 'etDialogNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_add, "field 'ivDialogAdd' and method 'onViewClick'");
    target.ivDialogAdd = Utils.castView(view, R.id.iv_dialog_add, "field 'ivDialogAdd'", ImageView.class);
    ivDialogAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvDialogStock = Utils.findRequiredViewAsType(source, R.id.tv_dialog_stock, "field 'tvDialogStock'", TextView.class);
    target.tvDialogProLimit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_pro_limit, "field 'tvDialogProLimit'", TextView.class);
    target.tvDialogPromotionLimit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_promotion_limit, "field 'tvDialogPromotionLimit'", TextView.class);
    target.tvDialogCrossBorderLimit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cross_border_limit, "field 'tvDialogCrossBorderLimit'", TextView.class);
    target.llDialogOperate = Utils.findRequiredViewAsType(source, R.id.ll_dialog_operate, "field 'llDialogOperate'", LinearLayout.class);
    target.btnDialogBugnow = Utils.findRequiredViewAsType(source, R.id.btn_dialog_bugnow, "field 'btnDialogBugnow'", Button.class);
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    target.svDialog = Utils.findRequiredViewAsType(source, R.id.sv_dialog, "field 'svDialog'", ScrollView.class);
    target.tvPackageNum = Utils.findRequiredViewAsType(source, R.id.tv_package_num, "field 'tvPackageNum'", TextView.class);
    target.tvDialogAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_dialog_address_tip, "field 'tvDialogAddressTip'", TextView.class);
    target.tvDialogAddress = Utils.findRequiredViewAsType(source, R.id.tv_dialog_address, "field 'tvDialogAddress'", TextView.class);
    // Here the clickable view is a RelativeLayout, so a click anywhere in the address row reaches
    // onViewClick.
    view = Utils.findRequiredView(source, R.id.rl_dialog_address, "field 'rlDialogAddress' and method 'onViewClick'");
    target.rlDialogAddress = Utils.castView(view, R.id.rl_dialog_address, "field 'rlDialogAddress'", RelativeLayout.class);
    rlDialogAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_Integral_num, "field 'tvIntegralNum'", TextView.class);
    // Cast to the app's CustomScaleImageView, so the layout must declare that class for this id or
    // binding throws.
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_dialog_card, "field 'ivCard'", CustomScaleImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvDialogCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_dialog_card_price, "field 'tvDialogCardPrice'", TextView.class);
    target.tvDialogCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_card_title, "field 'tvDialogCardTitle'", TextView.class);
    target.ivDialogSvipLabel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_svip_label, "field 'ivDialogSvipLabel'", ImageView.class);
    target.tvDialogSvipLabel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_svip_label, "field 'tvDialogSvipLabel'", TextView.class);
    target.llDialogSvipLabel = Utils.findRequiredViewAsType(source, R.id.ll_dialog_svip_label, "field 'llDialogSvipLabel'", LinearLayout.class);
    target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tvCardPrice'", TextView.class);
    target.mIntegralAmountLl = Utils.findRequiredViewAsType(source, R.id.integral_amount_exchange_tips_ll, "field 'mIntegralAmountLl'", LinearLayout.class);
    target.mPointsExchangeTv = Utils.findRequiredViewAsType(source, R.id.points_exchange_tips_tv, "field 'mPointsExchangeTv'", TextView.class);
    target.mStockRightsTv = Utils.findRequiredViewAsType(source, R.id.stock_rights_tips_tv, "field 'mStockRightsTv'", TextView.class);
    // Each field bound in this constructor must also be nulled in unbind, and each view that gets
    // a listener needs its own retained reference; keep the three lists in step when adding views.
    target.tvGroupEarnBuyTip = Utils.findRequiredViewAsType(source, R.id.tvGroupEarnBuyTip, "field 'tvGroupEarnBuyTip'", TextView.class);
  }

  @Override
  public void unbind() {
    NewProdetailSkuDialog target = this.target;
    // A second call fails here because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that a repeated call is rejected even if a later step
    // throws.
    this.target = null;

    target.ivDialogImg = null;
    target.tvDialogTitle = null;
    target.tvDialogMemberPrice = null;
    target.tvDialogLevel = null;
    target.llDialogMemberPrice = null;
    target.tvDialogPrice = null;
    target.ivDialogClose = null;
    target.llDialogProSku = null;
    target.llDialogTasteSku = null;
    target.tvDialogTasteHint = null;
    target.tvDialogMiniBuyNum = null;
    target.ivDialogReduce = null;
    target.etDialogNum = null;
    target.ivDialogAdd = null;
    target.tvDialogStock = null;
    target.tvDialogProLimit = null;
    target.tvDialogPromotionLimit = null;
    target.tvDialogCrossBorderLimit = null;
    target.llDialogOperate = null;
    target.btnDialogBugnow = null;
    target.llDialog = null;
    target.svDialog = null;
    target.tvPackageNum = null;
    target.tvDialogAddressTip = null;
    target.tvDialogAddress = null;
    target.rlDialogAddress = null;
    target.tvIntegralNum = null;
    target.ivCard = null;
    target.cardView = null;
    target.tvDialogCardPrice = null;
    target.tvDialogCardTitle = null;
    target.ivDialogSvipLabel = null;
    target.tvDialogSvipLabel = null;
    target.llDialogSvipLabel = null;
    target.tvCardPrice = null;
    target.mIntegralAmountLl = null;
    target.mPointsExchangeTv = null;
    target.mStockRightsTv = null;
    target.tvGroupEarnBuyTip = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer keep the dialog reachable.
    ivDialogImgView.setOnClickListener(null);
    ivDialogImgView = null;
    ivDialogCloseView.setOnClickListener(null);
    ivDialogCloseView = null;
    ivDialogReduceView.setOnClickListener(null);
    ivDialogReduceView = null;
    ivDialogAddView.setOnClickListener(null);
    ivDialogAddView = null;
    rlDialogAddressView.setOnClickListener(null);
    rlDialogAddressView = null;
  }
}
