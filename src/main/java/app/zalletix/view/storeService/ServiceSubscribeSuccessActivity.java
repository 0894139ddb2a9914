/*
 * Screen shown after a service booking succeeds, fetching and displaying the booking's details for
 * the order id passed in the intent. onCreate validates the id, builds the views, starts the
 * request and posts a refresh event. The response comes through an RxJava Observable wrapping the
 * callback API and is rendered by showServiceInfo, which also stores the bean for the code dialog.
 * The mMoreCode flag, shared by the click handler and the inner adapter, collapses the code list
 * to two rows. Tapping the QR icon opens MyServiceCodeDialog with either the single code or the
 * order-level code.
 */
package app.zalletix.view.storeService;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.ShapeUtil;
import app.zalletix.model.event.RefreshServiceAfterSaleEvent;
import app.zalletix.model.javabean.storeService.ServiceCode;
import app.zalletix.model.javabean.storeService.ServiceSuccessInfoBean;
import app.zalletix.view.MyServiceCodeDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

public class ServiceSubscribeSuccessActivity extends LdyBaseActivity implements MvpView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.prompt_tv)
    TextView promptTv;
    @BindView(R.id.service_name_tv)
    TextView serviceNameTv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.service_code_rv)
    RecyclerView serviceCodeRv;
    @BindView(R.id.complete_btn)
    Button completeBtn;
    @BindView(R.id.pay_btn)
    Button payBtn;

    /**
     * Order id from the intent extra "OrderId"; the request is keyed by it.
     */
    private String mOrderId;

    private ServiceCodeAdapter mAdapter;

    /**
     * Set true by showServiceInfo only for lists of more than two codes, flipped by the more
     * toggle, and read by the inner adapter's getItemCount.
     */
    private boolean mMoreCode;
    /**
     * Latest non-null response, needed later when the code dialog is opened.
     */
    private ServiceSuccessInfoBean mBean;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreate() {
        mOrderId = getIntent().getStringExtra("OrderId");
        // Without an id nothing can be fetched, so the screen shows an error toast and closes
        // before any view setup.
        if (StringUtils.isEmpty(mOrderId)) {
            showToast("数据错误");
            finish();
            return;
        }
        setImmersion();
        setU1cityBaseToolBar(toolbar, "预约成功");
        initViews();
        getPayServiceSuccessInfo();


        // Posted as soon as the screen starts, before the request completes, so listeners refresh
        // whatever the request's outcome.
        EventBus.getDefault().post(new RefreshServiceAfterSaleEvent());

    }


    private void initViews() {
        ShapeUtil.getInstance().setMainColorFull(completeBtn, 4);
        ShapeUtil.getInstance().setMainColorFull(payBtn, 4);
        serviceCodeRv.setHasFixedSize(true);
        serviceCodeRv.setLayoutManager(new LinearLayoutManager(this));
        // This is the private inner ServiceCodeAdapter, which shadows the package class of the
        // same name; it starts with null data and reports zero rows until showServiceInfo supplies
        // the list.
        mAdapter = new ServiceCodeAdapter(null);
        serviceCodeRv.setAdapter(mAdapter);

    }

    public void showServiceInfo(ServiceSuccessInfoBean bean) {

        // The fetch emits null when the result is missing or empty; that leaves the screen as it
        // was.
        if (bean == null) {
            return;
        }
        mBean = bean;
        if(!StringUtils.isEmpty(bean.getTitle())){
            toolbarTitle.setText(bean.getTitle());
        }
        if (StringUtils.isEmpty(bean.getPaymentTips())) {
            tipsTv.setText("");
        } else {
            tipsTv.setText(bean.getPaymentTips());
        }

        promptTv.setText(bean.getPaymentSubTips());
        serviceNameTv.setText(bean.getServiceName());

        // A getBalanceOrderAmount() of exactly 0 hides the pay button; any other value shows it.
        if(bean.getBalanceOrderAmount() == 0){
            payBtn.setVisibility(View.GONE);
        }else{
            payBtn.setVisibility(View.VISIBLE);
        }

        ArrayList<ServiceCode> serviceCodeList = bean.getServiceCodeList();
        // Example: 3 codes set mMoreCode, so only two rows show and the toggle appears; 2 or fewer
        // codes show every row with no toggle.
        if (serviceCodeList != null && serviceCodeList.size() > 2) {
            mMoreCode = true;
        } else {
            mMoreCode = false;
        }
        if (mMoreCode) {
            moreTv.setVisibility(View.VISIBLE);
        } else {
            moreTv.setVisibility(View.GONE);
        }


        // Given after mMoreCode is set, so the adapter's row count already reflects the collapsed
        // state.
        mAdapter.setNewData(serviceCodeList);
    }


    private void showServiceCodeDialog() {

        if (mBean == null) {
            return;
        }
        ArrayList<ServiceCode> serviceCodeList = mBean.getServiceCodeList();
        if (serviceCodeList == null || serviceCodeList.size() == 0) {
            return;
        }

        // The date line always comes from the first code, even when several exist.
        String date = serviceCodeList.get(0).getDateTips() + "：" + serviceCodeList.get(0).getServiceTime();
        String qrCodeUrl;
        String barCodeUrl;
        String code;
        int mutableCode;

        // With several codes the dialog gets the order-level QR, barcode and code with mutableCode
        // 1; with exactly one it gets that code's own values with mutableCode 0.
        if (serviceCodeList.size() > 1) {
            qrCodeUrl = mBean.getServiceOrderQrCodeUrl();
            barCodeUrl = mBean.getServiceOrderBarCodeUrl();
            code = mBean.getServiceOrderCode();
            mutableCode = 1;
        } else {
            ServiceCode serviceCode = serviceCodeList.get(0);
            qrCodeUrl = serviceCode.getServiceQrCodeUrl();
            barCodeUrl = serviceCode.getServiceBarCodeUrl();
            code = serviceCode.getServiceCode();
            mutableCode = 0;
        }

        MyServiceCodeDialog.getInstance().showCodeDialog(ServiceSubscribeSuccessActivity.this, qrCodeUrl, barCodeUrl, date, code, mutableCode);
    }

    @OnClick({R.id.qrcode_iv, R.id.more_tv, R.id.complete_btn, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qrcode_iv:
                showServiceCodeDialog();
                break;
            case R.id.more_tv:
                // Flipping to true collapses the list and offers 查看更多 with a down arrow; flipping
                // to false expands it and offers 收起 with an up arrow.
                mMoreCode = !mMoreCode;
                if (mMoreCode) {
                    moreTv.setText("查看更多");
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_down);
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's minimum size first.
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    moreTv.setCompoundDrawables(null,null,drawable,null);
                } else {
                    moreTv.setText("收起");
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_up);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    moreTv.setCompoundDrawables(null,null,drawable,null);
                }
                // Needed because getItemCount depends on mMoreCode, which just changed.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.complete_btn:
                finishAnimation();
                break;
            case R.id.pay_btn:

                break;

        }
    }

    private void getPayServiceSuccessInfo() {
        // Adapts the callback-based RequestApi into an Observable; RxSchedulers.request and
        // RxSubscriber then deliver the result to showServiceInfo, or its message to a toast.
        Observable.create(new Observable.OnSubscribe<ServiceSuccessInfoBean>() {
            @Override
            public void call(Subscriber<? super ServiceSuccessInfoBean> subscriber) {
                RequestApi.getInstance().getPayServiceSuccessInfo(mOrderId, new StandardCallback(mContext, false, false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        ServiceSuccessInfoBean serviceSuccessInfoBean = null;

                        // A missing or empty result emits null rather than an error, and
                        // showServiceInfo ignores null.
                        if (analysis != null && !StringUtils.isEmpty(analysis.getResult())) {
                            serviceSuccessInfoBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ServiceSuccessInfoBean.class);
                        }

                        subscriber.onNext(serviceSuccessInfoBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Only TYPE_VOLLEY_ERROR is forwarded to the subscriber, as an error
                        // carrying the callback's error text; other codes emit nothing here.
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // Keeps the base callback's handling, then forwards the server message as
                        // the stream error.
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        }).compose(RxSchedulers.<ServiceSuccessInfoBean>request(this, this)).subscribe(new RxSubscriber<ServiceSuccessInfoBean>(this) {
            @Override
            public void _onNext(ServiceSuccessInfoBean serviceSuccessInfoBean) {
                showServiceInfo(serviceSuccessInfoBean);
            }

            @Override
            public void _onError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_subscribe_success;
    }


    private class ServiceCodeAdapter extends BaseQuickAdapter<ServiceCode, BaseViewHolder> {


        public ServiceCodeAdapter(List<ServiceCode> data) {
            super(R.layout.item_service_code, data);
        }

        /**
         * Returns 2 when collapsed, the full size when expanded, and 0 before any data arrives;
         * showServiceInfo collapses only lists longer than two.
         */
        @Override
        public int getItemCount() {
            if (mData != null) {
                if (mMoreCode) {
                    return 2;
                } else {
                    return mData.size();
                }

            }

            return 0;
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceCode item) {
            // 1-based row number, so the first row is 1.
            int position = helper.getAdapterPosition() + 1;

            // A lone code gets an unnumbered label; otherwise labels are zero-padded to two
            // digits, e.g. row 3 gives 服务码03： and row 12 gives 服务码12：.
            if (getItemCount() == 1) {
                helper.setText(R.id.service_code_num_tv, "服务码:");
            } else {
                if (position < 10) {
                    helper.setText(R.id.service_code_num_tv, "服务码0" + position + "：");
                } else {
                    helper.setText(R.id.service_code_num_tv, "服务码" + position + "：");
                }
            }

            helper.setText(R.id.service_code_tv, item.getServiceCode());
        }
    }

}
