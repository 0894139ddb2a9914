/*
 * Connects NewNationalPavilionActivity's annotated fields to views found by id under a source
 * view, and sends taps on the toolbar share icon to onViewClick through a debouncing listener.
 * Every lookup is required, so a missing id or a wrong view type fails during construction. unbind
 * clears every field and removes the click listener, and it may run only once.
 */
package app.zalletix.view.product.productList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.widgets.ShoppingCarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewNationalPavilionActivity_ViewBinding implements Unbinder {
  private NewNationalPavilionActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View toolbarRightIvView;

  public NewNationalPavilionActivity_ViewBinding(NewNationalPavilionActivity target) {
    // Uses the window's decor view as the root when searching for the activity's views.
    this(target, target.getWindow().getDecorView());
  }

  public NewNationalPavilionActivity_ViewBinding(final NewNationalPavilionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onViewClick'");
    target.toolbarRightIv = Utils.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
    toolbarRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvNational = Utils.findRequiredViewAsType(source, R.id.rcv_national, "field 'rcvNational'", RecyclerView.class);
    target.scrollTopIv = Utils.findRequiredViewAsType(source, R.id.scroll_top_iv, "field 'scrollTopIv'", ImageView.class);
    target.shopCartView = Utils.findRequiredViewAsType(source, R.id.shop_cart_view, "field 'shopCartView'", ShoppingCarView.class);
    target.srlNational = Utils.findRequiredViewAsType(source, R.id.srl_national, "field 'srlNational'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewNationalPavilionActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightIv = null;
    target.toolbar = null;
    target.rcvNational = null;
    target.scrollTopIv = null;
    target.shopCartView = null;
    target.srlNational = null;

    toolbarRightIvView.setOnClickListener(null);
    toolbarRightIvView = null;
  }
}
