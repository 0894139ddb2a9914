// Stand-in for Umeng Share's Config: global switches of the share SDK.
package com.umeng.socialize;

public class Config {
    /** Share to Weibo through Umeng's own Sina page instead of the Weibo SDK. */
    public static boolean isUmengSina = false;
}
