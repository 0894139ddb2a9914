/*
 * Holds the signed-in customer's record: as a LitePal DataSupport subclass it maps to a local
 * table, and as a Serializable it can go through Java serialization whole. The class only stores
 * and returns values. Every field is private and there is no constructor, so a field without a
 * setter keeps its default (null or 0) unless it is filled by reflection or deserialization. The
 * one derived value is the guide id, which is kept as text and turned into an int on each read.
 */
package app.zalletix.model.javabean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * The signed-in customer as kept in the local database (LitePal): ids of the customer, guide, store
 * and business, their names and pictures, and the tokens. guiderId is kept as text and read as a
 * number.
 */
public class UserBean extends DataSupport implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping any of these fields changes it and makes earlier serialized copies unreadable.
     */
    private String appLogo;
    private String authenticated;
    private String businessId;
    private String businessLogo;
    private String businessName;
    private String currentCity;
    /**
     * customerId and isGuiderActive are int, unlike the text ids around them, so a missing value
     * reads as 0 rather than null.
     */
    private int customerId;
    private String customerLogo;
    private String customerName;
    private String customerRealName;
    private String guiderAlias;
    private String guiderBack;
    /**
     * Kept as text; its only reader, getGuiderId, parses it, so a caller never sees the raw
     * string.
     */
    private String guiderId;
    private String guiderLogo;
    private String guiderNick;
    /**
     * id has a getter but no setter, so nothing in this class assigns it; a bean built with new
     * reports 0.
     */
    private long id;
    private int isGuiderActive;
    private String mobile;
    private String name;
    private String password;
    /**
     * The tokens and the user secret are plain strings; each setter replaces the value without
     * checks, and a null passed in is stored as null.
     */
    private String refreshToken;
    private String storeId;
    private String storeName;
    private String userNick;
    private String userSecret;
    private String userToken;

    public String getAppLogo() {
        return appLogo;
    }

    public void setAuthenticated(String authenticated) {
        this.authenticated = authenticated;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerLogo() {
        return customerLogo;
    }

    public void setCustomerLogo(String customerLogo) {
        this.customerLogo = customerLogo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerRealName() {
        return customerRealName;
    }

    public String getGuiderAlias() {
        return guiderAlias;
    }

    public void setGuiderBack(String guiderBack) {
        this.guiderBack = guiderBack;
    }

    /**
     * Parses guiderId on every call instead of caching it, so a later setGuiderId shows at once;
     * after setGuiderId("1024") this returns 1024. What comes back for null or non-numeric text is
     * up to BaseParser.parseInt.
     */
    public int getGuiderId() {
        return BaseParser.parseInt(guiderId);
    }

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    public long getId() {
        return id;
    }

    public int getIsGuiderActive() {
        return isGuiderActive;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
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

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserSecret() {
        return userSecret;
    }

    public void setUserSecret(String userSecret) {
        this.userSecret = userSecret;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
