package app.zalletix.api;

import android.content.Context;

import app.zalletix.core.App;
import app.zalletix.core.Constants;
import com.sylarix.androidframe.common.cache.PreferencesUtils;

/**
 * 把应用的服务端地址指向另一个后台（如本机的后台替身）。
 * 取 base（如 "http://127.0.0.1:8123"）后：
 * SERVER_URL = base/appServer，SHOP_SERVER_URL = base/shopSupport，LIVE_SHOW_SERVER_URL = base/live/，
 * API_SUBMIT_VIDEO = base/easySupport，H5 地址（Constants.getLdyH5Url）= base/h5。
 * 启动或测试在发出第一个请求之前调用 {@link #pointAt(Context, String)}。
 */
public final class BackendAddress {

    private BackendAddress() {
    }

    /**
     * @param context 用来写 H5 地址的偏好设置；为 null 时取 App.getContext()
     * @param baseUrl 后台根地址，如 "http://127.0.0.1:8123"
     */
    public static void pointAt(Context context, String baseUrl) {
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        Constants.SERVER_URL = base + "/appServer";
        Constants.SHOP_SERVER_URL = base + "/shopSupport";
        Constants.LIVE_SHOW_SERVER_URL = base + "/live/";
        Constants.API_SUBMIT_VIDEO = base + "/easySupport";
        Context prefs = context != null ? context : App.getContext();
        if (prefs != null) {
            PreferencesUtils.putStringPreferences(prefs, Constants.LDY_H5_URL, base + "/h5");
        }
    }
}
