/*
 * Shows a page-by-page list of point entries for the point type passed in its arguments. On first
 * load it starts an automatic refresh, whose listener calls queryData(true). Scrolling to the end
 * disables pull-to-refresh and calls queryData(false). Both calls go to the presenter with the
 * type, and the result returns through getPointDetailListFinish. That method re-enables refresh
 * and either replaces or appends rows depending on the same flag. The point type and the adapter
 * are the state shared between setup, requests and results.
 */
package app.zalletix.view.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.model.javabean.integral.IntegralDetailBean;
import app.zalletix.presenter.integral.IntegralDetailContract;
import app.zalletix.presenter.integral.IntegralDetailPresenter;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailFragment extends LdyBaseMvpFragment<IntegralDetailContract.View, IntegralDetailPresenter>
        implements IntegralDetailContract.View {

    /**
     * The type travels in the arguments Bundle so it survives re-creation of the fragment.
     * onViewCreatedMvp reads it back.
     */
    public static IntegralDetailFragment newInstance(int pointType) {
        IntegralDetailFragment fragment = new IntegralDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POINT_TYPE, pointType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final String TAG = IntegralDetailFragment.class.getSimpleName();


    private static final String POINT_TYPE = "POINT_TYPE";
    /**
     * Stays 0 when no arguments were set.
     */
    private int mPointType;

    private IntegralDetailAdapter mAdapter;

    /**
     * 是否是下拉刷新
     */
    private boolean isDrawDown;

    private TextView textNoneData;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_service_order_list;
    }

    /**
     * The automatic refresh runs the listener set in initView, so this relies on initView having
     * run first.
     */
    @Override
    protected void lazyLoadData() {
        //触发自动刷新
        mRefreshLayout.autoRefresh();
    }

    @Override
    public IntegralDetailPresenter createPresenter() {
        return new IntegralDetailPresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        if (getArguments() != null) {
            mPointType = getArguments().getInt(POINT_TYPE);
        }
        // Runs after mPointType is read, because the adapter is built with the type.
        initView();
    }

    public void initView() {
        MaterialHeader mClassicsHeader = new MaterialHeader(mContext);
        mClassicsHeader.setColorSchemeColors(U1CityOutdateUtils.getColor(R.color.main_color));
        mClassicsHeader.setShowBezierWave(false);
        mRefreshLayout.setRefreshHeader(mClassicsHeader);
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh is in progress.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        divider.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecyclerView.addItemDecoration(divider);
        // The type becomes a string, for example 1 becomes "1". The adapter compares that string
        // to choose the plus sign.
        mAdapter = new IntegralDetailAdapter(R.layout.item_integral_details, mPointType + "");

        mAdapter.openLoadAnimation();
        View shopCarEmptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ImageView emptyIv = (ImageView) shopCarEmptyView.findViewById(R.id.empty_view_iv);
        emptyIv.setImageResource(R.drawable.empty_image_article);
        TextView emptyTv = (TextView) shopCarEmptyView.findViewById(R.id.empty_view_tv);
        emptyTv.setText("暂无内容，先去其他地方逛逛吧！");
        mAdapter.setEmptyView(shopCarEmptyView);
        // The empty view stays off so it does not show before the first result. It is turned on
        // only after a refresh returns no entries.
        mAdapter.isUseEmpty(false);

        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //禁止下拉刷新
                mRefreshLayout.setEnableRefresh(false);
                // Refresh stays disabled until getPointDetailListFinish runs, so a pull-down
                // cannot start while this page is loading.
                queryData(false);
            }
        }, mRecyclerView);

    }

    /**
     * True marks a pull-down reload and false a next-page load. getPointDetailListFinish replaces
     * rows for true and appends them for false.
     */
    public void queryData(boolean isDrawDown) {
        getPresenter().getPointDetailList(isDrawDown, mPointType + "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void getPointDetailListFinish(boolean isDrawDown, IntegralDetailBean integral) {
        //开启下拉刷新
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        List<IntegralDetailBean.DetailBean> list = integral.getPointDetailList();
        if (ListUtils.notEmpty(list)) {
            if (isDrawDown) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // The total count and the presenter's page size are handed to checkLoadMore to settle
            // whether more pages can load.
            checkLoadMore(isDrawDown, mAdapter, integral.getTotal(), getPresenter().getPageSize());
        } else if (isDrawDown) {
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.isUseEmpty(true);
        } else {
            // A next-page load with no entries ends loading more.
            mAdapter.loadMoreEnd();
        }

    }

}
