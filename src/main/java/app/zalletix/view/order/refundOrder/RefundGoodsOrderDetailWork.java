/*
 * Wraps three callback-style RequestApi calls as RxJava Observables: loading a return-goods order,
 * loading its express information, and submitting a return application. Nothing is sent until a
 * subscriber arrives. Each callback then turns a parsed response into onNext and onCompleted, and
 * a failure into onError carrying a message. Every request uses a StandardCallback built from the
 * caller's Context with both flags false.
 */
package app.zalletix.view.order.refundOrder;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.order.ExpressInfoBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RefundGoodsOrderDetailWork implements RefundGoodsOrderDetailContract.Work {
    @Override
    public Observable<OrderBean> getReturnGoodsInfoByGoodsId(Context context, String customerId, String returnGoodsId) {
        // Observable.create defers the request to subscription time, so each subscribe issues a
        // new call rather than replaying an earlier one.
        return Observable.create(new Observable.OnSubscribe<OrderBean>() {
            @Override
            public void call(Subscriber<? super OrderBean> subscriber) {
                RequestApi.getInstance().getReturnGoodsInfoByGoodsId(customerId, returnGoodsId, new StandardCallback(context, false,false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // An empty result completes the stream with no item, so the presenter's
                        // onNext is skipped and the screen keeps what it showed.
                        if(!StringUtils.isEmpty(analysis.getResult())){
                            // The order sits in the "orderList" array of the result. Only the
                            // first element is emitted; for example, a list of two orders yields
                            // just the first, and an empty list yields nothing before completion.
                            List<OrderBean> list = JsonAnalysis.getInstance().listFromJson(analysis.getStringFromResult("orderList"), OrderBean.class);
                            if (!ListUtils.isEmpty(list)) {
                                subscriber.onNext(list.get(0));
                            }
                        }
                        subscriber.onCompleted();
                    }

                    // A network failure, reported only by type, is forwarded with the network
                    // error text.
                    @Override
                    public void onError(int errorType) {
                        if (errorType == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // The base handling runs first; then the server's message becomes the
                        // error text that the presenter shows as a toast.
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<ExpressInfoBean> getExpressInfoByOrderId(Context context, String customerId, String tid, String itemId) {
        return Observable.create(new Observable.OnSubscribe<ExpressInfoBean>() {
            @Override
            public void call(Subscriber<? super ExpressInfoBean> subscriber) {
                RequestApi.getInstance().getExpressInfoByOrderId(customerId, tid, itemId, new StandardCallback(context, false,false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        if(!StringUtils.isEmpty(analysis.getResult())){
                            // Here the whole result string, not a nested field, is parsed into the
                            // bean, and it is emitted without a null check.
                            ExpressInfoBean expressInfoBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(),ExpressInfoBean.class);
                            subscriber.onNext(expressInfoBean);
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorType) {
                        if (errorType == TYPE_VOLLEY_ERROR) {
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
    public Observable<String> submitApplyReturnGoods(Context context, int customerId, String tid, String reason, String remark, String returnGoodsInfos, String imagesUrl, String isCancel, String goodsId, String returnGoodsSn,RefundAccountBean bankModel,String supplierId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                RequestApi.getInstance().submitApplyReturnGoods(customerId, tid, reason, remark, returnGoodsInfos, imagesUrl, isCancel,goodsId,returnGoodsSn,bankModel,supplierId,new StandardCallback(context, false,false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // Success carries no data beyond the server message, which is passed on
                        // for the view to display.
                        subscriber.onNext(analysis.msg());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorType) {
                        if (errorType == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // Failure handling matches the other two requests: base handling first,
                        // then the message is forwarded as the error.
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        });
    }
}
