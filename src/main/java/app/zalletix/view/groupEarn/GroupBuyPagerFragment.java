/*
 * Hosts the group-earn tab strip and its view pager. When lazy loading starts, it asks
 * GroupBuyPagerTabPresenter for the tab list. The success callback creates a fresh adapter, gives
 * it the list and then sets the tab strip's visibility and mode from the number of tabs.
 */
package app.zalletix.view.groupEarn;

import android.view.View;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.model.javabean.groupEarn.GroupEarnTabBean;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.customView.NoScrollViewPager;

import java.util.List;

public class GroupBuyPagerFragment extends LdyBaseMvpFragment<GroupBuyPagerTabContract.View, GroupBuyPagerTabPresenter> implements GroupBuyPagerTabContract.View {
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    private GroupBuyPagerAdapter todayGroupEarnAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_group_buy_pager;
    }

    @Override
    protected void lazyLoadData() {
        getPresenter().getTodayGroupEarnTabData();
    }

    @Override
    protected void onViewCreatedMvp() {
    }

    @Override
    public GroupBuyPagerTabPresenter createPresenter() {
        return new GroupBuyPagerTabPresenter(mContext);
    }

    @Override
    public void getTodayGroupEarnTabSuccess(List<GroupEarnTabBean> list) {
        // This must run before setData, because it creates the adapter that setData is called on.
        setPageAdapter();
        todayGroupEarnAdapter.setData(list);
        // A single tab hides the strip. Five tabs use scrollable mode, and two to four use fixed
        // mode; for example, three tabs are fixed.
        if (list.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            if (list.size() > 4) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
        }
    }

    private void setPageAdapter() {
        // Clears the tabs left by a previous load before the new adapter is attached.
        tabLayout.removeAllTabs();
        todayGroupEarnAdapter = new GroupBuyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(todayGroupEarnAdapter);
        viewPager.setCanScroll(true);
        // Linked after setAdapter, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        // When the list has more than one entry, the success callback overrides this with its own
        // mode choice.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }
}
