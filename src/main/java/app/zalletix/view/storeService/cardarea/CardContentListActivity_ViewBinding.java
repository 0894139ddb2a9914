/*
 * Binds CardContentListActivity's list, toolbar title, refresh layout and toolbar right away, so
 * the activity's layout must be set before construction. The one-argument constructor searches
 * from the window's decor view. unbind nulls those fields and throws if called a second time.
 */
package app.zalletix.view.storeService.cardarea;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of CardContentListActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class CardContentListActivity_ViewBinding implements Unbinder {
  private CardContentListActivity target;

  public CardContentListActivity_ViewBinding(CardContentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardContentListActivity_ViewBinding(CardContentListActivity target, View source) {
    this.target = target;

    // The list field is bound to the view with id main_ex, and the refresh layout to main_layout.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.main_ex, "field 'mRecy'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CardContentListActivity target = this.target;
    // Only the first unbind passes; this.target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.mToolbarTitle = null;
    target.mainLayout = null;
    target.toolbar = null;
  }
}
