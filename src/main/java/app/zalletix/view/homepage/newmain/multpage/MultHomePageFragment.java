/*
 * Shows one home page template as a scrolling list of child modules, with pull-to-refresh,
 * load-more paging, a scroll-to-top button and a floating chat button. On first lazy load it
 * parses the template's cached response into the list, then after 500 ms asks
 * MultHomePagePresenter for page one. Refreshes and load-more requests go through the same request
 * path. Presenter results arrive in getMultHomeChildModularDataSuccess, which caches refresh
 * responses and passes the module JSON to CustomDataManager; parsed modules come back through the
 * CustomDataCallback methods, which fill the adapter. mTotal, the last-success time and the stored
 * coordinates are state shared by all these paths.
 */
package app.zalletix.view.homepage.newmain.multpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.EventPostCenter;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.sdk.lbs.LdyLBSCallback;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.VideoHelper;
import app.zalletix.utils.ViewHelper;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataCallback;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import welrevio.amapcenter.BaseMapLocation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @ClassName MultHomePageFragment
 * @Description 多主页面展示fragment
 */
public class MultHomePageFragment extends LdyBaseMvpFragment<MultHomePageContract.View, MultHomePagePresenter> implements MultHomePageContract.View, CustomDataCallback {

    @BindView(R.id.home_mult_page_srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.home_mult_page_rv)
    RecyclerView mRvMain;
    @BindView(R.id.home_mult_page_fab_iv)
    ImageView mIvScroll2Top;
    /**
     * 悬浮客服按钮
     */
    @BindView(R.id.home_mult_page_float_chat)
    ImageView mFloatChatImg;

    private static final String INTENT_TEMPLATE_ID_KEY = "TEMPLATEID";//模板id
    private static final int FRAGMENT_LAYOUT_RES_ID = R.layout.fragment_mult_home_page;
    /**
     * 读取缓存后延迟刷新的时间
     */
    private static final long DELAY_REFRESH_TIME_AFTER_CACHE = 500;
    private static final long THROTTLE_TIME = 1000;
    private static final long MILLISECONDS_OF_1_MINUTE = 60 * 1000;

    /**
     * Empty list created in initParams and handed to the adapter in initRv, so initParams has to
     * run before initView.
     */
    private List<? extends BaseDataBean> mChildModularDataList;//子模块数据
    private BaseRecyclerAdapter mBaseRecyclerAdapter;
    private String mHomeCache; //首页缓存
    /**
     * Minutes after a successful refresh during which further refreshes send no request; read from
     * SysHelper in initParams.
     */
    private int mHomeRefreshMin;
    /**
     * Time of the last successful refresh response; it stays null until the first one, and while
     * it is null isInCacheTime returns false.
     */
    private Date mLastRequestSuccessDate;
    /**
     * Coordinates sent with every request; they start from the App values and are overwritten
     * whenever the getCurLatestLocation callback reports a location.
     */
    private double mLongitude;
    private double mLatitude;

    private String mTemplateId;//模板id
    private CustomDataManager mCustomDataManager;
    private String mDistance;
    /**
     * Module count reported by the cache or the last response; it is compared with the adapter's
     * item count to end paging and to decide on the footer.
     */
    private int mTotal;
    /**
     * addFootView adds the footer only when mTotal is above this number.
     */
    private static final int SHOW_FOOTER_MIN_MODULAR_NUMBER = 6;
    /**
     * Created once by addFootView and afterwards only shown or hidden.
     */
    private View mFooterView;
    private static final String SHOW_DIALOG_INVITED_NOT_OPEN = "1";
    private static final String SHOW_DIALOG_ADVERT_NOT_OPEN = "1";

