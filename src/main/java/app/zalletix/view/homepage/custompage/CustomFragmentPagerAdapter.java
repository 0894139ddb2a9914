/*
 * Pager adapter that turns a list of tab beans into one fragment per tab and rebuilds every page
 * whenever setData supplies a new list. The page type chosen through setPageType decides which
 * fragment class backs ordinary tabs, so it must be set before setData. Fragments are created
 * eagerly in setData, kept in a list parallel to the tab list, and never destroyed by paging.
 */
package app.zalletix.view.homepage.custompage;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.zalletix.model.javabean.custompage.TabListBean;
import app.zalletix.view.groupEarn.GroupEarnPagerFragment;
import app.zalletix.view.homepage.newmain.multpage.MultHomePageFragment;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private FragmentManager mFragmentManager;
    /**
     * Read only while setData builds fragments: 0 selects MultHomePageFragment, any other value
     * PageFragment.
     */
    private int pageType;

    public CustomFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
    }

    public void setData(List<TabListBean> mTabListBeans) {
        this.mTabListBeans = mTabListBeans;
        // Old fragments are removed from the manager first so they do not linger next to the new
        // set.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (RxFragment fragment : mRxFragments) {
            ft.remove(fragment);
        }
        ft.commitAllowingStateLoss();
        // Runs the removal immediately instead of later, so it has finished before new fragments
        // are created and handed to the pager.
        mFragmentManager.executePendingTransactions();
        mRxFragments.clear();
        for (int i = 0; i < this.mTabListBeans.size(); i++) {
            // Matched against a fixed tab name; a matching tab gets its own fragment type
            // regardless of pageType.
            if (this.mTabListBeans.get(i).getTabName().equals("\u4e0d\u767d\u62fc")) {
                // 不白拼 标签使用单独的页面
                mRxFragments.add(new GroupEarnPagerFragment());
            } else {
                if (pageType == 0) {
                    mRxFragments.add(MultHomePageFragment.newInstance(this.mTabListBeans.get(i).getTemplateId()));
                } else {
                    mRxFragments.add(PageFragment.newInstance(this.mTabListBeans.get(i).getTemplateId()));
                }
            }
        }
        // Combined with getItemPosition returning POSITION_NONE, this makes the ViewPager discard
        // and rebuild every page.
        notifyDataSetChanged();
    }

    public List<TabListBean> getList() {
        return mTabListBeans;
    }

    private List<TabListBean> mTabListBeans = new ArrayList<>();
    /**
     * Kept index-aligned with mTabListBeans: position i of both lists belongs to the same tab,
     * which getItem and getPageTitle rely on.
     */
    private List<RxFragment> mRxFragments = new ArrayList<>();

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public Fragment getItem(int position) {
        return mRxFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells ViewPager that no existing item keeps its position, so all pages are recreated
        // after notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null or empty tab list yields zero pages.
        return ListUtils.isEmpty(mTabListBeans) ? 0 : mTabListBeans.size();
    }

    public CharSequence getPageTitle(int position) {
        return mTabListBeans.get(position).getTabName();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public void releaseFragment(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

}
