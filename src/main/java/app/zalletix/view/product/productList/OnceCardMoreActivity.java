/*
 * Shows a two-column grid of once-cards for one module, loaded page by page through
 * OnceCardMorePresenter, with pull-to-refresh and load-more. onCreateMvp reads the style id and
 * module id from the launching intent. It then builds the grid, the optional header and the empty
 * view, and wires refresh to queryData(true) and load-more to queryData(false). Its final
 * autoRefresh call sends the first request. The presenter answers through getCardListFinish or
 * getCardListError, which stop the spinner, replace or append items and settle the load-more
 * state. The toolbar share icon builds a share link from the module id and the logged-in
 * customer's fields.
 */
package app.zalletix.view.product.productList;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customizedView.OnceCardMoreBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.utils.MyCardListItemDecoration;
import app.zalletix.utils.ViewHelper;
import app.zalletix.utils.share.ShareUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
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
import com.sylarix.module.common.BaseAnalysis;

import welrevio.umengcenter.share.ShareBean;

/**
 * desc:次卡更多
 */

public class OnceCardMoreActivity extends LdyBaseMvpActivity<OnceCardMoreContract.View, OnceCardMorePresenter> implements OnceCardMoreContract.View {

    private static final String TAG = OnceCardMoreActivity.class.getSimpleName();

    /**
     * Intent extra read as a string and parsed to an int, so callers must put a String; the parsed
     * value 0 selects the layout with a banner header.
     */
    public static final String MODULAR_STYLE_KEY = "ModularStyle";
    /**
     * Intent extra read as an int with -1 when absent; the value goes unchanged to every page
     * request and into the share link.
     */
    public static final String MODULAR_ID = "ModularId";

