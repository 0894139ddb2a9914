/*
 * Shows a delivery courier's position on a Baidu map alongside the shop and the receiver, and
 * refreshes it every minute. Data comes first from the "deliveryInfo" argument and then from
 * polling through CourierDetailPresenter. Every result goes to showMarket, which adds the shop and
 * receiver markers once and creates or moves the courier marker each time. A Handler posts message
 * 0 after each result, and the pause and destroy flags decide whether a due tick fetches, defers
 * to onResume or stops. Inside OrderDetailNewActivity, gestures are off, the refresh button is
 * hidden and the camera is offset.
 */
package app.zalletix.view.order.orderDetail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.core.Constants;
import app.zalletix.model.event.OrderDetailEvent;
import app.zalletix.model.javabean.order.DeliveryInfoBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class CourierMapFragment extends LdyBaseMvpFragment<CourierDetailContract.View, CourierDetailPresenter> implements CourierDetailContract.View, OnGetRoutePlanResultListener {

    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.refresh_iv)
    ImageView mRefreshIv;

    /**
     * Map controller taken from mMapView in onViewCreatedMvp; every marker and camera change goes
     * through it.
     */
    private BaiduMap mAMap;
    /**
     * Courier marker; null until the first courier position arrives, and reset in onDestroyView so
     * a rebuilt view gets a new one.
     */
    private Marker mMarker;
    /**
     * Latest delivery info shown; null means nothing has been received yet, which lazyLoadData
     * uses to decide to fetch immediately.
     */
    private DeliveryInfoBean mBean;
    /**
     * Logo URLs start empty, are then taken from Constants.cust, and are replaced by any non-empty
     * logo a bean carries.
     */
    private String mBusinessLogo = "";
    private String mCustomerLogo = "";
    /**
     * The destroy and pause flags are read by mHandler to decide what a due poll does;
     * mNeedRefresh records that a poll fell due while paused.
     */
    private boolean mIsDestroy;
    private boolean mIsPause;
    private boolean mNeedRefresh;
    private String mOrderId;

    /**
     * Poll interval: 60 * 1000 = 60000 ms, one minute.
     */
    private static final int mDelayMillis = 60 * 1000;
    /**
     * Each position stays null until a bean provides positive coordinates; the shop and receiver
     * positions also act as "already drawn" flags.
     */
    private LatLng shopLatLng;
    private LatLng mineLatLng;
    private LatLng courierLatLng;

    private BaiduMap.OnMapClickListener mMapClickListener;

    private View mInfoWindow;
    private RoutePlanSearch mDistanceSearch;


    /**
     * Each message 0 is one poll tick, and pause is checked before destroy. While paused the tick
     * is only remembered so onResume can fetch; after destroy pending ticks are dropped; otherwise
     * it fetches. The next tick is scheduled only when a result comes back through
     * getDeliveryDetailSuccess.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mIsPause) {
                mNeedRefresh = true;
            } else if (mIsDestroy) {
                mHandler.removeMessages(0);
            } else {
                getDeliveryDetailByOrderId();
            }
        }
    };

    @Override
    public CourierDetailPresenter createPresenter() {
        return new CourierDetailPresenter(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_courier_map;
    }

    @Override
    protected void lazyLoadData() {
        if (null == mBean) {
            getDeliveryDetailByOrderId();
        } else {
            mHandler.sendEmptyMessageDelayed(0, mDelayMillis);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The MapView receives its own onCreate with the saved state before the base fragment
        // continues.
        mMapView.onCreate(requireContext(), savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onViewCreatedMvp() {
        mIsDestroy = false;

        mAMap = mMapView.getMap();
        // Zoom gestures are disabled for every host.
        mAMap.getUiSettings().setZoomGesturesEnabled(false);
        // Inside OrderDetailNewActivity all gestures are disabled and manual refresh is hidden.
        if (getActivity() instanceof OrderDetailNewActivity) {
            mAMap.getUiSettings().setAllGesturesEnabled(false);
            mRefreshIv.setVisibility(View.GONE);
        }
        // A listener set through setOnMapClickListener before this point is applied here; one set
        // later is only stored.
        if (null != mMapClickListener) {
            mAMap.setOnMapClickListener(mMapClickListener);
        }
        if (!initArgument()) {
        }
    }

    /**
     * Returns false when no arguments are set, which leaves the order id null and draws no
     * markers. Constants.cust logos are read before showMarket so that a bean without logos falls
     * back to them.
     */
    private boolean initArgument() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return false;
        }
        if (Constants.cust != null) {
            mBusinessLogo = Constants.cust.getBusinessLogo();
            mCustomerLogo = Constants.cust.getCustomerLogo();
        }
        mOrderId = bundle.getString("orderId");
        showMarket((DeliveryInfoBean) bundle.getSerializable("deliveryInfo"));

        return true;
    }

    public void setOnMapClickListener(BaiduMap.OnMapClickListener mapClickListener) {
        this.mMapClickListener = mapClickListener;
    }

    /**
     * Lets the host stop polling: once this is true, the next tick removes pending messages
     * instead of fetching, unless the fragment is paused.
     */
    public void setIsDestroy(boolean isDestroy) {
        this.mIsDestroy = isDestroy;
    }

    private void getDeliveryDetailByOrderId() {
        // An empty order id shows a toast and sends no request, so no result arrives and polling
        // stops here.
        if (StringUtils.isEmpty(mOrderId)) {
            showToast("订单Id错误");
            return;
        }
        getPresenter().getDeliveryDetailByOrderId(mOrderId);
    }

    /**
     * Null beans are ignored, and mBean keeps the previous data. Coordinates count only when both
     * are above zero, so a latitude of 31.2 with a longitude of 0 draws nothing. Shop and receiver
     * are drawn only the first time, while the courier is updated on every bean. mBean is set
     * first because showCourierMarket reads it.
     */
    private void showMarket(DeliveryInfoBean bean) {
        if (bean == null) {
            return;
        }
        mBean = bean;
        if (!StringUtils.isEmpty(bean.getBusinessLogo())) {
            mBusinessLogo = bean.getBusinessLogo();
        }
        if (!StringUtils.isEmpty(bean.getCustomerLogo())) {
            mCustomerLogo = bean.getCustomerLogo();
        }
        if (shopLatLng == null && bean.getLatitude() > 0 &&
                bean.getLongitude() > 0) {
            shopLatLng = new LatLng(bean.getLatitude(), bean.getLongitude());
            showShopMarket();
        }
        if (mineLatLng == null && bean.getReceiverLatitude() > 0 &&
                bean.getReceiverLongitude() > 0) {
            mineLatLng = new LatLng(bean.getReceiverLatitude(), bean.getReceiverLongitude());
            showMineMarket();
        }
        if (bean.getDeliveryLatitude() > 0 &&
                bean.getDeliveryLongitude() > 0) {
            courierLatLng = new LatLng(bean.getDeliveryLatitude(), bean.getDeliveryLongitude());
            showCourierMarket();
        }
    }

    private void showShopMarket() {
        if (shopLatLng == null) {
            return;
        }
        // The marker icon is an inflated layout holding the logo. The marker is added only in the
        // image callback, when the view is turned into a bitmap, whether the load succeeds or
        // falls back to the default image.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.view_map_market, null);
        final ImageView iconIv = view.findViewById(R.id.icon_iv);
        WelreVioImageLoader.getInstance().loadCircleImage(mBusinessLogo, R.drawable.img_default_guider, iconIv, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                iconIv.setImageResource(R.drawable.img_default_guider);
                addMarket(shopLatLng, BitmapDescriptorFactory.fromView(view));
                // Returning true tells Glide the listener has handled the result, so Glide does
                // not set the image on the target itself.
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                iconIv.setImageDrawable(resource);
                addMarket(shopLatLng, BitmapDescriptorFactory.fromView(view));
                return true;
            }
        });
    }

    /**
     * Same flow as the shop marker, using the receiver's logo and default image.
     */
    private void showMineMarket() {
        if (mineLatLng == null) {
            return;
        }
        final View viewMine = LayoutInflater.from(mContext).inflate(R.layout.view_map_market, null);
        final ImageView iconMineIv = viewMine.findViewById(R.id.icon_iv);
        WelreVioImageLoader.getInstance().loadCircleImage(mCustomerLogo, R.drawable.img_default_customer, iconMineIv, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                iconMineIv.setImageResource(R.drawable.img_default_customer);
                addMarket(mineLatLng, BitmapDescriptorFactory.fromView(viewMine));
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                iconMineIv.setImageDrawable(resource);
                addMarket(mineLatLng, BitmapDescriptorFactory.fromView(viewMine));
                return true;
            }
        });
    }

    private void showCourierMarket() {
        // The marker is created once and afterwards only moved. In OrderDetailNewActivity the icon
        // is an ImageView sized 40 x 47 dp; elsewhere the drawable is used directly.
        if (null == mMarker) {
            if (getActivity() instanceof OrderDetailNewActivity) {
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(47)));
                imageView.setImageResource(R.drawable.ic_courier_market);
                mMarker = addMarket(courierLatLng, BitmapDescriptorFactory.fromView(imageView));
            } else {
                mMarker = addMarket(courierLatLng, BitmapDescriptorFactory.fromResource(R.drawable.ic_courier_market));
            }
        } else {
            mMarker.setPosition(courierLatLng);
        }
        // The camera centres on the courier at 70% of the maximum zoom, so a maximum of 21 gives
        // 14.7. In OrderDetailNewActivity the centre is 0.012 degrees north of the courier, which
        // places the marker below the map centre.
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target((getActivity() instanceof OrderDetailNewActivity ? new LatLng(courierLatLng.latitude + 0.012, courierLatLng.longitude) : courierLatLng)).zoom(mAMap.getMaxZoomLevel() * 0.7f).build());
        mAMap.setMapStatus(update);
        // Status 5 uses the status tips as the title. Status 1 with a known receiver first runs a
        // driving route search and sets the title when it returns. Other cases hide the info
        // window.
        if (mBean.getCityDeliveryStatus() == 5) {
            mMarker.setTitle(mBean.getCityDeliveryStatusTips());
        } else {
            if (mBean.getCityDeliveryStatus() == 1 && null != mineLatLng) {
                calculateRouteDistance(courierLatLng, mineLatLng);
            } else {
                mMarker.hideInfoWindow();
            }
        }
    }

    /**
     * Anchor (0.5, 0.9) puts the coordinate at the horizontal centre, near the bottom of the icon.
     * The overlay returned for MarkerOptions is cast to Marker.
     */
    private Marker addMarket(LatLng latLng, BitmapDescriptor options) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.anchor(0.5f, 0.9f);
        markerOptions.icon(options);
        return (Marker) mAMap.addOverlay(markerOptions);
    }

    private void getInfoWindow(final Marker marker) {
    }

    private void calculateRouteDistance(LatLng start, LatLng end) {
        // The route search is created once and reused, with this fragment as its listener; the
        // answer arrives asynchronously in onGetDrivingRouteResult.
        if (null == mDistanceSearch) {
            mDistanceSearch = RoutePlanSearch.newInstance();
            mDistanceSearch.setOnGetRoutePlanResultListener(this);
        }
        PlanNode stNode = PlanNode.withLocation(start);
        PlanNode elnode = PlanNode.withLocation(end);
        mDistanceSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(elnode));
    }

    @OnClick(R.id.refresh_iv)
    public void onViewClicked() {
        // The pending tick is cleared first, so the rescheduling done by the result does not leave
        // two ticks queued.
        mHandler.removeMessages(0);
        getDeliveryDetailByOrderId();
    }

    @Override
    public void getDeliveryDetailSuccess(DeliveryInfoBean bean) {
        // Also runs on failure with a null bean, so polling continues after a failed request while
        // showMarket keeps the old display.
        mHandler.sendEmptyMessageDelayed(0, mDelayMillis);
        showMarket(bean);
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsPause = false;
        if (mMapView != null) {
            mMapView.onResume();
        }

        // A tick that fell due while paused is replayed once here.
        if (mNeedRefresh) {
            mNeedRefresh = false;
            getDeliveryDetailByOrderId();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPause = true;

        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Ticks are removed and the map and route search are released. Markers and shop and
        // receiver positions are cleared so a recreated view draws them again; mBean and
        // courierLatLng are kept. When the last known status is neither 1 nor 5, an
        // OrderDetailEvent with refresh set to true is posted on the default EventBus.
        super.onDestroyView();
        mIsDestroy = true;
        mHandler.removeMessages(0);

        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        if (null != mDistanceSearch){
            mDistanceSearch.destroy();
            mDistanceSearch = null;
        }
        mMarker = null;
        shopLatLng = null;
        mineLatLng = null;
        if (mBean != null && mBean.getCityDeliveryStatus() != 1 &&
                mBean.getCityDeliveryStatus() != 5) {
            OrderDetailEvent event = new OrderDetailEvent();
            event.setRefresh(true);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // Only a successful search changes the title, which comes from the bean's status tips.
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            float distance = drivingRouteResult.getRouteLines().get(0).getDistance();
            int speed = 10;
            if (distance > 1000f) {
                speed = (int) distance / 10;
            }
            mMarker.setTitle(mBean.getCityDeliveryStatusTips());
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
}
