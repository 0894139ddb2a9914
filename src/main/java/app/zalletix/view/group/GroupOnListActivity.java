/*
 * Hosts the user's group orders as four tabs in a ViewPager, each tab a GroupOnItemListFragment
 * for one status from 0 to 3. Page-view statistics are recorded under the screen title while the
 * activity is in the foreground.
 */
package app.zalletix.view.group;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupOnListActivity extends LdyBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_group_on)
    ViewPager mViewPager;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_groupon_list;
    }

    @Override
    public void setImmersion() {
        getImmersion()
                .setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started here and ended in onPause with the same label, so each foreground stay is
        // counted as one visit to the page.
        StatService.onPageStart(this, "我的拼团");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的拼团");
    }

    @Override
    protected void onCreate() {
        setU1cityBaseToolBar(mToolbar, "我的拼团");
        setImmersion();
        initTabs();
    }


    private void initTabs() {
        // Titles and fragments are kept in the same order: index i shows title i over the fragment
        // created with status i, for example 待成团 with status 1.
        String[] titleArray = new String[]{"全部", "待成团", "已成团", "拼团失败"};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(GroupOnItemListFragment.newInstance(0));
        fragmentList.add(GroupOnItemListFragment.newInstance(1));
        fragmentList.add(GroupOnItemListFragment.newInstance(2));
        fragmentList.add(GroupOnItemListFragment.newInstance(3));
        GroupOnListPageAdapter groupOnListPageAdapter = new GroupOnListPageAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(titleArray));
        mViewPager.setAdapter(groupOnListPageAdapter);
        // Builds the tab strip from the pager, so the tabs follow the adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
