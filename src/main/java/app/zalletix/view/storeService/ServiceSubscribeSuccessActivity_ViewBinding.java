/*
 * Connects ServiceSubscribeSuccessActivity's view fields and click handling to a view hierarchy
 * through ButterKnife's Unbinder contract. The constructor finds each required view by id and
 * casts it into the activity's field. It then attaches debounced click listeners that all forward
 * to the activity's single onViewClicked method. The four clickable views are also held here so
 * unbind can detach their listeners. unbind clears every field and may run only once per binding.
 */
package app.zalletix.view.storeService;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceSubscribeSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ServiceSubscribeSuccessActivity target;

  /**
   * Held only so unbind can remove the click listener from this view; the other click targets
   * below serve the same purpose.
   */
  private View moreTvClickTarget;

  private View completeBtnClickTarget;

  private View payBtnClickTarget;

  /**
   * The QR code view has no activity field, so this reference is the only one kept for it.
   */
  private View qrcodeIvClickTarget;

  public ServiceSubscribeSuccessActivity_ViewBinding(ServiceSubscribeSuccessActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceSubscribeSuccessActivity_ViewBinding(final ServiceSubscribeSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type, so the layout must contain all of these ids.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.promptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'promptTv'", TextView.class);
    target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
    target.serviceCodeRv = Utils.findRequiredViewAsType(source, R.id.service_code_rv, "field 'serviceCodeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    moreTvClickTarget = view;
    // All four listeners pass the clicked view to the same onViewClicked, so the activity must
    // tell them apart by the view's id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_btn, "field 'completeBtn' and method 'onViewClicked'");
    target.completeBtn = Utils.castView(view, R.id.complete_btn, "field 'completeBtn'", Button.class);
    completeBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    payBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click method is bound here; the QR image is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.qrcode_iv, "method 'onViewClicked'");
    qrcodeIvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceSubscribeSuccessActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tipsTv = null;
    target.promptTv = null;
    target.serviceNameTv = null;
    target.serviceCodeRv = null;
    target.moreTv = null;
    target.completeBtn = null;
    target.payBtn = null;

    // Listeners are removed because each anonymous listener holds the activity, which would
    // otherwise stay reachable from these views.
    moreTvClickTarget.setOnClickListener(null);
    moreTvClickTarget = null;
    completeBtnClickTarget.setOnClickListener(null);
    completeBtnClickTarget = null;
    payBtnClickTarget.setOnClickListener(null);
    payBtnClickTarget = null;
    qrcodeIvClickTarget.setOnClickListener(null);
    qrcodeIvClickTarget = null;
  }
}
