/*
 * Shows one tab of the order evaluation list: items awaiting evaluation when the data type is 0,
 * items already evaluated otherwise. It supports pull-to-refresh, paging and per-row actions.
 * Every load goes through queryData to EvaluateCenterPresenter, and results come back in
 * getItemOrderEvaluationListFinish or getItemOrderEvaluationListFail. A refresh replaces the
 * adapter data, while load-more appends to it. The last non-empty response supplies the point and
 * eligibility values used when opening the detail screen, and tab totals are pushed to the host by
 * casting it to EvaluatsCenterActivity.
 */
package app.zalletix.view.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.model.event.MeFragmentEvent;
import app.zalletix.model.javabean.evaluate.OrderEvaluateBean;
import app.zalletix.model.javabean.evaluate.OrderEvaluateList;
import app.zalletix.presenter.evaluate.EvaluateCenterContract;
import app.zalletix.presenter.evaluate.EvaluateCenterPresenter;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评价fragment
 *
 */

public class EvaluateFragment extends LdyBaseMvpFragment<EvaluateCenterContract.View, EvaluateCenterPresenter> implements EvaluateCenterContract.View {
    /**
     * Bundle key for the data type: 0 selects the awaiting-evaluation tab, and any other value
     * selects the evaluated tab.
     */
    private static final String DATE_TYPE = "DATE_TYPE";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_max_point)
    TextView tvMaxPoint;

    private int dataType;
    private EvaluateCenterAdapter mAdapter;
    private View emptyView;

    private int isOpenPicComment; //0否,1是,是否开启晒图评价
    private int picCommentPointNum;
    /**
     * Stays 0 until a non-empty response sets it, and while it is 0 the evaluate button refreshes
     * the list instead of opening the detail screen.
     */
    private int isEnabledEvaluation; // 是否能评价

    /**
     * One instance guards both the evaluate button and the view-evaluations button.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    /**
     * The type is stored in the arguments Bundle, so it survives when the fragment is recreated.
     */
    public static EvaluateFragment newInstance(int dateType) {
        EvaluateFragment fragment = new EvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DATE_TYPE, dateType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts the refresh layout's own refresh, which calls the onRefresh listener set in initView
     * and so queryData(true).
     */
    @Override
    protected void lazyLoadData() {
        //加载数据
        mRefreshLayout.autoRefresh(); // 列表自动加载
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreatedMvp, so the subscriber is dropped together
        // with the fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public EvaluateCenterPresenter createPresenter() {
        return new EvaluateCenterPresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        // Without arguments, dataType keeps its default of 0, the awaiting-evaluation tab.
        if (getArguments() != null) {
            dataType = getArguments().getInt(DATE_TYPE);
        }

        // Registration happens before any load, so an EvaluateMessageEvent posted later reaches
        // onEvent.
        EventBus.getDefault().register(this);
        initView();
    }

    public void initView() {
        // The points banner applies only to the awaiting tab, and getItemOrderEvaluationListFinish
        // may hide it again.
        tvMaxPoint.setVisibility(dataType == 0?View.VISIBLE:View.GONE);

        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Content is disabled during a refresh, so row taps cannot act on rows about to be
        // replaced.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new EvaluateCenterAdapter(R.layout.item_evaluate_order_list , dataType); // 根据不同状态显示不同的数据
        mAdapter.openLoadAnimation();

        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default,null);
        ((ImageView)emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_order);
        if(dataType == 0){
            ((TextView)emptyView.findViewById(R.id.empty_view_tv)).setText("您还没有待评价商品");
        }else {
            ((TextView)emptyView.findViewById(R.id.empty_view_tv)).setText("您还没有已评价商品");
        }

        mAdapter.setEmptyView(emptyView);
        // The empty view is attached but held back until a refresh returns no rows, so it does not
        // appear before the first load.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off during load-more so both requests do not run at
                // once; getItemOrderEvaluationListFinish or getItemOrderEvaluationListFail turns
                // it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderEvaluateBean bean = mAdapter.getItem(position);
                switch (view.getId()){
                    case R.id.btn_to_evaluate://立即评价
                        if(fastClickAvoider.isFastClick()){
                            return;
                        }
                        // A 0 shows a toast and reloads from the first page, replacing the list
                        // rather than opening the detail screen.
                        if (isEnabledEvaluation == 0) {
                            showToast("没有可评价商品");
                            queryData(true);
                            return;
                        }

                        // The detail screen gets the picture-point settings from the latest
                        // response plus the row bean. The bean must be Serializable or Parcelable
                        // to travel as an Intent extra.
                        Intent intent = new Intent(getActivity() , EvaluateDetailActivity.class);
                        intent.putExtra("isOpenPicComment",isOpenPicComment);
                        intent.putExtra("picCommentPointNum",picCommentPointNum);
                        intent.putExtra("orderEvaluate",bean);
                        getActivity().startActivity(intent);

                        break;
                    case R.id.btn_public_order://查看评价

                        if(fastClickAvoider.isFastClick()){
                            return;
                        }

                        Intent intent1 = new Intent(getActivity(), ProEvalutionListActivity.class);
                        // Integer.valueOf needs the local item id to be a decimal integer string,
                        // and the id is sent as an Integer extra.
                        intent1.putExtra("EXTRA_PRO_ID",Integer.valueOf(bean.getLocalItemId()));
                        getActivity().startActivity(intent1);

                        break;
                    case R.id.rl_goods:
                        if(bean != null && !StringUtils.isEmpty(bean.getLocalItemId())) {
                            // A store id of 0 opens the goods detail without a store; any other id
                            // is passed along as text.
                            if (bean.getStoreId() == 0) {
                                UIHelper.startGoodsDetail(getActivity(), bean.getLocalItemId());
                            } else {
                                UIHelper.startGoodsDetail(getActivity(), bean.getLocalItemId(), String.valueOf(bean.getStoreId()));
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * The flag travels to the presenter and comes back in getItemOrderEvaluationListFinish, where
     * true replaces the list and false appends to it.
     */
    public void queryData(boolean isRefresh) {
        getPresenter().getItemOrderEvaluationList(isRefresh,dataType);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        // Any broadcast this fragment receives reloads the list from the first page.
        queryData(true);
    }


    /**
     * Reloads this tab and posts MeFragmentEvent(true), so that event's subscribers can update as
     * well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaluateDetailActivity.EvaluateMessageEvent event) {
        queryData(true);
        EventBus.getDefault().post(new MeFragmentEvent(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause under the same page name, so the two must
        // stay paired.
        StatService.onPageStart(getActivity(), "商品评价");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "商品评价");
    }

    @Override
    public void getItemOrderEvaluationListFinish(boolean isRefresh,OrderEvaluateList orderEvaluateList) {
        // Both result paths turn pull-to-refresh back on after load-more turned it off.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // A response counts as data only when it has at least one row. Otherwise only a refresh
        // changes the UI, and an empty load-more result leaves the list as it was.
        if (orderEvaluateList != null && !ListUtils.isEmpty(orderEvaluateList.getItemOrderEvaluationList())){
            // This tab's total goes to the host activity. The awaiting tab also reports the
            // evaluated count, so one response updates both tab totals.
            int total = BaseParser.parseInt(orderEvaluateList.getTotal());
            ((EvaluatsCenterActivity)getActivity()).setEvaluateTotal(dataType,total);
            if(dataType == 0){
                ((EvaluatsCenterActivity)getActivity()).setEvaluateTotal(1,BaseParser.parseInt(orderEvaluateList.getAlreadyEvaluationItemNum()));
            }

            int point = BaseParser.parseInt(orderEvaluateList.getCommentPointNum());
            // The banner is hidden when there are no points or no items, and this method never
            // makes it visible again.
            if (point == 0 || total == 0)
                tvMaxPoint.setVisibility(View.GONE);

            isOpenPicComment = BaseParser.parseInt(orderEvaluateList.getIsOpenPicComment());
            picCommentPointNum = BaseParser.parseInt(orderEvaluateList.getPicCommentPointNum());
            // Example: with point 10, picture comments on and picCommentPointNum 5, the banner
            // reads up to 10 points for evaluating plus 5 more for posting pictures.
            if(isOpenPicComment == 1)
                StringUtils.setText(tvMaxPoint,"评价最高可赚"+point +"积分，晒图再送" + picCommentPointNum +"积分");
            else
                StringUtils.setText(tvMaxPoint,"评价最高可赚"+point + "积分");

            isEnabledEvaluation = BaseParser.parseInt(orderEvaluateList.getIsEnabledEvaluation());

            mAdapter.isUseEmpty(false);
            if (isRefresh){
                mAdapter.setNewData(orderEvaluateList.getItemOrderEvaluationList());
            }
            else {
                mAdapter.addData(orderEvaluateList.getItemOrderEvaluationList());
            }
            // The parsed total and the presenter's page size let checkLoadMore decide whether more
            // pages remain.
            checkLoadMore(isRefresh,mAdapter,total,getPresenter().getPageSize());
        }else {
            // On an empty refresh, the tab count is set to 0, the banner is hidden and the list is
            // cleared before the empty view is enabled, so it shows in place of the old rows.
            if (isRefresh) {
                ((EvaluatsCenterActivity)getActivity()).setEvaluateTotal(dataType,0);
                tvMaxPoint.setVisibility(View.GONE);
                mAdapter.setNewData(new ArrayList<OrderEvaluateBean>());
                mAdapter.isUseEmpty(true);
            }
        }
    }

    @Override
    public void getItemOrderEvaluationListFail() {
        // A failed request ends the refresh or the load-more it came from, leaving the list as it was.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // loadMoreFail is called only while a load-more is in progress, so a failed refresh leaves
        // the load-more footer alone.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_evaluate_orderlist;
    }
}
