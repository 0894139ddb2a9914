package app.zalletix.view.login;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Look of the carrier one-tap register page (授权页). Each config sets the helper's auth page up in
 * configAuthPage; init picks the config the app uses.
 */
public abstract class BaseUIConfig {

    protected Activity mActivity;
    protected PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    /**
     * The config of the app's auth page: its own register layout (CustomXmlConfig).
     */
    public static BaseUIConfig init(Activity activity, PhoneNumberAuthHelper authHelper) {
        return new CustomXmlConfig(activity, authHelper);
    }

    /**
     * Sets the auth page's layout and UI up on the helper.
     */
    public abstract void configAuthPage();

    /**
     * Called when the register screen resumes; configs that follow the screen's state override it.
     */
    public void onResume() {
    }
}
