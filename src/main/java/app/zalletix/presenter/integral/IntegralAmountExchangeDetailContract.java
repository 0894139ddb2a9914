/*
 * Groups the view and model roles for a screen that shows a points-plus-amount exchange item and
 * submits an exchange of it. The model returns Observables, and a presenter relays their values or
 * messages to the view.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.model.javabean.integral.IntegralAmountDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public class IntegralAmountExchangeDetailContract {
    public interface View extends MvpView {
        void showIntegralAmountDetail(IntegralAmountDetailBean integralAmountDetailBean);

        /**
         * Gets the exchangeDetailsId from the submit response. The model turns a blank id into an
         * empty string.
         */
        void submitSuccessResult(String exchangeDetailsId);

        void submitFailResult(String msg);
    }

    public interface Model {
        Observable<IntegralAmountDetailBean> getPointsAndAmountExchangeItemDetail(Context context, String pointsExchangeItemId);

        /**
         * skuId and itemNum go to the server as given, with no checks at this level.
         */
        Observable<String> submitPointsAndAmountExchangeItem(Context context, String pointsExchangeItemId, int itemNum, String skuId);
    }
}
