/*
 * Requests one page of stores for a service near a coordinate and passes the parsed
 * ServiceApplyStoreBean to the view. A refresh resets the page counter, and every successful
 * response advances it before parsing. Server-reported errors always reach the view as a failure
 * with the refresh flag. Of the numeric error codes, only TYPE_VOLLEY_ERROR is passed on; the
 * others do not reach the view.
 */
package app.zalletix.view.storeService;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.storeService.ServiceApplyStoreBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class ServiceApplyStorePresenter extends MvpBasePresenter<ServiceApplyStoreContract.View> {
    public ServiceApplyStorePresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }


    /**
     * 获取附近能使用的门店
     *
     * @param isRefresh 是否刷新
     * @param serviceId 服务id
     * @param longitude 经度
     * @param latitude  纬度
     */
    public void getServiceStoreList(final boolean isRefresh, String serviceId, Double longitude, Double latitude) {
        if (isRefresh) {
            resetPage();
        }
        // The page index and size are sent as strings built by concatenation, for example index 2
        // becomes "2".
        RequestApi.getInstance().getServiceStoreList(longitude, latitude, serviceId, "" + getIndexPage(), "" + getPageSize(), new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {

                addPage();
                ServiceApplyStoreBean result = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ServiceApplyStoreBean.class);
                getView().getServiceStoreListSuccess(isRefresh, result);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                getView().getServiceStoreListFail(isRefresh);

            }

            @Override
            public void onError(int rspCode) {
                // Only the TYPE_VOLLEY_ERROR code is forwarded to the view; other codes end here
                // without a view callback.
                if (rspCode == TYPE_VOLLEY_ERROR) {
                    getView().getServiceStoreListFail(isRefresh);
                }
            }
        });
    }


}
