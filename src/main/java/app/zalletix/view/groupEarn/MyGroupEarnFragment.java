/*
 * Shows a paged list of the user's group-earn records in an earn view (state 3) or a buy view
 * (state 4), using GroupEarnPresenter. Pull-to-refresh and the adapter's load-more both call
 * queryData, which calls getMyEarnList with isFirst true or false. Results return in
 * showGroupEarnOnListData, which replaces or appends rows and re-enables refresh. currentState is
 * shared by the tab clicks, the item-click routing and queryData. Tapping an item's share button
 * chains three steps: the share domain, then the product detail, then the share dialog, with the
 * tapped item kept in groupEarnItemBean throughout.
 */
package app.zalletix.view.groupEarn;

import android.content.ContentValues;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.groupEarn.DomainBean;
import app.zalletix.model.javabean.groupEarn.EarnCommissionBean;
import app.zalletix.model.javabean.groupEarn.GroupEarnAwardBean;
import app.zalletix.model.javabean.groupEarn.GroupEarnItemBean;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.model.javabean.productDetail.GroupEarnBean;
import app.zalletix.model.javabean.productDetail.GroupEarnSuccessBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProDetailRecommendBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.model.javabean.productDetail.SponPersonBean;
import app.zalletix.presenter.customer.ShareDomainContract;
import app.zalletix.presenter.customer.ShareDomainPresenter;
import app.zalletix.presenter.productDetail.ProductDetailContract;
import app.zalletix.presenter.productDetail.ProductPresenter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.productDetail.ProDetailShareDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;

/**
 * 我的赚或者我的买
 */
