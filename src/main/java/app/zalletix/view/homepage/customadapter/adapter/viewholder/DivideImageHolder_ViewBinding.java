package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of DivideImageHolder by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class DivideImageHolder_ViewBinding implements Unbinder {
  private DivideImageHolder target;

  public DivideImageHolder_ViewBinding(DivideImageHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DivideImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
