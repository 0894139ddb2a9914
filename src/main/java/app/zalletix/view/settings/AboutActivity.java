/*
 * Shows the app's about page in a WebView under a toolbar titled with the app name. onCreate loads
 * the customer when not logged in and stops if there is still no customer. It then builds the page
 * URL from the H5 base URL, the app version and the customer's business id, and loads it. Any
 * exception while building or loading the URL is only printed.
 */
package app.zalletix.view.settings;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.Constants;

import butterknife.BindView;

import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.androidframe.utils.log.U1CityLog;

public class AboutActivity extends LdyBaseActivity {

    @BindView(R.id.wv_about_me)
    WebView mWvAboutMe;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar,true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        String title = "关于" + getString(R.string.app_name);
        setU1cityBaseToolBar(mToolbar, title);
        if (!Constants.hasLogined()) {
            Constants.getCustomer();
        }
        if (Constants.cust == null) {
            return;
        }
        if (Constants.cust == null) {
            return;
        }
        try {
            String url = Constants.getLdyH5Url() + "/aboutUs?version=" + getVersionName() + "&tmallShopId=" + Constants.cust.getBusinessId();
            U1CityLog.d("url:" + url);
            // setMixedContentMode exists only from API 21, hence the check; it lets the page load
            // plain-http resources inside an https page.
            if (Build.VERSION.SDK_INT >= 21) {
                mWvAboutMe.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            mWvAboutMe.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getVersionName(){
        return SystemUtil.getVersionName(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_about;
    }
}
