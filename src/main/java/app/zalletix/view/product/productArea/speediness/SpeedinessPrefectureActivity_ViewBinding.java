/*
 * Wires this area's activity to its layout: the constructor looks up each required view by id,
 * assigns it to an activity field, and gives eleven views a debounced click listener that forwards
 * to the activity's clickBiz. The binding keeps the activity and each clickable view so that
 * unbind can later null the activity's fields and detach every listener. Construction must happen
 * after the activity's content view is set, and unbind may run only once.
 */
package app.zalletix.view.product.productArea.speediness;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpeedinessPrefectureActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, so a null here means the bindings were already
     * cleared and a second unbind throws.
     */
    private SpeedinessPrefectureActivity target;

    /**
     * Each clickable view is kept here only so unbind can remove its listener; the activity field
     * alone would not be enough for views that have no activity field.
     */
    private View topSearchTvView;
    private View toolbarShareIvView;
    private View bannerIvView;
    private View curLocationTvView;
    private View defaultSortTvView;
    private View saleSortTvView;
    private View priceSortTvView;
    private View searchTvView;
    private View addShopcartLlView;
    private View storeInfoRlView;
    private View moreClassificationTvView;

    /**
     * Searches the window's decor view. The layout must already be inflated into the window,
     * because each required lookup throws when its id is not found.
     */
    public SpeedinessPrefectureActivity_ViewBinding(SpeedinessPrefectureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding runs top to bottom. If a lookup fails partway, the exception leaves the activity
     * fields bound so far assigned and the rest untouched.
     */
    public SpeedinessPrefectureActivity_ViewBinding(final SpeedinessPrefectureActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it to the given class. It throws if the
        // id is absent or the view has another type, naming the quoted field in the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.speed_prefecture_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_left, "field 'mIvBack'", ImageView.class);
        target.mTbTbTitle = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_top_title_tv, "field 'mTbTbTitle'", TextView.class);
        // The description names both the field and the click method, so an error message for a
        // missing view says what depended on it.
        View viewTbSearch = Utils.findRequiredView(source, R.id.speediness_prefecture_top_search_tv, "field 'mTvTbSearch' and method 'clickBiz'");
        target.mTvTbSearch = Utils.castView(viewTbSearch, R.id.speediness_prefecture_top_search_tv, "field 'mTvTbSearch'", TextView.class);
        // Held for unbind, which needs this reference to clear the listener.
        topSearchTvView = viewTbSearch;
        // The debouncing listener drops a rapid second click before passing the view on. All
        // eleven listeners call the same clickBiz, so that method has to tell sources apart by the
        // view it receives.
        viewTbSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBiz(p0);
            }
        });
        View viewShare = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'mIvShare' and method 'clickBiz'");
        target.mIvShare = Utils.castView(viewShare, R.id.toolbar_right_iv, "field 'mIvShare'", ImageView.class);
        toolbarShareIvView = viewShare;
        viewShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBiz(p0);
            }
        });
        // Bound as a field only; no listener is attached to the map view.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_invisible_mv, "field 'mMapView'", MapView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_abl, "field 'mAppBarLayout'", AppBarLayout.class);
        View viewBanner = Utils.findRequiredView(source, R.id.speediness_prefecture_banner_iv, "field 'mIvBanner' and method 'clickBiz'");
        target.mIvBanner = Utils.castView(viewBanner, R.id.speediness_prefecture_banner_iv, "field 'mIvBanner'", ImageView.class);
        bannerIvView = viewBanner;
        viewBanner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBiz(p0);
            }
        });
        View viewLocation = Utils.findRequiredView(source, R.id.speediness_prefecture_cur_location_tv, "field 'mTvCurLocation' and method 'clickBiz'");
        target.mTvCurLocation = Utils.castView(viewLocation, R.id.speediness_prefecture_cur_location_tv, "field 'mTvCurLocation'", TextView.class);
        curLocationTvView = viewLocation;
        viewLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBiz(p0);
            }
        });
        // Store and delivery text views are plain fields with no click handling; only the
        // enclosing store info layout bound further down is clickable.
        target.mTvStoreInfoTag = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_store_tag_tv, "field 'mTvStoreInfoTag'", TextView.class);
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_store_name_tv, "field 'mTvStoreName'", TextView.class);
        target.mTvStoreInfoDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_store_delivery_info_tv, "field 'mTvStoreInfoDeliveryInfo'", TextView.class);
        target.mTvDeliveryIntro = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_delivery_intro_tv, "field 'mTvDeliveryIntro'", TextView.class);
        target.mLlSingleClzTab = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_single_clz_tab_ll, "field 'mLlSingleClzTab'", LinearLayout.class);
        // The three sort views follow the same pattern as the toolbar views: field, retained
        // reference, and a forwarding listener.
        View viewSortDefault = Utils.findRequiredView(source, R.id.speediness_prefecture_default_sort_tv, "field 'mTvSortByDefault' and method 'clickBiz'");
        target.mTvSortByDefault = Utils.castView(viewSortDefault, R.id.speediness_prefecture_default_sort_tv, "field 'mTvSortByDefault'", TextView.class);
        defaultSortTvView = viewSortDefault;
        viewSortDefault.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBiz(p0);
            }
        });
        View viewSortSale = Utils.findRequiredView(source, R.id.speediness_prefecture_sale_sort_tv, "field 'mTvSortBySale' and method 'clickBiz'");
        target.mTvSortBySale = Utils.castView(viewSortSale, R.id.speediness_prefecture_sale_sort_tv, "field 'mTvSortBySale'", TextView.class);
        saleSortTvView = viewSortSale;
        viewSortSale.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBiz(p0);
            }
        });
        View viewSortPrice = Utils.findRequiredView(source, R.id.speediness_prefecture_price_sort_tv, "field 'mTvSortByPrice' and method 'clickBiz'");
        target.mTvSortByPrice = Utils.castView(viewSortPrice, R.id.speediness_prefecture_price_sort_tv, "field 'mTvSortByPrice'", TextView.class);
        priceSortTvView = viewSortPrice;
        viewSortPrice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBiz(p0);
            }
        });
        // Tab, refresh, list, level-name, price, cart-count and empty-state views are plain field
        // bindings with no listeners.
        target.mLlMultClzTab = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_mult_clz_tab_ll, "field 'mLlMultClzTab'", LinearLayout.class);
        target.mTlClassification = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_goods_tl, "field 'mTlClassification'", TabLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_goods_rv, "field 'mRvGoods'", RecyclerView.class);
        target.mLlLevelName = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_level_name_ll, "field 'mLlLevelName'", LinearLayout.class);
        target.mTv2ndLevelName = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_2nd_level_name_tv, "field 'mTv2ndLevelName'", TextView.class);
        target.mTv3rdLevelName = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_3rd_level_name_tv, "field 'mTv3rdLevelName'", TextView.class);
        target.mTvFreeDeliveryTip = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_free_delivery_tip_tv, "field 'mTvFreeDeliveryTip'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_total_price_tv, "field 'mTvTotalPrice'", TextView.class);
        target.mTvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_delivery_fee_tv, "field 'mTvDeliveryFee'", TextView.class);
        target.mTvShopCartNum = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_shop_cart_num_tv, "field 'mTvShopCartNum'", TextView.class);
        target.mRlNoOpenSpeedinessEmpty = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_no_open_rl, "field 'mRlNoOpenSpeedinessEmpty'", RelativeLayout.class);
        target.mTvEmptyWhenNoStore = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_no_store_empty_txt_tv, "field 'mTvEmptyWhenNoStore'", TextView.class);
        target.mRightDrawerlayout = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_drawerLayout, "field 'mRightDrawerlayout'", DrawerLayout.class);
        target.mRlRightDrawer = Utils.findRequiredViewAsType(source, R.id.speediness_prefecture_drawer_rl, "field 'mRlRightDrawer'", RelativeLayout.class);
        // This view and the three below are bound only for clicks; the activity gets no field for
        // them, so this binding's reference is the only handle unbind has.
        View viewSearch = Utils.findRequiredView(source, R.id.speediness_prefecture_search_tv, "method 'clickBiz'");
        searchTvView = viewSearch;
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBiz(p0);
            }
        });
        View viewCart = Utils.findRequiredView(source, R.id.speediness_prefecture_add_shopcart_ll, "method 'clickBiz'");
        addShopcartLlView = viewCart;
        viewCart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBiz(p0);
            }
        });
        View viewInfo = Utils.findRequiredView(source, R.id.speediness_prefecture_store_info_rl, "method 'clickBiz'");
        storeInfoRlView = viewInfo;
        viewInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBiz(p0);
            }
        });
        View viewClassification = Utils.findRequiredView(source, R.id.speediness_prefecture_more_classification_tv, "method 'clickBiz'");
        moreClassificationTvView = viewClassification;
        viewClassification.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBiz(p0);
            }
        });
    }

    /**
     * Clears the target reference first so that a repeated call fails at the guard. It then nulls
     * every activity field, and finally detaches each of the eleven listeners.
     */
    @Override
    public void unbind() {
        SpeedinessPrefectureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mIvBack = null;
        target.mTbTbTitle = null;
        target.mTvTbSearch = null;
        target.mIvShare = null;
        target.mMapView = null;
        target.mAppBarLayout = null;
        target.mIvBanner = null;
        target.mTvCurLocation = null;
        target.mTvStoreInfoTag = null;
        target.mTvStoreName = null;
        target.mTvStoreInfoDeliveryInfo = null;
        target.mTvDeliveryIntro = null;
        target.mLlSingleClzTab = null;
        target.mTvSortByDefault = null;
        target.mTvSortBySale = null;
        target.mTvSortByPrice = null;
        target.mLlMultClzTab = null;
        target.mTlClassification = null;
        target.mRefreshLayout = null;
        target.mRvGoods = null;
        target.mLlLevelName = null;
        target.mTv2ndLevelName = null;
        target.mTv3rdLevelName = null;
        target.mTvFreeDeliveryTip = null;
        target.mTvTotalPrice = null;
        target.mTvDeliveryFee = null;
        target.mTvShopCartNum = null;
        target.mRlNoOpenSpeedinessEmpty = null;
        target.mTvEmptyWhenNoStore = null;
        target.mRightDrawerlayout = null;
        target.mRlRightDrawer = null;

        // Each anonymous listener captured the activity, so removing the listener from the view
        // releases that reference; the view field is nulled after its listener is detached.
        topSearchTvView.setOnClickListener(null);
        topSearchTvView = null;
        toolbarShareIvView.setOnClickListener(null);
        toolbarShareIvView = null;
        bannerIvView.setOnClickListener(null);
        bannerIvView = null;
        curLocationTvView.setOnClickListener(null);
        curLocationTvView = null;
        defaultSortTvView.setOnClickListener(null);
        defaultSortTvView = null;
        saleSortTvView.setOnClickListener(null);
        saleSortTvView = null;
        priceSortTvView.setOnClickListener(null);
        priceSortTvView = null;
        searchTvView.setOnClickListener(null);
        searchTvView = null;
        addShopcartLlView.setOnClickListener(null);
        addShopcartLlView = null;
        storeInfoRlView.setOnClickListener(null);
        storeInfoRlView = null;
        moreClassificationTvView.setOnClickListener(null);
        moreClassificationTvView = null;
    }
}
