// Stand-in for Baidu Map SDK's MapStatusUpdate: a change of centre / zoom for BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
