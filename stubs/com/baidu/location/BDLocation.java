// Stand-in for Baidu Location SDK's BDLocation: one location result (type code, coordinates and
// address parts). No location service is behind the stand-ins: LocationClient delivers only failed
// fixes (TypeCriteriaException).
package com.baidu.location;

/**
 * Without setters only locType is ever set, so the other getters give 0, null or an empty Address;
 * the SDK's BDLocation has public setters.
 */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeCriteriaException = 62;

    private int locType;
    private double latitude;
    private double longitude;
    private float radius;
    private String coorType;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String addrStr;
    private Address address = new Address();

    public BDLocation() {
    }

    BDLocation(int locType) {
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public Address getAddress() {
        return address;
    }
}
