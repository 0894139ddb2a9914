/*
 * Backs an address search panel on a map screen: typed text is debounced, sent as a Baidu POI
 * keyword search limited to the current city, and the hits are shown in a RecyclerView. The views
 * come in through the constructor, but no listener is wired until setMapSearchAdapter runs
 * initView, so that call must come first. onGetPoiResult turns each POI into a MapInfoBean, then
 * notifyData either shows the list as is or first asks the server for each address's store list.
 * setCurCityInfo picks the city for the next search, and subclasses decide what a tapped result
 * does.
 */
package app.zalletix.view.customer.addressmanage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.view.product.productArea.speediness.DeliveryAddressByLocationBean;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Abstract so the host screen supplies clickSearchAddressItem; it is also the listener PoiSearch
 * reports results to.
 */
@SuppressWarnings("unused")
public abstract class AbsMapSearchView implements OnGetPoiSearchResultListener {
    /**
     * Besides being a Context, it is cast to LdyBaseMvpActivity for the back button and, without a
     * check, to RxAppCompatActivity in the store-range lookup.
     */
    protected Context mContext;
    private ImageView mIvLeftBack;
    private EditText mEtInput;
    private TextView mTvCurCity;
    /**
     * Its visibility doubles as the panel's open state: VISIBLE after a touch on the input,
     * INVISIBLE after cancel, as read by isCancelVisible.
     */
    private TextView mTvCancel;
    private RecyclerView mRvSearchResult;
    //搜索回调
    protected MapSearchListClickedCallback mMapSearchListClickedCallback;
    private AbsMapSearchAdapter mMapSearchAdapter;
    /**
     * Only its aPointLatLngs are used, copied into every search result.
     */
    private MapInfoBean mMapInfoBean;

    //LBS
    private static final int LOCATION_SUCCESS_CODE = 1000;
    /**
     * Set only by setCurCityInfo; while still null the search is sent with an empty city.
     */
    private String mCityName;
    /**
     * POI搜索，使用LBS API
     */
    private PoiSearch mPoiSearch;
    //检索页码
    private static final int SEARCH_PAGE = 1;
    //检索条数
    private static final int SEARCH_PAGE_SIZE = 20;
    //搜索结果
    private List<MapInfoBean> mSearchMapInfoBeanList;
    //搜索时差
    private static final long SEARCH_DEBOUNCE_TIME = 500;
    /**
     * Chooses the result path in notifyData: true shows results directly, false first looks up
     * stores per address.
     */
    private boolean isFromHome;
    /**
     * Stored and logged but not sent with the search.
     */
    private String mCityCode = "";

    /**
     * Only tvCurCity may be null; every other view is used without a null check.
     */
    public AbsMapSearchView(Context context, ImageView ivLeftBack, TextView tvCurCity, EditText etInput, TextView tvCancel,
                            RecyclerView rvSearchResult,MapInfoBean mapInfoBean, MapSearchListClickedCallback callback) {
        this.mContext = context;
        this.mIvLeftBack = ivLeftBack;
        this.mEtInput = etInput;
        this.mTvCancel = tvCancel;
        this.mTvCurCity = tvCurCity;
        this.mRvSearchResult = rvSearchResult;
        this.mMapInfoBean = mapInfoBean;
        this.mMapSearchListClickedCallback = callback;
    }

    /**
     * Calling this twice wires every listener again, including a second text-change subscription
     * and so a second search per keystroke pause.
     */
    public void setMapSearchAdapter(AbsMapSearchAdapter mapSearchAdapter, boolean fromHome) {
        this.mMapSearchAdapter = mapSearchAdapter;
        this.isFromHome = fromHome;
        initView();
    }

