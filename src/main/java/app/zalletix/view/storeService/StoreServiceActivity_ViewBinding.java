/*
 * Binds StoreServiceActivity's fifteen view fields to views found in a hierarchy, following
 * ButterKnife's Unbinder contract. It attaches no listeners; the activity wires its own handlers
 * after calling ButterKnife.bind. Construction must happen after the layout is in place, and
 * unbind clears every field and can run only once.
 */
package app.zalletix.view.storeService;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class StoreServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it and uses that to reject a repeated call.
   */
  private StoreServiceActivity target;

  public StoreServiceActivity_ViewBinding(StoreServiceActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public StoreServiceActivity_ViewBinding(StoreServiceActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another type throws
    // IllegalStateException, so any layout used with this activity needs all fifteen ids with
    // matching widget types. The order of the lookups has no effect on the result.
    target.bvpBannerStoreService = Utils.findRequiredViewAsType(source, R.id.bvp_banner_store_service, "field 'bvpBannerStoreService'", BannerViewPager.class);
    target.indicatorStoreService = Utils.findRequiredViewAsType(source, R.id.indicator_store_service, "field 'indicatorStoreService'", CirclePageIndicator.class);
    target.rlBannerStoreService = Utils.findRequiredViewAsType(source, R.id.rl_banner_store_service, "field 'rlBannerStoreService'", RelativeLayout.class);
    target.mycardSmallPicWithSlipTitleTv = Utils.findRequiredViewAsType(source, R.id.mycard_small_pic_with_slip_title_tv, "field 'mycardSmallPicWithSlipTitleTv'", TextView.class);
    target.rcyCard = Utils.findRequiredViewAsType(source, R.id.rcy_card, "field 'rcyCard'", RecyclerView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayoutStoreService = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_store_service, "field 'toolbarLayoutStoreService'", CollapsingToolbarLayout.class);
    target.tlStoreService = Utils.findRequiredViewAsType(source, R.id.tl_store_service, "field 'tlStoreService'", TabLayout.class);
    target.appBarStoreService = Utils.findRequiredViewAsType(source, R.id.appBar_store_service, "field 'appBarStoreService'", AppBarLayout.class);
    target.rcvStoreService = Utils.findRequiredViewAsType(source, R.id.rcv_store_service, "field 'rcvStoreService'", RecyclerView.class);
    target.srlStoreService = Utils.findRequiredViewAsType(source, R.id.srl_store_service, "field 'srlStoreService'", SmartRefreshLayout.class);
    target.clStoreService = Utils.findRequiredViewAsType(source, R.id.cl_store_service, "field 'clStoreService'", CoordinatorLayout.class);
    target.flStoreServiceEmpty = Utils.findRequiredViewAsType(source, R.id.fl_store_service_empty, "field 'flStoreServiceEmpty'", FrameLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreServiceActivity target = this.target;
    // Throws on a second call instead of silently clearing an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on. Any
    // activity code that reads these fields after unbind sees null.
    target.bvpBannerStoreService = null;
    target.indicatorStoreService = null;
    target.rlBannerStoreService = null;
    target.mycardSmallPicWithSlipTitleTv = null;
    target.rcyCard = null;
    target.llCard = null;
    target.toolbar = null;
    target.toolbarLayoutStoreService = null;
    target.tlStoreService = null;
    target.appBarStoreService = null;
    target.rcvStoreService = null;
    target.srlStoreService = null;
    target.clStoreService = null;
    target.flStoreServiceEmpty = null;
    target.toolbarTitle = null;
  }
}
