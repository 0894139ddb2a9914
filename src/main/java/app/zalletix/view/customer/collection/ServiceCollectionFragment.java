/*
 * Shows the customer's favourite services as a paged list with pull-to-refresh and load-more. A
 * pull or autoRefresh calls queryData(true), and scrolling to the end calls queryData(false). Both
 * ask the presenter for a page of favourites, and the presenter answers through
 * showServiceFavorListData, which replaces or appends rows. Tapping a row opens that service's
 * detail screen; a long press asks for confirmation, sends a state of "0" for the service through
 * the presenter, and refreshList then reruns the full refresh. The adapter formats each member
 * price with two decimals and draws the last two digits smaller.
 */
package app.zalletix.view.customer.collection;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.ServiceCollectListBean;
import app.zalletix.presenter.customer.ServiceCollectContract;
import app.zalletix.presenter.customer.ServiceCollectPresenter;
import app.zalletix.view.customizedView.common.CustomCommonLoadMoreView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.sylarix.androidframe.dialog.DefaultDialog;

import java.text.DecimalFormat;
import java.util.List;

/**
 * MVP view: the presenter built in createPresenter receives the queries and calls back through the
 * ServiceCollectContract.View methods below.
 */
public class ServiceCollectionFragment extends LdyBaseMvpFragment<ServiceCollectContract.View,
		ServiceCollectPresenter> implements ServiceCollectContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initViews with no data; every later list change goes through setNewData or
     * addData in showServiceFavorListData.
     */
    private ServiceCollectAdapter mAdapter;

    @Override
    public ServiceCollectPresenter createPresenter() {
        return new ServiceCollectPresenter(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    protected void lazyLoadData() {
        // Lazy first load; autoRefresh runs the refresh listener registered in initViews, which
        // then queries the first page.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onViewCreatedMvp() {
        // initViews must run first, because initEmptyView attaches the empty view to mAdapter,
        // which initViews creates.
        initViews();
        initEmptyView();
    }

    private void initViews() {
        //刷新
        //刷新时内容不随头部一起滚动
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        //刷新时禁止操作内容
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        //list
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.bg_divider_1));
        mRecyclerView.addItemDecoration(divider);
        mAdapter = new ServiceCollectAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new CustomCommonLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh stays off while a page is being appended, so a pull cannot start a
                // competing first-page request; showServiceFavorListData turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

        //item click
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceCollectListBean.ServiceCollect item = mAdapter.getItem(position);
                // 跳转服务详情
                UIHelper.goServiceDetail(getActivity(), item.getServiceId());
            }
        });

        //item long click//取消收藏
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog callback captures bean, so the service id comes from the row that was
                // long-pressed, not from whatever sits at that position when the user confirms.
                ServiceCollectListBean.ServiceCollect bean = mAdapter.getItem(position);
                DefaultDialog.getInstance().getDialog(view.getContext())
                        .content("\u786e\u8ba4\u5220\u9664?").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        getPresenter().submitCollectState(bean.getServiceId(), "0");
                    }
                }).show();
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire.
                return true;
            }
        });

    }

    private void initEmptyView() {
        View mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        TextView mEmptyViewTv = mEmptyView.findViewById(R.id.empty_view_tv);
        ImageView mEmptyViewIv = mEmptyView.findViewById(R.id.empty_view_iv);
        mEmptyViewTv.setText("\u6682\u65e0\u6536\u85cf\u7684\u670d\u52a1\u54e6");
        mEmptyViewIv.setImageResource(R.drawable.empty_image_article);
        mAdapter.setEmptyView(mEmptyView);
        // The empty view stays hidden until the first response arrives, so it does not appear over
        // the blank list while the first load is still running.
        mAdapter.isUseEmpty(false);
    }

    private void queryData(boolean isRefresh) {
        // No page number is passed from this fragment; only the refresh flag tells the presenter
        // whether a first page or a further page is wanted.
        getPresenter().getServiceFavorList(isRefresh, String.valueOf(Constants.getCustomerId()));
    }

    @Override
    public void showServiceFavorListData(boolean isRefresh, ServiceCollectListBean bean) {
        // Every response, even an empty one, re-enables the empty view, turns refresh back on
        // after a load-more and ends any running refresh animation.
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // A null bean and an empty list are treated alike: a refresh clears the rows so the empty
        // view shows, while a load-more leaves the current rows untouched.
        if (bean != null && !ListUtils.isEmpty(bean.getServiceFavorList())) {
            if (isRefresh) {
                mAdapter.setNewData(bean.getServiceFavorList());
            } else {
                mAdapter.addData(bean.getServiceFavorList());
            }
            // Load-more state is updated only when rows arrived, using the server total and the
            // presenter's page size.
            checkLoadMore(isRefresh, mAdapter, bean.getTotal(), getPresenter().getPageSize());
        } else {
            if (isRefresh) {
                mAdapter.setNewData(null);
            }
        }
    }

    //刷新/取消收藏完毕刷新
    @Override
    public void refreshList() {
        mRefreshLayout.autoRefresh();
    }

    private class ServiceCollectAdapter extends BaseQuickAdapter<ServiceCollectListBean.ServiceCollect, BaseViewHolder> {

        public ServiceCollectAdapter(List<ServiceCollectListBean.ServiceCollect> data) {
            super(R.layout.item_service_collect, data);
        }

        /**
         * One formatter per adapter; the "0.00" pattern always gives two fraction digits, which
         * the substring split in convert depends on.
         */
        private DecimalFormat df = new DecimalFormat("0.00");

        @Override
        protected void convert(BaseViewHolder helper, ServiceCollectListBean.ServiceCollect bean) {
            //price
            if (StringUtils.notBank(bean.getMemberPrice())) {
                String resultPrice = df.format(BaseParser.parseDouble(bean.getMemberPrice()));
                // Splits off the last two digits: 12.5 formats as "12.50", giving price1 "12." and
                // price2 "50".
                String price1 = resultPrice.substring(0, resultPrice.length() - 2);
                String price2 = resultPrice.substring(resultPrice.length() - 2);

                // setFontSize applies only to the span appended last, so just the two fraction
                // digits are drawn at 11dp after the prefix and the whole part.
                SpannableStringBuilder priceTv = new SpanUtils()
                        .append("\u00a5").append(price1).append(price2).setFontSize(11, true)
                        .create();
                ((TextView) helper.getView(R.id.price_tv)).setText(priceTv);
            }
            if (StringUtils.notBank(bean.getTitle())) {
                helper.setText(R.id.title_tv, bean.getTitle());
            }

            if (StringUtils.notBank(bean.getSummary())) {
                helper.setText(R.id.tips_tv, bean.getSummary());
            }


            if (StringUtils.notBank(bean.getPicUrl())) {
                WelreVioImageLoader.getInstance().loadImage(bean.getPicUrl(), (ImageView) helper.getView(R.id.pic_iv));
            }
        }
    }
}
