/*
 * Assigns the three child views of BarginProDeliveryModeUI by id and clears those fields again on
 * unbind.
 */
package app.zalletix.view.bargain.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BarginProDeliveryModeUI_ViewBinding implements Unbinder {
  private BarginProDeliveryModeUI target;

  @UiThread
  public BarginProDeliveryModeUI_ViewBinding(BarginProDeliveryModeUI target) {
    // The view serves as its own lookup source, because its children were inflated into it.
    this(target, target);
  }

  @UiThread
  public BarginProDeliveryModeUI_ViewBinding(BarginProDeliveryModeUI target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type; the quoted field
    // name goes into that error message.
    target.deliveryModeContentTv = Utils.findRequiredViewAsType(source, R.id.delivery_mode_content_tv, "field 'deliveryModeContentTv'", TextView.class);
    target.deliveryModeLl = Utils.findRequiredViewAsType(source, R.id.delivery_mode_ll, "field 'deliveryModeLl'", LinearLayout.class);
    target.quickDeliveryEntryRl = Utils.findRequiredViewAsType(source, R.id.quick_delivery_entry_rl, "field 'quickDeliveryEntryRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarginProDeliveryModeUI target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.deliveryModeContentTv = null;
    target.deliveryModeLl = null;
    target.quickDeliveryEntryRl = null;
  }
}
