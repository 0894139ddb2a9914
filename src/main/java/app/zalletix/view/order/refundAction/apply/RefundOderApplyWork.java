/*
 * Wraps each refund and return request of RequestApi in an RxJava 1 Observable, and adds a
 * multi-image upload. Each Observable.create issues its request inside call, so nothing is sent
 * until someone subscribes, and each new subscription sends the request again. The
 * StandardCallback's onResult parses the BaseAnalysis and pushes onNext and onCompleted, and its
 * error hooks turn failures into onError. The upload shares the mUploadImageCount field across the
 * parallel requests it starts, and completes the stream after the last answer.
 */
package app.zalletix.view.order.refundAction.apply;

import android.content.Context;
import android.graphics.Bitmap;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.model.javabean.order.RefundCauseBean;
import app.zalletix.model.javabean.order.RefundGiftListBean;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.ImageTransfer;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RefundOderApplyWork implements RefundOrderApplyConstract.Work {

    /**
     * Counts the answers to image uploads, successes and failures alike. uploadImage resets it,
     * and every upload callback compares it with the list size.
     */
    private int mUploadImageCount;

    @Override
    public Observable<List<RefundCauseBean>> getReasonList(final Context context, final int customerId, final int reasonType, final String supplierId) {
        return Observable.create(new Observable.OnSubscribe<List<RefundCauseBean>>() {
            @Override
            public void call(final Subscriber<? super List<RefundCauseBean>> subscriber) {
                RequestApi.getInstance().getReasonList(customerId, reasonType, supplierId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // When the result is null or empty, only onCompleted is sent, so a
                        // subscriber may finish without receiving any list.
                        if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                            List<RefundCauseBean> reasonBeanList = JsonAnalysis.getInstance().listFromJson(baseAnalysis.getStringFromResult("refundResonList"), RefundCauseBean.class);
                            subscriber.onNext(reasonBeanList);
                        }

                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        // Only the volley error type becomes onError here; this method emits
                        // nothing for any other type.
                        if (i == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // The base handling runs first, and then the server message becomes the
                        // error text of the stream.
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });

            }
        });
    }

    @Override
    public Observable<OrderBean> getRefundInfoByMoneyId(final Context context, final String customerId, final String moneyId, final String supplierId) {
        return Observable.create(new Observable.OnSubscribe<OrderBean>() {
            @Override
            public void call(final Subscriber<? super OrderBean> subscriber) {
                RequestApi.getInstance().getRefundInfoByMoneyId(customerId, moneyId, supplierId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                            List<OrderBean> orderBeanList = new ArrayList<>();
                            orderBeanList = JsonAnalysis.getInstance().listFromJson(baseAnalysis.getStringFromResult("orderList"), OrderBean.class);

                            // Only the first order of orderList is emitted; an empty or missing
                            // list ends the stream with no value.
                            if (!ListUtils.isEmpty(orderBeanList)) {
                                subscriber.onNext(orderBeanList.get(0));
                            }
                        }

                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        if (i == TYPE_VOLLEY_ERROR) {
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
    public Observable<RefundAccountBean> getNewCustomerRefundAccount(final Context context, final String customerId, final int applyRefundType, final String typeId, final String jsonItemInfo, final String supplierId) {
        return Observable.create(new Observable.OnSubscribe<RefundAccountBean>() {
            @Override
            public void call(final Subscriber<? super RefundAccountBean> subscriber) {
                RequestApi.getInstance().getNewCustomerRefundAccount(customerId, applyRefundType, typeId, jsonItemInfo, supplierId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The whole result object is parsed into the account bean, not a named
                        // field of it.
                        if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())) {

                            RefundAccountBean refundAccountBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), RefundAccountBean.class);

                            subscriber.onNext(refundAccountBean);
                        }

                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        if (i == TYPE_VOLLEY_ERROR) {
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
    public Observable<RefundGiftListBean> getGiftListByReturnGoods(final Context context, final String orderId, final String itemInfoJson, final String supplierId) {
        return Observable.create(new Observable.OnSubscribe<RefundGiftListBean>() {
            @Override
            public void call(final Subscriber<? super RefundGiftListBean> subscriber) {
                RequestApi.getInstance().getGiftListByReturnGoods(orderId, itemInfoJson, supplierId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // Unlike the other lookups, this always emits a value, and that value is
                        // null when the result is empty, so subscribers must handle a null gift
                        // list.
                        RefundGiftListBean giftListBean = null;
                        if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())) {

                            giftListBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), RefundGiftListBean.class);
                        }

                        subscriber.onNext(giftListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        if (i == TYPE_VOLLEY_ERROR) {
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
    public Observable<BaseAnalysis> submitApplyRefund(final Context context, final String customerId, final String orderId, final String reasonId, final String reasonRemark, final String refundType, final String moneyId, final RefundAccountBean refundAccountBean, final String supplierId) {
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().submitApplyRefund(customerId, orderId, reasonId, reasonRemark, refundType, moneyId, refundAccountBean, supplierId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The raw BaseAnalysis is passed on unchanged, so any check of its content
                        // is left to the subscriber.
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        if (i == TYPE_VOLLEY_ERROR) {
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
    public Observable<BaseAnalysis> submitNewApplyReturnGoods(final Context context, final int customerId, final String orderId, final String reasonId, final String reasonRemark, final String jsonItemInfo, final String picInfo, final String returnType, final String returnGoodsId, final String businessId, final RefundAccountBean refundAccountBean, final String supplierId) {
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().submitNewApplyReturnGoods(customerId, orderId, reasonId, reasonRemark, jsonItemInfo, picInfo, returnType, returnGoodsId, businessId, refundAccountBean, supplierId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // As in submitApplyRefund, the unparsed response is emitted so the
                        // subscriber reads the outcome itself.
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        if (i == TYPE_VOLLEY_ERROR) {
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
     * Uploads each bitmap in its own request, and all requests start at once inside call. One
     * string is emitted per successful upload, in the order the answers arrive rather than the
     * order of the list. The stream completes when the answer count reaches picList.size(); with
     * three images, the third answer completes it whether the other two succeeded or failed.
     */
    public Observable<String> uploadImage(final Context context, final ArrayList<Bitmap> picList) {
        // The count is reset so that each call to uploadImage counts its answers from zero.
        mUploadImageCount = 0;

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                for (int i = 0; i < picList.size(); i++) {
                    Bitmap bitmap = picList.get(i);
                    // Completion is signalled once every image request has answered, success or failure
                    String date_str = System.currentTimeMillis() + "";
                    String fileName = Constants.cust.getMobile() + "_" + date_str + "_self_photo.jpg";
                    // Each bitmap is turned into a string by ImageTransfer with the argument 75
                    // before it is posted with its file name.
                    RequestApi.getInstance().postEasyPostImageTwoUrl(ImageTransfer.bitmap2String(bitmap, 75),
                            fileName, new StandardCallback(context, false, false) {
                                @Override
                                public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                    // Backslashes are stripped from the all field of the result.
                                    // If the string is empty after that, it is not emitted but is
                                    // still counted below.
                                    String fileJsonList = baseAnalysis.getStringFromResult("all").replace("\\", "");
                                    if (!StringUtils.isEmpty(fileJsonList)) {
                                        subscriber.onNext(fileJsonList);
                                    }
                                    // A successful answer counts toward completion even when it
                                    // emitted nothing.
                                    mUploadImageCount++;
                                    if (mUploadImageCount == picList.size()) {
                                        subscriber.onCompleted();
                                    }
                                }

                                @Override
                                public void onError(int errorType) {
                                    // A failed status also reaches onError(BaseAnalysis), which counts it.
                                    if (errorType != TYPE_VOLLEY_ERROR) {
                                        return;
                                    }
                                    // A network error counts as an answer, so completion is still
                                    // reached after it.
                                    mUploadImageCount++;
                                    if (mUploadImageCount == picList.size()) {
                                        subscriber.onCompleted();
                                    }
                                }

                                @Override
                                public void onError(BaseAnalysis baseAnalysis) {
                                    super.onError(baseAnalysis);
                                    // The server message is shown as a toast instead of ending the
                                    // stream with onError, so one failed image does not stop the
                                    // rest.
                                    ToastUtil.showToast(context, baseAnalysis.msg());

                                    mUploadImageCount++;
                                    if (mUploadImageCount == picList.size()) {
                                        subscriber.onCompleted();
                                    }
                                }
                            });
                }
            }
        });
    }
}
