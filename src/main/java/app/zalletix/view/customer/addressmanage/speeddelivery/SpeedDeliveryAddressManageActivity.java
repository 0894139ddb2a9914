/*
 * Lets the user choose a delivery address for fast delivery from three sources: a paged list of
 * saved addresses, a header showing one current location, and a map search bar. The caller passes
 * a delivery area in one of two bean types. That area is turned into polygons on a hidden MapView,
 * and those polygons decide which addresses are in range. Start-up runs in this order: intent
 * data, map and polygons, views, then an automatic list refresh. The list response either supplies
 * the header address (mTempAddress) or starts a location fix and a nearby place search. Every
 * selection goes to the presenter, and its success callbacks set result 1, post a cart event and
 * close the page.
 */
package app.zalletix.view.customer.addressmanage.speeddelivery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.event.CityListSelectEvent;
import app.zalletix.model.javabean.address.CityListBean;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.model.javabean.productList.SpeedinessBean;
import app.zalletix.model.javabean.productList.TempAddress;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.model.javabean.shopcart.DeliveryTypeBean;
import app.zalletix.model.javabean.shopcart.QuicklyDeliveryShopBean;
import app.zalletix.sdk.lbs.LdyLBSCallback;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.utils.Kv;
import app.zalletix.utils.LocationContain;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customer.addressmanage.MapSearchListClickedCallback;
import app.zalletix.view.customer.addressmanage.addressedit.AddressEditActivity;
import app.zalletix.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;
import app.zalletix.view.shopcart.event.ShopCartEvent;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import welrevio.amapcenter.BaseMapLocation;
import welrevio.amapcenter.LatLonPoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   :  极速达配送地址管理
 */

