/*
 * Fills the root layout, the BannerViewPager and the CirclePageIndicator of a ViewPageBannerHolder
 * by looking up their ids in the source view, and nulls all three on unbind. The holder's
 * initBanner uses all three fields, so they must be bound before banner data is set.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class ViewPageBannerHolder_ViewBinding implements Unbinder {
    private ViewPageBannerHolder target;

    public ViewPageBannerHolder_ViewBinding(ViewPageBannerHolder target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing from source or the found view is of another
        // class.
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.ad_banner_pager_rl, "field 'mRlRoot'", RelativeLayout.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.ad_head_home_banner_bvp, "field 'mViewPage'", BannerViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.ad_head_home_fragment_indicator, "field 'mIndicator'", CirclePageIndicator.class);
    }

    @Override
    public void unbind() {
        ViewPageBannerHolder target = this.target;
        // unbind can run only once. A second call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlRoot = null;
        target.mViewPage = null;
        target.mIndicator = null;
    }
}
