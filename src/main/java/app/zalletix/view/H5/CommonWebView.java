/*
 * Hosts web pages in a WebView subclass that sets up settings, exposes two JavaScript bridges, and
 * routes page events from an inner WebViewClient back into its own WebViewCallback methods.
 * Setters or the Activity constructor must supply activity, usageType and webPageBean, then
 * initWebView must run before load(), because initWebView creates the JS handler and presenters
 * that the page callbacks use. Navigations pass through interceptH5, which may hand the page to a
 * native view, launch the dialer, or reload the bean URL with app query parameters. Image uploads
 * from file inputs go through a shared picture taker and dialog, which answer whichever upload
 * callback is pending.
 */
package app.zalletix.view.H5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.zalletix.center.EventPostCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.presenter.H5.AndroidClickJsHandler;
import app.zalletix.presenter.H5.WebPageFilterPresenter;
import app.zalletix.presenter.H5.WebPageSharePresenter;
import app.zalletix.presenter.H5.WebSourceJsHandler;
import app.zalletix.presenter.H5.WebSourceLoader;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.Component.pictureTaker.PictureTakeDialog;
import com.sylarix.androidframe.Component.pictureTaker.PictureTaker;
import com.sylarix.androidframe.common.safe.WeakHandler;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;

import org.apache.http.util.EncodingUtils;

/**
 * Acts as its own WebViewCallback for page events from MyWebViewClient, as the WebSourceLoader
 * that receives values read by WebSourceJsHandler, and as the go-back listener of
 * WebPageFilterPresenter.
 */
public class CommonWebView extends WebView implements WebViewCallback, WebSourceLoader, WebPageFilterPresenter.OnGoBackListener {

    /**
     * Only GLOBAL is tested, in onTouchEvent; PART and any other value get the nested touch
     * handling.
     */
    public static final int COMMON_WEBVIEW_TYPE_PART = 0;
    public static final int COMMON_WEBVIEW_TYPE_GLOBAL = 1;

    private ActivityCustomizeAction action;
    private int usageType;
    /**
     * oldY and oldX are captured on ACTION_DOWN, and scrollY is kept current by onScrollChanged,
     * where 0 means the page is at its top.
     */
    public float oldY;
    private float oldX;
    private int scrollY;

    public void setWebTitleBar(WebTitleBar webTitleBar) {
        this.webTitleBar = webTitleBar;
    }

    private WebTitleBar webTitleBar;

