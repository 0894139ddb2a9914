package app.zalletix.model.modelWork.logistics;

import android.content.Context;

import app.zalletix.model.javabean.logstics.StoreSelfPickUpBean;

import java.util.List;

/**
 * Loads the stores where an order can be picked up, one page at a time.
 */
public interface SelfPickUpWork {
    /**
     * Asks for one page of pick-up stores around the given position and reports the stores and
     * their total count, or the error message and the page that failed, to the call back.
     */
    void getStorePickList(boolean isFirst, Context context, int customerId, String storeId, double customerLng,
                          double customerLat, int pageIndex, int pageSize, OnStorePickListCallBack callBack);

    /**
     * Receives the result of {@link #getStorePickList}.
     */
    interface OnStorePickListCallBack {

        void getStorePickListDataSuccess(boolean isFirst, List<StoreSelfPickUpBean> storeList, int total);

        void getnStorePickListDataFail(String msg, int pageIndex);
    }
}
