/*
 * Shows one service refund record, looked up by the "money_id" intent extra, and lets the user
 * open the linked order, edit the refund or cancel it. onCreate reads the id and calls
 * getRefundInfoByMoneyId. Its success callback parses the result into the shared field order and
 * calls loadOrder, which runs the set* and handle* methods to fill text and switch visibility from
 * order's fields, then hides the loading indicator. A RefreshServiceAfterSaleEvent on EventBus, or
 * a successful cancel in submitApplyRefund, repeats the fetch, so the screen is rebuilt from a
 * fresh order each time. The click handlers and submitApplyRefund read order, so they depend on an
 * earlier fetch having set it.
 */
package app.zalletix.view.storeService.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.RefreshServiceAfterSaleEvent;
import app.zalletix.model.javabean.storeService.RefundServiceDetailBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RefundServiceDetailActivity extends LdyBaseActivity {

    private static final String TAG = "RefundServiceDetailActivity";
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refund_remark)
    TextView tvRefundRemark;
    @BindView(R.id.tv_refund_money)
    TextView mTvRefundMoney;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.activity_refund_order_detail_remark_des_tv)
    TextView mBackRemarkDesTv;
    @BindView(R.id.activity_refund_order_detail_remark_tv)
    TextView mBackRemarkTv;
    @BindView(R.id.tv_refund_apply_time)
    TextView mTvRefundApplyTime;
    @BindView(R.id.acitivty_refund_order_detail_order_tv)
    TextView mOrderTv;
    @BindView(R.id.order_border_view)
    View mOrderBorderView;
    @BindView(R.id.refund_action_border_view)
    View mRefundActionBorderView;
    @BindView(R.id.activity_refund_order_detail_modify_tv)
    TextView activityRefundOrderDetailModifyTv;
    @BindView(R.id.activity_refund_order_detail_cancel_tv)
    TextView activityRefundOrderDetailCancelTv;
    @BindView(R.id.activity_refund_order_detail_action_ll)
    LinearLayout mActivityRefundOrderDetailActionLl;
    @BindView(R.id.service_after_sale_ry)
    RecyclerView mServiceAfterSaleRy;
    @BindView(R.id.activity_refund_type)
    TextView mActivityRefundType;
    @BindView(R.id.activity_refund_type_underline)
    View mActivityRefundTypeUnderline;
    @BindView(R.id.service_after_sale_ry_underline)
    View mServiceAfterSaleRyUnderline;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * A working copy of order's refund methods. Each load clears and refills it, so it never
     * carries rows from an earlier fetch.
     */
    private List<RefundServiceDetailBean.refundMethodListBean> refundMethodList = new ArrayList<>();
    /**
     * The refund id from the intent. The fetch runs only when it parses to a number above zero,
     * and it is also sent with the cancel request and the modify navigation.
     */
    private String moneyId;
    /**
     * The most recently parsed refund detail. It stays null until a fetch succeeds, and each
     * successful fetch replaces it.
     */
    private RefundServiceDetailBean order;
    /**
     * Kept in a field so the asynchronous callbacks in submitApplyRefund can dismiss the dialog
     * that showDialog opened.
     */
    private AlertDialog alertDialog;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_service_detail;
    }

    @Override
    protected void onCreate() {
        setU1cityBaseToolBar(mToolbar, "退款详情");
        setImmersion();
        // The id stays null when there is no intent, and the guard in getRefundInfoByMoneyId then
        // skips the request.
        if (getIntent() != null) {
            moneyId = getIntent().getStringExtra("money_id");
        }
        getRefundInfoByMoneyId();
        // The subscription is removed in finishAnimation or onDestroy.
        EventBus.getDefault().register(this);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so StatService can time each
        // visit to this screen.
        StatService.onPageStart(this, "退款详情");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "退款详情");
    }

    @Override
    protected void onDestroy() {
        // finishAnimation may already have unregistered this activity, so the check skips a second
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the fetch and the view updates it triggers run where views
     * may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshServiceAfterSaleEvent message) {
        getRefundInfoByMoneyId();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    /**
     * 处理下方按钮的显示隐藏
     */
    private void handleActionLayout() {
        // Status 0 is the only status that shows the modify/cancel bar and its border. Any other
        // value, such as 1 or 2, hides both.
        if (order.getStatus() == 0) {
            mActivityRefundOrderDetailActionLl.setVisibility(View.VISIBLE);
            mRefundActionBorderView.setVisibility(View.VISIBLE);
        } else {
            mRefundActionBorderView.setVisibility(View.GONE);
            mActivityRefundOrderDetailActionLl.setVisibility(View.GONE);
        }
    }

    /**
     * 关联订单按钮显示
     */
    private void handleContactOrderDetail() {
        mOrderTv.setVisibility(View.VISIBLE);
        mOrderBorderView.setVisibility(View.VISIBLE);
    }

    /**
     * 处理状态顶部的文字显示
     */
    private void setRefundStatus() {
        // The heading text is taken as-is from the server's status tip, with no local mapping from
        // the status code.
        tvRefundStatus.setText(order.getStatusTips());
    }


    /**
     * 处理退款的备注文字
     */
    private void setRefundMark() {
        // The refunded-amount line appears only for status 1 and is hidden for every other status.
        if (order.getStatus() == 1) {
            String moneyStr = "金额¥" + order.getRefundAmont() + "元";
            // Colouring runs from index 2 to the end of moneyStr, skipping the two leading
            // characters. For an amount of "12.50", moneyStr is 9 characters long, so the span
            // 2..9 covers "¥12.50元" and the trailing phrase stays uncoloured.
            SpannableStringBuilder remarkStr = SpannableStringUtil.getColoredText(moneyStr + "已退至您的退款账户", getResources().getColor(R.color.main_color), 2, moneyStr.length());
            tvRefundRemark.setText(remarkStr);
            tvRefundRemark.setVisibility(View.VISIBLE);
        } else {
            tvRefundRemark.setVisibility(View.GONE);
        }
    }

    /**
     * 处理退款金额
     */
    private void setRefundMoney() {
        // SpanUtils applies setForegroundColor to the segment appended just before it, so only the
        // amount is drawn in the dark colour, not the label.
        mTvRefundMoney.setText(new SpanUtils().append("退款金额：")
                .append("¥ " + order.getRefundAmont())
                .setForegroundColor(U1CityOutdateUtils.getColor(R.color.dark_text_color))
                .create());
    }

    /**
     * 处理退款原因
     */
    private void setRefundReason() {
        // An empty reason hides the row. A non-empty reason sets the text but does not change the
        // row's visibility.
        if (!StringUtils.isEmpty(order.getReasonName())) {
            mTvRefundReason.setText(new SpanUtils().append("退款原因：")
                    .append(order.getReasonName())
                    .setForegroundColor(U1CityOutdateUtils.getColor(R.color.dark_text_color))
                    .create());
        } else {
            mTvRefundReason.setVisibility(View.GONE);
        }
    }

    /**
     * 处理申请时间
     */
    private void setApplyTime() {
        // Works the same way as setRefundReason: empty hides the row, and non-empty only sets the
        // text.
        if (!StringUtils.isEmpty(order.getApplyTime())) {
            mTvRefundApplyTime.setText(new SpanUtils().append("申请时间：")
                    .append(order.getApplyTime())
                    .setForegroundColor(U1CityOutdateUtils.getColor(R.color.dark_text_color))
                    .create());
        } else {
            mTvRefundApplyTime.setVisibility(View.GONE);
        }
    }

    /**
     * 退款方式
     */
    private void setBackMoney() {
        // The list is cleared before the new methods are added, and a new adapter is attached on
        // every load, so repeated fetches do not stack rows.
        refundMethodList.clear();
        refundMethodList.addAll(order.getRefundMethodList());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mServiceAfterSaleRy.setLayoutManager(manager);
        ServiceAdapter adapter = new ServiceAdapter(R.layout.activity_service_after_sale_item);
        mServiceAfterSaleRy.setAdapter(adapter);
        // Turns off nested scrolling for the list, so it does not take part in nested scrolling
        // with its parent.
        mServiceAfterSaleRy.setNestedScrollingEnabled(false);
        adapter.addData(refundMethodList);
    }

    /**
     * 是否是取消订单
     */
    private void setIsCancelOrder() {
        // Runs after setBackMoney and last in loadOrder, so its choice for status 2 wins. Status 2
        // hides the refund-method section and the linked-order entry, and every other status shows
        // them.
        if (order.getStatus() == 2) {
            mActivityRefundType.setVisibility(View.GONE);
            mActivityRefundTypeUnderline.setVisibility(View.GONE);
            mServiceAfterSaleRy.setVisibility(View.GONE);
            mServiceAfterSaleRyUnderline.setVisibility(View.GONE);
            mOrderTv.setVisibility(View.GONE);
            mOrderBorderView.setVisibility(View.GONE);
        } else {
            mActivityRefundType.setVisibility(View.VISIBLE);
            mActivityRefundTypeUnderline.setVisibility(View.VISIBLE);
            mServiceAfterSaleRy.setVisibility(View.VISIBLE);
            mServiceAfterSaleRyUnderline.setVisibility(View.VISIBLE);
            mOrderTv.setVisibility(View.VISIBLE);
            mOrderBorderView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 拒绝退款理由
     */
    private void setUserRemark() {
        // The label and the text are shown or hidden together, so the label never appears without
        // a remark under it.
        if (!StringUtils.isEmpty(order.getRemark())) {
            mBackRemarkTv.setVisibility(View.VISIBLE);
            mBackRemarkDesTv.setVisibility(View.VISIBLE);
            mBackRemarkTv.setText(order.getRemark());
        } else {
            mBackRemarkDesTv.setVisibility(View.GONE);
            mBackRemarkTv.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event of a press, with repeat count 0, finishes the screen. The
        // method returns false for every key and never calls super.onKeyDown, so the base class's
        // key handling does not run from here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishAnimation();
        }
        return false;
    }


    @Override
    public void finishAnimation() {
        // Unregisters without checking first. onDestroy later checks isRegistered, so it does not
        // repeat the call.
        EventBus.getDefault().unregister(this);
        super.finishAnimation();
    }


    @OnClick({R.id.acitivty_refund_order_detail_order_tv, R.id.activity_refund_order_detail_cancel_tv, R.id.activity_refund_order_detail_modify_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the order detail using the order id from the last loaded record.
            case R.id.acitivty_refund_order_detail_order_tv:
                Intent intent = new Intent(this, ServiceOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", order.getOrderId());
                startActivity(intent);
                break;
            case R.id.activity_refund_order_detail_cancel_tv:
                // Cancelling goes through a confirmation dialog first, and only the dialog's
                // confirm button sends the request.
                showDialog();
                break;
            // Passes two empty strings together with moneyId, so the apply screen is reached using
            // only the refund id.
            case R.id.activity_refund_order_detail_modify_tv:
                //跳转退款申请页面
                UIHelper.goServiceRefundApply(this, "", "", moneyId);
                break;
            default:
                break;
        }
    }


    /**
     * 取消弹窗
     */

    private void showDialog() {
        // The dialog is shown before setContentView is called, so the custom layout replaces the
        // content that show installs.
        alertDialog = new AlertDialog.Builder(this).create();
        Window window = alertDialog.getWindow();
        alertDialog.show();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window interact with the input method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_setting_password);
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
        // The width is the screen width minus the padding constant on each side. For example, a
        // 1080 px screen and a constant c give 1080 − 2c, and the height wraps the content.
        p.width = ScreenUtils.getScreenWidth() - StringConstantUtils.DIALOG_PADDING_24DP * 2;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(p);
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        TextView title = (TextView) window.findViewById(R.id.tv_title);
        title.setTextColor(getResources().getColor(R.color.dark_text_color));
        title.setText("确定取消退款申请？");
        // The btn_cancel view is labelled as the confirm action and sends the cancel request. The
        // btn_ok view is labelled as the dismiss action and only closes the dialog.
        TextView ok = (TextView) window.findViewById(R.id.btn_cancel);
        ok.setTextColor(getResources().getColor(R.color.dark_text_color));
        ok.setText("确定");
        TextView cancel = (TextView) window.findViewById(R.id.btn_ok);
        cancel.setTextColor(getResources().getColor(R.color.dark_text_color));
        cancel.setText("取消");
        window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApplyRefund();
            }
        });
        window.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 通过退款单获取服务单退款单详情
     */

    public void getRefundInfoByMoneyId() {
        // The request runs only if the user is logged in and moneyId is non-empty and parses to
        // above zero. Otherwise nothing happens and no loading indicator is shown.
        if (Constants.hasLogined() && !StringUtils.isEmpty(moneyId) && BaseParser.parseInt(moneyId) > 0) {
            showRequestLoading();
            String customerId = Constants.getCustomerId() + "";
            RequestApi.getInstance().getServiceRefundInfoByMoneyId(customerId, moneyId, new HttpCallBack(this) {
                @Override
                public void onSuccess(JSONObject t) {
                    BaseAnalysis analysis = new BaseAnalysis(t);
                    // On success, loadOrder hides the loading indicator once the views are filled.
                    // On failure, the server message, if any, is toasted and the indicator is
                    // hidden here.
                    if (analysis.success()) {
                        if (!StringUtils.isEmpty(analysis.getResult())) {
                            order = JsonAnalysis.getInstance().fromJson(analysis.getResult(), RefundServiceDetailBean.class);
                            if (order != null) {
                                loadOrder();
                            }
                        }
                    } else {
                        if (!StringUtils.isEmpty(analysis.msg())) {
                            showToast(analysis.msg());
                        }
                        dismissRequestLoading();
                    }
                }

                @Override
                public void onFailure(VolleyError error) {
                    // A network error shows a generic retry message and leaves the previously
                    // displayed record unchanged.
                    showToast("操作异常，请稍候再试！");
                    dismissRequestLoading();
                }
            });
        }
    }

    /**
     * Every call starts from the current order and rewrites the views, so calling it again after a
     * refetch fully refreshes the screen.
     */
    public void loadOrder() {
        if (order == null) {
            dismissRequestLoading();
            return;
        }

        // The call order matters: setIsCancelOrder runs after setBackMoney and sets the list
        // section and linked-order visibility last.
        handleActionLayout();
        setRefundStatus();
        setRefundMark();
        setRefundMoney();
        setRefundReason();
        setApplyTime();
        setUserRemark();
        setBackMoney();
        setIsCancelOrder();
        Debug.d(TAG, "refundMoney2:" + order.getRefundAmont());
        dismissRequestLoading();
    }

    /**
     * 取消申请退款
     */
    public void submitApplyRefund() {
        String customerId = Constants.getCustomerId() + "";
        // Reads order.getSupplierId(), so order must already be loaded. No loading indicator is
        // shown for this request.
        RequestApi.getInstance().getCancelServiceRefundByMoneyId(customerId, moneyId, String.valueOf(order.getSupplierId()), new HttpCallBack(this) {
            @Override
            public void onSuccess(JSONObject t) {
                BaseAnalysis analysis = new BaseAnalysis(t);
                if (analysis.success()) {
                    Debug.d(TAG, t + "");
                    // The dialog is dismissed on every outcome: success, a server error or a
                    // network failure.
                    alertDialog.dismiss();
                    String result = analysis.getResult();
                    // A non-empty result string from the server is toasted in preference to the
                    // fixed success text.
                    if (!StringUtils.isEmpty(result)) {
                        showToastLong(result);
                    } else {
                        showToastLong("撤销申请退款成功！");
                    }
                    // Refetches so the new status is shown. With a status other than 0,
                    // handleActionLayout then hides the modify/cancel bar.
                    getRefundInfoByMoneyId();
                } else {
                    alertDialog.dismiss();
                    if (!StringUtils.isEmpty(analysis.msg())) {
                        showToast(analysis.msg());
                    } else {
                        showToast("操作异常，请稍候再试！");
                    }
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                showToastLong("操作异常，请稍候再试！");
                alertDialog.dismiss();
            }
        });
    }

    /***
     * 服务单退款详情适配器
     */
    class ServiceAdapter extends BaseQuickAdapter<RefundServiceDetailBean.refundMethodListBean, BaseViewHolder> {
        public ServiceAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RefundServiceDetailBean.refundMethodListBean item) {

            if (!StringUtils.isEmpty(item.getRefundMethodTitle())) {
                // In BaseViewHolder, setGone(id, true) makes the view VISIBLE and setGone(id,
                // false) makes it GONE.
                helper.setGone(R.id.activity_refund_type_origin_tv, true);
                helper.setText(R.id.activity_refund_type_origin_tv, item.getRefundMethodTitle());
            } else {
                helper.setGone(R.id.activity_refund_type_origin_tv, false);
            }
            if (!StringUtils.isEmpty(item.getRefundAccountSummary())) {
                helper.setGone(R.id.activity_refund_type_origin_summary_tv, true);
                helper.setText(R.id.activity_refund_type_origin_summary_tv, item.getRefundAccountSummary());
            } else {
                helper.setGone(R.id.activity_refund_type_origin_summary_tv, false);
            }
            if (!StringUtils.isEmpty(item.getRefundPeriodSummary())) {
                helper.setGone(R.id.activity_refund_type_origin_period_tv, true);
                helper.setText(R.id.activity_refund_type_origin_period_tv, item.getRefundPeriodSummary());
            } else {
                helper.setGone(R.id.activity_refund_type_origin_period_tv, false);
            }

            // When the amount is empty, the payment text view keeps whatever text the layout or a
            // recycled row left in it.
            if (!StringUtils.isEmpty(item.getRefundAmount())) {
                helper.setText(R.id.activity_refund_type_origin_payment_tv, "¥" + item.getRefundAmount());
            }

            // Account name, account and real name are handled only for refund method 1. Rows with
            // other methods leave those views untouched.
            if (item.getRefundMethod() == 1) {
                if (!StringUtils.isEmpty(item.getAccountName())) {
                    helper.setGone(R.id.activity_refund_type_accountName_tv, true);
                    helper.setText(R.id.activity_refund_type_accountName_tv, item.getAccountName());
                } else {
                    helper.setGone(R.id.activity_refund_type_accountName_tv, false);
                }
                if (!StringUtils.isEmpty(item.getAccount())) {
                    helper.setGone(R.id.activity_refund_type_account_tv, true);
                    helper.setText(R.id.activity_refund_type_account_tv, item.getAccount());
                } else {
                    helper.setGone(R.id.activity_refund_type_account_tv, false);
                }
                if (!StringUtils.isEmpty(item.getRealName())) {
                    helper.setGone(R.id.activity_refund_type_realName_tv, true);
                    helper.setText(R.id.activity_refund_type_realName_tv, item.getRealName());
                } else {
                    helper.setGone(R.id.activity_refund_type_realName_tv, false);
                }
            }
            // The last row hides its divider line. For example, with 3 methods the row at position
            // 2 hides it and positions 0 and 1 show it.
            if (helper.getAdapterPosition() == getData().size() - 1) {
                helper.setGone(R.id.activity_refund_type_origin_line, false);
            } else {
                helper.setGone(R.id.activity_refund_type_origin_line, true);
            }

        }
    }

}
