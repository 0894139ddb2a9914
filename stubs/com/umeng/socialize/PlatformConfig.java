// Stand-in for Umeng Share's PlatformConfig: app ids and keys of the share platforms. No platform
// SDK is behind the stand-in; the WeChat app id is kept for the WeChat callback activity.
package com.umeng.socialize;

public class PlatformConfig {

    private static String sWeixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinAppId = appId;
    }

    /** The WeChat app id set by setWeixin (null before). */
    public static String getWeixinAppId() {
        return sWeixinAppId;
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
