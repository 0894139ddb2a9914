/*
 * Fetches one page of goods for the list fragment and hands it back through getGoodsListSuccess. A
 * refresh rewinds the page counter first. The counter moves forward only after the server answers
 * with a result, so a failed request leaves the next call on the same page. The callback-based
 * request is wrapped in an Observable so it goes through the shared request scheduling bound to
 * the hosting activity.
 */
package app.zalletix.view.im;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.IMGoodsListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class IMGoodsSelectPresenter extends MvpBasePresenter<IMGoodsSelectContract.View> implements IMGoodsSelectContract.Presenter {

    /**
     * When true, getGoodsList answers at once with test data from IMGoodsListBean.createTest and
     * makes no server call.
     */
    private boolean mSimulateData = false;

    public IMGoodsSelectPresenter(Context context) {
        super(context);
    }

    @Override
    public void getGoodsList(String keyword, int type, boolean isRefresh) {
        // Must come before getIndexPage is read, so a refresh asks for the page that resetPage
        // sets.
        if (isRefresh) {
            resetPage();
        }

        if (mSimulateData) {
            getView().getGoodsListSuccess(new IMGoodsListBean().createTest(getIndexPage()), isRefresh);
            addPage();
            return;
        }

        // The compose step casts mContext to RxAppCompatActivity, so this presenter needs that
        // kind of context; any other context throws ClassCastException here.
        Observable.create(new Observable.OnSubscribe<IMGoodsListBean>() {
            @Override
            public void call(Subscriber<? super IMGoodsListBean> subscriber) {

                RequestApi.getInstance().getIMItemList(keyword, getIndexPage(), getPageSize(), type, new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(BaseAnalysis response) throws Exception {
                        // The page advances before parsing, so the next load-more asks for the
                        // following page.
                        addPage();

                        IMGoodsListBean data = JsonAnalysis.getInstance().fromJson(response.getResult(), IMGoodsListBean.class);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // A failure reaches the subscriber as an Observable error carrying the
                        // status code.
                        subscriber.onError(new Exception("Request failed with status " + statusCode));
                    }
                });
            }
        }).compose(RxSchedulers.request((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RxSubscriber<IMGoodsListBean>(getView()) {
                    @Override
                    public void _onNext(IMGoodsListBean data) {
                        getView().getGoodsListSuccess(data, isRefresh);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                });
    }

    @Override
    public void destroy() {

    }
}
