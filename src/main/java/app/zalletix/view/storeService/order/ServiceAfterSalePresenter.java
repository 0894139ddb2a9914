/*
 * Loads one page of after-sale refund records for the current customer and a given order id, then
 * reports to the view. Paging state lives in the base presenter. A refresh resets it before the
 * request, and the page advances only after a parsed result reaches the view, so a failed request
 * leaves the page index where it was. Errors go straight to showOrderListFail from the network
 * callback, and the observable then emits nothing.
 */
package app.zalletix.view.storeService.order;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.AfterSaleOrderListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class ServiceAfterSalePresenter extends MvpBasePresenter<ServiceAfterSaleContract.View> implements ServiceAfterSaleContract.Presenter {

    public ServiceAfterSalePresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getCustomerServiceRefundList(boolean isRefresh,String orderId) {
        if (isRefresh) {
            // Must happen before the observable is built, because the page index is read inside
            // it.
            resetPage();
        }
        Observable.create(new Observable.OnSubscribe<AfterSaleOrderListBean>() {
            @Override
            public void call(Subscriber<? super AfterSaleOrderListBean> subscriber) {
                HashMap<String, String> map = new HashMap<>();
                map.put("CustomerId", String.valueOf(Constants.getCustomerId()));
                // Read when the observable is subscribed, which happens at once below, so a
                // refresh asks for the page resetPage just set.
                map.put("PageIndex", String.valueOf(getIndexPage()));
                map.put("PageSize", String.valueOf(getPageSize()));
                // Passed as given, including null when the activity got no order id.
                map.put("OrderId",orderId);
                RequestApi.getInstance().getCustomerServiceRefundList(map, new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The result text is parsed into the list bean; a null bean is still
                        // passed on, and the view treats it as empty.
                        AfterSaleOrderListBean afterSaleOrderListBean =
                                JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), AfterSaleOrderListBean.class);
                        subscriber.onNext(afterSaleOrderListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // The base handling runs first, then the view is told so it can stop
                        // refreshing and show the empty state.
                        getView().showOrderListFail();
                    }

                    @Override
                    public void onError(int errCode) {
                        // A failed status comes on to onError(BaseAnalysis) above.
                        if (errCode == TYPE_VOLLEY_ERROR) {
                            // Only the network error code reaches the view; any other code ends
                            // here with no view call.
                            getView().showOrderListFail();
                        }
                    }
                });
            }
            }).compose(RxSchedulers.<AfterSaleOrderListBean>request((RxAppCompatActivity) mContext))
                .subscribe(new Action1<AfterSaleOrderListBean>() {
                    @Override
                    public void call(AfterSaleOrderListBean afterSaleOrderListBean) {
                        getView().showOrderListSuccess(isRefresh, afterSaleOrderListBean);
                        // The page advances only after the view has the data, so the next
                        // load-more asks for the following page.
                        addPage();
                    }
                });
    }
}
