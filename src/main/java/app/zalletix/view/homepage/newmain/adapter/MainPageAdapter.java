package app.zalletix.view.homepage.newmain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.zalletix.R;
import app.zalletix.view.homepage.newmain.entity.TabEntity;
import app.zalletix.view.homepage.newmain.entity.TabItemInfo;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

import java.util.List;

/**
 * The main screen's tab pages and tab views. Each tab's page is a new instance of its fragment
 * class; its tab view shows the configured title and icons, or, when those are empty, the default
 * title and icons of its tab type (TabTypeAnn 1..5 = index 0..4 of the default arrays).
 */
public class MainPageAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    private final List<TabItemInfo> mTabItemInfoList;
    private final String[] mDefaultTitles;
    private final int[][] mDefaultIcons;

    public MainPageAdapter(Context context, FragmentManager fm, List<TabItemInfo> tabItemInfoList,
                           String[] defaultTitles, int[][] defaultIcons) {
        super(fm);
        mContext = context;
        mTabItemInfoList = tabItemInfoList;
        mDefaultTitles = defaultTitles;
        mDefaultIcons = defaultIcons;
    }

    @Override
    public Fragment getItem(int position) {
        Class<? extends Fragment> fragmentClass = mTabItemInfoList.get(position).getmFragment();
        if (fragmentClass == null) {
            // Unknown tab type: an empty page.
            return new Fragment();
        }
        return Fragment.instantiate(mContext, fragmentClass.getName());
    }

    @Override
    public int getCount() {
        return mTabItemInfoList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(position);
    }

    private int getDefaultIndex(int position) {
        return mTabItemInfoList.get(position).getmTabType() - 1;
    }

    private String getTitle(int position) {
        String title = mTabItemInfoList.get(position).getmTitle();
        int index = getDefaultIndex(position);
        if (TextUtils.isEmpty(title) && mDefaultTitles != null && index >= 0 && index < mDefaultTitles.length) {
            return mDefaultTitles[index];
        }
        return title == null ? "" : title;
    }

    /**
     * The custom view of the tab at position: icon, title and a hidden count badge (tab_cart_tv).
     */
    public View getTabView(int position) {
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.layout_main_tab_item, null);
        TextView titleTv = tabView.findViewById(R.id.tab_title_tv);
        TextView badgeTv = tabView.findViewById(R.id.tab_cart_tv);
        titleTv.setText(getTitle(position));
        badgeTv.setVisibility(View.GONE);
        tabView.setTag(position);
        return tabView;
    }

    /**
     * Shows the tab's selected / normal icon and title colour.
     */
    public void setTabViewState(TabLayout.Tab tab, boolean selected) {
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        int position = tab.getPosition();
        ImageView iconIv = tabView.findViewById(R.id.tab_icon_iv);
        TextView titleTv = tabView.findViewById(R.id.tab_title_tv);
        titleTv.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.main_color : R.color.normal_text_color));

        TabEntity.IconUrl iconUrl = mTabItemInfoList.get(position).getmIconUrlBean();
        String url = iconUrl == null ? null : (selected ? iconUrl.getSelectedIconUrl() : iconUrl.getNormalUrl());
        int index = getDefaultIndex(position);
        boolean hasDefaultIcon = mDefaultIcons != null && index >= 0 && index < mDefaultIcons.length;
        if (!TextUtils.isEmpty(url)) {
            WelreVioImageLoader.getInstance().loadImage(url, iconIv);
        } else if (hasDefaultIcon) {
            iconIv.setImageResource(mDefaultIcons[index][selected ? 1 : 0]);
        }
    }
}
