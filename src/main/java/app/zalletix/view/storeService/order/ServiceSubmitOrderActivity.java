/*
 * Runs the order-confirmation screen for a booked store service. setData fills the views from
 * intent extras and a ServiceOrderCheckBean, including a deposit or no-deposit pay layout.
 * Submitting sends the order through the presenter, which calls back into one of the View methods
 * here: success opens payment, and the other callbacks open confirm dialogs. When a staff list
 * arrives, ServicePersonAdapter keeps the picked person numbers in mCheckedCache, capped at mNum.
 * The picker's confirm button turns that cache into the JSON string PersionNo and sends it for a
 * new check before the next submit.
 */
package app.zalletix.view.storeService.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.contract.storeService.ServiceSubmitOrderContract;
import app.zalletix.core.Constants;
import app.zalletix.model.event.CloseServiceEvent;
import app.zalletix.model.javabean.storeService.ServiceOrderBean;
import app.zalletix.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.model.javabean.storeService.ServicePersonLisBean;
import app.zalletix.presenter.storeService.ServiceSubmitOrderPresenter;
import app.zalletix.utils.LdyRegexUtil;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customView.ServiceConfirmDialog;
import app.zalletix.view.shopcart.event.MainFragmentEvent;
import app.zalletix.view.storeService.subscribe.ServicePersonPickerDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.dialog.BaseConfirmDialog;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Presenter-backed screen that implements the contract's View callbacks; mPresenter is taken from
 * getPresenter() in onCreateMvp and used for every server request.
 */
