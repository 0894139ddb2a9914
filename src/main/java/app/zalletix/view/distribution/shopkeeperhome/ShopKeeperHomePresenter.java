/*
 * Loads the shopkeeper home data for a ShopKeeperHomeContract.View. A callback-style RequestApi
 * call is wrapped in an Observable and composed with RxSchedulers.request for the current
 * activity. The result string is then parsed into a ShopkeeperHomeBean and handed to the view, or
 * the error message is handed over instead.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class ShopKeeperHomePresenter extends MvpBasePresenter<ShopKeeperHomeContract.View> {

    public ShopKeeperHomePresenter(Context context) {
        super(context);
    }

    /**
     * mContext must be an RxAppCompatActivity. The cast runs while the chain is being built, so
     * any other Context throws ClassCastException before a request is made.
     */
    public void getShopkeeperHomeData() {
        RxRequest
                .rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
                    @Override
                    public void call(Subscriber<? super BaseAnalysis> subscriber) {
                        RequestApi.getInstance().getCustomerGuiderHome(new StandardCallback(mContext) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) {
                                // Emits the single response and then completes, so the subscriber
                                // gets one value per call.
                                subscriber.onNext(baseAnalysis);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                // Wraps the response message in a Throwable, so the view's failure
                                // callback receives baseAnalysis.msg() as its text.
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }

                            @Override
                            public void onError(int errorCode) {
                            }
                        });
                    }
                })
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // getResult is parsed on each success. A key missing from the result
                        // leaves that bean property null.
                        ShopkeeperHomeBean shopkeeperHomeBean = new FastJsonFactory().getJson()
                                .fromJson(baseAnalysis.getResult(), ShopkeeperHomeBean.class);
                        getView().getShopkeeperHomeDataSuccess(shopkeeperHomeBean);
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        getView().getShopkeeperHomeDataFail(throwable.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
