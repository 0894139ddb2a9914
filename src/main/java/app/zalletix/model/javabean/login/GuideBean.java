/*
 * Holds guide, shop, store and business-person details as strings and moves part of them across
 * Android Parcels. writeToParcel and the Parcel constructor handle the same 17 fields in the same
 * order, and that shared order is what lets createFromParcel rebuild the object. The other nine
 * fields are never written, so a copy rebuilt from a parcel keeps their empty-string defaults.
 * Every field except guiderId starts as an empty string, and guiderId is the only value whose
 * getter returns an int.
 */
package app.zalletix.model.javabean.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylarix.androidframe.common.baseData.BaseParser;

/**
 * 导购信息
 */
public class GuideBean implements Parcelable {

    /**
     * Has no initializer, so unlike every other field it is null until it is set or read from a
     * parcel. setGuiderId stores the raw string, and getGuiderId parses it.
     */
    private String guiderId;
    //导购店铺的logo
    private String guiderShopLogo = "";
    //导购店铺的id
    private String guiderShopID = "";
    //导购店铺的名字
    private String guiderShopName = "";
    //导购编号
    private String guiderCode = "";
    //导购店铺的公告
    private String guiderShopNotice = "";
    //导购店铺的背景图片
    private String guiderShopBack = "";
    //导购所在门店id
    private String guiderStoreId = "";
    //导购别名
    private String guiderAlias = "";
    //店铺id
    private String storeId = "";
    //店铺名称
    private String storeName = "";
    //收货电话
    private String mobile = "";
    //店铺距离
    private String distance = "";
    //聊天信息列表最后的内容
    private String latestContent = "";
    //未读消息数量
    private String unreadCount = "";
    //用户ID
    private String userId = "";
    //导购公告
    private String guiderNotice = "";
    //导购LOGO
    private String guiderLogo = "";
    //导购昵称
    private String guiderNick = "";
    //底图
    private String guiderBack = "";
    //聊天消息上次点击时间
    private String chatTime = "";
    //业务员ID
    private String businessId = "";
    //业务员名字
    private String businessName = "";
    //业务员logol
    private String businessLogo = "";
    //业编码
    private String businessCode = "";
    //分配到店铺的appKey
    private String appKey = "";


    /**
     * Must read in exactly the order writeToParcel writes. Adding, removing or reordering a field
     * on only one side shifts every later string into the wrong field. Field initializers run
     * before these reads, so the nine fields not read here (guiderStoreId, guiderAlias, mobile,
     * distance, latestContent, unreadCount, userId, chatTime and appKey) end up as "" whatever the
     * sender held.
     */
    protected GuideBean(Parcel in) {
        guiderId = in.readString();
        guiderShopLogo = in.readString();
        guiderShopID = in.readString();
        guiderShopName = in.readString();
        guiderCode = in.readString();
        guiderShopNotice = in.readString();
        guiderShopBack = in.readString();
        storeId = in.readString();
        storeName = in.readString();
        guiderNotice = in.readString();
        guiderLogo = in.readString();
        guiderNick = in.readString();
        guiderBack = in.readString();
        businessId = in.readString();
        businessName = in.readString();
        businessLogo = in.readString();
        businessCode = in.readString();
    }

    /**
     * Builds an empty instance for filling through the setters. Until then guiderId is null and
     * every other field is "".
     */
    public GuideBean() {

    }

    /**
     * Needed by Parcelable to read instances back. createFromParcel hands the parcel to the
     * protected constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<GuideBean> CREATOR = new Creator<GuideBean>() {
        @Override
        public GuideBean createFromParcel(Parcel in) {
            return new GuideBean(in);
        }

        @Override
        public GuideBean[] newArray(int size) {
            return new GuideBean[size];
        }
    };

    /**
     * Kept only in memory. mobile is not parcelled, so it reads "" on a copy rebuilt from a
     * parcel.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returned as the raw text received, without parsing. Like mobile, it is not parcelled.
     */
    public String getDistance() {
        return distance;
    }

    public String getGuiderStoreId() {
        return guiderStoreId;
    }

