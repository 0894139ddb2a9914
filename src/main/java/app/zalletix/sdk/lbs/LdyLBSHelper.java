package app.zalletix.sdk.lbs;

import android.content.Context;

import app.zalletix.core.App;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.model.javabean.productList.TempAddress;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.model.javabean.shopcart.QuicklyDeliveryShopBean;
import app.zalletix.utils.LocationContain;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;
import java.util.List;

import welrevio.amapcenter.BaseMapLocation;
import welrevio.amapcenter.opt.LBSCenter;
import welrevio.amapcenter.opt.LocationCallback;

/**
 * 定位与配送范围工具: one-shot location through LBSCenter, and checks of a point against the
 * delivery zones (polygons) of the stores and the city.
 */
public final class LdyLBSHelper {

    /** Half the width of the map, in px, that zoomToSpanWithCenter fits the points into. */
    private static final int MAP_HALF_WIDTH_PX = 300;
    /** Metres per px at zoom 0 on the equator (web mercator). */
    private static final double METERS_PER_PX_AT_ZOOM_0 = 156543.03;
    private static final float MIN_ZOOM = 4f;
    private static final float MAX_ZOOM = 19f;

    private LdyLBSHelper() {
    }

    /**
     * Locates the device once and hands the result to the callback. Within LBSCenter's refresh
     * window no new location is started; call resetLastLocationTime() first to force one.
     */
    public static void getLocation(Context context, final LdyLBSCallback callback) {
        LBSCenter.getCenter(context).getLocation(new LocationCallback() {
            @Override
            public void getLocation(BaseMapLocation baseMapLocation) {
                if (callback != null && baseMapLocation != null) {
                    callback.locationData(baseMapLocation);
                }
            }
        });
    }

    /**
     * Forgets the time of the last location, so the next getLocation locates again.
     */
    public static void resetLastLocationTime() {
        LBSCenter.getCenter(App.getContext()).resetLastLocationTime();
    }

    /**
     * Whether (latitude, longitude) lies in the delivery zones of any of the given stores (the
     * stores that can deliver instead of the current one).
     */
    public static boolean isInSubstituteStoreDeliveryRange(MapView mapView, MapInfoBean mapInfoBean,
                                                           List<QuicklyDeliveryShopBean> storeList,
                                                           double latitude, double longitude) {
        return isInStoresRange(storeList, latitude, longitude);
    }

    /**
     * Same check with the stores delivered along with the searched address.
     */
    public static boolean isInSubstituteStoreDeliveryRange(MapView mapView, MapInfoBean mapInfoBean,
                                                           double latitude, double longitude) {
        if (mapInfoBean == null) {
            return false;
        }
        return isInStoresRange(mapInfoBean.getQuicklyDeliveryShopBeans(), latitude, longitude);
    }

    /**
     * Same check for a delivery address with the stores sent along with it.
     */
    public static boolean isInSubstituteStoreDeliveryRange(MapView mapView, AddressBean addressBean,
                                                           double latitude, double longitude) {
        if (addressBean == null) {
            return false;
        }
        return isInStoresRange(addressBean.getStoreList(), latitude, longitude);
    }

    /**
     * Same check for the location address at its own coordinates.
     */
    public static boolean isInSubstituteStoreDeliveryRange(MapView mapView, TempAddress tempAddress) {
        if (tempAddress == null) {
            return false;
        }
        return isInStoresRange(tempAddress.getStoreList(), tempAddress.getLatitude(), tempAddress.getLongitude());
    }

    private static boolean isInStoresRange(List<QuicklyDeliveryShopBean> storeList, double latitude, double longitude) {
        if (ListUtils.isEmpty(storeList)) {
            return false;
        }
        LatLng point = new LatLng(latitude, longitude);
        for (QuicklyDeliveryShopBean store : storeList) {
            if (store != null && !ListUtils.isEmpty(store.getCityDeliveryList())
                    && LocationContain.setPoints(point, store.getCityDeliveryList())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Index of the first delivery zone that contains (latitude, longitude), or -1.
     */
    public static int checkInRangeByDeliveryCity(MapView mapView, List<CityDeliveryBean> cityDeliveryList,
                                                 double latitude, double longitude) {
        if (ListUtils.isEmpty(cityDeliveryList)) {
            return -1;
        }
        LatLng point = new LatLng(latitude, longitude);
        for (int i = 0; i < cityDeliveryList.size(); i++) {
            CityDeliveryBean cityDeliveryBean = cityDeliveryList.get(i);
            if (cityDeliveryBean != null && LocationContain.setPoints(point, cityDeliveryBean)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The addresses inside any of the polygons first, then the others; each part keeps its order.
     */
    public static List<MapInfoBean> sortAddressByPolygons(List<MapInfoBean> list, List<Polygon> polygons) {
        if (list == null || ListUtils.isEmpty(polygons)) {
            return list;
        }
        List<MapInfoBean> inRange = new ArrayList<>();
        List<MapInfoBean> outOfRange = new ArrayList<>();
        for (MapInfoBean bean : list) {
            if (LocationContain.isInPolygonRange(polygons, bean.getLatitude(), bean.getLongitude())) {
                inRange.add(bean);
            } else {
                outOfRange.add(bean);
            }
        }
        inRange.addAll(outOfRange);
        return inRange;
    }

    /**
     * Centres the map on center, zoomed so that all points are in view.
     */
    public static void zoomToSpanWithCenter(BaiduMap map, LatLng center, List<LatLng> points) {
        if (map == null || center == null) {
            return;
        }
        double radius = 0;
        if (points != null) {
            for (LatLng point : points) {
                if (point != null) {
                    radius = Math.max(radius, DistanceUtil.getDistance(center, point));
                }
            }
        }
        float zoom = MAX_ZOOM;
        if (radius > 0) {
            double metersPerPx = radius / MAP_HALF_WIDTH_PX;
            double level = Math.log(METERS_PER_PX_AT_ZOOM_0 * Math.cos(Math.toRadians(center.latitude)) / metersPerPx) / Math.log(2);
            zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.floor(level * 2) / 2));
        }
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(zoom).build()));
    }
}
