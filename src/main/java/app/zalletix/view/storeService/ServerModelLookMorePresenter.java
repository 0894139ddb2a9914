/*
 * Fetches one page of a module's services and passes the list and the server's total to the view.
 * A refresh resets the page counter, and each successful response advances it before the view is
 * called.
 */
package app.zalletix.view.storeService;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.storeService.StoreServiceBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

public class ServerModelLookMorePresenter extends MvpBasePresenter<ServerModelLookMoreContract.View> {
    /**
     * Kept as a field so it can be handed to the StandardCallback for each request.
     */
    private Context mContext;

    public ServerModelLookMorePresenter(Context context) {
        super(context);
        this.mContext=context;
    }

    public void getModularServiceList(final boolean isRefresh, String serviceModularId) {
        if (isRefresh) {
            resetPage();
        }
        RequestApi.getInstance().getModularServiceList(getIndexPage(),getPageSize(),serviceModularId, new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // The counter advances as soon as a response arrives, before the total and
                // serviceList are read out of the result.
                addPage();
                // The result holds the total count and a JSON list under serviceList, which is
                // parsed into StoreServiceBean items.
                int total = baseAnalysis.getIntFromResult("total");
                String resultListJson = baseAnalysis.getStringFromResult("serviceList");
                List<StoreServiceBean> list = JsonAnalysis.getInstance().listFromJson(resultListJson, StoreServiceBean.class);
                getView().getModularServiceList(isRefresh, list,total);
            }

            @Override
            public void onError(int rspCode) {
                // Failures reported by a numeric code reach the view, but the code itself is not
                // forwarded.
                getView().onError();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
