/*
 * Lists the stores where the customer can pick up an order, loading them page by page as the list
 * is scrolled to the bottom, and hands the chosen store back to the cart screen over EventBus.
 * onCreateMvp reads the current store id, requests the first page and builds the RecyclerView.
 * getStorePickListSuccess filters the rows and then replaces or appends them. The shared total and
 * isLoading fields decide whether the scroll listener may ask for another page. Row callbacks open
 * a map, open a call dialog whose call waits for the CALL_PHONE permission, or post the selected
 * store and close the screen.
 */
package app.zalletix.view.logistics;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.logstics.StoreSelfPickUpBean;
import app.zalletix.presenter.logistics.SelfPickUpContract;
import app.zalletix.presenter.logistics.SelfPickUpPresenter;
import app.zalletix.utils.Kv;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.found.SubbranchMapActivity;
import app.zalletix.view.shopcart.event.ShopCartEvent;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择自提门店
 */
public class SelfPickupActivity extends LdyBaseMvpActivity<SelfPickUpContract.View, SelfPickUpPresenter> implements SelfPickUpContract.View,
        SelfPickUpRecyAdapter.IViewHolderClicks {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Store id taken from the launching intent and set to "" when absent, so the equals check in
     * the success callback never runs on null.
     */
    private String mStoreId;

    private SelfPickUpRecyAdapter mAdapter;

    /**
     * Total count reported by the last successful load; paging stops once the adapter holds at
     * least this many rows.
     */
    private int total;

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    /**
     * True from the moment a request is sent until its success or error callback; onScrolled fires
     * many times at the bottom, and this flag keeps those calls from sending duplicate requests.
     */
    private boolean isLoading = false;

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // canScrollVertically(1) is false when the list cannot move further down, meaning the
            // last row is reached.
            boolean canScrollVertically = recyclerView.canScrollVertically(1);
            if (!canScrollVertically) {
                int size = mAdapter.getData().size();
                // An empty list never pages, so an empty first result does not start a loop of
                // requests; e.g. with 10 rows held, total 25 and no request running, the next page
                // is requested.
                if (size > 0 && size < total && !isLoading) {
                    getData(false);
                }
            }
        }
    };

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    public SelfPickUpPresenter createPresenter() {
        return new SelfPickUpPresenter(this);
    }

    @Override
    protected void onCreateMvp() {

        setImmersion();
        setU1cityBaseToolBar(mToolbar, "选择自提门店");

        mStoreId = getIntent().getStringExtra("storeId");
        if (StringUtils.isEmpty(mStoreId)) {
            mStoreId = "";
        }

        getData(true);
        initRecycleView();
    }

    private void initRecycleView() {
        mAdapter = new SelfPickUpRecyAdapter();
        mAdapter.setListener(this);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.addOnScrollListener(mOnScrollListener);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecycleView.setHasFixedSize(true);
    }

    /**
     * The cached location is a comma-separated string; its second part is passed as the first
     * coordinate argument and its first part as the second.
     */
    private void getData(boolean isRefresh) {
        String cacheLocation = SysHelper.getCacheLocation();
        String[] split = cacheLocation.split(",");
        // Set before the request so the scroll listener cannot send a second one while this one
        // runs.
        isLoading = true;
        getPresenter().getStorePickList(isRefresh, Constants.getCustomerId(), mStoreId, Double.valueOf(split[1]), Double.valueOf(split[0]));
    }

    @Override
    public void getStorePickListSuccess(boolean isRefresh, List<StoreSelfPickUpBean> list, int total) {
        isLoading = false;
        this.total = total;
        List<StoreSelfPickUpBean> filterList = new ArrayList<>();
        // Every returned row is kept except the row for the current store when its isCheck is 0;
        // e.g. with mStoreId "S1", a row for "S1" with isCheck 1 is kept, and rows for other
        // stores are always kept.
        for (StoreSelfPickUpBean pickUp : list) {
            //本门店:门店没有在该分组配置自提,则不添加
            if (mStoreId.equals(pickUp.getStoreId()) && pickUp.getIsCheck() == 0) {
                continue;
            }
            filterList.add(pickUp);
        }
        // A refresh replaces the adapter data, and a paged load appends to it, so the row count
        // keeps growing toward total.
        if (isRefresh) {
            mAdapter.setData(filterList);
        } else {
            mAdapter.addData(filterList);
        }
    }

    @Override
    public void getStorePickListError(int customerStoreId) {
        // Clearing the flag lets the next scroll to the bottom retry the failed page.
        isLoading = false;
    }

    /**
     * 位置点击
     */
    @Override
    public void onLocationClick(int position) {
        // Copies the row's address, coordinates and store name into a SubbranchInfoBean, which
        // reaches the map screen serialized under "detail_subbranch_info".
        SubbranchInfoBean subbranchInfoBean = new SubbranchInfoBean();
        subbranchInfoBean.setAddress(mAdapter.getData().get(position).getAddress());
        subbranchInfoBean.setLat(mAdapter.getData().get(position).getLat());
        subbranchInfoBean.setLng(mAdapter.getData().get(position).getLng());
        subbranchInfoBean.setStoreName(mAdapter.getData().get(position).getStoreName());
        Intent intent = new Intent();
        intent.setClass(this, SubbranchMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail_subbranch_info", subbranchInfoBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 拨打电话点击
     */
    @Override
    public void onTelClick(int position) {
        showPhoneCallDialog(mAdapter.getData().get(position).getTelephone());
    }

    /**
     * item点击事件
     */
    @Override
    public void onItemClick(int position) {
        //选中自提点
        EventBus.getDefault().post(new ShopCartEvent(Kv.create("eventType", 6).set("selfPickupData", mAdapter.getData().get(position))));

        // Closes the screen right after posting the event; the event has type 6 and carries the
        // whole selected row under "selfPickupData".
        finishAnimation();
    }

    /**
     * The parameter named title holds the telephone number; it is shown in tv_phone and dialed
     * when the OK button is pressed.
     */
    private void showPhoneCallDialog(String title) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before setContentView so that the AlertDialog's own layout exists
        // first and is then replaced by dialog_callphone.
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.dialog_callphone);

        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        // Width is the screen width less DIALOG_PADDING_24DP on each side; e.g. a 1080 px screen
        // with a 72 px padding gives 936 px.
        params.width = ScreenUtils.getScreenWidth() - StringConstantUtils.DIALOG_PADDING_24DP * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(params);
        alertDialog.getWindow().setGravity(Gravity.CENTER);

        final TextView tvTitle = (TextView) alertDialog.getWindow().findViewById(R.id.tv_title);
        final TextView tvPhone = (TextView) alertDialog.getWindow().findViewById(R.id.tv_phone);

        tvTitle.setText("拨打商家客服电话");
        StringUtils.setText(tvPhone,title);

        alertDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials straight away, which needs CALL_PHONE, so the intent is
                // started only through the permission request.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + title));
                permission(alertDialog,intent);
            }
        });
    }

    /**
     * Asks for CALL_PHONE. If it is granted, the call starts and the dialog closes; if it is
     * refused, the dialog closes and a toast reports the failure.
     */
    private void permission(AlertDialog alertDialog,Intent intent){
        new U1CityPermission.Builder(this)
                .setListener(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        startActivity(intent);

                        alertDialog.dismiss();
                    }

                    @Override
                    public void onPermissionFailure() {
                        alertDialog.dismiss();
                        showToast("权限请求失败");
                    }
                })
                .build()
                .request(new String[][]{{Manifest.permission.CALL_PHONE}});
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_selfpickup;
    }

}
