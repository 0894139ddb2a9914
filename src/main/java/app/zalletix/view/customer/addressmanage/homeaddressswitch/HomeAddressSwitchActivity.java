/*
 * Lets a customer choose the delivery address for the home screen from their saved address list,
 * from a current-location entry, or from a map search. A pull-to-refresh list is paged through the
 * presenter. Each response also supplies the delivery areas and the latest location address. When
 * a refresh brings no location address, the device location is turned into one by a nearby POI
 * search. Choosing any address submits it through the presenter, whose success callbacks post a
 * SwitchAddressEvent and may ask, in a dialog, whether to switch store before the screen closes. A
 * hidden MapView serves the area containment checks and is driven through the activity lifecycle.
 */
package app.zalletix.view.customer.addressmanage.homeaddressswitch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.core.SqliteUtils;
import app.zalletix.model.event.CityListSelectEvent;
import app.zalletix.model.event.SwitchAddressEvent;
import app.zalletix.model.event.SwitchStoreEvent;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.javabean.address.CityListBean;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.model.javabean.homepage.SwitchAddressBean;
import app.zalletix.model.javabean.productList.SpeedinessBean;
import app.zalletix.model.javabean.productList.TempAddress;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.sdk.lbs.LdyLBSCallback;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.utils.AnimationUtil;
import app.zalletix.utils.LocationContain;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customer.addressmanage.MapSearchListClickedCallback;
import app.zalletix.view.customer.addressmanage.addressedit.AddressEditActivity;
import app.zalletix.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;
import app.zalletix.view.product.productArea.speediness.DeliveryAddressByLocationBean;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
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
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;

import java.io.Serializable;
import java.util.List;

import welrevio.amapcenter.BaseMapLocation;
import welrevio.amapcenter.LatLonPoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the MVP view for its presenter, as the callback for taps on map-search results, and as
 * the listener for the Baidu POI search started in doSearchQuery.
 */
