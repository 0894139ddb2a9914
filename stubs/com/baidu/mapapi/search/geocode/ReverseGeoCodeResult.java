// Stand-in for Baidu Map SDK's ReverseGeoCodeResult: the address found for a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Nothing sets these fields, so the location is null, both codes are 0 and province is null.
 */
public class ReverseGeoCodeResult extends SearchResult {

    private LatLng location;
    private int cityCode;
    private int adcode;
    private final AddressComponent addressDetail = new AddressComponent();

    public LatLng getLocation() {
        return location;
    }

    public int getCityCode() {
        return cityCode;
    }

    public int getAdcode() {
        return adcode;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent {
        public String province;
    }
}
