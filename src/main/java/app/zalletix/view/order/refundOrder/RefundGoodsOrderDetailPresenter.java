/*
 * Connects the return-goods detail screen to its Work layer. Each contract call builds the Work's
 * request Observable and runs it through the shared scheduling and lifecycle transformer, which is
 * bound to the hosting activity. The result then goes to a matching view callback, and any error
 * goes to a toast. The Work is created with the presenter and dropped by destroy(); after that,
 * every request method returns without doing anything.
 */
package app.zalletix.view.order.refundOrder;

import android.content.Context;

import app.zalletix.model.javabean.order.ExpressInfoBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;

public class RefundGoodsOrderDetailPresenter extends MvpBasePresenter<RefundGoodsOrderDetailContract.View>
                          implements RefundGoodsOrderDetailContract.Presenter{
    /**
     * Supplies the request Observables. It is null once destroy() has run, which is what the guard
     * in each request method checks.
     */
    private RefundGoodsOrderDetailWork mWork;
    public RefundGoodsOrderDetailPresenter(Context context) {
        super(context);
        mWork = new RefundGoodsOrderDetailWork();
    }

    @Override
    public void destroy() {
        mWork = null;
    }

    @Override
    public void getReturnGoodsInfoByGoodsId(String customerId, String returnGoodsId) {
        if (mWork == null) {
            return;
        }
        // mContext is cast to RxAppCompatActivity for the transformer, so the presenter must be
        // built with such an activity; the detail activity passes itself.
        mWork.getReturnGoodsInfoByGoodsId(mContext, customerId, returnGoodsId)
                .compose(RxSchedulers.request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<OrderBean>(getView()) {
                    @Override
                    public void _onNext(OrderBean orderBean) {
                        // The Work emits at most one order, so this runs once per lookup, or not
                        // at all when the response held no order.
                        getView().getReturnGoodsInfoSuccess(orderBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Both network and server-reported failures reach the user only as a toast
                        // of the message the Work put in the Throwable.
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void getExpressInfoByOrderId(String customerId, String tid, String itemId) {
        if (mWork == null) {
            return;
        }
        mWork.getExpressInfoByOrderId(mContext, customerId, tid, itemId)
                .compose(RxSchedulers.request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<ExpressInfoBean>(getView()) {
                    @Override
                    public void _onNext(ExpressInfoBean carrierInfoBean) {
                        getView().getExpressInfoSuccess(carrierInfoBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void submitApplyReturnGoods(int customerId, String tid, String reason, String remark, String returnGoodsInfos, String imagesUrl, String isCancel, String goodsId, String returnGoodsSn, RefundAccountBean bankModel, String supplierId) {
        if (mWork == null) {
            return;
        }
        // The cancel flow in the activity calls this with blank text fields and isCancel "1".
        mWork.submitApplyReturnGoods(mContext, customerId, tid, reason, remark, returnGoodsInfos, imagesUrl, isCancel,goodsId,returnGoodsSn,bankModel,supplierId)
                .compose(RxSchedulers.request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void _onNext(String string) {
                        // The string is the server's message, which the view shows as a toast.
                        getView().submitApplySuccess(string);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }
}
