/*
 * Sends the evaluation detail screen's two network requests through the RequestApi singleton and
 * reports each outcome to the bound EvaluateDetailContract.View. Each request passes a
 * StandardCallback. Its result hook calls the view's success method. Its BaseAnalysis error hook
 * runs the default handling first and then the view's failure method. The integer error hook is
 * empty, so those errors reach no view method.
 */
package app.zalletix.view.evaluate;

import android.content.Context;

import app.zalletix.api.RequestApi;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class EvaluateDetailPresenter extends MvpBasePresenter<EvaluateDetailContract.View> {

    public EvaluateDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * On success the whole parsed response goes to the view; on failure only its message text
     * does.
     */
    public void postEasyPostImageTwoUrl(final String localItemId,String id){
        RequestApi.getInstance().postEasyPostImageTwoUrl(localItemId, id, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                getView().postEasyPostImageTwoUrlSuccess(analysis);
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                getView().postEasyPostImageTwoUrlFail(analysis.msg());
            }

            @Override
            public void onError(int errorType) {
            }
        });
    }



    public void submitItemEvaluation(String orderId,String itemId,String goodsScore,String logisticsScore,String serverScore,
                                     String content,String picUrls,String anonymousFlag){
        // All eight values are forwarded unchanged as strings. Success reports only the response
        // status, while failure reports both the status and the message.
        RequestApi.getInstance().submitItemEvaluation(orderId, itemId, goodsScore, logisticsScore, serverScore, content, picUrls, anonymousFlag, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                getView().submitItemEvaluationSuccess(analysis.getStatus());
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                getView().submitItemEvaluationFail(analysis.getStatus(),analysis.msg());
            }

            @Override
            public void onError(int errorType) {
            }
        });
    }
}
