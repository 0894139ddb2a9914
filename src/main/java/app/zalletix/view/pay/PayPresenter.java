/*
 * Loads pay methods and pending-order details, submits and cancels orders, requests a balance-pay
 * verify code, polls order status and re-adds items to the cart, each through PayModel, then
 * reports the outcome to a PayContract.View. Every request follows the same path: make sure the
 * model exists, get an Observable from PayModel, compose it with RxSchedulers.request using the
 * context cast to RxAppCompatActivity and the view, then subscribe with an RxSubscriber. Several
 * error paths parse the throwable's message as JSON into a BaseAnalysis before calling the view.
 * The view also receives setShouldPay(true) on several failure paths.
 */
package app.zalletix.view.pay;

import android.content.Context;

import app.zalletix.model.javabean.pay.BusinessPayMethodBean;
import app.zalletix.model.javabean.pay.WaitPayInfoBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no request state of its own; each call fires one request and its result goes straight to
 * the attached view.
 */
public class PayPresenter extends MvpBasePresenter<PayContract.View> implements PayContract.Presenter {

    /**
     * Set in the constructor, cleared by destroy(), and rebuilt on demand at the top of every
     * request method.
     */
    private PayModel mModel;

    public PayPresenter(Context context) {
        super(context);
        this.mModel = new PayModel();
    }

    /**
     * Only drops the model reference; any later request method builds a fresh PayModel, so calling
     * destroy() does not stop further requests from being made.
     */
    @Override
    public void destroy() {
        mModel = null;
    }

    @Override
    public void getBusinessPayMethod(String orderId, String subOrderId) {
        // Recreates the model if destroy() ran earlier, so a request after destroy() still works
        // instead of throwing a NullPointerException.
        if (mModel == null) {
            mModel = new PayModel();
        }
        // A null or empty subOrderId picks the order-only overload; otherwise the sub-order id is
        // sent too. Both branches report to the view in the same way.
        if (StringUtils.isEmpty(subOrderId)) {
            // mContext is cast to RxAppCompatActivity when composing, so this presenter must be
            // built with such an activity or the cast throws ClassCastException before any request
            // is made.
            mModel.getBusinessPayMethod(mContext, orderId)
                    .compose(RxSchedulers.<BusinessPayMethodBean>request((RxAppCompatActivity) mContext, getView()))
                    .subscribe(new RxSubscriber<BusinessPayMethodBean>(getView()) {
                        @Override
                        public void _onNext(BusinessPayMethodBean businessPayMethodBean) {
                            getView().getBusinessPayMethodSuccess(businessPayMethodBean);
                        }

                        @Override
                        public void _onError(Throwable e) {
                            // A failed lookup shows the raw exception message as a toast and then
                            // calls setShouldPay(true) on the view.
                            getView().showToast(e.getMessage());
                            getView().setShouldPay(true);
                        }
                    });
        } else {
            mModel.getBusinessPayMethod(mContext, orderId, subOrderId)
                    .compose(RxSchedulers.<BusinessPayMethodBean>request((RxAppCompatActivity) mContext, getView()))
                    .subscribe(new RxSubscriber<BusinessPayMethodBean>(getView()) {
                        @Override
                        public void _onNext(BusinessPayMethodBean businessPayMethodBean) {
                            getView().getBusinessPayMethodSuccess(businessPayMethodBean);
                        }

                        @Override
                        public void _onError(Throwable e) {
                            getView().showToast(e.getMessage());
                            getView().setShouldPay(true);
                        }
                    });
        }
    }

