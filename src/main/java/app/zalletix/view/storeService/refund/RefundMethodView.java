/*
 * Renders the refund-method section of a refund request and collects the payee account the user
 * types in. setData() hides every method panel, then walks the bean's method list and reveals one
 * panel per known type: 1 is a manual transfer to an Alipay or bank account, 2 is a refund to the
 * original payment, and 3 is a refund to balance. For the manual type it also picks the active
 * account form and stores that choice in mSelectType, which the click handler can change later.
 * The getters read mSelectType and the edit fields on submit, and most of them return empty
 * strings while the manual panel is not shown.
 */
package app.zalletix.view.storeService.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ServiceRefundInfoBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;

/**
 * 退款方式
 */
public class RefundMethodView extends LinearLayout {

    @BindView(R.id.method_main_view)
    View methodMainView;
    @BindView(R.id.method_summary_tv)
    TextView methodSummaryTv;
    @BindView(R.id.refund_return_money_tv)
    TextView refundReturnMoneyTv;
    @BindView(R.id.bank_method_llyt)
    LinearLayout bankMethodLlyt;
    @BindView(R.id.alipay_method_llyt)
    LinearLayout alipayMethodLlyt;
    @BindView(R.id.bank_check_iv)
    ImageView bankCheckIv;
    @BindView(R.id.alipay_check_iv)
    ImageView alipayCheckIv;
    @BindView(R.id.bank_info_llyt)
    LinearLayout bankInfoLlyt;
    @BindView(R.id.alipay_info_llyt)
    LinearLayout alipayInfoLlyt;
    @BindView(R.id.bank_name_et)
    EditText bankNameEt;
    @BindView(R.id.bank_num_et)
    EditText bankNumEt;
    @BindView(R.id.mine_name_et)
    EditText mineNameEt;
    @BindView(R.id.alipay_account_et)
    EditText alipayAccountEt;
    @BindView(R.id.alipay_bind_name_et)
    EditText alipayBindNameEt;
    @BindView(R.id.refund_original_money_tv)
    TextView refundOriginalMoneyTv;
    @BindView(R.id.original_prompt_tv)
    TextView originalPromptTv;
    @BindView(R.id.original_hint_tv)
    TextView originalHintTv;
    @BindView(R.id.refund_balance_money_tv)
    TextView refundBalanceMoneyTv;
    @BindView(R.id.balance_hint_tv)
    TextView balanceHintTv;
    @BindView(R.id.balance_rlyt)
    RelativeLayout balanceRlyt;
    @BindView(R.id.original_rlyt)
    RelativeLayout originalRlyt;
    @BindView(R.id.return_llyt)
    LinearLayout returnLlyt;

    // 退款方式已选账号类型
    private int mSelectType;

    public RefundMethodView(Context context) {
        super(context);
    }

    public RefundMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefundMethodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind() {
        ButterKnife.bind(this);
    }

    /**
     * Returns "1", matching manual type 1 in setData, only while the manual panel is on screen.
     * isShown() also needs every ancestor to be visible, so a hidden section yields "".
     */
    public String getRefundMethod() {
        return returnLlyt.isShown() ? "1" : "";
    }

    /**
     * Yields "0" for Alipay or "1" for bank. It yields "-1" if the manual list had neither account
     * type and the user has not tapped a choice.
     */
    public String getAccountType() {
        return !returnLlyt.isShown() ? "" : mSelectType + "";
    }

    public String getRealName() {
        if (!returnLlyt.isShown()) {
            return "";
        }
        // Any type other than 0, including -1, reads the bank form's holder name.
        if (mSelectType == 0) {
            return alipayBindNameEt.getText().toString();
        } else {
            return mineNameEt.getText().toString();
        }
    }

    public String getAccount() {
        if (!returnLlyt.isShown()) {
            return "";
        }
        if (mSelectType == 0) {
            return alipayAccountEt.getText().toString();
        } else {
            return bankNumEt.getText().toString();
        }
    }

    /**
     * Unlike the other getters, this ignores visibility and the selected type and always returns
     * the bank-name field text.
     */
    public String getAccountName() {
        return bankNameEt.getText().toString();
    }

    public void setData(ServiceRefundInfoBean bean) {
        ArrayList<ServiceRefundInfoBean.ServiceRefundMethodBean> methodBeanList = bean.getRefundMethodList();
        // A null or empty method list hides the whole section and leaves the inner panels as they
        // were.
        if (methodBeanList == null || methodBeanList.size() == 0) {
            methodMainView.setVisibility(GONE);
            return;
        }
        methodMainView.setVisibility(VISIBLE);

        // 隐藏所有退款方式view
        balanceRlyt.setVisibility(GONE);
        // The reset runs before the loop so that a method missing from this bean does not stay
        // visible from an earlier call.
        originalRlyt.setVisibility(GONE);
        returnLlyt.setVisibility(GONE);

        methodSummaryTv.setText(bean.getRefundMethodSummary());

        // Types other than 1, 2 or 3 are skipped. If a type repeats, the later entry's amount and
        // text overwrite the earlier one.
        for (ServiceRefundInfoBean.ServiceRefundMethodBean methodBean : methodBeanList) {
            int refundType = methodBean.getRefundMethod();
            switch (refundType) {
                case 1:
                    showManualMethod(bean, methodBean);
                    break;
                case 2:
                    showOriginalMethod(methodBean);
                    break;
                case 3:
                    showBalanceMethod(methodBean);
                    break;
            }
        }
    }

