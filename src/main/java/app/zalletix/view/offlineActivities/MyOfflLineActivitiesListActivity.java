/*
 * Shows the customer's signed-up offline activities as a paged list with pull-to-refresh and
 * load-more. onCreate triggers an auto refresh, whose listener calls queryData(true), and reaching
 * the end of the list calls queryData(false). queryData requests the page at mPageIndex for the
 * current customer and advances the index after each non-empty reply. getActivityListSuccess then
 * replaces or appends the adapter data. Tapping a row opens the detail screen by activity detail
 * id, and tapping an enabled check-code icon shows a reusable dialog with the entry code and its
 * barcode and QR images.
 */
package app.zalletix.view.offlineActivities;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.offlineActivities.MyOffineActivitiesResponse;
import app.zalletix.model.javabean.offlineActivities.OffLineActivityBean;
import app.zalletix.view.customizedView.common.CustomCommonLoadMoreView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

/**
 * 我的活动列表页面
 */
public class MyOfflLineActivitiesListActivity extends LdyBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private OffLineActivitiesAdapter mAdapter;
    /**
     * Next page to request, counted from 1. It is reset to 1 on refresh and incremented once per
     * reply with a non-empty result.
     */
    private int mPageIndex = 1;
    /**
     * Page size sent with each request and passed to checkLoadMore together with the server total.
     */
    private int mPageSize = 10;
    /**
     * Entry-code dialog, created on the first code tap and reused for later taps.
     */
    private AlertDialog mDialogCode;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "我的活动");
        initViews();
        // autoRefresh fires the refresh listener set in initViews, so initViews must run first and
        // the first page loads through queryData(true).
        mRefreshLayout.autoRefresh();
    }

    private void initViews() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Because content is disabled during refresh, rows cannot be tapped while the first page
        // is reloading.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OffLineActivitiesAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new CustomCommonLoadMoreView());
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 6dp gap below every row.
                outRect.bottom = DimensUtil.dpToPixels(view.getContext(), 6);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off while a later page is in flight, so a refresh
                // cannot reset mPageIndex mid-request. Every reply path turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_discount_package_empty_view, mRecyclerView);
        // The empty layout stays off until the first successful reply, so it is not shown while
        // the list is still loading.
        mAdapter.isUseEmpty(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                OffLineActivityBean offLineActivityBean = (OffLineActivityBean) baseQuickAdapter.getItem(i);
                // This child click only fires for rows whose code status is 1, because only those
                // register it in convert.
                if (mDialogCode == null) {
                    mDialogCode = new AlertDialog.Builder(MyOfflLineActivitiesListActivity.this).create();
                }
                mDialogCode.show();
                // The layout is set after show() because AlertDialog installs its own content when
                // first shown, which would replace a view set earlier.
                mDialogCode.getWindow().setContentView(R.layout.dialog_my_activity_code);
                TextView tvCode = mDialogCode.getWindow().findViewById(R.id.tv_code);
                ImageView ivQrcode = mDialogCode.getWindow().findViewById(R.id.iv_qrcode);
                ImageView ivBarcode = mDialogCode.getWindow().findViewById(R.id.iv_barcode);
                ImageView ivClose = mDialogCode.getWindow().findViewById(R.id.iv_close);
                tvCode.setText("我的入场券："+offLineActivityBean.getCode());
                WelreVioImageLoader.getInstance().loadImage(offLineActivityBean.getBarCodeUrl(),ivBarcode);
                WelreVioImageLoader.getInstance().loadImage(offLineActivityBean.getQrCodeUrl(),ivQrcode);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialogCode.dismiss();
                    }
                });


            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opens the detail screen for this row's activityDetailId, which the detail
                // activity reads back under ACTIVITY_DETAIL_ID.
                OffLineActivityBean offLineActivityBean = (OffLineActivityBean) baseQuickAdapter.getItem(position);
                Intent intent = new Intent(MyOfflLineActivitiesListActivity.this, MyOfflineActivityDetailActivity.class);
                intent.putExtra(MyOfflineActivityDetailActivity.ACTIVITY_DETAIL_ID, offLineActivityBean.getActivityDetailId());
                startActivity(intent,false);
            }
        });
    }

    private void queryData(final boolean isRefresh){
        // A refresh restarts from page 1 and relies on the refresh header for feedback. A
        // load-more shows the request loading indicator instead.
        if (isRefresh) {
            mPageIndex = 1;
        } else {
            showRequestLoading();
        }

        RequestApi.getInstance().getCustomerActivityList(Constants.getCustomerId(), mPageIndex,mPageSize,new StandardCallback(this,false,false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // Each reply path first dismisses the loading indicator, then stops if the
                // activity is already destroyed so no views are touched.
                dismissRequestLoading();
                if (isDestroyed()) {
                    return;
                }
                // A missing or empty result is treated as no more data. The refresh is finished
                // and, for a load-more, the adapter is told the list has ended.
                if (baseAnalysis==null || StringUtils.isEmpty(baseAnalysis.getResult())){
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.finishRefresh();
                    if (!isRefresh) {
                        mAdapter.loadMoreEnd();
                    }
                    return;
                }else {
                    // The index advances before parsing, so a reply to page 1 makes the next
                    // load-more request page 2.
                    mPageIndex++;
                    MyOffineActivitiesResponse activityResponse = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), MyOffineActivitiesResponse.class);
                    getActivityListSuccess(isRefresh,activityResponse);
                }
            }
            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                dismissRequestLoading();
                if (isDestroyed()) {
                    return;
                }
                // A server error shows its message and ends the refresh.
                showToast(baseAnalysis.msg());
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.finishRefresh();

            }

            @Override
            public void onError(int i) {
                dismissRequestLoading();
                if (isDestroyed()) {
                    return;
                }
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.finishRefresh();
                if (!isRefresh) {
                    // A network-level failure during load-more puts the adapter into its failed
                    // load state.
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    private void getActivityListSuccess(boolean isRefresh, MyOffineActivitiesResponse activityResponse) {
        // From the first successful reply on, an empty list shows the empty layout.
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // An empty page clears the list on refresh. On load-more nothing is added, and
        // checkLoadMore is not reached.
        if (activityResponse == null || ListUtils.isEmpty(activityResponse.getCustomerActivityList())) {
            if (isRefresh) {
                mAdapter.setNewData(null);
            }
            return;
        }
        if (isRefresh) {
            mAdapter.setNewData(activityResponse.getCustomerActivityList());
        } else {
            mAdapter.addData(activityResponse.getCustomerActivityList());
        }
        // Only pages that carried rows reach checkLoadMore, which receives the server total and
        // the page size of 10.
        checkLoadMore(isRefresh, mAdapter, activityResponse.getTotal(), mPageSize);
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_common_recyclerview;
    }

    /**
     * Binds OffLineActivityBean rows to the item_my_off_line_activities layout.
     */
    private class OffLineActivitiesAdapter extends BaseQuickAdapter<OffLineActivityBean, BaseViewHolder> {

        public OffLineActivitiesAdapter(@Nullable List<OffLineActivityBean> data) {
            super(R.layout.item_my_off_line_activities, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OffLineActivityBean item) {
            if (!StringUtils.isEmpty(item.getTitle())){
                helper.setText(R.id.tv_activities_title,item.getTitle());
            }
            if (!StringUtils.isEmpty(item.getAddress())){
                helper.setText(R.id.tv_activities_address,item.getAddress());
            }
            TextView tvActivitiesState = helper.getView(R.id.tv_activities_state);
            // Expired and cancelled activities get a grey label and no code icon. Otherwise the
            // label shows codeStatusName. Every branch sets the icon's visibility explicitly
            // because row views are reused.
            switch (item.getStatus()) {
                case OffLineActivityBean.STATUS_END:
                    tvActivitiesState.setText("已过期");
                    tvActivitiesState.setBackgroundResource(R.drawable.bg_activity_state_gary);
                    helper.getView(R.id.iv_activities_check_code).setVisibility(View.GONE);
                    break;
                case OffLineActivityBean.STATUS_CANCEL:
                    tvActivitiesState.setText("已取消");
                    tvActivitiesState.setBackgroundResource(R.drawable.bg_activity_state_gary);
                    helper.getView(R.id.iv_activities_check_code).setVisibility(View.GONE);
                    break;
                default:
                    tvActivitiesState.setText(item.getCodeStatusName());
                    // The string code status is parsed to an int. Only 1 gives a red label and a
                    // visible, clickable code icon, and any other value takes the grey branch.
                    if (BaseParser.parseInt(item.getCodeStatus())==1){
                        tvActivitiesState.setBackgroundResource(R.drawable.bg_activity_state_red);
                        helper.getView(R.id.iv_activities_check_code).setVisibility(View.VISIBLE);
                        helper.addOnClickListener(R.id.iv_activities_check_code);
                    }else {
                        tvActivitiesState.setBackgroundResource(R.drawable.bg_activity_state_gary);
                        helper.getView(R.id.iv_activities_check_code).setVisibility(View.GONE);
                    }
                    break;
            }
            // The start time is reformatted from a full yyyy-MM-dd HH:mm:ss string to month-day
            // hour:minute.
            helper.setText(R.id.tv_activities_start_time,(StringUtils.formatStrToStr(item.getStartTime(),"yyyy-MM-dd HH:mm:ss","MM-dd HH:mm")));

            ImageView ivPic = helper.getView(R.id.iv_pic);
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.img_pic_none, ivPic);

        }
    }
}
