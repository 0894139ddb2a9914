/*
 * Shows a card's usable services as a list that can be refreshed and paged, loaded through
 * CardDetailPresenter. The card id comes from the launching intent and goes into each request. A
 * pull-to-refresh asks for the list with true and a load-more with false. The callback replaces or
 * appends rows to match and hands the total to checkLoadMore. Tapping a row opens the service
 * detail, and tapping the row's shop button opens the store choice for that card and service.
 */
package app.zalletix.view.storeService.cardarea;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.storeService.CardContentListBean;
import app.zalletix.model.javabean.storeService.CardDetailBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;

public class CardContentListActivity extends LdyBaseMvpActivity<CardDetailContract.View, CardDetailPresenter> implements CardDetailContract.View {

    @BindView(R.id.main_ex)
    RecyclerView mRecy;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.main_layout)
    SmartRefreshLayout mainLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Stays null when the activity is started without an intent, and is then passed on as null.
     */
    private String cardId;
    private CardContentListAdapter mAdapter;

    @Override
    protected void onCreateMvp() {
        // The title and the list are set up after immersion, and the list setup ends with the
        // first load.
        setImmersion();
        initTitle();
        initRecycView();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    private void initTitle() {
        mToolbarTitle.setText("次卡内容");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public CardDetailPresenter createPresenter() {
        return new CardDetailPresenter(this);
    }

    private void initRecycView() {
        Intent intent = getIntent();
        if(intent!=null){
            cardId = intent.getStringExtra("CARD_ID");
        }
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        // The list stays still while the header is pulled, and it takes no touches during a
        // refresh.
        mainLayout.setEnableHeaderTranslationContent(false);
        mainLayout.setDisableContentWhenRefresh(true);

        mAdapter = new CardContentListAdapter(this);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.openLoadAnimation();
        mRecy.setAdapter(mAdapter);
        // Load-more asks for the next page with isRefresh false, so the presenter keeps its page
        // counter.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getCardCanUseServiceList(false,cardId);
            }
        },mRecy);
        mainLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull asks with isRefresh true, which resets the presenter's page before the
                // request.
                getPresenter().getCardCanUseServiceList(true,cardId);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UIHelper.goServiceDetail(CardContentListActivity.this,mAdapter.getData().get(position).getServiceId());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Runs for the shop button that the adapter registers as a child view. It passes
                // the card id together with the row's service id and name.
                UIHelper.goCardApplyStore(CardContentListActivity.this,cardId,mAdapter.getData().get(position).getServiceId(),mAdapter.getData().get(position).getServiceName());
            }
        });
        // Called last, so the listener above is already set when the first request starts.
        mainLayout.autoRefresh();
    }

    @Override
    public void error(String type) {
        // On failure the empty layout is shown, the refresh is ended as failed, and any load-more
        // in progress is marked failed so it can be retried.
        mAdapter.setEmptyView(R.layout.custom_page_empty);
        mainLayout.finishRefresh(false);
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void getCardDetailData(CardDetailBean listBean) {

    }

    @Override
    public void getCardCanUseServiceList(boolean isRefresh, CardContentListBean listBean) {
        // A refresh replaces the rows; a load-more appends the new page to them.
        if(isRefresh){
            mainLayout.finishRefresh(true);
            mAdapter.setNewData(listBean.getCardCanUseServiceList());
        }else{
            mAdapter.addData(listBean.getCardCanUseServiceList());
        }
        // The total string is parsed, and 10 is the page size passed, so checkLoadMore can tell
        // whether more pages remain.
        checkLoadMore(isRefresh,mAdapter, BaseParser.parseInt(listBean.getTotal()),10);
        // With no rows after the update, the empty layout is shown and the refresh is ended as
        // failed.
        if(mAdapter.getItemCount()==0){
            mAdapter.setEmptyView(R.layout.custom_page_empty);
            mainLayout.finishRefresh(false);
        }
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_card_content_list;
    }
}
