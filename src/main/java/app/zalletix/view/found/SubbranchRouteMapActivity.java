/*
 * Draws both end points and a straight line between them on a 2D AMap, and lists the routes below
 * the map. onCreate sets up the map, the listeners and the adapter before it calls drawPoints and
 * showRoute, which both read the fields it fills. Tapping a row calls showRoute again to update
 * the path and distance text. The MapView follows the activity lifecycle through onResume,
 * onPause, onSaveInstanceState and onDestroy, which are forwarded to it.
 */
package app.zalletix.view.found;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.model.javabean.found.RouteInfoBean;
import app.zalletix.model.javabean.found.RouteSearchInfoBean;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 线路地图：在地图上标出我的位置与门店，并显示路线列表；点一条路线在顶部显示它的路径与距离。
 * Extras: {@link #EXTRA_ROUTE_SEARCH_INFO} (RouteSearchInfoBean, required for the map),
 * {@link #EXTRA_ROUTE_LIST} (ArrayList&lt;RouteInfoBean&gt;) and {@link #EXTRA_ROUTE_INDEX}
 * (the route shown first, default 0).
 */
public class SubbranchRouteMapActivity extends LdyBaseActivity {

    public static final String EXTRA_ROUTE_SEARCH_INFO = "routeSearchInfo";
    public static final String EXTRA_ROUTE_LIST = "routeInfoList";
    public static final String EXTRA_ROUTE_INDEX = "routeIndex";

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tv_path)
    TextView pathTxt;
    @BindView(R.id.tv_distance)
    TextView distanceTxt;
    @BindView(R.id.list_view_route_line)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView backImageView;
    @BindView(R.id.iv_location)
    ImageView locationImageView;

    private AMap aMap;
    private RouteSearchInfoBean rsInfo;
    /**
     * Both end points stay null until drawPoints runs with route info, which is why the location
     * button checks startLatLng.
     */
    private LatLng startLatLng;
    private LatLng endLatLng;
    private BrandShopRouteAdapter routeAdapter;
    /**
     * The list starts empty and is filled only from the extra, so the adapter and showRoute work
     * on an empty list when the extra is absent.
     */
    private List<RouteInfoBean> routeInfoList = new ArrayList<>();

    @Override
    public void setImmersion() {
        getImmersion().setImmersionTransparent();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_subbranch_route_map;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate() {
        setImmersion();
        // The MapView needs onCreate with the saved state before getMap() returns a usable map.
        mapView.onCreate(mSavedInstanceState);
        aMap = mapView.getMap();

        rsInfo = (RouteSearchInfoBean) getIntent().getSerializableExtra(EXTRA_ROUTE_SEARCH_INFO);
        Serializable list = getIntent().getSerializableExtra(EXTRA_ROUTE_LIST);
        // instanceof also rejects a missing extra (null). The cast of the elements to
        // RouteInfoBean is unchecked, so a list of another type only fails later, when an item is
        // read.
        if (list instanceof List) {
            routeInfoList.addAll((List<RouteInfoBean>) list);
        }

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        locationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startLatLng != null) {
                    // Zooms to level 16 around my position; it does nothing until drawPoints has
                    // set startLatLng.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, 16));
                }
            }
        });

        // The route type defaults to 1 when no search info is passed.
        routeAdapter = new BrandShopRouteAdapter(rsInfo != null ? rsInfo.getRouteType() : 1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(routeAdapter);
        // Rows come from routeInfoList, the same list that showRoute indexes, so a row's position
        // selects the route shown in that row.
        routeAdapter.setNewData(routeInfoList);
        routeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showRoute(position);
            }
        });

        drawPoints();
        showRoute(getIntent().getIntExtra(EXTRA_ROUTE_INDEX, 0));
    }

    /**
     * Marks my position and the shop and frames both of them.
     */
    private void drawPoints() {
        // Without search info nothing is drawn, and both end points stay null.
        if (rsInfo == null || aMap == null) {
            return;
        }
        startLatLng = new LatLng(rsInfo.getCurrentLatitude(), rsInfo.getCurrentLongitude());
        endLatLng = new LatLng(rsInfo.getShopLatitude(), rsInfo.getShopLongitude());
        aMap.addMarker(new MarkerOptions().position(startLatLng).title("我的位置")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
        aMap.addMarker(new MarkerOptions().position(endLatLng).title(rsInfo.getShopName())
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        aMap.addPolyline(new PolylineOptions().add(startLatLng, endLatLng)
                .width(8).color(Color.parseColor("#3385FF")));
        final LatLngBounds bounds = new LatLngBounds.Builder().include(startLatLng).include(endLatLng).build();
        // Bounds can only be fitted once the map has its size, so wait for the first layout.
        mapView.post(new Runnable() {
            @Override
            public void run() {
                if (aMap != null) {
                    // Keeps 100 px of padding around the two points.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
                }
            }
        });
    }

    private void showRoute(int index) {
        // An index out of range, such as the default 0 with an empty list, shows the shop name (or
        // nothing without search info) and clears the distance.
        if (index < 0 || index >= routeInfoList.size()) {
            pathTxt.setText(rsInfo != null ? rsInfo.getShopName() : "");
            distanceTxt.setText("");
            return;
        }
        RouteInfoBean info = routeInfoList.get(index);
        pathTxt.setText(info.getPath());
        // Divides duration by 60 and distance by 1000. For example, 125 and 1534 give "2分钟 |
        // 1.53公里". A duration under 60 truncates to 0 minutes and is shown as 1.
        int mins = (int) (info.getDuration() / 60);
        String dis = new DecimalFormat("##0.00").format(info.getDistance() / 1000f);
        distanceTxt.setText((mins == 0 ? 1 : mins) + "分钟 | " + dis + "公里");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is not told about lifecycle changes on its own, so each lifecycle call must
        // be forwarded to it by hand.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map store its own state, which onCreate passes back through
        // mSavedInstanceState.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
