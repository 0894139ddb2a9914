/*
 * Lists group-buying activities for one group type and status, and lets the user start a group
 * purchase from a row. A sticky GroupOnQueryEvent triggers a refresh, the adapter's load-more
 * fetches later pages, and each response is also posted on EventBus. Tapping a row's group button
 * stores the activity id, item id and tapped view, then asks the presenter whether the user
 * already has a group. If so, a dialog links to that group; if not, SKU info is fetched, the SKU
 * dialog opens, and its buy-now action submits the order through ProductPresenter. The click must
 * store those fields before any later step reads them.
 */
package app.zalletix.view.group;

import android.app.Activity;
import android.os.Bundle;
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
import app.zalletix.model.javabean.group.GroupOnBean;
import app.zalletix.model.javabean.group.GroupOnGoodBean;
import app.zalletix.model.javabean.group.GroupOnListBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.presenter.productDetail.ProSkuPresenter;
import app.zalletix.presenter.productDetail.ProductPresenter;
import app.zalletix.view.bargain.KeepBargainDialog;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupOnFragment extends LdyBaseMvpFragment<GroupOnContract.View, GroupOnPresenter> implements GroupOnContract.View, NewProdetailSkuDialog.SkuOperationListener {

    private static final String TAG = GroupOnFragment.class.getSimpleName();
    /**
     * Bundle keys shared by newInstance and onViewCreatedMvp; both values are stored and read as
     * strings.
     */
    private static final String ARGUMENT_GROUP_TYPE = "ARGUMENT_GROUP_TYPE";
    private static final String ARGUMENT_GROUP_STATUS = "ARGUMENT_GROUP_STATUS";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private GroupOnAdapter mAdapter;
    private NewProdetailSkuDialog mDialog;
    private ProSkuPresenter proSkuPresenter;
    private ProductPresenter productPresenter;

    /**
     * Set together in the group-button click handler and read later by getNoGroup, the SKU
     * callback, generateParams, buyNow and contractError, so each later step uses the row that was
     * tapped last.
     */
    private String groupActivityId;
    private String localItemId;
    /**
     * The tapped button, kept so submitBuyItem receives the view that started the purchase.
     */
    private View clickView;
    private String mGroupType;
    private String mGroupStatus;
    private View mEmptyView;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_groupon;
    }

    /**
     * Arguments travel in the fragment's Bundle rather than the constructor, so they are still
     * available when onViewCreatedMvp runs.
     */
    public static GroupOnFragment newInstance(String groupType, String groupStatus) {
        GroupOnFragment fragment = new GroupOnFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_GROUP_TYPE, groupType);
        bundle.putString(ARGUMENT_GROUP_STATUS, groupStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onViewCreatedMvp() {
        // Assumes newInstance was used; without arguments getArguments() returns null and the next
        // line throws.
        Bundle arguments = getArguments();
        mGroupType = arguments.getString(ARGUMENT_GROUP_TYPE);
        mGroupStatus = arguments.getString(ARGUMENT_GROUP_STATUS);
        initViews();
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice, for example when the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Nothing loads here; the first load comes from the sticky GroupOnQueryEvent handled in
     * onEvent.
     */
    @Override
    protected void lazyLoadData() {

    }

    private void initViews() {
        mDialog = new NewProdetailSkuDialog(getActivity());
        mDialog.setSkuOperationListener(this);
        proSkuPresenter = new ProSkuPresenter(getActivity());
        productPresenter = new ProductPresenter(getActivity());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mAdapter = new GroupOnAdapter(mGroupStatus);
        mAdapter.openLoadAnimation();

        // The empty view is built once here and attached only after a response leaves the list
        // empty.
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_base_empty_view, null);
        ((ImageView) mEmptyView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.empty_image_brand);
        ((TextView) mEmptyView.findViewById(R.id.tv_empty)).setText("暂无拼团活动");
        mEmptyView.findViewById(R.id.custom_empty_view).setPadding(0, DimensUtil.dpToPixels(getActivity(), 100), 0, 0);
        mEmptyView.setBackgroundColor(getResources().getColor(R.color.white));
        // Keeps the empty view hidden until the first response arrives, so the "no activities"
        // message does not show while the list is still loading.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryData(false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first entry of the activity's item list is used, so a row with a null
                // bean or an empty item list gets a toast instead of an IndexOutOfBoundsException.
                GroupOnBean groupOnBean = mAdapter.getData().get(position);
                if (groupOnBean == null || ListUtils.isEmpty(groupOnBean.getItemList())) {
                    showToast("暂无拼团详情");
                    return;
                }
                UIHelper.startGoodsDetailActivity(mContext, groupOnBean.getItemList().get(0).getLocalItemId(), "", "", "", groupOnBean.getGroupActivityId());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the group button starts the purchase flow; other child views with click
                // listeners are ignored here.
                if (view.getId() == R.id.tv_group_on) {
                    GroupOnBean groupOnBean = mAdapter.getData().get(position);
                    if (groupOnBean == null || ListUtils.isEmpty(groupOnBean.getItemList())) {
                        showToast("暂无拼团详情");
                        return;
                    }
                    clickView = view;
                    groupActivityId = mAdapter.getData().get(position).getGroupActivityId();
                    localItemId = mAdapter.getData().get(position).getItemList().get(0).getLocalItemId();
                    // The presenter answers through getHaveGroup if the user already has a group,
                    // or through getNoGroup if not.
                    getPresenter().submitClickGroupButton(groupActivityId);
                }
            }
        });

        proSkuPresenter.setSkuContract(new ProSkuContract() {
            @Override
            public void itemSkuInfo(ProSkuInfoBean proSkuInfoBean) {
                // Can arrive after the fragment has set up nothing to show; a null bean or dialog
                // ends the flow without feedback.
                if (proSkuInfoBean == null || mDialog == null) {
                    return;
                }
                // Zero or negative stock shows a toast instead of the dialog.
                if (proSkuInfoBean.getStoreCount() <= 0) {
                    showToast("商品库存不足");
                } else {
                    // The stored item id is written onto the SKU bean before the dialog gets it;
                    // operation type 3 matches the type later passed to submitBuyItem in buyNow.
                    proSkuInfoBean.setLocalItemId(localItemId);
                    mDialog.setDataAndOperationType(proSkuInfoBean, 3);
                    mDialog.show();
                }
            }

            @Override
            public void getAreaListSuccess(String storeId) {

            }

            @Override
            public void getAreaListError() {

            }
        });

        productPresenter.setProDialogContract(new ProSkuDialogContract() {
            @Override
            public void buyResult(String orderNum) {
                UIHelper.startCheckOrder(getActivity(), orderNum);
            }

            @Override
            public void addCartSuccess(int status) {

            }

            @Override
            public void skipGroupEarn() {

            }

            // Builds a bean carrying only the stored activity id for GroupTipsDialog; analysis
            // must be non-null, since its status is read unguarded.
            @Override
            public void contractError(int status, BaseAnalysis analysis, String orderNumber) {
                ProDetailBean proDetailBean = new ProDetailBean();
                proDetailBean.setGroupActivityId(groupActivityId);

                // Status "005" opens the tips dialog in mode 0 and "008" in mode 3, both with the
                // order number and result from the response; any other status just shows its
                // message.
                if ("005".equals(analysis.getStatus())) {
                    new GroupTipsDialog(getActivity()).setProData(proDetailBean, 0, orderNumber, analysis.getResult());
                } else if ("008".equals(analysis.getStatus())) {
                    new GroupTipsDialog(getActivity()).setProData(proDetailBean, 3, orderNumber, analysis.getResult());
                } else {
                    showToast(analysis.msg());
                }
            }

            @Override
            public void takeAwayCartResult(String msg, int status, int customerNum) {

            }
        });
    }

    /**
     * 生成参数
     */
    private Map<String, String> generateParams(String skuId, String itemCount) {
        // Builds the buy request from the stored item and activity ids plus the chosen SKU and
        // count. For example, skuId "123" and itemCount "2" give SkuId "123", ItemCount "2",
        // ItemId equal to localItemId and GroupActivityId equal to groupActivityId. The customer
        // id becomes a string through + "", and IsVerifyExistGroupOrder is sent as "1".
        Map<String, String> map = new HashMap<>();
        map.put("LiveId", "");
        map.put("LiveType", "");
        map.put("ItemId", localItemId);
        map.put("StockType", "0");
        map.put("CustomerId", Constants.getCustomerId() + "");
        map.put("ItemCount", itemCount);
        map.put("SkuId", skuId);
        map.put("ProcessingId", "");
        map.put("RegionCode", "");
        map.put("BargainId", "");
        map.put("IsVerifyExistGroupOrder", "1");
        map.put("isRecruit", "0");
        map.put("PickStoreId", "");
        map.put("GroupActivityId", groupActivityId);
        return map;
    }

    /**
     * The groupActivityId parameter hides the field of the same name; getNoGroup passes the field,
     * so both hold the same value. CustomerId goes in as returned by Constants, not converted to a
     * string as in generateParams.
     */
    private void getSkuInfo(String itemCode, String groupActivityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("CustomerId", Constants.getCustomerId());
        params.put("ItemId", itemCode);
        params.put("StockType", "0");
        params.put("RegionCode", "");
        params.put("isRecruit", "0");
        params.put("GroupActivityId", groupActivityId);
        if (proSkuPresenter != null) {
            proSkuPresenter.getItemSkuInfo(params);
        }
    }

    public void queryData(boolean isRefresh) {
        // The empty string fills the presenter argument between group type and status; paging is
        // tracked by the presenter, and isRefresh tells it whether to start again.
        getPresenter().getAllGroupActivityList(isRefresh, mGroupType, "", mGroupStatus);
    }

    @Override
    public GroupOnPresenter createPresenter() {
        return new GroupOnPresenter(mContext);
    }

    @Override
    public void getAllGroupActivityListSuccess(boolean isRefresh, GroupOnListBean groupOnBean) {
        // Switching the empty view on at the first response lets the later check show it once the
        // data is known to be empty.
        mAdapter.isUseEmpty(true);
        // The raw response, even when null, is posted before the list is updated, so subscribers
        // get every result.
        EventBus.getDefault().post(groupOnBean);
        // A null response clears the list only on refresh; on load-more the loaded rows stay as
        // they are.
        if (groupOnBean == null || mAdapter == null) {
            if (isRefresh) {
                if (mAdapter != null) {
                    mAdapter.setNewData(new ArrayList<>());
                }
            }
        } else if (ListUtils.notEmpty(groupOnBean.getGroupActivityList())) {
            // A refresh replaces the rows and a later page appends to them; the total is parsed
            // from a string before it goes to checkLoadMore together with the presenter's page
            // size.
            if (isRefresh) {
                mAdapter.setNewData(groupOnBean.getGroupActivityList());
            } else {
                mAdapter.addData(groupOnBean.getGroupActivityList());
            }
            checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(groupOnBean.getTotal()), getPresenter().getPageSize());
        } else {
            // A non-null response with no activities ends load-more, whether it came from a
            // refresh or a later page.
            mAdapter.loadMoreEnd();
        }
        // Runs after every branch, so a refresh that returns nothing shows the empty view.
        if (ListUtils.isEmpty(mAdapter.getData())) {
            mAdapter.isUseEmpty(true);
            mAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void getAllGroupActivityListFail(boolean isRefresh, String msg) {
        // A failure posts an empty GroupOnListBean, so the screen still stops its refresh.
        // A failed load-more page lets the adapter offer a retry; the callback has already
        // toasted the message, and msg is not used.
        if (!isRefresh) {
            mAdapter.loadMoreFail();
        }
        EventBus.getDefault().post(new GroupOnListBean());
    }

    /**
     * No existing group, so the SKU lookup starts for the row stored by the click handler; the
     * reply arrives in the ProSkuContract callback.
     */
    @Override
    public void getNoGroup() {
        getSkuInfo(localItemId, groupActivityId);
    }

    /**
     * Requires mContext to be an Activity because of the cast. Confirming the dialog opens the
     * detail of the user's existing group, with 0 passed as the last argument.
     */
    @Override
    public void getHaveGroup(final String groupDetailId) {
        KeepBargainDialog dialog = new KeepBargainDialog((Activity) mContext, new KeepBargainDialog.OnKeepBargainListener() {
            @Override
            public void onKeepBargain() {
                UIHelper.startGroupOnDetail(mContext, groupDetailId, 0);
            }
        });
        dialog.setTypeGroup();
        dialog.show();
    }

    /**
     * Sticky delivery means a query posted before this fragment registered is still received on
     * registration; it runs on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(GroupOnQueryEvent event) {
        queryData(true);
        // Removing the sticky event stops a fragment registered later from running the same
        // refresh again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreatedMvp so the bus does not keep a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void addCart(Map<String, Object> skuInfoBody, Button submitOperationButton) {

    }

    /**
     * Expects the dialog's body to contain both "SkuId" and "ItemCount"; a missing key makes
     * toString throw. The bean passed to submitBuyItem is item type 1 and carries the stored
     * activity and item ids, and the order result comes back through buyResult or contractError.
     */
    @Override
    public void buyNow(Map<String, Object> skuInfoBody, Button submitOperationButton) {
        ProDetailBean proDetailBean = new ProDetailBean();
        proDetailBean.setGroupActivityId(groupActivityId);
        proDetailBean.setLocalItemId(localItemId);
        proDetailBean.setItemType(1);
        productPresenter.submitBuyItem(clickView, proDetailBean, 3, generateParams(skuInfoBody.get("SkuId").toString(), skuInfoBody.get("ItemCount").toString()));
    }
}
