// Stand-in for Baidu Map SDK's Polygon: a polygon overlay on a BaiduMap; its points are those of
// the PolygonOptions it was made from.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polygon extends Overlay {

    private final List<LatLng> points;

    Polygon(List<LatLng> points) {
        this.points = points == null ? new ArrayList<LatLng>() : new ArrayList<>(points);
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
