/*
 * Shows the points records screen: a toolbar and two tabs, each an IntegralRecordFragment paged by
 * a ViewPager. While visible, the page is reported to two analytics services.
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 积分记录
 */
public class IntegralRecordActivity extends LdyBaseActivity {

    @BindView(R.id.integral_detail_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles drive both getCount and getPageTitle, and getItem indexes fragments with the same
     * position, so this array and the fragments list must keep the same length and order.
     */
    private String[] tabTitle = {"积分兑换商品", "积分兑换"};

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_integral_details;
    }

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
        // The toolbar is set before setImmersion, which styles that same toolbar.
        setU1cityBaseToolBar(toolbar, getString(R.string.integral_record_title));
        setImmersion();
        initTabs();
    }

    public void initTabs() {
        // Index 0 and index 1 pair with the first and second title.
        fragments.add(IntegralRecordFragment.newInstance(0));
        fragments.add(IntegralRecordFragment.newInstance(1));
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The same page name is used in onPause, so each start is matched by an end with that
        // name.
        StatService.onPageStart(this, "积分兑换记录页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "积分兑换记录页面");
    }

    /**
     * Returns the prebuilt fragments from the list instead of creating new ones;
     * FragmentPagerAdapter calls getItem only for positions whose fragment is not already in the
     * manager.
     */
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
