/*
 * Centres a Baidu map on a selected city or district and then starts device location. The
 * constructor gives the MapView its onCreate. init fetches the BaiduMap and the optional
 * GetMapEventsView, then getLatLon sends a forward-geocode request whose answer arrives in
 * onGetGeoCodeResult. That handler picks the point to show, moves the camera, and only then calls
 * activate, so location tracking starts only after a successful geocode. MyLocationListener takes
 * a GPS or network fix, feeds it to the events view and the GetMapInfoData receiver, updates the
 * current-city flag in MapInfoBean, and stops and releases the client.
 */
package app.zalletix.view.found;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.zalletix.R;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.view.customer.addressmanage.mapviewsearch.MapMoveLongAndLatCallback;
import app.zalletix.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.util.List;

/**
 * 用途：定位和地图图标打点处理
 */
public class GetMapLocationView implements OnGetGeoCoderResultListener {

	private static final String TAG = "GetMapLocationView";
    //地图控制相关
    private BaiduMap aMap;
    /**
     * Circle centre given to the constructor; MyLocationListener sets it to null once a fix is
     * handled.
     */
    private LatLng cen;
    private MapView map;
    private GetMapInfoData getMapInfoData;
    //1、用来定位和逆地解析
    private GeoCoder geocoderSearch;
    private LocationClientOption mLocationOption;
    private LocationClient mLocationClient;
    // 当前位置经纬度
    private LatLng mCurLatlng;
    /**
     * Latest GPS or network fix, written only by MyLocationListener.
     */
    private double currentLatitude;
    private double currentLongitude;
    //根据一个位置（如：北京市）来获取经纬度操作
    private double longitude;
    private double latitude;
    private static final int CODE_AMAP_SUCCESS = 1000; // 高德搜搜成功
    private static final float INIT_ZOOM_SIZE = (float) 16.5;    // 地图初始化时缩放比例
    private static final float RELOCATE_ZOOM_SIZE = (float) 16.5;    // 定位成功后，移动到指定地点时的缩放比例。
    //0:页面初始化地图和定位，1:定位
    private int locationNum = -1;
    private boolean isInit = false;
    //地图事件
    private GetMapEventsView eventsView;
    private boolean isEvent;
    private MapInfoBean mapInfoBean;
    private Context context;

    private MapMoveLongAndLatCallback mMapMoveLongAndLatCallback;
    // 附近门店的坐标
    private List<LatLng> mAllLatlngs;

    public GetMapLocationView(Context context, boolean isEvent, MapView mapView, int reLocation, LatLng circle_cen,
                              MapInfoBean mapInfoBean, Bundle savedInstanceState) {
        this(context, isEvent, mapView, reLocation, circle_cen, mapInfoBean, savedInstanceState, null);
    }

    public GetMapLocationView(Context context, boolean isEvent, MapView mapView, int reLocation, LatLng circle_cen,
                              MapInfoBean mapInfoBean, Bundle savedInstanceState, MapMoveLongAndLatCallback callback) {
        this(context, isEvent, mapView, reLocation, circle_cen, mapInfoBean, savedInstanceState, callback, null);
    }

    public GetMapLocationView(Context context, boolean isEvent, MapView mapView, int reLocation, LatLng circle_cen,
                              MapInfoBean mapInfoBean, Bundle savedInstanceState, MapMoveLongAndLatCallback callback,List<LatLng> latLngs) {
        this.context = context;
        this.map = mapView;
        this.locationNum = reLocation;
        this.isEvent = isEvent;
        this.mapInfoBean = mapInfoBean;
        this.cen = circle_cen;
        this.mMapMoveLongAndLatCallback = callback;
        this.mAllLatlngs = latLngs;

        // The MapView gets its onCreate before init reads its BaiduMap.
        map.onCreate(context, savedInstanceState);
        init();
    }

    //1、初始化定位设置
    private void init() {
        // aMap is fetched only once. The events view is built only when isEvent is true, and then
        // mapInfoBean must be non-null because its selected city is read here.
        if (aMap == null) {
            aMap = map.getMap();
            if (eventsView == null && isEvent) {
                eventsView = new GetMapEventsView(context, aMap, mapInfoBean.getSelectedCity());
                eventsView.setMapMoveLongAndLatCallback(mMapMoveLongAndLatCallback);
            }
        }
        // This object receives the geocode results, so the listener is set before getLatLon sends
        // the request.
        geocoderSearch = GeoCoder.newInstance();
        geocoderSearch.setOnGetGeoCodeResultListener(this);
        //开始定位
        getLatLon();
    }


