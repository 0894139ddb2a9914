/*
 * Binds the list, the refresh layout and the max-point text of the fragment from the root view it
 * is given, and nulls them in unbind(). The source must already contain all three ids, or the
 * lookups throw.
 */
package app.zalletix.view.evaluate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of EvaluateFragment by id and assigns them to its fields; unbind() clears them
 * again.
 */
public class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvMaxPoint = Utils.findRequiredViewAsType(source, R.id.tv_max_point, "field 'tvMaxPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateFragment target = this.target;
    // Throws on a second unbind(), because the first call set target to null; a new view needs a
    // new binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvMaxPoint = null;
  }
}
