/*
 * Binds an AddressDialog to its views. The constructor finds the address selector, the back button
 * and the title under source, assigns them to the dialog's fields, and sends back-button taps to
 * viewClick; unbind clears each of them and the listener, and may run only once.
 */
package app.zalletix.view.productDetail.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.addressselector.AddressSelector;

/**
 * Looks up the views of AddressDialog by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class AddressDialog_ViewBinding implements Unbinder {
  private AddressDialog target;

  private View ibt_backView;

  public AddressDialog_ViewBinding(AddressDialog target) {
    // Views are searched from the dialog window's decor view, so the dialog's content must be set
    // before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public AddressDialog_ViewBinding(final AddressDialog target, View source) {
    this.target = target;

    View view;
    target.addressSelector = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressSelector'", AddressSelector.class);
    // The back button is fetched as a plain View first, so the same instance can be stored, cast
    // to ImageButton and given the listener.
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ibt_back' and method 'viewClick'");
    target.ibt_back = Utils.castView(view, R.id.ibt_back, "field 'ibt_back'", ImageButton.class);
    ibt_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressSelector = null;
    target.ibt_back = null;
    target.tv_title = null;

    ibt_backView.setOnClickListener(null);
    ibt_backView = null;
  }
}
