/*
 * Starts a single high-accuracy location request when it is constructed, and creates a Map2DUtil
 * for the given map view. When a GPS or network fix arrives, the listener keeps the city code,
 * passes the city name to Map2DUtil, and reports the code and coordinates through
 * MapWorkResultCallback. Because the request starts inside the constructor and the listener calls
 * callback without a null check, setCallback should be called right after construction. The
 * progress dialog helpers share one ProgressDialog that is created lazily.
 */
package welrevio.amapcenter.map;

import android.app.ProgressDialog;
import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapView;

import welrevio.amapcenter.LatLonPoint;

public class Map2DBussiness {

    private static final String nearlyResult = "距离太近，暂无可推荐路线";
    private static final String noResult = "对不起，没有搜索到相关数据!";
    private Map2DUtil map2DUtil;
    private Context context;
    private MapWorkResultCallback callback;
	private MapView mapView;
    private LocationClient locationClient = null;
    private LocationClientOption locationOption = null;
    private ProgressDialog progDialog = null;
    private double latitude, longitude;
    private String cityCode;
    public Map2DBussiness(final Context context, MapView mapView) {
        super();

        this.context = context;
		this.mapView=mapView;
        map2DUtil = new Map2DUtil(context, mapView);
        locationClient = new LocationClient(context);
        
        locationOption = new LocationClientOption();
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        
        // 设置定位监听
        locationClient.registerLocationListener(new MyLocationListener());
        locationOption.setOnceLocation(true);
        locationClient.setLocOption(locationOption);
        // The request starts here, before any callback can have been set through setCallback.
        locationClient.start();
	}

	public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }

            // These locals are the values passed to the callback.
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            //获取定位精度，默认值为0.0f
            float radius = location.getRadius();
            //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
            String coorType = location.getCoorType();

            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {// 获取定位成功信息
                // The city code is kept in a field as well as being passed to the callback.
                cityCode = location.getCityCode();
                map2DUtil.setmCurrentCityName(location.getCity());
				callback.afterLocation(cityCode,latitude,longitude);
                // The stop call is reached only for types 61 and 161.
                locationClient.stop();// 停止定位
            }

        }
    }


    public void setCallback(MapWorkResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The dialog is created once and reused; style, cancelability and message are reapplied on
     * every show.
     */
    private void showProgressDialog() {
        if (progDialog == null) {
            progDialog = new ProgressDialog(context);
        }
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    /**
     * 销毁进度对话框
     *
     */
    private void dissmissProgressDialog() {
        // Only a null dialog is guarded against; dismiss is called whether or not the dialog is
        // showing.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    public void routeSearch(LatLonPoint endPoint,
                            final int routeType, final boolean fillDate) {
    }

	/***
	 *
	 * 回调定位信息

	 */
	public interface MapWorkResultCallback {

		/**
		 * 第一次定位结果回调
		 */
		 void afterLocation(String cityCode,double lat,double lon);
    }
}
