/*
 * Shows brand classes as a grid. Pull-to-refresh reloads from page one and the adapter's load-more
 * asks for the next page; both go through BrandsPresenter, which answers with
 * loadBrandsDataSuccess or loadBrandsDataFail. getAllData flattens each response into a header row
 * per class followed by its brand cells, turning the last cell into a "more" cell when the class
 * asks for it. mCurBrandClassCount counts the classes shown so checkLoadMore can compare it with
 * the server total. lazyLoadData starts the first load, and the header view links to the
 * all-brands page.
 */
package app.zalletix.view.classification.classificationandbrands;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productList.GoodsBrandEntity;
import app.zalletix.model.javabean.productList.GoodsBrandResponse;
import app.zalletix.utils.EmptyViewHelper;
import app.zalletix.view.customizedView.common.CustomCommonLoadMoreView;
import app.zalletix.view.product.productArea.allbrands.AllBrandsActivity;
import app.zalletix.view.product.productArea.brand.BrandPrefectureRcyActivity;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandsFragment extends LdyBaseMvpFragment<BrandsContract.View, BrandsPresenter> implements BrandsContract.View {
    /**
     * Used both as the grid's span count and as the span of full-width rows, so changing it keeps
     * headers spanning the whole row.
     */
    private static final int ITEM_COLUMN = 4;
    private static final int PAGE_LAYOUT_RES_ID = R.layout.fragment_brands_in_classification;
    private static final int HEAD_VIEW_LAYOUT_RES_ID = R.layout.head_brand_in_classification;
    @BindView(R.id.brands_srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.brands_rv)
    RecyclerView mRecyclerView;
    private BrandsItemAdapter mBrandsItemAdapter;
    /**
     * Counts brand classes, not adapter rows: set on refresh, increased on load-more, and compared
     * with the response total to decide whether more pages exist.
     */
    private int mCurBrandClassCount;

    @Override
    public BrandsPresenter createPresenter() {
        return new BrandsPresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        initSrl();
        initRv();
    }

    private void initSrl() {
        mSmartRefreshLayout.setEnableHeaderTranslationContent(false);
        // Content is disabled while a refresh runs, so the list can't be tapped or scrolled while
        // its data is being replaced.
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadBrandsData(true);
            }
        });
    }

    private void loadBrandsData(boolean isLoadedByRefresh) {
        getPresenter().loadBrandsData(isLoadedByRefresh);
    }

    private void initRv() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, ITEM_COLUMN);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts with no data; rows arrive only through setNewData on refresh or
        // addData on load-more.
        mBrandsItemAdapter = new BrandsItemAdapter(null);

        mBrandsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleBrandItemClick(position);
            }
        });

        // Load-more passes false, so the presenter keeps its page index and requests the page
        // after the last one loaded.
        mBrandsItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadBrandsData(false);
            }
        }, mRecyclerView);

        mBrandsItemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Type 1 cells (brands and the "more" cell) take one column; every other type,
                // such as class titles, spans all ITEM_COLUMN columns.
                return (1 == mBrandsItemAdapter.getData().get(position).getItemType()) ? 1 : ITEM_COLUMN;
            }
        });
        mBrandsItemAdapter.addHeaderView(getHeadView());
        EmptyViewHelper emptyViewHelper = new EmptyViewHelper(getContext()).setImage(R.drawable.empty_image_product_list).setTitle(getContext().getResources().getString(R.string.no_related_goods_tips));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //设置空间内容之间的间隔（其实是它们的LayoutParams）
                outRect.bottom = 0;
                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        mBrandsItemAdapter.setEmptyView(emptyViewHelper.getEmptyView());
        // The empty view stays off until a load has finished, when both result callbacks switch it
        // on, so it does not show before the first response.
        mBrandsItemAdapter.isUseEmpty(false);
        CustomCommonLoadMoreView loadMoreView = new CustomCommonLoadMoreView();
        mBrandsItemAdapter.setLoadMoreView(loadMoreView);
        mRecyclerView.setAdapter(mBrandsItemAdapter);
    }

    //处理品牌项点击
    private void handleBrandItemClick(int position) {
        // The position indexes the flattened rows, so it may land on a class header; only type 1
        // rows open a page.
        GoodsBrandEntity goodsBrandEntity = mBrandsItemAdapter.getData().get(position);
        if (1 == goodsBrandEntity.getItemType()) {//品牌数据项
            // A "more" cell opens the all-brands page scoped to its class id and name. A regular
            // brand opens the brand page with its parsed brand id and the current customer's store
            // id.
            if (goodsBrandEntity.isMore()) {//更多
                Intent intent = new Intent(getActivity(), AllBrandsActivity.class);
                intent.putExtra("BrandClassId", goodsBrandEntity.getBrandClassId());
                intent.putExtra("BrandName", goodsBrandEntity.getBrandClassName());
                startActivity(intent, false);
            } else {
                Intent intent = new Intent(getActivity(),
                        BrandPrefectureRcyActivity.class);
                intent.putExtra("isBrand", "brand");
                intent.putExtra("CURRENT_BRAND_ID",
                        BaseParser.parseInt(goodsBrandEntity.getBrandId()));
                intent.putExtra(
                        "CURRENT_BRAND_STOREID",
                        BaseParser.parseInt(Constants.cust.getStoreId()));
                startActivity(intent, false);
            }
        }
    }

    private View getHeadView() {
        View headViewBackground = LayoutInflater.from(mContext).inflate(HEAD_VIEW_LAYOUT_RES_ID, null);
        headViewBackground.findViewById(R.id.brand_head_cl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAllBrandsPage();
            }
        });
        return headViewBackground;
    }

    //跳转到全部品牌页面
    private void toAllBrandsPage() {
        Intent intent = new Intent(getActivity(), AllBrandsActivity.class);
        // No extras are added, so the page opens without a class id or name, unlike the "more"
        // cell path.
        startActivity(intent);
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh fires the refresh listener, so the first load runs through
        // loadBrandsData(true) like any pull-to-refresh.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void loadBrandsDataSuccess(GoodsBrandResponse goodsBrandResponse, boolean isLoadedByRefresh) {
        // Refresh is re-enabled and the indicator finished before the data is checked, so every
        // outcome ends the refresh state.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.finishRefresh();
        mBrandsItemAdapter.isUseEmpty(true);
        // On refresh, a null response, an empty class list, or any class with no brands takes the
        // else branch and shows the empty view; on load-more, classes without brands add no rows
        // and an empty page ends loading.
        if (isResultNotEmpty(goodsBrandResponse) || (!isLoadedByRefresh && goodsBrandResponse != null
                && !ListUtils.isEmpty(goodsBrandResponse.getBrandClassList()))) {
            // One flag covers the whole adapter, so the latest page's setting also decides how
            // earlier rows look when they are bound again.
            boolean isShowBrandName = goodsBrandResponse.getIsShowBrandName();
            mBrandsItemAdapter.setShowBrandName(isShowBrandName);
            int brandClassListItemTotalCount = goodsBrandResponse.getTotal();
            List<GoodsBrandResponse.GoodsBrandTagBean> goodsBrandList = goodsBrandResponse.getBrandClassList();
            List<GoodsBrandEntity> goodsBrandEntityList = getAllData(goodsBrandList);
            if (isLoadedByRefresh) {
                // Example: a refresh returning 6 classes sets the count to 6, and a following
                // load-more with 6 more makes it 12.
                mCurBrandClassCount = goodsBrandList.size();
                mBrandsItemAdapter.setNewData(goodsBrandEntityList);
            } else {
                mCurBrandClassCount += goodsBrandList.size();
                mBrandsItemAdapter.addData(goodsBrandEntityList);
            }
            checkLoadMore(isLoadedByRefresh, mCurBrandClassCount, brandClassListItemTotalCount, getPresenter().getPageSize());
        } else if (isLoadedByRefresh) {
            mCurBrandClassCount = 0;
            mBrandsItemAdapter.setNewData(new ArrayList<GoodsBrandEntity>());
        } else {
            mBrandsItemAdapter.loadMoreEnd();
        }
    }

    /**
     * brandItemCount is the response total and lastPageSize the presenter's page size (6). After a
     * refresh, a total of 5 ends load-more at once, while a total of 14 leaves the footer as it
     * is. After a load-more with a total of 14, 12 classes shown gives loadMoreComplete and 14
     * gives loadMoreEnd.
     */
    protected void checkLoadMore(boolean isLoadedByRefresh, int brandClassCount, int brandItemCount, int lastPageSize) {
        if (isLoadedByRefresh) {
            if (brandItemCount <= lastPageSize) {
                mBrandsItemAdapter.loadMoreEnd();
            }
        } else {
            if (brandClassCount >= brandItemCount) {
                mBrandsItemAdapter.loadMoreEnd();
            } else {
                mBrandsItemAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Classes with an empty brand list add no rows. Example: a class with 8 brands and isShowMore
     * set gives a header, brands 1 to 7 and a "more" cell, 9 rows in all; without isShowMore it
     * gives 9 rows with all 8 brands.
     */
    private List<GoodsBrandEntity> getAllData(List<GoodsBrandResponse.GoodsBrandTagBean> goodsBrandList) {
        List<GoodsBrandEntity> goodsBrandEntityList = new ArrayList<>();
        int goodsBrandListSize = goodsBrandList.size();
        GoodsBrandEntity head;
        for (int i = 0; i < goodsBrandListSize; i++) {
            List<GoodsBrandEntity> goodsBrandEntityDataList = goodsBrandList.get(i).getBrandList();
            if (!ListUtils.isEmpty(goodsBrandEntityDataList)) {
                String brandClassName = goodsBrandList.get(i).getBrandClassName();
                String brandClassId = goodsBrandList.get(i).getBrandClassId();
                boolean isShowMore = goodsBrandList.get(i).getIsShowMore();
                // A new header entity is made for each class, because the adapter keeps each
                // object as its own row.
                head = new GoodsBrandEntity();
                head.setItemType(0);
                head.setBrandClassName(brandClassName);
                goodsBrandEntityList.add(head);
                goodsBrandEntityList.addAll(goodsBrandEntityDataList);
                if (isShowMore) {
                    // The last real brand is dropped before the "more" cell is added, so the class
                    // keeps the same number of cells.
                    goodsBrandEntityList.remove(goodsBrandEntityList.size() - 1);
                    //对列表数据添加"更多"假数据
                    GoodsBrandEntity goodsBrandEntity = new GoodsBrandEntity();
                    goodsBrandEntity.setMore(true);
                    goodsBrandEntity.setBrandClassName(brandClassName);
                    goodsBrandEntity.setBrandClassId(brandClassId);
                    goodsBrandEntityList.add(goodsBrandEntity);
                }
            }
        }
        return goodsBrandEntityList;
    }

    /**
     * Returns true only when the response exists, its class list is non-empty and every class has
     * brands; the loop stops at the first class whose brand list is empty.
     */
    private boolean isResultNotEmpty(GoodsBrandResponse goodsBrandResponse) {
        boolean isResultEmpty;
        if (goodsBrandResponse == null) {
            isResultEmpty = false;
        } else {
            List<GoodsBrandResponse.GoodsBrandTagBean> goodsBrandClassList = goodsBrandResponse.getBrandClassList();
            if (ListUtils.isEmpty(goodsBrandClassList)) {
                isResultEmpty = false;
            } else {
                int goodsBrandClassListSize = goodsBrandClassList.size();
                isResultEmpty = true;
                for (int i = 0; i < goodsBrandClassListSize; i++) {
                    if (ListUtils.isEmpty(goodsBrandClassList.get(i).getBrandList())) {
                        isResultEmpty = false;
                        break;
                    }
                }
            }
        }
        return isResultEmpty;

    }

    @Override
    public void loadBrandsDataFail() {
        // Existing rows and the load-more footer are left as they are; only the refresh indicator
        // ends and the empty view is enabled.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.finishRefresh();
        mBrandsItemAdapter.isUseEmpty(true);
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }
}
