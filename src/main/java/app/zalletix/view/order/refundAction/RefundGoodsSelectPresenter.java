/*
 * Fetches the data for choosing goods to return and hands each decoded answer to the attached
 * view: the order detail, the returnable goods, and the gifts tied to a chosen set of goods. Each
 * method starts one request through RequestApi, and its callback parses the result with
 * JsonAnalysis and calls the matching view method. A failure reaches only an empty onError, so the
 * view gets no call in that case. The presenter keeps no state of its own beyond what its base
 * class holds.
 */
package app.zalletix.view.order.refundAction;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundGiftListBean;
import app.zalletix.model.javabean.order.RefundGoodsSelectionBean;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

/**
 * @Describe 退货申请-商品选择: the order, the goods of it that can be returned, and the gifts that
 * have to come back with the chosen goods.
 */
public class RefundGoodsSelectPresenter extends MvpBasePresenter<RefundGoodsSelectConstract.View> implements RefundGoodsSelectConstract.Presenter {

    public RefundGoodsSelectPresenter(Context context) {
        super(context);
    }

    /**
     * Nothing to release: no request or listener is stored by this presenter.
     */
    @Override
    public void destroy() {

    }

    /**
     * 订单详情
     */
    @Override
    public void getOrderDetailByOrderId(String customerId, String orderId, String supplierId) {
        RequestApi.getInstance().getOrderDetailByOrderId(customerId, orderId, supplierId, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // The detail answer holds the order as the first entry of orderList.
                List<OrderBean> orders = JsonAnalysis.getInstance().listFromJson(analysis.getStringFromResult("orderList"), OrderBean.class);
                // An empty or missing orderList yields null, so the view's getOrderDetailSuccess
                // must accept a null order.
                getView().getOrderDetailSuccess(ListUtils.isEmpty(orders) ? null : orders.get(0));
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * 可退货商品列表
     */
    @Override
    public void getReturnGoodsListByOrderId(int customerId, String orderId, String supplierId) {
        RequestApi.getInstance().getReturnGoodsListByOrderId(customerId, orderId, supplierId, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // The whole result object, not a named key, is decoded into one bean.
                RefundGoodsSelectionBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), RefundGoodsSelectionBean.class);
                getView().getReturnGoodsListSuccess(bean);
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * 退货商品需一并退回的赠品
     *
     * @param jsonItem the chosen goods, as the JSON text the server takes
     */
    @Override
    public void getGiftListByReturnGoods(String orderId, String jsonItem, String supplierId) {
        // jsonItem is forwarded unchanged, so the caller must build it in the form the server
        // expects.
        RequestApi.getInstance().getGiftListByReturnGoods(orderId, jsonItem, supplierId, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                RefundGiftListBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), RefundGiftListBean.class);
                getView().getGiftListSuccess(bean);
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }
}
