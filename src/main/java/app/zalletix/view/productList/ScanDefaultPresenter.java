/*
 * Handles scan results along two paths. Scanned text goes to one ScanGoodsModelWork, created on
 * first use and reused for later scans. Guide lookups call RequestApi directly. The view learns
 * outcomes only through its callbacks: scanGoodsModelFinish or scanGoodsModelError for scans, and
 * getGuiderInfoFinish or getGuiderInfoError for guide lookups. destroy drops the model work, so a
 * scan after that builds a new one.
 */
package app.zalletix.view.productList;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.modelWork.productList.ScanGoodsModelWork;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

/**
 * Presenter of the default scanner: in the default mode a scanned code goes to ScanGoodsModelWork,
 * which opens what the code stands for (goods detail, coupon, web page ...); in guide mode the
 * scanned guide id / code is looked up.
 */
public class ScanDefaultPresenter extends MvpBasePresenter<ScanDefaultContract.View> {

    private ScanGoodsModelWork mScanGoodsModelWork;

    public ScanDefaultPresenter(Context context) {
        super(context);
    }

    /**
     * Hands a scanned text to ScanGoodsModelWork in normal mode; the view hears when the lookup is
     * over, either way.
     */
    public void setAnalysis(String result) {
        // Lazy creation keeps one model work and its listener across scans; its type is always the
        // normal mode.
        if (mScanGoodsModelWork == null) {
            mScanGoodsModelWork = new ScanGoodsModelWork(mContext, ScanGoodsModelWork.TYPE_MODEL_NORMAL, new ScanGoodsModelWork.OnScanResultListener() {
                @Override
                public void onCateringSuccess(BaseAnalysis baseAnalysis, int type) {
                    getView().scanGoodsModelFinish(baseAnalysis, type);
                }

                @Override
                public void onCateringFail(BaseAnalysis baseAnalysis, int type) {
                    getView().scanGoodsModelError(baseAnalysis, type);
                }
            });
        }
        mScanGoodsModelWork.setAnalysis(result);
    }

    /**
     * 根据导购id获取导购信息
     */
    public void getGuiderInfoByGuiderId(String guiderId, String longitude, String latitude) {
        // The customer id is read from Constants and sent as text, together with the guide id and
        // the position strings.
        RequestApi.getInstance().GetGuiderInfoByGuiderId(String.valueOf(Constants.getCustomerId()), guiderId, longitude, latitude,
                new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The result string is parsed into a GuideBean before the view is told.
                        GuideBean guideBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GuideBean.class);
                        getView().getGuiderInfoFinish(guideBean);
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // super runs first, so the callback's own handling of the reply happens
                        // before the view hears of the failure.
                        super.onError(baseAnalysis);
                        getView().getGuiderInfoError();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // A failure that arrives as a code skips super and only notifies the view,
                        // so both error forms end in the same view call.
                        getView().getGuiderInfoError();
                    }
                });
    }

    /**
     * 根据导购编号获取导购信息
     */
    public void getGuiderInfoByGuiderCode(String guiderCode) {
        // Reply handling matches the id lookup, but the request is keyed by the guide code alone,
        // with no customer id or position.
        RequestApi.getInstance().getGuiderInfoByGuiderCode(guiderCode, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                GuideBean guideBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GuideBean.class);
                getView().getGuiderInfoFinish(guideBean);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                getView().getGuiderInfoError();
            }

            @Override
            public void onError(int errorCode) {
                getView().getGuiderInfoError();
            }
        });
    }

    @Override
    public void destroy() {
        mScanGoodsModelWork = null;
    }
}
