/*
 * Holds a list of tab beans together with a page-type number. It only stores and returns the
 * values it is given, with no checks.
 */
package app.zalletix.view.homepage.custompage;

import app.zalletix.model.javabean.custompage.TabListBean;

import java.util.List;

public class FoundPageEvent {

    private List<TabListBean> titles;
    /**
     * 分钱页面类型
     */
    private int foundPageType;

    public List<TabListBean> getTitles() {
        return titles;
    }

    public void setTitles(List<TabListBean> titles) {
        // Keeps the caller's list itself, so later changes to that list show here.
        this.titles = titles;
    }

    public int getFoundPageType() {
        return foundPageType;
    }

    public void setFoundPageType(int foundPageType) {
        this.foundPageType = foundPageType;
    }
}
