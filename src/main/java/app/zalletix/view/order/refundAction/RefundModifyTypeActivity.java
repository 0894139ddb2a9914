/*
 * Lets the user change the account a refund is paid into, then submits it. initIntentData reads
 * the launch extras: with refund_type_from 0 it asks the server for a default account, otherwise
 * it takes the account and one id from the intent. Either way the account lands in
 * RefundAccountView, which owns the editing. The confirm click asks that view for a validated copy
 * and sends it by money id or by return-goods id, depending on from. On success a
 * REFUND_ACCOUNT_UPDATE_SUCCESS broadcast goes out and the screen closes.
 */
package app.zalletix.view.order.refundAction;

import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.view.order.refundAction.apply.RefundAccountView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class RefundModifyTypeActivity extends LdyBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.account_view)
    RefundAccountView accountView;
    @BindView(R.id.confirm_change_mode_btn)
    Button confirmChangeModeBtn;

    private int from;//0:获取默认账户，1:按售后退款id提交,2:按回寄id提交
    /**
     * Copy taken from the account view on each confirm click and filled in by getResultModel; both
     * submit methods send this object, so it must be set before they run.
     */
    private RefundAccountBean resultAccountModel;
    /**
     * Account shown on open, taken from the intent extra or from the default-account response; the
     * view stores its own clone, so the user's edits never reach this object.
     */
    private RefundAccountBean refundModel;//退款账户
    private String supplierId;//供应商id

    private String returnGoodsId;//回寄id
    private String moneyId;//售后退款id
    private String orderId;//订单id


    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }


    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "修改退款方式");
        initIntentData();

    }


    private void initIntentData() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, which takes the default-account path below.
        from = intent.getIntExtra("refund_type_from", 0);
        supplierId = intent.getStringExtra("supplierId");
        if (from != 0) {
            orderId = intent.getStringExtra("order_id");
            refundModel = (RefundAccountBean) intent.getSerializableExtra("refund_account_model");
            accountView.setRefundAccountBean(refundModel);
            // Only 2 reads return_goods_id; any other nonzero value, including 1, reads money_id.
            if (from == 2) {
                returnGoodsId = intent.getStringExtra("return_goods_id");
            } else {
                moneyId = intent.getStringExtra("money_id");
            }

        } else {
            // With from 0 neither id is read, so getOrderType gives -1 and getTypeId gives "" for
            // the request.
            getDefaultAccount();
        }
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_modify_refund_type;
    }


    @OnClick(R.id.confirm_change_mode_btn)
    public void onViewClicked() {
        // Validation runs on a fresh clone, so a rejected attempt leaves the view's account
        // untouched and the next click starts from it again.
        resultAccountModel = accountView.cloneRefundAccountModel();
        // getResultModel shows its own toast and returns false when input is missing; in that case
        // nothing is sent and the button stays enabled.
        if (accountView.getResultModel(resultAccountModel)) {
            if (from == 1) {
                doSubmitRefundAccountByMoneyId();
            } else if (from == 2) {
                doSubmitRefundAccountByGoodsId();
            }
            // Disabled after dispatch to block repeat submits. Only the onError callbacks of the
            // submit calls enable it again.
            confirmChangeModeBtn.setEnabled(false);
        }
    }

    /**
     * 当from为0时，获取退款默认信息
     */
    private void getDefaultAccount() {
        // Maps from to an order type: from 2 gives 1, from 1 gives 2, anything else gives -1; that
        // type then picks which id is sent.
        int orderType = getOrderType();
        String typeId = getTypeId(orderType);
        RequestApi.getInstance().getNewCustomerRefundAccount(Constants.getCustomerId() + "", orderType, typeId, "",supplierId, new StandardCallback(this, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) {
                // Callbacks can arrive after the activity is gone, so each one checks isDestroyed
                // before touching views or showing toasts.
                if (isDestroyed()) {
                    return;
                }
                // Parses the result into a RefundAccountBean; setRefundAccountBean ignores a null
                // result, which leaves the form as it was.
                refundModel = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), RefundAccountBean.class);
                accountView.setRefundAccountBean(refundModel);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                if (isDestroyed()) {
                    return;
                }
                showToast(baseAnalysis.msg());
            }

            @Override
            public void onError(int i) {
            }
        });
    }

    private int getOrderType() {
        if (from == 2) {
            return 1;
        } else if (from == 1) {
            return 2;
        }
        return -1;
    }

    /**
     * Returns the id that matches the order type: 1 gives returnGoodsId, 2 gives moneyId, and any
     * other value gives "".
     */
    private String getTypeId(int orderType) {
        if (orderType == 1) {
            return returnGoodsId;
        } else if (orderType == 2) {
            return moneyId;
        }
        return "";
    }


    private void doSubmitRefundAccountByGoodsId() {

        RequestApi.getInstance().submitRefundAccountByGoodsId("" + Constants.getCustomerId(), orderId, returnGoodsId, resultAccountModel,
                new StandardCallback(this, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        if (isDestroyed()) {
                            return;
                        }
                        showToast("提交修改成功");
                        Intent intent = new Intent();
                        // Receivers registered for this action string learn that the account
                        // changed; the money-id path sends the same action.
                        intent.setAction("REFUND_ACCOUNT_UPDATE_SUCCESS");
                        sendBroadcast(intent);
                        finishAnimation();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        if (isDestroyed()) {
                            return;
                        }
                        showToast(baseAnalysis.msg());
                        confirmChangeModeBtn.setEnabled(true);
                    }

                    @Override
                    public void onError(int i) {
                        // Only TYPE_VOLLEY_ERROR is handled: it shows the generic error toast and
                        // enables the button again. Other codes return at once.
                        if (i != TYPE_VOLLEY_ERROR || isDestroyed()) {
                            return;
                        }
                        showToast(getErrorToast());
                        confirmChangeModeBtn.setEnabled(true);
                    }
                });
    }

    private void doSubmitRefundAccountByMoneyId() {
        RequestApi.getInstance().submitRefundAccountByMoneyId("" + Constants.getCustomerId(), orderId, moneyId, resultAccountModel,
                new StandardCallback(this, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        if (isDestroyed()) {
                            return;
                        }
                        showToast("提交修改成功!");
                        Intent intent = new Intent();
                        intent.setAction("REFUND_ACCOUNT_UPDATE_SUCCESS");
                        sendBroadcast(intent);
                        // Unlike the return-goods path, this one also sets result code 10 for the
                        // screen that started this one for a result.
                        RefundModifyTypeActivity.this.setResult(10);
                        finishAnimation();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        if (isDestroyed()) {
                            return;
                        }
                        showToast(baseAnalysis.msg());
                        confirmChangeModeBtn.setEnabled(true);
                    }

                    @Override
                    public void onError(int i) {
                        if (i != TYPE_VOLLEY_ERROR || isDestroyed()) {
                            return;
                        }
                        showToast(getErrorToast());
                        confirmChangeModeBtn.setEnabled(true);
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end are reported under the same title string, so the two strings
        // must stay equal for the events to pair up.
        StatService.onPageStart(this, "修改退款方式");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "修改退款方式");

    }
}
