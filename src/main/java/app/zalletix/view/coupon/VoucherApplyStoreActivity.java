/*
 * Shows the stores where a voucher can be used, fetched for the couponId passed in the Intent and
 * the customer's coordinates. onCreateMvp reads the id, seeds the coordinates and starts a
 * location lookup, then builds the list and triggers a refresh. Each refresh asks the presenter,
 * which answers through getStoreListByCouponSuccess or getStoreListByCouponFail. Both callbacks
 * stop the refresh and decide whether the header row or the empty view is shown. Tapping a store
 * opens it on a map screen.
 */
package app.zalletix.view.coupon;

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
import app.zalletix.model.javabean.storeService.CardApplyStoreBean;
import app.zalletix.sdk.lbs.LdyLBSCallback;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.view.found.SubbranchMapActivity;
import app.zalletix.view.storeService.mycard.myoncecard.CardApplyStoreAdapter;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;

import welrevio.amapcenter.BaseMapLocation;

/**
 * 适用门店
 *
 */


public class VoucherApplyStoreActivity extends LdyBaseMvpActivity<VoucherApplyStoreContract.View, VoucherApplyStorePresenter>
        implements VoucherApplyStoreContract.View {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Attached to the adapter once, but only displayed after a load sets isUseEmpty(true).
     */
    private View emptyView;
    CardApplyStoreAdapter mAdapter;
    private LayoutInflater inflater;
    /**
     * Header above the store list; stays hidden until a load returns at least one store.
     */
    private View headView;
    /**
     * Stays null if the Intent or its extra is absent, and is then sent to the request as null.
     */
    private String couponId;
    /**
     * Seeded from the values held on App and overwritten when the location callback arrives, so a
     * request made before that callback uses the seeded values.
     */
    private double latitude;
    private double longitude;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_simple_swipe_list;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    public VoucherApplyStorePresenter createPresenter() {
        return new VoucherApplyStorePresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        if (getIntent()!=null) {
            couponId = getIntent().getStringExtra("couponId");
        }
        setU1cityBaseToolBar(mToolbar, "适用门店");
        // Must run before initRecyclerView, because that ends with autoRefresh, which leads to
        // onDataPrepare reading latitude and longitude.
        initLocation();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        inflater= LayoutInflater.from(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onDataPrepare();
            }
        });
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter= new CardApplyStoreAdapter();
        mAdapter.setIsVoucher(true);
        mAdapter.openLoadAnimation();
        mAdapter.bindToRecyclerView(mRecyclerView);

        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ImageView emptyViewIv = emptyView.findViewById(R.id.empty_view_iv);
        emptyViewIv.setImageResource(R.drawable.empty_image_promotion_shop);
        TextView emptyViewTv = emptyView.findViewById(R.id.empty_view_tv);
        emptyViewTv.setText("暂无可使用门店");
        mAdapter.setEmptyView(emptyView);
        // Keeps the no-stores message hidden while the first load is still running.
        mAdapter.isUseEmpty(false);
        headView=inflater.inflate(R.layout.head_apply_store,null);
        headView.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        headView.setVisibility(View.GONE);
        mAdapter.addHeaderView(headView);
        // With this false, the header is not drawn together with the empty view.
        mAdapter.setHeaderAndEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is a SubbranchInfoBean; a null item opens
                // nothing.
                SubbranchInfoBean item = (SubbranchInfoBean) adapter.getItem(position);
                if (item!=null) {
                    Intent intent = new Intent();
                    intent.setClass(VoucherApplyStoreActivity.this, SubbranchMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail_subbranch_info", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    protected void onDataPrepare() {
        // Longitude is passed before latitude to match the presenter's parameter order, and both
        // primitives are boxed to Double for that call.
        getPresenter().getStoreListByCoupon(couponId,longitude,latitude);
    }

    private void initLocation(){
        latitude= App.getContext().customerLat;
        longitude= App.getContext().customerLng;
        LdyLBSHelper.getLocation(this, new LdyLBSCallback() {
            public void locationData(BaseMapLocation mapLocation) {
                latitude=mapLocation.getLatitude();
                longitude=mapLocation.getLongitude();
            }
        });
    }

    @Override
    public void getStoreListByCouponSuccess(CardApplyStoreBean bean) {
        // Keeps pull-to-refresh available so the user can retry, then stops the spinner before the
        // list changes.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // A null bean, an empty store list or an adapter not yet built all take the empty path,
        // and the old rows are cleared. For example, zero stores hide the header and show the
        // no-stores message, while three stores show the header above three rows.
        if (bean==null||ListUtils.isEmpty(bean.getStoreList())||mAdapter==null){
            if (mAdapter!=null){
                headView.setVisibility(View.GONE);
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.isUseEmpty(true);
            }
            return;
        }
        mAdapter.isUseEmpty(false);
        headView.setVisibility(View.VISIBLE);
        mAdapter.setNewData(bean.getStoreList());
    }

    @Override
    public void getStoreListByCouponFail() {
        // A failure is shown exactly like an empty result.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (mAdapter!=null){
            headView.setVisibility(View.GONE);
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.isUseEmpty(true);
        }
    }
}
