/*
 * Shows the stores where a card can be used, as a pull-to-refresh list that loads more pages as
 * the user scrolls. The card id, service id and title come from the launching intent. Coordinates
 * start from values held on the app context and are replaced when a location fix arrives. Refresh
 * and load-more both go through onDataPrepare to the presenter, which calls back one of the two
 * result methods; those methods switch the header, the empty view and the paging footer.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;

import welrevio.amapcenter.BaseMapLocation;

public class CardApplyStoreActivity extends LdyBaseMvpActivity<CardApplyStoreContract.View, CardApplyStorePresenter>
        implements CardApplyStoreContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    CardApplyStoreAdapter mAdapter;

    /**
     * The default serviceName is overwritten by the intent extra in onCreateMvp, which may be
     * null, so the title falls back to the same text there.
     */
    private String cardId, serviceId, serviceName = "适用门店";
    private View emptyView, headView;
    private LayoutInflater inflater;
    private double latitude, longitude;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    public CardApplyStorePresenter createPresenter() {
        return new CardApplyStorePresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        if (getIntent() != null) {
            cardId = getIntent().getStringExtra("CARD_ID");
            serviceId = getIntent().getStringExtra("SERVICE_ID");
            serviceName = getIntent().getStringExtra("SERVICE_NAME");
        }
        if (StringUtils.notBank(serviceName)) {
            setU1cityBaseToolBar(mToolbar, serviceName);
        } else {
            setU1cityBaseToolBar(mToolbar, "适用门店");
        }
        // Location is set up before the list because autoRefresh in initRecyclerView sends the
        // first request with whatever coordinates the fields hold at that moment; a fix delivered
        // later only affects later requests.
        initLocation();
        initRecyclerView();
    }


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
        mAdapter = new CardApplyStoreAdapter();
        mAdapter.openLoadAnimation();


        //空数据或异常时
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_promotion_shop);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无可使用门店");
        mAdapter.setEmptyView(emptyView);
        // Kept off until a response comes back, so the empty image does not appear while the first
        // refresh is in flight; the result callbacks turn it on only after a refresh yields no
        // stores or fails.
        mAdapter.isUseEmpty(false);

        //头布局
        headView = inflater.inflate(R.layout.head_apply_store, null);
        TextView tvHint = headView.findViewById(R.id.tv_hint);
        tvHint.setText("附近可使用门店");
        headView.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        // Hidden until a refresh returns at least one store, and hidden again whenever a refresh
        // comes back empty or fails.
        headView.setVisibility(View.GONE);
        mAdapter.addHeaderView(headView);

        // With header and empty view not shown together, an empty result shows only the empty
        // view.
        mAdapter.setHeaderAndEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is disabled during a page load so a refresh cannot reset the
                // page counter mid-request; both result callbacks enable it again.
                mRefreshLayout.setEnableRefresh(false);
                onDataPrepare(false);
            }
        }, mRecyclerView);

        // Fires the refresh listener above, so the first request is made with isRefresh true.
        mRefreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubbranchInfoBean item = (SubbranchInfoBean) adapter.getItem(position);
                if (item!=null){

                    Intent intent = new Intent();
                    intent.setClass(CardApplyStoreActivity.this, SubbranchMapActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole store bean is passed as a Serializable under this key.
                    bundle.putSerializable("detail_subbranch_info", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_simple_swipe_list;
    }

    /**
     * Shared by refresh and load-more; isRefresh decides whether the presenter resets paging and
     * how the result is applied to the list.
     */
    protected void onDataPrepare(boolean isRefresh) {
        getPresenter().getStoreListByCard(isRefresh, cardId, serviceId, longitude, latitude);
    }

    @Override
    public void getStoreListByCardSuccess(boolean isRefresh, CardApplyStoreBean bean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        // A non-empty page replaces the list on refresh and is appended on load-more. A load-more
        // that returns no stores leaves the list and footer as they are.
        if (bean != null && !ListUtils.isEmpty(bean.getStoreList()) && mAdapter != null) {
            mAdapter.isUseEmpty(false);
            if (isRefresh) {
                headView.setVisibility(View.VISIBLE);
                mAdapter.setNewData(bean.getStoreList());
            } else {
                mAdapter.addData(bean.getStoreList());
            }
            // The total arrives as text and is parsed before being handed, with the page size, to
            // the inherited checkLoadMore.
            checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(bean.getTotal()), getPresenter().getPageSize());
        } else if (isRefresh && mAdapter != null) {
            headView.setVisibility(View.GONE);
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.isUseEmpty(true);
        }
    }

    @Override
    public void getStoreListByCardFail(boolean isRefresh) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        // A failed refresh clears the list to the empty view; a failed page load keeps the rows
        // already shown and marks the load-more footer as failed.
        if (isRefresh && mAdapter != null) {
            headView.setVisibility(View.GONE);
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.isUseEmpty(true);
        } else if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }

    private void initLocation() {
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;

        // The callback only updates the coordinate fields; it does not start a new request.
        LdyLBSHelper.getLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(BaseMapLocation baseMapLocation) {
                latitude = baseMapLocation.getLatitude();
                longitude = baseMapLocation.getLongitude();
            }
        });
    }
}
