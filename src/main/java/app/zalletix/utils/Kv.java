package app.zalletix.utils;

import java.util.HashMap;

/**
 * Key-value map built in one expression: Kv.create("eventType", 9).set("storeId", id).
 */
public class Kv extends HashMap<Object, Object> {

    public static Kv create(Object key, Object value) {
        return new Kv().set(key, value);
    }

    public Kv set(Object key, Object value) {
        super.put(key, value);
        return this;
    }
}
