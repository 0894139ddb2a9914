/*
 * Shows one page of the user's bargains for the list type given at creation, loading pages through
 * the presenter on pull-to-refresh and on scrolling to the end. Each loaded item is wrapped
 * together with its remaining milliseconds, computed from its end time and server time strings. A
 * CountDownTimer then ticks every 100 ms: it subtracts one tick from each wrapper and asks the
 * adapter to redraw its digits, so the shared wrapper list holds the countdown state. The timer
 * restarts after each load and stops when the page is hidden, and the host activity also drives it
 * through the public timer methods. Row and button taps open other screens through UIHelper.
 */
package app.zalletix.view.bargain.productlist;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.bargain.MyBargainItemWrapBean;
import app.zalletix.model.javabean.bargain.MyBargainListBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.module.common.Debug;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyBargainListFragment extends LdyBaseMvpFragment<MyBargainListContract.View, MyBargainListPresenter>
        implements MyBargainListContract.View {

    private static final String TAG = MyBargainListFragment.class.getSimpleName();

    private static final String TYPE_KEY = "typeKey";

    private static final int DECORATION_SIZE = 14;

    @BindView(R.id.my_bargin_list_container_rv)
    RecyclerView mRvContainer;

    @BindView(R.id.my_bargin_list_refresh_srl)
    SmartRefreshLayout mSrlRefresh;


    /**
     * Holds the index passed to newInstance, which is read from the arguments (default 0) and sent
     * with every list request.
     */
    private int mListType = 0;

    /**
     * After each load this points at the adapter's own data list, so the per-tick decrement
     * changes the values the adapter draws.
     */
    private List<MyBargainItemWrapBean> mMyBargainItemWrapBeanList = new ArrayList<>();


    /**
     * The type goes into the arguments bundle rather than a field so that it survives the system
     * recreating the fragment.
     */
    public static MyBargainListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        MyBargainListFragment fragment = new MyBargainListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private MyBargainListAdapter mBarginListAdapter;


    /**
     * Re-enables the pull gesture, stops the spinner and allows the empty layout to show for an
     * empty list.
     */
    @Override
    public void getDataError() {
        mSrlRefresh.setEnableRefresh(true);
        mSrlRefresh.finishRefresh();
        mBarginListAdapter.isUseEmpty(true);
    }

    @Override
    public void getMyBarginListSuccess(boolean isUpRefresh, MyBargainListBean myBargainListBean) {
        mSrlRefresh.setEnableRefresh(true);
        mSrlRefresh.finishRefresh();
        // The empty view is allowed only from the first response on, so the empty layout never
        // shows before data arrives.
        mBarginListAdapter.isUseEmpty(true);
        if (myBargainListBean == null) {
            return;
        }
        List<MyBargainItemWrapBean> dataList = new ArrayList<>();
        List<MyBargainListBean.MyBargainItemBean> customerBargainList = myBargainListBean.getCustomerBargainList();
        for (MyBargainListBean.MyBargainItemBean myBargainItemBean : customerBargainList) {
            MyBargainItemWrapBean myBargainItemWrapBean = new MyBargainItemWrapBean();
            myBargainItemWrapBean.setMyBargainItemBean(myBargainItemBean);
            try {
                // Remaining time is end time minus server time, both parsed with the same pattern,
                // so only their difference counts. An end one hour after the server time gives
                // 3,600,000. On a parse failure the error is printed and the wrapper is still
                // added, without its allMsc being set.
                long allMsc = mSimpleDateFormat.parse(myBargainItemBean.getBargainEndTime()).getTime() - mSimpleDateFormat.parse(myBargainItemBean.getServerTime()).getTime();
                myBargainItemWrapBean.setAllMsc(allMsc);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dataList.add(myBargainItemWrapBean);
        }
        // A pull refresh replaces the data, and a load-more page is appended.
        if (isUpRefresh) {
            mBarginListAdapter.setNewData(dataList);
        } else {
            mBarginListAdapter.addData(dataList);
        }
        mMyBargainItemWrapBeanList = mBarginListAdapter.getData();
        // checkLoadMore receives the parsed total and the page size to decide whether more pages
        // remain. An empty page ends loading at once.
        if (!ListUtils.isEmpty(myBargainListBean.getCustomerBargainList())) {
            checkLoadMore(isUpRefresh, mBarginListAdapter, BaseParser.parseInt(myBargainListBean.getTotal()), getPresenter().getPageSize());
        } else {
            mBarginListAdapter.loadMoreEnd();
        }
        // Restarts the timer after every successful load so that new data counts down from now.
        startTimer();
    }

    @Override
    public MyBargainListPresenter createPresenter() {
        return new MyBargainListPresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mListType = arguments.getInt(TYPE_KEY, 0);
        }
        setImmersion();
        initView();
    }
    private void initView() {
        mBarginListAdapter = new MyBargainListAdapter(R.layout.item_my_bargin_list);
        mRvContainer.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRvContainer.setAdapter(mBarginListAdapter);
        mRvContainer.setHasFixedSize(true);
        // Sets up the empty view here but holds it back until the first response enables it.
        mBarginListAdapter.setEmptyView(R.layout.my_bargin_list_empty, mRvContainer);
        mBarginListAdapter.isUseEmpty(false);
        mBarginListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked view is the row button, so its label chooses the action.
                clickSwitchBiz(((TextView) view).getText().toString(), position);
            }
        });
        mBarginListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                go2BarginDetailActivity(position);
            }
        });
        mSrlRefresh.setEnableHeaderTranslationContent(false);
        // The refresh header does not push content down, and touches on the list are blocked while
        // a refresh runs, so taps cannot land on rows about to be replaced.
        mSrlRefresh.setDisableContentWhenRefresh(true);
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
        mBarginListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryData(false);
            }
        }, mRvContainer);
    }

    private void queryData(boolean isUpRefresh) {
        getPresenter().getMyBarginList(isUpRefresh,mListType);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_my_bargin_list;
    }

    /**
     * The first load and every later onVisible both call autoRefresh, which fires the refresh
     * listener and reloads page one.
     */
    @Override
    protected void lazyLoadData() {
        mSrlRefresh.autoRefresh();
    }

    /**
     * Dispatches on the exact button label. An empty label opens the detail screen like a row tap,
     * and any other label does nothing.
     */
    private void clickSwitchBiz(String text, int position) {
        MyBargainListBean.MyBargainItemBean myBargainItemBean = mBarginListAdapter.getData().get(position).getMyBargainItemBean();
        switch (text) {
            case "邀请好友":
                UIHelper.goCustomerBargainDetail(mContext,myBargainItemBean.getBargainDetailId());
                break;
            case "提交订单":
                UIHelper.startBargainCheckOrder(getActivity(),myBargainItemBean.getBargainDetailId());
                break;
            case "查看订单":
                UIHelper.startOrderDetail(mContext,myBargainItemBean.getOrderId());
                break;
            case "再砍一次":
                UIHelper.goBargainProDeatilActivity(mContext,myBargainItemBean.getLocalItemId(),myBargainItemBean.getBargainId(),"","");
                break;
            case "":
                go2BarginDetailActivity(position);
                break;
            default:
        }
    }


    private void go2BarginDetailActivity(int position) {
        UIHelper.goCustomerBargainDetail(mContext, mBarginListAdapter.getData().get(position).getMyBargainItemBean().getBargainDetailId());
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        mSrlRefresh.autoRefresh();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        stopTimer();
    }

    /**
     * Thirty days in milliseconds, 2,592,000,000. It only bounds how long one start keeps ticking,
     * not the item times.
     */
    private static final long COUNTDOWN_MAX_TIME = 1000L * 60 * 60 * 24 * 30;

    private static final long COUNTDOWN_TICK_TIME = 100;

    private CountDownTimer countDownTimer;


    /**
     * Parses in the device's default time zone, and both times of an item go through it.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Cancels and drops the timer, so the next startTimer builds a new one.
     */
    public void releaseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    // Counts every item down by one tick, never going below zero.
    private void updateLatestValidTime() {
        int size = mMyBargainItemWrapBeanList.size();
        for (int i = 0; i < size; i++) {
            MyBargainItemWrapBean myBargainItemWrapBean = mMyBargainItemWrapBeanList.get(i);
            // Example: 250 becomes 150, then 50, then 0, and then stays at 0.
            long msc = mMyBargainItemWrapBeanList.get(i).getAllMsc() - COUNTDOWN_TICK_TIME >= 0L ? mMyBargainItemWrapBeanList.get(i).getAllMsc() - COUNTDOWN_TICK_TIME : 0L;
            myBargainItemWrapBean.setAllMsc(msc);
        }
    }

    /**
     * Reuses an existing timer. Cancelling before start means repeated calls leave a single tick
     * chain running, restarted with the full thirty-day span.
     */
    public void startTimer() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(COUNTDOWN_MAX_TIME, COUNTDOWN_TICK_TIME) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Decrements the data before redrawing so the redraw shows the new values. The
                    // null check covers a tick that arrives before initView has built the adapter.
                    updateLatestValidTime();
                    if (mBarginListAdapter != null) {
                        mBarginListAdapter.refreshCountDownUi();
                    }
                }

                @Override
                public void onFinish() {
                    Debug.d(TAG, "倒计时结束");
                }
            };
        }
        countDownTimer.cancel();
        countDownTimer.start();
    }

    /**
     * Cancels the timer but keeps the instance, so startTimer can start it again.
     */
    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
