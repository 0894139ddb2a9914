/*
 * Binds ServerModelLookMoreActivity's toolbar, title, list and refresh layout as soon as it is
 * constructed, so the activity's content view must already be set. The one-argument constructor
 * searches the whole window through its decor view. unbind may run only once; a second call
 * throws.
 */
package app.zalletix.view.storeService;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of ServerModelLookMoreActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class ServerModelLookMoreActivity_ViewBinding implements Unbinder {
  private ServerModelLookMoreActivity target;

  public ServerModelLookMoreActivity_ViewBinding(ServerModelLookMoreActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ServerModelLookMoreActivity_ViewBinding(ServerModelLookMoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // string names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ServerModelLookMoreActivity target = this.target;
    // The target is cleared right after this check, so a second unbind fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
