/*
 * Keeps 1-based page state for list presenters, 20 items per page by default. getPage(true) resets
 * to page 1 before loadPage, and the page advances only through addIndexPage.
 */
package com.sylarix.androidframe.framework;

public abstract class PageControlPresenter implements BasePresenter{
    private int pageSize = 20;
    private int indexPage = 1;

    public PageControlPresenter() {
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getIndexPage() {
        return this.indexPage;
    }

    public void addIndexPage() {
        ++this.indexPage;
    }

    public void getPage(boolean isRefresh) {
        if (isRefresh) {
            this.indexPage = 1;
            this.loadPage(isRefresh);
        } else {
            this.loadPage(isRefresh);
        }

    }

    protected abstract void loadPage(boolean isRefresh);

    /**
     * Reports the last page once total fits in the pages loaded. With total 45 and size 20, page 2
     * gives false (45 > 40) and page 3 gives true (45 <= 60).
     */
    public boolean isLastPage(int total) {
        return total <= this.pageSize * this.indexPage ? true : false;
    }

}
