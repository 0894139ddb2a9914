/*
 * Looks up the discount package screen's views by resource id and stores them in the activity's
 * fields, then clears those fields again on unbind. A constructor fills all thirteen fields in one
 * pass. Unbind may be called at most once, and afterwards the activity holds no view references
 * from this binding.
 */
package app.zalletix.view.discountpackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.view.customView.EditNumEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class DiscountPackageActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as cleared.
   */
  private DiscountPackageActivity target;

  public DiscountPackageActivity_ViewBinding(DiscountPackageActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity layout; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountPackageActivity_ViewBinding(DiscountPackageActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time, naming the field, if the id is absent from the layout or
    // the view is not the declared type. A layout edit that drops one of these ids therefore
    // breaks the screen as soon as it opens.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEmptyViewTextTv = Utils.findRequiredViewAsType(source, R.id.empty_view_text_tv, "field 'mEmptyViewTextTv'", TextView.class);
    target.mDiscountPackageEmptyView = Utils.findRequiredViewAsType(source, R.id.discount_package_empty_view, "field 'mDiscountPackageEmptyView'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'mTotalAmountTv'", TextView.class);
    target.mSaveAmountTv = Utils.findRequiredViewAsType(source, R.id.save_amount_tv, "field 'mSaveAmountTv'", TextView.class);
    target.mGoodsNumEet = Utils.findRequiredViewAsType(source, R.id.goods_num_eet, "field 'mGoodsNumEet'", EditNumEditText.class);
    target.mBuyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'mBuyBtn'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", RelativeLayout.class);
    target.mDiscountBottomLl = Utils.findRequiredViewAsType(source, R.id.discount_bottom_ll, "field 'mDiscountBottomLl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DiscountPackageActivity target = this.target;
    // A second unbind reaches this check because the first call already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbarRightIv = null;
    target.mToolbar = null;
    target.mEmptyViewTextTv = null;
    target.mDiscountPackageEmptyView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTotalAmountTv = null;
    target.mSaveAmountTv = null;
    target.mGoodsNumEet = null;
    target.mBuyBtn = null;
    target.mContentLayout = null;
    target.mDiscountBottomLl = null;
  }
}
