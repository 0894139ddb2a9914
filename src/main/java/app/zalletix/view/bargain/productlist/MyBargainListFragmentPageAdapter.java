/*
 * Creates one MyBargainListFragment for each entry of MyBargainListPresenter.TAB_TITLES in
 * advance, passing its index as the list type. It then serves these fragments to the pager by
 * position. The activity gets the same list through getAllFragment to control their timers.
 */
package app.zalletix.view.bargain.productlist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBargainListFragmentPageAdapter extends FragmentPagerAdapter {
    private int mTabTotal;
    private List<MyBargainListFragment> mBarginListFragmentList;
    public MyBargainListFragmentPageAdapter(FragmentManager fm) {
        super(fm);
        initTabFragments();
    }

    private void initTabFragments() {
        mTabTotal = MyBargainListPresenter.TAB_TITLES.length;
        mBarginListFragmentList = new ArrayList<>();
        for (int i = 0; i < mTabTotal; i++) {
            MyBargainListFragment myBargainListFragment = MyBargainListFragment.newInstance(i);
            mBarginListFragmentList.add(myBargainListFragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mBarginListFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mTabTotal;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MyBargainListPresenter.TAB_TITLES[position];
    }

    /**
     * This empty override skips the default detach, so a page swiped away keeps its fragment
     * attached.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    public List<MyBargainListFragment> getAllFragment() {
        return mBarginListFragmentList;
    }

    /**
     * Makes the pager treat every page as changed whenever notifyDataSetChanged is called.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
