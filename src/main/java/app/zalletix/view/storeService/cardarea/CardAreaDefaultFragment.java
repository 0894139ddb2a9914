/*
 * Lists the cards of one category in a two-column grid with pull-to-refresh and load-more. The
 * category id is put in the arguments by newInstance and read in onViewCreatedMvp, before
 * lazyLoadData sends the first refresh request. Every later request sends that same id to the
 * presenter. Results return through getDefaultCardZoneList, which on a refresh posts the shop's
 * share data as a CardEvent and replaces the list, and otherwise appends. Errors and empty results
 * both show one prepared empty view. Tapping a card opens its detail page by card id.
 */
package app.zalletix.view.storeService.cardarea;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.model.event.CardEvent;
import app.zalletix.model.javabean.storeService.CardAreaDefaultListBean;
import app.zalletix.model.javabean.storeService.CardSeriesListBean;
import app.zalletix.model.javabean.storeService.RecommCardBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.module.common.BaseAnalysis;

import welrevio.umengcenter.share.ShareBean;

import org.greenrobot.eventbus.EventBus;

public class CardAreaDefaultFragment extends LdyBaseMvpFragment<CardAreaContract.View, CardAreaPresenter> implements CardAreaContract.View {

    /**
     * Bundle key that newInstance writes and onViewCreatedMvp reads.
     */
    public static final String CATEGORYID = "categoryId";
    @BindView(R.id.main_ex)
    RecyclerView mRecy;
    @BindView(R.id.main_layout)
    SmartRefreshLayout mainLayout;
    private CardAreaDefaultAdapter mAdapter;
    private String categoryId;
    /**
     * Inflated once and reused by both the error path and the empty-result path.
     */
    private View emptyView;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_card_area_default;
    }

    public static CardAreaDefaultFragment newInstance(String categoryId){
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORYID,categoryId);
        CardAreaDefaultFragment fragment = new CardAreaDefaultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onViewCreatedMvp() {
        Bundle arguments = getArguments();
        if (arguments != null)
            categoryId = arguments.getString(CATEGORYID);
        initRecycView();
    }

    private void initRecycView() {
        // Inflated with no parent, so it stays detached until the adapter takes it as its empty
        // view.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_page_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂时没有任何卡哟~");
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.drawable.ic_ka);
        mainLayout.setEnableHeaderTranslationContent(false);
        mainLayout.setDisableContentWhenRefresh(true);
        // Two columns, matching the adapter's left/right padding by position parity.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecy.setLayoutManager(gridLayoutManager);
        mAdapter = new CardAreaDefaultAdapter(getActivity());
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.openLoadAnimation();
        mRecy.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks for the next page and the refresh listener's true asks for the first,
                // each for the same category.
                getPresenter().getDefaultCardZoneList(false, categoryId);
            }
        }, mRecy);
        mainLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().getDefaultCardZoneList(true, categoryId);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data list, so the tapped card's id is
                // looked up there.
                UIHelper.goCardDetail(getActivity(),mAdapter.getData().get(position).getCardId());
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        // Unlike the custom fragment, the first page is requested directly here, with no refresh
        // animation.
        getPresenter().getDefaultCardZoneList(true,categoryId);
    }


    @Override
    public CardAreaPresenter createPresenter() {
        return new CardAreaPresenter(getActivity());
    }

    @Override
    public void getDataError() {
        mAdapter.setEmptyView(emptyView);
        mainLayout.finishRefresh(false);
        // Only an in-progress load-more is switched to its failed footer; otherwise the adapter's
        // load state is left as it was.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void getDefaultCardZoneList(boolean isRefresh, CardAreaDefaultListBean listBean) {
        if (isRefresh) {
            ShareBean shareBean = new ShareBean();
            // The share title is the shop name plus fixed text; the content text is fixed and the
            // shop logo serves as the share image.
            shareBean.setTitle(listBean.getTmallShopName()+"服务次卡专区");
            shareBean.setContent("我发现了超值的次卡，分享给你~");
            shareBean.setImageDesc(listBean.getTmallShopLogo());
            // Posted only on refresh, as event type 2, the same type the custom fragment uses.
            EventBus.getDefault().post(new CardEvent().setTitle(listBean.getTitle())
                    .setShareBean(shareBean)
                    .setType(2));
            mainLayout.finishRefresh(true);
            mAdapter.setNewData(listBean.getCardList());
        } else
            mAdapter.addData(listBean.getCardList());
        // total arrives as a string and is parsed before checkLoadMore compares it against a page
        // size of 10.
        checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(listBean.getTotal()), 10);
        // An empty result shows the empty view and reports the refresh to the header as
        // unsuccessful, even when the request itself succeeded.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.setEmptyView(emptyView);
            mainLayout.finishRefresh(false);
        }
    }

    @Override
    public void getCardCategoryList(CardSeriesListBean listBean) {
        // no_op
    }

    @Override
    public void getCustomCardZoneList(boolean isRefresh, BaseAnalysis result) {
        // no_op
    }
}
