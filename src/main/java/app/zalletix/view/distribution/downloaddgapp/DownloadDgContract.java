/*
 * Declares the two outcomes a presenter reports for the page data load: a failure message, or the
 * filled DownloadDgBean.
 */
package app.zalletix.view.distribution.downloaddgapp;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of DownloadDgActivity / DownloadDgFragment.
 */
public interface DownloadDgContract {
    interface View extends MvpView {

        void getPageDataFail(String pMsg);

        void getPageDataSuccess(DownloadDgBean pDownloadDgBean);
    }
}
