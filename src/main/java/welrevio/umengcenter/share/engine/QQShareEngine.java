/*
 * Shares the bean's content to QQ through UMShareAction, but only from an Activity context and
 * only when the QQ client is installed. Otherwise it throws or shows a toast and returns without
 * sharing or calling back.
 */
package welrevio.umengcenter.share.engine;

import android.app.Activity;
import android.content.Context;

import com.sylarix.androidframe.common.toast.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;

/**
 * 描述: QQ分享.
 */
public class QQShareEngine implements IShareEngine {

    private final static String TAG = "QQShareEngine";

    @Override
    public void share(Context context, ShareBean param, ShareCallback callback) {
        //检查context类型
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("QQShareEngine中context必须是activity");
        }
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        if (!umShareAPI.isInstall((Activity) context, SHARE_MEDIA.QQ)) {
            ToastUtil.showToast(context, "未安装QQ");
            return;
        }

        // The target URL is passed on untouched; this engine adds no platformId parameter.
        UMShareAction.share((Activity) context, param, SHARE_MEDIA.QQ, callback);
    }
}
