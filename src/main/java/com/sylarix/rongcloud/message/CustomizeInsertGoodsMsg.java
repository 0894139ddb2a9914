/*
 * Holds a product card with item id, title, picture URL, price and bargain id, all strings. Its
 * tag flag stores the card in the conversation without counting it as unread. encode and the
 * byte[] constructor map the card to and from UTF-8 JSON with keys equal to the field names.
 * writeToParcel and the Parcel constructor carry the same five fields, in the same order, between
 * Android components. No field is validated on either path, so callers decide which of them must
 * be set.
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
 * 自定义商品插入消息类
 * <p>
 * 从商品详情进入聊天时插入到本地会话中的商品卡片，不发给对方，只存本地、不计未读；
 * 用户点击发送后换成 {@link CustomizeGoodsMsg} 发出。
 */
@MessageTag(value = "UC:InsertItemMessage", flag = MessageTag.ISPERSISTED)
public class CustomizeInsertGoodsMsg extends MessageContent {

    private String itemId;
    private String title;
    private String picUrl;
    /**
     * price stays a String on every path. A value such as "19.90" keeps its trailing zero through
     * JSON and Parcel, where a JSON number would come back as 19.9.
     */
    private String price;
    /**
     * Optional like the others: a null bargainId is absent from the JSON and decodes back to null.
     */
    private String bargainId;

    public CustomizeInsertGoodsMsg() {

    }

    /**
     * Decodes the JSON built by encode; absent keys leave their fields at null or 0.
     */
    public CustomizeInsertGoodsMsg(byte[] data) {
        String jsonString = null;
        try {
            // UTF-8 here mirrors the charset used by encode.
            jsonString = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {

        }
        try {
            // Each key is checked on its own. {"itemId":"42","price":"9.50"} fills itemId and
            // price and leaves title, picUrl and bargainId null. Malformed JSON throws here, is
            // logged, and leaves all five null.
            JSONObject jsonObj = new JSONObject(jsonString);
            if (jsonObj.has("itemId"))
                this.itemId = jsonObj.optString("itemId");
            if (jsonObj.has("title"))
                this.title = jsonObj.optString("title");
            if (jsonObj.has("picUrl"))
                this.picUrl = jsonObj.optString("picUrl");
            if (jsonObj.has("price"))
                this.price = jsonObj.optString("price");
            if (jsonObj.has("bargainId"))
                this.bargainId = jsonObj.optString("bargainId");
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // Null fields are left out (JSONObject.put with null removes the key).
        JSONObject jsonObj = new JSONObject();
        try {
            // These keys must match the names the byte[] constructor checks, or the renamed field
            // decodes as null.
            jsonObj.put("itemId", itemId);
            jsonObj.put("title", title);
            jsonObj.put("picUrl", picUrl);
            jsonObj.put("price", price);
            jsonObj.put("bargainId", bargainId);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // Falls through to return null only if UTF-8 encoding throws.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Android looks this field up by name when unmarshalling; createFromParcel hands the parcel to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<CustomizeInsertGoodsMsg> CREATOR = new Parcelable.Creator<CustomizeInsertGoodsMsg>() {
        @Override
        public CustomizeInsertGoodsMsg createFromParcel(Parcel source) {
            return new CustomizeInsertGoodsMsg(source);
        }

        @Override
        public CustomizeInsertGoodsMsg[] newArray(int size) {
            return new CustomizeInsertGoodsMsg[size];
        }
    };

    /**
     * The read order must match writeToParcel exactly.
     */
    public CustomizeInsertGoodsMsg(Parcel in) {
        this.itemId = ParcelUtils.readFromParcel(in);
        this.title = ParcelUtils.readFromParcel(in);
        this.picUrl = ParcelUtils.readFromParcel(in);
        this.price = ParcelUtils.readFromParcel(in);
        this.bargainId = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order itemId, title, picUrl, price, bargainId is the contract with the Parcel
        // constructor; inserting a field means inserting it at the same position there.
        ParcelUtils.writeToParcel(dest, itemId);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, picUrl);
        ParcelUtils.writeToParcel(dest, price);
        ParcelUtils.writeToParcel(dest, bargainId);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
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

    public String getBargainId() {
        return bargainId;
    }

    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }
}
