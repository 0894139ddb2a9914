// Stand-in for Baidu Map SDK's UiSettings: which touch gestures a BaiduMap answers.
package com.baidu.mapapi.map;

public final class UiSettings {

    private boolean zoomGesturesEnabled = true;
    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        this.zoomGesturesEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        this.allGesturesEnabled = enabled;
        this.zoomGesturesEnabled = enabled;
    }
}
