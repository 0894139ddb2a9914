/*
 * Shows a two-column, pageable grid of goods that a coupon applies to, with three sort tabs.
 * Intent extras decide the data source: when an applicable category list is passed, it is turned
 * into a JSON filter and the presenter's category search is used; otherwise goods are fetched by
 * coupon record id. Selecting a tab, or toggling the price tab, writes orderType and
 * orderTypeIndex, and every change restarts the query from the first page. Pull-to-refresh,
 * load-more and the presenter's result callbacks share the adapter and the refresh layout, and
 * refresh is switched off while a load-more is in flight.
 */
package app.zalletix.view.product.productList;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.coupon.CouponDetailBean;
import app.zalletix.view.customer.collection.GoodsCollectionAdapter;
import app.zalletix.view.customizedView.common.CustomCommonLoadMoreView;
import app.zalletix.view.productList.GoodsRcyDevideDecoration;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketToGoodsListActivity extends LdyBaseMvpActivity<TicketToGoodsListContract.View, TicketToGoodsListPresenter> implements TicketToGoodsListContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_goods_three_level_tabs)
    TabLayout goodsTab;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.scroll_top_iv)
    ImageView scrollTopIv;
    @BindView(R.id.head_goods_secondary_title_tv)
    TextView secondTv;
    /**
     * When non-null, this selects the category search path in queryData. It is read once from the
     * intent.
     */
    private List<CouponDetailBean.ApplicableCategory> applicableCategoryList;
    public static final String TYPE = "type";
    private int type;
    /**
     * Defaults to -1 when the extra is absent, which gives the "applies to" subtitle wording
     * rather than the store wording chosen by 0.
     */
    private int useCouponTerminal;
    private String secondTitle, recordId, jsonItemCategoryId;
    private GoodsCollectionAdapter mAdapter;
    private boolean isPriceSort;
    private ImageView priceSortIv;
    private String[] tabTitles = {"默认", "销量", "价格"};
    /**
     * Sort key sent with each query: 0 for the first tab, 2 for the second and 1 for price.
     * orderTypeIndex is 1 for ascending price and 0 otherwise.
     */
    private int orderType = 0;
    private int orderTypeIndex = 0;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // initEmptyView must run after initView, because it attaches the empty view to the adapter
        // created there.
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "商品列表");
        initView();
        initEmptyView();
    }

    private void initView() {
        // The tab listener is registered after the three tabs are added, so building them triggers
        // no query.
        initTab();
        Intent intent = getIntent();
        if (intent == null) return;
        applicableCategoryList = (List<CouponDetailBean.ApplicableCategory>) intent.getSerializableExtra("applicableCategoryList");
        type = intent.getIntExtra(TYPE, 0);
        useCouponTerminal = intent.getIntExtra("useCouponTerminal", -1);
        secondTitle = intent.getStringExtra("secondTitle");
        recordId = intent.getStringExtra("recordId");
        setSecondTv(secondTv);
        // Builds the filter string by hand. For one category with ids 1, 2 and 3 it becomes {
        // "CategoryInfo": [{"FirstCategoryId":"1","SecondCategoryId":"2","ThirdCategoryId":"3"
        // }]}.
        if (applicableCategoryList != null) {
            StringBuilder sb = new StringBuilder("{ \"CategoryInfo\": [");
            for (CouponDetailBean.ApplicableCategory applicableCategory : applicableCategoryList) {

                sb.append(String.format("{\"FirstCategoryId\":\"%s\",\"SecondCategoryId\":\"%s\",\"ThirdCategoryId\":\"%s\" }",
                        StringUtils.nullOrStrToEmpty(applicableCategory.getFirstLevelId()),
                        StringUtils.nullOrStrToEmpty(applicableCategory.getSecondLevelId()),
                        StringUtils.nullOrStrToEmpty(applicableCategory.getThirdCategoryId())));
                sb.append(",");
            }
            // Drops the comma appended after the last category object before the array is closed.
            sb.deleteCharAt(sb.length() - 1);
            sb.append("]}");
            jsonItemCategoryId = sb.toString();
        }
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Content stays in place under the header and cannot be touched while a refresh runs.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.addItemDecoration(new GoodsRcyDevideDecoration(mContext, R.drawable.recycle_devide_line, false));
        mAdapter = new GoodsCollectionAdapter(new ArrayList<GoodsBean>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new CustomCommonLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh stays disabled while the next page loads; every result and error
                // callback below enables it again.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean goodsBean = (GoodsBean) mAdapter.getItem(position);
                if (goodsBean != null && !StringUtils.isEmpty(goodsBean.getLocalItemId())) {
                    // A store id of 0 opens the detail page without a store; any other id is
                    // passed as a string. Items with an empty local item id are ignored.
                    if (goodsBean.getStoreId() == 0) {
                        UIHelper.startGoodsDetail(TicketToGoodsListActivity.this, goodsBean.getLocalItemId());
                    } else {
                        UIHelper.startGoodsDetail(TicketToGoodsListActivity.this, goodsBean.getLocalItemId(), String.valueOf(goodsBean.getStoreId()));
                    }
                }
            }
        });
        // Fires the refresh listener, so the first page loads with the default sort (orderType 0,
        // index 0).
        mRefreshLayout.autoRefresh();
    }

    private void initEmptyView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        view.setBackgroundResource(R.color.white);
        TextView emptyTv = view.findViewById(R.id.empty_view_tv);
        ImageView emptyIv = view.findViewById(R.id.empty_view_iv);
        emptyTv.setText("暂无商品");
        emptyIv.setImageResource(R.drawable.empty_image_product_list);
        mAdapter.setEmptyView(view);
        // The empty view stays hidden until the first response, so it does not appear during the
        // initial load; each callback switches it on.
        mAdapter.isUseEmpty(false);

    }

    private void setSecondTv(TextView secondTv) {
        // An empty or missing title hides the subtitle line entirely.
        if (StringUtils.isEmpty(secondTitle)) {
            secondTv.setVisibility(View.GONE);
            return;
        }
        if (useCouponTerminal == 0) {
            StringUtils.setText(secondTv, "该" + secondTitle + "可在指定门店线下消费使用");
        } else {
            StringUtils.setText(secondTv, "以下商品适用于" + secondTitle);
        }
        secondTv.setVisibility(View.VISIBLE);
    }

    private void initTab() {
        goodsTab.addTab(goodsTab.newTab().setText(tabTitles[0]));
        goodsTab.addTab(goodsTab.newTab().setText(tabTitles[1]));
        // The price tab uses a custom view with a sort icon. Passing a null tab inflates that
        // view, and clear sets the neutral icon without querying.
        goodsTab.addTab(goodsTab.newTab().setCustomView(setTabView(false, false, null, Color.parseColor("#666666"), true)));
        goodsTab.setTabMode(TabLayout.MODE_FIXED);
        goodsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setPageOrderType(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already selected price tab flips the direction and queries again;
                // reselecting the other tabs does nothing.
                if (tab.getPosition() == 2) {
                    isPriceSort = !isPriceSort;
                    setTabView(true, isPriceSort, tab, Color.parseColor("#f25d56"), false);
                }
            }
        });
    }

    /**
     * Returns the price tab view after recoloring it and choosing its icon. A sort query is sent
     * only when setParams is true and a tab is given. For example, selecting price with
     * isPriceSort false sends orderType 1, index 0 and shows the falling icon; a reselect then
     * sends index 1 with the ascending icon. priceSortIv is overwritten with the icon of whichever
     * view was handled last.
     */
    private View setTabView(boolean setParams, boolean ascending, TabLayout.Tab tab, int color, boolean clear) {
        View view;
        if (tab == null) view = LayoutInflater.from(this).inflate(R.layout.tab_goods_second, null);
        else view = tab.getCustomView();
        TextView priceSortTv = view.findViewById(R.id.head_search_price_sort_btn);
        priceSortIv = view.findViewById(R.id.head_search_price_sort_drawable_iv);
        priceSortTv.setText(tabTitles[2]);
        priceSortTv.setTextColor(color);
        if (clear) {
            priceSortIv.setImageResource(R.drawable.btn_same);
            return view;
        }
        if (ascending) {
            if (setParams && tab != null) setParameters(1, 1);
            priceSortIv.setImageResource(R.drawable.btn_ascending);
        } else {
            if (setParams && tab != null) setParameters(1, 0);
            priceSortIv.setImageResource(R.drawable.btn_falling);
        }
        return view;
    }

    private void setPageOrderType(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        switch (tab.getPosition()) {
            case 0:
                setParameters(0, 0);
                break;
            case 1:
                setParameters(2, 0);
                break;
        }
        // Leaving price resets its tab to grey with the neutral icon. isPriceSort is kept, so
        // returning to the price tab resumes the last direction.
        if (tab.getPosition() == 2) setTabView(true, isPriceSort, tab, Color.parseColor("#f25d56"), false);
        else setTabView(false, false, goodsTab.getTabAt(2), Color.parseColor("#666666"), true);
    }

    /**
     * Stores the sort and reloads from the first page, since queryData(true) makes the presenter
     * reset paging.
     */
    private void setParameters(int orderType, int orderTypeIndex) {
        this.orderType = orderType;
        this.orderTypeIndex = orderTypeIndex;
        queryData(true);
    }

    private void queryData(boolean isRefresh) {
        // Without a category list, the coupon record id and type drive the request; otherwise the
        // JSON category filter built in initView is sent.
        if (applicableCategoryList == null) getPresenter().getItemListByCouponRecordId(isRefresh, recordId, orderType, orderTypeIndex, type);
        else getPresenter().getNewSearchProductListByKeyword(isRefresh, orderType, orderTypeIndex, jsonItemCategoryId);
    }

    @Override
    public void getItemListByCouponRecordId(boolean isRefresh, List<GoodsBean> list, int total) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // A non-empty page replaces the data on refresh and is appended on load-more. An empty
        // load-more page leaves the shown goods untouched, while an empty refresh clears them.
        if (!ListUtils.isEmpty(list)) {
            if (isRefresh) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // The refresh flag, the total and the presenter's page size are passed to
            // checkLoadMore.
            checkLoadMore(isRefresh, mAdapter, total, getPresenter().getPageSize());
        } else {
            if (isRefresh) mAdapter.setNewData(new ArrayList<GoodsBean>());
        }
    }

    @Override
    public void getItemListByCouponRecordIdError() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // A failed status clears the grid, so the now-enabled empty view appears.
        mAdapter.setNewData(new ArrayList<GoodsBean>());
    }

    @Override
    public void getNewSearchProductListByKeyword(boolean isRefresh, List<GoodsBean> list, int total) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (!ListUtils.isEmpty(list)) {
            if (isRefresh) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            checkLoadMore(isRefresh, mAdapter, total, getPresenter().getPageSize());
        } else {
            if (isRefresh) mAdapter.setNewData(new ArrayList<GoodsBean>());
        }
    }

    @Override
    public void getNewSearchProductListByKeywordError() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        mAdapter.setNewData(new ArrayList<GoodsBean>());
    }

    @Override
    public TicketToGoodsListPresenter createPresenter() {
        return new TicketToGoodsListPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_goods_list_for_ticket;
    }

    @Override
    public void getError() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        mAdapter.setNewData(new ArrayList<GoodsBean>());
    }
}
