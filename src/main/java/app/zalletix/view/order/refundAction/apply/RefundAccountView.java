/*
 * Custom form view that shows a refund account and lets the user edit it. setRefundAccountBean
 * keeps a private clone and fills the fields. If the account cannot go back by the original route,
 * it moves the account type into the 0/1/3/4 range, then checks the matching radio button.
 * Changing the radio group runs onChecked, which swaps the visible section and flips the type
 * between paired values. Callers take a copy with cloneRefundAccountModel() and pass it to
 * getResultModel, which validates the visible inputs and writes them into that copy.
 */
package app.zalletix.view.order.refundAction.apply;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.presenter.order.BankAccountTextWatcher;
import app.zalletix.utils.AccountTypeUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

public class RefundAccountView extends LinearLayout {
    private Context mContext;
    @BindView(R.id.refund_account_bank_ll)
    LinearLayout bankLl;
    @BindView(R.id.refund_mode_group)
    RadioGroup refundModeGroup;
    @BindView(R.id.bankcard_rbtn)
    RadioButton bankcardRbtn;
    @BindView(R.id.alipay_rbtn)
    RadioButton alipayRbtn;
    @BindView(R.id.bank_account_name_et)
    EditText bankRealNameEt;
    @BindView(R.id.bank_account_et)
    EditText bankAccountEt;
    @BindView(R.id.bank_name_et)
    EditText bankNameEt;
    @BindView(R.id.alipay_account_name_et)
    EditText alipayNameEt;
    @BindView(R.id.alipay_account_et)
    EditText alipayAccountEt;
    @BindView(R.id.refund_account_alipay_ll)
    LinearLayout alipayLl;
    @BindView(R.id.refund_mode_tips_tv)
    TextView noticeMsgTv;
    private BankAccountTextWatcher bankAccountTextWatcher;
    /**
     * Caps bank card input at 23 characters; getResultModel separately requires at least 19.
     */
    private InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(23);
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            onChecked(checkedId);
        }
    };


    /**
     * The view's own copy of the account, set only through setRefundAccountBean; it is null until
     * then, and onChecked reads it on every radio change.
     */
    private RefundAccountBean refundAccountBean;

    public RefundAccountView(Context context) {
        this(context, null);
    }

    public RefundAccountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.layout_refund_account, this);
        // Binding must happen after inflate, so the layout's views exist, and before initView,
        // which uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        bankAccountTextWatcher = new BankAccountTextWatcher(bankAccountEt);
        bankAccountEt.addTextChangedListener(bankAccountTextWatcher);
        bankAccountEt.setFilters(new InputFilter[]{lengthFilter});
        // The listener is attached once here; the setChecked calls made later in
        // setRefundAccountInfo fire it, and that is how the sections get shown.
        refundModeGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }


    public void setRefundAccountBean(RefundAccountBean refundAccountBean) {
        // A null account is ignored, so the previous account and the field contents stay.
        if (refundAccountBean == null) {
            return;
        }
        // Storing a clone keeps the type changes below and in onChecked out of the caller's
        // object.
        this.refundAccountBean = cloneRefundAccountModel(refundAccountBean);
        setRefundAccountInfo();
    }


    private void setRefundAccountInfo() {
        StringUtils.setText(alipayAccountEt, refundAccountBean.getAlipayAccount());
        StringUtils.setText(alipayNameEt, refundAccountBean.getAlipayRealName());

        StringUtils.setText(bankNameEt, refundAccountBean.getBankName());
        // The card number is written only when it is non-empty; otherwise the field keeps its
        // current text.
        if (!StringUtils.isEmpty(refundAccountBean.getBankCardNo())) {
            bankAccountEt.setText(refundAccountBean.getBankCardNo());
        }
        StringUtils.setText(bankRealNameEt, refundAccountBean.getBankRealName());

        //不能原路退回时，调整其账号类型
        int accountType = refundAccountBean.getAccountType();
        // Example: type 7 with return-back disabled becomes 0 and checks alipay_rbtn, while type
        // 11 becomes 3. With return-back enabled the type stays as it is, and if it is outside 0,
        // 1, 3 and 4, neither button is checked here.
        if (!refundAccountBean.isEnableReturnBack()) {
            if (accountType == 5 || accountType == 7 || accountType == 9 || accountType == 10 || accountType == 12) {
                refundAccountBean.setAccountType("0");
            } else if (accountType == 6 || accountType == 8 || accountType == 11 || accountType == 13) {
                refundAccountBean.setAccountType("3");
            }
        }
        // Read again because the block above may have changed the type.
        accountType = refundAccountBean.getAccountType();
        if (accountType == 0 || accountType == 3) {
            alipayRbtn.setChecked(true);
        } else if (accountType == 1 || accountType == 4) {
            bankcardRbtn.setChecked(true);
        }
    }

    /**
     * Types pair up as 0 with 1 and 3 with 4: choosing alipay_rbtn turns 1 into 0 and 4 into 3,
     * and the other button does the reverse. Any other type is left alone, and only the visible
     * section and the hint change.
     */
    private void onChecked(int checkedId) {
        int mode = refundAccountBean.getAccountType();
        if (checkedId == R.id.alipay_rbtn) {
            if (mode == 1) {
                refundAccountBean.setAccountType("0");
            } else if (mode == 4) {
                refundAccountBean.setAccountType("3");
            }
            noticeMsgTv.setText("提醒：请确保填写正确的支付宝账户及绑定的用户姓名");
            alipayLl.setVisibility(View.VISIBLE);
            bankLl.setVisibility(View.GONE);
        } else {
            if (mode == 0) {
                refundAccountBean.setAccountType("1");
            } else if (mode == 3) {
                refundAccountBean.setAccountType("4");
            }
            alipayLl.setVisibility(View.GONE);
            bankLl.setVisibility(View.VISIBLE);
            // Focus moves to the bank name field, the first field that getResultModel checks in
            // this section.
            bankNameEt.requestFocus();
            noticeMsgTv.setText("提醒：请确保填写正确的银行卡账户信息");
        }
    }


    /**
     * 克隆对象
     */
    public RefundAccountBean cloneRefundAccountModel(RefundAccountBean refundAccountModel) {
        if (refundAccountModel == null) return null;
        RefundAccountBean accountModel = new RefundAccountBean();
        accountModel.setAccountType("" + refundAccountModel.getAccountType());
        accountModel.setAlipayAccount(refundAccountModel.getAlipayAccount());
        accountModel.setAlipayRealName(refundAccountModel.getAlipayRealName());
        accountModel.setBankCardNo(refundAccountModel.getBankCardNo());
        accountModel.setBankName(refundAccountModel.getBankName());
        accountModel.setBankRealName(refundAccountModel.getBankRealName());
        accountModel.setRefundMethod("" + refundAccountModel.getRefundMethod());
        accountModel.setRefundMethodTips(refundAccountModel.getRefundMethodTips());
        accountModel.setRetundByAccountAmountTips(refundAccountModel.getRetundByAccountAmountTips());
        accountModel.setReceiveAccountMoneyTips(refundAccountModel.getReceiveAccountMoneyTips());
        accountModel.setAccountAmount("" + refundAccountModel.getAccountAmount());
        accountModel.setExtraAmount("" + refundAccountModel.getExtraAmount());
        accountModel.setRefundMoney("" + refundAccountModel.getRefundMoney());
        accountModel.setReturnMoney("" + refundAccountModel.getReturnMoney());
        accountModel.setItemList(refundAccountModel.getItemList());
        return accountModel;
    }

    /**
     * Copies the view's own account, so it returns null until setRefundAccountBean has been given
     * a non-null account.
     */
    public RefundAccountBean cloneRefundAccountModel() {
        return cloneRefundAccountModel(refundAccountBean);
    }


    /**
     * 校验并填入用户修改后的退款账户信息。
     */
    public boolean getResultModel(RefundAccountBean refundAccountBean) {
        if (refundAccountBean == null) {
            ToastUtil.showToast(mContext, "未取到用户退款账户信息");
            return false;
        }
        //选中的退款方式
        int checkedRadioId = refundModeGroup.getCheckedRadioButtonId();
        boolean hasWalletPay = AccountTypeUtil.hasWalletPay(refundAccountBean);
        boolean hasAccountPay = AccountTypeUtil.hasAccountPay(refundAccountBean);

        // The checks run unless hasWalletPay is true while hasAccountPay is false; in that case
        // the method returns true at once.
        if (!hasWalletPay || hasAccountPay) {
            if (refundAccountBean.isEnableReturnBack() || refundAccountBean.getAccountType() == 14) {
                return true;
            }
            // If neither button is checked, nothing is validated and true is returned.
            if (checkedRadioId == R.id.alipay_rbtn) {
                //是否设置了支付宝账户
                if (StringUtils.isEmpty(alipayAccountEt.getText().toString().trim())) {
                    ToastUtil.showToastLong(mContext, "支付宝账号不能为空!");
                    return false;
                }
                refundAccountBean.setAlipayAccount(alipayAccountEt.getText().toString().trim());
                if (StringUtils.isEmpty(alipayNameEt.getText().toString().trim())) {
                    ToastUtil.showToastLong(mContext, "支付宝账户名不能为空!");
                    return false;
                }
                refundAccountBean.setAlipayRealName(alipayNameEt.getText().toString().trim());
            } else if (checkedRadioId == R.id.bankcard_rbtn) {
                if (StringUtils.isEmpty(bankNameEt.getText().toString().trim())) {
                    ToastUtil.showToastLong(mContext, "开户银行名称不能为空!");
                    return false;
                }
                refundAccountBean.setBankName(bankNameEt.getText().toString().trim());
                if (StringUtils.isEmpty(bankAccountEt.getText().toString().trim())) {
                    ToastUtil.showToastLong(mContext, "银行卡卡号不能为空!");
                    return false;
                }
                // The length check and the stored card number both use the untrimmed text, so
                // whatever the text watcher left in the field is counted and sent as is. Example:
                // 18 characters fail and 19 pass.
                if (bankAccountEt.getText().toString().length() < 19) {
                    ToastUtil.showToastLong(mContext, "银行卡卡号格式不正确!");
                    return false;
                }
                refundAccountBean.setBankCardNo(bankAccountEt.getText().toString());
                if (StringUtils.isEmpty(bankRealNameEt.getText().toString().trim())) {
                    ToastUtil.showToastLong(mContext, "银行卡持卡人姓名不能为空!");
                    return false;
                }
                refundAccountBean.setBankRealName(bankRealNameEt.getText().toString().trim());
            }
        }
        return true;
    }

    public void destroy() {

    }
}
