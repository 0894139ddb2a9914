/*
 * Binds the fragment's refresh layout and list fields to views in the inflated layout, and clears
 * them again on unbind.
 */
package app.zalletix.view.homepage.storehotnews.reconstruction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreHotNewsFragment_ViewBinding implements Unbinder {
  private StoreHotNewsFragment target;

  public StoreHotNewsFragment_ViewBinding(StoreHotNewsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_hot_news_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvDisplay = Utils.findRequiredViewAsType(source, R.id.fragment_store_hot_news_main_rv, "field 'mRvDisplay'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreHotNewsFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvDisplay = null;
  }
}