    /**
     * 根据一个位置（如：北京市）来获取经纬度操作
     */
    public void getLatLon() {
        showDialog();
        // Falls back to 厦门市 when the bean is null or has no selected city.
        String city = "厦门市";
        if (mapInfoBean != null && !StringUtils.isEmpty(mapInfoBean.getSelectedCity())) {
            city = mapInfoBean.getSelectedCity();
        }
        String address;
        // The address is the district name plus the 政府 suffix. The city name plus that suffix is
        // used instead when the bean is null, when the district is empty, or when the district is
        // 其它区. For example, district Y in city X is geocoded as Y政府 within X.
        if (mapInfoBean != null && !"其它区".equals(mapInfoBean.getSelectedRegionName())) {
            if (TextUtils.isEmpty(mapInfoBean.getSelectedRegionName())) {
                address = city + "政府";
            } else {
                address = mapInfoBean.getSelectedRegionName() + "政府";
            }

        } else {
            address = city + "政府";
        }

        Log.i("465445646", "city:  " + city + "  " + address);
        geocoderSearch.geocode(new GeoCodeOption().
                city(city).address(address));
    }

    /**
     * 显示进度框
     */
    public void showDialog() {
        // The progress dialog appears only when the host is a MapViewSearchDisplayActivity; other
        // contexts get no dialog.
        if (context != null) {
            if (context instanceof MapViewSearchDisplayActivity)
                ((MapViewSearchDisplayActivity) context).showProgressDialog();
        }
    }

    /**
     * 隐藏进度框
     */
    public void dismissDialog() {
        if (context != null) {
            if (context instanceof MapViewSearchDisplayActivity)
                ((MapViewSearchDisplayActivity) context).dismissProgressDialog();
        }
    }

