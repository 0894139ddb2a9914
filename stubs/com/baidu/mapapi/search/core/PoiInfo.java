// Stand-in for Baidu Map SDK's PoiInfo: one place found by a POI search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Nothing sets these fields here, so every getter gives null; the SDK's PoiInfo has public
 * setters.
 */
public class PoiInfo {

    private String name;
    private String address;
    private String province;
    private String city;
    private String area;
    private String postCode;
    private LatLng location;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getPostCode() {
        return postCode;
    }

    public LatLng getLocation() {
        return location;
    }
}
