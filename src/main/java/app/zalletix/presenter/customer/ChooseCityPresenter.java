/*
 * Loads either area library through ChooseCityModel and shows the result with
 * ChooseCityContract.View.showData. Both loads compose RxSchedulers.request with the context cast
 * to RxAppCompatActivity and the flag set to true. Both subscribe with an RxSubscriber tied to the
 * view.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.model.javabean.customer.AreaBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;

public class ChooseCityPresenter extends MvpBasePresenter<ChooseCityContract.View> {
    private ChooseCityModel mModel;

    public ChooseCityPresenter(Context context) {
        super(context);
        mModel = new ChooseCityModel();
    }

    /**
     * 首页地址库
     *
     * @param customerId
     */
    public void getScanPurchaseAreaList(int customerId) {
        // mContext must be an RxAppCompatActivity for this cast to succeed; a plain Context throws
        // ClassCastException.
        mModel.getScanPurchaseAreaList(mContext,customerId)
        .compose(RxSchedulers.<AreaBean>request((RxAppCompatActivity) mContext, getView(),true))
        .subscribe(new RxSubscriber<AreaBean>(getView()) {
            @Override
            public void _onNext(AreaBean areaBean) {
                getView().showData(areaBean);
            }

            @Override
            public void _onError(Throwable e) {

            }
        });
    }

    /**
     * 配送地址库
     */
    public void getCatefingAreaList() {
        // Same chain as getScanPurchaseAreaList, but without a customer id; both results go to the
        // same showData call.
        mModel.getCatefingAreaList(mContext)
                .compose(RxSchedulers.<AreaBean>request((RxAppCompatActivity) mContext, getView(),true))
                .subscribe(new RxSubscriber<AreaBean>(getView()) {
                    @Override
                    public void _onNext(AreaBean areaBean) {
                        getView().showData(areaBean);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                });
    }




    @Override
    public void destroy() {
        // Drops the model, so the load methods are only usable before destroy.
        mModel = null;
    }
}
