/*
 * Binds the store news screen: the constructor finds the toolbar, its title, the refresh layout
 * and the list under the source view and stores them in the activity; unbind() nulls them and may
 * run only once.
 */
package app.zalletix.view.homepage.storehotnews;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of StoreHotNewsActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class StoreHotNewsActivity_ViewBinding implements Unbinder {
  private StoreHotNewsActivity target;

  public StoreHotNewsActivity_ViewBinding(StoreHotNewsActivity target) {
    // The decor view covers the whole window, so the ids are found only once the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public StoreHotNewsActivity_ViewBinding(StoreHotNewsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The view under this id must be a SmartRefreshLayout; a view of another type makes the lookup
    // throw.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.store_hot_news_refresh_srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvPageTitle'", TextView.class);
    target.mRvDisplay = Utils.findRequiredViewAsType(source, R.id.store_hot_news_display_rv, "field 'mRvDisplay'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreHotNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSmartRefreshLayout = null;
    target.mTvPageTitle = null;
    target.mRvDisplay = null;
  }
}