    public void setGuiderStoreId(String guiderStoreId) {
        this.guiderStoreId = guiderStoreId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getGuiderAlias() {
        return guiderAlias;
    }

    public void setGuiderAlias(String guiderAlias) {
        this.guiderAlias = guiderAlias;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getGuiderNotice() {
        return guiderNotice;
    }

    public void setGuiderNotice(String guiderNotice) {
        this.guiderNotice = guiderNotice;
    }

    public String getGuiderLogo() {
        return guiderLogo;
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

    public String getGuiderBack() {
        return guiderBack;
    }

    public void setGuiderBack(String guiderBack) {
        this.guiderBack = guiderBack;
    }

    /**
     * Parses the stored string, so a value of "15" passed to setGuiderId reads back here as 15.
     */
    public int getGuiderId() {
        return BaseParser.parseInt(guiderId);
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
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

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    public String getGuiderShopLogo() {
        return guiderShopLogo;
    }

    public void setGuiderShopLogo(String guiderShopLogo) {
        this.guiderShopLogo = guiderShopLogo;
    }

    public String getGuiderShopID() {
        return guiderShopID;
    }

    public void setGuiderShopID(String guiderShopID) {
        this.guiderShopID = guiderShopID;
    }

    public String getGuiderShopName() {
        return guiderShopName;
    }

    public void setGuiderShopName(String guiderShopName) {
        this.guiderShopName = guiderShopName;
    }

    public String getGuiderCode() {
        return guiderCode;
    }

    public void setGuiderCode(String guiderCode) {
        this.guiderCode = guiderCode;
    }

    public String getGuiderShopNotice() {
        return guiderShopNotice;
    }

    public void setGuiderShopNotice(String guiderShopNotice) {
        this.guiderShopNotice = guiderShopNotice;
    }

    public String getGuiderShopBack() {
        return guiderShopBack;
    }

    public void setGuiderShopBack(String guiderShopBack) {
        this.guiderShopBack = guiderShopBack;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getLatestContent() {
        return latestContent;
    }

    public void setLatestContent(String latestContent) {
        this.latestContent = latestContent;
    }

    /**
     * Returned as a string and, unlike guiderId, not parsed. It is also not parcelled, so it reads
     * "" on a rebuilt copy.
     */
    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Not parcelled and not included in toString.
     */
    public String getChatTime() {
        return chatTime;
    }

    public void setChatTime(String chatTime) {
        this.chatTime = chatTime;
    }

    /**
     * Not parcelled and not included in toString, so it is lost when the object travels through a
     * Parcel.
     */
    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Lists the guide, shop, store, contact and chat-list fields, but leaves out the four business
     * fields, chatTime and appKey.
     */
    @Override
    public String toString() {
        return "GuideBean{" +
                "guiderBack='" + guiderBack + '\'' +
                ", guiderId='" + guiderId + '\'' +
                ", guiderShopLogo='" + guiderShopLogo + '\'' +
                ", guiderShopID='" + guiderShopID + '\'' +
                ", guiderShopName='" + guiderShopName + '\'' +
                ", guiderCode='" + guiderCode + '\'' +
                ", guiderShopNotice='" + guiderShopNotice + '\'' +
                ", guiderShopBack='" + guiderShopBack + '\'' +
                ", guiderStoreId='" + guiderStoreId + '\'' +
                ", guiderAlias='" + guiderAlias + '\'' +
                ", storeId='" + storeId + '\'' +
                ", storeName='" + storeName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", distance='" + distance + '\'' +
                ", latestContent='" + latestContent + '\'' +
                ", unreadCount='" + unreadCount + '\'' +
                ", userId='" + userId + '\'' +
                ", guiderNotice='" + guiderNotice + '\'' +
                ", guiderLogo='" + guiderLogo + '\'' +
                ", guiderNick='" + guiderNick + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only special content this
     * Parcelable flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 17 strings in a fixed order that the Parcel constructor reads back in the same
     * sequence. The flags argument is not used. A new field must be added at the same position in
     * both methods, or it will not survive a round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(guiderId);
        parcel.writeString(guiderShopLogo);
        parcel.writeString(guiderShopID);
        parcel.writeString(guiderShopName);
        parcel.writeString(guiderCode);
        parcel.writeString(guiderShopNotice);
        parcel.writeString(guiderShopBack);
        parcel.writeString(storeId);
        parcel.writeString(storeName);
        parcel.writeString(guiderNotice);
        parcel.writeString(guiderLogo);
        parcel.writeString(guiderNick);
        parcel.writeString(guiderBack);
        parcel.writeString(businessId);
        parcel.writeString(businessName);
        parcel.writeString(businessLogo);
        parcel.writeString(businessCode);
    }
}
