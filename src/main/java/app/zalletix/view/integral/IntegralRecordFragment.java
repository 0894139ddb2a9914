/*
 * Shows exchange records in a pull-to-refresh list with load-more. The mode is fixed by the type
 * argument passed to newInstance. Loads start from lazyLoadData or from autoRefresh, whose refresh
 * listener runs getChildModularData(true), and load-more calls it with false. That method checks
 * the network and login, resets the presenter's page on refresh, and asks the presenter for the
 * list that matches type. The presenter answers through getPointExchangeListFinish or
 * getPointExchangeListError; both settle the refresh state and turn the empty view on. Tapping a
 * row's code icon opens a code dialog.
 */
package app.zalletix.view.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.integral.ExchageRecordBean;
import app.zalletix.model.javabean.integral.ExchangeRecordList;
import app.zalletix.presenter.integral.IntegralRecordContract;
import app.zalletix.presenter.integral.IntegralRecordPresenter;
import app.zalletix.view.coupon.StandardCodeDialog;
import app.zalletix.view.customizedView.common.CustomCommonLoadMoreView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.util.List;

/**
 * 积分兑换记录
 */
public class IntegralRecordFragment extends LdyBaseMvpFragment<IntegralRecordContract.View, IntegralRecordPresenter> implements IntegralRecordContract.View {
    private static final int PAGE_LAYOUT_RES_ID = R.layout.fragment_integral_record;
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_integral_record;
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;

    /**
     * The type travels in the arguments bundle so onCreate can read it back.
     */
    public static IntegralRecordFragment newInstance(int type) {
        IntegralRecordFragment fragment = new IntegralRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static String KEY_TYPE = "keyType";
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Without arguments the exception is caught and type stays 0; a missing key also
            // yields 0.
            type = getArguments().getInt(KEY_TYPE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IntegralRecordAdapter mItemAdapter;
    private StandardCodeDialog dialog;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void getPointExchangeListFinish(boolean isRefresh, ExchangeRecordList bean) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        // The empty view is enabled only once an answer arrives, so the blank list isn't shown as
        // empty while the first request is pending.
        mItemAdapter.isUseEmpty(true);
        // The adapter's mode comes from the response's type, not from this fragment's type field.
        mItemAdapter.setType(bean.getType());
        List<ExchageRecordBean> list = bean.getPointExchageList();
        // A refresh replaces the rows, while a load-more page is appended.
        if (isRefresh) {
            mItemAdapter.setNewData(list);
        } else {
            mItemAdapter.addData(list);
        }
        // A non-empty page lets checkLoadMore compare the parsed total with the page size; an
        // empty page ends load-more.
        if (!ListUtils.isEmpty(list)) {
            checkLoadMore(false, mItemAdapter, BaseParser.parseInt(bean.getTotal()), getPresenter().getPageSize());
        } else {
            mItemAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getPointExchangeListError() {
        // Also dismisses the loading indicator shown by lazyLoadData.
        dismissRequestLoading();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        mItemAdapter.isUseEmpty(true);
        // Only a load-more in progress is marked failed, so a failed refresh leaves the footer
        // alone.
        if (mItemAdapter.isLoading()) {
            mItemAdapter.loadMoreFail();
        }

    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onViewCreatedMvp() {
        initParams();
        initView();
        // Triggers the refresh listener set in initSrl, which runs the first page request.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which inflates the layout returned by
        // setLayoutResId.
        ButterKnife.bind(this, view);
        return view;
    }


    private void initParams() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void initView() {
        initSrl();
        initRv();
    }

    private void initSrl() {
        mSmartRefreshLayout.setEnableHeaderTranslationContent(false);
        // The list content is disabled during a refresh, so rows can't be tapped while their data
        // is being replaced.
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getChildModularData(true);
            }
        });

    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mItemAdapter = new IntegralRecordAdapter(ITEM_LAYOUT_RES_ID);
        mItemAdapter.setEmptyView(getEmptyView());
        // The empty view is set here but stays off until the first response or error.
        mItemAdapter.isUseEmpty(false);
        mItemAdapter.setLoadMoreView(new CustomCommonLoadMoreView());
        mItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list directly.
                ExchageRecordBean bean = mItemAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_integral_record_code:
                        if (bean == null) {
                            return;
                        }
                        // The dialog receives the exchange type and code of the tapped row.
                        showCodeDialog(bean.getExchangeType(), bean.getExchageCode());
                        break;
                }
            }
        });
        mItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getChildModularData(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mItemAdapter);
    }

    protected void showCodeDialog(int standardCodeType, String standardCodeValue) {
        // A dialog is created only while the fragment is attached; each tap replaces the previous
        // reference held in the field.
        if (getActivity() != null) {
            dialog = new StandardCodeDialog(getActivity());
            dialog.setStandCode(standardCodeType, standardCodeValue);
        }
    }

    private View getEmptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(EMPTY_VIEW_RES_ID, null);
        ImageView iv = emptyView.findViewById(R.id.empty_view_iv);
        iv.setImageResource(R.drawable.empty_image_article);
        TextView tv = emptyView.findViewById(R.id.empty_view_tv);
        tv.setText("暂无内容，先去其他地方逛逛吧！");
        return emptyView;
    }


    @Override
    protected void lazyLoadData() {
        // Shows the loading indicator, which only the error path dismisses.
        showRequestLoading();
        getChildModularData(true);
    }

    private void getChildModularData(boolean isRefresh) {
        // Without a network, a toast is shown and the error path runs so the refresh and load-more
        // states are released.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            ToastUtil.showNotNetToast(getActivity());
            getPointExchangeListError();
            return;
        }
        if (isRefresh) {
            // Resetting before a refresh makes the request start again from the first page.
            getPresenter().resetPage();
        }
        // When logged out no request is made; the error path stops the spinners instead.
        if (Constants.hasLogined()) {
            // Type 0 asks for plain exchange records; any other value asks for the
            // points-plus-amount list.
            if (type == 0) {
                getPresenter().getExchangeRecordList(isRefresh);
            } else {
                getPresenter().getPointAmountExchangeList(isRefresh);
            }
        } else {
            getPointExchangeListError();
        }
    }

    @Override
    public IntegralRecordPresenter createPresenter() {
        return new IntegralRecordPresenter(getContext());
    }
}
