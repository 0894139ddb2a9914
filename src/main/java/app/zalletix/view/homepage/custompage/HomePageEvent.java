/*
 * Holds a list of tab beans together with a home-page type number. It only stores and returns the
 * values it is given, with no checks.
 */
package app.zalletix.view.homepage.custompage;

import app.zalletix.model.javabean.custompage.TabListBean;

import java.util.List;

public class HomePageEvent {

    private List<TabListBean> titles;
    /**
     * 首页类型
     */
    private int homePageType;

    public List<TabListBean> getTitles() {
        return titles;
    }

    public void setTitles(List<TabListBean> titles) {
        // Keeps the caller's list itself, so later changes to that list show here.
        this.titles = titles;
    }

    public int getHomePageType() {
        return homePageType;
    }

    public void setHomePageType(int homePageType) {
        this.homePageType = homePageType;
    }
}
