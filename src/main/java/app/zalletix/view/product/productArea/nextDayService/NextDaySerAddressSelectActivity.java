/*
 * Lets the user pick a delivery area for a next-day service, either from the current location or
 * from a city/region list fetched through the presenter, and returns the chosen region code to the
 * calling screen. onCreateMvp reads the intent extras, wires the views, then either starts a
 * location fix (type -1) or shows the address passed in (type 0 or 1), and finally requests the
 * area list. In the location path, a coordinate from LdyLBSHelper feeds a one-result nearby POI
 * search, the presenter checks that POI, and poiLocatedCheckSuccess or poiLocatedCheckFail updates
 * the header, mTempAddress and isNextDaySerSupported. A tap on the header or on a list row sends
 * submitDeliveryAddDetail with a check-type tag, and submitDeliveryAddDetailSuccess uses that tag
 * to build the result and finish.
 */
package app.zalletix.view.product.productArea.nextDayService;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productList.NextDayServiceAddressBean;
import app.zalletix.model.javabean.productList.NextDayServiceBean;
import app.zalletix.model.javabean.productList.TempAddress;
import app.zalletix.sdk.lbs.LdyLBSCallback;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.utils.Kv;
import app.zalletix.view.shopcart.event.ShopCartEvent;

import butterknife.BindView;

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
import com.blankj.utilcode.util.StringUtils;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.utils.log.U1CityLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import welrevio.amapcenter.BaseMapLocation;
import welrevio.amapcenter.LatLonPoint;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description :  选择次日达服务选址活动页面
 */

public class NextDaySerAddressSelectActivity extends LdyBaseMvpActivity<NextDaySerAddressSelectContract.View, NextDaySerAddressSelectPresenter> implements NextDaySerAddressSelectContract.View, OnGetPoiSearchResultListener {

    private static final String TAG = NextDaySerAddressSelectActivity.class.getSimpleName();

    /**
     * 1000:定位成功code
     */
    private static final int LOCATION_SUCCESS_CODE = 1000;
    /**
     * Provinces whose own name replaces the city name in setCurPositionShow, so the header shows
     * the province name followed by the region.
     */
    protected static final List<String> MUNICIPALITIES = Arrays.asList(
            "北京市",
            "上海市",
            "天津市",
            "重庆市"
    );
    private static final String DEFAULT_PAGE_TITLE = "选择配送区域";
    /**
     * Every exit uses this result code: back, an accepted passed-in address, and a successful
     * submit. Only a successful submit attaches REGION_CODE data.
     */
    private static final int INTENT_RESULT_CODE = 100;

    /**
     * 地址校验来源类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AddressCheckType {
    }
    /**
     * 1:通过手动定位获取到的新收货地址
     */
    public static final int NEW_LOCATION_ADDRESS = 1;
    /**
     * 2:通过默认定位获取到的收货地址
     */
    public static final int DEFAULT_LOCATION_ADDRESS = 2;

    /**
     * 点击精确地址二级校验
     */
    public static final int CLICK_RL_2_CHECK = 3;

    /**
     * 点击ELV地址二级校验
     */
    public static final int CLICK_ELV_2_CHECK = 4;

    /**
     * 用户区别是哪一个页面回调的EventBus
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PostEventBus2ShopCartType {
    }

    /**
     * These view fields are assigned from the layout by
     * NextDaySerAddressSelectActivity_ViewBinding.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTvPageTitle;
    @BindView(R.id.cur_address_next_day_ser_address_select_rl)
    RelativeLayout mRlCurAddress;
    @BindView(R.id.cur_address_next_day_ser_address_select_tv)
    TextView mTvCurAddress;
    @BindView(R.id.no_supported_next_day_ser_address_select_tv)
    TextView mTvAddUnsupported;
    @BindView(R.id.address_display_next_day_ser_address_select_elv)
    ExpandableListView mElvAddressDisplay;

    /**
     * -1->重新定位。0->显示次日达地址。1->显示客户地址。
     */
    public static final String ADDRESS_TYPE = "addreessType";

    /**
     * intent传递的次日达服务数据
     */
    public static final String ADDRESS_DATA = "addressData";

