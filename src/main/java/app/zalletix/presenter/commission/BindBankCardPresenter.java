/*
 * Runs the bank-card binding requests and hands each server response, unparsed, to the attached
 * BindBankCardContract.View. Every public method wraps one callback-style RequestApi call in an
 * Observable. onResult emits the BaseAnalysis and completes, and a status error fails the stream
 * with baseInfo.msg(). The chain is composed with RxSchedulers.request and subscribed before the
 * method returns, and _onNext then calls the matching ...Finish method on the view. Only the two
 * getBankVerifyCode overloads report failures through a contract method. The class keeps no
 * fields; mContext and the view come from MvpBasePresenter.
 */
package app.zalletix.presenter.commission;

import android.content.Context;

import app.zalletix.api.RequestApi;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class BindBankCardPresenter extends MvpBasePresenter<BindBankCardContract.View> {


    /**
     * The context must be an RxAppCompatActivity. Each request method casts mContext to it while
     * building the chain, and a failed cast throws ClassCastException before the Observable is
     * subscribed, so no request is sent.
     */
    public BindBankCardPresenter(Context context) {
        super(context);
    }

    /**
     * Sends getUnOrBindBank with no arguments and passes the whole response to
     * getUnOrBindBankFinish; no parsing happens here.
     */
    public void getUnOrBindBank() {
        Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getUnOrBindBank(new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseInfo) throws Exception {
                        subscriber.onNext(baseInfo);
                        subscriber.onCompleted();
                    }

                    // An int error code is not forwarded to the subscriber, so such a failure
                    // never reaches the view; the verify-code requests instead forward
                    // TYPE_VOLLEY_ERROR.
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onError(BaseAnalysis baseInfo) {
                        // StandardCallback's own status-error handling runs first; the Throwable
                        // then carries baseInfo.msg() down the chain, where the empty _onError
                        // below ignores it.
                        super.onError(baseInfo);
                        subscriber.onError(new Throwable(baseInfo.msg()));
                    }
                });
            }
        })
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseInfo) {
                        getView().getUnOrBindBankFinish(baseInfo);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                });
    }

    /**
     * Same flow as getUnOrBindBank for the getAllBankList request: the response reaches
     * getAllBankListFinish unparsed, and failures produce no contract callback.
     */
    public void getAllBankList() {
        Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getAllBankList(new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseInfo) throws Exception {
                        subscriber.onNext(baseInfo);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onError(BaseAnalysis baseInfo) {
                        super.onError(baseInfo);
                        subscriber.onError(new Throwable(baseInfo.msg()));
                    }
                });
            }
        })
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseInfo) {
                        getView().getAllBankListFinish(baseInfo);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                });
    }

    /**
     * Forwards the nine arguments to RequestApi.submitBindBank and reports the raw response
     * through submitBindBankFinish. Parameters are final so the anonymous OnSubscribe can capture
     * them; they are read only when the chain is subscribed, just below.
     */
    public void submitBindBank(
            final int bankId,
            final String bankCardNo,
            final String bankRealName,
            final String provinceCode,
            final String cityCode,
            final String bankBranchName,
            final String mobile,
            final String verifyCode,
            final String tranceNum) {
        Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                // The API call takes one argument more than this method: an int fixed at 0, placed
                // between cityCode and bankBranchName, so callers cannot set it.
                RequestApi.getInstance().submitBindBank(bankId,
                        bankCardNo,
                        bankRealName,
                        provinceCode,
                        cityCode,
                        0,
                        bankBranchName,
                        mobile,
                        verifyCode,
                        tranceNum,
                        new StandardCallback(mContext, true, true) {
                            @Override
                            public void onResult(BaseAnalysis baseInfo) throws Exception {
                                subscriber.onNext(baseInfo);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {

                            }

                            @Override
                            public void onError(BaseAnalysis baseInfo) {
                                super.onError(baseInfo);
                                subscriber.onError(new Throwable(baseInfo.msg()));
                            }
                        });
            }
        })
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseInfo) {
                        getView().submitBindBankFinish(baseInfo);
                    }

                    // A rejected submission, whether an error code or a status error, produces no
                    // contract call, so the view is called only when onResult fires.
                    @Override
                    public void _onError(Throwable e) {

                    }
                });
    }

    /**
     * Looks up bankNo and passes the raw response to getBankInfoFinish; as with submitBindBank,
     * failures make no contract callback.
     */
    public void getBankInfo(final String bankNo) {
        Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getBankInfo(bankNo,
                        new StandardCallback(mContext, true, true) {
                            @Override
                            public void onResult(BaseAnalysis baseInfo) throws Exception {
                                subscriber.onNext(baseInfo);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {

                            }

                            @Override
                            public void onError(BaseAnalysis baseInfo) {
                                super.onError(baseInfo);
                                subscriber.onError(new Throwable(baseInfo.msg()));
                            }
                        });
            }
        })
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseInfo) {
                        getView().getBankInfoFinish(baseInfo);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                });
    }


    /**
     * 获取验证码
     *
     * @param phone       手机号
     * @param CardNuber       卡号
     * @param realName    姓名
     */
    public void getBankVerifyCode(final String phone, final String CardNuber, final String realName) {
        // Unlike the other requests in this class, failures reach the view. A TYPE_VOLLEY_ERROR
        // code or a status error fails the stream, and the onError override on the subscriber
        // hands its message to getBankVerifyCodeError.
        Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getBankVerifyCode(phone, CardNuber, realName,
                        new StandardCallback(mContext, true, true) {
                            @Override
                            public void onResult(BaseAnalysis baseInfo) throws Exception {
                                subscriber.onNext(baseInfo);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {
                                // A status error is passed on with its msg by onError(BaseAnalysis).
                                if (errorCode == StandardCallback.TYPE_VOLLEY_ERROR) {
                                    // new Throwable() has a null message, so
                                    // getBankVerifyCodeError receives null for a network failure.
                                    // Any other int code is not forwarded.
                                    subscriber.onError(new Throwable());
                                }
                            }

                            @Override
                            public void onError(BaseAnalysis baseInfo) {
                                super.onError(baseInfo);
                                subscriber.onError(new Throwable(baseInfo.msg()));
                            }
                        });
            }
        })
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseInfo) {
                        getView().getBankVerifyCodeFinish(baseInfo);
                    }

                    // Does nothing here; the view hears of errors through the onError override
                    // below.
                    @Override
                    public void _onError(Throwable e) {

                    }

                    // super.onError runs RxSubscriber's own error handling before the view is
                    // told. Example: a status error with msg "x" arrives as Throwable("x") and
                    // getBankVerifyCodeError gets "x". A TYPE_VOLLEY_ERROR failure arrives as new
                    // Throwable() and it gets null.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getBankVerifyCodeError(e.getMessage());
                    }
                });
    }

    /**
     * 获取验证码
     * @param phone       手机号
     */
    public void getBankVerifyCode(final String phone) {
        // Phone-only variant that calls the one-argument RequestApi.getBankVerifyCode overload.
        // Its error routing matches the three-argument form, and both end in the same
        // getBankVerifyCodeFinish or getBankVerifyCodeError, so the view cannot tell which
        // overload produced a result.
        Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getBankVerifyCode(phone,
                        new StandardCallback(mContext, true, true) {
                            @Override
                            public void onResult(BaseAnalysis baseInfo) throws Exception {
                                subscriber.onNext(baseInfo);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {
                                // A status error is passed on with its msg by onError(BaseAnalysis).
                                if (errorCode == StandardCallback.TYPE_VOLLEY_ERROR) {
                                    // As in the three-argument form, the message here is null, and
                                    // other int codes are not forwarded.
                                    subscriber.onError(new Throwable());
                                }
                            }

                            @Override
                            public void onError(BaseAnalysis baseInfo) {
                                super.onError(baseInfo);
                                subscriber.onError(new Throwable(baseInfo.msg()));
                            }
                        });
            }
        })
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseInfo) {
                        getView().getBankVerifyCodeFinish(baseInfo);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }

                    // Same handling as the three-argument form: RxSubscriber's onError runs first,
                    // then the view gets e.getMessage(), which may be null.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getBankVerifyCodeError(e.getMessage());
                    }
                });
    }



    /**
     * Empty: the presenter holds no fields of its own to release.
     */
    @Override
    public void destroy() {

    }
}
