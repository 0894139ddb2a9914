// Stand-in for PLDroid Player's AVOptions: named player options (integers, strings, string lists,
// bytes).
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/**
 * Options are only stored in a map, a repeated key keeps the last value, and nothing here reads
 * them.
 */
public class AVOptions {

    public static final String KEY_PREPARE_TIMEOUT = "timeout";
    public static final String KEY_LIVE_STREAMING = "live-streaming";
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final int MEDIA_CODEC_SW_DECODE = 0;

    private final Map<String, Object> options = new HashMap<>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }

    public void setString(String key, String value) {
        options.put(key, value);
    }

    public void setStringArray(String key, String[] value) {
        options.put(key, value);
    }

    public void setByteArray(String key, byte[] value) {
        options.put(key, value);
    }
}
