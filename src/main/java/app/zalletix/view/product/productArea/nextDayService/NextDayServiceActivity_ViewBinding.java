/*
 * Binds NextDayServiceActivity's view fields by resource ID, wires its click handlers, and undoes
 * both on unbind. The two-argument constructor looks up each view under a root view, checks it
 * against the field's type and assigns it to the activity. Seven of those views also get a
 * DebouncingOnClickListener: six forward to onHeadViewClick and one forwards to onCarClick. Each
 * clickable view is also kept in a field of this binding so unbind can remove its listener. unbind
 * may run only once; it clears the activity's fields, the listeners and the binding's own
 * references.
 */
package app.zalletix.view.product.productArea.nextDayService;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder; unbind() is the one call that reverses everything the constructor set.
 */
public class NextDayServiceActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is null once unbind has run, which is how a second unbind is
     * detected.
     */
    private NextDayServiceActivity target;

    /**
     * Each of these seven fields holds a view that got a click listener. They are kept here,
     * rather than read back from the activity, so unbind can still reach them after it has nulled
     * the activity's fields.
     */
    private View headerSpeedinessIvView;
    private View llytSpeedinessHasAddressView;
    private View llytSpeedinessSearchView;
    private View llytSpeedinessSearchTitleView;
    private View selectClassificationTvView;
    private View ivNoSelectView;
    private View ivShoppingRlView;

    public NextDayServiceActivity_ViewBinding(NextDayServiceActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set,
        // or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the root explicitly, so a caller can bind against a view other than the decor view;
     * every lookup searches only under source.
     */
    public NextDayServiceActivity_ViewBinding(final NextDayServiceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the description string,
        // when the ID is missing under source or the view is not of the given class. A layout
        // change that drops or retypes a view therefore fails here, at binding time.
        target.emptyViewTv = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyViewTv'", TextView.class);
        target.icLogi = Utils.findRequiredViewAsType(source, R.id.ic_logi, "field 'icLogi'", ImageView.class);
        // Reused for each view that needs both a field and a click listener.
        View view;
        // Clickable views are looked up untyped first so the same instance can get a listener;
        // castView then checks the type for the field.
        view = Utils.findRequiredView(source, R.id.header_speediness_iv, "field 'headerSpeedinessIv' and method 'onHeadViewClick'");
        target.headerSpeedinessIv = Utils.castView(view, R.id.header_speediness_iv, "field 'headerSpeedinessIv'", ImageView.class);
        headerSpeedinessIvView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled
        // the first one, so a fast double tap runs onHeadViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures target, so it keeps the activity reachable until
                // unbind clears the listener.
                target.onHeadViewClick(v);
            }
        });
        target.tempIv = Utils.findRequiredViewAsType(source, R.id.temp_iv, "field 'tempIv'", ImageView.class);
        // tempLine is bound as a plain View, with no cast.
        target.tempLine = Utils.findRequiredView(source, R.id.temp_line, "field 'tempLine'");
        target.addressTitleTv = Utils.findRequiredViewAsType(source, R.id.address_title_tv, "field 'addressTitleTv'", TextView.class);
        target.tvNextDayDeliveryAmount = Utils.findRequiredViewAsType(source, R.id.tv_next_day_delivery_amount, "field 'tvNextDayDeliveryAmount'", TextView.class);
        target.addressSubTitleTv = Utils.findRequiredViewAsType(source, R.id.address_sub_title_tv, "field 'addressSubTitleTv'", TextView.class);
        target.tempTo = Utils.findRequiredViewAsType(source, R.id.temp_to, "field 'tempTo'", ImageView.class);
        // Second of six views routed to onHeadViewClick; the six listeners are identical apart
        // from the tapped view v they pass.
        view = Utils.findRequiredView(source, R.id.llyt_speediness_has_address, "field 'llytSpeedinessHasAddress' and method 'onHeadViewClick'");
        target.llytSpeedinessHasAddress = Utils.castView(view, R.id.llyt_speediness_has_address, "field 'llytSpeedinessHasAddress'", LinearLayout.class);
        llytSpeedinessHasAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeadViewClick(v);
            }
        });
        target.tvNextDayServicesTip = Utils.findRequiredViewAsType(source, R.id.tv_next_day_services_tip, "field 'tvNextDayServicesTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llyt_speediness_search, "field 'llytSpeedinessSearch' and method 'onHeadViewClick'");
        target.llytSpeedinessSearch = Utils.castView(view, R.id.llyt_speediness_search, "field 'llytSpeedinessSearch'", LinearLayout.class);
        llytSpeedinessSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeadViewClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llyt_speediness_search_title, "field 'llytSpeedinessSearchTitle' and method 'onHeadViewClick'");
        target.llytSpeedinessSearchTitle = Utils.castView(view, R.id.llyt_speediness_search_title, "field 'llytSpeedinessSearchTitle'", LinearLayout.class);
        llytSpeedinessSearchTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeadViewClick(v);
            }
        });
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.speedinessFirstLevelTabs = Utils.findRequiredViewAsType(source, R.id.speediness_first_level_tabs, "field 'speedinessFirstLevelTabs'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.select_classification_tv, "field 'selectClassificationTv' and method 'onHeadViewClick'");
        target.selectClassificationTv = Utils.castView(view, R.id.select_classification_tv, "field 'selectClassificationTv'", TextView.class);
        selectClassificationTvView = view;
        // selectClassificationTv is the fifth onHeadViewClick source and, like the others, gets
        // its own debounced listener instance.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeadViewClick(v);
            }
        });
        target.tvSecondLevelName = Utils.findRequiredViewAsType(source, R.id.tv_second_level_name, "field 'tvSecondLevelName'", TextView.class);
        target.llytSecondLevelName = Utils.findRequiredViewAsType(source, R.id.llyt_second_level_name, "field 'llytSecondLevelName'", LinearLayout.class);
        target.tvThirdLevelName = Utils.findRequiredViewAsType(source, R.id.tv_third_level_name, "field 'tvThirdLevelName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_no_select, "field 'ivNoSelect' and method 'onHeadViewClick'");
        target.ivNoSelect = Utils.castView(view, R.id.iv_no_select, "field 'ivNoSelect'", ImageView.class);
        ivNoSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeadViewClick(v);
            }
        });
        target.speedinessCategoryNameLlyt = Utils.findRequiredViewAsType(source, R.id.speediness_category_name_llyt, "field 'speedinessCategoryNameLlyt'", LinearLayout.class);
        target.speedinessFirstLevelLayout = Utils.findRequiredViewAsType(source, R.id.speediness_first_level_layout, "field 'speedinessFirstLevelLayout'", LinearLayout.class);
        // AppBarLayout, CollapsingToolbarLayout and TabLayout come from the material library; each
        // is matched by its exact class through findRequiredViewAsType.
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.rcvNextDay = Utils.findRequiredViewAsType(source, R.id.rcv_next_day, "field 'rcvNextDay'", RecyclerView.class);
        target.srlNextDay = Utils.findRequiredViewAsType(source, R.id.srl_next_day, "field 'srlNextDay'", SmartRefreshLayout.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'", TextView.class);
        target.llytDeliveryFee = Utils.findRequiredViewAsType(source, R.id.llyt_delivery_fee, "field 'llytDeliveryFee'", LinearLayout.class);
        target.llytDeliveryFeeFree = Utils.findRequiredViewAsType(source, R.id.llyt_delivery_fee_free, "field 'llytDeliveryFeeFree'", LinearLayout.class);
        target.ivShoppingCar = Utils.findRequiredViewAsType(source, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
        target.tvCartProCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_proCount, "field 'tvCartProCount'", TextView.class);
        // The only view routed to onCarClick; castView requires the element with this ID to be a
        // LinearLayout or a subclass.
        view = Utils.findRequiredView(source, R.id.iv_shopping_rl, "field 'ivShoppingRl' and method 'onCarClick'");
        target.ivShoppingRl = Utils.castView(view, R.id.iv_shopping_rl, "field 'ivShoppingRl'", LinearLayout.class);
        ivShoppingRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCarClick(v);
            }
        });
        target.llytShoppingCarInfo = Utils.findRequiredViewAsType(source, R.id.llyt_shopping_car_info, "field 'llytShoppingCarInfo'", LinearLayout.class);
        target.tvMaxFreeDeliveryAmountNotify = Utils.findRequiredViewAsType(source, R.id.tv_max_free_delivery_amount_notify, "field 'tvMaxFreeDeliveryAmountNotify'", TextView.class);
        target.llytDeliveryFeeNotify = Utils.findRequiredViewAsType(source, R.id.llyt_delivery_fee_notify, "field 'llytDeliveryFeeNotify'", LinearLayout.class);
        target.speedinessMainLayout = Utils.findRequiredViewAsType(source, R.id.speediness_main_layout, "field 'speedinessMainLayout'", RelativeLayout.class);
        target.speedinessBrandPrefectureRightLayout = Utils.findRequiredViewAsType(source, R.id.speediness_brand_prefecture_right_layout, "field 'speedinessBrandPrefectureRightLayout'", RelativeLayout.class);
        target.speedinessBrandPrefectureDrawerLayout = Utils.findRequiredViewAsType(source, R.id.speediness_brand_prefecture_drawer_layout, "field 'speedinessBrandPrefectureDrawerLayout'", DrawerLayout.class);
        // dataNoneLayout is the last field set; if any earlier lookup throws, the fields after it
        // stay unassigned.
        target.dataNoneLayout = Utils.findRequiredViewAsType(source, R.id.data_none_layout, "field 'dataNoneLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local because the field is cleared before the activity's fields are.
        NextDayServiceActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // From here on, the guard above rejects any further unbind call.
        this.target = null;

        // Nulling each activity field means the activity no longer references the bound views;
        // using one of these fields afterwards gives NullPointerException.
        target.emptyViewTv = null;
        target.icLogi = null;
        target.headerSpeedinessIv = null;
        target.tempIv = null;
        target.tempLine = null;
        target.addressTitleTv = null;
        target.tvNextDayDeliveryAmount = null;
        target.addressSubTitleTv = null;
        target.tempTo = null;
        target.llytSpeedinessHasAddress = null;
        target.tvNextDayServicesTip = null;
        target.llytSpeedinessSearch = null;
        target.tvTitle = null;
        target.llytSpeedinessSearchTitle = null;
        target.llytTitle = null;
        target.toolbar = null;
        target.toolbarLayout = null;
        target.speedinessFirstLevelTabs = null;
        target.selectClassificationTv = null;
        target.tvSecondLevelName = null;
        target.llytSecondLevelName = null;
        target.tvThirdLevelName = null;
        target.ivNoSelect = null;
        target.speedinessCategoryNameLlyt = null;
        target.speedinessFirstLevelLayout = null;
        target.appBar = null;
        target.rcvNextDay = null;
        target.srlNextDay = null;
        target.tvTotalMoney = null;
        target.tvDeliveryFee = null;
        target.llytDeliveryFee = null;
        target.llytDeliveryFeeFree = null;
        target.ivShoppingCar = null;
        target.tvCartProCount = null;
        target.ivShoppingRl = null;
        target.llytShoppingCarInfo = null;
        target.tvMaxFreeDeliveryAmountNotify = null;
        target.llytDeliveryFeeNotify = null;
        target.speedinessMainLayout = null;
        target.speedinessBrandPrefectureRightLayout = null;
        target.speedinessBrandPrefectureDrawerLayout = null;
        target.dataNoneLayout = null;

        // Listeners are removed through this binding's own saved views, which is why the activity
        // fields could be nulled first; removing them drops the listeners that captured the
        // activity.
        headerSpeedinessIvView.setOnClickListener(null);
        headerSpeedinessIvView = null;
        llytSpeedinessHasAddressView.setOnClickListener(null);
        llytSpeedinessHasAddressView = null;
        llytSpeedinessSearchView.setOnClickListener(null);
        llytSpeedinessSearchView = null;
        llytSpeedinessSearchTitleView.setOnClickListener(null);
        llytSpeedinessSearchTitleView = null;
        selectClassificationTvView.setOnClickListener(null);
        selectClassificationTvView = null;
        ivNoSelectView.setOnClickListener(null);
        ivNoSelectView = null;
        ivShoppingRlView.setOnClickListener(null);
        ivShoppingRlView = null;
    }
}
