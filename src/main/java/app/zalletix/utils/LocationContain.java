/*
 * Decides whether a map coordinate lies inside delivery areas, where each area is a list of
 * DeliveryAreaLocation latitude and longitude strings turned into a LatLng polygon. The setPoints
 * overloads and isInPickStoreRange read those areas from different beans and run the pure
 * ray-casting test PtInPolygon, often through PtInPolygons, without touching a map. The contains
 * and containpts variants, getPolygons and addPolygon first add invisible Polygon overlays to a
 * BaiduMap, and nothing here removes them. containpts and isInPolygonRange then ray-cast against
 * the overlay points, while contains checks equality with a vertex.
 */
package app.zalletix.utils;

import android.graphics.Color;
import android.text.TextUtils;

import app.zalletix.model.javabean.productList.SpeedinessBean;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.model.javabean.shopcart.DeliveryAreaLocation;
import app.zalletix.model.javabean.shopcart.DeliveryTypeBean;
import app.zalletix.model.javabean.shopcart.QuicklyDeliveryShopBean;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationContain {

    /**
     * Builds one polygon per CityDeliveryBean and returns true if the point falls in any of them;
     * an empty list gives false. Double.valueOf throws on a null or unparsable coordinate string,
     * and a bean whose area list is null fails in the inner loop.
     */
    public static boolean setPoints(LatLng latLng, List<CityDeliveryBean> cityDeliveryList) {
        List<List<LatLng>> latLngList = new ArrayList<>();
        if (!ListUtils.isEmpty(cityDeliveryList)) {
            for (CityDeliveryBean cityDeliveryBean : cityDeliveryList) {
                List<LatLng> latLng1 = new ArrayList<>();
                for (DeliveryAreaLocation deliveryAreaLocation : cityDeliveryBean.getDeliveryAreaLocationList()) {
                    latLng1.add(new LatLng(Double.valueOf(deliveryAreaLocation.getLatitude()), Double.valueOf(deliveryAreaLocation.getLongitude())));
                }
                latLngList.add(latLng1);
            }
        }
        if (latLngList.size() > 0) {
            return PtInPolygons(latLng, latLngList);
        } else {
            return false;
        }
    }

    /**
     * Runs the same test over the areas of a DeliveryTypeBean. A null area list is treated like an
     * empty one and gives false, but the bean itself must be non-null.
     */
    public static boolean setPoints(LatLng latLng, DeliveryTypeBean deliveryTypeBean) {
        List<List<LatLng>> latLngList = new ArrayList<>();
        if (deliveryTypeBean.getCityDeliveryList() != null) {
            for (CityDeliveryBean cityDeliveryBean : deliveryTypeBean.getCityDeliveryList()) {
                List<LatLng> latLng1 = new ArrayList<>();
                for (DeliveryAreaLocation deliveryAreaLocation : cityDeliveryBean.getDeliveryAreaLocationList()) {
                    latLng1.add(new LatLng(Double.valueOf(deliveryAreaLocation.getLatitude()), Double.valueOf(deliveryAreaLocation.getLongitude())));
                }
                latLngList.add(latLng1);
            }
        }
        if (latLngList.size() > 0) {
            return PtInPolygons(latLng, latLngList);
        } else {
            return false;
        }
    }

    /**
     * Finds the first shop whose storeId equals the given id and tests the point only against that
     * shop's areas; no match, an empty shop list or an empty id gives false.
     */
    public static boolean isInPickStoreRange(LatLng latLng,String storeId,List<QuicklyDeliveryShopBean> quicklyDeliveryShopBeans) {
        if(ListUtils.isEmpty(quicklyDeliveryShopBeans)||TextUtils.isEmpty(storeId)){
            return false;
        }
        List<CityDeliveryBean> cityDeliveryBeans=new ArrayList<>();
        for(int i=0,size=quicklyDeliveryShopBeans.size();i<size;i++){
            if(storeId.equals(quicklyDeliveryShopBeans.get(i).getStoreId())){
                // addAll throws if the matched shop's area list is null.
                cityDeliveryBeans.addAll(quicklyDeliveryShopBeans.get(i).getCityDeliveryList());
                break;
            }
        }
        // cityDeliveryBeans is declared as List, so this resolves to the List overload of
        // setPoints, not the ArrayList one that skips areas with fewer than three vertices and
        // parses with BaseParser.
        return LocationContain.setPoints(latLng,cityDeliveryBeans)? true:false;
    }

    /**
     * 是否在配送范围
     *
     * @param latLng 定位地址的经纬度
     * @param cityDeliveryBean 配送类型
     * @return 地址在区间返回true，否则false
     */
    public static boolean setPoints(LatLng latLng, CityDeliveryBean cityDeliveryBean) {
        // Wraps the single area as a one-element polygon list so the multi-polygon test can be
        // reused.
        List<List<LatLng>> latLngList = new ArrayList<>();
        List<LatLng> latLng1 = new ArrayList<>();
        for (DeliveryAreaLocation deliveryAreaLocation : cityDeliveryBean.getDeliveryAreaLocationList()) {
            latLng1.add(new LatLng(Double.valueOf(deliveryAreaLocation.getLatitude()), Double.valueOf(deliveryAreaLocation.getLongitude())));
        }
        latLngList.add(latLng1);
        if (latLngList.size() > 0) {
            return PtInPolygons(latLng, latLngList);
        } else {
            return false;
        }
    }

    /**
     * 是否在配送范围
     *
     * @param markerLatlng 定位地址的经纬度
     * @param cityDeliveryList 配送类型
     * @return 地址在区间返回true，否则false
     */
    public static boolean setPoints(LatLng markerLatlng, ArrayList<CityDeliveryBean> cityDeliveryList) {
        // The compiler picks this overload whenever the argument's static type is ArrayList.
        // Unlike the List overload, it skips areas that are null or have fewer than three
        // vertices, because those cannot enclose a region, and it parses coordinates with
        // BaseParser.parseDouble instead of Double.valueOf.
        if(ListUtils.isEmpty(cityDeliveryList)){
            return false;
        }else {
            for(CityDeliveryBean data:cityDeliveryList){
                List<DeliveryAreaLocation> deliveryAreaLocationList=data.getDeliveryAreaLocationList();
                if(deliveryAreaLocationList==null||deliveryAreaLocationList.size()<3){
                    continue;
                }
                ArrayList<LatLng> latLngList = new ArrayList<>();
                for(DeliveryAreaLocation item:deliveryAreaLocationList){
                    latLngList.add(new LatLng(BaseParser.parseDouble(item.getLatitude()),BaseParser.parseDouble(item.getLongitude())));
                }
                // Returns as soon as one area contains the point, so later areas are never parsed.
                if(PtInPolygon(markerLatlng, latLngList)){
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Adds an invisible overlay for each area of the DeliveryTypeBean and stops at the first hit.
     * p.getPoints().contains(latLng) is List.contains, so it tests whether latLng equals one of
     * the polygon's vertices under LatLng.equals, not whether it lies inside. The containpts
     * overload with the same parameters runs the ray-cast test instead.
     */
    public static boolean contains(MapView mMapView, LatLng latLng,
                                   DeliveryTypeBean deliveryTypeBean) {
        List<List<LatLng>> latLngList = new ArrayList<>();

        if (deliveryTypeBean.getCityDeliveryList() != null) {
            for (CityDeliveryBean cityDeliveryBean : deliveryTypeBean.getCityDeliveryList()) {
                List<LatLng> latLng1 = new ArrayList<>();
                for (DeliveryAreaLocation deliveryAreaLocation : cityDeliveryBean.getDeliveryAreaLocationList()) {
                    latLng1.add(new LatLng(Double.valueOf(deliveryAreaLocation.getLatitude()), Double.valueOf(deliveryAreaLocation.getLongitude())));
                }
                latLngList.add(latLng1);
            }
        }

        BaiduMap mBaiduMap = mMapView.getMap();
        boolean isContain = false;
        if (latLngList.size() > 0) {
            for (int i = 0; i < latLngList.size(); i++) {
                Polygon p = addPolygon(mBaiduMap, latLngList.get(i));

                if (p.getPoints().contains(latLng)) {
                    isContain = true;
                    break;
                }
            }
        }

        return isContain;
    }


    /**
     * Works like the DeliveryTypeBean overload but reads areas from
     * getDeliveryAddressByLocationBean(), which must be non-null; a null area list gives false.
     */
    public static boolean setPoints(LatLng latLng, SpeedinessBean speedinessBean) {
        List<List<LatLng>> latLngList = new ArrayList<>();
        if (speedinessBean.getDeliveryAddressByLocationBean().getCityDeliveryList() != null) {
            for (CityDeliveryBean cityDeliveryBean : speedinessBean.getDeliveryAddressByLocationBean().getCityDeliveryList()) {
                List<LatLng> latLng1 = new ArrayList<>();
                for (DeliveryAreaLocation deliveryAreaLocation : cityDeliveryBean.getDeliveryAreaLocationList()) {
                    latLng1.add(new LatLng(Double.valueOf(deliveryAreaLocation.getLatitude()), Double.valueOf(deliveryAreaLocation.getLongitude())));
                }
                latLngList.add(latLng1);
            }
        }
        if (latLngList.size() > 0) {
            return PtInPolygons(latLng, latLngList);
        } else {
            return false;
        }
    }

    /**
     * 检查点是否在多边形之内
     *
     * @param point 检测点
     * @param latLngList 多边形集合
     * @return 点在任一多边形内返回true，否则false
     */
    public static boolean PtInPolygons(LatLng point, List<List<LatLng>> latLngList) {
        // Stops at the first polygon that contains the point; an empty outer list gives false.
        boolean isInRange = false;
        for (List<LatLng> latLngs : latLngList) {
            if (PtInPolygon(point, latLngs)) {
                isInRange = true;
                break;
            }
        }
        return isInRange;
    }

    /**
     * 判断点与多边形的关系
     *
     * @param point 检测点
     * @param polygon 多边形顶点
     * @return false:点在多边形外 true:点在多边形内
     */
    public static boolean PtInPolygon(LatLng point, List<LatLng> polygon) {
        // Ray casting with longitude as the vertical axis: each edge that spans point.longitude is
        // intersected with that line, and crossings at a larger latitude than the point are
        // counted. Example with vertices (lat,lng) (0,0),(0,10),(10,10),(10,0) and point (5,5):
        // edge (0,0)-(0,10) meets at latitude 0 and is not counted; edge (10,10)-(10,0) meets at
        // 10 > 5 and is counted; the two constant-longitude edges are skipped. So nCross is 1 and
        // the result is true, while for point (15,5) nothing is counted and the result is false.
        int nCross = 0;
        for (int i = 0; i < polygon.size(); i++) {
            LatLng p1 = polygon.get(i);
            // The modulo closes the ring by pairing the last vertex with the first, so the list
            // need not repeat its first point; an empty list skips the loop and returns false.
            LatLng p2 = polygon.get((i + 1) % polygon.size());
            // 求解 y=p.y 与 p1p2 的交点
            if (p1.longitude == p2.longitude) // p1p2 与 y=p0.y平行
                continue;
            // The span is half-open, with < on the lower bound and >= on the upper, so a vertex
            // shared by two edges at the point's longitude is counted once rather than twice.
            // Skipping equal-longitude edges above also keeps the division below from dividing by
            // zero.
            if (point.longitude < Math.min(p1.longitude, p2.longitude)) // 交点在p1p2延长线上
                continue;
            if (point.longitude >= Math.max(p1.longitude, p2.longitude)) // 交点在p1p2延长线上
                continue;
            // 求交点的 X 坐标
            double x =
                    (point.longitude - p1.longitude) * (p2.latitude - p1.latitude) / (p2.longitude - p1.longitude) + p1.latitude;
            if (x > point.latitude)
                nCross++; // 只统计单边交点
        }
        // 单边交点为偶数，点在多边形之外
        return (nCross % 2 == 1);
    }

    /**
     * Adds one invisible overlay for the area and, like the other contains overloads, returns true
     * only when latLng equals one of its vertices.
     */
    public static boolean contains(MapView mMapView, CityDeliveryBean cityDeliveryBean, LatLng latLng) {
        BaiduMap mBaiduMap = mMapView.getMap();
        List<LatLng> latLngList = new ArrayList<>();
        for (DeliveryAreaLocation deliveryAreaLocation : cityDeliveryBean.getDeliveryAreaLocationList()) {
            latLngList.add(new LatLng(Double.valueOf(deliveryAreaLocation.getLatitude()), Double.valueOf(deliveryAreaLocation.getLongitude())));
        }
        Polygon p = addPolygon(mBaiduMap, latLngList);
        return p.getPoints().contains(latLng);
    }

    /**
     * Adds overlays area by area until a vertex equals latLng, so areas after a hit get no
     * overlay. Unlike setPoints with a SpeedinessBean, the area list is not null-checked here.
     */
    public static boolean contains(MapView mMapView, LatLng latLng, SpeedinessBean speedinessBean) {
        BaiduMap mBaiduMap = mMapView.getMap();
        boolean isContain = false;

        for (int j = 0; j < speedinessBean.getDeliveryAddressByLocationBean().getCityDeliveryList().size(); j++) {
            CityDeliveryBean cityDeliveryBean = speedinessBean.getDeliveryAddressByLocationBean().getCityDeliveryList().get(j);
            List<LatLng> latLngList = new ArrayList<>();
            for (DeliveryAreaLocation deliveryAreaLocation : cityDeliveryBean.getDeliveryAreaLocationList()) {
                latLngList.add(new LatLng(Double.valueOf(deliveryAreaLocation.getLatitude()), Double.valueOf(deliveryAreaLocation.getLongitude())));
            }

            Polygon p = addPolygon(mBaiduMap, latLngList);
            if (p.getPoints().contains(latLng)) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * Adds the area as an invisible overlay and ray-casts against the points read back from it, so
     * the result is an inside test rather than vertex equality.
     */
    public static boolean containpts(MapView mMapView, CityDeliveryBean cityDeliveryBean, LatLng latLng) {
        BaiduMap mBaiduMap = mMapView.getMap();
        List<LatLng> latLngList = new ArrayList<>();
        for (DeliveryAreaLocation deliveryAreaLocation : cityDeliveryBean.getDeliveryAreaLocationList()) {
            latLngList.add(new LatLng(Double.valueOf(deliveryAreaLocation.getLatitude()), Double.valueOf(deliveryAreaLocation.getLongitude())));
        }
        Polygon p = addPolygon(mBaiduMap, latLngList);
        return PtInPolygon(latLng, p.getPoints());
    }

    /**
     * Ray-casts area by area over the SpeedinessBean's list and adds an overlay for each area it
     * checks, stopping at the first that contains the point; the list must be non-null.
     */
    public static boolean containpts(MapView mMapView, LatLng latLng, SpeedinessBean speedinessBean) {
        BaiduMap mBaiduMap = mMapView.getMap();
        boolean isContain = false;

        for (int j = 0; j < speedinessBean.getDeliveryAddressByLocationBean().getCityDeliveryList().size(); j++) {
            CityDeliveryBean cityDeliveryBean = speedinessBean.getDeliveryAddressByLocationBean().getCityDeliveryList().get(j);
            List<LatLng> latLngList = new ArrayList<>();
            for (DeliveryAreaLocation deliveryAreaLocation : cityDeliveryBean.getDeliveryAreaLocationList()) {
                latLngList.add(new LatLng(Double.valueOf(deliveryAreaLocation.getLatitude()), Double.valueOf(deliveryAreaLocation.getLongitude())));
            }

            Polygon p = addPolygon(mBaiduMap, latLngList);
            if (PtInPolygon(latLng, p.getPoints())) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * Builds every polygon first, then adds overlays one at a time and stops at the first that
     * contains the point, so areas after a hit get no overlay; a null area list gives false with
     * no overlay added.
     */
    public static boolean containpts(MapView mMapView, LatLng latLng,
                                     DeliveryTypeBean deliveryTypeBean) {
        List<List<LatLng>> latLngList = new ArrayList<>();

        if (deliveryTypeBean.getCityDeliveryList() != null) {
            for (CityDeliveryBean cityDeliveryBean : deliveryTypeBean.getCityDeliveryList()) {
                List<LatLng> latLng1 = new ArrayList<>();
                for (DeliveryAreaLocation deliveryAreaLocation : cityDeliveryBean.getDeliveryAreaLocationList()) {
                    latLng1.add(new LatLng(Double.valueOf(deliveryAreaLocation.getLatitude()), Double.valueOf(deliveryAreaLocation.getLongitude())));
                }
                latLngList.add(latLng1);
            }
        }

        BaiduMap mBaiduMap = mMapView.getMap();
        boolean isContain = false;
        if (latLngList.size() > 0) {
            for (int i = 0; i < latLngList.size(); i++) {
                Polygon p = addPolygon(mBaiduMap, latLngList.get(i));

                if (PtInPolygon(latLng, p.getPoints())) {
                    isContain = true;
                    break;
                }
            }
        }

        return isContain;
    }


    /**
     * Unlike the other single-area containpts, an area with no vertices adds no overlay and
     * returns false.
     */
    public static boolean containpts(MapView mMapView, LatLng latLng, CityDeliveryBean item) {
        List<LatLng> latLngList = new ArrayList<>();
        for (DeliveryAreaLocation deliveryAreaLocation : item.getDeliveryAreaLocationList()) {
            latLngList.add(new LatLng(Double.valueOf(deliveryAreaLocation.getLatitude()), Double.valueOf(deliveryAreaLocation.getLongitude())));
        }
        Polygon p = null;
        BaiduMap mBaiduMap = mMapView.getMap();
        boolean isContain = false;
        if (latLngList.size() > 0) {
            p = addPolygon(mBaiduMap, latLngList);
            if (PtInPolygon(latLng, p.getPoints())) {
                isContain = true;
            }
        }

        return isContain;
    }

    /**
     * Adds one invisible overlay per area of the DeliveryTypeBean and returns them in area order;
     * the list can be passed to isInPolygonRange to test many coordinates without adding more
     * overlays. A null area list gives an empty result.
     */
    public static List<Polygon> getPolygons(BaiduMap map, DeliveryTypeBean deliveryTypeBean) {
        List<List<LatLng>> latLngList = new ArrayList<>();

        if (deliveryTypeBean.getCityDeliveryList() != null) {
            for (CityDeliveryBean cityDeliveryBean : deliveryTypeBean.getCityDeliveryList()) {
                List<LatLng> latLng1 = new ArrayList<>();
                for (DeliveryAreaLocation deliveryAreaLocation : cityDeliveryBean.getDeliveryAreaLocationList()) {
                    latLng1.add(new LatLng(Double.valueOf(deliveryAreaLocation.getLatitude()), Double.valueOf(deliveryAreaLocation.getLongitude())));
                }
                latLngList.add(latLng1);
            }
        }
        List<Polygon> polygons = new ArrayList<>();
        for (int i = 0; i < latLngList.size(); i++) {
            Polygon p = addPolygon(map, latLngList.get(i));
            polygons.add(p);
        }
        return polygons;
    }

    /**
     * Same as the DeliveryTypeBean overload, for the areas under
     * getDeliveryAddressByLocationBean().
     */
    public static List<Polygon> getPolygons(BaiduMap map, SpeedinessBean speedinessBean) {
        List<List<LatLng>> latLngList = new ArrayList<>();

        if (speedinessBean.getDeliveryAddressByLocationBean().getCityDeliveryList() != null) {
            for (CityDeliveryBean cityDeliveryBean : speedinessBean.getDeliveryAddressByLocationBean().getCityDeliveryList()) {
                List<LatLng> latLng1 = new ArrayList<>();
                for (DeliveryAreaLocation deliveryAreaLocation : cityDeliveryBean.getDeliveryAreaLocationList()) {
                    latLng1.add(new LatLng(Double.valueOf(deliveryAreaLocation.getLatitude()), Double.valueOf(deliveryAreaLocation.getLongitude())));
                }
                latLngList.add(latLng1);
            }
        }
        List<Polygon> polygons = new ArrayList<>();
        for (int i = 0; i < latLngList.size(); i++) {
            Polygon p = addPolygon(map, latLngList.get(i));
            polygons.add(p);
        }
        return polygons;
    }

    /**
     * 添加多边形Overlay
     *
     * @param latLngList list of points
     * @return 添加到地图上的多边形
     */
    public static Polygon addPolygon(BaiduMap map, List<LatLng> latLngList) {
        // The stroke and fill styling only shows if the overlay is later made visible;
        // visible(false) keeps the area hidden while it is still added and its points can be read
        // back.
        PolygonOptions polygonOption = new PolygonOptions();
        polygonOption
                .stroke(new Stroke(15, Color.argb(50, 56, 135, 255)))
                .fillColor(Color.argb(25, 26, 135, 255))
                .visible(false);
        polygonOption.points(latLngList);
        // 在地图上添加不可见的多边形Overlay
        Polygon polygon = (Polygon) map.addOverlay(polygonOption);
        return polygon;
    }

    /**
     * 是否在配送范围
     *
     * @param polygons 配送范围集合
     * @param lat 纬度
     * @param lng 经度
     * @return 地址在配送范围之内，返回true，否则false
     */
    public static boolean isInPolygonRange(List<Polygon> polygons, double lat, double lng) {
        // An empty polygon list gives false; otherwise the point is ray-cast against each
        // polygon's stored points, and the first hit returns true.
        if (ListUtils.isEmpty(polygons)) {
            return false;
        }

        for (Polygon temp : polygons) {
            // lat and lng go in LatLng's (latitude, longitude) order, which matches the axes
            // PtInPolygon uses.
            if (LocationContain.PtInPolygon(new LatLng(lat, lng), temp.getPoints())) {
                return true;
            }
        }
        return false;
    }

}
