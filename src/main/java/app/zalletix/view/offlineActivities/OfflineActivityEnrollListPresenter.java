/*
 * Fetches one page of an activity's enrollment list and sends it to the view. The callback-based
 * RequestApi call is wrapped in an Observable. The result callback parses the customerList array,
 * stores the total and emits the list; both error callbacks emit an error instead. A refresh
 * resets the base presenter's paging before the request reads the page index and page size.
 */
package app.zalletix.view.offlineActivities;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.offlineActivities.OffLineCustomBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class OfflineActivityEnrollListPresenter extends MvpBasePresenter<OfflineActivityEnrollListContract.View> {
    /**
     * Total from the latest successful response. It is set in the callback before onNext so the
     * subscriber passes the total that matches the emitted page.
     */
    private int total;

    public OfflineActivityEnrollListPresenter(Context iContext) {
        super(iContext);
    }

    /**
     * 获取线下活动报名列表
     */
    public void getBusinessActivityCustomerList(final boolean isFresh, final String activityId) {
        // Paging is reset before the request is built, so a refresh reads the reset page index
        // instead of continuing from the last page.
        if (isFresh) {
            resetPage();
        }
        // The compose step casts mContext to RxAppCompatActivity, so this presenter must be built
        // with such an activity or the cast throws ClassCastException.
        Observable.create(new Observable.OnSubscribe<List<OffLineCustomBean>>() {
            @Override
            public void call(final Subscriber<? super List<OffLineCustomBean>> subscriber) {
                // The customer id comes from Constants and is sent as a string, along with the
                // activity id and the current paging values.
                RequestApi.getInstance().getBusinessActivityCustomerList(String.valueOf(Constants.getCustomerId()), activityId, getIndexPage(), getPageSize(),
                        new StandardCallback(mContext, true, true) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                List<OffLineCustomBean> mList = JsonAnalysis.getInstance().listFromJson(baseAnalysis.getStringFromResult("customerList"), OffLineCustomBean.class);
                                // Stored before onNext because the subscriber reads this field
                                // while handling the emitted list.
                                total = baseAnalysis.getTotal();
                                subscriber.onNext(mList);
                                subscriber.onCompleted();
                            }
                            @Override
                            public void onError(int errorCode) {
                                // An error code becomes a Throwable whose message is the code; the
                                // view only learns that the request failed.
                                subscriber.onError(new Throwable(String.valueOf(errorCode)));
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                // A server-side failure carries the server message in the
                                // Throwable, but the subscriber passes no detail on to the view.
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }
                        });
            }
        }).compose(RxSchedulers.<List<OffLineCustomBean>>request((RxAppCompatActivity) mContext))
                .subscribe(new Action1<List<OffLineCustomBean>>() {
                    @Override
                    public void call(List<OffLineCustomBean> data) {
                        // isFresh is captured from the call, so the view knows whether to replace
                        // its rows or append to them.
                        getView().showResultData(isFresh, data,total);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().showResultDataFail();
                    }
                });
    }
    /**
     * Nothing is released here; the presenter holds only the total field.
     */
    @Override
    public void destroy() {

    }
}
