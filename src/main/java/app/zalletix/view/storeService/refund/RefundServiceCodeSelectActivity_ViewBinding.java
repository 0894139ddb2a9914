/*
 * Binds RefundServiceCodeSelectActivity's toolbar and the FrameLayout with id fragment_container,
 * searching the activity window's decor view unless a root is passed. unbind() nulls both fields
 * once and throws IllegalStateException if called again.
 */
package app.zalletix.view.storeService.refund;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of RefundServiceCodeSelectActivity by id and assigns them to its fields;
 * unbind() clears them again.
 */
public class RefundServiceCodeSelectActivity_ViewBinding implements Unbinder {
  private RefundServiceCodeSelectActivity target;

  public RefundServiceCodeSelectActivity_ViewBinding(RefundServiceCodeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundServiceCodeSelectActivity_ViewBinding(RefundServiceCodeSelectActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Only the FrameLayout is bound here; nothing in this binder places a fragment inside it.
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RefundServiceCodeSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeat call fails at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mFragmentContainer = null;
  }
}
