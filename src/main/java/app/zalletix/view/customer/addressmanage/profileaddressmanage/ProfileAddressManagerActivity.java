/*
 * Shows the user's delivery addresses as a paged list with a toolbar switch between manage mode
 * (0) and edit mode (1), where items can be selected and deleted in bulk. Requests go through the
 * presenter, and each response reaches getDeliveryDataSuccess, which parses the address list, the
 * city delivery list and the located city out of the result JSON. It then replaces or appends
 * adapter data depending on whether the response was a next-page load. The stored city name, city
 * code and delivery points are passed to AddressEditActivity whenever an address is added or
 * edited. The first page is reloaded after a successful delete or on the refresh broadcast, and
 * the adapter reports selection counts back through getCurSelectedCount.
 */
package app.zalletix.view.customer.addressmanage.profileaddressmanage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.model.event.CityListSelectEvent;
import app.zalletix.model.javabean.address.CityListBean;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.model.javabean.productList.SpeedinessBean;
import app.zalletix.model.javabean.productList.TempAddress;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.view.customView.DeleteTipDialog;
import app.zalletix.view.customer.addressmanage.addressedit.AddressEditActivity;
import app.zalletix.view.product.productArea.speediness.DeliveryAddressByLocationBean;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址管理的界面
 */
public class ProfileAddressManagerActivity extends LdyBaseMvpActivity<ProfileAddressManageContract.View, ProfileAddressManagePresenter>
        implements ProfileAddressManageContract.View, SelectedCountCallback {

    /**
     * These fields are assigned directly by ProfileAddressManagerActivity_ViewBinding in the same
     * package, so they cannot be made private.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView mTvRightInToolbar;
    @BindView(R.id.profile_address_manage_display_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.profile_address_manager_add_address_rl)
    RelativeLayout mRlBottom;
    @BindView(R.id.profile_address_manage_select_all_tv)
    TextView mTvSelectAll;
    @BindView(R.id.profile_address_manager_del_btn)
    Button mBtnDel;
    @BindView(R.id.profile_address_manager_add_address_btn)
    Button mBtnAddNewAddress;

    private static final int PAGE_RES_ID = R.layout.activity_profile_address_manage;
    private static final int ITEM_RES_ID = R.layout.item_profile_address_manage;
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_profile_address_manage;

    private static final String PAGE_DEFAULT_TITLE = "管理收货地址";
    /**
     * The index matches mCurMode: entry 0 is shown while in manage mode and entry 1 while in edit
     * mode.
     */
    private static final String[] SWITCH_TEXT = {"管理", "取消"};

    /**
     * Only ever toggled with ^= 1 or set to 0, so it stays 0 or 1 and can index SWITCH_TEXT.
     */
    private int mCurMode = 0; // 当前模式；0管理 1编辑

    /**
     * Holds 0 or 1 and is passed to the adapter's setAllSelected on each select-all click.
     */
    private int mCurSelectState = 0; // 当前全选状态，每次点击全选时切换

    /**
     * Owns the displayed address data, and is also the source of delete ids, row positions and the
     * row count used for select-all.
     */
    private ProfileAddressManageItemAdapter mProfileAddressManageItemAdapter;

    /* data */
    // 是否跨境业务
    private int mCrossBorderFlag;
    // 当前定位的城市名称
    private String mCurLocCityName;
    // 当前定位的城市Code
    private String mCurLocCityCode;
    // 城市配送列表
    private List<CityDeliveryBean> mCityDeliveries;

    /**
     * Compared with the adapter's row count to decide whether another page should be requested.
     */
    private int mAddressTotalFromServer;

    /* 删除 */
    private DeleteTipDialog mDeleteTipDialog;
    /**
     * Set just before the confirm dialog opens and read when it is confirmed. It holds either the
     * adapter's bulk id string or a single delivery id from a long press.
     */
    private String mSelectDelIds;

    /* 接口重入 */
    // 提交默认地址流程中标志
    private boolean isSubmitDefaultCompleted;


    @Override
    public ProfileAddressManagePresenter createPresenter() {
        // The presenter receives this activity as its view, and its results come back through the
        // callback methods below.
        return new ProfileAddressManagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered only in onDestroy, so refresh broadcasts also
        // reload the list while the page is paused.
        registerBroadcastReceiver();
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_RES_ID;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        // Needed for citySelectEvent, and balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        // false requests the first page, not the next one.
        initData(false);
    }

    private void initView() {
        initToolbar();
        initRv();
        // The select-all and delete controls are only visible in edit mode, and the add button
        // only in manage mode (see showEditUi and showManageUi).
        initBottomClickBizWhenCancel();
    }

    private void initBottomClickBizWhenCancel() {
        mTvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between 0 and 1, so the first click asks the adapter to select all rows
                // and the second to clear them.
                mCurSelectState ^= 1;
                mProfileAddressManageItemAdapter.setAllSelected(mCurSelectState);
            }
        });
        mBtnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1. 删除 先确认是否需要删除
                mSelectDelIds = mProfileAddressManageItemAdapter.getDelAddressIds();
                // The ids were captured on the line above, so the dialog's confirm button deletes
                // exactly this selection.
                showDeleteTipDialog("删除后将无法恢复\n" + "您确定要执行此操作？");
            }
        });

        mBtnAddNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewAddress();
            }
        });

    }

    private void showDeleteTipDialog(String tempTip) {
        // The dialog is created once and reused. Its confirm listener reads mSelectDelIds at click
        // time, so each use deletes the ids stored last.
        if (mDeleteTipDialog == null) {
            // The dialog is five sixths of the display width, e.g. 900 px on a 1080 px screen.
            mDeleteTipDialog = new DeleteTipDialog(this, DimensUtil.getDisplayWidth(this) * 5 / 6);
            mDeleteTipDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDeleteTipDialog.cancel();
                }
            });
            mDeleteTipDialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request is sent before the dialog closes, and its outcome arrives later
                    // in delSuccess or delFail.
                    deleteSelectedItem(mSelectDelIds);
                    mDeleteTipDialog.dismiss();
                }
            });
        }
        // The title is set on every show because long-press and bulk delete share the dialog with
        // different messages.
        mDeleteTipDialog.getTitleView().setText(tempTip);
        mDeleteTipDialog.show();
    }

    /**
     * 根据传递的收货地址的ID对项目进行删除
     *
     * @param addressIds 待删除的收货地址
     */
    private void deleteSelectedItem(String addressIds) {
        // The id string is passed on unchanged, in whatever form getDelAddressIds or getDeliveryId
        // produced it.
        getPresenter().deleteDeliveryDetail(addressIds);
    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, PAGE_DEFAULT_TITLE);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going through onBackPressed means the navigation icon leaves edit mode first
                // instead of closing the page.
                onBackPressed();
            }
        });
        mTvRightInToolbar.setVisibility(View.VISIBLE);
        mTvRightInToolbar.setText(SWITCH_TEXT[0]);
        mTvRightInToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between manage and edit mode, then notifyCurModeUi updates the adapter
                // and the buttons to match.
                mCurMode ^= 1;
                notifyCurModeUi();
            }
        });
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mProfileAddressManageItemAdapter = new ProfileAddressManageItemAdapter(ITEM_RES_ID, this);
        // The empty layout is attached now but kept off until the first response turns isUseEmpty
        // on, so nothing empty shows before data arrives.
        mProfileAddressManageItemAdapter.setEmptyView(getEmptyView());
        mProfileAddressManageItemAdapter.isUseEmpty(false);
        mProfileAddressManageItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // true tells the presenter this is a next-page request, and the result is appended
                // in getDeliveryDataSuccess.
                initData(true);
            }
        }, mRecyclerView);

        mProfileAddressManageItemAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press deletes just this row's address in either mode, regardless of the
                // adapter's selection.
                mSelectDelIds = mProfileAddressManageItemAdapter.getData().get(position).getDeliveryId();
                showDeleteTipDialog("确定要删除此收货地址吗？");
                // Returns false, so the long press is reported as not consumed.
                return false;
            }
        });

        mProfileAddressManageItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.profile_address_manage_edit_iv:
                        go2AddressDetailFromEdit(mProfileAddressManageItemAdapter.getData().get(position));
                        break;
                    case R.id.profile_address_manage_bottom_default_tv:
                        // The position is carried through the presenter so
                        // submitDefaultAddressSuccess can mark this row as the default.
                        submitDefaultAddress(mProfileAddressManageItemAdapter.getData().get(position).getDeliveryId(), position);
                        break;
                    default:
                        break;
                }
            }
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_divider_10_background_color));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        mRecyclerView.setAdapter(mProfileAddressManageItemAdapter);
    }

    private void notifyCurModeUi() {
        // The adapter is switched together with the bottom buttons, so the rows and the controls
        // always show the same mode.
        mProfileAddressManageItemAdapter.setMode(mCurMode);
        if (mCurMode == 0) {
            showManageUi();
        } else {
            showEditUi();
        }
    }

    /**
     * 显示管理界面中的导航栏按键
     */
    private void showManageUi() {
        mTvRightInToolbar.setText(SWITCH_TEXT[0]);
        mBtnAddNewAddress.setVisibility(View.VISIBLE);
        mTvSelectAll.setVisibility(View.GONE);
        mBtnDel.setVisibility(View.GONE);
    }

    /**
     * 显示编辑界面中的导航栏按键
     */
    private void showEditUi() {
        mTvRightInToolbar.setText(SWITCH_TEXT[1]);
        mBtnAddNewAddress.setVisibility(View.GONE);
        mTvSelectAll.setVisibility(View.VISIBLE);
        mBtnDel.setVisibility(View.VISIBLE);
    }

    /**
     * 获得系统中的所有的收货地址
     * 主要分为两种情况：1. 刷新 2. 加载下一页数据
     *
     * @param need2UpdatePage 是否加载下一页数据
     */
    private void initData(boolean need2UpdatePage) {
        // Results for both cases come back in getDeliveryDataSuccess, with isLoadMore telling them
        // apart.
        getPresenter().getDeliveryDetailList(need2UpdatePage);
    }

    @Override
    public void getDeliveryDataSuccess(BaseAnalysis baseAnalysis, boolean isLoadMore) {
        //显示空地址
        mProfileAddressManageItemAdapter.isUseEmpty(true);

        mAddressTotalFromServer = baseAnalysis.getTotal();
        String deliveryDetailList = "";
        String cityDeliveryList = "";
        String locationAddressList = "";
        try {
            // If new JSONObject fails, values assigned before the failure keep their new values,
            // and the unassigned strings stay empty for the parsing below.
            mCrossBorderFlag = baseAnalysis.getIntFromResult("isCrossBorderBusiness");

            JSONObject jsonObject = new JSONObject(baseAnalysis.getResult());
            deliveryDetailList = jsonObject.optString("deliveryDetailList");
            cityDeliveryList = jsonObject.optString("cityDeliveryList");
            // Replaced on every response, and it feeds getAllLatlng for the next editor launch.
            mCityDeliveries = JsonAnalysis.getInstance().listFromJson(cityDeliveryList, CityDeliveryBean.class);
            locationAddressList = jsonObject.optString("locationAddressList");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the first located address is used, and its code is chosen by getCityCode.
        List<TempAddress> tempAddresses = JsonAnalysis.getInstance().listFromJson(locationAddressList, TempAddress.class);
        if (!ListUtils.isEmpty(tempAddresses)) {
            TempAddress tempAddress = tempAddresses.get(0);
            mCurLocCityName = tempAddress.getCityName();
            mCurLocCityCode = getCityCode(tempAddress);
        }

        List<AddressBean> addressBeans = JsonAnalysis.getInstance().listFromJson(deliveryDetailList, AddressBean.class);
        // A null list hides the toolbar switch and the bottom bar, and leaves the adapter data and
        // load-more state untouched.
        if (addressBeans == null) {
            mTvRightInToolbar.setVisibility(View.GONE);
            mRlBottom.setVisibility(View.GONE);
            return;
        } else {
            mTvRightInToolbar.setVisibility(View.VISIBLE);
            mRlBottom.setVisibility(View.VISIBLE);
        }

        // 设定类型
        if (mCrossBorderFlag == 1) {
            for (AddressBean addressBean : addressBeans) {
                addressBean.setIsCrossBorderBusiness("1");
            }
        }
        // Load-more appends. Any other request replaces all rows, which is how reloads after a
        // delete or a broadcast reset the list.
        if (isLoadMore)
            mProfileAddressManageItemAdapter.addData(addressBeans);
        else
            mProfileAddressManageItemAdapter.setNewData(addressBeans);

        // Example with a total of 25: after pages of 10 and 10, the 20 rows are fewer than 25, so
        // checkLoadMore runs. After the third page there are 25 rows, so loading ends. An empty
        // page also ends loading.
        if (addressBeans.size() != 0) {
            if (mProfileAddressManageItemAdapter.getData().size() < mAddressTotalFromServer) {
                checkLoadMore(isLoadMore, mProfileAddressManageItemAdapter, mAddressTotalFromServer, getPresenter().getPageSize());
            } else {
                mProfileAddressManageItemAdapter.loadMoreEnd(true);
            }
        } else {
            mProfileAddressManageItemAdapter.loadMoreEnd(true);
        }

        // This is checked against all adapter rows, so an empty first page hides the controls,
        // while an empty later page leaves them shown.
        if (mProfileAddressManageItemAdapter.getData().size() == 0) {
            mTvRightInToolbar.setVisibility(View.GONE);
            mRlBottom.setVisibility(View.GONE);
        } else {
            mTvRightInToolbar.setVisibility(View.VISIBLE);
            mRlBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For the four names accepted by isMunicipality, the province code is returned instead of the
     * city code.
     */
    private String getCityCode(TempAddress tempAddress) {
        boolean isMunicipality = isMunicipality(tempAddress.getCityName());
        return isMunicipality ? tempAddress.getProvinceCode() : tempAddress.getCityCode();
    }


    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        StatService.onPageStart(this, PAGE_DEFAULT_TITLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, PAGE_DEFAULT_TITLE);
    }

    @Override
    protected void onDestroy() {
        // Nulling the receiver after unregistering keeps a second pass through this method from
        // unregistering it again.
        if (refreshBroadcastReceiver != null) {
            unregisterReceiver(refreshBroadcastReceiver);
            refreshBroadcastReceiver = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only returns to manage mode, doing the same updates as
        // notifyCurModeUi. The page closes only from manage mode.
        if (mCurMode == 1) {
            mCurMode = 0;
            mProfileAddressManageItemAdapter.setMode(0);
            showManageUi();
        } else {
            finishAnimation();
        }
    }

    /**
     * 判断给定的城市名称是否属于直辖市
     *
     * @param simpleCityName 城市的名称
     * @return 若是直辖市则返回true, 否则返回false
     */
    private boolean isMunicipality(String simpleCityName) {
        boolean isMunicipality = false;
        // Exact string equality against four full names, so any other spelling, or null, returns
        // false.
        if ("北京市".equals(simpleCityName) || "天津市".equals(simpleCityName) || "上海市".equals(simpleCityName) || "重庆市".equals(simpleCityName)) {
            isMunicipality = true;
        }
        return isMunicipality;
    }

    /**
     * Initialized with the instance, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver refreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_REFRESH_DELIVERYLIST".equals(intent.getAction())) {
                // Reloads from the first page, replacing the current rows.
                initData(false);
            }
        }
    };

    /**
     * 注册广播
     */
    private void registerBroadcastReceiver() {
        IntentFilter filter_refresh_home = new IntentFilter();
        filter_refresh_home.addAction("ACTION_REFRESH_DELIVERYLIST");
        registerReceiver(refreshBroadcastReceiver, filter_refresh_home);
    }

    /**
     * 获得空界面
     */
    private View getEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(EMPTY_VIEW_RES_ID, null);
        Button button = emptyView.findViewById(R.id.empty_profile_address_manage_add_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                go2AddressDetailFromEmpty();
            }
        });
        return emptyView;
    }

    /**
     * 当出现空界面的情况下会 通过点击==》进入收货地址界面加入一条新记录；
     */
    private void go2AddressDetailFromEmpty() {
        Intent intent = new Intent(this, AddressEditActivity.class);
        // The "addressDefault" extra is the only difference from addNewAddress.
        intent.putExtra("isFromHomeAddressSwitch", 1);
        intent.putExtra("isCrossBorder", mCrossBorderFlag);
        intent.putExtra("addressDefault", "default");
        // 传递的是所有的经纬度
        intent.putExtra("APointLatLng", (Serializable) getAllLatlng());
        intent.putExtra("cityName", mCurLocCityName);
        intent.putExtra("cityCode", mCurLocCityCode);
        intent.putExtra("isNewAddMode", true);
        startActivity(intent);
    }

    private void go2AddressDetailFromEdit(AddressBean addressBean) {
        // Unlike the two new-address paths, no isCrossBorder extra is sent. The bean carries the
        // cross-border mark set in getDeliveryDataSuccess instead.
        Intent intent = new Intent(this, AddressEditActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("isFromHomeAddressSwitch", 1);
        bundle.putSerializable("key_addressInfo", addressBean);
        bundle.putInt("isAddressSelected", addressBean.getIsSelected());
        bundle.putSerializable("APointLatLng", (Serializable) getAllLatlng());
        bundle.putString("cityName", mCurLocCityName);
        bundle.putString("cityCode", mCurLocCityCode);
        bundle.putBoolean("isNewAddMode", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void addNewAddress() {
        Intent intent = new Intent(this, AddressEditActivity.class);
        intent.putExtra("isFromHomeAddressSwitch", 1);
        intent.putExtra("isCrossBorder", mCrossBorderFlag);
        intent.putExtra("APointLatLng", (Serializable) getAllLatlng());
        intent.putExtra("cityName", mCurLocCityName);
        intent.putExtra("cityCode", mCurLocCityCode);
        intent.putExtra("isNewAddMode", true);
        startActivity(intent);
    }

    private void submitDefaultAddress(String deliveryId, int position) {
        // 执行接口重入处理
        if (!isSubmitDefaultCompleted) {
            isSubmitDefaultCompleted = true;
            getPresenter().submitDefaultDelivery(deliveryId, position);
        }
    }

    private List<MapInfoBean.APointLatLng> getAllLatlng() {
        // Stays null when mCityDeliveries is null. Otherwise the wrapper beans are built only so
        // MapInfoBean.setLatLngs can extract the points from the delivery list.
        List<MapInfoBean.APointLatLng> aPointLatLngs = null;
        if (mCityDeliveries != null) {
            SpeedinessBean speedinessBean = new SpeedinessBean();
            DeliveryAddressByLocationBean deliveryAddressByLocationBean = new DeliveryAddressByLocationBean();
            deliveryAddressByLocationBean.setCityDeliveryList(mCityDeliveries);
            speedinessBean.setDeliveryAddressByLocationBean(deliveryAddressByLocationBean);
            MapInfoBean mapInfoBean = new MapInfoBean();
            mapInfoBean.setLatLngs(speedinessBean);
            aPointLatLngs = mapInfoBean.getaPointLatLngs();
        }
        return aPointLatLngs;
    }

    @Override
    public void submitDefaultAddressSuccess(int position) {
        // The guard is cleared first, so another default can be submitted once this result is
        // applied.
        isSubmitDefaultCompleted = false;
        mProfileAddressManageItemAdapter.setDefault(position);
    }

    @Override
    public void submitDefaultAddressFail() {
        isSubmitDefaultCompleted = false;
    }

    @Override
    public void getCurSelectedCount(int count) {
        // Example: with 3 rows and 3 selected, delete is enabled and select-all is marked. With 0
        // rows, a count of 0 equals the size, so select-all is marked while delete stays disabled.
        boolean enable = count > 0;
        boolean isSelectedAll = count == mProfileAddressManageItemAdapter.getData().size();
        mBtnDel.setEnabled(enable);
        mBtnDel.setBackground(ContextCompat.getDrawable(this, enable ? R.drawable.btn_round_red : R.drawable.btn_round_gray));
        mTvSelectAll.setSelected(isSelectedAll);
    }

    @Override
    public void delSuccess() {
        ToastUtil.showToast(this, "删除成功！");
        // Switches back to manage mode and requests the first page, and the new rows replace the
        // old ones when the response arrives.
        mCurMode = 0;
        showManageUi();
        initData(false);
        mProfileAddressManageItemAdapter.setMode(mCurMode);
    }

    @Override
    public void delFail() {
        // Mode and selection are left as they are, so the same delete can be confirmed again.
        ToastUtil.showToast(this, "删除失败！");
    }


    /**
     * EventBus 相关
     * =============================================================================================
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void citySelectEvent(CityListSelectEvent cityListSelectEvent) {
        // Only updates the city sent to the editor next time. The list is not reloaded.
        if (cityListSelectEvent != null &&
                cityListSelectEvent.getCityEntity() != null) {
            CityListBean.ProvinceEntity.CityEntity cityEntity = cityListSelectEvent.getCityEntity();
            mCurLocCityName = cityEntity.getCityName();
            mCurLocCityCode = cityEntity.getCityCode();
        }
    }
}
