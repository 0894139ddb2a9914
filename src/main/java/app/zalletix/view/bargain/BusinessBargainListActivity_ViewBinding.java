/*
 * Connects each @BindView field of BusinessBargainListActivity to its view found under a root
 * view, and sets them all back to null on unbind. The activity's fields are only usable between
 * construction of this binding and unbind.
 */
package app.zalletix.view.bargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.customView.AutoHeightViewPager;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class BusinessBargainListActivity_ViewBinding implements Unbinder {

    private BusinessBargainListActivity target;

    /**
     * The one-argument form uses the window's decor view as the root, so lookups search the whole
     * activity layout.
     */
    public BusinessBargainListActivity_ViewBinding(BusinessBargainListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusinessBargainListActivity_ViewBinding(BusinessBargainListActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the field, given by the description
        // string, when the id is absent or its view has another type.
        target.toolbarRightIv = Utils.findRequiredViewAsType(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mBannerViewPager = Utils.findRequiredViewAsType(view, R.id.bvp_banner_groupon, "field 'mBannerViewPager'", BannerViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(view, R.id.indicator_groupon, "field 'mIndicator'", CirclePageIndicator.class);
        target.mRlytHead = Utils.findRequiredViewAsType(view, R.id.rlyt_head, "field 'mRlytHead'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", AutoHeightViewPager.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BusinessBargainListActivity target = this.target;
        // unbind can run only once, because target is nulled just below and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to the views once bindings are
        // released.
        target.toolbarRightIv = null;
        target.mToolbar = null;
        target.mBannerViewPager = null;
        target.mIndicator = null;
        target.mRlytHead = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mRefreshLayout = null;
    }
}
