/*
 * Presenter for the refund and return application screen: each public method forwards its
 * arguments to the RefundOderApplyWork instance, runs the returned observable through
 * RxSchedulers.request bound to the hosting activity and view, and reports the result through a
 * view callback or a toast. Submitting a return has two stages: images are uploaded first, their
 * URLs are joined into one comma-separated string, and only then is the application sent. Once
 * destroy() has cleared the work object, every request method returns without doing anything.
 */
package app.zalletix.view.order.refundAction.apply;

import android.content.Context;
import android.graphics.Bitmap;

import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.model.javabean.order.RefundCauseBean;
import app.zalletix.model.javabean.order.RefundGiftListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class RefundOrderApplyPresenter extends MvpBasePresenter<RefundOrderApplyConstract.View> implements RefundOrderApplyConstract.Presenter {
    /**
     * Holds the request layer; destroy() sets it to null, and every request method checks it
     * before starting.
     */
    private RefundOderApplyWork mWork = new RefundOderApplyWork();
    /**
     * Collects the strings emitted by an image upload run; it is shared presenter state that is
     * cleared at the start of each upload, so it only ever reflects the latest run.
     */
    private ArrayList<String> mPicUrlList = new ArrayList<>();

    /**
     * Every request casts the context to RxAppCompatActivity, so callers must pass such an
     * activity or the first request throws a ClassCastException.
     */
    public RefundOrderApplyPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        // Only the work object is released, which makes later request calls return early.
        mWork = null;
    }

    @Override
    public void getReasonList(int customerId, int reasonType, String supplierId) {
        if (mWork == null) {
            return;
        }

        mWork.getReasonList(mContext, customerId, reasonType, supplierId)
                .compose(RxSchedulers.<List<RefundCauseBean>>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<List<RefundCauseBean>>(getView()) {
                    @Override
                    public void _onNext(List<RefundCauseBean> list) {
                        getView().getReasonListSuccess(list);
                    }

                    @Override
                    public void _onError(Throwable $e) {
                        // A failed reason lookup only shows the error message; the view receives
                        // no list callback.
                        getView().showToast($e.getMessage());
                    }
                });
    }

    @Override
    public void getRefundInfoByMoneyId(String customerId, String moneyId, String supplierId) {
        if (mWork == null) {
            return;
        }

        mWork.getRefundInfoByMoneyId(mContext, customerId, moneyId, supplierId)
                .compose(RxSchedulers.<OrderBean>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<OrderBean>(getView()) {
                    @Override
                    public void _onNext(OrderBean orderBean) {
                        getView().getRefundInfoSuccess(orderBean);
                    }

                    @Override
                    public void _onError(Throwable $e) {
                        getView().showToast($e.getMessage());
                    }
                });
    }

    @Override
    public void getNewCustomerRefundAccount(String customerId, int refundType, String typeId, final String jsonItemInfo, String supplierId) {
        if (mWork == null) {
            return;
        }

        mWork.getNewCustomerRefundAccount(mContext, customerId, refundType, typeId, jsonItemInfo, supplierId)
                .compose(RxSchedulers.<RefundAccountBean>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<RefundAccountBean>(getView()) {
                    @Override
                    public void _onNext(RefundAccountBean refundAccountBean) {
                        // jsonItemInfo is captured (hence final) and handed back with the account,
                        // so the view can match the result to the items it asked about.
                        getView().getRefundAccount(refundAccountBean, jsonItemInfo);
                    }

                    @Override
                    public void _onError(Throwable $e) {
                        getView().showToast($e.getMessage());
                    }
                });
    }

    @Override
    public void getGiftListByReturnGoods(String orderId, String jsonItemInfo, String supplierId) {
        if (mWork == null) {
            return;
        }

        mWork.getGiftListByReturnGoods(mContext, orderId, jsonItemInfo, supplierId)
                .compose(RxSchedulers.<RefundGiftListBean>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<RefundGiftListBean>(getView()) {
                    @Override
                    public void _onNext(RefundGiftListBean refundGiftListBean) {
                        getView().getGiftListSuccess(refundGiftListBean);
                    }

                    @Override
                    public void _onError(Throwable $e) {
                        getView().showToast($e.getMessage());
                        // Unlike the other requests, a failure also calls the success callback
                        // with null, so the view must treat null as "no gift list".
                        getView().getGiftListSuccess(null);
                    }
                });
    }

    @Override
    public void submitApplyRefund(String customerId, String tid, String cause, String remark, String refundType, String moneyId, RefundAccountBean refundAccountBean, String supplierId) {
        if (mWork == null) {
            return;
        }
        // The response reaches the view as an unparsed BaseAnalysis; submitApplyRefundSuccess has
        // to interpret it.
        mWork.submitApplyRefund(mContext, customerId, tid, cause, remark, refundType, moneyId, refundAccountBean, supplierId)
             .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView()))
             .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                 @Override
                 public void _onNext(BaseAnalysis analysis) {
                     getView().submitApplyRefundSuccess(analysis);
                 }

                 @Override
                 public void _onError(Throwable $e) {
                     getView().showToast($e.getMessage());
                 }
             });
    }

    @Override
    public void submitNewApplyReturnGoods(final int customerId, final String tid, final String cause, final String remark, final String itemCode, final String returnType, final String returnGoodsId, final String businessId, final RefundAccountBean refundAccountBean, ArrayList<Bitmap> photoPathList, final String supplierId) {
        if (mWork == null) {
            return;
        }

        // With no photos, the application is submitted at once with an empty image string, and no
        // upload happens.
        if (ListUtils.isEmpty(photoPathList)) {
            submitApplyReturnGoods(customerId, tid, cause, remark, itemCode, "", returnType, returnGoodsId, businessId, refundAccountBean, supplierId);
        } else {
            // Cleared before the upload so that URLs from an earlier submission are not joined
            // into this one.
            mPicUrlList.clear();
            mWork.uploadImage(mContext, photoPathList)
                    .compose(RxSchedulers.<String>request((RxAppCompatActivity) mContext, getView()))
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            // Joins the collected URLs in the order they were emitted, with a
                            // comma between entries and none before the first. For example,
                            // ["a","b","c"] gives "a,b,c", and a stream that completes without
                            // emitting gives "".
                            String picUrl = "";
                            for (int i = 0; i < mPicUrlList.size(); i++) {
                                if (i != 0) {
                                    picUrl += ",";
                                }
                                picUrl += mPicUrlList.get(i);
                            }

                            submitApplyReturnGoods(customerId, tid, cause, remark, itemCode, picUrl, returnType, returnGoodsId, businessId, refundAccountBean, supplierId);
                        }

                        @Override
                        public void onError(Throwable $e) {
                            // On an upload failure nothing is submitted; the view only receives
                            // the error message.
                            getView().submitApplyReturnFail($e.getMessage());
                        }

                        @Override
                        public void onNext(String picUrl) {
                            // Each emitted string is stored here and joined when the stream
                            // completes.
                            mPicUrlList.add(picUrl);
                        }
                    });
        }
    }

    /**
     * Second stage of the return flow. photoPath is the comma-joined URL string or "", passed on
     * unchanged, and both outcomes go to the return-specific view callbacks.
     */
    private void submitApplyReturnGoods(int customerId, String tid, String cause, String remark, String itemCode, String photoPath, String returnType, String returnGoodsId, String businessId, RefundAccountBean refundAccountBean, String supplierId) {
        // Checked again because this can run from the upload's completion callback, which may
        // arrive after destroy() has cleared the work object.
        if (mWork == null) {
            return;
        }

        mWork.submitNewApplyReturnGoods(mContext, customerId, tid, cause, remark, itemCode, photoPath, returnType, returnGoodsId, businessId, refundAccountBean, supplierId)
             .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView()))
             .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                 @Override
                 public void _onNext(BaseAnalysis analysis) {
                     getView().submitApplyReturnSuccess(analysis);
                 }

                 @Override
                 public void _onError(Throwable $e) {
                     getView().submitApplyReturnFail($e.getMessage());
                 }
             });
    }
}
