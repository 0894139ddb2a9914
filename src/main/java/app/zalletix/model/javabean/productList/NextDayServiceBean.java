/*
 * Holds the next-day delivery page as received: the goods list and total, an advertisement's type
 * and link, the service title, tips and banner, the fee and amount thresholds, and both the
 * service's and the customer's province, city and region. Most fields are read-only, but several
 * name fields and the service alias have setters, so a caller can overwrite them after loading
 * while the matching region codes stay as received. Flags are ints and money amounts are text;
 * nothing here converts or checks them.
 */
package app.zalletix.model.javabean.productList;

import app.zalletix.model.javabean.GoodsBean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

/**
 * The next-day delivery page: its goods, banner and tips, the delivery amounts and the customer's
 * next-day address.
 */
public class NextDayServiceBean implements Serializable {
    private String advertisementType;
    private String businessLogo;
    private String businessName;
    private List<GoodsBean> itemList;
    private String linkId;
    private String linkValue;
    private String nextDayCityName;
    private String nextDayCustomerCityName;
    private String nextDayCustomerProvinceName;
    /**
     * No setter exists for this code, so after setNextDayCustomerRegionName changes the name, the
     * code still holds the value it was filled with.
     */
    private String nextDayCustomerRegionCode;
    private String nextDayCustomerRegionName;
    /**
     * The fee and the two amount thresholds are money values kept as strings; no arithmetic is
     * done on them here.
     */
    private String nextDayDeliveryFee;
    private String nextDayDeliveryTimeTips;
    /**
     * These four flags are plain ints, not booleans; the class gives no meaning to their values
     * and derives none from another field.
     */
    private int nextDayIsCustomerRange;
    private int nextDayIsRange;
    private int nextDayIsSetCustomerAddress;
    private int nextDayIsSetDefaultAddress;
    private String nextDayMaxFreeDeliveryAmount;
    private String nextDayMinDeliveryAmount;
    private String nextDayProvinceName;
    /**
     * The service's region code has no setter, while its region name does, so the two can drift
     * apart in the same way as the customer's pair.
     */
    private String nextDayRegionCode;
    private String nextDayRegionName;
    private String nextDayServiceAlias;
    private String nextDayServiceBannerUrl;
    private String nextDayServiceTips;
    private String nextDayServiceTitle;
    /**
     * total is an int stored apart from itemList; nothing ties it to the list's size.
     */
    private int total;

    /**
     * Parses the stored text on every call, so a stored "2" comes back as 2; linkId and linkValue
     * are returned untouched next to it.
     */
    public int getAdvertisementType() {
        return BaseParser.parseInt(advertisementType);
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public String getBusinessName() {
        return businessName;
    }

    /**
     * Returns the list itself, so changes made through it alter this bean.
     */
    public List<GoodsBean> getItemList() {
        return itemList;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public String getNextDayCityName() {
        return nextDayCityName;
    }

    public void setNextDayCityName(String nextDayCityName) {
        this.nextDayCityName = nextDayCityName;
    }

    public String getNextDayCustomerCityName() {
        return nextDayCustomerCityName;
    }

    public void setNextDayCustomerCityName(String nextDayCustomerCityName) {
        this.nextDayCustomerCityName = nextDayCustomerCityName;
    }

    public String getNextDayCustomerProvinceName() {
        return nextDayCustomerProvinceName;
    }

    public void setNextDayCustomerProvinceName(String nextDayCustomerProvinceName) {
        this.nextDayCustomerProvinceName = nextDayCustomerProvinceName;
    }

    public String getNextDayCustomerRegionCode() {
        return nextDayCustomerRegionCode;
    }

    public String getNextDayCustomerRegionName() {
        return nextDayCustomerRegionName;
    }

    public void setNextDayCustomerRegionName(String nextDayCustomerRegionName) {
        this.nextDayCustomerRegionName = nextDayCustomerRegionName;
    }

    public String getNextDayDeliveryFee() {
        return nextDayDeliveryFee;
    }

    public String getNextDayDeliveryTimeTips() {
        return nextDayDeliveryTimeTips;
    }

    public int getNextDayIsCustomerRange() {
        return nextDayIsCustomerRange;
    }

    public int getNextDayIsRange() {
        return nextDayIsRange;
    }

    public int getNextDayIsSetCustomerAddress() {
        return nextDayIsSetCustomerAddress;
    }

    public int getNextDayIsSetDefaultAddress() {
        return nextDayIsSetDefaultAddress;
    }

    public String getNextDayMaxFreeDeliveryAmount() {
        return nextDayMaxFreeDeliveryAmount;
    }

    public String getNextDayMinDeliveryAmount() {
        return nextDayMinDeliveryAmount;
    }

    public String getNextDayProvinceName() {
        return nextDayProvinceName;
    }

    public void setNextDayProvinceName(String nextDayProvinceName) {
        this.nextDayProvinceName = nextDayProvinceName;
    }

    public String getNextDayRegionCode() {
        return nextDayRegionCode;
    }

    public String getNextDayRegionName() {
        return nextDayRegionName;
    }

    public void setNextDayRegionName(String nextDayRegionName) {
        this.nextDayRegionName = nextDayRegionName;
    }

    public String getNextDayServiceAlias() {
        return nextDayServiceAlias;
    }

    public void setNextDayServiceAlias(String nextDayServiceAlias) {
        this.nextDayServiceAlias = nextDayServiceAlias;
    }

    public String getNextDayServiceBannerUrl() {
        return nextDayServiceBannerUrl;
    }

    public String getNextDayServiceTips() {
        return nextDayServiceTips;
    }

    public String getNextDayServiceTitle() {
        return nextDayServiceTitle;
    }

    public int getTotal() {
        return total;
    }
}
