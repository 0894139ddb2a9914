/*
 * Route screen between the user and a shop. onCreate(Bundle) sets up the status bar and toolbar,
 * then reads a RouteSearchInfoBean from the "routeSearchInfo" extra. From it the activity copies
 * the route type, the shop name, and the two coordinates as the start and end points. The step
 * lists for each travel mode and the shared route list exist only once initData has run, and on
 * teardown the map view is destroyed before super.
 */
package app.zalletix.view.found;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.model.javabean.found.RouteInfoBean;
import app.zalletix.model.javabean.found.RouteSearchInfoBean;
import app.zalletix.model.javabean.found.StepInfoBean;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import welrevio.amapcenter.LatLonPoint;
import welrevio.amapcenter.map.Map2DBussiness;

public class SubbranchRouteActivity extends LdyBaseActivity {

    //主要视图控件
    //--------------------------------Start----------------------
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * 起始地点文本
     */
    @BindView(R.id.tv_location_my)
    TextView locationMyTxt;
    /**
     * 终点地点文本
     */
    @BindView(R.id.tv_location_shop)
    TextView locationShopTxt;
    /**
     * 交换起点与终点位置按钮
     */
    @BindView(R.id.iv_exchange)
    ImageView exchangeImageView;
    /**
     * 公交线路按钮文本
     */
    @BindView(R.id.tv_bus)
    TextView busTxt;

    /**
     * 公交线路按钮底部选中线条
     */
    @BindView(R.id.iv_tab_select1)
    ImageView tabSelectImageView1;
    /**
     * 驾车线路按钮文本
     */
    @BindView(R.id.tv_drive)
    TextView driveTxt;
    /**
     * 驾车线路按钮底部选中线条
     */
    @BindView(R.id.iv_tab_select2)
    ImageView tabSelectImageView2;
    /**
     * 步行线路按钮文本
     */
    @BindView(R.id.tv_walk)
    TextView walkTxt;
    /**
     * 步行线路按钮底部选中线条
     */
    @BindView(R.id.iv_tab_select3)
    ImageView tabSelectImageView3;

    /**
     * 地图View,用于显示地图
     */
    @BindView(R.id.map)
    MapView mapView;

    /**
     * 线路规划列表
     */
    @BindView(R.id.list_view_shop_route)
    RecyclerView mRecyclerView;

    //--------------------------------End----------------------

    //地图显现控件--------Start-------------------
    private BaiduMap aMap;

    /**
     * Set nowhere in the shown code; it stays null.
     */
    private Map2DBussiness map2DBussiness;

    //地图显现控件---------End-------------------

    private BrandShopRouteAdapter routeAdapter;

    /**
     * Null when the activity was started without the route extra.
     */
    private RouteSearchInfoBean rsInfo;

    //线路规划信息数组
    public  List<RouteInfoBean> routeInfoBeen;

    /**
     * 1 is the default, kept unless rsInfo supplies another value.
     */
    private int routeType = 1;

    /**
     * The start is the user's position and the end is the shop; both stay null when the extra is
     * absent.
     */
    private LatLonPoint startPoint = null;

    private LatLonPoint endPoint = null;

    //标记是否交换起点与终点位置，默认为 FALSE
    private boolean isExchange = false;

    //-------------------------------------------------------
    private Drawable busSelect , busNoSelect ,driveSelect , driveNoSelect , walkSelect , walkNoSelect;

    //-------------------------------------------------------
    private String locationMyText = "我的位置" , locationShopText = "";

    //-------------------------------------------------------
    private List<StepInfoBean> driveStepInfoBeen;//驾车线路步骤数据集合

    private List<StepInfoBean> walkStepInfoBeen;//步行线路步骤数据集合

    /**
     * Nested list: each inner list is one sequence of bus steps.
     */
    private List<List<StepInfoBean>> busStepInfos;//公交线路步骤数据集合
    //-------------------------------------------------------



    private void initToolbar() {
        // Relies on mToolbar already being bound when it runs.
        setU1cityBaseToolBar(mToolbar, "查看路线");
    }

    /**
     * 设置沉浸式状态栏
     */
    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_subbranch_route;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setImmersion and initToolbar both use mToolbar, so they run after super.
        super.onCreate(savedInstanceState);
        setImmersion();
        initToolbar();

        rsInfo = (RouteSearchInfoBean) getIntent().getSerializableExtra("routeSearchInfo");

        // Without the extra the method returns early and the defaults remain: route type 1, empty
        // shop text, and null start and end points.
        if (rsInfo == null)
            return;

        routeType = rsInfo.getRouteType();

        locationShopText = rsInfo.getShopName();

        // LatLonPoint takes latitude first, then longitude; the current position becomes the start
        // and the shop becomes the end.
        startPoint = new LatLonPoint(rsInfo.getCurrentLatitude() , rsInfo.getCurrentLongitude());
        endPoint   = new LatLonPoint(rsInfo.getShopLatitude() , rsInfo.getShopLongitude());
    }

    @Override
    protected void onCreate() {
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super, while mapView is still bound.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Creates empty step lists for bus, drive and walk routes plus the route list; until this
     * runs, all four fields are null.
     */
    public void initData(){
        busStepInfos = new ArrayList<>();//初始化公交汽车路线数据
        driveStepInfoBeen = new ArrayList<>();//初始化驾车路线数据
        walkStepInfoBeen = new ArrayList<>();//初始化步行路线数据

        // The synchronized wrapper guards single calls, but iterating over it still needs a
        // synchronized block on the list itself.
        routeInfoBeen = Collections.synchronizedList(new ArrayList<>());
    }

}
