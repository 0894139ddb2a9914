/*
 * Screen showing the details of one in-store purchase. It reads an OrderOffLineBean from the
 * "store_order" intent extra and adds either the simple or the itemised detail view, depending on
 * whether that bean has items. It then fetches the full record by its id and hands the result to
 * whichever view was added. Page start and end are reported to StatService while the screen is
 * visible.
 */
package app.zalletix.view.order.offlineOrder;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.OrderOffLineBean;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.baseData.ArrayUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class OrderOffLineDetailActivity extends LdyBaseActivity implements MvpView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.base_ll)
    LinearLayout baseLl;
    /**
     * Only one of these two views is ever created; the other stays null and decides where _onNext
     * sends data.
     */
    private OrderOffLineDetailView mNormalView;
    private OrderOffLineDetailSimpleView mSimpleView;


    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar,true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_offline_order_detail;
    }

    @Override
    protected void onCreate() {
        // Without the extra there is nothing to show, so the screen finishes before any toolbar or
        // view setup.
        OrderOffLineBean bean = (OrderOffLineBean) getIntent().getSerializableExtra("store_order");
        if (bean == null) {
            showToast("数据错误");
            finish();
            return;
        }
        setImmersion();
        setU1cityBaseToolBar(toolbar, "消费详情");
        // The layout choice uses the item list of the bean passed in, not the one fetched later. A
        // null or empty list selects the simple view.
        if (ArrayUtils.isEmpty(bean.getItemList())) {
            mSimpleView = new OrderOffLineDetailSimpleView(this);
            baseLl.addView(mSimpleView);
        } else {
            mNormalView = new OrderOffLineDetailView(this);
            baseLl.addView(mNormalView);
        }
        getCustomerStoreOrderDetail(bean.getRecordId());
    }

    /**
     * Wraps the callback-style request in an Observable so the framework's request transformer and
     * RxSubscriber handle threading and errors. Nothing is requested when no user is logged in.
     */
    private void getCustomerStoreOrderDetail(String recordId) {
        if (!Constants.hasLogined()) {
            return;
        }
        Observable.create(new Observable.OnSubscribe<OrderOffLineBean>() {
            @Override
            public void call(Subscriber<? super OrderOffLineBean> subscriber) {
                // The customer id is concatenated to an empty string to pass it as a String.
                RequestApi.getInstance().getCustomerStoreOrderDetail(""+Constants.getCustomerId(), recordId, new StandardCallback(OrderOffLineDetailActivity.this,false,false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // A bean is emitted only for a non-empty result, and completion is
                        // signalled either way. An empty result therefore leaves the view unfilled
                        // without an error.
                        if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                            OrderOffLineBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), OrderOffLineBean.class);
                            subscriber.onNext(bean);
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // The server message becomes the Throwable message, which _onError shows
                        // as a toast.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                });
            }
        }).compose(RxSchedulers.<OrderOffLineBean>request(this, this)).subscribe(new RxSubscriber<OrderOffLineBean>(this) {
            @Override
            public void _onNext(OrderOffLineBean bean) {
                // Checks mSimpleView first, matching the single view added in onCreate.
                if (mSimpleView != null) {
                    mSimpleView.setData(bean);
                } else if (mNormalView != null) {
                    mNormalView.setData(bean);
                }
            }

            @Override
            public void _onError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in onPause, so StatService can pair start and end for this
        // screen.
        StatService.onPageStart(this, "消费详情");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "消费详情");
    }
}
