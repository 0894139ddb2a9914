/*
 * Loads the goods category list and pages of goods for the classification view, each by wrapping a
 * callback-style RequestApi call in an RxJava Observable. Both loaders follow one path: the
 * OnSubscribe body issues the request and turns the StandardCallback result into onNext plus
 * onCompleted, or into onError carrying either the server message or the numeric error id as text.
 * The stream is then composed with RxSchedulers.request for the hosting activity and delivered to
 * the view. loadGoodsData also drives the inherited paging state: it resets it on refresh, reads
 * it when the request runs and advances it on success.
 */
package app.zalletix.view.classification.normal;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class NormalTemplePresenter extends MvpBasePresenter<NormalTempleContract.View> {

    /**
     * The context is kept as mContext, and both loaders cast it to RxAppCompatActivity, so it must
     * be one or the cast throws ClassCastException.
     */
    NormalTemplePresenter(Context context) {
        super(context);
    }

    /**
     * Left empty because this presenter declares no fields or resources of its own to release.
     */
    @Override
    public void destroy() {

    }

    /**
     * A success hands the whole BaseAnalysis to loadGoodsTypeSuccess, and any failure hands the
     * error text to loadGoodsTypeFail.
     */
    void loadGoodsClassification() {
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {

            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {

                // The request is sent only when the Observable is subscribed, so the customer id
                // and Constants.cust are read at that moment, not when loadGoodsClassification is
                // called.
                RequestApi.getInstance().getCustomerProTypeList(Integer.toString(Constants.getCustomerId()), Constants.cust.getBusinessId(), new StandardCallback(mContext) {

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // The server message becomes the Throwable message, which is what _onError
                        // later passes to the view.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int errorId) {
                        // This overload has only an id, so the view receives it as a decimal
                        // string; error 500, for example, arrives as "500".
                        subscriber.onError(new Throwable(String.valueOf(errorId)));
                    }
                });
            }
        }).compose(RxSchedulers.request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {

                    @Override
                    public void _onNext(BaseAnalysis data) {
                        getView().loadGoodsTypeSuccess(data);
                    }

                    @Override
                    public void _onError(Throwable e) {

                        getView().loadGoodsTypeFail(e.getMessage());
                    }
                });


    }


    /**
     * Loads one page of goods, filtered by the two category names and ordered by orderType; the
     * same isLoadByRefresh flag is handed on to loadGoodsDataSuccess along with the result.
     */
    void loadGoodsData(final boolean isLoadByRefresh, final String pFirstLevelName, final String pSecondLevelName, final int orderType) {

        if (isLoadByRefresh) {
            // The reset has to happen before the request is built, because getIndexPage is read
            // inside call() and must see the first page on a refresh.
            resetPage();
        }
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {

            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {

                RequestApi.getInstance().getNewCustomerProductList(Integer.toString(Constants.getCustomerId()), getIndexPage(), pFirstLevelName, pSecondLevelName, Constants.cust.getBusinessId(),orderType, new StandardCallback(mContext) {

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int errorId) {
                        subscriber.onError(new Throwable(String.valueOf(errorId)));
                    }
                });
            }
        }).compose(RxSchedulers.request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {

                    @Override
                    public void _onNext(BaseAnalysis data) {
                        // The page advances only after a successful response, so a failed load
                        // asks for the same page again on the next call.
                        addPage();
                        getView().loadGoodsDataSuccess(isLoadByRefresh, data);
                    }

                    @Override
                    public void _onError(Throwable e) {

                        getView().loadGoodsDataFail(e.getMessage());
                    }
                });

    }
}
