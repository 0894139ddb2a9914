/*
 * Presenter for applying for a service refund or changing one. Two calls load a
 * ServiceRefundInfoBean, either by order and service codes or by an existing refund's moneyId, and
 * show it through showRefundInfo. Two calls submit the refund form and call submitRefundSuccess on
 * success. Each call gets its Observable from ServiceRefundApplyWork, applies RxSchedulers.request
 * with the activity and view, and shows any error message as a toast. After destroy clears the
 * work object, each call returns at once without sending a request.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.contract.storeService.ServiceRefundApplyContract;
import app.zalletix.model.javabean.storeService.ServiceRefundInfoBean;
import app.zalletix.model.modelWork.storeService.ServiceRefundApplyWork;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;

public class ServiceRefundApplyPresenter extends MvpBasePresenter<ServiceRefundApplyContract.View>
        implements ServiceRefundApplyContract.Presenter {


    /**
     * Set in the constructor and cleared by destroy; every method checks it for null before
     * sending anything.
     */
    private ServiceRefundApplyWork mWork;

    public ServiceRefundApplyPresenter(Context context) {
        super(context);
        mWork = new ServiceRefundApplyWork();
    }

    @Override
    public void destroy() {
        mWork = null;
    }

    @Override
    public void getServiceRefundInfoByOrderId(String orderId, String jsonServiceCodeId) {
        // A call arriving after destroy is dropped here instead of throwing a
        // NullPointerException.
        if (mWork == null) {
            return;
        }
        // mContext is cast to RxAppCompatActivity for the transformer, so the presenter must be
        // created with such an activity.
        mWork.getServiceRefundInfoByOrderId(mContext, orderId, jsonServiceCodeId)
                .compose(RxSchedulers.<ServiceRefundInfoBean>request(((RxAppCompatActivity) mContext),getView()))
                .subscribe(new RxSubscriber<ServiceRefundInfoBean>(getView()) {
                    @Override
                    public void _onNext(ServiceRefundInfoBean serviceRefundInfoBean) {
                        getView().showRefundInfo(serviceRefundInfoBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // The text shown is the Throwable's message, exactly as the work object
                        // set it.
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void getServiceRefundInfoByMoneyId(String moneyId) {
        if (mWork == null) {
            return;
        }
        // The refund is looked up by its moneyId, and the result goes to the same showRefundInfo
        // as the order-based lookup, so the view fills one form from either source.
        mWork.getServiceRefundInfoByMoneyId(mContext, moneyId)
                .compose(RxSchedulers.<ServiceRefundInfoBean>request(((RxAppCompatActivity) mContext),getView()))
                .subscribe(new RxSubscriber<ServiceRefundInfoBean>(getView()) {
                    @Override
                    public void _onNext(ServiceRefundInfoBean serviceRefundInfoBean) {
                        getView().showRefundInfo(serviceRefundInfoBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * Unlike submitModifyServiceRefund, this sends the order id and the service code ids instead of
     * a moneyId. Both report success through submitRefundSuccess.
     */
    @Override
    public void submitApplyServiceRefund(String orderId, String jsonServiceCodeId, String reasonId, String remark, String refundMethod, String accountType, String realName, String account, String accountName) {
        // Same destroy guard as the loads: after destroy the submission is silently skipped.
        if (mWork == null) {
            return;
        }
        mWork.submitApplyServiceRefund(mContext, orderId, jsonServiceCodeId, reasonId, remark, refundMethod, accountType, realName, account, accountName)
                .compose(RxSchedulers.<BaseAnalysis>request(((RxAppCompatActivity) mContext),getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // The BaseAnalysis value is not read; reaching onNext is itself treated as
                        // success.
                        getView().submitRefundSuccess();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * Sends the same refund fields as the apply call, keyed by the refund's moneyId instead of the
     * order, to change an existing refund request.
     */
    @Override
    public void submitModifyServiceRefund(String moneyId, String reasonId, String remark, String refundMethod, String accountType, String realName, String account, String accountName) {
        if (mWork == null) {
            return;
        }
        mWork.submitModifyServiceRefund(mContext, moneyId, reasonId, remark, refundMethod, accountType, realName, account, accountName)
                .compose(RxSchedulers.<BaseAnalysis>request(((RxAppCompatActivity) mContext),getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // The view is told of success the same way as after an apply, so the
                        // callback alone does not show whether a refund was created or changed.
                        getView().submitRefundSuccess();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }
}
