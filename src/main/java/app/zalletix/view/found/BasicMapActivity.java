/*
 * Shows one location on a Baidu map, taking its latitude, longitude and address label from intent
 * extras. onCreate reads the extras before init places a marker titled with the address and
 * centers the map there. Each lifecycle callback below is forwarded to the MapView, so the map
 * follows the activity's state.
 */
package app.zalletix.view.found;

import android.app.Activity;
import android.os.Bundle;

import app.zalletix.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

public class BasicMapActivity extends Activity  {
	private MapView mapView;
	private BaiduMap aMap;
    private double lat=0,lng=0;
    private String address;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basicmap_activity);
		mapView = (MapView) findViewById(R.id.map);
		// The MapView is started here, before init asks it for its map.
		mapView.onCreate(this,savedInstanceState);// 此方法必须重写
        // If an extra is missing, the coordinates stay at 0,0 and the address is null. The marker
        // still goes there.
        lat = getIntent().getDoubleExtra("AMAP_LAT",0);
        lng = getIntent().getDoubleExtra("AMAP_LNG",0);
        address = getIntent().getStringExtra("AMAP_ADDRESS");
		init();
	}

	/**
	 * 初始化AMap对象
	 */
	private void init() {
		// The map handle is fetched only once. The marker and camera move below run on every call.
		if (aMap == null) {
			aMap = mapView.getMap();
		}

		LatLng storeLatLng = new LatLng(lat,lng);
		MarkerOptions markerOption = new MarkerOptions().position(storeLatLng).title(address);
		aMap.addOverlay(markerOption);
		// Moves the camera onto the marker at zoom level 16.
		MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(storeLatLng).zoom(16).build());
		aMap.setMapStatus(u);
		
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
}
