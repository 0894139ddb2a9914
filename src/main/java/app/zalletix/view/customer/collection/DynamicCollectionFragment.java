/*
 * Shows the logged-in customer's favorited dynamics as a paged, pull-to-refresh list. Tapping a
 * row opens its detail, and tapping its like count sends a praise request. Loading follows one
 * flow: autoRefresh, from the first lazy load, a pull, or an EventRefreshBean with the dynamic
 * flag set, runs queryData(true), and reaching the list end runs queryData(false). Both share
 * mPageIndex and mPageSize, and getDataSuccess replaces or appends the adapter rows. A successful
 * praise request also calls autoRefresh, so the whole list reloads from page 1 rather than
 * updating a single row.
 */
package app.zalletix.view.customer.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.EventRefreshBean;
import app.zalletix.model.javabean.guiderTalking.RecommDynamicItemBean;
import app.zalletix.view.customizedView.common.CustomCommonLoadMoreView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicCollectionFragment extends LdyBaseFragment{
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Next page to request, starting at 1. It is reset on refresh and only advanced after a
     * response with a non-empty list field, so an empty page is requested again on the next
     * load-more.
     */
    private int mPageIndex = 1;
    /**
     * Sent with every request and passed to checkLoadMore along with the server total.
     */
    private int mPageSize = 10;
    /**
     * Built in initViews; initEmptyView, both click listeners and every callback depend on it
     * already existing.
     */
    private DynamicCollectionAdapter mAdapter;


    public DynamicCollectionFragment() {
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    /**
     * Pairs with the register in onViewCreated. EventBus throws when one subscriber is registered
     * twice, so a recreated view relies on this unregister.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoadData() {
        // Fires the OnRefreshListener from initViews, which loads page 1.
        mRefreshLayout.autoRefresh();
    }

    /**
     * 收到刷新事件时刷新列表
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshBean bean) {
        Debug.d("EventRefreshBean:"+bean.isRefreshDynamicCollection());
        // Only the dynamic flag reloads this list; the brand list listens to the brand flag of the
        // same event.
        if (bean.isRefreshDynamicCollection()){
           mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onViewCreated() {
        // Registered after the views are bound, so onEvent can safely call autoRefresh.
        EventBus.getDefault().register(this);
        initViews();
        initEmptyView();
    }

    private void initViews() {
        //刷新控件
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Touches on the list are blocked during a refresh, so rows that are about to be replaced
        // can't be tapped or liked.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
        //集合
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DynamicCollectionAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        //动画和加载更多
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new CustomCommonLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Disabling pulling here keeps a refresh from resetting mPageIndex while a page
                // request is running. getDataSuccess or an error callback turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        //Item事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommDynamicItemBean item = mAdapter.getItem(position);
                // Opens the detail screen for the tapped row's dynamic id.
                UIHelper.startDynamicDetail(getActivity(),item.getDynamicId(),-1);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the like count, registered through addOnClickListener in convert,
                // send a request.
                if(view.getId() == R.id.dynamic_like_tv){
                    RecommDynamicItemBean item = mAdapter.getItem(position);
                    setSubmitDynamicFavor(item);
                }
            }
        });
    }


    /**
     * 暂无数据提示
     */
    private void initEmptyView() {
        View loadView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        loadView.setBackgroundResource( R.color.white);
        TextView tv = (TextView) loadView.findViewById(R.id.empty_view_tv);
        ImageView emptyIv = (ImageView)loadView.findViewById(R.id.empty_view_iv);
        tv.setText("暂无收藏的动态哦");
        emptyIv.setImageResource(R.drawable.empty_image_article);
        mAdapter.setEmptyView(loadView);
        // The empty view stays hidden until the first response, so the first load does not flash
        // the no-favorites message.
        mAdapter.isUseEmpty(false);
    }
    //喜欢数据请求
    private void setSubmitDynamicFavor(final RecommDynamicItemBean item){
        // Posts the praise for this dynamic with the current customer id. This request shows no
        // loading dialog.
        RequestApi.getInstance().submitDynamicPraise("" + Constants.getCustomerId(),item.getDynamicId(),0, new StandardCallback(mContext,false,false) {

            @Override
            public void onResult(BaseAnalysis result) throws Exception {
                // On success the whole list is reloaded from page 1 through the refresh listener,
                // so the changed favorite state comes from the server.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onError(BaseAnalysis result) {
                super.onError(result);
                // Shows the server message; the list is left unchanged.
                showToast(result.msg());
            }

            @Override
            public void onError(int arg0) {

            }
        });
    }
    //数据请求
    private void queryData(final boolean refresh){
        // Without a login, no request is sent.
        if (!Constants.hasLogined()){
            return ;
        }
        // A refresh starts again at page 1 and relies on the pull header, while a load-more shows
        // a loading dialog that each callback dismisses.
        if (refresh){
            mPageIndex = 1;
        }else{
            showRequestLoading();
        }
        // Unlike the brand list, the customer id and paging values are passed here without string
        // conversion.
        RequestApi.getInstance().getDynamicFavorList(Constants.getCustomerId(), mPageIndex, mPageSize, new StandardCallback(mContext,false,false) {
            @Override
            public void onResult(BaseAnalysis result) throws Exception {
                dismissRequestLoading();
                // Skips all view work if the activity has already finished or been destroyed when
                // the response arrives.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                // Example: a load-more for page 2 that returns 10 rows moves mPageIndex to 3 and
                // appends the rows after the existing ones.
                if(result != null && !StringUtils.isEmpty(result.getResult())){
                    String listJson = result.getStringFromResult("dynamicFavorList");
                    if(!StringUtils.isEmpty(listJson)){
                        //数据解析
                        mPageIndex++;
                        List<RecommDynamicItemBean> list = JsonAnalysis.getInstance().listFromJson(listJson, RecommDynamicItemBean.class);
                        getDataSuccess(refresh,list,result.getTotal());
                        return;
                    }
                }
                // With no result or no list field, null is passed on, so a refresh empties the
                // list and a load-more keeps what is shown.
                getDataSuccess(refresh,null,result.getTotal());

            }
            @Override
            public void onError(BaseAnalysis result) {
                super.onError(result);
                dismissRequestLoading();
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                showToast(result.msg());
                // The error path restores pulling and closes the header without touching the rows.
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(int arg0) {
                dismissRequestLoading();
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void getDataSuccess(boolean refresh, final List<RecommDynamicItemBean> list, int total){
        //数据填充
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (!ListUtils.isEmpty(list)){
            if (refresh){
                mAdapter.setNewData(list);
            }else{
                mAdapter.addData(list);
            }
            //加载更多
            checkLoadMore(refresh,mAdapter,total,mPageSize);
        }else if(refresh) {
            // An empty refresh clears the old rows, so the empty view becomes visible.
            mAdapter.setNewData(null);
        }
    }

    /**
     * 适配器
     */
    private class DynamicCollectionAdapter extends BaseQuickAdapter<RecommDynamicItemBean, BaseViewHolder> {
        public DynamicCollectionAdapter(List<RecommDynamicItemBean> data) {
            super(R.layout.item_dynamic, data);
        }
        @Override
        protected void convert(BaseViewHolder helper,RecommDynamicItemBean item) {
            ImageView mLogoIv = helper.getView(R.id.dynamic_logo_iv);
            // Loads the picture with a placeholder, drawn as a plain image rather than a circle.
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.list_loading_goods2, mLogoIv);
            StringUtils.setText((TextView)helper.getView(R.id.dynamic_title_tv),item.getDynamicTitle());
            // The like count is shown as text, and an empty number still renders as its string
            // form.
            StringUtils.setText((TextView)helper.getView(R.id.dynamic_like_tv),""+item.getLikeNum());
            // Makes the like count clickable, so taps reach the child-click listener set in
            // initViews.
            helper.addOnClickListener(R.id.dynamic_like_tv);
        }
    }
}
