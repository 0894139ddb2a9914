/*
 * Holds one store location entry: store id and name, a switch tip, longitude, latitude, a service
 * store id and a city phone code. All of these are stored as Strings. Only getLongitude and
 * getLatitude convert, each through BaseParser.parseDouble on every call. The class is not
 * Serializable, and toString leaves out cityPhoneCode.
 */
package app.zalletix.model.javabean.homepage;

import com.sylarix.androidframe.common.baseData.BaseParser;

/**
 * 位置列表信息
 */

public class SwitchAddressBean {

    /**
     * storeId
     * 门店id
     */
    private String storeId;
    /**
     * storeName
     * 门店名称
     */
    private String storeName;
    /**
     * switchStoreTips
     * 切换门店提示语
     */
    private String switchStoreTips;
    /**
     * longitude
     * 门店经度
     */
    private String longitude;
    /**
     * latitude
     * 门店纬度
     */
    private String latitude;
    /**
     * serviceStoreId
     * 服务门店id
     */
    private String serviceStoreId;

    /**
     * Returned as stored, with no parsing.
     */
    private String cityPhoneCode;

    public String getCityPhoneCode() {
        return cityPhoneCode;
    }

    public void setCityPhoneCode(String cityPhoneCode) {
        this.cityPhoneCode = cityPhoneCode;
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

    public String getSwitchStoreTips() {
        return switchStoreTips;
    }

    public void setSwitchStoreTips(String switchStoreTips) {
        this.switchStoreTips = switchStoreTips;
    }

    /**
     * Parses on each call. toString prints the stored text, not the double.
     */
    public double getLongitude() {
        return BaseParser.parseDouble(longitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return BaseParser.parseDouble(latitude);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Kept separate from storeId. Nothing here requires the two to match or to differ.
     */
    public String getServiceStoreId() {
        return serviceStoreId;
    }

    public void setServiceStoreId(String serviceStoreId) {
        this.serviceStoreId = serviceStoreId;
    }

    @Override
    public String toString() {
        return "SwitchAddressBean{" +
                "storeId='" + storeId + '\'' +
                ", storeName='" + storeName + '\'' +
                ", switchStoreTips='" + switchStoreTips + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", serviceStoreId='" + serviceStoreId + '\'' +
                '}';
    }
}
