/*
 * Screen that shows a toolbar and an AliPayWebView, loading the URL passed in the WEB_URL intent
 * extra with a dark-font immersive status bar.
 */
package app.zalletix.view;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.view.widgets.AliPayWebView;

import butterknife.BindView;

public class AliPayActivity extends LdyBaseActivity {

    @BindView(R.id.web_view)
    AliPayWebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Intent extra key under which callers pass the page URL.
     */
    public static final String WEB_URL = "WEB_URL";

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_ali_pay;
    }

    @Override
    protected void onCreate() {
        String url = getIntent().getStringExtra(WEB_URL);
        setU1cityBaseToolBar(toolbar, "支付宝支付");
        setImmersion();
        // The web view gets its activity before loadUrl, so it has one from the moment loading
        // starts.
        webView.setActivity(this);
        webView.loadUrl(url);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }
}
