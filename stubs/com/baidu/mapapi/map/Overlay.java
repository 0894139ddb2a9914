// Stand-in for Baidu Map SDK's Overlay: something added to a BaiduMap (marker, polygon).
package com.baidu.mapapi.map;

public abstract class Overlay {
}
