/*
 * Asks the request API whether partner authorization succeeded, and passes the server response
 * unchanged to the listener given through setAuthPartnerContract. Call setAuthPartnerContract
 * before checkIsPartnerAuth, because onResult calls the listener without a null check.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.api.RequestApi;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class AuthPartnerPresenter {
    private Context context;
    private AuthPartnerContract authPartnerContract;

    public AuthPartnerPresenter(Context context) {
        this.context = context;
    }

    public void setAuthPartnerContract(AuthPartnerContract authPartnerContract) {
        this.authPartnerContract = authPartnerContract;
    }

    public void checkIsPartnerAuth() {
        RequestApi.getInstance().checkIsPartnerAuth(new StandardCallback(context, true, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                authPartnerContract.checkIsPartnerAuthSuccess(baseAnalysis);
            }

            // Numeric error codes are dropped here, so the listener gets a call only for results.
            @Override
            public void onError(int errorCode) {

            }
        });
    }


}
