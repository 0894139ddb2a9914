/*
 * Renders the refund-destination section of a refund application: how much goes back to the
 * wallet, to the original payment account or to another account, plus a red-envelope row and an
 * embedded RefundAccountView. The constructor inflates the layout and binds the child views. The
 * host then calls initView and initRefundMethod. initRefundMethod passes the account bean to the
 * account view, hides the whole section when there is no bean or the account type is 14, and
 * otherwise fills either the back-track panel (initBackTrack) or the refund panel (initRefund). In
 * both panels each row's visibility depends on whether the wallet amount and the extra amount are
 * above zero.
 */
package app.zalletix.view.order.refundAction.apply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.utils.AccountTypeUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;

public class RefundApplyMethodView extends LinearLayout {


    @BindView(R.id.refund_apply_backtrack_wallet_tv)
    TextView backtractWalletTv;
    @BindView(R.id.refund_apply_backtrack_wallet_payment_tv)
    TextView backtrackWalletPaymentTv;
    @BindView(R.id.refund_apply_backtrack_wallet_notice_tv)
    TextView backtrackWalletNoticeTv;
    @BindView(R.id.backtrack_border_view)
    View backtrackBorderView;
    @BindView(R.id.refund_apply_backtrack_account_tv)
    TextView backtrackAccountTv;
    @BindView(R.id.refund_apply_backtrack_account_payment_tv)
    TextView backtrackAccountPaymentTv;
    @BindView(R.id.refund_apply_backtrack_method_tips_tv)
    TextView backtrackMethodTipsTv;
    @BindView(R.id.refund_apply_backtrack_money_tips_tv)
    TextView backtrackMoneyTipsTv;
    @BindView(R.id.back_track_info_ll)
    LinearLayout backTrackInfoLl;
    @BindView(R.id.refund_to_wallet_account_tv)
    TextView walletAccountTv;
    @BindView(R.id.refund_to_wallet_payment_tv)
    TextView walletPaymentTv;
    @BindView(R.id.refund_to_wallet_account_notice_tv)
    TextView walletAccountNoticeTv;
    @BindView(R.id.wallect_account_border_view)
    View wallectAccountBorderView;
    @BindView(R.id.refund_to_other_account_tv)
    TextView refundToOtherAccountTv;
    @BindView(R.id.refund_to_other_account_payment_tv)
    TextView accountPaymentTv;
    @BindView(R.id.refund_info_ll)
    LinearLayout refundInfoLl;
    @BindView(R.id.account_view)
    RefundAccountView accountView;
    @BindView(R.id.refund_red_envelope_ll)
    LinearLayout refundRedEnvelope;
    @BindView(R.id.refund_to_red_envelope_payment_tv)
    TextView refundRedEnvelopeTv;
    @BindView(R.id.refund_to_other)
    LinearLayout refundOther;

    private Context mContext;

    /**
     * Shared by every money label here, with exactly two decimals: an amount of 12.5 shows as
     * ¥12.50 and 0 shows as ¥0.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");


    public RefundApplyMethodView(Context context) {
        this(context, null);
    }

    public RefundApplyMethodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundApplyMethodView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.mContext = context;

        inflate(context, R.layout.view_refund_apply_method, this);
        // Binding has to follow inflate because the bound ids live in the inflated layout. Every
        // lookup is required, so a missing id fails here.
        ButterKnife.bind(this);
    }

    /**
     * Forwards teardown to the embedded account view, the only child here that has its own
     * destroy.
     */
    public void destroy() {
        accountView.destroy();
    }

    /**
     * Lets callers read or drive the embedded account view directly.
     */
    public RefundAccountView getAccountView() {
        return accountView;
    }

    /**
     * Only ever shows the account view, for any type other than 4. For type 4 the layout's own
     * visibility stays. initRefund can change it again when it runs.
     */
    public void initView(int refundType) {
        if (refundType != 4) {
            accountView.setVisibility(VISIBLE);
        }
    }

    public void initRefundMethod(RefundAccountBean refundAccount, OrderBean mOrderBean) {
        // The bean is handed over before the null check, so the account view also receives null
        // when the section is hidden.
        accountView.setRefundAccountBean(refundAccount);

        // No account data, or account type 14, hides the whole section and skips every row setup
        // below.
        if (refundAccount == null || refundAccount.getAccountType() == 14) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);

