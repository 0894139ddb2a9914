/*
 * Callbacks a content editor view implements for download info, the upload token, the result of a
 * file upload, and replies to video or article submission.
 */
package app.zalletix.presenter.collect;

import com.sylarix.module.common.BaseAnalysis;

public interface  CollectEditorContract {
    void  getDownloadInfoData(BaseAnalysis baseAnalysis);

    void  getQiNiuToken(String token);

    void  uploadQiNiuSuccess(String key,String imgUrl);

    void  uploadQiNiuFail();

    void  submitVideoSuccess(BaseAnalysis baseAnalysis);

    void  submitArticleSuccess(BaseAnalysis baseAnalysis);
}
