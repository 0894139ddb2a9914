/*
 * Shows one after-sale cancellation request, identified by the money_id extra, and lets the user
 * withdraw it, modify it or open the related order. onCreate registers two broadcast actions,
 * reads the extras and loads the record. The loaded OrderBean is kept in mOrderBean, and every
 * display and action reads from it. Withdrawing goes through a confirm dialog, then submits the
 * request, sends refresh broadcasts, sets the activity result and updates the status locally, so
 * the page redraws without reloading.
 */
package app.zalletix.view.order.refundOrder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.BroadCastManager;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderListBean;
import app.zalletix.presenter.order.OrderStatusUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

/**
 * 售后取消申请详情
 */

public class RefundCancelDetatilActivity extends LdyBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refund_status_tv)
    TextView refundStatusTv;
    @BindView(R.id.cancel_reason_tv)
    TextView cancelReasonTv;
    @BindView(R.id.cancel_remark_tv)
    TextView cancelRemarkTv;
    @BindView(R.id.cancel_apply_time_tv)
    TextView cancelApplyTimeTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.modify_or_cancel_ll)
    LinearLayout modifyOrCancelLl;
    private String moneyId;
    private OrderBean mOrderBean;
    private AlertDialog mAlertDialog;
    private String supplierId;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreate() {
        // Both actions are delivered to onReceiveBroadCast. This class acts only on
        // REFRESH_REFUND_DETAIL; the other action reaches only the superclass handler.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REFUND_ACCOUNT_UPDATE_SUCCESS");
        intentFilter.addAction("REFRESH_REFUND_DETAIL");
        setIntentFilter(intentFilter);
        setImmersion();
        setU1cityBaseToolBar(toolbar, "取消详情");

        // Either extra may be absent; a missing money_id makes the load below return without
        // sending a request.
        moneyId = getIntent().getStringExtra("money_id");
        supplierId = getIntent().getStringExtra("supplierId");
        getRefundInfoByMoneyId();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_cancel_detail;
    }

    @Override
    protected void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);

        // Reloads the record whenever another screen sends this action.
        if ("REFRESH_REFUND_DETAIL".equals(intent.getAction())) {
            getRefundInfoByMoneyId();
        }
    }

    /**
     * 展示订单信息
     */
    private void showViews() {
        // Called after loading and after a withdrawal; it does nothing until a record has been
        // loaded.
        if (mOrderBean == null) {
            return;
        }

        StringUtils.setText(refundStatusTv, OrderStatusUtil.getRefundStatus(mOrderBean.getRefundStatus()));
        int colorLightText = ContextCompat.getColor(this, R.color.light_text_color);
        // Each line is a label coloured with light_text_color, followed by the value passed
        // through nullOrStrToEmpty.
        cancelReasonTv.setText(new SpanUtils().append("取消原因：").setForegroundColor(colorLightText).append(StringUtils.nullOrStrToEmpty(mOrderBean.getRefundReason())).create());
        cancelRemarkTv.setText(new SpanUtils().append("备　　注：").setForegroundColor(colorLightText).append(StringUtils.nullOrStrToEmpty(mOrderBean.getRefundRemark())).create());
        cancelApplyTimeTv.setText(new SpanUtils().append("申请时间：").setForegroundColor(colorLightText).append(StringUtils.nullOrStrToEmpty(mOrderBean.getApplyTime())).create());

        // The withdraw button is hidden when OrderStatusUtil.isGroupFail returns true for the
        // record.
        cancelTv.setVisibility(OrderStatusUtil.isGroupFail(mOrderBean) ? View.GONE : View.VISIBLE);

        // Status 1 or 2 hides the modify/withdraw row and status 3 shows it. Any other status
        // leaves the row as it was, whether set by the layout or by an earlier call.
        switch (mOrderBean.getRefundStatus()) {
            case 1:
            case 2:
                modifyOrCancelLl.setVisibility(View.GONE);
                break;
            case 3:
                modifyOrCancelLl.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.cancel_tv, R.id.modify_tv, R.id.go_to_relativi_order_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                showCancelDialog();
                break;
            case R.id.modify_tv:
                // Opens the cancel-apply screen, passing 1 and the current record.
                UIHelper.startRefundCancelApply(this, 1, mOrderBean);
                break;
            case R.id.go_to_relativi_order_tv:
                if (mOrderBean == null) {
                    showToast("售后订单数据为空");
                    break;
                }
                // Concatenating with "" turns the supplier id into the string argument the helper
                // takes.
                UIHelper.startOrderDetailFromRefund(this, mOrderBean.getTid(), true, mOrderBean.getSupplierId() + "");
                break;
        }
    }

    /**
     * 弹起取消dialog
     */
    private void showCancelDialog() {
        // The dialog is built once and reused, so each tap shows the same dialog again and rebinds
        // its content and listeners.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this).create();
        }
        Window window = mAlertDialog.getWindow();
        // show() runs before setContentView so the custom layout replaces the dialog's default
        // content. Clearing FLAG_ALT_FOCUSABLE_IM lets the input method interact with the dialog
        // window.
        mAlertDialog.show();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_setting_password);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        tv_title.setTextColor(getResources().getColor(R.color.dark_text_color));
        tv_title.setText("确定撤销申请？");
        // The view with id btn_cancel is relabelled as the confirm button and starts the
        // withdrawal; btn_ok below becomes the dismiss button.
        TextView et_setNewPassword = (TextView) window.findViewById(R.id.btn_cancel);
        et_setNewPassword.setTextColor(getResources().getColor(R.color.dark_text_color));
        et_setNewPassword.setText("确定");
        TextView et_confirmPassword = (TextView) window.findViewById(R.id.btn_ok);
        et_confirmPassword.setTextColor(getResources().getColor(R.color.dark_text_color));
        et_confirmPassword.setText("取消");

        //确定撤销
        et_setNewPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitApplyRefund();
            }
        });
        //取消
        et_confirmPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //售后订单信息
    private void getRefundInfoByMoneyId() {
        // Skips the request when the user is not logged in, or when moneyId is empty or does not
        // parse to a positive number.
        if (!Constants.hasLogined() || StringUtils.isEmpty(moneyId) || BaseParser.parseInt(moneyId) <= 0) {
            return;
        }
        showRequestLoading();
        RequestApi.getInstance().getRefundInfoByMoneyId("" + Constants.getCustomerId(), moneyId, supplierId, new StandardCallback(this, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                dismissRequestLoading();
                // The loading indicator is dismissed before this check, so it is cleared even when
                // the page is closing.
                if (isDestroyed()) {
                    return;
                }

                // An empty result or an empty order list leaves the page as it is, with mOrderBean
                // unchanged.
                if (baseAnalysis == null || StringUtils.isEmpty(baseAnalysis.getResult())) {
                    return;
                }

                OrderListBean orderListBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), OrderListBean.class);
                if (orderListBean == null || ListUtils.isEmpty(orderListBean.getOrderList())) {
                    return;
                }
                // Only the first order in the list is used as this page's record.
                mOrderBean = orderListBean.getOrderList().get(0);
                showViews();
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                if (isDestroyed()) {
                    return;
                }
                dismissRequestLoading();
                showToast(baseAnalysis.msg());
            }

            @Override
            public void onError(int errorType) {

            }
        });
    }

    //提交申请
    private void submitApplyRefund() {
        // The withdrawal needs the loaded record for its tid, remark and money id.
        if (mOrderBean == null) {
            showToast("售后订单数据为空");
            return;
        }
        showRequestLoading();
        // Sends an empty cause, the stored remark and refund type "1" for this record.
        RequestApi.getInstance().submitApplyRefund("" + Constants.getCustomerId(), mOrderBean.getTid(), "", mOrderBean.getRefundRemark(), "1", mOrderBean.getMoneyId(), supplierId, new StandardCallback(this, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                if (isDestroyed()) {
                    return;
                }
                // mAlertDialog is non-null here because this request is started only from its
                // confirm button.
                dismissRequestLoading();
                mAlertDialog.dismiss();

                String msg = baseAnalysis.getResult();
                if (!StringUtils.isEmpty(msg)) {
                    showToast(msg);
                } else {
                    showToast("撤销申请成功！");
                }

                // Sends refresh broadcasts with 0 and 2, and a refund-apply broadcast with 1 and
                // the money id, so listening screens can update.
                BroadCastManager.sendRefreshOrder(RefundCancelDetatilActivity.this, 0);
                BroadCastManager.sendRefreshOrder(RefundCancelDetatilActivity.this, 2);
                BroadCastManager.sendRefundApply(RefundCancelDetatilActivity.this, 1, mOrderBean.getMoneyId());

                Intent intent = new Intent();
                // Result code 1 is set for the calling screen while this page stays open.
                setResult(1, intent);
                // Setting status "2" locally makes showViews hide the modify/withdraw row without
                // a reload.
                mOrderBean.setRefundStatus("2");
                showViews();
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                if (isDestroyed()) {
                    return;
                }
                dismissRequestLoading();
                mAlertDialog.dismiss();

                // Falls back to a generic message when the server message is empty.
                String msg = baseAnalysis.msg();
                if (!StringUtils.isEmpty(msg)) {
                    showToast(msg);
                } else {
                    showToast("操作异常，请稍候再试！");
                }
            }

            @Override
            public void onError(int errorType) {

            }
        });
    }


}
