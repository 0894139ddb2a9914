/*
 * Looks up identity information for a phone number while a loading dialog is shown, and forwards
 * the raw reply to the IdentityContract registered with setIdentityContract. Only success reaches
 * the view. Both error paths, one with an error code and one with a parsed reply, just close the
 * dialog.
 */
package app.zalletix.presenter.collect;

import android.content.Context;

import app.zalletix.api.RequestApi;

import com.sylarix.androidframe.dialog.request.DefaultRequestLoading;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class IdentityPresenter {
    /**
     * Must be set before the reply arrives, because onResult calls it without a check.
     */
    private IdentityContract identityContract;
    private Context mContext;

    public IdentityPresenter(Context context) {
        this.mContext = context;
    }

    public void setIdentityContract(IdentityContract identityContract) {
        this.identityContract = identityContract;
    }

    /**
     * 获取身份信息
     */
    public void getCityPartnerInfoData(String phone) {
        DefaultRequestLoading loading = new DefaultRequestLoading(mContext);
        loading.show();
        // Uses the two-argument StandardCallback constructor and also overrides the BaseAnalysis
        // form of onError.
        RequestApi.getInstance().getIdentityInfo(phone, new StandardCallback(mContext, true) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {

                identityContract.getIdentitySuccess(baseAnalysis);


                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }

            @Override
            public void onError(int i) {
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }

            // Handles an error that arrives with a parsed reply: the base handling runs first,
            // then the dialog is closed, so neither error path leaves it open.
            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }
        });
    }
}
