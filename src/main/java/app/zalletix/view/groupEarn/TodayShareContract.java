/*
 * Callback through which TodaySharePresenter hands parsed today-share info to its listener.
 */
package app.zalletix.view.groupEarn;

import app.zalletix.model.javabean.groupEarn.TodayShareInfo;

/**
 * 今日分享信息回调接口
 */
public interface TodayShareContract {
    void getTodayShareInfo(TodayShareInfo todayShareInfo);
}
