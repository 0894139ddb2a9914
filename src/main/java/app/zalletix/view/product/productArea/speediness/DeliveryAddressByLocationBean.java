/*
 * Plain data holder for the quick-delivery lookup by location: each field has a getter and setter
 * and no logic. Because it implements Serializable, an instance can be put into an Intent or
 * Bundle as a whole. That works only if the list element types are serializable as well.
 */
package app.zalletix.view.product.productArea.speediness;

import app.zalletix.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.model.javabean.shopcart.QuicklyDeliveryShopBean;

import java.io.Serializable;
import java.util.List;

/**
 * 依据定位地址返回的极速达信息 (GetInDeliveryByLocationAddress): the delivery zones of the city, the
 * stores that deliver to the location, and the customer's location address.
 */
public class DeliveryAddressByLocationBean implements Serializable {

    /** 城市配送区域 */
    private List<CityDeliveryBean> cityDeliveryList;

    /** 可配送门店 */
    private List<QuicklyDeliveryShopBean> storeList;

    /** 用户定位地址 */
    private String customerLocationAddress;

    /** 是否已设置定位地址: "1" 已设置 */
    private String isSetLocationAddress;

    /** 用户定位纬度 */
    private double customerLatitude;

    /** 用户定位经度 */
    private double customerLongitude;

    /**
     * List fields are null until set, not empty lists.
     */
    public List<CityDeliveryBean> getCityDeliveryList() {
        return cityDeliveryList;
    }

    public void setCityDeliveryList(List<CityDeliveryBean> cityDeliveryList) {
        this.cityDeliveryList = cityDeliveryList;
    }

    public List<QuicklyDeliveryShopBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<QuicklyDeliveryShopBean> storeList) {
        this.storeList = storeList;
    }

    public String getCustomerLocationAddress() {
        return customerLocationAddress;
    }

    public void setCustomerLocationAddress(String customerLocationAddress) {
        this.customerLocationAddress = customerLocationAddress;
    }

    /**
     * A string flag, so any value other than "1", including null, does not count as set.
     */
    public String getIsSetLocationAddress() {
        return isSetLocationAddress;
    }

    public void setIsSetLocationAddress(String isSetLocationAddress) {
        this.isSetLocationAddress = isSetLocationAddress;
    }

    /**
     * Primitive doubles, so coordinates that were never set read as 0.0 rather than null, which
     * cannot be told apart from a real zero.
     */
    public double getCustomerLatitude() {
        return customerLatitude;
    }

    public void setCustomerLatitude(double customerLatitude) {
        this.customerLatitude = customerLatitude;
    }

    public double getCustomerLongitude() {
        return customerLongitude;
    }

    public void setCustomerLongitude(double customerLongitude) {
        this.customerLongitude = customerLongitude;
    }
}
