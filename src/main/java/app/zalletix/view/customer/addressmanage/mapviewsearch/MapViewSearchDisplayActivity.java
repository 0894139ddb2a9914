/*
 * Shows a Baidu map with delivery zones drawn as polygons, searches nearby places around the map
 * centre, and lets the user pick one as a delivery address. Intent extras set the entry mode
 * (cart, home address switch, address detail), and that mode decides whether zones are fetched
 * from the presenter and how a picked address is handled. Location fixes arrive through
 * locationCallback, which stores the latest coordinates and starts a nearby POI search.
 * onGetPoiResult turns the POIs into MapInfoBean rows, then either fills the list directly (home
 * mode) or first asks the presenter for zones and stores. Picking a row returns it directly
 * (detail mode) or submits it through the presenter, and the page closes through finishActivity
 * with a result intent.
 */
package app.zalletix.view.customer.addressmanage.mapviewsearch;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.core.Constants;
import app.zalletix.model.event.CityListSelectEvent;
import app.zalletix.model.event.SwitchAddressEvent;
import app.zalletix.model.event.SwitchStoreEvent;
import app.zalletix.model.javabean.address.CityListBean;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.model.javabean.homepage.SwitchAddressBean;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.model.javabean.shopcart.DeliveryAreaLocation;
import app.zalletix.model.javabean.shopcart.QuicklyDeliveryShopBean;
import app.zalletix.utils.AnimationUtil;
import app.zalletix.utils.Kv;
import app.zalletix.utils.LocationContain;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customer.addressmanage.MapSearchListClickedCallback;
import app.zalletix.view.found.GetMapLocationView;
import app.zalletix.view.product.productArea.speediness.DeliveryAddressByLocationBean;
import app.zalletix.view.shopcart.event.ShopCartEvent;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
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
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.permission.PermissionGroup;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * @description 地图显示页（附带地址检索）
 */