        // 红包
        if ("1".equals(refundAccount.getWalletType())) {
            // Shown only when the wallet type is the string "1". The amount is concatenated as
            // returned, without the two-decimal formatter.
            refundRedEnvelope.setVisibility(VISIBLE);
            refundRedEnvelopeTv.setText("¥"+refundAccount.getWalletAmount());
        }
        // 退回原账户
        if (refundAccount.isEnableReturnBack()) {
            // Exactly one of the two panels is visible: back-track when returning to the original
            // account is enabled, otherwise the refund panel.
            backTrackInfoLl.setVisibility(VISIBLE);
            refundInfoLl.setVisibility(GONE);
            initBackTrack(refundAccount);
        } else {
            backTrackInfoLl.setVisibility(GONE);
            refundInfoLl.setVisibility(VISIBLE);
            initRefund(refundAccount, mOrderBean);
            // Account type 30 also hides the refund-to-other block, after initRefund has already
            // set its children.
            if (refundAccount.getAccountType() == 30) refundOther.setVisibility(GONE);
        }
    }

    /**
     * Each block is shown only if its amount is positive. Each tip is shown only if its block is
     * shown and its text is non-empty.
     */
    private void initBackTrack(RefundAccountBean refundAccount) {
        boolean accountAmountFlag = refundAccount.getAccountAmount() > 0;
        boolean extraAmountFlag = refundAccount.getExtraAmount() > 0;
        boolean walletAmountFlag = !StringUtils.isEmpty(refundAccount.getRetundByAccountAmountTips());
        boolean methodTipsFlag = !StringUtils.isEmpty(refundAccount.getRefundMethodTips());
        boolean moneyTipsFlag = !StringUtils.isEmpty(refundAccount.getReceiveAccountMoneyTips());

        // The 10dp bottom padding is only added when an extra-amount block sits at the bottom. The
        // 15dp left padding applies either way.
        if (extraAmountFlag) {
            backTrackInfoLl.setPadding(
                    DimensUtil.dpToPixels(mContext, 15),
                    0,
                    0,
                    DimensUtil.dpToPixels(mContext, 10));
        } else {
            backTrackInfoLl.setPadding(
                    DimensUtil.dpToPixels(mContext, 15),
                    0,
                    0,
                    0);
        }

        // 钱包
        backtrackWalletPaymentTv.setVisibility(accountAmountFlag ? VISIBLE : GONE);
        // Example: an accountAmount of 5 with non-empty wallet tips shows the label, ¥5.00 and the
        // tip. An accountAmount of 0 hides all three even when tips exist.
        backtrackWalletNoticeTv.setVisibility((accountAmountFlag && walletAmountFlag) ? VISIBLE : GONE);
        backtractWalletTv.setVisibility(accountAmountFlag ? VISIBLE : GONE);
        // The text is set whatever the visibility turned out to be.
        backtrackWalletPaymentTv.setText("¥" + df.format(refundAccount.getAccountAmount()));
        StringUtils.setText(backtrackWalletNoticeTv, refundAccount.getRetundByAccountAmountTips());

        // 原账户
        backtrackBorderView.setVisibility((accountAmountFlag && extraAmountFlag) ? VISIBLE : GONE);
        backtrackAccountTv.setVisibility(extraAmountFlag ? VISIBLE : GONE);
        backtrackAccountPaymentTv.setVisibility(extraAmountFlag ? VISIBLE : GONE);
        backtrackMethodTipsTv.setVisibility((extraAmountFlag && methodTipsFlag) ? VISIBLE : GONE);
        backtrackMoneyTipsTv.setVisibility((extraAmountFlag && moneyTipsFlag) ? VISIBLE : GONE);
        backtrackAccountPaymentTv.setText("¥" + df.format(refundAccount.getExtraAmount()));
        StringUtils.setText(backtrackMethodTipsTv, refundAccount.getRefundMethodTips());
        StringUtils.setText(backtrackMoneyTipsTv, refundAccount.getReceiveAccountMoneyTips());
    }

    /**
     * When the order was cancelled by a pay-account failure and AccountTypeUtil.isToImproveAccount
     * accepts the account, only the other-account row is shown. Otherwise the wallet and other
     * rows follow their own amounts.
     */
    private void initRefund(RefundAccountBean refundAccount, OrderBean orderBean) {
        boolean walletFlag = refundAccount.getAccountAmount() > 0;
        boolean otherFlag = refundAccount.getExtraAmount() > 0;
        boolean isPayAccountFail = orderBean.isOrderCancleByPayAccountFail() && AccountTypeUtil.isToImproveAccount(refundAccount);

        walletPaymentTv.setText("¥" + df.format(refundAccount.getAccountAmount()));
        accountPaymentTv.setText("¥" + df.format(refundAccount.getExtraAmount()));
        // In this branch the wallet label, its notice and the divider keep whatever visibility
        // they already had. Only the wallet amount is hidden.
        if (isPayAccountFail) {
            walletPaymentTv.setVisibility(GONE);
            refundToOtherAccountTv.setVisibility(VISIBLE);
            accountPaymentTv.setVisibility(VISIBLE);
        } else {
            walletAccountTv.setVisibility(walletFlag ? VISIBLE : GONE);
            walletAccountNoticeTv.setVisibility(walletFlag ? VISIBLE : GONE);
            walletPaymentTv.setVisibility(walletFlag ? VISIBLE : GONE);
            refundToOtherAccountTv.setVisibility(otherFlag ? VISIBLE : GONE);
            accountPaymentTv.setVisibility(otherFlag ? VISIBLE : GONE);
            // The divider needs both rows: wallet 3 and extra 7 show it, while wallet 3 and extra
            // 0 do not.
            wallectAccountBorderView.setVisibility((walletFlag && otherFlag) ? VISIBLE : GONE);
        }
        // Examples: wallet 30 with extra 0 hides the account view; wallet 30 with extra 5 shows
        // it; wallet 0 with extra 0 shows it. In the pay-account-failure case it is always shown.
        if (orderBean != null && refundAccount != null) {
            // hidden only when the whole amount goes to the wallet
            if (isPayAccountFail || !walletFlag || otherFlag) {
                accountView.setVisibility(VISIBLE);
            }else {
                accountView.setVisibility(GONE);
            }
        }
    }
}
