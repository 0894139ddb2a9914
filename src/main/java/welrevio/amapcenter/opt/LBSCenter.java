/*
 * A lazily created singleton wraps the Baidu location client and makes one-shot position requests,
 * with a six-second throttle between them. getLocation stores the caller's callback, then decides
 * whether to start a new request based on the time of the last one. doStartLocation rebuilds the
 * client through initLBS and init, starts it and stamps the time. The inner listener turns a GPS
 * or network fix into a BaseMapLocation, hands it to the stored callback, then stops and releases
 * the client so the next request builds a fresh one.
 */
package welrevio.amapcenter.opt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;

import java.util.Date;

import welrevio.amapcenter.BaseMapLocation;

import org.json.JSONException;
import org.json.JSONObject;

public final class LBSCenter {

    /**
     * The shared instance, created on the first getCenter call.
     */
    private static LBSCenter mLBSCenter;
    private Context mContext;
    /**
     * False when the last getLocation call skipped the request because the previous one was too
     * recent. It starts true and is set back to true whenever a new request goes out.
     */
    private boolean isDoLocation = true;
    private static BaseMapLocation location;

    private LocationClient locationClient = null;
    private LocationClientOption locationOption = null;
    /**
     * The mode values are 1 for high accuracy, 2 for battery saving and 3 for device sensors. Any
     * other value leaves the SDK's own default mode.
     */
    private int locationMode = DEFAULT_LOCATION_MODE;
    private boolean isInit;
    private LocationCallback locationInfoListener;
    private static final int DEFAULT_LOCATION_MODE = 1;
    /**
     * The time the last request was started. When it is null, the next getLocation always starts a
     * request.
     */
    private Date lastLocationTime;
    /**
     * The throttle window is 6000 ms (six seconds), measured from the start of the previous
     * request.
     */
    private static final long REFRESH_TIME = 6000L;

    /**
     * Each call replaces any existing client and option objects with new ones built by init.
     */
    public void initLBS(int locationMode) {
        this.locationMode = locationMode;
        init();
    }

    public void initLBS() {
        initLBS(DEFAULT_LOCATION_MODE);
    }

    private LBSCenter(Context mContext) {
        // The application context is kept so that the long-lived singleton does not hold on to an
        // Activity.
        this.mContext = mContext.getApplicationContext();
    }

    /**
     * Only the context from the first call is used; contexts passed on later calls are ignored.
     */
    public static LBSCenter getCenter(Context context) {
        if (mLBSCenter == null) {
            mLBSCenter = new LBSCenter(context);
        }
        return mLBSCenter;
    }

    /**
     * The callback is replaced on every call, even when no request is started. A skipped call
     * therefore only gets a result if an earlier request is still running.
     */
    public void getLocation(LocationCallback callback) {
        locationInfoListener = callback;

        Date currentDate = new Date();
        if (getLastLocationTime() == null) {
            doStartLocation();
        } else {
            // For example, a call 4000 ms after the last start is skipped, while a call at 6000 ms
            // or later starts a new request.
            if ((currentDate.getTime() - lastLocationTime.getTime()) >= REFRESH_TIME) {
                setDoLocation(true);
                // The cached location is cleared so that the location == null check in
                // doStartLocation lets the request through.
                location = null;
                doStartLocation();
            } else {
                setDoLocation(false);
            }
        }
    }

    private void setLastLocationTime(Date date) {
        lastLocationTime = date;
    }
    /**
     * Clearing the stored time forces the next getLocation call to start a request, whatever the
     * elapsed time.
     */
    public void resetLastLocationTime() {
        setLastLocationTime(null);
    }

    private Date getLastLocationTime() {
        return lastLocationTime;
    }

    public boolean isDoLocation() {
        return this.isDoLocation;
    }

    private void setDoLocation(boolean doLocation) {
        isDoLocation = doLocation;
    }


