/*
 * Map search result adapter for this screen; it adds nothing and passes the type, polygons and map
 * view straight to the shared base.
 */
package app.zalletix.view.customer.addressmanage.homeaddressswitch;

import app.zalletix.view.customer.addressmanage.AbsMapSearchAdapter;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polygon;

import java.util.List;

class HomeAddressSwitchMapSearchAdapter extends AbsMapSearchAdapter {
    HomeAddressSwitchMapSearchAdapter(int type, List<Polygon> pPolygons, MapView pBaiduMV) {
        super(type, pPolygons, pBaiduMV);
    }
}
