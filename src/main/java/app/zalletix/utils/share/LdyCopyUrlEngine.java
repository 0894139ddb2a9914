/*
 * Copy-link sharing engine: it takes the share's target URL, adds a platformId=7 query parameter,
 * gets a short link for it and puts that link on the clipboard. The short link comes from
 * ShortUrlModel's observable when the context is an RxAppCompatActivity, and from RequestApi with
 * a StandardCallback otherwise. Both paths end in shareContext, which copies the link and then
 * tells the ShareCallback, or shows a toast when there is no callback.
 */
package app.zalletix.utils.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.modelWork.ShortUrlModel;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.engine.CopyUrlEngine;

import rx.functions.Action1;

/**
 * description：分享的引擎对象
 */
public class LdyCopyUrlEngine extends CopyUrlEngine {

    @Override
    public void share(Context context, ShareBean shareContent, ShareCallback shareCallback) {
        String oldUrl = shareContent.getTargetUrl();
        if (!StringUtils.isEmpty(oldUrl)) {
            // The separator depends on whether a query already exists: "/p" becomes
            // "/p?platformId=7", while "/p?a=1" becomes "/p?a=1&platformId=7".
            String tempUrl = String.valueOf(oldUrl).contains("?") ? oldUrl + "&platformId=7" : oldUrl + "?platformId=7";
            getShortUrl(context, tempUrl, shareCallback);
        } else {
            // A null or empty target URL stops here with a toast, so no request is made and the
            // share callback is never called.
            ToastUtil.showToast(context, "分享的url为空");
        }
    }


    /**
     * @param context
     * @param longUrl 获取短链接
     */
    private void getShortUrl(Context context, String longUrl, ShareCallback shareCallback) {
        // The context type picks the request path: the observable path needs the activity, and the
        // RequestApi path is the fallback for any other context.
        if (context instanceof RxAppCompatActivity) {
            ShortUrlModel.getInstance().getShortUrl(context, longUrl)
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String url) {
                            shareContext(context, url, shareCallback);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure only a toast is shown, using the message or toString()
                            // when the message is null, and the share callback is not told.
                            ToastUtil.showToast(context, throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
                        }
                    });
        } else {
            RequestApi.getInstance().getShortUrl(longUrl, new StandardCallback(context, true) {
                @Override
                public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                    // The short link is read from the "shortUrl" field of the parsed result.
                    String shortUrl = baseAnalysis.getStringFromResult("shortUrl");
                    shareContext(context, shortUrl, shareCallback);
                }

                // On this error variant nothing is shown, and the share callback is not called.
                @Override
                public void onError(int errorType) {

                }

                @Override
                public void onError(BaseAnalysis baseAnalysis) {
                    super.onError(baseAnalysis);
                }
            });
        }
    }

    private void shareContext(Context context, String shareContext, ShareCallback shareCallback) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has an empty label and plain-text content, and it replaces whatever is on the
        // primary clipboard.
        ClipData clip = ClipData.newPlainText("", shareContext);
        clipboard.setPrimaryClip(clip);
        // With no callback the user gets a copied toast; otherwise the callback is told with code
        // 3 and Platform.COPY_URL, and no toast is shown.
        if (shareCallback == null) {
            ToastUtil.showToast(context, "链接已复制");
        } else {
            shareCallback.onShareComplete(3, Platform.COPY_URL);
        }
    }
}
