/*
 * Shows a product's evaluations in a paged pull-to-refresh list, with a header whose two buttons
 * switch between all evaluations and those with pictures. onCreateMvp reads the product id, builds
 * the list and requests the first page. Pull-to-refresh, load-more and both header buttons all go
 * through onDataPrepare to the presenter, together with the current evaluationType. The presenter
 * answers through getItemEvaluationListSuccess or getItemEvaluationListFail. Both re-enable
 * refresh; success then either replaces or appends rows, and failure either clears the list or
 * marks load-more as failed.
 */
package app.zalletix.view.evaluate;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.model.javabean.evaluate.ProEvaluationBean;
import app.zalletix.model.javabean.evaluate.ProEvalutionListBean;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;

/**
 * 类描述：商品详情-》评价目录
 */
public class ProEvalutionListActivity extends LdyBaseMvpActivity<ProEvalutionListContract.View, ProEvalutionListPresenter>
        implements ProEvalutionListContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ProEvalutionListAdapter mAdapter;
    private View headView;
    private TextView tvAllEvalution;//展示全部评论
    private TextView tvAllPicEvalution;//展示有图评论
    private View emptyView;

    private int evaluationType = 0;//0代表所有评论；1代表有图评论
    /**
     * Stays 0 if the activity was started without an intent or without the EXTRA_PRO_ID extra.
     */
    private int proId;

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "评价详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "评价详情");
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    public ProEvalutionListPresenter createPresenter() {
        return new ProEvalutionListPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        Intent intent = getIntent();
        if (intent != null) {
            proId = intent.getIntExtra("EXTRA_PRO_ID", 0);
        }
        setU1cityBaseToolBar(mToolbar, "评价详情");

        initRecycleView();
        setListener();
        // On the first load both flags are true: the page counter is reset, and the success
        // handler may fill in or remove the header.
        onDataPrepare(true, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_simple_swipe_list;
    }

    /**
     * Both ids are sent to the presenter as strings; evaluationType is 0 for all evaluations or 1
     * for those with pictures.
     */
    protected void onDataPrepare(boolean onRefresh, boolean isFirstIn) {
        getPresenter().getItemEvaluationList(onRefresh, isFirstIn, String.valueOf(proId), String.valueOf(evaluationType));
    }

    private void initRecycleView() {
        // The list content stays in place while the header is pulled, and it cannot be touched
        // while a refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onDataPrepare(true, false);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProEvalutionListAdapter(this);

        //全部评论，有图评论
        headView = LayoutInflater.from(this).inflate(R.layout.header_proevaluationlist, null);
        tvAllEvalution = headView.findViewById(R.id.tv_all_evalution);//全部评论
        tvAllPicEvalution = headView.findViewById(R.id.tv_all_pic_evalution);//有图评论

        // The header is added before any data arrives; the first successful response either fills
        // in its counts or removes it.
        mAdapter.addHeaderView(headView);
        mAdapter.openLoadAnimation();

        //没有默认的数据
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_base_empty_view, null);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.drawable.empty_image_article);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText("暂时还没有评论哦~");
        // The empty view stays off until a response comes back, so it does not flash during the
        // first load; both result handlers turn it on.
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(false);

        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off while a page is appended so the two loads cannot
                // overlap; both result handlers turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                onDataPrepare(false, false);
            }
        }, mRecyclerView);
    }

    private void setListener(){
        tvAllEvalution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部评论按钮
                tvAllEvalution.setBackgroundResource(R.drawable.bg_textview_corners_orangebg);//设置背景颜色
                tvAllEvalution.setTextColor(Color.parseColor("#ffffff"));//设置字体颜色
                tvAllPicEvalution.setBackgroundResource(R.drawable.bg_textview_corners_graybg);//设置背景颜色
                tvAllPicEvalution.setTextColor(getResources().getColor(R.color.normal_text_color));//设置字体颜色
                // Switching filters reloads from the first page with isFirstIn false, so the
                // header counts and visibility stay as set by the first load.
                evaluationType = 0;
                onDataPrepare(true, false);
            }
        });
        tvAllPicEvalution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //有图评论按钮
                tvAllPicEvalution.setBackgroundResource(R.drawable.bg_textview_corners_orangebg);//设置背景颜色
                tvAllPicEvalution.setTextColor(Color.parseColor("#ffffff"));//设置字体颜色
                tvAllEvalution.setBackgroundResource(R.drawable.bg_textview_corners_graybg);//设置背景颜色
                tvAllEvalution.setTextColor(getResources().getColor(R.color.normal_text_color));//设置字体颜色
                evaluationType = 1;
                onDataPrepare(true, false);
            }
        });
    }

    @Override
    public void getItemEvaluationListSuccess(boolean onRefresh, boolean isFirst, ProEvalutionListBean proEvalutionListBean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // The header counts are set only on the first load and only when some evaluations have
        // pictures; for example, totals of 12 and 3 give "全部(12)" and "有图(3)".
        if (isFirst && proEvalutionListBean != null){
            if (proEvalutionListBean.getPicEvaluationTotal()>0){//有图评论大于0才显示
                tvAllEvalution.setText(String.format("全部(%s)",proEvalutionListBean.getEvaluationTotal()));
                tvAllEvalution.setVisibility(View.VISIBLE);
                tvAllPicEvalution.setText(String.format("有图(%s)",proEvalutionListBean.getPicEvaluationTotal()));
                tvAllPicEvalution.setVisibility(View.VISIBLE);
            }
        }
        // Later loads pass isFirst false, so once the header is removed here it stays removed for
        // the life of the activity.
        if (isFirst&&proEvalutionListBean != null&&proEvalutionListBean.getPicEvaluationTotal()<=0){//第一次并且有图评论等于0则移除头部
            mAdapter.removeAllHeaderView();
        }

        if (proEvalutionListBean != null) {
            if (!ListUtils.isEmpty(proEvalutionListBean.getEvaluationList())) {
                for (int i = 0; i < proEvalutionListBean.getEvaluationList().size(); i++) {//判断是 第一次
                    // Each row records whether it came from the first load.
                    proEvalutionListBean.getEvaluationList().get(i).setFirstIn(isFirst);
                }
                // A refresh replaces the rows and a load-more appends them.
                if (onRefresh) {
                    this.mAdapter.setNewData(proEvalutionListBean.getEvaluationList());
                } else {
                    this.mAdapter.addData(proEvalutionListBean.getEvaluationList());
                }
                // Passes the server's evaluation total and the presenter's page size so the list
                // can decide whether more pages remain.
                checkLoadMore(onRefresh, mAdapter, proEvalutionListBean.getEvaluationTotal(), getPresenter().getPageSize());
            } else {
                // An empty page only ends load-more and leaves the rows already shown unchanged.
                mAdapter.loadMoreEnd();
            }
        } else {
            // A missing response body clears the list only on a refresh; on a load-more nothing
            // changes.
            if (onRefresh && this.mAdapter != null) {
                this.mAdapter.setNewData(new ArrayList<>());
                mAdapter.isUseEmpty(true);
            }
        }
    }

    @Override
    public void getItemEvaluationListFail(boolean onRefresh, String errorMsg) {
        // Refresh has to be re-enabled here as well, because a load-more turned it off before the
        // request.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // A failed refresh clears the list and shows the empty view; a failed load-more keeps the
        // rows already shown.
        if (!onRefresh) {
            mAdapter.loadMoreFail();
            return;
        }
        ArrayList<ProEvaluationBean> beanList = new ArrayList<>();
        mAdapter.setNewData(beanList);
        mAdapter.isUseEmpty(true);
    }
}
