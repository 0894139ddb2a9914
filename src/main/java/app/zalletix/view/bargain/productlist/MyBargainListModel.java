/*
 * Wraps the bargain-list request in an RxJava Observable. Subscribing sends the request through
 * RequestApi. On success the result JSON is parsed into a MyBargainListBean, emitted once, and the
 * stream completes. The error callbacks end the stream with a Throwable carrying a message. The
 * list type goes out as a string, and the context is cast to RxAppCompatActivity for the request
 * transformer, so callers must pass such an activity.
 */
package app.zalletix.view.bargain.productlist;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.bargain.MyBargainListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class MyBargainListModel implements MyBargainListContract.Model {

    @Override
    public Observable<MyBargainListBean> getMyBarginList(Context context,int pListType, int pCustomerId, String pPageIndex, String pPageSize) {
        return Observable.create(new Observable.OnSubscribe<MyBargainListBean>() {
            @Override
            public void call(final Subscriber<? super MyBargainListBean> subscriber) {
                // Nothing is sent until a subscriber arrives, and each new subscription sends its
                // own request with the same arguments.
                RequestApi.getInstance().getMyBarginList(pCustomerId, String.valueOf(pListType), pPageIndex, pPageSize, new StandardCallback(context, true, false) {

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The raw result string is parsed here rather than in the presenter, so
                        // subscribers receive a ready bean instead of a BaseAnalysis.
                        MyBargainListBean myBargainListBean = new FastJsonFactory().getJson().fromJson(baseAnalysis.getResult(), MyBargainListBean.class);
                        subscriber.onNext(myBargainListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // The base handling runs first; then the service message ends the stream,
                        // and it becomes the text the presenter shows in its toast.
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Service errors come here first and are handled in onError(analysis)
                        // above; a network failure ends the request with the network message.
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });

            }
        }).compose(RxSchedulers.<MyBargainListBean>request(((RxAppCompatActivity) context)));
    }

}
