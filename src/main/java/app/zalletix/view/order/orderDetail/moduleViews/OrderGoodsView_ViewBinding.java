/*
 * Links each bound field of OrderGoodsView to its child view from the inflated layout, and later
 * clears those links. One constructor looks up every id in a source view, casts each to the
 * field's type and stores it on the target. unbind drops the target and sets every field back to
 * null, and it can run only once per binding.
 */
package app.zalletix.view.order.orderDetail.moduleViews;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderGoodsView_ViewBinding implements Unbinder {
  private OrderGoodsView target;

  /**
   * Uses the target as its own source, which fits a custom view whose children were inflated into
   * itself.
   */
  public OrderGoodsView_ViewBinding(OrderGoodsView target) {
    this(target, target);
  }

  /**
   * Each lookup is required: if an id is missing from the layout or its view has a different type,
   * ButterKnife throws, and the quoted field name in the error shows which binding failed.
   */
  public OrderGoodsView_ViewBinding(OrderGoodsView target, View source) {
    this.target = target;

    target.goodsMessageNameTv = Utils.findRequiredViewAsType(source, R.id.goods_message_name_tv, "field 'goodsMessageNameTv'", TextView.class);
    target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'goodsNumTv'", TextView.class);
    target.goodsMessageRl = Utils.findRequiredViewAsType(source, R.id.goods_message_rl, "field 'goodsMessageRl'", RelativeLayout.class);
    target.goodsMessageRv = Utils.findRequiredViewAsType(source, R.id.goods_message_rv, "field 'goodsMessageRv'", RecyclerView.class);
    target.totalDescriptionTv = Utils.findRequiredViewAsType(source, R.id.total_description_tv, "field 'totalDescriptionTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.fullReduceDescriptionTv = Utils.findRequiredViewAsType(source, R.id.full_reduce_description_tv, "field 'fullReduceDescriptionTv'", TextView.class);
    target.fullReduceTv = Utils.findRequiredViewAsType(source, R.id.full_reduce_tv, "field 'fullReduceTv'", TextView.class);
    target.packageReduceDescriptionTv = Utils.findRequiredViewAsType(source, R.id.package_reduce_description_tv, "field 'packageReduceDescriptionTv'", TextView.class);
    target.packageReduceTv = Utils.findRequiredViewAsType(source, R.id.package_reduce_tv, "field 'packageReduceTv'", TextView.class);
    target.couponReduceDescriptionTv = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_description_tv, "field 'couponReduceDescriptionTv'", TextView.class);
    target.couponReduceTv = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_tv, "field 'couponReduceTv'", TextView.class);
    target.carriageDescriptionTv = Utils.findRequiredViewAsType(source, R.id.carriage_description_tv, "field 'carriageDescriptionTv'", TextView.class);
    target.carriageTv = Utils.findRequiredViewAsType(source, R.id.carriage_tv, "field 'carriageTv'", TextView.class);
    target.tariffDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tariff_description_tv, "field 'tariffDescriptionTv'", TextView.class);
    target.tariffTv = Utils.findRequiredViewAsType(source, R.id.tariff_tv, "field 'tariffTv'", TextView.class);
    // This field and buyerMessageBorderView are plain Views, so they are found without a cast to a
    // widget type.
    target.paymentBorderView = Utils.findRequiredView(source, R.id.payment_border_view, "field 'paymentBorderView'");
    target.paymentTv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'paymentTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.extraAmountTv = Utils.findRequiredViewAsType(source, R.id.extra_amount_tv, "field 'extraAmountTv'", TextView.class);
    target.cashOnDeliverTipTv = Utils.findRequiredViewAsType(source, R.id.cash_on_deliver_tip_tv, "field 'cashOnDeliverTipTv'", TextView.class);
    target.buyerMessageBorderView = Utils.findRequiredView(source, R.id.buyer_message_border_view, "field 'buyerMessageBorderView'");
    target.buyerMessageTv = Utils.findRequiredViewAsType(source, R.id.buyer_message_tv, "field 'buyerMessageTv'", TextView.class);
    target.gainNoticeTv = Utils.findRequiredViewAsType(source, R.id.gain_notice_tv, "field 'gainNoticeTv'", TextView.class);
    target.processDescriptionTv = Utils.findRequiredViewAsType(source, R.id.process_description_tv, "field 'processDescriptionTv'", TextView.class);
    target.processTv = Utils.findRequiredViewAsType(source, R.id.process_tv, "field 'processTv'", TextView.class);
    target.optionalReduceDescriptionTv = Utils.findRequiredViewAsType(source, R.id.optional_reduce_description_tv, "field 'optionalReduceDescriptionTv'", TextView.class);
    target.optionalReduceTv = Utils.findRequiredViewAsType(source, R.id.optional_reduce_tv, "field 'optionalReduceTv'", TextView.class);
  }

  /**
   * Nulls the stored target first, so a second call finds it null and throws instead of clearing
   * twice.
   */
  @Override
  public void unbind() {
    // A local copy keeps the reference for the field clearing below after this.target has been set
    // to null.
    OrderGoodsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the view from holding its children through these references after
    // unbinding; any later use of a field will then find null.
    target.goodsMessageNameTv = null;
    target.goodsNumTv = null;
    target.goodsMessageRl = null;
    target.goodsMessageRv = null;
    target.totalDescriptionTv = null;
    target.totalTv = null;
    target.fullReduceDescriptionTv = null;
    target.fullReduceTv = null;
    target.packageReduceDescriptionTv = null;
    target.packageReduceTv = null;
    target.couponReduceDescriptionTv = null;
    target.couponReduceTv = null;
    target.carriageDescriptionTv = null;
    target.carriageTv = null;
    target.tariffDescriptionTv = null;
    target.tariffTv = null;
    target.paymentBorderView = null;
    target.paymentTv = null;
    target.integralTv = null;
    target.amountTv = null;
    target.extraAmountTv = null;
    target.cashOnDeliverTipTv = null;
    target.buyerMessageBorderView = null;
    target.buyerMessageTv = null;
    target.gainNoticeTv = null;
    target.processDescriptionTv = null;
    target.processTv = null;
    target.optionalReduceDescriptionTv = null;
    target.optionalReduceTv = null;
  }
}
