/*
 * Shows one promotion's product grid under a header with a banner, a countdown or status line and
 * the rule text, and loads it page by page through the presenter. onCreateMvp reads the promotion
 * id, builds the list and header, wires the listeners and registers for events. The auto-refresh
 * then calls onDataPrepare, and the presenter answers through getNYuanOptionalListSuccess or
 * getNYuanOptionalListFail, which update the toolbar, header, share icon, cart view and adapter
 * data. mListBean keeps the last non-null response for sharing and the countdown, isFirstIn makes
 * sure the header is added once, and scrollY drives the pinned rule text and the back-to-top
 * button.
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
import app.zalletix.model.javabean.homepage.NYuanOptionalListBean;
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

/**
 * N元任选
 */

public class NYuanOptionalActivity extends LdyBaseMvpActivity<NYuanOptionalContract.View, NYuanOptionalPresenter> implements NYuanOptionalContract.View {

    @BindView(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @BindView(R.id.tv_rule_top)
    TextView mTvRuleTop;
    @BindView(R.id.scroll_top_iv)
    ImageView mScrollTopIv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.shop_cart_view)
    ShoppingCarView shopCartView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    TextView goSvipTv;
    TextView gotoTv;
    private NYuanOptionalAdapter mAdapter;
    /**
     * Read from the "promotionId" intent extra and stays null if it is absent. It is passed to
     * both the adapter and every presenter request.
     */
    private String mPromotionId;
    private View headView;
    private View emptyView;
    private ImageView bannerIv;
    private TextView timeTv;
    private TextView ruleTv;
    private TextView tagTv;
    RelativeLayout tagRlyt;
    /**
     * Last non-null response. It stays null until the first successful load and is read by
     * startShare and by the countdown listener.
     */
    private NYuanOptionalListBean mListBean;
    /**
     * Running sum of every dy reported to the scroll listener. It is compared against the header
     * height and the display height.
     */
    private int scrollY;
    /**
     * Countdown currently driving timeTv. showStatusInfo replaces it on each response and
     * onDestroy stops it.
     */
    private TimerUtil mTimerUtil;

    /**
     * Cleared after the first non-null response so that a later refresh or load-more does not add
     * headView to the adapter a second time.
     */
    private boolean isFirstIn = true; //是否刚进来

    @Override
    public void setImmersion() {
        getImmersion()
                .setImmersionDarkFont(mToolbar, true);
    }

    @Override
    public NYuanOptionalPresenter createPresenter() {
        return new NYuanOptionalPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_n_yuan_optional;
    }
    
    /**
     * The order matters: initData must set mPromotionId before initRecycleView hands it to the
     * adapter and starts the auto-refresh. initView must also create goSvipTv, gotoTv and mAdapter
     * before setListener uses them.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        initData();
        initView();
        setListener();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        if (getIntent() != null) {
            mPromotionId = getIntent().getStringExtra("promotionId");
        }
    }

    private void initView() {
        initRecycleView();
    }

    /**
     * True reloads the first page and replaces the list, while false asks for the next page and
     * appends to it.
     */
    protected void onDataPrepare(boolean isRefresh) {
        getPresenter().getNYuanOptionalList(mPromotionId, isRefresh);
    }

