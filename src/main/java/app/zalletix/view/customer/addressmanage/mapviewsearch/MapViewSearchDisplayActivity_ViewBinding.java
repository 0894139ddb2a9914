/*
 * Butter Knife binding for MapViewSearchDisplayActivity. It fills thirteen view fields of the
 * activity from the layout, and unbind sets the same thirteen back to null. The search bar, map,
 * tab strip, pager and search result list all come from one root view, so the activity's layout
 * must contain every id listed here.
 */
package app.zalletix.view.customer.addressmanage.mapviewsearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.tabs.TabLayout;

public class MapViewSearchDisplayActivity_ViewBinding implements Unbinder {

    private MapViewSearchDisplayActivity target;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view has been set. Otherwise every required lookup fails.
     */
    public MapViewSearchDisplayActivity_ViewBinding(MapViewSearchDisplayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapViewSearchDisplayActivity_ViewBinding(MapViewSearchDisplayActivity target, View source) {
        this.target = target;
        // Each findRequiredViewAsType call throws if the id is missing from the root or the view
        // found has a different type. A binding therefore either fills all fields or stops at the
        // first mismatch.
        target.mLlTopSearchBar = Utils.findRequiredViewAsType(source , R.id.mapview_search_display_layout , "field 'mLlTopSearchBar'" , LinearLayout.class);
        target.mIvTopSearchBarLeftBackArrow = Utils.findRequiredViewAsType(source , R.id.map_address_search_bar_back_iv , "field 'mIvTopSearchBarLeftBackArrow'" , ImageView.class);
        target.mEtInput = Utils.findRequiredViewAsType(source , R.id.map_address_search_bar_input_et , "field 'mEtInput'" , EditText.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source , R.id.map_address_search_bar_cancel_tv , "field 'mTvCancel'" , TextView.class);
        target.mTvTipAnimation = Utils.findRequiredViewAsType(source , R.id.mapview_search_tip_animation_tv , "field 'mTvTipAnimation'" , TextView.class);
        target.mTvSearchCenterFlag = Utils.findRequiredViewAsType(source , R.id.mapview_search_flag_tv , "field 'mTvSearchCenterFlag'" , TextView.class);
        target.mIvRelocate = Utils.findRequiredViewAsType(source , R.id.mapview_search_relocation_iv , "field 'mIvRelocate'" , ImageView.class);
        target.mTvRangeTip = Utils.findRequiredViewAsType(source , R.id.mapview_search_range_tip_tv , "field 'mTvRangeTip'" , TextView.class);
        target.mMvSearchDisplay = Utils.findRequiredViewAsType(source , R.id.mapview_search_display_mv , "field 'mMvSearchDisplay'" , MapView.class);
        target.mTlBottom = Utils.findRequiredViewAsType(source , R.id.mapview_search_bottom_tab_tl , "field 'mTlBottom'" , TabLayout.class);
        target.mVpTabDisplay = Utils.findRequiredViewAsType(source , R.id.mapview_search_display_vp , "field 'mVpTabDisplay'" , ViewPager.class);
        target.mRvSearchBarResult = Utils.findRequiredViewAsType(source , R.id.mapview_searchbar_search_rv , "field 'mRvSearchBarResult'" , RecyclerView.class);
        target.mTvCurCity = Utils.findRequiredViewAsType(source , R.id.map_address_search_bar_cur_city_tv , "field 'mTvCurCity'" , TextView.class);
    }


    @Override
    public void unbind() {
        MapViewSearchDisplayActivity target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so after this line the binding no
        // longer holds the activity.
        this.target = null;

        // Nulling each view drops the activity's references to views from the old layout. Any
        // later use of these fields sees null.
        target.mLlTopSearchBar = null;
        target.mIvTopSearchBarLeftBackArrow = null;
        target.mEtInput = null;
        target.mTvCancel = null;
        target.mTvTipAnimation = null;
        target.mTvSearchCenterFlag = null;
        target.mIvRelocate = null;
        target.mTvRangeTip = null;
        target.mMvSearchDisplay = null;
        target.mTlBottom = null;
        target.mVpTabDisplay = null;
        target.mRvSearchBarResult = null;
        target.mTvCurCity = null;
    }
}
