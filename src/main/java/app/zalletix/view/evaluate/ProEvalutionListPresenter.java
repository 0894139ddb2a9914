/*
 * Fetches one page of a product's evaluations and reports it to the view. A refresh resets the
 * page counter before the request. Each successful response advances the page, is parsed into a
 * ProEvalutionListBean and is passed to getItemEvaluationListSuccess with the caller's flags. Both
 * error callbacks report through getItemEvaluationListFail, so the page only advances on success.
 */
package app.zalletix.view.evaluate;

import android.content.Context;
import android.util.Log;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.evaluate.ProEvalutionListBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

/**
 * 类描述：商品详情-》评价目录
 */
public class ProEvalutionListPresenter extends MvpBasePresenter<ProEvalutionListContract.View> {

    public ProEvalutionListPresenter(Context ctx) {
        super(ctx);
    }

    @Override
    public void destroy() {
    }

    /**
     * 商品详情-》评价列表目录
     */
    public void getItemEvaluationList(boolean onRefresh, boolean isFirstIn, String proId, String  evaluationType) {
        if (onRefresh) {
            // Resetting before the request makes the index sent with it the first page.
            resetPage();
        }
        // The page index and page size are sent as strings, along with the product id and
        // evaluation type.
        RequestApi.getInstance().getItemEvaluationList("" + getIndexPage(), "" + getPageSize(), proId, evaluationType, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                Log.i("456446asf", "onResult: ");
                addPage();
                ProEvalutionListBean proEvalutionListBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ProEvalutionListBean.class);
                getView().getItemEvaluationListSuccess(onRefresh,isFirstIn, proEvalutionListBean);
            }

            @Override
            public void onError(int errorId) {
                Log.i("456446asf", "onError: ");
                // The numeric error id is passed to the view as its message text.
                getView().getItemEvaluationListFail(onRefresh, "" + errorId);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                // The parent's error handling runs first, then the view gets the response status
                // as the message.
                super.onError(baseAnalysis);
                Log.i("456446asf", "onError: 111");
                getView().getItemEvaluationListFail(onRefresh,baseAnalysis.getStatus());
            }
        });
    }
}
