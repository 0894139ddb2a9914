/*
 * Drives the exchange detail screen. It asks the model for an item's detail or submits an
 * exchange, then passes the outcome to the attached view. Both requests go through
 * RxSchedulers.request with mContext cast to RxAppCompatActivity, so build this presenter with
 * such an activity. destroy sets the model to null, so no request may start after it.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.model.javabean.integral.IntegralAmountDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;

public class IntegralAmountExchangeDetailPresenter extends MvpBasePresenter<IntegralAmountExchangeDetailContract.View> {

    /**
     * Holds the model through the contract interface. destroy sets it to null.
     */
    private IntegralAmountExchangeDetailContract.Model mModel = new IntegralAmountExchangeDetailModel();

    public IntegralAmountExchangeDetailPresenter(Context context) {
        super(context);
    }

    /**
     * The detail arrives on the view through showIntegralAmountDetail, and load errors get no view
     * call here.
     */
    public void getIntegralAmountDetail(String pointsExchangeItemId) {
        mModel.getPointsAndAmountExchangeItemDetail(mContext, pointsExchangeItemId)
                .compose(RxSchedulers.<IntegralAmountDetailBean>request((RxAppCompatActivity) mContext, getView(), true))
                .subscribe(new RxSubscriber<IntegralAmountDetailBean>(getView()) {
                    @Override
                    public void _onNext(IntegralAmountDetailBean detailBean) {
                        getView().showIntegralAmountDetail(detailBean);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                });
    }


    /**
     * itemNum and skuId pass to the model unchanged.
     */
    public void submitPointsAndAmountExchangeItem(String pointsExchangeItemId,
                                                  int itemNum, String skuId) {
        mModel.submitPointsAndAmountExchangeItem(mContext, pointsExchangeItemId, itemNum, skuId)
                .compose(RxSchedulers.<String>request((RxAppCompatActivity) mContext, getView(), true))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void _onNext(String exchangeDetailsId) {
                        // The id can be an empty string when the server sent a blank one.
                        getView().submitSuccessResult(exchangeDetailsId);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // The message is the server's msg, wrapped by the model's
                        // onError(BaseAnalysis).
                        getView().submitFailResult(e.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {
        mModel = null;
    }
}
