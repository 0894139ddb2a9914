/*
 * Groups the three interfaces of the refund-goods detail screen's MVP split: a Presenter takes the
 * requests, a Work layer performs them as rx Observables, and results come back through View
 * callbacks. Each Presenter method has a Work method with the same parameters plus a leading
 * Context.
 */
package app.zalletix.view.order.refundOrder;

import android.content.Context;

import app.zalletix.model.javabean.order.ExpressInfoBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public class RefundGoodsOrderDetailContract {

    /**
     * Each callback receives a successful result: the return order, its express info, or a message
     * string after submitting.
     */
    public interface View extends MvpView{
        void getReturnGoodsInfoSuccess(OrderBean orderBean);
        void getExpressInfoSuccess(ExpressInfoBean expressInfoBean);
        void submitApplySuccess(String message);
    }

    public interface Presenter{
        void getReturnGoodsInfoByGoodsId(String customerId, String returnItemId);
        void submitApplyReturnGoods(int customerId, String tid, String reason, String remark, String returnGoodsInfos, String imagesUrl, String isCancel, String goodsId, String returnGoodsSn, RefundAccountBean bankModel, String supplierId);
        void getExpressInfoByOrderId(String customerId,String tid, String itemId);
    }

    /**
     * Each Observable's element type matches the parameter of the corresponding View callback:
     * OrderBean, String and ExpressInfoBean.
     */
    public interface Work{
        Observable<OrderBean> getReturnGoodsInfoByGoodsId(Context context, String customerId, String returnItemId);
        Observable<String> submitApplyReturnGoods(Context context, int customerId, String tid, String reason, String remark, String returnGoodsInfos, String imagesUrl, String isCancel, String goodsId,String returnGoodsSn, RefundAccountBean bankModel, String supplierId);
        Observable<ExpressInfoBean> getExpressInfoByOrderId(Context context, String customerId,String tid, String itemId);
    }
}
