/*
 * Configures a WebView supplied by a subclass and connects the page's file-input requests to a
 * picture-taking dialog. When the page asks for a file, onShowFileChooser stores the page's
 * callback and opens the dialog. The answer reaches the page through deliverFile, from the
 * PictureTaker listener after a capture, from the dialog's cancel button, or from onActivityResult
 * when a camera, gallery or crop step is not OK. filePathCallback is the shared state: deliverFile
 * answers it once and then clears it. initBaseWebView must run before requests or results can be
 * handled, and onDestroy answers any pending request with null before tearing down the WebView.
 */
package com.sylarix.androidframe.Component.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.ColorInt;

import com.sylarix.androidframe.Component.pictureTaker.PictureTakeDialog;
import com.sylarix.androidframe.Component.pictureTaker.PictureTaker;
import com.sylarix.module.base.BaseActivity;

/**
 * 网页页面的基类。
 * <p>
 * 子类在 initData 中调用 {@link #initBaseWebView(String, WebView)} 配置 WebView：开启 JS、DOM 存储等，
 * 网页选择图片（input type=file）时弹出拍照/相册选择框，结果经 {@link PictureTaker} 处理后交给网页。
 * 子类在 initData 最后调用 super.initData()，此时若 {@link #setFirstLoading(boolean)} 为 true 则显示加载框。
 * 图片首次不自动加载，子类在页面加载完成后自行打开。
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    /**
     * Kept only so onDestroy can stop, detach and destroy the view; it is null until
     * initBaseWebView runs and again after teardown.
     */
    private WebView baseWebView;
    /**
     * Defaults to true, so a subclass that never calls setFirstLoading still gets the loading
     * indicator in initData.
     */
    private boolean firstLoading = true;

    /**
     * Created by initBaseWebView; while it is null, onActivityResult ignores every result.
     */
    private PictureTaker pictureTaker;
    /**
     * Built on the first file request and reused afterwards, so the cancel listener is attached
     * only once.
     */
    private PictureTakeDialog pictureTakeDialog;
    /**
     * The page's pending file-chooser callback; it is non-null only between onShowFileChooser and
     * the next deliverFile call.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * 打开页面时是否显示加载框
     */
    public void setFirstLoading(boolean firstLoading) {
        // Takes effect only if it is called before initData, because the flag is read there.
        this.firstLoading = firstLoading;
    }

    @Override
    public void initData() {
        // The base initialization runs first; the loading indicator is shown only after it.
        super.initData();
        if (firstLoading) {
            startLoading();
        }
    }

    /**
     * 配置 WebView
     *
     * @param tempDir 网页选图时图片文件存放的子目录
     */
    public void initBaseWebView(String tempDir, WebView webView) {
        baseWebView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With this off, the page's images stay unloaded until a subclass switches automatic image
        // loading back on.
        settings.setLoadsImagesAutomatically(false);
        settings.setDefaultTextEncodingName("UTF-8");
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        pictureTaker = new PictureTaker(this, tempDir);
        pictureTaker.setOnTakePictureListener(new PictureTaker.OnTakePictureListener() {
            @Override
            public void onPictureTaked(Bitmap bitmap) {
                // A null bitmap counts as a failed capture and reaches the page as a cancellation;
                // otherwise the page gets the scaled image's URI from PictureTaker.
                Uri uri = bitmap == null ? null : pictureTaker.getScaledUri();
                deliverFile(uri);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // 上一次未完成的选择先结束掉
                deliverFile(null);
                // Stored only after the null delivery above, so that delivery clears the old
                // callback and not this new one.
                filePathCallback = callback;
                showPictureTakeDialog();
                // Returning true tells WebView the request is being handled and that the callback
                // will be answered later.
                return true;
            }
        });
    }

    private void showPictureTakeDialog() {
        if (pictureTakeDialog == null) {
            pictureTakeDialog = new PictureTakeDialog(this, pictureTaker);
            // Cancelling in the dialog answers the page with null, so its file input is not left
            // waiting.
            pictureTakeDialog.setOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deliverFile(null);
                }
            });
        }
        pictureTakeDialog.show();
    }

    /**
     * 把选图结果交给网页；null 表示取消
     */
    private void deliverFile(Uri uri) {
        if (filePathCallback != null) {
            // A null URI becomes a null array, which WebView reads as a cancelled choice;
            // otherwise the page receives a one-element array.
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            // Clearing the field makes repeated calls harmless, because a second deliverFile finds
            // nothing pending.
            filePathCallback = null;
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param isLight 状态栏是否为浅色（浅色时状态栏文字用深色）
     */
    public void setColorPrimaryDark(@ColorInt int color, boolean isLight) {
        Window window = getWindow();
        window.setStatusBarColor(color);
        // The light-status-bar flag exists only from API 23; on older versions only the color
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (isLight) {
                // Setting the flag makes the system draw dark status bar icons and clearing it
                // restores light ones; the other visibility flags in the current value are kept.
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No picker exists when initBaseWebView was never called, so there is nothing to forward
        // to.
        if (pictureTaker == null) {
            return;
        }
        // Only the three request codes that PictureTaker issues are handled here; other results
        // are left to the subclass through super.
        boolean pictureRequest = requestCode == PictureTaker.REQUEST_CAMERA
                || requestCode == PictureTaker.REQUEST_GALLERY || requestCode == PictureTaker.REQUEST_CROP;
        if (!pictureRequest) {
            return;
        }
        // On success PictureTaker processes the returned data and later calls the listener; a
        // cancelled step answers the page with null at once.
        if (resultCode == Activity.RESULT_OK) {
            pictureTaker.onActivityResult(data, requestCode);
        } else {
            deliverFile(null);
        }
    }

    @Override
    protected void onDestroy() {
        // A page still waiting on a file chooser is answered with null before the WebView goes
        // away.
        deliverFile(null);
        if (baseWebView != null) {
            baseWebView.stopLoading();
            // The view is removed from its parent before destroy, so it is detached from the
            // window hierarchy when it is destroyed.
            if (baseWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) baseWebView.getParent()).removeView(baseWebView);
            }
            baseWebView.destroy();
            baseWebView = null;
        }
        // super.onDestroy runs last, after the WebView has been released.
        super.onDestroy();
    }
}
