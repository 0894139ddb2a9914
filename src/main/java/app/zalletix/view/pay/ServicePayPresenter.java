/*
 * Drives the service payment screen. Each call asks ServicePayModel for an Observable, applies the
 * shared request transformer for the hosting activity and view, and turns the emitted value or
 * error into a call on the view. Errors from the order-info and submit requests carry reply JSON
 * and are rebuilt into a BaseAnalysis for the view. The verify-code and status requests show their
 * error text as a toast instead. After destroy the model is gone and every request method returns
 * without doing anything.
 */
package app.zalletix.view.pay;

import android.content.Context;

import app.zalletix.model.javabean.storeService.WaitPayServiceOrderInfoBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicePayPresenter extends MvpBasePresenter<ServicePayContract.View>
        implements ServicePayContract.Presenter {
    private ServicePayModel mModel = new ServicePayModel();

    public ServicePayPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        mModel = null;
    }

    @Override
    public void getWaitPayServiceOrderInfoByOrderId(String orderId, String payMode) {
        if(mModel==null)return ;
        mModel.getWaitPayServiceOrderInfoByOrderId(mContext,orderId,payMode)
        .compose(RxSchedulers.<WaitPayServiceOrderInfoBean>request((RxAppCompatActivity) mContext,getView()))
        .subscribe(new RxSubscriber<WaitPayServiceOrderInfoBean>(getView()) {
            @Override
            public void _onNext(WaitPayServiceOrderInfoBean waitPayServiceOrderInfoBean) {
                // The bean may be null when the reply had no usable result, and it is passed on
                // unchanged.
                getView().getWaitPayOrderInfoSuccess(waitPayServiceOrderInfoBean);
            }

            @Override
            public void _onError(Throwable throwable) {
                try {
                    // If the message is not JSON, the exception is only printed and the view is
                    // never told of the failure.
                    JSONObject jsonObject=new JSONObject(throwable.getMessage());
                    getView().getWaitPayOrderInfoError(new BaseAnalysis(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getServiceAccountVerifyCode(int customerId, String orderId, String phoneAreaCode) {
        if(mModel==null)return ;
        mModel.getServiceAccountVerifyCode(mContext,customerId,orderId,phoneAreaCode)
        .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext,getView()))
        .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
            @Override
            public void _onNext(BaseAnalysis baseAnalysis) {
                getView().getVerifyCodeSuccess(baseAnalysis);
            }

            @Override
            public void _onError(Throwable throwable) {
                getView().showToast(throwable.getMessage());
            }
        });
    }

    @Override
    public void submitNewPayServiceOrderByOrderId(final String orderId, final int payType, String accountBalancePwd, String verifyCode, String payMode) {
        if(mModel==null)return ;
        // payType is sent to the model as text, so 2 becomes "2". The int itself is handed back to
        // the view alongside the result in both callbacks.
        mModel.submitNewPayServiceOrderByOrderId(mContext,orderId,String.valueOf(payType),accountBalancePwd,verifyCode,payMode)
        .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext,getView()))
        .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
            @Override
            public void _onNext(BaseAnalysis baseAnalysis) {
                getView().submitPayOrderSuccess(payType,baseAnalysis);
            }

            @Override
            public void _onError(Throwable throwable) {
                try {
                    JSONObject jsonObject = new JSONObject(throwable.getMessage());
                    BaseAnalysis baseAnalysis = new BaseAnalysis(jsonObject);
                    getView().submitPayOrderError(payType,baseAnalysis);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getServiceOrderStatusByOrderId(int customerId, String orderId) {
        if(mModel==null) return;
        mModel.getServiceOrderStatusByOrderId(mContext,customerId,orderId)
        .compose(RxSchedulers.<Integer>request((RxAppCompatActivity) mContext,getView()))
        .subscribe(new RxSubscriber<Integer>(getView()) {
            @Override
            public void _onNext(Integer integer) {
                // A status of 0 also arrives when the model got no reply object.
                getView().getOrderStatusSuccess(integer);
            }

            @Override
            public void _onError(Throwable throwable) {
                getView().showToast(throwable.getMessage());
            }
        });
    }
}
