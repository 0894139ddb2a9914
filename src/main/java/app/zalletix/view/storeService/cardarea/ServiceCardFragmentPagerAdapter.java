/*
 * Supplies the card area ViewPager with one fragment page per card series, keeping fragment state
 * through FragmentStatePagerAdapter. Page type 0 makes every page the custom card fragment. Any
 * other type builds the default card fragment for that page's series id. setPageType does not
 * refresh existing pages, so it must be called before the pages are created.
 */
package app.zalletix.view.storeService.cardarea;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.zalletix.model.javabean.storeService.CardSeriesListBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceCardFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<CardSeriesListBean.CardSeries> list = new ArrayList<>();
    private int pageType;

    public ServiceCardFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    public void setData(List<CardSeriesListBean.CardSeries> list) {
        // The list is stored by reference, so later changes made by the caller show up in the
        // adapter.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<CardSeriesListBean.CardSeries> getList() {
        return list;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public Fragment getItem(int position) {
        return pageType == 0 ? CardAreaCustomFragment.newInstance() : CardAreaDefaultFragment.newInstance(list.get(position).getSeriesId());
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getSeriesName();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes each notifyDataSetChanged from setData discard and
        // recreate all pages, so a new series list never shows stale fragments.
        return POSITION_NONE;
    }
}
