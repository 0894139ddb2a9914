/*
 * Shows the logged-in customer's favorited brands as a paged, pull-to-refresh list, and opens a
 * brand's product area when a row is tapped. The first lazy load, a pull, or an EventRefreshBean
 * with its brand flag set all call autoRefresh, whose listener runs queryData(true); scrolling to
 * the end runs queryData(false). Both paths share mPageIndex and mPageSize, and the request
 * callback passes the parsed rows to getDataSuccess, which replaces or appends adapter data.
 * Pull-to-refresh is switched off during a load-more and switched back on by each callback that
 * still has a live activity.
 */
package app.zalletix.view.customer.collection;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseFragment;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.EventRefreshBean;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;
import app.zalletix.view.customizedView.common.CustomCommonLoadMoreView;
import app.zalletix.view.product.productArea.brand.BrandPrefectureRcyActivity;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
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

public class BrandCollectionFragment extends LdyBaseFragment{

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and only advanced after a
     * response that carries a non-empty list field, so a page that comes back empty is asked for
     * again on the next load-more.
     */
    private int mPageIndex = 1;
    /**
     * Sent with every request and also passed to checkLoadMore together with the server total.
     */
    private int mPageSize = 10;
    /**
     * Created in initViews; initEmptyView and every callback use it, so initViews must run first.
     */
    private BrandCollectionAdapter mAdapter ;

    public BrandCollectionFragment() {
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    /**
     * The unregister here pairs with the register in onViewCreated. Keep the two symmetric,
     * because EventBus throws if the same subscriber is registered twice, for example when the
     * view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoadData() {
        // Starts the refresh header, which fires the OnRefreshListener set in initViews and so
        // loads page 1.
        mRefreshLayout.autoRefresh();
    }

    /**
     * 收到刷新事件时刷新列表
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshBean bean) {
        Debug.d("EventRefreshBean:"+bean.isRefreshDynamicCollection());
        // Only the brand flag reloads this list; DynamicCollectionFragment reacts to the dynamic
        // flag of the same event type.
        if (bean.isRefreshBrandCollection()){
           mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onViewCreated() {
        // Registered only once mRefreshLayout is bound, so an event never reaches an unbound view.
        EventBus.getDefault().register(this);
        // initViews must come before initEmptyView, because initEmptyView sets the empty view on
        // the adapter that initViews creates.
        initViews();
        initEmptyView();
    }

    private void initViews() {
        //刷新控件
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh replaces its rows, so stale rows can't be
        // tapped or trigger a load-more.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
        //集合
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no rows; data only arrives through getDataSuccess.
        mAdapter = new BrandCollectionAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        //动画和加载更多
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new CustomCommonLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pulling is disabled during a load-more so a refresh can't reset mPageIndex while
                // a page request is in flight. It is turned back on in getDataSuccess and in both
                // error callbacks.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        //Item事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsAllBrandBean item = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), BrandPrefectureRcyActivity.class);
                intent.putExtra("isBrand", "brand");
                // The brand id and the current customer's store id are both passed as ints.
                intent.putExtra("CURRENT_BRAND_ID", BaseParser.parseInt(item.getBrandId()));
                intent.putExtra("CURRENT_BRAND_STOREID", BaseParser.parseInt(Constants.cust.getStoreId()));
                startActivity(intent,false);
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
        tv.setText("暂无收藏的品牌哦");
        emptyIv.setImageResource(R.drawable.empty_image_brand);
        // The empty view is hidden until the first response, so a blank list during the first load
        // does not show the no-favorites message.
        mAdapter.setEmptyView(loadView);
        mAdapter.isUseEmpty(false);
    }

    //数据请求
    private void queryData(final boolean refresh){
        // Without a login, no request is made.
        if (!Constants.hasLogined()){
            return ;
        }
        // A refresh restarts at page 1 and uses the pull header as its indicator. A load-more
        // shows a loading dialog instead, which every callback dismisses.
        if (refresh){
            mPageIndex = 1;
        }else{
            showRequestLoading();
        }
        // The customer id and the paging values are sent to this endpoint as strings.
        RequestApi.getInstance().getBrandFavorList("" + Constants.getCustomerId(), ""+mPageIndex, ""+mPageSize, new StandardCallback(mContext,false,false) {
            @Override
            public void onResult(BaseAnalysis result) throws Exception {
                dismissRequestLoading();
                // The response can arrive after the screen is gone. The dialog is dismissed first,
                // and then the views are left untouched.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                // Example: the first refresh gets 10 rows for page 1, so mPageIndex becomes 2 and
                // the rows replace the adapter data. The next load-more then asks for page 2 and
                // appends.
                if(result != null && !StringUtils.isEmpty(result.getResult())){
                    String listJson = result.getStringFromResult("brandFavorList");
                    if(!StringUtils.isEmpty(listJson)){
                        //数据解析
                        mPageIndex++;
                        List<GoodsAllBrandBean> list = JsonAnalysis.getInstance().listFromJson(listJson, GoodsAllBrandBean.class);
                        getDataSuccess(refresh,list,result.getTotal());
                        return;
                    }
                }
                // With no result or no list field, null is passed on. A refresh then clears the
                // list and shows the empty view, while a load-more keeps the rows it has.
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
                // On error, pulling is restored and the header is stopped, and the loaded rows
                // stay as they were.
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

    private void getDataSuccess(boolean refresh, final List<GoodsAllBrandBean> list, int total){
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
            // A refresh that returns no rows clears the stale list, so the empty view appears.
            mAdapter.setNewData(null);
        }
    }

    /**
     * 适配器
     */
    private class BrandCollectionAdapter extends BaseQuickAdapter<GoodsAllBrandBean, BaseViewHolder> {
        public BrandCollectionAdapter(List<GoodsAllBrandBean> data) {
            super(R.layout.item_like_brand, data);
        }
        @Override
        protected void convert(BaseViewHolder helper,GoodsAllBrandBean item) {
            ImageView mLogoIv = helper.getView(R.id.item_like_bran_logo_riv);
            // The logo is drawn as a circle, with a placeholder shown while it loads.
            WelreVioImageLoader.getInstance().loadCircleImage(item.getBrandLogo(), R.drawable.list_loading_goods2, mLogoIv);
            StringUtils.setText((TextView)helper.getView(R.id.item_like_bran_title_tv),item.getBrandName());
            TextView mContentTv = helper.getView(R.id.item_like_bran_subtitle_tv);
            // The subtitle is only set when a count is present. For example, "12" renders as
            // 共12件商品, with only "12" in the main color, because SpanUtils applies the color to the
            // span appended just before it.
            if(!StringUtils.isEmpty(item.getTotalItemNum())){
                mContentTv.setText(new SpanUtils()
                        .append("共").append(item.getTotalItemNum())
                        .setForegroundColor(ContextCompat.getColor(mContext,R.color.main_color))
                        .append("件商品")
                        .create());
            }
        }
    }
}
