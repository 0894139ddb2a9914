/*
 * Map search adapter that adds nothing to its base and passes the range flag, the delivery-area
 * polygons and the map view straight to the shared constructor.
 */
package app.zalletix.view.customer.addressmanage.speeddelivery;

import app.zalletix.view.customer.addressmanage.AbsMapSearchAdapter;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polygon;

import java.util.List;

class SpeedDeliveryAddressManageMapSearchAdapter extends AbsMapSearchAdapter {
    SpeedDeliveryAddressManageMapSearchAdapter(int pEnableCheckInRange, List<Polygon> pPolygons, MapView pMapView) {
        super(pEnableCheckInRange, pPolygons, pMapView);
    }
}
