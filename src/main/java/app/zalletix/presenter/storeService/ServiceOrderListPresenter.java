/*
 * Presenter for the service order and refund lists that asks ServiceOrderListModel for one page at
 * a time, using the page position held by MvpBasePresenter. Each load reads the current page index
 * and size and subscribes through RxSchedulers.request bound to the activity. On success it
 * advances the page and passes the bean with the refresh flag to showServiceOrderListData. Both
 * methods share one page counter.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.model.javabean.storeService.ServiceOrderListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;

import rx.functions.Action1;

/**
 * Describe : 服务订单列表P层
 */

public class ServiceOrderListPresenter extends MvpBasePresenter<ServiceOrderListContract.View> {
    private ServiceOrderListContract.Model mModel;

    public ServiceOrderListPresenter(Context context) {
        super(context);
        mModel = new ServiceOrderListModel();
    }

    @Override
    public void destroy() {
        mModel = null;
    }

    public void getCustomerServiceOrderList(final boolean isRefresh, final String customerId,final String dataType) {
        // A refresh resets the page counter before it is read, so the request starts from the
        // reset index; a load-more uses whatever index the previous success left.
        if (isRefresh) {
            resetPage();
        }
        mModel.getCustomerServiceOrderList(mContext, customerId, String.valueOf(getIndexPage()), String.valueOf(getPageSize()), dataType)
                .compose(RxSchedulers.<ServiceOrderListBean>request((RxAppCompatActivity) mContext))
                .subscribe(new Action1<ServiceOrderListBean>() {
                    @Override
                    public void call(ServiceOrderListBean serviceOrderListBean) {
                        // The page advances only after data arrives, so a failed load leaves the
                        // index unchanged and the next attempt asks for the same page.
                        addPage();
                        getView().showServiceOrderListData(isRefresh, serviceOrderListBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The message comes from the model: either the server's message or the
                        // network error text.
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    public void getCustomerServiceRefundList(final boolean isRefresh, String customerId, String moneyId) {
        // Because both lists use the same counter, switching lists without a refresh would
        // continue from the other list's position.
        if (isRefresh) {
            resetPage();
        }
        mModel.getCustomerServiceRefundList(mContext,customerId,String.valueOf(getIndexPage()),String.valueOf(getPageSize()),moneyId)
                .compose(RxSchedulers.<ServiceOrderListBean>request((RxAppCompatActivity) mContext))
                .subscribe(new Action1<ServiceOrderListBean>() {
                    @Override
                    public void call(ServiceOrderListBean serviceOrderListBean) {
                        addPage();
                       getView().showServiceOrderListData(isRefresh,serviceOrderListBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });

    }

}
