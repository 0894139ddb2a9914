/*
 * Lists bargain activities in a paged RecyclerView and lets the user start a bargain from a row.
 * Loading is triggered by a sticky GroupOnQueryEvent (refresh) and by scrolling to the end
 * (append). Each response or failure is re-posted on EventBus. Tapping a row's bargain button asks
 * the presenter, which answers through getNoBargain (fetch SKU info, then open the SKU dialog or
 * submit straight away) or getHaveBargain (offer to continue an existing bargain). The clicked
 * row's localItemId, bargainId and clickView are kept in fields between these asynchronous steps.
 */
package app.zalletix.view.bargain;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.GroupOnQueryEvent;
import app.zalletix.model.javabean.bargain.BargainListBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.presenter.productDetail.ProSkuPresenter;
import app.zalletix.presenter.productDetail.ProductPresenter;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessBargainFragment extends LdyBaseMvpFragment<BusinessBargainListContract.View,BusinessBargainListPresent> implements BusinessBargainListContract.View, NewProdetailSkuDialog.SkuOperationListener {

    /**
     * Raw type string from the arguments. It is parsed to an int for the adapter and compared with
     * "41" and "42" when a purchase is submitted or its result is handled.
     */
    private String mBargainType;
    private static final String ARGUMENT_BARGAIN_TYPE = "ARGUMENT_BARGAIN_TYPE";
    private static final String EXCLUDE_BARGAIN_ID = "EXCLUDE_BARGAIN_ID";
    private static final String IS_START = "IS_START";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * 进行中
     */
    public static final String BARGAIN_ONGOING = "1";
    /**
     * 即将开始
     */
    private static final String BARGAIN_TO_START = "2";

    private BusinessBargainListAdapter mAdapter;
    private View mEmptyView;
    /**
     * localItemId, bargainId and clickView are overwritten on each button click, so later
     * callbacks always act on the most recently clicked row.
     */
    private String localItemId;
    private String bargainId;
    private String mExcludeBargainId;
    private View clickView;
    private ProSkuPresenter proSkuPresenter;
    private ProductPresenter productPresenter;
    private NewProdetailSkuDialog skuDialog;
    private boolean isFirstIn = true;
    /**
     * Chooses the status sent with each list query: false sends BARGAIN_ONGOING ("1") and true
     * sends BARGAIN_TO_START ("2").
     */
    private boolean mIsStart = false;

    /**
     * The values travel in the fragment arguments so that onViewCreatedMvp can read them back.
     */
    public static BusinessBargainFragment newInstance(String bargainType, String mExcludeBargainId, boolean isStart) {
        BusinessBargainFragment businessBargainFragment = new BusinessBargainFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_BARGAIN_TYPE, bargainType);
        bundle.putString(EXCLUDE_BARGAIN_ID,mExcludeBargainId);
        bundle.putBoolean(IS_START,isStart);
        businessBargainFragment.setArguments(bundle);
        return businessBargainFragment;
    }

    @Override
    protected void onViewCreatedMvp() {
        Bundle bundle = getArguments();
        mBargainType = bundle.getString(ARGUMENT_BARGAIN_TYPE);
        mExcludeBargainId = bundle.getString(EXCLUDE_BARGAIN_ID);
        mIsStart = bundle.getBoolean(IS_START);
        // A sticky GroupOnQueryEvent posted earlier is delivered as soon as registration happens,
        // which starts the first load. onDestroy pairs this with unregister.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_groupon;
    }

    /**
     * Left empty because loading is driven by the GroupOnQueryEvent subscription and the load-more
     * listener instead.
     */
    @Override
    protected void lazyLoadData() {

    }

    /**
     * isRefresh true replaces the list and false appends the next page. The bargain type, the
     * excluded id and the status from mIsStart are passed on every call.
     */
    private void queryData(boolean isRefresh) {
        if(!mIsStart){
            getPresenter().getBargainList(isRefresh, mBargainType,mExcludeBargainId, BARGAIN_ONGOING);
        }else {
            getPresenter().getBargainList(isRefresh, mBargainType,mExcludeBargainId, BARGAIN_TO_START);
        }
    }


    @Override
    public void getBargainList(Boolean isRefresh, BargainListBean bargainListBean) {
        // The empty view stays off until a response arrives, so no "no activity" placeholder
        // flashes before the first load finishes.
        mAdapter.isUseEmpty(true);
        // The result is re-posted so other subscribers see every response; null becomes an empty bean.
        EventBus.getDefault().post(bargainListBean == null ? new BargainListBean() : bargainListBean);

        // With a null bean, a refresh clears the list, while a load-more leaves the existing rows
        // and the load-more state unchanged.
        if (bargainListBean == null || null == mAdapter) {
            if (isRefresh && null != mAdapter) {
                mAdapter.setNewData(new ArrayList<BargainListBean.BargainListBeanItem>());
            }
        } else if (ListUtils.notEmpty(bargainListBean.getBargainList())) {
            if (isRefresh) {
                mAdapter.setNewData(bargainListBean.getBargainList());
            } else {
                mAdapter.addData(bargainListBean.getBargainList());
            }
            // total is a string field parsed here and passed to checkLoadMore together with the
            // presenter's page size.
            int total = BaseParser.parseInt(bargainListBean.getTotal());
            checkLoadMore(isRefresh, mAdapter, total, getPresenter().getPageSize());
        } else {
            // A non-null bean with an empty list ends paging for both refresh and load-more.
            mAdapter.loadMoreEnd();
        }
        // Whichever branch ran, an adapter left with no rows switches to the empty view.
        if (ListUtils.isEmpty(mAdapter.getData())) {
            showEmptyView();
        }
    }

    private void showEmptyView() {
        mAdapter.setEmptyView(mEmptyView);
        // Setting an empty list makes the adapter redraw with the empty view attached.
        mAdapter.setNewData(new ArrayList<BargainListBean.BargainListBeanItem>());
    }

    @Override
    public void getBargainListFail(BaseAnalysis baseAnalysis) {
        // An empty bean is posted, not null, so subscribers still get a non-null event. The
        // adapter is told the load failed.
        EventBus.getDefault().post(new BargainListBean());
        if (null != mAdapter) {
            mAdapter.loadMoreFail();
        }

    }

    @Override
    public void getNoBargain() {
        // Uses the ids stored by the last button click and asks for SKU info with StockType "0".
        // The result arrives in the ProSkuContract set up in initViews.
        Map<String, Object> param = new HashMap<>();
        param.put("CustomerId", Constants.getCustomerId());
        param.put("BargainId", bargainId);
        param.put("ItemId", localItemId);
        param.put("StockType", "0");
        if (null != proSkuPresenter) {
            proSkuPresenter.getItemSkuInfo(param);
        }
    }

    @Override
    public void getHaveBargain(String bargainDetailId) {

        // Only the keep action is handled, and it opens the customer's existing bargain detail by
        // bargainDetailId.
        KeepBargainDialog keepBargainDialog = new KeepBargainDialog((Activity) mContext, new KeepBargainDialog.OnKeepBargainListener() {
            @Override
            public void onKeepBargain() {
                UIHelper.goCustomerBargainDetail(mContext, bargainDetailId);
            }
        });
        keepBargainDialog.show();
    }

    @Override
    public BusinessBargainListPresent createPresenter() {
        return new BusinessBargainListPresent(mContext);
    }

    private void initViews() {
        productPresenter = new ProductPresenter(getActivity());
        proSkuPresenter = new ProSkuPresenter(getActivity());
        skuDialog = new NewProdetailSkuDialog(getActivity());
        skuDialog.setSkuOperationListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the bargain type as an int plus the start flag.
        mAdapter = new BusinessBargainListAdapter(BaseParser.parseInt(mBargainType),mIsStart);
        mAdapter.openLoadAnimation();

        // Inflated without a parent, so the adapter decides how the view is attached.
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_base_empty_view, null);
        ImageView emptyCataIV = mEmptyView.findViewById(R.id.iv_empty);
        TextView emptyDescribeTV = (TextView) (mEmptyView.findViewById(R.id.tv_empty));
        View CustomEmptyViewLL = mEmptyView.findViewById(R.id.custom_empty_view);

        emptyCataIV.setImageResource(R.drawable.empty_image_brand);
        emptyDescribeTV.setText("暂无活动");
        CustomEmptyViewLL.setPadding(0, DimensUtil.dpToPixels(getActivity(), 100), 0, 0);
        mEmptyView.setBackgroundColor(getResources().getColor(R.color.white));
        mAdapter.setEmptyView(mEmptyView);
        // Keeps the empty view hidden until getBargainList enables it.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A load-more request appends with isRefresh false.
                queryData(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens product detail for the tapped row with its local item id and bargain id,
                // and empty strings for the last two arguments.
                UIHelper.goBargainProDeatilActivity(mContext,
                        mAdapter.getData().get(position).getLocalItemId(),
                        mAdapter.getData().get(position).getBargainId(),
                        "", "");
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The ids and the clicked view are stored before the presenter call so that
                // getNoBargain, submitBargainInfo and the purchase request can use them after the
                // asynchronous reply.
                localItemId = mAdapter.getData().get(position).getLocalItemId();
                bargainId = mAdapter.getData().get(position).getBargainId();
                clickView = view;
                switch (view.getId()) {

                    // Both the normal and the free button send the same request for the row's
                    // bargain id.
                    case R.id.title_normal_button_tv:
                        getPresenter().submitClickBargainButton(mAdapter.getData().get(position).getBargainId());
                        break;
                    case R.id.title_free_button_tv:
                        getPresenter().submitClickBargainButton(mAdapter.getData().get(position).getBargainId());
                        break;

                }
            }
        });

        proSkuPresenter.setSkuContract(new ProSkuContract() {

            @Override
            public void itemSkuInfo(ProSkuInfoBean proSkuInfoBean) {
                if (null != proSkuInfoBean && null != skuDialog) {
                    // With SKU properties, the bean is marked business type 4 and its member
                    // price, both overall and for every item info entry, is replaced by the
                    // bargain price so the dialog shows bargain prices. Without properties, the
                    // purchase is submitted at once with SkuId "0".
                    if (proSkuInfoBean.getSkuProps().length > 0) {
                        proSkuInfoBean.setLocalItemId(localItemId);
                        proSkuInfoBean.setBusinessType(4);
                        proSkuInfoBean.setMemberPrice(proSkuInfoBean.getBargainPrice());
                        for (int i = 0; i < proSkuInfoBean.getItemInfoList().length; i++) {
                            proSkuInfoBean.getItemInfoList()[i].setMemberPrice(proSkuInfoBean.getBargainPrice());
                        }
                        skuDialog.setDataAndOperationType(proSkuInfoBean, 1);
                        skuDialog.show();
                    } else {
                        submitBargainInfo("0");
                    }
                }
            }

            @Override
            public void getAreaListSuccess(String json) {

            }

            @Override
            public void getAreaListError() {

            }
        });
        productPresenter.setProDialogContract(new ProSkuDialogContract() {
            @Override
            public void addCartSuccess(int result) {

            }

            @Override
            public void buyResult(String result) {
                try {
                    // Type "41" hands the raw result to order checkout. Type "42" parses it as
                    // JSON and opens the bargain detail only when bargainDetailId is non-empty.
                    // Other types do nothing, and malformed JSON is only printed.
                    if (TextUtils.equals(mBargainType, "41") ) {
                        UIHelper.startCheckOrder(getActivity(), result);
                    } else if (TextUtils.equals(mBargainType, "42")) {
                        JSONObject jsonObject = new JSONObject(result);
                        String bargainDetailId = jsonObject.optString("bargainDetailId");
                        if (!StringUtils.isEmpty(bargainDetailId)) {
                            UIHelper.goCustomerBargainDetail(getActivity(), bargainDetailId);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void contractError(int errorType, BaseAnalysis baseAnalysis, String url) {
                // Status "002" gets a fixed restocking message, and every other error shows the
                // server message.
                if (TextUtils.equals("002", baseAnalysis.getStatus())) {
                    showToast("商品补货中~");
                } else {
                    showToast(baseAnalysis.msg());
                }
            }

            @Override
            public void takeAwayCartResult(String result, int goodAmount, int goodPrice) {

            }

            @Override
            public void skipGroupEarn() {

            }
        });
    }

    private void submitBargainInfo(String skuId) {
        // The item count is always "1". clickView is passed with the request, and type "41" uses
        // submitNewBuyBargain while any other type uses submitBuyBargain.
        Map infoParam = new HashMap<>();
        infoParam.put("CustomerId", "" + Constants.getCustomerId());
        infoParam.put("ItemId", localItemId);
        infoParam.put("ItemCount", "1");
        infoParam.put("SkuId", "" + skuId);
        infoParam.put("BargainId", bargainId);

        if (TextUtils.equals(mBargainType, "41")) {
            productPresenter.submitNewBuyBargain(clickView, infoParam);
        } else {
            productPresenter.submitBuyBargain(clickView, infoParam);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GroupOnQueryEvent groupOnQueryEvent) {
        // After refreshing, the sticky event is removed so a later registration does not trigger
        // the same refresh again.
        queryData(true);
        EventBus.getDefault().removeStickyEvent(groupOnQueryEvent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void buyNow(Map<String, Object> infoParm, Button buyNow) {
        // The SkuId chosen in the dialog is read from its parameter map as a string and submitted.
        submitBargainInfo(infoParm.get("SkuId").toString());
    }

    @Override
    public void addCart(Map<String, Object> infoParm, Button buyNow) {

    }

    @Override
    public void getError() {
        // getBargainListFail does not read its argument, so passing null still posts an empty bean
        // and marks the load as failed.
        getBargainListFail(null);
    }
}
