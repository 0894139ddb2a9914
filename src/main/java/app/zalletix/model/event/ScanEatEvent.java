/*
 * Describes one scan-to-eat action, chosen by an eventType passed to the only constructor.
 * Location, cart item and shop fields are filled through setters that return this. The five
 * location Strings start as empty strings, not null, while itemNum, itemCartId and shopItem start
 * null.
 */
package app.zalletix.model.event;

import app.zalletix.model.javabean.scan.ShopItem;

public class ScanEatEvent {
    /**
     * Starts at -1, which matches no TYPE_ constant, but the only constructor overwrites it, so -1
     * survives only if the caller passes it. The field is public and has no setter.
     */
    public int eventType = -1;
    /**
     * The codes run 0 to 4 with no gaps, and all differ from the -1 initialiser.
     */
    public static final int TYPE_LOCATION_FINISH = 0; //定位完成
    public static final int TYPE_CHOOSE_CITY = 1;
    public static final int TYPE_CHANGE_CART_NUM = 2;
    public static final int TYPE_DELETE_CART_GOODS = 3;
    public static final int TYPE_CHANGE_SHOP = 4;
    /**
     * Because of these empty-string defaults, the location getters return "" rather than null when
     * unset. A setter can still store null.
     */
    private String cityPhoneCode = "";
    private String regionCode = "";
    private String longitude = "";
    private String latitude = "";
    private String cityName = "";
    private String itemNum;
    private String itemCartId;
    private ShopItem shopItem;

    public int getEventType() {
        return eventType;
    }

    public ScanEatEvent(int eventType) {
        this.eventType = eventType;
    }

    public String getCityPhoneCode() {
        return cityPhoneCode;
    }

    public ScanEatEvent setCityPhoneCode(String cityPhoneCode) {
        this.cityPhoneCode = cityPhoneCode;
        return this;
    }


    public String getRegionCode() {
        return regionCode;
    }

    public ScanEatEvent setRegionCode(String regionCode) {
        this.regionCode = regionCode;
        return this;
    }

    public String getLongitude() {
        return longitude;
    }

    public ScanEatEvent setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getLatitude() {
        return latitude;
    }

    public ScanEatEvent setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public ScanEatEvent setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public String getItemNum() {
        return itemNum;
    }

    /**
     * Stores the count as the given String, with no parsing or range check.
     */
    public ScanEatEvent setItemNum(String num) {
        itemNum = num;
        return this;
    }
    public String getItemCartId() {
        return itemCartId;
    }

    public ScanEatEvent setItemCartId(String id) {
        itemCartId = id;
        return this;
    }

    public ShopItem getShopItem() {
        return shopItem;
    }

    public ScanEatEvent setShopItem(ShopItem shopItem) {
        this.shopItem = shopItem;
        return this;
    }
}
