/*
 * Holds one store as text fields for display and selection: address, status tip, distance,
 * picture, name, name tip, number and id. Only the store id, name, number and table flag can be
 * set; the rest have getters alone.
 */
package app.zalletix.model.javabean.scan;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * A store of scan-to-buy or scan-to-eat. isOpenTableManage is kept as text and read as a flag
 * ("1").
 */
public class ShopItem implements Serializable {
    private String address;
    private String businessStatusTips;
    private String distance;
    /**
     * Raw text with two readers: getIsOpenTableManage returns it as it is, and isOpenTableManage
     * reads it as a flag.
     */
    private String isOpenTableManage;
    private String picUrl;
    private String storeId;
    private String storeName;
    private String storeNameTips;
    private String storeNo;

    public String getAddress() {
        return address;
    }

    public String getBusinessStatusTips() {
        return businessStatusTips;
    }

    public String getDistance() {
        return distance;
    }

    public String getIsOpenTableManage() {
        return isOpenTableManage;
    }

    /**
     * Parses the text as a number and compares the result with 1. For example, "1" gives true,
     * while "0" and "2" give false.
     */
    public boolean isOpenTableManage() {
        return BaseParser.parseInt(isOpenTableManage) == 1;
    }

    public void setIsOpenTableManage(String isOpenTableManage) {
        this.isOpenTableManage = isOpenTableManage;
    }

    public String getPicUrl() {
        return picUrl;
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

    public String getStoreNameTips() {
        return storeNameTips;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }
}
