/*
 * Sends the guide-talk requests through RequestApi and hands results to the attached view: the
 * staff list as a raw result, a page of dynamics parsed into GuiderTalkingListBean, and praise
 * success. Paging state lives in the base presenter. getNewGuiderInfo resets it when isNext is
 * true, sends the current page index, and advances it only in onResult, so a failed request asks
 * for the same page again.
 */
package app.zalletix.view.guiderTalking;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.guiderTalking.GuiderTalkingListBean;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class GuiderTalkingPresenter extends MvpBasePresenter<GuiderTalkingContract.View> {
    private Context context;


    public GuiderTalkingPresenter(Context context) {
        super(context);
        mContext = context;
    }

    //获取服务顾问列表
    public void getStoreSaleInfoList(String storeId, double mLatitude, double mLongitude, String searchKey) {
        // The customer id is turned into a string, and page "1" with size "20" is fixed, so this
        // always asks for the first 20 entries.
        RequestApi.getInstance().getStoreSaleInfoList(Constants.getCustomerId() + "", storeId, "1", "20", mLatitude, mLongitude, searchKey, new StandardCallback(mContext, false, false) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                getView().getStoreSaleInfoList(baseAnalysis);
            }

            @Override
            public void onError(int errorCode) {
                getView().onError();
            }
        });
    }



    /**
     * 获取邂逅列表
     */
    public void getNewGuiderInfo(final boolean isNext, String guiderId) {
        if (isNext) {
            // When isNext is true the index is reset before it is read, so the request gets the
            // first page. When false, the request continues from the stored index.
            resetPage();
        }

        RequestApi.getInstance().getNewGuiderInfo(Constants.getCustomerId(), BaseParser.parseInt(guiderId), getIndexPage(),
                new StandardCallback(mContext) {

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The page advances before parsing, so if the JSON fails to parse the
                        // index has already moved on.
                        addPage();

                        String json = baseAnalysis.getResult();

                        GuiderTalkingListBean guiderTalkingList = JsonAnalysis.getInstance().fromJson(json, GuiderTalkingListBean.class);

                        // isNext is passed back unchanged so the view knows which kind of request
                        // this page answers.
                        getView().getNewGuiderInfo(isNext, guiderTalkingList);
                    }

                    @Override
                    public void onError(int errorCode) {
                        getView().onError();
                    }
                });
    }

    //门店导购点赞
    public void submitDynamicPraise(String themeId, int isPraised) {
        RequestApi.getInstance().submitDynamicPraise(Constants.getCustomerId() + "", themeId, isPraised, new StandardCallback(mContext) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // Only a successful result reaches the view. Failures and errors produce no
                // callback here.
                if(baseAnalysis.success()){
                    getView().submitDynamicPraise();
                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }


    @Override
    public void destroy() {

    }
}
