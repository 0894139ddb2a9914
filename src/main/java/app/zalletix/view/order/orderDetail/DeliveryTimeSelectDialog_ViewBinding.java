/*
 * Connects DeliveryTimeSelectDialog's two list fields and its close icon to the inflated layout,
 * and undoes that in unbind. The one-argument constructor searches the dialog window's decor view,
 * so the content view must already be set, and a missing id makes the lookup fail. A click on the
 * close icon goes through a debouncing listener to onViewClicked.
 */
package app.zalletix.view.order.orderDetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryTimeSelectDialog_ViewBinding implements Unbinder {
  private DeliveryTimeSelectDialog target;

  private View closeIv;

  @UiThread
  public DeliveryTimeSelectDialog_ViewBinding(DeliveryTimeSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryTimeSelectDialog_ViewBinding(final DeliveryTimeSelectDialog target, View source) {
    this.target = target;

    target.dayRv = Utils.findRequiredViewAsType(source, R.id.day_rv, "field 'dayRv'", RecyclerView.class);
    target.hourRv = Utils.findRequiredViewAsType(source, R.id.hour_rv, "field 'hourRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryTimeSelectDialog target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayRv = null;
    target.hourRv = null;

    closeIv.setOnClickListener(null);
    closeIv = null;
  }
}
