/*
 * Carries a marketing article card as a RongCloud custom message, and its tag flags both store the
 * message locally and count it as unread. The card holds an article id, title, summary, picture
 * URL and link URL, all strings. encode and the byte[] constructor turn it into and out of UTF-8
 * JSON keyed by the field names. writeToParcel and the Parcel constructor move the same five
 * fields, in one fixed order, between Android components. The two paths do not share code, so a
 * field added to the card must be handled in all four places.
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
 * 自定义营销资讯消息类
 */
@MessageTag(value = "UC:ArticleMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeInfoMsg extends MessageContent {

    /**
     * All five fields are optional on both paths. A null field is dropped from the JSON and comes
     * back as null after decoding.
     */
    private String articleId;
    private String title;
    private String summary;
    private String picUrl;
    private String linkUrl;

    public CustomizeInfoMsg() {

    }

    /**
     * Decodes the JSON built by encode; absent keys leave their fields at null or 0.
     */
    public CustomizeInfoMsg(byte[] data) {
        String jsonString = null;
        try {
            // Decodes with UTF-8, the charset encode writes with.
            jsonString = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {

        }
        try {
            // Keys are read independently. A payload holding only articleId and linkUrl fills
            // those two and leaves title, summary and picUrl null. A parse error here stops before
            // any key is read and leaves all five null.
            JSONObject jsonObj = new JSONObject(jsonString);
            if (jsonObj.has("articleId"))
                this.articleId = jsonObj.optString("articleId");
            if (jsonObj.has("title"))
                this.title = jsonObj.optString("title");
            if (jsonObj.has("summary"))
                this.summary = jsonObj.optString("summary");
            if (jsonObj.has("picUrl"))
                this.picUrl = jsonObj.optString("picUrl");
            if (jsonObj.has("linkUrl"))
                this.linkUrl = jsonObj.optString("linkUrl");
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // Null fields are left out (JSONObject.put with null removes the key).
        JSONObject jsonObj = new JSONObject();
        try {
            // The key strings here must match the ones the byte[] constructor checks; renaming one
            // side only makes that field decode as null.
            jsonObj.put("articleId", articleId);
            jsonObj.put("title", title);
            jsonObj.put("summary", summary);
            jsonObj.put("picUrl", picUrl);
            jsonObj.put("linkUrl", linkUrl);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // Returns null only when UTF-8 encoding throws. JSON errors above are logged, and
            // whatever the object already holds is still encoded.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Android finds this field by name when unmarshalling; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CustomizeInfoMsg> CREATOR = new Parcelable.Creator<CustomizeInfoMsg>() {
        @Override
        public CustomizeInfoMsg createFromParcel(Parcel source) {
            return new CustomizeInfoMsg(source);
        }

        @Override
        public CustomizeInfoMsg[] newArray(int size) {
            return new CustomizeInfoMsg[size];
        }
    };

    /**
     * The read order must match writeToParcel exactly.
     */
    public CustomizeInfoMsg(Parcel in) {
        this.articleId = ParcelUtils.readFromParcel(in);
        this.title = ParcelUtils.readFromParcel(in);
        this.summary = ParcelUtils.readFromParcel(in);
        this.picUrl = ParcelUtils.readFromParcel(in);
        this.linkUrl = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are positional. Writing title before articleId here without the same swap
        // in the Parcel constructor would hand the title to articleId on the other side.
        ParcelUtils.writeToParcel(dest, articleId);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, summary);
        ParcelUtils.writeToParcel(dest, picUrl);
        ParcelUtils.writeToParcel(dest, linkUrl);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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
}
