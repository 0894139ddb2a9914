/*
 * Assigns AliPayActivity's web view and toolbar fields from views looked up by id, and clears them
 * in unbind. The one-argument constructor searches the activity window's decor view, so the
 * content view must be set first.
 */
package app.zalletix.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.view.widgets.AliPayWebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of AliPayActivity by id and assigns them to its fields; unbind() clears them
 * again.
 */
public class AliPayActivity_ViewBinding implements Unbinder {
  private AliPayActivity target;

  public AliPayActivity_ViewBinding(AliPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliPayActivity_ViewBinding(AliPayActivity target, View source) {
    this.target = target;

    // A required lookup fails right at bind time if the id is missing or the view has another
    // type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", AliPayWebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AliPayActivity target = this.target;
    // A second unbind throws. target is cleared before the fields, so the bindings are released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
  }
}
