/*
 * Fetches the stores a coupon can be used at and passes the parsed result, or a failure, to the
 * view.
 */
package app.zalletix.view.coupon;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.storeService.CardApplyStoreBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;


public class VoucherApplyStorePresenter extends MvpBasePresenter<VoucherApplyStoreContract.View> {


    public VoucherApplyStorePresenter(Context context) {
        super(context);
    }

    /**
     * Sends the coupon id, the business id from Constants.cust, the coordinates and the customer
     * id, which the string concatenation turns into a String. Both error overloads call
     * getStoreListByCouponFail.
     */
    public void getStoreListByCoupon(String couponId, Double longitude, Double latitude) {
        RequestApi.getInstance().getStoreListByCoupon(couponId, Constants.cust.getBusinessId(), longitude, latitude, "" + Constants.getCustomerId(),
                new StandardCallback(mContext, true) {
                    @Override
                    public void onError(int errorCode) {
                        getView().getStoreListByCouponFail();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // The base handling runs first, then the view resets to its empty state.
                        super.onError(baseAnalysis);
                        getView().getStoreListByCouponFail();
                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The bean is passed on even when null; getStoreListByCouponSuccess treats
                        // a null bean as no stores.
                        CardApplyStoreBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), CardApplyStoreBean.class);
                        getView().getStoreListByCouponSuccess(bean);
                    }
                });

    }


    @Override
    public void destroy() {
    }
}
