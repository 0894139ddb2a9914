/*
 * Shares to Weibo through UMShareAction from an Activity context once the Weibo client is found
 * installed. Before the share, the target URL is tagged with platformId=5 in the bean itself. A
 * missing client ends the call with a toast, and the callback is not invoked in that case.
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
 * 描述: 微博分享.
 */
public class SinaWeiboShareEngine implements IShareEngine {
    @Override
    public void share(Context context, ShareBean param, ShareCallback callback) {
        //检查context类型
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("SinaShareEngine中context必须是activity");
        }
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        if (!umShareAPI.isInstall((Activity) context, SHARE_MEDIA.SINA)) {
            ToastUtil.showToast(context, "未安装微博");
            return;
        }
        String targetUrl = param.getTargetUrl();
        // For example, page?id=1 turns into page?id=1&platformId=5. An empty or null URL is left
        // untouched, and the share still goes on.
        if (!StringUtils.isEmpty(targetUrl)) {
            if(targetUrl.contains("?")){
                param.setTargetUrl(targetUrl + "&platformId=5");
            } else {
                param.setTargetUrl(targetUrl + "?platformId=5");
            }
        }
        UMShareAction.share((Activity) context, param, SHARE_MEDIA.SINA, callback);
    }
}
