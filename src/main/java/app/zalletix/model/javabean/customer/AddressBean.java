/*
 * Stores one delivery address mostly as text, with a getter and a setter for each field except
 * storeList, which can only be read. Three getters convert on read: getIsCrossBorderBusiness
 * returns BaseParser.parseInt of the stored text, and getLatitude and getLongitude return
 * BaseParser.parseDouble of theirs, while their setters still take text. So the text form is what
 * the bean keeps and serializes, and the number is worked out again on each call.
 */
package app.zalletix.model.javabean.customer;

import app.zalletix.model.javabean.shopcart.QuicklyDeliveryShopBean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

/**
 * A delivery address of the customer: receiver, place names and codes, coordinates, whether it is
 * the default one and in the delivery range, and the identity card data needed for cross-border
 * goods. Coordinates and the cross-border flag are kept as text and read as numbers.
 */
public class AddressBean implements Serializable {
    private String addressType;
    private String cardNativePic;
    private String cardNo;
    private String cardPositivePic;
    private String cityCode;
    private String cityName;
    private String deliveryId;
    private String detailAdress;
    private String inRange;
    private String isCrossBorderBusiness;
    private String isDefault;
    /**
     * isSelected is the only flag kept as an int, with an int setter. The other yes/no fields,
     * isDefault, inRange and isCrossBorderBusiness, are text.
     */
    private int isSelected;
    private String latitude;
    private String locationAdress;
    private String longitude;
    private String provinceCode;
    private String provinceName;
    private String realName;
    private String receiverMobile;
    private String receiverName;
    private String regionCode;
    private String regionName;
    private String substituteStoreId;
    /**
     * Has a getter but no setter, so this class gives no way to replace the list. It changes only
     * through the list reference that getStoreList hands out.
     */
    private List<QuicklyDeliveryShopBean> storeList;

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getCardNativePic() {
        return cardNativePic;
    }

    public void setCardNativePic(String cardNativePic) {
        this.cardNativePic = cardNativePic;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardPositivePic() {
        return cardPositivePic;
    }

    public void setCardPositivePic(String cardPositivePic) {
        this.cardPositivePic = cardPositivePic;
    }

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

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getDetailAdress() {
        return detailAdress;
    }

    public void setDetailAdress(String detailAdress) {
        this.detailAdress = detailAdress;
    }

    public String getInRange() {
        return inRange;
    }

    public void setInRange(String inRange) {
        this.inRange = inRange;
    }

    /**
     * The result comes from BaseParser.parseInt on the stored text on each call, so the getter's
     * type differs from the setter's String. DeliveryDetailListBean keeps the same flag as a plain
     * int.
     */
    public int getIsCrossBorderBusiness() {
        return BaseParser.parseInt(isCrossBorderBusiness);
    }

    /**
     * Takes text, so a caller holding the int from getIsCrossBorderBusiness has to turn it back
     * into a string to store it.
     */
    public void setIsCrossBorderBusiness(String isCrossBorderBusiness) {
        this.isCrossBorderBusiness = isCrossBorderBusiness;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Parses the stored text with BaseParser.parseDouble on every call, because the bean never
     * holds latitude as a number.
     */
    public double getLatitude() {
        return BaseParser.parseDouble(latitude);
    }

    /**
     * Stores the text as given, with no range check, so any value, for example "91", is kept and
     * only becomes a number when read.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocationAdress() {
        return locationAdress;
    }

    public void setLocationAdress(String locationAdress) {
        this.locationAdress = locationAdress;
    }

    public double getLongitude() {
        // Works like getLatitude: the stored text goes through BaseParser.parseDouble on each
        // read.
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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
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

    public String getSubstituteStoreId() {
        return substituteStoreId;
    }

    public void setSubstituteStoreId(String substituteStoreId) {
        this.substituteStoreId = substituteStoreId;
    }

    public List<QuicklyDeliveryShopBean> getStoreList() {
        // Returns the stored list itself, so adding to it or removing from it changes this
        // address. It is null when no stores came with the address.
        return storeList;
    }
}
