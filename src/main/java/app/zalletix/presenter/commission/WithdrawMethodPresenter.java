/*
 * Requests the withdraw commission info and gives the parsed bean to the view, calling RequestApi
 * directly without an Rx chain or activity cast.
 */
package app.zalletix.presenter.commission;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.commission.WithdrawCommissionInfoBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class WithdrawMethodPresenter extends MvpBasePresenter<WithdrawMethodContract.View> {

    public WithdrawMethodPresenter(Context context) {
        super(context);
    }

    public void getWithdrawCommissionInfo() {
        RequestApi.getInstance().getWithdrawCommissionInfo(new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseInfo) throws Exception {
                // Only a response whose success() is true is parsed and delivered; otherwise, and
                // on an int error code, the view gets no call.
                if (baseInfo.success()) {
                    // The bean is parsed with JsonAnalysis from the result string before delivery.
                    WithdrawCommissionInfoBean bean = JsonAnalysis.getInstance().fromJson(baseInfo.getResult(), WithdrawCommissionInfoBean.class);
                    getView().getWithdrawCommissionInfoFinish(bean);
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });

    }

    @Override
    public void destroy() {

    }
}
