/*
 * Drives the new online recharge screen. Each of the three contract actions subscribes to the
 * matching OnlineRechargeNewModel Observable and routes the single result to a view method:
 * setData for the recharge info, startPay for the placed order and showRechargeResultSuccess for
 * the result after payment. Any failure shows its message through showToast. getList, by contrast,
 * builds a fixed bean locally without sending a request.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.model.javabean.customer.OnlineRechargeBeanNew;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OnlineRechargeNewPresenter extends MvpBasePresenter<OnlineRechargeNewContract.View> implements OnlineRechargeNewContract.Presenter {

    /**
     * Created in the constructor, so each presenter instance talks to its own
     * OnlineRechargeNewModel.
     */
    private OnlineRechargeNewContract.Model mModel;

    public OnlineRechargeNewPresenter(Context context) {
        super(context);
        mModel =  new OnlineRechargeNewModel();
    }

    @Override
    public void getOnlineRechargeInfo(String customerId, String goodsId) {
        // mContext must be an RxAppCompatActivity, or the cast throws ClassCastException. The
        // RxSchedulers.request transformer is bound to that activity.
        mModel.getOnlineRechargeInfo(mContext, customerId, goodsId)
                .compose(RxSchedulers.<OnlineRechargeBeanNew>request((RxAppCompatActivity) mContext))
                .subscribe(new Action1<OnlineRechargeBeanNew>() {
                    @Override
                    public void call(OnlineRechargeBeanNew result) {
                        getView().setData(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }


    /**
     * Builds a bean locally without a request. It holds one recharge item with canClickable set to
     * "1" and two pay methods with codes "1" and "2" and fixed titles, in that order.
     */
    public OnlineRechargeBeanNew getList(){
        OnlineRechargeBeanNew bean=new OnlineRechargeBeanNew();
        // OnLineRechargeItem and PayMethod are inner classes, so each needs an enclosing
        // OnlineRechargeBeanNew instance. A separate instance is created for that purpose and is
        // not the bean returned.
        OnlineRechargeBeanNew.OnLineRechargeItem item=new OnlineRechargeBeanNew().new OnLineRechargeItem();
        item.setCanClickable("1");

        OnlineRechargeBeanNew.PayMethod payMethod=new OnlineRechargeBeanNew().new PayMethod();
        payMethod.setPayMethod("1");
        payMethod.setTitle("微信");

        OnlineRechargeBeanNew.PayMethod payMethod1=new OnlineRechargeBeanNew().new PayMethod();
        payMethod1.setPayMethod("2");
        payMethod1.setTitle("支付宝");

        List<OnlineRechargeBeanNew.OnLineRechargeItem> onLineRechargeItems=new ArrayList<>();
        onLineRechargeItems.add(item);
        List<OnlineRechargeBeanNew.PayMethod> payMethods=new ArrayList<>();
        payMethods.add(payMethod);
        payMethods.add(payMethod1);
        bean.setFixedRechargeList(onLineRechargeItems);
        bean.setSupportPayMethodList(payMethods);
        return bean;
    }


    @Override
    public void submitNewPayOnlineRecharge(String goodsId, String payMode) {
        // goodsId and payMode go positionally into the model's goodId and selectId, so swapping
        // them changes the order request.
        mModel.submitNewPayOnlineRecharge(mContext, goodsId, payMode)
                .compose(RxSchedulers.<ThirdPartyPayBean>request((RxAppCompatActivity) mContext))
                .subscribe(new Action1<ThirdPartyPayBean>() {
                    @Override
                    public void call(ThirdPartyPayBean thirdPayBean) {
                        getView().startPay(thirdPayBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void getRechargeSuccessInfo(String customerId, String orderId) {
        // orderId travels as the model's second argument to getRechargeSuccessInfo, and the result
        // goes to showRechargeResultSuccess.
        mModel.getRechargeSuccessInfo(mContext, customerId, orderId)
                .compose(RxSchedulers.<OnlineRechargeSuccessBean>request((RxAppCompatActivity) mContext))
                .subscribe(new Action1<OnlineRechargeSuccessBean>() {
                    @Override
                    public void call(OnlineRechargeSuccessBean result) {
                        getView().showRechargeResultSuccess(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
