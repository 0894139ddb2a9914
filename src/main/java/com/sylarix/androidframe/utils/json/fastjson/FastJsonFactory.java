/*
 * Gives out one fastjson-backed parser held in a static field, so every factory instance returns
 * the same object; the parser converts JSON text to objects or lists and back.
 */
package com.sylarix.androidframe.utils.json.fastjson;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out a JSON parser backed by fastjson: {@code new FastJsonFactory().getJson().fromJson(...)}.
 */
public class FastJsonFactory {

    private static final FastJson JSON_PARSER = new FastJson();

    public FastJson getJson() {
        return JSON_PARSER;
    }

    /**
     * fastjson 解析
     */
    public static class FastJson {

        /**
         * @return 解析出的对象，json 为空时为 null
         */
        public <T> T fromJson(String json, Class<T> cls) {
            // Blank text such as "  " counts as empty here.
            if (json == null || json.trim().isEmpty()) {
                return null;
            }
            return JSON.parseObject(json, cls);
        }

        /**
         * @return 列表，json 为空时为空列表
         */
        public <T> List<T> listFromJson(String json, Class<T> cls) {
            if (json == null || json.trim().isEmpty()) {
                return new ArrayList<>();
            }
            List<T> list = JSON.parseArray(json, cls);
            // parseArray can return null, which is replaced by an empty list, so this method does
            // not hand back null.
            return list == null ? new ArrayList<T>() : list;
        }

        public String toJson(Object object) {
            return JSON.toJSONString(object);
        }
    }
}
