package app.zalletix.view.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.sylarix.androidframe.common.toast.ToastUtil;

/**
 * WebView for the Alipay H5 cashier (通联支付宝支付). Every http(s) page is first offered to the
 * Alipay SDK's H5 interceptor, which turns the cashier page into a native Alipay payment and, when
 * it is done, loads the merchant's return page here; pages it does not take load as usual. The
 * alipays:// / alipay:// links are handed to the Alipay app.
 */
public class AliPayWebView extends WebView {

    private Activity activity;

    public AliPayWebView(Context context) {
        super(context);
        init();
    }

    public AliPayWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AliPayWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The activity hosting the cashier; the Alipay SDK pays from it. Set it before loadUrl.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setVerticalScrollBarEnabled(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    if (activity == null || !interceptPay(view, url)) {
                        view.loadUrl(url);
                    }
                    return true;
                }
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    openAlipay(url);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * @return true when the Alipay SDK took the page over as a payment
     */
    private boolean interceptPay(final WebView view, String url) {
        PayTask task = new PayTask(activity);
        return task.payInterceptorWithUrl(url, true, new H5PayCallback() {
            @Override
            public void onPayResult(H5PayResultModel result) {
                final String returnUrl = result == null ? null : result.getReturnUrl();
                if (!TextUtils.isEmpty(returnUrl) && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.loadUrl(returnUrl);
                        }
                    });
                }
            }
        });
    }

    private void openAlipay(String url) {
        Context context = activity != null ? activity : getContext();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context, "请先安装支付宝客户端");
        }
    }
}