public class SpeedDeliveryAddressManageActivity
        extends LdyBaseMvpActivity<SpeedDeliveryAddressManageContract.View, SpeedDeliveryAddressManagePresenter>
        implements SpeedDeliveryAddressManageContract.View,
        MapSearchListClickedCallback,
        OnGetPoiSearchResultListener {
    /**
     * Layout returned by setLayoutResId, which the base activity inflates.
     */
    private static final int ACTIVITY_LAYOUT_RES_ID         = R.layout.activity_speed_delivery_address_manage;
    /**
     * Request code matched in onActivityResult. It is only used when the page was opened from the
     * cart, because addNewDeliveryAddress starts the edit page without a result in the other case.
     */
    private static final int GO_2_ADD_NEW_ADDRESS_ACTIVITY_REQUEST_CODE = 100;//跳转新增地址页
    /**
     * Request code for the map picker started by goMapLocateView, matched in onActivityResult.
     */
    private static final int GET_ADDRESS_FROM_MAP_ACTIVITY_REQUEST_CODE = 101;//跳转地图选地点

    private static final int LOCATION_SUCCESS_CODE = 1000;

    //POI检索半径 2000米
    private final static int SEARCH_RADIUS  = 2000;
    /**
     * Serves both as the toolbar title and as the page name for the statistics start/end calls in
     * onResume and onPause.
     */
    private static final String PAGE_TITLE  = "设置配送地址";

    /**
     * The same extra key carries a DeliveryTypeBean when the page is opened from the cart and a
     * SpeedinessBean otherwise. The key is forwarded unchanged to the edit and map pages.
     */
    public static final String INTENT_DELIVERY_TYPE_KEY = "region";//上页传递的配送范围
    /**
     * Boolean extra that decides which bean type getIntentData reads under
     * INTENT_DELIVERY_TYPE_KEY.
     */
    public static final String INTENT_IS_FROM_SHOPCART_KEY = "fromCar";
    /**
     * Bundle key under which go2AddressEditActivity passes the tapped AddressBean to the edit
     * page.
     */
    private static final String SER_KEY                 = "key_addressInfo";

    //设置标题栏
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    //重定位
    @BindView(R.id.speed_delivery_address_manager_relocate_tv)
    TextView mTvReLocate;
    //地图搜索栏view
    //左键
    @BindView(R.id.map_address_search_bar_back_iv)
    ImageView mIvLeftBack;
    //显示当前城市
    @BindView(R.id.map_address_search_bar_cur_city_tv)
    TextView  mTvCurCity;
    //搜索输入
    @BindView(R.id.map_address_search_bar_input_et)
    EditText mEtSearchInput;
    //取消
    @BindView(R.id.map_address_search_bar_cancel_tv)
    TextView  mTvSearchCancel;
    //地址展示区view
    //显示地址提示条 范围外才可见
    @BindView(R.id.speed_delivery_address_not_int_range_tip_rl)
    RelativeLayout mRlOutOfRangeTipBar;
    //显示定位  一般是当前定位,或者当前选择
    @BindView(R.id.speed_delivery_address_manager_current_position_show_tv)
    TextView  mTvCurrentLocation;
    //显示刷新
    @BindView(R.id.speed_delivery_address_manager_refresh_srl)
    SmartRefreshLayout mSrlRefresh;
    //新增配送地址
    @BindView(R.id.speed_delivery_address_manager_add_address_btn)
    Button mBtnAddNewAddress;

    //不可见地图,用于配送范围判定
    @BindView(R.id.map_search_gone_mv)
    MapView mMvGone;
    //显示地图上的搜索数据
    @BindView(R.id.map_search_rv)
    RecyclerView mRvSearchResultDisplay;
    //POI检索
    private PoiSearch poiSearch;
    //用于展示地址结果
    @BindView(R.id.speed_delivery_address_manager_speed_delivery_address_show_rv)
    RecyclerView mRvSpeedDeliveryAddressDisplay;

    //地图搜索栏
    SpeedDeliveryAddressManageMapSearchView mMapSearchView;

    //百度地图对象(根据Mv拿)
    private BaiduMap mAGDMap;
    //临时地址(显示于最顶端栏)
    private TempAddress  mTempAddress;
    //用于初始化地图搜索
    private MapInfoBean  mMapInfoBean;
    //配送地址
    private List<AddressBean> mDeliveryAddressesList;//用于展示
    //从上页传递过来的配送范围
    private SpeedinessBean   mSpeedinessBean;
    /**
     * Delivery area when opened from the cart. At most one of this and mSpeedinessBean is set, so
     * code elsewhere branches on whichever one is non-null.
     */
    private DeliveryTypeBean mDeliveryTypeBean;
    //用于显示展示地址
    private SpeedDeliveryAddressManageListAdapter mSpeedDeliveryAddressManageAdapter;
    //临时地址对应的代送门店
    private List<QuicklyDeliveryShopBean> mSubstituteStoreList;

    /**
     * Polygons built on the hidden map from the delivery area in initPreData. The search adapter
     * receives them so it can check each search result against the delivery range.
     */
    private List<Polygon> mPolygonList;

    //是否从购物车打开
    private boolean isFromShopCart;

    /**
     * Set from the list response's isCrossBorderBusiness field. When it is 1, every loaded address
     * is marked as cross-border before display, and the value is also passed to the new-address
     * page.
     */
    private int isCrossBorder;//是否跨境业务
    /**
     * Alias taken from each list response and forwarded to the edit and map pages. It is null
     * until the first response arrives.
     */
    private String mQuickDeliveryAlias;

    /**
     * Starts as the cached location from initPreData (or 0 when there is none). A live fix in
     * doGetLocationWhenNoTempAddress replaces it, and goMapLocateView reads it as the map's
     * starting point.
     */
    private double latitude;
    private double longitude;

    /**
     * Tracks the receiver registration so that onDestroy only unregisters a receiver that was
     * actually registered.
     */
    private boolean isBroadcastRegister;

    /**
     * City code and name of the current location. setLocationShow fills them from mTempAddress,
     * and a city-selection event can replace them. They are passed to the search bar and to the
     * edit and map pages.
     */
    private String mCurLocCityCode;
    private String mCurLocCityName;

    /**
     * The presenter is given this activity as its view, and the list and submit results come back
     * through the contract callbacks below.
     */
    @Override
    public SpeedDeliveryAddressManagePresenter createPresenter() {
        // Each call builds a new presenter bound to this activity.
        return new SpeedDeliveryAddressManagePresenter(this);
    }

    //==============================生命周期============================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The refresh receiver is registered before the hidden map view's onCreate. The MapView
        // lifecycle calls continue in onResume, onPause and onDestroy.
        super.onCreate(savedInstanceState);
        registerBroadcastReceiver();
        mMvGone.onCreate(this, savedInstanceState);
    }

    /**
     * Supplies the layout for the base activity to inflate.
     */
    @Override
    protected int setLayoutResId() {
        return ACTIVITY_LAYOUT_RES_ID;
    }

    @Override
    protected void onCreateMvp() {
        // Registers this activity for citySelectEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);

        {
            // Order matters. initPreData reads isFromShopCart and the delivery bean set here, and
            // initView passes the mMapInfoBean and mPolygonList built in initPreData into the
            // search view and adapter.
            getIntentData();
            //必须首先加载的,不可乱改
            //地图等初始化,先于展示
            initPreData();
            //控件等初始化
            initView();
        }

    }

    /**
     * 获取上页数据
     */
    private void getIntentData() {
        // Only the bean type that matches the cart flag is read. If the extra is missing or has
        // the other type, both bean fields stay null and later range checks take their no-bean
        // branches.
        Intent intent = getIntent();
        try {
            isFromShopCart = intent.getBooleanExtra(INTENT_IS_FROM_SHOPCART_KEY, false);

            //从购物车打开
            if (isFromShopCart) {
                mDeliveryTypeBean = (DeliveryTypeBean) getIntent().getSerializableExtra(INTENT_DELIVERY_TYPE_KEY);

            } else {
                //其他入口打开
                mSpeedinessBean = (SpeedinessBean) getIntent().getSerializableExtra(INTENT_DELIVERY_TYPE_KEY);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Gets the map from the hidden view first, because LocationContain.getPolygons needs it to
     * build the delivery polygons.
     */
    private void initPreData() {
        mAGDMap = mMvGone.getMap();

        mMapInfoBean = new MapInfoBean();

        // Both branches create an empty mTempAddress here. The list response or the nearby POI
        // result replaces it, and the header click, map entry and submit code all read it.
        if (isFromShopCart) {
            mMapInfoBean.setLatLngs(mDeliveryTypeBean);
            mTempAddress = new TempAddress();
            mPolygonList = LocationContain.getPolygons(mAGDMap, mDeliveryTypeBean);

        } else {

            mMapInfoBean.setLatLngs(mSpeedinessBean);
            mTempAddress = new TempAddress();
            mPolygonList = LocationContain.getPolygons(mAGDMap, mSpeedinessBean);

        }

        //取缓存定位,没有则为0
        String location = SysHelper.getCacheLocation();
        latitude = 0;
        longitude = 0;
        // Example: a cached value of "31.2,121.5" splits into latitude 31.2 at index 0 and
        // longitude 121.5 at index 1. With no cache, both stay 0.
        if (!StringUtils.isEmpty(location)) {
            //缓存格式为 纬度,经度
            longitude = BaseParser.parseDouble(location.split(",")[1]);
            latitude = BaseParser.parseDouble(location.split(",")[0]);
        }

        // These editing coordinates are the ones the search view starts from once initMapSearch
        // hands it mMapInfoBean.
        mMapInfoBean.setEditingLatitude(latitude);
        mMapInfoBean.setEditingLongitude(longitude);

    }

    /**
     * Builds the views in sequence and ends with initData, whose refresh loads the list that sets
     * the header address.
     */
    private void initView() {
        //沉浸式状态栏
        setImmersion();

        initToolbar();

        initMapSearch();

        initAddressTipRef();
        initAddressDisplay();

        initBottomBtn();

        //请求列表会再刷新定位,地址,AddressShow
        initData();
    }

    /**
     * Status bar uses dark font over the toolbar.
     */
    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    /**
     * autoRefresh fires the refresh listener set in initAddressDisplay, which loads page one with
     * isRefresh true.
     */
    private void initData() {
        //用于初始化展示地址列表
        mSrlRefresh.autoRefresh();
    }

    //==============================标题栏===========================
    private void initToolbar() {
        // Back navigation goes through onBackPressed so an open search is cancelled before the
        // page closes.
        setU1cityBaseToolBar(mToolbar, PAGE_TITLE);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    //========================================地图搜索=========================

    private void initMapSearch() {

        // This activity is passed as the click callback, so tapping a search result reaches
        // clickMapSearchItemCallback.
        mMapSearchView = new SpeedDeliveryAddressManageMapSearchView(this, mIvLeftBack, mTvCurCity, mEtSearchInput,
                mTvSearchCancel, mRvSearchResultDisplay, mMapInfoBean, this);

        // The adapter gets the delivery polygons and the hidden map so it can check each search
        // result against the delivery range.
        SpeedDeliveryAddressManageMapSearchAdapter adapter = new SpeedDeliveryAddressManageMapSearchAdapter(
                R.layout.item_speed_delivery_address_manage_search, mPolygonList,mMvGone);
        //开启配送范围校验
        adapter.enableOutOnRangeCheck(true);
        mMapSearchView.setMapSearchAdapter(adapter, false);
    }

    //===========================================地址展示=============================

    private void initAddressDisplay() {
        // The list scrolls vertically in a fixed-size RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvSpeedDeliveryAddressDisplay.setLayoutManager(linearLayoutManager);
        mRvSpeedDeliveryAddressDisplay.setHasFixedSize(true);

        mSpeedDeliveryAddressManageAdapter = new SpeedDeliveryAddressManageListAdapter(
                R.layout.item_speed_delivery_address_display);
        //不在配送范围内的地址不可选
        mSpeedDeliveryAddressManageAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // resortAddress sets inRange to "0" for addresses that fall outside both
                        // the polygons and the substitute-store range. Those rows show a toast
                        // naming the address, and only "1" rows are submitted.
                        if ("0".equals(mSpeedDeliveryAddressManageAdapter.getData().get(position).getInRange())) {
                            showToast(String.format("%s不在商家配送范围 无法选择",
                                    mSpeedDeliveryAddressManageAdapter.getData().get(position).getDetailAdress()));
                            return;
                        }
                        submitOwnedListAddress(position);
                    }
                }
        );
        // A child-view click on a row opens that address in the edit page, whether or not it is in
        // range.
        mSpeedDeliveryAddressManageAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        go2AddressEditActivity(mSpeedDeliveryAddressManageAdapter.getData().get(position));
                    }
                }
        );

        // Load-more requests the next page with isRefresh false, so the response is appended
        // instead of replacing the list.
        mSpeedDeliveryAddressManageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadSpeedDeliveryAddressList(false);
            }
        }, mRvSpeedDeliveryAddressDisplay);

        mRvSpeedDeliveryAddressDisplay.setAdapter(mSpeedDeliveryAddressManageAdapter);

        // Touches on the list are blocked while it refreshes, and the header does not push the
        // content down.
        mSrlRefresh.setEnableHeaderTranslationContent(false);
        mSrlRefresh.setDisableContentWhenRefresh(true);
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新地址列表
                loadSpeedDeliveryAddressList(true);
            }
        });

    }

    //====================================新增===================================

    private void initBottomBtn() {
        mBtnAddNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewDeliveryAddress();
            }
        });
    }

    //====================================获取数据===============================
    /** 获取地址列表
     * @param isRefresh
     */
    private void loadSpeedDeliveryAddressList(boolean isRefresh) {
        // The presenter handles paging. The result arrives in
        // getCustomerDeliveryAddressListSuccess or getCustomerDeliveryAddressListFail.
        getPresenter().getCustomerDeliveryAddressList(isRefresh);
    }

    //=====================================地址编辑=================================

    private void go2AddressEditActivity(AddressBean addressBean) {
        // Opens the edit page in edit mode for an existing address. Whichever delivery bean is set
        // is passed, together with the address's out-of-range flag and the current city.
        Intent intent = new Intent(SpeedDeliveryAddressManageActivity.this,
                AddressEditActivity.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable(SER_KEY, addressBean);
        if (mDeliveryTypeBean != null) {
            bundle.putSerializable(INTENT_DELIVERY_TYPE_KEY, mDeliveryTypeBean);
        } else {
            bundle.putSerializable(INTENT_DELIVERY_TYPE_KEY, mSpeedinessBean);
        }
        bundle.putBoolean("quick", true);

        bundle.putBoolean("fromCar", isFromShopCart);
        bundle.putInt("isFromHomeAddressSwitch", 0);
        // OutSide is true exactly when resortAddress marked this address "0".
        bundle.putBoolean("OutSide", "0".equals(addressBean.getInRange()));
        bundle.putString("quickDeliveryAlias", mQuickDeliveryAlias);
        //选择/默认状态显示
        bundle.putInt("isAddressSelected", addressBean.getIsSelected());
        bundle.putString("cityName",mCurLocCityName);
        bundle.putString("cityCode",mCurLocCityCode);
        bundle.putBoolean("isNewAddMode", false);

        intent.putExtras(bundle);
        // Started without a result. The list is refreshed through the ACTION_REFRESH_DELIVERYLIST
        // broadcast instead.
        startActivity(intent);
    }

    //===========================提交地址=======================

    /**
     * 提交标题栏地址或搜索选中的地址
     */
    private void submitTitleAddressOrSearchAddress() {
        // Copies the header or search address into a fresh AddressBean with addressType "1". Every
        // field not set here (receiver, default flag, delivery id, ID card data) is passed as that
        // fresh bean's default value.
        AddressBean addressBean = new AddressBean();
        addressBean.setLatitude(String.valueOf(mTempAddress.getLatitude()));
        addressBean.setLongitude(String.valueOf(mTempAddress.getLongitude()));
        addressBean.setLocationAdress(mTempAddress.getLocationAddress());
        addressBean.setRegionCode(mTempAddress.getRegionCode());
        addressBean.setRegionName(mTempAddress.getRegionName());
        addressBean.setCityName(mTempAddress.getCityName());
        addressBean.setCityCode(mTempAddress.getCityCode());
        addressBean.setProvinceCode(mTempAddress.getProvinceCode());
        addressBean.setProvinceName(mTempAddress.getProvinceName());
        addressBean.setDetailAdress(mTempAddress.getDetailAdress());
        addressBean.setAddressType("1");
        // On success the presenter calls submitSelectedDeliveryAddressOfTitleOrSearchListSuccess,
        // which returns mTempAddress's coordinates to the caller.
        getPresenter().submitDeliveryDetail(
                String.valueOf(Constants.getCustomerId()),
                addressBean.getProvinceName(),
                addressBean.getCityName(),
                addressBean.getRegionName(),
                addressBean.getProvinceCode(),
                addressBean.getCityCode(),
                addressBean.getRegionCode(),
                addressBean.getDetailAdress(),
                addressBean.getIsDefault(),
                addressBean.getDeliveryId(),
                addressBean.getReceiverName(),
                addressBean.getReceiverMobile(),
                addressBean.getRealName(),
                addressBean.getCardNo(),
                addressBean.getCardPositivePic(),
                addressBean.getCardNativePic(),
                addressBean.getLocationAdress(),

                addressBean.getLongitude(),
                addressBean.getLatitude(),
                addressBean.getAddressType(),
                0, 0);


    }

    /**
     * 提交列表中选中的地址
     *
     * @param position
     */
    private void submitOwnedListAddress(int position) {

        // Submits the tapped list entry as it is. Success arrives in
        // submitSelectedDeliveryAddressOfOwnedListSuccess.
        getPresenter().submitSelectDeliveryAddress(String.valueOf(Constants.getCustomerId()), mSpeedDeliveryAddressManageAdapter.getData().get(position), 0);

    }

    //============================地址提示栏===============
    private void initAddressTipRef() {
        //跳地图选地址
        mRlOutOfRangeTipBar.setOnClickListener(new View.OnClickListener() {
            // The out-of-range tip bar and the relocate text both open the map picker.
            @Override
            public void onClick(View v) {
                //重新定位就是进入定位搜索页
                goMapLocateView();
            }
        });
        // Tapping the header submits mTempAddress only when its point lies inside the delivery
        // area. Outside the area the tap does nothing. The cached or POI header address can only
        // be submitted through this path.
        mTvCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在配送范围内才提交
                if (mSpeedinessBean != null) {
                    // The header address is tested only against the delivery polygons here. The
                    // substitute-store fallback that setLocationShow uses is not applied.
                    if (LocationContain.contains(mMvGone, new LatLng(mTempAddress.getLatitude(), mTempAddress.getLongitude()), mSpeedinessBean)) {
                        submitTitleAddressOrSearchAddress();
                    }
                } else if (mDeliveryTypeBean != null) {
                    if (LocationContain.contains(mMvGone, new LatLng(mTempAddress.getLatitude(), mTempAddress.getLongitude()), mDeliveryTypeBean)) {
                        submitTitleAddressOrSearchAddress();
                    }
                }
            }
        });

        // Relocating means opening the map picker again, not requesting a new location fix here.
        mTvReLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMapLocateView();
            }
        });

    }

    //进入地图选点地址
    private void goMapLocateView() {
        // The picker starts in the customer's app city, with the header address preselected and
        // the delivery polygons attached. Its result is handled in the
        // GET_ADDRESS_FROM_MAP_ACTIVITY_REQUEST_CODE branch.
        MapInfoBean locationMapInfo = new MapInfoBean();
        locationMapInfo.setCurrentCity(App.getContext().customerCity);
        locationMapInfo.setSelectedCity(App.getContext().customerCity);
        // This setCurrentCity call is the boolean overload. The one two lines up set the city
        // name.
        locationMapInfo.setCurrentCity(true);
        //设为当前地址信息
        locationMapInfo.setSelectedAddress(mTempAddress.getLocationAddress());
        // The map is centred on the latitude/longitude fields (the cached location or the last
        // live fix), not on mTempAddress's point.
        locationMapInfo.setEditingLatitude(latitude);
        locationMapInfo.setEditingLongitude(longitude);

        //设为当前配送区区域信息
        if (mDeliveryTypeBean != null) {
            locationMapInfo.setLatLngs(mDeliveryTypeBean);
        } else if (mSpeedinessBean != null) {
            locationMapInfo.setLatLngs(mSpeedinessBean);
        }
        Intent intent = new Intent(SpeedDeliveryAddressManageActivity.this, MapViewSearchDisplayActivity.class);
        intent.putExtra("mapInfo", locationMapInfo);
        intent.putExtra("isFromHomeAddressSwitch", 0);
        intent.putExtra("fromCar", isFromShopCart);
        intent.putExtra("quickDeliveryAlias", mQuickDeliveryAlias);
        intent.putExtra("cityName",mCurLocCityName);
        intent.putExtra("cityCode",mCurLocCityCode);
        //选点结果在onActivityResult处理
        startActivityForResult(intent, GET_ADDRESS_FROM_MAP_ACTIVITY_REQUEST_CODE, false);
    }


    //====================================新增地址================================

    private void addNewDeliveryAddress() {
        // Opens the edit page in new-address mode with the delivery bean, the cross-border flag
        // and the current city.
        Intent intent = new Intent(SpeedDeliveryAddressManageActivity.this, AddressEditActivity.class);
        intent.putExtra("isCrossBorder", isCrossBorder);
        intent.putExtra("fromCar", isFromShopCart);
        intent.putExtra("quick", true);
        if (mDeliveryTypeBean != null) {
            intent.putExtra(INTENT_DELIVERY_TYPE_KEY, mDeliveryTypeBean);
        } else if (mSpeedinessBean != null) {
            intent.putExtra(INTENT_DELIVERY_TYPE_KEY, mSpeedinessBean);
        }
        intent.putExtra("fromManager", true);
        intent.putExtra("isFromHomeAddressSwitch", 0);
        intent.putExtra("quickDeliveryAlias", mQuickDeliveryAlias);
        intent.putExtra("cityName",mCurLocCityName);
        intent.putExtra("cityCode",mCurLocCityCode);
        intent.putExtra("isNewAddMode", true);
        // A result is needed only from the cart, where a saved address closes this page and
        // updates the cart's store.
        if (isFromShopCart) {
            startActivityForResult(intent, GO_2_ADD_NEW_ADDRESS_ACTIVITY_REQUEST_CODE, false);
        } else {
            startActivity(intent);
        }

    }

    //============================LifeCycle======================================

    @Override
    protected void onResume() {
        // The hidden map view is resumed before the activity and paused before it, and each call
        // is paired with a statistics page start or end under PAGE_TITLE.
        mMvGone.onResume();
        super.onResume();
        StatService.onPageStart(this, PAGE_TITLE);
    }

    @Override
    protected void onPause() {
        mMvGone.onPause();
        super.onPause();
        StatService.onPageEnd(this, PAGE_TITLE);
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before unregistering, so this block runs at most once for each
        // registration.
        if(isBroadcastRegister){
            isBroadcastRegister = false;
            unregisterReceiver(refreshBroadcastReceiver);
        }
        // The null check keeps destroy from failing if view binding never set the map view.
        if (mMvGone != null) {
            mMvGone.onDestroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //=============================BackPressed========================================

    @Override
    public void onBackPressed() {

        // While a search is active, Back cancels it and the page stays open. A second Back closes
        // the page.
        if (mMapSearchView.isCancelVisible()) {
            mMapSearchView.doCancelBiz();
            return;
        }
        finishAnimation();
    }


    //============================回调==========================

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Request codes for other pages fall through the switch with no action.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GO_2_ADD_NEW_ADDRESS_ACTIVITY_REQUEST_CODE:
                //新增地址后返回购物车
                if (isFromShopCart) {
                    // Result 1 from the edit page carries the saved address. Its substitute store
                    // id is posted to the cart, and this page closes without setting its own
                    // result.
                    if (resultCode == 1) {
                        AddressBean address = (AddressBean) data.getSerializableExtra("address");
                        //通知购物车切换代送门店
                        EventBus.getDefault().post(new ShopCartEvent(Kv.create("eventType", 9).set(
                                "defQuicklyDeliveryStoreId", address.getSubstituteStoreId())));
                        finish();
                    }
                }
                break;

            case GET_ADDRESS_FROM_MAP_ACTIVITY_REQUEST_CODE:
                // Result 111 has two forms. If it carries a MapInfoBean, the picked point becomes
                // the header address and is submitted. If it does not, the picker's coordinate,
                // address and delivery id extras are returned unchanged as this page's result 1.
                if (resultCode == 111 && data != null) {
                    MapInfoBean resultBean = (MapInfoBean) data.getSerializableExtra("mapList");
                    if (resultBean != null) {
                        // Only the location, coordinates and detail address are updated. Province,
                        // city and region fields keep their earlier values in the submitted bean.
                        mTempAddress.setLocationAddress(resultBean.getLocationAddress());
                        mTempAddress.setLongitude(String.valueOf(resultBean.getLongitude()));
                        mTempAddress.setLatitude(String.valueOf(resultBean.getLatitude()));
                        mTempAddress.setDetailAdress(resultBean.getLocationDetailAddress());

                        //自动提交选中的地址
                        submitTitleAddressOrSearchAddress();
                    } else {
                        Intent intent = new Intent();
                        double tempLatitude = data.getDoubleExtra("Latitude", 0);
                        double tempLongitude = data.getDoubleExtra("Longitude", 0);
                        String locationAdress = data.getStringExtra("LocationAdress");
                        int deliveryId = data.getIntExtra("DeliveryId", 0);
                        intent.putExtra("Latitude", tempLatitude);
                        intent.putExtra("Longitude", tempLongitude);
                        intent.putExtra("LocationAdress", locationAdress);
                        intent.putExtra("DeliveryId", deliveryId);
                        // Records address type 1, the same value every successful selection path
                        // stores.
                        SysHelper.saveSpeedinessAddressType(1);
                        setResult(1, intent);
                        finishAnimation();
                    }
                }
                break;
        }
    }

    //==============LdyView================

    //展示配送地址列表
    @Override
    public void getCustomerDeliveryAddressListSuccess(boolean isRefresh, BaseAnalysis analysis) {

        // The refresh spinner always stops, even when the response is null and nothing else runs.
        mSrlRefresh.finishRefresh();
        mSrlRefresh.setEnableRefresh(true);
        if (analysis == null) {
            return;
        }
        String result = analysis.getResult();
        JSONObject jsonObject;
        String deliveryDetailList ="";
        String locationAddressList ="";
        // If the result is not valid JSON, the two list strings stay empty, the alias keeps its
        // old value, and the parsing below receives the empty strings.
        try {
            jsonObject = new JSONObject(result);
            {
                isCrossBorder = analysis.getIntFromResult("isCrossBorderBusiness");
                deliveryDetailList = jsonObject.optString("deliveryDetailList");
                locationAddressList = jsonObject.optString("locationAddressList");

                mQuickDeliveryAlias = jsonObject.optString("quickDeliveryAlias");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<TempAddress> tempTempAddressList = JsonAnalysis.getInstance().listFromJson(locationAddressList,
                TempAddress.class);
        // The first location address in the response becomes the header and provides the
        // substitute store list used by checkInSubstituteStoreRange. If there is none, a refresh
        // starts a live location and nearby search instead. A load-more leaves the current header
        // unchanged.
        if(!ListUtils.isEmpty(tempTempAddressList)){
            mTempAddress = tempTempAddressList.get(0);
            mSubstituteStoreList = mTempAddress.getStoreList();
            //根据配送地址所在城市加载地址搜索栏目
            setLocationShow();
        }else if(isRefresh){
            doGetLocationWhenNoTempAddress();
        }

        mDeliveryAddressesList = JsonAnalysis.getInstance().listFromJson(deliveryDetailList, AddressBean.class);

        //跨境,显示用
        if(isCrossBorder == 1){
            // The flag is set on each address only for display, and only when the business is
            // cross-border.
            for (AddressBean addressBean : mDeliveryAddressesList) {
                addressBean.setIsCrossBorderBusiness(String.valueOf(1));
            }
        }

        //列表排序
        resortAddress();

        // Each page is sorted on its own. On load-more the sorted page is appended after the rows
        // already shown, so an in-range row can appear below out-of-range rows from an earlier
        // page.
        if (isRefresh) {
            mSpeedDeliveryAddressManageAdapter.setNewData(mDeliveryAddressesList);
        } else {
            mSpeedDeliveryAddressManageAdapter.addData(mDeliveryAddressesList);
        }

        // Loading ends when a page is empty or the adapter already holds the total. Example: total
        // 25 with 25 rows ends loading, while total 25 with 20 rows goes to checkLoadMore.
        if (ListUtils.isEmpty(mDeliveryAddressesList) || analysis.getTotal() <= mSpeedDeliveryAddressManageAdapter.getData().size()) {
            //0条不调用
            mSpeedDeliveryAddressManageAdapter.loadMoreEnd();
        } else {
            checkLoadMore(isRefresh, mSpeedDeliveryAddressManageAdapter, analysis.getTotal(), getPresenter().getPageSize());
        }

    }

    @Override
    public void getCustomerDeliveryAddressListFail() {
        // Refresh is re-enabled on failure, the same as on success, so the user can pull to retry.
        mSrlRefresh.finishRefresh();
        mSrlRefresh.setEnableRefresh(true);

    }

    //选取地址成功
    @Override
    public void submitSelectedDeliveryAddressOfTitleOrSearchListSuccess(BaseAnalysis model) {
        // If deliveryId cannot be read, 0 is returned as DeliveryId. The coordinates and address
        // returned are those of the header or search address that was just submitted.
        Intent intent = new Intent();
        int intFromResult = 0;
        try {
            intFromResult = model.getIntFromResult("deliveryId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //结果回传
        intent.putExtra("DeliveryId", intFromResult);
        intent.putExtra("Latitude", mTempAddress.getLatitude());
        intent.putExtra("Longitude", mTempAddress.getLongitude());
        intent.putExtra("LocationAdress", mTempAddress.getLocationAddress());
        setResult(1, intent);
        // Posts a cart event with eventType 9 and the substitute store id of the submitted
        // address, so the cart can switch its delivery store.
        EventBus.getDefault().post(new ShopCartEvent(Kv.create("eventType", 9).set("defQuicklyDeliveryStoreId",
                mTempAddress.getSubstituteStoreId())));
        SysHelper.saveSpeedinessAddressType(1);

        finishAnimation();
    }

    //点击搜索条目后直接提交该地址
    @Override
    public void clickMapSearchItemCallback(MapInfoBean mapList) {
        // The guard covers a search click arriving before mTempAddress has been set.
        if (mTempAddress == null) {
            mTempAddress = new TempAddress();
        }
        // Unlike the map picker result, a search click replaces every field, including province,
        // city and region codes and the substitute store id, before submitting straight away.
        mTempAddress.setLatitude(String.valueOf(mapList.getLatitude()));
        mTempAddress.setLongitude(String.valueOf(mapList.getLongitude()));
        mTempAddress.setLocationAddress(mapList.getLocationAddress());
        mTempAddress.setProvinceName(mapList.getProvince());
        mTempAddress.setProvinceCode(mapList.getProvinceCode());
        mTempAddress.setCityName(mapList.getCurrentCity());
        mTempAddress.setCityCode(mapList.getCityCode());
        mTempAddress.setRegionName(mapList.getSelectedRegionName());
        mTempAddress.setRegionCode(mapList.getRegionCode());
        mTempAddress.setDetailAdress(mapList.getLocationDetailAddress());
        mTempAddress.setSubstituteStoreId(mapList.getSubstituteStoreId());
        submitTitleAddressOrSearchAddress();
    }

    @Override
    public void submitSelectedDeliveryAddressOfOwnedListSuccess(AddressBean model) {
        // The caller receives only isCompleteAddress true with result 1. The selected address's
        // store id goes to the cart through the event.
        Intent intent = new Intent();
        //结果回传
        intent.putExtra("isCompleteAddress", true);
        setResult(1, intent);
        EventBus.getDefault().post(new ShopCartEvent(Kv.create("eventType", 9).set("defQuicklyDeliveryStoreId",
                model.getSubstituteStoreId())));
        SysHelper.saveSpeedinessAddressType(1);
        finishAnimation();
    }

    //没有临时地址时定位并检索附近POI
    private void doGetLocationWhenNoTempAddress() {
        // Resets the helper's last-location time before the request. The callback then overwrites
        // the latitude/longitude fields and starts the nearby search, which leads to
        // onGetPoiResult and setLocationShow.
        LdyLBSHelper.resetLastLocationTime();
        LdyLBSHelper.getLocation(SpeedDeliveryAddressManageActivity.this, new LdyLBSCallback() {
            @Override
            public void locationData(BaseMapLocation bean) {
                longitude = bean.getLongitude();
                latitude = bean.getLatitude();
                doSearchQuery(new LatLonPoint(latitude, longitude));
            }
        });
    }

    //检索定位点附近的POI
    private void doSearchQuery(LatLonPoint latLonPoint) {
        // A new PoiSearch is created for each query and stored in the field, and this activity
        // receives its results.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        // Asks for one result within SEARCH_RADIUS metres, sorted nearest first, matching several
        // category keywords joined by '$'. This gives the single closest matching place.
        PoiNearbySearchOption poiOption = new PoiNearbySearchOption().keyword(
                "$写字楼$小区$学校$美食$银行$酒店$餐厅").location(
                new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()))
                .sortType(PoiSortType.distance_from_near_to_far).pageCapacity(1).pageNum(1).radius(SEARCH_RADIUS);
        // 发起poi检索请求
        poiSearch.searchNearby(poiOption);
    }

    /**
     * Returns true at the first city delivery area that contains the point. An empty area list
     * returns false.
     */
    private boolean isCurLocationInRange(LatLng latLng, DeliveryTypeBean deliveryTypeBean) {
        boolean rangeRlt = false;
        List<CityDeliveryBean> areaList = deliveryTypeBean.getCityDeliveryList();
        loop:
        for (CityDeliveryBean cityDeliveryBean : areaList) {
            boolean result = LocationContain.containpts(mMvGone, latLng, cityDeliveryBean);
            if (result) {
                rangeRlt = true;
                break loop;
            }
        }
        return rangeRlt;
    }

    //判定当前定位是否在配送范围内
    private boolean isCurLocationInRange(LatLng latLng, SpeedinessBean speedinessBean) {
        boolean rangeRlt =false;
        // The areas come from the bean's delivery-address-by-location object, and the containpts
        // overload used here takes the area before the point.
        List<CityDeliveryBean> areaList = speedinessBean.getDeliveryAddressByLocationBean().getCityDeliveryList();
        loop:
        for (CityDeliveryBean cityDeliveryBean : areaList) {
            boolean result = LocationContain.containpts(mMvGone,cityDeliveryBean, latLng);
            if (result) {
                rangeRlt = true;
                break loop;
            }
        }

        return rangeRlt;
    }


    //标记地址是否在配送范围内,范围内的排在前面
    private void resortAddress() {
        // Each address is flagged "1" if it lies inside the delivery polygons or inside its
        // substitute store's range, and "0" otherwise. When neither delivery bean is set, the
        // flags keep the values they arrived with.
        int size = mDeliveryAddressesList.size();
        for (int i = 0; i < size; i++) {
            if (mDeliveryTypeBean != null) {
                LatLng latLng = new LatLng(mDeliveryAddressesList.get(i).getLatitude(), mDeliveryAddressesList.get(i).getLongitude());
                mDeliveryAddressesList.get(i).setInRange(LocationContain.setPoints(latLng, mDeliveryTypeBean) || isInSubstituteStoreRange(mDeliveryAddressesList.get(i)) ? "1" : "0");
            } else if (mSpeedinessBean != null) {
                LatLng latLng = new LatLng(mDeliveryAddressesList.get(i).getLatitude(), mDeliveryAddressesList.get(i).getLongitude());
                mDeliveryAddressesList.get(i).setInRange(LocationContain.setPoints(latLng, mSpeedinessBean) || isInSubstituteStoreRange(mDeliveryAddressesList.get(i))? "1" : "0");
            }
        }
        // The comparator subtracts parsed flags in reverse order, so "1" rows sort before "0"
        // rows. Example: arg0 "0" and arg1 "1" give 1 - 0 = 1, placing arg0 after arg1.
        // Collections.sort is stable, so rows keep the server order within each group.
        Collections.sort(mDeliveryAddressesList, new Comparator<AddressBean>() {
            @Override
            public int compare(AddressBean arg0, AddressBean arg1) {
                return BaseParser.parseInt(arg1.getInRange()) - BaseParser.parseInt(arg0.getInRange());
            }
        });
    }

    /**
     * A null address counts as out of range. Otherwise the result comes from the helper's check
     * against the address's own coordinates.
     */
    private boolean isInSubstituteStoreRange(AddressBean addressBean){
        if(addressBean == null){
            return false;
        }
        return LdyLBSHelper.isInSubstituteStoreDeliveryRange(mMvGone,addressBean,addressBean.getLatitude(),addressBean.getLongitude());
    }


    //显示临时地址并判定是否在配送范围内
    private void setLocationShow() {
        // Updates the header text, the current city, the search bar city and the out-of-range tip
        // bar, all from mTempAddress.
        if (mTvCurrentLocation != null) {
            mTvCurrentLocation.setText(mTempAddress.getLocationAddress());

        }

        mCurLocCityName = mTempAddress.getCityName();
        // The city code is read from mTempAddress, and for municipalities the province code is
        // used instead.
        mCurLocCityCode = getCityCode(mTempAddress.getCityName());
        if(mMapSearchView != null){
            mMapSearchView.setCurCityInfo(mCurLocCityCode,mCurLocCityName);
        }
        //根据当前地址显示AddressTipRef控件
        //在范围内则隐藏
        boolean isOutRange;

        //根据当前地址所在的城市数据进行计算是否在计算可配列表内
        if (mDeliveryTypeBean != null) {
            isOutRange = !isCurLocationInRange(new LatLng(mTempAddress.getLatitude(), mTempAddress.getLongitude()),
                    mDeliveryTypeBean);
        } else if (mSpeedinessBean != null) {
            isOutRange = !isCurLocationInRange(new LatLng(mTempAddress.getLatitude(), mTempAddress.getLongitude()),
                    mSpeedinessBean);
        }else{
            // With no delivery bean, the point counts as out of range unless the substitute-store
            // check below says otherwise.
            isOutRange = true;
        }

        //若上种方案已经判定在范围内,跳过计算
        if(isOutRange){
            // Example: a point outside every delivery polygon, with a non-empty store list and a
            // store check that passes, still hides the tip bar.
            isOutRange = !checkInSubstituteStoreRange();
        }

        mRlOutOfRangeTipBar.setVisibility(isOutRange ? View.VISIBLE : View.GONE);

    }

    //根据当前选择(或者地址列表选择)的Address获取Code,用于显示
    private String getCityCode(String cityName) {
        // Only the name is taken from the argument. Both codes come from mTempAddress.
        String code;
        if(isMunicipality(cityName)){
            //直辖市
            code = mTempAddress.getProvinceCode();
        }else{
            code = mTempAddress.getCityCode();
        }
        return code;
    }


    /**
     * Matches the four municipality names exactly. Any other spelling takes the city-code branch.
     */
    private boolean isMunicipality(String cityName) {
        //直辖市
        return "北京市".equals(cityName) || "天津市".equals(cityName) || "上海市".equals(cityName) || "重庆市".equals
                (cityName);
    }

    /**
     * False whenever mSubstituteStoreList is empty. That list is only set from a list response's
     * first location address.
     */
    private boolean checkInSubstituteStoreRange(){
        boolean isInSubstituteStoreRange = false;
        if(mTempAddress != null && !ListUtils.isEmpty(mSubstituteStoreList)){
            isInSubstituteStoreRange =  LdyLBSHelper.isInSubstituteStoreDeliveryRange(mMvGone,mTempAddress);
        }
        return isInSubstituteStoreRange;
    }

    //注册刷新地址列表广播
    private void registerBroadcastReceiver() {
        // The flag prevents double registration. onDestroy clears it when unregistering, so the
        // list still hears the edit page's refresh while that page covers it.
        if (!isBroadcastRegister) {
            // The filter matches only this action string, and the receiver checks the action again
            // before refreshing.
            isBroadcastRegister = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_REFRESH_DELIVERYLIST");
            registerReceiver(refreshBroadcastReceiver, intentFilter);
        }
    }

    //刷新地址列表
    private BroadcastReceiver refreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_REFRESH_DELIVERYLIST".equals(intent.getAction())) {
                // Runs the same page-one reload as a pull-to-refresh, which also re-derives the
                // header address.
                mSrlRefresh.autoRefresh();
            }
        }
    };



    /**
     * Delivered on the main thread because it updates the search bar views. mTempAddress and the
     * tip bar are not changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void citySelectEvent(CityListSelectEvent event) {
        if (event == null||event.getCityEntity() ==null) {
            return;
        }
        CityListBean.ProvinceEntity.CityEntity cityEntity = event.getCityEntity();
        // The chosen city replaces the values setLocationShow derived, until the next list
        // response or POI result calls setLocationShow again.
        mCurLocCityName = cityEntity.getCityName();
        mCurLocCityCode = cityEntity.getCityCode();

        if(mMapSearchView != null){
            mMapSearchView.setCurCityInfo(mCurLocCityCode,mCurLocCityName);
        }

    }

    /**
     * Handles the nearby search from doSearchQuery. The result must have no error code and a
     * non-null list, or it is logged and ignored.
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        // 获取POI检索结果
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            U1CityLog.d(String.format(Locale.getDefault(), "POI搜索失败，返回码：%s", result.error));
            return;
        }

        if (result.getAllPoi() == null) {
            U1CityLog.d("POI搜索失败,搜索结果为空");
            return;
        }
        List<PoiInfo> allPoi = result.getAllPoi();
        if (allPoi == null) {
            U1CityLog.d("POI搜索成功，但返回的POI为null");
            return;
        }
        // The nearest place replaces mTempAddress with names, coordinates and addresses, but no
        // codes or store id. The substitute store list keeps its earlier value.
        if (allPoi.size() > 0) {
            PoiInfo poiInfo = result.getAllPoi().get(0);
            mTempAddress = new TempAddress();
            mTempAddress.setProvinceName(poiInfo.getProvince());
            mTempAddress.setRegionName(poiInfo.getArea());
            mTempAddress.setCityName(poiInfo.getCity());
            mTempAddress.setLatitude(String.valueOf(poiInfo.getLocation().latitude));
            mTempAddress.setLongitude(String.valueOf(poiInfo.getLocation().longitude));
            mTempAddress.setLocationAddress(poiInfo.getName());
            mTempAddress.setDetailAdress(poiInfo.getAddress());
            setLocationShow();
        } else {
            // With no place found, the header shows a fallback message and the tip bar keeps its
            // previous state.
            mTvCurrentLocation.setText(R.string.cannot_get_location_info);
        }
    }

    /**
     * Only nearby search is issued, so the detail and indoor callbacks required by the listener
     * interface have nothing to handle.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
