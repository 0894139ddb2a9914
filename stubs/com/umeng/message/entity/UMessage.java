// Stand-in for Umeng Push's UMessage: a push message parsed from its JSON payload
// ({"body":{"title","text","ticker","custom","img","builder_id",...},"extra":{...}}).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {

    public String title;
    public String text;
    public String ticker;
    public String custom;
    public String img;
    public int builder_id;

    /**
     * The whole payload; transient so that serializing the message leaves it out.
     */
    private final transient JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        this.raw = json;
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            title = body.optString("title");
            text = body.optString("text");
            ticker = body.optString("ticker");
            custom = body.optString("custom");
            img = body.optString("img");
            builder_id = body.optInt("builder_id");
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
