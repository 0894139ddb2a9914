/*
 * Pager adapter that builds one GroupEarnNewFragment per tab bean from its promotion id and link
 * type, and takes each page title from the bean's name. setData replaces the whole set: it removes
 * the old fragments from the manager synchronously, rebuilds the list and notifies. Because
 * getItemPosition returns POSITION_NONE, that notification makes the pager drop and request every
 * page again.
 */
package app.zalletix.view.groupEarn;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.zalletix.model.javabean.groupEarn.GroupEarnTabBean;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The two lists are index-aligned: the fragment at position i is built from the bean at
     * position i.
     */
    private List<GroupEarnTabBean> mTabListBeans = new ArrayList<>();
    private List<RxFragment> mRxFragments = new ArrayList<>();
    private FragmentManager mFragmentManager;


    public GroupBuyPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
    }

    public void setData(List<GroupEarnTabBean> tabList) {
        // Stores the caller's list itself, and getCount and getPageTitle read it later. tabList
        // must not be null, because the loop below calls size on it.
        mTabListBeans = tabList;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (RxFragment f : mRxFragments) {
            ft.remove(f);
        }
        // commitAllowingStateLoss does not throw if the host has already saved its state.
        // executePendingTransactions then finishes the removals before the pager asks for the new
        // fragments.
        ft.commitAllowingStateLoss();
        mFragmentManager.executePendingTransactions();
        mRxFragments.clear();
        for (int i = 0; i < mTabListBeans.size(); i++) {
            mRxFragments.add(GroupEarnNewFragment.newInstance(mTabListBeans.get(i).getPromotionId(),mTabListBeans.get(i).getLinkType()));
        }
        // Together with POSITION_NONE, this rebuilds every page from the new fragment list.
        notifyDataSetChanged();
    }

    public List<GroupEarnTabBean> getList() {
        return mTabListBeans;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns a prebuilt fragment instead of creating one, so position must be below
        // mRxFragments' size.
        return this.mRxFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        return ListUtils.isEmpty(mTabListBeans) ? 0 : mTabListBeans.size();
    }

    // Fragments are kept; use releaseFragment to actually destroy one
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabListBeans.get(position).getName();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Calls FragmentStatePagerAdapter's own destroyItem, which the empty override above bypasses.
     */
    public void releaseFragment(ViewGroup container, int position, Object obj) {
        super.destroyItem(container, position, obj);
    }
}
