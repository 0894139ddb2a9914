/*
 * Requests the group-purchase banner data, shows a loading dialog while the request runs, and
 * forwards the raw result string to the registered GroupEarnBannerContract.
 */
package app.zalletix.view.groupEarn;

import android.content.Context;
import android.util.Log;

import app.zalletix.api.RequestApi;

import com.sylarix.androidframe.dialog.request.DefaultRequestLoading;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class GroupEarnBannerPresent {
    private Context context;
    private GroupEarnBannerContract groupEarnBannerContract;

    public GroupEarnBannerPresent(Context context) {
        this.context = context;
    }

    /**
     * Must be set before a successful response arrives, because onResult calls the contract
     * directly.
     */
    public void setGroupEarnBannerContract(GroupEarnBannerContract groupEarnBannerContract) {
        this.groupEarnBannerContract = groupEarnBannerContract;
    }

    public void getGroupEarnBanner() {
        DefaultRequestLoading loading = new DefaultRequestLoading(context);
        loading.show();
        RequestApi.getInstance().getGroupEarnBanner(new StandardCallback(context, false, false) {
            @Override
            public void onError(int state) {
                Log.i("46564456", "onError: " + state);
                // Both paths dismiss the dialog only while it is still showing, so a dialog
                // already closed is left alone.
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                Log.i("46564456", "onResult: " + baseAnalysis.getResult());
                // The result is delivered to the contract before the dialog is dismissed.
                groupEarnBannerContract.getGroupEarnBannerSuccess(baseAnalysis.getResult());
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }
        });
    }

}
