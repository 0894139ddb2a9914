/*
 * Requests detail data for an id, parses the result into a SponDetailBean and hands it to the
 * attached MvpView through getView().
 */
package app.zalletix.view.groupEarn;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.groupEarn.SponDetailBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class SponDetailPresenter extends MvpBasePresenter<SponDetailContract.View> {
    public SponDetailPresenter(Context context) {
        super(context);
    }

    public void getSponDetailData(String id) {
        // This callback uses the single-argument StandardCallback constructor, unlike the
        // three-argument form used by NewUserEarnPresent.
        RequestApi.getInstance().getSponDetailData(id, new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) {
                SponDetailBean sponDetailBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), SponDetailBean.class);
                getView().getSponDetailSuccess(sponDetailBean);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                // Server errors get only the default handling from StandardCallback, and the view
                // is not notified.
                super.onError(baseAnalysis);
            }

            @Override
            public void onError(int i) {

            }
        });
    }

    /**
     * The override holds no cleanup, since the presenter keeps no resources of its own.
     */
    @Override
    public void destroy() {

    }
}
