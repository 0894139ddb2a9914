/*
 * Models one event in a live-stream room as a RongCloud custom message. The integer messageType
 * says which event it is and senderType says who sent it, using the codes listed on the class.
 * Alongside these it carries the sender's nick, portrait, user id and VIP level, a share flag and
 * a removed user's id. The object travels as UTF-8 JSON through encode and the byte[] constructor.
 * Between Android components it goes through writeToParcel and the Parcel constructor, which must
 * agree on one field order. toString renders every field on one line.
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
 * 自定义直播消息类（直播间聊天室消息、直播提醒）
 * <p>
 * messageType: 0 聊天, 1 观众进入, 2/3/4 商品变动, 6 购买了商品, 7 加入购物车, 8 分享直播,
 * 9 移出直播间 (bannedId 为被移出的顾客), 10 观众离开, 11 直播结束。
 * senderType: 0 观众, 1 主播。
 */
@MessageTag(value = "UC:LiveMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeLiveMsg extends MessageContent {

    /**
     * A missing key leaves this at its default of 0, the chat code, so a payload without
     * messageType decodes as a chat message.
     */
    private int messageType;
    private String content;
    private String nick;
    private String portrait;
    private String userId;
    /**
     * A missing key leaves this at 0 as well, which the class codes give to a viewer rather than
     * the host.
     */
    private int senderType;
    /**
     * Held as an int; no values other than the JSON and Parcel round trip are handled here.
     */
    private int isShareAccepted;
    private String vipLevel;
    private String bannedId;

    public CustomizeLiveMsg() {

    }

    /**
     * Decodes the JSON built by encode; absent keys leave their fields at null or 0.
     */
    public CustomizeLiveMsg(byte[] data) {
        String jsonString = null;
        try {
            // UTF-8 matches the charset encode uses.
            jsonString = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {

        }
        try {
            // Example: {"messageType":9,"bannedId":"u1"} decodes to messageType 9 and bannedId
            // "u1", leaves every other string null, and leaves senderType and isShareAccepted at
            // 0. Malformed JSON is logged and leaves every field at its default.
            JSONObject jsonObj = new JSONObject(jsonString);
            if (jsonObj.has("messageType"))
                this.messageType = jsonObj.optInt("messageType");
            if (jsonObj.has("content"))
                this.content = jsonObj.optString("content");
            if (jsonObj.has("nick"))
                this.nick = jsonObj.optString("nick");
            if (jsonObj.has("portrait"))
                this.portrait = jsonObj.optString("portrait");
            if (jsonObj.has("userId"))
                this.userId = jsonObj.optString("userId");
            if (jsonObj.has("senderType"))
                this.senderType = jsonObj.optInt("senderType");
            if (jsonObj.has("isShareAccepted"))
                this.isShareAccepted = jsonObj.optInt("isShareAccepted");
            if (jsonObj.has("vipLevel"))
                this.vipLevel = jsonObj.optString("vipLevel");
            if (jsonObj.has("bannedId"))
                this.bannedId = jsonObj.optString("bannedId");
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // Null fields are left out (JSONObject.put with null removes the key).
        JSONObject jsonObj = new JSONObject();
        try {
            // The three int fields are written on every call, even at 0, while null strings are
            // dropped. A fresh instance with only content "hi" encodes to the keys messageType,
            // content, senderType and isShareAccepted.
            jsonObj.put("messageType", messageType);
            jsonObj.put("content", content);
            jsonObj.put("nick", nick);
            jsonObj.put("portrait", portrait);
            jsonObj.put("userId", userId);
            jsonObj.put("senderType", senderType);
            jsonObj.put("isShareAccepted", isShareAccepted);
            jsonObj.put("vipLevel", vipLevel);
            jsonObj.put("bannedId", bannedId);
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
    public static final Parcelable.Creator<CustomizeLiveMsg> CREATOR = new Parcelable.Creator<CustomizeLiveMsg>() {
        @Override
        public CustomizeLiveMsg createFromParcel(Parcel source) {
            return new CustomizeLiveMsg(source);
        }

        @Override
        public CustomizeLiveMsg[] newArray(int size) {
            return new CustomizeLiveMsg[size];
        }
    };

    /**
     * The read order must match writeToParcel exactly.
     */
    public CustomizeLiveMsg(Parcel in) {
        // The int fields use readIntFromParcel because writeToParcel wrote them with the int
        // overload. Reading a slot with the wrong reader misreads that slot and every slot after
        // it.
        this.messageType = ParcelUtils.readIntFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        this.nick = ParcelUtils.readFromParcel(in);
        this.portrait = ParcelUtils.readFromParcel(in);
        this.userId = ParcelUtils.readFromParcel(in);
        this.senderType = ParcelUtils.readIntFromParcel(in);
        this.isShareAccepted = ParcelUtils.readIntFromParcel(in);
        this.vipLevel = ParcelUtils.readFromParcel(in);
        this.bannedId = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mixed int and string values are written in the fixed order messageType, content, nick,
        // portrait, userId, senderType, isShareAccepted, vipLevel, bannedId.
        ParcelUtils.writeToParcel(dest, messageType);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, nick);
        ParcelUtils.writeToParcel(dest, portrait);
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, senderType);
        ParcelUtils.writeToParcel(dest, isShareAccepted);
        ParcelUtils.writeToParcel(dest, vipLevel);
        ParcelUtils.writeToParcel(dest, bannedId);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSenderType() {
        return senderType;
    }

    public void setSenderType(int senderType) {
        this.senderType = senderType;
    }

    public int getIsShareAccepted() {
        return isShareAccepted;
    }

    public void setIsShareAccepted(int isShareAccepted) {
        this.isShareAccepted = isShareAccepted;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getBannedId() {
        return bannedId;
    }

    public void setBannedId(String bannedId) {
        this.bannedId = bannedId;
    }

    @Override
    public String toString() {
        // String fields are quoted and ints are not. A null string prints as 'null', so an empty
        // chat shows content='null' rather than an empty pair of quotes.
        return "CustomizeLiveMsg{messageType=" + messageType
                + ", content='" + content + '\''
                + ", nick='" + nick + '\''
                + ", portrait='" + portrait + '\''
                + ", userId='" + userId + '\''
                + ", senderType=" + senderType
                + ", isShareAccepted=" + isShareAccepted
                + ", vipLevel='" + vipLevel + '\''
                + ", bannedId='" + bannedId + '\''
                + '}';
    }
}
