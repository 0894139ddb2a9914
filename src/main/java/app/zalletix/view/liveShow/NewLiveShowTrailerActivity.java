/*
 * Shows upcoming live shows grouped by date and time slot in an expandable, pageable list, and
 * lets the user switch a reminder on or off for each show. Pull-to-refresh and its automatic first
 * run request the first page, and load-more requests the next, each through the presenter. Answers
 * come back in getLiveAdvanceNoticeListFinish or getLiveAdvanceNoticeListError. A click on the
 * reminder icon sends the wanted state to the presenter, and liveAdvanceNoticePushFinish flips the
 * bean's flag and redraws the list.
 */
package app.zalletix.view.liveShow;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.model.javabean.liveShow.LiveShowDateBean;
import app.zalletix.model.javabean.liveShow.LiveShowTimeBean;
import app.zalletix.model.javabean.liveShow.LiveShowTrailerResponse;
import app.zalletix.model.javabean.liveShow.LiveTrailerBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewLiveShowTrailerActivity extends LdyBaseMvpActivity<NewLiveShowTrailerContract.View, NewLiveShowTrailerPresenter>
        implements NewLiveShowTrailerContract.View{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private NewLiveShowTrailerAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_live_show_trailer;
    }


    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // Immersion, the toolbar and both list setups run before autoRefresh, whose refresh
        // listener issues the first request.
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "直播预告");
        initRefreshLayout();
        initRecyclerView();
        mRefreshLayout.autoRefresh();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(true);
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NewLiveShowTrailerAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        initEmptyView();
        // The empty view stays hidden until the first answer arrives, so the screen does not look
        // empty while loading; both answer callbacks turn it back on.
        mAdapter.isUseEmpty(false);
        mAdapter.expandAll();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is blocked while a page loads so that a refresh cannot overlap
                // it; both answer callbacks enable it again.
                mRefreshLayout.setEnableRefresh(false);
                requestData(false);
            }
        },mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the reminder icon is registered as a clickable child, and only on trailer
                // rows, so the item at this position is a LiveTrailerBean.
                if (view.getId() == R.id.iv_live_trailer_is_notify){
                    // 设置直播提醒

                    LiveTrailerBean liveTrailerBean = (LiveTrailerBean) mAdapter.getItem(position);
                    if (liveTrailerBean == null) {
                        return;
                    }
                    // The value sent is the wanted state: a bean with isOpenTips 1 sends 2, and
                    // any other value sends 1. The bean itself is not changed until
                    // liveAdvanceNoticePushFinish.
                    int noticeStatus = 1;
                    if (liveTrailerBean.getIsOpenTips() == 1) {
                        noticeStatus = 2;
                    }

                    getPresenter().submitLiveAdvanceNoticePush(liveTrailerBean,noticeStatus);
                }
            }
        });


    }

    private void initEmptyView() {
        View empty = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        mAdapter.setEmptyView(empty);
    }

    @Override
    public NewLiveShowTrailerPresenter createPresenter() {
        return new NewLiveShowTrailerPresenter(mContext);
    }

    private void requestData(boolean refresh) {
        getPresenter().getLiveAdvanceNoticeList(refresh);
    }

    @Override
    public void getLiveAdvanceNoticeListFinish(boolean refresh, LiveShowTrailerResponse showTrailerResponse) {
        // Refresh is re-enabled and stopped first, so a null response still leaves the screen
        // usable.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (showTrailerResponse == null) {
            return;
        }

        // 按 日期 -> 时间 -> 预告 组装三级可展开数据
        List<MultiItemEntity> list = new ArrayList<>();

        // Each date bean gets its time beans as sub items, and each time bean gets its trailers,
        // so only date beans go into the flat list. The expandAll call below opens the lower
        // levels into rows.
        for (LiveShowDateBean dateBean : showTrailerResponse.getLiveDateList()) {

            for (LiveShowTimeBean liveShowTimeBean : dateBean.getLiveTimeList()) {

                for (LiveTrailerBean liveTrailerBean : liveShowTimeBean.getLiveList()) {
                    liveShowTimeBean.addSubItem(liveTrailerBean);
                }

                dateBean.addSubItem(liveShowTimeBean);
            }

            list.add(dateBean);

        }

        if (refresh) {
            // Replaces the data on refresh and appends it otherwise; appended date beans are
            // separate entries even when their date matches one already shown.
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        checkLoadMore(refresh, mAdapter, showTrailerResponse.getTotal(),getPresenter().getPageSize());

        // Expands again after every change so that newly added date beans show their time slots
        // and trailers.
        mAdapter.expandAll();
    }

    @Override
    public void getLiveAdvanceNoticeListError(boolean refresh) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (refresh) {
            // A failed first page clears the list so the now-enabled empty view shows; a failed
            // next page only marks load-more as failed.
            mAdapter.setNewData(new ArrayList<>());
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void liveAdvanceNoticePushFinish(LiveTrailerBean tralierBean) {
        // The flag is read before it is flipped, so isOpenTips 1 means the reminder was on and the
        // message reports a cancel.
        int isOpenTips = tralierBean.getIsOpenTips();

        String msg = isOpenTips == 1?"取消提醒成功":"设置成功";
        showToast(msg);
        // The setter takes a string while the getter returns an int: 1 becomes "0" and anything
        // else becomes "1". The full redraw updates the icon, which the adapter picks from this
        // flag.
        tralierBean.setIsOpenTips(isOpenTips == 1?"0":"1");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void liveAdvanceNoticePushError() {

    }
}
