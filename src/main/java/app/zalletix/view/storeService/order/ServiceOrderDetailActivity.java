/*
 * Shows the detail page of one store-service order, whose id comes from the launching intent.
 * onCreateMvp sets up three lists, asks the presenter for the order, and registers for EventBus.
 * newIntentDoSomething and RefreshServiceAfterSaleEvent run the same query again, so showData can
 * render a bean many times over the life of the page; each time it cancels the pay timer, rebuilds
 * the bottom button row and binds its click handlers again. For an unpaid order, a countdown from
 * server time to the pay deadline drives a tip line and, at zero, a dialog that cancels the order.
 * The contact area offers online service, guide chat or a phone call, depending on the
 * customer-service setting and on the order's fields.
 */
package app.zalletix.view.storeService.order;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.RefreshServiceAfterSaleEvent;
import app.zalletix.model.javabean.storeService.ServiceCodeBean;
import app.zalletix.model.javabean.storeService.ServiceOrderDetailBean;
import app.zalletix.presenter.storeService.ServiceOrderDetailContract;
import app.zalletix.presenter.storeService.ServiceOrderDetailPresenter;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.storeService.ServiceCodeAdapter;
import app.zalletix.view.storeService.ServiceCodeScrollDialog;
import app.zalletix.view.storeService.ServiceNameAdapter;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.system.DateUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.dialog.DefaultDialog;
import com.sylarix.androidframe.permission.base.OnPermissionListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class ServiceOrderDetailActivity extends LdyBaseMvpActivity<ServiceOrderDetailContract.View, ServiceOrderDetailPresenter> implements ServiceOrderDetailContract.View {

    /**
     * Intent extra key for the order id, read with getStringExtra in onCreateMvp, so callers must
     * put it as a String.
     */
    public static final String ORDER_ID = "ORDER_ID";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_tips_tv)
    TextView mStatusTipsTv;
    @BindView(R.id.order_no_tv)
    TextView mOrderNoTv;
    @BindView(R.id.create_time_tv)
    TextView mCreateTimeTv;
    @BindView(R.id.copy_order_no_btn)
    TextView mCopyOrderNoBtn;
    @BindView(R.id.people_tv)
    TextView mPeopleTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.wait_pay_amount_rl)
    RelativeLayout mWaitPayAmountRl;
    @BindView(R.id.wait_pay_total_amount_tv)
    TextView mWaitPayTotalAmountTv;
    @BindView(R.id.effect_date_rl)
    RelativeLayout mEffectDateRl;
    @BindView(R.id.service_code_effect_code_tv)
    TextView mServiceCodeEffectCodeTv;
    @BindView(R.id.result_icon_iv)
    ImageView mResultIconIv;
    @BindView(R.id.goods_rv)
    RecyclerView mGoodsRv;
    @BindView(R.id.service_code_rv)
    RecyclerView mServiceCodeRv;
    @BindView(R.id.service_name_rv)
    RecyclerView mServiceNameRv;
    @BindView(R.id.service_total_amount_tv)
    TextView mServiceTotalAmountTv;
    @BindView(R.id.wait_pay_amount_tv)
    TextView mWaitPayAmountTv;
    @BindView(R.id.wait_pay_amount_title_tv)
    TextView mWaitPayAmountTitleTv;
    @BindView(R.id.buyer_msg_tv)
    TextView mBuyerMsgTv;
    @BindView(R.id.bottom_bar_rl)
    RelativeLayout mBottomBarRl;
    @BindView(R.id.btn_container_ll)
    LinearLayout mBtnContainerLl;
    @BindView(R.id.phone_service_tv)
    TextView mPhoneServiceTv;
    @BindView(R.id.customer_service_tv)
    TextView mCustomerServiceTv;
    @BindView(R.id.service_code_ll)
    LinearLayout mServiceCodeLl;
    @BindView(R.id.pay_time_limit_tips_tv)
    TextView mPayTimeLimitTipsTv;
    @BindView(R.id.contact_cl)
    ConstraintLayout contactCl;
    @BindView(R.id.vline)
    View vline;
    @BindView(R.id.tv_card_reduce_money)
    TextView mCardReduceMoneyTv;
    @BindView(R.id.rlyt_card_reduce)
    RelativeLayout mCardReduceRlyt;
    @BindView(R.id.tv_real_pay)
    TextView mRealPayTv;
    @BindView(R.id.rl_real_pay)
    RelativeLayout mRealPayRlyt;
    @BindView(R.id.effect_date_title)
    TextView mEffectDateTitle;
    @BindView(R.id.effect_date_tv)
    TextView mEffectDateTv;
    @BindView(R.id.service_record_tv)
    TextView mServiceRecordTv;
    /**
     * Assigned only in onCreateMvp, so reloads from newIntentDoSomething or the refresh event
     * query the order the page was first opened with.
     */
    private String mOrderId;
    /**
     * Pay-deadline timer. showData cancels it before the status switch, payCountdown cancels and
     * replaces it, and onDestroy cancels it, so at most one instance is left running.
     */
    private CountDownUtil mCountDownUtil;
    private ServiceCodeAdapter mServiceCodeAdapter;
    private ServiceNameAdapter mServiceNameAdapter;
    private GoodsAdapter mGoodsAdapter;
    /**
     * Created on the first tap of a service code and reused after that.
     */
    private ServiceCodeScrollDialog mCodeDialog;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void newIntentDoSomething() {
        queryData();
    }

    /**
     * Cancelling the timer keeps onFinish from opening the expiry dialog or submitting a cancel
     * after the page is gone. Unregistering matches the register call at the end of onCreateMvp.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_order_detail;
    }

    @Override
    public ServiceOrderDetailPresenter createPresenter() {
        return new ServiceOrderDetailPresenter(this);
    }

    /**
     * Order matters here. mOrderId must be read before queryData, and the three adapters must
     * exist before showData can run, because showData calls setNewData on each of them.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "订单详情");
        mOrderId = getIntent().getStringExtra(ORDER_ID);
        initGoodsListView();
        initServiceCodeListView();
        initServiceNameListView();
        queryData();
        EventBus.getDefault().register(this);
    }

    /**
     * The goods list sits inside the page's own scroll. Its layout manager refuses vertical
     * scrolling so every row is laid out and the outer container scrolls instead.
     */
    private void initGoodsListView() {
        mGoodsRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mGoodsRv.setHasFixedSize(true);
        mGoodsAdapter = new GoodsAdapter(R.layout.item_service_order_detail_goods_list);
        mGoodsRv.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The data is ItemListBean, because this adapter is a GoodsAdapter. The tap opens
                // the service detail for that row's serviceId.
                ServiceOrderDetailBean.ItemListBean serviceListBean = (ServiceOrderDetailBean.ItemListBean) adapter.getData().get(position);
                UIHelper.goServiceDetail(mContext, serviceListBean.getServiceId());
            }
        });
    }

    /**
     * The service-code list turns off nested scrolling for the same reason as the goods list. A
     * tap opens the code dialog only when the tapped row has a non-empty service code.
     */
    private void initServiceCodeListView() {
        mServiceCodeRv.setLayoutManager(new LinearLayoutManager(this));
        mServiceCodeRv.setHasFixedSize(true);
        mServiceCodeAdapter = new ServiceCodeAdapter();
        mServiceCodeRv.setAdapter(mServiceCodeAdapter);
        mServiceCodeRv.setNestedScrollingEnabled(false);
        mServiceCodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isFastClick drops rapid repeat taps, so the dialog is not asked to show twice in
                // a row.
                if (DateUtil.isFastClick()) return;
                if (!StringUtils.isEmpty(mServiceCodeAdapter.getItem(position).getServiceCode())) {
                    // The whole list and the tapped index are passed so the dialog can start at
                    // the code the user picked. Rows that showData builds from the service person
                    // list never have setServiceCode called.
                    showCodeDialog((ArrayList<ServiceCodeBean>) mServiceCodeAdapter.getData(), position);
                }
            }
        });
    }

    private void initServiceNameListView() {
        mServiceNameRv.setLayoutManager(new LinearLayoutManager(this));
        mServiceNameRv.setHasFixedSize(true);
        mServiceNameAdapter = new ServiceNameAdapter();
        mServiceNameRv.setAdapter(mServiceNameAdapter);
        mServiceNameRv.setNestedScrollingEnabled(false);
    }

    private void showCodeDialog(ArrayList<ServiceCodeBean> list, int position) {
        if (mCodeDialog == null) {
            mCodeDialog = new ServiceCodeScrollDialog(this);
        }
        mCodeDialog.showDialog(list, position);
    }

    /**
     * Runs on the main thread because it leads to view updates. When an after-sale change is
     * posted, the order is fetched again and showData re-renders the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshServiceAfterSaleEvent event) {
        queryData();
    }

    /**
     * Sends the current customer id as a string together with mOrderId. The presenter answers
     * through showData.
     */
    private void queryData() {
        getPresenter().getServiceOrderDetailByOrderId(String.valueOf(Constants.getCustomerId()), mOrderId);
    }

    /**
     * Renders one order bean and may run again on every refresh. Many fields are written only when
     * the new value is non-blank, so a blank value on a refresh leaves the previous text on
     * screen. Views are switched between VISIBLE and GONE field by field.
     */
    @Override
    public void showData(final ServiceOrderDetailBean bean) {
        if (bean == null) return;
        if (StringUtils.notBank(bean.getOrderStatusTips())) {
            mStatusTipsTv.setText(bean.getOrderStatusTips());
        }

        if (StringUtils.notBank(bean.getOrderNo())) {
            mOrderNoTv.setText(bean.getOrderNoTitle() + "：" + bean.getOrderNo());
        }

        if (StringUtils.notBank(bean.getCreateDate())) {
            mCreateTimeTv.setText(bean.getCreateDateTitle() + "：" + bean.getCreateDate());
        }

        if (StringUtils.notBank(bean.getCustomerName())) {//预约人
            mPeopleTv.setVisibility(View.VISIBLE);
            mPeopleTv.setText("预约人：" + bean.getCustomerName());
        } else {
            mPeopleTv.setVisibility(View.GONE);
        }

        if (StringUtils.notBank(bean.getMobile())) {
            mPhoneTv.setText(bean.getMobileTitle() + "：" + bean.getMobile());
        }

        if (StringUtils.notBank(bean.getWaitPayOrderAmount())) {
            // Colors the span from 0 to title length + 1, which covers the title and the
            // full-width colon. For example, a 4-character title colors indices 0–5 with the
            // normal text color and leaves the "¥" and the amount in the view's own color.
            mWaitPayTotalAmountTv.setText(SpannableStringUtil.getColoredText(bean.getWaitPayOrderAmountTitle() + "：¥" + bean.getWaitPayOrderAmount(), getResources().getColor(R.color.normal_text_color), 0, bean.getWaitPayOrderAmountTitle().length() + 1));
        }

        if (StringUtils.notBank(bean.getDate())) {
            mServiceCodeEffectCodeTv.setText(bean.getDateTips() + "：" + bean.getDate());
        }

        if (StringUtils.notBank(bean.getOrderStatusIcon())) {
            WelreVioImageLoader.getInstance().loadImage(bean.getOrderStatusIcon(), mResultIconIv);
        }

        // A non-zero card reduction shows the discount row and, with it, the service name list.
        // For example, "12.5" shows as "-¥" followed by the formatted price. A zero value hides
        // both.
        if (0 != Double.parseDouble(bean.getCardReduceMoney())) {
            mCardReduceRlyt.setVisibility(View.VISIBLE);
            mCardReduceMoneyTv.setText("-¥" + StringUtils.formatPrice(bean.getCardReduceMoney()));
            mServiceNameRv.setVisibility(View.VISIBLE);
        } else {
            mCardReduceRlyt.setVisibility(View.GONE);
            mServiceNameRv.setVisibility(View.GONE);
        }
        if (StringUtils.notBank(bean.getPayment())) {
            mRealPayRlyt.setVisibility(View.VISIBLE);
            mRealPayTv.setText("¥" + bean.getPayment());
        } else {
            mRealPayRlyt.setVisibility(View.GONE);
        }
        // Cancels any running timer before the switch, so a refresh that moves the order out of
        // status 1 stops the old countdown. Status 1 starts a new one through payCountdown.
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
        // Status 1 (awaiting payment) shows the pay tip, the effect-date row and the wait-pay row,
        // then starts the countdown. Status 2 hides those three rows. Status 3 shows the code
        // section. Status 4 shows the code section only if the code list has entries. Any other
        // value leaves visibility as it was, and statuses 1 and 2 do not touch the code section.
        switch (bean.getOrderStatus()) {
            case 1://待付款
                mPayTimeLimitTipsTv.setVisibility(View.VISIBLE);
                mEffectDateRl.setVisibility(View.VISIBLE);
                mWaitPayAmountRl.setVisibility(View.VISIBLE);
                payCountdown(bean);
                break;
            case 2:
                mPayTimeLimitTipsTv.setVisibility(View.GONE);
                mEffectDateRl.setVisibility(View.GONE);
                mWaitPayAmountRl.setVisibility(View.GONE);
                break;
            case 3:
                mServiceCodeLl.setVisibility(View.VISIBLE);
                mEffectDateRl.setVisibility(View.GONE);
                mPayTimeLimitTipsTv.setVisibility(View.GONE);
                mWaitPayAmountRl.setVisibility(View.GONE);
                break;
            case 4:
                if (ListUtils.isEmpty(bean.getServiceCodeList())) {
                    mServiceCodeLl.setVisibility(View.GONE);
                } else {
                    mServiceCodeLl.setVisibility(View.VISIBLE);
                }
                mEffectDateRl.setVisibility(View.GONE);
                mPayTimeLimitTipsTv.setVisibility(View.GONE);
                mWaitPayAmountRl.setVisibility(View.GONE);
                break;
        }

        mGoodsAdapter.setNewData(bean.getItemList());
        mServiceCodeAdapter.setShowHeaderView(false);
        // Statuses 1 and 2 have no codes yet, so rows are built from the service person list,
        // copying only name, title and price. Other statuses use the server's code list directly.
        // A null list leaves the adapter's previous data in place.
        if (bean.getOrderStatus() == 1 || bean.getOrderStatus() == 2) {
            List<ServiceOrderDetailBean.ServicePersonListBean> list = bean.getServicePersonList();
            if (list != null) {
                ArrayList<ServiceCodeBean> codeBeans = new ArrayList<>();
                for (ServiceOrderDetailBean.ServicePersonListBean listBean : list) {
                    ServiceCodeBean codeBean = new ServiceCodeBean();
                    codeBean.setServicePersonName(listBean.getServicePersonName());
                    codeBean.setTitle(listBean.getTitle());
                    codeBean.setPrice(listBean.getPrice());
                    codeBeans.add(codeBean);
                }
                mServiceCodeAdapter.setNewData(codeBeans);
            }
        } else {
            List<ServiceCodeBean> list = bean.getServiceCodeList();
            if (list != null) {
                mServiceCodeAdapter.setNewData(list);
            }
        }
        List<ServiceOrderDetailBean.ServiceNameListBean> list = bean.getServiceList();
        if (list != null) {
            mServiceNameAdapter.setNewData(list);
        }
        if (StringUtils.notBank(bean.getServiceOrderAmount())) {
            mServiceTotalAmountTv.setText("¥" + StringUtils.formatPrice(bean.getServiceOrderAmount()));
        }
        if (StringUtils.notBank(bean.getWaitPayOrderAmount())) {
            mWaitPayAmountTv.setText("¥" + StringUtils.formatPrice(bean.getWaitPayOrderAmount()));
        }
        if (StringUtils.notBank(bean.getWaitPayOrderAmountTitle())) {
            mWaitPayAmountTitleTv.setText(bean.getWaitPayOrderAmountTitle());
        }
        if (StringUtils.notBank(bean.getBuyerMessage())) {
            mBuyerMsgTv.setText("买家留言：" + bean.getBuyerMessage());
            mBuyerMsgTv.setVisibility(View.VISIBLE);
        } else {
            mBuyerMsgTv.setVisibility(View.GONE);
        }

        // Runs only when a pay deadline exists. With service persons present, the row shows the
        // date under the date tips. Without them, it shows the deadline itself under the same
        // title.
        if (StringUtils.notBank(bean.getEndPayTime())) {
            if (ListUtils.notEmpty(bean.getServicePersonList())) {
                mEffectDateTitle.setText(bean.getDateTips());
                mEffectDateTv.setText(bean.getDate());
            } else {
                mEffectDateTitle.setText(bean.getDateTips());
                mEffectDateTv.setText(bean.getEndPayTime());
            }
        }

        // Clears the buttons from a previous render so a refresh does not add the list again.
        if (mBtnContainerLl.getChildCount() > 0) {
            mBtnContainerLl.removeAllViews();
        }
        // Each server-supplied button becomes a 12sp TextView styled from its own fields. Colors
        // are parsed with Color.parseColor. The background has 3dp rounded corners and a 0.5dp
        // border drawn only when a border color is given.
        final List<ServiceOrderDetailBean.OperateButtonListBean> operateButtonList = bean.getOperateButtonList();
        if (ListUtils.notEmpty(operateButtonList)) {
            for (ServiceOrderDetailBean.OperateButtonListBean listBean : operateButtonList) {
                TextView textView = new TextView(this);
                if (StringUtils.notBank(listBean.getTextColor())) {
                    textView.setTextColor(Color.parseColor(listBean.getTextColor()));
                }

                if (StringUtils.notBank(listBean.getButtonName())) {
                    textView.setText(listBean.getButtonName());
                }

                textView.setTextSize(12);
                if (StringUtils.notBank(listBean.getButtonTag())) {
                    // The numeric tag becomes the view id, and the click switch below reads that
                    // id to choose the action. A button without a tag keeps no id and matches no
                    // case.
                    textView.setId(BaseParser.parseInt(listBean.getButtonTag()));
                }
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(DimensUtil.dpToPixels(this, 3));
                if (StringUtils.notBank(listBean.getBackgroundColor())) {
                    drawable.setColor(Color.parseColor(listBean.getBackgroundColor()));
                }
                if (StringUtils.notBank(listBean.getBorderColor())) {
                    drawable.setStroke(DimensUtil.dpToPixels(this, 0.5f), Color.parseColor(listBean.getBorderColor()));
                }
                textView.setBackground(drawable);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(DimensUtil.dpToPixels(this, 10), DimensUtil.dpToPixels(this, 5),
                        DimensUtil.dpToPixels(this, 10), DimensUtil.dpToPixels(this, 5));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // A 15dp right margin spaces the buttons apart in the horizontal container.
                params.setMargins(0, 0, DimensUtil.dpToPixels(this, 15), 0);
                params.gravity = Gravity.CENTER;
                textView.setLayoutParams(params);
                mBtnContainerLl.addView(textView);
            }
        } else {
            mBottomBarRl.setVisibility(View.GONE);
        }

        // && binds tighter than ||. The record link shows when the multi-after-sale flag is "1",
        // or when a money id is present.
        if (StringUtils.notBank(bean.getIsMultiAfterSaleOrder()) && "1".equals(bean.getIsMultiAfterSaleOrder())
                || StringUtils.notBank(bean.getMoneyId())) {
            mServiceRecordTv.setVisibility(View.VISIBLE);
        }

        // Handlers are attached in a second pass over the children just built. Id 1 asks for
        // confirmation and then submits a cancel. Id 2 opens payment with the order id and "1". Id
        // 4 opens refund code selection. Any other id does nothing.
        if (mBtnContainerLl.getChildCount() > 0) {
            for (int i = 0; i < mBtnContainerLl.getChildCount(); i++) {
                final TextView textView = (TextView) mBtnContainerLl.getChildAt(i);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        switch (v.getId()) {
                            case 1://取消
                                DefaultDialog.getInstance().getDialog(v.getContext()).content("取消订单后，您预约的服务将作废，确认取消？")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                getPresenter().submitCancleServiceOrder(String.valueOf(Constants.getCustomerId()), bean.getOrderId());
                                            }
                                        }).show();
                                break;
                            case 2://立即支付
                                UIHelper.startServicePayActivity(mContext, bean.getOrderId(), "1");
                                break;
                            case 4://申请退款
                                UIHelper.goRefundServiceCodeSelectActivity(mContext, bean.getOrderId());
                                break;
                        }
                    }
                });
            }
        }
        // First pass decides layout. The service entry counts as shown unless default customer
        // service is off and the order has no guide id, and the phone entry shows when a service
        // phone exists. The divider needs both entries; the contact block hides only when neither
        // is shown. Example: default off, no guide id, phone present leaves the divider gone, the
        // block visible and the phone entry visible.
        boolean isShowService = false;
        final boolean isUseCustomerServiceByDefault = UnifiedCustomerService.isUseCustomerServiceByDefault();
        isShowService = true;
        if (!isUseCustomerServiceByDefault && StringUtils.isEmpty(bean.getGuideId())) {
            isShowService = false;
        }
        boolean isShowcustomerService = !StringUtils.isEmpty(bean.getCustomerSevicePhone());
        vline.setVisibility(!isShowService || !isShowcustomerService ? View.GONE : View.VISIBLE);
        contactCl.setVisibility(!isShowService && !isShowcustomerService ? View.GONE : View.VISIBLE);

        mPhoneServiceTv.setVisibility(isShowcustomerService ? View.VISIBLE : View.GONE);

        // Second pass reuses the variable with another meaning, choosing what the service entry
        // opens. It is true (online service) when default customer service is on or the guide id
        // is empty. It is false (guide chat) only when the default is off and a guide id exists.
        isShowService = false;
        if (isUseCustomerServiceByDefault || StringUtils.isEmpty(bean.getGuideId())) {
            isShowService = true;
        }
        if (isShowService) {
            mCustomerServiceTv.setText("在线客服");
        } else {
            mCustomerServiceTv.setText("联系导购");
        }

        // throttleFirst keeps the first click in any one-second window and drops the rest. The
        // order number is copied to the clipboard as plain text labelled "orderNo".
        RxView.clicks(mCopyOrderNoBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String orderNo = bean.getOrderNo();
                        if (StringUtils.notBank(orderNo)) {
                            //获取剪贴板管理器
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // 创建普通字符型ClipData
                            ClipData mClipData = ClipData.newPlainText("orderNo", orderNo);
                            // 将ClipData内容放到系统剪贴板里。
                            cm.setPrimaryClip(mClipData);
                        }
                        showToast("复制单号成功");
                    }
                });

        // A multi-after-sale order opens its list of after-sale records by order id. Any other
        // order opens the single refund detail by money id.
        RxView.clicks(mServiceRecordTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if ("1".equals(bean.getIsMultiAfterSaleOrder())) {
                            UIHelper.goServiceAfterSaleActivity(mContext, bean.getOrderId());//多次退款
                        } else {
                            UIHelper.goRefundServiceDetailActivity(mContext, bean.getMoneyId());//一次退款
                        }
                    }
                });

        // isShowService is reassigned above, so the anonymous class needs this effectively final
        // copy to capture it.
        boolean finalIsShowService = isShowService;
        RxView.clicks(mCustomerServiceTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        // In online-service mode the chat opens only when SysHelper reports Udesk
                        // as enabled; otherwise the tap has no effect. Guide mode opens a private
                        // chat with the order's guide id.
                        if (finalIsShowService) {
                            //客服
                            if (SysHelper.getUdeskStatus()) {
                                LdyUdeskHelper.getInstance().entryChat();
                            }
                        } else {
                            RongHelper.getInstance().startPrivateChat(mContext, bean.getGuideId());
                        }
                    }
                });

        // CALL_PHONE is requested on every tap. The dialer dialog appears only after the
        // permission is granted; a refusal shows a toast instead.
        RxView.clicks(mPhoneServiceTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        requestPermission(new OnPermissionListener() {
                            @Override
                            public void onPermissionSuccessful() {
                                callPhone(bean);
                            }

                            @Override
                            public void onPermissionFailure() {
                                showToast("没有拨打电话权限");
                            }
                        }, new String[][]{{Manifest.permission.CALL_PHONE}});
                    }
                });

    }

    /**
     * Shows the number for confirmation first. ACTION_CALL places the call directly, which is why
     * the CALL_PHONE permission is requested before this runs.
     */
    private void callPhone(final ServiceOrderDetailBean bean) {
        DefaultDialog.getInstance().getDialog(mContext).title("拨打商家客服电话")
                .content(bean.getCustomerSevicePhone()).positiveText("呼叫").negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + bean.getCustomerSevicePhone()));
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * Remaining time is the pay deadline minus the server's time, not the device clock, so a wrong
     * phone clock does not shift it. Both strings are parsed with the same pattern and zone. For
     * example, server time 10:00:00 and deadline 10:15:00 give 900000 ms. A missing string, a
     * parse failure (time stays 0) or a past deadline hides the tip and starts no timer.
     */
    private void payCountdown(ServiceOrderDetailBean bean) {
        String endPayTime = bean.getEndPayTime();
        String serverTime = bean.getServerTime();
        if (StringUtils.isEmpty(endPayTime) || StringUtils.isEmpty(serverTime)) {
            mPayTimeLimitTipsTv.setVisibility(View.GONE);
            return;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            Date endDate = format.parse(endPayTime);
            Date startDate = format.parse(serverTime);
            time = endDate.getTime() - startDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (time > 0) {
            mPayTimeLimitTipsTv.setVisibility(View.VISIBLE);
            // Cancels the old timer before replacing it, so two timers never update the tip or
            // fire onFinish twice.
            if (mCountDownUtil != null) {
                mCountDownUtil.cancel();
            }
            mCountDownUtil = new CountDownUtil();
            mCountDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                @Override
                public void onTick(String day, String hour, String minute, String second, String millisecond) {

                }

                @Override
                public void onTick(CharSequence content) {
                    // "请在 " is three characters, so the colored span runs from 3 to 3 + content
                    // length and covers only the countdown text. For example, an 8-character
                    // content colors indices 3–11.
                    String all = "请在 " + content + " 内完成支付，超时订单自动取消。";
                    SpannableStringBuilder coloredText = SpannableStringUtil.getColoredText(all,
                            getResources().getColor(R.color.main_color), 3, 3 + content.length());
                    mPayTimeLimitTipsTv.setText(coloredText);
                }

                @Override
                public void onFinish() {
                    // The dialog cannot be dismissed by back or outside touch. Pressing its button
                    // submits the cancel for this order.
                    DefaultDialog.getInstance().getDialogNoBtn(mContext).content("支付期限过了，下次要早点哦~").positiveText("确定").cancelable(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    getPresenter().submitCancleServiceOrder(String.valueOf(Constants.getCustomerId()), bean.getOrderId());
                                }
                            }).show();
                }
            });
            // Starts the countdown with the remaining milliseconds computed above.
            mCountDownUtil.startCountdown(time, 1000, 2);
        } else {
            mPayTimeLimitTipsTv.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one goods row per ItemListBean: the image from picPath, the title, the price formatted
     * with "¥", the SKU and the quantity prefixed with "X". Each field is set only when non-blank.
     */
    public class GoodsAdapter extends BaseQuickAdapter<ServiceOrderDetailBean.ItemListBean, BaseViewHolder> {
        public GoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceOrderDetailBean.ItemListBean item) {
            if (StringUtils.notBank(item.getPicPath())) {
                WelreVioImageLoader.getInstance().loadImage(item.getPicPath(), (ImageView) helper.getView(R.id.pic_iv));
            }
            if (StringUtils.notBank(item.getTitle())) {
                helper.setText(R.id.title_tv, item.getTitle());
            }
            if (StringUtils.notBank(item.getProductPrice())) {
                helper.setText(R.id.price_tv, "¥" + StringUtils.formatPrice(item.getProductPrice()));
            }
            if (StringUtils.notBank(item.getProductSKU())) {
                helper.setText(R.id.sku_tv, item.getProductSKU());
            }
            if (StringUtils.notBank(item.getNum())) {
                helper.setText(R.id.num_tv, "X" + item.getNum());
            }
        }
    }
}
