/*
 * Runs the requests of a refund detail screen and reports each answer to the attached view:
 * loading the refund with its order, fetching a refund account for a new application, and
 * submitting that application. Each call is independent and carries the customer and supplier ids
 * it is given. Only submitApplyRefund tells the view about failures; the other two stay silent
 * when a request fails.
 */
package app.zalletix.view.order.refundOrder;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

/**
 * 客户申请退款详情: the refund, the customer's refund account, and applying for the refund again.
 */
public class RefundOrderDetailPresenter extends MvpBasePresenter<RefundOrderDetailContract.View> implements RefundOrderDetailContract.Presenter {

    public RefundOrderDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getRefundInfoByMoneyId(String customerId, String moneyId, String supplierId) {
        RequestApi.getInstance().getRefundInfoByMoneyId(customerId, moneyId, supplierId, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // The refund answer holds the order as the first entry of orderList.
                List<OrderBean> orders = JsonAnalysis.getInstance().listFromJson(analysis.getStringFromResult("orderList"), OrderBean.class);
                // An empty orderList leads to no view call at all, unlike the goods-selection
                // presenter, which passes null.
                if (!ListUtils.isEmpty(orders)) {
                    getView().getRefundInfoSuccess(orders.get(0));
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    @Override
    public void getNewCustomerRefundAccount(String customerId, int requestType, String moneyId, String jsonItemInfo, String supplierId) {
        // This callback is built with two false flags, unlike the others in this presenter, which
        // pass true; the answer is decoded whole into a RefundAccountBean.
        RequestApi.getInstance().getNewCustomerRefundAccount(customerId, requestType, moneyId, jsonItemInfo, supplierId, new StandardCallback(mContext, false, false) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                RefundAccountBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), RefundAccountBean.class);
                getView().getNewCustomerRefundAccountSuccess(bean);
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    @Override
    public void submitApplyRefund(String customerId, String orderId, String reasonId, String reasonRemark, String refundType,
                                  String moneyOrderId, RefundAccountBean refundAccountBean, String supplierId) {
        // refundAccountBean is handed to RequestApi as an object; it is not turned into text here.
        RequestApi.getInstance().submitApplyRefund(customerId, orderId, reasonId, reasonRemark, refundType, moneyOrderId,
                refundAccountBean, supplierId, new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        getView().submitApplyRefundSuccess();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        getView().submitApplyRefundFail();
                    }

                    @Override
                    public void onError(int errorCode) {
                        getView().submitApplyRefundFail();
                    }
                });
    }
}
