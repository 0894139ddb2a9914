/*
 * Binds FoundFragment's list and refresh layout from the inflated view by id, and clears them
 * again on unbind. The constructor looks up both views as required and typed. unbind works once,
 * and a second call throws IllegalStateException.
 */
package app.zalletix.view.found;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  public FoundFragment_ViewBinding(FoundFragment target, View source) {
    this.target = target;

    target.mainEx = Utils.findRequiredViewAsType(source, R.id.main_ex, "field 'mainEx'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_found_update_customer_ll, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields is what makes a repeated unbind fail at the
    // check above.
    this.target = null;

    target.mainEx = null;
    target.mSmartRefreshLayout = null;
  }
}
