/*
 * Shares a bean to WeChat through UMShareAction after checking that the context is an Activity and
 * that the WeChat client is installed. If the client is missing, it shows a toast and returns
 * without calling the callback.
 */
package welrevio.umengcenter.share.engine;

import android.app.Activity;
import android.content.Context;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;

public class WeChatShareEngine implements IShareEngine {
    @Override
    public void share(Context context, ShareBean shareBean, ShareCallback callback) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("WeChatShareEngine中context必须是activity");
        }

        UMShareAPI umShareAPI = UMShareAPI.get(context);
        if (!umShareAPI.isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            ToastUtil.showToast(context, "未安装微信");
            return;
        }

        // Appends platformId=3 to the target link with the right separator: "a/b" becomes
        // "a/b?platformId=3" and "a/b?x=1" becomes "a/b?x=1&platformId=3". The passed bean itself
        // is modified, so the same bean shared again gets the parameter appended again.
        String targetUrl = shareBean.getTargetUrl();
        if(!StringUtils.isEmpty(targetUrl)) {
            if(targetUrl.contains("?")) {
                shareBean.setTargetUrl(targetUrl + "&platformId=3");
            } else {
                shareBean.setTargetUrl(targetUrl + "?platformId=3");
            }
        }

        UMShareAction.share(((Activity) context), shareBean, SHARE_MEDIA.WEIXIN, callback);
    }
}
