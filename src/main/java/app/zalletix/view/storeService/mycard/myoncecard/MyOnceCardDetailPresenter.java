/*
 * Drives a once-card detail screen: it loads the card detail, fetches a payment code, and then
 * polls for the payment result while refreshing the code, reporting each outcome to the view. The
 * detail and code requests each make one call and pass the parsed bean or the error message to the
 * view. getCustomerCardPaymentCode stores the card number that the code-refresh loop in
 * getCustomerCardPaymentInfo reuses later, so it should be called first. Both loops in
 * getCustomerCardPaymentInfo send requests only while isContinue is true, and the view switches
 * that with setContinue. A paid result is also posted as a sticky EventBus event, and each fresh
 * code as a plain one.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.pay.ScanPayCodeBean;
import app.zalletix.model.javabean.storeService.MyOnceCardDetailBean;
import app.zalletix.model.javabean.storeService.MyOnceCardPay;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class MyOnceCardDetailPresenter extends MvpBasePresenter<MyOnceCardDetailContract.View> {
    /**
     * Gate for both polling loops. It is false by default, so after getCustomerCardPaymentInfo
     * starts, nothing is requested until setContinue(true). Ticks that arrive while it is false
     * are dropped, not queued.
     */
    private boolean isContinue = false;
    /**
     * Card number saved by getCustomerCardPaymentCode and read by the once-a-minute code refresh.
     * It stays null if that method was never called.
     */
    private String cardNo;

    public MyOnceCardDetailPresenter(Context context) {
        super(context);
    }

    public boolean isContinue() {
        return isContinue;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public void getCustomerCardDetail(String cardCode){
        RequestApi.getInstance().getCustomerCardDetail(cardCode, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                MyOnceCardDetailBean detailBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), MyOnceCardDetailBean.class);
                getView().getCustomerCardDetailSuccess(detailBean);
            }

            @Override
            public void onError(int errorType) {

            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                // The server's message is passed on after the base callback's own error handling
                // has run.
                getView().getCustomerCardDetailFail(analysis.msg());
            }
        });
    }
    public void getCustomerCardPaymentCode(String cardCode){
        this.cardNo = cardCode;
        RequestApi.getInstance().getCustomerCardPaymentCode(cardCode, new StandardCallback(mContext, false,false) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // The bean is parsed only when the response reports success; otherwise nothing
                // reaches the view.
                if (analysis.success()){
                    ScanPayCodeBean scanPayCodeBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ScanPayCodeBean.class);
                    // false marks the first fetch; the refresh loop below passes true to the same
                    // view method.
                    getView().showPayCode(scanPayCodeBean,false);
                    // Posted as a non-sticky event, so only subscribers registered at this moment
                    // receive it.
                    EventBus.getDefault().post(scanPayCodeBean);
                }
            }

            @Override
            public void onError(int errorType) {

            }

            @Override
            public void onError(BaseAnalysis analysis) {
                // Unlike the detail request, this handler does not call the base error handling;
                // only the view is told.
                getView().getCustomerCardPaymentCodeFail(analysis.msg());
            }
        });
    }

    /**
     * 获取支付结果
     */
    public void getCustomerCardPaymentInfo(String cardCode){
        // Polls the payment result every 2 seconds, starting at once, for at most 15 minutes:
        // takeUntil ends the stream when the timer fires, after about 450 ticks at full speed.
        // Each tick that passes the filter starts its own request through flatMap, so a new poll
        // does not wait for the previous reply. The stream is composed with RxSchedulers.request,
        // which casts mContext to RxAppCompatActivity, so this presenter needs such an activity as
        // its context.
        Observable.interval(0, 2, TimeUnit.SECONDS).filter(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long aLong) {
                return isContinue();
            }
        }).takeUntil(Observable.timer(15, TimeUnit.MINUTES)).flatMap(new Func1<Long, Observable<BaseAnalysis>>() {
            @Override
            public Observable<BaseAnalysis> call(Long aLong) {
                // Wraps the callback request as an observable that emits the response both on
                // success and on a failed status, so the subscriber sees every status code.
                return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
                    @Override
                    public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                        RequestApi.getInstance().getCustomerCardPaymentInfo(cardCode, new StandardCallback(mContext, false,false) {
                            @Override
                            public void onResult(BaseAnalysis analysis) throws Exception {
                                subscriber.onNext(analysis);
                            }

                            @Override
                            public void onError(int errorType) {

                            }

                            @Override
                            public void onError(BaseAnalysis analysis) {
                                super.onError(analysis);
                                subscriber.onNext(analysis);
                            }
                        });
                    }
                });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext)).subscribe(new Action1<BaseAnalysis>() {
            @Override
            public void call(BaseAnalysis analysis) {
                String status = analysis.getStatus();
                // Only status "000" is acted on: its result is parsed and shown as paid. "002" and
                // every other status fall through silently, so polling keeps going.
                switch (status){
                    case "000":
                        MyOnceCardPay myOnceCardPay = JsonAnalysis.getInstance().fromJson(analysis.getResult(), MyOnceCardPay.class);
                        getView().paySuccess(myOnceCardPay);
                        // Sticky, so a screen that registers later, such as VerifyResultActivity
                        // with its sticky subscriber, still gets the latest paid result.
                        EventBus.getDefault().postSticky(myOnceCardPay);
                        break;
                    case "002":

                        break;
                        default:
                            break;
                }
            }
        });
        // Refreshes the payment code every minute, first after one minute, and also only while
        // isContinue is true. This loop has no time limit, and it uses the saved cardNo rather
        // than the cardCode argument.
        Observable.interval(1, 1, TimeUnit.MINUTES).filter(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long aLong) {
                return isContinue();
            }
        }).flatMap(new Func1<Long, Observable<BaseAnalysis>>() {
            @Override
            public Observable<BaseAnalysis> call(Long aLong) {
                return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
                    @Override
                    public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                        RequestApi.getInstance().getCustomerCardPaymentCode(cardNo, new StandardCallback(mContext, false,false) {
                            @Override
                            public void onResult(BaseAnalysis analysis) throws Exception {
                                subscriber.onNext(analysis);
                            }

                            @Override
                            public void onError(int errorType) {

                            }

                            @Override
                            public void onError(BaseAnalysis analysis) {
                                // A failed refresh emits nothing, so the code already on screen
                                // stays in place.
                                super.onError(analysis);
                            }
                        });
                    }
                });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext)).subscribe(new Action1<BaseAnalysis>() {
            @Override
            public void call(BaseAnalysis analysis) {
                if (analysis.success()){
                    ScanPayCodeBean scanPayCodeBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ScanPayCodeBean.class);
                    // true tells the view that this code comes from a periodic refresh.
                    getView().showPayCode(scanPayCodeBean,true);
                    EventBus.getDefault().post(scanPayCodeBean);
                }
            }
        });
    }
    @Override
    public void destroy() {

    }
}
