/*
 * Connects the OrderMapView fields and its click method to the inflated layout and undoes that on
 * unbind. The constructor looks up info_tv and phone_iv, failing if either is absent or of the
 * wrong type, and sends phone_iv clicks to onViewClicked. unbind clears the fields and the
 * listener.
 */
package app.zalletix.view.order.orderDetail.moduleViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderMapView_ViewBinding implements Unbinder {
  private OrderMapView target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View phoneIvView;

  @UiThread
  public OrderMapView_ViewBinding(OrderMapView target) {
    // Uses the view itself as the root to search for the child views.
    this(target, target);
  }

  @UiThread
  public OrderMapView_ViewBinding(final OrderMapView target, View source) {
    this.target = target;

    View view;
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_iv, "field 'phoneIv' and method 'onViewClicked'");
    target.phoneIv = Utils.castView(view, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
    phoneIvView = view;
    // The debouncing listener drops rapid repeat clicks, so double taps do not open two call
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMapView target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTv = null;
    target.phoneIv = null;

    phoneIvView.setOnClickListener(null);
    phoneIvView = null;
  }
}
