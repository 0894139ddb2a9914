/*
 * Lets the user choose store pickup inside a host dialog. It shows the first store of the given
 * list, a grey-prefixed hint, and pickup name and phone fields filled from the current customer. A
 * location starts from cached app values, is refreshed by a location request, and is passed to the
 * store list dialog when the user changes store; the chosen store replaces element 0. Confirming
 * checks the name and phone, then posts a BarginProDetailEvent with delivery type "3" and closes
 * the host dialog. The phone icon opens a confirm dialog that asks for the CALL_PHONE permission
 * before dialing.
 */
package app.zalletix.view.bargain.product;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.event.BarginProDetailEvent;
import app.zalletix.model.javabean.StoreBean;
import app.zalletix.view.customView.CallConfirmDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.widget.BaseDialog;

import java.util.List;

import welrevio.amapcenter.BaseMapLocation;
import welrevio.amapcenter.LocationCenter;
import welrevio.amapcenter.OnceLocationBusiness;

import org.greenrobot.eventbus.EventBus;

public class StoreDeliveryView extends FrameLayout {
    private Activity context;
    /**
     * Element 0 is the selected store. Changing store overwrites that element in the list
     * reference the caller passed in.
     */
    private List<StoreBean> storeBeanList;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_change_store)
    TextView tvChangeStore;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_store_hint)
    TextView tvStoreHint;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    private CallConfirmDialog confirmDialog;
    private BaseDialog mDialog;
    private BarginStoreListDialog barginStoreListDialog;
    /**
     * These three fields start from the App's cached customer location and are overwritten
     * whenever the location callback fires. They are read each time the store list opens.
     */
    private double latitude, longitude;
    private String jsonItemId;
    private String currentCity;

    public StoreDeliveryView(@NonNull Context context) {
        this(context, null);
    }

    public StoreDeliveryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreDeliveryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_bargin_dialog_store_view, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Must run before any click, because the handlers, the toasts and the call use this Activity
     * and list. The hint is storeDeliverHint followed by a fixed suffix, and only its first
     * storeDeliverHint.length() characters are coloured #999999. For example, with a 4-character
     * hint, characters 0 to 3 turn grey and the suffix keeps its default colour.
     */
    public void setData(Activity context, String storeDeliverHint, String jsonItemId, boolean isCrossBorder, List<StoreBean> storeBeanList, BaseDialog dialog) {
        String hintText = storeDeliverHint+"(砍价成功即可到店提货)";
        this.storeBeanList = storeBeanList;
        this.mDialog = dialog;
        this.context = context;
        this.jsonItemId = jsonItemId;
        getLoactionData();
        // llStore is hidden for cross-border goods and shown otherwise.
        llStore.setVisibility(isCrossBorder ? GONE : VISIBLE);
        StringUtils.setText(tvStoreName, "自提门店：" + storeBeanList.get(0).getStoreName());
        StringUtils.setText(tvStoreAddress, storeBeanList.get(0).getAddress());
        // The change-store link appears only when the list holds two or more stores.
        tvChangeStore.setVisibility(ListUtils.isEmpty(storeBeanList) || storeBeanList.size() == 1 ? GONE : VISIBLE);
        tvStoreHint.setText(SpannableStringUtil.getColoredText(new SpannableStringBuilder(hintText), "#999999", 0, storeDeliverHint.length()));
        //带出个人信息
        if (!StringUtils.isEmpty(Constants.cust.getCustomerRealName())) {
            StringUtils.setText(etName, Constants.cust.getCustomerRealName());
            // Moves the cursor to the end of the filled-in text so typing appends to it.
            etName.setSelection(etName.getText().length());
        }
        if (!StringUtils.isEmpty(Constants.cust.getMobile())) {
            StringUtils.setText(etPhone, Constants.cust.getMobile());
            etPhone.setSelection(etPhone.getText().length());
        }
    }

    /**
     * The cached values give a usable position and city before the location callback arrives. The
     * callback then replaces all three.
     */
    private void getLoactionData() {
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        currentCity = App.getContext().customerCity;
        LocationCenter.getCenter().getLocation(context, new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(BaseMapLocation aMapLocation) {
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                currentCity = aMapLocation.getCity();
            }
        });
    }

    @OnClick({R.id.tv_change_store, R.id.iv_phone, R.id.btn_store})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_store:
                // The store list dialog and its listener are created once and reused. Each opening
                // passes the current longitude and latitude as strings, the city, the selected
                // store id and jsonItemId.
                if (barginStoreListDialog == null) {
                    barginStoreListDialog = new BarginStoreListDialog(context);
                    barginStoreListDialog.setOnAddressSelectListener(new BarginStoreListDialog.OnAddressSelectListener() {
                        @Override
                        public void onAddressSelect(StoreBean storeBean) {
                            // Because the new store replaces index 0, later calls, confirmation
                            // and the next opening all use it.
                            storeBeanList.set(0, storeBean);
                            StringUtils.setText(tvStoreName, "自提门店：" + storeBean.getStoreName());
                            StringUtils.setText(tvStoreAddress, storeBean.getAddress());
                        }
                    });
                }
                barginStoreListDialog.setData("" + longitude, "" + latitude, currentCity, storeBeanList.get(0).getStoreId() + "", jsonItemId);
                barginStoreListDialog.show();
                break;
            case R.id.iv_phone:
                if (!ListUtils.isEmpty(storeBeanList)) {
                    toCall();
                } else {
                    ToastUtil.showToast(context, "无法获取门店联系电话~");
                }
                break;
            case R.id.btn_store:
                // Checks run in order: name present, phone present, then phone at least 11
                // characters long. For example, "1381234" has 7 characters and is rejected, while
                // 11 or more pass.
                if (StringUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.showToast(context, "请填写提货人姓名");
                    return;
                }
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.showToast(context, "请填写提货人手机号");
                    return;
                }
                if (etPhone.getText().length() < 11) {
                    ToastUtil.showToast(context, "请填写正确的手机号");
                    return;
                }
                // Delivery type "3" is sent together with the typed name and phone and the id of
                // store 0.
                EventBus.getDefault().post(
                        new BarginProDetailEvent().setDeliveryType("3")
                                .setPickCustomerName(etName.getText().toString())
                                .setPickCustomerPhone(etPhone.getText().toString())
                                .setPickStoreId("" + storeBeanList.get(0).getStoreId()));
                if (mDialog != null) mDialog.dismiss();
                break;
        }
    }

    /**
     * The confirm dialog is built once, and its title is reset on every call to store 0's
     * telephone, so it follows store changes.
     */
    private void toCall() {
        if (confirmDialog == null) {
            confirmDialog = new CallConfirmDialog(context);
            confirmDialog.setKeepText("呼叫");
            confirmDialog.setKeepTextColor(Color.parseColor("#ff5252"));
            // The call button, labelled and coloured here, builds a tel: URI from store 0's
            // telephone when clicked. It then requests CALL_PHONE; on success it starts the call
            // and closes the dialog, and on failure it closes the dialog and shows a toast.
            confirmDialog.setKeepListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 拨打电话时需要跳转的页面
                    Intent intent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + storeBeanList.get(0).getTelephone()));
                    new U1CityPermission.Builder(context).setListener(new OnPermissionListener() {
                        @Override
                        public void onPermissionSuccessful() {
                            context.startActivity(intent);
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onPermissionFailure() {
                            confirmDialog.dismiss();
                            ToastUtil.showToast(context, "权限请求失败");
                        }
                    }).build().request(new String[][]{{Manifest.permission.CALL_PHONE}});
                }
            });
            // The other button only closes the dialog without dialing.
            confirmDialog.setConfirmListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        }
        confirmDialog.setCustomTitle(storeBeanList.get(0).getTelephone());
        confirmDialog.show();
    }

}
