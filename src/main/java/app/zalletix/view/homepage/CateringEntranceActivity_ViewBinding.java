/*
 * Fills CateringEntranceActivity's toolbar and unopenTv fields from a view tree, by default the
 * activity window's decor view, and unbind() sets both back to null; a second unbind() throws.
 */
package app.zalletix.view.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of CateringEntranceActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class CateringEntranceActivity_ViewBinding implements Unbinder {
  private CateringEntranceActivity target;

  public CateringEntranceActivity_ViewBinding(CateringEntranceActivity target) {
    // The one-argument form searches the whole window. It must run after the activity's content
    // view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CateringEntranceActivity_ViewBinding(CateringEntranceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.unopenTv = Utils.findRequiredViewAsType(source, R.id.unopen_tv, "field 'unopenTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CateringEntranceActivity target = this.target;
    // target doubles as the live flag. It is nulled before the fields, so a repeated call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.unopenTv = null;
  }
}
