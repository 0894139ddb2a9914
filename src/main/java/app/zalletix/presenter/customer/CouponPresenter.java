/*
 * Requests the current customer's unread coupons and hands the parsed NoReadCouponBean to a
 * CouponContract listener. The listener must be set with setCouponContract before getCouponData's
 * response arrives, because onResult calls it directly.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.homepage.NoReadCouponBean;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class CouponPresenter {
    private CouponContract couponContract;
    private Context context;

    public CouponPresenter(Context c) {
        this.context = c;
    }

    public void setCouponContract(CouponContract couponContract) {
        this.couponContract = couponContract;
    }

    public void getCouponData() {
        // Constants.cust must be non-null; its customer id is sent to the request as text.
        RequestApi.getInstance().getNoReadCouponList(Constants.cust.getCustomerId() + "", new StandardCallback(context) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) {
                // The result is parsed without a success check before it is handed to the
                // listener.
                NoReadCouponBean item = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), NoReadCouponBean.class);
                couponContract.getCouponSuccess(item);
            }

            @Override
            public void onError(int i) {
            }
        });
    }

}
