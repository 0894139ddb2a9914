/*
 * Wraps article network calls for one view. Each public method sends a RequestApi request, and
 * most show a loading dialog while it runs. The server reply, a BaseAnalysis, goes to the
 * ArticleContract given through setArticleContract. Detail and collected-list replies are parsed
 * with Gson into model objects before they are passed on; the other replies pass through raw. Only
 * the detail request reports failure to the view; the other failures are logged with their error
 * code and close the dialog.
 */
package app.zalletix.presenter.collect;

import android.content.Context;
import android.util.Log;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.collect.CollectArticleInfo;
import app.zalletix.model.javabean.collect.CollectArticleResult;

import com.google.gson.Gson;
import com.sylarix.androidframe.dialog.request.DefaultRequestLoading;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class ArticlePresenter {

    /**
     * Used both to build the loading dialogs and to construct each StandardCallback.
     */
    private Context context;
    /**
     * Receives every result; it must be set before any response arrives, since each callback calls
     * it directly.
     */
    private ArticleContract articleContract;


    public ArticlePresenter(Context context) {
        this.context = context;
    }

    public void setArticleContract(ArticleContract articleContract) {
        this.articleContract = articleContract;
    }

    /**
     * Requests the share address for an article and passes the raw reply on without parsing; a
     * loading dialog stays up until the reply or the error arrives.
     */
    public void getArticleShareAddress(String id) {
        // Captured by the anonymous callback below, which closes it on both the result path and
        // the error path.
        final DefaultRequestLoading loading = new DefaultRequestLoading(context);
        loading.show();
        RequestApi.getInstance().getArticleShareAddress(id, new StandardCallback(context,false,false) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                Log.i("46564456", "onResult: " + baseAnalysis.getResult());
                articleContract.getArticleShareAddressSuccess(baseAnalysis);

                // Dismisses only while still showing, so a dialog that is already closed is left
                // alone.
                if (loading.isShowing()) {
                    loading.dismiss();
                }

            }

            @Override
            public void onError(int i) {
                Log.i("46564456", "onError: " + i);
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }
        });
    }

    /**
     * Loads one page of collected articles for a phone number, filtered by title, with no loading
     * dialog; the JSON result is parsed into CollectArticleInfo and errors are only logged.
     */
    public void getCollectArticleResult(String phone, int pageNum,String title) {
        RequestApi.getInstance().getCollectArticleResult(phone, pageNum,title, new StandardCallback(context,true,true) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                Log.i("46564456", "onResult: " + baseAnalysis.getResult());

                CollectArticleInfo collectArticleInfo = new Gson().fromJson(baseAnalysis.getResult(),
                        CollectArticleInfo.class);
                Log.i("46564456", "onResult: " + collectArticleInfo.getArticleBOList().size());

                articleContract.getCollectArticleResultSuccess(collectArticleInfo);

            }

            @Override
            public void onError(int i) {
                Log.i("46564456", "onError: " + i);
            }
        });
    }

    /**
     * Pins an article. The int id is sent as a string together with the phone and order number,
     * and the raw reply goes to articleToTopSuccess.
     */
    public void articleToTop(int id,String phone,String orderNum) {
        final DefaultRequestLoading loading = new DefaultRequestLoading(context);
        loading.show();
        RequestApi.getInstance().articleToTop(String.valueOf(id), phone,orderNum, new StandardCallback(context,true,true) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
               articleContract.articleToTopSuccess(baseAnalysis);

                if (loading.isShowing()) {
                    loading.dismiss();
                }

            }

            @Override
            public void onError(int i) {
                Log.i("46564456", "onError: " + i);
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }
        });
    }

    /**
     * Deletes an article by id, which is converted to a string for the request; the raw reply goes
     * to articleDeleteSuccess.
     */
    public void deleteArticle(int id) {
        final DefaultRequestLoading loading = new DefaultRequestLoading(context);
        loading.show();
        RequestApi.getInstance().deleteArticle(String.valueOf(id), new StandardCallback(context,true,true) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
               articleContract.articleDeleteSuccess(baseAnalysis);

                if (loading.isShowing()) {
                    loading.dismiss();
                }

            }

            @Override
            public void onError(int i) {
                Log.i("46564456", "onError: " + i);
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }
        });
    }

    /**
     * Fetches one article's details and parses the JSON result into CollectArticleResult; it is
     * the only request here that tells the view when it fails.
     */
    public void findArticleDetail(String id) {
        final DefaultRequestLoading loading = new DefaultRequestLoading(context);
        loading.show();
        RequestApi.getInstance().findArticleDetail(String.valueOf(id), new StandardCallback(context,true,true) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
               CollectArticleResult detailResult = new Gson().fromJson(baseAnalysis.getResult(),
                        CollectArticleResult.class);

                articleContract.findArticleDetailSuccess(detailResult);

                if (loading.isShowing()) {
                    loading.dismiss();
                }

            }

            @Override
            public void onError(int i) {
                Log.i("46564456", "onError: " + i);
                if (loading.isShowing()) {
                    loading.dismiss();
                }

                // Runs after the dialog is closed, so the view handles the error with the loading
                // indicator already gone.
                articleContract.findArticleDetailError();
            }
        });
    }


    /**
     * This sends the article title, image, city partner id and article id. Only success reaches
     * the view, through sendDynamicSuccess; failures are only logged.
     */
    public void shareToMyCircle(String articleName, String articleImg,String cityPartnerId,String articleId) {
        final DefaultRequestLoading loading = new DefaultRequestLoading(context);
        loading.show();
        RequestApi.getInstance().shareToMyCircle(articleName, articleImg, cityPartnerId,articleId, new StandardCallback(context,true,true) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
               articleContract.sendDynamicSuccess(baseAnalysis);

                if (loading.isShowing()) {
                    loading.dismiss();
                }

            }

            @Override
            public void onError(int i) {
                Log.i("46564456", "onError: " + i);
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }
        });
    }
}
