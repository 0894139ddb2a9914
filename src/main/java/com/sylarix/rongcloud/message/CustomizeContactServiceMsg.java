/*
 * Carries a customer-contact card as a RongCloud custom message: a title plus a longer body, both
 * strings. Over the network it goes as UTF-8 JSON, built by encode and read back by the byte[]
 * constructor under the keys "title" and "content". Between Android components the same two fields
 * travel through writeToParcel and the Parcel constructor. These two paths share only the fields.
 * A new field must therefore be added in all four places, with the same key on both JSON sides and
 * the same position on both Parcel sides.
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
 * 自定义请问顾客模板消息类
 * <p>
 * 标题加一段较长的内容，列表中先折叠显示，点击展开。
 */
@MessageTag(value = "UC:ContactServiceMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeContactServiceMsg extends MessageContent {

    /**
     * Both fields start as null; each setter or decode path fills them on its own, so a card with
     * only a title stays valid on both paths.
     */
    private String title;
    private String content;

    public CustomizeContactServiceMsg() {

    }

    /**
     * Decodes the JSON built by encode; absent keys leave their fields at null or 0.
     */
    public CustomizeContactServiceMsg(byte[] data) {
        String jsonString = null;
        try {
            // UTF-8 matches the charset encode uses, so the bytes it produced read back to the
            // same text here.
            jsonString = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {

        }
        try {
            // A body that is not valid JSON throws here. The JSONException is only logged, so the
            // message keeps both fields null instead of failing.
            JSONObject jsonObj = new JSONObject(jsonString);
            if (jsonObj.has("title"))
                this.title = jsonObj.optString("title");
            if (jsonObj.has("content"))
                this.content = jsonObj.optString("content");
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // Null fields are left out (JSONObject.put with null removes the key).
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("title", title);
            jsonObj.put("content", content);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // Example: title "Hi" and content null produce {"title":"Hi"}. If getBytes throws,
            // control falls through to the final return and the method returns null.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Android looks up this public static field by name when rebuilding the object.
     * createFromParcel passes the parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<CustomizeContactServiceMsg> CREATOR = new Parcelable.Creator<CustomizeContactServiceMsg>() {
        @Override
        public CustomizeContactServiceMsg createFromParcel(Parcel source) {
            return new CustomizeContactServiceMsg(source);
        }

        @Override
        public CustomizeContactServiceMsg[] newArray(int size) {
            return new CustomizeContactServiceMsg[size];
        }
    };

    /**
     * The read order must match writeToParcel exactly.
     */
    public CustomizeContactServiceMsg(Parcel in) {
        this.title = ParcelUtils.readFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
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
}
