/*
 * Lists the callbacks through which product detail data reaches its view. They cover the detail
 * bean, coupon, live, recommendation, promotion tag and evaluation data, group-earn info and its
 * failure, group-earn success data, joining results and a general error. Each method takes
 * already-typed beans or lists, except error, which receives the raw BaseAnalysis.
 */
package app.zalletix.presenter.productDetail;

import android.content.ContentValues;

import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.groupEarn.EarnCommissionBean;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.model.javabean.productDetail.GroupEarnBean;
import app.zalletix.model.javabean.productDetail.GroupEarnSuccessBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProDetailRecommendBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.model.javabean.productDetail.SponPersonBean;

import com.sylarix.module.common.BaseAnalysis;

import java.util.List;

public interface ProductDetailContract {

    void getProductDetailBean(ProDetailBean productDetailBean);

    /**
     * Both coupon lists arrive in a single call, as two separate lists of the same bean type.
     */
    void itemCouponList(List<CashCouponBean> zenList, List<CashCouponBean> couponList);

    void itemLiveInfo(List<LiveBean> liveBeanList);

    void getItemRecommListInfo(List<ProDetailRecommendBean> recommendBeanList);

    void itemPromotionTagInfo(PromotionTagListBean promotionTagBean);

    void groupEarnInfo(GroupEarnBean groupEarnBean);

    void groupEarnInfoFail();

    void itemEvaluationInfo(ProEvaluationInfoBean evaluationInfoBean);

    void getGroupEarnSuccessData(GroupEarnSuccessBean groupEarnSuccessData);

    void joinGroupImmediately(int sponId, ContentValues contentValues);

    void joinGroupEarnAwardSuccess(EarnCommissionBean earnCommissionBean, SponPersonBean sponPersonBean);

    /**
     * Takes sponId as a String, while joinGroupImmediately takes it as an int.
     */
    void joinGroupEarnAwardFail(String sponId);

    void error(BaseAnalysis result);
}
