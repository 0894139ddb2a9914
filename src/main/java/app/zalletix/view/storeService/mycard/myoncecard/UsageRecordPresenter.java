/*
 * Loads one page of a card's consumption records per call and reports it to the view. A refresh
 * resets the page counter first. The counter advances only after a successful response, so a
 * failed load-more asks for the same page again. The page index and size are sent as strings.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.storeService.UsageRecordBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class UsageRecordPresenter extends MvpBasePresenter<UsageRecordContract.View> {
    public UsageRecordPresenter(Context context) {
        super(context);
    }

    public void getCustomerCardConsumptionList(boolean isRefresh, String code){
        if (isRefresh)
            resetPage();
        RequestApi.getInstance().getCustomerCardConsumptionList(code, "" + getIndexPage(),
                "" + getPageSize(), new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // Advanced before parsing, so the next load-more requests the following
                        // page even if this one came back empty.
                        addPage();
                        UsageRecordBean usageRecordBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), UsageRecordBean.class);
                        // isRefresh is the captured argument, which tells the view whether to
                        // replace the rows or append to them.
                        getView().getCustomerCardConsumptionListSuccess(isRefresh,usageRecordBean);
                    }

                    // A network failure tells the view too, so the refresh state set for load-more
                    // is restored. A failed status is told in onError(BaseAnalysis).
                    @Override
                    public void onError(int errorType) {
                        if (errorType == TYPE_VOLLEY_ERROR) {
                            getView().getCustomerCardConsumptionListFail(isRefresh);
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        // super runs the base error handling before the view restores its refresh
                        // state.
                        getView().getCustomerCardConsumptionListFail(isRefresh);
                    }
                });
    }
    @Override
    public void destroy() {

    }
}
