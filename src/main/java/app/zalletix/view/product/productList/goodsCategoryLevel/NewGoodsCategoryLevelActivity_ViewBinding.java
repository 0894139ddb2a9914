/*
 * Assigns the activity's five view fields by looking up their ids under a root view, and sets them
 * all back to null on unbind. Each lookup is required, so a missing view or a view of the wrong
 * type makes Butter Knife throw while binding.
 */
package app.zalletix.view.product.productList.goodsCategoryLevel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.view.widgets.ShoppingCarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class NewGoodsCategoryLevelActivity_ViewBinding implements Unbinder {
  private NewGoodsCategoryLevelActivity target;

  public NewGoodsCategoryLevelActivity_ViewBinding(NewGoodsCategoryLevelActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewGoodsCategoryLevelActivity_ViewBinding(NewGoodsCategoryLevelActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.new_goods_category_level_tb, "field 'mToolbar'", Toolbar.class);
    target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvPageTitle'", TextView.class);
    target.mTlGoodsCategoryMain = Utils.findRequiredViewAsType(source, R.id.new_goods_category_level_tl, "field 'mTlGoodsCategoryMain'", TabLayout.class);
    target.mVpGoodsCategoryMain = Utils.findRequiredViewAsType(source, R.id.new_goods_category_level_vp, "field 'mVpGoodsCategoryMain'", ViewPager.class);
    target.mShoppingCarView = Utils.findRequiredViewAsType(source, R.id.new_goods_category_shop_cart_view, "field 'mShoppingCarView'", ShoppingCarView.class);
  }

  @Override
  public void unbind() {
    NewGoodsCategoryLevelActivity target = this.target;
    // Unbinding works only once: the first call clears target, so a second call throws here
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvPageTitle = null;
    target.mTlGoodsCategoryMain = null;
    target.mVpGoodsCategoryMain = null;
    target.mShoppingCarView = null;
  }
}