    @SuppressLint("MissingPermission")
    private void doStartLocation() {
        // A request is made when the client has been torn down by destroy or when no location is
        // cached.
        if (!isInit || location == null) {
            initLBS(locationMode);
            startLocation();

            // The time is stamped when the request starts, not when its result arrives.
            setLastLocationTime(new Date());
        }
    }


    /**
     * 百度定位
     */

    private void init() {
        // init builds a brand-new client each time it is called. It is called from initLBS and
        // from onResume.
        isInit = true;
        // 定位初始化
        locationClient = new LocationClient(mContext);

        locationOption = new LocationClientOption();

        // locationMode picks the SDK positioning mode; see the field comment for the value
        // mapping.
        switch (locationMode) {
            // 同时使用网络定位和GPS定位
            case 1:
                locationOption.setLocationMode(LocationMode.Hight_Accuracy);
                break;
            // 仅用网络进行定位
            case 2:
                locationOption.setLocationMode(LocationMode.Battery_Saving);
                break;
            // 仅用GPS进行定位
            case 3:
                locationOption.setLocationMode(LocationMode.Device_Sensors);
                break;
            default:
                break;
        }
        // 注册定位监听函数
        locationClient.registerLocationListener(new MyLocationListener());

        // 可选，设置返回经纬度坐标类型，默认gcj02
        // gcj02：国测局坐标；
        // bd09ll：百度经纬度坐标；
        // bd09：百度墨卡托坐标；
        // 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        locationOption.setCoorType("bd09ll");

        // 只定位一次
        locationOption.setOnceLocation(true);

        // 需要地址信息
        locationOption.setIsNeedAddress(true);
        // The options must be applied before startLocation calls start.
        locationClient.setLocOption(locationOption);
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.i("5646546", "locationData: " + (location == null));
            if (location == null) {
                return;
            }
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            //以下只列举部分获取经纬度相关（常用）的结果信息
            //更多结果信息获取说明，请参照类参考中BDLocation类中的说明

            // 获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            int errorCode = location.getLocType();

            // 61：GPS定位结果，161：网络定位结果
            if (errorCode == BDLocation.TypeGpsLocation || errorCode == BDLocation.TypeNetWorkLocation) {
                BaseMapLocation mlocation = new BaseMapLocation();

                mlocation.setLongitude(location.getLongitude());
                mlocation.setLatitude(location.getLatitude());
                mlocation.setCountry(location.getCountry());
                mlocation.setAddressName(location.getAddrStr());

                mlocation.setProvince(location.getProvince());
                mlocation.setCity(location.getCity());
                mlocation.setAddress(location.getAddress().address);
                mlocation.setCityCode(location.getCityCode());

                // This is the callback stored by the most recent getLocation call.
                locationInfoListener.getLocation(mlocation);

                // This JSON copy of the same fields is only written to the log.
                JSONObject locationData = new JSONObject();
                try {
                    locationData.put("Longitude", location.getLongitude());
                    locationData.put("Latitude", location.getLatitude());
                    locationData.put("Country", location.getCountry());
                    locationData.put("AddressName", location.getAddrStr());
                    locationData.put("Address", location.getAddress().address);
                    locationData.put("Province", location.getProvince());
                    locationData.put("City", location.getCity());
                    locationData.put("CityCode", location.getCityCode());


                    Log.i("5646546", "locationData: " + locationData.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The order matters: stop uses locationClient, and destroy then nulls it. Destroy
                // also resets isInit and the callback, so the next request rebuilds the client.
                stop();
                destroy();
            }
        }
    }

    private void startLocation() {
        // 开始定位
        locationClient.start();
    }

    // 重新初始化定位客户端
    public void onResume() {
        init();
    }

    private void stop() {
        locationClient.stop();
    }

    /**
     * destroy only drops references and does not stop the client itself, which is why stop runs
     * first.
     */
    private void destroy() {
        if (locationClient != null) {
            locationClient = null;
            locationOption = null;
            isInit = false;
            locationInfoListener=null;
        }
    }
}
