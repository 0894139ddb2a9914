/*
 * Reports where a Baidu map's center ends up. When the user finishes moving the map, the new
 * center's latitude and longitude go to the registered MapMoveLongAndLatCallback. The constructor
 * installs the listener right away, and the callback field is read only when an event fires, so it
 * can be registered after construction. setLatLngs lets other code set a position and pushes it
 * through the same callback.
 */
package app.zalletix.view.found;

import android.content.Context;

import app.zalletix.view.customer.addressmanage.mapviewsearch.MapMoveLongAndLatCallback;
import app.zalletix.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;

public class GetMapEventsView {
    public LatLng latLng;
    private BaiduMap aMap;
    private MapMoveLongAndLatCallback mMapMoveLongAndLatCallback;
    private String TAG = "GetMapEventsView";
    private Context  context;
    /**
     * This default never survives construction, because the constructor assigns the passed city,
     * null included.
     */
    private String currentCity  = "厦门";

    public GetMapEventsView(Context context, BaiduMap baiduMap, String currentCity) {
        this.context = context;
        this.aMap = baiduMap;
        this.currentCity = currentCity;
        init();
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        //设置地图默认的位置
        this.latLng = new LatLng(24.487, 118.186);
        // Turns on the map's my-location layer.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Moves are reported only when the context is a MapViewSearchDisplayActivity and a
                // callback is set. Otherwise map movement is ignored, and latLng is not updated by
                // moves.
                if(context != null && context instanceof MapViewSearchDisplayActivity)
                    if(mMapMoveLongAndLatCallback != null)
                        mMapMoveLongAndLatCallback.locationCallback(mapStatus.target.latitude,mapStatus.target.longitude);
            }
        });
    }

    public void setLatLngs(double lat, double lng)
    {
        // Unlike map moves, this updates latLng and notifies the callback whatever the context is.
        this.latLng = new LatLng(lat, lng);
        if (this.mMapMoveLongAndLatCallback != null)
            this.mMapMoveLongAndLatCallback.locationCallback(lat, lng);
    }

    public void setMapMoveLongAndLatCallback(MapMoveLongAndLatCallback mMapMoveLongAndLatCallback) {
        this.mMapMoveLongAndLatCallback = mMapMoveLongAndLatCallback;
    }
}
