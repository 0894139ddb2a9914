package app.zalletix.view.homepage.newmain.entity;

import androidx.fragment.app.Fragment;

/**
 * A main tab ready to show: its title and icon urls, its type (TabTypeAnn) and the fragment class
 * of its page (none for an unknown type).
 */
public class TabItemInfo {

    private String mTitle;
    private TabEntity.IconUrl mIconUrlBean;
    private int mTabType;
    private Class<? extends Fragment> mFragment;

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public TabEntity.IconUrl getmIconUrlBean() {
        return mIconUrlBean;
    }

    public void setmIconUrlBean(TabEntity.IconUrl mIconUrlBean) {
        this.mIconUrlBean = mIconUrlBean;
    }

    public int getmTabType() {
        return mTabType;
    }

    public void setmTabType(int mTabType) {
        this.mTabType = mTabType;
    }

    public Class<? extends Fragment> getmFragment() {
        return mFragment;
    }

    public void setmFragment(Class<? extends Fragment> mFragment) {
        this.mFragment = mFragment;
    }
}
