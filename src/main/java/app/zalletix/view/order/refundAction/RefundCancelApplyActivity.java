/*
 * Screen for either submitting an order cancellation (type 0) or editing an existing refund
 * application (type 1), chosen by the CANCEL_APPLY_PAGE_TYPE extra. onCreate reads the order, type
 * and supplier id from the intent, sets up the views and then requests the reason list, which
 * fills mCauseArray. The picker shows those reason texts. On submit, getReasonId maps the chosen
 * text back to its id before submitApplyRefund sends the request. On success a dialog appears, and
 * tapping its OK view sends a refund-apply broadcast and closes the screen.
 */
package app.zalletix.view.order.refundAction;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.BroadCastManager;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundCauseBean;
import app.zalletix.presenter.order.OrderStatusUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.customView.picker.SinglePickerDialog;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * @desc 退款申请/修改页面
 */
public class RefundCancelApplyActivity extends LdyBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.refund_cause_ll)
    LinearLayout refundCauseLl;           //退货原因
    @BindView(R.id.refund_cause_tv)
    TextView refundCauseTv;
    @BindView(R.id.arrow_iv)
    ImageView arrowIv;
    @BindView(R.id.refund_remark_et)
    EditText refundRemarkEt;              //退货说明特殊处理

    @BindView(R.id.apply_btn)
    TextView applyBtn;

    /**
     * Any value other than 0 or 1 makes onCreate show an error toast and finish.
     */
    private int mActionType;                            //页面类型：0 取消订单，1 修改申请
    private OrderBean mOrderBean;
    private SinglePickerDialog mReasonPickerDialog;
    /**
     * Keyed by reason id and valued by reason text. SparseArray keeps keys sorted, so the picker
     * lists reasons in ascending id order.
     */
    private SparseArray<String> mCauseArray = new SparseArray<>();           //取消原因数据缓存
    private String supplierId;
    /**
     * Used only by the apply button; a tap it reports as fast is ignored.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar,true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_cancel_apply;
    }

    @Override
    protected void onCreate() {
        Intent intent = getIntent();
        // May be absent from the intent; submitApplyRefund returns without a request when it is
        // null.
        mOrderBean = (OrderBean) intent.getSerializableExtra("model_order");
        mActionType = intent.getIntExtra("CANCEL_APPLY_PAGE_TYPE", 0);
        supplierId = intent.getStringExtra("supplierId");

        if (mActionType != 0 && mActionType != 1) {
            showToast("数据错误");
            finish();
            return;
        }
        setImmersion();
        // The toolbar title is the cancel-order text for type 0 and the modify-application text
        // for type 1.
        setU1cityBaseToolBar(toolbar, mActionType == 0 ? "取消订单" : "修改申请");

        initViews();
        // Reasons are requested after the views are set up. Until the response arrives, the picker
        // has no options and tapping the reason row does nothing.
        getRefundCauseList();
    }

    private void initViews() {

        // In cancel mode the label starts as the placeholder text, which onViewClicked compares
        // against to block submitting without a choice.
        if (mActionType == 0) {
            applyBtn.setText("提交申请");
            refundCauseTv.setText("请选择取消原因");
        } else {
            applyBtn.setText("保存");

            //拼团失败订单二次更改不能选择退款原因，为已支付全额退款
            if(OrderStatusUtil.isGroupFail(mOrderBean)){
                refundCauseLl.setClickable(false);
                arrowIv.setVisibility(View.GONE);
                refundCauseTv.setText("拼团人数不足，已支付金额退款");
            }else {
                arrowIv.setVisibility(View.VISIBLE);
                refundCauseTv.setText(mOrderBean.getRefundReason());
            }

            refundRemarkEt.setText(mOrderBean.getRefundRemark());
        }
    }

    /**
     * 申请取消原因弹窗
     */
    private void showReasonPickerDialog() {
        // Nothing opens until the reason list has loaded.
        if (mCauseArray.size() <= 0) return;

        // The dialog and its option list are built on the first open and reused afterwards.
        if (mReasonPickerDialog == null) {
            mReasonPickerDialog = new SinglePickerDialog(this);
            mReasonPickerDialog.getTitleTv().setText("请选择取消原因");
            mReasonPickerDialog.getConfirmBtn().setTextColor(getResources().getColor(R.color.main_color));
            List<String> reasonList = new ArrayList<>();
            for (int i = 0; i < mCauseArray.size(); i++) {
                reasonList.add(mCauseArray.valueAt(i));
            }
            mReasonPickerDialog.setDatas(reasonList);
            mReasonPickerDialog.setOnSinglePickedListener(new SinglePickerDialog.OnSinglePickedListener() {
                @Override
                public void onPicked(String formattedValue) {
                    // The picked text goes into the label and is mapped back to its id by
                    // getReasonId on submit.
                    refundCauseTv.setText(formattedValue);
                }
            });
        }
        mReasonPickerDialog.show();
    }

    /**
     * 提交申请成功显示dialog
     */
    public void submitApplySuccessDialog(final String moneyId) {

        AlertDialog mDialog = new AlertDialog.Builder(this).create();
        // The window content is replaced only after show(), once the dialog has created its
        // window.
        mDialog.show();
        mDialog.getWindow().setContentView(R.layout.dialog_refund_apply_success);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvTitle = (TextView) mDialog.getWindow().findViewById(R.id.tv_refund_apply_title);
        if (mActionType == 1) {
            tvTitle.setText("修改成功");
        } else {
            tvTitle.setText("申请提交成功，商家会尽快为您处理，请耐心等待~");
        }

        final AlertDialog finalMDialog = mDialog;
        TextView tvOK = (TextView) mDialog.getWindow().findViewById(R.id.tv_apply_ok);

        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping OK sends the refund-apply broadcast with the money id, then dismisses
                // the dialog and closes the screen.
                BroadCastManager.sendRefundApply(RefundCancelApplyActivity.this, 1, moneyId);
                finalMDialog.dismiss();
                finishAnimation();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.apply_btn, R.id.refund_cause_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_cause_ll:
                showReasonPickerDialog();
                break;
            case R.id.apply_btn:
                if(mFastClickAvoider.isFastClick()){
                    return;
                }

                // Blocks submission while the label still holds the placeholder. In edit mode the
                // label starts with the stored reason, so the check passes.
                if ("请选择取消原因".equals(refundCauseTv.getText().toString())){
                    showToast("请选择取消原因");
                    return;
                }
                submitApplyRefund();
                break;
        }
    }

    /**
     * 获取原因列表
     */
    public void getRefundCauseList() {
        // Without a login no request is made, so the picker stays empty.
        if (!Constants.hasLogined()) {
            showToast("用户未登录");
            return;
        }

        //refundState 配送状态（1木有配送，2有配送）(申请退款状态)
        RequestApi.getInstance().getReasonList(Constants.getCustomerId(), 1, supplierId,
                new StandardCallback(this, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {

                        // Results that arrive after the activity is destroyed are ignored.
                        if (isDestroyed()) return;

                        if (baseAnalysis == null) {
                            return;
                        }

                        String result = baseAnalysis.getStringFromResult("refundResonList");
                        List<RefundCauseBean> refundResonList = JsonAnalysis.getInstance().listFromJson(result, RefundCauseBean.class);

                        if (ListUtils.isEmpty(refundResonList)) {
                            return;
                        }

                        for (RefundCauseBean bean : refundResonList) {
                            // A repeated reason id overwrites the earlier entry, so the last text
                            // for that id wins.
                            mCauseArray.put(bean.getReasonId(), bean.getReasonRemark());
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);

                        if (isDestroyed()) return;

                        showToast(baseAnalysis.msg());
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
    }

    private void submitApplyRefund() {

        if (mOrderBean == null) return;

        // True for a group order (group detail id above 0) with refund status 3 whose return-back
        // flag is off.
        boolean isGroupGoods = mOrderBean.getGroupDetailId() > 0 && mOrderBean.getRefundStatus() == 3
                && !mOrderBean.isEnabledReturnBack();

        int reasonId;
        // Orders cancelled by pay account failure, and the group goods above, reuse the order's
        // stored reason id. Other group-failed orders send 9, and all remaining orders look up the
        // label text.
        if(!mOrderBean.isOrderCancleByPayAccountFail() && !isGroupGoods){
            //功能开关未开启，或非拼团失败订单,从正常即可获取选中id
            if (OrderStatusUtil.isGroupFail(mOrderBean)) {
                reasonId = 9;
            } else {
                reasonId = getReasonId(refundCauseTv.getText().toString());
            }
        }else{
            reasonId = mOrderBean.getReasonId();
        }

        // Text not found in mCauseArray gives -1, which stops the submit with a toast.
        if (reasonId < 0) {
            showToast("reasonId错误");
            return;
        }

        // The remark is trimmed. Refund type is "0" in cancel mode and "2" in edit mode.
        RequestApi.getInstance().submitApplyRefund("" + Constants.getCustomerId(), mOrderBean.getTid(), "" + reasonId, refundRemarkEt.getText().toString().trim(), getRefundType(), mOrderBean.getMoneyId(), supplierId, new StandardCallback(this, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                if (isDestroyed()) return;
                String moneyId = mOrderBean.getMoneyId();
                // In cancel mode the new money id is read from the response, falling back to an
                // empty string if reading fails. In edit mode the order's existing money id is
                // kept.
                if ("0".equals(getRefundType())) {
                    try {
                        moneyId = baseAnalysis.getStringFromResult("moneyId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        moneyId = "";
                    }
                }
                submitApplySuccessDialog(moneyId);
                // The refund-detail refresh broadcast goes out as soon as the dialog appears,
                // without waiting for the OK tap.
                BroadCastManager.refreshRefundDetail(RefundCancelApplyActivity.this);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                if (isDestroyed())
                    return;
                showToast(baseAnalysis.msg());
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * Linear search by text that returns the first matching key, or -1 for null or unknown text.
     * E.g. with {2:"A", 5:"B"}, the text "B" returns 5.
     */
    private int getReasonId(String reason) {
        if (reason == null) {
            return -1;
        }
        int reasonId = -1;
        for (int i = 0; i < mCauseArray.size(); i++) {
            if (reason.equals(mCauseArray.valueAt(i))) {
                reasonId = mCauseArray.keyAt(i);
                break;
            }
        }
        return reasonId;
    }

    /**
     * 退货申请方式
     */
    private String getRefundType() {
        // "0":表示订单申请退货，"1"表示订单取消，“2”表示申请修改，“3”表示商家取消
        String refundType = "0";
        // Only type 1 changes the value, to "2"; type 0 keeps "0".
        switch (mActionType) {
            case 1:
                refundType = "2";
                break;
        }

        return refundType;
    }
}
