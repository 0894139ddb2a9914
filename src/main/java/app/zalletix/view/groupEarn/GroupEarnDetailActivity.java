/*
 * Shows the progress of one group-earn trade, whose order id comes from the intent extra
 * "orderId", and lets the user share it. `onCreate` asks `GroupEarnTradePresent` for the trade,
 * and the result arrives in `getGroupEarnTradeSuccess` or `getGroupEarnTradeError`. On success the
 * screen fills in the remaining head counts, the countdown and the sponsor-specific rows, and
 * disables the action button if the end time has passed. It then requests the product detail,
 * whose callback stores `proDetailBean`. A tap on `lnGroupEarnNow` asks `ShareDomainPresenter` for
 * share data; its callback stores `domainBean` and calls `share()`, which needs all three shared
 * beans (trade, product detail, domain) to be set.
 */
package app.zalletix.view.groupEarn;

import android.content.ContentValues;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.groupEarn.DomainBean;
import app.zalletix.model.javabean.groupEarn.EarnCommissionBean;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.model.javabean.pay.GroupEarnTradeBean;
import app.zalletix.model.javabean.productDetail.GroupEarnBean;
import app.zalletix.model.javabean.productDetail.GroupEarnSuccessBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProDetailRecommendBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.model.javabean.productDetail.SponPersonBean;
import app.zalletix.presenter.customer.ShareDomainContract;
import app.zalletix.presenter.customer.ShareDomainPresenter;
import app.zalletix.presenter.productDetail.ProductDetailContract;
import app.zalletix.presenter.productDetail.ProductPresenter;
import app.zalletix.view.groupEarn.widget.GroupDetailCountDownView;
import app.zalletix.view.pay.paysuccess.GroupEarnTradeContract;
import app.zalletix.view.pay.paysuccess.GroupEarnTradePresent;
import app.zalletix.view.productDetail.ProDetailShareDialog;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;

import rx.functions.Action1;

