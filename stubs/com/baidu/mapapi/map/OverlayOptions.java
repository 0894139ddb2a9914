// Stand-in for Baidu Map SDK's OverlayOptions: the description BaiduMap.addOverlay turns into an
// Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay toOverlay();
}
