/*
 * Hosts two modes of group listings behind a pair of header toggles, each backed by the same
 * four-page tab pager. The left toggle sets state 3 and the right toggle sets state 4. Each toggle
 * restyles both headers and installs a fresh `GroupFragmentPagerAdapter`, which reads
 * `currentState` when it creates `MyGroupEarnFragment` pages and their titles. `getCurrentState`
 * exposes the active state to other code.
 */
package app.zalletix.view.groupEarn;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

public class GroupEarnListActivity extends LdyBaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.left_tab_tv)
    TextView leftTabTv;
    @BindView(R.id.right_tab_tv)
    TextView rightTabTv;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.main_vp)
    ViewPager mainVp;

    /**
     * Provides the tab titles, and its length sets the page count.
     */
    private String[] titles = {"全部", "帮点分钱中", "已成功", "已失败"};
    /**
     * 3 for the left toggle and 4 for the right; read by the pager adapter for its titles and
     * pages.
     */
    private int currentState = 3;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        leftTabTv.setText("我的帮点分钱");
        rightTabTv.setText("我的拼购");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        // Installs the first adapter before `setupWithViewPager`, so the tabs are built from an
        // adapter that already exists.
        toggleTab(0);
        // A limit of 4 covers the other three pages, so all four stay alive while switching tabs.
        mainVp.setOffscreenPageLimit(4);
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        slidingTabs.setupWithViewPager(mainVp);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_group_earn_list;
    }

    @OnClick({R.id.left_tab_tv, R.id.right_tab_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tab_tv:
                // The state is set before `toggleTab` because the new adapter reads it for its
                // titles and pages.
                currentState = 3;
                toggleTab(0);
                break;
            case R.id.right_tab_tv:
                currentState = 4;
                toggleTab(1);
                break;
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    private class GroupFragmentPagerAdapter extends FragmentPagerAdapter {

        public GroupFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // In state 4 the second tab gets its own title; every other title comes from `titles`.
            if (position == 1 && currentState == 4) {
                return "拼购中";
            }
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 passes null, and every other page passes its index as a string ("1", "2",
            // "3"), together with the current state.
            return MyGroupEarnFragment.newInstance(position == 0 ? null : String.valueOf(position), currentState);
        }

        @Override
        public int getCount() {
            // Returns 0 only when `titles` is null; otherwise one page per title.
            return null == titles ? 0 : titles.length;
        }
    }

    private void toggleTab(int index) {
        if (index == 0) {
            rightTabTv.setBackgroundResource(R.drawable.brand_mytrace_title_right);
            rightTabTv.setTextColor(getResources().getColor(R.color.dark_text_color));
            leftTabTv.setBackgroundResource(R.drawable.brand_mytrace_title_left_select);
            leftTabTv.setTextColor(getResources().getColor(R.color.white));

        } else {
            rightTabTv.setBackgroundResource(R.drawable.brand_mytrace_title_right_select);
            rightTabTv.setTextColor(getResources().getColor(R.color.white));
            leftTabTv.setBackgroundResource(R.drawable.brand_mytrace_title_left);
            leftTabTv.setTextColor(getResources().getColor(R.color.dark_text_color));
        }
        // A new adapter is set on every toggle so the pager re-reads its titles and pages under
        // the updated `currentState`.
        GroupFragmentPagerAdapter adapter = new GroupFragmentPagerAdapter(getSupportFragmentManager());
        mainVp.setAdapter(adapter);
    }
}
