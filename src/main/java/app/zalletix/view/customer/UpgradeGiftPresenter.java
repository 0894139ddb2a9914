/*
 * Loads the gift packs for a VIP level by wrapping the callback-based RequestApi call in an
 * Observable. A successful result is parsed from its packageList field into GiftBean objects and
 * emitted, while a parse failure or a server error becomes onError. The subscriber then calls the
 * view's success callback, or shows the error text as a toast and calls the fail callback.
 */
package app.zalletix.view.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.GiftBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class UpgradeGiftPresenter extends MvpBasePresenter<UpgradeGiftContract.View> {


    public UpgradeGiftPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * mContext must be an RxAppCompatActivity, because it is cast to one for RxSchedulers.request;
     * any other context throws ClassCastException when this method runs.
     */
    public void getPackageByLevelList(int vipLevel) {
        Observable.create(new Observable.OnSubscribe<List<GiftBean>>() {
            @Override
            public void call(Subscriber<? super List<GiftBean>> subscriber) {
                // The customer id comes from Constants, so only the level varies between calls.
                RequestApi.getInstance().getPackageByLevelList(Constants.getCustomerId(), vipLevel, new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) {
                        try {
                            List<GiftBean> resultList = JsonAnalysis.getInstance().listFromJson(analysis.getStringFromResult("packageList"), GiftBean.class);

                            // onCompleted follows onNext, so the stream ends after a single list.
                            subscriber.onNext(resultList);
                            subscriber.onCompleted();
                        }catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        // The server message becomes the Throwable's message, which _onError shows
                        // as a toast.
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    @Override
                    public void onError(int errorType) {

                    }
                });

            }
        })
                .compose(RxSchedulers.request(((RxAppCompatActivity) mContext)))
                .subscribe(new RxSubscriber<List<GiftBean>>(getView()) {
                    @Override
                    public void _onNext(List<GiftBean> resultList) {
                        getView().getPackageByLevelListSuccess(resultList);
                    }

                    @Override
                    public void _onError(Throwable throable) {
                        getView().showToast(throable.getMessage());
                        getView().getPackageByLevelListFail();
                    }
                });
    }


    @Override
    public void destroy() {

    }
}
