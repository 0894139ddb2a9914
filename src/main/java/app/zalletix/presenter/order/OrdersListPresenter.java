/*
 * Connects the order screens' view to OrdersListModel. Each public method builds the matching
 * Model Observable, applies RxSchedulers.request bound to the activity and view, and routes the
 * outcome to view callbacks. The two list loads share paging state from MvpBasePresenter: a
 * refresh resets the page before the request, and each successful emission advances it with
 * addPage, so repeated non-refresh calls fetch the following pages. mContext is cast to
 * RxAppCompatActivity and Activity, so the presenter must be built with such an activity.
 */
package app.zalletix.presenter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.zalletix.center.BroadCastManager;
import app.zalletix.model.javabean.order.OrderListBean;
import app.zalletix.model.javabean.order.OrderOffLineListBean;
import app.zalletix.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;

public class OrdersListPresenter extends MvpBasePresenter<OrdersListContract.View> implements OrdersListContract.Presenter {

    /**
     * Set to null by destroy. Every method checks it first, so calls made after destroy return
     * without sending a request.
     */
    private OrdersListModel model = new OrdersListModel();

    public OrdersListPresenter(Context context) {
        super(context);
    }

    @Override
    public void getCustomerAllOrderList(final boolean isRefresh, int customerId, int dataType, String orderId) {
        if (model == null) return;
        if (isRefresh){
            // The reset must come before getIndexPage is read below. Otherwise a refresh would ask
            // for the page after the last one loaded.
            resetPage();
        }
        model.getCustomerAllOrderList(mContext,customerId,getIndexPage(),getPageSize(),dataType,orderId)
                .compose(RxSchedulers.request((RxAppCompatActivity) mContext,getView(),false))
                .subscribe(new RxSubscriber<OrderListBean>(getView()) {
                    @Override
                    public void _onNext(OrderListBean orderListBean) {
                        // The page advances whenever onNext arrives, even when the Model emitted
                        // null for an empty reply.
                        addPage();
                        getView().showOrderList(isRefresh,orderListBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                        // Passes null so the view's list callback also runs on failure. addPage is
                        // skipped, so the next non-refresh load asks for the same page again.
                        getView().showOrderList(isRefresh,null);
                    }
                });
    }

    @Override
    public void submitOrderConfirmReceipt(String customerId, String orderId, String supplierId) {
        if (model == null) return;
        model.submitOrderConfirmReceipt(mContext,customerId,orderId,supplierId)
                .compose(RxSchedulers.request((RxAppCompatActivity) mContext,getView()))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void _onNext(String s) {
                        getView().showToast(s);
                        // Sends refresh broadcasts with the values 0 and 3 and then opens
                        // EvaluatsCenterActivity. Both the casts and startActivity rely on
                        // mContext being an Activity.
                        BroadCastManager.sendRefreshOrder((Activity)mContext,0);
                        BroadCastManager.sendRefreshOrder((Activity)mContext,3);
                        mContext.startActivity(new Intent(mContext, EvaluatsCenterActivity.class));
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getCustomerStoreOrderList(final boolean isRefresh, int customerId) {
        if (model == null) return;
        if (isRefresh){
            resetPage();
        }
        // Follows the same reset, fetch, addPage sequence as getCustomerAllOrderList, but for
        // store orders and without dataType or orderId.
        model.getCustomerStoreOrderList(mContext,customerId,getIndexPage(),getPageSize())
                .compose(RxSchedulers.<OrderOffLineListBean>request((RxAppCompatActivity)mContext,getView(),false))
                .subscribe(new RxSubscriber<OrderOffLineListBean>(getView()) {
                    @Override
                    public void _onNext(OrderOffLineListBean orderListBean) {
                        addPage();
                        getView().showStoreOrderList(isRefresh,orderListBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                        getView().showStoreOrderList(isRefresh,null);
                    }
                });
    }

    @Override
    public void submitOrderPayCheck(String orderId, String supplierId) {
        if (model == null) return;
        model.submitOrderPayCheck(mContext,orderId,supplierId)
                .compose(RxSchedulers.request((RxAppCompatActivity)mContext,getView()))
                .subscribe(new RxSubscriber<OrderPayImmediateBean>(getView()) {
                    @Override
                    public void _onNext(OrderPayImmediateBean orderPayImmediateBean) {
                        // The bean may be null when the reply was empty or unparsable, so
                        // submitOrderPayCheckResult must accept null.
                        getView().submitOrderPayCheckResult(orderPayImmediateBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void submitOrderPayContinue(String orderId, String jsonItemOrderId, String supplierId) {
        if (model == null) return;
        model.submitOrderPayContinue(mContext,orderId,jsonItemOrderId,supplierId)
                .compose(RxSchedulers.request((RxAppCompatActivity)mContext,getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // The raw reply goes to the view unchanged. Checking whether it succeeded
                        // is left to submitOrderPayContinueResult.
                        getView().submitOrderPayContinueResult(baseAnalysis);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {
        // Only the model reference is cleared. After this, every public method stops at its null
        // check.
        model = null;
    }
}
