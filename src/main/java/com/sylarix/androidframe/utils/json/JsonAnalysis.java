/*
 * Wraps one shared Gson instance behind a lazily created singleton and turns JSON text into
 * objects or lists, and objects back into text.
 */
package com.sylarix.androidframe.utils.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 解析（Gson），单例
 */
public class JsonAnalysis {

    private final Gson gson = new Gson();

    private JsonAnalysis() {
    }

    public static JsonAnalysis getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the instance once
     * without explicit locking.
     */
    private static class Holder {
        private static final JsonAnalysis INSTANCE = new JsonAnalysis();
    }

    /**
     * @return 解析出的对象，json 为空时为 null
     */
    public <T> T fromJson(String json, Class<T> cls) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return gson.fromJson(json, cls);
    }

    /**
     * 解析 JSON 数组，每个元素转为 cls
     *
     * @return 列表，json 为空或 "null" 时为空列表
     */
    public <T> List<T> listFromJson(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // The "null" test is needed because parsing "null" yields a JSON null, and getAsJsonArray
        // on it would throw; a JSON object given as input still throws.
        if (json == null || json.trim().isEmpty() || "null".equals(json.trim())) {
            return list;
        }
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
