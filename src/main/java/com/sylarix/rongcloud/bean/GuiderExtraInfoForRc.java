/*
 * Plain mutable holder for five string values about a guider: an id, a store id, a nickname, an
 * alias and a business name. Each field starts null and is read and written only through its
 * getter and setter pair. Nothing is checked or derived.
 */
package com.sylarix.rongcloud.bean;

public class GuiderExtraInfoForRc {

    private String guiderId;
    private String storeId;
    private String guiderNick;
    private String guiderAlias;
    private String businessName;

    public String getGuiderId() {
        return guiderId;
    }

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    public String getGuiderAlias() {
        return guiderAlias;
    }

    public void setGuiderAlias(String guiderAlias) {
        this.guiderAlias = guiderAlias;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
