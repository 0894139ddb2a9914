/*
 * Binds PaySucceedActivity's toolbar, title, content container and hint text from its layout, and
 * unbind() nulls them again; no click handlers are wired here.
 */
package app.zalletix.view.pay.paysuccess;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of PaySucceedActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class PaySucceedActivity_ViewBinding implements Unbinder {
  private PaySucceedActivity target;

  public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
    // Given only the activity, the lookups search its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PaySucceedActivity_ViewBinding(PaySucceedActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySucceedActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.contentLl = null;
    target.tvHint = null;
  }
}
