/*
 * Declares three roles for applying a refund or return. Work performs the requests and returns
 * Observables, Presenter exposes the same operations as void calls without a Context, and View
 * receives the results. Each Presenter method matches a Work method, but the return-goods submit
 * takes bitmaps where Work takes a picInfo string.
 */
package app.zalletix.view.order.refundAction.apply;

import android.content.Context;
import android.graphics.Bitmap;

import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.model.javabean.order.RefundCauseBean;
import app.zalletix.model.javabean.order.RefundGiftListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RefundOrderApplyConstract {
    public interface Work {
        /**
         * customerId is an int here and in the return-goods submit but a String in the other
         * calls, so callers must convert it as each signature needs.
         */
        Observable<List<RefundCauseBean>> getReasonList(Context context, int customerId, int reasonType, String supplierId);

        Observable<OrderBean> getRefundInfoByMoneyId(Context context, String customerId, String moneyId, String supplierId);

        Observable<RefundAccountBean> getNewCustomerRefundAccount(Context context, String customerId, int applyRefundType, String typeId, String jsonItemInfo, String supplierId);

        Observable<RefundGiftListBean> getGiftListByReturnGoods(Context context, String orderId, String itemInfoJson, String supplierId);

        Observable<BaseAnalysis> submitApplyRefund(Context context, String customerId, String orderId, String reasonId, String reasonRemark, String refundType, String moneyId, RefundAccountBean refundAccountBean, String supplierId);

        Observable<BaseAnalysis> submitNewApplyReturnGoods(Context context, int customerId, String orderId, String reasonId, String reasonRemark, String jsonItemInfo, String picInfo, String returnType, String returnGoodsId, String businessId, RefundAccountBean refundAccountBean, String supplierId);
    }

    public interface Presenter {
        void getReasonList(int customerId, int reasonType, String supplierId);

        void getRefundInfoByMoneyId(String customerId, String moneyId, String supplierId);

        void getNewCustomerRefundAccount(String customerId, int applyRefundType, String typeId, String jsonItemInfo, String supplierId);

        void getGiftListByReturnGoods(String orderId, String jsonItemInfo, String supplierId);

        void submitApplyRefund(String customerId, String orderId, String reasonId, String reasonRemark,
                               String refundType, String moneyId, RefundAccountBean refundAccountBean, String supplierId);

        /**
         * Takes the pictures as a list of bitmaps instead of the picInfo string that the matching
         * Work method receives.
         */
        void submitNewApplyReturnGoods(int customerId, String orderId, String reasonId, String reasonRemark, String jsonItemInfo, String returnType, String returnGoodsId, String businessId, RefundAccountBean refundAccountBean, ArrayList<Bitmap> picList, String supplierId);
    }

    public interface View extends MvpView {
        void getReasonListSuccess(List<RefundCauseBean> refundList);

        void getRefundInfoSuccess(OrderBean orderBean);

        /**
         * The only View callback that carries a second value, the item JSON, alongside its result.
         */
        void getRefundAccount(RefundAccountBean refundAccountBean, String jsonItemInfo);

        void getGiftListSuccess(RefundGiftListBean giftListBean);

        void submitApplyRefundSuccess(BaseAnalysis baseAnalysis);

        void submitApplyReturnSuccess(BaseAnalysis baseAnalysis);

        /**
         * The only failure callback declared in View, and it receives just the message text.
         */
        void submitApplyReturnFail(String msg);
    }
}
