/*
 * Goods message sent through the RongCloud SDK, tagged to be counted as unread and stored. It
 * carries seven string fields: item id, title, picture URL, price, guider id, store id and bargain
 * id. The same fields travel in two forms. encode and the byte[] constructor use a UTF-8 JSON
 * object keyed by field name, and writeToParcel and the Parcel constructor use a fixed field
 * order. The price is kept as a string, so it is never parsed here.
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
 * 自定义商品信息消息类
 */
@MessageTag(value = "UC:ItemMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeGoodsMsg extends MessageContent {

    private String itemId;
    private String title;
    private String picUrl;
    private String price;
    private String guiderId;
    private String storeId;
    private String bargainId;

    public CustomizeGoodsMsg() {

    }

    /**
     * Decodes the UTF-8 JSON payload. Each key is copied only if it is present, so absent keys
     * leave their fields null. For example, {"itemId":"42","price":"9.90"} sets itemId to "42" and
     * price to "9.90", and the other five stay null. Malformed JSON is logged and every field
     * stays null.
     */
    public CustomizeGoodsMsg(byte[] data) {
        String jsonString = null;
        try {
            jsonString = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {

        }
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            if (jsonObj.has("itemId"))
                this.itemId = jsonObj.optString("itemId");
            if (jsonObj.has("title"))
                this.title = jsonObj.optString("title");
            if (jsonObj.has("picUrl"))
                this.picUrl = jsonObj.optString("picUrl");
            if (jsonObj.has("price"))
                this.price = jsonObj.optString("price");
            if (jsonObj.has("guiderId"))
                this.guiderId = jsonObj.optString("guiderId");
            if (jsonObj.has("storeId"))
                this.storeId = jsonObj.optString("storeId");
            if (jsonObj.has("bargainId"))
                this.bargainId = jsonObj.optString("bargainId");
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // The same seven keys are written as the decoder reads. With Android's JSONObject, putting
        // a null value removes the key, so null fields are left out and decode back to null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("itemId", itemId);
            jsonObj.put("title", title);
            jsonObj.put("picUrl", picUrl);
            jsonObj.put("price", price);
            jsonObj.put("guiderId", guiderId);
            jsonObj.put("storeId", storeId);
            jsonObj.put("bargainId", bargainId);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // The only null result comes from the UTF-8 branch below.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Used by the Parcelable framework to rebuild messages through the Parcel constructor.
     */
    public static final Parcelable.Creator<CustomizeGoodsMsg> CREATOR = new Parcelable.Creator<CustomizeGoodsMsg>() {
        @Override
        public CustomizeGoodsMsg createFromParcel(Parcel source) {
            return new CustomizeGoodsMsg(source);
        }

        @Override
        public CustomizeGoodsMsg[] newArray(int size) {
            return new CustomizeGoodsMsg[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: itemId, title, picUrl, price, guiderId,
     * storeId, bargainId. A new field must be added at the same position in both methods, or every
     * later field shifts.
     */
    public CustomizeGoodsMsg(Parcel in) {
        this.itemId = ParcelUtils.readFromParcel(in);
        this.title = ParcelUtils.readFromParcel(in);
        this.picUrl = ParcelUtils.readFromParcel(in);
        this.price = ParcelUtils.readFromParcel(in);
        this.guiderId = ParcelUtils.readFromParcel(in);
        this.storeId = ParcelUtils.readFromParcel(in);
        this.bargainId = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, itemId);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, picUrl);
        ParcelUtils.writeToParcel(dest, price);
        ParcelUtils.writeToParcel(dest, guiderId);
        ParcelUtils.writeToParcel(dest, storeId);
        ParcelUtils.writeToParcel(dest, bargainId);
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getBargainId() {
        return bargainId;
    }

    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }
}