    /**
     * 收货地址所属区域code
     */
    public static final String REGION_CODE = "regionCode";
    /**
     * Group rows of the list, one TempAddress per city. The adapter holds this same instance, so
     * it is filled in place and followed by notifyDataSetChanged rather than being reassigned.
     */
    private List<TempAddress> mCityAddressList;
    /**
     * Child rows keyed by city name. A group's children are found through its TempAddress city
     * name, so two cities with the same name would share one entry, the later one winning.
     */
    private Map<String, List<NextDayServiceAddressBean.CityAddress.RegionDate>> mAddressMap;
    private NextDaySerAddressSelectAdapter mNextDaySerAddressSelectAdapter;
    /**
     * 当前收货地址是否支持当前次日达服务
     */
    private boolean isNextDaySerSupported = true;
    /**
     * Next-day service data from the ADDRESS_DATA extra. setCurPositionShow overwrites its city
     * names for municipalities, and poiLocatedCheckFail reads its service alias.
     */
    private NextDayServiceBean mNextDaySerBeanTransformedIn;
    /**
     * Stays -1 when the extra is absent, which selects the live-location path in initLocation.
     */
    private int mTransformAddressType;
    /**
     * 从精准地址获取的当前收货地址经纬度信息
     */
    private TempAddress mTempAddress;

    @Override
    public NextDaySerAddressSelectPresenter createPresenter() {
        return new NextDaySerAddressSelectPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_next_day_ser_address_select;
    }

    /**
     * Intent data must be read before initLocation, which switches on it. initView must run before
     * initLocation and initData, because their results write to the header views and to the lists
     * the adapter already holds.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        getIntentData();
        initView();
        initLocation();
        initData();
    }

    /**
     * @Description 获取页面跳转带过来的(当前定位地址)参数
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mTransformAddressType = intent.getIntExtra(ADDRESS_TYPE, -1);
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The Bundle value is cast directly. A value of another type here would throw a
                // ClassCastException.
                mNextDaySerBeanTransformedIn = (NextDayServiceBean) extras.get(ADDRESS_DATA);
            }
        }
    }

    private void initView() {
        initToolbar();
        initCurAddClick();
        initExpandableListView();
    }

    private void initToolbar() {
        mTvPageTitle.setText(DEFAULT_PAGE_TITLE);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back returns the result code with no data.
                setResult(INTENT_RESULT_CODE);
                finishAnimation();
            }
        });
    }

    private void initCurAddClick() {
        mRlCurAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the located address has been reported unsupported, taps on the header are
                // ignored for the rest of this screen's life.
                if (!isNextDaySerSupported) {
                    return;
                }
                // A passed-in address (type 0 or 1) is accepted without a server check. It
                // notifies the cart with DEFAULT_LOCATION_ADDRESS and closes.
                if (mTransformAddressType != -1) {
                    setResult(INTENT_RESULT_CODE);
                    postToShoppingCart(DEFAULT_LOCATION_ADDRESS);
                    finishAnimation();
                } else if (mTempAddress != null) {
                    // Group and child are passed as -1 because this address does not come from the
                    // list. The CLICK_RL_2_CHECK tag makes the success callback read the region
                    // from mTempAddress instead.
                    getPresenter().submitDeliveryAddDetail(CLICK_RL_2_CHECK, -1, -1, String.valueOf(Constants.getCustomerId()),
                            mTempAddress.getProvinceName(), mTempAddress.getCityName(), mTempAddress.getRegionName(),
                            mTempAddress.getProvinceCode(), mTempAddress.getCityCode(), mTempAddress.getRegionCode(),
                            "", "0", "0", "", "", "", "", "", "", "", 0.0, 0.0, "2", 0, 0);

                }
            }
        });
    }

    /**
     * @Description 发送EventBus留言到购物车页,刷新次日达头部信息
     */
    public void postToShoppingCart(int addressType) {
        // Event type 10 with the address type tells the cart page to refresh its next-day header.
        ShopCartEvent shopCartEvent = new ShopCartEvent(Kv.create("eventType", 10).set("nexDayAddressType", addressType));
        EventBus.getDefault().post(shopCartEvent);
    }

