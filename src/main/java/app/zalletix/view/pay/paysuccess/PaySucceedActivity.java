/*
 * Shows the result page after a payment or a points exchange. For a payment (pageType 0) it
 * requests the pay result for the order number from the intent and retries every 1.5 seconds while
 * the result is not ready. It then fills the body with one content view chosen from the order's
 * kind. After the result arrives it looks up group-earn trade data for the order: status 2 opens a
 * success dialog, and any other status starts a chain of share-domain and product-detail requests
 * that ends in building a share payload. Back and toolbar navigation both route by that status and
 * by pageType.
 */
package app.zalletix.view.pay.paysuccess;

import android.content.ContentValues;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.BroadCastManager;
import app.zalletix.center.EventPostCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.event.MeFragmentEvent;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.groupEarn.DomainBean;
import app.zalletix.model.javabean.groupEarn.EarnCommissionBean;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.model.javabean.liveShow.LiveEventBean;
import app.zalletix.model.javabean.pay.GroupEarnTradeBean;
import app.zalletix.model.javabean.pay.PaySuccessBean;
import app.zalletix.model.javabean.productDetail.GroupEarnBean;
import app.zalletix.model.javabean.productDetail.GroupEarnSuccessBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProDetailRecommendBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.model.javabean.productDetail.SponPersonBean;
import app.zalletix.presenter.customer.CustomBulletinContract;
import app.zalletix.presenter.customer.CustomBulletinPresenter;
import app.zalletix.presenter.customer.ShareDomainContract;
import app.zalletix.presenter.customer.ShareDomainPresenter;
import app.zalletix.presenter.productDetail.ProductDetailContract;
import app.zalletix.presenter.productDetail.ProductPresenter;
import app.zalletix.view.customView.InviteUserDialog;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.productDetail.GroupEarnSuccessDialog;
import app.zalletix.view.productDetail.ProDetailShareDialog;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class PaySucceedActivity extends LdyBaseActivity implements MvpView, GroupEarnTradeContract, ShareDomainContract {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    private PaySuccessBean paySuccessBean;
    /**
     * 0 means a payment result page; any other value is treated as a points exchange and skips the
     * pay-result request.
     */
    private int pageType = 0;
    private String orderNo = "";
    /**
     * Set once the retry loop should stop: after a successful result, a refunded order or any
     * other server-reported failure. Checked by the runnable and by onDestroy.
     */
    public boolean isSucceed = false;
    /**
     * Number of retries already issued by the runnable; retries stop once it exceeds 10.
     */
    public int runCount = 0;
    /**
     * The single content view added to contentLl; the show methods create one only while this is
     * null, so the first chosen view stays.
     */
    private IPaySucceedView mIPaySucceedView;
    /**
     * Set by getGroupEarnTradeSuccess; its status decides where back navigation goes, and it
     * supplies ids for the share chain.
     */
    private GroupEarnTradeBean groupEarnTradeBean;
    private GroupEarnTradePresent groupEarnTradePresent;
    /**
     * Share texts and URL from getShareDomainSuccess, read later by handlerShare.
     */
    private DomainBean domainBean;
    private ShareDomainPresenter shareDomainPresenter;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pay_succeed;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        // pageType selects payment or exchange, and the order number is what the pay-result
        // request is made for.
        Intent intent = getIntent();
        pageType = intent.getIntExtra("pageType", 0);
        orderNo = intent.getStringExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO");
        intent.getStringExtra("sponId");
        Debug.e("PaySucceedActivity", "pageType==>" + pageType);
        Debug.e("PaySucceedActivity", "orderNo==>" + orderNo);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
                // A group-earn status of 2 takes precedence over the pageType routing: the user
                // goes to the group-earn page for the sponsor id and this page closes.
                if (groupEarnTradeBean != null && groupEarnTradeBean.getStatus() == 2) {
                    UIHelper.goGroupEarnActivity(mContext, String.valueOf(groupEarnTradeBean.getSponId()), 2, true);
                    finish();
                    return;
                }
                if (pageType == 0) {
                    openOrderListIfFromH5();
                } else {
                    startActivity(new Intent(PaySucceedActivity.this, IntegralParadiseActivity.class));
                }


            }
        });
        toolbarTitle.setText("支付成功");
        // Both presenters call back into this activity, so they are wired before any request that
        // could trigger them starts.
        shareDomainPresenter=new ShareDomainPresenter(this);
        shareDomainPresenter.setShareDomainContract(this);
        groupEarnTradePresent=new GroupEarnTradePresent(this);
        groupEarnTradePresent.setGroupEarnTradeContract(this);



        if (pageType == 0) {
            getPaySuccessInfo();
        } else {
            // Exchange pages need no server lookup, so the exchange view is shown directly and the
            // retry hint is hidden.
            tvHint.setVisibility(View.GONE);
            toolbarTitle.setText("兑换成功");
            showExchangeView();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same routing as the toolbar handler, run after the default back handling in super.
        if (groupEarnTradeBean != null && groupEarnTradeBean.getStatus() == 2) {
            UIHelper.goGroupEarnActivity(mContext, String.valueOf(groupEarnTradeBean.getSponId()), 2, true);
            finish();
            return;
        }
        if (pageType == 0) {
            openOrderListIfFromH5();
        } else {
            startActivity(new Intent(PaySucceedActivity.this, IntegralParadiseActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mIPaySucceedView != null) {
            mIPaySucceedView.destroy();
        }
        // A pending retry is removed only while the result is still missing; once isSucceed is
        // set, the runnable removes itself.
        if (!isSucceed) {
            contentLl.removeCallbacks(runnable);
        }
    }

    private void openOrderListIfFromH5() {
        // Only pages opened from H5 jump to the order list (index 2), broadcast order-refresh
        // events for indices 0, 1 and 2, and refresh the shopping cart.
        if (getIntent().getBooleanExtra("EXTRA_FROM_H5", false)) {
            UIHelper.startOrderList(this, 2);
            BroadCastManager.sendRefreshOrder(this, 0);
            BroadCastManager.sendRefreshOrder(this, 1);
            BroadCastManager.sendRefreshOrder(this, 2);
            EventPostCenter.getInstance().refreshShopCartList();
        }
    }

    public void getPaySuccessInfo() {
        // Without a logged-in customer there is no id to query with, so the page shows a toast and
        // closes.
        if (!Constants.hasLogined()) {
            showToast("用户未登录");
            finish();
            return;
        }
        // Wraps the callback-based request in an Observable so its outcome flows through
        // RxSchedulers.request and the RxSubscriber below.
        Observable.create(new Observable.OnSubscribe<PaySuccessBean>() {
            @Override
            public void call(Subscriber<? super PaySuccessBean> subscriber) {
                RequestApi.getInstance().getPaySuccessInfo(Constants.getCustomerId(), orderNo, new StandardCallback(PaySucceedActivity.this, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // An empty result or a null parse emits nothing but still completes, so
                        // _onNext never runs and no retry is posted.
                        if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                            PaySuccessBean paySuccessBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), PaySuccessBean.class);
                            if (paySuccessBean != null) {
                                subscriber.onNext(paySuccessBean);
                            }
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // The server's JSON travels as the Throwable message so _onError can
                        // rebuild a BaseAnalysis from it.
                        subscriber.onError(new Throwable(baseAnalysis.getJson().toString()));
                    }

                    @Override
                    public void onError(int errorType) {
                        // Only TYPE_VOLLEY_ERROR is forwarded; its message is the bare number,
                        // which fails JSON parsing in _onError and so takes the retry path. Other
                        // error types are not forwarded.
                        if (errorType == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(String.valueOf(errorType)));
                        }
                    }
                });
            }
        }).compose(RxSchedulers.<PaySuccessBean>request(this, this)).subscribe(new RxSubscriber<PaySuccessBean>(this) {

            @Override
            public void _onNext(PaySuccessBean paySuccessBean) {
                getPayInfoSuccess(paySuccessBean);


                // The group-earn lookup starts only after a pay result exists, since it needs the
                // order id from that result.
                groupEarnTradePresent.getGroupEarnTradeData(paySuccessBean.getOrderId());



            }

            @Override
            public void _onError(Throwable throwable) {
                try {
                    // A message that parses as a JSON object is a server response and goes to
                    // getPayInfoFail; anything else lands in the catch below.
                    JSONObject jsonObject = new JSONObject(throwable.getMessage());
                    getPayInfoFail(new BaseAnalysis(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // No server JSON (transport failure): retry through the limited runnable.
                    tvHint.setVisibility(View.VISIBLE);
                    contentLl.postDelayed(runnable, 1500);
                }
            }
        });
    }

    private void getPayInfoSuccess(PaySuccessBean paySuccessBean) {
        this.paySuccessBean = paySuccessBean;
        // Marks success first so any runnable already posted stops instead of requesting again.
        isSucceed = true;
        tvHint.setVisibility(View.GONE);
        // Posts MeFragmentEvent(true) on the default EventBus for subscribers elsewhere in the
        // app.
        EventBus.getDefault().post(new MeFragmentEvent(true));

        if (pageType == 1) {
            toolbarTitle.setText("兑换成功");
            showExchangeView();
        } else {
            toolbarTitle.setText("支付成功");
            // A liveId that parses to a number above 0 posts a LIVE_PAY_SUCCESS event; a missing
            // or unparsable id falls back to the default 0 and posts nothing.
            if (BaseParser.parseInt(0, paySuccessBean.getLiveId()) > 0) {
                Debug.i("LiveId == " + paySuccessBean.getLiveId());
                EventBus.getDefault().post(new LiveEventBean(1, "LIVE_PAY_SUCCESS"));
            }

            // The checks run in this order and the first match wins: scan purchase, take-food
            // number, group activity, card order, gift-pack order, else the common view. For
            // example, an order with both a take-food number and a group activity id shows the
            // catering view.
            if (paySuccessBean.isScanPurchaseOrder()) {
                showScanPurchaseView();
            } else if (!StringUtils.isEmpty(paySuccessBean.getTakeFoodNumber())) {
                showCateringView();
            } else if (!StringUtils.isEmpty(paySuccessBean.getGroupActivityId())) {
                // Group-activity orders leave for the group detail page and return early, so the
                // wallet popup and setData below are skipped.
                UIHelper.startGroupOnDetail(this, paySuccessBean.getGroupDetailId(), false, true, true);
                finish();
                return;
            } else if (paySuccessBean.isCardOrder()) {
                showPerCardView();
            } else if (paySuccessBean.isGiftPacksOrder()) {
                showOpenGuideView();
            } else {
                showCommonView();
                // Only the common view also loads custom bulletins.
                getCustomBulletin();
            }

            /**
             * 是否弹出钱包强推弹窗(0：不弹出；1：弹出);
             */
            if (paySuccessBean.getShowWalletPop() == 1) {
                InviteUserDialog inviteUserDialog = new InviteUserDialog(this);
                inviteUserDialog.setData(paySuccessBean);
                inviteUserDialog.show();
            }

        }

        // setData reaches whichever view is present, including one created earlier, since the show
        // methods never replace an existing view.
        if (mIPaySucceedView != null) {
            mIPaySucceedView.setData(paySuccessBean);
        }
    }

    private void getCustomBulletin() {
        CustomBulletinPresenter customBulletinPresenter = new CustomBulletinPresenter(this);
        customBulletinPresenter.setCustomBulletinContract(new CustomBulletinContract() {
            @Override
            public void getCustomBulletinSuccess(List<BaseDataBean> data) {
                // Bulletins are dropped when the list is empty or no content view exists yet.
                if (!ListUtils.isEmpty(data) && mIPaySucceedView != null) {
                    mIPaySucceedView.setCustomBulletinData(data);
                }
            }
        });
        customBulletinPresenter.getCustomBulletin();
    }


    private void getPayInfoFail(BaseAnalysis baseAnalysis) {
        // Three outcomes: error code one means the result is not ready, so a retry is posted after
        // 1.5 s; status 002 opens the pay-fail page with refund details; any other failure stops
        // retrying and shows the server message.
        if (baseAnalysis.isErrorCodeOne()) {
            //没获取到
            tvHint.setVisibility(View.VISIBLE);
            contentLl.postDelayed(runnable, 1500);
        } else if ("002".equals(baseAnalysis.getStatus())) {
            isSucceed = true;
            //已退款
            try {
                // The refund page needs orderId, moneyId and refundMoney from the result; if any
                // lookup throws, the page stays open with isSucceed already true.
                UIHelper.startPayFailActivity(this, 1, baseAnalysis.getStringFromResult("orderId")
                        , baseAnalysis.getStringFromResult("moneyId"), baseAnalysis.getStringFromResult("refundMoney"));
                finishAnimation();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            isSucceed = true;
            showToast(baseAnalysis.msg());
        }
    }

    /**
     * Runs 1.5 s after a failed lookup. With runCount starting at 0, runs at counts 0 through 10
     * issue 11 retries; the next run finds 11 and gives up with a toast, so a missing result fails
     * after about 16.5 s of delays plus request time.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A result that arrived while this run was queued cancels further posts.
            if (isSucceed) {
                contentLl.removeCallbacks(this);
            } else {
                if (runCount <= 10) {
                    getPaySuccessInfo();
                    runCount++;
                } else {
                    showToast("获取支付结果失败");
                    finishAnimation();
                }
            }
        }
    };

    private void showScanPurchaseView() {
        // Each show method adds its view at most once; a later call finds mIPaySucceedView set and
        // does nothing.
        if (mIPaySucceedView == null) {
            PaySuccessScanPurchaseView paySuccessScanPurchaseView = new PaySuccessScanPurchaseView(this);
            contentLl.addView(paySuccessScanPurchaseView);
            mIPaySucceedView = paySuccessScanPurchaseView;
        }
    }

    private void showCateringView() {
        if (mIPaySucceedView == null) {
            PaySuccessCateringView paySuccessCateringView = new PaySuccessCateringView(this);
            contentLl.addView(paySuccessCateringView);
            mIPaySucceedView = paySuccessCateringView;
        }
    }

    private void showGroupView() {
        if (mIPaySucceedView == null) {
            PaySuccessGroupView paySuccessGroupView = new PaySuccessGroupView(this);
            contentLl.addView(paySuccessGroupView);
            mIPaySucceedView = paySuccessGroupView;
        }
    }


    private void showExchangeView() {
        if (mIPaySucceedView == null) {
            PaySuccessExchangeView paySuccessExchangeView = new PaySuccessExchangeView(this);
            contentLl.addView(paySuccessExchangeView);
            mIPaySucceedView = paySuccessExchangeView;
        }
    }

    private void showCommonView() {
        if (mIPaySucceedView == null) {
            PaySuccessCommonView paySuccessCommonView = new PaySuccessCommonView(this);
            contentLl.addView(paySuccessCommonView);
            mIPaySucceedView = paySuccessCommonView;
        }
    }

    private void showPerCardView() {
        if (mIPaySucceedView == null) {
            PaySuccessPerCardView paySuccessCommonView = new PaySuccessPerCardView(this);
            contentLl.addView(paySuccessCommonView);
            mIPaySucceedView = paySuccessCommonView;
        }
    }

    private void showOpenGuideView() {
        if (mIPaySucceedView == null) {
            PaySuccessOpenShopView paySuccessCommonView = new PaySuccessOpenShopView(this);
            contentLl.addView(paySuccessCommonView);
            mIPaySucceedView = paySuccessCommonView;
        }
    }

    @Override
    public void getGroupEarnTradeError(String errorMsg) {

    }

    @Override
    public void getShareDomainSuccess(DomainBean mDomainBean) {
        domainBean=mDomainBean;
        ProductPresenter productPresenter=new ProductPresenter(this);
        productPresenter.getUpdateItemDetail(Constants.getCustomerId()+"",String.valueOf(groupEarnTradeBean.getBusinessItemId()),App.getContext().customerLng, App.getContext().customerLat, "0", "", "", "", "0", "");
        productPresenter.setDetailContract(new ProductDetailContract() {
            @Override
            public void getProductDetailBean(ProDetailBean proDetailBean) {
                Log.i("46545454", "getProductDetailBean: "+new Gson().toJson(proDetailBean));
                handlerShare(proDetailBean,groupEarnTradeBean);
            }

            @Override
            public void groupEarnInfo(GroupEarnBean groupEarnBean) {

            }

            @Override
            public void groupEarnInfoFail() {

            }

            @Override
            public void getItemRecommListInfo(List<ProDetailRecommendBean> proDetailRecommendBeanList) {

            }

            @Override
            public void itemPromotionTagInfo(PromotionTagListBean promotionTagListBean) {

            }

            @Override
            public void itemEvaluationInfo(ProEvaluationInfoBean proEvaluationInfoBean) {

            }

            @Override
            public void itemCouponList(List<CashCouponBean> couponList, List<CashCouponBean> deliveryCouponList) {

            }

            @Override
            public void error(BaseAnalysis baseAnalysis) {

            }

            @Override
            public void joinGroupImmediately(int type, ContentValues params) {

            }

            @Override
            public void getGroupEarnSuccessData(GroupEarnSuccessBean groupEarnSuccessBean) {

            }

            @Override
            public void joinGroupEarnAwardSuccess(EarnCommissionBean earnCommissionBean, SponPersonBean sponPersonBean) {

            }

            @Override
            public void joinGroupEarnAwardFail(String tips) {

            }

            @Override
            public void itemLiveInfo(List<LiveBean> liveList) {

            }
        });
    }

    @Override
    public void getGroupEarnTradeSuccess(GroupEarnTradeBean groupEarnTradeBean) {
        if (groupEarnTradeBean == null) {
            return;
        }
        this.groupEarnTradeBean = groupEarnTradeBean;
        if (groupEarnTradeBean.getStatus() == 2) {
            showGroupEarnSuccess();
        } else {
            shareDomainPresenter.getShareDomainData(String.valueOf(groupEarnTradeBean.getSponId()),String.valueOf(groupEarnTradeBean.getBusinessItemId()));
        }
    }

    private void showGroupEarnSuccess() {
        GroupEarnSuccessDialog groupEarnSuccessDialog = new GroupEarnSuccessDialog(this);
        groupEarnSuccessDialog.setData(groupEarnTradeBean);
        groupEarnSuccessDialog.show();
    }

    private void handlerShare(ProDetailBean proDetailBean, GroupEarnTradeBean groupEarnTradeBean) {
        // A product without a title builds no share data. Title, text and link come from the
        // share-domain result, while the image is the product picture, or an empty string when it
        // has none.
        if (!StringUtils.isEmpty(proDetailBean.getTitle())) {
            String title = domainBean.getShareTitle();
            String content = domainBean.getShareContent();
            String url = domainBean.getShareUrl();
            String picUrl = "";
            if(!StringUtils.isEmpty(proDetailBean.getPicUrl())){
                picUrl = proDetailBean.getPicUrl();
            }
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(title);
            shareBean.setContent(content);
            shareBean.setImageDesc(picUrl);
            /**
             * 设置扫码链接内容
             */
            QRCodeExtra mQRCodeExtra = new QRCodeExtra();
            mQRCodeExtra.setQrName("扫码查看更多商品信息");
            shareBean.setExtra(mQRCodeExtra);
            shareBean.setTargetUrl(url);
            // The dialog receives the product, the share payload and the group-earn bean together.
            ProDetailShareDialog shareDialog = new ProDetailShareDialog(this);
            shareDialog.setProductTipInfo(proDetailBean, shareBean,groupEarnTradeBean);
        }
    }


}
