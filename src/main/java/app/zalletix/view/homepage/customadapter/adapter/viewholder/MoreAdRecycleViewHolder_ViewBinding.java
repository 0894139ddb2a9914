/*
 * Assigns the horizontal ad RecyclerView of MoreAdRecycleViewHolder by id, and nulls it on unbind;
 * a second unbind throws because the target is already cleared.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MoreAdRecycleViewHolder_ViewBinding implements Unbinder {
  private MoreAdRecycleViewHolder target;

  /**
   * This runs before the holder sets the layout manager, because bind is the first call in the
   * holder's constructor.
   */
  public MoreAdRecycleViewHolder_ViewBinding(MoreAdRecycleViewHolder target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ad_multi_pic_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreAdRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
