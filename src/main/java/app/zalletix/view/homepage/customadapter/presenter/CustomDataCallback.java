package app.zalletix.view.homepage.customadapter.presenter;

import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import java.util.List;

/**
 * Receives the page modules CustomDataManager parsed from a page's module JSON.
 */
public interface CustomDataCallback {

    /**
     * Modules of a page; null when there was nothing to parse (requestError came first).
     */
    void requestSuccess(List<BaseDataBean> baseDataList);

    /**
     * Modules of a module list; isModular tells which kind of list was parsed.
     */
    void requestSuccess(boolean isModular, List<BaseDataBean> baseDataList);

    /**
     * There was no module data to parse.
     */
    void requestError();
}
