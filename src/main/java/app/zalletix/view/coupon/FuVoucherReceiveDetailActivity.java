/*
 * Shows who received a welfare coupon: a paged list of receivers under a header with the received
 * count and the total added value. Pull-to-refresh and load-more both go through queryData to the
 * presenter, which answers with showDataSuccess or showDataFail. Pull-to-refresh is disabled while
 * a load-more runs, and both callbacks turn it back on. The coupon comes from the intent extra
 * "couponId".
 */
package app.zalletix.view.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.coupon.FuVoucherReceiveDetailBean;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FuVoucherReceiveDetailActivity extends LdyBaseMvpActivity<FuVoucherReceiveDetailContract.View, FuVoucherReceiveDetailPresenter> implements FuVoucherReceiveDetailContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private FuVoucherReceiveDetailAdapter mAdapter;
    private TextView mFuReceiveInfo;
    private TextView mCouponValue;
    private LinearLayout mFuReceiveHead;
    private int couponId;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "领取详情");
        initView();
        // This must follow initView, which registers the refresh listener that autoRefresh fires,
        // so the first page loads through the same path as a pull.
        mRefreshLayout.autoRefresh();
    }

    private void initView() {
        // If the extra is missing, 0 is used and still sent with the request.
        couponId = getIntent().getIntExtra("couponId", 0);
        mAdapter = new FuVoucherReceiveDetailAdapter(R.layout.item_fu_voucher_receive_detail);
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_fu_voucher_receive_detail_head, null);
        mFuReceiveInfo = headView.findViewById(R.id.fu_voucher_receive_info);
        mCouponValue = headView.findViewById(R.id.coupon_value);
        mFuReceiveHead =headView.findViewById( R.id.fu_receive_head);
        mAdapter.addHeaderView(headView);
        // The header stays visible together with the empty view when the list has no rows.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // The list content can't be touched while a refresh runs.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Blocks pull-to-refresh during a load-more, so a refresh can't reset the
                // presenter's page while a load-more is pending.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
    }

    private void queryData(boolean isRefresh) {
        // When not logged in, no request is made and neither callback runs.
        if (!Constants.hasLogined()) {
            return;
        }
        getPresenter().getReceiveWalfCouponCustomerList(isRefresh, couponId);
    }


    @Override
    public void showDataSuccess(boolean isRefresh, FuVoucherReceiveDetailBean bean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Paging is only checked when rows arrived. On refresh, a null bean or an empty list replaces
        // the rows with an empty list; on load-more it ends paging.
        if (bean != null && ListUtils.notEmpty(bean.getReceiveList())) {
            if (isRefresh) {
                mAdapter.setNewData(bean.getReceiveList());
            } else {
                mAdapter.addData(bean.getReceiveList());
            }
            // checkLoadMore gets the server total and the page size to decide whether paging goes
            // on.
            checkLoadMore(isRefresh, mAdapter, bean.getTotal(), getPresenter().getPageSize());
        } else if (isRefresh) {
            mAdapter.setNewData(new ArrayList<>());
        } else {
            mAdapter.loadMoreEnd();
        }
        // The header shows whenever a bean arrived, even if it has no rows.
        if (bean != null ) {
            mFuReceiveHead.setVisibility(View.VISIBLE);
        } else {
            mFuReceiveHead.setVisibility(View.GONE);
        }
        if(bean != null && !StringUtils.isEmpty(bean.getShareAddValue())){
            // The share value is parsed as a double and cast to int, so "2.8" shows as 2.
            mFuReceiveInfo.setText("已有"+bean.getAlreadyIncrementCoupon()+"/"+bean.getTotalIncrementCoupon()+"人领取福利，每次增值"+(int) BaseParser.parseDouble(bean.getShareAddValue()) +"元");}
        if(bean != null && !StringUtils.isBlank(bean.getTotalIncrementValue()+"")) {
            // The total added value is shown with two decimals, so 12.5 becomes 12.50.
            DecimalFormat df = new DecimalFormat("0.00");
            mCouponValue.setText(df.format(bean.getTotalIncrementValue()));

        }
    }

    @Override
    public void showDataFail() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mFuReceiveHead.setVisibility(View.GONE);
        // Only a pending load-more is marked failed. A failed refresh keeps the current rows but
        // hides the header.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests registered for this activity, so their callbacks don't reach
        // its views after destruction.
        RequestApi.getInstance().cancleAll(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause under the same page name.
        StatService.onPageStart(this, "福利券领取详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "福利券领取详情");
    }
    @Override
    public FuVoucherReceiveDetailPresenter createPresenter() {
        return new FuVoucherReceiveDetailPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_fu_voucher_receive_detail;
    }

}
