/*
 * Shows the current customer's store activities as a paged list with pull-to-refresh and
 * load-more. getData wraps the callback-based list request in an Observable, resets the page to 1
 * on refresh, and advances it only after a successful response; getDataSuccess then replaces or
 * appends the rows and asks checkLoadMore whether more pages remain. onResume reloads the first
 * page, so the list is fetched when the screen first appears and again whenever it returns to the
 * front. Tapping a row opens either the review pager or the general activity detail, depending on
 * the activity's status and review flag.
 */
package app.zalletix.view.offlineActivities;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.offlineActivities.OffLineActivitiesListResponse;
import app.zalletix.model.javabean.offlineActivities.OffLineActivityBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class OffLineActivitiesListActivity extends LdyBaseActivity implements MvpView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    /**
     * One-based number of the next page to request. For example, a refresh requests page 1 and
     * then holds 2, and the following load-more requests page 2 and then holds 3.
     */
    private int mPageIndex = 1;
    /**
     * Sent as the request size and also given to checkLoadMore to judge whether the last page has
     * been reached.
     */
    private int mPageSize = 20;

    ActivitiesListAdapter mAdapter;

    @Override
    public void setImmersion() {
        this.getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_off_line_activities;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "门店活动");

        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also covers the first display, since onResume follows onCreate.
        getData(true);
    }

    private void initViews() {
        // The header does not push the list down, and the list ignores touches while a refresh
        // replaces its contents.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts without data; rows arrive only through getDataSuccess.
        mAdapter = new ActivitiesListAdapter(null);
        mAdapter.setEmptyView(R.layout.layout_discount_package_empty_view, mRecyclerView);
        // The empty view stays hidden until a first response arrives, so it does not flash while
        // the first page loads.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An ended activity with isActivityShow equal to 1 opens the pager with "default"
                // set to 1, which makes the detail screen start on its review page. Every other
                // case goes to the general activity detail.
                OffLineActivityBean bean = mAdapter.getItem(position);
                //已结束
                if (bean.getStatus() == OffLineActivityBean.STATUS_END) {
                    if (bean.getIsActivityShow() == 1) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OfflineActivityDetailActivity.class);
                        intent.putExtra("activityId", bean.getActivityId());
                        intent.putExtra("default", bean.getIsActivityShow());
                        startActivity(intent, false);
                    } else {
                        UIHelper.startActivityDetail(mContext, bean.getActivityId());
                    }
                } else {
                    UIHelper.startActivityDetail(mContext, bean.getActivityId());
                }

            }
        });
    }

    /**
     * isRefresh selects between replacing the list from page 1 and appending the next page at
     * mPageIndex.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            mPageIndex = 1;
        }
        // The request runs when the Observable is subscribed, and it reads mPageIndex at that
        // moment.
        Observable.create(new Observable.OnSubscribe<OffLineActivitiesListResponse>() {
            @Override
            public void call(Subscriber<? super OffLineActivitiesListResponse> subscriber) {
                RequestApi.getInstance().getBusinessActivityList(
                        Constants.getCustomerId(),
                        mPageIndex,
                        mPageSize,
                        new StandardCallback(mContext, true) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                OffLineActivitiesListResponse response
                                        = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), OffLineActivitiesListResponse.class);
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int i) {
                                // The numeric error code becomes an exception so that _onError
                                // runs.
                                subscriber.onError(new Exception("request failed: " + i));
                            }
                        });
            }
        }).compose(RxSchedulers.<OffLineActivitiesListResponse>request(this, this, false))
                .subscribe(new RxSubscriber<OffLineActivitiesListResponse>(this) {
                    @Override
                    public void _onNext(OffLineActivitiesListResponse response) {
                        // The page advances only on success, so a failed load-more asks for the
                        // same page again on the next attempt.
                        mPageIndex++;
                        getDataSuccess(isRefresh, response);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // A failed refresh only stops the spinner and keeps the existing rows. A
                        // failed load-more also shows the adapter's failure footer.
                        mRefreshLayout.finishRefresh();
                        if (!isRefresh) {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void getDataSuccess(boolean isRefresh, OffLineActivitiesListResponse response) {
        // The empty view is turned on from here, so a first response with no rows shows the
        // placeholder.
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (response != null && !ListUtils.isEmpty(response.getBusinessActivityList())) {
            if (isRefresh) {
                mAdapter.setNewData(response.getBusinessActivityList());
            } else {
                mAdapter.addData(response.getBusinessActivityList());
            }
            // checkLoadMore receives the server's total and the page size to decide whether
            // load-more stays enabled.
            checkLoadMore(isRefresh, mAdapter, response.getTotal(), mPageSize);
        } else if (isRefresh) {
            mAdapter.setNewData(null);
        }
    }

    /**
     * Fills one row per OffLineActivityBean: picture, title, count tips, time line, and a status
     * badge or enrollment label.
     */
    private class ActivitiesListAdapter extends BaseQuickAdapter<OffLineActivityBean, BaseViewHolder> {
        public ActivitiesListAdapter(List<OffLineActivityBean> data) {
            super(R.layout.item_off_line_activity, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OffLineActivityBean bean) {
            ImageView imageView = helper.getView(R.id.iv_pic);
            WelreVioImageLoader.getInstance().loadImage(bean.getPicUrl(), R.drawable.img_pic_none,imageView);
            helper.setText(R.id.tv_title, bean.getTitle());
            helper.setText(R.id.tv_activity_num, bean.getActivityNumTips());
            TextView tvActivityTime = helper.getView(R.id.tv_activity_time);
            // Default time line in gray; the status 7 branch below replaces both its text and its
            // color.
            tvActivityTime.setText("活动时间：" + bean.getStartTime() + "开始");
            tvActivityTime.setTextColor(Color.parseColor("#666666"));

            TextView tvStatus = helper.getView(R.id.tv_status);
            TextView tvNode = helper.getView(R.id.tv_note);
            int status = bean.getStatus();
            // Statuses 5, 8 and 2 share the enrollment label, 6 marks the customer as enrolled, 7
            // means not started, and STATUS_END means ended.
            switch (status) {
                case 5://报名中
                case 8://已满额 的时候用 报名已满额 字端
                case 2://活动可报名
                    // The row counts as full only when both counts are positive and enrollments
                    // reach capacity. For example, 30 of 30 turns gray, 29 of 30 stays red, and a
                    // capacity of 0 is never treated as full.
                    if ((bean.getEnrollNum() > 0) && (bean.getActivityNum() > 0) && (bean.getEnrollNum() >= bean.getActivityNum())) {
                        //报名已满额状态 背景颜色为灰色
                        tvNode.setBackgroundResource(R.drawable.bg_border_999999_corners_3);
                        tvNode.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                    } else {
                        tvNode.setBackgroundResource(R.drawable.bg_border_ff5252_corner);
                        tvNode.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                    }
                    tvNode.setText(bean.getEnrollTips());
                    tvNode.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.GONE);
                    break;
                case 6://已报名
                    tvNode.setText(bean.getEnrollTips());
                    tvNode.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                    tvNode.setBackgroundResource(R.drawable.bg_border_999999_corners_3);
                    tvNode.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.GONE);
                    break;
                case 7://未报名者  未开始标签
                    tvStatus.setText("未开始");
                    tvStatus.setBackgroundResource(R.drawable.bg_activity_state_red);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvActivityTime.setTextColor(Color.parseColor("#ff5252"));
                    // Not-started rows show the sign-up start time in red instead of the gray
                    // activity time.
                    tvActivityTime.setText("报名时间：" + bean.getStartTime() + "开始报名");
                    tvNode.setVisibility(View.GONE);
                    //处理开始时间
                    break;
                case OffLineActivityBean.STATUS_END://已结束 ----灰色标签 以及 精彩回顾
                    tvStatus.setText("已结束");
                    tvStatus.setBackgroundResource(R.drawable.bg_activity_state_gary);
                    tvStatus.setVisibility(View.VISIBLE);
                    // The review label depends on the same isActivityShow value of 1 that the
                    // click handler checks.
                    if (bean.getIsActivityShow() == 1) {
                        tvNode.setBackgroundResource(R.drawable.bg_border_999999_corners_3);
                        tvNode.setText("精彩回顾");
                        tvNode.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                        tvNode.setVisibility(View.VISIBLE);
                    } else {
                        tvNode.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
