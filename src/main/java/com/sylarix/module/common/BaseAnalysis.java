/*
 * Wraps one parsed server reply and answers questions about it; only getStringFromResult and
 * getIntFromResult can throw. Status checks compare the "Code" text with fixed codes, so a missing
 * Code reads as "" and matches none of them. Values inside Result go through getResultObject,
 * which accepts Result as a JSON object or as a string holding one. The opt variants turn any
 * failure there into null and then into "" or 0.
 */
package com.sylarix.module.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端应答的解析对象。应答是一个 JSON 对象（格式见 {@link com.sylarix.module.base.RemoteClient}）：
 * <pre>
 * {"Code": "000", "Message": "...", "Result": {...} | [...] | "..." | null}
 * </pre>
 * Code 为三位字符串："000" 成功，"001" 业务错误一（部分接口仍带数据），"009" token 过期，
 * "101" 登录已失效（需退出登录），"500" 服务端异常；其余为各接口自己的业务状态。
 * Result 里的分页列表另带 "total"（总条数）。
 */
public class BaseAnalysis {

    public static final String KEY_STATUS = "Code";
    public static final String KEY_MESSAGE = "Message";
    public static final String KEY_RESULT = "Result";
    public static final String KEY_TOTAL = "total";

    public static final String STATUS_SUCCESS = "000";
    public static final String STATUS_ERROR_CODE_ONE = "001";
    public static final String STATUS_TOKEN_OVERDUE = "009";
    public static final String STATUS_LOGIN_OUT = "101";
    public static final String STATUS_SERVICE_ERROR = "500";

    private final JSONObject json;

    public BaseAnalysis(JSONObject json) {
        // A null reply becomes an empty object, so every getter still works and reports "", null
        // or 0 instead of failing.
        this.json = json != null ? json : new JSONObject();
    }

    /**
     * 整个应答
     */
    public JSONObject getJson() {
        return json;
    }

    /**
     * 状态码，应答里没有时为 ""
     */
    public String getStatus() {
        return json.optString(KEY_STATUS, "");
    }

    /**
     * 服务端给出的提示信息，没有时为 ""
     */
    public String msg() {
        return json.optString(KEY_MESSAGE, "");
    }

    public boolean success() {
        return STATUS_SUCCESS.equals(getStatus());
    }

    public boolean isErrorCodeOne() {
        return STATUS_ERROR_CODE_ONE.equals(getStatus());
    }

    public boolean isTokenOverdue() {
        return STATUS_TOKEN_OVERDUE.equals(getStatus());
    }

    public boolean isLoginOut() {
        return STATUS_LOGIN_OUT.equals(getStatus());
    }

    public boolean isServiceError() {
        return STATUS_SERVICE_ERROR.equals(getStatus());
    }

    /**
     * 应答最外层某个键的值（文本形式），没有该键或值为 null 时返回 null
     */
    public String getValue(String key) {
        // asText maps both an absent key and a JSON null to Java null; any other value becomes its
        // text, e.g. the number 3 gives "3" and an object gives its JSON text.
        return asText(json.opt(key));
    }

    /**
     * Result 的文本形式：对象、数组给出其 JSON 文本，字符串原样给出；没有 Result 时返回 null
     */
    public String getResult() {
        return getValue(KEY_RESULT);
    }

    /**
     * Result 中某个键的值（文本形式，对象、数组给出 JSON 文本）
     *
     * @throws JSONException Result 不是对象或没有该键
     */
    public String getStringFromResult(String key) throws JSONException {
        return getResultObject().getString(key);
    }

    /**
     * Result 中某个键的整数值
     *
     * @throws JSONException Result 不是对象、没有该键或值不是整数
     */
    public int getIntFromResult(String key) throws JSONException {
        return getResultObject().getInt(key);
    }

    /**
     * Result 中某个键的值，取不到时返回 ""
     */
    public String getValueByResult(String key) {
        JSONObject result = optResultObject();
        return result != null ? result.optString(key, "") : "";
    }

    /**
     * 分页列表的总条数（Result 中的 "total"），取不到时为 0
     */
    public int getTotal() {
        JSONObject result = optResultObject();
        // Example: Result {"total":5,"list":[...]} gives 5, while a Result that is an array,
        // missing, or has no "total" gives 0.
        return result != null ? result.optInt(KEY_TOTAL, 0) : 0;
    }

    /**
     * Result 作为 JSON 对象；Result 也可以是装着对象的字符串
     */
    private JSONObject getResultObject() throws JSONException {
        Object result = json.opt(KEY_RESULT);
        if (result instanceof JSONObject) {
            return (JSONObject) result;
        }
        if (result instanceof String) {
            // A string Result is parsed again on each call; text that is not a JSON object makes
            // the constructor throw JSONException here.
            return new JSONObject((String) result);
        }
        // Reached for arrays, numbers, booleans, JSON null and a missing Result alike; for the
        // last two the message ends in "null".
        throw new JSONException("Result is not a JSON object: " + result);
    }

    private JSONObject optResultObject() {
        try {
            return getResultObject();
        } catch (JSONException e) {
            return null;
        }
    }

    private static String asText(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        return value.toString();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
