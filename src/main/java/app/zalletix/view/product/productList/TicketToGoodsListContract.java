/*
 * Declares view callbacks for goods lists loaded by coupon record or by keyword. Each success
 * passes a page of goods, the total count and an isRefresh flag; each source has its own error
 * callback, plus a general getError.
 */
package app.zalletix.view.product.productList;

import app.zalletix.model.javabean.GoodsBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

/**
 * MVP contract of TicketToGoodsListActivity.
 */
public interface TicketToGoodsListContract {
    interface View extends MvpView {

        void getError();

        void getItemListByCouponRecordId(boolean isRefresh, List<GoodsBean> list, int total);

        void getItemListByCouponRecordIdError();

        void getNewSearchProductListByKeyword(boolean isRefresh, List<GoodsBean> list, int total);

        void getNewSearchProductListByKeywordError();
    }
}
