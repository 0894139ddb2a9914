/*
 * Pager adapter that gives the prebuilt result fragment for each position and the title at the
 * same index. The page count follows the fragment list, so the titles array needs at least as many
 * entries, or getPageTitle throws for the later pages.
 */
package app.zalletix.view.customer.addressmanage.mapviewsearch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Result tabs below the map: one result page per title.
 */
public class BottomTabPageAdapter extends FragmentPagerAdapter {

    private final List<BottomTabItemFragment> mFragments;
    private final String[] mTitles;

    public BottomTabPageAdapter(FragmentManager fm, String[] titles, List<BottomTabItemFragment> fragments) {
        super(fm);
        // Keeps the caller's list and array as they are, without copying, so later changes to the
        // list change what the pager serves.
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
        return mTitles[position];
    }
}
