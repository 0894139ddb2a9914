/*
 * Loads one page of customer cards and hands it to the view. Each call wraps the callback-based
 * RequestApi request in an rx Observable. The JSON result is parsed into MyServiceCardBean and
 * delivered through the scheduler transformer bound to the activity. The page counter is reset on
 * refresh and advanced after each delivered page, and this state ties successive load-more calls
 * together.
 */
package app.zalletix.view.storeService.mycard;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.storeService.MyServiceCardBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Subscriber;
import rx.functions.Action1;

public class MyServiceCardPresent extends MvpBasePresenter<MyServiceCardContract.View> {


    public MyServiceCardPresent(Context context) {
        super(context);
    }


    /**
     * cardValidType goes to the request unchanged. Example: after a refresh resets the page, one
     * successful result moves the counter on, so the next load-more asks for the following page.
     */
    public void getCustomerCardList(boolean isRefresh,String cardValidType){
        if (isRefresh)
            resetPage();
        rx.Observable.create(new rx.Observable.OnSubscribe<MyServiceCardBean>() {
            @Override
            public void call(Subscriber<? super MyServiceCardBean> subscriber) {
                RequestApi.getInstance().getCustomerCardList(String.valueOf(getIndexPage()),
                        String.valueOf(getPageSize()),cardValidType,new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis data) throws Exception {
                        MyServiceCardBean result = JsonAnalysis.getInstance().fromJson(data.getResult(), MyServiceCardBean.class);
                        // Parsed results go through the subscriber. Error paths below instead call
                        // the view directly, so the subscriber receives nothing when a request
                        // fails.
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        getView().getCustomerCardListFail();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // Only TYPE_VOLLEY_ERROR notifies the view. Other status codes leave the
                        // screen without a result or a failure callback.
                        if (statusCode == TYPE_VOLLEY_ERROR) {
                            getView().getCustomerCardListFail();
                        }
                    }
                });
            }
        })
                .compose(RxSchedulers.<MyServiceCardBean>request((RxAppCompatActivity) mContext))
                .subscribe(new Action1<MyServiceCardBean>() {
                    @Override
                    public void call(MyServiceCardBean result) {
                        getView().getCustomerCardList(isRefresh,result);
                        // The page advances only after a result has been delivered, so a failed
                        // request retries the same page.
                        addPage();
                    }
                });
    }



    @Override
    public void destroy() {

    }
}