public class ServiceSubmitOrderActivity extends LdyBaseMvpActivity<ServiceSubmitOrderContract.View, ServiceSubmitOrderPresenter> implements ServiceSubmitOrderContract.View {
    @BindView(R.id.service_submit_order_shop_name_tv)
    TextView serviceSubmitOrderShopNameTv;
    @BindView(R.id.service_submit_order_shop_address_tv)
    TextView serviceSubmitOrderShopAddressTv;
    @BindView(R.id.service_submit_order_pic)
    ImageView serviceSubmitOrderPic;
    @BindView(R.id.service_submit_order_title)
    TextView serviceSubmitOrderTitle;
    @BindView(R.id.service_submit_order_summer)
    TextView serviceSubmitOrderSummer;
    @BindView(R.id.service_submit_order_num)
    TextView serviceSubmitOrderNum;
    @BindView(R.id.service_submit_order_serve_jiner_tv)
    TextView serviceSubmitOrderServeJinerTv;
    @BindView(R.id.service_submit_order_dingdan_jiner_tv)
    TextView serviceSubmitOrderDingdanJinerTv;
    @BindView(R.id.service_submit_order_unsubscribe_tv)
    TextView serviceSubmitOrderUnsubscribeTv;
    @BindView(R.id.service_submit_order_time_tv)
    TextView serviceSubmitOrderTimeTv;
    @BindView(R.id.service_submit_order_person_name_et)
    EditText serviceSubmitOrderPersonNameEt;
    @BindView(R.id.service_submit_order_person_et)
    EditText serviceSubmitOrderPersonEt;
    @BindView(R.id.service_submit_order_remark_et)
    EditText serviceSubmitOrderRemarkEt;
    @BindView(R.id.service_submit_order_no_dingjin_order)
    TextView serviceSubmitOrderNoDingjinOrder;
    @BindView(R.id.service_submit_order_dingjin_tv)
    TextView serviceSubmitOrderDingjinTv;
    @BindView(R.id.service_submit_order_dingjin_ll)
    LinearLayout serviceSubmitOrderDingjinLl;
    @BindView(R.id.service_submit_order_yukuan_tv)
    TextView serviceSubmitOrderYukuanTv;
    @BindView(R.id.service_submit_order_yukuan_ll)
    LinearLayout serviceSubmitOrderYukuanLl;
    @BindView(R.id.service_submit_order_no_dingjin_pay)
    TextView serviceSubmitOrderNoDingjinPay;
    @BindView(R.id.service_submit_order_pay_dingjin)
    TextView serviceSubmitOrderPayDingjin;
    @BindView(R.id.service_submit_order_pay_yukuan)
    TextView serviceSubmitOrderPayYukuan;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.service_submit_order_quaner)
    TextView serviceSubmitOrderQuaner;
    @BindView(R.id.toolbar_iv_left)
    ImageView mToolbarIvLeft;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.dingjin_ll)
    RelativeLayout dingjinLl;
    @BindView(R.id.no_dingjin_ll)
    RelativeLayout noDingjinLl;
    /**
     * Number of items being bought, parsed from bean.getItemNum() in setData. It caps how many
     * staff can be picked and is the exact count the picker requires; it stays 0 when no bean is
     * passed.
     */
    private int mNum;

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @BindView(R.id.service_submit_order_person_ll)
    LinearLayout serviceSubmitOrderPersonLl;
    @BindView(R.id.service_submit_order_zhifu_dingjin)
    TextView serviceSubmitOrderZhifuDingjin;
    /**
     * Id strings come from intent extras in setData. SkuId is replaced by "0" when missing or
     * empty, so presenter calls never get an empty SKU.
     */
    private String MainPic, SkuId, ServiceId, Mobile, Memo;
    private int orderType;

    /**
     * Order-check data from the intent. Its getItemNum() is sent on submit, and its getPayMode()
     * is read after the order is created.
     */
    private ServiceOrderCheckBean bean;
    private ServiceSubmitOrderPresenter mPresenter;
    @BindView(R.id.service_person_rcy)
    RecyclerView recyclerView;
    @BindView(R.id.service_submit_order_person_name_ll)
    LinearLayout serviceSubmitOrderPersonNameLl;

    private ServicePersonListAdapter mAdapter;
    @BindView(R.id.service_submit_order_time_text)
    TextView serviceSubmitOrderTimeText;
    @BindView(R.id.tv_tips)
    TextView mTipsTv;

    /**
     * mTime and mDate come from the intent and are passed unchanged to every presenter request.
     */
    private String Date, mTime;
    /**
     * Field shared by the three confirm-dialog methods; each call builds a new dialog and stores
     * it here, and the button listeners dismiss through this field.
     */
    private ServiceConfirmDialog serviceConfirmDialog;
    private String mDate;
    private ServicePersonPickerDialog mPersonPickerDialog;
    /**
     * JSON array string of chosen person numbers; it is first read from the "JsonServicePersionNo"
     * extra, then replaced when the picker is confirmed, and sent with submitOrder.
     */
    private String PersionNo = "";

    @Override
    protected void onCreateMvp() {
        setImmersion();
        mToolbarTitle.setText("提交订单");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
            }
        });
        // The presenter and list adapter must exist before setData runs, because setData calls
        // mAdapter.setNewData.
        mPresenter = getPresenter();
        mAdapter = new ServicePersonListAdapter(R.layout.item_service_order_submit);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // Nested scrolling is turned off so the list scrolls with its parent layout instead of on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        setData();
        serviceSubmitOrderRemarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only shows a warning once the remark reaches 50 characters; the typed text is
                // left as it is.
                if (editable.length() >= 50) {
                    showToast("亲,备注不能超过50字哟!");
                }
            }
        });

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_submit_order;
    }

    @Override
    public ServiceSubmitOrderPresenter createPresenter() {

        return new ServiceSubmitOrderPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    /**
     * 功能描述: 手机号码校验输入的合法性
     */
    private boolean checkPhone() {
        // Returns the result of LdyRegexUtil.isPhoneInputValid on the raw phone field text;
        // onViewClicked sends nothing when it is false.
        boolean isphone = LdyRegexUtil.isPhoneInputValid(serviceSubmitOrderPersonEt.getText().toString());

        return isphone;
    }

    /**
     * Both pay buttons share one submit path; taps on the three text fields only move the cursor
     * to the end of their text.
     */
    @OnClick({R.id.service_submit_order_no_dingjin_order, R.id.service_submit_order_zhifu_dingjin, R.id.service_submit_order_quaner, R.id.service_submit_order_person_ll, R.id.service_submit_order_person_et, R.id.service_submit_order_remark_et, R.id.service_submit_order_person_name_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_submit_order_no_dingjin_order:
            case R.id.service_submit_order_zhifu_dingjin:
                // An invalid phone makes the tap do nothing, with no message shown here.
                if (checkPhone()) {
                    Memo = serviceSubmitOrderRemarkEt.getText().toString().trim();
                    // The trimmed phone and remark are sent, but the contact name is sent
                    // untrimmed. The customer id is turned into a string by concatenating it with
                    // "".
                    mPresenter.submitOrder("" + Constants.getCustomerId(), ServiceId, SkuId, bean.getItemNum(), mDate, mTime, serviceSubmitOrderPersonEt.getText().toString().trim(), Memo, SysHelper.getPhoneCode(this), PersionNo, serviceSubmitOrderPersonNameEt.getText().toString());
                }

                break;
            case R.id.service_submit_order_person_et:
                serviceSubmitOrderPersonEt.setSelection(serviceSubmitOrderPersonEt.getText().length());
                break;
            case R.id.service_submit_order_person_name_et:
                serviceSubmitOrderPersonNameEt.setSelection(serviceSubmitOrderPersonNameEt.getText().length());
                break;
            case R.id.service_submit_order_remark_et:
                serviceSubmitOrderRemarkEt.setSelection(serviceSubmitOrderRemarkEt.getText().length());
                break;
        }
    }

    /**
     * Reads every intent extra, then draws the views only when the ServiceOrderCheckBean extra is
     * present; without it the views stay empty and mNum stays 0.
     */
    private void setData() {
        ServiceId = getIntent().getStringExtra("ServiceId");
        MainPic = getIntent().getStringExtra("MainPic");
        SkuId = getIntent().getStringExtra("SkuId");
        mDate = getIntent().getStringExtra("mDate");
        mTime = getIntent().getStringExtra("mTime");
        PersionNo = getIntent().getStringExtra("JsonServicePersionNo");

        if (StringUtils.isEmpty(SkuId)) {
            SkuId = "0";
        }
        orderType = getIntent().getIntExtra("orderType", 0);
        ServiceOrderCheckBean serializableExtra = (ServiceOrderCheckBean) getIntent().getSerializableExtra("ServiceOrderCheckBean");
        bean = serializableExtra;
        if (bean != null) {
            Mobile = bean.getMobile();
            serviceSubmitOrderPersonEt.setText(bean.getMobile());
            serviceSubmitOrderShopNameTv.setText(bean.getStoreName());
            serviceSubmitOrderShopAddressTv.setText(bean.getAddress());
            // Prefers the bean's picture URL and falls back to the MainPic extra when it is empty.
            if (!StringUtils.isEmpty(bean.getPicUrl())) {
                WelreVioImageLoader.getInstance().loadImage(bean.getPicUrl(), serviceSubmitOrderPic);
            } else {
                WelreVioImageLoader.getInstance().loadImage(MainPic, serviceSubmitOrderPic);
            }

            serviceSubmitOrderTitle.setText(bean.getSkuInfo());//服务名称
            serviceSubmitOrderSummer.setText(bean.getSummary());
            // Integer.valueOf throws NumberFormatException if the item count is not a whole-number
            // string.
            mNum = Integer.valueOf(bean.getItemNum());
            //服务数量
            serviceSubmitOrderNum.setText(bean.getItemNum());
            //服务金额
            serviceSubmitOrderServeJinerTv.setText(String.format("¥ %s", bean.getServiceOrderAmount()));
            //实付金额
            serviceSubmitOrderDingdanJinerTv.setText(String.format("¥ %s", bean.getOrderAmount()));
            //退款规则描述
            serviceSubmitOrderUnsubscribeTv.setText(bean.getReturnEarnestMoneyTips());

            Date = bean.getDate();
            serviceSubmitOrderTimeText.setText(bean.getDateTips());
            serviceSubmitOrderTimeTv.setText(bean.getDate());

            // The no-deposit layout is chosen only when both the earnest and balance amounts parse
            // to 0. For example, "0" and "0" show the single order-amount bar, while "50" and
            // "150" show the deposit and balance rows and bars.
            if (BaseParser.parseInt(bean.getEarnestOrderAmount()) == 0 && BaseParser.parseInt(bean.getBalanceOrderAmount()) == 0) {
                //无定金
                serviceSubmitOrderDingjinLl.setVisibility(View.GONE);
                serviceSubmitOrderYukuanLl.setVisibility(View.GONE);

                dingjinLl.setVisibility(View.GONE);
                noDingjinLl.setVisibility(View.VISIBLE);

                serviceSubmitOrderNoDingjinPay.setText(String.format("¥ %s", bean.getOrderAmount()));

            } else {
                //有定金
                serviceSubmitOrderDingjinLl.setVisibility(View.VISIBLE);
                serviceSubmitOrderDingjinTv.setText(String.format("¥ %s", bean.getEarnestOrderAmount()));
                serviceSubmitOrderYukuanLl.setVisibility(View.VISIBLE);
                serviceSubmitOrderYukuanTv.setText(String.format("¥ %s", bean.getBalanceOrderAmount()));

                noDingjinLl.setVisibility(View.GONE);
                dingjinLl.setVisibility(View.VISIBLE);

                serviceSubmitOrderPayDingjin.setText(String.format("¥ %s", bean.getEarnestOrderAmount()));
                serviceSubmitOrderPayYukuan.setText(String.format("¥ %s", bean.getBalanceOrderAmount()));

            }


            // Fills the summary staff list from the bean; subscribeResult later replaces this
            // data.
            mAdapter.setNewData(bean.getServicePersonList());
            stopLoading();
        }


    }

    /**
     * 提交订单成功的回调
     */
    @Override
    public void submitOrderSuccess(ServiceOrderBean bean) {
        // The parameter shadows the field, so this.bean is the intent's check bean and supplies
        // the pay mode, while the parameter supplies the new order id. The activity finishes
        // before CloseServiceEvent is posted.
        UIHelper.startServicePayActivity(this, bean.getOrderId(), this.bean.getPayMode());
        finish();
        EventBus.getDefault().post(new CloseServiceEvent());
    }

    /**
     * 展示切换店铺弹窗
     */
    @Override
    public void showSwitchShop(BaseAnalysis analysis) {
        int width = DimensUtil.getDisplayWidth(this);
        // Dialog width is five sixths of the display width; for example, 1080 px gives 1080 * 5 /
        // 6 = 900 px.
        int dialogWidth = width * 5 / 6;

        serviceConfirmDialog = new ServiceConfirmDialog(this, dialogWidth);
        serviceConfirmDialog.setCanceledOnTouchOutside(false);

        // The dialog title is the "Message" value from the server response.
        serviceConfirmDialog.getTitleView().setText(analysis.getValue("Message"));

        serviceConfirmDialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                serviceConfirmDialog.dismiss();
            }
        });
        serviceConfirmDialog.getRightButton().setText("回首页");
        // The right button posts MainFragmentEvent and CloseServiceEvent around finish() and then
        // dismisses, so the user leaves this screen.
        serviceConfirmDialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MainFragmentEvent());
                finish();
                EventBus.getDefault().post(new CloseServiceEvent());
                serviceConfirmDialog.dismiss();
            }
        });
        serviceConfirmDialog.show();

    }

    /**
     * 展示用户已预约弹窗
     */
    @Override
    public void showPeopleAlreadyReserve(BaseAnalysis analysis) {
        int width = DimensUtil.getDisplayWidth(this);
        int dialogWidth = width * 5 / 6;

        serviceConfirmDialog = new ServiceConfirmDialog(this, dialogWidth);
        serviceConfirmDialog.setCanceledOnTouchOutside(false);

        serviceConfirmDialog.getTitleView().setText(analysis.getValue("Message"));

        serviceConfirmDialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                serviceConfirmDialog.dismiss();
            }
        });
        serviceConfirmDialog.getRightButton().setText("确定");
        // Confirming asks the presenter for the staff list with the same service, SKU, count, date
        // and time. That list reaches showServicePersonList and opens the picker.
        serviceConfirmDialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getServicePersonList(ServiceId, SkuId, mNum + "", mDate, mTime);
                serviceConfirmDialog.dismiss();
            }
        });
        serviceConfirmDialog.show();

    }

    /**
     * 展示 人数不足
     */
    @Override
    public void showPeopleNumNotEnough(BaseAnalysis analysis) {
        int width = DimensUtil.getDisplayWidth(this);
        int dialogWidth = width * 5 / 6;

        serviceConfirmDialog = new ServiceConfirmDialog(this, dialogWidth);
        serviceConfirmDialog.setCanceledOnTouchOutside(false);

        serviceConfirmDialog.getTitleView().setText(analysis.getValue("Message"));

        serviceConfirmDialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                serviceConfirmDialog.dismiss();
            }
        });
        serviceConfirmDialog.getRightButton().setText("选择其他时段");
        serviceConfirmDialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen so the user can pick another time slot on the previous
                // screen.
                finish();
                serviceConfirmDialog.dismiss();
            }
        });
        serviceConfirmDialog.show();

    }

    /**
     * 显示服务人员列表
     */
    @Override
    public void showServicePersonList(ServicePersonLisBean bean) {
        // A null response shows a toast and leaves both the old list and the dialog untouched.
        if (bean == null) {
            showToast("无服务人员数据");
            return;
        }
        // The adapter and its click handler are built once and reused for later lists.
        if (mServicePersonAdapter == null) {
            mServicePersonAdapter = new ServicePersonAdapter(R.layout.item_service_person);
            mServicePersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mServicePersonAdapter.itemClick(position);
                }
            });
        }
        // Earlier picks are cleared before the new list is loaded, so each picker session starts
        // with no one selected.
        mServicePersonAdapter.clearCache();
        mServicePersonAdapter.setNewData(bean.getServicePersonList());
        showPersonPickerDialog();
    }

    /**
     * Staff list adapter for the picker dialog. It keeps the selected person numbers in
     * mCheckedCache and redraws the check marks from that cache.
     */
    private class ServicePersonAdapter extends BaseQuickAdapter<ServicePersonLisBean.ServicePersonBean, BaseViewHolder> {

        /**
         * Keyed and valued by the same person number, so a person can be selected only once and
         * can be looked up by id.
         */
        private ArrayMap<String, String> mCheckedCache = new ArrayMap<>();


        public ServicePersonAdapter(int i) {
            super(i);
        }


        public ArrayMap<String, String> getCheckedCache() {
            return mCheckedCache;
        }

        public void clearCache() {
            mCheckedCache.clear();
        }

        /**
         * Builds a JSON array of the cached person numbers in the map's index order, which need
         * not match click order; an empty cache gives "[]".
         */
        public String getJsonServicePersionNo() {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < mCheckedCache.size(); i++) {
                jsonArray.put(mCheckedCache.valueAt(i));
            }
            return jsonArray.toString();
        }


        /**
         * Toggles selection for the tapped row. Status 2 is refused with a toast. A picked person
         * is removed. A new pick is ignored when mNum people are already picked; for example, with
         * mNum 2 a third tap does nothing.
         */
        public void itemClick(int position) {
            ServicePersonLisBean.ServicePersonBean item = getItem(position);
            if (item.getStatus() == 2) {

                ToastUtil.showToast(mContext, "该服务人员已约满");
                return;
            }
            if (mCheckedCache.get(item.getPersonNo()) != null) {
                mCheckedCache.remove(item.getPersonNo());
                notifyDataSetChanged();
            } else {
                if (mCheckedCache.size() >= mNum)
                    return;//选择的多的人
                mCheckedCache.put(item.getPersonNo(), item.getPersonNo());
                notifyDataSetChanged();
            }

        }

        /**
         * BaseViewHolder.setGone(id, true) shows the view and false hides it. Status 1 rows are
         * dark and show the check when cached; every other status is greyed with the full label
         * shown.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, ServicePersonLisBean.ServicePersonBean item) {
            ImageView head_iv = baseViewHolder.getView(R.id.head_iv);
            WelreVioImageLoader.getInstance().loadCircleImage(item.getPicUrl(), R.drawable.img_default_customer, head_iv);
            TextView name_tv = baseViewHolder.getView(R.id.name_tv);
            name_tv.setText(item.getServicePersonName());
            if (item.getStatus() == 1) {//可预约
                name_tv.setTextColor(0xff333333);
                if (mCheckedCache.get(item.getPersonNo()) != null) {
                    baseViewHolder.setGone(R.id.check_iv, true);
                } else {
                    baseViewHolder.setGone(R.id.check_iv, false);
                }
                baseViewHolder.setGone(R.id.full_tv, false);
            } else {//约满
                name_tv.setTextColor(0xff999999);
                baseViewHolder.setGone(R.id.check_iv, false);
                baseViewHolder.setGone(R.id.full_tv, true);
            }
        }
    }

    /**
     * Stays null until the first staff list arrives; showPersonPickerDialog checks for that.
     */
    private ServicePersonAdapter mServicePersonAdapter;

    /**
     * Shows the server message in a centered 15sp text view, 92 dp tall, inside a cancel/confirm
     * dialog.
     */
    @Override
    public void showWaitPayDialog(BaseAnalysis analysis) {
        BaseConfirmDialog baseConfirmDialog = new BaseConfirmDialog(this);
        baseConfirmDialog.setCancelText("取消");
        baseConfirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseConfirmDialog.dismiss();
            }
        });
        baseConfirmDialog.setConfirmText("查看订单");
        baseConfirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseConfirmDialog.dismiss();
                // The event is posted sticky so the order list screen receives it even though it
                // registers after this post.
                EventBus.getDefault().postSticky(new ServiceOrderEvent().setType(1));
                UIHelper.goServiceOrderListActivity(ServiceSubmitOrderActivity.this);
            }
        });
        TextView textView = new TextView(this);
        textView.setTextSize(15);
        textView.setTextColor(getResources().getColor(R.color.dark_text_color));
        textView.setText(analysis.msg());
        textView.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtil.dpToPixels(this, 92));
        textView.setLayoutParams(layoutParams);
        baseConfirmDialog.setBaseDialogContentView(textView);
        baseConfirmDialog.show();
    }

    @Override
    public void submitOrderFail() {

    }

    @Override
    public void subscribeResult(ServiceOrderCheckBean bean) {
        // A null result is ignored and keeps the current list and tips.
        if (bean == null)
            return;
        mAdapter.setNewData(bean.getServicePersonList());
        // The tips view is shown only when the store tips text is non-blank, and hidden otherwise.
        if (StringUtils.notBank(bean.getServiceStoreTips())) {
            mTipsTv.setVisibility(View.VISIBLE);
            mTipsTv.setText(bean.getServiceStoreTips());
        } else {
            mTipsTv.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the picker only when there is non-empty staff data. The dialog and its listener are
     * made once and then re-shown with the adapter's current data, the selection cache and mNum.
     */
    private void showPersonPickerDialog() {
        if (mServicePersonAdapter == null || ListUtils.isEmpty(mServicePersonAdapter.getData()))
            return;
        if (mPersonPickerDialog == null) {
            mPersonPickerDialog = new ServicePersonPickerDialog(this);
            mPersonPickerDialog.setCloseListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.close_iv:
                            mPersonPickerDialog.dismiss();
                            break;
                        // Confirm turns the selection into PersionNo and checks it. It dismisses
                        // and asks the presenter to check the order again only when the count
                        // matches mNum.
                        case R.id.confirm_tv:
                            mServicePersonAdapter.notifyDataSetChanged();
                            if (mServicePersonAdapter != null) {
                                PersionNo = mServicePersonAdapter.getJsonServicePersionNo();
                                Debug.d("debug_tag", "刷新值 PersionNo:" + PersionNo);
                                // The count is taken by splitting the JSON text on commas. For
                                // example, two picks give ["7","9"], which splits into 2 pieces.
                                String[] split = PersionNo.trim().split(",");
                                Debug.d("debug_tag", "split.length=" + split.length);
                                // A length of 2 is the empty array "[]", which means nothing is
                                // selected.
                                if (PersionNo.length() == 2) {
                                    showToast("请选择服务人员");
                                    return;
                                }

                                // Splitting "[]" would give one piece, so the empty case is
                                // handled just above before this count comparison.
                                if (split.length != mNum) {//选择服务人员数量不 ==购买服务数量
                                    showToast("请选择" + mNum + "个服务人员");
                                    return;
                                }

                                mPersonPickerDialog.dismiss();
                                // The chosen staff are sent for a new order check with the same
                                // service, SKU, count, date and time; PersionNo is then sent again
                                // on the next submit.
                                mPresenter.submitServiceOrderCheck(ServiceId, SkuId, mNum + "", mDate, mTime, PersionNo);
                            }
                            break;
                    }
                }
            });
        }
        // Passes the live cache rather than a copy, so picks made in the dialog are what the
        // confirm button reads.
        mPersonPickerDialog.show(mServicePersonAdapter.getData(), mServicePersonAdapter.getCheckedCache(), mNum);
    }
}
