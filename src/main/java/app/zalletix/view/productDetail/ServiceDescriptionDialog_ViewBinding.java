/*
 * Wires ServiceDescriptionDialog's views: it finds the promotion RecyclerView by id and assigns it
 * to the dialog's field, then attaches to the done button a click listener that calls onViewClick.
 * unbind reverses this and can run once; a second call throws IllegalStateException.
 */
package app.zalletix.view.productDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceDescriptionDialog_ViewBinding implements Unbinder {
  private ServiceDescriptionDialog target;

  private View dialogDoneTv;

  public ServiceDescriptionDialog_ViewBinding(ServiceDescriptionDialog target) {
    // The one-argument form searches the dialog window's decor view, so the dialog's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDescriptionDialog_ViewBinding(final ServiceDescriptionDialog target, View source) {
    this.target = target;

    target.rcvDialogPromotion = Utils.findRequiredViewAsType(source, R.id.rcv_dialog_promotion, "field 'rcvDialogPromotion'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_done_tv, "method 'onViewClick'");
    dialogDoneTv = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so quick double taps reach onViewClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceDescriptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeated unbind fails at the check above instead of touching
    // stale views.
    this.target = null;

    target.rcvDialogPromotion = null;

    dialogDoneTv.setOnClickListener(null);
    dialogDoneTv = null;
  }
}
