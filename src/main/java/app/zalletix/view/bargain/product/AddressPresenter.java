/*
 * Fetches the customer's delivery addresses and paged lists of pickup stores, then passes each
 * outcome to AddressContract.View. Store-list paging uses the counters inherited from
 * PagePresenter: a refresh resets them, and each successful response advances them. The address
 * request has no paging of its own.
 */
package app.zalletix.view.bargain.product;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.StoreBean;

import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.framework.PagePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

public class AddressPresenter extends PagePresenter{
    private Context context;
    private AddressContract.View mView;

    public AddressPresenter(Context context, AddressContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * 获取收货地址列表
     */
    public void getDeliveryDetailList() {
        // Asks for page 1 with size 99 in a single request, passing the customer's stored
        // longitude and latitude from App.context.
        RequestApi.getInstance().getDeliveryDetailList(Constants.getCustomerId(), 1, 99, App.context.customerLng, App.context.customerLat, new StandardCallback(context) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                mView.getDeliveryDetailList(baseAnalysis);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                // Service errors show their message as a toast and also tell the view through
                // onError.
                ToastUtil.showToast(context, baseAnalysis.msg());
                mView.onError();
            }

            // Network-level errors are ignored here, so the view gets no callback in that case.
            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * 自提点列表
     */
    public void getEnableStorePickList(final boolean isRefresh, String activityId, String productId,
                                       String inventoryId, String customerId, String storeId) {
        if (isRefresh){
            resetPage();
        }
        RequestApi.getInstance().getEnableStorePickList(getIndexPage(), getPageSize(), activityId,
                productId, inventoryId, customerId, storeId, new StandardCallback(context, true, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // The page advances before parsing, so it has already moved on even if reading
                // storeList throws.
                addPage();
                List<StoreBean> storeList = JsonAnalysis.getInstance().listFromJson(baseAnalysis.getStringFromResult("storeList"), StoreBean.class);
                // The list and the total from the response go to the view together with isRefresh,
                // so the view knows whether to replace or append.
                mView.getEnableStorePickList(isRefresh, storeList, baseAnalysis.getTotal());
            }

            // Only the int-code error is overridden here. Service errors with a BaseAnalysis
            // follow StandardCallback's own handling and do not reach the view.
            @Override
            public void onError(int errorCode) {
                mView.onError();
            }
        });
    }
}