    private void initRecycleView() {
        // Pull-to-refresh always reloads from the first page.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onDataPrepare(true);
            }
        });
        // The header does not push the list down, and the list ignores touches while a refresh
        // runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new NYuanOptionalAdapter(this, mPromotionId);
        // The header is inflated without a parent, and its views are kept in fields so the success
        // callback can fill them later.
        headView = LayoutInflater.from(this).inflate(R.layout.item_n_yuan_optional_head, null);
        bannerIv = headView.findViewById(R.id.banner_iv);
        timeTv = headView.findViewById(R.id.tv_time);
        ruleTv = headView.findViewById(R.id.tv_rule_head);
        tagTv = headView.findViewById(R.id.tv_tag);
        tagRlyt = headView.findViewById(R.id.rlyt_tag);

        goSvipTv = headView.findViewById(R.id.tv_go_svip);
        // Only non-members get the member name plus " >", and only when that name is non-blank.
        // Otherwise the layout's own text stays. Whether the view is visible is decided later from
        // getSvipSummary.
        if (!SysHelper.getIsSvip() && StringUtils.notBank(SysHelper.getSvipName())) {
            goSvipTv.setText(SysHelper.getSvipName() + " >");
        }

        mAdapter.openLoadAnimation();

        emptyView = LayoutInflater.from(this).inflate(R.layout.full_cut_empty_view, null);
        gotoTv = emptyView.findViewById(R.id.tv_goto);
        mAdapter.setEmptyView(emptyView);
        // The empty view stays off until a response arrives, so "no items" is not shown while the
        // first load is running. Both callbacks turn it back on.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off while a page is appended so the two loads cannot
                // overlap. Both callbacks turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                onDataPrepare(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // This fires the refresh listener above, which triggers the first load.
        mRefreshLayout.autoRefresh();
    }

    private void setListener() {
        goSvipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.goMemberArea(NYuanOptionalActivity.this);
            }
        });

        // The empty view's button opens MainActivity, posts MainFragmentEvent(true) for it, and
        // closes this screen.
        gotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NYuanOptionalActivity.this, MainActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new MainFragmentEvent(true));
                finish();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item at the tapped position shows a toast instead of opening a detail
                // page.
                NYuanOptionalListBean.NYuanOptionalItemBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    UIHelper.startGoodsDetail(NYuanOptionalActivity.this, bean.getLocalItemId());
                } else {
                    showToast("暂无商品详情");
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NYuanOptionalListBean.NYuanOptionalItemBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.llyt_add_car:
                        // Items that carry a member price label ignore the add-to-cart tap.
                        if(!StringUtils.isEmpty(mAdapter.getData().get(position).getMemberPriceLabel())){
                            return;
                        }
                        // SKU selection opens only for items that are not presale and have
                        // itemStatus 0. Otherwise a nonzero itemStatus takes priority: an item
                        // with isPreSale 1 and itemStatus 2 gets the stock message, not the
                        // presale one.
                        if (bean.getIsPreSale() == 0 && bean.getItemStatus() == 0) {
                            mAdapter.getProductListAddCarView().requestItemSkuInfo((Activity) mContext, view, bean.getLocalItemId() + "");
                        }else {
                            if (bean.getItemStatus()!=0) {
                                ToastUtil.showToast(NYuanOptionalActivity.this,"商品库存不足");
                            } else {
                                ToastUtil.showToast(NYuanOptionalActivity.this,"预售商品暂无法加入购物车");
                            }
                        }
                        break;
                    default:
                        // Any other child view opens the goods detail, but only when the item has
                        // a non-empty local id.
                        if (bean != null && !StringUtils.isEmpty(bean.getLocalItemId())) {
                            UIHelper.startGoodsDetail(NYuanOptionalActivity.this, bean.getLocalItemId());
                        }
                }
            }
        });

        //滑动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // The threshold is the tag row plus the banner. With a tag row of 100 px and a
                // banner of 400 px, the pinned rule text appears once scrollY reaches 500. A
                // result of 0 keeps the pinned text hidden.
                int rule = tagRlyt.getMeasuredHeight() + bannerIv.getMeasuredHeight();
                if (Math.abs(scrollY) >= rule && rule != 0) {
                    if (mTvRuleTop.getVisibility() == View.GONE) {
                        mTvRuleTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mTvRuleTop.getVisibility() == View.VISIBLE) {
                        mTvRuleTop.setVisibility(View.GONE);
                    }
                }
                // The back-to-top button appears only after scrolling more than one full display
                // height.
                if (scrollY > DimensUtil.getDisplayHeight(NYuanOptionalActivity.this)) {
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
     * Runs on the main thread, and only between the registration in onCreateMvp and the
     * unregistration in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartOtherEvent event) {
        if (event != null) {
            int type = event.getType();
        }
    }

    @Override
    public void getNYuanOptionalListSuccess(boolean isRefresh, NYuanOptionalListBean mListBean) {
        // Refresh is re-enabled and stopped, and the empty view is allowed, before the null check.
        // A null response therefore still ends the loading state while keeping the previous header
        // and list.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (null == mListBean) {
            return;
        }
        this.mListBean = mListBean;
        if (StringUtils.notBank(mListBean.getPromotionName())) {
            setU1cityBaseToolBar(mToolbar, mListBean.getPromotionName());
        } else {
            setU1cityBaseToolBar(mToolbar, "N元任选");
        }

        if (mAdapter != null) {
            // The adapter gets the flag as a string equal to "1", while the cart view below gets
            // it as an int parsed to 1.
            mAdapter.setShowShoppingCart("1".equals(mListBean.getIsShowShoppingCart()));
        }

        shopCartView.setVisibility(BaseParser.parseInt(mListBean.getIsShowShoppingCart()) == 1 ? View.VISIBLE : View.GONE);
        if (!"4".equals(mListBean.getPromotionStatus())) {
            toolbarRightIv.setVisibility(View.VISIBLE);
            toolbarRightIv.setImageResource(R.drawable.ic_title_share);
        } else {
            toolbarRightIv.setVisibility(View.INVISIBLE);
        }
        if (StringUtils.notBank(mListBean.getPromotionTag())) {
            tagTv.setText(mListBean.getPromotionTag());
        }
        // This must come after this.mListBean is assigned, because showStatusInfo reads the field
        // and not the parameter.
        showStatusInfo();

        // A non-empty svip summary replaces the promotion tips in both the header and the pinned
        // rule text, and it also shows the member link.
        if (StringUtils.isEmpty(mListBean.getSvipSummary())) {
            goSvipTv.setVisibility(View.GONE);
            ruleTv.setText(mListBean.getPromotionTips());
            mTvRuleTop.setText(mListBean.getPromotionTips());
        } else {
            goSvipTv.setVisibility(View.VISIBLE);
            ruleTv.setText(mListBean.getSvipSummary());
            mTvRuleTop.setText(mListBean.getSvipSummary());
        }
        if (StringUtils.notBank(mListBean.getPicUrl())) {
            bannerIv.setVisibility(View.VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(mListBean.getPicUrl(),
                    R.drawable.list_loading_goods2, bannerIv);

            // The height is scaled from a 750-wide design. For example, a 1080 px display and an
            // advertisement height of 300 give 1080 / 750 * 300 = 432 px. A height of 0 keeps the
            // layout's own size.
            if (mListBean.getAdvertisementHeight() != 0) {
                float displayWidth = (float) DimensUtil.getDisplayWidth(this);
                int imageHeight = (int) (displayWidth / 750 * mListBean.getAdvertisementHeight());
                bannerIv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight));
            }
        } else {
            bannerIv.setVisibility(View.GONE);
        }

        // The header is added only on the first non-null response.
        if (isFirstIn) {
            mAdapter.addHeaderView(headView);
        }

        if (null != mListBean && null != mAdapter) {
            if (ListUtils.notEmpty(mListBean.getItemList())) {
                toolbarRightIv.setVisibility(View.VISIBLE);
                if (isRefresh) {
                    mAdapter.setNewData(mListBean.getItemList());
                } else {
                    mAdapter.addData(mListBean.getItemList());
                }
                // checkLoadMore compares the loaded count with the total from the response and the
                // presenter's page size to decide whether more pages remain.
                checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(mListBean.getTotal()), getPresenter().getPageSize());
            } else {
                // 空数据处理
                if (isRefresh) {
                    // An empty first page hides the share icon and the cart, clears the list, and
                    // shows a fixed empty message.
                    toolbarRightIv.setVisibility(View.GONE);
                    shopCartView.setVisibility(View.GONE);
                    mAdapter.setNewData(new ArrayList<>());
                    mAdapter.isUseEmpty(true);
                    TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
                    emptyTv.setText("暂无活动商品~");

                } else {
                    // An empty later page ends paging.
                    mAdapter.loadMoreEnd();
                }
            }
            isFirstIn = false;
        } else if (isRefresh && null != mAdapter) {
            toolbarRightIv.setVisibility(View.GONE);
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.isUseEmpty(true);
        }
    }

    /**
     * Status "2" shows a live countdown in the dark color. Any other status stops the timer and
     * shows the server's status text in the main color.
     */
    private void showStatusInfo() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long nowTime = 0;
        String nowDate = null;
        String getEndTime = null;

        nowDate = mListBean.getServerTime();
        getEndTime = mListBean.getEndTime();
        //进行中 显示倒计时
        if (mTimerUtil != null) {
            // The previous countdown is stopped before a new one is made, so two timers never
            // write to timeTv.
            mTimerUtil.onfinish();
        }
        TimerUtil timerUtil = new TimerUtil();
        mTimerUtil = timerUtil;
        if ("2".equals(mListBean.getPromotionStatus())) {
            timeTv.setTextColor(getResources().getColor(R.color.dark_text_color));
            Date endTime = null;
            Date nowdate = null;
            try {
                // Both times are parsed in "yyyy-MM-dd HH:mm:ss" form. The remaining time is
                // measured against the server time, not the device clock. A parse failure leaves
                // nowTime at 0, so no countdown starts and timeTv keeps its old text.
                endTime = sdf.parse(getEndTime);
                nowdate = sdf.parse(nowDate);
                nowTime = endTime.getTime() - nowdate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (nowTime > 0) {
                timerUtil.setCountdownListener(new TimerUtil.CountdownListener() {
                    @Override
                    public void onTick(SpannableStringBuilder spannableStringBuilder) {
                        // Each tick writes only while the latest response still has status "2".
                        if ("2".equals(mListBean.getPromotionStatus())) {
                            timeTv.setText(spannableStringBuilder);
                        }
                    }
                    @Override
                    public void onFinish() {
                    }
                });
                timerUtil.setAlwaysShowSecond(true);
                timerUtil.setShowType(1);
                // The countdown runs for nowTime ms with 1000 ms steps. For example, an end of
                // 20:00:00 and a server time of 19:58:30 on the same day give 90000 ms, or 90
                // ticks.
                timerUtil.startCountdown(nowTime, 1000);

            }

            //未开始 结束
        } else {
            timerUtil.onfinish();
            timeTv.setTextColor(getResources().getColor(R.color.main_color));
            StringUtils.setText(timeTv, mListBean.getPromotionStatusInfo());
        }
    }

    @Override
    public void getNYuanOptionalListFail(boolean isRefresh, String e, NYuanOptionalListBean bean) {
        // Refresh is re-enabled and the share icon and pinned rule text are hidden, whichever load
        // failed.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        toolbarRightIv.setVisibility(View.GONE);
        mTvRuleTop.setVisibility(View.GONE);
        // A failed refresh empties the list to show the empty view, while a failed page load marks
        // load-more as failed.
        if (isRefresh && mAdapter != null) {
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.isUseEmpty(true);
        } else if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
        // A non-blank error message replaces the empty view's text.
        if (StringUtils.notBank(e)) {
            TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
            emptyTv.setText(e);
        }
        // The title comes from any partial bean returned with the failure, and falls back to the
        // default title.
        if (bean != null && StringUtils.notBank(bean.getPromotionName())) {
            setU1cityBaseToolBar(mToolbar, bean.getPromotionName());
        } else {
            setU1cityBaseToolBar(mToolbar, "N元任选");
        }
    }

    @OnClick({R.id.scroll_top_iv, R.id.toolbar_right_iv,})
    public void onViewClick(View v) {
        switch (v.getId()) {
            /*分享*/
            case R.id.toolbar_right_iv:
                startShare();
                break;
            /*回到顶部*/
            case R.id.scroll_top_iv:
                // The button is hidden at once. The scroll listener then keeps it hidden while
                // scrollY drops below the display height.
                mRecyclerView.smoothScrollToPosition(0);
                mScrollTopIv.setVisibility(View.GONE);
                break;
            default:

                break;
        }
    }

    private void startShare() {
        // The title falls back to the business name plus a fixed slogan when no response has
        // loaded yet.
        String shareTitle = "";
        if (mListBean != null) {
            shareTitle = mListBean.getPromotionName();
        } else {
            shareTitle = Constants.cust.getBusinessName() + "N元任选活动火热开启！";
        }
        // The H5 URL carries the H5 base, store id, business id and promotion id.
        // withCustomerShareCommonParams then appends the shared parameters before it becomes the
        // target URL.
        String shareUrl = String.format("%s/easyPromotionNOptionalDetail?app=1&storeId=%s&tmallShopId=%s&promotionNOptionalId=%s",
                Constants.getLdyH5Url(), Constants.cust.getStoreId(), Constants.cust.getBusinessId(), mListBean.getPromotionId());

        String logo = "";
        if (mListBean != null) {
            logo = mListBean.getBusinessLogo();
        }
        ShareBean data = new ShareBean();
        data.setTitle(shareTitle);
        data.setImageDesc(logo);
        data.setContent(mListBean.getShareSummary());
        data.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(shareUrl));

        // The QR extra carries a caption for a code image that scans to more product info.
        QRCodeExtra qrCodeExtra = new QRCodeExtra();
        qrCodeExtra.setQrName("扫码查看更多商品信息");
        data.setExtra(qrCodeExtra);

        // The share platforms are chosen from the finished share data.
        ShareUtil.share(this, data, SharePlatformCenter.getSharePlatform(data), null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimerUtil != null) {
            mTimerUtil.onfinish();
        }
        EventBus.getDefault().unregister(this);
    }
}
