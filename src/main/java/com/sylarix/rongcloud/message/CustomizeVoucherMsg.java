/*
 * Carries a coupon card as a RongCloud custom message that is stored locally and counted as
 * unread. The card holds a record id, an integer couponType, and the name, value, use condition,
 * valid time, guider id and store id as strings. encode and the byte[] constructor turn it into
 * and out of UTF-8 JSON keyed by the field names. writeToParcel and the Parcel constructor carry
 * the same eight fields in one order between Android components. Value, condition and time stay as
 * text, so this class does no money or date arithmetic and passes them through unchanged.
 */
package com.sylarix.rongcloud.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义优惠券消息类
 */
@MessageTag(value = "UC:CouponMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeVoucherMsg extends MessageContent {

    private String recordId;
    /**
     * The only numeric field. A missing key leaves it at 0, and encode writes it even when it is
     * 0.
     */
    private int couponType;
    private String couponName;
    /**
     * Held as text, so "5.00" keeps both decimals through JSON and Parcel, where a JSON number
     * would come back as 5.0.
     */
    private String couponValue;
    private String useCondition;
    /**
     * Plain text with no date parsing; whatever format the sender used is what the receiver gets.
     */
    private String validTime;
    private String guiderId;
    private String storeId;

    public CustomizeVoucherMsg() {

    }

    /**
     * Decodes the JSON built by encode; absent keys leave their fields at null or 0.
     */
    public CustomizeVoucherMsg(byte[] data) {
        String jsonString = null;
        try {
            // Uses UTF-8, matching encode.
            jsonString = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {

        }
        try {
            // Example: {"couponType":2,"couponName":"Off"} sets couponType 2 and couponName "Off"
            // and leaves the other six strings null. Malformed JSON is logged and leaves
            // couponType at 0 and every string null.
            JSONObject jsonObj = new JSONObject(jsonString);
            if (jsonObj.has("recordId"))
                this.recordId = jsonObj.optString("recordId");
            if (jsonObj.has("couponType"))
                this.couponType = jsonObj.optInt("couponType");
            if (jsonObj.has("couponName"))
                this.couponName = jsonObj.optString("couponName");
            if (jsonObj.has("couponValue"))
                this.couponValue = jsonObj.optString("couponValue");
            if (jsonObj.has("useCondition"))
                this.useCondition = jsonObj.optString("useCondition");
            if (jsonObj.has("validTime"))
                this.validTime = jsonObj.optString("validTime");
            if (jsonObj.has("guiderId"))
                this.guiderId = jsonObj.optString("guiderId");
            if (jsonObj.has("storeId"))
                this.storeId = jsonObj.optString("storeId");
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // Null fields are left out (JSONObject.put with null removes the key).
        JSONObject jsonObj = new JSONObject();
        try {
            // Null strings are dropped while couponType is always written. An instance with only
            // recordId "r1" set encodes to the keys recordId and couponType, with couponType 0.
            jsonObj.put("recordId", recordId);
            jsonObj.put("couponType", couponType);
            jsonObj.put("couponName", couponName);
            jsonObj.put("couponValue", couponValue);
            jsonObj.put("useCondition", useCondition);
            jsonObj.put("validTime", validTime);
            jsonObj.put("guiderId", guiderId);
            jsonObj.put("storeId", storeId);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // Returns null only if UTF-8 encoding throws.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Found by name by Android when unmarshalling; createFromParcel goes through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CustomizeVoucherMsg> CREATOR = new Parcelable.Creator<CustomizeVoucherMsg>() {
        @Override
        public CustomizeVoucherMsg createFromParcel(Parcel source) {
            return new CustomizeVoucherMsg(source);
        }

        @Override
        public CustomizeVoucherMsg[] newArray(int size) {
            return new CustomizeVoucherMsg[size];
        }
    };

    /**
     * The read order must match writeToParcel exactly.
     */
    public CustomizeVoucherMsg(Parcel in) {
        this.recordId = ParcelUtils.readFromParcel(in);
        // couponType uses the int reader because writeToParcel writes it with the int overload at
        // this same second slot.
        this.couponType = ParcelUtils.readIntFromParcel(in);
        this.couponName = ParcelUtils.readFromParcel(in);
        this.couponValue = ParcelUtils.readFromParcel(in);
        this.useCondition = ParcelUtils.readFromParcel(in);
        this.validTime = ParcelUtils.readFromParcel(in);
        this.guiderId = ParcelUtils.readFromParcel(in);
        this.storeId = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order recordId, couponType, couponName, couponValue, useCondition, validTime,
        // guiderId, storeId is the contract with the Parcel constructor; change both or neither.
        ParcelUtils.writeToParcel(dest, recordId);
        ParcelUtils.writeToParcel(dest, couponType);
        ParcelUtils.writeToParcel(dest, couponName);
        ParcelUtils.writeToParcel(dest, couponValue);
        ParcelUtils.writeToParcel(dest, useCondition);
        ParcelUtils.writeToParcel(dest, validTime);
        ParcelUtils.writeToParcel(dest, guiderId);
        ParcelUtils.writeToParcel(dest, storeId);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(String useCondition) {
        this.useCondition = useCondition;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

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
}
