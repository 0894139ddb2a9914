/*
 * Loads the customer's sign-in point data along with custom home-page blocks, and sends sign push
 * tip settings to the server. getCustomerSignPointList works in two steps. First the response is
 * parsed into a field. Then its homeDataList string goes to a lazily created CustomDataManager,
 * which answers through this class's CustomDataCallback methods. Those callbacks, not the request
 * callback, emit to the subscriber kept in mSubscriber, so both fields must be set before either
 * callback runs.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.integral.CustomerSignPointList;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataCallback;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataManager;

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

public class SignInPresenter extends MvpBasePresenter<SignInContract.View> implements CustomDataCallback{
    /**
     * Holds the parsed response from onResult until a CustomDataCallback method emits it.
     */
    private CustomerSignPointList customerSignPointList;
    public SignInPresenter(Context mContext) {
        super(mContext);
    }
    /**
     * The subscriber of the latest getCustomerSignPointList call; each new call replaces it.
     */
    private Subscriber mSubscriber;
    private CustomDataManager mCustomDataManager;
    public void getCustomerSignPointList(){
        Observable.create(new Observable.OnSubscribe<CustomerSignPointList>() {
            @Override
            public void call(final Subscriber<? super CustomerSignPointList> subscriber) {
                // Kept so that requestSuccess or requestError can finish the stream after the
                // custom data is parsed.
                mSubscriber=subscriber;
                RequestApi.getInstance().getCustomerSignPointList(Constants.getCustomerId(), new StandardCallback(mContext) {
                    @Override
                    public void onError(int errorCode) {
                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        customerSignPointList = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), CustomerSignPointList.class);
                        // Created once and then reused, always with this presenter as its
                        // callback.
                        if (mCustomDataManager==null) {
                            mCustomDataManager=new CustomDataManager(mContext, SignInPresenter.this);
                        }
                        // Nothing is emitted here; emission waits until parseViewData calls back
                        // through requestSuccess(List) or requestError().
                        mCustomDataManager.parseViewData(baseAnalysis.getStringFromResult("homeDataList"),"0");
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        }).compose(RxSchedulers.<CustomerSignPointList>request((RxAppCompatActivity) mContext)).subscribe(new Action1<CustomerSignPointList>() {
            @Override
            public void call(CustomerSignPointList customerSignPointList) {
                getView().getCustomerSignPointListFinish(customerSignPointList);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getView().showToast(throwable.getMessage());
            }
        });
    }
    /**
     * Sends pushType to the sign push tips endpoint. The returned result string is ignored and
     * only completion is reported to the view; a failed status shows the server message as a
     * toast.
     */
    public void submitSignPushTips(final int pushType){
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                RequestApi.getInstance().submitSignPushTips(Constants.getCustomerId(), pushType,  new StandardCallback(mContext) {
                    @Override
                    public void onError(int errorCode) {
                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        }).compose(RxSchedulers.<String>request((RxAppCompatActivity) mContext)).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                getView().submitSignPushTipsFinish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getView().showToast(throwable.getMessage());
            }
        });
    }
    @Override
    public void destroy() {

    }


    /**
     * This presenter has no use for the refresh variant of the callback, so it does nothing.
     */
    @Override
    public void requestSuccess(boolean refresh, List<BaseDataBean> baseDataList) {

    }

    @Override
    public void requestSuccess(List<BaseDataBean> baseDataList) {
        // The parsed custom blocks are attached to the sign-point result before it is emitted and
        // the stream is completed.
        customerSignPointList.setData(baseDataList);
        mSubscriber.onNext(customerSignPointList);
        mSubscriber.onCompleted();
    }

    @Override
    public void requestError() {
        // If custom data parsing fails, the sign-point result is still emitted, only without
        // setData being called, so the view is not left waiting.
        mSubscriber.onNext(customerSignPointList);
        mSubscriber.onCompleted();
    }
}
