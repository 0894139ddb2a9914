// Stand-in for Baidu Map SDK's MapPoi: a point of interest tapped on the map.
package com.baidu.mapapi.map;

public final class MapPoi {
}
