/*
 * Hosts the member account-detail screen: a fixed tab bar over a ViewPager with a consumption
 * fragment and a recharge fragment. onCreateMvp sets the immersive status bar, then the toolbar
 * title, then the pages. The tab titles come from the presenter, which reads them from
 * NewAccountDetailMainModel.
 */
package app.zalletix.view.member.accountdetail;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.view.member.accountdetail.consumption.AccountDetailConsumptionFragment;
import app.zalletix.view.member.accountdetail.recharge.AccountDetailRechargeFragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 新会员账户明细
 */
public class NewAccountDetailActivity extends LdyBaseMvpActivity<NewAccountDetailMainContract.View, NewAccountDetailMainPresenter> {
    private static final String DEFAULT_TITLE = "账户明细";
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_new_account_detail;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.account_detail_main_tl)
    TabLayout mTlMain;
    @BindView(R.id.account_detail_main_vp)
    ViewPager mVpMain;

    @Override
    public NewAccountDetailMainPresenter createPresenter() {
        return new NewAccountDetailMainPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initToolbar();
        initTabAndFragment();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, DEFAULT_TITLE);
    }

    /**
     * Fragment order must match title order: index 0 is the consumption page under "消费" and index
     * 1 is the recharge page under "充值与入账".
     */
    private void initTabAndFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AccountDetailConsumptionFragment());
        fragmentList.add(new AccountDetailRechargeFragment());
        List<String> tabTitles = getPresenter().getTabTitles();
        NewAccountDetailFragmentPageAdapter pageAdapter = new NewAccountDetailFragmentPageAdapter(getSupportFragmentManager(), tabTitles, fragmentList);
        mVpMain.setAdapter(pageAdapter);
        // setupWithViewPager builds the tabs from the pager adapter and keeps tab selection and
        // page swipes in step, so the adapter must be set first.
        mTlMain.setupWithViewPager(mVpMain);
        // MODE_FIXED shows every tab at once, spread across the width, with no horizontal
        // scrolling.
        mTlMain.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }
}
