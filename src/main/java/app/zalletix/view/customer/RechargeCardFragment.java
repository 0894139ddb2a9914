/*
 * Runs a two-step card recharge. The recharge button checks the card number and verification code,
 * then asks the presenter for the card's info. The presenter answers through
 * showCheckRechargeDialog, whose confirm button submits moving the card balance into the wallet.
 * Success then arrives in showRechargeResultSuccess, which reveals the result panel. Both requests
 * read the two input fields at the moment they are sent.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.RechargeBean;
import app.zalletix.presenter.customer.RechargeCardContract;
import app.zalletix.presenter.customer.RechargeCardPresenter;
import app.zalletix.view.customView.ConfirmAndCancelDialog;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.ClearEditText;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RechargeCardFragment extends LdyBaseMvpFragment<RechargeCardContract.View,RechargeCardPresenter> implements RechargeCardContract.View {
    @BindView(R.id.card_no_cet)
    ClearEditText mCardNoCet;

    @BindView(R.id.verify_code_cet)
    ClearEditText mVerifyCodeCet;
    @BindView(R.id.recharge_result_ll)
    ViewStub mRechargeResultVs;

    public static RechargeCardFragment newInstance() {
        return new RechargeCardFragment();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_recharge_card;
    }

    private void bindEvent() {
        // throttleFirst passes the first tap and drops any others in the next 2 seconds: taps at
        // 0s and 1.5s send one request, and a tap at 2.5s sends another.
        RxView.clicks(findViewById(R.id.recharge_btn))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        recharge();
                    }
                });
    }

    private void recharge() {
        String cardNumber = mCardNoCet.getText().toString().trim();
        String verifyCode = mVerifyCodeCet.getText().toString().trim();

        // The card number is checked before the code, so when both are empty only the card-number
        // toast appears.
        if (StringUtils.isEmpty(cardNumber)) {
            showToast("请输入卡号");
            return;
        }

        if (StringUtils.isEmpty(verifyCode)) {
            showToast("请输入校验码");
            return;
        }

        // Prefixing an empty string turns the customer id into the String the presenter takes.
        getPresenter().getRechargeableCardInfo("" + Constants.getCustomerId(), cardNumber, verifyCode);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void onViewCreatedMvp() {
        bindEvent();
    }

    @Override
    public RechargeCardPresenter createPresenter() {
        return new RechargeCardPresenter(mContext);
    }

    @Override
    public void showCheckRechargeDialog(RechargeBean responseObject) {
        final ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog();
        dialog.show(getActivity());
        // Only the balance span is tinted with the main color; the surrounding text keeps the
        // default color.
        SpanUtils spanUtils =new SpanUtils().append("确定将该卡余额")
                .append(responseObject.getCardBalance()).setForegroundColor(getResources().getColor(R.color.main_color))
                .append("元充值到我的钱包");
        dialog.setText(spanUtils.create());

        dialog.getConfirmBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read again at click time, so any change made after the lookup is
                // what gets submitted.
                String cardNumber = mCardNoCet.getText().toString().trim();
                String verifyCode = mVerifyCodeCet.getText().toString().trim();

                getPresenter().submitRechargeableCardToAccountBalance("" + Constants.getCustomerId(), cardNumber, verifyCode);

                // The dialog closes as soon as the request is sent, without waiting for its
                // result.
                dialog.dismiss();
            }
        });

    }

    @Override
    public void showRechargeResultSuccess(RechargeBean responseObject) {
        // A ViewStub can be inflated only once, because a second call finds it already removed
        // from its parent and throws; this callback therefore expects a single success per
        // fragment.
        mRechargeResultVs.inflate();

        // This lookup only works after inflation, because the amount view lives in the stub's
        // layout.
        TextView amountTv = (TextView) findViewById(R.id.recharge_amount_tv);

        String cardBalance = responseObject.getCardBalance();
        // With an empty balance the amount view keeps the text from its layout.
        if (!StringUtils.isEmpty(cardBalance)) {
            amountTv.setText(cardBalance + "元");
        }

        RxView.clicks(findViewById(R.id.back_wallet_tv))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // This closes the whole recharge activity, not just this fragment.
                        getActivity().finish();
                    }
                });
    }


}
