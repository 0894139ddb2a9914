/*
 * Pairs a store id and name with that store's delivery areas, each a CityDeliveryBean. All three
 * fields have getters and setters, and both TempAddress and DeliveryTypeBean hold lists of this
 * type.
 */
package app.zalletix.model.javabean.shopcart;

import java.io.Serializable;
import java.util.List;

/**
 * A store that does quick delivery, with its delivery areas.
 */
public class QuicklyDeliveryShopBean implements Serializable {
    private List<CityDeliveryBean> cityDeliveryList;
    private String storeId;
    private String storeName;

    public List<CityDeliveryBean> getCityDeliveryList() {
        return cityDeliveryList;
    }

    public void setCityDeliveryList(List<CityDeliveryBean> cityDeliveryList) {
        this.cityDeliveryList = cityDeliveryList;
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
}
