/*
 * Binds ServiceRefundApplyActivity's toolbar, three custom refund panels and submit button,
 * searching the window's decor view by default. Debounced submit taps go to onViewClicked with the
 * tapped view. unbind() nulls the five fields, then detaches the submit listener through the copy
 * kept here; a second call throws.
 */
package app.zalletix.view.storeService.refund;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of ServiceRefundApplyActivity by id, assigns them to its fields and wires its
 * click handlers; unbind() undoes it.
 */
public class ServiceRefundApplyActivity_ViewBinding implements Unbinder {
  private ServiceRefundApplyActivity target;

  /**
   * Kept so the listener can still be removed after unbind() has nulled the activity's submitBtn
   * field.
   */
  private View submitBtnView;

  public ServiceRefundApplyActivity_ViewBinding(ServiceRefundApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceRefundApplyActivity_ViewBinding(final ServiceRefundApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The three panels are cast to app classes, so the views under these ids must be those types
    // or their subclasses, or binding throws.
    target.codeMainView = Utils.findRequiredViewAsType(source, R.id.code_main_view, "field 'codeMainView'", RefundCodeView.class);
    target.methodMainView = Utils.findRequiredViewAsType(source, R.id.method_main_view, "field 'methodMainView'", RefundMethodView.class);
    target.reasonMainView = Utils.findRequiredViewAsType(source, R.id.reason_main_view, "field 'reasonMainView'", RefundReasonView.class);
    // One lookup feeds both the typed field and the click handler.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceRefundApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.codeMainView = null;
    target.methodMainView = null;
    target.reasonMainView = null;
    target.submitBtn = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
