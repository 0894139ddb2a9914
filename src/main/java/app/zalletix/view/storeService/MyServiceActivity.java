/*
 * Shows the current customer's bought services as a paged list with pull-to-refresh and load-more.
 * onCreateMvp finds the views, builds the adapter and listeners, then calls autoRefresh to start
 * the first request. Refresh and load-more both call the presenter's getCustomerServiceList with a
 * refresh flag and the customer id as a string. Results come back through
 * getCustomerServiceListFinish or getCustomerServiceListError. Pull-to-refresh is switched off
 * while a further page loads, and each of those two callbacks switches it back on.
 */
package app.zalletix.view.storeService;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.storeService.MyServiceBean;
import app.zalletix.model.javabean.storeService.MyServiceBeanList;
import app.zalletix.model.javabean.storeService.ServicePayMethodBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

/**
 * 我的服务: the services the customer bought, page by page; tapping one opens its detail
 * (MineServiceDetailActivity).
 */
public class MyServiceActivity extends LdyBaseMvpActivity<MyServiceContract.View, MyServicePresenter> implements MyServiceContract.View {

    private Toolbar mToolbar;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private MyServiceAdapter mAdapter;
    /**
     * Inflated once in onCreateMvp and reused. It is shown when a refresh brings no services, or
     * when a failure leaves the list with no rows.
     */
    private View mEmptyView;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_service;
    }

    @Override
    public MyServicePresenter createPresenter() {
        return new MyServicePresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        mToolbar = findViewById(R.id.toolbar);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "我的服务");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyServiceAdapter();
        // Inflated with no parent; the adapter only attaches it later through setEmptyView.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_custom_default, null);
        TextView emptyTv = mEmptyView.findViewById(R.id.empty_view_tv);
        emptyTv.setText("暂时没有任何服务哟~");
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyServiceBean bean = mAdapter.getItem(position);
                // Rows without a serviceOrderDetailId stay on screen but open nothing when tapped.
                if (bean != null && !StringUtils.isEmpty(bean.getServiceOrderDetailId())) {
                    UIHelper.goMyServiceDetail(mContext, bean.getServiceOrderDetailId());
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No pull-to-refresh while a page loads.
                mRefreshLayout.setEnableRefresh(false);
                // false marks the answer as a further page, so getCustomerServiceListFinish
                // appends it instead of replacing the list.
                getPresenter().getCustomerServiceList(false, String.valueOf(Constants.getCustomerId()));
            }
        }, mRecyclerView);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true makes the answer replace the whole list, and an empty answer shows the
                // empty view.
                getPresenter().getCustomerServiceList(true, String.valueOf(Constants.getCustomerId()));
            }
        });
        // autoRefresh fires the refresh listener above, so the first page takes the same path as a
        // manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void getCustomerServiceListFinish(boolean isRefresh, MyServiceBeanList result) {
        // Re-enables the refresh that onLoadMoreRequested turned off; the error callback does the
        // same, so refresh is never left disabled after an answer.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // On a null or empty answer during a refresh, the list is cleared and the empty view is
        // set. During load-more, the rows already shown stay. In both cases loadMoreEnd stops
        // further page requests.
        if (result == null || ListUtils.isEmpty(result.getCustomerServiceList())) {
            if (isRefresh) {
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mEmptyView);
            }
            mAdapter.loadMoreEnd();
            return;
        }
        if (isRefresh) {
            mAdapter.setNewData(result.getCustomerServiceList());
        } else {
            mAdapter.addData(result.getCustomerServiceList());
        }
        // The total arrives as a string and is parsed here; checkLoadMore gets it together with
        // the presenter's page size to settle the load-more footer.
        checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(result.getTotal()), getPresenter().getPageSize());
    }

    @Override
    public void getCustomerServiceListError() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreFail();
        // A failed page keeps the rows already loaded; the empty view only replaces a list that
        // has nothing in it.
        if (mAdapter.getData().isEmpty()) {
            mAdapter.setEmptyView(mEmptyView);
        }
    }

    /**
     * One bought service: picture, title, spec, count, state, code and service time; services
     * still to be paid show what is due.
     */
    private static class MyServiceAdapter extends BaseQuickAdapter<MyServiceBean, BaseViewHolder> {

        MyServiceAdapter() {
            super(R.layout.item_my_service);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyServiceBean item) {
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.iv_service_pic));
            helper.setText(R.id.tv_service_title, item.getTitle())
                    .setText(R.id.tv_service_sku, StringUtils.isEmpty(item.getSkuInfo()) ? "" : item.getSkuInfo())
                    .setText(R.id.tv_service_num, "x" + item.getNum())
                    .setText(R.id.tv_service_status, item.getOrderStatusTips())
                    .setText(R.id.tv_service_code, "服务单号：" + StringUtils.filterNull(item.getServiceOrderCode()))
                    .setText(R.id.tv_service_date, StringUtils.filterNull(item.getDateTips()) + "：" + StringUtils.filterNull(item.getDate()));
            // Only the first pay method of the list is considered; the others are ignored.
            ServicePayMethodBean payMethod = ListUtils.isEmpty(item.getPayMethodList()) ? null : item.getPayMethodList().get(0);
            boolean showPay = payMethod != null && !StringUtils.isEmpty(payMethod.getPayMethodTips());
            // setGone with false hides the tip completely, so services with no pay method or an
            // empty tip take no space for it.
            helper.setGone(R.id.tv_pay_tips, showPay);
            if (showPay) {
                helper.setText(R.id.tv_pay_tips, payMethod.getPayMethodTips());
            }
        }
    }
}
