/*
 * Shows the services of one module as a paged list with pull-to-refresh and load-more. The module
 * id and title come from the launching intent. Pull-to-refresh asks the presenter for a reset
 * first page, and scrolling to the end asks for the next page. The presenter answers through
 * getModularServiceList or onError. Tapping a row opens the detail screen for that row's service
 * id.
 */
package app.zalletix.view.storeService;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.storeService.StoreServiceBean;
import app.zalletix.view.customizedView.common.CommonRecyclerDecoration;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 服务模块查看更多
 */
public class ServerModelLookMoreActivity extends LdyBaseMvpActivity<ServerModelLookMoreContract.View, ServerModelLookMorePresenter> implements ServerModelLookMoreContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initView and shared by the view callbacks, which replace or append its data.
     */
    MyAdapter mAdapter;

    private String modularTitle;
    private String modularId;

    @Override
    protected void onCreateMvp() {
        setImmersion();
        // initData must run before initView. initView ends with autoRefresh, and the first request
        // it fires needs modularId to be set already.
        initData();
        initView();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }


    @Override
    public ServerModelLookMorePresenter createPresenter() {
        return new ServerModelLookMorePresenter(this);
    }


    public void initView() {
        mAdapter = new MyAdapter(R.layout.item_service_vertical);
        // The refresh header does not push the list down. The content also ignores touches while a
        // refresh is replacing its rows.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new CommonRecyclerDecoration(1));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passing true makes the presenter reset its page counter before requesting.
                getPresenter().getModularServiceList(true, modularId);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data list, so the row shown and the service
                // id sent always match.
                UIHelper.goServiceDetail(ServerModelLookMoreActivity.this, mAdapter.getData().get(position).getServiceId());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false keeps the page counter, so the next page is fetched and then
                // appended.
                getPresenter().getModularServiceList(false, modularId);
            }
        }, recyclerView);
        // Firing the refresh listener programmatically means the first load takes the same path as
        // a manual pull-to-refresh.
        refreshLayout.autoRefresh();
    }

    public void initData() {
        Intent intent = getIntent();
        // Both extras are null if the intent lacks them. The id is passed to the presenter
        // unchanged.
        modularId = intent.getStringExtra("serviceModularId");
        modularTitle = intent.getStringExtra("serviceModularTitle");
        StringUtils.setText(toolbarTitle, modularTitle);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getModularServiceList(boolean isRefresh, List<StoreServiceBean> result, int total) {
        //网络请求结束后回调。
        refreshLayout.finishRefresh();
        // A refresh replaces the list with the new page. A load-more appends it. Afterwards
        // checkLoadMore compares the server total with the page size to decide whether more can be
        // loaded.
        if (isRefresh) {
            mAdapter.setNewData(result);
        } else {
            mAdapter.addData(result);

        }
        //判断是否需要加载更多，total为服务器端总数，size为页尺寸
        checkLoadMore(isRefresh, mAdapter, total, getPresenter().getPageSize());
    }

    @Override
    public void onError() {
        // The refresh indicator is stopped and any pending load-more is marked as failed. The list
        // keeps whatever data it already shows.
        refreshLayout.finishRefresh();
        // Load-more is marked failed only if it is the request in progress. A failed refresh just
        // stops the header.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_look_more;
    }


    class MyAdapter extends BaseQuickAdapter<StoreServiceBean, BaseViewHolder> {
        private DecimalFormat df = new DecimalFormat("0.00");

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreServiceBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_price, "¥" + item.getMemberPrice());
            helper.setText(R.id.tv_service_summary, item.getSummary());
            ImageView imageView = helper.getView(R.id.iv_pic_dir);
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), imageView);

        }
    }
}
