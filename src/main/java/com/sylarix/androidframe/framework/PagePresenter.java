package com.sylarix.androidframe.framework;

/**
 * Paging state for list presenters: a one-based page index and a page size (20 unless set).
 * A refresh calls {@link #resetPage()}, a page that loaded calls {@link #addPage()}.
 */
public abstract class PagePresenter {
    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final int FIRST_PAGE = 1;

    private int pageSize = DEFAULT_PAGE_SIZE;
    private int indexPage = FIRST_PAGE;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getIndexPage() {
        return indexPage;
    }

    public void setIndexPage(int indexPage) {
        this.indexPage = indexPage;
    }

    /**
     * 回到第一页
     */
    public void resetPage() {
        indexPage = FIRST_PAGE;
    }

    /**
     * 页码加一
     */
    public void addPage() {
        indexPage++;
    }
}
