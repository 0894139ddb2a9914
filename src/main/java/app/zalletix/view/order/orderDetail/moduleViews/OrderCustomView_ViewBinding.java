/*
 * Connects an OrderCustomView to the views of its inflated layout. It looks up five views by id,
 * stores them in the target's fields, and gives the three clickable containers a listener that
 * forwards to onViewClicked. Those three views are also kept here, so unbind can detach their
 * listeners and then drop every reference, leaving the target's fields null.
 */
package app.zalletix.view.order.orderDetail.moduleViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderCustomView_ViewBinding implements Unbinder {
  private OrderCustomView target;

  private View customCleanranceView;
  private View contactServiceView;
  private View contactPhoneView;

  public OrderCustomView_ViewBinding(OrderCustomView target) {
    this(target, target);
  }

  public OrderCustomView_ViewBinding(final OrderCustomView target, View source) {
    this.target = target;

    View view;
    // A missing required id makes this lookup throw, and the quoted description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.custom_cleanrance_ll, "field 'customCleanranceLl' and method 'onViewClicked'");
    target.customCleanranceLl = Utils.castView(view, R.id.custom_cleanrance_ll, "field 'customCleanranceLl'", LinearLayout.class);
    customCleanranceView = view;
    // The debouncing listener filters out rapid repeated taps before passing the clicked view to
    // onViewClicked, where the id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text and border views are only looked up and cast, with no listener, since neither is
    // clickable.
    target.contactServiceTv = Utils.findRequiredViewAsType(source, R.id.contact_service_tv, "field 'contactServiceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_service_ll, "field 'contactServiceLl' and method 'onViewClicked'");
    target.contactServiceLl = Utils.castView(view, R.id.contact_service_ll, "field 'contactServiceLl'", LinearLayout.class);
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.customServiceBorderView = Utils.findRequiredViewAsType(source, R.id.custom_service_border_view, "field 'customServiceBorderView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.contact_phone_ll, "field 'contactPhoneLl' and method 'onViewClicked'");
    target.contactPhoneLl = Utils.castView(view, R.id.contact_phone_ll, "field 'contactPhoneLl'", LinearLayout.class);
    contactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCustomView target = this.target;
    // Unbinding twice throws, because target is cleared on the first call; the target is first
    // copied to a local so its fields can still be set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customCleanranceLl = null;
    target.contactServiceTv = null;
    target.contactServiceLl = null;
    target.customServiceBorderView = null;
    target.contactPhoneLl = null;

    // Listeners are removed before the stored views are dropped, so these views no longer call
    // into the target after unbind.
    customCleanranceView.setOnClickListener(null);
    customCleanranceView = null;
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
    contactPhoneView.setOnClickListener(null);
    contactPhoneView = null;
  }
}
