/*
 * Describes one scan-to-buy action. eventType picks the action from the type_ constants, and the
 * String fields carry what that action needs, such as region and coordinates, cart item id and
 * count, or sku and goods ids. All setters return this, so a sender can build an instance in one
 * chain, e.g. new
 * ScanBuyEvent().setEventType(type_change_cart_num).setItemCartId(id).setItemNum(n). Fields that
 * are not set stay null, and nothing checks that the set fields fit the chosen type.
 */
package app.zalletix.model.event;

public class ScanBuyEvent {
    /**
     * The type codes are declared out of numeric order but cover 1 to 8 with no gaps. eventType
     * defaults to 0, which matches none of them.
     */
    public static final int type_query_zip_data=1;
    public static final int type_change_region=5;//城市变化切换
    public static final int type_change_cart_num=2;//改变数量
    public static final int type_delete_cart_goods=3;//删除购物车商品
    public static final int type_refresh_cart_list = 4;//刷新购物车列表
    public static final int type_get_sku_info_by_goods_id=7;//通过商品id，得到skuid等相关数据
    public static final int type_choose_city=6;
    public static final int type_add_cart=8;//通过商品id,加入购物车

    /**
     * This field is public, so it can be read or written directly as well as through getEventType
     * and setEventType.
     */
    public int eventType;//事件类型
    private String regionCode;
    /**
     * The coordinates are Strings; no format or range is checked here.
     */
    private String longitude;
    private String latitude;
    private String cityPhoneCode;
    private String cityName;
    /**
     * The count is held as a String, not a number, so any parsing and its failure handling are
     * left to the receiver.
     */
    private String itemNum;
    private String itemCartId;
    private String skuId;
    private String goodsId;

    public String getSkuId() {
        return skuId;
    }

    public ScanBuyEvent setSkuId(String skuId) {
        this.skuId = skuId;
        return this;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public ScanBuyEvent setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public ScanBuyEvent setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public int getEventType() {
        return eventType;
    }

    public ScanBuyEvent setEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public String getItemNum() {
        return itemNum;
    }

    public ScanBuyEvent setItemNum(String itemNum) {
        this.itemNum = itemNum;
        return this;
    }

    public String getItemCartId() {
        return itemCartId;
    }

    public ScanBuyEvent setItemCartId(String itemCartId) {
        this.itemCartId = itemCartId;
        return this;
    }

    public String getCityPhoneCode() {
        return cityPhoneCode;
    }

    public ScanBuyEvent setCityPhoneCode(String cityPhoneCode) {
        this.cityPhoneCode = cityPhoneCode;
        return this;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public ScanBuyEvent setRegionCode(String regionCode) {
        this.regionCode = regionCode;
        return this;
    }

    public String getLongitude() {
        return longitude;
    }

    public ScanBuyEvent setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getLatitude() {
        return latitude;
    }

    public ScanBuyEvent setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }
}
