/*
 * Pager adapter serving fragments and titles from two caller-supplied lists by the same position;
 * the page count comes from the fragment list alone.
 */
package app.zalletix.view.member.accountdetail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 账户明细 tabs: consumption and recharge pages, titled in the same order.
 */
public class NewAccountDetailFragmentPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    /**
     * Stores the caller's lists themselves, so titles must be at least as long as fragments.
     */
    public NewAccountDetailFragmentPageAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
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
        // List.get throws IndexOutOfBoundsException if titles is shorter than fragments.
        return mTitles.get(position);
    }
}