    /**
     * Title used whenever a response carries an empty module title.
     */
    private static final String DEFAULT_TITLE = "次卡列表";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.scroll_top_iv)
    ImageView mScrollTopIv;

    @BindView(R.id.toolbar_right_iv)
    ImageView mToolbarRightIv;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * 头部广告图
     */
    private View mBannerLayout;
    /**
     * Only created by initHeadView when moduleStyleId is 0; setBanner, the only other user, runs
     * under the same condition.
     */
    private ImageView mBannerIv;

    /**
     * 样式类型
     */
    private int moduleStyleId;
    /**
     * Module id from MODULAR_ID, sent with every page request and put in the share link.
     */
    private int modularId;

    /**
     * Spacing given to MyCardListItemDecoration together with the column count and style id.
     */
    private static final int ITEM_DECORATION_SIZE = 14;
    /**
     * Shared by the GridLayoutManager and the decoration so the spacing matches the span count.
     */
    private static final int COLUMN = 2;
    private OnceCardMoreAdapter mAdapter;
    private static final int EMPTY_VIEW_TEXT_SIZE = 12;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_oncecard_more;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startShare reads Constants.cust directly, so the customer is reloaded here whenever it
        // is missing on return to this screen.
        if (Constants.cust == null) {
            Constants.getCustomer();
        }
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    public OnceCardMorePresenter createPresenter() {
        return new OnceCardMorePresenter(mContext);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        // 样式id
        moduleStyleId = BaseParser.parseInt(intent.getStringExtra(MODULAR_STYLE_KEY));

        // -1 when the launching intent did not set the extra.
        modularId = intent.getIntExtra(MODULAR_ID, -1);

        mToolbarRightIv.setVisibility(View.VISIBLE);
        mToolbarRightIv.setImageResource(R.drawable.ic_black_share_it);

        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Touches on the grid are blocked while a refresh is running.
        mRefreshLayout.setDisableContentWhenRefresh(true);

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, COLUMN);
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        MyCardListItemDecoration mDecoration = new MyCardListItemDecoration(moduleStyleId, COLUMN, ITEM_DECORATION_SIZE);
        mRecyclerView.addItemDecoration(mDecoration);

        mAdapter = new OnceCardMoreAdapter();
        mAdapter.openLoadAnimation();

        // The header exists only for style 0, matching the guard in getCardListFinish before
        // setBanner.
        if (moduleStyleId == 0) {
            initHeadView();
        }
        // Must run after mAdapter exists; it attaches the empty view but keeps it hidden until the
        // first response arrives.
        initEmptyView();
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);

        // Lets the header and the empty view show together when the list is empty.
        mAdapter.setHeaderAndEmpty(true);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OnceCardMoreBean.ModularItemListBean bean = mAdapter.getItem(position);
                // Items with no card id open nothing.
                if (bean != null && !StringUtils.isEmpty(bean.getCardId())) {
                    UIHelper.goCardDetail(mContext, bean.getCardId());
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh makes the presenter reset its page counter before requesting.
                queryData(true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for the page after the last one delivered successfully.
                queryData(false);
            }
        }, mRecyclerView);

        ViewHelper.showScrollTopRec(mRecyclerView, mScrollTopIv, mGridLayoutManager);

        // Triggers the refresh listener above, which sends the first request; nothing is fetched
        // before this.
        mRefreshLayout.autoRefresh();
    }

    /**
     * 初始化HeadView
     */
    private void initHeadView() {
        // Inflated with no parent, so layout params on the XML root are not applied; setBanner
        // sets the image's params itself.
        mBannerLayout = LayoutInflater.from(mContext).inflate(R.layout.header_national,null);
        mBannerIv = mBannerLayout.findViewById(R.id.header_top_iv);
        mAdapter.setHeaderView(mBannerLayout);
    }

    //初始化空页面
    private void initEmptyView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.list_none, mRecyclerView, false);
        TextView tvNoneData = view.findViewById(R.id.textNoneData);
        ImageView ivNoneData = view.findViewById(R.id.image_nogoods);
        ivNoneData.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.empty_image_product_list));
        tvNoneData.setTextSize(EMPTY_VIEW_TEXT_SIZE);
        tvNoneData.setText(R.string.no_related_goods_tips);
        mAdapter.setEmptyView(view);
        // Keeps the empty view hidden so it does not show before data arrives; getCardListFinish
        // turns it on.
        mAdapter.isUseEmpty(false);
    }

    @OnClick({R.id.scroll_top_iv, R.id.toolbar_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_iv:
                //分享
                startShare();
                break;
            case R.id.scroll_top_iv:
                mRecyclerView.smoothScrollToPosition(0);
                // The button is hidden at once rather than waiting for the scroll to end.
                mScrollTopIv.setVisibility(View.GONE);
                break;
        }
    }

    private void queryData(boolean isRefresh) {
        getPresenter().getOnceCardList(isRefresh, modularId);
    }

    @Override
    public void getCardListFinish(boolean isRefresh, OnceCardMoreBean bean) {
        // Runs for both refresh and load-more responses, so the refresh spinner always stops here.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        // From the first response on, an empty list shows the empty view, even when the bean is
        // null.
        mAdapter.isUseEmpty(true);
        if(bean == null){
            return;
        }

        if (moduleStyleId == 0){
            setBanner(BaseParser.parseInt(bean.getAdvertisementHeight()),bean.getModularBannerUrl());
        }

        StringUtils.setText(mToolbarTitle,StringUtils.isEmpty(bean.getModularTitle()) ? DEFAULT_TITLE : bean.getModularTitle());
        // A refresh replaces the list even with an empty page, while load-more appends only
        // non-empty pages.
        if (isRefresh) {
            mAdapter.setNewData(bean.getModularItemList());
        } else if (!ListUtils.isEmpty(bean.getModularItemList())) {
            mAdapter.addData(bean.getModularItemList());
        }

        // An empty page ends load-more; otherwise checkLoadMore decides from the parsed total and
        // the presenter's page size.
        if (!ListUtils.isEmpty(bean.getModularItemList())) {
            checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(bean.getTotal()), getPresenter().getPageSize());
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * 设置广告图
     */
    private void setBanner(int height, String advertisementUrl) {

        // Banner width is the screen width less 20dp, and its height scales the server height
        // against a base of 750 in integer math: a 1000px width with height 200 gives 200000 / 750
        // = 266.
        int width = DimensUtil.getDisplayWidth(this) - DimensUtil.dpToPixels(this, 20);
        int showHeight = (int) (width * height / 750);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, showHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The header shows only with a positive height and a non-empty URL and is hidden
        // otherwise; the image load below runs in both cases.
        if (showHeight > 0 && !StringUtils.isEmpty(advertisementUrl)) {
            mBannerIv.setLayoutParams(params);
            mBannerLayout.setVisibility(View.VISIBLE);
        } else {
            mBannerLayout.setVisibility(View.GONE);
        }
        WelreVioImageLoader.getInstance().loadImage(advertisementUrl, R.drawable.list_loading_goods2, mBannerIv);
    }

    @Override
    public void getCardListError(BaseAnalysis analysis) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Only a load-more in progress is marked failed; a failed refresh just stops its spinner.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    private void startShare() {
        // Sharing silently does nothing when no one is logged in.
        if (!Constants.hasLogined()) {
            return;
        }
        ShareBean bean = new ShareBean();
        bean.setTitle(String.format("%s服务次卡列表", AppUtils.getAppName()));
        bean.setContent("我发现了超值的次卡，分享给你~");
        // The link carries the module id, the customer id, and the store and business ids from
        // Constants.cust, then gets the common customer share parameters added.
        bean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(Constants.getLdyH5Url() + "/secondItemList?appHomeModuleId=" + modularId + "&shareAgentId=" + Constants.getCustomerId()
                + "&storeId=" + Constants.cust.getStoreId() + "&tmallShopId=" + Constants.cust.getBusinessId()));
        String picUrl;
        // An image is attached only when a default image URL is set.
        if (!StringUtils.isEmpty(picUrl = Constants.getDefaultImageUrl())) {
            bean.setImageDesc(picUrl);
        }
        ShareUtil.share(this, bean, SharePlatformCenter.getSharePlatform(bean), null, null);
    }


}
