/*
 * Shows the current customer's wallet: the balance, a remark line, and rows for account detail,
 * recharge card, online recharge, scan pay and changing the pay password. onCreateMvp sets up the
 * toolbar and wires the row clicks once. onResume asks MyWalletPresenter for the wallet of
 * Constants.getCustomerId() every time the screen comes to the front. The wallet bean then arrives
 * in showMyWalletData, which fills in the texts and shows or hides rows from its "1" flags.
 * onResume and onPause open and close Baidu page statistics under the same page label.
 */
package app.zalletix.view.customer;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.MyWalletBean;
import app.zalletix.presenter.customer.MyWalletContract;
import app.zalletix.presenter.customer.MyWalletPresenter;
import app.zalletix.view.member.accountdetail.NewAccountDetailActivity;
import app.zalletix.view.pay.scanPay.CodeForScanPayActivity;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MyWalletActivity extends LdyBaseMvpActivity<MyWalletContract.View, MyWalletPresenter> implements MyWalletContract.View {
    /**
     * Shown only when the wallet's balance-password-pay flag is "1"; a tap opens
     * ModifyPayPwdActivity.
     */
    @BindView(R.id.modify_pay_password_tv)
    TextView mModifyPayPwdTv;
    @BindView(R.id.account_balance_tv)
    TextView mAccountBalanceTv;
    @BindView(R.id.account_detail_rl)
    RelativeLayout mAccountDetailRl;
    @BindView(R.id.recharge_card_rl)
    RelativeLayout mRechargeCardRl;
    @BindView(R.id.my_wallet_remark_tv)
    TextView mMyWalletRemarkTv;
    @BindView(R.id.online_recharge_rl)
    RelativeLayout mOnlineRechargeRl;
    @BindView(R.id.scan_pay_rl)
    RelativeLayout mScanPayRl;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "我的钱包");

        bindEvent();

    }

    @Override
    public MyWalletPresenter createPresenter() {
        return new MyWalletPresenter(this);
    }

    /**
     * Every row's clicks go through RxView with throttleFirst of one second, so only the first tap
     * in any one-second window is acted on; a quick double tap opens one screen, not two.
     */
    private void bindEvent() {
        RxView.clicks(mAccountDetailRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(MyWalletActivity.this, NewAccountDetailActivity.class), false);
            }
        });

        RxView.clicks(mRechargeCardRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Card recharge and online recharge open the same helper, with 1 here and 2 from
                // the online recharge row.
                UIHelper.goRechargeActivity(MyWalletActivity.this, 1);
            }
        });

        RxView.clicks(mModifyPayPwdTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(MyWalletActivity.this, ModifyPayPwdActivity.class), false);
            }
        });

        RxView.clicks(mScanPayRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(MyWalletActivity.this, CodeForScanPayActivity.class), false);
            }
        });
        RxView.clicks(mOnlineRechargeRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                UIHelper.goRechargeActivity(MyWalletActivity.this, 2);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreateMvp refreshes the balance and the row flags whenever
        // the user comes back from any screen opened from these rows; the id is turned into a
        // String by appending "".
        getPresenter().getCustomerWallet(Constants.getCustomerId() + "");
        // Must pair with onPageEnd in onPause under the identical label, or the page visit is not
        // closed in the statistics.
        StatService.onPageStart(this, "我的钱包");

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的钱包");
    }

    @Override
    public void showMyWalletData(MyWalletBean bean) {
        // A null or blank amount leaves the balance text as it was, whether an earlier value or
        // the layout default.
        if (StringUtils.notBank(bean.getAccountAmount())) {
            mAccountBalanceTv.setText(bean.getAccountAmount());
        }
        // The row is visible only when the flag is exactly "1"; null, blank, "0" or any other text
        // hides it. The card and scan rows below follow the same rule.
        if (StringUtils.notBank(bean.getIsOpenAccountBalancePwdPay()) && "1".equals(bean.getIsOpenAccountBalancePwdPay())) {
            mModifyPayPwdTv.setVisibility(View.VISIBLE);
        } else {
            mModifyPayPwdTv.setVisibility(View.GONE);
        }
        // This row is only ever hidden here and never set visible, so when the flag is "1" it
        // keeps whatever visibility it already had.
        if(!(StringUtils.notBank(bean.getIsOpenOnlineRecharge()) && "1".equals(bean.getIsOpenOnlineRecharge()))){
            mOnlineRechargeRl.setVisibility(View.GONE);
        }

        if (StringUtils.notBank(bean.getIsOpenRechargeableCard()) && "1".equals(bean.getIsOpenRechargeableCard())) {
            mRechargeCardRl.setVisibility(View.VISIBLE);
        } else {
            mRechargeCardRl.setVisibility(View.GONE);
        }
        // As with the balance, a blank tip keeps the existing remark text.
        if (StringUtils.notBank(bean.getAccountBalanceTips())) {
            mMyWalletRemarkTv.setText(bean.getAccountBalanceTips());
        }

        if (StringUtils.notBank(bean.getIsOpenScanCodePay()) && "1".equals(bean.getIsOpenScanCodePay())) {
            mScanPayRl.setVisibility(View.VISIBLE);
        } else {
            mScanPayRl.setVisibility(View.GONE);
        }

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_wallet;
    }
}
