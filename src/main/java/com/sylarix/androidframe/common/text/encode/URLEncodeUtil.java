/*
 * Encodes text for URL form data as UTF-8 and turns null into "".
 */
package com.sylarix.androidframe.common.text.encode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL 编码
 */
public class URLEncodeUtil {

    private URLEncodeUtil() {
    }

    /**
     * UTF-8 URL 编码；null 返回 ""
     */
    public static String utf8Encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // URLEncoder uses form encoding, so a space becomes "+", not "%20".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException("UTF-8 not available", e);
        }
    }
}
