/*
 * Wraps a LocationClient set up for a single fix in one of three modes, and passes a successful
 * GPS or network result on as a BaseMapLocation. The constructor runs init, which builds a new
 * client and option and registers MyLocationListener. Callers must call setInfoListener before
 * startLocation, because the listener calls infoListener with no null check. After a fix is
 * delivered, the client is stopped and its reference is dropped by destory, so onResume must
 * rebuild it before startLocation or stop is called again.
 */
package welrevio.amapcenter;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class OnceLocationBusiness {
	public static final int LOCATION_MODEL_HIGH = 1;// 高精度定位模式
	public static final int LOCATION_MODEL_BATTERY = 2;// 省电模式
	public static final int LOCATION_MODEL_DEVICE = 3;// 仅用设备定位模式

	private LocationClient locationClient = null;
	private LocationClientOption locationOption = null;
	private Context context;
	private int locationMode;
	private LocationInfoListener infoListener;

	/**
	 *
	 * @param context
	 * @param locationMode 定位模式，这里传入LOCATION_MODEL_XXXX系列定位模式。
	 */
	public OnceLocationBusiness(Context context, int locationMode) {
		this.context = context;
		this.locationMode = locationMode;
		init();
	}

	/**
	 *默认使用高精度定位模式
	 */
	public OnceLocationBusiness(Context context) {

		this(context, LOCATION_MODEL_HIGH);
	}

	public void onResume() {
		// Rebuilds the client and option from the stored context and mode, and registers a new
		// MyLocationListener.
		init();
	}

	public void destory() {
		// Only drops the references; stopping the client is left to stop.
		if (locationClient != null) {
			locationClient = null;
			locationOption = null;
		}
	}
	public void stop(){
		this.locationClient.stop();
	}

	private void init() {
		locationClient = new LocationClient(context);
		locationOption = new LocationClientOption();
		// A mode other than the three constants falls to default, leaving the option's own default
		// location mode.
		switch (locationMode) {
		case LOCATION_MODEL_HIGH:
			locationOption
					.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			break;

		case LOCATION_MODEL_BATTERY:
			locationOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
			break;

		case LOCATION_MODEL_DEVICE:
			locationOption
					.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
			break;

		default:
			break;
		}
		// 设置定位监听
		locationClient.registerLocationListener(new MyLocationListener());
		// With the once flag set, the client reports a single result per start instead of
		// repeating.
		locationOption.setOnceLocation(true);
		locationClient.setLocOption(locationOption);
	}

	/**
	 * 开始定位
	 */
	public void startLocation() {
		locationClient.start();
	}

	/**
	 * 定位监听
	 */
	public class MyLocationListener extends BDAbstractLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location==null){
				return;
			}

			// Only types 61 and 161 reach the callback; any other type returns with nothing reported.
			if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {
				BaseMapLocation bml = new BaseMapLocation();
				bml.setLongitude(location.getLongitude());
				bml.setLatitude(location.getLatitude());
				bml.setCountry(location.getCountry());// 国家信息
				bml.setAddressName(location.getAddrStr());// 全称
				bml.setProvince(location.getProvince());// 获取省份
				bml.setCity(location.getCity());// 获取城市
				// getAddress returns an address object, and its address field holds the text that
				// is copied here.
				bml.setAddress(location.getAddress().address);// 获取地址信息
				bml.setCityCode(location.getCityCode());// 获取城市编码
				infoListener.getLocation(bml);
				// stop runs before destory because destory nulls locationClient, after which stop
				// could not reach it.
				stop();
				destory();
			}
		}
	}

	/***
	 * 回传定位信息
	 */
	public interface LocationInfoListener {
		public void getLocation(BaseMapLocation mapLocation);
	}

	public void setInfoListener(LocationInfoListener listener) {
		this.infoListener = listener;
	}
}