    @Override
    public void getWaitPayOrderInfoByOrderId(String orderId, String subOrderId) {
        if (mModel == null) {
            mModel = new PayModel();
        }
        // A null or empty subOrderId calls the overload that takes only orderId.
        if (StringUtils.isEmpty(subOrderId)) {
            mModel.getWaitPayOrderInfoByOrderId(mContext, orderId)
                    .compose(RxSchedulers.<WaitPayInfoBean>request((RxAppCompatActivity) mContext, getView()))
                    .subscribe(new RxSubscriber<WaitPayInfoBean>(getView()) {
                        @Override
                        public void _onNext(WaitPayInfoBean waitPayInfoBean) {
                            getView().getWaitPayOrderInfoSuccess(waitPayInfoBean);
                        }

                        @Override
                        public void _onError(Throwable e) {
                            try {
                                // The error message is expected to be a JSON body. If it is not,
                                // for example a plain "timeout" text, the JSONException is only
                                // printed and getWaitPayOrderInfoError is never called.
                                JSONObject jsonObject = new JSONObject(e.getMessage());
                                BaseAnalysis baseAnalysis = new BaseAnalysis(jsonObject);
                                getView().getWaitPayOrderInfoError(baseAnalysis);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            // Sits outside the try block, so it runs whether or not the error body
                            // could be parsed.
                            getView().setShouldPay(true);
                        }
                    });
        } else {
            mModel.getWaitPayOrderInfoByOrderId(mContext, orderId, subOrderId)
                    .compose(RxSchedulers.<WaitPayInfoBean>request((RxAppCompatActivity) mContext, getView()))
                    .subscribe(new RxSubscriber<WaitPayInfoBean>(getView()) {
                        @Override
                        public void _onNext(WaitPayInfoBean waitPayInfoBean) {
                            getView().getWaitPayOrderInfoSuccess(waitPayInfoBean);
                        }

                        @Override
                        public void _onError(Throwable e) {
                            try {
                                JSONObject jsonObject = new JSONObject(e.getMessage());
                                BaseAnalysis baseAnalysis = new BaseAnalysis(jsonObject);
                                getView().getWaitPayOrderInfoError(baseAnalysis);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            getView().setShouldPay(true);
                        }
                    });
        }
    }

    @Override
    public void submitCancleOrder(int customerId, String orderId) {
        if (mModel == null) {
            mModel = new PayModel();
        }
        // Success and failure both end in cancelOrderReturn(), so the view is not told whether the
        // cancel went through and the response string is ignored.
        mModel.submitCancleOrder(mContext, customerId, orderId)
                .compose(RxSchedulers.<String>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void _onNext(String s) {
                        getView().cancelOrderReturn();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().cancelOrderReturn();
                    }
                });
    }

    @Override
    public void getAccountVerifyCode(String orderId, String mobileCode) {
        if (mModel == null) {
            mModel = new PayModel();
        }
        mModel.getAccountVerifyCode(mContext, orderId, mobileCode)
                .compose(RxSchedulers.<String>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void _onNext(String s) {
                        // The raw response string is handed to the view unparsed.
                        getView().getAccountVerifyCodeSuccess(s);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Same error handling as the pending-order lookup: JSON bodies reach
                        // getAccountVerifyCodeError, other messages are only printed, and
                        // setShouldPay(true) follows either way.
                        try {
                            JSONObject jsonObject = new JSONObject(e.getMessage());
                            BaseAnalysis baseAnalysis = new BaseAnalysis(jsonObject);
                            getView().getAccountVerifyCodeError(baseAnalysis);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        getView().setShouldPay(true);
                    }
                });
    }

    @Override
    public void getOrderStatusByOrderId(int customerId, int orderId, String pointsSubOrderId) {
        if (mModel == null) {
            mModel = new PayModel();
        }
        // A non-empty pointsSubOrderId is sent along; otherwise the overload without it is used.
        if (!StringUtils.isEmpty(pointsSubOrderId)) {
            mModel.getOrderStatusByOrderId(mContext, customerId, orderId, pointsSubOrderId)
                    .compose(RxSchedulers.<Integer>request((RxAppCompatActivity) mContext, getView()))
                    .subscribe(new RxSubscriber<Integer>(getView()) {
                        @Override
                        public void _onNext(Integer integer) {
                            getView().getOrderStatusSuccess(integer);
                        }

                        // A failed status query reaches the view through no callback at all.
                        @Override
                        public void _onError(Throwable e) {
                        }
                    });
        } else {
            mModel.getOrderStatusByOrderId(mContext, customerId, orderId)
                    .compose(RxSchedulers.<Integer>request((RxAppCompatActivity) mContext, getView()))
                    .subscribe(new RxSubscriber<Integer>(getView()) {
                        @Override
                        public void _onNext(Integer integer) {
                            getView().getOrderStatusSuccess(integer);
                        }

                        @Override
                        public void _onError(Throwable e) {
                        }
                    });
        }
    }

    @Override
    public void batchAddShoppingCart(int customerId, String jsonCommaItemId) {
        if (mModel == null) {
            mModel = new PayModel();
        }
        // jsonCommaItemId is forwarded unchanged to the model. On success the response body is
        // ignored and the view only gets batchAddShoppingCartSuccess().
        mModel.batchAddShoppingCart(mContext, customerId, jsonCommaItemId)
                .compose(RxSchedulers.<String>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void _onNext(String s) {
                        getView().batchAddShoppingCartSuccess();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // On failure the message is shown as a toast; unlike the pay calls,
                        // setShouldPay is not called here.
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * payType is captured by the anonymous subscribers and handed back to both submitPaySuccess
     * and submitPayError, so the view knows which payment type the result belongs to.
     */
    @Override
    public void submitUpdatePayOrderByOrderId(String orderNo, String pointsSubOrderId, int pageFrom, int payType, String accountBalancePayVerifyCode, String accountBalancePwd) {
        if (mModel == null) {
            mModel = new PayModel();
        }
        // A non-empty pointsSubOrderId selects the overload that carries it. Both branches then
        // parse and report identically.
        if (!StringUtils.isEmpty(pointsSubOrderId)) {
            mModel.submitUpdatePayOrderByOrderId(mContext, orderNo, pointsSubOrderId, pageFrom, payType, accountBalancePayVerifyCode, accountBalancePwd)
                    .compose(RxSchedulers.<String>request((RxAppCompatActivity) mContext, getView()))
                    .subscribe(new RxSubscriber<String>(getView()) {
                        @Override
                        public void _onNext(String s) {
                            JSONObject jsonObject;
                            try {
                                // The success body must be a JSON object. If it is not, the
                                // exception is printed and the view gets neither a success nor an
                                // error callback.
                                jsonObject = new JSONObject(s);
                                BaseAnalysis baseAnalysis = new BaseAnalysis(jsonObject);
                                getView().submitPaySuccess(payType, baseAnalysis);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void _onError(Throwable e) {
                            // The error message is parsed as JSON for submitPayError. If it is
                            // not JSON, setShouldPay(true) is called instead.
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(e.getMessage());
                                BaseAnalysis baseAnalysis = new BaseAnalysis(jsonObject);
                                getView().submitPayError(payType, baseAnalysis);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                getView().setShouldPay(true);
                            }
                        }
                    });
        } else {
            mModel.submitUpdatePayOrderByOrderId(mContext, orderNo, pageFrom, payType, accountBalancePayVerifyCode, accountBalancePwd)
                    .compose(RxSchedulers.<String>request((RxAppCompatActivity) mContext, getView()))
                    .subscribe(new RxSubscriber<String>(getView()) {
                        @Override
                        public void _onNext(String s) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(s);
                                BaseAnalysis baseAnalysis = new BaseAnalysis(jsonObject);
                                getView().submitPaySuccess(payType, baseAnalysis);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void _onError(Throwable e) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(e.getMessage());
                                BaseAnalysis baseAnalysis = new BaseAnalysis(jsonObject);
                                getView().submitPayError(payType, baseAnalysis);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                getView().setShouldPay(true);
                            }
                        }
                    });
        }
    }
}
