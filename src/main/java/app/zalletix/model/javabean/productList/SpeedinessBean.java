/*
 * Carries the data for a product listing tied to a store and a location: banner, title and tip
 * text, store and business details, coordinates and an address, delivery time and tips, an ad
 * link, a count and a list of GoodsBean items, plus a nested DeliveryAddressByLocationBean. Every
 * scalar value is stored as the received text. Getters for the flags, ad type and total parse that
 * text to int with BaseParser.parseInt on each call, while the rest hand back the raw string.
 * Because the class implements Serializable, the nested bean and every GoodsBean in itemList must
 * also be serializable for Java serialization of an instance to succeed.
 */
package app.zalletix.model.javabean.productList;

import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.view.product.productArea.speediness.DeliveryAddressByLocationBean;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.io.Serializable;
import java.util.List;

public class SpeedinessBean implements Serializable {

    /**
     * 依据城市返回的定时达信息
     **/
    private DeliveryAddressByLocationBean deliveryAddressByLocationBean;

    /**
     * 是否已设置默认收货地址
     **/
    private String isSetDefaultAddress;

    /**
     * 未设置默认收货地址时的提示
     **/
    private String withoutDefaultAdressTips;

    /**
     * 返回是否设置送达时间
     **/
    private String isSetDeliveryTime;

    /**
     * bannerUrl
     **/
    private String quickDeliveryBannerUrl;

    /**
     * 快速达提示
     **/
    private String quickDeliveryTips;

    /**
     * 快速达标题
     **/
    private String quickDeliveryTitle;

    /**
     * 依据定位搜索的地址
     **/
    private String locationAdress;

    /**
     * 商家name
     **/
    private String businessName;

    /**
     * 商家logo
     **/
    private String businessLogo;

    /**
     * 站点id
     **/
    private String storeId;

    /**
     * 仓库名
     **/
    private String storeName;

    /**
     * 广告类型
     **/
    private String advertisementType;
    /**
     * linkId
     **/
    private String linkId;
    /**
     * 送达时间
     **/
    private String deliveryTime;
    /**
     * 是否显示分类筛选
     */
    private String isShowCategoryFilter;
    /**
     * linkValue
     **/
    private String linkValue;
    /**
     * 送达时间以外的解释
     **/
    private String deliveryTips;
    /**
     * latitude
     **/
    private String latitude;
    /**
     * longitude
     **/
    private String longitude;
    /**
     * total
     **/
    private String total;
    /**
     * itemList
     **/
    private List<GoodsBean> itemList;

    public DeliveryAddressByLocationBean getDeliveryAddressByLocationBean() {
        return deliveryAddressByLocationBean;
    }

    public void setDeliveryAddressByLocationBean(DeliveryAddressByLocationBean deliveryAddressByLocationBean) {
        this.deliveryAddressByLocationBean = deliveryAddressByLocationBean;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public String getQuickDeliveryTips() {
        return quickDeliveryTips;
    }

    public void setQuickDeliveryTips(String quickDeliveryTips) {
        this.quickDeliveryTips = quickDeliveryTips;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Returns the parsed number rather than a boolean, so callers make the comparison themselves.
     */
    public int getIsSetDeliveryTime() {
        return BaseParser.parseInt(isSetDeliveryTime);
    }

    public void setIsSetDeliveryTime(String isSetDeliveryTime) {
        this.isSetDeliveryTime = isSetDeliveryTime;
    }

    /**
     * Parsed the same way as FirstLevelList.getAdvertisementType in GoodsClassBean, while linkId
     * and linkValue are returned alongside it as raw text.
     */
    public int getAdvertisementType() {
        return BaseParser.parseInt(advertisementType);
    }

    public void setAdvertisementType(String advertisementType) {
        this.advertisementType = advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    /**
     * Returns "" whenever StringUtils.isEmpty(deliveryTime) is true and the stored text otherwise,
     * unlike getDeliveryTips, which returns its field as is.
     */
    public String getDeliveryTime() {
        return StringUtils.isEmpty(deliveryTime) ? "" : deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryTips() {
        return deliveryTips;
    }

    public void setDeliveryTips(String deliveryTips) {
        this.deliveryTips = deliveryTips;
    }

    /**
     * Returns the parsed number, not a boolean; what each value means is left to callers.
     */
    public int getIsShowCategoryFilter() {
        return BaseParser.parseInt(isShowCategoryFilter);
    }

    public void setIsShowCategoryFilter(String isShowCategoryFilter) {
        this.isShowCategoryFilter = isShowCategoryFilter;
    }

    /**
     * Coordinates stay as text; no parsing or range check is done here.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Parsed from text on each call. The setter stores the string independently of itemList, so
     * this count need not match the list's size.
     */
    public int getTotal() {
        return BaseParser.parseInt(total);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the stored reference, not a copy, and may be null if nothing was set.
     */
    public List<GoodsBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<GoodsBean> itemList) {
        this.itemList = itemList;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getQuickDeliveryTitle() {
        return quickDeliveryTitle;
    }

    public void setQuickDeliveryTitle(String quickDeliveryTitle) {
        this.quickDeliveryTitle = quickDeliveryTitle;
    }

    public String getQuickDeliveryBannerUrl() {
        return quickDeliveryBannerUrl;
    }

    public void setQuickDeliveryBannerUrl(String quickDeliveryBannerUrl) {
        this.quickDeliveryBannerUrl = quickDeliveryBannerUrl;
    }


    /**
     * Returns the parsed number only; this class does not link it to withoutDefaultAdressTips, so
     * callers decide when that tip is shown.
     */
    public int getIsSetDefaultAddress() {
        return BaseParser.parseInt(isSetDefaultAddress);
    }

    public void setIsSetDefaultAddress(String isSetDefaultAddress) {
        this.isSetDefaultAddress = isSetDefaultAddress;
    }

    public String getWithoutDefaultAdressTips() {
        return withoutDefaultAdressTips;
    }

    public void setWithoutDefaultAdressTips(String withoutDefaultAdressTips) {
        this.withoutDefaultAdressTips = withoutDefaultAdressTips;
    }

    public String getLocationAdress() {
        return locationAdress;
    }

    public void setLocationAdress(String locationAdress) {
        this.locationAdress = locationAdress;
    }

}
