/*
 * ButterKnife binding that stores the toolbar and title text of RechargeActivity in its fields and
 * clears them on unbind. Without a source view it searches the activity's decor view, so the
 * layout must already be set.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of RechargeActivity by id and assigns them to its fields; unbind() clears them
 * again.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Calling unbind twice throws, since the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleTv = null;
  }
}
