/*
 * ButterKnife binding for OrderOffLineDetailSimpleView. The constructor finds each annotated view
 * by id under the source view, casts it where needed and assigns it to the matching field. If any
 * id is missing or has the wrong type, it fails with a message naming the field. unbind clears the
 * target reference and every bound field, and can run only once per binding.
 */
package app.zalletix.view.order.offlineOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderOffLineDetailSimpleView_ViewBinding implements Unbinder {
  private OrderOffLineDetailSimpleView target;

  @UiThread
  public OrderOffLineDetailSimpleView_ViewBinding(OrderOffLineDetailSimpleView target) {
    // The view binds to itself, so its own inflated children are the search root for every id.
    this(target, target);
  }

  @UiThread
  public OrderOffLineDetailSimpleView_ViewBinding(OrderOffLineDetailSimpleView target,
      View source) {
    // The target is stored so unbind can later clear its fields.
    this.target = target;

    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.usedCouponDescriptionTv = Utils.findRequiredViewAsType(source, R.id.used_coupon_description_tv, "field 'usedCouponDescriptionTv'", TextView.class);
    target.usedCouponTv = Utils.findRequiredViewAsType(source, R.id.used_coupon_tv, "field 'usedCouponTv'", TextView.class);
    target.consumeTimeTv = Utils.findRequiredViewAsType(source, R.id.consume_time_tv, "field 'consumeTimeTv'", TextView.class);
    target.consumeStoreTv = Utils.findRequiredViewAsType(source, R.id.consume_store_tv, "field 'consumeStoreTv'", TextView.class);
    target.getIntegrationDescriptionTv = Utils.findRequiredViewAsType(source, R.id.get_integration_description_tv, "field 'getIntegrationDescriptionTv'", TextView.class);
    target.getIntegrationTv = Utils.findRequiredViewAsType(source, R.id.get_integration_tv, "field 'getIntegrationTv'", TextView.class);
    target.getCouponDescriptionTv = Utils.findRequiredViewAsType(source, R.id.get_coupon_description_tv, "field 'getCouponDescriptionTv'", TextView.class);
    target.getCouponRv = Utils.findRequiredViewAsType(source, R.id.get_coupon_rv, "field 'getCouponRv'", RecyclerView.class);
    target.gainRl = Utils.findRequiredViewAsType(source, R.id.gain_rl, "field 'gainRl'", RelativeLayout.class);
    // This field is a plain View, so no type check or cast is applied.
    target.bottomBorderView = Utils.findRequiredView(source, R.id.bottom_border_view, "field 'bottomBorderView'");
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
    target.mainSv = Utils.findRequiredViewAsType(source, R.id.main_sv, "field 'mainSv'", NestedScrollView.class);
  }

  /**
   * A second call throws IllegalStateException because the target was cleared by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so this.target can be nulled first while the fields are still
    // reachable through the copy.
    OrderOffLineDetailSimpleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the view's references to its children, so none of them is used
    // after unbinding.
    target.priceTv = null;
    target.usedCouponDescriptionTv = null;
    target.usedCouponTv = null;
    target.consumeTimeTv = null;
    target.consumeStoreTv = null;
    target.getIntegrationDescriptionTv = null;
    target.getIntegrationTv = null;
    target.getCouponDescriptionTv = null;
    target.getCouponRv = null;
    target.gainRl = null;
    target.bottomBorderView = null;
    target.mainLl = null;
    target.mainSv = null;
  }
}
