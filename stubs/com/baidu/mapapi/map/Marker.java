// Stand-in for Baidu Map SDK's Marker: a marker overlay on a BaiduMap (position, icon, title).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private LatLng position;
    private String title;
    private boolean infoWindowShown;

    Marker(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }
}
