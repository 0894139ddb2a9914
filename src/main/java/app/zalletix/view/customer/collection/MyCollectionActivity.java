/*
 * Hosts the favorites screen as two tabs, goods and shops, in a ViewPager linked to a TabLayout.
 * mTtitles and mFragments are parallel lists filled in initViews, and the inner pager adapter
 * reads both by the same position. Page-tracking calls in onResume and onPause bracket each visit
 * under the same page name.
 */
package app.zalletix.view.customer.collection;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.Constants;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 我的收藏
 */

public class MyCollectionActivity extends LdyBaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Tab titles, matched by index with mFragments; both lists must be filled in the same order.
     */
    private List<String> mTtitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_like_new;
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
        setImmersion();
        setU1cityBaseToolBar(toolbar, "我的收藏");
        initViews();
    }

    private void initViews() {
        mTtitles.add("商品");
        mFragments.add(new GoodsCollectionFragment());

        mTtitles.add("店铺");
        mFragments.add(new ShopCollectionFragment());

        mViewPager.setAdapter(new MyCollectPageAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // The limit of 4 is above the two pages, so both fragments stay loaded while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(4);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        // Uses the same page name as the start call in onResume, so the two calls pair up.
        StatService.onPageEnd(this, "我的收藏");
    }

    @Override
    protected void onResume() {
        super.onResume();

        StatService.onPageStart(this, "我的收藏");
        MobclickAgent.onResume(this);

        // Reloads the customer record when the cached one is null.
        if (Constants.cust == null) {
            Constants.getCustomer();
        }
    }

    private class MyCollectPageAdapter extends FragmentPagerAdapter {

        public MyCollectPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 for an empty fragment list; otherwise returns its size, which must match
            // the size of mTtitles.
            return ListUtils.isEmpty(mFragments) ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTtitles.get(position);
        }
    }
}
