/*
 * Binds the fragment's refresh layout and list to the views with those ids under the given root,
 * and unbind clears them.
 */
package app.zalletix.view.bargain.productlist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBargainListFragment_ViewBinding implements Unbinder {
  private MyBargainListFragment target;

  @UiThread
  public MyBargainListFragment_ViewBinding(MyBargainListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or has another
    // type.
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.my_bargin_list_refresh_srl, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvContainer = Utils.findRequiredViewAsType(source, R.id.my_bargin_list_container_rv, "field 'mRvContainer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyBargainListFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlRefresh = null;
    target.mRvContainer = null;
  }
}
