/*
 * Gathers the delivery options for one goods: saved addresses as AddressBean, stores as StoreBean,
 * city delivery areas as CityDeliveryBean, and delivering stores with their own areas. Unlike the
 * other beans here, every top-level field has both a getter and a setter, so callers can build or
 * change the bean field by field. The three show flags are booleans, so each reads false until
 * set.
 */
package app.zalletix.model.javabean.customer;

import app.zalletix.model.javabean.StoreBean;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;

import java.io.Serializable;
import java.util.List;

/**
 * Delivery choices of a bargain goods: the customer's addresses, the pick-up stores, the city
 * delivery areas and the tips of each delivery way.
 */
public class DeliveryDetailListBean implements Serializable {
    private List<CityDeliveryBean> cityDeliveryList;
    private List<AddressBean> deliveryDetailList;
    private List<DeliveryStoreBean> deliveryStoreBeanList;
    /**
     * Kept as a plain int here, while AddressBean stores the same name as text and parses it on
     * read.
     */
    private int isCrossBorderBusiness;
    private int isOpenReplaceDelivery;
    private String pickSelfTip;
    private boolean showExpress;
    /**
     * Read through isShowSeedExpress. Like the other two flags, it is false until set.
     */
    private boolean showSeedExpress;
    private boolean showStore;
    private String speedExpressName;
    private String speedExpressTip;
    private List<StoreBean> storeBeanList;

    public List<CityDeliveryBean> getCityDeliveryList() {
        return cityDeliveryList;
    }

    public void setCityDeliveryList(List<CityDeliveryBean> cityDeliveryList) {
        this.cityDeliveryList = cityDeliveryList;
    }

    /**
     * Returns the stored list itself, so changes to it change this bean. It is null until set.
     */
    public List<AddressBean> getDeliveryDetailList() {
        return deliveryDetailList;
    }

    /**
     * Keeps the given list reference rather than a copy, so later changes the caller makes to that
     * list show up here.
     */
    public void setDeliveryDetailList(List<AddressBean> deliveryDetailList) {
        this.deliveryDetailList = deliveryDetailList;
    }

    public List<DeliveryStoreBean> getDeliveryStoreBeanList() {
        return deliveryStoreBeanList;
    }

    public void setDeliveryStoreBeanList(List<DeliveryStoreBean> deliveryStoreBeanList) {
        this.deliveryStoreBeanList = deliveryStoreBeanList;
    }

    public int getIsCrossBorderBusiness() {
        return isCrossBorderBusiness;
    }

    public void setIsCrossBorderBusiness(int isCrossBorderBusiness) {
        this.isCrossBorderBusiness = isCrossBorderBusiness;
    }

    public int getIsOpenReplaceDelivery() {
        return isOpenReplaceDelivery;
    }

    public void setIsOpenReplaceDelivery(int isOpenReplaceDelivery) {
        this.isOpenReplaceDelivery = isOpenReplaceDelivery;
    }

    public String getPickSelfTip() {
        return pickSelfTip;
    }

    public void setPickSelfTip(String pickSelfTip) {
        this.pickSelfTip = pickSelfTip;
    }

    public boolean isShowExpress() {
        return showExpress;
    }

    public void setShowExpress(boolean showExpress) {
        this.showExpress = showExpress;
    }

    public boolean isShowSeedExpress() {
        return showSeedExpress;
    }

    public void setShowSeedExpress(boolean showSeedExpress) {
        this.showSeedExpress = showSeedExpress;
    }

    public boolean isShowStore() {
        return showStore;
    }

    public void setShowStore(boolean showStore) {
        this.showStore = showStore;
    }

    public String getSpeedExpressName() {
        return speedExpressName;
    }

    public void setSpeedExpressName(String speedExpressName) {
        this.speedExpressName = speedExpressName;
    }

    public String getSpeedExpressTip() {
        return speedExpressTip;
    }

    public void setSpeedExpressTip(String speedExpressTip) {
        this.speedExpressTip = speedExpressTip;
    }

    public List<StoreBean> getStoreBeanList() {
        return storeBeanList;
    }

    public void setStoreBeanList(List<StoreBean> storeBeanList) {
        this.storeBeanList = storeBeanList;
    }

    /**
     * A store that delivers, with its delivery areas.
     */
    public static class DeliveryStoreBean implements Serializable {
        /**
         * The nested bean has only a getter, so unlike its parent it cannot be changed field by
         * field.
         */
        private List<CityDeliveryBean> cityDeliveryBeanList;

        /**
         * Returns the stored list itself, null when none was set.
         */
        public List<CityDeliveryBean> getCityDeliveryBeanList() {
            return cityDeliveryBeanList;
        }
    }
}
