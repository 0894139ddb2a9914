/*
 * Copies the share target URL to the system clipboard after tagging it with a platformId query
 * parameter. It then reports completion through the callback, or shows a toast when no callback is
 * given.
 */
package welrevio.umengcenter.share.engine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;

/**
 * 描述: 复制链接的分享引擎.
 */
public class CopyUrlEngine implements IShareEngine {

    @Override
    public void share(Context context, ShareBean param, ShareCallback callback) {
        String targetUrl = param.getTargetUrl();
        // The tagged URL is written back into the ShareBean, so the caller's bean keeps it. For
        // example, page?id=1 becomes page?id=1&platformId=7 and page becomes page?platformId=7. An
        // empty or null URL is copied unchanged.
        if (!StringUtils.isEmpty(targetUrl)) {
            if(targetUrl.contains("?")){
                param.setTargetUrl(targetUrl + "&platformId=7");
            } else {
                param.setTargetUrl(targetUrl + "?platformId=7");
            }
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", param.getTargetUrl());
        clipboardManager.setPrimaryClip(clip);
        // With a callback, status 3 with Platform.COPY_URL is reported instead of the toast.
        if(callback == null){
            ToastUtil.showToast(context,"链接已复制");
        } else {
            callback.onShareComplete(3, Platform.COPY_URL);
        }
    }
}