    /**
     * The template id travels in the arguments bundle, so it is still there when Android recreates
     * the fragment; onCreate reads it back.
     */
    public static MultHomePageFragment newInstance(String templateId) {
        Bundle args = new Bundle();
        args.putString(INTENT_TEMPLATE_ID_KEY, templateId);
        MultHomePageFragment fragment = new MultHomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, getArguments returns null; the resulting exception is caught and
        // mTemplateId stays null.
        try {
            mTemplateId = getArguments().getString(INTENT_TEMPLATE_ID_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created on every view creation, before the base class builds the view, with this
        // fragment as the callback for parsed module data.
        mCustomDataManager = new CustomDataManager(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResId() {
        return FRAGMENT_LAYOUT_RES_ID;
    }

    @Override
    public MultHomePagePresenter createPresenter() {
        return new MultHomePagePresenter(getContext());
    }

    @Override
    protected void onViewCreatedMvp() {
        // initParams must come first, because initRv hands the list that initParams creates to the
        // adapter.
        initParams();
        initView();
    }

    private void initView() {
        initSrl();
        initRv();
        initScrollTopView();
    }

    private void initScrollTopView() {
        ViewHelper.showScrollTopArrowForRv(mRvMain, mIvScroll2Top);
        // Only the first tap in each second counts; it jumps the list to the top and hides the
        // button.
        RxView.clicks(mIvScroll2Top).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mRvMain.scrollToPosition(0);
                        mIvScroll2Top.setVisibility(View.GONE);
                    }
                });
        // Visitors are logged out; logged-in users open either the default customer-service chat
        // or a private chat with their guider id, and without a network only a toast appears.
        RxView.clicks(mFloatChatImg).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (Constants.isVisitorMode(getActivity())) {
                            Constants.logout(mContext, "");
                        } else {
                            if (NetUtil.hasNet(App.getContext())) {
                                if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
                                    LdyUdeskHelper.getInstance().entryChat();
                                } else {
                                    RongHelper.getInstance().startPrivateChat(mContext, Constants.getCust().getGuiderId() + "");
                                }
                            } else {
                                ToastUtil.showNotNetToast(App.getContext());
                            }
                        }
                    }
                });
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvMain.setLayoutManager(layoutManager);
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(mChildModularDataList, getContext());
        mBaseRecyclerAdapter.setPageType(0);
        // Load-more passes false, so loadChildModularData skips the loading indicator and the
        // location update, and the presenter appends the next page.
        mBaseRecyclerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadChildModularData(false);
            }
        }, mRvMain);
        mRvMain.setAdapter(mBaseRecyclerAdapter);
        mRvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // mainPageScroll is posted only when a drag starts and
                // Constants.mainPageAddressShow is set.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        && Constants.mainPageAddressShow) {
                    EventPostCenter.getInstance().mainPageScroll();
                }
            }
        });
    }

    private void initSrl() {
        // Content stays in place while the header is pulled, and it cannot be touched during a
        // refresh.
        mSmartRefreshLayout.setEnableHeaderTranslationContent(false);
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadChildModularData(true);
            }
        });
    }

    /**
     * Shared by pull-to-refresh, the delayed load after the cache read and load-more. A true
     * pIsLoadByRefresh requests page one and replaces the list; false requests the next page and
     * appends it.
     */
    private void loadChildModularData(boolean pIsLoadByRefresh) {
        // Any playing video is stopped and the end footer is hidden because the list is about to
        // change; addFootView shows the footer again once paging ends.
        VideoHelper.stopVideo();
        if (mFooterView != null) {
            mFooterView.setVisibility(View.GONE);
        }
        // No network: close any loading indicator, finish the refresh layout and stop.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            dismissRequestLoading();
            mSmartRefreshLayout.finishRefresh();
            ToastUtil.showNotNetToast(getActivity());
            return;
        }
        // Only refreshes show the loading indicator and ask for a new location; the request below
        // sends mLongitude and mLatitude as they stand when it is made.
        if (pIsLoadByRefresh) {
            showRequestLoading();
            getCurLatestLocation();
        }
        if (Constants.cust != null) {
            // A refresh within mHomeRefreshMin minutes of the last successful refresh ends without
            // a request and keeps the current list. The delayed load after a cache read passes the
            // same check.
            if (pIsLoadByRefresh && isInCacheTime()) {
                dismissRequestLoading();
                mSmartRefreshLayout.setEnableRefresh(true);
                mSmartRefreshLayout.finishRefresh();
                return;
            }
            // With no logged-in customer, nothing is requested and the indicators shown above are
            // closed in the else branch.
            getPresenter().getMultHomeChildModularData(pIsLoadByRefresh, mTemplateId, mLongitude, mLatitude);
        } else {
            dismissRequestLoading();
            mSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * 是否在缓存时间内
     */
    private boolean isInCacheTime() {
        // Example: mHomeRefreshMin 5 gives a 300000 ms window, so a success 200000 ms ago returns
        // true and one 400000 ms ago returns false. With 0 minutes it is always false. The long
        // constant makes the product a long.
        if (mLastRequestSuccessDate == null) {
            return false;
        }
        Date curDate = new Date();
        long cacheDate = mLastRequestSuccessDate.getTime();
        long diffTime = curDate.getTime() - cacheDate;
        return diffTime < mHomeRefreshMin * MILLISECONDS_OF_1_MINUTE;
    }

    private void initParams() {
        // App-wide customer coordinates serve until a location callback replaces them.
        mLongitude = App.getContext().customerLng;
        mLatitude = App.getContext().customerLat;
        mHomeRefreshMin = SysHelper.homeRefreshMins(getContext());
        mChildModularDataList = new ArrayList<>();
    }

    @Override
    protected void lazyLoadData() {
        // First load: request a location, show the cached modules, then refresh from the network.
        showRequestLoading();
        getCurLatestLocation();
        getChildModularData();
    }

    private void getChildModularData() {
        // The cache is stored per template id by getMultHomeChildModularDataSuccess after each
        // successful refresh.
        mHomeCache = SysHelper.getNewHomeCache(mTemplateId);
        if (NetUtil.isNetworkConnected(getActivity())) {
            // Cached data is shown first and the network refresh follows after the delay. Offline,
            // even the cache is not parsed; the loading indicator is closed and a toast appears.
            parseCache();
            loadLatestDataDelay();
            return;
        }
        dismissRequestLoading();
        ToastUtil.showNotNetToast(getActivity());
    }

    private void loadLatestDataDelay() {
        //请求缓存后延迟加载新数据
        Observable.timer(DELAY_REFRESH_TIME_AFTER_CACHE, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        loadChildModularData(true);
                    }
                });
    }

    /**
     * 解析缓存中的子模块数据
     */
    private void parseCache() {
        // The cached JSON must hold a Result string whose own JSON gives distance, total and
        // homeDataList. A parse error is printed and the list is left as it was, and the delayed
        // network load still follows.
        if (!TextUtils.isEmpty(mHomeCache)) {
            try {
                String result = new JSONObject(mHomeCache).optString("Result");
                JSONObject jsonObject = new JSONObject(result);

                mDistance = jsonObject.optString("distance");
                App.getContext().distance = mDistance;
                mTotal = jsonObject.optInt("total");
                String data = jsonObject.optString("homeDataList"); //子模块数据
                // True marks the cache as page one, the same flag a refresh passes.
                mCustomDataManager.parseViewData(true, data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取最新位置信息
     */
    private void getCurLatestLocation() {
        // Skipped when the fragment is detached. The callback overwrites the coordinates that the
        // next request will send.
        if (getActivity() == null) {
            return;
        }
        LdyLBSHelper.getLocation(getContext(), new LdyLBSCallback() {
            @Override
            public void locationData(BaseMapLocation location) {
                mLatitude = location.getLatitude();
                mLongitude = location.getLongitude();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Adapter cleanup runs only if initRv created the adapter: its timers are cleared and its
        // guider holders are taken off EventBus.
        if (mBaseRecyclerAdapter != null) {
            mBaseRecyclerAdapter.clearTimer();
            unregisterGuiderItemEvent();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void unregisterGuiderItemEvent() {
        if (mBaseRecyclerAdapter.getGuiderItemHolder() != null) {
            EventBus.getDefault().unregister(mBaseRecyclerAdapter.getGuiderItemHolder());
        }
        if (mBaseRecyclerAdapter.getGuiderInfoHolder() != null) {
            EventBus.getDefault().unregister(mBaseRecyclerAdapter.getGuiderInfoHolder());
        }
    }

    @Override
    public void requestSuccess(List<BaseDataBean> mChildModularDataList) {
    }

    @Override
    public void requestSuccess(boolean pIsLoadByRefresh, List<BaseDataBean> mChildModularDataList) {
        // A null list changes nothing. A refresh replaces the adapter data, and load-more appends
        // to it.
        if (mChildModularDataList == null) {
            return;
        }
        if (pIsLoadByRefresh) {
            mBaseRecyclerAdapter.setNewData(mChildModularDataList);
        } else {
            mBaseRecyclerAdapter.addData(mChildModularDataList);
        }

        // Paging ends when a page is empty or the adapter holds at least mTotal items. Example:
        // with mTotal 25, 20 items lets checkLoadMore decide on further paging using the
        // presenter's page size, while 25 items take the footer path.
        if (mChildModularDataList.size() == 0 || mBaseRecyclerAdapter.getData().size() >= mTotal) {
            addFootView();
            return;
        }
        checkLoadMore(pIsLoadByRefresh, mBaseRecyclerAdapter, mTotal, getPresenter().getPageSize());
    }

    @Override
    public void requestError() {
        U1CityLog.d("parse error");
    }

    @Override
    public void getMultHomeChildModularDataSuccess(boolean pIsLoadByRefresh, BaseAnalysis analysis) {
        // The loading indicator and the refresh state end first, even when the result is null.
        dismissRequestLoading();
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.finishRefresh();
        if (analysis == null) {
            return;
        }
        // Only refresh responses are cached for the template, and only they set the time that
        // isInCacheTime reads; load-more pages are not cached.
        if (pIsLoadByRefresh) {
            SysHelper.cacheNewHomeData(analysis.getJson().toString(), mTemplateId);
            mLastRequestSuccessDate = new Date();
        }

        try {
            // If a later read throws, fields read before it keep their new values and the list is
            // not updated.
            mTotal = analysis.getIntFromResult("total");
            mDistance = analysis.getStringFromResult("distance");
            App.getContext().distance = mDistance;
            String homeDataListStr = analysis.getStringFromResult("homeDataList");
            mCustomDataManager.parseViewData(pIsLoadByRefresh, homeDataListStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMultHomeChildModularDataFail() {
        dismissRequestLoading();
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.finishRefresh();
        // A failed load-more is marked as failed so the adapter leaves its loading state; a failed
        // refresh keeps the current list.
        if (mBaseRecyclerAdapter.isLoading()) mBaseRecyclerAdapter.loadMoreFail();
    }

    public void addFootView() {
        // The footer appears only when there are more than six modules: with mTotal 6 paging ends
        // without it, and with mTotal 7 it is added once at footer index 0. loadMoreEnd(true) runs
        // in both cases.
        if (mTotal > SHOW_FOOTER_MIN_MODULAR_NUMBER) {
            if (mFooterView == null) {
                mFooterView = getFooterView();
            } else {
                mFooterView.setVisibility(View.VISIBLE);
            }
            if (mBaseRecyclerAdapter.getFooterLayoutCount() == 0) {
                mBaseRecyclerAdapter.addFooterView(mFooterView, 0);
            }
        }
        mBaseRecyclerAdapter.loadMoreEnd(true);
    }

    /**
     * 获取见底view
     */
    private View getFooterView() {
        // Inflated without a parent; tapping it sends the ACTION_TO_GOODS_FRAGMENT broadcast.
        View foot = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot_newhome, null);
        foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("ACTION_TO_GOODS_FRAGMENT");
                getActivity().sendBroadcast(intent);
            }
        });
        return foot;
    }
}
