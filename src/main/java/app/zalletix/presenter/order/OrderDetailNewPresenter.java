/*
 * Drives the order detail screen. Each request method asks OrderDetailNewWork for an observable,
 * applies the shared request scheduling tied to the hosting activity and view, and routes the
 * result to a matching view callback or a toast. Every method does nothing once destroy has
 * cleared the work object, so calls after teardown are ignored. Several error handlers read the
 * error message as a JSON server response and branch on its error code before falling back to the
 * server message or raw text.
 */
package app.zalletix.presenter.order;

import android.content.Context;

import app.zalletix.contract.orderdetail.OrderDetailNewContract;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.model.modelWork.order.OrderDetailNewWork;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailNewPresenter extends MvpBasePresenter<OrderDetailNewContract.View> implements OrderDetailNewContract.Presenter {
    /**
     * Created with the presenter and set to null only by destroy; the null checks at the top of
     * each request rely on that.
     */
    private OrderDetailNewWork mWork = new OrderDetailNewWork();

    public OrderDetailNewPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        mWork = null;
    }

    /**
     * 获取订单详情
     */
    @Override
    public void getOrderDetailByOrderId(String customerId, String orderId, String supplierId) {
        if (mWork == null) {
            return;
        }
        // The context is cast to RxAppCompatActivity for the scheduling transformer, so this
        // presenter must be built with such an activity or the cast throws ClassCastException.
        mWork.getOrderDetailByOrderId(mContext, customerId, orderId, supplierId)
                .compose(RxSchedulers.<OrderBean>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<OrderBean>(getView()) {
                    @Override
                    public void _onNext(OrderBean orderBean) {
                        getView().showOrderDetail(orderBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        try {
                            // The error message is parsed as JSON. If it is not JSON, the raw
                            // message is shown as it is.
                            BaseAnalysis ba = new BaseAnalysis(new JSONObject(e.getMessage()));
                            // An error-code-one response means the payment window has passed: the
                            // view shows the timeout dialog with its flag set to true instead of a
                            // toast.
                            if (ba.isErrorCodeOne()) {
                                getView().showPayTimeOutDialog("支付期限过了，下次要早点哦。", true);
                            } else {
                                getView().showToast(ba.msg());
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            getView().showToast(e.getMessage());
                        }
                    }
                });

    }

    /**
     * 获取核销码
     */
    @Override
    public void getScanPurchaseCodeByOrderId(String orderId, final boolean showDialog, String supplierId) {
        // Requests the pickup verification code; showDialog is final so the subscriber can hand it
        // back unchanged to getScanPurchaseCodeSuccess.
        if (mWork == null) {
            return;
        }

        mWork.getScanPurchaseCodeByOrderId(
                mContext,
                orderId,
                supplierId)
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis analysis) {
                        getView().getScanPurchaseCodeSuccess(analysis, showDialog);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        try {
                            // Uses the same JSON parsing as the order detail error path; if the
                            // message is not JSON, the catch only prints the stack trace and the
                            // view gets nothing.
                            BaseAnalysis ba = new BaseAnalysis(new JSONObject(e.getMessage()));
                            // Here error code one is shown as a fixed toast saying the order is
                            // already verified, rather than the server message.
                            if (ba.isErrorCodeOne()) {
                                getView().showToast("订单已核销");
                            } else {
                                getView().showToast(ba.msg());
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 获取退款账户
     *
     * @param customerId
     * @param orderType
     */
    @Override
    public void getNewCustomerRefundAccount(String customerId, int orderType, String typeId, String jsonItemInfo, final String supplierId) {
        if (mWork == null) {
            return;
        }

        mWork.getNewCustomerRefundAccount(
                mContext,
                customerId,
                orderType,
                typeId,
                jsonItemInfo,
                supplierId)
                .compose(RxSchedulers.<RefundAccountBean>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<RefundAccountBean>(getView()) {
                    @Override
                    public void _onNext(RefundAccountBean refundAccountBean) {
                        // A null account bean is dropped, so the view gets no callback in that
                        // case.
                        if(refundAccountBean!=null){
                            getView().getNewCustomerRefundAccountSuccess(refundAccountBean);
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Errors here show the raw message without any JSON parsing.
                        getView().showToast(e.getMessage());
                    }

                });
    }

    /**
     * 取消订单
     *
     * @param customerId
     * @param orderId
     * @param supplierId
     */
    @Override
    public void submitCancleOrder(int customerId, String orderId, String supplierId) {
        if (mWork == null) {
            return;
        }

        mWork.submitCancleOrder(
                mContext,
                customerId,
                orderId,
                supplierId)
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis analysis) {
                        // Success reports false while the error-code-one path reports true, so the
                        // view can tell the two cancel outcomes apart.
                        getView().submitCancleResult(false);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Cancel errors go through the same JSON check; a message that is not JSON
                        // reaches the catch, which only prints the stack trace.
                        try {
                            BaseAnalysis ba = new BaseAnalysis(new JSONObject(e.getMessage()));
                            if (ba.isErrorCodeOne()) {
                                // Error code one still counts as a cancel outcome and is reported
                                // with true, not as a toast.
                                getView().submitCancleResult(true);
                            } else {
                                getView().showToast(ba.msg());
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                });
    }

    /**
     * 确认收货
     *
     * @param customerId
     * @param orderId
     * @param supplierId
     */
    @Override
    public void submitOrderConfirmReceipt(String customerId, String orderId, String supplierId) {
        if (mWork == null) {
            return;
        }

        mWork.submitOrderConfirmReceipt(
                mContext,
                customerId,
                orderId,
                supplierId)
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis analysis) {
                        // Confirmation success carries no data; the view is only told it
                        // succeeded.
                        getView().submitOrderConfirmReceiptSuccess();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Confirm-receipt errors are shown as raw text.
                        getView().showToast(e.getMessage());
                    }

                });
    }

    /**
     * Checks an order before paying; the result bean goes straight to the view and failures show
     * the raw error message.
     */
    @Override
    public void submitOrderPayCheck(String orderId,String supplierId) {
        if (mWork == null) {
            return;
        }

        mWork.submitOrderPayCheck(
                mContext,
                orderId,
                supplierId)
                .compose(RxSchedulers.<OrderPayImmediateBean>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<OrderPayImmediateBean>(getView()) {
                    @Override
                    public void _onNext(OrderPayImmediateBean analysis) {
                        getView().submitOrderPayCheckResult(analysis);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }

                });
    }

    /**
     * Continues payment for an order; jsonItemOrderId is forwarded unchanged to the work object
     * and the whole analysis goes to the view.
     */
    @Override
    public void submitOrderPayContinue(String orderId, String jsonItemOrderId,String supplierId) {
        if (mWork == null) {
            return;
        }

        mWork.submitOrderPayContinue(
                mContext,
                orderId,
                jsonItemOrderId,
                supplierId)
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis analysis) {
                        getView().submitOrderPayContinueResult(analysis);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Any failure of the continue-pay request is shown as its raw message.
                        getView().showToast(e.getMessage());
                    }

                });
    }
}
