/*
 * Turns the list of news categories into pager pages. Each position yields a new
 * StoreHotNewsFragment built from that category's id and title, and the same title labels the tab.
 * The hosting activity swaps in the loaded categories through setDataSource, which notifies the
 * pager so its pages and the linked tabs are rebuilt.
 */
package app.zalletix.view.homepage.storehotnews.reconstruction;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.zalletix.model.javabean.homepage.StoreHotNewsType;

import java.util.ArrayList;
import java.util.List;

public class StoreHotNewsFragmentPageStateAdapter extends FragmentStatePagerAdapter {

    private List<StoreHotNewsType.StoreHotNewsItemType> dataSource = new ArrayList<>();

    public StoreHotNewsFragmentPageStateAdapter(FragmentManager fm, List<StoreHotNewsType.StoreHotNewsItemType> dataSource) {
        super(fm);
        // The given list reference is stored directly, so the caller and the adapter share one
        // list.
        this.dataSource = dataSource;
    }

    public List<StoreHotNewsType.StoreHotNewsItemType> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<StoreHotNewsType.StoreHotNewsItemType> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when it needs a new page, and the category at that position
        // supplies the fragment's arguments.
        StoreHotNewsType.StoreHotNewsItemType storeHotNewsItemType = dataSource.get(position);
        return StoreHotNewsFragment.newInstance(storeHotNewsItemType.getNewsTypeId(), storeHotNewsItemType.getNewsTypeTitle());
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dataSource.get(position).getNewsTypeTitle();
    }
}
