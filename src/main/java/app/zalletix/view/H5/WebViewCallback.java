/*
 * Callback contract that a web view client can forward its page events to: page start and finish,
 * URL override decisions, and SSL and load errors.
 */
package app.zalletix.view.H5;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface WebViewCallback {
    void onPageStartedCallBack(WebView view, String url, Bitmap favicon);

    void onPageFinishedCallBack(WebView view, String url);

    boolean shouldOverrideUrlLoadingCallBack(WebView view, String url);

    void onReceivedSslErrorCallBack(WebView view, SslErrorHandler handler, SslError error);

    void onReceivedErrorCallBack(WebView view, int errorCode, String description, String failingUrl);
}
