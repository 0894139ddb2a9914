/*
 * Bottom dialog that lists pickup stores fetched through AddressPresenter, with pull-to-refresh
 * and load-more paging. setData stores the query parameters and requests the first page. The
 * presenter answers through getEnableStorePickList, which replaces or appends rows and decides
 * whether more pages remain. Tapping a row hands its StoreBean to OnAddressSelectListener and
 * closes the dialog. Tapping a phone number opens a reused confirm dialog, which requests
 * CALL_PHONE before dialing.
 */
package app.zalletix.view.bargain.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.zalletix.R;
import app.zalletix.model.javabean.StoreBean;
import app.zalletix.view.customView.CallConfirmDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.loading.WelreVioSwipeRefreshLayout;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.widget.BaseDialog;

import java.util.List;

public class BarginStoreListDialog extends BaseDialog implements AddressContract.View{

    @BindView(R.id.rcy_store)
    RecyclerView rcyStore;
    @BindView(R.id.srl_store)
    WelreVioSwipeRefreshLayout srlStore;
    private BarginStoreListAdatper mAdapter;

    private Context mContext;

    private OnAddressSelectListener onAddressSelectListener;
    private AddressPresenter addressPresenter;
    /**
     * The query fields below are saved by setData so that refresh and load-more repeat the same
     * query.
     */
    private String latitude;
    private String longitude;
    private String currentCity;
    private String storeId;
    private CallConfirmDialog confirmDialog;
    /**
     * Read by the confirm dialog's click listener at click time. Because toCall overwrites it on
     * every call, the listener, which is created only once, always dials the last number shown.
     */
    private String callTelephone;

    private String jsonItemId;

    public BarginStoreListDialog(Activity context) {
        super(context,R.layout.layout_bargin_dialog_store_list_view,R.style.dialog_bottom);
        mContext = context;
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = DimensUtil.getDisplayWidth(context);
            // The product is taken before the division, so a 1920 px display gives 1920 * 2 / 3 =
            // 1280 px.
            params.height = DimensUtil.getDisplayHeight(context) * 2/3;
            window.setAttributes(params);
        }
        // Binding has to happen before anything touches rcyStore or srlStore, such as
        // initRecyclerView.
        ButterKnife.bind(this,this);
        init();
    }

    public void initView() {
        super.initView();
        initRecyclerView();
    }

    public void initData() {
        super.initData();
        addressPresenter = new AddressPresenter(mContext, this);
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcyStore.setLayoutManager(manager);

        mAdapter = new BarginStoreListAdatper(mContext);
        mAdapter.openLoadAnimation();
        rcyStore.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, a row tap does nothing and the dialog stays open.
                if (onAddressSelectListener != null) {
                    onAddressSelectListener.onAddressSelect(mAdapter.getData().get(position));
                    dismiss();
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tv_shop_tel is registered as a child click in the adapter, so this always
                // means "call this store".
                toCall(mAdapter.getData().get(position).getTelephone());
            }
        });

        srlStore.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true asks for the first page again. load-more below passes false to fetch the
                // next page.
                addressPresenter.getEnableStorePickList(true, longitude, latitude, currentCity, storeId,jsonItemId );
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                addressPresenter.getEnableStorePickList(false, longitude, latitude, currentCity, storeId,jsonItemId);
            }
        });

    }


    /**
     * This needs addressPresenter, which initData creates, so call it only after the dialog is
     * constructed.
     */
    public void setData(String longitude,String latitude,String currentCity,String storeId,String jsonItemId) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.currentCity = currentCity;
        this.storeId = storeId;
        this.jsonItemId = jsonItemId;
        addressPresenter.getEnableStorePickList(true, longitude, latitude, currentCity, storeId,jsonItemId);
    }

    private void toCall(String telephone) {
        // When the number is empty, only a toast is shown and no confirm dialog opens.
        if (StringUtils.isEmpty(telephone)) {
            ToastUtil.showToast(mContext, "无法获取门店联系电话~");
            return;
        }
        // The confirm dialog is built on first use and reused after that. Only the title and the
        // number are set on each call.
        if (confirmDialog == null) {
            confirmDialog = new CallConfirmDialog(context);
            confirmDialog.setKeepText("呼叫");
            confirmDialog.setKeepTextColor(Color.parseColor("#ff5252"));

            confirmDialog.setKeepListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URI is built when the button is clicked, from callTelephone rather than
                    // a captured argument.
                    final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callTelephone));
                    new U1CityPermission
                            .Builder(context)
                            .setListener(new OnPermissionListener() {
                                @Override
                                public void onPermissionSuccessful() {
                                    // Dialing starts only after CALL_PHONE is granted. On a denial
                                    // the confirm dialog closes and a toast appears instead.
                                    context.startActivity(intent);
                                    confirmDialog.dismiss();
                                }

                                @Override
                                public void onPermissionFailure() {
                                    confirmDialog.dismiss();
                                    ToastUtil.showToast(context, "权限请求失败");
                                }
                            })
                            .build()
                            .request(new String[][]{{"android.permission.CALL_PHONE"}});
                }
            });
            // The confirm button only closes the dialog, without calling.
            confirmDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        }

        callTelephone = telephone;
        confirmDialog.setCustomTitle(telephone);
        confirmDialog.show();
    }

    public void setOnAddressSelectListener(OnAddressSelectListener onAddressSelectListener) {
        this.onAddressSelectListener = onAddressSelectListener;
    }


    @Override
    public void onError() {

    }

    @Override
    public void getDeliveryDetailList(BaseAnalysis result) {

    }

    @Override
    public void getEnableStorePickList(boolean isRefresh, List<StoreBean> pickList, int total) {
        // A refresh stops the spinner and replaces all rows. A later page is appended instead.
        if (isRefresh) {
            srlStore.finishRefresh(true);
            mAdapter.setNewData(pickList);
        } else {
            mAdapter.addData(pickList);
        }
        if (isRefresh) {
            // On refresh, a total of 10 or less ends load-more at once; for example, a total of 8
            // never asks for a second page. A larger total leaves load-more enabled.
            if (total <= 10) {
                mAdapter.loadMoreEnd(true);
            }
        } else {
            // For example, with a total of 25, 20 loaded rows call loadMoreComplete so another
            // page can be requested. At 25 rows, loadMoreEnd stops further requests.
            if (mAdapter.getData().size() >= total) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Callback that receives the store the user tapped, just before the dialog closes.
     */
    public interface OnAddressSelectListener {

        void onAddressSelect(StoreBean storeBean);

    }

    @OnClick(R.id.iv_address_close)
    public void onViewClick(View v){
        // Only the close icon is bound to this method, so it simply dismisses the dialog.
        if(v.getId()==R.id.iv_address_close){
            dismiss();
        }
    }
}
