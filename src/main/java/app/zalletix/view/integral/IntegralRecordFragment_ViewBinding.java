/*
 * Binds a fragment's list views from the inflated root it is handed, so the fragment owns this
 * object and calls unbind() once when that view is torn down.
 */
package app.zalletix.view.integral;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of IntegralRecordFragment by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class IntegralRecordFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the check there relies on it.
   */
  private IntegralRecordFragment target;

  /**
   * Throws if source lacks either id or holds a view of the wrong class, so both fields are
   * non-null once this returns.
   */
  public IntegralRecordFragment_ViewBinding(IntegralRecordFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind() throws instead of clearing twice.
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
