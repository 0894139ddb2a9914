/*
 * Fills six view fields of the category-level fragment from its inflated layout when constructed,
 * and nulls them on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is
 * missing or the view has another type, and puts the field name in the message. The binding holds
 * the fragment until unbind, and unbind may run only once.
 */
package app.zalletix.view.product.productList.goodsCategoryLevel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewGoodsCategoryLevelFragment_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private NewGoodsCategoryLevelFragment target;

  public NewGoodsCategoryLevelFragment_ViewBinding(NewGoodsCategoryLevelFragment target,
      View source) {
    this.target = target;

    target.mDlRoot = Utils.findRequiredViewAsType(source, R.id.fragment_new_goods_category_level_fragment_root_dl, "field 'mDlRoot'", DrawerLayout.class);
    target.mTlSort = Utils.findRequiredViewAsType(source, R.id.new_goods_category_level_fragment_sort_tl, "field 'mTlSort'", TabLayout.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.new_goods_category_level_fragment_refresh_srl, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvGoodsShow = Utils.findRequiredViewAsType(source, R.id.new_goods_category_level_fragment_main_show_rv, "field 'mRvGoodsShow'", RecyclerView.class);
    target.mIvScrollTop = Utils.findRequiredViewAsType(source, R.id.new_goods_category_level_fragment_scroll_top_iv, "field 'mIvScrollTop'", ImageView.class);
    target.mRlRightDrawerContainer = Utils.findRequiredViewAsType(source, R.id.new_goods_category_level_fragment_right_drawer_rl, "field 'mRlRightDrawerContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewGoodsCategoryLevelFragment target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call hits the check
    // above.
    this.target = null;

    target.mDlRoot = null;
    target.mTlSort = null;
    target.mSrlRefresh = null;
    target.mRvGoodsShow = null;
    target.mIvScrollTop = null;
    target.mRlRightDrawerContainer = null;
  }
}
