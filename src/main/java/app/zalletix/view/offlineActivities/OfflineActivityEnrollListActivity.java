/*
 * Shows a paged list of the people enrolled in one activity, which is chosen by the "ActivityId"
 * intent extra. Pull-to-refresh and the adapter's load-more both go through getData to the
 * presenter, which replies with showResultData or showResultDataFail. Refresh is disabled while a
 * load-more runs and re-enabled on either reply. The empty view is held back until the first
 * reply, so the screen does not show "no enrollments" during the first load.
 */
package app.zalletix.view.offlineActivities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.model.javabean.offlineActivities.OffLineCustomBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class OfflineActivityEnrollListActivity extends LdyBaseMvpActivity<OfflineActivityEnrollListContract.View, OfflineActivityEnrollListPresenter>
        implements OfflineActivityEnrollListContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.enroll_recy)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private OfflineEnrollAdapter mAdapter;
    /**
     * Read from the intent in initView and sent with every page request.
     */
    private String mActivityId;//活动id

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "已报名人数");
        initView();
    }

    private void initView() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OfflineEnrollAdapter(R.layout.item_enroll);
        mRecyclerView.setAdapter(mAdapter);
        View noDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) noDataView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) noDataView.findViewById(R.id.empty_view_tv)).setText("暂无报名人数");
        mAdapter.setEmptyView(noDataView);
        // The empty view stays off until showResultData turns it on, so the placeholder cannot
        // flash before the first response.
        mAdapter.isUseEmpty(false);
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is off during load-more so a pull cannot reset paging while the next
                // page is still being fetched.
                mRefreshLayout.setEnableRefresh(false);
                getData(false);
            }
        }, mRecyclerView);
        // The id must be read before autoRefresh, which fires onRefresh and with it the first
        // getData(true).
        mActivityId = getIntent().getStringExtra("ActivityId");
        mRefreshLayout.autoRefresh();
    }

    private void getData(boolean isfresh) {
        getPresenter().getBusinessActivityCustomerList(isfresh, mActivityId);
    }

    @Override
    public void showResultData(boolean isFresh, List<OffLineCustomBean> data, int total) {
        // Both reply paths re-enable refresh and stop the spinner, undoing the state set by
        // load-more or by the pull.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // An empty page on refresh clears the list so the empty view shows; an empty page on
        // load-more marks the end of the list.
        if (ListUtils.isEmpty(data) || mAdapter == null) {
            if (isFresh) {
                mAdapter.setNewData(new ArrayList<OffLineCustomBean>());
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        if (isFresh) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // checkLoadMore receives the server total and the presenter's page size to settle the
        // load-more state for this page.
        checkLoadMore(isFresh, mAdapter, total, getPresenter().getPageSize());
    }

    @Override
    public void showResultDataFail() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Only a failed load-more is reported to the adapter; a failed refresh just stops the
        // spinner and keeps the rows already shown.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_offline_enrolllist;
    }

    @Override
    public OfflineActivityEnrollListPresenter createPresenter() {
        return new OfflineActivityEnrollListPresenter(this);
    }

}
