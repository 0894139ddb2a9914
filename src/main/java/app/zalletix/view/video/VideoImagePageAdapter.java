/*
 * Feeds a fixed list of fragments to a ViewPager and gives the pages their tab titles. A null list
 * becomes an empty one, and a position past the list yields no fragment.
 */
package app.zalletix.view.video;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylarix.androidframe.framework.v1.BaseFragment;

import java.util.ArrayList;

public class VideoImagePageAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> mFragmentList;

    /**
     * Titles for the video and image pages in list order; getPageTitle indexes this array
     * directly, so only positions 0 and 1 have a title.
     */
    private String[] mTabTitles = {"视频", "图片"};
    public VideoImagePageAdapter(FragmentManager fm,ArrayList<BaseFragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
        if(null == mFragmentList){
            mFragmentList = new ArrayList<>();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end returns null instead of throwing.
        return position < mFragmentList.size() ? mFragmentList.get(position):null;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }

    /**
     * The empty body means the superclass never detaches a page's fragment when it leaves the
     * pager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
