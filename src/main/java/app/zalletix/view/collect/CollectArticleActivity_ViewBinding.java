/*
 * Binds the toolbar, SmartRefreshLayout and content RecyclerView of CollectArticleActivity to its
 * fields and clears them on unbind. The one-argument constructor searches the window's decor view,
 * so it may run only after the content view is set.
 */
package app.zalletix.view.collect;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of CollectArticleActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class CollectArticleActivity_ViewBinding implements Unbinder {
  private CollectArticleActivity target;

  public CollectArticleActivity_ViewBinding(CollectArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectArticleActivity_ViewBinding(CollectArticleActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException, with a message that
    // names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind() fail the check.
    this.target = null;

    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.rvContent = null;
  }
}
