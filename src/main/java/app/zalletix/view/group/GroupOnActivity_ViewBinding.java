/*
 * Binds GroupOnActivity's views by id, routes share-button clicks to onViewClick, and clears all
 * of it in unbind. The one-argument constructor looks up views in the window's decor view. A
 * required lookup throws an exception naming the field when its id is missing from the layout or
 * has the wrong type.
 */
package app.zalletix.view.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.view.customizedView.RollingCarouselView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.customView.AutoHeightViewPager;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class GroupOnActivity_ViewBinding implements Unbinder {
  private GroupOnActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields are nulled.
   */
  private View toolbarRightIvView;

  public GroupOnActivity_ViewBinding(GroupOnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupOnActivity_ViewBinding(final GroupOnActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onViewClick'");
    target.toolbarRightIv = Utils.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
    toolbarRightIvView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so fast repeated
    // taps don't open several share sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mRollingView = Utils.findRequiredViewAsType(source, R.id.rolling_carousel_start_groupon, "field 'mRollingView'", RollingCarouselView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AutoHeightViewPager.class);
    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.bvp_banner_groupon, "field 'mBannerViewPager'", BannerViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_groupon, "field 'mIndicator'", CirclePageIndicator.class);
    target.mRlytHead = Utils.findRequiredViewAsType(source, R.id.rlyt_head, "field 'mRlytHead'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupOnActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarRightIv = null;
    target.mRollingView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mBannerViewPager = null;
    target.mIndicator = null;
    target.mRlytHead = null;
    target.mRefreshLayout = null;

    // The listener is detached through this saved reference, since target.toolbarRightIv was
    // nulled above.
    toolbarRightIvView.setOnClickListener(null);
    toolbarRightIvView = null;
  }
}
