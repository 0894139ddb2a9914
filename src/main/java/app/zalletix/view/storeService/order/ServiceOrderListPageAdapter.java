/*
 * Backs a ViewPager with a fixed list of fragments and a parallel list of tab titles; position n
 * shows fragment n under title n.
 */
package app.zalletix.view.storeService.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 服务订单 tabs: one order list per state, titled in the same order.
 */
public class ServiceOrderListPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    /**
     * Both lists are kept by reference. titles needs at least as many entries as fragments, since
     * the page count comes from fragments alone.
     */
    public ServiceOrderListPageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