    /**
     * 初始化定位蓝色点
     */
    private void initLocationService(double currentLantitude, double currentLongtitude) {
        // NORMAL mode does not move the camera with each fix. true turns on direction, gps_point
        // replaces the default marker, and the two colours fill and outline the accuracy circle.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                true
                , BitmapDescriptorFactory.fromResource(R.drawable.gps_point), Color.argb(180, 3, 145, 255),
                Color.argb(25, 0, 0, 180));
        aMap.setMyLocationConfiguration(config);
    }

    /**
     * 激活定位
     */
    public void activate() {

        // Builds a client only when none exists. destroy sets it back to null, so a later call
        // after a handled fix creates a new one.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(context.getApplicationContext());
            mLocationOption = new LocationClientOption();
            if (locationNum == 0) {
                // 设置是否只定位一次,默认为false
                mLocationOption.setOnceLocation(true);
            } else {
                // 设置3s自动获取位置信息
                mLocationOption.setScanSpan(3000);
            }
            // 设置定位监听
            mLocationClient.registerLocationListener(new MyLocationListener());
            // 设置定位数据包含的信息
            mLocationOption.setCoorType("bd09ll");
            mLocationOption.setOnceLocation(true);
            mLocationOption.setIsNeedAddress(true);

            // The options take effect only because they are passed in here before start. They
            // include bd09ll coordinates, which match the map's LatLng values, and address data,
            // which supplies the city name the listener compares.
            mLocationClient.setLocOption(mLocationOption);
            // 开启定位
            mLocationClient.start();
        }
    }

    /**
     * 停止定位
     */
    private void stop() {
        // Assumes activate has already created the client; the listener calls it just before
        // destroy.
        mLocationClient.stop();
    }

    /**
     * 销毁
     */
    private void destroy() {
        // Only drops the references to the client and its options; the listener calls stop before
        // this.
        if (mLocationClient != null) {
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    /**
     * 定位和地理编码
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation locationData) {
            Log.i("5646546","locationData: " + (locationData == null));
            if (locationData == null)
                return;
            // Only GPS and network fixes are handled. Any other location type falls through the
            // switch, leaving the fields and the client as they are.
            switch (locationData.getLocType()) {
                case BDLocation.TypeGpsLocation:
                case BDLocation.TypeNetWorkLocation:
                    if (mapInfoBean != null) mapInfoBean.isCurrentCity();
                    currentLatitude = locationData.getLatitude();
                    currentLongitude = locationData.getLongitude();

                    // isCurrentCity still holds the value from before this fix, because it is
                    // updated further down. So the events view gets the device position only if
                    // the bean had already marked the selected city as current; otherwise it gets
                    // the geocoded city point.
                    if (mapInfoBean != null && mapInfoBean.isCurrentCity()) {
                        if (eventsView != null) {
                            // 门店距离,使用当前定位距离
                            eventsView.setLatLngs(currentLatitude,currentLongitude);
                        }
                    } else if (eventsView != null) {
                        eventsView.setLatLngs(latitude, longitude);
                    }

                    // The receiver set through setGetMapInfoDat gets the raw BDLocation; if none
                    // is set yet, the fix is not forwarded.
                    if (getMapInfoData != null) {
                        getMapInfoData.getMapInfo(locationData);
                    }

                    Log.i("456545641", "onReceiveLocation: " + locationData.getCity());
                    // Marks the selected city as current only when its name equals the fix's city
                    // name. A mismatch, or an empty selection on a non-null bean, sets it to
                    // false.
                    if (mapInfoBean != null && !StringUtils.isEmpty(mapInfoBean.getSelectedCity()) && mapInfoBean.getSelectedCity().equals(locationData.getCity())) {
                        mapInfoBean.setCurrentCity(true);
                    } else if (mapInfoBean != null) {
                        mapInfoBean.setCurrentCity(false);
                    }

                    cen = null;

                    // One handled fix is enough: the client is stopped, then released.
                    stop();
                    destroy();
            }
        }
    }

    /**
     * 移动摄像头位置，即展示当前位置
     */
    public void setLocation() {
        // Needs mCurLatlng, which is set only by a successful geocode. With store points present,
        // the span covers them around that centre.
        if (ListUtils.isEmpty(mAllLatlngs)) {
            MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(mCurLatlng).zoom(INIT_ZOOM_SIZE).build());
            aMap.setMapStatus(update);
        } else {
            LdyLBSHelper.zoomToSpanWithCenter(aMap,mCurLatlng,mAllLatlngs);
        }
    }

    /**
     * Forwards the host's destroy to the MapView when one was given.
     */
    protected void onDestroy() {
        if (map != null) {
            map.onDestroy();
        }
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // The dialog opened by getLatLon is dismissed on every outcome, including failure.
        dismissDialog();

        Log.i("78997978","onGetGeoCodeResult: " + result.error);
        // A result with no location, or with an error code, only shows a failure toast. The camera
        // then stays where it was and location tracking is not started.
        if (result.getLocation() != null) {
            if (result.error != SearchResult.ERRORNO.NO_ERROR){
                ToastUtil.showToast(context.getApplicationContext(), "定位失败！");
            }else {
                latitude = result.getLocation().latitude;
                longitude = result.getLocation().longitude;
                // Picks the centre in order: the editing coordinates when both are positive, else
                // the bean's stored coordinates if it is the current city, else the geocoded
                // point. For example, editing latitude 24.4 with longitude 0 fails the test and
                // falls through.
                if (mapInfoBean != null && mapInfoBean.getEditingLatitude() > 0 && mapInfoBean.getEditingLongitude() > 0) {
                    mCurLatlng = new LatLng(mapInfoBean.getEditingLatitude(), mapInfoBean.getEditingLongitude());
                } else {
                    if (mapInfoBean != null && mapInfoBean.isCurrentCity()) {
                        mCurLatlng = new LatLng(mapInfoBean.getLatitude(), mapInfoBean.getLongitude());
                    } else {
                        mCurLatlng = new LatLng(latitude, longitude);
                    }
                }
                // Same camera rule as setLocation: a fixed zoom of 16.5 with no stores, or a span
                // fitted to the stores around the chosen centre.
                if (ListUtils.isEmpty(mAllLatlngs)) {
                    MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                            .target(mCurLatlng).zoom(INIT_ZOOM_SIZE).build());
                    aMap.setMapStatus(update);
                } else {
                    LdyLBSHelper.zoomToSpanWithCenter(aMap, mCurLatlng, mAllLatlngs);
                }

                // Location starts only after the camera is placed, so latitude and longitude
                // already hold the geocoded point when the first fix arrives.
                activate();
                aMap.setMyLocationEnabled(true);// 显示定位图层
                // Styles the location layer enabled on the previous line.
                initLocationService(latitude, longitude);
            }
        } else {
            ToastUtil.showToast(context.getApplicationContext(), "定位失败！");
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    /**
     * Set this before the first fix arrives, or that fix is not forwarded.
     */
    public void setGetMapInfoDat(GetMapInfoData getMapInfoDat) {
        this.getMapInfoData = getMapInfoDat;
    }

    public interface GetMapInfoData {
        void getMapInfo(BDLocation mapInfoBean1);
    }

    /**
     * Only later camera moves use the new list; the current camera stays as it is.
     */
    public void setAllLatlngs(List<LatLng> allLatlngs) {
        this.mAllLatlngs = allLatlngs;
    }
}
