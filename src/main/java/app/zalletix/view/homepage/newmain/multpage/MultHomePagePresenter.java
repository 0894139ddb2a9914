/*
 * Requests one page of a home template's child modules for the current customer and reports the
 * outcome to the attached view. Paging state lives in MvpBasePresenter: a refresh resets it, each
 * success advances it, and getIndexPage and getPageSize are sent with every request.
 */
package app.zalletix.view.homepage.newmain.multpage;

import android.content.Context;
import android.util.Log;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class MultHomePagePresenter extends MvpBasePresenter<MultHomePageContract.View> {

    private Context mContext;

    public MultHomePagePresenter(Context context) {
        super(context);
        mContext = context;
    }

    public void getMultHomeChildModularData(boolean pIsLoadByRefresh, String templateId, double longitude, double latitude) {
        // The reset comes before getIndexPage is read, so a refresh requests from the reset page
        // index.
        if (pIsLoadByRefresh) {
            resetPage();
        }
        RequestApi.getInstance().getCustomerHome(String.valueOf(Constants.getCustomerId()), templateId,
                String.valueOf(longitude), String.valueOf(latitude), Constants.getRawAppVersion(), getIndexPage(), getPageSize(),
                new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) {
                        Log.i("566454", "onResult: "+analysis.getResult());
                        // The page index advances before the view is told, so the next load-more
                        // asks for the following page; failures leave the index unchanged.
                        addPage();
                        getView().getMultHomeChildModularDataSuccess(pIsLoadByRefresh, analysis);
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        getView().getMultHomeChildModularDataFail();
                    }

                    // A network failure reaches the view here; a failed status reaches it through
                    // the overload above.
                    @Override
                    public void onError(int errorCode) {
                        // Error codes other than TYPE_VOLLEY_ERROR are not passed on to the view.
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            getView().getMultHomeChildModularDataFail();
                        }
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
