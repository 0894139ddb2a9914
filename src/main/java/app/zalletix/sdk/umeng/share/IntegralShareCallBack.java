/*
 * Rewards points for a completed share. On status 0 it sends the customer id, a numeric platform
 * code, and the share type and type id set by the caller to the server. It then shows a toast that
 * includes the points earned when the response's integralNum is positive. On status 8 it opens the
 * poster dialog of the host, if the host is a ProDetailActivity or a BarginProDetailActivity.
 * setShareType and setShareTypeId should be called before the share completes, or the report
 * carries 0 and null.
 */
package app.zalletix.sdk.umeng.share;

import android.app.Activity;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.view.bargain.product.BarginProDetailActivity;
import app.zalletix.view.productDetail.ProDetailActivity;

import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;

public class IntegralShareCallBack implements ShareCallback {

    /**
     * The annotation is source-only and documents which SharePlatformTemplet constants are
     * expected; nothing checks the value at run time.
     */
    @SharePlatformTemplet
    private int shareType;

    private Activity activity;

    private String shareTypeId;

    public IntegralShareCallBack(Activity activity) {
        this.activity = activity;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setShareTypeId(String shareTypeId) {
        this.shareTypeId = shareTypeId;
    }

    @Override
    public void onShareComplete(int i, Platform platform) {
        if (i == 0) {
            // Concatenating with an empty string turns the id into the String the request needs.
            String customerId = Constants.getCustomerId() + "";
            RequestApi.getInstance().submitSendPointByShare(customerId, getPlatFormIdBy(platform), shareTypeId, shareType, new StandardCallback(activity) {

                @Override
                public void onError(int errorCode) {

                }

                @Override
                public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                    int integralNum = baseAnalysis.getIntFromResult("integralNum");
                    // Skips the toast when the callback no longer has a context.
                    if (getContext() != null) {
                        if (integralNum > 0) {
                            // For example, integralNum 5 gives a two-line toast ending in "获得5积分".
                            ToastUtil.showSaveImageComplete(getContext(), "分享成功\n获得" + integralNum + "积分");
                        } else {
                            ToastUtil.showSaveImageComplete(getContext(), "分享成功");
                        }
                    }
                }
            });

        } else if (i == 8) {
            // Hosts of any other type get no poster dialog.
            if (activity instanceof ProDetailActivity) {
                ((ProDetailActivity) activity).showPosterDialog();
            }else if (activity instanceof BarginProDetailActivity){
                ((BarginProDetailActivity)activity).showPosterDialog();
            }
        }
    }

    /**
     * Maps the share platform to the server's code: WEIXIN 1, WEIXIN_CIRCLE 2, QQ 3, QZONE 4, SINA
     * 5; any other platform yields -1.
     */
    private int getPlatFormIdBy(Platform platform) {
        int type = -1;
        if (Platform.WEIXIN.equals(platform)) {
            type = 1;
        } else if (Platform.WEIXIN_CIRCLE.equals(platform)) {
            type = 2;
        } else if (Platform.QQ.equals(platform)) {
            type = 3;
        } else if (Platform.QZONE.equals(platform)) {
            type = 4;
        } else if (Platform.SINA.equals(platform)) {
            type = 5;
        }

        return type;
    }


}
