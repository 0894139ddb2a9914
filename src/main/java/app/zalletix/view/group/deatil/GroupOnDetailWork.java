/*
 * Turns each RequestApi call into an RxJava Observable built with Observable.create, so the
 * request starts only when subscribed. The StandardCallback events are then relayed to the
 * subscriber. A non-empty result is parsed into its bean with JsonAnalysis and emitted before
 * completion. An empty result or a null parse completes with no item, so the presenter's success
 * callback never runs. Network failures and server errors are handled per method: some complete
 * silently, some emit an error carrying toast text, the server message or raw JSON. Group detail
 * responses are normalised by checkGroupOnDetailBean before they are emitted.
 */
package app.zalletix.view.group.deatil;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.group.GroupOnDetailBean;
import app.zalletix.model.javabean.group.GroupOnListBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;

import java.util.Map;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;

public class GroupOnDetailWork implements GroupOnDetailConstract.Work {

    @Override
    public Observable<GroupOnDetailBean> getNewCustomerGroupDetail(final Context context, final String groupDetailId,
                                                                   final String groupId) {
        return Observable.create(new Observable.OnSubscribe<GroupOnDetailBean>() {
            @Override
            public void call(final Subscriber<? super GroupOnDetailBean> subscriber) {
                RequestApi.getInstance().getNewCustomerGroupDetail(groupDetailId, groupId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // An empty result skips parsing but still completes below, so the
                        // subscriber sees completion without any item.
                        if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                            GroupOnDetailBean response = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GroupOnDetailBean.class);
                            if (response != null) {
                                // hasGroupDetailId is true only when the caller passed a non-empty
                                // groupDetailId; it decides whether a missing detail status gets a
                                // default.
                                checkGroupOnDetailBean(response, !StringUtils.isEmpty(groupDetailId));
                                subscriber.onNext(response);
                            }
                        }

                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // A network failure completes this stream without an error, so the
                        // presenter's _onError only ever sees server-side errors here. Any other
                        // status code neither completes nor errors the stream.
                        if (statusCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // The whole response JSON is sent, not just the message, because the
                        // presenter reads the error code and groupDetailId from it to decide on a
                        // reload.
                        subscriber.onError(new Throwable(baseAnalysis.getJson().toString()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<GroupOnListBean> getAllGroupActivityList(final Context context, final int pageIndex, final int pageSize,
                                                               final String advertisementType, final String excludeGroupId) {
        return Observable.create(new Observable.OnSubscribe<GroupOnListBean>() {
            @Override
            public void call(final Subscriber<? super GroupOnListBean> subscriber) {
                // The customer id comes from Constants rather than from the caller and is turned
                // into a string by concatenation. Page index and size come from the presenter.
                RequestApi.getInstance().getAllGroupActivityList(Constants.getCustomerId() + "", pageIndex, pageSize,
                        advertisementType, excludeGroupId, "1", new StandardCallback(context, false, false) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                                    GroupOnListBean response = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GroupOnListBean.class);
                                    if (response != null) {
                                        subscriber.onNext(response);
                                    }
                                }

                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int statusCode) {
                                if (statusCode == TYPE_VOLLEY_ERROR) {
                                    // Unlike the detail request, a network failure here becomes an
                                    // error whose message is getErrorToast(), which the presenter
                                    // shows as a toast.
                                    subscriber.onError(new Throwable(getErrorToast()));
                                }
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                super.onError(baseAnalysis);
                                // Server errors carry only the message text, which the presenter
                                // shows directly.
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }
                        });
            }
        });
    }

    @Override
    public Observable<ProDetailBean> getUpdateItemDetail(final Context context, final String customerId, final String itemId, final double lon,
                                                         final double lat, final String stockType) {
        return Observable.create(new Observable.OnSubscribe<ProDetailBean>() {
            @Override
            public void call(final Subscriber<? super ProDetailBean> subscriber) {
                // Only the customer, item, location and stock type come from the caller; every
                // other argument is a fixed value.
                RequestApi.getInstance().getUpdateItemDetail(customerId, itemId, lon, lat, stockType, "", "", "", "0",
                        "", new StandardCallback(context, false, false) {

                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                                    ProDetailBean response = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ProDetailBean.class);
                                    if (response != null) {
                                        subscriber.onNext(response);
                                    }
                                }

                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int statusCode) {
                                if (statusCode == TYPE_VOLLEY_ERROR) {
                                    subscriber.onError(new Throwable(getErrorToast()));
                                }
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                super.onError(baseAnalysis);
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }
                        });
            }
        });
    }

    @Override
    public Observable<ProSkuInfoBean> getItemSkuInfo(final Context context, final Map<String, Object> paramsMap) {
        return Observable.create(new Observable.OnSubscribe<ProSkuInfoBean>() {
            @Override
            public void call(final Subscriber<? super ProSkuInfoBean> subscriber) {
                // paramsMap is handed to the API as given; this method adds no parameters of its
                // own.
                RequestApi.getInstance().getItemSkuInfo(paramsMap, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                            ProSkuInfoBean response = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ProSkuInfoBean.class);
                            if (response != null) {
                                subscriber.onNext(response);
                            }
                        }

                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        if (statusCode == TYPE_VOLLEY_ERROR) {
                            // As with the list and item requests, a network failure becomes an
                            // error carrying getErrorToast() text.
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        });
    }

    /**
     * Fills defaults into status fields the server left unset, before the bean reaches the view. A
     * groupStatus of 0 is treated as unset and replaced with "3". A null groupDetailStatus gets
     * "1" only when the request had no groupDetailId; otherwise it stays null.
     */
    private void checkGroupOnDetailBean(GroupOnDetailBean groupOnDetailBean, boolean hasGroupDetailId) {
        if (groupOnDetailBean.getGroupStatus() == 0) {
            groupOnDetailBean.setGroupStatus("3");
            Debug.e("GroupOnDetailWork", "groupStatus 为null");
        }

        if (groupOnDetailBean.getGroupDetailStatus() == null) {
            // without a groupDetailId, fall back to status "1"
            if (!hasGroupDetailId) {
                groupOnDetailBean.setGroupDetailStatus("1");
            }
            // This log is written whenever the detail status is null, whether or not a default was
            // applied.
            Debug.e("GroupOnDetailWork", "groupDetailStatus 为null");
        }
    }

    @Override
    public Observable<String> submitClickGroupButton(final Context context, final String groupActivityId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                RequestApi.getInstance().submitClickGroupButton(groupActivityId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // Any successful result emits the server status string; the presenter
                        // ignores the value and treats success as "no existing group".
                        subscriber.onNext(baseAnalysis.getStatus());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        if (statusCode == TYPE_VOLLEY_ERROR) {
                            // A network failure completes silently, so neither getNoGroup nor
                            // getHaveGroup is called.
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // Only error code one is forwarded, with the result's groupDetailId as the
                        // message. Any other error is toasted here and never reaches the
                        // subscriber, which then neither errors nor completes.
                        if (baseAnalysis.isErrorCodeOne()) {
                            try {
                                String groupId = baseAnalysis.getStringFromResult("groupDetailId");
                                subscriber.onError(new Throwable(groupId));
                            } catch (JSONException e) {
                                // If groupDetailId cannot be read, the subscriber receives
                                // nothing.
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtil.showToast(context, baseAnalysis.msg());
                        }
                    }
                });
            }
        });
    }

}
