/*
 * Hosts one recharge flow chosen by the "rechargeType" intent extra. Type 1, also the default when
 * the extra is absent, adds the card recharge fragment; type 2 retitles the toolbar and adds the
 * online recharge fragment.
 */
package app.zalletix.view.customer;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

import butterknife.BindView;

public class RechargeActivity extends LdyBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitleTv;

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, "充值");
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        initToolbar();

        int rechargeType = getIntent().getIntExtra("rechargeType", 1);

        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Any other type matches no case, so the transaction commits with nothing added and the
        // container stays empty.
        switch (rechargeType) {
            case 1://会员卡充值
                // The class name serves as the fragment tag, so the fragment can be looked up by
                // tag later.
                fragmentTransaction.add(R.id.fragment_container, RechargeCardFragment.newInstance(),
                        RechargeCardFragment.class.getName());
                break;
            case 2://在线充值
                setU1cityBaseToolBar(mToolbar, "在线充值");
                fragmentTransaction.add(R.id.fragment_container, OnlineRechargeForZCZGFragment.newInstance(),
                        OnlineRechargeForZCZGFragment.class.getName());
                break;
        }

        fragmentTransaction.commit();
    }

}
