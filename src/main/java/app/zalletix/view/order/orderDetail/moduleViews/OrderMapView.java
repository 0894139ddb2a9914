/*
 * Shows a courier's live map and delivery tip inside the order detail screen for quick-delivery
 * orders, and offers a call to the courier. setData decides from the order whether the view may
 * show at all and asks the host activity to load delivery info. setDeliveryDetail then checks that
 * info, fills the tip text and adds or re-shows a CourierMapFragment in container_rl. The fragment
 * is created once and reused, and the mOrderId and mBean fields are shared by the map click
 * handler and the phone dialog.
 */
package app.zalletix.view.order.orderDetail.moduleViews;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.zalletix.R;
import app.zalletix.model.javabean.order.DeliveryInfoBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.view.order.orderDetail.CourierMapActivity;
import app.zalletix.view.order.orderDetail.CourierMapFragment;
import app.zalletix.view.order.orderDetail.OrderDetailNewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;

public class OrderMapView extends LinearLayout {

    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    /**
     * Obtained by casting the constructor's context, so this view can only be inflated inside an
     * OrderDetailNewActivity; any other context throws ClassCastException.
     */
    private OrderDetailNewActivity mActivity;
    /**
     * Created lazily on the first accepted delivery bean; later calls only hide or show the same
     * instance.
     */
    private CourierMapFragment mMapFragment;
    private String mOrderId;
    private DeliveryInfoBean mBean;


    public OrderMapView(Context context) {
        this(context, null);
    }

    public OrderMapView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderMapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (OrderDetailNewActivity)context;
        inflate(context, R.layout.view_order_detail_map, this);
        ButterKnife.bind(this);
        // Starts hidden; only setDeliveryDetail with an accepted bean makes it visible.
        setVisibility(GONE);
    }

    /**
     * Only quick-delivery orders whose city delivery status is 1 or 5 go on to a delivery-detail
     * request; every other order hides the map fragment and collapses this view.
     */
    public void setData(OrderBean orderBean){
        int cityDeliveryStatus = orderBean.getCityDeliveryStatus();

        if((orderBean.isQuickDeliveryOrder())
                && (cityDeliveryStatus == 1 || cityDeliveryStatus == 5)){
            mOrderId = orderBean.getTid();
            // The order id must be stored before this call, because the fragment arguments and the
            // map click intent read mOrderId later.
            mActivity.getDeliveryDetailByOrderId();
        }else {
            if(mMapFragment != null) {
                // The destroy flag is set before hiding so the fragment is marked inactive while
                // it stays attached and can be shown again.
                mMapFragment.setIsDestroy(true);
                FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
                transaction.hide(mMapFragment);
                transaction.commit();
            }
            setVisibility(GONE);
        }


    }

    public void setDeliveryDetail(DeliveryInfoBean bean){
        // Rejects a missing bean, coordinates at or below zero, and any shipper type other than 2
        // or 3; rejected input hides the view and leaves mBean and the fragment unchanged.
        if(bean == null || bean.getDeliveryLongitude() <= 0 || bean.getDeliveryLatitude() <= 0 || ((bean.getShipperType() != 2) && (bean.getShipperType() != 3))){
            setVisibility(GONE);
            return;
        }
        mBean = bean;
        setVisibility(VISIBLE);
        String tips = bean.getDeliveryTips();
        if(StringUtils.isEmpty(tips)){
            infoTv.setText("");
        }else {
            int forecastIndex = tips.indexOf("预计");
            int arrivedIndex = tips.indexOf("送达");
            // Both markers must appear, "预计" not at index 0, and "送达" after it; otherwise the tip
            // is shown as plain text. For "骑手已取货预计12:30送达", forecastIndex is 5 and arrivedIndex is
            // 12, so tip1 is "骑手已取货预计", tip2 "12:30" (drawn in main_color) and tip3 "送达".
            if(forecastIndex > 0 && arrivedIndex > 0 && arrivedIndex > forecastIndex){
                String tip1 = tips.substring(0, forecastIndex + 2);
                String tip2 = tips.substring(forecastIndex + 2, arrivedIndex);
                String tip3 = tips.substring(arrivedIndex, tips.length());
                CharSequence text = new SpanUtils().append(tip1).append(tip2).setForegroundColor(ContextCompat.getColor(mActivity, R.color.main_color)).append(tip3).create();
                infoTv.setText(text);
            }else {
                infoTv.setText(tips);
            }
        }

        // The call icon is hidden when the bean has no phone number, so showPhoneCallDialog is
        // reached only when one exists.
        phoneIv.setVisibility(!StringUtils.isEmpty(bean.getDeliveryPhone()) ? VISIBLE : GONE);

        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
        if(mMapFragment == null) {
            mMapFragment = new CourierMapFragment();
            Bundle mapBundle = new Bundle();
            mapBundle.putString("orderId", mOrderId);
            // DeliveryInfoBean is stored with putSerializable, so it must be Serializable. These
            // arguments are set only when the fragment is first created; later beans update mBean
            // but not the fragment's arguments.
            mapBundle.putSerializable("deliveryInfo", mBean);
            mMapFragment.setArguments(mapBundle);
            mMapFragment.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // The listener reads mOrderId and mBean when the map is tapped, so the
                    // full-screen map always gets the most recent bean, not the one from creation
                    // time.
                    Intent intent = new Intent(mActivity, CourierMapActivity.class);
                    intent.putExtra("orderId", mOrderId);
                    intent.putExtra("deliveryInfo", mBean);
                    mActivity.startActivity(intent);
                }

                @Override
                public void onMapPoiClick(MapPoi mapPoi) {

                }
            });
            // Tagged with the fragment's class name so it can be found in the activity's fragment
            // manager.
            transaction.add(R.id.container_rl, mMapFragment, CourierMapFragment.class.getName());
        }else {
            transaction.show(mMapFragment);
        }
        transaction.commit();
        // Cleared after commit because commit runs asynchronously; the flag is reset on every
        // accepted bean, undoing the flag set in setData's hide branch.
        mMapFragment.setIsDestroy(false);

    }

    public void destroy() {

    }

    /**
     * The custom layout is set on the window after show(), and its views are looked up through the
     * window instead of through this view.
     */
    private void showPhoneCallDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(mActivity).create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.dialog_callphone);

        TextView tv_title = (TextView) alertDialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_phone = (TextView) alertDialog.getWindow().findViewById(R.id.tv_phone);
        tv_title.setText("拨打配送员电话");
        StringUtils.setText(tv_phone, mBean.getDeliveryPhone());
        alertDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permission = {Manifest.permission.CALL_PHONE};
                // ACTION_CALL dials without further user input and needs the CALL_PHONE runtime
                // permission, so the call is placed only from the success callback; on refusal the
                // dialog just closes.
                permission(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mBean.getDeliveryPhone()));
                        mActivity.startActivity(intent);
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onPermissionFailure() {
                        alertDialog.dismiss();
                    }
                }, permission);
            }
        });
    }

    /**
     * Requests the given permissions through the U1CityPermission builder, bound to the host
     * activity, and reports the outcome to the listener.
     */
    private void permission(OnPermissionListener listener, String[] permissions) {
        //需要授权
        new U1CityPermission.Builder(mActivity)
                .setListener(listener)
                .build()
                .request(permissions);
    }


    /**
     * Wired up by the binding class, which routes phone_iv clicks here through a debouncing
     * listener.
     */
    @OnClick(R.id.phone_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_iv:
                showPhoneCallDialog();
                break;
        }
    }
}
