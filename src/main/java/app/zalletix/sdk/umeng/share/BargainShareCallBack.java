/*
 * Handles the result of a share from the bargain detail screen. A completed share (status 0) is
 * reported to the server for the stored bargain detail id, then shows a success toast and posts a
 * refresh event. Status 8 asks the hosting activity, cast to BargainDetailActivity, to show its
 * poster dialog. setBargainDetailId must be called before the share finishes, or the request
 * carries a null id.
 */
package app.zalletix.sdk.umeng.share;

import android.app.Activity;

import app.zalletix.api.RequestApi;
import app.zalletix.model.event.BarginDetailRefreshEvent;
import app.zalletix.view.bargain.BargainDetailActivity;

import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;

import org.greenrobot.eventbus.EventBus;

public class BargainShareCallBack implements ShareCallback {

    private String bargainDetailId;

    public void setShare(boolean share) {
        isShare = share;
    }

    private boolean isShare;

    public void setBargainDetailId(String bargainDetailId) {
        this.bargainDetailId = bargainDetailId;
    }

    private Activity activity;

    public BargainShareCallBack(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareComplete(int i, Platform platform) {
        // Only 0 and 8 are handled; any other status is ignored.
        if (i == 0) {
            RequestApi.getInstance().submitShareBargain(bargainDetailId, new StandardCallback(activity, false, false) {
                @Override
                public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                    ToastUtil.showSaveImageComplete(getContext(), "分享成功");
                    // Marks the bargain as ended so subscribers on the detail screen refresh.
                    EventBus.getDefault().post(new BarginDetailRefreshEvent().setBarginEnd(true));
                }

                @Override
                public void onError(int errorCode) {

                }

                @Override
                public void onError(BaseAnalysis analysis) {
                    // After the base error handling, the same success toast is shown, so the user
                    // sees success whether or not the server accepts the report.
                    super.onError(analysis);
                    ToastUtil.showSaveImageComplete(getContext(), "分享成功");
                }
            });


        } else if (i == 8) {
            ((BargainDetailActivity) activity).showPosterDialog();
        }
    }
}
