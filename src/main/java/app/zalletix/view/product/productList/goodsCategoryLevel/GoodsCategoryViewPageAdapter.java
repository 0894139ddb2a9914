/*
 * Pages a fixed list of fragments under tab titles. The page count comes from the title list, and
 * getItem takes the fragment at the same position, so both lists must line up index by index.
 * destroyItem does not call super, so pages leaving the window are not removed.
 */
package app.zalletix.view.product.productList.goodsCategoryLevel;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.List;

public class GoodsCategoryViewPageAdapter extends FragmentStatePagerAdapter {

    private List<String> mTabTitleList;
    private List<NewGoodsCategoryLevelFragment> mChildFragmentList;
    private static final String DEFAULT_TAB_TITLE = "";

    public GoodsCategoryViewPageAdapter(FragmentManager fm, List<String> mTabTitleList, List<NewGoodsCategoryLevelFragment> mChildFragmentList) {
        super(fm);
        this.mTabTitleList = mTabTitleList;
        this.mChildFragmentList = mChildFragmentList;
    }

    /**
     * Without super, FragmentStatePagerAdapter neither removes nor saves the state of pages that
     * leave the window, so their fragments stay attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不销毁Fragment
    }


    @Override
    public Fragment getItem(int position) {
        return mChildFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the empty default when ListUtils reports no titles.
        return ListUtils.isEmpty(mTabTitleList) ? DEFAULT_TAB_TITLE : mTabTitleList.get(position);
    }

    @Override
    public int getCount() {
        // An empty title list gives 0 pages, so getItem is never called for it.
        return ListUtils.isEmpty(mTabTitleList) ? 0 : mTabTitleList.size();
    }
}
