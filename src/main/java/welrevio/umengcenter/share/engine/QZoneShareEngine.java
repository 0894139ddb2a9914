/*
 * Shares to QQ Zone through UMShareAction from an Activity context, after confirming the QQ client
 * is installed and tagging the target URL with platformId=2. The tag is written into the bean
 * before the share, so the bean passed in keeps the changed URL.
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
 * 描述: QQ空间分享引擎.
 */
public class QZoneShareEngine implements IShareEngine {
    @Override
    public void share(Context context, ShareBean param, ShareCallback callback) {
        //检查context类型
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("QZoneShareEngine中context必须是activity");
        }
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        // Installation is checked against the QQ client. When it is missing, a toast is shown and
        // nothing is shared or reported to the callback.
        if (!umShareAPI.isInstall((Activity) context, SHARE_MEDIA.QQ)) {
            ToastUtil.showToast(context, "未安装QQ");
            return;
        }
        String targetUrl = param.getTargetUrl();
        // For example, page?id=1 becomes page?id=1&platformId=2 and page becomes
        // page?platformId=2; an empty or null URL is left as it is.
        if (!StringUtils.isEmpty(targetUrl)) {
            if(targetUrl.contains("?")){
                param.setTargetUrl(targetUrl + "&platformId=2");
            } else {
                param.setTargetUrl(targetUrl + "?platformId=2");
            }
        }
        //分享
        UMShareAction.share((Activity) context, param, SHARE_MEDIA.QZONE, callback);
    }
}
