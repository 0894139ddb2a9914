/*
 * Bridges a WebView page and native code in both directions. The get* methods inject JavaScript
 * that reads a page element and passes its value, with a type code, to
 * window.local_obj.showSource. showSource moves to the UI thread and hands the value to the
 * WebSourceLoader by code. The other @JavascriptInterface methods are called by the page itself to
 * hand over contact data, business card images or city page share parameters, or to leave the
 * screen. setWebSourceLoader must run before any such callback arrives, since the loader is used
 * without a null check.
 */
package app.zalletix.presenter.H5;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.zalletix.core.Constants;

import com.blankj.utilcode.util.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;

public class WebSourceJsHandler {
    private static final String TAG = WebSourceJsHandler.class.getName();
    private WebView webView;
    private Activity activity;
    private WebSourceLoader sourceLoader;

    /**
     * Type codes that the injected scripts and showSource have in common; a page that calls
     * showSource directly must use the same numbers. Codes 5 and 6 are declared out of order, but
     * they are only compared by value.
     */
    private static final int SOURCE_TYPE_TITLE = 1;
    private static final int SOURCE_TYPE_SHARE_CONTENT = 2;
    private static final int SOURCE_TYPE_SHARE_PIC_URL = 3;
    private static final int SOURCE_TYPE_LIKE = 4;
    private static final int SOURCE_TYPE_APP_TITLE = 6;
    private static final int SOURCE_TYPE_SHARE_TITLE = 5;
    private static final int SOURCE_TYPE_BUSINESS_ITEM_ID = 7;
    private static final int SOURCE_TYPE_SHARE_URL = 8;

    public WebSourceJsHandler(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    public void setWebSourceLoader(WebSourceLoader sourceLoader) {
        this.sourceLoader = sourceLoader;
    }

    /**
     * WebView calls this on its own background thread, so the dispatch is posted to the UI thread.
     * Empty or null content is dropped before posting, and an unknown type code matches no case
     * and is ignored.
     */
    @JavascriptInterface
    public void showSource(final int sourceType, final String content) {
        if (StringUtils.isEmpty(content)) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (sourceType) {
                    case SOURCE_TYPE_TITLE:
                        sourceLoader.loadTitle(content);

                        Debug.d(TAG, "showSource title:" + content);
                        break;
                    case SOURCE_TYPE_SHARE_TITLE:
                        sourceLoader.loadShareTitle(content);

                        Debug.d(TAG, "showSource shareTitle:" + content);
                        break;
                    case SOURCE_TYPE_SHARE_CONTENT:
                        sourceLoader.loadShareContent(content);

                        Debug.d(TAG, "showSource shareContent:" + content);
                        break;
                    case SOURCE_TYPE_SHARE_PIC_URL:
                        sourceLoader.loadSharePic(content);

                        Debug.d(TAG, "showSource picUrl:" + content);
                        break;
                    case SOURCE_TYPE_LIKE:
                        // Only the text "true", in any letter case and with surrounding whitespace
                        // allowed, counts as liked; any other value passes false.
                        boolean like = "true".equalsIgnoreCase(content.trim());

                        sourceLoader.loadLike(like);

                        Debug.d(TAG, "showSource like:" + content);
                        break;
                    case SOURCE_TYPE_APP_TITLE:
                        sourceLoader.loadAppTitle(content);

                        Debug.d(TAG, "showSource appTitle:" + content);
                        break;
                    case SOURCE_TYPE_BUSINESS_ITEM_ID://商城商品id
                        sourceLoader.businessItemId(content);

                        Debug.d(TAG, "showSource itemId:" + content);
                        break;
                    case SOURCE_TYPE_SHARE_URL://分享链接
                        sourceLoader.loadShareUrl(content);

                        Debug.d(TAG, "showSource url:" + content);
                        break;
                }
            }
        });
    }

    //注入通讯录联系人
    @JavascriptInterface
    public void showDataSource(String markName, String contactData) {
        // Unlike showSource, this hands the data to the loader on the calling thread without
        // switching to the UI thread; an empty argument of either kind stops the call.
        Log.i("54464546", "showDataResource");
        if (StringUtils.isEmpty(contactData)) return;
        if (StringUtils.isEmpty(markName)) return;
        sourceLoader.exportContactData(markName, contactData);
    }

    //分享名片
    @JavascriptInterface
    public void shareBusinessCard(String imageUrl) {
        // Empty input is dropped, and a string without a comma shows an error toast and is not
        // passed on; saveBusinessCard applies the same two checks.
        if (StringUtils.isEmpty(imageUrl)) return;
        if (!imageUrl.contains(",")) {
            ToastUtils.showLong("图片格式错误");
            return;
        }
        sourceLoader.shareBusinessCard(imageUrl);
    }

    //保存名片图
    @JavascriptInterface
    public void saveBusinessCard(String imageUrl) {
        if (StringUtils.isEmpty(imageUrl)) return;
        if (!imageUrl.contains(",")) {
            ToastUtils.showLong("图片格式错误");
            return;
        }
        sourceLoader.saveBusinessCard(imageUrl);
    }

    //分享h5接口
    @JavascriptInterface
    public void cityPageShareCall(String title, String content, String imgUrl, String shareUrl, int size) {

        // No checks are made here; the page's size argument reaches the loader as its
        // isDefaultShare parameter.
        sourceLoader.cityPageShareCall(title, content, imgUrl, shareUrl, size);
    }

    @JavascriptInterface
    public void rebackLoginPager() {
        // Logs the user out through Constants.logout with an empty second argument.
        Constants.logout(activity, "");
    }

    @JavascriptInterface
    public void rebackAccountSecurityPager() {
        // Closes the hosting activity.
        activity.finish();
    }

    /**
     * Reads the innerHTML of the first title element; if the page has none, the script throws and
     * showSource is never called.
     */
    public void getTitle() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_TITLE + ", " +
                "document.getElementsByTagName('title')[0].innerHTML);");
    }

    /**
     * This getter and the ones below read a hidden element's value by id. If the element is
     * missing, getElementById returns null, reading value throws, and no callback follows. Each
     * normal and member pair shares one type code, so the loader cannot tell which field answered.
     */
    public void getShareTitle() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_TITLE + "," +
                " document.getElementById('hidAppShareTitle').value);");
    }

    public void getMemberShareTitle() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_TITLE + "," +
                " document.getElementById('hidPaidShareTitle').value);");
    }

    public void getShareContent() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_CONTENT + "," +
                " document.getElementById('hidAppShareContent').value);");
    }

    public void getMemberShareContent() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_CONTENT + "," +
                " document.getElementById('hidPaidShareContent').value);");
    }

    public void getSharePicUrl() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_PIC_URL + "," +
                " document.getElementById('hidAppSharePicUrl').value);");
    }

    public void getMemberShareUrl() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_URL + "," +
                " document.getElementById('hidPaidShareUrl').value);");
    }

    public void getShareUrl() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_URL + "," +
                " document.getElementById('hidAppShareUrl').value);");
    }

    /**
     * The member picture comes from hidPaidShareLogo but arrives under the same picture type code
     * as the normal one.
     */
    public void getMemberSharePicUrl() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_PIC_URL + "," +
                " document.getElementById('hidPaidShareLogo').value);");
    }

    public void getLike() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_LIKE + "," +
                " document.getElementById('hidAppLike').value);");
    }

    public void getAppTitle() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_APP_TITLE + "," +
                " document.getElementById('hidAppTitle').value);");
    }

    public void getbusinessItemId() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_BUSINESS_ITEM_ID + "," +
                " document.getElementById('hidBusinessItemId').value);");
    }

}
