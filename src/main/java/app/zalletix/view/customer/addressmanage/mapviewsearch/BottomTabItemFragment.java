/*
 * Fragment that shows a vertical list of address results under the map, built on
 * BottomTabFragmentItemAdapter. Its host must be MapViewSearchDisplayActivity: the adapter takes
 * that activity's map view, a tapped in-range row goes to its submitDeliveryAddress, and the empty
 * view's button calls its relocate. The page tag read from the arguments in onCreate decides
 * whether range checks run and whether results are sorted by polygon. Polygons may arrive before
 * or after the adapter exists, so setPolygons stores them and also pushes them to the adapter once
 * there is one.
 */
package app.zalletix.view.customer.addressmanage.mapviewsearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.model.javabean.shopcart.QuicklyDeliveryShopBean;
import app.zalletix.sdk.lbs.LdyLBSHelper;

import butterknife.BindView;

import com.baidu.mapapi.map.Polygon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.utils.log.U1CityLog;

import java.util.List;

public class BottomTabItemFragment extends LdyBaseMvpFragment<BottomTabFragmentContract.View, BottomTabFragmentPresenter> {
    private static final int PAGE_LAYOUT_RES_ID = R.layout.fragment_mapview_search_by_keyword;
    private static final int ADAPTER_ITEM_LAYOUT_RES_ID = R.layout.item_speed_delivery_address_manage_search;
    private static final int EMPTY_VIEW_RES_ID = R.layout.layout_map_empty;
    private static final String INTENT_POLYGON_LIST_KEY = "polygonList";



    @BindView(R.id.mapview_search_bottom_tab_frag_rv)
    RecyclerView mRecyclerView;

    /**
     * Delivery range polygons. They stay null until setPolygons runs, and while they are null
     * setNewData shows the list unsorted.
     */
    private List<Polygon> mPolygons;
    private BottomTabFragmentItemAdapter mBottomTabFragmentItemAdapter;
    /**
     * Copy of the isFromHomeAddressSwitch argument. A value of 0 turns on both the range check and
     * the polygon sorting, and any other value turns both off. It stays 0 if reading the arguments
     * fails.
     */
    private int mOriPageTag;

    /**
     * The only shown way to give onCreate a value for mOriPageTag, because it puts the page tag
     * into the arguments bundle.
     */
    public static BottomTabItemFragment newInstance(int isFromHomeAddressSwitch) {
        Bundle bundle = new Bundle();
        bundle.putInt("isFromHomeAddressSwitch" , isFromHomeAddressSwitch);
        BottomTabItemFragment fragment = new BottomTabItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * May run before initRv. In that case only the field is set, and initRv passes the polygons to
     * the adapter when it builds it.
     */
    public void setPolygons(List<Polygon> polygonList){
        this.mPolygons = polygonList;
        //默认数据用于判断是否要显示出在范围内的标签
        if(mBottomTabFragmentItemAdapter != null) {
            mBottomTabFragmentItemAdapter.setPolygonList(mPolygons);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was not created through newInstance. The catch
        // then logs the error and leaves mOriPageTag at 0.
        try {
            mOriPageTag = getArguments().getInt("isFromHomeAddressSwitch");
        }catch (Exception e){
            U1CityLog.d("BottomTabItemFragment：传值转化过程出错了~");
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    public BottomTabFragmentPresenter createPresenter() {
        return new BottomTabFragmentPresenter(getContext());
    }

    @Override
    protected void onViewCreatedMvp() {
        initView();
    }

    private void initView(){
        initRv();
    }

    private void initRv(){
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext , LinearLayoutManager.VERTICAL , false);
        mRecyclerView.setLayoutManager(layoutManager);

        // The cast requires the host activity to be MapViewSearchDisplayActivity. mPolygons can
        // still be null here if setPolygons has not run yet.
        mBottomTabFragmentItemAdapter = new BottomTabFragmentItemAdapter(ADAPTER_ITEM_LAYOUT_RES_ID , mPolygons , ((MapViewSearchDisplayActivity)getActivity()).getMapView());
        mBottomTabFragmentItemAdapter.enableShowFirstItemDefaultLabel(true);
        mBottomTabFragmentItemAdapter.enableOutOnRangeCheck(mOriPageTag == 0);//只有新增地址的页面才需要判断
        // The empty view is attached but switched off, so no empty layout appears before the first
        // setNewData call turns it on.
        mBottomTabFragmentItemAdapter.setEmptyView(getEmptyView());
        mBottomTabFragmentItemAdapter.isUseEmpty(false);
        mBottomTabFragmentItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's tag must hold a Boolean. Only a true value submits the item at
                // this position.
                if((boolean)view.getTag()){
                    //在外层地址接口返回的数据直接传到activity提交接口用
                    ((MapViewSearchDisplayActivity)getActivity()).submitDeliveryAddress((MapInfoBean)mBottomTabFragmentItemAdapter.getData().get(position));
                }
            }
        });
        mRecyclerView.setAdapter(mBottomTabFragmentItemAdapter);
        mRecyclerView.setHasFixedSize(true);
    }

    private View getEmptyView(){
        // Inflated with a null parent, so it takes no layout params from a container.
        View emptyView = LayoutInflater.from(mContext).inflate(EMPTY_VIEW_RES_ID , null);
        emptyView.findViewById(R.id.re_getlocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MapViewSearchDisplayActivity)getActivity()).relocate();
            }
        });
        return emptyView;
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Turns the empty view on first, so even a null list leaves the empty layout active. A null
     * list then returns without changing the current rows or substitute stores. The adapter only
     * exists after initRv, so this must not be called before that.
     */
    public void setNewData(List<MapInfoBean> list , List<QuicklyDeliveryShopBean> substituteStoreList) {
        mBottomTabFragmentItemAdapter.isUseEmpty(true);
        if(list == null){
            U1CityLog.d("传入的数据为null");
            return;
        }
        mBottomTabFragmentItemAdapter.setSubstituteStore(substituteStoreList , true);

        // Example: with a tag of 0 and polygons already set, the list is sorted. With a tag of 1,
        // or with no polygons yet, the list is shown in the order given.
        if(mOriPageTag == 0 && mPolygons != null){//在家的页面才不需要
            mBottomTabFragmentItemAdapter.setNewData(sortDataWhenNotFromHome(list));
        }else{
            mBottomTabFragmentItemAdapter.setNewData(list);
        }
    }

    /**
     * LdyLBSHelper orders the list against mPolygons, and the result replaces the adapter data.
     */
    private List<MapInfoBean> sortDataWhenNotFromHome(List<MapInfoBean> list){
        return LdyLBSHelper.sortAddressByPolygons(list , mPolygons);
    }


}
