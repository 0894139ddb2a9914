/*
 * Callback interface a view implements to receive article results: the detail, the collected list,
 * the share address, and replies to pin, delete and send actions, plus one signal for a failed
 * detail lookup.
 */
package app.zalletix.presenter.collect;

import app.zalletix.model.javabean.collect.CollectArticleInfo;
import app.zalletix.model.javabean.collect.CollectArticleResult;

import com.sylarix.module.common.BaseAnalysis;

public interface  ArticleContract {
    void  findArticleDetailSuccess(CollectArticleResult collectArticleResult);

    void  getCollectArticleResultSuccess(CollectArticleInfo collectArticleInfo);

    void  getArticleShareAddressSuccess(BaseAnalysis analysis);

    void  articleToTopSuccess(BaseAnalysis analysis);

    void  findArticleDetailError();

    void  articleDeleteSuccess(BaseAnalysis analysis);

    void  sendDynamicSuccess(BaseAnalysis analysis);
}
