/*
 * Wires RefundGoodsExpressView to its inflated layout for ButterKnife. The constructor looks up
 * each annotated id under the source view, casts it to the field's type and stores it in the
 * target. It also hooks the three clickable ids to the target's onViewClicked. The two-argument
 * form lets views be searched under a root other than the target, and the one-argument form uses
 * the target itself. unbind reverses this once, clearing the fields and listeners.
 */
package app.zalletix.view.order.refundOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundGoodsExpressView_ViewBinding implements Unbinder {
  private RefundGoodsExpressView target;

  /**
   * Clickable views are kept here as well as in the target, so unbind can still remove their
   * listeners after the target's fields are nulled.
   */
  private View modifyExpressTvView;
  private View expressTitleRlView;
  private View setExpressRlView;

  public RefundGoodsExpressView_ViewBinding(RefundGoodsExpressView target) {
    this(target, target);
  }

  public RefundGoodsExpressView_ViewBinding(final RefundGoodsExpressView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has the wrong type, so a layout change shows up at bind time rather than as a later
    // null.
    target.reimbursedExpressTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_express_info_tv, "field 'reimbursedExpressTitleTv'", TextView.class);
    // For click targets the view is fetched once, then cast into the field and also kept in the
    // local holder, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.activity_refund_goods_detail_modify_express_tv, "field 'modifyExpressTv' and method 'onViewClicked'");
    target.modifyExpressTv = Utils.castView(view, R.id.activity_refund_goods_detail_modify_express_tv, "field 'modifyExpressTv'", TextView.class);
    modifyExpressTvView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not open the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.expressInfoBorderView = Utils.findRequiredView(source, R.id.express_info_border_view, "field 'expressInfoBorderView'");
    view = Utils.findRequiredView(source, R.id.activity_refund_goods_detail_express_title_rl, "field 'expressTitleRl' and method 'onViewClicked'");
    target.expressTitleRl = Utils.castView(view, R.id.activity_refund_goods_detail_express_title_rl, "field 'expressTitleRl'", LinearLayout.class);
    expressTitleRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.reimbursedExpressTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_receivers_express_tv, "field 'reimbursedExpressTv'", TextView.class);
    target.oddNumberTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_odd_num_tv, "field 'oddNumberTv'", TextView.class);
    target.expressMainLl = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_express_main_ll, "field 'expressMainLl'", LinearLayout.class);
    target.noSentAdressTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_no_receivers_tv, "field 'noSentAdressTv'", TextView.class);
    target.receiversTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_receivers_tv, "field 'receiversTv'", TextView.class);
    target.receiverPhoneTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_receivers_phone_tv, "field 'receiverPhoneTv'", TextView.class);
    target.receiverAddressTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_receivers_address_tv, "field 'receiverAddressTv'", TextView.class);
    target.receiverRemarkTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_receivers_receiver_remark_tv, "field 'receiverRemarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_refund_goods_detail_set_logistic_ll, "field 'setExpressRl' and method 'onViewClicked'");
    target.setExpressRl = Utils.castView(view, R.id.activity_refund_goods_detail_set_logistic_ll, "field 'setExpressRl'", LinearLayout.class);
    setExpressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.writeExpressRl = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_no_logistic_ll, "field 'writeExpressRl'", LinearLayout.class);
    target.addressRl = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_receivers_rl, "field 'addressRl'", RelativeLayout.class);
    target.backInfoLl = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_back_info_ll, "field 'backInfoLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundGoodsExpressView target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reimbursedExpressTitleTv = null;
    target.modifyExpressTv = null;
    target.expressInfoBorderView = null;
    target.expressTitleRl = null;
    target.reimbursedExpressTv = null;
    target.oddNumberTv = null;
    target.expressMainLl = null;
    target.noSentAdressTv = null;
    target.receiversTv = null;
    target.receiverPhoneTv = null;
    target.receiverAddressTv = null;
    target.receiverRemarkTv = null;
    target.setExpressRl = null;
    target.writeExpressRl = null;
    target.addressRl = null;
    target.backInfoLl = null;

    // Listeners are removed through the saved views rather than the target's fields, since those
    // were just nulled.
    modifyExpressTvView.setOnClickListener(null);
    modifyExpressTvView = null;
    expressTitleRlView.setOnClickListener(null);
    expressTitleRlView = null;
    setExpressRlView.setOnClickListener(null);
    setExpressRlView = null;
  }
}
