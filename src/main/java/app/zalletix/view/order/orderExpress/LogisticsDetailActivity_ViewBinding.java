/*
 * Binds the toolbar of a LogisticsDetailActivity. The constructor looks the toolbar up by id and
 * stores it in the activity's field, and unbind releases it once, after which this binding cannot
 * be used again.
 */
package app.zalletix.view.order.orderExpress;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of LogisticsDetailActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  private LogisticsDetailActivity target;

  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // With no root view given, the search starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
