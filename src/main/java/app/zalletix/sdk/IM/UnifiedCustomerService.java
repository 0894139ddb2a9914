package app.zalletix.sdk.IM;

import app.zalletix.core.App;

import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.module.common.BaseAnalysis;

import org.json.JSONException;

/**
 * IM统一入口: whether chats go to the shop's customer service (Udesk) by default instead of the
 * customer's guide. The switch comes with the login / constants responses ("isUseCustomerService",
 * "1" = on) and is kept in the preferences.
 */
public class UnifiedCustomerService {

    private static final String KEY_USE_CUSTOMER_SERVICE = "isUseCustomerService";

    /**
     * Saves the switch when the response carries it.
     */
    public static void getAndSaveParams(BaseAnalysis analysis) {
        if (analysis == null) {
            return;
        }
        try {
            String value = analysis.getStringFromResult(KEY_USE_CUSTOMER_SERVICE);
            if (value != null && value.length() > 0) {
                PreferencesUtils.putBooleanPreferences(App.getContext(), KEY_USE_CUSTOMER_SERVICE, "1".equals(value));
            }
        } catch (JSONException e) {
            // The response does not carry the switch; keep the saved one.
        }
    }

    public static boolean isUseCustomerServiceByDefault() {
        return PreferencesUtils.getBooleanPreferences(App.getContext(), KEY_USE_CUSTOMER_SERVICE, false);
    }
}