public class MyGroupEarnFragment extends LdyBaseMvpFragment<GroupEarnContract.View, GroupEarnPresenter> implements GroupEarnContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lnTabView)
    LinearLayout lnTabView;
    @BindView(R.id.tvMyEarn)
    TextView tvMyEarn;
    @BindView(R.id.tvMyBuy)
    TextView tvMyBuy;
    private GroupEarnAdapter mAdapter; //数据
    /**
     * Taken from the "dataType" argument and sent to getMyEarnList as activityType on every query.
     */
    private String mDataType;
    private int pageValue;
    /**
     * The item whose share button was tapped last; getGoodsDetail and share read it later, when
     * their asynchronous callbacks arrive.
     */
    private GroupEarnItemBean groupEarnItemBean;
    //3  我的赚  //4 我的买
    private int currentState = 3;
    /**
     * Read only from the arguments; newInstance always stores true, so fragments built that way
     * hide the tab bar and take their state from the host activity.
     */
    private boolean isGroupList;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_my_group_earn;
    }

    @Override
    protected void onViewCreatedMvp() {
        initViews();
    }

    /**
     * creatorCode is stored under "dataType" and ends up as the activityType request parameter.
     */
    public static MyGroupEarnFragment newInstance(String creatorCode, int pageValue) {
        MyGroupEarnFragment fragment = new MyGroupEarnFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dataType", creatorCode);
        bundle.putInt("pageValue", pageValue);
        bundle.putBoolean("isGroupList", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {
        // Loading goes through the refresh header: autoRefresh fires onRefresh, which calls
        // queryData(true).
        mRefreshLayout.autoRefresh();
    }

    @Override
    public GroupEarnPresenter createPresenter() {
        return new GroupEarnPresenter(this.mContext);
    }

    private void initViews() {
        // Returns early when the fragment is detached, since requireActivity and the bound views
        // below need a host.
        if (!isAdded()) return;
        // The host intent can open the buy view, but when isGroupList is set the block below
        // overrides currentState after this.
        boolean isBuy = requireActivity().getIntent().getBooleanExtra("isGroupBuy", false);
        if (getArguments() != null) {
            mDataType = getArguments().getString("dataType");
            pageValue = getArguments().getInt("pageValue");
            isGroupList = getArguments().getBoolean("isGroupList", false);
        }
        if (isBuy) {
            currentState = 4;
            tvMyEarn.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
            tvMyBuy.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        }
        if (isGroupList) {
            lnTabView.setVisibility(View.GONE);
            // The host activity must be a GroupEarnListActivity, otherwise this cast throws
            // ClassCastException.
            currentState = ((GroupEarnListActivity) requireActivity()).getCurrentState();
        }
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Touches on the content are blocked while a refresh runs, so rows can't be tapped while
        // the list is being replaced.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GroupEarnAdapter(getActivity(), R.layout.item_group_earn);
        // The adapter gets the same state that queryData and the item clicks use; onClick keeps
        // the two in step when the tab changes.
        mAdapter.setGroupEarnState(currentState);
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        mAdapter.setEmptyView(emptyView);
        // The empty view stays off until the first response, so it doesn't show before any data
        // has arrived; showGroupEarnOnListData turns it on.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is off while a page loads, so a pull can't reset paging in the
                // middle of a request; showGroupEarnOnListData turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        ShareDomainPresenter shareDomainPresenter = new ShareDomainPresenter(mContext);
        //分享立即赚
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lnGroupEarnNow) {
                    // The item is stored in a field because the share chain finishes
                    // asynchronously and later steps read it from there.
                    groupEarnItemBean = mAdapter.getData().get(position);
                    shareDomainPresenter.getShareDomainData(String.valueOf(groupEarnItemBean.getSponId()),
                            String.valueOf(groupEarnItemBean.getBusinessItemId()));
                }
            }
        });

        //进入详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupEarnItemBean mbean = mAdapter.getData().get(position);
                if (currentState == 3) {//我的赚
                    UIHelper.startGoodsDetail(mContext, String.valueOf(mbean.getBusinessItemId()));
                } else {//我的买
                    // A supplier id of -1 means there is none, so the order detail opens with a
                    // null supplier.
                    if (mbean.getSupplierId() != -1) {
                        UIHelper.startOrderDetail(getActivity(), String.valueOf(mbean.getTradeId()), String.valueOf(mbean.getSupplierId()));
                    } else {
                        UIHelper.startOrderDetail(getActivity(), String.valueOf(mbean.getTradeId()),null);

                    }
                }
            }
        });

        //分享地址
        shareDomainPresenter.setShareDomainContract(new ShareDomainContract() {
            // Only the success path continues the chain; no failure handling is registered here.
            @Override
            public void getShareDomainSuccess(DomainBean domainData) {
                //拿到商品详情
                getGoodsDetail(domainData);

            }
        });
    }

    private void getGoodsDetail(DomainBean domainBean) {
        // A new ProductPresenter is created for each share. The item id is read from
        // groupEarnItemBean when this runs, the location comes from App, and concatenation turns
        // the customer id into a string.
        ProductPresenter detailPresenter = new ProductPresenter(getActivity());
        detailPresenter.getUpdateItemDetail("" +
                Constants.getCustomerId(),
                String.valueOf(groupEarnItemBean.getBusinessItemId()),
                App.getContext().customerLng,
                App.getContext().customerLat,
                "0",
                "",
                "",
                "",
                "0",
                "");//获取产品详情
        // Only getProductDetailBean is acted on; every other callback here is empty, so a failed
        // detail request ends the share without any feedback.
        detailPresenter.setDetailContract(new ProductDetailContract() {
            @Override
            public void getProductDetailBean(ProDetailBean bean) {
                Log.i("46545454", "getProductDetailBean: " + new Gson().toJson(bean));
                share(domainBean, bean);
            }

            @Override
            public void error(BaseAnalysis analysis) {

            }

            @Override
            public void joinGroupImmediately(int count, ContentValues contentValues) {

            }

            @Override
            public void joinGroupEarnAwardSuccess(EarnCommissionBean earnCommissionBean, SponPersonBean sponPersonBean) {

            }

            @Override
            public void joinGroupEarnAwardFail(String msg) {

            }

            @Override
            public void itemEvaluationInfo(ProEvaluationInfoBean bean) {

            }

            @Override
            public void itemPromotionTagInfo(PromotionTagListBean bean) {

            }

            @Override
            public void itemLiveInfo(List<LiveBean> liveList) {

            }


            @Override
            public void itemCouponList(List<CashCouponBean> list, List<CashCouponBean> cashCouponLis) {

            }

            @Override
            public void groupEarnInfo(GroupEarnBean bean) {

            }

            @Override
            public void groupEarnInfoFail() {

            }

            @Override
            public void getGroupEarnSuccessData(GroupEarnSuccessBean bean) {

            }

            @Override
            public void getItemRecommListInfo(List<ProDetailRecommendBean> bean) {

            }
        });
    }

    /**
     * Title, text and link come from the share domain response. The image is the tapped item's
     * picture, or an empty string when it has none. The dialog receives the product detail, the
     * share bean and the item.
     */
    private void share(DomainBean mDomainBean, ProDetailBean bean) {
        String shareTitle = mDomainBean.getShareTitle();//分享标题
        String desc = mDomainBean.getShareContent();//内容
        String url = mDomainBean.getShareUrl();//分享出去的链接
        //商品图标
        String picPath = StringUtils.isEmpty(groupEarnItemBean.getPicUrl()) ? "" : groupEarnItemBean.getPicUrl();
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(shareTitle);
        shareBean.setContent(desc);
        shareBean.setImageDesc(picPath);
        QRCodeExtra extra = new QRCodeExtra();
        extra.setQrName("扫码查看更多商品信息");
        shareBean.setExtra(extra);
        shareBean.setTargetUrl(url);
        new ProDetailShareDialog(getActivity()).setGroupEarnProductTipInfo(bean, shareBean,groupEarnItemBean);
    }


    /**
     * Maps the view state to the request's myEarnState: state 3 (earn) sends 2, and any other
     * state (buy) sends 1. sponId is read from the host intent on each call.
     */
    public void queryData(boolean isFirst) {
        Log.i("45+564", "queryData: " + currentState);
        String sponId = getActivity().getIntent().getStringExtra("sponId");
        if (currentState == 3) {
            //我赚的
            getPresenter().getMyEarnList(isFirst, 2, sponId, mDataType);
        } else {
            //我的买
            getPresenter().getMyEarnList(isFirst, 1, sponId, mDataType);

        }
    }

    @OnClick({R.id.tvMyBuy, R.id.tvMyEarn})
    protected void onClick(View view) {
        // Rows are cleared first, so the old view's data doesn't stay on screen during the refresh
        // that starts 500 ms later.
        mAdapter.setNewData(new ArrayList<>());
        switch (view.getId()) {
            case R.id.tvMyBuy:
                currentState = 4;
                mAdapter.setGroupEarnState(4);
                mRefreshLayout.autoRefresh(500);
                tvMyBuy.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                tvMyEarn.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
                break;
            case R.id.tvMyEarn:
                currentState = 3;
                mAdapter.setGroupEarnState(3);
                mRefreshLayout.autoRefresh(500);
                tvMyEarn.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                tvMyBuy.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
                break;
        }
    }

    /**
     * Runs for both first pages and load-more: refresh is re-enabled (load-more turned it off) and
     * the header is closed in every case.
     */
    @Override
    public void showGroupEarnOnListData(boolean isFirst, GroupEarnAwardBean info) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // From the first response on, an empty adapter shows the empty view.
        mAdapter.isUseEmpty(true);
        // A missing or empty first page replaces the whole list with an empty one. On load-more it
        // ends paging. It returns before checkLoadMore.
        if (info == null || !ListUtils.notEmpty(info.getList())) {
            if (isFirst) {
                mAdapter.setNewData(new ArrayList<>());
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        // The server time sent with each page replaces the value the adapter held before.
        mAdapter.setCurrentTime(info.getCurrentTime());
        List<GroupEarnItemBean> data = info.getList();
        if (isFirst) {//区分
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // The inherited checkLoadMore decides whether paging ends, using the reported total size
        // and the presenter's page size.
        checkLoadMore(isFirst, mAdapter, info.getTotalSize(), getPresenter().getPageSize());
    }

    /**
     * Left empty, so this list shows no bulletin module; the presenter only builds one for the
     * today list.
     */
    @Override
    public void showHomeBulletinAdData(List<BaseDataBean> data) {

    }
}
