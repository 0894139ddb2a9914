/*
 * Lists comment replies for the current customer in a pull-to-refresh, paged list. initView wires
 * pull-to-refresh to a first-page request and load-more to the next page, then starts an automatic
 * refresh. Both requests go through the presenter, which answers with getCommentReplyList or
 * onRequestError. Tapping a row's post area opens that post's detail screen. While a load-more
 * runs, pull-to-refresh is off, and each result or error turns it back on.
 */
package app.zalletix.view.comment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.model.javabean.comment.CommenReplyBean;
import app.zalletix.view.guiderTalking.DynamicDetailActivity;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 评论，回复列表页
 */

public class CommentReplyActivity extends LdyBaseMvpActivity<CommentReplyContract.View, CommentReplyPresenter> implements CommentReplyContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.comment_reply_recy)
    RecyclerView mRecycleView;

    private CommentReplyAdapter mAdapter;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "评论回复");
        initView();

    }

    public void initView() {

        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh is running.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCommentReplyList(true);
            }
        });

        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();

        // Fires the refresh listener, which loads the first page; there is no separate initial
        // request.
        mRefreshLayout.autoRefresh();

    }

    private void initAdapter() {
        mAdapter = new CommentReplyAdapter(R.layout.item_commentreply, this);
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        emptyView.setBackgroundResource(R.color.white);
        TextView tv = ((TextView) emptyView.findViewById(R.id.empty_view_tv));
        ImageView iv = ((ImageView) emptyView.findViewById(R.id.empty_view_iv));
        iv.setImageResource(R.drawable.empty_image_article);
        String text = "暂无内容,先去别的地方逛逛吧~";
        tv.setText(text);
        mAdapter.setEmptyView(emptyView);
        // The empty view stays off until the first response sets isUseEmpty(true), so it is not
        // shown while the first page is still loading.
        mAdapter.isUseEmpty(false);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.rl_dynamicdetail:

                        Intent intent = new Intent(CommentReplyActivity.this, DynamicDetailActivity.class);
                        // Sends the post id as a string, taken from the clicked row's data.
                        intent.putExtra("dynamicId", "" + mAdapter.getData().get(position).getDynamicId());
                        startActivity(intent, false);
                        break;
                }

            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Turned off so a pull cannot reset paging while the next page loads;
                // getCommentReplyList and onRequestError turn it on again.
                mRefreshLayout.setEnableRefresh(false);
                getCommentReplyList(false);
            }
        }, mRecycleView);


    }

    //请求评论列表
    private void getCommentReplyList(boolean isRefresh) {
        getPresenter().getCommentReplyList(isRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start and end calls use the same page name so each analytics service can pair
        // them.
        MobclickAgent.onResume(this);
        StatService.onPageStart(this, "评论回复");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "评论回复");
    }

    @Override
    public void getCommentReplyList(List<CommenReplyBean> reList, int total, boolean isRefresh) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (isRefresh) {
            mAdapter.setNewData(reList);
        } else {
            if (!ListUtils.isEmpty(reList)) {
                mAdapter.addData(reList);
            }
        }
        // The total count, page size and refresh flag decide the state of the load-more footer.
        checkLoadMore(isRefresh, mAdapter, total, getPresenter().getPageSize());

    }

    @Override
    public CommentReplyPresenter createPresenter() {
        return new CommentReplyPresenter(this);
    }

    @Override
    public void onRequestError(String msg) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Marks load-more as failed only if one is in progress; a failed refresh just closes the
        // header.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_commentreply_list;
    }
}
