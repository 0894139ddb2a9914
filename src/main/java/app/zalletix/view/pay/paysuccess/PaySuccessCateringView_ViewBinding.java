/*
 * Binds PaySuccessCateringView's pick-up number and success text. Clicks on the continue-shopping
 * button and the check-order button both go to its one onViewClicked, which must tell them apart
 * by view id. unbind() clears the fields and removes both listeners.
 */
package app.zalletix.view.pay.paysuccess;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of PaySuccessCateringView by id, assigns them to its fields and wires its
 * click handlers; unbind() undoes it.
 */
public class PaySuccessCateringView_ViewBinding implements Unbinder {
  private PaySuccessCateringView target;

  private View btnCateringShoppingView;

  private View btnCateringCheckOrderView;

  public PaySuccessCateringView_ViewBinding(PaySuccessCateringView target) {
    // A custom view is its own source, so its children are looked up inside itself.
    this(target, target);
  }

  public PaySuccessCateringView_ViewBinding(final PaySuccessCateringView target, View source) {
    this.target = target;

    View view;
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_catering_code, "field 'numberTv'", TextView.class);
    target.tvCateringPaySucceed = Utils.findRequiredViewAsType(source, R.id.tv_catering_pay_succeed, "field 'tvCateringPaySucceed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_catering_shopping, "method 'onViewClicked'");
    btnCateringShoppingView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_catering_check_order, "method 'onViewClicked'");
    btnCateringCheckOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessCateringView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTv = null;
    target.tvCateringPaySucceed = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer point
    // back at the view.
    btnCateringShoppingView.setOnClickListener(null);
    btnCateringShoppingView = null;
    btnCateringCheckOrderView.setOnClickListener(null);
    btnCateringCheckOrderView = null;
  }
}