    /**
     * 显示手动退款
     */
    private void showManualMethod(ServiceRefundInfoBean bean, ServiceRefundInfoBean.ServiceRefundMethodBean methodBean) {
        ArrayList<ServiceRefundInfoBean.ServiceRefundManualBean> accountList = methodBean.getManualAccountList();
        // With no accounts, the manual panel stays hidden from the reset in setData, so the
        // account getters return empty strings.
        if (accountList == null || accountList.size() == 0) {
            return;
        }
        returnLlyt.setVisibility(VISIBLE);
        refundReturnMoneyTv.setText("¥" + methodBean.getRefundAmount());

        // Both choices and both forms start hidden, and only the account types present in the list
        // are revealed below.
        bankMethodLlyt.setVisibility(GONE);
        alipayMethodLlyt.setVisibility(GONE);
        bankInfoLlyt.setVisibility(GONE);
        alipayInfoLlyt.setVisibility(GONE);

        boolean selectAlipay = false;
        // -1 means no account is chosen yet. It stays -1 if the list holds only other account
        // types, and then neither the check icons nor the forms change below.
        mSelectType = -1;
        for (ServiceRefundInfoBean.ServiceRefundManualBean manualBean : accountList) {
            int accountType = manualBean.getAccountType();
            switch (accountType) {
                case 0:
                    alipayMethodLlyt.setVisibility(VISIBLE);
                    // Records whether the latest Alipay entry is flagged, so that a bank entry
                    // after it will not take the selection.
                    selectAlipay = manualBean.isSelected();
                    // 尚未选中任何账号，或支付宝被标记为选中时，选中支付宝
                    if (mSelectType == -1 || manualBean.isSelected()) {
                        mSelectType = 0;
                    }
                    String accountNum = manualBean.getAccount();
                    String accountName = manualBean.getRealName();
                    // Empty server values leave whatever is already in the field untouched.
                    if (!StringUtils.isEmpty(accountNum)) {
                        alipayAccountEt.setText(accountNum);
                    }
                    if (!StringUtils.isEmpty(accountName)) {
                        alipayBindNameEt.setText(accountName);
                    }
                    break;
                case 1:
                    bankMethodLlyt.setVisibility(VISIBLE);
                    // Bank takes the selection unless an earlier Alipay entry was flagged. For
                    // [Alipay unflagged, bank] the type goes -1, 0, 1, and for [Alipay flagged,
                    // bank] it stays 0. For [bank, Alipay unflagged] it stays 1, while for [bank,
                    // Alipay flagged] the later Alipay entry sets 0.
                    if (!selectAlipay) {
                        mSelectType = 1;
                    }
                    String bankNum = manualBean.getAccount();
                    String mineName = manualBean.getRealName();
                    String bankName = manualBean.getAccountName();
                    if (!StringUtils.isEmpty(bankNum)) {
                        bankNumEt.setText(bankNum);
                    }
                    if (!StringUtils.isEmpty(mineName)) {
                        mineNameEt.setText(mineName);
                    }
                    if (!StringUtils.isEmpty(bankName)) {
                        bankNameEt.setText(bankName);
                    }
                    break;
            }
        }

        // Syncs the check icons and the visible form with the chosen type, matching what a tap in
        // onViewClicked would do.
        switch (mSelectType) {
            case 0:
                bankCheckIv.setImageResource(R.drawable.img_not_selected);
                alipayCheckIv.setImageResource(R.drawable.img_checkbox_select);
                bankInfoLlyt.setVisibility(GONE);
                alipayInfoLlyt.setVisibility(VISIBLE);
                break;
            case 1:
                bankCheckIv.setImageResource(R.drawable.img_checkbox_select);
                alipayCheckIv.setImageResource(R.drawable.img_not_selected);
                bankInfoLlyt.setVisibility(VISIBLE);
                alipayInfoLlyt.setVisibility(GONE);
                break;
        }
    }

    /**
     * 显示原路退款
     */
    private void showOriginalMethod(ServiceRefundInfoBean.ServiceRefundMethodBean methodBean) {
        // The original-route refund is display only, and no getter reads from this panel.
        originalRlyt.setVisibility(VISIBLE);
        refundOriginalMoneyTv.setText("¥" + methodBean.getRefundAmount());
        originalPromptTv.setText(methodBean.getRefundAccountSummary());
        originalHintTv.setText(methodBean.getRefundPeriodSummary());
    }

    /**
     * 显示余额退款
     */
    private void showBalanceMethod(ServiceRefundInfoBean.ServiceRefundMethodBean methodBean) {
        // The balance refund is also display only, showing an amount and an account note.
        balanceRlyt.setVisibility(VISIBLE);
        refundBalanceMoneyTv.setText("¥" + methodBean.getRefundAmount());
        balanceHintTv.setText(methodBean.getRefundAccountSummary());
    }

    /**
     * A tap overrides the choice made in showManualMethod. Text typed in the now-hidden form is
     * kept, so switching back shows it again.
     */
    @OnClick({R.id.bank_method_llyt, R.id.alipay_method_llyt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_method_llyt:
                bankCheckIv.setImageResource(R.drawable.img_checkbox_select);
                alipayCheckIv.setImageResource(R.drawable.img_not_selected);
                bankInfoLlyt.setVisibility(VISIBLE);
                alipayInfoLlyt.setVisibility(GONE);
                mSelectType = 1;
                break;
            case R.id.alipay_method_llyt:
                bankCheckIv.setImageResource(R.drawable.img_not_selected);
                alipayCheckIv.setImageResource(R.drawable.img_checkbox_select);
                bankInfoLlyt.setVisibility(GONE);
                alipayInfoLlyt.setVisibility(VISIBLE);
                mSelectType = 0;
                break;
        }
    }

    public void unbind() {
    }
}
