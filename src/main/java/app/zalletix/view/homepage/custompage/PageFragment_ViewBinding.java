/*
 * Finds the four views of PageFragment's layout by id and stores them in its fields, failing if a
 * view is missing or has the wrong type. unbind clears those fields and may run only once, because
 * a second call throws IllegalStateException.
 */
package app.zalletix.view.homepage.custompage;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.widgets.ShoppingCarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PageFragment_ViewBinding implements Unbinder {
  private PageFragment target;

  public PageFragment_ViewBinding(PageFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view is absent.
    target.mMainRv = Utils.findRequiredViewAsType(source, R.id.main_rv, "field 'mMainRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mShopCartView = Utils.findRequiredViewAsType(source, R.id.shop_cart_view, "field 'mShopCartView'", ShoppingCarView.class);
    target.mFloatChatImg = Utils.findRequiredViewAsType(source, R.id.home_mult_page_float_chat, "field 'mFloatChatImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mMainRv = null;
    target.mRefreshLayout = null;
    target.mShopCartView = null;
    target.mFloatChatImg = null;
  }
}
