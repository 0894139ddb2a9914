/*
 * Holds one store in a list of stores: name, address, city, coordinates, pictures, activity, ids,
 * banner and phone. distance is stored as text and parsed each time it is read, while distanceStr
 * is returned as stored.
 */
package app.zalletix.model.javabean.found;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * A store: name, address, city, coordinates, pictures, phone and activity. distance is kept as text
 * and read as a number.
 */
public class SubbranchInfoBean implements Serializable {
    private String address;
    private String city;
    /**
     * Kept as text; getDistance parses it on each call.
     */
    private String distance;
    private String distanceStr;
    /**
     * The coordinates, shop id, banner and phone have setters but no getters here, so nothing in
     * this class reads them.
     */
    private String lat;
    private String lng;
    private String[] picUrl;
    private String saleActivity;
    private String storeId;
    private String storeName;
    private String tmallShopId;
    private String bannerUrl;
    private String mobilePhone;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Parses the stored text with BaseParser.parseDouble, so "1.5" gives 1.5.
     */
    public double getDistance() {
        return BaseParser.parseDouble(distance);
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * A separate field from distance: setDistance does not change it.
     */
    public String getDistanceStr() {
        return distanceStr;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String[] getPicUrl() {
        return picUrl;
    }

    public String getSaleActivity() {
        return saleActivity;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
