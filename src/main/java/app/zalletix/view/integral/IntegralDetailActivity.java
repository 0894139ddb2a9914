/*
 * Shows the point history screen: a toolbar, plus a TabLayout linked to a ViewPager that holds two
 * IntegralDetailFragment pages, income first and expense second. onCreate sets up the toolbar and
 * immersion, then initTabs fills the fragment list and attaches the pager adapter. That adapter
 * reads titles and count from tabTitle and pages from fragments. onResume and onPause report page
 * start and end to Baidu statistics under one shared page name.
 */
package app.zalletix.view.integral;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * <p>
 * 积分流水界面
 */
public class IntegralDetailActivity extends LdyBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.integral_detail_pager)
    ViewPager mViewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The order must match the fragments list. getCount uses this array's length while getItem
     * indexes fragments, so both must hold the same number of entries.
     */
    private String[] tabTitle = {"积分收入", "积分支出"};

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setU1cityBaseToolBar(toolbar, getString(R.string.integral_detail_title));
        setImmersion();
        initTabs();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_integral_details;
    }

    public void initTabs() {
        // Point type 1 goes with the income tab and 0 with the expense tab. The row adapter turns
        // "1" into a plus sign.
        fragments.add(IntegralDetailFragment.newInstance(1));
        fragments.add(IntegralDetailFragment.newInstance(0));
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This name must equal the one passed to onPageEnd so the two calls pair up.
        StatService.onPageStart(this, "积分明细");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "积分明细");
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
