/*
 * Loads the category tree for the current customer and hands the parsed GoodsClassBean to the
 * view. The callback-style RequestApi call is wrapped in an Observable: onResult emits the
 * response and completes, and onError turns the status code into a Throwable with a default
 * message. RxSchedulers.request is composed with the context cast to RxAppCompatActivity, so this
 * presenter must be built with such an activity as its context or the cast fails.
 */
package app.zalletix.view.classification.classificationandbrands;

import android.content.Context;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productList.GoodsClassBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

class ClassificationPresenter extends MvpBasePresenter<ClassificationContract.View> {

    private static final String ALL = "0";

    ClassificationPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
    }

    void getClassificationAndBrandData() {
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                // The customer id is sent as a string, together with ALL as the second argument.
                RequestApi.getInstance().getItemCategoryList(Integer.toString(Constants.getCustomerId()), ALL, new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) {
                        // Emitting and then completing delivers a single value per request.
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int status) {
                        subscriber.onError(new Throwable(mContext.getString(R.string.rx_error_default_tip)));
                    }
                });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // The parsed bean goes to the view as is. The view's
                        // loadClassificationDataSuccess is where a null bean or list is ignored.
                        GoodsClassBean data = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GoodsClassBean.class);
                        getView().loadClassificationDataSuccess(data);
                    }

                    @Override
                    public void _onError(Throwable ex) {

                    }
                });
    }
}
