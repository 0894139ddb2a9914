/*
 * Shows one user's bargain, identified by the bargainDetailId intent extra, with pull-to-refresh
 * and a paged grid of more bargain goods beneath a large header. The presenter is asked for the
 * detail; its callback stores mDetailBean, bargainId and advertisementType, fills the header, and
 * shows exactly one of eight status panels. Only after that does it request the first page of
 * goods, because that request depends on those two values. Click handlers, sharing and the poster
 * dialog read the same stored state. Two java.util.Timer fields drive the share-button pulse and
 * the progress-bar fill, and onDestroy stops both and unregisters from EventBus.
 */
package app.zalletix.view.bargain;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.BarginDetailRefreshEvent;
import app.zalletix.model.javabean.bargain.BargainDetailBean;
import app.zalletix.model.javabean.bargain.BargainListBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.sdk.umeng.share.BargainShareCallBack;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.PosterSaveTipDialog;
import app.zalletix.view.ShareWithPosterDialog;
import app.zalletix.view.bargain.product.BarginProDetailActivity;
import app.zalletix.view.customizedView.BargainSuccessView;
import app.zalletix.view.customizedView.RollingCarouselView;
import app.zalletix.view.customizedView.RoundedRectProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.WechatMiniBean;
import welrevio.umengcenter.share.view.DoubleTipsShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BargainDetailActivity extends LdyBaseMvpActivity<BargainDetailContract.View, BargainDetailPresent> implements BargainDetailContract.View {

    /**
     * True until the first successful detail load finishes; showShareDialog reads it so the share
     * sheet opens automatically at most on that first load.
     */
    private boolean mIsFirstIn = true;

    /**
     * Whether the helper list is expanded to every customer (true) or collapsed to the first three
     * (false); flipped by each tap on cutMoreTv.
     */
    private boolean isOpen = false;

    /**
     * Empty until a detail arrives, then "41" or "42" depending on the bargain type; sent with
     * every goods-list request, and the look-more buttons do nothing while it is empty.
     */
    private String advertisementType = "";

    /**
     * Read from the intent in onCreateMvp; keys the detail request, the share link, the share
     * callback and the order pages. getStringExtra gives null when the extra is absent.
     */
    private String bargainDetailId = "";

    /**
     * Copied from the loaded detail; sent with the goods-list request and the rule page, and
     * passed when opening the product page from the header.
     */
    private String bargainId = "";

    /**
     * Timer and task that replay the pulse on the share button every two seconds; stopTimer
     * cancels both and sets them to null, so startScaleAnimation builds fresh ones next time.
     */
    private Timer mTimer = null;

    private TimerTask mTimerTask = null;

    @BindView(R.id.empty_view_tv)
    TextView emptyTv;
    @BindView(R.id.empty_view_iv)
    ImageView emptyIv;

    @BindView(R.id.data_none_layout)
    RelativeLayout dataNoneLayout;
    @BindView(R.id.vw_loading)
    View vwLoading;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.more_recy)
    RecyclerView moreRecy;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;

    @BindView(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_right_layout)
    LinearLayout toolbarRightLayout;

    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    private RelativeLayout bargainGoodsRl;

    private BargainDetailMoreGoodsAdapter moreGoodsAdapter;

    private View headView;

    private TextView moreGoodsTiTle;

    private ImageView bargainDetailPic;

    private TextView bargainDetailTitle;

    private TextView bargainDetailSku;

    private TextView bargainDetailNum;

    private TextView bargainDetailOriginalPrice;

    private TextView bargainDetailPrice;

    private RollingCarouselView rollingCarouselNewsView;

    private ScaleAnimation scaleAnimation;

    private LinearLayout underwayLl;

    private TextView bargainLimitTv;

    private TextView alreadyCutTv;

    private SeekBar seekBar;

    private FrameLayout shareBt;

    private BargainDetailTimeCountView countView;

    private LinearLayout outOfStockLl;

    private TextView oosTitle;

    private FrameLayout oosLookMoreBt;

    private LinearLayout successOvertimeLl;

    private TextView successOvertimeTitle;

    private FrameLayout successOvertimeLookMoreBt;

    private LinearLayout successWaitPayLl;

    private TextView successAlreadyCutTv;

    private FrameLayout successWaitPayBt;

    private FrameLayout successWaitPayLookMoreBt;

    private LinearLayout successSubmitOrderLl;

    private TextView successSubmitOrderTitle;

    private FrameLayout successSubmitOrderBt;

    private LinearLayout successAlreadyPayLl;

    private TextView successAlreadyPayTitle;

    private FrameLayout successCheckOrderBt;

    private FrameLayout successAlreadyPayLookMoreBt;

    private LinearLayout failLl;

    private TextView failTitle;

    private RoundedRectProgressBar failCutBar;

    private TextView bargainRule;

    private FrameLayout failPayLookMoreBt;

    private LinearLayout goodsChangeLl;

    private TextView goodsChangeTitle;

    private FrameLayout goodsChangeLookMoreBt;

    private LinearLayout helpCutLl;

    private RecyclerView cutRecy;

    private FrameLayout successSubmitOrderLookMoreBt;

    private TextView cutMoreTv;

    private BargainDetailHelpCutAdapter helpCutAdapter;

    private DecimalFormat decimalFormat ;

    /**
     * Holds at most the first three entries of showAllCustomerList; the adapter shows it while the
     * list is collapsed.
     */
    private List<BargainDetailBean.customerListBean> show3CustomerList;

    /**
     * Every helper returned by the last detail load; it is cleared and refilled on each load,
     * never appended to.
     */
    private List<BargainDetailBean.customerListBean> showAllCustomerList;

    /**
     * Percentage of the bargain already cut, e.g. 12 cut of 40 gives 30.0; reset() fills the bars
     * up to this value.
     */
    private double progress;

    /**
     * Timer of the running progress fill, or null once that fill has finished or been cancelled.
     */
    private Timer time;

    /**
     * Last detail received; null until the first successful load, and the click handlers, share()
     * and the poster dialog check or read it.
     */
    private BargainDetailBean mDetailBean;

    private String mQrTargetUrl;

    private ShareWithPosterDialog mShareWithPosterDialog;

    /**
     * 0 for the free bargain type and 1 otherwise; passed to the poster dialog as its layout type.
     */
    private int mPosterShowType;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bargain_detail;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // The window background drawable is removed; the activity layout paints the screen.
        getWindow().setBackgroundDrawable(null);
        setImmersion();
        // Two fixed decimals, so 12.5 is shown as "12.50" in the amount texts.
        decimalFormat = new DecimalFormat("0.00");
        if(getIntent()!=null){
            bargainDetailId = getIntent().getStringExtra("bargainDetailId");
        }
        // Registration happens before initRecyclerView, which sends the first detail request, and
        // is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initTitle();
        initRecyclerView();
        bindEvent();
    }

    private void initTitle() {
        // Tapping the toolbar navigation icon closes the activity.
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbarTitle.setText("砍价详情");
        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
    }

    private void initRecyclerView() {
        // The content stays in place while the refresh header is pulled, and it ignores touches
        // while a refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        // A pull reloads the detail only; the goods list is reloaded by the detail callback.
        mRefreshLayout.setOnRefreshListener(refresh-> getCustomerBargainDetail());
        // The whole bargain section is inflated once and later added as the goods adapter's
        // header, so every view below comes from headView, not the activity layout.
        headView = LayoutInflater.from(this).inflate(R.layout.head_bargain_detail, null);
        bargainGoodsRl = (RelativeLayout) headView.findViewById(R.id.bargain_goods_rl);
        rollingCarouselNewsView = (RollingCarouselView) headView.findViewById(R.id.rolling_carousel_news_view);
        bargainRule = (TextView) headView.findViewById(R.id.bargain_rule);
        bargainDetailPic = (ImageView) headView.findViewById(R.id.bargain_detail_pic);
        bargainDetailTitle = (TextView) headView.findViewById(R.id.bargain_detail_title);
        bargainDetailSku = (TextView) headView.findViewById(R.id.bargain_detail_sku);
        bargainDetailNum = (TextView) headView.findViewById(R.id.bargain_detail_num);
        bargainDetailOriginalPrice = (TextView) headView.findViewById(R.id.bargain_detail_original_price);
        bargainDetailPrice = (TextView) headView.findViewById(R.id.bargain_detail_price);
        // Shrinks the width to 90% and back while the height stays the same, pivoting on the
        // horizontal centre and bottom edge; with REVERSE and a repeat count of -1 it repeats
        // without end once started.
        scaleAnimation = new ScaleAnimation(1f, 0.9f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(-1);
        underwayLl = (LinearLayout) headView.findViewById(R.id.bargain_underway_ll);
        bargainLimitTv = (TextView) headView.findViewById(R.id.bargain_limit_tv);
        alreadyCutTv = (TextView) headView.findViewById(R.id.already_cut_tv);
        seekBar = (SeekBar) headView.findViewById(R.id.seek_bar);
        // The seek bar only shows progress: it takes no clicks, drags or focus, and only reset()
        // changes it.
        seekBar.setClickable(false);
        seekBar.setEnabled(false);
        seekBar.setSelected(false);
        seekBar.setFocusable(false);
        shareBt = (FrameLayout) headView.findViewById(R.id.share_bt);
        countView = (BargainDetailTimeCountView) headView.findViewById(R.id.barginTimeCountView);
        outOfStockLl = (LinearLayout) headView.findViewById(R.id.bargain_out_of_stock_ll);
        oosTitle = (TextView) headView.findViewById(R.id.bargain_out_of_stock_title);
        oosLookMoreBt = (FrameLayout) headView.findViewById(R.id.oos_look_more_bt);
        successOvertimeLl = (LinearLayout) headView.findViewById(R.id.bargain_success_overtime_ll);
        successOvertimeTitle = (TextView) headView.findViewById(R.id.bargain_success_overtime_title);
        successOvertimeLookMoreBt = (FrameLayout) headView.findViewById(R.id.success_overtime_look_more_bt);
        successWaitPayLl = (LinearLayout) headView.findViewById(R.id.bargain_success_wait_pay_ll);
        successAlreadyCutTv = (TextView) headView.findViewById(R.id.success_already_cut_tv);
        successWaitPayBt = (FrameLayout) headView.findViewById(R.id.success_wait_pay_bt);
        successWaitPayLookMoreBt = (FrameLayout) headView.findViewById(R.id.success_wait_pay_look_more_bt);
        successSubmitOrderLl = (LinearLayout) headView.findViewById(R.id.bargain_success_submit_order_ll);
        successSubmitOrderTitle = (TextView) headView.findViewById(R.id.bargain_success_submit_order_title);
        successSubmitOrderBt = (FrameLayout) headView.findViewById(R.id.success_submit_order_bt);
        successSubmitOrderLookMoreBt = (FrameLayout) headView.findViewById(R.id.success_submit_order_look_more_bt);
        successAlreadyPayLl = (LinearLayout) headView.findViewById(R.id.bargain_success_already_pay_ll);
        successAlreadyPayTitle = (TextView) headView.findViewById(R.id.bargain_success_already_pay_title);
        successCheckOrderBt = (FrameLayout) headView.findViewById(R.id.success_already_pay_check_order_bt);
        successAlreadyPayLookMoreBt = (FrameLayout) headView.findViewById(R.id.success_already_pay_look_more_bt);
        failLl = (LinearLayout) headView.findViewById(R.id.bargain_fail_ll);
        failTitle = (TextView) headView.findViewById(R.id.bargain_fail_title);
        failCutBar = (RoundedRectProgressBar) headView.findViewById(R.id.fail_cut_bar);
        failPayLookMoreBt = (FrameLayout) headView.findViewById(R.id.bargain_fail_look_more_bt);
        goodsChangeLl = (LinearLayout) headView.findViewById(R.id.bargain_goods_change_ll);
        goodsChangeTitle = (TextView) headView.findViewById(R.id.bargain_goods_change_title);
        goodsChangeLookMoreBt = (FrameLayout) headView.findViewById(R.id.bargain_goods_change_look_more_bt);
        moreGoodsTiTle = (TextView) headView.findViewById(R.id.more_goods_title);
        helpCutLl = (LinearLayout) headView.findViewById(R.id.help_cut_ll);
        cutRecy = (RecyclerView) headView.findViewById(R.id.cut_recy);
        cutMoreTv = (TextView) headView.findViewById(R.id.cut_more_tv);

        //帮我砍
        show3CustomerList = new ArrayList<>();
        showAllCustomerList = new ArrayList<>();
        helpCutAdapter = new BargainDetailHelpCutAdapter(R.layout.item_help_cut_customer);
        // Vertical scrolling is turned off so the helper list takes its full height inside the
        // header and the outer list does all the scrolling.
        cutRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        cutRecy.setAdapter(helpCutAdapter);
        cutRecy.setNestedScrollingEnabled(false);
        //砍价商品
        moreGoodsAdapter = new BargainDetailMoreGoodsAdapter(R.layout.item_bargain_detail_more_goods);
        // Because headView is the header, it sits at adapter position 0; getItemDecoration relies
        // on that.
        moreGoodsAdapter.addHeaderView(headView);
        moreGoodsAdapter.setHeaderAndEmpty(true);
        moreGoodsAdapter.openLoadAnimation();
        moreGoodsAdapter.setLoadMoreView(new BargainDetailLoadMoreView());
        // Pull-to-refresh is turned off while another page loads; the list success and failure
        // callbacks and getError turn it back on.
        moreGoodsAdapter.setOnLoadMoreListener(() -> {
            mRefreshLayout.setEnableRefresh(false);
            getBargainList(false);
        }, moreRecy);
        // Opens the product page for the tapped goods item, passing its item id and its own
        // bargain id taken from the adapter data.
        moreGoodsAdapter.setOnItemClickListener((adapter, view, position) -> UIHelper.goBargainProDeatilActivity(BargainDetailActivity.this,
                ((BargainListBean.BargainListBeanItem) moreGoodsAdapter.getData().get(position)).getLocalItemId(),
                ((BargainListBean.BargainListBeanItem) moreGoodsAdapter.getData().get(position)).getBargainId(), "", ""));

        // Two goods per row; the decoration sets the side spacing per column.
        moreRecy.setLayoutManager(new GridLayoutManager(this, 2));
        moreRecy.addItemDecoration(getItemDecoration());
        moreRecy.setAdapter(moreGoodsAdapter);
        moreRecy.setNestedScrollingEnabled(false);

        // Taps on the rolling carousel do nothing.
        rollingCarouselNewsView.setOnItemClickListener((position, view) -> {});

        // The first detail request is sent as soon as the views exist; bargainDetailId is already
        // read from the intent at this point.
        getCustomerBargainDetail();
    }

    private void bindEvent() {

        // throttleFirst keeps only the first tap in each second, here and in every handler below,
        // so quick repeated taps can't open a page twice.
        RxView.clicks(cutMoreTv).throttleFirst(1,TimeUnit.SECONDS).subscribe(aVoid -> {
            isOpen = !isOpen;
            if (isOpen){
                cutMoreTv.setText("收起");
                helpCutAdapter.setNewData(showAllCustomerList);
            }else {
                cutMoreTv.setText("查看更多");
                helpCutAdapter.setNewData(show3CustomerList);
                // After collapsing, the outer grid is scrolled to position 2 so the view doesn't
                // stay below the now-shorter header.
                moreRecy.scrollToPosition(2);
            }
        });

        // Opens the product page for the bargain's own item, only after a detail has loaded and
        // only if it has an item id.
        RxView.clicks(bargainGoodsRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if(mDetailBean!=null && !StringUtils.isEmpty(mDetailBean.getLocalItemId())){
                UIHelper.goBargainProDeatilActivity(BargainDetailActivity.this, mDetailBean.getLocalItemId(), bargainId, "","");
            }
        });

        RxView.clicks(toolbarRightIv).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> share());

        RxView.clicks(shareBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> share());

        // The look-more buttons all do the same thing: once a detail has loaded, open the bargain
        // list for advertisementType.
        RxView.clicks(oosLookMoreBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if(mDetailBean!=null && !StringUtils.isEmpty(advertisementType)){
                UIHelper.goBusinessBargainList(mContext, advertisementType);
            }
        });

        RxView.clicks(successOvertimeLookMoreBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if(mDetailBean!=null && !StringUtils.isEmpty(advertisementType)){
                UIHelper.goBusinessBargainList(mContext, advertisementType);
            }
        });

        // The pay button needs only bargainDetailId, not a loaded detail, to open the order check
        // page.
        RxView.clicks(successWaitPayBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if(!StringUtils.isEmpty(bargainDetailId)){
                UIHelper.startBargainCheckOrder(BargainDetailActivity.this, bargainDetailId);
            }
        });

        RxView.clicks(successWaitPayLookMoreBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if(mDetailBean!=null && !StringUtils.isEmpty(advertisementType)){
                UIHelper.goBusinessBargainList(mContext, advertisementType);
            }
        });

        RxView.clicks(successSubmitOrderBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if(!StringUtils.isEmpty(bargainDetailId)){
                UIHelper.startBargainCheckOrder(BargainDetailActivity.this, bargainDetailId);
            }
        });

        RxView.clicks(successSubmitOrderLookMoreBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if(mDetailBean!=null && !StringUtils.isEmpty(advertisementType)){
                UIHelper.goBusinessBargainList(mContext, advertisementType);
            }
        });

        // Opens the order details only if the loaded detail has an order id.
        RxView.clicks(successCheckOrderBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if(mDetailBean!=null && !StringUtils.isEmpty(mDetailBean.getOrderId())){
                UIHelper.startOrderDetail(BargainDetailActivity.this, mDetailBean.getOrderId());
            }
        });

        RxView.clicks(successAlreadyPayLookMoreBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if(mDetailBean!=null && !StringUtils.isEmpty(advertisementType)){
                UIHelper.goBusinessBargainList(mContext, advertisementType);
            }
        });

        RxView.clicks(failPayLookMoreBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if(mDetailBean!=null && !StringUtils.isEmpty(advertisementType)){
                UIHelper.goBusinessBargainList(mContext, advertisementType);
            }
        });

        RxView.clicks(goodsChangeLookMoreBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if(mDetailBean!=null && !StringUtils.isEmpty(advertisementType)){
                UIHelper.goBusinessBargainList(mContext, advertisementType);
            }
        });
        // The rule page is keyed by bargainId, which the detail load sets, so the tap waits for a
        // detail.
        RxView.clicks(bargainRule).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if(mDetailBean!=null){
                showBargainRule(bargainId);
            }
        });
    }

    private void showBargainRule(String bargainId) {
            UIHelper.goBargainRule(mContext,bargainId);
    }

    /**
     * Each timer tick posts the animation start to the UI thread, since TimerTask runs on the
     * timer's own thread. The first run is at once, then every 2000 ms. The caller runs stopTimer
     * first because java.util.Timer rejects a task that was already scheduled or a timer that was
     * cancelled.
     */
    public void startScaleAnimation(final FrameLayout mIvImg) {
        if(mTimer == null){
            mTimer = new Timer();
        }
        if (mTimerTask == null){
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvImg.startAnimation(scaleAnimation);
                        }
                    });
                }
            };
        }
        if (mTimer != null && mTimerTask != null){
            mTimer.schedule(mTimerTask, 0, 2000);
        }
    }

    /**
     * Cancels and clears both the timer and its task, so the next startScaleAnimation creates new
     * ones; safe to call when nothing is running.
     */
    private void stopTimer(){
        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * The presenter's answer comes back through getCustomerBargainDetail(BargainDetailBean),
     * getCustomerBargainDetailFail or getError.
     */
    private void getCustomerBargainDetail() {
        getPresenter().getCustomerBargainDetail(bargainDetailId);
    }

    /**
     * true asks for the first page and false for the next one; both use advertisementType and
     * bargainId, which are only filled once a detail has loaded.
     */
    private void getBargainList(boolean isFirstPage) {
        getPresenter().getBargainList(isFirstPage, advertisementType, bargainId);
    }

    @Override
    public BargainDetailPresent createPresenter() {
        return new BargainDetailPresent(this);
    }

    /**
     * The carousel is filled only when more than three entries exist; with three or fewer it keeps
     * whatever views it had. Each entry becomes a full-size view showing its text and avatar.
     */
    private void addNews(List<BargainDetailBean.successCustomerListBean> list) {
        List<View> viewList = new ArrayList<>();
        if(list.size() <= 3){
            return;
        }
        for(BargainDetailBean.successCustomerListBean item : list) {
            BargainSuccessView bargainSuccessView = new BargainSuccessView(this);
            bargainSuccessView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bargainSuccessView.setContent(item.getContent());
            bargainSuccessView.setHead(item.getPicUrl());
           viewList.add(bargainSuccessView);
        }
        rollingCarouselNewsView.setViews(viewList);
    }

    /**
     * Delivered on the main thread; only an event whose flag says the bargain has ended triggers a
     * reload of the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailEvent(BarginDetailRefreshEvent event){
        if(event == null){
            return;
        }
        if(event.isBarginEnd()){
            getCustomerBargainDetail();
        }
    }

    /**
     * Spacing for the two-column goods grid. Position 0, the header, gets none. Odd positions,
     * e.g. 1 for the first goods item, get 7dp left and 3dp right; even positions, e.g. 2, get 3dp
     * left and 7dp right. That gives 7dp at the outer edges, 6dp between columns and 7dp below
     * each item.
     */
    private RecyclerView.ItemDecoration getItemDecoration(){
        RecyclerView.ItemDecoration item = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int topBottomSpace = SizeUtils.dp2px(7);
                int centerSpace = SizeUtils.dp2px(3);

                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.bottom = topBottomSpace;

                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.right = topBottomSpace;
                        outRect.left = centerSpace;
                    } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                        outRect.left = topBottomSpace;
                        outRect.right = centerSpace;
                    }
                }
            }
        };

        return item;
    }

    /**
     * Presenter callback for a loaded detail; refreshing is ended before the null check so the
     * spinner stops even when nothing came back.
     */
    @Override
    public void getCustomerBargainDetail(BargainDetailBean detailBean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        if(detailBean==null){
            return;
        }

        // The poster type, advertisementType and bargainId all come from this detail; they are set
        // before getBargainList(true), which reads them.
        mPosterShowType = BarginProDetailActivity.BARGIN_FREE_TYPE == detailBean.getBargainType() ? 0 : 1;

        mDetailBean = detailBean;
        advertisementType = BarginProDetailActivity.BARGIN_FREE_TYPE == detailBean.getBargainType() ? "41" : "42";
        bargainId = detailBean.getBargainId();

        getBargainList(true);

        WelreVioImageLoader.getInstance().loadImage(detailBean.getPicUrl(),
                R.drawable.list_loading_goods2, bargainDetailPic);

        bargainDetailTitle.setText(detailBean.getTitle());
        bargainDetailSku.setText(detailBean.getSku());
        bargainDetailNum.setText("剩余"+detailBean.getPromotionItemNum()+"件 | " +
                detailBean.getCustomerNumTips());
        bargainDetailOriginalPrice.setText("¥ "+detailBean.getPrice());
        // The list price is struck through, with anti-aliasing kept on.
        bargainDetailOriginalPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
        bargainDetailPrice.setText("砍后价：¥"+detailBean.getStringBottomPrice());

        // Each status shows its own panel and hides the other seven. Every branch runs stopTimer,
        // so the share-button pulse runs only in status 1. Status 1 also fills the progress bar,
        // starts the countdown and may open the share sheet. Statuses 3 to 8 show the server's
        // status title. Status 5 fills the fail bar.
        switch (detailBean.getBargainStatusTitleType()){
            case 1:
                underwayLl.setVisibility(View.VISIBLE);
                successWaitPayLl.setVisibility(View.GONE);
                successSubmitOrderLl.setVisibility(View.GONE);
                successOvertimeLl.setVisibility(View.GONE);
                successAlreadyPayLl.setVisibility(View.GONE);
                failLl.setVisibility(View.GONE);
                outOfStockLl.setVisibility(View.GONE);
                goodsChangeLl.setVisibility(View.GONE);
                stopTimer();
                // A new pulse is started right after stopping the old one, so reloads never stack
                // two timers on the button.
                startScaleAnimation(shareBt);
                if(!StringUtils.isEmpty(detailBean.getBargainLimitTips())){
                    bargainLimitTv.setVisibility(View.VISIBLE);
                    bargainLimitTv.setText(detailBean.getBargainLimitTips());
                }else {
                    bargainLimitTv.setVisibility(View.GONE);
                }
                alreadyCutTv.setText(new SpanUtils()
                        .append("已砍 ").setFontSize(14,true).setForegroundColor(U1CityOutdateUtils.getColor(R.color.white))
                        .append(decimalFormat.format(detailBean.getHasBargainAmount())).setFontSize(18,true).setForegroundColor(Color.parseColor("#FBFD38"))
                        .append("元,  还差").setFontSize(14,true).setForegroundColor(U1CityOutdateUtils.getColor(R.color.white))
                        .append(decimalFormat.format(detailBean.getRestBargainAmount())).setFontSize(14,true).setForegroundColor(Color.parseColor("#FBFD38"))
                        .append("元").setFontSize(14,true).setForegroundColor(U1CityOutdateUtils.getColor(R.color.white))
                        .create());
                // Computes the percentage that reset() fills to, e.g. 12 cut of 40 gives 30.0; the
                // int cast in the second log line would show 30.
                progress = detailBean.getHasBargainAmount()/detailBean.getBargainAmount()*100;
                Debug.d("devlog","progress1="+progress);
                Debug.d("devlog","progress2="+(int)progress);
                reset();
                countView.setTime(detailBean);
                //首次进入且尚未分享时弹出分享
                showShareDialog(detailBean);
                break;
            case 2:
                successWaitPayLl.setVisibility(View.VISIBLE);
                successSubmitOrderLl.setVisibility(View.GONE);
                underwayLl.setVisibility(View.GONE);
                successOvertimeLl.setVisibility(View.GONE);
                successAlreadyPayLl.setVisibility(View.GONE);
                failLl.setVisibility(View.GONE);
                outOfStockLl.setVisibility(View.GONE);
                goodsChangeLl.setVisibility(View.GONE);
                stopTimer();
                // The amount to pay is the parsed list price minus the amount already cut, e.g.
                // price "99.00" with 30 cut shows "69.00".
                successAlreadyCutTv.setText(new SpanUtils()
                        .append("已砍 ").setFontSize(14,true).setForegroundColor(U1CityOutdateUtils.getColor(R.color.white))
                        .append(decimalFormat.format(detailBean.getHasBargainAmount())).setFontSize(18,true).setForegroundColor(Color.parseColor("#FBFD38"))
                        .append("元,  支付").setFontSize(14,true).setForegroundColor(U1CityOutdateUtils.getColor((R.color.white)))
                        .append(decimalFormat.format(BaseParser.parseDouble(detailBean.getPrice())-detailBean.getHasBargainAmount())).setFontSize(14,true).setForegroundColor(Color.parseColor("#FBFD38"))
                        .append("元即可拿到商品").setFontSize(14,true).setForegroundColor(U1CityOutdateUtils.getColor((R.color.white)))
                        .create());
                break;
            case 3:
                successOvertimeLl.setVisibility(View.VISIBLE);
                successOvertimeTitle.setText(detailBean.getBargainStatusTitle());
                successWaitPayLl.setVisibility(View.GONE);
                successSubmitOrderLl.setVisibility(View.GONE);
                underwayLl.setVisibility(View.GONE);
                successAlreadyPayLl.setVisibility(View.GONE);
                failLl.setVisibility(View.GONE);
                outOfStockLl.setVisibility(View.GONE);
                goodsChangeLl.setVisibility(View.GONE);
                stopTimer();
                break;
            case 4:
                successAlreadyPayLl.setVisibility(View.VISIBLE);
                successAlreadyPayTitle.setText(detailBean.getBargainStatusTitle());
                successWaitPayLl.setVisibility(View.GONE);
                successSubmitOrderLl.setVisibility(View.GONE);
                underwayLl.setVisibility(View.GONE);
                successOvertimeLl.setVisibility(View.GONE);
                failLl.setVisibility(View.GONE);
                outOfStockLl.setVisibility(View.GONE);
                goodsChangeLl.setVisibility(View.GONE);
                stopTimer();
                break;
            case 5:
                failLl.setVisibility(View.VISIBLE);
                failTitle.setText(detailBean.getBargainStatusTitle());
                successWaitPayLl.setVisibility(View.GONE);
                successSubmitOrderLl.setVisibility(View.GONE);
                underwayLl.setVisibility(View.GONE);
                successOvertimeLl.setVisibility(View.GONE);
                successAlreadyPayLl.setVisibility(View.GONE);
                outOfStockLl.setVisibility(View.GONE);
                goodsChangeLl.setVisibility(View.GONE);
                // Same percentage as status 1, drawn here on failCutBar; reset() always moves both
                // bars, but only the visible panel's bar shows.
                progress = detailBean.getHasBargainAmount()/detailBean.getBargainAmount()*100;
                Debug.d("devlog","fail progress="+progress);
                reset();
                stopTimer();
                break;
            case 6:
                outOfStockLl.setVisibility(View.VISIBLE);
                oosTitle.setText(detailBean.getBargainStatusTitle());
                successWaitPayLl.setVisibility(View.GONE);
                successSubmitOrderLl.setVisibility(View.GONE);
                underwayLl.setVisibility(View.GONE);
                successOvertimeLl.setVisibility(View.GONE);
                successAlreadyPayLl.setVisibility(View.GONE);
                failLl.setVisibility(View.GONE);
                goodsChangeLl.setVisibility(View.GONE);
                stopTimer();
                break;
            case 7:
                successSubmitOrderLl.setVisibility(View.VISIBLE);
                successSubmitOrderTitle.setText(detailBean.getBargainStatusTitle());
                successWaitPayLl.setVisibility(View.GONE);
                underwayLl.setVisibility(View.GONE);
                successOvertimeLl.setVisibility(View.GONE);
                successAlreadyPayLl.setVisibility(View.GONE);
                failLl.setVisibility(View.GONE);
                outOfStockLl.setVisibility(View.GONE);
                goodsChangeLl.setVisibility(View.GONE);
                stopTimer();
                break;
            case 8:
                goodsChangeLl.setVisibility(View.VISIBLE);
                goodsChangeTitle.setText(detailBean.getBargainStatusTitle());
                successSubmitOrderLl.setVisibility(View.GONE);
                successWaitPayLl.setVisibility(View.GONE);
                underwayLl.setVisibility(View.GONE);
                successOvertimeLl.setVisibility(View.GONE);
                successAlreadyPayLl.setVisibility(View.GONE);
                failLl.setVisibility(View.GONE);
                outOfStockLl.setVisibility(View.GONE);
                stopTimer();
                break;
        }
        // More than three helpers shows the first three plus a toggle; none hides the section; one
        // to three shows them all with no toggle. The list is refilled on every load.
        showAllCustomerList.clear();
        showAllCustomerList.addAll(detailBean.getCustomerList());
        if (showAllCustomerList.size()>3){
            helpCutLl.setVisibility(View.VISIBLE);
            show3CustomerList.clear();
            show3CustomerList.add(showAllCustomerList.get(0));
            show3CustomerList.add(showAllCustomerList.get(1));
            show3CustomerList.add(showAllCustomerList.get(2));
            cutMoreTv.setVisibility(View.VISIBLE);
            helpCutAdapter.setNewData(show3CustomerList);
        }else if(showAllCustomerList.size()==0){
            helpCutLl.setVisibility(View.GONE);
        }else {
            helpCutLl.setVisibility(View.VISIBLE);
            cutMoreTv.setVisibility(View.GONE);
            helpCutAdapter.setNewData(showAllCustomerList);
        }
        // Only a non-empty rolling list is handed on, and addNews ignores lists of three or fewer.
        if(detailBean.getRollCustomerList() != null && detailBean.getRollCustomerList().size() > 0){
            addNews(detailBean.getRollCustomerList());
        }

        vwLoading.setVisibility(View.GONE);
        dataNoneLayout.setVisibility(View.GONE);
        // From here on, reloads from a pull or the end event no longer open the share sheet by
        // themselves.
        mIsFirstIn = false;
    }

    /**
     * Opens the share sheet automatically only on the first load and only while the detail's share
     * flag is 0; share() itself returns early without a bargainDetailId.
     */
    public void showShareDialog(BargainDetailBean detailBean) {
        if(mIsFirstIn && detailBean.getIsShare()==0){
            share();
        }
    }

    /**
     * Only error code one changes the page: the header is removed and the empty layout shown with
     * its message, and the share icon is hidden. Any other failure just ends the refresh.
     */
    @Override
    public void getCustomerBargainDetailFail(BaseAnalysis baseAnalysis) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (baseAnalysis.isErrorCodeOne()) {
            moreGoodsAdapter.removeHeaderView(headView);
            emptyIv.setImageResource(R.drawable.empty_image_promotion_shop);
            emptyTv.setText("您所在的门店暂时不参与该活动！");

            dataNoneLayout.setVisibility(View.VISIBLE);
            toolbarRightIv.setVisibility(View.GONE);
            vwLoading.setVisibility(View.GONE);
        }
    }

    /**
     * An empty page hides the "more goods" title and leaves the adapter data as it was. Otherwise
     * the first page replaces the data and later pages are appended, then checkLoadMore compares
     * against the server total and page size to decide whether to load more.
     */
    @Override
    public void getBargainList(Boolean isFirstPage, BargainListBean bargainList) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (ListUtils.isEmpty(bargainList.getBargainList())){
            moreGoodsTiTle.setVisibility(View.GONE);
        }else {
            moreGoodsTiTle.setVisibility(View.VISIBLE);
            if (isFirstPage) {
                moreGoodsAdapter.setNewData(bargainList.getBargainList());
            } else {
                moreGoodsAdapter.addData(bargainList.getBargainList());
            }
            checkLoadMore(isFirstPage, moreGoodsAdapter, BaseParser.parseInt(bargainList.getTotal()), getPresenter().getPageSize());
        }
    }

    /**
     * A failed page hides the title but keeps any goods already shown.
     */
    @Override
    public void getBargainListFail(BaseAnalysis baseAnalysis) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        moreGoodsTiTle.setVisibility(View.GONE);
    }

    @Override
    public void getError() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
    }

    /**
     * Stops the pulse timer, the countdown and any running progress fill, then unregisters from
     * EventBus to match the register in onCreateMvp.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        countView.cancelTime();
        if (time != null) {
            time.cancel();
            time = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Step counter for the progress fill, restarted at 0 by each reset().
     */
    private int mProgress1;
    //进度
   private void reset(){
        //进度条动画
        mProgress1=0;
        // A fill still running is cancelled first, so a reload never has two timers moving the
        // bars.
        if (time != null) {
            time.cancel();
        }
        final Timer timer = new Timer();
        time = timer;
        // Every 30 ms the step is written to both bars and then incremented, and the timer stops
        // once the step exceeds progress. With progress 30.0 that is steps 0 to 30, 31 ticks,
        // about 0.9 s. The field is cleared only if it still points at this timer, so a newer fill
        // started meanwhile keeps its reference.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                seekBar.setProgress(mProgress1);
                failCutBar.setProgress(mProgress1);
                mProgress1++;
                if ((double)mProgress1 > progress) {
                    timer.cancel();
                    if (time == timer) {
                        time = null;
                    }
                }
            }
        }, 0, 30);
    }

    /**
     * Builds the share content from the loaded detail and does nothing until a detail and
     * bargainDetailId exist. Server-given title, summary and image win; otherwise the text depends
     * on whether the bargain type is the free type, and the image falls back to the product
     * picture.
     */
    private void share() {
        if(mDetailBean==null || StringUtils.isEmpty(bargainDetailId)){
            return;
        }
        ShareBean shareBean = new ShareBean();

        //分享类型、分享标题
        if(StringUtils.isEmpty(mDetailBean.getShareTitle())){
            shareBean.setTitle((mDetailBean.getBargainType()==BarginProDetailActivity.BARGIN_FREE_TYPE ? "帮我砍一刀，我就可以免费":"我在砍价拿")+mDetailBean.getTitle());
        }else {
            shareBean.setTitle(mDetailBean.getShareTitle());
        }

        //分享说明
        if(StringUtils.isEmpty(mDetailBean.getShareSummary())){
            shareBean.setContent(mDetailBean.getBargainType() == BarginProDetailActivity.BARGIN_FREE_TYPE ? "超值商品免费拿，赶紧来看看吧~" : "砍价活动火热进行中，赶快来看看吧~");
        }else {
            shareBean.setContent(mDetailBean.getShareSummary());
        }

        //分享图片
        shareBean.setImageDesc(StringUtils.isEmpty(mDetailBean.getShareImageUrl()) ? mDetailBean.getPicUrl() : mDetailBean.getShareImageUrl());

        //分享链接
        StringBuilder builder = new StringBuilder();
        // Five random digits, e.g. "40217", go into the link path as "bargainDetail_40217"; the
        // query then carries the shop, customer, store and myBargainId values. The resulting link
        // is kept in mQrTargetUrl.
        for(int i = 0; i < 5; i++){
            builder.append(new Random().nextInt(10));
        }
        mQrTargetUrl = H5UrlCommonParams.withCustomerShareCommonParams(Constants.getLdyH5Url() + "/bargainDetail_"+builder.toString()+"?tmallShopId=" + Constants.cust.getBusinessId() + "&easyAgentId=" + Constants.getCustomerId() + "&storeId=" + Constants.cust.getStoreId() + "&app=1"
                +"&myBargainId=" + bargainDetailId);
        shareBean.setTargetUrl(mQrTargetUrl);

        Platform[] platforms;
        // The mini-program data is attached, and platform set 3 used, only when both the code URL
        // and user name are present; otherwise set 4 is used.
        if(StringUtils.isEmpty(mDetailBean.getWxMiniProgramCodeUrl()) || StringUtils.isEmpty(mDetailBean.getWxMiniProgramUserName())){
            platforms = SharePlatformCenter.getSharePlatform(4);
        }else {
            platforms = SharePlatformCenter.getSharePlatform(3);
            WechatMiniBean wechatMiniBean = new WechatMiniBean();
            wechatMiniBean.setWxMiniProgramCodeUrl(mDetailBean.getWxMiniProgramCodeUrl());
            wechatMiniBean.setWxMiniProgramUserName(mDetailBean.getWxMiniProgramUserName());
            shareBean.setWechatMiniBean(wechatMiniBean);
        }
        // The amount goes through plain double-to-text conversion, not decimalFormat, so 12.5
        // appears as "12.5".
        String content = "<font color='#343434'>您已砍</font><font color='#FF0000'>"+mDetailBean.getHasBargainAmount()+"</font><font color='#343434'>元，赶快分享好友帮砍吧~</font>";
        boolean mSpecialShare = false;
        if(mDetailBean.getHasBargainAmount()>0){
            mSpecialShare = mDetailBean.getIsShare()==1;
        }

        DoubleTipsShareDialog shareDialog = new DoubleTipsShareDialog(mContext);
        shareDialog.setBargainDetailInfo(Html.fromHtml(content),"",mDetailBean.getBargainStatusTitleType());

        BargainShareCallBack shareCallBack = new BargainShareCallBack(BargainDetailActivity.this);
        // The callback gets the bargain id and whether the detail's share flag is 1.
        shareCallBack.setBargainDetailId(bargainDetailId);
        shareCallBack.setShare(mDetailBean.getIsShare()==1);

        ShareUtil.share(mContext, shareBean, platforms, shareDialog, shareCallBack);
    }

    /**
     * Callback used by the poster dialog to report a share result (0 success, 1 failure, 2 cancel)
     * and the outcome of saving the poster image.
     */
    public interface  Save2AlbumCallback{

        void shareCompleted(int shareStatus);

        void saveSuccess(String path);

        void saveFail();

    }

    /**
     * The poster dialog and its callback are created once and reused on later calls. It needs a
     * loaded mDetailBean, and the price goes through Double.parseDouble, which throws on text that
     * isn't a number.
     */
    public void showPosterDialog() {
        if (null == mShareWithPosterDialog) {
            mShareWithPosterDialog = new ShareWithPosterDialog(BargainDetailActivity.this);
            mShareWithPosterDialog.setSave2AlbumCallback(new Save2AlbumCallback() {
                @Override
                public void shareCompleted(int shareStatus) {
                    // 0 成功，1 失败，2 取消
                    switch (shareStatus) {
                        case 0:
                            mShareWithPosterDialog.dismiss();
                            ToastUtil.showToast(mContext, "分享成功");
                            break;
                        case 1:
                            ToastUtil.showToast(mContext, "分享失败");
                            break;
                        case 2:
                            mShareWithPosterDialog.dismiss();
                            ToastUtil.showToast(mContext, "取消分享");
                            break;
                    }
                }

                @Override
                public void saveSuccess(String path) {
                    // A media-scanner broadcast for the saved file lets the gallery list the new
                    // image before the tip dialog opens.
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(FileUtils.getFileByPath(path))));
                    mShareWithPosterDialog.dismiss();
                    showSaveSuccessDialog();
                }

                @Override
                public void saveFail() {
                    // The dialog stays open after a failed save, as it does after a failed share.
                    ToastUtil.showToast(mContext, "图片保存失败");
                }
            });
        }

        mShareWithPosterDialog.showDialog(mPosterShowType,
                mDetailBean.getPicUrl(),
                mDetailBean.getTitle(),
                mDetailBean.getBottomPrice(),
                Double.parseDouble(mDetailBean.getPrice()),
                mDetailBean.getBargainPosterUrl());
    }

    /**
     * A new tip dialog is built on each successful save and closes on a tap outside it.
     */
    private void showSaveSuccessDialog() {
        PosterSaveTipDialog posterSaveTipDialog = new PosterSaveTipDialog(BargainDetailActivity.this);
        posterSaveTipDialog.setCanceledOnTouchOutside(true);
        posterSaveTipDialog.show();
    }

}
