/*
 * Collects and sends a refund application for store services. A launch with orderId and a JSON
 * list of service code IDs creates a new application. A launch with a non-empty moneyId edits an
 * existing one. onCreateMvp loads the refund info for the chosen mode, and showRefundInfo fills
 * the three sub-views and records whether any reasons exist. submit reads the sub-views, checks
 * the reason and account fields, and calls the presenter's modify or apply method.
 * submitRefundSuccess posts RefreshServiceAfterSaleEvent and closes the screen.
 */
package app.zalletix.view.storeService.refund;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.ShapeUtil;
import app.zalletix.contract.storeService.ServiceRefundApplyContract;
import app.zalletix.model.event.RefreshServiceAfterSaleEvent;
import app.zalletix.model.javabean.storeService.ServiceRefundInfoBean;
import app.zalletix.presenter.storeService.ServiceRefundApplyPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe 门店申请售后
 */
public class ServiceRefundApplyActivity extends LdyBaseMvpActivity<ServiceRefundApplyContract.View,ServiceRefundApplyPresenter>
        implements ServiceRefundApplyContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.code_main_view)
    RefundCodeView codeMainView;
    @BindView(R.id.method_main_view)
    RefundMethodView methodMainView;
    @BindView(R.id.reason_main_view)
    RefundReasonView reasonMainView;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    /**
     * Holds the jsonServiceCodeId extra and is sent only with a new application.
     */
    private String mJsonServiceCodeId;
    private String mOrderId;
    // 售后退款Id
    private String mMoneyId;
    // 是否修改退货单
    private boolean mIsModified;
    // 是否有退货原因（判断退货原因是否必选）
    private boolean mHaveReasonList;

    @Override
    public ServiceRefundApplyPresenter createPresenter() {
        return new ServiceRefundApplyPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        initViews();
        // Must run before the branch below, because it sets mIsModified and the IDs that branch
        // uses.
        initDatas();

        if (mIsModified) {
            getPresenter().getServiceRefundInfoByMoneyId(mMoneyId);
        } else {
            getPresenter().getServiceRefundInfoByOrderId(mOrderId, mJsonServiceCodeId);
        }
    }

    public void initViews() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "申请退款");
        // Each sub-view bound here is unbound in onDestroy.
        codeMainView.bind();
        methodMainView.bind();
        reasonMainView.bind();
        // Gives the button a filled background with 5dp rounded corners.
        ShapeUtil.getInstance().setRawFull(submitBtn, DimensUtil.dpToPixels(this, 5.0F), Color.parseColor("#ff5252"));
    }

    public void initDatas() {
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        mJsonServiceCodeId = intent.getStringExtra("jsonServiceCodeId");
        mMoneyId = intent.getStringExtra("moneyId");

        // Only moneyId decides the mode. An empty or missing moneyId means a new application.
        if (!StringUtils.isEmpty(mMoneyId)) {
            mIsModified = true;
        }
    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                submit();
                break;
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_refund_apply;
    }

    // 提交申请
    private void submit() {
        String reasonId = reasonMainView.getReasonId();
        String remark = reasonMainView.getRemark();

        String refundMethod = methodMainView.getRefundMethod();
        String accountType = methodMainView.getAccountType();
        String accountRealName = methodMainView.getRealName();
        String account = methodMainView.getAccount();
        String accountName = methodMainView.getAccountName();

        // 判断原因是否选择
        if (StringUtils.isEmpty(reasonId) && mHaveReasonList) {
            showToast("请选择退款原因");
            return;
        }
        // 判断退款账户信息是否填写
        if (StringUtils.isEquals(accountType, "0")) {
            // 支付宝账号
            if (StringUtils.isEmpty(account)) {
                showToast("支付宝账号不能为空");
                return;
            } else if (StringUtils.isEmpty(accountRealName)) {
                showToast("用户姓名不能为空");
                return;
            }
        } else if (StringUtils.isEquals(accountType, "1")) {
            // 银行卡号
            if (StringUtils.isEmpty(account)) {
                showToast("银行卡卡号不能为空");
                return;
            } else if (StringUtils.isEmpty(accountRealName)) {
                showToast("持卡人姓名不能为空");
                return;
            } else if (StringUtils.isEmpty(accountName)) {
                showToast("开户银行不能为空");
                return;
            }
        }

        // The edit path sends moneyId in place of the order and service code IDs.
        if (mIsModified) {
            // 修改退款申请
            getPresenter().submitModifyServiceRefund(mMoneyId, reasonId, remark, refundMethod, accountType, accountRealName, account, accountName);
        } else {
            // 新增退款申请
            getPresenter().submitApplyServiceRefund(mOrderId, mJsonServiceCodeId, reasonId, remark, refundMethod, accountType, accountRealName, account, accountName);
        }
    }

    @Override
    public void showRefundInfo(ServiceRefundInfoBean infoBean) {
        // A null response leaves the views and mHaveReasonList as they were.
        if (infoBean == null) {
            return;
        }
        codeMainView.setData(infoBean);
        methodMainView.setData(infoBean);
        reasonMainView.setData(infoBean);

        ArrayList<ServiceRefundInfoBean.ServiceRefundReasonBean> reasonList = infoBean.getReasonList();
        if (reasonList != null && reasonList.size() > 0) {
            mHaveReasonList = true;
        } else {
            mHaveReasonList = false;
        }
    }

    @Override
    public void submitRefundSuccess() {
        showToast("提交成功");
        // Posted before the screen closes, so subscribers can reload their after-sale lists.
        EventBus.getDefault().post(new RefreshServiceAfterSaleEvent());
        finishAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each sub-view is unbound only if its field is not null.
        if (codeMainView != null) codeMainView.unbind();
        if (methodMainView != null) methodMainView.unbind();
        if (reasonMainView != null) reasonMainView.unbind();
    }
}
