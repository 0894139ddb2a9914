/*
 * Requests a guide id, stores the result string in the static Constants.guideId, and then notifies
 * an optional GuideInfoContract listener; it calls RequestApi directly, with no Rx chain or MVP
 * view.
 */
package app.zalletix.presenter.commission;

import android.content.Context;
import android.util.Log;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class GuideInfoPresenter {
    private final Context context;
    private GuideInfoContract guideInfoContract;
    public GuideInfoPresenter(Context context) {
        this.context = context;
    }

    /**
     * Set this before calling getGuideIdByCustomerId to be notified; with no listener set, the id
     * is still stored.
     */
    public void setGuideInfoContract(GuideInfoContract guideInfoContract) {
        this.guideInfoContract = guideInfoContract;
    }

    public void getGuideIdByCustomerId() {
        RequestApi.getInstance().getGuideIdByCustomerId(new StandardCallback(context) {
            @Override
            public void onResult(BaseAnalysis baseInfo) throws Exception {
                Log.i("5644654", "onResult: "+baseInfo.getResult());
                // The id is stored before the listener is notified, so the listener can read the
                // new value from Constants.
                Constants.guideId = baseInfo.getResult();
                if (guideInfoContract != null) {
                    guideInfoContract.getGuideInfoSuccess();
                }

            }

            @Override
            public void onError(int errorCode) {

            }

            // Failures are only logged; Constants.guideId keeps its previous value.
            @Override
            public void onError(BaseAnalysis baseInfo) {
                super.onError(baseInfo);
                Log.i("5644654", "onError: "+baseInfo.msg());
            }
        });
    }
}
