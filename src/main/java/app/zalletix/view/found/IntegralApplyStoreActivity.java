/*
 * Shows the stores where a coupon can be used, fetched by coupon record id together with the
 * customer's coordinates. onCreateMvp checks the record id and login, asks for the location, and
 * sets up the refresh layout and the list. It then triggers an automatic refresh whose listener
 * calls requestData. IntegralApplyStorePresenter sends the request and reports back through
 * getStoreListByCouponFinish or getStoreListByCouponError. Tapping a store opens
 * SubbranchMapActivity with that store.
 */
package app.zalletix.view.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.found.IntegralApplyStoreBean;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.sdk.lbs.LdyLBSCallback;
import app.zalletix.sdk.lbs.LdyLBSHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;

import welrevio.amapcenter.BaseMapLocation;

/**
 * 描    述： 适用门店
 */
public class IntegralApplyStoreActivity extends LdyBaseMvpActivity<IntegralApplyStoreContract.View,IntegralApplyStorePresenter> implements IntegralApplyStoreContract.View{
    private static final String TAG = "IntegralApplyStoreActivity";
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar_layout)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private IntegralApplyStoreAdapter mAdapter;
    private String mRecordId;
    private TextView mHeadTitle;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar,true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar,"适用门店");
        Intent intent = getIntent();
        if (intent != null) {
            // The coupon id comes from the recordId extra. A missing intent or an empty id closes
            // the screen with a toast.
            mRecordId = intent.getStringExtra("recordId");
        }
        if (StringUtils.isEmpty(mRecordId)) {
            showToast("请提供券ID");
            finish();
            return;
        }
        // Login is checked after the id, so a missing id is reported first.
        if (!Constants.hasLogined()) {
            showToast("请先登录");
            finish();
            return;
        }

        // Starts a location request before the list is set up; requestData reads the coordinates
        // from App, not from this callback.
        initLocation();

        initRefreshLayout();
        initRecyclerView();
        // autoRefresh runs last because its listener calls requestData, which uses the mAdapter
        // created in initRecyclerView.
        mRefreshLayout.autoRefresh();
    }

    private void initLocation() {
        // 获取定位
        LdyLBSHelper.getLocation(this,new LdyLBSCallback() {

            @Override
            public void locationData(BaseMapLocation mapLocation) {

            }
        });
    }

    private void initRefreshLayout() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // While a refresh runs, the list content is disabled, so rows cannot be tapped mid-reload.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new IntegralApplyStoreAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);

        //头部
        initHeadView();
        //空视图
        initEmptyView();
        // All stores come in one response, so load-more is marked finished with its footer hidden.
        // The empty view stays off until the first response turns it on, so no empty state flashes
        // before the data arrives.
        mAdapter.loadMoreEnd(true);
        mAdapter.isUseEmpty(false);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubbranchInfoBean subbranchInfoBean = mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(mContext,SubbranchMapActivity.class);
                Bundle buldler = new Bundle();
                // The tapped store is passed whole as a Serializable under detail_subbranch_info.
                buldler.putSerializable("detail_subbranch_info",subbranchInfoBean);
                intent.putExtras(buldler);
                startActivity(intent);
            }
        });
    }

    private void initHeadView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_list_head,null);
        mAdapter.setHeaderView(view);
        mHeadTitle = view.findViewById(R.id.store_list_head_title);
        // The title stays hidden until a successful response supplies the total.
        mHeadTitle.setVisibility(View.GONE);
    }

    private void initEmptyView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default,null);
        mAdapter.setEmptyView(view);
    }

    @Override
    public IntegralApplyStorePresenter createPresenter() {
        return new IntegralApplyStorePresenter(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_integral_apply_store;
    }

    private void requestData() {
        // Distance is shown unless both App coordinates are exactly 0. For example, longitude
        // 118.1 with latitude 0 still shows it.
        if (App.getContext().customerLng == 0 && App.getContext().customerLat == 0){
            mAdapter.setShowDistance(false);
        }else{
            mAdapter.setShowDistance(true);
        }
        // Longitude is passed before latitude, matching the presenter's ln, lt parameter order.
        getPresenter().getStoreListByCoupon(mRecordId,App.getContext().customerLng,App.getContext().customerLat);
    }

    @Override
    public void getStoreListByCouponFinish(IntegralApplyStoreBean item) {
        // A null item still ends the refresh and enables the empty view, but keeps the current
        // rows and the current title state.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (item == null){
            return;
        }
        mHeadTitle.setText("全部"+item.getTotal()+"家门店");
        mHeadTitle.setVisibility(View.VISIBLE);
        mAdapter.setNewData(item.getStoreList());
    }

    @Override
    public void getStoreListByCouponError() {
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // An empty list replaces any earlier rows, so the empty view appears after a failure.
        mAdapter.setNewData(new ArrayList<>());
    }
}
