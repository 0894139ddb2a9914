/*
 * Shows a custom-layout card zone in a vertical RecyclerView with pull-to-refresh and load-more.
 * Both gestures ask the presenter for getCustomCardZoneList, and the answer returns through the
 * view method of that name. On a refresh that method posts the share header as a CardEvent; it
 * always stores total and hands the homeDataList JSON to CustomDataManager. The manager then calls
 * requestSuccess(List), which replaces or appends adapter rows. The manager is created in
 * lazyLoadData, so it must exist before the first response is parsed.
 */
package app.zalletix.view.storeService.cardarea;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.model.event.CardEvent;
import app.zalletix.model.javabean.storeService.CardAreaDefaultListBean;
import app.zalletix.model.javabean.storeService.CardSeriesListBean;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataCallback;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.ShareBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CardAreaCustomFragment extends LdyBaseMvpFragment<CardAreaContract.View,CardAreaPresenter>
        implements CardAreaContract.View,CustomDataCallback {

    @BindView(R.id.main_ex)
    RecyclerView mRecy;
    @BindView(R.id.main_layout)
    SmartRefreshLayout main;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Server-reported item count for the zone, read by requestSuccess to judge whether more pages
     * remain.
     */
    private int total;
    private CustomDataManager customDataManager;
    /**
     * Kept from the latest getCustomCardZoneList call, because the parsed rows arrive later
     * through requestSuccess(List), which carries no flag of its own.
     */
    private boolean isRefresh;

    public static CardAreaCustomFragment newInstance() {

        return new CardAreaCustomFragment();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_card_custom;
    }

    @Override
    protected void onViewCreatedMvp() {
        initRecycView();
    }

    private void initRecycView() {
        main.setEnableHeaderTranslationContent(false);
        // Keeps the list from taking touches while a refresh is running.
        main.setDisableContentWhenRefresh(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecy.setLayoutManager(manager);
        mAdapter = new BaseRecyclerAdapter(new ArrayList<>(),getActivity());
        mRecy.setAdapter(mAdapter);

        // No page number is passed here; the presenter receives only false for "next page" and
        // true for "first page".
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getCustomCardZoneList(false);
            }
        }, mRecy);

        main.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().getCustomCardZoneList(true);
            }
        });

        // Firing the refresh programmatically runs the listener above, so the first request starts
        // at view creation rather than in lazyLoadData.
        main.autoRefresh();
    }

    @Override
    protected void lazyLoadData() {
        customDataManager = new CustomDataManager(getActivity(),this);
    }

    @Override
    public CardAreaPresenter createPresenter() {
        return new CardAreaPresenter(getActivity());
    }

    @Override
    public void getDataError() {
        // A failed request ends the refresh as unsuccessful, shows the empty layout, and moves an
        // in-progress load-more footer to its failed state.
        main.finishRefresh(false);
        mAdapter.setEmptyView(R.layout.custom_page_empty);
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void getCardCategoryList(CardSeriesListBean listBean) {
        // no_op
    }

    @Override
    public void getDefaultCardZoneList(boolean isRefresh, CardAreaDefaultListBean listBean) {
        //no_op
    }

    @Override
    public void getCustomCardZoneList(boolean isRefresh, BaseAnalysis result) {
        try {
            this.isRefresh = isRefresh;
            // If the result is not a valid JSON object, the catch below only logs it and no view
            // state changes.
            JSONObject optJsonObject = new JSONObject(result.getResult());
            // Only the first page posts the zone title and share data, as event type 2; optString
            // yields an empty string for any missing key.
            if (isRefresh){
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(optJsonObject.optString("shareTitle"));
                shareBean.setContent(optJsonObject.optString("shareSubTitle"));
                shareBean.setImageDesc( optJsonObject.optString("shareIconUrl"));
                EventBus.getDefault().post(new CardEvent().setTitle(optJsonObject.optString("title"))
                        .setShareBean(shareBean)
                        .setType(2));
            }
            // optInt yields 0 when the key is absent.
            total=optJsonObject.optInt("total");
            String homeDataList = optJsonObject.optString("homeDataList");
            customDataManager.parseViewData(homeDataList, "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestSuccess(boolean isRefresh, List<BaseDataBean> lstData) {

    }

    @Override
    public void requestSuccess(List<BaseDataBean> lstData) {
        if (isRefresh){
            main.finishRefresh();
            mAdapter.setNewData(lstData);
        }else{
            mAdapter.addData(lstData);
        }
        // An empty page ends load-more directly; otherwise the base-class checkLoadMore decides,
        // given total and a page size of 10.
        if (ListUtils.isEmpty(lstData)){
            mAdapter.loadMoreEnd();
        }else{
            checkLoadMore(isRefresh, mAdapter, total, 10);
        }
        // The empty layout appears only when no rows remain after the replace or append.
        if (mAdapter.getItemCount() == 0){
            mAdapter.setEmptyView(R.layout.custom_page_empty);
        }
    }

    @Override
    public void requestError() {

    }
}
