/*
 * ButterKnife binding for SwitchStorePop. The constructor looks up the required store_rv
 * RecyclerView in the source view and assigns it to the popup. unbind clears that field and throws
 * if the bindings were already cleared.
 */
package app.zalletix.view.homepage.custompage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SwitchStorePop_ViewBinding implements Unbinder {
  private SwitchStorePop target;

  public SwitchStorePop_ViewBinding(SwitchStorePop target, View source) {
    this.target = target;

    target.storeRv = Utils.findRequiredViewAsType(source, R.id.store_rv, "field 'storeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SwitchStorePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeRv = null;
  }
}
