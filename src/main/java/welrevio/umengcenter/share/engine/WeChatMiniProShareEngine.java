/*
 * Shares through UMShareAction to the WEIXIN platform. There, a bean with a complete mini program
 * part becomes a mini program card, and any other bean becomes a web link. It requires an Activity
 * context and an installed WeChat client, and first tags the target URL in the bean with
 * platformId=3.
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

/**
 * 描述: 微信小程序分享.
 */

public class WeChatMiniProShareEngine implements IShareEngine {
    @Override
    public void share(Context context, ShareBean param, ShareCallback callback) {
        //检查context类型
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("WeChatMiniProShareEngine中context必须是activity");
        }
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        // A failed install check shows a toast and returns without sharing or calling back.
        if (!umShareAPI.isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            ToastUtil.showToast(context, "未安装微信");
            return;
        }

        String targetUrl = param.getTargetUrl();
        // For example, page?id=1 becomes page?id=1&platformId=3. An empty URL is not tagged and is
        // passed on as is.
        if (!StringUtils.isEmpty(targetUrl)) {
            if (targetUrl.contains("?")) {
                param.setTargetUrl(targetUrl + "&platformId=3");
            } else {
                param.setTargetUrl(targetUrl + "?platformId=3");
            }
        }
        UMShareAction.share((Activity) context, param, SHARE_MEDIA.WEIXIN, callback);
    }
}
