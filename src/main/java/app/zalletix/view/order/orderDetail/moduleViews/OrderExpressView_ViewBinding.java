/*
 * Connects the views inside OrderExpressView's inflated layout to its fields, routes taps on five
 * of them to onViewClicked, and undoes all of it on unbind. The constructor looks up every id in
 * source, casts each view to its field's type, and throws if a view is missing or of the wrong
 * type. Each clickable view is also kept in its own field so unbind can detach its listener.
 * unbind nulls every field on the target and may run only once.
 */
package app.zalletix.view.order.orderDetail.moduleViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder; ButterKnife.bind in OrderExpressView's constructor locates
 * this class by name and creates an instance for the view.
 */
public class OrderExpressView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that unbinding has already happened.
   */
  private OrderExpressView target;

  /**
   * Each of these five fields holds one clickable view, so unbind can still reach it after the
   * target's fields are cleared.
   */
  private View view2131298958;

  private View view2131298953;

  private View view2131296865;

  private View view2131296533;

  private View view2131298617;

  public OrderExpressView_ViewBinding(OrderExpressView target) {
    // With one argument, the view is both the target and the root searched for ids.
    this(target, target);
  }

  public OrderExpressView_ViewBinding(final OrderExpressView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the type does not match, so the layout and the field types must stay in step.
    target.offLineStoreNameTv = Utils.findRequiredViewAsType(source, R.id.off_line_store_name_tv, "field 'offLineStoreNameTv'", TextView.class);
    target.offLineAddressTv = Utils.findRequiredViewAsType(source, R.id.off_line_address_tv, "field 'offLineAddressTv'", TextView.class);
    // Clickable views are fetched once, cast for the field, kept for unbind, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.off_line_store_phone_tv, "field 'offLineStorePhoneTv' and method 'onViewClicked'");
    target.offLineStorePhoneTv = Utils.castView(view, R.id.off_line_store_phone_tv, "field 'offLineStorePhoneTv'", TextView.class);
    view2131298958 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.off_line_address_location_iv, "field 'offLineAddressLocationIv' and method 'onViewClicked'");
    target.offLineAddressLocationIv = Utils.castView(view, R.id.off_line_address_location_iv, "field 'offLineAddressLocationIv'", ImageView.class);
    view2131298953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a cast because the field is declared as a plain View.
    target.offLineBorderView = Utils.findRequiredView(source, R.id.off_line_border_view, "field 'offLineBorderView'");
    target.offLineAddressLl = Utils.findRequiredViewAsType(source, R.id.off_line_address_ll, "field 'offLineAddressLl'", LinearLayout.class);
    target.cancelTitleTv = Utils.findRequiredViewAsType(source, R.id.cancel_title_tv, "field 'cancelTitleTv'", TextView.class);
    target.cancelScheduleTv = Utils.findRequiredViewAsType(source, R.id.cancel_schedule_tv, "field 'cancelScheduleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_ll, "field 'cancelLl' and method 'onViewClicked'");
    target.cancelLl = Utils.castView(view, R.id.cancel_ll, "field 'cancelLl'", RelativeLayout.class);
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.afterSaleTitleTv = Utils.findRequiredViewAsType(source, R.id.after_sale_title_tv, "field 'afterSaleTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.after_sale_rl, "field 'afterSaleRl' and method 'onViewClicked'");
    target.afterSaleRl = Utils.castView(view, R.id.after_sale_rl, "field 'afterSaleRl'", RelativeLayout.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mixPayFailedTv = Utils.findRequiredViewAsType(source, R.id.mix_pay_failed_tv, "field 'mixPayFailedTv'", TextView.class);
    target.mixPayFailedLl = Utils.findRequiredViewAsType(source, R.id.mix_pay_failed_ll, "field 'mixPayFailedLl'", LinearLayout.class);
    target.logisticsArrowIv = Utils.findRequiredViewAsType(source, R.id.logistics_arrow_iv, "field 'logisticsArrowIv'", ImageView.class);
    target.logisticsIv = Utils.findRequiredViewAsType(source, R.id.logistics_iv, "field 'logisticsIv'", ImageView.class);
    target.expressFromTv = Utils.findRequiredViewAsType(source, R.id.express_from_tv, "field 'expressFromTv'", TextView.class);
    target.expressNumTv = Utils.findRequiredViewAsType(source, R.id.express_num_tv, "field 'expressNumTv'", TextView.class);
    target.multiLogicTv = Utils.findRequiredViewAsType(source, R.id.multi_logic_tv, "field 'multiLogicTv'", TextView.class);
    // setOnClickListener also marks the row clickable. initLogistics runs later in setData and may
    // turn that off again.
    view = Utils.findRequiredView(source, R.id.logistics_rl, "field 'logisticsRl' and method 'onViewClicked'");
    target.logisticsRl = Utils.castView(view, R.id.logistics_rl, "field 'logisticsRl'", RelativeLayout.class);
    view2131298617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.receiverIv = Utils.findRequiredViewAsType(source, R.id.receiver_iv, "field 'receiverIv'", ImageView.class);
    target.receiverTv = Utils.findRequiredViewAsType(source, R.id.receiver_tv, "field 'receiverTv'", TextView.class);
    target.receiverPhoneTv = Utils.findRequiredViewAsType(source, R.id.receiver_phone_tv, "field 'receiverPhoneTv'", TextView.class);
    target.receiverLl = Utils.findRequiredViewAsType(source, R.id.receiver_ll, "field 'receiverLl'", LinearLayout.class);
    target.receiverAddressTv = Utils.findRequiredViewAsType(source, R.id.receiver_address_tv, "field 'receiverAddressTv'", TextView.class);
    target.receiverRl = Utils.findRequiredViewAsType(source, R.id.receiver_rl, "field 'receiverRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderExpressView target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references held by the target, so the layout's views can no longer be reached
    // through its fields.
    target.offLineStoreNameTv = null;
    target.offLineAddressTv = null;
    target.offLineStorePhoneTv = null;
    target.offLineAddressLocationIv = null;
    target.offLineBorderView = null;
    target.offLineAddressLl = null;
    target.cancelTitleTv = null;
    target.cancelScheduleTv = null;
    target.cancelLl = null;
    target.afterSaleTitleTv = null;
    target.afterSaleRl = null;
    target.mixPayFailedTv = null;
    target.mixPayFailedLl = null;
    target.logisticsArrowIv = null;
    target.logisticsIv = null;
    target.expressFromTv = null;
    target.expressNumTv = null;
    target.multiLogicTv = null;
    target.logisticsRl = null;
    target.receiverIv = null;
    target.receiverTv = null;
    target.receiverPhoneTv = null;
    target.receiverLl = null;
    target.receiverAddressTv = null;
    target.receiverRl = null;

    // Listeners are removed through the stored references, because the target's fields are already
    // null at this point.
    view2131298958.setOnClickListener(null);
    view2131298958 = null;
    view2131298953.setOnClickListener(null);
    view2131298953 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131298617.setOnClickListener(null);
    view2131298617 = null;
  }
}
