/*
 * Carries a paid-membership invitation as a RongCloud custom message that is stored locally and
 * counted as unread. The invitation holds a title, a body, picture and link URLs, and the guider
 * and store ids, all strings. encode and the byte[] constructor move it to and from UTF-8 JSON
 * keyed by the field names. writeToParcel and the Parcel constructor move the same six fields in
 * one fixed order between Android components. Nothing is checked or derived along the way, so any
 * field may arrive null and callers must allow for that.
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
 * 自定义付费会员邀请消息类
 */
@MessageTag(value = "UC:BlackCardMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizePaidMemberInvitationMsg extends MessageContent {

    private String title;
    private String content;
    private String picUrl;
    private String linkUrl;
    /**
     * guiderId and storeId are carried as opaque strings; this class neither parses nor checks
     * them.
     */
    private String guiderId;
    private String storeId;

    public CustomizePaidMemberInvitationMsg() {

    }

    /**
     * Decodes the JSON built by encode; absent keys leave their fields at null or 0.
     */
    public CustomizePaidMemberInvitationMsg(byte[] data) {
        String jsonString = null;
        try {
            // UTF-8 mirrors the charset encode writes with.
            jsonString = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {

        }
        try {
            // Keys are read one by one. {"title":"Join","storeId":"s1"} fills title and storeId
            // and leaves content, picUrl, linkUrl and guiderId null. Malformed JSON is logged and
            // leaves all six null.
            JSONObject jsonObj = new JSONObject(jsonString);
            if (jsonObj.has("title"))
                this.title = jsonObj.optString("title");
            if (jsonObj.has("content"))
                this.content = jsonObj.optString("content");
            if (jsonObj.has("picUrl"))
                this.picUrl = jsonObj.optString("picUrl");
            if (jsonObj.has("linkUrl"))
                this.linkUrl = jsonObj.optString("linkUrl");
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
            // Each key string here must equal the one the byte[] constructor checks. Otherwise
            // that field is lost on the receiving side and decodes as null.
            jsonObj.put("title", title);
            jsonObj.put("content", content);
            jsonObj.put("picUrl", picUrl);
            jsonObj.put("linkUrl", linkUrl);
            jsonObj.put("guiderId", guiderId);
            jsonObj.put("storeId", storeId);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // Returns null only if UTF-8 encoding throws; earlier JSON errors are logged and do
            // not stop the encode.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Android looks up this field by name when unmarshalling; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CustomizePaidMemberInvitationMsg> CREATOR = new Parcelable.Creator<CustomizePaidMemberInvitationMsg>() {
        @Override
        public CustomizePaidMemberInvitationMsg createFromParcel(Parcel source) {
            return new CustomizePaidMemberInvitationMsg(source);
        }

        @Override
        public CustomizePaidMemberInvitationMsg[] newArray(int size) {
            return new CustomizePaidMemberInvitationMsg[size];
        }
    };

    /**
     * The read order must match writeToParcel exactly.
     */
    public CustomizePaidMemberInvitationMsg(Parcel in) {
        this.title = ParcelUtils.readFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        this.picUrl = ParcelUtils.readFromParcel(in);
        this.linkUrl = ParcelUtils.readFromParcel(in);
        this.guiderId = ParcelUtils.readFromParcel(in);
        this.storeId = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel slots are positional. Adding a field in the middle here without the same
        // insertion in the Parcel constructor shifts every later value, for example putting
        // storeId's text into guiderId.
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, picUrl);
        ParcelUtils.writeToParcel(dest, linkUrl);
        ParcelUtils.writeToParcel(dest, guiderId);
        ParcelUtils.writeToParcel(dest, storeId);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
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
