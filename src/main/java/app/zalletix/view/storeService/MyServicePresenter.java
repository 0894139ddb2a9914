/*
 * Loads one page of a customer's services from the server and hands it to the view. The
 * callback-based request is wrapped in an Observable, so the result passes through
 * RxSchedulers.request bound to the hosting activity before the view sees it. On success the view
 * gets getCustomerServiceListFinish and the page counter moves on; on failure it gets
 * getCustomerServiceListError. The page counter lives in the base presenter: a refresh resets it,
 * and only a delivered page advances it. The context must be an RxAppCompatActivity, because it is
 * cast to one when the request is composed.
 */
package app.zalletix.view.storeService;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.storeService.MyServiceBean;
import app.zalletix.model.javabean.storeService.MyServiceBeanList;
import app.zalletix.model.javabean.storeService.ServicePayMethodBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class MyServicePresenter extends MvpBasePresenter<MyServiceContract.View> {


    public MyServicePresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }


    /**
     * With isRefresh true the page counter is reset, so the first page is requested. With false
     * the request asks for the page after the last one delivered, which makes repeated calls walk
     * forward through the list.
     */
    public void getCustomerServiceList(final boolean isRefresh, final String customerId) {
        if (isRefresh) {
            resetPage();
        }
        Observable.create(new Observable.OnSubscribe<MyServiceBeanList>() {
            @Override
            public void call(final Subscriber<? super MyServiceBeanList> subscriber) {
                // Every parameter is sent as a string. The page index and size are read when the
                // Observable is subscribed, so a reset done just above is already applied.
                Map<String, String> map = new HashMap<>();
                map.put("CustomerId", customerId);
                map.put("PageIndex", String.valueOf(getIndexPage()));
                map.put("PageSize", String.valueOf(getPageSize()));
                RequestApi.getInstance().getCustomerServiceList(map, new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The whole result body is parsed into a single MyServiceBeanList. That
                        // object becomes the only item emitted before completion.
                        MyServiceBeanList list = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), MyServiceBeanList.class);
                        subscriber.onNext(list);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int rspCode) {

                    }
                });
            }
        }).compose(RxSchedulers.<MyServiceBeanList>request((RxAppCompatActivity) mContext))
                .subscribe(new Action1<MyServiceBeanList>() {
                    @Override
                    public void call(MyServiceBeanList result) {
                        // The view is updated before addPage. The page counter therefore advances
                        // only after a page has reached the view, and a failed request leaves it
                        // unchanged for a retry.
                        getView().getCustomerServiceListFinish(isRefresh, result);
                        addPage();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The view gets no details of the failure; the Throwable's message is not
                        // passed on.
                        getView().getCustomerServiceListError();
                    }
                });
    }

    private MyServiceBeanList testData() {
        MyServiceBeanList myServiceBeanList = new MyServiceBeanList();
        List<MyServiceBean> customerServiceList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            List<ServicePayMethodBean> payMethodList = new ArrayList<>();
            ServicePayMethodBean servicePayMethodBean = new ServicePayMethodBean();
            servicePayMethodBean.setPayMethod("2");
            servicePayMethodBean.setPayMethodTips("支付余款");
            servicePayMethodBean.setOrderAmount("300");
            servicePayMethodBean.setWaitPayTitle("待支付余款");
            servicePayMethodBean.setPayMethodTips("该服务需付完余款才可使用\n已付定金￥20");
            payMethodList.add(servicePayMethodBean);



            MyServiceBean serviceBean = new MyServiceBean();
            serviceBean.setPicUrl("http://images.example/test/sample-pic.jpg");
            serviceBean.setTitle("测试商品");
            serviceBean.setSkuInfo("洗护套餐 3周岁");
            serviceBean.setNum("2");
            serviceBean.setOrderStatus("2");
            serviceBean.setOrderStatusTips("已完成");
            serviceBean.setServiceOrderCode("FWZ01247854521");
            serviceBean.setDate("2017-08-10 20:00");
            serviceBean.setDateTips("服务时间");
            serviceBean.setPayMethodList(payMethodList);
            customerServiceList.add(serviceBean);
        }
        myServiceBeanList.setCustomerServiceList(customerServiceList);
        myServiceBeanList.setTotal("10");
        return myServiceBeanList;
    }


}
