/*
 * Item adapter for the bottom tab list that adds nothing to AbsMapSearchAdapter and forwards its
 * row layout, polygons and map view unchanged.
 */
package app.zalletix.view.customer.addressmanage.mapviewsearch;

import app.zalletix.view.customer.addressmanage.AbsMapSearchAdapter;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polygon;

import java.util.List;

class BottomTabFragmentItemAdapter extends AbsMapSearchAdapter{
    BottomTabFragmentItemAdapter(int layoutResId, List<Polygon> polygons, MapView pMapView) {
        super(layoutResId, polygons, pMapView);
    }
}
