/*
 * Screen that lists the customer's service cards with pull-to-refresh and paged load-more, backed
 * by MyServiceCardPresent. The boolean extra isShiXiao picks the mode. It changes the title, the
 * empty-list text and whether the toolbar's right icon shows, and it decides which card type value
 * goes to the presenter. Tapping that icon opens this same screen with isShiXiao set to true.
 * Results come back through the contract callbacks, which toggle the empty view and either replace
 * or append the adapter's data.
 */
package app.zalletix.view.storeService.mycard;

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
import app.zalletix.model.javabean.storeService.MyServiceCardBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;

import java.util.ArrayList;
import java.util.List;

public class MyServiceCardActivity extends LdyBaseMvpActivity<MyServiceCardContract.View, MyServiceCardPresent> implements MyServiceCardContract.View {

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_service_card;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_iv)
    ImageView mToolbarRightIv;
    private MyServiceCardAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private List<MyServiceCardBean.customerCardListBean> cardList;
    private View emptyView;
    /**
     * Read from the intent in onCreateMvp; initTitle, initView and getCardList all branch on it.
     */
    private boolean isShiXiao = false;

    @Override
    protected void onCreateMvp() {
        setImmersion();
        // This has to run before initTitle and initView, because both read the flag while building
        // the UI.
        isShiXiao = getIntent().getBooleanExtra("isShiXiao", false);
        initTitle();
        initView();
    }

    private void initTitle() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbarRightIv.setImageResource(R.drawable.ic_shixiaok);
        // In isShiXiao mode the right icon is hidden, so the screen cannot open another copy of
        // itself.
        if (isShiXiao) {
            mToolbarTitle.setText("已失效");
            mToolbarRightIv.setVisibility(View.GONE);
        } else {
            mToolbarTitle.setText("我的卡");
            mToolbarRightIv.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        cardList = new ArrayList<>();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCardList(true);
            }
        });




        MaterialHeader header = new MaterialHeader(this);
        header.setColorSchemeColors(U1CityOutdateUtils.getColor(R.color.main_color));
        header.setShowBezierWave(false);
        mRefreshLayout.setRefreshHeader(header);
        // The content stays in place while the header drags, and it is not interactive during a
        // refresh.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyServiceCardAdapter(R.layout.item_service_my_card,this);
        mAdapter.openLoadAnimation();
        // Inflated once here and reused as the empty view by both the success callback and the
        // failure callback.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_custom_default, null);
        ImageView mEmptyIv = emptyView.findViewById(R.id.empty_view_iv);
        mEmptyIv.setImageResource(R.drawable.ic_ka);
        if (isShiXiao){
            TextView mEmptyTv = emptyView.findViewById(R.id.empty_view_tv);
            mEmptyTv.setText("没有失效卡哦~");
        }else {
            TextView mEmptyTv = emptyView.findViewById(R.id.empty_view_tv);
            mEmptyTv.setText("暂时没有任何卡哟~");
        }
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Pull-to-refresh stays off while a page is loading, so a refresh cannot reset
                // paging mid-load. Both result callbacks turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                getCardList(false);

            }
        }, mRecyclerView);
        // Triggers onRefresh, which runs getCardList(true), so the first page loads as soon as the
        // screen opens.
        mRefreshLayout.autoRefresh();

    }

    /**
     * isShiXiao mode sends "0" as the card type and normal mode sends "1". isRefresh passes
     * through to the presenter.
     */
    private void getCardList(boolean isRefresh){
        if (isShiXiao){
            getPresenter().getCustomerCardList(isRefresh,"0");
        }else {
            getPresenter().getCustomerCardList(isRefresh,"1");
        }
    }

    @OnClick({R.id.toolbar_right_iv})
    public void onViewClick(View view) {
        if (view.getId() == R.id.toolbar_right_iv) {
            startActivity(new Intent(this,MyServiceCardActivity.class).putExtra("isShiXiao",true));
        }
    }

    @Override
    public MyServiceCardPresent createPresenter() {
        return new MyServiceCardPresent(this);
    }

    @Override
    public void getCustomerCardList(Boolean isRefresh, MyServiceCardBean data) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // The empty view is switched on only when this response has no cards. A load-more that
        // returns nothing therefore also switches it on, even though earlier pages are still
        // shown.
        if (ListUtils.isEmpty(data.getCustomerCardList())) {
            mAdapter.setEmptyView(emptyView);
            mAdapter.isUseEmpty(true);
        } else {
            mAdapter.isUseEmpty(false);
        }
        if (!ListUtils.isEmpty(data.getCustomerCardList())) {
            if (isRefresh) {
                // A refresh replaces all rows, and a load-more appends after the current ones.
                mAdapter.setNewData(data.getCustomerCardList());
            } else {
                mAdapter.addData(data.getCustomerCardList());
            }
            // Hands the server's total and the presenter's page size to the base-class
            // checkLoadMore, so it can decide whether more pages remain.
            checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(data.getTotal()), getPresenter().getPageSize());

        } else if (isRefresh) {
            // An empty refresh clears the old rows so that the empty view shows.
            mAdapter.setNewData(new ArrayList<MyServiceCardBean.customerCardListBean>());
        } else {
            // An empty load-more page marks the end of the list.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getCustomerCardListFail() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // The empty view is turned on after any failure, so it appears if there are no rows to
        // show.
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(true);
        // The load-more footer is switched to its failed state only while a load-more is in
        // progress; a failed pull-to-refresh leaves it untouched.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

}