    private void initView() {
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof LdyBaseMvpActivity) {
                    ((LdyBaseMvpActivity) mContext).finishAnimation();
                }
            }
        });
        // Returning false lets the EditText still handle the touch itself (focus, cursor) after
        // the panel is revealed.
        mEtInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mRvSearchResult.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.VISIBLE);
                if (mTvCurCity != null) {
                    mTvCurCity.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        // Only the last text inside a 500 ms pause is searched: typing "ca" then "caf" within that
        // window sends one query for "caf". Empty text is dropped, so clearing the box never
        // starts a search.
        RxTextView.textChanges(mEtInput)
                .debounce(SEARCH_DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return !TextUtils.isEmpty(charSequence);
                    }
                })
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        doMapSearchQuery(charSequence.toString().trim());
                    }
                });

        mTvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                doCancelBiz();
            }
        });
        if (mTvCurCity != null) {
            mTvCurCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.goCityChooseAct(mContext, mCityName);
                }
            });
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvSearchResult.setLayoutManager(layoutManager);
        // The empty layout is registered but kept off until a search has answered, so an
        // unsearched panel shows nothing rather than "no results".
        mMapSearchAdapter.setEmptyView(R.layout.empty_speed_delivery_address_top_search, mRvSearchResult);
        mMapSearchAdapter.isUseEmpty(false);
        mMapSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter must set a Boolean tag on each item view; it is passed on as the
                // out-of-range flag.
                boolean outRange = (boolean) view.getTag();
                MapInfoBean mapInfoBean = mMapSearchAdapter.getData().get(position);
                if (mMapSearchListClickedCallback != null) {
                    clickSearchAddressItem(outRange, mapInfoBean);
                } else {
                    U1CityLog.d("点击回调未初始化");
                }
            }
        });
        mRvSearchResult.setAdapter(mMapSearchAdapter);
        mRvSearchResult.setHasFixedSize(true);
    }

    public abstract void clickSearchAddressItem(boolean outRange, MapInfoBean mapInfoBean);

    /**
     * 取消按钮相关操作
     */
    public void doCancelBiz() {
        mTvCancel.setVisibility(View.INVISIBLE);
        if (mTvCurCity != null) {
            mTvCurCity.setVisibility(View.GONE);
        }
        mMapSearchAdapter.setNewData(new ArrayList<MapInfoBean>());
        mRvSearchResult.setVisibility(View.GONE);
        mEtInput.getText().clear();
        KeyboardUtils.hideSoftInput(mTvCancel);

    }

    /**
     * True from a touch on the input until the next cancel.
     */
    public boolean isCancelVisible() {
        return mTvCancel.getVisibility() == View.VISIBLE;
    }

    /**
     * 开始检索兴趣点
     *
     * @param keyWord 关键字
     */
    private void doMapSearchQuery(String keyWord) {
        // A new PoiSearch is made per query with this object as listener; the answer arrives later
        // in onGetPoiResult. It asks for page 1 with 20 hits, and cityLimit(true) keeps hits
        // inside mCityName.
        mPoiSearch = PoiSearch.newInstance();

        Log.i("onGetPoiResult", "doMapSearchQuery: "+ mCityName +"   "+mCityCode );
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption()
                .keyword(keyWord)
                .city(mCityName == null ? "" : mCityName)
                .pageCapacity(SEARCH_PAGE_SIZE)
                .pageNum(SEARCH_PAGE)
                .cityLimit(true);
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mPoiSearch.searchInCity(poiCitySearchOption);
    }


    /**
     * 通知列表更新数据
     */
    private void notifyData() {
        // Both branches end in setData; the non-home branch only adds the store lookup first.
        if (!isFromHome) {
            checkInSubstituteStoreRange();
        } else {
            setData();
        }
    }

    /**
     * 获取所有的代客下单门店
     */
    private void checkInSubstituteStoreRange() {
        // With no hits the method returns before touching the adapter, so the list already shown
        // stays in place.
        if (ListUtils.isEmpty(mSearchMapInfoBeanList)) {
            return;
        }
        // Kept to detect a newer search: onGetPoiResult replaces the field with a new list, and
        // the identity check below then drops these stale results.
        final List<MapInfoBean> searchList = mSearchMapInfoBeanList;
        Observable.from(mSearchMapInfoBeanList)
                .flatMap(new Func1<MapInfoBean, Observable<MapInfoBean>>() {
                    @Override
                    public Observable<MapInfoBean> call(MapInfoBean mapInfoBean) {
                        // One server request per address. Both callbacks emit the item and
                        // complete, so a failed lookup still returns the address, just without a
                        // store list, and toList can finish.
                        return Observable.create(new Observable.OnSubscribe<MapInfoBean>() {
                            @Override
                            public void call(Subscriber<? super MapInfoBean> subscriber) {
                                RequestApi.getInstance().getInDeliveryByLocationAddress(mapInfoBean.getLongitude(), mapInfoBean.getLatitude(), 1,
                                        new StandardCallback(mContext) {
                                            @Override
                                            public void onResult(BaseAnalysis baseAnalysis) {
                                                DeliveryAddressByLocationBean result = new FastJsonFactory().getJson().fromJson(baseAnalysis.getResult(), DeliveryAddressByLocationBean.class);
                                                mapInfoBean.setQuicklyDeliveryShopBeans(result.getStoreList());
                                                subscriber.onNext(mapInfoBean);
                                                subscriber.onCompleted();
                                            }

                                            @Override
                                            public void onError(int statusCode) {
                                                subscriber.onNext(mapInfoBean);
                                                subscriber.onCompleted();
                                            }
                                        });
                            }
                        }).onBackpressureBuffer().compose(RxSchedulers.request((RxAppCompatActivity) mContext));
                    }
                })
                .toList()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MapInfoBean>>() {
                    @Override
                    public void call(List<MapInfoBean> mapInfoBeans) {
                        if (searchList != mSearchMapInfoBeanList) {
                            return;
                        }
                        // Refilling the same list object instead of assigning keeps the identity
                        // check valid for this search.
                        mSearchMapInfoBeanList.clear();
                        mSearchMapInfoBeanList.addAll(mapInfoBeans);
                        setData();

                    }
                });
    }

    private void setData() {
        // From here an empty result shows the empty layout.
        mMapSearchAdapter.isUseEmpty(true);
        if (ListUtils.isEmpty(mMapSearchAdapter.getPolygonList())) {
            mMapSearchAdapter.setNewData(mSearchMapInfoBeanList);
        } else {
            // With polygons present the hits are reordered by LdyLBSHelper against them; without,
            // the search order is kept.
            mMapSearchAdapter.setNewData(LdyLBSHelper.sortAddressByPolygons(mSearchMapInfoBeanList, mMapSearchAdapter.getPolygonList()));
        }
    }

    /**
     * 为当前选择的地区进行赋值操作
     * 清空搜索关键词
     * 设置空的集合数据
     *
     * @param cityCode 城市code
     * @param cityName 城市名
     */
    public void setCurCityInfo(String cityCode,String cityName) {
        // The new city only affects the next query. Clearing the text emits empty, which is
        // filtered out, so nothing is searched until the user types again.
        mCityName = cityName;
        mCityCode = cityCode;
        if (mTvCurCity != null && !TextUtils.isEmpty(cityName)) {
            mTvCurCity.setText(cityName);
        }
        if (mEtInput != null) {
            mEtInput.getText().clear();
        }
        if (mMapSearchAdapter != null && mRvSearchResult != null) {
            // Empty view off with an empty list, so the panel is blank rather than showing "no
            // results" for the new city.
            mMapSearchAdapter.isUseEmpty(false);
            mMapSearchAdapter.setNewData(Collections.<MapInfoBean>emptyList());
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // On a failed search it only logs, so the previous results stay on screen.
        if (poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Log.i("onGetPoiResult", String.format("POI搜索失败，返回码：%s", poiResult.error));
            return;
        } else {
            if (poiResult.getAllPoi() == null) {
                Log.i("onGetPoiResult", "POI搜索失败,搜索结果为空");
                return;
            } else {
                List<PoiInfo> poiInfos = poiResult.getAllPoi();
                if (poiInfos == null) {
                    Log.i("onGetPoiResult", "POI搜索成功，但返回的POI为null");
                    return;
                }


                List<MapInfoBean> mapInfoBeans = new ArrayList<>();
                int count = poiInfos.size();
                for (int i = 0; i < count; i++) {
                    // Each POI is assumed to carry a location; latitude and longitude feed both
                    // the polygon sort and the store lookup.
                    LatLng latLng = poiInfos.get(i).getLocation();
                    MapInfoBean mapInfoBean = new MapInfoBean();
                    PoiInfo poiInfo = poiInfos.get(i);
                    mapInfoBean.setLatitude(latLng.latitude);
                    mapInfoBean.setLongitude(latLng.longitude);
                    mapInfoBean.setLocationAddress(poiInfo.getName());
                    mapInfoBean.setProvince(poiInfo.getProvince());
                    mapInfoBean.setCurrentCity(poiInfo.getCity());
                    mapInfoBean.setSelectedRegionName(poiInfo.getArea());
                    mapInfoBean.setLocationDetailAddress(poiInfo.getAddress());
                    // Every hit gets the same point list from the bean passed to the constructor.
                    mapInfoBean.setaPointLatLngs(mMapInfoBean.getaPointLatLngs());
                    mapInfoBeans.add(mapInfoBean);
                }
                // Replacing the reference is what marks any pending store lookup from an earlier
                // search as stale.
                mSearchMapInfoBeanList = mapInfoBeans;
                mMapSearchAdapter.isUseEmpty(true);
                // The list is shown again even if cancel hid it while the search was running.
                mRvSearchResult.setVisibility(View.VISIBLE);
                notifyData();
            }
        }

    }

    /**
     * Detail and indoor results are never requested here; these exist only to satisfy the listener
     * interface.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        //空实现
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        //空实现
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        //空实现
    }
}
