/*
 * Holds a map view, the BaiduMap obtained from it at construction, and the current city name. The
 * city name starts with a fixed default until setmCurrentCityName replaces it. The route type
 * constants number bus, drive and walk as 1, 2 and 3.
 */
package welrevio.amapcenter.map;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

public class Map2DUtil {
    // 公交路线、行车路线、步行路线
    public static final int ROUTE_TYPE_BUS = 1;
    public static final int ROUTE_TYPE_DRIVE = 2;
    public static final int ROUTE_TYPE_WALK = 3;

    private String mCurrentCityName = "厦门";

    private Context mContext;
    private MapView mapView;
    private BaiduMap aMap;

    public Map2DUtil(Context context, MapView mapView) {
        this.mContext = context;
        this.mapView = mapView;
        // The map is fetched once here; getaMap returns this same object.
        aMap = mapView.getMap();
        initLocation();
    }
    private void initLocation() {
    }
	
	public void checkPermission(){
	}
	
	public void setmCurrentCityName(String cityName) {
        this.mCurrentCityName = cityName;
    }

    public BaiduMap getaMap() {
        return aMap;
    }

}
