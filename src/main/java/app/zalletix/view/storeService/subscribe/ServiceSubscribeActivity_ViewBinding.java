/*
 * Binds the activity's views and its submit button click, and releases them again. The constructor
 * looks up each view by id from the given root and stores it in the activity's fields; unbind
 * clears those fields and the click listener. The single-argument constructor uses the window's
 * decor view as the root.
 */
package app.zalletix.view.storeService.subscribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.view.widgets.NumAddSubtractView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceSubscribeActivity_ViewBinding implements Unbinder {
  private ServiceSubscribeActivity target;

  private View subscribeTvView;

  /**
   * Must run after the layout is set, because every lookup is required.
   */
  public ServiceSubscribeActivity_ViewBinding(ServiceSubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceSubscribeActivity_ViewBinding(final ServiceSubscribeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change fails fast at binding time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
    target.skuView = Utils.findRequiredViewAsType(source, R.id.sku_view, "field 'skuView'", ServiceSubscribeSkuView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.num_view, "field 'numView'", NumAddSubtractView.class);
    target.validityTimeTv = Utils.findRequiredViewAsType(source, R.id.validity_time_tv, "field 'validityTimeTv'", TextView.class);
    target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.service_time_tv, "field 'serviceTimeTv'", TextView.class);
    target.freeSubscribeLlyt = Utils.findRequiredViewAsType(source, R.id.free_subscribe_llyt, "field 'freeSubscribeLlyt'", LinearLayout.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", ServiceSubscribeTimeView.class);
    target.serverView = Utils.findRequiredViewAsType(source, R.id.server_view, "field 'serverView'", ServiceSubscribeServerView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_tv, "method 'onViewClicked'");
    // Kept so unbind can remove the listener it attaches.
    subscribeTvView = view;
    // The debouncing listener drops rapid repeated taps, so one press triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceSubscribeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is detached first, so a failure while clearing still marks the binding as released.
    this.target = null;

    target.toolbar = null;
    target.picIv = null;
    target.titleTv = null;
    target.explainTv = null;
    target.skuView = null;
    target.numView = null;
    target.validityTimeTv = null;
    target.serviceTimeTv = null;
    target.freeSubscribeLlyt = null;
    target.timeView = null;
    target.serverView = null;
    target.totalMoneyTv = null;

    // Removing the listener stops the button from calling into the finished activity.
    subscribeTvView.setOnClickListener(null);
    subscribeTvView = null;
  }
}
