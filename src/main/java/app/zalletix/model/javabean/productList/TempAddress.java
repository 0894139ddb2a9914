/*
 * Holds an address while it is being chosen: province, city and region each as a code plus a name,
 * the detail and located address texts, the coordinates, and a list of stores. Latitude and
 * longitude are stored as the strings passed to their setters and are parsed to double through
 * BaseParser on every read, so each getter returns a different type than its setter takes. The
 * store list has a getter but no setter, so the shown code only reads it.
 */
package app.zalletix.model.javabean.productList;

import app.zalletix.model.javabean.shopcart.QuicklyDeliveryShopBean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

/**
 * An address being picked or edited, before it is saved. Coordinates are kept as text and read as
 * numbers.
 */
public class TempAddress implements Serializable {
    private String cityCode;
    private String cityName;
    private String detailAdress;
    /**
     * Kept as text, so text that is not a number is only met when getLatitude parses it, and what
     * comes back then is up to BaseParser.
     */
    private String latitude;
    private String locationAddress;
    private String longitude;
    private String provinceCode;
    private String provinceName;
    private String regionCode;
    private String regionName;
    /**
     * Null until filled, since no setter here assigns it, and each entry carries its own list of
     * CityDeliveryBean areas.
     */
    private List<QuicklyDeliveryShopBean> storeList;
    private String substituteStoreId;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDetailAdress() {
        return detailAdress;
    }

    public void setDetailAdress(String detailAdress) {
        this.detailAdress = detailAdress;
    }

    /**
     * Parses the stored text on each call instead of keeping the result, so a later setLatitude
     * shows up at once.
     */
    public double getLatitude() {
        return BaseParser.parseDouble(latitude);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public double getLongitude() {
        return BaseParser.parseDouble(longitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public List<QuicklyDeliveryShopBean> getStoreList() {
        return storeList;
    }

    public String getSubstituteStoreId() {
        return substituteStoreId;
    }

    public void setSubstituteStoreId(String substituteStoreId) {
        this.substituteStoreId = substituteStoreId;
    }
}
