/*
 * Lists the service codes of an order that can be refunded and lets the user pick enabled ones,
 * one at a time or through a select-all checkbox. The chosen IDs go to the refund-apply screen as
 * a JSON array. Loading starts in lazyLoadData: autoRefresh fires the refresh listener, which asks
 * the presenter, and the presenter calls back into showData. showData resets the selection and
 * counts the enabled items into total. Each bean holds its own checked state, while selectNum and
 * total keep the counts. syncingSelectAll stops the checkbox listener from undoing item checks
 * when the box is cleared from code.
 */
package app.zalletix.view.storeService.refund;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.storeService.ServiceCodeListBean;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.zalletix.utils.EmptyViewHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class RefundServiceCodeSelectFragment extends LdyBaseMvpFragment<RefundServiceCodeSelectContract.View, RefundServiceCodeSelectPresenter>
        implements RefundServiceCodeSelectContract.View {

    @BindView(R.id.tv_code_select_hint)
    TextView mTvCodeHint;
    @BindView(R.id.cb_code_select)
    CheckBox mCbSelectAll;
    @BindView(R.id.tv_code_select)
    TextView mTvSelectAll;
    @BindView(R.id.bt_code_select)
    Button mBtCodeSelect;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Its data list is the single source of the rows and their checked state, and every handler
     * below reads it.
     */
    private ServiceCodeAdapter mAdapter;
    private String orderId;
    /**
     * Filled only while the confirm button is handled.
     */
    private List<String> selectList = new ArrayList<>();
    // 可选服务总数
    private int total;
    // 选中的服务个数
    private int selectNum;
    // 仅同步全选框状态，不改动服务项
    private boolean syncingSelectAll;

    /**
     * The order ID is kept in the fragment arguments and read back in onViewCreatedMvp.
     */
    public static RefundServiceCodeSelectFragment newInstance(String orderId) {
        RefundServiceCodeSelectFragment fragment = new RefundServiceCodeSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onViewCreatedMvp() {
        Bundle args = getArguments();
        if (args != null) {
            // If there are no arguments, orderId stays null and is sent to the request as null.
            orderId = args.getString("orderId");
        }
        initViews();
    }

    private void initViews() {
        // Starts with nothing selected. The box is still unchecked when setChecked(false) runs, so
        // the listener is not fired.
        selectNum = 0;
        mCbSelectAll.setChecked(false);
        mTvSelectAll.setText("全选");

        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Rows cannot be touched while a refresh runs, so no item can be toggled against a list
        // that is about to be replaced.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh requests the list again, and showData then drops any selection
                // made earlier.
                getEnableReturnServiceCodeList();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(getItemDecoration());
        mAdapter = new ServiceCodeAdapter();
        mAdapter.openLoadAnimation();

        EmptyViewHelper helper=new EmptyViewHelper(mContext).setImage(R.drawable.ic_wodfuwu).setTitle("暂无可选服务");
        mAdapter.setEmptyView(helper.getEmptyView());
        // The empty view stays hidden until showData turns it on, so "no services" is not shown
        // before the first response.
        mAdapter.isUseEmpty(false);
        mAdapter.loadMoreEnd();

        mRecyclerView.setAdapter(mAdapter);
        setListener();
    }

    private RecyclerView.ItemDecoration getItemDecoration() {
        // The 1 is the vertical orientation, so dividers are drawn between rows.
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), 1);
        divider.setDrawable(getResources().getDrawable(R.drawable.bg_divider_1_dark));
        return divider;
    }

    private void setListener() {
        mCbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Set only inside checkIsAllSelect. Without it, clearing the box after one item is
                // unchecked would uncheck every other item too.
                if (syncingSelectAll) {
                    return;
                }
                // Checking the box sets the count to total and leaves the items to the loop below.
                // Only items whose isEnabled parses to 1 change state.
                selectNum = isChecked ? total : 0;
                List<ServiceCodeListBean.ServiceCodeBean> data = mAdapter.getData();
                if (!ListUtils.isEmpty(data)) {
                    for (ServiceCodeListBean.ServiceCodeBean bean : data) {
                        if (BaseParser.parseInt(bean.getIsEnabled()) == 1) {
                            bean.setCheck(isChecked);
                        }
                    }
                    // The whole list is redrawn, because any number of rows may have changed.
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast("暂无可选服务");
                }
            }
        });

        mBtCodeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared first, so repeated taps do not pile up duplicate IDs.
                selectList.clear();
                List<ServiceCodeListBean.ServiceCodeBean> dataList = mAdapter.getData();
                // Collects the IDs of checked beans in list order. For example, with rows a, b and
                // c where a and c are checked, the list is a, c and the JSON sent is ["a","c"].
                for (ServiceCodeListBean.ServiceCodeBean bean : dataList) {
                    if (bean.isCheck()) {
                        selectList.add(bean.getServiceCodeId());
                    }
                }
                if (ListUtils.isEmpty(selectList)) {
                    showToast("请选择取消的服务");
                } else {
                    UIHelper.goServiceRefundApply(getActivity(), orderId, getJsonFromList(selectList), "");
                    // The host activity is closed, so going back from the apply screen does not
                    // return here.
                    getActivity().finish();
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row and a tap on its icon both lead to the same toggle.
                changeState(position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_service_code:
                        changeState(position);
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh fires the refresh listener registered in initViews, which starts the
        // request.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public RefundServiceCodeSelectPresenter createPresenter() {
        return new RefundServiceCodeSelectPresenter(mContext);
    }

    // 获取可以退货的服务码列表
    private void getEnableReturnServiceCodeList() {
        // Concatenating with an empty string turns the customer ID into a string.
        getPresenter().getEnableReturnServiceCodeList(Constants.getCustomerId() + "", orderId);
    }


    // 切换服务项的选中状态
    private void changeState(int position) {
        List<ServiceCodeListBean.ServiceCodeBean> data = mAdapter.getData();
        // 无法选择的服务项
        if (BaseParser.parseInt(data.get(position).getIsEnabled()) == 0) {
            return;
        } else {
            data.get(position).setCheck(!data.get(position).isCheck());
            mAdapter.notifyDataSetChanged();
            // Called after the toggle, with the new state, so the count moves in the right
            // direction.
            checkIsAllSelect(data.get(position).isCheck());
        }
    }

    // 无需遍历全部的数据核实是否全选
    private void checkIsAllSelect(boolean checkAll) {
        // The count is adjusted by one rather than found by scanning the list. It stays right only
        // if every change goes through this method or the checkbox listener.
        if (checkAll) {
            selectNum++;
        } else {
            selectNum--;
        }
        // Example: with total 3, checking the third item makes selectNum 3 and checks the box. Its
        // listener then sets selectNum to total again. Unchecking any item clears the box and
        // keeps the other items checked.
        if (selectNum == total) {
            // Here the listener runs unguarded. It checks the enabled items, which are already
            // checked, and sets selectNum to total.
            mCbSelectAll.setChecked(true);
        } else {
            // The flag is on only around this call, so the listener returns at once and the other
            // checked items stay checked.
            syncingSelectAll = true;
            mCbSelectAll.setChecked(false);
            syncingSelectAll = false;
        }
    }


    @Override
    public void showData(ServiceCodeListBean bean) {
        // Counters are reset before the new list arrives. If the box was checked,
        // setChecked(false) also makes its listener uncheck the old rows.
        total = 0;
        selectNum = 0;
        mCbSelectAll.setChecked(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // From here an empty result shows the "no services" view.
        mAdapter.isUseEmpty(true);
        if (bean != null) {
            StringUtils.setText(mTvCodeHint, bean.getReturnTips());
            mAdapter.setNewData(bean.getServiceCodeList());

            // Counts only the items whose isEnabled parses to 1. For example, items with values 1,
            // 0 and 1 give total 2.
            for (ServiceCodeListBean.ServiceCodeBean bean1 : bean.getServiceCodeList()) {
                if (BaseParser.parseInt(bean1.getIsEnabled()) == 1) {
                    total++;
                }
            }
        } else {
            // With no response bean, the list is emptied and total stays 0.
            mAdapter.setNewData(new ArrayList<ServiceCodeListBean.ServiceCodeBean>());
        }
    }


    // 将list数据转json
    public String getJsonFromList(List<String> selectItemList) {
        // Each ID becomes one JSON string element, so a, b gives ["a","b"].
        JSONArray jsonArray = new JSONArray();
        for (String data : selectItemList) {
            jsonArray.put(data);
        }
        return jsonArray.toString();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_refund_service_code_select;
    }
}
