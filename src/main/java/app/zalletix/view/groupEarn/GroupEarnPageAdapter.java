/*
 * Hands pre-built fragments to a ViewPager by position, with each title taken from a parallel
 * array at the same index.
 */
package app.zalletix.view.groupEarn;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 拼赚 tabs: one page per tab, titled in the same order.
 */
public class GroupEarnPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    /**
     * Indexed by the same position as mFragments; an array shorter than the fragment list makes
     * getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    private final String[] mTitles;

    public GroupEarnPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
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
        // The page count comes from the fragments alone, not from the titles.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
