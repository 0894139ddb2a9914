/*
 * Requests one page of once-cards for a module and the current customer, parses the JSON result
 * into OnceCardMoreBean and hands it to the view. A refresh resets the page counter first. The
 * counter advances only after a result has been delivered, so a failed load-more asks for the same
 * page again.
 */
package app.zalletix.view.product.productList;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customizedView.OnceCardMoreBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class OnceCardMorePresenter extends MvpBasePresenter<OnceCardMoreContract.View> {

    public OnceCardMorePresenter(Context context) {
        super(context);

    }

    @Override
    public void destroy() {

    }

    public void getOnceCardList(boolean isRefresh, int modularId) {
        if (isRefresh){
            // Must run before the request so the first page is fetched.
            resetPage();
        }
        // Page index and size are sent as strings, taken from the counter at call time.
        RequestApi.getInstance().getOnceCardList(Constants.getCustomerId(), String.valueOf(modularId), String.valueOf(getIndexPage()), String.valueOf(getPageSize()), new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                OnceCardMoreBean onceCardMoreBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), OnceCardMoreBean.class);
                getView().getCardListFinish(isRefresh, onceCardMoreBean);
                // Advances only after the view has the data, so an exception in parsing or in the
                // view leaves the page unchanged.
                addPage();
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                getView().getCardListError(baseAnalysis);
            }

            // A network failure reaches the view without an analysis; a failed status reaches it
            // through the overload above.
            @Override
            public void onError(int code) {
                // Only the network-error code reaches the view; other codes are dropped here, and
                // the view's spinners are not stopped for them.
                if (code == TYPE_VOLLEY_ERROR) {
                    getView().getCardListError(null);
                }
            }
        });
    }
}