public class MapViewSearchDisplayActivity extends LdyBaseMvpActivity<MapViewSearchDisplayContract.View, MapViewSearchDisplayPresenter>
        implements MapViewSearchDisplayContract.View, MapSearchListClickedCallback, MapMoveLongAndLatCallback, OnGetPoiSearchResultListener {

    /**
     * 定位标点的文本
     */
    private static final String IN_POLYGON_TIP_TEXT = "当前位置";
    /**
     * Shown through Html.fromHtml, so the suffix is rendered underlined and blue after the plain
     * text.
     */
    private static final String OUT_OF_POLYGON_TIP_TEXT = IN_POLYGON_TIP_TEXT + "<u><font color=\"#2294fe\">(不在配送范围)</font></u>";
    /**
     * 搜索POI半径
     */
    private static final int POU_SEARCH_RADIUS = 2000;
    /**
     * Each nearby search asks for one page of up to 50 POIs.
     */
    private static final int POI_PAGE_SIZE = 50;
    /**
     * Page index 0, so only the first page of results is ever requested.
     */
    private static final int POI_PAGE_NUM = 0;
    /**
     * 快速配送label的别名
     */
    private static final String DEFAULT_QUICK_ALIAS = "快速送";
    /**
     * 定位结果码，success: 1000
     */
    private static final int LOCATION_SUCCESS_CODE = 1000;
    /**
     * 动画延迟消失时间
     */
    private static final long ANIMATION_DELAY_TIME = 4000;

    /**
     * Extra key read in getIntentData for the starting city code, which is handed to the search
     * bar.
     */
    public static final String INTENT_KEY_CITY_CODE = "cityCode";
    /**
     * Extra key for the starting city name, shown in the search bar next to the code above.
     */
    public static final String INTENT_KEY_CITY_NAME = "cityName";
    /**
     * 底部Tab
     */
    private static final String[] TAB_TITLES = {"全部"};

    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_mapview_search_display;

    @BindView(R.id.mapview_search_display_layout)
    LinearLayout mLlTopSearchBar;
    @BindView(R.id.map_address_search_bar_back_iv)
    ImageView mIvTopSearchBarLeftBackArrow;
    @BindView(R.id.map_address_search_bar_input_et)
    EditText mEtInput;
    @BindView(R.id.map_address_search_bar_cancel_tv)
    TextView mTvCancel;
    @BindView(R.id.map_address_search_bar_cur_city_tv)
    TextView mTvCurCity;
    @BindView(R.id.mapview_searchbar_search_rv)
    RecyclerView mRvSearchBarResult;
    @BindView(R.id.mapview_search_display_mv)
    MapView mMvSearchDisplay;
    @BindView(R.id.mapview_search_relocation_iv)
    ImageView mIvRelocate;
    @BindView(R.id.mapview_search_flag_tv)
    TextView mTvSearchCenterFlag;
    @BindView(R.id.mapview_search_range_tip_tv)
    TextView mTvRangeTip;
    @BindView(R.id.mapview_search_tip_animation_tv)
    TextView mTvTipAnimation;
    @BindView(R.id.mapview_search_display_vp)
    ViewPager mVpTabDisplay;
    @BindView(R.id.mapview_search_bottom_tab_tl)
    TabLayout mTlBottom;

    /**
     * Kept so initMapViewDisplay can pass it to GetMapLocationView after the permission request
     * returns.
     */
    private Bundle mSavedInstanceState;
    /**
     * Created lazily by showProgressDialog and reused, then cancelled and cleared in onDestroy.
     */
    private ProgressDialog progressDialog = null;
    /**
     * 切换门店提示Dialog
     */
    private AlertDialog mSwitchStoreTipDialog;

    /**
     * Map object of mMvSearchDisplay, set in initMapViewDisplay; polygon overlays are added to it
     * and it is cleared before zones are redrawn.
     */
    private BaiduMap mAmap;
    /**
     * Stays null when no MapInfoBean was passed or permission was refused, so relocate checks for
     * null.
     */
    private GetMapLocationView mLocationView;
    /**
     * Rebuilt on every addPolygon call, so it only holds the options of the last polygon drawn.
     */
    private PolygonOptions mPolygonOptions;

    private DisplayMapSearchView mDisplayMapSearchView;
    private MapInfoBean mMapInfoBean;
    private MapSearchAdapter mMapSearchAdapter;
    /**
     * Stays null in home address switch mode, because getIntentData only reads it in the other
     * modes.
     */
    private String mQuickDeliveryAlias;
    /**
     * 城市配送范围 List
     */
    private List<CityDeliveryBean> mCityDeliveryList;
    /**
     * 查出的可配送区域
     */
    private List<Polygon> mPolygons;
    /**
     * 所有的Location List
     */
    private List<LatLng> mAllLatlngs;

    /**
     * 是否来自购物车
     */
    private boolean isFromCar;
    /**
     * 是否来自首页切地址 页面
     */
    private boolean isFromAddressHome;
    /**
     * 是否来自地址详情页
     */
    private boolean isFromAddressDetail;
    /**
     * Raw value of the isFromHomeAddressSwitch extra (1 means home switch); it is also passed to
     * the presenter and to each bottom tab fragment.
     */
    private int mFormAddressHomeFlag;
    /**
     * One fragment per entry in TAB_TITLES; search results are delivered to the one at
     * mCurTabPosition.
     */
    private List<BottomTabItemFragment> mBottomTabItemFragments;
    private BottomTabPageAdapter mBottomTabPageAdapter;
    /**
     * Index of the selected bottom tab, used to choose which fragment receives the list.
     */
    private int mCurTabPosition = 0;
    /**
     * POI 搜索接口
     */
    private PoiSearch mPoiSearch;
    /**
     * 当前城市 Name
     */
    private String mCurCityName;
    /**
     * 当前城市 Code
     */
    private String mCurCityCode;
    /**
     * 最近一次的经纬度(纬度，经度)
     */
    private double mLatestLat;
    /**
     * Both coordinates stay 0.0 until the first locationCallback, so a search triggered by a tab
     * selection before that uses point (0, 0).
     */
    private double mLatestLng;
    /**
     * 提交完地址的Intent
     */
    private Intent mIntentUsedAfterSubmitAddressCompleted;
    /**
     * POI 搜索结果List
     */
    private List<MapInfoBean> mGdSearchResultList = new ArrayList<>();

    /**
     * Set to 0, 1 or 2 by the three paths that fill the list (home mode, zones found, zones
     * failed) and only written to the log in updateSearchedAddressList.
     */
    private int test = -1;

    /**
     * Stores the saved state before the base class runs, so it is already set when anything
     * triggered by super.onCreate reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    public MapViewSearchDisplayPresenter createPresenter() {
        return new MapViewSearchDisplayPresenter(this);
    }

    /**
     * Order matters: the intent extras must be read before initView, since map, search bar and
     * tabs all depend on the mode flags.
     */
    @Override
    protected void onCreateMvp() {
        EventBus.getDefault().register(this);
        setImmersion();
        getIntentData();
        initView();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mLlTopSearchBar, true);
    }

    /**
     * Reading mapInfo requires the caller to pass a MapInfoBean whenever it opens this page in
     * home switch mode outside detail mode, because the zone list is read from it without a null
     * check.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        isFromCar = intent.getBooleanExtra("fromCar", false);
        mMapInfoBean = (MapInfoBean) intent.getSerializableExtra("mapInfo");
        mFormAddressHomeFlag = intent.getIntExtra("isFromHomeAddressSwitch", 0);
        isFromAddressHome = mFormAddressHomeFlag == 1;
        isFromAddressDetail = intent.getBooleanExtra("fromDetail", false);
        // The alias is assigned inside the condition; short-circuiting means home switch mode
        // never reads it, and otherwise an empty or missing extra falls back to
        // DEFAULT_QUICK_ALIAS.
        if (!isFromAddressHome && TextUtils.isEmpty(mQuickDeliveryAlias = intent.getStringExtra("quickDeliveryAlias"))) {
            mQuickDeliveryAlias = DEFAULT_QUICK_ALIAS;
        }
        // Only the home switch path keeps the city zone list, which isCurInSpeedDeliveryRange
        // later checks against.
        if (isFromAddressHome && !isFromAddressDetail) {
            mCityDeliveryList = mMapInfoBean.getSpeedinessBean().getDeliveryAddressByLocationBean().getCityDeliveryList();
        }
        mCurCityName = intent.getStringExtra(INTENT_KEY_CITY_NAME);
        mCurCityCode = intent.getStringExtra(INTENT_KEY_CITY_CODE);
    }

    /**
     * Nothing is built until the location permission is granted; on refusal only a toast is shown
     * and the map, search bar and tabs stay uninitialised.
     */
    private void initView() {
        final String[][] permissionGroup = {PermissionGroup.LOCATION};
        requestPermission(new OnPermissionListener() {

            @Override
            public void onPermissionSuccessful() {
                // The map goes first because drawMapView fills mPolygons, which the search adapter
                // and the first tab fragment then receive.
                initMapViewDisplay();
                initTopSearchBar();
                initBottomTabFragment();
            }

            @Override
            public void onPermissionFailure() {
                dismissRequestLoading();
                showToast("权限请求失败");
            }
        }, permissionGroup);
    }

    /**
     * 顶部搜索bar
     */
    private void initTopSearchBar() {
        // The back arrow is forced visible and clickable before DisplayMapSearchView takes the
        // views over.
        mIvTopSearchBarLeftBackArrow.setVisibility(View.VISIBLE);
        mIvTopSearchBarLeftBackArrow.setClickable(true);
        mDisplayMapSearchView = new DisplayMapSearchView(this, mIvTopSearchBarLeftBackArrow, mTvCurCity, mEtInput, mTvCancel, mRvSearchBarResult, mMapInfoBean, this);
        // In home switch mode the adapter gets no polygons and range checking is switched off, so
        // search rows are not marked as in or out of range.
        mMapSearchAdapter = new MapSearchAdapter(R.layout.item_speed_delivery_address_manage_search, (isFromAddressHome) ? null : mPolygons, mMvSearchDisplay);
        mMapSearchAdapter.enableOutOnRangeCheck(!isFromAddressHome);
        mDisplayMapSearchView.setMapSearchAdapter(mMapSearchAdapter, isFromAddressHome);
        mDisplayMapSearchView.setCurCityInfo(mCurCityCode, mCurCityName);
    }

    /**
     * Returns early without a MapInfoBean, leaving mLocationView null, so the relocate button does
     * nothing and no location callbacks come in.
     */
    private void initMapViewDisplay() {
        mMvSearchDisplay.showZoomControls(false);
        mAmap = mMvSearchDisplay.getMap();

        if (mMapInfoBean == null) {
            U1CityLog.d("传递过来的MapInfoBean为null");
            return;
        }

        List<MapInfoBean.APointLatLng> list = mMapInfoBean.getaPointLatLngs();
        showTipAnimation();
        setLeftBottomLocateBtn();

        LatLng latLng = null;
        if (!ListUtils.isEmpty(list)) {
            // The first point of the first zone becomes the initial centre; it stays null when
            // there are no zones.
            latLng = drawMapView(list);
        }

        final LatLng finalLatLng = latLng;
        // Passes this activity as the MapMoveLongAndLatCallback, so map moves and fixes arrive in
        // locationCallback; home switch mode passes no starting point.
        mLocationView = new GetMapLocationView(this, true, mMvSearchDisplay, 0, (isFromAddressHome) ? null : finalLatLng, mMapInfoBean, mSavedInstanceState, this, mAllLatlngs);
        mLocationView.setGetMapInfoDat(new GetMapLocationView.GetMapInfoData() {
            @Override
            public void getMapInfo(BDLocation location) {
                // Each new fix updates the search bar city, unless the bar has not been built yet.
                if (mDisplayMapSearchView != null) {
                    mDisplayMapSearchView.setCurCityInfo(location.getCityCode(), location.getCity());
                }
            }
        });
    }

    private void setLeftBottomLocateBtn() {
        mIvRelocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relocate();
            }
        });
    }

    /**
     * Asks the location view for a new fix, which then comes back through locationCallback.
     */
    protected void relocate() {
        if (mLocationView != null) {
            mLocationView.setLocation();
        }
    }

    /**
     * 画配送范围
     *
     * @param list
     * @return 定位中心LatLng
     */
    private LatLng drawMapView(List<MapInfoBean.APointLatLng> list) {
        // Builds one point list per zone and returns the first point of zone 0. For example, zones
        // of 4 and 3 points give two polygons, seven stored points, and the first point of zone 0
        // as centre. If zone 0 is empty, the result stays null.
        List<LatLng> pLatLngs;
        LatLng latLng = null;
        int size = list.size();
        List<List<LatLng>> zoneList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            pLatLngs = new ArrayList<>();
            for (int j = 0; j < list.get(i).getLatLngs().size(); j++) {
                if (i == 0 && j == 0) {
                    latLng = new LatLng(Double.valueOf(list.get(i).getLatLngs().get(j).getLatitude())
                            , Double.valueOf(list.get(i).getLatLngs().get(j).getLongitude()));
                }

                pLatLngs.add(new LatLng(Double.valueOf(list.get(i).getLatLngs().get(j).getLatitude())
                        , Double.valueOf(list.get(i).getLatLngs().get(j).getLongitude())));
            }
            zoneList.add(pLatLngs);
        }

        addPolygons(zoneList);
        // 存所有LatLng
        storeAllLatlngs(zoneList);
        return latLng;
    }

    /**
     * Replaces mAllLatlngs with a new flat list of every point across all zones, in order; it does
     * not append to the previous list.
     */
    private void storeAllLatlngs(List<List<LatLng>> zoneList) {
        mAllLatlngs = new ArrayList<>();
        for (List<LatLng> latLngs : zoneList) {
            mAllLatlngs.addAll(latLngs);
        }
    }

    /**
     * Shows the tip text, then hides it through AnimationUtil after ANIMATION_DELAY_TIME (4000
     * ms).
     */
    private void showTipAnimation() {
        mTvTipAnimation.setVisibility(View.VISIBLE);
        AnimationUtil.delayDismiss(this, mTvTipAnimation, ANIMATION_DELAY_TIME);
    }

    /**
     * 两个或多个多边形，刷新在百度地图上
     *
     * @param zoneList 要展示的多边形的点 list
     */
    public void addPolygons(List<List<LatLng>> zoneList) {
        // A new list replaces mPolygons, so holders of the old reference (adapter, tab fragment)
        // must be handed the new one, as the zone success callback does. Earlier overlays stay on
        // the map unless mAmap is cleared first.
        mPolygons = new ArrayList<>();
        for (List<LatLng> points : zoneList) {
            mPolygons.add(addPolygon(points));
        }
    }

    /**
     * 添加多边形
     *
     * @param points 点集合
     * @return 返回多边形
     */
    public Polygon addPolygon(List<LatLng> points) {
        // Each polygon is drawn with a 15-pixel stroke and a low-alpha blue fill; the overlay
        // returned by addOverlay is cast to Polygon and kept for the containment checks.
        mPolygonOptions = new PolygonOptions();
        mPolygonOptions.stroke(new Stroke(15, Color.argb(50, 56, 135, 255)))
                .fillColor(Color.argb(25, 26, 135, 255));
        mPolygonOptions.points(points);
        return (Polygon) mAmap.addOverlay(mPolygonOptions);
    }

    /**
     * Reuses one dialog instance; it cannot be cancelled by the user, so only
     * dismissProgressDialog or onDestroy removes it.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在搜索...");
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * TAB_TITLES has one entry, so one fragment is created; each fragment gets the home switch
     * flag.
     */
    private void initBottomTabFragment() {
        mBottomTabItemFragments = new ArrayList<>();
        int length = TAB_TITLES.length;
        for (int i = 0; i < length; i++) {
            mBottomTabItemFragments.add(BottomTabItemFragment.newInstance(mFormAddressHomeFlag));
        }

        mBottomTabPageAdapter = new BottomTabPageAdapter(getSupportFragmentManager(), TAB_TITLES, mBottomTabItemFragments);
        mVpTabDisplay.setAdapter(mBottomTabPageAdapter);
        mTlBottom.setupWithViewPager(mVpTabDisplay);

        mTlBottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurTabPosition = tab.getPosition();
                Log.i("1212121212", "mLatestLat: " + mLatestLat + "  mLatestLng: " + mLatestLng);
                // Re-runs the nearby search at the last stored coordinates for the newly selected
                // tab.
                doPoiSearchForCurTab(mLatestLat, mLatestLng);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // With a single title the tab strip is hidden, and outside home mode the one fragment gets
        // the zones drawn so far.
        if (TAB_TITLES.length == 1) {
            mTlBottom.setVisibility(View.GONE);
            if (!isFromAddressHome) {
                mBottomTabItemFragments.get(0).setPolygons(mPolygons);
            }

        }
    }

    // -------------- 点击输入框列表 -> 回调地址 start --------------------------------------------//

    @Override
    public void clickMapSearchItemCallback(MapInfoBean item) {
        submitDeliveryAddress(item);
    }

    /**
     * 提交地址
     *
     * @param item
     */
    protected void submitDeliveryAddress(MapInfoBean item) {
        // Detail mode hands the picked item straight back under "mapList" with no server call. The
        // other modes turn it into an AddressBean and submit it, and the result arrives in
        // submitAddressCompleted.
        if (isFromAddressDetail) {
            mIntentUsedAfterSubmitAddressCompleted = new Intent();
            mIntentUsedAfterSubmitAddressCompleted.putExtra("mapList", item);
            finishActivity();
        } else {
            saveTempSubmitAddress(item);
        }
    }

    /**
     * Copies the location fields of the picked item into a new address with type "1" and default
     * flag "0", then submits it.
     */
    private void saveTempSubmitAddress(MapInfoBean item) {
        AddressBean tempAddress = new AddressBean();
        tempAddress.setLatitude(String.valueOf(item.getLatitude()));
        tempAddress.setLongitude(String.valueOf(item.getLongitude()));
        tempAddress.setLocationAdress(item.getLocationAddress());
        tempAddress.setRegionCode(item.getRegionCode());
        tempAddress.setCityCode(item.getCityCode());
        tempAddress.setProvinceCode(item.getProvinceCode());
        tempAddress.setProvinceName(item.getProvince());
        tempAddress.setCityName(item.getCurrentCity());
        tempAddress.setRegionName(item.getSelectedRegionName());
        tempAddress.setDetailAdress(item.getLocationDetailAddress());
        tempAddress.setAddressType(String.valueOf(1));
        tempAddress.setIsDefault(String.valueOf(0));
        tempAddress.setSubstituteStoreId(item.getSubstituteStoreId());

        submitAddress(tempAddress);
    }

    /**
     * 提交地址
     *
     * @param tempAddress
     */
    private void submitAddress(AddressBean tempAddress) {
        // The home switch flag is passed for both flag parameters of the presenter call.
        getPresenter().submitDeliveryDetail(tempAddress, mFormAddressHomeFlag, mFormAddressHomeFlag);
    }

    /**
     * 成功提交地址后，更新界面
     *
     * @param baseAnalysis
     */
    @Override
    public void submitAddressCompleted(BaseAnalysis baseAnalysis, AddressBean tempAddress) {
        // A fresh result intent is created first, because finishActivity only closes the page when
        // this intent is non-null.
        mIntentUsedAfterSubmitAddressCompleted = new Intent();
        if (isFromAddressHome) {
            handleSubmitFromHomeAddressSwitch(baseAnalysis, tempAddress);
        } else {
            handleSubmitFromOther(baseAnalysis, tempAddress);
        }
    }

    /**
     * 来自于其他 的处理
     *
     * @param baseAnalysis
     * @param tempAddress
     */
    private void handleSubmitFromOther(BaseAnalysis baseAnalysis, AddressBean tempAddress) {
        // deliveryId stays 0 when the result has no readable deliveryId; the JSON error is only
        // printed.
        int deliveryId = 0;
        try {
            deliveryId = baseAnalysis.getIntFromResult("deliveryId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIntentUsedAfterSubmitAddressCompleted.putExtra("DeliveryId", deliveryId);
        mIntentUsedAfterSubmitAddressCompleted.putExtra("Latitude", tempAddress.getLatitude());
        mIntentUsedAfterSubmitAddressCompleted.putExtra("Longitude", tempAddress.getLongitude());
        mIntentUsedAfterSubmitAddressCompleted.putExtra("LocationAdress", tempAddress.getLocationAdress());
        // Tells the cart, through a ShopCartEvent, which store id came with the submitted address,
        // before the page closes.
        EventBus.getDefault().post(new ShopCartEvent(Kv.create("eventType", 9).set("defQuicklyDeliveryStoreId", tempAddress.getSubstituteStoreId())));

        finishActivity();
    }

    /**
     * 来自于 闪送Tab 的处理
     *
     * @param baseAnalysis
     * @param tempAddress
     */
    private void handleSubmitFromHomeAddressSwitch(BaseAnalysis baseAnalysis, AddressBean tempAddress) {
        // Stores address type 1, parses the server result as a SwitchAddressBean, and tells the
        // home page about the new address.
        SysHelper.saveSpeedinessAddressType(1);
        SwitchAddressBean pSwitchAddressBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), SwitchAddressBean.class);
        // 发送给前置页（首页）
        EventBus.getDefault().post(new SwitchAddressEvent(tempAddress.getDetailAdress(), pSwitchAddressBean.getCityPhoneCode(),
                String.valueOf(pSwitchAddressBean.getLongitude()), String.valueOf(pSwitchAddressBean.getLatitude())));

        // A non-empty switchStoreTips asks for a store change. If the returned point lies inside a
        // zone from mCityDeliveryList, the page just closes; otherwise the user is asked to switch
        // store. An empty tip closes the page at once.
        if (!TextUtils.isEmpty(pSwitchAddressBean.getSwitchStoreTips())) {
            // 需要切门店
            if (isCurInSpeedDeliveryRange(new LatLng(pSwitchAddressBean.getLatitude(), pSwitchAddressBean.getLongitude()))) {
                finishActivity();
            } else {
                showSwitchStoreTipDialog(pSwitchAddressBean);
            }
        } else {
            // 列表切地址直接关闭
            finishActivity();
        }
    }

    /**
     * 提醒切换门店
     *
     * @param pSwitchAddressBean
     */
    private void showSwitchStoreTipDialog(SwitchAddressBean pSwitchAddressBean) {
        // The dialog is built once and then reused, so its message and the bean used by the "更换"
        // button come from the first call until submitSwitchStoreBizFail clears it.
        if (mSwitchStoreTipDialog == null) {
            mSwitchStoreTipDialog = new AlertDialog.Builder(this)
                    .setMessage(String.format("当前收货地址在 %s 服务范围，是否进入该店？", pSwitchAddressBean.getStoreName()))
                    .setCancelable(false)
                    .setPositiveButton("更换", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getPresenter().submitSwitchStoreBiz(pSwitchAddressBean);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mSwitchStoreTipDialog.dismiss();
                            finishActivity();
                        }
                    })
                    .create();
        }

        mSwitchStoreTipDialog.show();
        // Width becomes screen width minus two DIALOG_PADDING_24DP margins, with height wrapping
        // content; the attributes are applied after show().
        WindowManager.LayoutParams params = mSwitchStoreTipDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth() - StringConstantUtils.DIALOG_PADDING_24DP * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mSwitchStoreTipDialog.getWindow().setAttributes(params);
        mSwitchStoreTipDialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * 切换门店成功
     *
     * @param baseAnalysis     更换门店结果集
     * @param pSwitchAddressBean 更换门店的实体
     */
    @Override
    public void submitSwitchStoreBizSuccess(BaseAnalysis baseAnalysis, SwitchAddressBean pSwitchAddressBean) {
        // storeId falls back to an empty string when the result has none; it is written to the
        // shared Constants.cust before the switch event is posted.
        mSwitchStoreTipDialog.dismiss();
        String storeId = "";
        try {
            storeId = baseAnalysis.getStringFromResult("storeId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Constants.cust.setStoreId(storeId);
        SwitchStoreEvent event = new SwitchStoreEvent();
        event.setCityCode(pSwitchAddressBean.getCityPhoneCode());
        event.setLatitude(String.valueOf(pSwitchAddressBean.getLatitude()));
        event.setLongitude(String.valueOf(pSwitchAddressBean.getLongitude()));
        EventBus.getDefault().post(event);
        finishActivity();
    }

    /**
     * 切换门店失败
     *
     * @param msg
     */
    @Override
    public void submitSwitchStoreBizFail(String msg) {
        // The dialog is cancelled and set to null, so the next attempt builds a new one for the
        // new bean.
        showToast(msg);
        if (mSwitchStoreTipDialog != null) {
            mSwitchStoreTipDialog.cancel();
            mSwitchStoreTipDialog = null;
        }
    }
    // -------------- 点击输入框列表 -> 回调地址 end ----------------------------------------------//

    //-------------------------------------- township - store 获取可配送区域 start -----------------------------------------//

    /**
     * township - store 若可以配送，渲染地图
     *
     * @param deliveryAddressByLocationBean 返回的Bean
     */
    @Override
    public void getInDeliveryByLocationAddressSuccess(DeliveryAddressByLocationBean deliveryAddressByLocationBean) {
        // Clears every overlay, then draws the returned zones so only the latest zones are shown.
        mAmap.clear();

        List<List<LatLng>> allDeliveryZone = getAllDeliveryZone(deliveryAddressByLocationBean);
        addPolygons(allDeliveryZone);

        // 存所有LatLng
        storeAllLatlngs(allDeliveryZone);
        // Outside home mode the fragment and the search adapter get the new polygon list, because
        // addPolygons replaced the old one.
        if (!isFromAddressHome) {
            mBottomTabItemFragments.get(0).setPolygons(mPolygons);
            mMapSearchAdapter.setPolygonList(mPolygons);
        }
        mLocationView.setAllLatlngs(mAllLatlngs);
        // The range label is recomputed at the last stored coordinates against the new zones.
        showWhetherInRangeLabel(mLatestLat, mLatestLng);

        test = 1;
        // Shows the POI rows from onGetPoiResult together with the returned stores.
        updateSearchedAddressList(deliveryAddressByLocationBean.getStoreList());
    }

    /**
     * township - store 在当前地址，是否有门店 - 无门店不渲染地图
     *
     * @param msg
     */
    @Override
    public void getInDeliveryByLocationAddressFail(String msg) {
        // The map keeps its current zones; the POI rows are shown with an empty store list.
        U1CityLog.d(msg);
        test = 2;
        updateSearchedAddressList(Collections.EMPTY_LIST);
    }

    /**
     * 获取Map所有的配送点
     *
     * @param deliveryAddressByLocationBean
     * @return
     */
    private List<List<LatLng>> getAllDeliveryZone(DeliveryAddressByLocationBean deliveryAddressByLocationBean) {
        // A null bean gives an empty result; otherwise city zones come first, then each store's
        // zones in store order. For example, one city zone and two stores with one zone each give
        // three point lists.
        if (deliveryAddressByLocationBean == null) {
            return Collections.EMPTY_LIST;
        }

        List<List<LatLng>> resultList = new ArrayList<>();

        CityDeliveryBean cityDeliveryBean;
        List<LatLng> polygonPointsList;

        int size = deliveryAddressByLocationBean.getCityDeliveryList().size();
        for (int i = 0; i < size; i++) {
            cityDeliveryBean = deliveryAddressByLocationBean.getCityDeliveryList().get(i);
            polygonPointsList = new ArrayList<>();
            for (DeliveryAreaLocation temp : cityDeliveryBean.getDeliveryAreaLocationList()) {
                polygonPointsList.add(new LatLng(Double.valueOf(temp.getLatitude()), Double.valueOf(temp.getLongitude())));
            }
            resultList.add(polygonPointsList);
        }

        // 门店
        List<QuicklyDeliveryShopBean> storeList = deliveryAddressByLocationBean.getStoreList();
        // cityDeliveryList
        for (QuicklyDeliveryShopBean outer : storeList) {
            for (CityDeliveryBean inner : outer.getCityDeliveryList()) {
                polygonPointsList = new ArrayList<>();
                for (DeliveryAreaLocation temp : inner.getDeliveryAreaLocationList()) {
                    polygonPointsList.add(new LatLng(Double.valueOf(temp.getLatitude()), Double.valueOf(temp.getLongitude())));
                }
                resultList.add(polygonPointsList);
            }
        }
        return resultList;
    }

    /**
     * 设置返回结果并结束当前 Page
     */
    private void finishActivity() {
        // Result code 111 is set with the prepared intent before finishing. Without a prepared
        // intent the call does nothing, and the page stays open.
        if (mIntentUsedAfterSubmitAddressCompleted != null) {
            setResult(111, mIntentUsedAfterSubmitAddressCompleted);
            finishAnimation();
        }
    }

    /**
     * 更新搜索的地址 List
     *
     * @param storeList
     */
    private void updateSearchedAddressList(List<QuicklyDeliveryShopBean> storeList) {
        // The shared POI result list is passed together with the stores to the fragment of the
        // current tab.
        Log.i("54645ds", "updateSearchedAddressList: " + test);
        mBottomTabItemFragments.get(mCurTabPosition).setNewData(mGdSearchResultList, storeList);
    }

    //-------------------------------------- township - store 获取可配送区域 end -----------------------------------------//

    // -------------- 获取到经纬度后调用 start -----------------------------------------------------//
    @Override
    public void locationCallback(double pLatitude, double pLongitude) {
        // Coordinates are stored before searching, so the later zone request and range label use
        // this same point.
        saveLatestLatlng(pLatitude, pLongitude);
        Log.i("1212121212", "pLatitude: " + pLatitude + "  pLongitude: " + pLongitude);
        doPoiSearchForCurTab(pLatitude, pLongitude);
    }

    /**
     * 保存最新一次的经纬度
     *
     * @param pLatitude
     * @param pLongitude
     */
    private void saveLatestLatlng(double pLatitude, double pLongitude) {
        mLatestLat = pLatitude;
        mLatestLng = pLongitude;
    }

    /**
     * POI poi搜索
     *
     * @param pLatitude
     * @param pLongitude
     */
    private void doPoiSearchForCurTab(double pLatitude, double pLongitude) {
        // Each call makes a new PoiSearch with this activity as listener, so results arrive in
        // onGetPoiResult. It searches a fixed keyword list sorted nearest first, within
        // POU_SEARCH_RADIUS (2000 m), using the first page of POI_PAGE_SIZE results.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        PoiNearbySearchOption mPoiNearbySearchOptionOption = new PoiNearbySearchOption()
                .keyword("$写字楼$小区$学校$美食$银行$酒店$餐厅")
                .location(new LatLng(pLatitude, pLongitude))
                .sortType(PoiSortType.distance_from_near_to_far)
                .pageCapacity(POI_PAGE_SIZE)
                .pageNum(POI_PAGE_NUM)
                .radius(POU_SEARCH_RADIUS);
        mPoiSearch.searchNearby(mPoiNearbySearchOptionOption);
    }

    /**
     * Returns the selected tab's title for tabs after the first, and a fixed keyword for tab 0.
     */
    private String getPoiSearchKeyWord() {
        return (mCurTabPosition != 0) ? TAB_TITLES[mCurTabPosition] : "小区";
    }

    /**
     * 设置是否在提定范围内提示
     *
     * @param pLatitude
     * @param pLongitude
     */
    private void setWhetherInRangeTipTv(double pLatitude, double pLongitude) {
        // Home switch mode has no zones to check, so both range labels are hidden there.
        if (isFromAddressHome) {
            hideWhetherInRangeLabel();
        } else {
            showWhetherInRangeLabel(pLatitude, pLongitude);
        }
    }

    private void showWhetherInRangeLabel(double pLatitude, double pLongitude) {
        mTvSearchCenterFlag.setVisibility(View.VISIBLE);
        // Outside all of mPolygons, the label shows the HTML text with the not-in-range suffix;
        // the second label names the delivery alias.
        boolean inPolygonRange = LocationContain.isInPolygonRange(mPolygons, pLatitude, pLongitude);
        mTvSearchCenterFlag.setText(inPolygonRange ? IN_POLYGON_TIP_TEXT : Html.fromHtml(OUT_OF_POLYGON_TIP_TEXT));
        mTvRangeTip.setVisibility(View.VISIBLE);
        mTvRangeTip.setText(String.format("虚线内为%s可配送范围", mQuickDeliveryAlias));
    }

    private void hideWhetherInRangeLabel() {
        mTvSearchCenterFlag.setVisibility(View.GONE);
        mTvRangeTip.setVisibility(View.GONE);
    }

    /**
     * 当前点，是否在可送范围内
     *
     * @param pLatLng 当前要判断的点
     * @return true：在可送范围内；false: 不在可送范围内
     */
    private boolean isCurInSpeedDeliveryRange(LatLng pLatLng) {
        // Uses the zone list taken from the intent, not mPolygons. With no list the point counts
        // as outside, which leads to the switch-store dialog.
        if (mCityDeliveryList == null) {
            return false;
        }

        for (CityDeliveryBean bean : mCityDeliveryList) {
            if (LocationContain.containpts(mMvSearchDisplay, bean, pLatLng)) {
                return true;
            }
        }

        return false;
    }
    // -------------- 获取到经纬度后调用 end -------------------------------------------------------//

    public MapView getMapView() {
        return mMvSearchDisplay;
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is released before the map view is destroyed and the EventBus
        // subscription is removed.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }

        mMvSearchDisplay.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /***
     *
     * 重写此方法，来启动地图 的处理相关
     */
    @Override
    protected void onResume() {
        super.onResume();
        // activity 恢复时同时恢复地图控件
        mMvSearchDisplay.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // activity 暂停时同时暂停地图控件
        mMvSearchDisplay.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 实现地图生命周期管理
        mMvSearchDisplay.onSaveInstanceState(outState);
    }

    /**
     * Runs on the main thread; null events or events without a city are ignored, and the search
     * bar is updated only if it has been built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void citySelectEvent(CityListSelectEvent pEvent) {
        if (pEvent == null || pEvent.getCityEntity() == null) {
            return;
        }

        CityListBean.ProvinceEntity.CityEntity cityEntity = pEvent.getCityEntity();
        if (mDisplayMapSearchView != null) {
            mDisplayMapSearchView.setCurCityInfo(cityEntity.getCityCode(), cityEntity.getCityName());
        }
    }

    // -------------------- POI --------------------------------------------------//
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // On a search error, only a log line is written; the list, labels and zones stay as they
        // were.
        if (poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Log.i("onGetPoiResult", "onGetPoiResult: " + String.format("POI搜索失败，返回码：%s", poiResult.error));
        } else {
            if (poiResult.getAllPoi() == null) {
                Log.i("onGetPoiResult", "POI搜索失败,搜索结果为空");
                return;
            }

            List<PoiInfo> allPoi = poiResult.getAllPoi();
            if (allPoi == null) {
                Log.i("onGetPoiResult", "POI搜索成功，但返回的POI为null");
                return;
            }

            // The shared result list is cleared even when the search found nothing, so an empty
            // search still goes on to clear the shown rows.
            mGdSearchResultList.clear();

            // The range label uses the first POI, which is the nearest one because results are
            // sorted by distance.
            if (allPoi.size() > 0) {
                // 判断是否在地址范围
                setWhetherInRangeTipTv(allPoi.get(0).getLocation().latitude, allPoi.get(0).getLocation().longitude);

                int size = allPoi.size();
                for (int i = 0; i < size; i++) {
                    MapInfoBean tempBean = new MapInfoBean();
                    PoiInfo poiInfo = allPoi.get(i);

                    tempBean.setLatitude(poiInfo.getLocation().latitude);
                    tempBean.setLongitude(poiInfo.getLocation().longitude);
                    tempBean.setLocationAddress(poiInfo.getName());
                    // Each row copies the zone points from the MapInfoBean passed in, so this path
                    // needs that bean to be non-null.
                    tempBean.setLatLngs(mMapInfoBean.getLatLngs());
                    tempBean.setProvince(poiInfo.getProvince());
                    tempBean.setCurrentCity(poiInfo.getCity());
                    tempBean.setSelectedRegionName(poiInfo.getArea());
                    tempBean.setLocationDetailAddress(poiInfo.getAddress());

                    mGdSearchResultList.add(tempBean);
                }
            }

            // 非首页切地址时，需要从接口获取可配送区域
            if (!isFromAddressHome) {
                // The presenter takes longitude first here; its reply arrives in
                // getInDeliveryByLocationAddressSuccess or getInDeliveryByLocationAddressFail,
                // which then fills the list.
                getPresenter().getInDeliveryByLocationAddress(mLatestLng, mLatestLat);
            } else {
                // Home switch mode skips the zone request and shows the POI rows with no stores.
                test = 0;
                updateSearchedAddressList(Collections.EMPTY_LIST);
            }
        }
    }

    /**
     * Place detail results are not used; the method is empty.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    /**
     * Indoor results are not used; the method is empty.
     */
    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Detail search results are not used; the method is empty.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }
    // -------------------- POI --------------------------------------------------//
}
