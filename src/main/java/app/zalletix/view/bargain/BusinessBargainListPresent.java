/*
 * Loads pages of bargain listings and reports the outcome of a bargain-button click to the
 * contract's view. getBargainList wraps the callback-based request in an Observable, so the parsed
 * page reaches the view through the Rx chain set up by RxSchedulers.request. The page counter
 * inherited from the base presenter is the shared state: a refresh resets it, and only a page that
 * is actually delivered advances it. In both requests, a service error for which isErrorCodeOne
 * holds is still treated as carrying a usable result.
 */
package app.zalletix.view.bargain;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.bargain.BargainListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class BusinessBargainListPresent extends MvpBasePresenter<BusinessBargainListContract.View> {

    public BusinessBargainListPresent(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * isRefresh true restarts from the first page, and the view is told which case it was so it
     * can replace or append rows.
     */
    public void getBargainList(boolean isRefresh, String advertisementType, String excludeBargainId, String bargainStatusType) {
        if (isRefresh) {
            // The reset must come before getIndexPage is read for the request, or a refresh would
            // fetch the page after the last one loaded.
            resetPage();
        }
        // mContext is cast to RxAppCompatActivity further down, so this presenter must be built
        // with such an activity or the call fails with ClassCastException.
        Observable.create(new Observable.OnSubscribe<BargainListBean>() {
            @Override
            public void call(Subscriber<? super BargainListBean> subscriber) {
                RequestApi.getInstance().getBusinessBargainList(advertisementType, excludeBargainId, bargainStatusType,
                        String.valueOf(getIndexPage()), String.valueOf(getPageSize()), new StandardCallback(mContext) {
                            @Override
                            public void onResult(BaseAnalysis analysis) throws Exception {
                                BargainListBean result = (BargainListBean) JsonAnalysis.getInstance().fromJson(analysis.getResult(), BargainListBean.class);
                                subscriber.onNext(result);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis analysis) {
                                super.onError(analysis);
                                // An error code of one still carries a bargain list, parsed the
                                // same way as on success, so the view receives it like a normal
                                // page.
                                if (analysis.isErrorCodeOne()) {
                                    BargainListBean result = (BargainListBean) JsonAnalysis.getInstance().fromJson(analysis.getResult(), BargainListBean.class);
                                    subscriber.onNext(result);
                                    subscriber.onCompleted();
                                } else {
                                    // Other service errors go straight to the view; the subscriber
                                    // gets no onNext here, so the page counter is not advanced.
                                    getView().getBargainListFail(analysis);
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                                // Service errors come here first and are handled in
                                // onError(analysis) above; a network failure is told to the view.
                                if (errorCode == TYPE_VOLLEY_ERROR) {
                                    // Error codes other than TYPE_VOLLEY_ERROR are ignored here,
                                    // so only network failures reach getError from this path.
                                    getView().getError();
                                }
                            }
                        });
            }
        }).compose(RxSchedulers.<BargainListBean>request((RxAppCompatActivity) mContext))
                .subscribe(new Action1<BargainListBean>() {
                    @Override
                    public void call(BargainListBean bargainListBean) {
                        getView().getBargainList(isRefresh, bargainListBean);
                        // The page advances only after the view has the data; for example, a
                        // refresh resets the counter, loads the first page, then moves on so the
                        // next call fetches the second.
                        addPage();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures raised through the Rx chain are shown as a toast with the
                        // throwable's message and also reported through getError.
                        getView().showToast(throwable.getMessage());
                        getView().getError();
                    }
                });
    }

    /**
     * 提交砍价按钮点击，已有砍价时返回砍价详情id
     */
    public void submitClickBargainButton(String bargainId) {
        // A plain success means no bargain exists yet. An error code of one means one already
        // exists and its bargainDetailId is handed to the view. Any other service error only shows
        // its message.
        RequestApi.getInstance().submitClickBargainButton(bargainId, new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                getView().getNoBargain();
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                if (analysis.isErrorCodeOne()) {
                    try {
                        String groupId = analysis.getStringFromResult("bargainDetailId");
                        getView().getHaveBargain(groupId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    getView().showToast(analysis.msg());
                }
            }

            // Network-level errors are ignored, so the view gets no callback in that case.
            @Override
            public void onError(int errorCode) {

            }
        });
    }
}
