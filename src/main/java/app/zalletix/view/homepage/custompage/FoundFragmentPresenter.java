/*
 * Loads the tab list in two chained requests and passes the result to the view. getFoundData first
 * asks for the customer's layout type. flatMap then uses its found template id, with the same
 * customer id and page type, to request the template tab list, and starts that request only after
 * the first one emits. Each network callback is wrapped in Observable.create: a result becomes
 * onNext followed by onCompleted, and either error callback becomes onError. A failure in either
 * request reaches the view as getDataError, and a tab list reaches it as getDataSuccess.
 */
package app.zalletix.view.homepage.custompage;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.custompage.CustomerLayoutTypeBean;
import app.zalletix.model.javabean.custompage.TemplateTabListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class FoundFragmentPresenter extends MvpBasePresenter<FoundFragmentContract.View> {
    public FoundFragmentPresenter(Context context) {
        super(context);
    }

    /**
     * Nothing to release, because the presenter keeps no state of its own between calls.
     */
    @Override
    public void destroy() {

    }


    /**
     * customerId goes out as a string, and pageType is used only by the second request.
     */
    public void getFoundData(int customerId, int pageType){
        Observable.create(new Observable.OnSubscribe<CustomerLayoutTypeBean>() {
            @Override
            public void call(Subscriber<? super CustomerLayoutTypeBean> subscriber) {
                RequestApi.getInstance().getCustomerLayoutType(String.valueOf(customerId), new StandardCallback(mContext, true, true) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        CustomerLayoutTypeBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), CustomerLayoutTypeBean.class);
                         // Emits the parsed layout type once and then completes, which lets
                         // flatMap start the tab-list request.
                         subscriber.onNext(bean);
                         subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errCode) {
                        // The numeric error code becomes the Throwable message: code 500 gives the
                        // message "500". The subscriber below only calls getDataError and does not
                        // use the message.
                        subscriber.onError(new Throwable(String.valueOf(errCode)));
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        }).flatMap(new Func1<CustomerLayoutTypeBean, Observable<TemplateTabListBean>>() {
            @Override
            public Observable<TemplateTabListBean> call(final CustomerLayoutTypeBean customerLayoutTypeBean) {
                if (customerLayoutTypeBean!=null)
                return Observable.create(new Observable.OnSubscribe<TemplateTabListBean>() {
                    @Override
                    public void call(final Subscriber<? super TemplateTabListBean> subscriber) {
                        // The tab list is requested for the found template id from the first
                        // response.
                        RequestApi.getInstance().getTemplateTabList(String.valueOf(customerId), customerLayoutTypeBean.getFoundTemplateId(), pageType, new StandardCallback(mContext, false, false) {
                            @Override
                            public void onResult(BaseAnalysis analysis) throws Exception {
                                TemplateTabListBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), TemplateTabListBean.class);
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errCode) {
                                subscriber.onError(new Throwable(String.valueOf(errCode)));
                            }

                            @Override
                            public void onError(BaseAnalysis analysis) {
                                subscriber.onError(new Throwable(analysis.msg()));
                            }
                        });


                    }
                });
                else return null;
            }
        }).compose(RxSchedulers.request((RxAppCompatActivity) mContext))
                .subscribe(new Subscriber<TemplateTabListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from either request ends here and switches the view to its
                        // fallback page.
                        getView().getDataError();
                    }

                    @Override
                    public void onNext(TemplateTabListBean tabListBean) {
                        // Passes the tab list straight to the view, which builds the tabs from it.
                        getView().getDataSuccess(tabListBean);
                    }
                });
    }

}
