/*
 * Drives the discover list, which has two modes held in nowType: a templated module feed shown
 * through BaseRecyclerAdapter, and a nearby-store list shown through TempSubbranchAdapter. Every
 * load goes through loadChildModularData. It asks the presenter for the feed while nowType is -1
 * and for stores by location otherwise, and results come back through the contract's success and
 * error callbacks. When a feed response has a presenter total of zero, the fragment switches to
 * store mode and reloads. The first store result then swaps the RecyclerView's adapter.
 * Pull-to-refresh is skipped within a configured number of minutes after the last successful feed
 * load.
 */
package app.zalletix.view.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.presenter.found.TempFoundContract;
import app.zalletix.presenter.found.TempFoundPresenter;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.VideoHelper;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataCallback;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.framework.v1.BaseActivity;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/*
*发现fragment
* */
public class FoundFragment extends LdyBaseMvpFragment<TempFoundContract.View, TempFoundPresenter>
        implements TempFoundContract.View ,CustomDataCallback {

    /**
     * Argument key under which newInstance stores the template id that onCreate reads back.
     */
    public static final String TEMPLATEID = "TEMPLATEID";

    @BindView(R.id.main_ex)
    RecyclerView mainEx;
    @BindView(R.id.fragment_found_update_customer_ll)
    SmartRefreshLayout mSmartRefreshLayout;

    private List<? extends BaseDataBean> mChildModularDataList; // 子模块数据

    private BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Feed item total from the last getModularDataSuccess. requestSuccess compares the loaded
     * count against it to end paging.
     */
    private int                 mTotal;
    private String              mTemplateid;
    private String currentCity;

    private CustomDataManager customDataManager;

    /**
     * When both are zero, getStoreListByLocationSuccess treats the location as unknown.
     */
    private double longitude = 0, latitude = 0;

    //附近门店的adatper
    TempSubbranchAdapter nearByStoreAdapter;
    //首次请求成功
    private boolean isFirstRequestSuccess;
    //判断当前展示页面，-1:推荐门店数据,其他为附近门店
    private int nowType = -1;

    /**
     * Minimum number of minutes between feed refreshes. It is read once, when the fragment object
     * is created.
     */
    private int homeRefreshMin = SysHelper.foundRefreshMins(App.getContext());

    //上次刷新时间
    private Long lastRequestSuccessDate;

    /**
     * The template id goes into the arguments bundle, not a field, so the fragment manager can
     * hand it back after re-creation.
     */
    public static FoundFragment newInstance(String templateid) {
        Bundle args = new Bundle();
        args.putString(TEMPLATEID, templateid);

        FoundFragment fragment = new FoundFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public TempFoundPresenter createPresenter() {
        return new TempFoundPresenter(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there is no arguments bundle, this throws. The exception is only logged, and
        // mTemplateid stays null.
        try {
            mTemplateid = getArguments().getString(TEMPLATEID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_found_new;
    }

    @Override
    protected void lazyLoadData() {
        // The first load replaces data (isManual true), in whichever mode nowType currently names.
        loadChildModularData(true);
    }

    @Override
    protected void onViewCreatedMvp() {
        // Order matters. initRv creates mBaseRecyclerAdapter before initData configures it, and
        // initData sets its throttled refresh listener after the one from initSrl.
        initSrl();
        initRv();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the feed adapter's timer together with the view.
        if (mainEx != null && mBaseRecyclerAdapter != null)
            mBaseRecyclerAdapter.clearTimer();
        // Unregisters only if this fragment is currently an EventBus subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the base class inflates the view. initData later assigns one built with
        // the activity.
        customDataManager = new CustomDataManager(this);
        View          view          = super.onCreateView(inflater, container, savedInstanceState);


        return view;
    }

    private void initData() {
        mChildModularDataList = new ArrayList<>();

        // Coordinates come from the application object's stored customer location.
        longitude = App.getContext().customerLng;
        latitude = App.getContext().customerLat;
        Debug.d("longitude =" + longitude + ",latitude = " + latitude);
        // Store-mode adapter. It is attached to the RecyclerView only by the first successful
        // store response.
        nearByStoreAdapter = new TempSubbranchAdapter(R.layout.item_more_subbranch);

        nearByStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the store detail screen with the tapped store passed as a serializable
                // extra.
                SubbranchInfoBean item = nearByStoreAdapter.getItem(position);
                if (item != null) {
                    /*------加入友盟统计数据 “点击门店详情的次数------  *  */
                    MobclickAgent.onEvent(getContext(),"discoverBranchDetailEvent");
                    Intent intent = new Intent();
                    intent.setClass(getContext(), NewSubbranchInfoActivity.class);
                    Bundle budle = new Bundle();
                    budle.putSerializable("subbranchInfo", item);
                    intent.putExtras(budle);
                    getContext().startActivity(intent);
                }
            }
        });

        nearByStoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Store paging reuses loadChildModularData, which routes to the store request
                // because nowType is no longer -1.
                loadChildModularData(false);
            }
        }, mainEx);

        customDataManager = new CustomDataManager(getActivity(), this);

        initLocation();
        // Overrides the page type 0 set in initRv, and the load-more listener below takes the
        // place of the one set there.
        mBaseRecyclerAdapter.setPageType(1);
        mBaseRecyclerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Feed paging runs only in feed mode and only after a feed response has succeeded.
                // Before that, the feed is marked as fully loaded.
                if(nowType == -1){
                    if(!isFirstRequestSuccess){
                        mBaseRecyclerAdapter.loadMoreEnd(true);
                        return;
                    }
                    loadChildModularData(false);
                }
            }
        }, mainEx);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                VideoHelper.stopVideo();
                // Throttle: within homeRefreshMin minutes of the last successful feed load, the
                // refresh just closes. For example, 5 minutes gives a window of 5*60*1000 = 300000
                // ms. A null timestamp, meaning no success yet, always loads.
                if(lastRequestSuccessDate!=null &&
                        (System.currentTimeMillis()-lastRequestSuccessDate) < (homeRefreshMin*60*1000)){
                    mSmartRefreshLayout.finishRefresh(true);
                }else {
                    loadChildModularData(true);
                }
            }
        });
    }

    private void initSrl() {
        mSmartRefreshLayout.setEnableHeaderTranslationContent(false);
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadChildModularData(true);
            }
        });
    }

    private void initRv() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mainEx.setLayoutManager(mLayoutManager);
        // The feed adapter is attached first, so the list shows feed mode until a store response
        // swaps adapters.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(mChildModularDataList, getContext());
        mBaseRecyclerAdapter.setPageType(0);
        mBaseRecyclerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadChildModularData(false);
            }
        }, mainEx);
        mainEx.setAdapter(mBaseRecyclerAdapter);
    }

    private void loadChildModularData(boolean isManual) {
        // Any playing video is stopped before every load, page loads included.
        VideoHelper.stopVideo();

        // With no connection, the loading dialog is dismissed, the no-network toast is shown and
        // no request is made.
        if(!NetUtil.isNetworkConnected(getActivity())){
            dismissRequestLoading();
            ToastUtil.showNotNetToast(getActivity());
            return;
        }

        if(nowType == -1){
            //前景行为请求、推荐门店数据请求、用户坐标、应用版本、当前展示模板ID、数据封装的数据处理类
            getPresenter().getCustomFoundData(isManual, Constants.getCustomerId(),longitude,latitude,Constants.getRawAppVersion(),mTemplateid,customDataManager);
        }else {
            // Store mode requests stores near the stored coordinates, together with currentCity.
            getPresenter().getStoreListByLocation(isManual,longitude, latitude, currentCity);
        }
    }

    @Override
    public void getCustomFoundDataError() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissRequestLoading();
        }
        // Re-enables pull-to-refresh and closes the refresh animation so the user can pull again.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.finishRefresh();
    }


    @Override
    public void getModularDataSuccess(boolean isManual, BaseAnalysis result) {
        // The refresh is closed before the null check, so even a null result ends it.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.finishRefresh();
        if (result == null) {
            return;
        }
        try {
            // A JSONException is only logged. If it comes from the second read, mTotal has already
            // been updated.
            mTotal = result.getIntFromResult("total");
            String                   homeDataList = result.getStringFromResult("homeDataList");
            customDataManager.parseViewData(isManual, homeDataList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestSuccess(List<BaseDataBean> list){

    }

    @Override
    public void requestSuccess(final boolean isManual, List<BaseDataBean> list){
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissRequestLoading();
        }
        // A presenter total of 0 switches the fragment to nearby-store mode and starts a fresh
        // store request. This feed list is not shown.
        if(getPresenter().getTotal() == 0){
            //展示附近门店
            nowType = 1;
            loadChildModularData(true);
        }else {
            // Set only when the presenter total is non-zero, so only such feed loads start the
            // refresh throttle.
            lastRequestSuccessDate = System.currentTimeMillis();
            nowType = -1;
            isFirstRequestSuccess = true;

            //切换列表展示
            if (isManual) {
                // Manual loads replace the list, while page loads append to it.
                mBaseRecyclerAdapter.setNewData(list);
            } else {
                mBaseRecyclerAdapter.addData(list);
            }

            // Paging ends when a page comes back empty or the loaded count reaches mTotal. For
            // example, with mTotal 25, paging continues at 20 items and ends once 25 are loaded.
            if (list.size() == 0 || mBaseRecyclerAdapter.getData().size()>=mTotal) {
                mBaseRecyclerAdapter.loadMoreEnd(false);
            } else {
                // Otherwise checkLoadMore gets the total and the presenter's page size to settle
                // the paging state.
                checkLoadMore(isManual, mBaseRecyclerAdapter, mTotal, getPresenter().getPageSize());
            }
        }

    }

    @Override
    public void requestError(){
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissRequestLoading();
        }
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.finishRefresh();
        // Marks load-more as failed only on an adapter that is in the middle of loading.
        if (mBaseRecyclerAdapter != null && mBaseRecyclerAdapter.isLoading()) {
            mBaseRecyclerAdapter.loadMoreFail();
        }
        if (nearByStoreAdapter != null && nearByStoreAdapter.isLoading()) {
            nearByStoreAdapter.loadMoreFail();
        }

    }

    private void initLocation() {
    }

    @Override
    public void getStoreListByLocationSuccess(final boolean isManual, List<SubbranchInfoBean> list, int total) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissRequestLoading();
        }
        // The first store response attaches the store adapter and replaces its data. Later
        // responses append, clearing the list first on manual loads.
        if (mainEx.getAdapter() != nearByStoreAdapter) {
            mainEx.setAdapter(nearByStoreAdapter);
            //是否获取到位置信息
            boolean hasLocation = false;
            // Location counts as present when either coordinate is non-zero. Exactly 0,0 is
            // treated as unknown.
            if(latitude != 0 || longitude != 0){
                hasLocation = true;
            }
            nearByStoreAdapter.setHasLocation(hasLocation);
            nearByStoreAdapter.setNewData(list);
        } else {
            if (isManual)
                nearByStoreAdapter.getData().clear();
            nearByStoreAdapter.addData(list);
        }

        // An empty result shows the dedicated empty layout.
        if(nearByStoreAdapter.getItemCount() == 0){
            nearByStoreAdapter.setEmptyView(R.layout.empty_view_found_all_empty);
        }

        mSmartRefreshLayout.finishRefresh(true);

        // Paging stops only when the loaded count equals total exactly. For example, total 12 with
        // 12 loaded ends it, and 10 loaded keeps it open.
        if(nearByStoreAdapter.getData().size() == total){
            nearByStoreAdapter.loadMoreEnd();
        }else {
            nearByStoreAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getStoreListByLocationError() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissRequestLoading();
        }
        // Restores pull-to-refresh so the store request can be retried by pulling.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.finishRefresh();
    }
}
