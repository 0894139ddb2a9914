/*
 * Callback a view implements to receive the parsed list of banner entries.
 */
package app.zalletix.presenter.collect;

import app.zalletix.model.javabean.collect.CollectBannerInfo;

import java.util.List;

public interface CollectBannerContract {
    void  getCollectBannerSuccess(List<CollectBannerInfo> collectBannerInfoList);
}
