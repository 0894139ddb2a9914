/*
 * Binds a fragment's views, so the constructor must be handed the inflated root view; the fragment
 * keeps this object and calls unbind() once, when that view goes away.
 */
package app.zalletix.view.integral;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of IntegralParadiseFragment by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class IntegralParadiseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private IntegralParadiseFragment target;

  /**
   * Each lookup throws if source lacks the id or holds a view of another class, so a layout
   * without any of these three ids fails here.
   */
  public IntegralParadiseFragment_ViewBinding(IntegralParadiseFragment target, View source) {
    this.target = target;

    target.mEndTipTv = Utils.findRequiredViewAsType(source, R.id.end_tip_tv, "field 'mEndTipTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mContentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'mContentRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntegralParadiseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEndTipTv = null;
    target.mRecyclerView = null;
    target.mContentRl = null;
  }
}
