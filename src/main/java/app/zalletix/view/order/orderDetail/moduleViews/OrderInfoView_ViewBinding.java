/*
 * Binds OrderInfoView, which also serves as its own lookup source, by assigning its eight TextView
 * fields. Clicks on the invoice detail text and the copy-order-number text both go to
 * onViewClicked, which receives the clicked view. The copy control has no field on the target, so
 * this binding keeps its view, like the invoice one, for unbind to detach the listeners after the
 * fields are cleared.
 */
package app.zalletix.view.order.orderDetail.moduleViews;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of OrderInfoView by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class OrderInfoView_ViewBinding implements Unbinder {
  private OrderInfoView target;

  private View copyOrdernoTvView;

  private View invoiceInfoDetailTvView;

  public OrderInfoView_ViewBinding(OrderInfoView target) {
    // The view searches its own children, so binding must follow inflation of its layout.
    this(target, target);
  }

  public OrderInfoView_ViewBinding(final OrderInfoView target, View source) {
    this.target = target;

    View view;
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.fromTv = Utils.findRequiredViewAsType(source, R.id.from_tv, "field 'fromTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.sendTimeTv = Utils.findRequiredViewAsType(source, R.id.send_time_tv, "field 'sendTimeTv'", TextView.class);
    target.storeTv = Utils.findRequiredViewAsType(source, R.id.store_tv, "field 'storeTv'", TextView.class);
    target.receiveTimeTv = Utils.findRequiredViewAsType(source, R.id.receive_time_tv, "field 'receiveTimeTv'", TextView.class);
    target.invoiceInfoTv = Utils.findRequiredViewAsType(source, R.id.invoice_info_tv, "field 'invoiceInfoTv'", TextView.class);
    // One lookup both assigns the field and hooks the click; the exception text names both if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.invoice_info_detail_tv, "field 'invoiceInfoDetailTv' and method 'onViewClicked'");
    target.invoiceInfoDetailTv = Utils.castView(view, R.id.invoice_info_detail_tv, "field 'invoiceInfoDetailTv'", TextView.class);
    invoiceInfoDetailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_orderno_tv, "method 'onViewClicked'");
    copyOrdernoTvView = view;
    // Passes the clicked view to the same handler that the invoice detail text uses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.fromTv = null;
    target.timeTv = null;
    target.sendTimeTv = null;
    target.storeTv = null;
    target.receiveTimeTv = null;
    target.invoiceInfoTv = null;
    target.invoiceInfoDetailTv = null;

    // Listeners are removed through the kept references, since the copy view was never stored on
    // the target.
    copyOrdernoTvView.setOnClickListener(null);
    copyOrdernoTvView = null;
    invoiceInfoDetailTvView.setOnClickListener(null);
    invoiceInfoDetailTvView = null;
  }
}
