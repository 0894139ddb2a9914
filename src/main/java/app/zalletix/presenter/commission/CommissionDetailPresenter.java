/*
 * Loads commission detail records page by page, and the list of commission types, parsing each
 * response into a bean before it reaches CommissionDetailContract.View. Each method builds an
 * Observable through RxRequest.rxRequest around one RequestApi callback, composes it with
 * RxSchedulers.request and subscribes at once. Record loading relies on the inherited page
 * position. A refresh resets it before the request, the request reads it when subscribed, and only
 * a successful result advances it.
 */
package app.zalletix.presenter.commission;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.model.javabean.commission.CommissionTypeBean;
import app.zalletix.model.javabean.commission.DetailRecordBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class CommissionDetailPresenter extends MvpBasePresenter<CommissionDetailContract.View> {

    public CommissionDetailPresenter(Context context) {
        super(context);
    }

    /**
     * Order matters: resetPage must run before the OnSubscribe reads getIndexPage(), and addPage
     * runs only in _onNext. A failed load therefore leaves the position unchanged, and the next
     * call asks for the same page again. Example: a refresh that fails, followed by a non-refresh
     * call, requests the reset page twice.
     */
    public void getDetailRecordList(final boolean isLoadByRefresh, final int pCommissionCalcType,
                                    final String pCommissionType, final int pSourceType, final String pYear, final String pMonth) {

        if (isLoadByRefresh) {
            resetPage();
        }
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<DetailRecordBean>() {
            @Override
            public void call(Subscriber<? super DetailRecordBean> subscriber) {
                // Arguments are reordered for the API: page index and size first, then a fixed
                // "0", then year and month, then type, source type and calc type.
                RequestApi.getInstance().getUpdateGuiderCommissionList(getIndexPage(), getPageSize(),
                        "0", pYear, pMonth, pCommissionType, pSourceType,
                        pCommissionCalcType, new StandardCallback(mContext) {
                            @Override
                            public void onResult(BaseAnalysis baseInfo) throws Exception {
                                // The result string is parsed with fastjson into DetailRecordBean
                                // before emission, so the view never sees the raw response.
                                DetailRecordBean detailRecordBean = new FastJsonFactory().getJson().fromJson(baseInfo.getResult(), DetailRecordBean.class);
                                subscriber.onNext(detailRecordBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {
                                // An int error code fails the stream with no message; _onError
                                // only calls loadDetailRecordsFail, which takes none.
                                subscriber.onError(new Throwable());
                            }

                            @Override
                            public void onError(BaseAnalysis baseInfo) {
                                // Unlike BindBankCardPresenter, super.onError is not called before
                                // the stream is failed.
                                subscriber.onError(new Throwable(baseInfo.msg()));
                            }
                        });
            }
        }).compose(RxSchedulers.<DetailRecordBean>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<DetailRecordBean>(getView()) {
                    @Override
                    public void _onNext(DetailRecordBean detailRecordBean) {
                        addPage();
                        getView().loadDetailRecordsSuccess(isLoadByRefresh, detailRecordBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().loadDetailRecordsFail();
                    }
                });
    }

    /**
     * Fetches the commission types for pGuiderId and CommissionCalcType and hands the parsed list
     * to the view. Its failure message is the server msg after a status error but null after an
     * int error code, so loadCommissionTypeListFail can receive null.
     */
    public void getCommissionTypeList(final String pGuiderId, final String CommissionCalcType) {
        RxRequest.rxRequest(mContext,
                new Observable.OnSubscribe<List<CommissionTypeBean.CommissionType>>() {
                    @Override
                    public void call(Subscriber<? super List<CommissionTypeBean.CommissionType>> subscriber) {
                        RequestApi.getInstance().getGuiderCommissionTypeList(pGuiderId, CommissionCalcType,
                                new StandardCallback(mContext) {
                                    @Override
                                    public void onResult(BaseAnalysis baseInfo) throws Exception {
                                        // Only the list inside CommissionTypeBean is emitted; the
                                        // bean itself is dropped.
                                        CommissionTypeBean bean = new FastJsonFactory().getJson().fromJson(baseInfo.getResult(), CommissionTypeBean.class);
                                        subscriber.onNext(bean.getCommissionTypeList());
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                        subscriber.onError(new Throwable());
                                    }

                                    @Override
                                    public void onError(BaseAnalysis baseInfo) {
                                        subscriber.onError(new Throwable(baseInfo.msg()));
                                    }
                                });
                    }
                })
                .compose(RxSchedulers.<List<CommissionTypeBean.CommissionType>>request((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RxSubscriber<List<CommissionTypeBean.CommissionType>>(getView()) {
                    @Override
                    public void _onNext(List<CommissionTypeBean.CommissionType> commissionTypeList) {
                        getView().loadCommissionTypeListSuccess(commissionTypeList);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().loadCommissionTypeListFail(e.getMessage());
                    }
                });
    }


    /**
     * Empty: this class holds no fields of its own.
     */
    @Override
    public void destroy() {

    }
}
