/*
 * Binds a pickup screen's toolbar and list from the window or a given root; unbind() clears both
 * and may run once.
 */
package app.zalletix.view.logistics;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of SelfPickupActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class SelfPickupActivity_ViewBinding implements Unbinder {
  private SelfPickupActivity target;

  /**
   * The decor view must already hold the content layout, so call this after setContentView.
   */
  public SelfPickupActivity_ViewBinding(SelfPickupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws if either id is missing or bound to a view of another class.
   */
  public SelfPickupActivity_ViewBinding(SelfPickupActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelfPickupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind() throws.
    this.target = null;

    target.mToolbar = null;
    target.mRecycleView = null;
  }
}
