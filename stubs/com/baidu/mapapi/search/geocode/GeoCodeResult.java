// Stand-in for Baidu Map SDK's GeoCodeResult: the point found for an address.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    private LatLng location;

    public GeoCodeResult() {
    }

    /** A found point (what GeoCoder answers when a test has set one). */
    GeoCodeResult(LatLng location) {
        super(ERRORNO.NO_ERROR);
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
