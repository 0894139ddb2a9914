/*
 * Shows a paged list of welfare coupons and lets the user claim one. onCreateMvp builds the
 * adapter and refresh layout, then autoRefresh fires the refresh listener, which calls
 * queryData(true); the presenter answers through showDataSuccess or showDataFail. Scrolling to the
 * end calls queryData(false) to append the next page. Tapping a row's claim button stores the row
 * in mPosition before calling the presenter, and both claim callbacks read mPosition to update
 * that row, redraw the list and send the ACTION_REFRESH_FOR_ROB_WELFARE broadcast.
 */
package app.zalletix.view.coupon;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.coupon.CouponBean;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.module.common.BaseAnalysis;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RobWelfareActivity extends LdyBaseMvpActivity<RobWelfareContract.View, RobWelfarePresenter> implements RobWelfareContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tag)
    TextView mTag;

    private RobWelfareAdapter mAdapter;
    /**
     * Index of the row whose claim request is in flight. It is set by the click listener and read
     * by robCouponSuccess and robCouponFail, and stays -1 until the first tap.
     */
    private int mPosition = -1;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "抢福利");
        initView();
        // Must run after initView, because autoRefresh triggers the OnRefreshListener registered
        // there, and that listener loads page one.
        mRefreshLayout.autoRefresh();
    }

    private void initView() {
        mAdapter = new RobWelfareAdapter(R.layout.item_rob_welfare);
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ImageView icon = emptyView.findViewById(R.id.empty_view_iv);
        icon.setImageResource(R.drawable.empty_image_article);
        TextView content = emptyView.findViewById(R.id.empty_view_tv);
        content.setText("暂无内容，先去其他地方逛逛吧！");
        mAdapter.setEmptyView(emptyView);
        // The empty view is kept off here and only turned on by showDataSuccess when the first
        // page comes back empty, so an empty adapter before any response shows nothing.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.get_coupon_tv) {
                    // The claim callbacks carry no row information, so the position is saved here
                    // for them.
                    mPosition = position;
                    robCoupon(mAdapter.getData().get(position).getRecordId());
                }
            }
        });

        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // The list can't be touched while a refresh is replacing its data, so a claim tap can't
        // land on a row that is about to change.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is bound before the load-more listener is set, since that call is also given
        // mRecyclerView.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is switched off while a later page loads, because a refresh
                // calls queryData(true), which resets the presenter's page counter mid-request;
                // showDataSuccess and showDataFail turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
    }

    /**
     * true asks for the first page, which makes the presenter reset paging and the result replace
     * the list; false asks for the next page, whose result is appended.
     */
    public void queryData(boolean showLoading) {
        getPresenter().getConponaWelfareList(showLoading);
    }

    private void robCoupon(String recordId) {
        showRequestLoading();
        getPresenter().robCoupon(recordId);
    }

    /**
     * Copies the claim state of bean to every row with the same record id, so duplicates of one
     * coupon agree. Example: rows 2 and 5 both have id "A"; claiming row 2 also sets row 5 to row
     * 2's state.
     */
    private void notifyRobItem(CashCouponBean bean) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            CashCouponBean item = mAdapter.getData().get(i);
            if (TextUtils.equals(item.getRecordId(), bean.getRecordId())) {
                item.setIsRecive("" + bean.getIsRecive());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "抢福利");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestApi.getInstance().cancleAll(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (Constants.cust == null) {
            Constants.getCustomer();
        }

        StatService.onPageStart(this, "抢福利");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked: any screen returning RESULT_REFRESH_WELFARE makes the list
        // reload from the first page.
        if (resultCode == StringConstantUtils.RESULT_REFRESH_WELFARE) {
            queryData(true);
        }
    }

    @Override
    public RobWelfarePresenter createPresenter() {
        return new RobWelfarePresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_simple_list_with_emptyview;
    }

    @Override
    public void showDataSuccess(boolean showLoading, CouponBean couponBean) {
        // Re-enables the pull-to-refresh that onLoadMoreRequested switched off.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (couponBean == null) return;

        // The tag is hidden only when the server total is exactly 0.
        if (couponBean.getTotal() == 0) {
            mTag.setVisibility(View.GONE);
        } else {
            mTag.setVisibility(View.VISIBLE);
        }
        List<CashCouponBean> couponList = couponBean.getCouponList();
        if (ListUtils.notEmpty(couponList)) {
            if (showLoading) {
                mAdapter.setNewData(couponList);
            } else {
                mAdapter.addData(couponList);
            }
            checkLoadMore(showLoading, mAdapter, couponBean.getTotal(), getPresenter().getPageSize());
        } else {
            // An empty first page clears the list and shows the empty view. An empty later page
            // ends load-more.
            if (showLoading) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.isUseEmpty(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showDataFail() {
        // loadMoreFail is called only when a page append was running; a failed first-page load
        // leaves the footer alone.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void robCouponSuccess() {
        dismissRequestLoading();
        // State "1" makes the adapter show the claimed label and disable the button.
        mAdapter.getData().get(mPosition).setIsRecive("1");
        showToast("抢福利成功~");
        notifyRobItem(mAdapter.getData().get(mPosition));
        // A full redraw is used because notifyRobItem may have changed several rows.
        mAdapter.notifyDataSetChanged();
        sendBroadcast(new Intent("ACTION_REFRESH_FOR_ROB_WELFARE"));
    }

    @Override
    public void robCouponFail(BaseAnalysis baseAnalysis) {
        dismissRequestLoading();

        // isErrorCodeOne marks the row "1" (claimed); status "002" (all taken) marks it "2"; "003"
        // (expired) marks it "3". Any other failure only shows a toast and leaves the row's state
        // unchanged. States "2" and "3" keep the button disabled in the adapter.
        if (baseAnalysis.isErrorCodeOne()) {
            mAdapter.getData().get(mPosition).setIsRecive("1");
            showToast(baseAnalysis.msg());
        } else if ("002".equals(baseAnalysis.getStatus())) {
            mAdapter.getData().get(mPosition).setIsRecive("2");
            showToast("您来晚了，" + ( "") + "福利已被抢完了");
        } else if ("003".equals(baseAnalysis.getStatus())) {
            mAdapter.getData().get(mPosition).setIsRecive("3");
            showToast("您来晚了，" +( "") + "优惠礼券信息已失效了~");
        } else {
            showToast("您未抢到券哦!");
        }
        notifyRobItem(mAdapter.getData().get(mPosition));
        mAdapter.notifyDataSetChanged();
        sendBroadcast(new Intent("ACTION_REFRESH_FOR_ROB_WELFARE"));
    }
}
