/*
 * Loads the current customer's order evaluations for one evaluation type, a page at a time. It
 * reports each page, or a failure, to the bound view. Page index and size live in the base
 * presenter and persist across calls, so successive calls walk forward through the pages.
 */
package app.zalletix.presenter.evaluate;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.evaluate.OrderEvaluateList;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class EvaluateCenterPresenter extends MvpBasePresenter<EvaluateCenterContract.View> {

    public EvaluateCenterPresenter(Context context) {
        super(context);
    }

    public void getItemOrderEvaluationList(final boolean isRefresh, int evaluationType) {
        // A refresh rewinds to the first page before the index is read for the request.
        if (isRefresh) {
            resetPage();
        }
        RequestApi.getInstance().getItemOrderEvaluationList("" + Constants.getCustomerId(), evaluationType, getPageSize(), getIndexPage(), new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // The page advances only after a successful response, so a failed load requests
                // the same page again on the next call.
                addPage();
                OrderEvaluateList orderEvaluateList = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), OrderEvaluateList.class);
                getView().getItemOrderEvaluationListFinish(isRefresh, orderEvaluateList);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
            }

            // Every failure, a failed status or a network one, comes here once.
            @Override
            public void onError(int code) {
                getView().getItemOrderEvaluationListFail();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