    private void initExpandableListView() {
        mCityAddressList = new ArrayList<>();
        mAddressMap = new ArrayMap<>();
        mNextDaySerAddressSelectAdapter = new NextDaySerAddressSelectAdapter(mCityAddressList, mAddressMap);
        mElvAddressDisplay.setAdapter(mNextDaySerAddressSelectAdapter);
        mElvAddressDisplay.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning false keeps the default expand/collapse behaviour for city rows.
                return false;
            }
        });
        mElvAddressDisplay.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // Province and city come from the group entry, and region name and code come from
                // the child found through the group's city name. The tag and both positions are
                // forwarded so the success callback can find the same region code again.
                getPresenter().submitDeliveryAddDetail(CLICK_ELV_2_CHECK, groupPosition, childPosition, String.valueOf(Constants.getCustomerId()),
                        mCityAddressList.get(groupPosition).getProvinceName(), mCityAddressList.get(groupPosition).getCityName(), mAddressMap.get(mCityAddressList.get(groupPosition).getCityName()).get(childPosition).getRegionName(),
                        mCityAddressList.get(groupPosition).getProvinceCode(), mCityAddressList.get(groupPosition).getCityCode(), mAddressMap.get(mCityAddressList.get(groupPosition).getCityName()).get(childPosition).getRegionCode(),
                        "", "0", "0", "", "", "", "", "", "", "", 0.0, 0.0, "2", 0, 0);
                return false;
            }
        });
    }

    private void initLocation() {
        // Any type other than -1, 0 or 1 leaves the header text as laid out.
        switch (mTransformAddressType) {
            case -1:
                getLocalLocation();
                break;
            case 0:
                setCurPositionShow(0);
                break;
            case 1:
                setCurPositionShow(1);
                break;
            default:
                return;
        }
    }

    /**
     * @Description 设置当前位置显示
     * @Params curAddressType: 0显示次日达地址, 1显示客户地址
     */
    private void setCurPositionShow(int curAddressType) {
        // Example: a province name of 上海市 with region X first makes the city name 上海市, and the
        // header shows "上海市 X". null2Length0 turns a missing part into an empty string, so only
        // the separating space may remain.
        StringBuilder addressStr = new StringBuilder();
        switch (curAddressType) {
            case 0:
                if (MUNICIPALITIES.contains(mNextDaySerBeanTransformedIn.getNextDayProvinceName())) {
                    mNextDaySerBeanTransformedIn.setNextDayCityName(mNextDaySerBeanTransformedIn.getNextDayProvinceName());
                }
                addressStr.append(StringUtils.null2Length0(mNextDaySerBeanTransformedIn.getNextDayCityName())).append(" ").append(StringUtils.null2Length0(mNextDaySerBeanTransformedIn.getNextDayRegionName()));
                break;
            case 1:
                if (MUNICIPALITIES.contains(mNextDaySerBeanTransformedIn.getNextDayCustomerProvinceName())) {
                    mNextDaySerBeanTransformedIn.setNextDayCustomerCityName(mNextDaySerBeanTransformedIn.getNextDayCustomerProvinceName());
                }
                addressStr.append(StringUtils.null2Length0(mNextDaySerBeanTransformedIn.getNextDayCustomerCityName())).append(" ").append(StringUtils.null2Length0(mNextDaySerBeanTransformedIn.getNextDayCustomerRegionName()));
                break;
            default:
                break;
        }

        mTvCurAddress.setText(addressStr.toString());
        // A passed-in address is shown as supported, so the unsupported note is hidden.
        mTvAddUnsupported.setVisibility(View.GONE);
    }

    /**
     * @Description 获取客户的当前定位地址
     */
    private void getLocalLocation() {
        LdyLBSHelper.resetLastLocationTime();
        LdyLBSHelper.getLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(BaseMapLocation aMapLocation) {
                double longitude = aMapLocation.getLongitude();
                double latitude = aMapLocation.getLatitude();
                // LatLonPoint takes latitude first. The values are swapped back into LatLng order
                // in doSearchQuery.
                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                doSearchQuery(latLonPoint);
            }
        });
    }

    /**
     * 定位成功后进行POI搜索,获取当前位置信息
     */
    private void doSearchQuery(LatLonPoint mLatLonPoint) {
        // The search answers asynchronously through onGetPoiResult, because this activity is
        // registered as the listener. It asks for one POI per page within a 2000 m radius of the
        // fix, filtered by the keyword list.
        if (mLatLonPoint != null) {
            PoiSearch mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(this);
            mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword("$写字楼$小区$学校$美食$银行$酒店$餐厅")
                    .location(new LatLng(mLatLonPoint.getLatitude(), mLatLonPoint.getLongitude())).radius(2000).pageNum(1).pageCapacity(1));
        }
    }

    private void initData() {
        // The loading indicator is dismissed by whichever list callback, success or failure, the
        // presenter calls.
        showRequestLoading();
        getPresenter().getNextDaySerAddressData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    public void getNextDaySerAreaListSuccess(List<NextDayServiceAddressBean.CityAddress> cityAddressList) {
        dismissRequestLoading();
        // Entries are appended to the existing lists without clearing them first.
        for (NextDayServiceAddressBean.CityAddress cityAddressItem : cityAddressList) {
            TempAddress tempAddress = new TempAddress();
            tempAddress.setProvinceName(cityAddressItem.getProvinceName());
            tempAddress.setCityName(cityAddressItem.getCityName());
            tempAddress.setProvinceCode(cityAddressItem.getProvinceCode());
            tempAddress.setCityCode(cityAddressItem.getCityCode());
            mCityAddressList.add(tempAddress);
            mAddressMap.put(cityAddressItem.getCityName(), cityAddressItem.getRegionList());
        }
        mNextDaySerAddressSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNextDaySerAreaListFail() {
        dismissRequestLoading();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Each of the three early returns (error code, null list, empty list) only logs. The
        // header stays as it was and no support check is made.
        if (poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            U1CityLog.d(String.format(Locale.getDefault(), "POI搜索失败，返回码：%s", poiResult.error));
            return;
        }
        if (poiResult.getAllPoi() == null) {
            U1CityLog.d("POI搜索失败,搜索结果为空");
            return;
        }
        List<PoiInfo> poiInfoList = poiResult.getAllPoi();
        if (ListUtils.isEmpty(poiInfoList)) {
            U1CityLog.d("POI搜索成功，但返回的POI为空");
            return;
        }
        U1CityLog.d(String.format(Locale.getDefault(), "POI搜索成功(按设置应该为1)，当前返回的POI数据个数为：%d", poiInfoList.size()));
        //POI搜索成功，进行后续接口交互逻辑
        getPresenter().isCurPositionSupportNextDayService(poiInfoList.get(0));
    }

    @Override
    public void poiLocatedCheckSuccess(PoiInfo poiInfo) {
        mTvCurAddress.setText(String.format("%s %s", poiInfo.getCity(), poiInfo.getAddress()));
        mTvAddUnsupported.setVisibility(View.GONE);
        // Setting mTempAddress enables the header-tap submit path in initCurAddClick.
        mTempAddress = new TempAddress();
        mTempAddress.setProvinceName(poiInfo.getProvince());
        mTempAddress.setRegionName(poiInfo.getArea());
        mTempAddress.setCityName(poiInfo.getCity());
        mTempAddress.setLatitude(String.valueOf(poiInfo.getLocation().latitude));
        mTempAddress.setLongitude(String.valueOf(poiInfo.getLocation().longitude));
        mTempAddress.setLocationAddress(poiInfo.getName());
    }

    @Override
    public void poiLocatedCheckFail(PoiInfo poiInfo) {
        // Clearing this flag disables header taps (see initCurAddClick), while the unsupported
        // note becomes visible.
        isNextDaySerSupported = false;
        mTvCurAddress.setText(String.format("%s %s", poiInfo.getCity(), poiInfo.getAddress()));
        mTvAddUnsupported.setVisibility(View.VISIBLE);
        // Without a service alias, the note keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(mNextDaySerBeanTransformedIn.getNextDayServiceAlias())) {
            mTvAddUnsupported.setText(String.format("(暂不支持%s)", mNextDaySerBeanTransformedIn.getNextDayServiceAlias()));
        }
    }

    @Override
    public void submitDeliveryAddDetailSuccess(int pComeType, int groupPosition, int childPosition) {
        // The tag chosen at the tap decides where the region code comes from. Any other tag throws
        // before a result is set.
        Intent intentResult = new Intent();
        switch (pComeType) {
            case CLICK_RL_2_CHECK:
                intentResult.putExtra(REGION_CODE, mTempAddress.getRegionCode());
                break;
            case CLICK_ELV_2_CHECK:
                intentResult.putExtra(REGION_CODE, mAddressMap.get(mCityAddressList.get(groupPosition).getCityName()).get(childPosition).getRegionCode());
                // Only a list selection notifies the cart here. The header-tap path returns the
                // region code without posting an event.
                postToShoppingCart(NEW_LOCATION_ADDRESS);
                break;
            default:
                throw new IllegalArgumentException(String.format(Locale.getDefault(), "不支持的校验来源类型：pComeType=%d", pComeType));
        }
        setResult(INTENT_RESULT_CODE, intentResult);
        finishAnimation();
    }

    /**
     * Required by OnGetPoiSearchResultListener. Only nearby results are used, so detail and indoor
     * results are ignored.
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
