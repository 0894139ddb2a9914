/*
 * Hosts one WebView whose page, title and type come from the WebPageBean passed in the intent. It
 * adds two JavaScript bridges and loads the page by GET or POST. It installs MyWebViewClient,
 * which sends page events back into the ...CallBack methods here. Those callbacks drive the
 * loading spinner, title bar, close button and share parameters. Every navigation passes through
 * interceptH5, which decides: hand payment or tel links to other apps, add a Referer header,
 * switch to a native screen, or reload with appType/appVersion added. After a payment, onResume
 * reads a preference flag and queries the order status 3 seconds later, using the OrderBean
 * delivered earlier over EventBus.
 */
package app.zalletix.view.H5;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.center.BroadCastManager;
import app.zalletix.center.EventPostCenter;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.PayOrderBeanEvent;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.presenter.H5.AndroidClickJsHandler;
import app.zalletix.presenter.H5.WebPageFilterPresenter;
import app.zalletix.presenter.H5.WebPagePresenter;
import app.zalletix.presenter.H5.WebPageSharePresenter;
import app.zalletix.presenter.H5.WebSourceJsHandler;
import app.zalletix.presenter.H5.WebSourceLoader;
import app.zalletix.sdk.pay.OrderPayHelper;
import app.zalletix.view.customView.ConfirmDialog;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylarix.androidframe.Component.webview.BaseWebViewActivity;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.safe.WeakHandler;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrevio.umengcenter.share.ShareBean;

import org.apache.http.util.EncodingUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 1.进入页面确定此webView的页面类型
 * 2.初始化webView的回调
 * 3.初始化WebSourceJsHandler这个类处理js中的逻辑
 * 4.设置一些标题回调数据
 */