    public void setActivityCustomizeAction(ActivityCustomizeAction action) {
        this.action = action;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setUsageType(int usageType) {
        this.usageType = usageType;
    }

    public void setWebPageBean(WebPageBean webPageBean) {
        this.webPageBean = webPageBean;
    }

    private WebPageBean webPageBean;


    private Activity activity;
    private WebSourceJsHandler webSourceJsHandler;
    /**
     * True until a page starts, false between onPageStartedCallBack and onPageFinishedCallBack,
     * and exposed through getIsPageFinished.
     */
    private boolean isPageFinished = true;
    /**
     * Holds the last result of filterWebPageToNative as computed in interceptH5.
     */
    private boolean isInterceptH5;

    //分享源数据呈递器
    private WebPageSharePresenter webPageSharePresenter;

    //web页面过滤呈递器
    private WebPageFilterPresenter webPageFilterPresenter;

    /**
     * Sets the fields after the chained constructor returns, so initWebView still has to be called
     * before load.
     */
    public CommonWebView(Activity activity, int usageType, WebPageBean webPageBean) {
        this(activity, null);
        this.usageType = usageType;
        this.activity = activity;
        this.webPageBean = webPageBean;
    }

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Needs webPageBean to be set; POST pages send getPostKeyValue as the request body, while GET
     * pages load the URL as is.
     */
    public void load() {
        if (webPageBean.isPost()) {
            postUrl(webPageBean.getWebPageUrl(), EncodingUtils.getBytes(webPageBean.getPostKeyValue(), "BASE64"));
        } else {
            loadUrl(webPageBean.getWebPageUrl());
            Debug.d("webview", "initData url:" + webPageBean.getWebPageUrl());
        }
    }


    /**
     * initBaseConfig runs first because it needs activity and creates the picture taker. The JS
     * handler reports page values back through this view as its source loader. The share presenter
     * reads through that same handler. Page scripts reach the two handlers under the names
     * local_obj and android. The MyWebViewClient that forwards page events to this view is handed
     * to StatService.bindJSInterface along with the view.
     */
    public void initWebView(String tempDir) {
        initBaseConfig(tempDir);
        webSourceJsHandler = new WebSourceJsHandler(this, activity);
        webSourceJsHandler.setWebSourceLoader(this);
        webPageSharePresenter = new WebPageSharePresenter(webSourceJsHandler);
        this.addJavascriptInterface(webSourceJsHandler, "local_obj");
        this.addJavascriptInterface(new AndroidClickJsHandler(activity), "android");
        webPageFilterPresenter = new WebPageFilterPresenter(activity);
        webPageFilterPresenter.setOnGoBackListener(this);
        StatService.bindJSInterface(activity, this, new MyWebViewClient(this));
    }


    /**
     * Needs a non-null activity, since it reads the application info and the private database
     * directory from it.
     */
    private void initBaseConfig(String tempDir) {
        this.tempDir = tempDir;
        if (null != this.getSettings()) {
            this.getSettings().setSupportZoom(true);          //支持缩放
            this.getSettings().setUseWideViewPort(true);
            this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            this.getSettings().setLoadWithOverviewMode(true);
            this.getSettings().setBuiltInZoomControls(true);
            this.getSettings().setJavaScriptEnabled(true);
            this.getSettings().setDisplayZoomControls(false);
            // On KitKat and later, images load at once and remote debugging is on only for
            // debuggable builds; on older versions images stay off until onPageFinishedCallBack
            // turns them back on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.getSettings().setLoadsImagesAutomatically(true);
                //允许远程调试
                WebView.setWebContentsDebuggingEnabled(
                        (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            } else {
                this.getSettings().setLoadsImagesAutomatically(false);
            }
            this.getSettings().setDatabaseEnabled(true);
            // The geolocation database lives in the app-private directory named database.
            String dir = activity.getApplicationContext()
                    .getDir("database", Context.MODE_PRIVATE).getPath();
            // 启用地理定位
            this.getSettings().setGeolocationEnabled(true);
            // 设置定位的数据库路径
            this.getSettings().setGeolocationDatabasePath(dir);
            //开启 DOM storage API 功能
            this.getSettings().setDomStorageEnabled(true);
            this.getSettings().setSavePassword(false);

            // On Lollipop and later, the compatibility mode lets some insecure resources load
            // inside secure pages.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            this.setDownloadListener(new MyWebViewDownLoadListener());
            this.setWebChromeClient(webChromeClient);
            // With no cache, every load is fetched from the network.
            this.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        // The picture taker is created even when getSettings returns null, and it scales images to
        // at most 800 pixels wide.
        mCameraTaker = new PictureTaker(activity, tempDir);
        mCameraTaker.setMaxWidth(800);
        mCameraTaker.setOnTakePictureListener(new PictureTaker.OnTakePictureListener() {
            @Override
            public void onPictureTaked(Bitmap arg0) {
                // When no upload is pending, the picture is dropped; otherwise a picture delivers
                // the scaled URI and a null bitmap delivers null to each pending callback.
                if (mUploadMessage == null
                        && mUploadCallbackAboveL == null) {
                    return;
                }

                if (arg0 != null) {
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(mCameraTaker
                                .getScaledUri());
                    }
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{mCameraTaker
                                .getScaledUri()});
                    }
                } else {
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                    }
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                }
            }
        });

    }

    /**
     * Refreshes the shop cart list on every attempt, then steps back in history only when there is
     * history; returning false tells the caller nothing was consumed.
     */
    @Override
    public boolean onGoBack() {
        EventPostCenter.getInstance().refreshShopCartList();
        boolean isCanBack = canGoBack();
        if (isCanBack) {
            this.goBack();
        }
        return isCanBack;
    }

    /**
     * Does nothing when no ActivityCustomizeAction has been set; the same holds for
     * onShowCancelPay.
     */
    @Override
    public void onShowCancelOrder() {
        if (action != null)
            action.showCommonConfirmCancelOrder();
    }

    @Override
    public void onShowCancelPay() {
        if (action != null)
            action.showCommonConfirmCancelPay();
    }


    // 非全局类型时，按下和抬起阻止父容器拦截触摸，在顶部向下滑动时交还父容器处理
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if(usageType != COMMON_WEBVIEW_TYPE_GLOBAL) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Goes two levels up, so the view must sit at least two containers deep or
                    // getParent returns null here.
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    oldY = motionEvent.getY();
                    oldX = motionEvent.getX();

                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    // Example: with the page at its top (scrollY 0), a finger moved from y=100 to
                    // y=130 gives dY=30, so the outer container may take over; at scrollY 120 the
                    // same drag stays with the WebView.
                    float dY = motionEvent.getY() - oldY;
                    float dx = motionEvent.getX();
                    if (dY > 0 && scrollY == 0) {
                        getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
                case MotionEvent.ACTION_UP: {
                    // Restores the block on release so the next gesture starts with the WebView
                    // owning touches.
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
        }
        // Touches are always passed on to the WebView, whatever the parent is told.
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Stores the vertical scroll offset for the top-of-page test in onTouchEvent.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollY = t;// t为当前的纵坐标
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void onPageStartedCallBack(WebView view, String url, Bitmap favicon) {
        isPageFinished = false;
        // The first-loading test runs before setWebPageParams gets the new url, and a true result
        // reloads the bean URL.
        boolean isVrShelfPageFirstLoading = webPageFilterPresenter.isVrShelfPageFirstLoading(webPageBean);
        webPageFilterPresenter.setWebPageParams(webPageBean,url);
        Debug.d("webview", "onPageStarted webPageUrl:" + webPageBean.getWebPageUrl() + " -- webPageType:" + webPageBean.getWebPageType());
        if (isVrShelfPageFirstLoading) {
            loadUrl(webPageBean.getWebPageUrl());
        }
        if (null != webTitleBar) {
            // Orientation is only applied when a title bar has been set.
            webPageFilterPresenter.setOrientation(webPageBean, webTitleBar);
        }
        if (action != null) {
            // The bean decides whether a loading indicator shows while the page loads.
            if (webPageBean.isShowLoading()) {
                action.startCommonLoading();
            } else {
                action.stopCommonLoading();
            }
        }
        // Acts as a fallback: three seconds after each page start the indicator is stopped even if
        // onPageFinished never arrives; WeakHandler holds the callback so the view is not kept
        // alive by the pending message.
        final WeakHandler handler = new WeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (action != null) {
                    action.stopCommonLoading();
                }
                return false;
            }
        });
        int msgId = 1;
        Message msg = handler.obtainMessage(msgId);
        handler.sendMessageDelayed(msg, 3 * 1000);
    }

    @Override
    public boolean shouldOverrideUrlLoadingCallBack(WebView view, String url) {
        // Passes false as the finished flag, so interceptH5 never takes its page-finished early
        // return on this path.
        return interceptH5(view, url, false);
    }

    @Override
    public void onPageFinishedCallBack(WebView view, String url) {
        if (action != null) {
            action.stopCommonLoading();
        }
        // Refreshes the close button now that the history includes the finished page.
        getCanGoBack();
        if (null != this.getSettings())
            if (!this.getSettings().getLoadsImagesAutomatically())
                this.getSettings().setLoadsImagesAutomatically(true);
        // When the title bar cannot take a title from the bean type, the page is asked through JS
        // and the answer comes back in loadTitle; the app title is always requested and arrives in
        // loadAppTitle.
        if (null != webTitleBar)
            if (!webTitleBar.setTitleBarByType(webPageBean)) {
                webSourceJsHandler.getTitle();
            }
        webSourceJsHandler.getAppTitle();
        webPageSharePresenter.getHidShareParams(webPageBean);
        isPageFinished = true;

        // Bargain item detail pages are asked for their item id, which is answered in
        // businessItemId.
        if (webPageBean.getWebPageType() == WebPageBean.WEB_BARGAIN_ITEM_DETAIL) {
            webSourceJsHandler.getbusinessItemId();
        }
    }

    @Override
    public void onReceivedErrorCallBack(WebView view, int errorCode, String description, String failingUrl) {
        Debug.d("webview", "onReceivedErrorCallBack1 ");
    }

    @Override
    public void onReceivedSslErrorCallBack(WebView view, SslErrorHandler handler, SslError error) {
        Debug.d("webview", "onReceivedSslErrorCallBack2 ");
        handler.cancel();
    }

    /**
     * Hands each download URL to the system with ACTION_VIEW; user agent, content disposition,
     * MIME type and length are ignored, and startActivity throws if no app can open the URL.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String arg0, String arg1, String arg2, String arg3, long arg4) {
            Uri uri = Uri.parse(arg0);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);

        }

    }

    /**
     * 包装WebViewClient，将各回调转给WebViewCallback
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * Receives each forwarded event; the view passes itself in initWebView.
         */
        WebViewCallback mCallback;

        public MyWebViewClient(WebViewCallback callback) {
            this.mCallback = callback;
        }

        /**
         * Falls back to default handling only when no callback is set.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Debug.d("webview", "shouldOverrideUrlLoading url ");
            if (mCallback != null) {
                return mCallback.shouldOverrideUrlLoadingCallBack(view, url);
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * The request-based overload funnels into the string overload, so both end in interceptH5.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Debug.d("webview", "shouldOverrideUrlLoading WebResourceRequest ");
            //转为按Url处理
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mCallback != null) {
                mCallback.onPageStartedCallBack(view, url, favicon);
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Debug.d("webview", "onPageFinished url:" + url);
            if (mCallback != null) {
                mCallback.onPageFinishedCallBack(view, url);
            }
        }

        /**
         * With a callback present the default handling is skipped and the callback decides, here
         * by cancelling.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (mCallback != null) {
                mCallback.onReceivedSslErrorCallBack(view, handler, error);
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (mCallback != null) {
                mCallback.onReceivedErrorCallBack(view, errorCode, description, failingUrl);
            }
        }

        /**
         * Maps the newer error overload onto the same callback arguments as the older one, so both
         * error paths reach onReceivedErrorCallBack.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (mCallback != null) {
                mCallback.onReceivedErrorCallBack(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            //转为按Url处理
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Nothing is intercepted; the default returns null and the WebView loads every
            // resource itself.
            return super.shouldInterceptRequest(view, url);
        }
    }


    /**
     * Upload callbacks shared by the chrome client, picture taker listener and dialog cancel: the
     * single-URI form comes from openFileChooser, the array form from onShowFileChooser.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private PictureTaker mCameraTaker;
    private String tempDir;
    /**
     * Created on first use in showPictureTakerDialog and reused afterward.
     */
    private PictureTakeDialog mPictureTakeDialog;

    /**
     * Initialised during construction, so it exists when initBaseConfig installs it.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            // Shows the requesting origin; OK grants and Cancel denies, and retain false means the
            // choice is not remembered, so the prompt returns on the next request.
            new AlertDialog.Builder(activity)
                    .setMessage(origin)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Only Lollipop and later, and only when the first accept type contains image, for
            // example image/png, opens the picker; returning true promises the callback an answer
            // from the picture taker or the dialog cancel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes != null && acceptTypes.length > 0 && acceptTypes[0].contains("image")) {
                    showPictureTakerDialog();
                    mUploadCallbackAboveL = filePathCallback;
                    return true;
                }
            }
            return false;
        }

        // 旧版WebView的文件选择回调
        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType) {
            String type = "image/*";
            if (type.equals(acceptType)) {
                showPictureTakerDialog();
                mUploadMessage = uploadMsg;
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            String type = "image/*";
            openFileChooser(uploadMsg, type);
        }

        // The capture argument is ignored.
        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }
    };

    /**
     * Cancelling the dialog sends null to each pending upload callback so the page's file input is
     * released.
     */
    public void showPictureTakerDialog() {
        if (null == mPictureTakeDialog) {
            mPictureTakeDialog = new PictureTakeDialog(
                    activity, mCameraTaker);
            mPictureTakeDialog
                    .setOnCancelListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (mUploadMessage != null) {
                                mUploadMessage.onReceiveValue(null);
                            }
                            if (mUploadCallbackAboveL != null) {
                                mUploadCallbackAboveL.onReceiveValue(null);
                            }
                        }
                    });
        }
        mPictureTakeDialog.show();
    }

    public PictureTaker getPictureTaker() {
        return mCameraTaker;
    }

    /**
     * False while a page is between start and finish.
     */
    public boolean getIsPageFinished() {
        return isPageFinished;
    }

    /**
     * Implemented by the host screen to show or hide the loading indicator and the cancel-order
     * and cancel-pay confirmations.
     */
    public interface ActivityCustomizeAction {

        void startCommonLoading();

        void stopCommonLoading();

        void showCommonConfirmCancelOrder();

        void showCommonConfirmCancelPay();
    }

    /**
     * Empty titles are not stored in the bean but are still shown; webTitleBar must be set because
     * it is used without a null check.
     */
    @Override
    public void loadTitle(String title) {
        if (!StringUtils.isEmpty(title)) {
            webPageBean.setTitle(title);
        }
        webTitleBar.setTitle(title);
    }

    /**
     * Share fields read from the page are collected in the share presenter by this and the next
     * load methods.
     */
    @Override
    public void loadShareTitle(String title) {
        webPageSharePresenter.setTitle(title);
    }

    @Override
    public void loadSharePic(String picUrl) {
        webPageSharePresenter.setImageUrl(picUrl);
    }

    @Override
    public void loadShareContent(String summery) {
        webPageSharePresenter.setSummary(summery);
    }

    @Override
    public void loadLike(boolean like) {

    }

    @Override
    public void loadShareUrl(String url) {
        webPageSharePresenter.setShareUrl(url);
    }

    @Override
    public void loadAppTitle(String title) {
        // Empty titles are ignored and a missing title bar is allowed.
        if (!StringUtils.isEmpty(title))
            if (null != webTitleBar) {
                this.webTitleBar.setTitle(title);
            }
    }

    /**
     * Answer to getbusinessItemId; for bargain item detail pages a filter match makes the
     * presenter call loadOldView with this view.
     */
    @Override
    public void businessItemId(String businessItemId) {
        if (webPageBean.getWebPageType() == WebPageBean.WEB_BARGAIN_ITEM_DETAIL) {
            if (webPageFilterPresenter.filterBargainProDeatilWebPage(webPageBean, businessItemId)) {
                webPageFilterPresenter.loadOldView(this);
            }
        }
    }

    /**
     * Checks run in this order: a tel: link opens the dialer and is consumed; pay page types or
     * alipay schemes return false so the WebView loads them; a native-page match stops loading,
     * refreshes the close button and calls loadOldView; a finished flag returns false. Otherwise
     * the bean URL is reloaded with app parameters and true is returned.
     */
    private boolean interceptH5(WebView view, String url, boolean isPageFinished) {
        webPageFilterPresenter.setWebPageParams(webPageBean,url);
        this.isInterceptH5 = webPageFilterPresenter.filterWebPageToNative(webPageBean);
        Debug.d("webview", "interceptH5 webPageUrl:" + webPageBean.getWebPageUrl() + " -- webPageType:" + webPageBean.getWebPageType() + " -- isPageFinished:" + isPageFinished);

        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse(url));
            activity.startActivity(intent);
            return true;
        }
        if (webPageBean.getWebPageType() == WebPageBean.WEB_ALI_PAY_PAGE
                || url.startsWith("alipays:")
                || url.startsWith("alipay")
                ) {
            return false;
        }

        if (isInterceptH5) {
            view.stopLoading();
            if (action != null) {
                action.stopCommonLoading();
            }
            //刷新关闭按钮的显示
            getCanGoBack();
            webPageFilterPresenter.loadOldView(this);
            return false;
        }
        if (isPageFinished) {
            return false;
        }
        //对页面进行拦截
        String tempUrl = webPageBean.getWebPageUrl();

        // Nothing is appended if either parameter is already present. Example: list?id=3 becomes
        // list?id=3&appType=android&appVersion= plus the raw version, while list becomes
        // list?appType=android&appVersion= plus the version.
        if (!tempUrl.contains("appVersion") && !tempUrl.contains("appType")) {

            if (tempUrl.contains("?")) {
                tempUrl += "&appType=android&appVersion=" + Constants.getRawAppVersion();
            } else {
                tempUrl += "?appType=android&appVersion=" + Constants.getRawAppVersion();
            }
        }
        // Only http and https URLs are reloaded, yet true is returned in all cases, so other
        // schemes reaching here are consumed with no load.
        if (tempUrl.startsWith("http:") || tempUrl.startsWith("https:")) {
            Debug.d("webview", "interceptH5 webPageUrl :" + tempUrl);
            webPageBean.setWebPageUrl(tempUrl);

            view.loadUrl(tempUrl);
        }
        return true;
    }

    /**
     * The close button shows only when history exists and the filter presenter allows going back
     * for this bean; without a title bar nothing happens.
     */
    public void getCanGoBack() {
        boolean isCanBack = canGoBack();
        if (null != webTitleBar) {
            webTitleBar.setShowClose(isCanBack && webPageFilterPresenter.shouldGoBack(webPageBean));
        }
    }

    public WebPageFilterPresenter getWebPageFilterPresenter() {
        return webPageFilterPresenter;
    }

    public WebPageSharePresenter getWebPageSharePresenter() {
        return webPageSharePresenter;
    }

    @Override
    public void exportContactData(String name, String phone) {

    }

    @Override
    public void shareBusinessCard(String content) {

    }

    @Override
    public void saveBusinessCard(String content) {

    }

    @Override
    public void cityPageShareCall(String title, String content, String imageUrl, String webPageUrl, int shareType) {

    }
}
