/*
 * Builds an explicit multi-image send intent aimed at one activity of the WeChat package and
 * starts it from the held activity. If that target is missing, a toast is shown.
 */
package com.sylarix.androidframe.common.system;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.sylarix.androidframe.common.toast.ToastUtil;

import java.util.ArrayList;

/**
 * Opens WeChat's Moments composer with several pictures and a text.
 */
public class WeChatMultiImageShareUtil {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_TIMELINE_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    private final Activity mActivity;

    public WeChatMultiImageShareUtil(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 分享多张图片到朋友圈；没有安装微信时提示
     *
     * @param text 朋友圈文字
     * @param uris 图片
     */
    public void shareToWeChatCircle(String text, ArrayList<Uri> uris) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // With an explicit component, the intent goes only to that activity; if it is absent,
        // startActivity throws ActivityNotFoundException, which is handled below.
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, WECHAT_TIMELINE_UI));
        intent.setType("image/*");
        // Null inputs become an empty list and empty text, so neither extra is null.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris == null ? new ArrayList<Uri>() : uris);
        intent.putExtra("Kdescription", text == null ? "" : text);
        // The read-permission flag lets the target open content URIs owned by this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(mActivity, "请先安装微信");
        }
    }
}