public class U1CityWebViewActivity extends BaseWebViewActivity implements WebSourceLoader, WebPageFilterPresenter.OnGoBackListener, WebViewCallback {
    private WebTitleBar webTitleBar;
    private WebPageBean webPageBean;
    private WebView webView;
    private WebPageSharePresenter webPageSharePresenter;
    private WebSourceJsHandler webSourceJsHandler;
    private AndroidClickJsHandler androidClickJsHandler;
    private WebPagePresenter webPagePresenter;
    private WebPageFilterPresenter webPageFilterPresenter;
    private ConfirmDialog shouldGoBackDialog;
    /**
     * Set false in onPageStartedCallBack and true at the end of onPageFinishedCallBack. While
     * false, the share button, scan button and JS share calls return without acting. It starts
     * true, so those actions work before the first page starts.
     */
    private boolean isPageFinished = true;
    /**
     * 是否会拦截之后不要对带weixin的url  再设置appType等了。。。。
     */
    private boolean isInterceptH5 = false;
    /**
     * ButterKnife fills this list in the order of these ids when bind runs in initView. The list
     * must be filled before WebTitleBar is built from it.
     */
    @BindViews({R.id.tv_title, R.id.tv_close, R.id.iv_head_store, R.id.iv_head_share, R.id.activity_webview_title_layout, R.id.iv_scan})
    List<View> titleViews;
    /**
     * 订单
     */
    private OrderBean mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_webview, 0);
        // Registration lets onEvent receive PayOrderBeanEvent, and with it the order used by
        // getOrderStatus. onDestroy balances it with unregister.
        EventBus.getDefault().register(this);
        webPageSharePresenter = new WebPageSharePresenter(webSourceJsHandler);
    }

    @Override
    public void initView() {
        super.initView();
        //状态栏颜色
        setColorPrimaryDark(getResources().getColor(R.color.u1city_frame_toolbar_bg_color), true);
        // Must run before titleViews is read two lines below, since the list is only filled by
        // this bind.
        ButterKnife.bind(this);
        Constants.getCustomer();
        webView = (WebView) findViewById(R.id.webview);

        webTitleBar = new WebTitleBar(titleViews);
        webTitleBar.initTitleBar(this);

        // Missing extra defaults to false, so the scan-to-buy option stays off unless the caller
        // asks for it.
        webTitleBar.setCarteringItemSupportScanBuy(getIntent().getBooleanExtra("isCarteringItemSupportScanBuy", false));

        //避免有数据被缓存的情况出现
        PreferencesUtils.putBooleanPreferences(this, "REFRESH_WEB_VIEW", false);
        // Both flags are cleared on entry. A value left by an earlier screen therefore cannot
        // trigger a reload or an order-status query in onResume.
        PreferencesUtils.putBooleanPreferences(this, "EXTRA_GET_ORDER_STATUS", false);
    }

    public void updateLike(boolean isLike) {
        webTitleBar.updateLikeStatus(isLike);
    }

    @Override
    public void initData() {
        webPageBean = (WebPageBean) getIntent().getSerializableExtra("WEB_PAGE_BEAN");
        // Without a bean, nothing is loaded and super.initData is skipped, so the WebView stays
        // blank.
        if (null == webPageBean) {
            return;
        }
        setFirstLoading(webPageBean.isShowLoading());
        if (!StringUtils.isEmpty(webPageBean.getTitle())) {
            webTitleBar.setTitle(webPageBean.getTitle());
        }
        webSourceJsHandler = new WebSourceJsHandler(webView, this);
        webSourceJsHandler.setWebSourceLoader(this);
        androidClickJsHandler = new AndroidClickJsHandler(this);
        // The handlers are exposed to page scripts as the globals local_obj and android. They are
        // registered before any load below, so the first page can already call them.
        webView.addJavascriptInterface(webSourceJsHandler, "local_obj");
        webView.addJavascriptInterface(androidClickJsHandler, "android");

        initBaseWebView("/LDY", webView);

        webPageFilterPresenter = new WebPageFilterPresenter(this);
        webPageFilterPresenter.setOnGoBackListener(this);
        webPagePresenter = new WebPagePresenter(this);
        // MyWebViewClient is handed over here with this activity as its callback. This is how page
        // events reach onPageStartedCallBack, onPageFinishedCallBack and
        // shouldOverrideUrlLoadingCallBack.
        StatService.bindJSInterface(this, webView, new MyWebViewClient(this));
        // POST pages send the stored key/value string as the body. The sponId is searched in the
        // URL and body joined together. GET pages search the URL alone.
        if (webPageBean.isPost()) {
            webView.postUrl(webPageBean.getWebPageUrl(), EncodingUtils.getBytes(webPageBean.getPostKeyValue(), "BASE64"));
            String sponId = getValueByName(webPageBean.getWebPageUrl() + webPageBean.getPostKeyValue());
            webPageFilterPresenter.setSponId(sponId);
            androidClickJsHandler.setSponId(sponId);
        } else {
            webView.loadUrl(webPageBean.getWebPageUrl());
            String sponId = getValueByName(webPageBean.getWebPageUrl());
            webPageFilterPresenter.setSponId(sponId);
            androidClickJsHandler.setSponId(sponId);
        }
        webPageFilterPresenter.setWebPageParams(webPageBean, webPageBean.getWebPageUrl());
        //打开链接直接跳应用
        if(webPageBean.getWebPageType() == WebPageBean.WEB_TEMPLATE){
            interceptH5(webView,webPageBean.getWebPageUrl(),false);
            finish();
        }
        super.initData();
    }

    private String getValueByName(String url) {
        int num = url.indexOf("?");
        String main = url.substring(num + 1);
        String[] tmp = main.split("\\&");
        String sponId = "";
        for (int i = 0; i < tmp.length; i++) {
            if (tmp[i].contains("sponId")) {
                sponId = tmp[i].replace("sponId=", "");
            }
        }
        return sponId;
    }

    /**
     * The bean keeps its old title when the page reports an empty one, but the title bar is set to
     * whatever came in, empty included.
     */
    @Override
    public void loadTitle(String title) {
        Log.i("share_tag", "loadTitle: " + title);
        if (!StringUtils.isEmpty(title)) {
            webPageBean.setTitle(title);
        }
        webTitleBar.setTitle(title);
    }

    /**
     * The four load methods below are fed by the JS bridge. Each stores one share field in the
     * share presenter, which is used when the share button is pressed.
     */
    @Override
    public void loadShareTitle(String shareTitle) {
        webPageSharePresenter.setTitle(shareTitle);
    }

    @Override
    public void loadShareContent(String shareContent) {
        webPageSharePresenter.setSummary(shareContent);
    }

    @Override
    public void loadSharePic(String sharePic) {
        webPageSharePresenter.setImageUrl(sharePic);
    }

    @Override
    public void loadShareUrl(String shareUrl) {
        webPageSharePresenter.setShareUrl(shareUrl);
    }


    /**
     * Asks for both storage permissions first. Only when they are granted does decoding and
     * writing run, on a new background thread. A refusal does nothing.
     */
    @Override
    public void saveBusinessCard(final String base64Str) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        new U1CityPermission.Builder(U1CityWebViewActivity.this)
                .setListener(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                savePhoto(base64Str, true);
                            }
                        }).start();
                    }

                    @Override
                    public void onPermissionFailure() {

                    }
                }).build().request(permissions);
    }

    /**
     * Expects a data URL such as "data:image/png;base64,AAAA": only the text after the first comma
     * is decoded. Input without a comma throws ArrayIndexOutOfBoundsException before any file is
     * touched.
     */
    private String savePhoto(String base64Str, boolean showSucToast) {
        // 解码图片
        byte[] decode = Base64.decode(base64Str.split(",")[1], Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        // 新建文件夹
        String jpeg_dir = PathUtils.getExternalDownloadsPath();
        File file = new File(jpeg_dir);
        if (!file.exists()) {
            file.mkdirs();
        }

        // 文件名
        String fileName = TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyyMMddHHmmss")) + ".jpg";
        // 图像存储位置和名称
        File jpeg_file = new File(jpeg_dir + "/" + fileName);
        Log.i("464454", "run: " + jpeg_file.getAbsolutePath());

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(jpeg_file);
            // 写入文件
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();

            if (showSucToast) {
                ToastUtils.showLong("保存成功");
            }

            // 相册更新
            Intent update_intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            update_intent.setData(Uri.fromFile(jpeg_file));
            sendBroadcast(update_intent);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null)
                    fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is returned even when writing failed, because IOException is only logged above.
        return jpeg_file.getAbsolutePath();
    }

    /**
     * Ignored while a page is still loading. Only non-empty arguments are copied, so empty ones
     * leave the ShareBean's own defaults in place. The type value is passed through to showWeChat
     * unchanged.
     */
    @Override
    public void cityPageShareCall(String title, String content, String imageDesc, String targetUrl, int type) {
        if (!isPageFinished) {
            return;
        }
        ShareBean shareBean = new ShareBean();
        if (!StringUtils.isEmpty(title)) {
            shareBean.setTitle(title);
        }
        if (!StringUtils.isEmpty(content)) {
            shareBean.setContent(content);
        }
        if (!StringUtils.isEmpty(imageDesc)) {
            shareBean.setImageDesc(imageDesc);
        }
        if (!StringUtils.isEmpty(targetUrl)) {
            shareBean.setTargetUrl(targetUrl);
        }
        webPageSharePresenter.setShareBean(shareBean);
        webPageSharePresenter.showWeChat(this, type);
    }

    @Override
    public void shareBusinessCard(String shareTitle) {

    }

    @Override
    public void exportContactData(String json, String type) {


    }

    @Override
    public void loadLike(boolean isLike) {

    }

    /**
     * Only a non-empty app title replaces the bar title; an empty one keeps the current text.
     */
    @Override
    public void loadAppTitle(String appTitle) {
        if (!StringUtils.isEmpty(appTitle)) {
            webTitleBar.setTitle(appTitle);
        }
    }

    /**
     * Acts only on bargain item detail pages. When the presenter's filter accepts the item id, the
     * presenter restores the earlier view in the WebView.
     */
    @Override
    public void businessItemId(String itemId) {
        if (webPageBean.getWebPageType() == WebPageBean.WEB_BARGAIN_ITEM_DETAIL) {
            if (webPageFilterPresenter.filterBargainProDeatilWebPage(webPageBean, itemId)) {
                webPageFilterPresenter.loadOldView(webView);
            }
        }
    }

    /**
     * The shopping cart refresh event is posted on every call, even when there is no history.
     * Returning false tells the caller there was nothing to go back to.
     */
    @Override
    public boolean onGoBack() {
        EventPostCenter.getInstance().refreshShopCartList();

        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * The close button shows only when the WebView has history and the presenter allows going back
     * for this page type.
     */
    public void getCanGoBack() {
        boolean isCanGoBack = webView.canGoBack();
        webTitleBar.setShowClose(isCanGoBack && webPageFilterPresenter.shouldGoBack(webPageBean));
    }

    @Override
    public void onShowCancelOrder() {
        showConfirmCancelOrder();
    }

    @Override
    public void onShowCancelPay() {
        showConfirmCancelPay();
    }

    @OnClick(R.id.iv_head_share)
    public void shareData(View view) {
        if (!isPageFinished) {
            return;
        }
        webPageSharePresenter.share(webPageBean, this);
    }

    @OnClick(R.id.iv_scan)
    public void cateringSao(View view) {
        if (!isPageFinished) {
            return;
        }
        //跳转到扫码点餐页面
        String appStoreUrl = webPageBean.getFilterPageUrl();

        try {
            UIHelper.goScanEatActivity(U1CityWebViewActivity.this,
                    Uri.parse(appStoreUrl).getQueryParameter("storeId"),
                    Uri.parse(appStoreUrl).getQueryParameter("storeName"),
                    Uri.parse(appStoreUrl).getQueryParameter("storeNo"),
                    Uri.parse(appStoreUrl).getQueryParameter("isOpenTableManage"));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dialog is built once and cached in shouldGoBackDialog, a field showConfirmCancelPay also
     * uses. Later calls only show the cached instance, with the text and listeners it was built
     * with. Width is five sixths of the screen, e.g. 1080 px gives 900.
     */
    private void showConfirmCancelOrder() {
        if (null == shouldGoBackDialog) {
            int width = DimensUtil.getDisplayWidth(this) * 5 / 6;
            shouldGoBackDialog = new ConfirmDialog(this, width);
            shouldGoBackDialog.getTitleView().setText("确定放弃该订单？");
            shouldGoBackDialog.getLeftButton().setText("否");
            shouldGoBackDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shouldGoBackDialog.dismiss();
                }
            });
            shouldGoBackDialog.getRightButton().setText("是");
            shouldGoBackDialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shouldGoBackDialog.dismiss();
                    // Choosing "yes" abandons the order by closing the activity.
                    finishAnimation();
                }
            });
        }
        shouldGoBackDialog.show();
    }

    /**
     * Shares the cached dialog with showConfirmCancelOrder, so the build block runs only if
     * neither method has created it yet.
     */
    private void showConfirmCancelPay() {
        if (null == shouldGoBackDialog) {
            int width = DimensUtil.getDisplayWidth(this) * 5 / 6;
            shouldGoBackDialog = new ConfirmDialog(this, width);
            shouldGoBackDialog.getTitleView().setText("确定取消支付？");
            shouldGoBackDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shouldGoBackDialog.dismiss();
                }
            });
            shouldGoBackDialog.getRightButton().setText("确定");
            shouldGoBackDialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shouldGoBackDialog.dismiss();
                    // After the presenter cancels the payment, the cart refresh event is posted so
                    // cart screens update.
                    webPageFilterPresenter.cancelPay(webPageBean);
                    //刷新购物车
                    EventPostCenter.getInstance().refreshShopCartList();
                }
            });
        }
        shouldGoBackDialog.show();
    }


    @OnClick(R.id.tv_title)
    public void onBackClick(View view) {
        // The title view doubles as a back button and goes through the same presenter logic as the
        // hardware back key.
        onBackPressed();
    }

    @OnClick(R.id.tv_close)
    public void onCloseClick(View view) {
        // Result code 5 with an empty intent tells the caller the page was closed with the close
        // button rather than by going back.
        setResult(5, new Intent());
        finishAnimation();
    }

    @OnClick(R.id.iv_head_store)
    public void onStoreClick(View view) {
        // Sends the favourite request for this page's business and broadcasts a refresh to any
        // found-page listeners.
        webPagePresenter.submitFavorBusiness(webPageBean);
        BroadCastManager.refreshFound(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity only closes if the presenter closes
        // it.
        webPageFilterPresenter.onFinish(webPageBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        //切换账号后 状态如果需要可以刷新的链接在这儿刷新
        boolean isReload = PreferencesUtils.getBooleanPreferences(this, "REFRESH_WEB_VIEW");
        // A reload happens only when the flag is set and the presenter says this page type may be
        // refreshed. The flag is cleared only after such a reload.
        if (isReload && webPageFilterPresenter.isRefreshWeb(webPageBean)) {
            webView.reload();
            PreferencesUtils.putBooleanPreferences(this, "REFRESH_WEB_VIEW", false);
        }
        boolean isGetOrderStatus = PreferencesUtils.getBooleanPreferences(this, "EXTRA_GET_ORDER_STATUS");
        Debug.d("U1CityWebViewActivity", "isGetOrderStatus:" + isGetOrderStatus);
        // The 3000 ms delay gives the server time to record the payment before the status is read.
        // The flag is cleared inside the delayed task, after the query has been sent.
        if (isGetOrderStatus) {
            showRequestLoading();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //延时获取支付状态，避免后台还未修改支付状态
                    getOrderStatus();

                    //查询后，重置标识状态
                    PreferencesUtils.putBooleanPreferences(U1CityWebViewActivity.this, "EXTRA_GET_ORDER_STATUS", false);
                }
            }, 3000);
        }
    }

    /**
     * Runs only for order-payment and paid-member pages, using mOrder from the last
     * PayOrderBeanEvent. Both types send the order's tid, but under different parameter names.
     */
    private void getOrderStatus() {

        //支付后，需要根据 orderStatus 判断，防止延时误差导致没有拿到真正的支付结果
        if (webPageBean.getWebPageType() == WebPageBean.WEB_ORDER_PAY
                || webPageBean.getWebPageType() == WebPageBean.WEB_ORDER_PAY_MEMBER) {

            Map<String, String> params = new HashMap<>();
            if (webPageBean.getWebPageType() == WebPageBean.WEB_ORDER_PAY) {
                params.put("OrderId", mOrder.getTid());
            } else if (webPageBean.getWebPageType() == WebPageBean.WEB_ORDER_PAY_MEMBER) {
                params.put("PaidMemberId", mOrder.getTid());
            }
            RequestApi.getInstance().GetOrderStatusByOrderId(params, new StandardCallback(this) {
                @Override
                public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                    dismissRequestLoading();
                    // An order still waiting for payment is treated as a failure; any other status
                    // counts as paid. An ordinary order reports its result through OrderPayHelper
                    // and always closes. A member order reloads the page while unpaid, and opens
                    // the success screen and closes once paid.
                    int orderStatus = baseAnalysis.getIntFromResult("orderStatus");

                    Debug.d("U1CityWebViewActivity", "orderStatus:" + orderStatus);
                    if (webPageBean.getWebPageType() == WebPageBean.WEB_ORDER_PAY) {
                        if (orderStatus == StringConstantUtils.ORDER_STATUS_TO_PAY) {//待付款
                            OrderPayHelper.payFail(U1CityWebViewActivity.this, mOrder);
                        } else {//已支付
                            OrderPayHelper.paySucceed(U1CityWebViewActivity.this, 0, mOrder.getTaobaoTradeId(), mOrder.getTid());
                        }

                        finishAnimation();

                    } else if (webPageBean.getWebPageType() == WebPageBean.WEB_ORDER_PAY_MEMBER) {
                        if (orderStatus == StringConstantUtils.ORDER_STATUS_TO_PAY) {//待付款
                            webView.reload();

                        } else {//已支付
                            UIHelper.goPayVipSuccess(U1CityWebViewActivity.this, mOrder.getTaobaoTradeId());
                            finishAnimation();
                        }
                    }
                }

                @Override
                public void onError(int error) {
                    // On error only the loading indicator is hidden; the page stays as it was and
                    // no retry is made.
                    dismissRequestLoading();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayOrderBeanEvent event) {
        // Delivered on the main thread. Each new event replaces the stored order, so
        // getOrderStatus uses the most recent one.
        mOrder = event.getOrderBean();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests started with this activity as the tag are cancelled, so their callbacks do not
        // run after it is destroyed.
        RequestApi.getInstance().cancleAll(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are sent to the share SDK first, then to the JS click handler. The handler may
        // be null if initData returned early without a bean.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (androidClickJsHandler != null) {
            androidClickJsHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Forwards each WebView event to the WebViewCallback given at construction. When that callback
     * is null, it falls back to the default WebViewClient behaviour.
     */
    private class MyWebViewClient extends WebViewClient {
        WebViewCallback mCallback;

        public MyWebViewClient(WebViewCallback callback) {
            this.mCallback = callback;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (null != mCallback) {
                return mCallback.shouldOverrideUrlLoadingCallBack(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * The request-based overload turns the request into its URL string, so both overloads go
         * through the same callback.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i("999444666", "onPageStarted: ");
            if (null != mCallback) {
                mCallback.onPageStartedCallBack(view, url, favicon);
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i("999444666", "onPageFinished url:" + url);
            if (null != mCallback) {
                mCallback.onPageFinishedCallBack(view, url);
            }
        }

        /**
         * With a callback present, the default SSL handling is not called, and the decision is
         * left to onReceivedSslErrorCallBack.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (null != mCallback) {
                mCallback.onReceivedSslErrorCallBack(view, handler, error);
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (null != mCallback) {
                mCallback.onReceivedErrorCallBack(view, errorCode, description, failingUrl);
            }
        }

        /**
         * The error is converted to the older (code, description, URL) form so one callback
         * handles both overloads.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (null != mCallback) {
                mCallback.onReceivedErrorCallBack(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        /**
         * Both overloads end in the default implementation, so no request is replaced with a
         * custom response.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Log.i("6456465", "shouldInterceptRequest: ");
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            Log.i("6456465", "shouldInterceptRequest: ");
            return super.shouldInterceptRequest(view, url);
        }

    }

    /**
     * isVrShelfPageFirstLoading is asked before setWebPageParams updates the bean with the new
     * URL, so it judges the bean as it was before this page. When it returns true, the bean's URL
     * is loaded explicitly.
     */
    @Override
    public void onPageStartedCallBack(WebView view, String url, Bitmap favicon) {
        Log.i("565464", "onPageStartedCallBack: " + url);
        isPageFinished = false;
        boolean needLoadUrl = webPageFilterPresenter.isVrShelfPageFirstLoading(webPageBean);
        webPageFilterPresenter.setWebPageParams(webPageBean, url);
        Debug.d("webview", "onPageStarted webPageUrl:" + webPageBean.getWebPageUrl() + " -- webPageType:" + webPageBean.getWebPageType());
        //加载页面
        if (needLoadUrl) {
            webView.loadUrl(webPageBean.getWebPageUrl());
        }
        webPageFilterPresenter.setOrientation(webPageBean, webTitleBar);
        // The spinner follows the bean's setting for the page just classified.
        if (webPageBean.isShowLoading()) {
            startLoading();
        } else {
            stopLoading();
        }

        // Fallback in case onPageFinished is late or never comes: the spinner is stopped 3000 ms
        // after each page start, even if the page is still loading.
        WeakHandler handler = new WeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                //强制关闭加载动画
                stopLoading();
                return false;
            }
        });
        handler.sendMessageDelayed(handler.obtainMessage(1), 3000);
    }

    @Override
    public boolean shouldOverrideUrlLoadingCallBack(WebView view, String url) {
        // Normal navigations are never treated as redirects. The value interceptH5 returns decides
        // whether the WebView drops this navigation.
        return interceptH5(view, url, false);
    }

    @Override
    public void onPageFinishedCallBack(WebView view, String url) {
        //关闭页面加载
        stopLoading();
        //是否显示关闭按钮
        getCanGoBack();
        //打开图片自动加载
        if (webView != null && webView.getSettings() != null && !webView.getSettings().getLoadsImagesAutomatically()) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        }
        //设置title
        if (!webTitleBar.setTitleBarByType(webPageBean)) {
            webSourceJsHandler.getTitle();
        }
        webSourceJsHandler.getAppTitle();
        webPageSharePresenter.getHidShareParams(webPageBean);
        isPageFinished = true;
        // Only bargain item pages are asked for their item id, which comes back through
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
    }

    /**
     * 对url进行拦截判断
     *
     * @param isRedirect 是否重定向
     * @return 是否拦截
     */
    private boolean interceptH5(WebView view, String url, boolean isRedirect) {
        Log.i("565464", "interceptH5: " + url);
        // The try covers only handing links to other apps. If startActivity fails, for example
        // with ActivityNotFoundException when no app handles the scheme, false lets the WebView
        // try the URL itself.
        try {
            //微信、支付宝支付交给外部应用打开
            if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                // For weixin links, the load is stopped and the previous view is restored before
                // the external app opens. Otherwise the WebView would be left on a page it cannot
                // show.
                if (url.startsWith("weixin://")) {
                    view.stopLoading();
                    stopLoading();
                    getCanGoBack();
                    webPageFilterPresenter.loadOldView(webView);
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        //微信H5支付需要带上Referer
        if (url.contains("https://wx.tenpay.com")) {
            Map<String, String> params = new HashMap<>();
            params.put("Referer", "https://ot.shop.example/");
            //加载页面
            view.loadUrl(url, params);
            return true;
        }
        // The bean is updated from the new URL before asking whether the page should open a native
        // screen instead.
        webPageFilterPresenter.setWebPageParams(webPageBean, url);
        //是否要拦截进入原生界面
        isInterceptH5 = webPageFilterPresenter.filterWebPageToNative(webPageBean);
        // tel links open the dialer through ACTION_VIEW, and the WebView does not load them.
        if(url.startsWith("tel:")){
            Intent intentTelPhone = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intentTelPhone);
            return true;
        }
        // Alipay pages and order-payment pages return false, so the WebView loads them itself with
        // no parameters added.
        if (webPageBean.getWebPageType() == WebPageBean.WEB_ALI_PAY_PAGE
                || url.startsWith("alipays:") || url.startsWith("alipay")
                || webPageBean.getWebPageType() == WebPageBean.WEB_ORDER_PAY
                || url.startsWith("alipays:") || url.startsWith("alipay")) {
            return false;
        }
        //如果拦截了就不在执行下面的逻辑
        if (isInterceptH5) {
            view.stopLoading();
            stopLoading();
            getCanGoBack();
            webPageFilterPresenter.loadOldView(webView);
            return false;
        }
        //重定向不再处理
        if (isRedirect) {
            return false;
        }
        //补上appType和appVersion参数
        String webPageUrl = webPageBean.getWebPageUrl();
        if (!webPageUrl.contains("appVersion") && !webPageUrl.contains("appType")) {
            if (webPageUrl.contains("?")) {
                webPageUrl += "&appType=android&appVersion=" + Constants.getRawAppVersion();
            } else {
                webPageUrl += "?appType=android&appVersion=" + Constants.getRawAppVersion();
            }
        }
        //只加载http(s)地址
        if (webPageUrl.startsWith("http:") || webPageUrl.startsWith("https:")) {
            Debug.d("webview", "interceptH5 webPageUrl :" + webPageUrl);
            webPageBean.setWebPageUrl(webPageUrl);
            view.loadUrl(webPageUrl);
        }
        return true;
    }

}
