/*
 * Lists the stores where a given service can be used, fetched page by page for a service id and a
 * coordinate. The coordinate starts as the customer location stored in App and is overwritten
 * whenever the location helper reports a fix. Each request uses whatever latitude and longitude
 * hold at that moment. The "nearby" header appears only after a refresh that returns stores. The
 * empty view appears only after a refresh that returns none or fails. Pull-to-refresh is switched
 * off while a load-more runs and switched back on by either response callback.
 */
package app.zalletix.view.storeService;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.App;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.storeService.ServiceApplyStoreBean;
import app.zalletix.sdk.lbs.LdyLBSCallback;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.view.found.SubbranchMapActivity;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;

import welrevio.amapcenter.BaseMapLocation;

public class ServiceApplyStoreActivity extends LdyBaseMvpActivity<ServiceApplyStoreContract.View, ServiceApplyStorePresenter> implements ServiceApplyStoreContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    ServiceApplyStoreAdapter mAdapter;


    private View emptyView;
    private View headView;
    private LayoutInflater inflater;

    /**
     * Stays null if the activity was started without a SERVICE_ID extra; it is then sent as is.
     */
    private String serviceId;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    /**
     * 初始化p层
     */
    @Override
    public ServiceApplyStorePresenter createPresenter() {
        return new ServiceApplyStorePresenter(this);
    }

    /**
     * 初始化
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        if (getIntent() != null) {
            serviceId = getIntent().getStringExtra("SERVICE_ID");
        }
        setU1cityBaseToolBar(mToolbar, "适用门店");
        // Location is set up before the list because the list setup ends with autoRefresh. The
        // first request therefore already has the stored coordinates.
        initLocation();
        initRecyclerView();
    }

    /**
     * 初始化布局
     */
    private void initRecyclerView() {
        mRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        inflater = LayoutInflater.from(this);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onDataPrepare(true);
            }
        });

        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ServiceApplyStoreAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.bindToRecyclerView(mRecyclerView);

        // The empty view is registered but disabled with isUseEmpty(false), so it does not show
        // before the first response arrives.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_promotion_shop);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无可使用门店");
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(false);

        // The header starts hidden. setHeaderAndEmpty(false) keeps it out of sight whenever the
        // empty view is showing.
        headView = inflater.inflate(R.layout.head_apply_store, null);
        ((TextView) headView.findViewById(R.id.tv_hint)).setText("附近可使用门店");
        headView.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        headView.setVisibility(View.GONE);
        mAdapter.addHeaderView(headView);
        mAdapter.setHeaderAndEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Refresh is disabled so a reset of the page counter cannot overlap an in-flight
                // next-page request. Both the success and failure callbacks enable it again.
                mRefreshLayout.setEnableRefresh(false);
                onDataPrepare(false);
            }
        }, mRecyclerView);
        mRefreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the data, for example the header
                // or footer, so the click is ignored then.
                SubbranchInfoBean bean = (SubbranchInfoBean) adapter.getItem(position);
                if (bean != null) {
                    Intent intent = new Intent();
                    intent.setClass(ServiceApplyStoreActivity.this, SubbranchMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail_subbranch_info", bean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 获取数据
     *
     * @param isRefresh
     */
    protected void onDataPrepare(boolean isRefresh) {
        // The double fields are autoboxed to the presenter's Double parameters.
        getPresenter().getServiceStoreList(isRefresh, serviceId, longitude, latitude);

    }

    /**
     * 数据获取成功
     *
     * @param isRefresh
     * @param result
     */
    @Override
    public void getServiceStoreListSuccess(boolean isRefresh, ServiceApplyStoreBean result) {

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Rows are shown only when the result has a non-empty store list. The total arrives as a
        // string and is parsed with BaseParser.parseInt for the load-more check.
        if (result != null && !ListUtils.isEmpty(result.getStoreList()) && mAdapter != null) {
            mAdapter.isUseEmpty(false);
            if (isRefresh) {
                headView.setVisibility(View.VISIBLE);
                mAdapter.setNewData(result.getStoreList());
            } else {
                mAdapter.addData(result.getStoreList());
            }
            checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(result.getTotal()), getPresenter().getPageSize());
        } else {
            // A refresh with no stores clears the list, hides the header and turns on the empty
            // view. An empty or null load-more result leaves the shown rows as they are.
            if (isRefresh && mAdapter != null) {
                headView.setVisibility(View.GONE);
                mAdapter.setNewData(new ArrayList<SubbranchInfoBean>());
                mAdapter.isUseEmpty(true);
            }
        }
    }

    @Override
    public void getServiceStoreListFail(boolean isRefresh) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // A failed refresh shows the empty view just as an empty result does. A failed load-more
        // keeps the rows and marks the footer as failed.
        if (isRefresh && mAdapter != null) {
            headView.setVisibility(View.GONE);
            mAdapter.setNewData(new ArrayList<SubbranchInfoBean>());
            mAdapter.isUseEmpty(true);
        } else if (!isRefresh && mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Written from the location callback and read when each request is built. Requests sent before
     * the first fix use the stored customer coordinates.
     */
    private double latitude;
    private double longitude;

    private void initLocation() {
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        // The callback arrives asynchronously and only changes the fields. It does not start a new
        // request by itself.
        LdyLBSHelper.getLocation(ServiceApplyStoreActivity.this, new LdyLBSCallback() {
            @Override
            public void locationData(BaseMapLocation baseMapLocation) {
                latitude = baseMapLocation.getLatitude();
                longitude = baseMapLocation.getLongitude();
            }
        });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_simple_swipe_list;
    }
}
