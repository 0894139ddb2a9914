/*
 * Carries the delivery choices and places the cart page reads when it settles how an order is
 * delivered. The fields form groups: the offered ways, the customer's saved address and located
 * position, the store and its tips, the city delivery areas and the stores, and a separate nextDay
 * group. Everything is text except the three lists, and the class has only getters, no setters.
 * Flags such as isSetDefaultAddress stay as text, and each caller interprets them.
 */
package app.zalletix.model.javabean.shopcart;

import java.io.Serializable;
import java.util.List;

/**
 * The delivery data of the shopping cart: delivery ways, the customer's addresses and position, the
 * stores and areas that deliver, and the next-day delivery settings.
 */
public class DeliveryTypeBean implements Serializable {
    /**
     * Areas held on this object directly, in the same CityDeliveryBean shape that each store in
     * storeList carries for itself.
     */
    private List<CityDeliveryBean> cityDeliveryList;
    /**
     * The customer fields here sit beside the plain latitude, locationAddress and longitude
     * further down. They are separate fields, and nothing in this class ties one set to the other.
     */
    private String customerDeliveryId;
    private String customerLatitude;
    private String customerLocationAddress;
    private String customerLongitude;
    private String deliveryId;
    private String deliveryTips;
    /**
     * Each item carries a check flag with a setter, so the way the customer picks is marked on the
     * items in this list, not by a field of this class.
     */
    private List<DeliveryTypeItemBean> deliveryTypeList;
    /**
     * Like the isSet fields, this flag is text; the shown code neither parses it nor fixes which
     * values mean yes.
     */
    private String isCrossStorePick;
    private String isSetDefaultAddress;
    private String isSetLocationAddress;
    private String latitude;
    private String locationAddress;
    private String longitude;
    /**
     * The nextDay fields form a second group for next-day delivery: city, province and region
     * names for the service and for the customer, a region code for each, separate delivery ids,
     * range and address flags, and minimum and free amounts with their tips, all as text.
     */
    private String nextDayCityName;
    private String nextDayCustomerCityName;
    private String nextDayCustomerDeliveryId;
    private String nextDayCustomerProvinceName;
    private String nextDayCustomerRegionCode;
    private String nextDayCustomerRegionName;
    private String nextDayDeliveryId;
    private String nextDayIsCustomerRange;
    private String nextDayIsRange;
    private String nextDayIsSetCustomerAddress;
    private String nextDayIsSetDefaultAddress;
    private String nextDayMaxFreeDeliveryAmount;
    private String nextDayMaxFreeDeliveryAmountTips;
    private String nextDayMinDeliveryAmount;
    private String nextDayProvinceName;
    private String nextDayRegionCode;
    private String nextDayRegionName;
    private String nextDayServiceTips;
    private String storeId;
    /**
     * Stores that may deliver, each with its own CityDeliveryBean areas; TempAddress holds a list
     * of the same type.
     */
    private List<QuicklyDeliveryShopBean> storeList;
    private String storeName;
    private String storePickTips;
    private String withoutDefaultAddressTips;

    public List<CityDeliveryBean> getCityDeliveryList() {
        return cityDeliveryList;
    }

    public String getCustomerDeliveryId() {
        return customerDeliveryId;
    }

    public String getCustomerLatitude() {
        return customerLatitude;
    }

    public String getCustomerLocationAddress() {
        return customerLocationAddress;
    }

    public String getCustomerLongitude() {
        return customerLongitude;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getDeliveryTips() {
        return deliveryTips;
    }

    public List<DeliveryTypeItemBean> getDeliveryTypeList() {
        return deliveryTypeList;
    }

    public String getIsCrossStorePick() {
        return isCrossStorePick;
    }

    public String getIsSetDefaultAddress() {
        return isSetDefaultAddress;
    }

    public String getIsSetLocationAddress() {
        return isSetLocationAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNextDayCityName() {
        return nextDayCityName;
    }

    public String getNextDayCustomerCityName() {
        return nextDayCustomerCityName;
    }

    public String getNextDayCustomerDeliveryId() {
        return nextDayCustomerDeliveryId;
    }

    public String getNextDayCustomerProvinceName() {
        return nextDayCustomerProvinceName;
    }

    public String getNextDayCustomerRegionCode() {
        return nextDayCustomerRegionCode;
    }

    public String getNextDayCustomerRegionName() {
        return nextDayCustomerRegionName;
    }

    public String getNextDayDeliveryId() {
        return nextDayDeliveryId;
    }

    public String getNextDayIsCustomerRange() {
        return nextDayIsCustomerRange;
    }

    public String getNextDayIsRange() {
        return nextDayIsRange;
    }

    public String getNextDayIsSetCustomerAddress() {
        return nextDayIsSetCustomerAddress;
    }

    public String getNextDayIsSetDefaultAddress() {
        return nextDayIsSetDefaultAddress;
    }

    public String getNextDayMaxFreeDeliveryAmount() {
        return nextDayMaxFreeDeliveryAmount;
    }

    public String getNextDayMaxFreeDeliveryAmountTips() {
        return nextDayMaxFreeDeliveryAmountTips;
    }

    public String getNextDayMinDeliveryAmount() {
        return nextDayMinDeliveryAmount;
    }

    public String getNextDayProvinceName() {
        return nextDayProvinceName;
    }

    public String getNextDayRegionCode() {
        return nextDayRegionCode;
    }

    public String getNextDayRegionName() {
        return nextDayRegionName;
    }

    public String getNextDayServiceTips() {
        return nextDayServiceTips;
    }

    public String getStoreId() {
        return storeId;
    }

    public List<QuicklyDeliveryShopBean> getStoreList() {
        return storeList;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePickTips() {
        return storePickTips;
    }

    public String getWithoutDefaultAddressTips() {
        return withoutDefaultAddressTips;
    }
}
