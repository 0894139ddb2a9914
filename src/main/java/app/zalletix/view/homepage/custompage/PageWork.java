/*
 * Loads a customer's custom home page as an RxJava Observable whose work starts only when it is
 * subscribed to. Each subscription calls RequestApi with the location, version, template and
 * paging values, parses the result into a PageDataBean, and passes the "homeDataList" string to a
 * CustomDataManager that reports back to this object. The list-only requestSuccess then puts the
 * parsed items into the bean, emits it and completes. An empty response emits null and completes,
 * while network and server errors become onError. The request callback and requestSuccess share
 * the mBean and mSubscriber fields, so they hold the latest request's bean and subscriber.
 */
package app.zalletix.view.homepage.custompage;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.homepage.customadapter.bean.PageDataBean;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataCallback;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataManager;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class PageWork implements PageContract.Work, CustomDataCallback {

    /**
     * The page parsed from the latest non-empty response; requestSuccess adds its data list before
     * emitting it, so it must be set before the manager calls back.
     */
    private PageDataBean mBean;

    private Subscriber mSubscriber;

    /**
     * Created on the first non-empty response with that call's context and reused by every later
     * request.
     */
    private CustomDataManager mCustomDataManager;

    public PageWork() {
    }

    @Override
    public Observable<PageDataBean> getCustomerHome(final Context context, final String customerId, final double longitude, final double latitude,
                                                    final String versionName, final int pageIndex, final int pageSize, final int templateId) {
        // Observable.create defers the network call, so each subscribe sends a fresh request and
        // nothing is sent before subscribe.
        return Observable.create(new Observable.OnSubscribe<PageDataBean>() {
            @Override
            public void call(final Subscriber<? super PageDataBean> subscriber) {
                // The template id and coordinates go out as strings by concatenation, for example
                // a longitude of 116.4 becomes "116.4"; the page index and size go out as ints.
                RequestApi.getInstance().getCustomerHome(customerId, "" + templateId, "" + longitude, "" + latitude, versionName,
                        pageIndex, pageSize, new StandardCallback(context) {
                            @Override
                            public void onResult(BaseAnalysis rootDatas) throws Exception {
                                // A null analysis and an empty result string both take the else
                                // branch.
                                if (rootDatas != null && !StringUtils.isEmpty(rootDatas.getResult())) {
                                    mBean = JsonAnalysis.getInstance().fromJson(rootDatas.getResult(), PageDataBean.class);
                                    if (mCustomDataManager == null) {
                                        mCustomDataManager = new CustomDataManager(context, PageWork.this);
                                    }
                                    // Nothing is emitted here. The bean reaches the subscriber
                                    // only through the manager's requestSuccess(List) callback,
                                    // which runs within this call, so the field names the
                                    // subscriber of this request.
                                    mSubscriber = subscriber;
                                    // The page's item list is parsed from the "homeDataList" field
                                    // of the result, separately from the bean itself.
                                    mCustomDataManager.parseViewData(rootDatas.getStringFromResult("homeDataList"), "0");
                                } else {
                                    // Emits a null bean rather than an error, so subscribers must
                                    // check for null before using the page.
                                    subscriber.onNext(null);
                                    subscriber.onCompleted();
                                }
                            }

                            @Override
                            public void onError(int errorNo) {
                                // A failed status comes on to onError(BaseAnalysis) with its msg.
                                if (errorNo == TYPE_VOLLEY_ERROR) {
                                    subscriber.onError(new Throwable(getErrorToast()));
                                }
                            }

                            @Override
                            public void onError(BaseAnalysis error) {
                                // Lets the base callback do its default handling first, then fails
                                // the stream with the server's message.
                                super.onError(error);
                                subscriber.onError(new Throwable(error.msg()));

                            }
                        });
            }
        });
    }

    /**
     * The paged variant is ignored; only the list-only variant below emits the page.
     */
    @Override
    public void requestSuccess(boolean haveMore, List<BaseDataBean> list) {

    }

    @Override
    public void requestSuccess(List<BaseDataBean> list) {
        // Depends on mBean and mSubscriber having been set in onResult just before parseViewData
        // ran.
        mBean.setData(list);
        mSubscriber.onNext(mBean);
        mSubscriber.onCompleted();
    }

    @Override
    public void requestError() {

    }
}
