/*
 * Binds the tabbed store news screen: the constructor finds the tab strip, the no-scroll pager,
 * the toolbar and the search field under the source view and stores them in the activity; unbind()
 * nulls all four and may run only once.
 */
package app.zalletix.view.homepage.storehotnews.reconstruction;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.NoScrollViewPager;

/**
 * Looks up the views of StoreHotNewsReconstructionActivity by id and assigns them to its fields;
 * unbind() clears them again.
 */
public class StoreHotNewsReconstructionActivity_ViewBinding implements Unbinder {
  private StoreHotNewsReconstructionActivity target;

  public StoreHotNewsReconstructionActivity_ViewBinding(StoreHotNewsReconstructionActivity target) {
    // Searches the whole window through its decor view, so the content view must be set first or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public StoreHotNewsReconstructionActivity_ViewBinding(StoreHotNewsReconstructionActivity target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.store_hot_news_tl, "field 'mTabLayout'", TabLayout.class);
    target.mNoscrollViewPager = Utils.findRequiredViewAsType(source, R.id.store_hot_news_noscrollvp, "field 'mNoscrollViewPager'", NoScrollViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each lookup checks the type as well as the id, so the view under this id must be a
    // ClearEditText.
    target.titleSearchCet = Utils.findRequiredViewAsType(source, R.id.title_search_cet_news, "field 'titleSearchCet'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    StoreHotNewsReconstructionActivity target = this.target;
    // A second call finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mNoscrollViewPager = null;
    target.mToolbar = null;
    target.titleSearchCet = null;
  }
}
