/*
 * Converts objects and lists of T to and from JSON text through one shared Gson instance.
 */
package com.sylarix.androidframe.common.data;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * json解析对象
 *
 * @param <T> the type parameter
 */
@Deprecated
public class JsonAnalysis<T> {

	Gson gson = new Gson();

	public String toJson(T t) {
		return gson.toJson(t);
	}

	public String toJson(T t, Type type) {
		return gson.toJson(t, type);
	}

	public T fromJson(String json, Class<? extends T> cls) {
		return gson.fromJson(json, cls);
	}

	public T fromJson(String json, Type type) {
		return gson.fromJson(json, type);
	}

	public String listToJson(List<T> list) {
		String json = gson.toJson(list,
				new TypeToken<List<T>>() {
				}.getType());
		return json;
	}

	public List<T> listFromJson(String json, Class<? extends T> cls) {
		List<T> list = new ArrayList<T>();
		// getAsJsonArray throws if the JSON root is not an array. Each element is then
		// deserialized separately as cls.
		JsonArray array = new JsonParser().parse(json).getAsJsonArray();
		for (final JsonElement elem : array) {
			list.add(gson.fromJson(elem, cls));
		}
		return list;
	}
}