public class GroupEarnDetailActivity extends LdyBaseActivity implements GroupEarnTradeContract, ShareDomainContract {

    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvNeedGroupBuyPerson)
    TextView tvNeedGroupBuyPerson;
    @BindView(R.id.tvNeedPerson)
    TextView tvNeedPerson;
    @BindView(R.id.timerDown)
    GroupDetailCountDownView timerDown;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lnGroupEarnNow)
    LinearLayout lnGroupEarnNow;
    @BindView(R.id.tvMyInitiate)
    TextView tvMyInitiate;
    @BindView(R.id.lnJoinOther)
    LinearLayout lnJoinOther;
    private ShareDomainPresenter shareDomainPresenter;
    /**
     * Set only by `getGroupEarnTradeSuccess`; the click handler returns while this is null, so no
     * share request can start before the trade has loaded.
     */
    private GroupEarnTradeBean groupEarnTradeBean;
    /**
     * Filled asynchronously by the product detail callback; `share()` returns without doing
     * anything while this is still null.
     */
    private ProDetailBean proDetailBean;
    /**
     * Replaced on every successful share-domain response, just before `share()` runs.
     */
    private DomainBean domainBean;

    @Override
    protected void onCreate() {
        // Makes the layout fit the system windows and draws dark status bar icons over the light
        // header.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Passed to the presenter as is, so a missing extra is sent as null.
        String orderId = getIntent().getStringExtra("orderId");
        GroupEarnTradePresent groupEarnTradePresent = new GroupEarnTradePresent(this);
        groupEarnTradePresent.setGroupEarnTradeContract(this);
        groupEarnTradePresent.getGroupEarnTradeData(orderId);
        // Kept in a field because the click subscription below calls it later, on each accepted
        // tap.
        shareDomainPresenter = new ShareDomainPresenter(this);
        shareDomainPresenter.setShareDomainContract(this);
            // `throttleFirst` lets only the first click in each 2-second window through, so rapid
            // repeat taps don't fire duplicate share-domain requests.
            RxView.clicks(lnGroupEarnNow)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (null == groupEarnTradeBean) return;
                            shareDomainPresenter.getShareDomainData(String.valueOf(groupEarnTradeBean.getSponId()), String.valueOf(groupEarnTradeBean.getBusinessItemId()));
                        }
                    });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_group_earn_detail;
    }

    @Override
    public void getGroupEarnTradeSuccess(GroupEarnTradeBean groupEarnTradeBean) {
        this.groupEarnTradeBean = groupEarnTradeBean;
        // Remaining counts are plain differences with no lower bound. For example, `groupNeedNum`
        // 5 and `buyNum` 3 display "2".
        tvNeedGroupBuyPerson.setText(String.valueOf(groupEarnTradeBean.getGroupNeedNum() - groupEarnTradeBean.getBuyNum()));
        tvNeedPerson.setText(String.valueOf(groupEarnTradeBean.getNeedEarnNum() - groupEarnTradeBean.getEarnNum()));
        // Wraps the nickname in literal double quotes, e.g. abc becomes "abc".
        tvNickname.setText(String.format("\"%s\"", groupEarnTradeBean.getNickName()));
        timerDown.setTimeData(groupEarnTradeBean);
        // Shows the "my initiate" label only when the trade's agent id equals the logged-in
        // customer id and the sponsor flag is 1; every other combination shows the join-other row
        // instead.
        if (groupEarnTradeBean.getEasyAgentId() == Constants.cust.getCustomerId() && groupEarnTradeBean.getIsSponsor() == 1) {
            lnJoinOther.setVisibility(View.GONE);
            tvMyInitiate.setVisibility(View.VISIBLE);
        } else {
            lnJoinOther.setVisibility(View.VISIBLE);
            tvMyInitiate.setVisibility(View.GONE);
        }
        // Both strings are parsed with the same pattern and default time zone, so the zone cancels
        // out in the difference. For example, an end time of 10:00:00 against a current time of
        // 10:00:05 gives -5000 ms, and the button is disabled.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endTime = df.parse(groupEarnTradeBean.getEndTime());
            Date currentTime = df.parse(groupEarnTradeBean.getCurrentTime());
            long diff = endTime.getTime() - currentTime.getTime();
            if (diff <= 0) {//倒计时已结束
                lnGroupEarnNow.setEnabled(false);
                lnGroupEarnNow.setBackgroundResource(R.drawable.ic_bg_earn_gray);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Requested only after the trade arrives, because the request needs the trade's
        // `businessItemId`.
        getProductDetail();
    }

    @Override
    public void getGroupEarnTradeError(String errorMsg) {
        showToast(errorMsg);
        // Waits 600 ms so the error toast can appear before the screen closes; `Handler()` posts
        // to the looper of the thread that calls this.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 600);
    }

    private void getProductDetail() {
        ProductPresenter productPresenter = new ProductPresenter(this);
        // Sends the customer id, item id and the app's stored longitude and latitude, followed by
        // fixed placeholder values for the remaining parameters.
        productPresenter.getUpdateItemDetail(Constants.getCustomerId() + ""//客户id
                , String.valueOf(groupEarnTradeBean.getBusinessItemId())//商品ID
                , App.getContext().customerLng//客户经度
                , App.getContext().customerLat//客户纬度
                , "0"
                , ""
                , ""
                , ""
                , "0"
                , "");
        // Of all these callbacks, only `getProductDetailBean` does any work; the rest are empty.
        productPresenter.setDetailContract(new ProductDetailContract() {
            @Override
            public void itemCouponList(List<CashCouponBean> canBeUse, List<CashCouponBean> cannotUse) {

            }

            @Override
            public void itemPromotionTagInfo(PromotionTagListBean tagBean) {

            }

            @Override
            public void itemEvaluationInfo(ProEvaluationInfoBean evaluationBean) {

            }

            @Override
            public void getItemRecommListInfo(List<ProDetailRecommendBean> recommendList) {

            }

            @Override
            public void itemLiveInfo(List<LiveBean> liveShowTagList) {

            }

            @Override
            public void groupEarnInfo(GroupEarnBean groupEarnData) {

            }

            @Override
            public void getProductDetailBean(ProDetailBean mProDetailBean) {
                Log.i("46545454", "getProductDetailBean: "+new Gson().toJson(mProDetailBean));
                // Only stores the bean and does not trigger `share()`, so a tap handled before
                // this arrives ends in `share()` returning silently.
                proDetailBean = mProDetailBean;

            }

            @Override
            public void error(BaseAnalysis baseAnalysis) {

            }

            @Override
            public void getGroupEarnSuccessData(GroupEarnSuccessBean groupEarnSuccessBean) {

            }

            @Override
            public void groupEarnInfoFail() {

            }

            @Override
            public void joinGroupEarnAwardSuccess(EarnCommissionBean earnCommissionBean, SponPersonBean sponPersonBean) {

            }

            @Override
            public void joinGroupEarnAwardFail(String msg) {

            }

            @Override
            public void joinGroupImmediately(int type, ContentValues values) {

            }
        });
    }

    @Override
    public void getShareDomainSuccess(DomainBean data) {
        // Overwrites any earlier domain data, so each accepted tap shares with the latest title,
        // content and URL.
        domainBean = data;
        share();
    }

    /**
     * Builds the share content from domain data and returns without sharing if it or the product
     * detail has not arrived.
     */
    private void share() {
        if(null == domainBean || null == proDetailBean) return;
        String title = domainBean.getShareTitle();
        String content = domainBean.getShareContent();
        String picWeb = domainBean.getShareUrl();
        String picNative = "";

        // The picture stays an empty string when the product has none.
        if (!StringUtils.isEmpty(proDetailBean.getPicUrl())) {
            picNative = proDetailBean.getPicUrl();
        }
        ShareBean bean = new ShareBean();
        bean.setTitle(title);
        bean.setContent(content);
        // The product picture goes in as the image description, while the domain's share URL
        // becomes the target link.
        bean.setImageDesc(picNative);
        QRCodeExtra extra = new QRCodeExtra();
        extra.setQrName("扫码查看更多商品信息");
        bean.setExtra(extra);
        bean.setTargetUrl(picWeb);
        // The dialog receives the product, the assembled share bean and the trade bean together.
        ProDetailShareDialog proDetailShareDialog = new ProDetailShareDialog(this);
        proDetailShareDialog.setProductTipInfo(proDetailBean,bean,groupEarnTradeBean);
    }

}
