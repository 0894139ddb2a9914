/*
 * Shows the goods of one full-reduction promotion in a two-column grid with pull-to-refresh, paged
 * loading and a header holding a banner, a countdown and rule text. onCreateMvp reads storeId and
 * fullReduceId from the intent, builds the list and header, wires the listeners and registers on
 * EventBus. The autoRefresh at the end of initRecycleView sends the first request through
 * onDataPrepare(true). The presenter answers through getFullReduceItemListSuccess or
 * getFullReduceItemListFail, which fill the toolbar, header and adapter; the last successful
 * response stays in mListBean for the countdown and for sharing.
 */
package app.zalletix.view.homepage;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.homepage.FullReduceListGoodsBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.TimerUtil;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.MainActivity;
import app.zalletix.view.shopcart.event.MainFragmentEvent;
import app.zalletix.view.shopcart.event.ShopCartOtherEvent;
import app.zalletix.view.widgets.ShoppingCarView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProFullCutActivity extends LdyBaseMvpActivity<ProFullCutContract.View, ProFullCutPresenter> implements ProFullCutContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_rule_top)
    TextView mTvRuleTop;
    @BindView(R.id.scroll_top_iv)
    ImageView mScrollTopIv;
    @BindView(R.id.shop_cart_view)
    ShoppingCarView shopCartView;

    /**
     * Created in initRecycleView with fullReduceId, so initData must run first; setListener also
     * depends on it existing.
     */
    private FullCutGoodsAdapter mAdapter;
    private String fullReduceId;
    private String storeId;
    private TextView timeTv;
    private TextView ruleTv;
    private TextView tagTv;
    RelativeLayout tagRlyt;
    private ImageView bannerIv;
    TextView gotoTv;
    TextView goSvipTv;
    private View headView;
    private View emptyView;

    /**
     * Running sum of every vertical scroll delta, used as the list's offset from the top;
     * scrolling back up adds negative deltas and lowers it again.
     */
    private int scrollY;
    /**
     * Replaced on each successful response; showStatusInfo stops the previous one first, so only
     * one countdown writes to timeTv.
     */
    private TimerUtil timerUtil;

    /**
     * Starts as an empty bean, so calls on it before the first successful response read empty
     * values instead of a null field.
     */
    private FullReduceListGoodsBean mListBean = new FullReduceListGoodsBean();
    /**
     * Guards the header so it is added only on the first successful response; later refreshes
     * reuse the same header views.
     */
    private boolean isFirstIn = true;

    @Override
    protected void onCreateMvp() {
        // Order matters: initData supplies fullReduceId to the adapter built in initView, and
        // setListener uses goSvipTv, gotoTv and mAdapter, which initView creates.
        setImmersion();
        initData();
        initView();
        setListener();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        if (getIntent() != null) {
            storeId = getIntent().getStringExtra("storeId");
            fullReduceId = getIntent().getStringExtra("fullReduceId");
        }
    }

    private void initView() {
        initRecycleView();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    public ProFullCutPresenter createPresenter() {
        return new ProFullCutPresenter(this);
    }

    /**
     * true makes the presenter reset to the first page and replace the list; false requests the
     * next page and appends it.
     */
    protected void onDataPrepare(boolean isRefreshing) {
        getPresenter().getFullReduceItemList(fullReduceId, isRefreshing);
    }

    private void initRecycleView() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onDataPrepare(true);
            }
        });
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh runs.
        mRefreshLayout.setDisableContentWhenRefresh(true);

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new FullCutGoodsAdapter(this, fullReduceId);
        headView = LayoutInflater.from(this).inflate(R.layout.item_pro_full_cut_head, null);
        bannerIv = headView.findViewById(R.id.banner_iv);
        timeTv = headView.findViewById(R.id.tv_time);
        ruleTv = headView.findViewById(R.id.tv_rule_head);
        tagTv = headView.findViewById(R.id.tv_tag);
        tagRlyt = headView.findViewById(R.id.rlyt_tag);
        goSvipTv=headView.findViewById(R.id.tv_go_svip);
        // The member label gets a trailing " >" only for non-member users when a name is
        // configured; whether it is visible is decided later from the response's svip summary.
        if (!SysHelper.getIsSvip()&& StringUtils.notBank(SysHelper.getSvipName())){
            goSvipTv.setText(SysHelper.getSvipName() + " >");
        }

        mAdapter.openLoadAnimation();
        emptyView = LayoutInflater.from(this).inflate(R.layout.full_cut_empty_view, null);
        gotoTv = emptyView.findViewById(R.id.tv_goto);
        mAdapter.setEmptyView(emptyView);
        // Keeps the empty view hidden until a response arrives; both callbacks switch it back on,
        // so it cannot flash before the first load.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off while a page is loading so a refresh cannot
                // overlap a load-more; both callbacks turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                onDataPrepare(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // Triggers the OnRefreshListener above, which makes the first request with isRefreshing
        // true.
        mRefreshLayout.autoRefresh();
    }

    private void setListener() {
        goSvipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.goMemberArea(ProFullCutActivity.this);
            }
        });
        gotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button on the empty view returns to MainActivity, posts
                // MainFragmentEvent(true) for it, then closes this screen.
                Intent intent = new Intent(ProFullCutActivity.this, MainActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new MainFragmentEvent(true));
                finish();
            }
        });
        //商品详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    UIHelper.startGoodsDetail(ProFullCutActivity.this, bean.getLocalItemId());
                } else {
                    showToast("暂无商品详情");
                }
            }
        });
        //加入购物车或者查看详情
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final GoodsBean bean = mAdapter.getData().get(position);
                if (view.getId() == R.id.btn_buynow) {
                    // Items carrying a member price label ignore the buy button.
                    if (!StringUtils.isEmpty(mAdapter.getData().get(position).getMemberPriceLabel())) {
                        return;
                    }

                    // Only items that are not pre-sale and have itemStatus 0 request SKU
                    // selection; any nonzero itemStatus shows the out-of-stock toast, otherwise
                    // the pre-sale toast.
                    if (bean.getIsPreSale()==0 && bean.getItemStatus()==0) {
                        mAdapter.getProductListAddCarView().requestItemSkuInfo((Activity) mContext, view, bean.getLocalItemId()+"");
                    } else {
                        if (bean.getItemStatus()!=0){
                            ToastUtil.showToast(ProFullCutActivity.this, "商品库存不足");
                        } else {
                            ToastUtil.showToast(ProFullCutActivity.this, "预售商品暂无法加入购物车");
                        }
                    }

                } else {
                    // Any other child view opens the goods detail, but only when the item has a
                    // non-empty id.
                    if (bean != null && !StringUtils.isEmpty(bean.getLocalItemId())) {
                        UIHelper.startGoodsDetail(ProFullCutActivity.this, bean.getLocalItemId());
                    }
                }

            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // Threshold is the tag row plus the banner height. Both measure 0 before layout,
                // so the nonzero check keeps the pinned rule bar hidden until then. Example: tag
                // 100 px and banner 300 px give 400, so the bar appears once scrollY reaches 400.
                int mTagHeight = tagRlyt.getMeasuredHeight() + bannerIv.getMeasuredHeight();
                if (Math.abs(scrollY) >= mTagHeight && mTagHeight != 0) {
                    // Visibility is changed only when it differs, avoiding redundant updates on
                    // every scroll event.
                    if (mTvRuleTop.getVisibility() == View.GONE)
                        mTvRuleTop.setVisibility(View.VISIBLE);
                } else {
                    if (mTvRuleTop.getVisibility() == View.VISIBLE)
                        mTvRuleTop.setVisibility(View.GONE);
                }

                // The back-to-top button appears after scrolling more than one screen height and
                // hides again below it.
                if (scrollY > DimensUtil.getDisplayHeight(ProFullCutActivity.this)) {
                    if (mScrollTopIv.getVisibility() == View.GONE) {
                        mScrollTopIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mScrollTopIv.getVisibility() == View.VISIBLE) {
                        mScrollTopIv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 购物车
     *
     * @param event 加入购物车事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartOtherEvent event) {
        if (event != null) {
            event.getType();
        }
    }

    @Override
    public void getFullReduceItemListSuccess(boolean isRefresh, FullReduceListGoodsBean mListBean) {
        // Refresh is re-enabled and the empty view allowed before the null check, so a null
        // response still ends the loading state.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (mListBean == null) return;
        this.mListBean = mListBean;
        if (StringUtils.notBank(mListBean.getFullReduceName())) {
            setU1cityBaseToolBar(mToolbar, mListBean.getFullReduceName());
        } else {
            setU1cityBaseToolBar(mToolbar, "满减活动");
        }
        shopCartView.setVisibility(View.VISIBLE);
        // Status 4 hides the share icon; any other status shows it with the share drawable.
        if (mListBean.getFullReduceStatus() == 4) {
            toolbarRightIv.setVisibility(View.INVISIBLE);
        } else {
            toolbarRightIv.setVisibility(View.VISIBLE);
            toolbarRightIv.setImageResource(R.drawable.ic_title_share);
        }
        if (StringUtils.notBank(mListBean.getPicUrl())) {
            bannerIv.setVisibility(View.VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(mListBean.getPicUrl(), R.drawable.list_loading_goods2, bannerIv);
            if (mListBean.getPicUrlHeight() != 0) {
                // picUrlHeight is scaled from a 750-wide design to the screen width. Example:
                // screen width 1080 and picUrlHeight 300 give 1080 / 750 * 300 = 432 px for the
                // banner height.
                int dis_width = (int) ((DimensUtil.getDisplayWidth(this) / 750.0F) * mListBean.getPicUrlHeight());
                LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dis_width);
                bannerIv.setLayoutParams(rl);
            }
        } else {
            bannerIv.setVisibility(View.GONE);
        }

        //倒计时
        showStatusInfo();
        // The svip summary, when present, replaces the promotion tips in both the header and the
        // pinned bar and shows the member link; otherwise the link is hidden.
        if (StringUtils.isEmpty(mListBean.getSvipSummary())){
            goSvipTv.setVisibility(View.GONE);
            ruleTv.setText(mListBean.getFullReduceTips());
            mTvRuleTop.setText(mListBean.getFullReduceTips());
        }else {
            goSvipTv.setVisibility(View.VISIBLE);
            ruleTv.setText(mListBean.getSvipSummary());
            mTvRuleTop.setText(mListBean.getSvipSummary());

        }
        if (isFirstIn) {
            mAdapter.addHeaderView(headView);
        }

        if (mListBean != null && mAdapter != null) {
            if (ListUtils.notEmpty(mListBean.getItemList())) {
                toolbarRightIv.setVisibility(View.VISIBLE);
                // A refresh replaces the list; a load-more appends the new page.
                if (isRefresh) {
                    mAdapter.setNewData(mListBean.getItemList());
                } else {
                    mAdapter.addData(mListBean.getItemList());
                }
                checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(mListBean.getTotal()), getPresenter().getPageSize());
            } else {
                // An empty first page hides share and cart, clears the list and shows the empty
                // message; an empty later page only ends paging.
                if (isRefresh) {
                    toolbarRightIv.setVisibility(View.GONE);
                    shopCartView.setVisibility(View.GONE);
                    mAdapter.setNewData(new ArrayList<GoodsBean>());
                    mAdapter.isUseEmpty(true);
                    TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
                    emptyTv.setText("暂无活动商品~");
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
            isFirstIn = false;
        } else {
            if (isRefresh && mAdapter != null) {
                toolbarRightIv.setVisibility(View.GONE);
                mAdapter.setNewData(new ArrayList<GoodsBean>());
                mAdapter.isUseEmpty(true);
            }
        }
    }

    /**
     * Status 2 runs a countdown to the end time; any other status stops the timer and shows the
     * status text in the main color.
     */
    private void showStatusInfo() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String serverTime = mListBean.getServerTime();
        String endTime = mListBean.getEndTime();
        if (timerUtil != null) {
            // Stops the old countdown before replacing it, so a previous timer does not keep
            // writing to timeTv after a refresh.
            timerUtil.onfinish();
        }
        timerUtil = new TimerUtil();
        if (mListBean.getFullReduceStatus() == 2) {
            timeTv.setTextColor(getResources().getColor(R.color.dark_text_color));
            long endTimeLong = 0;
            try {
                Date endDate = fmt.parse(endTime);
                Date serverDate = fmt.parse(serverTime);
                // The remaining time uses the server clock, not the device clock. Example: server
                // 10:00:00 and end 12:00:00 give 7,200,000 ms, counted down in 1000 ms steps. A
                // ParseException leaves 0, so no countdown starts.
                endTimeLong = endDate.getTime() - serverDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (endTimeLong > 0) {
                timerUtil.setCountdownListener(new TimerUtil.CountdownListener() {
                    @Override
                    public void onTick(SpannableStringBuilder ssb) {
                        // Status is checked again on each tick because mListBean may have been
                        // replaced by a later response.
                        if (mListBean.getFullReduceStatus() == 2) {
                            timeTv.setText(ssb);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
                timerUtil.setAlwaysShowSecond(true);
                timerUtil.setShowType(1);
                timerUtil.startCountdown(endTimeLong, 1000);
            }
        } else {
            timerUtil.onfinish();
            StringUtils.setText(timeTv, mListBean.getFullReduceStatusInfo());
            timeTv.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    @Override
    public void getFullReduceItemListFail(boolean isRefresh, String msg, FullReduceListGoodsBean listBean) {
        // As on success, refresh is re-enabled and its animation ended, so the list is never left
        // locked after a failed request.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        toolbarRightIv.setVisibility(View.GONE);
        mTvRuleTop.setVisibility(View.GONE);
        // A failed refresh clears the list and shows the empty view; a failed load-more marks
        // paging as failed.
        if (isRefresh && mAdapter != null) {
            mAdapter.setNewData(new ArrayList<GoodsBean>());
            mAdapter.isUseEmpty(true);
        } else if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
        // A non-blank server message replaces the empty view's text.
        if (StringUtils.notBank(msg)) {
            TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
            emptyTv.setText(msg);
        }

        if (listBean != null && StringUtils.notBank(listBean.getFullReduceName())) {
            setU1cityBaseToolBar(mToolbar, listBean.getFullReduceName());
        } else {
            setU1cityBaseToolBar(mToolbar, "满减活动");//标题栏没有数据是防止空白
        }
    }

    @OnClick({R.id.scroll_top_iv, R.id.toolbar_right_iv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.scroll_top_iv:
                // The smooth scroll back produces negative deltas, so scrollY drops back and the
                // pinned bar updates through the scroll listener.
                mRecyclerView.smoothScrollToPosition(0);
                mScrollTopIv.setVisibility(View.GONE);
                break;
            case R.id.toolbar_right_iv:
                startShare();
                break;
        }
    }


    /**
     * 分享H5链接
     */
    private void startShare() {
        // Sharing does nothing unless a user is logged in, since the link needs the customer's
        // business and guider ids.
        if (!app.zalletix.core.Constants.hasLogined()) {
            return;
        }
        String fullReduceName = mListBean.getFullReduceName();
        // The share link combines the H5 base URL, business id, fullReduceId, guider id and
        // storeId; common customer share parameters are added when it is set as the target.
        String url = String.format("%s/easyPromotionFullCut?tmallShopId=%s&fullCutId=%s&guideId=%s&app=1&storeId=%s",
                app.zalletix.core.Constants.getLdyH5Url(), app.zalletix.core.Constants.cust.getBusinessId(),
                fullReduceId, app.zalletix.core.Constants.cust.getGuiderId(), storeId);
        // The image stays empty when the response has no business logo.
        String imageUrl = "";
        if (!StringUtils.isEmpty(mListBean.getBusinessLogo())) {
            imageUrl = mListBean.getBusinessLogo();
        }
        ShareBean bean = new ShareBean();
        bean.setTitle(fullReduceName);
        bean.setImageDesc(imageUrl);
        bean.setContent(mListBean.getShareSummary());
        bean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(url));
        QRCodeExtra extra = new QRCodeExtra();
        extra.setQrName("扫码查看更多商品信息");
        bean.setExtra(extra);
        ShareUtil.share(this, bean, SharePlatformCenter.getSharePlatform(bean), null, null);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps countdown ticks from touching views of the destroyed screen;
        // unregistering matches the register in onCreateMvp.
        super.onDestroy();
        if (timerUtil != null) {
            timerUtil.onfinish();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_full_cut;
    }
}