public class HomeAddressSwitchActivity
        extends LdyBaseMvpActivity<HomeAddressSwitchContract.View, HomeAddressSwitchPresenter>
        implements HomeAddressSwitchContract.View, MapSearchListClickedCallback, OnGetPoiSearchResultListener {
    private static final int ACTIVITY_LAYOUT_RES_ID = R.layout.activity_home_address_switch;
    private static final String PAGE_TITLE = "设置配送地址";
    private static final String INTENT_MAPINFO_KEY = "mapInfo";
    private static final String SER_KEY = "key_addressInfo";
    /**
     * Request code for the map screen opened by tzMap; onActivityResult reacts only to this code.
     */
    private static final int GET_ADDRESS_FROM_MAP_ACTIVITY_REQUEST_CODE = 101;
    /**
     * Radius of the nearby POI search, in metres as the Baidu search option takes it.
     */
    private static final int SEARCH_RADIUS = 2000;
    private static final int LOCATION_SUCCESS_CODE = 1000;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.map_address_search_bar_back_iv)
    ImageView mIvLeftBack;
    @BindView(R.id.map_address_search_bar_cur_city_tv)
    TextView mTvCurCity;
    @BindView(R.id.map_address_search_bar_input_et)
    EditText mEtSearchInput;
    @BindView(R.id.map_address_search_bar_cancel_tv)
    TextView mTvSearchCancel;
    @BindView(R.id.map_search_rv)
    RecyclerView mRvSearchResultDisplay;
    @BindView(R.id.map_search_tip_tv)
    TextView mTvSearchTip;
    @BindView(R.id.speed_delivery_address_manager_current_position_show_tv)
    TextView mTvCurrentLocation;
    @BindView(R.id.speed_delivery_address_manager_relocate_tv)
    TextView mTvReLocate;
    @BindView(R.id.speed_delivery_address_manager_refresh_srl)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.speed_delivery_address_manager_add_address_btn)
    Button mBtnAddNewAddress;
    @BindView(R.id.speed_delivery_address_manager_speed_delivery_address_show_rv)
    RecyclerView mRvSpeedDeliveryAddressDisplay;
    @BindView(R.id.map_search_gone_mv)
    MapView mMvGone;
    /**
     * The address shown as the current location. It is set from the server's latest location list,
     * from a POI found near the device fix, or from a tapped search result. Tapping the
     * current-location row and relocating both need it to be non-null.
     */
    private TempAddress mTempAddress;
    /**
     * Holds only the page from the latest list response, not the adapter's accumulated rows.
     */
    private List<AddressBean> mDeliveryAddressesList;
    /**
     * Delivery areas from the latest list response, replaced on every response including load-more
     * pages. It stays null until the first response, so the area points passed to other screens
     * are null until then.
     */
    private List<CityDeliveryBean> mCityDeliveries;
    private HomeAddressSwitchListAdapter mHomeDeliveryAddressManageAdapter;
    private BaiduMap mAGDMap;
    /**
     * Seeded with the cached coordinates and handed to the search view, which reads the editing
     * position from it.
     */
    private MapInfoBean mMapInfoBean;
    /**
     * Start as the cached location and are overwritten by each device fix; tzMap sends these, not
     * mTempAddress's coordinates, as the editing position.
     */
    private double latitude;
    private double longitude;
    private PoiSearch poiSearch;
    private AlertDialog mStoreChangeDialog;
    /**
     * Becomes true after the first list response, success or failure; until then the toolbar back
     * arrow does nothing.
     */
    private boolean isFirstInDataRequestEnd;
    /**
     * Cross-border flag from the last list response, forwarded to the new-address screen; 1 also
     * marks every listed address.
     */
    private int isCrossBorder;
    /**
     * City context used by the search view and sent to the edit and map screens; set from the
     * current location and overwritten by a city-list selection event.
     */
    private String mCurLocCityCode;
    private String mCurLocCityName;
    HomeAddressSwitchMapSearchView mMapSearchView;
    /**
     * Lets another screen ask for a reload: the matching action starts the same auto-refresh as
     * the first load, which ends in loadDeliveryAddressList(true).
     */
    private BroadcastReceiver refreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_REFRESH_DELIVERYLIST".equals(intent.getAction())) {
                mSrlRefresh.autoRefresh();
            }
        }
    };

    /**
     * Layout resource the base activity inflates.
     */
    @Override
    protected int setLayoutResId() {
        return ACTIVITY_LAYOUT_RES_ID;
    }

    @Override
    public HomeAddressSwitchPresenter createPresenter() {
        return new HomeAddressSwitchPresenter(this);
    }

    /**
     * mMvGone is dereferenced right after super.onCreate, so the view must already be bound by
     * then; the map view needs its own onCreate call before use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBroadcastReceiver();
        mMvGone.onCreate(this, savedInstanceState);
    }

    /**
     * EventBus registration here is paired with the unregister in onDestroy. initPreData must run
     * before initView because the search view built there receives mMapInfoBean.
     */
    @Override
    protected void onCreateMvp() {
        EventBus.getDefault().register(this);
        initPreData();
        initView();
    }

    /**
     * Reads the cached location as "latitude,longitude": "31.2,121.5" gives latitude 31.2 and
     * longitude 121.5. With no cache, both stay 0.0.
     */
    private void initPreData() {
        mAGDMap = mMvGone.getMap();
        mMapInfoBean = new MapInfoBean();
        String cacheLocation = SysHelper.getCacheLocation();
        longitude = 0.0;
        latitude = 0.0;
        if (!StringUtils.isEmpty(cacheLocation)) {
            longitude = BaseParser.parseDouble(cacheLocation.split(",")[1]);//经度，用“,”分隔
            latitude = BaseParser.parseDouble(cacheLocation.split(",")[0]);//纬度
        }
        mMapInfoBean.setEditingLatitude(latitude);
        mMapInfoBean.setEditingLongitude(longitude);
    }

    /**
     * initData comes last because its auto-refresh fires the refresh listener, which
     * initAddressDisplay must have attached first.
     */
    private void initView() {
        setImmersion();
        initToolbar();
        initMapSearch();
        initAddressTipRef();
        initAddressDisplay();
        initBottomBtn();
        initData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    /**
     * Starts the first page load through the refresh listener, so the first request and later
     * pull-downs share one path.
     */
    private void initData() {
        mSrlRefresh.autoRefresh();//默认自动刷新
    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, PAGE_TITLE);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the toolbar arrow until the first list request has ended; the system back
                // key goes straight to onBackPressed without this check.
                if (isFirstInDataRequestEnd) {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * The search view owns the search bar widgets and reports a tapped result back through
     * clickMapSearchItemCallback, because this activity is passed as the callback. The adapter
     * gets the hidden map view.
     */
    private void initMapSearch() {
        mMapSearchView = new HomeAddressSwitchMapSearchView(this, mIvLeftBack, mTvCurCity, mEtSearchInput,
                mTvSearchCancel, mRvSearchResultDisplay, mMapInfoBean, this);
        HomeAddressSwitchMapSearchAdapter mapSearchAdapter = new HomeAddressSwitchMapSearchAdapter(R.layout.item_speed_delivery_address_manage_search, null, mMvGone);
        mMapSearchView.setMapSearchAdapter(mapSearchAdapter, true);
    }

    private void initAddressDisplay() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvSpeedDeliveryAddressDisplay.setLayoutManager(layoutManager);
        mRvSpeedDeliveryAddressDisplay.setHasFixedSize(true);
        mHomeDeliveryAddressManageAdapter = new HomeAddressSwitchListAdapter(R.layout.item_speed_delivery_address_display);
        // Tapping a row selects that saved address; tapping a child view inside the row opens it
        // for editing instead.
        mHomeDeliveryAddressManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                submitOwnedListAddress(position);
            }
        });
        mHomeDeliveryAddressManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                go2AddressEditActivity((AddressBean) mHomeDeliveryAddressManageAdapter.getData().get(position));
            }
        });
        // Load-more asks for the next page without resetting, so the success callback appends
        // rather than replaces.
        mHomeDeliveryAddressManageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadDeliveryAddressList(false);
            }
        }, mRvSpeedDeliveryAddressDisplay);
        mRvSpeedDeliveryAddressDisplay.setAdapter(mHomeDeliveryAddressManageAdapter);
        mSrlRefresh.setEnableHeaderTranslationContent(false);
        // The list ignores touches while a refresh runs, so a row cannot be selected from data
        // that is about to be replaced.
        mSrlRefresh.setDisableContentWhenRefresh(true);
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDeliveryAddressList(true);
            }
        });
    }

    private void initBottomBtn() {
        mBtnAddNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewDeliveryAddressByClickBottomBtn();
            }
        });
    }

    /**
     * The presenter tracks paging; true means start over from the first page.
     */
    private void loadDeliveryAddressList(boolean isRefresh) {
        getPresenter().getCustomerDeliveryAddressList(isRefresh);
    }

    /**
     * 编辑地址信息
     *
     * @param addressBean 地址信息
     */
    private void go2AddressEditActivity(AddressBean addressBean) {
        Intent intent = new Intent(this, AddressEditActivity.class);//AddressEditActivity
        Bundle bundle = new Bundle();
        bundle.putSerializable(SER_KEY, addressBean);
        bundle.putBoolean("fromCar", false);
        bundle.putInt("isFromHomeAddressSwitch", 1);
        // The edit screen receives the address, its selection flag, the delivery-area points (null
        // if no list has loaded yet) and the current city, in edit rather than add mode.
        bundle.putInt("isAddressSelected", addressBean.getIsSelected());
        bundle.putSerializable("APointLatLng", (Serializable) getAllLatlng());
        bundle.putString("cityName", mCurLocCityName);
        bundle.putString("cityCode", mCurLocCityCode);
        bundle.putBoolean("isNewAddMode", false);
        intent.putExtras(bundle);
        startActivity(intent, false);
    }

    /**
     * 获取所有配送坐标点
     */
    private List<MapInfoBean.APointLatLng> getAllLatlng() {
        List<MapInfoBean.APointLatLng> aPointLatLngs = null;
        // Points exist only once a list response has filled mCityDeliveries; otherwise the method
        // returns null.
        if (mCityDeliveries != null) {
            SpeedinessBean speedinessBean = new SpeedinessBean();
            DeliveryAddressByLocationBean deliveryAddressByLocationBean = new DeliveryAddressByLocationBean();
            deliveryAddressByLocationBean.setCityDeliveryList(mCityDeliveries);
            speedinessBean.setDeliveryAddressByLocationBean(deliveryAddressByLocationBean);
            MapInfoBean mapInfoBean = new MapInfoBean();
            mapInfoBean.setLatLngs(speedinessBean);
            // The area list is wrapped in the same bean chain the map info bean expects, so that
            // setLatLngs can derive the points from it.
            aPointLatLngs = mapInfoBean.getaPointLatLngs();
        }
        return aPointLatLngs;
    }

    /**
     * 保存定位信息
     */
    private void saveData() {
        // Needs a non-null mTempAddress; both callers ensure that, one by the guard on the
        // current-location row and the other by creating it first.
        AddressBean addressInfoBean = new AddressBean();
        addressInfoBean.setLatitude(String.valueOf(mTempAddress.getLatitude()));
        addressInfoBean.setLongitude(String.valueOf(mTempAddress.getLongitude()));
        addressInfoBean.setLocationAdress(mTempAddress.getLocationAddress());
        addressInfoBean.setRegionCode(mTempAddress.getRegionCode());
        addressInfoBean.setRegionName(mTempAddress.getRegionName());
        addressInfoBean.setCityName(mTempAddress.getCityName());
        addressInfoBean.setCityCode(mTempAddress.getCityCode());
        addressInfoBean.setProvinceCode(mTempAddress.getProvinceCode());
        addressInfoBean.setProvinceName(mTempAddress.getProvinceName());
        addressInfoBean.setDetailAdress(mTempAddress.getDetailAdress());
        // Submitted with address type "1"; fields never set here, such as receiver, card and
        // delivery id, go out with whatever AddressBean holds by default.
        addressInfoBean.setAddressType("1");
        getPresenter().submitDeliveryDetail(String.valueOf(Constants.getCustomerId()),
                addressInfoBean.getProvinceName(),
                addressInfoBean.getCityName(),
                addressInfoBean.getRegionName(),
                addressInfoBean.getProvinceCode(),
                addressInfoBean.getCityCode(),
                addressInfoBean.getRegionCode(),
                addressInfoBean.getDetailAdress(),
                addressInfoBean.getIsDefault(),
                addressInfoBean.getDeliveryId(),
                addressInfoBean.getReceiverName(),
                addressInfoBean.getReceiverMobile(),
                addressInfoBean.getRealName(),
                addressInfoBean.getCardNo(),
                addressInfoBean.getCardPositivePic(),
                addressInfoBean.getCardNativePic(),
                addressInfoBean.getLocationAdress(),
                addressInfoBean.getLongitude(),
                addressInfoBean.getLatitude(),
                addressInfoBean.getAddressType(),
                1, 1, addressInfoBean);
    }

    /**
     * 已选地址列表地址选择
     */
    private void submitOwnedListAddress(int position) {
        // Sends the saved address at the tapped position as the selection; the reply arrives in
        // submitSelectedDeliveryAddressOfOwnedListSuccess.
        getPresenter().submitSelectDeliveryAddress(String.valueOf(Constants.getCustomerId()), (AddressBean) mHomeDeliveryAddressManageAdapter.getData().get(position), 1);
    }

    /**
     * 地址刷新栏初始化
     */
    private void initAddressTipRef() {
        // The search hint fades out after 8 * 1000 ms, that is 8 seconds.
        AnimationUtil.delayDismiss(this, mTvSearchTip, 8 * 1000L);
        mTvCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An address without location text is not submitted, so tapping the placeholder or
                // the cannot-locate message does nothing.
                if (!(mTempAddress == null) && !TextUtils.isEmpty(mTempAddress.getLocationAddress())) {
                    saveData();
                }
            }
        });
        mTvReLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tzMap();

            }
        });
    }

    private void tzMap() {
        // Relocating needs a known current address, since its location text is sent as the
        // selected address.
        if (mTempAddress == null) {
            showToast("当前无地址");
            return;
        }
        MapInfoBean mapInfoBean = new MapInfoBean();
        mapInfoBean.setCurrentCity(App.getContext().customerCity);
        mapInfoBean.setSelectedCity(App.getContext().customerCity);
        mapInfoBean.setCurrentCity(true);
        mapInfoBean.setSelectedAddress(mTempAddress.getLocationAddress());
        // The editing position comes from the cached or last device coordinates in the fields.
        mapInfoBean.setEditingLatitude(latitude);
        mapInfoBean.setEditingLongitude(longitude);
        // Delivery areas are attached only when a list response has loaded them, so the map screen
        // may get none.
        if (mCityDeliveries != null) {
            SpeedinessBean speedinessBean = new SpeedinessBean();
            DeliveryAddressByLocationBean deliveryAddressByLocationBean = new DeliveryAddressByLocationBean();
            deliveryAddressByLocationBean.setCityDeliveryList(mCityDeliveries);
            speedinessBean.setDeliveryAddressByLocationBean(deliveryAddressByLocationBean);
            mapInfoBean.setLatLngs(speedinessBean);
        }
        //重新定位
        Intent intent = new Intent(HomeAddressSwitchActivity.this, MapViewSearchDisplayActivity.class);
        intent.putExtra(INTENT_MAPINFO_KEY, mapInfoBean);
        intent.putExtra("fromCar", false);
        intent.putExtra("isFromHomeAddressSwitch", 1);
        intent.putExtra("cityName", mCurLocCityName);
        intent.putExtra("cityCode", mCurLocCityCode);
        // Opened for a result; onActivityResult closes this screen when the map screen returns
        // result code 111 with data.
        startActivityForResult(intent, GET_ADDRESS_FROM_MAP_ACTIVITY_REQUEST_CODE, false);
    }

    /**
     * Opens the edit screen in add mode with the cross-border flag, area points and current city;
     * it is not started for a result, so this screen does not wait for its outcome.
     */
    private void addNewDeliveryAddressByClickBottomBtn() {
        Intent intent = new Intent(this, AddressEditActivity.class);
        intent.putExtra("isCrossBorder", isCrossBorder);
        intent.putExtra("isFromHomeAddressSwitch", 1);
        intent.putExtra("APointLatLng", (Serializable) getAllLatlng());
        intent.putExtra("cityName", mCurLocCityName);
        intent.putExtra("cityCode", mCurLocCityCode);
        intent.putExtra("isNewAddMode", true);
        startActivity(intent);
    }

    /**
     * Forwards lifecycle events to the hidden map view.
     */
    @Override
    protected void onResume() {
        mMvGone.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMvGone.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The receiver is released and the map destroyed before super.onDestroy, and the receiver
        // field is then nulled so a second pass cannot unregister it again.
        releaseResWhenDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void releaseResWhenDestroy() {
        if (refreshBroadcastReceiver != null) {
            unregisterReceiver(refreshBroadcastReceiver);
            refreshBroadcastReceiver = null;
        }
        if (mMvGone != null) {
            mMvGone.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        // While a search is open, back first cancels the search; only a second back, with the
        // search closed, leaves the screen.
        if (!mMapSearchView.isCancelVisible()) {
            finishAnimation();
        } else {
            //搜索状态下返回时先取消搜索
            mMapSearchView.doCancelBiz();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GET_ADDRESS_FROM_MAP_ACTIVITY_REQUEST_CODE:
                // Only result code 111 with non-null data closes the screen; every other result
                // leaves it open.
                if (resultCode == 111) {
                    if (data != null) {
                        finishAnimation();
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void getCustomerDeliveryAddressListSuccess(boolean isRefresh, BaseAnalysis baseAnalysis) {
        // Recorded before the null check, so the back arrow is enabled and refresh is finished
        // even when the response is empty.
        isFirstInDataRequestEnd = true;
        mSrlRefresh.finishRefresh();
        mSrlRefresh.setEnableRefresh(true);
        if (null == baseAnalysis) {
            return;
        }
        String cityDeliveryListJson = "";
        String deliveryDetailListJson = "";
        String locationAddrLatestJson = "";
        try {
            // If the JSON cannot be parsed, all three strings stay empty and isCrossBorder keeps
            // its previous value.
            JSONObject allJson = new JSONObject(baseAnalysis.getResult());
            cityDeliveryListJson = allJson.optString("cityDeliveryList");
            isCrossBorder = baseAnalysis.getIntFromResult("isCrossBorderBusiness");
            deliveryDetailListJson = allJson.optString("deliveryDetailList");
            locationAddrLatestJson = allJson.optString("locationAddressList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mCityDeliveries = JsonAnalysis.getInstance().listFromJson(cityDeliveryListJson, CityDeliveryBean.class);
        mDeliveryAddressesList = JsonAnalysis.getInstance().listFromJson(deliveryDetailListJson, AddressBean.class);
        // A refresh replaces the adapter's rows; a load-more page is appended.
        if (isRefresh) {
            mHomeDeliveryAddressManageAdapter.setNewData(mDeliveryAddressesList);
        } else {
            mHomeDeliveryAddressManageAdapter.addData(mDeliveryAddressesList);
        }
        // With a cross-border business, each address of this page is marked with the string "1".
        if (isCrossBorder == 1) {
            for (AddressBean crossAddress : mDeliveryAddressesList) {
                crossAddress.setIsCrossBorderBusiness(String.valueOf(isCrossBorder));
            }
        }
        if (!ListUtils.isEmpty(mDeliveryAddressesList)) {
            // Paging stops once the reported total is not larger than the row count. Total 25 with
            // 20 rows shown goes to checkLoadMore; total 20 with 20 rows ends paging, and so does
            // an empty page.
            if (!(baseAnalysis.getTotal() > mHomeDeliveryAddressManageAdapter.getData().size())) {
                mHomeDeliveryAddressManageAdapter.loadMoreEnd();
            } else {
                checkLoadMore(isRefresh, mHomeDeliveryAddressManageAdapter, baseAnalysis.getTotal(), getPresenter().getPageSize());
            }
        } else {
            mHomeDeliveryAddressManageAdapter.loadMoreEnd();
        }
        // Only the first entry of the location list is used as the current location.
        List<TempAddress> locationAddrLatest = JsonAnalysis.getInstance().listFromJson(locationAddrLatestJson, TempAddress.class);
        if (!ListUtils.isEmpty(locationAddrLatest)) {
            mTempAddress = locationAddrLatest.get(0);
            showCurLocation();
        } else if (isRefresh) {
            doGetLocationWhenNoTempAddress();
        }
    }

    @Override
    public void getCustomerDeliveryAddressListFail() {
        // Failure releases the same UI state as success but keeps the existing rows and current
        // location.
        isFirstInDataRequestEnd = true;
        mSrlRefresh.finishRefresh();
        mSrlRefresh.setEnableRefresh(true);
    }

    @Override
    public void submitSelectedDeliveryAddressOfTitleOrSearchListSuccess(BaseAnalysis baseAnalysis, AddressBean addressInfoBean) {
        // Records type 1 before handling the result. The address text comes from mTempAddress,
        // which must still be set at this point.
        int type = 1;
        SysHelper.saveSpeedinessAddressType(type);
        selectAddressResult(baseAnalysis, mTempAddress.getDetailAdress(), addressInfoBean);
    }

    /**
     * Posts SwitchAddressEvent only when the reply carries a city phone code. Then, if the reply
     * has store-switch tips and its coordinates fall inside none of the loaded delivery areas, the
     * dialog keeps the screen open; in every other case it closes.
     */
    private void selectAddressResult(BaseAnalysis baseAnalysis, String address, AddressBean addressInfoBean) {
        SwitchAddressBean switchAddressBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), SwitchAddressBean.class);
        if (!TextUtils.isEmpty(switchAddressBean.getCityPhoneCode())) {
            EventBus.getDefault().post(new SwitchAddressEvent(address,
                    switchAddressBean.getCityPhoneCode(),
                    String.valueOf(addressInfoBean.getLongitude()),
                    String.valueOf(addressInfoBean.getLatitude())));
        }
        //切换门店提示
        if (!TextUtils.isEmpty(switchAddressBean.getSwitchStoreTips())) {
            // The point tested is the reply's coordinates, not the chosen address's. If any loaded
            // area contains it, no dialog appears and the screen finishes.
            if (!isCurLocationInRange(new LatLng(switchAddressBean.getLatitude(), switchAddressBean.getLongitude()))) {
                showStoreChangeDialog(switchAddressBean);
                return;
            }
        }
        finishAnimation();
    }

    /**
     * 地址切换提示框
     */
    private void showStoreChangeDialog(SwitchAddressBean switchAddressBean) {
        // Built once and reused. It cannot be cancelled, so the user must choose a button: "更换"
        // submits the store switch and "取消" closes the screen.
        if (mStoreChangeDialog == null) {
            mStoreChangeDialog = new AlertDialog.Builder(this).setMessage(String.format("当前收货地址在 %s 服务范围，是否进入该店？", switchAddressBean.getStoreName()))
                    .setCancelable(false)
                    .setPositiveButton("更换", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getPresenter().submitSwitchStore(switchAddressBean);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mStoreChangeDialog.dismiss();
                            finishAnimation();
                        }
                    }).create();
        }
        // Guards against showing the dialog twice when the reply arrives again while it is open.
        if (!mStoreChangeDialog.isShowing()) {
            mStoreChangeDialog.show();
        }
        // Size is applied after show so that it overrides the dialog theme's default width. Width
        // is screen width minus twice DIALOG_PADDING_24DP; for example, 1080 minus 2 × 72 gives
        // 936.
        WindowManager.LayoutParams params = mStoreChangeDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth() - 2 * StringConstantUtils.DIALOG_PADDING_24DP;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mStoreChangeDialog.getWindow().setAttributes(params);
        mStoreChangeDialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void switchStoreSuccessByClickDialog(BaseAnalysis baseAnalysis, SwitchAddressBean switchAddressBean) {
        if (mStoreChangeDialog != null) {
            mStoreChangeDialog.dismiss();
        }
        // storeId stays empty if it cannot be read from the result, and that empty id is then
        // written everywhere below.
        String storeId = "";
        try {
            storeId = baseAnalysis.getStringFromResult("storeId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //更新用户信息
        Constants.cust.setStoreId(storeId);
        // The store id is written to the in-memory customer, to a UserBean holding only the store
        // id saved through Constants, and to the SQLite cache, so each reader sees the new store.
        UserBean userBean = new UserBean();
        userBean.setStoreId(storeId);
        Constants.saveUserBean(userBean);
        SqliteUtils.getInstance().updateStoreIdInMeFragmentCache(storeId);//更新缓存
        // Other screens learn of the switch from this event, which carries the reply's city phone
        // code and coordinates.
        SwitchStoreEvent switchStoreEvent = new SwitchStoreEvent();
        switchStoreEvent.setCityCode(switchAddressBean.getCityPhoneCode());
        switchStoreEvent.setLatitude(String.valueOf(switchAddressBean.getLatitude()));
        switchStoreEvent.setLongitude(String.valueOf(switchAddressBean.getLongitude()));
        EventBus.getDefault().post(switchStoreEvent);
        finishAnimation();
    }

    /**
     * Even when the switch fails, the error is shown and the screen closes, since the address
     * itself was already accepted.
     */
    @Override
    public void switchStoreFailByClickDialog(String errMsg) {
        showToast(errMsg);
        finishAnimation();
    }

    /**
     * A tapped search result becomes the current address: one is created if none exists, the
     * tapped fields overwrite it, and it is submitted at once.
     */
    @Override
    public void clickMapSearchItemCallback(MapInfoBean mapInfoBean) {
        if (mTempAddress == null) {
            mTempAddress = new TempAddress();
        }
        mTempAddress.setLatitude(String.valueOf(mapInfoBean.getLatitude()));
        mTempAddress.setLongitude(String.valueOf(mapInfoBean.getLongitude()));
        mTempAddress.setLocationAddress(mapInfoBean.getLocationAddress());
        mTempAddress.setProvinceName(mapInfoBean.getProvince());
        mTempAddress.setProvinceCode(mapInfoBean.getProvinceCode());
        // The city name comes from the bean's current city and the region name from its selected
        // region.
        mTempAddress.setCityName(mapInfoBean.getCurrentCity());
        mTempAddress.setCityCode(mapInfoBean.getCityCode());
        mTempAddress.setRegionName(mapInfoBean.getSelectedRegionName());
        mTempAddress.setRegionCode(mapInfoBean.getRegionCode());
        mTempAddress.setDetailAdress(mapInfoBean.getLocationDetailAddress());
        saveData();
    }

    /**
     * Uses the saved address's own detail text, unlike the current-location path, which reads
     * mTempAddress.
     */
    @Override
    public void submitSelectedDeliveryAddressOfOwnedListSuccess(BaseAnalysis baseAnalysis, AddressBean addressInfoBean) {
        selectAddressResult(baseAnalysis, addressInfoBean.getDetailAdress(), addressInfoBean);
    }

    /**
     * resetLastLocationTime runs before getLocation. The fix overwrites the coordinate fields
     * later used by tzMap, then drives a POI search whose result becomes the current address.
     */
    private void doGetLocationWhenNoTempAddress() {
        LdyLBSHelper.resetLastLocationTime();
        LdyLBSHelper.getLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(BaseMapLocation mMapLocation) {
                longitude = mMapLocation.getLongitude();
                latitude = mMapLocation.getLatitude();
                doSearchQuery(new LatLonPoint(latitude, longitude));
            }
        });
    }

    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery(LatLonPoint latLonPoint) {
        // A null point starts no search, leaving the current-location text unchanged.
        if (latLonPoint != null) {
            poiSearch = PoiSearch.newInstance();
            poiSearch.setOnGetPoiSearchResultListener(this);
            LatLng point = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
            // Searches the listed place categories, joined by "$", within SEARCH_RADIUS. With page
            // 1 and capacity 1, only one POI comes back, and it becomes the location.
            PoiNearbySearchOption poiNearbySearchOption =
                    new PoiNearbySearchOption()
                            .keyword("$写字楼$小区$学校$美食$银行$酒店$餐厅")
                            .location(point)
                            .pageNum(1)
                            .pageCapacity(1)
                            .radius(SEARCH_RADIUS);
            poiSearch.searchNearby(poiNearbySearchOption);
        }
    }

    /**
     * Scans the delivery areas in order and stops at the first that contains the point, using the
     * hidden map view for the test. No match returns false. It reads mCityDeliveries, which the
     * list response fills.
     */
    private boolean isCurLocationInRange(LatLng latLng) {
        boolean isInRange = false;
        for (CityDeliveryBean cityDelivery : mCityDeliveries) {
            if (LocationContain.contains(mMvGone, cityDelivery, latLng)) {
                isInRange = true;
                break;
            }
        }
        return isInRange;
    }

    /**
     * 展示当前坐标点城市信息
     */
    private void showCurLocation() {
        // Besides the text, the current city name and code are derived from mTempAddress and
        // pushed to the search view.
        if (mTvCurrentLocation != null) {
            mTvCurrentLocation.setText(mTempAddress.getLocationAddress());
        }
        mCurLocCityName = getCityName();
        // The code choice tests the city name, while the name choice in getCityName tests the
        // province name. With province and city both "上海市", both use the province values.
        mCurLocCityCode = getCityCode(mTempAddress.getCityName());
        if (mMapSearchView != null) {
            mMapSearchView.setCurCityInfo(mCurLocCityCode, mCurLocCityName);
        }
    }

    /**
     * For the four municipalities the province name is returned as the city; for any other
     * province, the city name.
     */
    private String getCityName() {
        return isMunicipality(mTempAddress.getProvinceName()) ? mTempAddress.getProvinceName() :
                mTempAddress.getCityName();
    }

    private String getCityCode(String cityName) {
        return isMunicipality(cityName) ? mTempAddress.getProvinceCode() : mTempAddress.getCityCode();
    }

    /**
     * Exact match on the four full municipality names, including the 市 suffix. Any other text, or
     * null, gives false.
     */
    private boolean isMunicipality(String cityName) {
        return "北京市".equals(cityName)
                || "天津市".equals(cityName)
                || "上海市".equals(cityName)
                || "重庆市".equals(cityName);
    }

    /**
     * 注册订阅消息广播
     */
    private void registerBroadcastReceiver() {
        // Registered in onCreate and unregistered in releaseResWhenDestroy, so the receiver lives
        // exactly as long as the activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_DELIVERYLIST");
        registerReceiver(refreshBroadcastReceiver, filter);
    }

    /**
     * A city chosen from the city list replaces the current city name and code, but not the
     * current address or its coordinates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void citySelectEvent(CityListSelectEvent cityListSelectEvent) {
        if (cityListSelectEvent == null || cityListSelectEvent.getCityEntity() == null) {
            return;
        }
        CityListBean.ProvinceEntity.CityEntity cityEntity = cityListSelectEvent.getCityEntity();
        mCurLocCityName = cityEntity.getCityName();
        mCurLocCityCode = cityEntity.getCityCode();
        if (mMapSearchView != null) {
            mMapSearchView.setCurCityInfo(mCurLocCityCode, mCurLocCityName);
        }
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // On a search error or an empty result list, only the cannot-locate text is shown and
        // mTempAddress is left as it was.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (ListUtils.isEmpty(result.getAllPoi())) {
                mTvCurrentLocation.setText(R.string.cannot_get_location_info);
                return;
            }
            // The single POI becomes a new current address: its name as the location text, its
            // address as the detail, and its area as the region. Province, city and region codes
            // are not filled here.
            PoiInfo poiInfo = result.getAllPoi().get(0);
            mTempAddress = new TempAddress();
            mTempAddress.setProvinceName(poiInfo.getProvince());
            mTempAddress.setRegionName(poiInfo.getArea());
            mTempAddress.setCityName(poiInfo.getCity());
            mTempAddress.setLatitude(String.valueOf(poiInfo.getLocation().latitude));
            mTempAddress.setLongitude(String.valueOf(poiInfo.getLocation().longitude));
            mTempAddress.setLocationAddress(poiInfo.getName());
            mTempAddress.setDetailAdress(poiInfo.getAddress());
            showCurLocation();
        } else {
            mTvCurrentLocation.setText(R.string.cannot_get_location_info);
        }
    }

    /**
     * Detail and indoor results are never requested, so these callbacks have nothing to do.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
