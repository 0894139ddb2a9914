package app.zalletix.view.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of GroupOnFragment by id and assigns them to its fields; unbind() clears them
 * again.
 */
public class GroupOnFragment_ViewBinding implements Unbinder {
  private GroupOnFragment target;

  public GroupOnFragment_ViewBinding(GroupOnFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupOnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
