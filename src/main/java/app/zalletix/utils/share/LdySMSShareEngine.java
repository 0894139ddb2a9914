/*
 * SMS sharing engine: it adds a platformId=8 query parameter to the share's target URL, gets a
 * short link, and opens a messaging screen whose body is a heading followed by that link. The
 * heading is the share title, or a fixed default text when the title is empty. The short link
 * comes from ShortUrlModel when the context is an RxAppCompatActivity and from RequestApi
 * otherwise. Both paths end in shareContext, which reports to the ShareCallback and then starts
 * the messaging activity.
 */
package app.zalletix.utils.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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
import welrevio.umengcenter.share.engine.SMSShareEngine;

import rx.functions.Action1;

/**
 * @category 分享短信实现类
 */

public class LdySMSShareEngine extends SMSShareEngine {

    @Override
    public void share(Context context, ShareBean shareContent, ShareCallback shareCallback) {
        String url = shareContent.getTargetUrl();
        // The heading is computed before the URL check, but it is used only when a short link is
        // later obtained.
        String headTitle = StringUtils.isEmpty(shareContent.getTitle()) ? "我刚发现一个很棒的东东，你可以看看。链接地址:" : shareContent.getTitle();
        if (!StringUtils.isEmpty(url)) {
            // The separator follows the same rule as the copy-link engine: "?" is added when the
            // URL has no query, and "&" when it has one.
            url = String.valueOf(url).contains("?") ? url + "&platformId=8" : url + "?platformId=8";
            getShortUrl(context, headTitle, url, shareCallback);
        } else {
            // An empty target URL only shows a toast; no messaging screen opens and the callback
            // is not called.
            ToastUtil.showToast(context, "分享的url为空");
        }
    }

    /**
     * @param context
     * @param longUrl 获取短链接
     */
    private void getShortUrl(Context context, String headTitle, String longUrl, ShareCallback shareCallback) {
        if (context instanceof RxAppCompatActivity) {
            ShortUrlModel.getInstance().getShortUrl(context, longUrl)
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String url) {
                            shareContext(context, headTitle, url, shareCallback);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failure whose message is null is dropped silently, so the user
                            // sees nothing.
                            if (throwable.getMessage() != null) {
                                ToastUtil.showToast(context, throwable.getMessage());
                            }
                        }
                    });
        } else {
            RequestApi.getInstance().getShortUrl(longUrl, new StandardCallback(context, true) {
                @Override
                public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                    // The link is taken from the "shortUrl" field of the result and passed on
                    // together with the heading.
                    String shortUrl = baseAnalysis.getStringFromResult("shortUrl");
                    shareContext(context, headTitle, shortUrl, shareCallback);
                }

                // This error variant has no handling, so neither a toast nor the callback follows.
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

    /**
     * 分享数据
     *
     * @param context     上下文
     * @param shareContext   分享的内容
     * @param shareCallback 分享回调
     */
    private void shareContext(Context context, String headTitle, String shareContext, ShareCallback shareCallback) {
        // "smsto:" has no recipient, so the user picks one in the messaging app.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
        // The callback is told with code 5 and Platform.SMS before the activity starts, so it
        // fires whether or not a message is later sent.
        if (null != shareCallback) {
            shareCallback.onShareComplete(5, Platform.SMS);
        }
        // The heading and the link are joined with no separator; the default heading ends with a
        // colon for this reason.
        intent.putExtra("sms_body", headTitle + shareContext);
        // The MIME type marks the intent for SMS/MMS apps.
        intent.setType("vnd.android-dir/mms-sms");
        context.startActivity(intent);
    }

}
