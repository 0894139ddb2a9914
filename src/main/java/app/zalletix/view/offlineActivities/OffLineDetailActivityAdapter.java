/*
 * Backs a tabbed pager with a list of fragments and a parallel list of titles, both replaced
 * together by setData. The page count follows the fragment list alone, and titles are matched to
 * pages by position.
 */
package app.zalletix.view.offlineActivities;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of an offline activity: the detail, and the review (精彩回顾) when the activity has one;
 * the tab titles come with the activity.
 */
public class OffLineDetailActivityAdapter extends FragmentPagerAdapter {

    private List<String> mTabList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    public OffLineDetailActivityAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    public void setData(List<String> tabList, List<Fragment> fragments) {
        // Null lists become empty ones, so a null call clears all pages instead of failing later
        // in getCount.
        mTabList = tabList == null ? new ArrayList<String>() : tabList;
        mFragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        notifyDataSetChanged();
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
        // With fewer titles than fragments, the extra pages get an empty title: for two fragments
        // and one title, page 1 shows "".
        return position < mTabList.size() ? mTabList.get(position) : "";
    }
}
