// Stand-in for Umeng Share's PlatformConfig: app ids and keys of the share platforms. No platform
// SDK is behind the stand-in, so the keys are not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
