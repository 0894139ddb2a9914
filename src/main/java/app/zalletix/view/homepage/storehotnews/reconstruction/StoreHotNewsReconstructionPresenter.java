/*
 * Loads the news category list for the hosting activity. A callback-based API request is wrapped
 * in an Observable. Its JSON result is parsed into StoreHotNewsType and passed to the view's
 * success callback, while an error status reaches the failure callback.
 */
package app.zalletix.view.homepage.storehotnews.reconstruction;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.model.javabean.homepage.StoreHotNewsType;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class StoreHotNewsReconstructionPresenter extends MvpBasePresenter<StoreHotNewsReconstructionContract.ViewReconstruction> {

    public StoreHotNewsReconstructionPresenter(Context context) {
        super(context);
    }

    public void getActiveInfomationTypeList(){
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<StoreHotNewsType>() {
            @Override
            public void call(Subscriber<? super StoreHotNewsType> subscriber) {

                RequestApi.getInstance().getActiveInfomationTypeList(new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // The result text is parsed with FastJson, the parsed object is emitted
                        // once, and then the stream completes.
                        StoreHotNewsType storeHotNewsType = new FastJsonFactory().getJson().fromJson(analysis.getResult(), StoreHotNewsType.class);
                        subscriber.onNext(storeHotNewsType);
                        subscriber.onCompleted();
                    }
                    @Override
                    public void onError(int statuCode) {
                        // The status code survives only in the exception message; the view's
                        // failure callback never receives it.
                        subscriber.onError(new Exception("statusCode: " + statuCode));
                    }
                });
            }
        }).compose(RxSchedulers.<StoreHotNewsType>request((RxAppCompatActivity)mContext)).subscribe(new RxSubscriber<StoreHotNewsType>(getView()) {
            @Override
            public void _onNext(StoreHotNewsType storeHotNewsType) {
                getView().getActiveInfomationTypeListSuccess(storeHotNewsType);
            }

            @Override
            public void _onError(Throwable e) {
                // The error itself is dropped, so the view learns only that the load failed.
                getView().getActiveInfomationTypeListFail();
            }
        });
    }

    @Override
    public void destroy() {}
}
