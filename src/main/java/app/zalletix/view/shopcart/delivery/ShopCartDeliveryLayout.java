/*
 * A shopping-cart control that shows the delivery methods from a DeliveryTypeBean and the address
 * or store that goes with the selected one. The owner passes data in through one of the
 * requestBeanFinish overloads. That call picks the selected index mPosition, recomputes the
 * next-day and quick-delivery amounts with calculateMinDeliveryAmount, and hands off to
 * setDeliveryUi, which runs one layout method per delivery type id (4 next-day, 2 quick, 3
 * self-pickup, 1 express). Taps on the horizontal list change mPosition only while isRequestFinish
 * is true, so the owner must call setRequestFinish(true) once each reload is done. Taps on the
 * address row build an Intent for the selected type and pass it back through
 * ShopCartDeliveryCallBack; the last chosen pickup store is kept in ACache under
 * LAST_SELECT_STORE.
 */
package app.zalletix.view.shopcart.delivery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.model.javabean.productList.NextDayServiceBean;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.model.javabean.shopcart.DeliveryTypeBean;
import app.zalletix.model.javabean.shopcart.DeliveryTypeItemBean;
import app.zalletix.model.javabean.shopcart.QuicklyDeliveryShopBean;
import app.zalletix.utils.LocationContain;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;
import app.zalletix.view.customer.addressmanage.speeddelivery.SpeedDeliveryAddressManageActivity;
import app.zalletix.view.logistics.SelfPickupActivity;
import app.zalletix.view.product.productArea.nextDayService.NextDaySerAddressSelectActivity;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.cache.ACache;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @description 配送方式整合自定義控件
 */

public class ShopCartDeliveryLayout extends RelativeLayout {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * ACache缓存
     */
    private ACache mACache;
    /**
     * 统一缓存key
     */
    private static final String LAST_SELECT_STORE = "lastSelectStore";
    /**
     * 重要变量
     * mPosition 可能是RecyclerView position，
     * 也可能是配送方式 position（跟adapter一致，他是list position）
     */
    private int mPosition = 0;
    /**
     * 是否已经请求完成
     */
    private boolean isRequestFinish = false;
    /**
     * 根布局view
     */
    private View mContentView;
    /**
     * 回调接口
     */
    private ShopCartDeliveryCallBack mCallBack;
    /**
     * 购物车适配器
     */
    private ShopCartDeliveryLayoutAdapter mAdapter;
    /**
     * 购物车请求
     */
    private DeliveryTypeBean mRequestBean;
    /**
     * 是否是默认地址
     */
    private boolean mQuicklyDeliveryDefAddress = false;
    /**
     * 当前快送地址是否包含在区域范围内
     */
    private boolean mHasAddressContains = false;
    /**
     * 快送配送地址Id
     */
    private String mAddressId = "";
    /**
     * 快送是否有配送定位
     */
    private boolean mQuicklyDeliveryHasAddress = false;
    /**
     * 快送提示错误
     */
    private static final String QUICKLY_DELIVERY_ERROE = "您设置的地址不在配送范围，重新编辑";

    /**
     * 自提门店切换
     */
    private DeliverySelfStoreCache mSelfStoreCache = null;
    /**
     * 隔日达是否设置了配送地址
     */
    private boolean mHasNextDayDeliveryAddress = false;
    /**
     * 隔日达提示错误
     */
    private static final String NEXT_DAY_ERROE = "请选择配送区域";
    /**
     * 隔日达最新选择上门地址对应的区域code
     */
    private String mNextDayRegionCode = "";
    /**
     * 隔日达最少配送额
     */
    private double mNextDayMinDeliveryAmount;

    /**
     * Next-day free-delivery threshold, parsed from the bean by nextDayMinAmount. That runs only
     * when the list holds a type with id 4, so otherwise the value from an earlier bean is kept.
     */
    private double mNextDayMaxFreeDeliveryAmount;

    /**
     * Next-day fee tip text, set together with the two next-day amounts in nextDayMinAmount.
     */
    private String mNextDayMaxFreeDeliveryAmountTips = "";

    /**
     * 快送最小配送起步金额
     */
    private double mQuicklyDeliveryMinDeliveryAmount;
    /**
     * 快送最大免运费金额
     */
    private double mQuicklyDeliveryMaxFreeDeliveryAmount;
    /**
     * 配送费提示
     */
    private String mQuicklyDeliveryFeeTips = "";

    /**
     * 快送地址别名
     */
    private String mQuickDeliveryAlias = "快速送";
    /**
     * 逻辑视图
     */
    private TextView mSingleDeliveryTypeNameTv, mDeliveryTypeTipsTv, mDeliveryAddressTv;
    /**
     * mXuLine and mColorLine are shown or hidden together with mDeliveryAddressTv in each per-type
     * layout method.
     */
    private ImageView mColorLine, mXuLine, mCartNoGoodsIv;
    private TextView mChooseDeliveryAddressTv;
    private TextView mCartNoGoodsTipsTv;
    /**
     * Horizontal list of delivery types, made visible only when there is more than one type; the
     * single-type layouts show mSingleDeliveryTypeNameTv instead.
     */
    private RecyclerView mDeliveryTypeRv;
    /**
     * Shown by hasEffectiveGoods when the cart has no goods for the current address, and hidden by
     * every per-type layout method.
     */
    private RelativeLayout mCartNoGoodsLayout;
    /**
     * Shown by showEmptyUi only for next-day delivery when no next-day address is known.
     */
    private LinearLayout mNextDayNoGoodsLayout;

    /**
     * 是否请求完成
     * 作用：为了请求交叉问题
     */
    public void setRequestFinish(boolean b){
        // The item-click handler sets this to false before it notifies the owner and ignores
        // clicks while it is false. If the owner never sets it back to true, every later item tap
        // is dropped.
        isRequestFinish = b;
    }

    /**
     * 自提门店缓存
     */
    public void setSelfStoreCache(DeliverySelfStoreCache selfStoreCache) {
        // Replaces the store shown for self-pickup and also writes it to ACache, where
        // selfFetchInStore reads it back. Without the write, each requestBeanFinish call would
        // reset the store to the bean's default.
        mSelfStoreCache = selfStoreCache;
        mACache.put(LAST_SELECT_STORE, selfStoreCache);
    }

    /**
     * 回调接口
     */
    public void setCallBack(ShopCartDeliveryCallBack callBack) {
        // May be left null; every use in this class checks for null first.
        mCallBack = callBack;
    }

    /**
     * 获取当前点击项配送类型Item
     */
    public DeliveryTypeItemBean getNowDeliveryTypeItemBean() {
        // Needs requestBeanFinish to have stored a bean with a non-empty list. mPosition is an
        // index into that list and into the adapter data filled from it, and requestBeanFinish
        // resets it to 0 when it is out of range.
        return mRequestBean.getDeliveryTypeList().get(mPosition);
    }

    /**
     * 获取列表
     */
    public List<DeliveryTypeItemBean> getDeliveryTypeList(){
        // Returns the type list of the current bean; this throws if called before any
        // requestBeanFinish has stored a bean.
        return mRequestBean.getDeliveryTypeList();
    }

    /**
     * 获取当前选中地址id
     */
    public String getAddressId() {
        // Set by the per-type layout methods: empty for express and self-pickup, and the
        // customer's or default delivery id for quick and next-day delivery when that address is
        // in range.
        return mAddressId;
    }

    /**
     * 获取配送信息实体
     */
    public DeliveryTypeBean getRequestBean() {
        // Null until the first requestBeanFinish call with a non-null bean.
        return mRequestBean;
    }

    /**
     * 默认地址
     */
    public boolean isQuicklyDeliveryDefAddress() {
        return mQuicklyDeliveryDefAddress;
    }

    /**
     * 快送是否有配送地址
     */
    public boolean isQuicklyDeliveryHasAddress() {
        // setDeliveryUi resets this to false on each layout pass; only quicklyDelivery sets it to
        // true, once it finds the address inside a delivery zone.
        return mQuicklyDeliveryHasAddress;
    }

    /**
     * 门店id
     */
    public String getStoreId() {
        // Empty when no pickup store is known; toDeliveryAddress shows a toast and stops in that
        // case.
        return mSelfStoreCache != null ? mSelfStoreCache.getSelfStoreId() : "";
    }

    /**
     * 隔日达regionCode
     */
    public String getNextDayRegionCode() {
        // Region code of whichever next-day address nextDayFetch used; it is empty when neither
        // the customer address nor the default address is flagged as set.
        return mNextDayRegionCode;
    }

    /**
     * 隔日达起配金额
     */
    public double getNextDayMinDeliveryAmount() {
        // Filled by nextDayMinAmount during calculateMinDeliveryAmount.
        return mNextDayMinDeliveryAmount;
    }

    /**
     * 隔日达免运费金额
     */
    public double getNextDayMaxFreeDeliveryAmount() {
        return mNextDayMaxFreeDeliveryAmount;
    }

    /**
     * 隔日达提示语
     */
    public String getNextDayMaxFreeDeliveryAmountTips() {
        return mNextDayMaxFreeDeliveryAmountTips;
    }

    /**
     * 快送起配费
     */
    public double getQuicklyDeliveryMinDeliveryAmount() {
        // Lowest qualifying minimum order chosen by quicklyDeliveryMinAmount, or 0 when no zone
        // data was found.
        return mQuicklyDeliveryMinDeliveryAmount;
    }

    /**
     * 快送免运费金额
     */
    public double getQuicklyDeliveryMaxFreeDeliveryAmount() {
        return mQuicklyDeliveryMaxFreeDeliveryAmount;
    }

    /**
     * 快送提示语
     */
    public String getQuicklyDeliveryFeeTips() {
        // Tip text taken from the same zone that supplied the quick-delivery minimum amount.
        return mQuicklyDeliveryFeeTips;
    }

    /**
     * 配送门店id
     */
    private String mQuicklyDeliveryStoreId = "";
    /**
     * 默认配送门店id
     */
    private String mDefQuicklyDeliveryStoreId = "";
    /**
     * 是否切换了配送门店
     */
    private boolean mChangeQuicklyDeliveryStore = false;
    /**
     * 配送门店name
     */
    private String mQuicklyDeliveryStoreName = "";

    /**
     * 获取配送门店id
     */
    public String getQuicklyDeliveryStoreId() {
        // Chosen in quicklyDeliveryMinAmount from the store list. quicklyDelivery clears it when
        // the customer address turns out to be out of range.
        return mQuicklyDeliveryStoreId;
    }

    public ShopCartDeliveryLayout(Context context) {
        this(context, null);
    }

    public ShopCartDeliveryLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so every instance inflates its layout and wires its listeners in
     * init.
     */
    public ShopCartDeliveryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Cache bound to this context; it holds the last selected pickup store between data loads.
        mACache = ACache.get(mContext);
        // With a non-null root, inflate attaches the layout to this view and returns that root.
        // mContentView is therefore this control itself, and hiding it hides the whole control.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.layout_shop_cart_delivery, this);
        mSingleDeliveryTypeNameTv = mContentView.findViewById(R.id.single_delivery_type_name_tv);
        mDeliveryTypeRv = mContentView.findViewById(R.id.delivery_type_rv);
        mDeliveryTypeTipsTv = mContentView.findViewById(R.id.delivery_type_tips_tv);
        mXuLine = mContentView.findViewById(R.id.xu_line);
        mDeliveryAddressTv = mContentView.findViewById(R.id.delivery_address_tv);
        mColorLine = mContentView.findViewById(R.id.color_line);
        mCartNoGoodsIv = mContentView.findViewById(R.id.cart_no_goods_iv);
        mCartNoGoodsTipsTv = mContentView.findViewById(R.id.cart_no_goods_tips_tv);
        mCartNoGoodsLayout = mContentView.findViewById(R.id.cart_no_goods_layout);
        //切换其他配送业务
        mChooseDeliveryAddressTv = mContentView.findViewById(R.id.choose_delivery_address_tv);
        mNextDayNoGoodsLayout = mContentView.findViewById(R.id.next_day_no_goods_layout);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        // Delivery types are laid out side by side as one scrolling row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDeliveryTypeRv.setLayoutManager(mLayoutManager);
        mAdapter = new ShopCartDeliveryLayoutAdapter();
        mAdapter.openLoadAnimation();
        mDeliveryTypeRv.setAdapter(mAdapter);
        mDeliveryTypeRv.setHasFixedSize(true);
        mDeliveryTypeRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets a 10 dp right margin and the first item also gets a 10 dp left
                // margin. With three items the row looks like 10 | A | 10 | B | 10 | C | 10, so
                // the edges and the gaps all get the same space.
                int space = DimensUtil.dpToPixels(view.getContext(), 10.0F);
                if (mDeliveryTypeRv.getChildAdapterPosition(view) == 0) {
                    outRect.left = space;
                    outRect.right = space;
                } else {
                    outRect.right = space;
                }
            }
        });

        // The two drawables are loaded before goneAllUi, because goneAllUi sets them as the
        // address row's left and right icons.
        mAddrightTvLeftDrawable = mContext.getResources().getDrawable(R.drawable.ic_location_empty);
        mAddrightTvRightDrawable = mContext.getResources().getDrawable(R.drawable.right_arrow);
        // 先隐藏所有ui
        goneAllUi();
        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the item that is already selected does nothing and starts no request.
                if (mPosition == position) return;
                // Ignores taps until a bean has arrived and the owner has marked the previous
                // request finished, so two reloads cannot overlap.
                if (mRequestBean != null && isRequestFinish) {
                    //设置请求标记
                    setRequestFinish(false);
                    // mPosition must be updated before setDeliveryUi, because the layout methods
                    // read the selected item through getNowDeliveryTypeItemBean.
                    mPosition = position;
                    //先取消选中list
                    for (DeliveryTypeItemBean bean : mAdapter.getData()) {
                        // Clears all check flags first so that exactly one item is checked after
                        // this tap.
                        bean.setCheck(false);
                    }
                    //设置当前选中
                    DeliveryTypeItemBean item = mAdapter.getItem(mPosition);
                    item.setCheck(true);
                    //对应配送方式显示不同ui
                    int deliveryTypeId = BaseParser.parseInt(item.getDeliveryTypeId());
                    // The adapter's item count decides between the single-type layout and the list
                    // layout.
                    setDeliveryUi(mAdapter.getData().size(), deliveryTypeId);
                    //更新ui
                    mAdapter.notifyDataSetChanged();
                    //切换物流方式
                    if (mCallBack != null) mCallBack.onDeliveryItemClick(mRequestBean);
                }
            }
        });

        //点击事件
        RxView.clicks(mDeliveryAddressTv).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // throttleFirst lets through only the first tap in each one-second window, so a
                // double tap opens the target screen only once.
                toDeliveryAddress();
            }
        });
        // The choose-address text leads to the same navigation as the address row.
        RxView.clicks(mChooseDeliveryAddressTv).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toDeliveryAddress();
            }
        });
    }

    /**
     * 隐藏所有ui
     */
    private void goneAllUi() {
        //状态view
        mSingleDeliveryTypeNameTv.setVisibility(GONE);
        // Only init calls this, before any data has arrived; later layout passes set visibility
        // per delivery type.
        mDeliveryTypeRv.setVisibility(GONE);
        mDeliveryTypeTipsTv.setVisibility(GONE);
        mXuLine.setVisibility(GONE);
        mDeliveryAddressTv.setVisibility(GONE);
        mColorLine.setVisibility(GONE);
        //没有商品了
        mCartNoGoodsLayout.setVisibility(GONE);
        //隔日达第一次购物没有地址了
        mNextDayNoGoodsLayout.setVisibility(GONE);
        //配送地址文字
        mDeliveryAddressTv.setCompoundDrawablesWithIntrinsicBounds(mAddrightTvLeftDrawable, null, mAddrightTvRightDrawable, null);
    }

    /**
     * 初始化配送
     */
    public void requestBeanFinish(DeliveryTypeBean bean, String storeId) {
        //数据为空
        if (bean == null) return;
        // Keeps the bean for the getters and layout methods. A null bean returns early and leaves
        // the previous state untouched.
        mRequestBean = bean;
        mQuicklyDeliveryDefAddress = "1".equals(mRequestBean.getIsSetDefaultAddress());
        //快送默认地址设置 false
        mQuicklyDeliveryDefAddress = false;
        //先都用默认自提门店填充
        mSelfStoreCache = new DeliverySelfStoreCache(mRequestBean.getStoreName(), mRequestBean.getStoreId());
        //传入默认配送门店id则赋值
        if (!StringUtils.isEmpty(storeId)) mDefQuicklyDeliveryStoreId = storeId;
        // The self-pickup store was just reset to the bean's own store; selfFetchInStore may swap
        // in the cached store later.
        List<DeliveryTypeItemBean> deliveryTypeList = mRequestBean.getDeliveryTypeList();
        // With no delivery types the whole control is hidden and the owner gets an error message.
        // mPosition is left unchanged for the next load.
        if (ListUtils.isEmpty(deliveryTypeList)) {
            //配送类型为空
            mContentView.setVisibility(GONE);
            if (mCallBack != null) mCallBack.deliveryError("当前无配送方式");
        } else {
            int deliveryTypeItemSize = deliveryTypeList.size();
            //选中当前位置
            if (mPosition >= deliveryTypeItemSize) mPosition = 0;
            // Keeps the selection index from earlier loads. If the list shrank, for example from
            // index 2 to a two-item list, the index falls back to 0.
            DeliveryTypeItemBean deliveryBean = deliveryTypeList.get(mPosition);
            // Only this item is set as checked here; the flags of the other items stay as they
            // arrived in the bean.
            deliveryBean.setCheck(true);
            int deliveryTypeId = BaseParser.parseInt(deliveryBean.getDeliveryTypeId());
            // Must run before setDeliveryUi. The quick-delivery layout reads
            // mQuicklyDeliveryStoreId and mChangeQuicklyDeliveryStore, which this call updates.
            calculateMinDeliveryAmount(deliveryTypeList);
            setDeliveryUi(deliveryTypeItemSize, deliveryTypeId);
            // The adapter gets the list only after the check flag is set, so the chips draw with
            // the right selection.
            mAdapter.setNewData(deliveryTypeList);
            // Scrolls the row so that the selected chip is on screen.
            mDeliveryTypeRv.scrollToPosition(mPosition);
            mContentView.setVisibility(VISIBLE);
        }
    }

    /**
     * 请求完成
     * 特殊判断
     * 购物车数量改变，改变选中物流
     */
    public void requestBeanFinish(DeliveryTypeBean bean, boolean isNextDay, boolean isQuickly, boolean isSelfTakeIn, boolean isDefQuicklyDeliveryAddress, String defQuicklyDeliveryStoreId) {
        //数据为空
        if (bean == null) return;
        // Same flow as the other overload, except that the flags below choose which delivery type
        // is selected.
        mRequestBean = bean;
        mQuicklyDeliveryDefAddress = isDefQuicklyDeliveryAddress ? "1".equals(mRequestBean.getIsSetDefaultAddress()) : isDefQuicklyDeliveryAddress;
        //快送默认地址设置 false
        mQuicklyDeliveryDefAddress = false;
        //先都用默认自提门店填充
        mSelfStoreCache = new DeliverySelfStoreCache(mRequestBean.getStoreName(), mRequestBean.getStoreId());
        //传入默认配送门店id则赋值
        if (!StringUtils.isEmpty(defQuicklyDeliveryStoreId)) mDefQuicklyDeliveryStoreId = defQuicklyDeliveryStoreId;

        // The pickup store and default store id were already updated above; the empty-list branch
        // still leaves them in place.
        List<DeliveryTypeItemBean> deliveryTypeList = mRequestBean.getDeliveryTypeList();
        if (ListUtils.isEmpty(deliveryTypeList)) {
            //配送类型为空
            mContentView.setVisibility(GONE);
            if (mCallBack != null) mCallBack.deliveryError("当前无配送方式");
        } else {
            int deliveryTypeItemSize = deliveryTypeList.size();
            //按指定配送方式定位选中项，找不到时取第一项
            if (isNextDay) {
                // Priority is next-day, then quick, then self-pickup; if no flag is set, the
                // previous mPosition is kept. For ids [1, 2, 3] with isQuickly, the result is
                // index 1. A missing type gives 0, the first item.
                mPosition = fromDivision(deliveryTypeList, 4);
            } else if (isQuickly) {
                mPosition = fromDivision(deliveryTypeList, 2);
            } else if (isSelfTakeIn) {
                mPosition = fromDivision(deliveryTypeList, 3);
            }
            // Guards the kept index when the new list is shorter than the old one.
            if (mPosition >= deliveryTypeItemSize) mPosition = 0;
            DeliveryTypeItemBean deliveryBean = deliveryTypeList.get(mPosition);
            deliveryBean.setCheck(true);
            int deliveryTypeId = BaseParser.parseInt(deliveryBean.getDeliveryTypeId());
            // Amounts are recomputed for all types before the layout pass that may report a store
            // change.
            calculateMinDeliveryAmount(deliveryTypeList);
            //本地状态
            setDeliveryUi(deliveryTypeItemSize, deliveryTypeId);
            //更新ui
            mAdapter.setNewData(deliveryTypeList);
            mDeliveryTypeRv.scrollToPosition(mPosition);
            mContentView.setVisibility(VISIBLE);
        }
    }

    /**
     * Walks every type in the list, not just the selected one, so the getters for both next-day
     * and quick delivery stay current. Ids other than 4 and 2 need no amounts.
     */
    private void calculateMinDeliveryAmount(List<DeliveryTypeItemBean> deliveryTypes) {
        for (DeliveryTypeItemBean deliveryType : deliveryTypes) {
            switch (BaseParser.parseInt(deliveryType.getDeliveryTypeId())) {
                //隔日达
                case 4:
                    nextDayMinAmount();
                    break;
                //快送
                case 2:
                    quicklyDeliveryMinAmount();
                    break;
            }
        }
    }

    /**
     * Works out the quick-delivery minimum order, free-delivery threshold and fee tips for the
     * customer's coordinates. First it looks at the city-wide zones (only when no default store is
     * set). If none of them contains the address, it looks at the store list: the default store
     * when it is in the list, otherwise the first store that has a zone containing the address. It
     * also records which store was chosen and whether that differs from the store chosen last
     * time.
     */
    private void quicklyDeliveryMinAmount() {
        boolean hasAddressContains = false;
        double latitude, longitude;
        // Picks which stored coordinates are tested against the zone polygons.
        if (mQuicklyDeliveryDefAddress) {
            //默认地址定位计算距离
            latitude = BaseParser.parseDouble(mRequestBean.getLatitude());
            longitude = BaseParser.parseDouble(mRequestBean.getLongitude());
        } else {
            //现有地址配送
            latitude = BaseParser.parseDouble(mRequestBean.getCustomerLatitude());
            longitude = BaseParser.parseDouble(mRequestBean.getCustomerLongitude());
        }
        // These zeros and the empty tip are the results when neither the city zones nor any store
        // zones can be used.
        double minDeliveryAmount = 0;
        double maxFreeDeliveryAmount = 0;
        String deliveryFeeTips = "";
        // The previous store id is kept so that a different pick can raise
        // mChangeQuicklyDeliveryStore.
        String oldId = mQuicklyDeliveryStoreId;
        // Cleared so that the store stays empty unless the store pass below picks one; the
        // city-zone pass never sets a store.
        mQuicklyDeliveryStoreId = "";
        mQuicklyDeliveryStoreName = "";
        //判断配送类型
        List<CityDeliveryBean> cityDeliveryList = mRequestBean.getCityDeliveryList();
        List<QuicklyDeliveryShopBean> quicklyDeliveryShopList = mRequestBean.getStoreList();
        boolean noStoreDelivery = ListUtils.isEmpty(cityDeliveryList);
        //有送货范围 && 默认选中门店为空
        if (!noStoreDelivery && StringUtils.isEmpty(mDefQuicklyDeliveryStoreId)) {
            // Values start from the first zone. A later zone replaces them only if it contains the
            // address and its minimum is strictly lower. With zones A(30) and B(20) and the
            // address in B only, the result is 20 with B's threshold and tips.
            minDeliveryAmount = BaseParser.parseDouble(cityDeliveryList.get(0).getMinDeliveryAmount());
            maxFreeDeliveryAmount = BaseParser.parseDouble(cityDeliveryList.get(0).getMaxFreeDeliveryAmount());
            deliveryFeeTips = cityDeliveryList.get(0).getDeliveryFeeTips();
            for (CityDeliveryBean bean : cityDeliveryList) {
                // |= means any one containing zone is enough to skip the store pass below.
                boolean inZone = LocationContain.setPoints(new LatLng(latitude, longitude), bean);
                hasAddressContains |= inZone;
                if (inZone && minDeliveryAmount > BaseParser.parseDouble(bean.getMinDeliveryAmount())) {
                    minDeliveryAmount = BaseParser.parseDouble(bean.getMinDeliveryAmount());
                    maxFreeDeliveryAmount = BaseParser.parseDouble(bean.getMaxFreeDeliveryAmount());
                    deliveryFeeTips = bean.getDeliveryFeeTips();
                }
            }
        }
        // 优先在送货范围内，不在送货范围内判断是否在送货门店范围内
        if (!hasAddressContains) {
            if (!ListUtils.isEmpty(quicklyDeliveryShopList)) {
                // 获取购物车中的配送门店
                QuicklyDeliveryShopBean deliveryStore = null;
                // Looks up the default store by id; deliveryStore stays null if the id is empty or
                // matches no store.
                if (!StringUtils.isEmpty(mDefQuicklyDeliveryStoreId)) {
                    for (QuicklyDeliveryShopBean shopBean : quicklyDeliveryShopList) {
                        if (mDefQuicklyDeliveryStoreId.equals(shopBean.getStoreId())) {
                            deliveryStore = shopBean;
                            break;
                        }
                    }
                }
                // 在门店范围内取最低起送价以及其他费用
                List<CityDeliveryBean> deliveryBeans;
                // Scans the stores in list order and stops at the first whose zones contain the
                // address. Stores with no zones are skipped.
                if (deliveryStore == null) {
                    // 如果默认门店为空 || 默认门店不在送货门店列表内
                    for (QuicklyDeliveryShopBean bean : quicklyDeliveryShopList) {
                        deliveryBeans = bean.getCityDeliveryList();
                        if (!ListUtils.isEmpty(deliveryBeans)) {
                            // Each store's amounts start from its own first zone and follow the
                            // same lowest-minimum rule as the city pass.
                            minDeliveryAmount = BaseParser.parseDouble(deliveryBeans.get(0).getMinDeliveryAmount());
                            maxFreeDeliveryAmount = BaseParser.parseDouble(deliveryBeans.get(0).getMaxFreeDeliveryAmount());
                            deliveryFeeTips = deliveryBeans.get(0).getDeliveryFeeTips();
                            for (CityDeliveryBean deliveryBean : deliveryBeans) {
                                boolean inZone = LocationContain.setPoints(new LatLng(latitude, longitude), deliveryBean);
                                hasAddressContains |= inZone;
                                if (inZone && minDeliveryAmount > BaseParser.parseDouble(deliveryBean.getMinDeliveryAmount())) {
                                    minDeliveryAmount = BaseParser.parseDouble(deliveryBean.getMinDeliveryAmount());
                                    maxFreeDeliveryAmount = BaseParser.parseDouble(deliveryBean.getMaxFreeDeliveryAmount());
                                    deliveryFeeTips = deliveryBean.getDeliveryFeeTips();
                                }
                            }
                            // hasAddressContains is shared across stores, so it becomes true at
                            // the first containing store, and that store's amounts and id are
                            // kept. If no store matches, the amounts come from the last store that
                            // has zones, and no store id is set.
                            if (hasAddressContains) {
                                mQuicklyDeliveryStoreId = bean.getStoreId();
                                mQuicklyDeliveryStoreName = bean.getStoreName();
                                // 判断是否切换了配送门店
                                if (!mQuicklyDeliveryStoreId.equals(oldId))
                                    mChangeQuicklyDeliveryStore = true;
                                break;
                            }
                        }
                    }
                } else {
                    // 取购物车中默认门店的起配价、免运费加收配送费规则
                    QuicklyDeliveryShopBean bean = deliveryStore;
                    // The default store is used whenever it has zones, whether or not the address
                    // lies in one of them.
                    deliveryBeans = bean.getCityDeliveryList();
                    if (!ListUtils.isEmpty(deliveryBeans)) {
                        minDeliveryAmount = BaseParser.parseDouble(deliveryBeans.get(0).getMinDeliveryAmount());
                        maxFreeDeliveryAmount = BaseParser.parseDouble(deliveryBeans.get(0).getMaxFreeDeliveryAmount());
                        deliveryFeeTips = deliveryBeans.get(0).getDeliveryFeeTips();
                        for (CityDeliveryBean deliveryBean : deliveryBeans) {
                            // Plain assignment here, so after the loop the flag reflects only the
                            // last zone tested. The lowest-minimum choice still uses each zone's
                            // own result.
                            hasAddressContains = LocationContain.setPoints(new LatLng(latitude, longitude), deliveryBean);
                            if (hasAddressContains && minDeliveryAmount > BaseParser.parseDouble(deliveryBean.getMinDeliveryAmount())) {
                                minDeliveryAmount = BaseParser.parseDouble(deliveryBean.getMinDeliveryAmount());
                                maxFreeDeliveryAmount = BaseParser.parseDouble(deliveryBean.getMaxFreeDeliveryAmount());
                                deliveryFeeTips = deliveryBean.getDeliveryFeeTips();
                            }
                        }
                        // The default store id and name are adopted even when the address lies
                        // outside all of its zones.
                        mQuicklyDeliveryStoreId = bean.getStoreId();
                        mQuicklyDeliveryStoreName = bean.getStoreName();
                        // 判断是否切换了配送门店
                        if (!mQuicklyDeliveryStoreId.equals(oldId))
                            mChangeQuicklyDeliveryStore = true;
                    }
                }
            }
        }

        // Results are written only at the end; the getters read these fields.
        mQuicklyDeliveryMinDeliveryAmount = minDeliveryAmount;
        mQuicklyDeliveryMaxFreeDeliveryAmount = maxFreeDeliveryAmount;
        mQuicklyDeliveryFeeTips = deliveryFeeTips;
    }

    private void nextDayMinAmount() {
        // Next-day amounts come straight from the bean with no zone logic.
        mNextDayMinDeliveryAmount = BaseParser.parseDouble(mRequestBean.getNextDayMinDeliveryAmount());
        mNextDayMaxFreeDeliveryAmount = BaseParser.parseDouble(mRequestBean.getNextDayMaxFreeDeliveryAmount());
        mNextDayMaxFreeDeliveryAmountTips = mRequestBean.getNextDayMaxFreeDeliveryAmountTips();
    }

    /**
     * 配送类型配送所对应ui
     *
     * @param deliveryTypeCount 所有配送方式
     * @param currentDeliveryTypeNo 当前选中配送方式
     */
    private void setDeliveryUi(int deliveryTypeCount, int currentDeliveryTypeNo) {
        // Reset on each layout pass so that a type other than quick delivery never reports a
        // quick-delivery address.
        mQuicklyDeliveryHasAddress = false;
        // Exactly one type switches to the single-label layout instead of the scrolling list.
        boolean isSingle = deliveryTypeCount == 1;
        // Type ids other than 4, 2, 3 and 1 leave all views as they were.
        switch (currentDeliveryTypeNo) {
            //隔日达
            case 4:
                nextDayFetch(isSingle);
                break;
            //快送
            case 2:
                quicklyDelivery(isSingle);
               //改變門店
                if (mCallBack != null && mChangeQuicklyDeliveryStore && !StringUtils.isEmpty(mQuicklyDeliveryStoreId)) {
                    // The owner is told the name of the newly chosen delivery store.
                    mCallBack.changeQuicklyDeliveryStore(mQuicklyDeliveryStoreName);
                    //改變默認配送門店
                    mDefQuicklyDeliveryStoreId = "";
                    //改變標記
                    mChangeQuicklyDeliveryStore = false;
                }
                // After the notice, the default store id is cleared so that the next amount pass
                // starts with the city zones. The flag is also reset so each change is reported
                // only once.
                break;
            //门店自提
            case 3:
                selfFetchInStore(isSingle);
                break;
            //快递配送
            case 1:
                expressDelivery(isSingle);
                break;
        }
    }

    /**
     * 快递配送
     *
     * @param isSingleContent 是否单一配送
     */
    private void expressDelivery(boolean isSingleContent) {
        // Express delivery uses no address id. When it is the only type, the control is hidden and
        // the owner is told through onlyExpress.
        mAddressId = "";
        if (isSingleContent) {
            mContentView.setVisibility(GONE);
            if (mCallBack != null) {
                mCallBack.onlyExpress();
            }
        } else {
            mSingleDeliveryTypeNameTv.setVisibility(GONE);
            // With several types, express shows only the type list, with no tips and no address
            // row.
            mDeliveryTypeRv.setVisibility(VISIBLE);
            mDeliveryTypeTipsTv.setVisibility(GONE);
            mXuLine.setVisibility(GONE);
            mDeliveryAddressTv.setVisibility(GONE);
            mColorLine.setVisibility(GONE);
            mCartNoGoodsLayout.setVisibility(GONE);
            mNextDayNoGoodsLayout.setVisibility(GONE);
            mContentView.setVisibility(VISIBLE);
        }
    }

    /**
     * 快速送
     *
     * @param isSingleContent 是否单一配送
     */
    private void quicklyDelivery(boolean isSingleContent) {
        // The server tip text is appended in full-width brackets to the single label, or shown on
        // its own tips line in the list layout.
        String deliveryTips = mRequestBean.getDeliveryTips();
        boolean hasAddressContains = false;
        if (isSingleContent) {
            mDeliveryTypeRv.setVisibility(GONE);
            mSingleDeliveryTypeNameTv.setVisibility(VISIBLE);
            mDeliveryTypeTipsTv.setVisibility(GONE);
            DeliveryTypeItemBean deliveryTypeItemBean = getNowDeliveryTypeItemBean();
            // SpanUtils colors the span just appended, so only the type name gets the light text
            // color and the bracketed tip keeps the default color.
            mSingleDeliveryTypeNameTv.setText(new SpanUtils()
                    .append(deliveryTypeItemBean.getDeliveryTypeName())
                    .setForegroundColor(U1CityOutdateUtils.getColor(R.color.light_text_color))
                    .append(!StringUtils.isEmpty(deliveryTips) ? "（" + deliveryTips + "）" : "")
                    .create());
        } else {
            mSingleDeliveryTypeNameTv.setVisibility(GONE);
            mDeliveryTypeRv.setVisibility(VISIBLE);
            if (!StringUtils.isEmpty(deliveryTips)) {
                mDeliveryTypeTipsTv.setVisibility(VISIBLE);
                mDeliveryTypeTipsTv.setText(deliveryTips);
            } else {
                mDeliveryTypeTipsTv.setVisibility(GONE);
            }
        }
        // Cleared first, so an address that fails the range checks leaves no address id.
        mAddressId = "";
        if (mQuicklyDeliveryDefAddress) {
            //默认地址定位计算距离
            double latitude = BaseParser.parseDouble(mRequestBean.getLatitude());
            double longitude = BaseParser.parseDouble(mRequestBean.getLongitude());
            hasAddressContains = LocationContain.setPoints(new LatLng(latitude, longitude), mRequestBean);
            mHasAddressContains = hasAddressContains;
            if (hasAddressContains) {
                mAddressId = mRequestBean.getDeliveryId();
                mQuicklyDeliveryHasAddress = true;
                mDeliveryAddressTv.setText(new SpanUtils()
                        .append("送至：")
                        .setForegroundColor(U1CityOutdateUtils.getColor(R.color.light_text_color))
                        .append(mRequestBean.getLocationAddress())
                        .create());
            } else {
                //默认地址不在范围内时，改用现有定位地址判断
                if (!"1".equals(mRequestBean.getIsSetLocationAddress())) {
                    mDeliveryAddressTv.setText(QUICKLY_DELIVERY_ERROE);
                } else {
                    double customerLatitude = BaseParser.parseDouble(mRequestBean.getCustomerLatitude());
                    double customerLongitude = BaseParser.parseDouble(mRequestBean.getCustomerLongitude());
                    hasAddressContains = LocationContain.setPoints(new LatLng(customerLatitude, customerLongitude), mRequestBean);
                    mHasAddressContains = hasAddressContains;
                    if (hasAddressContains) {
                        mAddressId = mRequestBean.getCustomerDeliveryId();
                        mQuicklyDeliveryHasAddress = true;
                        mDeliveryAddressTv.setText(new SpanUtils()
                                .append("送至：")
                                .setForegroundColor(U1CityOutdateUtils.getColor(R.color.light_text_color))
                                .append(mRequestBean.getCustomerLocationAddress())
                                .create());
                    } else {
                        mDeliveryAddressTv.setText(QUICKLY_DELIVERY_ERROE);
                    }
                }
            }
        } else {
            // The customer's own location is used only when the bean flags it as set with "1".
            if ("1".equals(mRequestBean.getIsSetLocationAddress())) {
                //默认地址未设置，选取的现有配送地址
                double latitude = BaseParser.parseDouble(mRequestBean.getCustomerLatitude());
                double longitude = BaseParser.parseDouble(mRequestBean.getCustomerLongitude());
                // 无默认门店时先判断送货范围再判断配送门店范围，有默认门店时反之
                if (TextUtils.isEmpty(mDefQuicklyDeliveryStoreId)) {
                    hasAddressContains = LocationContain.setPoints(new LatLng(latitude, longitude), mRequestBean);
                    if (!hasAddressContains && !StringUtils.isEmpty(mQuicklyDeliveryStoreId))
                        hasAddressContains = LocationContain.isInPickStoreRange(new LatLng(latitude, longitude), mQuicklyDeliveryStoreId, mRequestBean.getStoreList());
                } else {
                    hasAddressContains = LocationContain.isInPickStoreRange(new LatLng(latitude, longitude), mDefQuicklyDeliveryStoreId, mRequestBean.getStoreList());
                    if (!hasAddressContains)
                        hasAddressContains = LocationContain.setPoints(new LatLng(latitude, longitude), mRequestBean);
                }
                mHasAddressContains = hasAddressContains;
                if (hasAddressContains) {
                    // The customer's delivery id becomes the address id that getAddressId returns.
                    mAddressId = mRequestBean.getCustomerDeliveryId();
                    mQuicklyDeliveryHasAddress = true;
                    mDeliveryAddressTv.setText(new SpanUtils()
                            .append("送至：")
                            .setForegroundColor(U1CityOutdateUtils.getColor(R.color.light_text_color))
                            .append(mRequestBean.getCustomerLocationAddress())
                            .create());
                } else {
                    // Out of range: the edit prompt is shown and the chosen store is dropped.
                    // getQuicklyDeliveryStoreId then returns empty, and setDeliveryUi reports no
                    // store change.
                    mDeliveryAddressTv.setText(QUICKLY_DELIVERY_ERROE);
                    mQuicklyDeliveryStoreId = "";
                }
            } else {
                //未设置定位地址，显示服务端提示
                mDeliveryAddressTv.setText(mRequestBean.getWithoutDefaultAddressTips());
            }
        }
        // Quick delivery always shows the address row and its divider lines, whatever the range
        // check found.
        mXuLine.setVisibility(VISIBLE);
        mDeliveryAddressTv.setVisibility(VISIBLE);
        mColorLine.setVisibility(VISIBLE);
        mCartNoGoodsLayout.setVisibility(GONE);
        mNextDayNoGoodsLayout.setVisibility(GONE);
        mContentView.setVisibility(VISIBLE);
    }

    /**
     * 门店自提
     *
     * @param isOnlySelfPickUp 是否是单一自提配送方式
     */
    private void selfFetchInStore(boolean isOnlySelfPickUp) {
        // Self-pickup uses a store, not an address id.
        mAddressId = "";
        String storePickTips = mRequestBean.getStorePickTips();
        String valid = mRequestBean.getIsCrossStorePick();
        // When cross-store pickup is "0", only the location icon is kept. toDeliveryAddress
        // likewise does nothing for self-pickup unless this flag is "1".
        if ("0".equals(valid)) {
            mDeliveryAddressTv.setCompoundDrawablesWithIntrinsicBounds(mAddrightTvLeftDrawable, null, null, null);
        }
        if (isOnlySelfPickUp) {
            // 显示-单一自提
            DeliveryTypeItemBean deliveryTypeItemBean = getNowDeliveryTypeItemBean();
            // Single-type layout: the type name followed by the store tip in full-width brackets.
            mSingleDeliveryTypeNameTv.setVisibility(VISIBLE);
            mDeliveryTypeRv.setVisibility(GONE);
            mDeliveryTypeTipsTv.setVisibility(GONE);
            mSingleDeliveryTypeNameTv.setText(new SpanUtils()
                    .append(deliveryTypeItemBean.getDeliveryTypeName())
                    .setForegroundColor(U1CityOutdateUtils.getColor(R.color.light_text_color))
                    .append(!StringUtils.isEmpty(storePickTips) ? "（" + storePickTips + "）" : "")
                    .create());
        } else {
            // 显示-非单一自提
            mSingleDeliveryTypeNameTv.setVisibility(GONE);
            mDeliveryTypeRv.setVisibility(VISIBLE);

            if (!StringUtils.isEmpty(storePickTips)) {
                mDeliveryTypeTipsTv.setVisibility(VISIBLE);
                mDeliveryTypeTipsTv.setText(storePickTips);
            } else {
                mDeliveryTypeTipsTv.setVisibility(GONE);
            }
        }
        //对应配送地址内容
        DeliverySelfStoreCache cache = (DeliverySelfStoreCache) mACache.getAsObject(LAST_SELECT_STORE);
        // A cached store, saved through setSelfStoreCache, replaces the bean's default store when
        // the cache holds an entry and the current store name is not empty.
        if (cache != null && !StringUtils.isEmpty(mSelfStoreCache.getSelfStoreName())) {
            mSelfStoreCache = cache;
        }
        // The address row reads "自提门店：" followed by the selected store's name.
        mDeliveryAddressTv.setText(new SpanUtils()
                .append("自提门店：")
                .setForegroundColor(U1CityOutdateUtils.getColor(R.color.light_text_color))
                .append(mSelfStoreCache.getSelfStoreName())
                .create());
        mXuLine.setVisibility(VISIBLE);
        mDeliveryAddressTv.setVisibility(VISIBLE);
        mColorLine.setVisibility(VISIBLE);
        mCartNoGoodsLayout.setVisibility(GONE);
        mNextDayNoGoodsLayout.setVisibility(GONE);
        mContentView.setVisibility(VISIBLE);

    }

    /**
     * 隔日达
     *
     * @param isSingleContent 是否单一配送
     */
    private void nextDayFetch(boolean isSingleContent) {
        // The tip is placed the same way as in the other layouts: in brackets on the single label,
        // or on its own line in the list layout.
        String nextDayServiceTips = mRequestBean.getNextDayServiceTips();
        if (isSingleContent) {
            mSingleDeliveryTypeNameTv.setVisibility(VISIBLE);
            mDeliveryTypeRv.setVisibility(GONE);
            mDeliveryTypeTipsTv.setVisibility(GONE);
            DeliveryTypeItemBean deliveryTypeItemBean = getNowDeliveryTypeItemBean();
            mSingleDeliveryTypeNameTv.setText(new SpanUtils()
                    .append(deliveryTypeItemBean.getDeliveryTypeName())
                    .setForegroundColor(U1CityOutdateUtils.getColor(R.color.light_text_color))
                    .append(!StringUtils.isEmpty(nextDayServiceTips) ? "（" + nextDayServiceTips + "）" : "")
                    .create());
        } else {
            mSingleDeliveryTypeNameTv.setVisibility(GONE);
            mDeliveryTypeRv.setVisibility(VISIBLE);

            if (!StringUtils.isEmpty(nextDayServiceTips)) {
                mDeliveryTypeTipsTv.setVisibility(VISIBLE);
                mDeliveryTypeTipsTv.setText(nextDayServiceTips);
            } else {
                mDeliveryTypeTipsTv.setVisibility(GONE);
            }
        }
        // Both values are cleared first, so they stay empty unless one of the address branches
        // fills them.
        mAddressId = "";
        mNextDayRegionCode = "";
        // The customer's current address is preferred when the bean flags it as set and in range.
        // Otherwise the code falls back to the default address, and failing both shows the "select
        // area" prompt.
        if ("1".equals(mRequestBean.getNextDayIsSetCustomerAddress())) {
            //现有的地址是否在配置内
            String nextDayIsCustomerRange = mRequestBean.getNextDayIsCustomerRange();
            if ("1".equals(nextDayIsCustomerRange)) {
                mAddressId = mRequestBean.getNextDayCustomerDeliveryId();
                mNextDayRegionCode = mRequestBean.getNextDayCustomerRegionCode();
                // Shown as province, city and region joined by single spaces.
                String headAddress = mRequestBean.getNextDayCustomerProvinceName() + " "
                        + mRequestBean.getNextDayCustomerCityName() + " "
                        + mRequestBean.getNextDayCustomerRegionName();
                mDeliveryAddressTv.setText(new SpanUtils()
                        .append("配送区域：")
                        .setForegroundColor(U1CityOutdateUtils.getColor(R.color.light_text_color))
                        .append(headAddress)
                        .create());
                // Lets showEmptyUi and toDeliveryAddress treat the next-day address as known.
                mHasNextDayDeliveryAddress = true;
            } else {
                //获取默认地址
                String nextDayIsSetDefaultAddress = mRequestBean.getNextDayIsSetDefaultAddress();
                if ("1".equals(nextDayIsSetDefaultAddress)) {
                    // The id and region code are taken from the default address before its range
                    // is checked, so they stay filled even when the range check below fails.
                    mAddressId = mRequestBean.getNextDayDeliveryId();
                    mNextDayRegionCode = mRequestBean.getNextDayRegionCode();

                    String nextDayIsRange = mRequestBean.getNextDayIsRange();
                    //地址在设置的区域内
                    if ("1".equals(nextDayIsRange)) {
                        String headAddress = mRequestBean.getNextDayProvinceName() + " " + mRequestBean.getNextDayCityName()
                                + " " + mRequestBean.getNextDayRegionName();
                        mDeliveryAddressTv.setText(new SpanUtils()
                                .append("配送区域：")
                                .setForegroundColor(U1CityOutdateUtils.getColor(R.color.light_text_color))
                                .append(headAddress)
                                .create());
                        mHasNextDayDeliveryAddress = true;
                    } else {
                        // Out of range: the prompt is shown and showEmptyUi will switch to the
                        // next-day empty layout.
                        mDeliveryAddressTv.setText(NEXT_DAY_ERROE);
                        mHasNextDayDeliveryAddress = false;
                    }
                } else {
                    mDeliveryAddressTv.setText(NEXT_DAY_ERROE);
                    mHasNextDayDeliveryAddress = false;
                }
            }
        } else {
            //获取默认地址
            String nextDayIsSetDefaultAddress = mRequestBean.getNextDayIsSetDefaultAddress();
            // Same default-address fallback as above, used when no customer address is flagged.
            if ("1".equals(nextDayIsSetDefaultAddress)) {
                mAddressId = mRequestBean.getNextDayDeliveryId();
                mNextDayRegionCode = mRequestBean.getNextDayRegionCode();
                String nextDayIsRange = mRequestBean.getNextDayIsRange();
                //地址在设置的区域内
                if ("1".equals(nextDayIsRange)) {
                    String headAddress = mRequestBean.getNextDayProvinceName() + " " + mRequestBean.getNextDayCityName()
                            + " " + mRequestBean.getNextDayRegionName();
                    mDeliveryAddressTv.setText(new SpanUtils()
                            .append("配送区域：")
                            .setForegroundColor(U1CityOutdateUtils.getColor(R.color.light_text_color))
                            .append(headAddress)
                            .create());
                    mHasNextDayDeliveryAddress = true;
                } else {
                    mDeliveryAddressTv.setText(NEXT_DAY_ERROE);
                    mHasNextDayDeliveryAddress = false;
                }
            } else {
                // No next-day address of any kind: the prompt is shown and no address id is set.
                mDeliveryAddressTv.setText(NEXT_DAY_ERROE);
                mHasNextDayDeliveryAddress = false;
            }
        }
        mXuLine.setVisibility(VISIBLE);
        mDeliveryAddressTv.setVisibility(VISIBLE);
        mColorLine.setVisibility(VISIBLE);
        mCartNoGoodsLayout.setVisibility(GONE);
        mNextDayNoGoodsLayout.setVisibility(GONE);
        mContentView.setVisibility(VISIBLE);
    }

    /**
     * 列表查找
     */
    private int fromDivision(List<DeliveryTypeItemBean> deliveryTypeList, int defDivisionType) {
        // A linear scan that returns the first index whose type id matches. For ids [1, 4] and
        // target 4 it returns 1. A missing type returns 0, which cannot be told apart from a match
        // at the first item.
        for (int i = 0; i < deliveryTypeList.size(); i++) {
            DeliveryTypeItemBean deliveryTypeItemBean = deliveryTypeList.get(i);
            if (BaseParser.parseInt(deliveryTypeItemBean.getDeliveryTypeId()) == defDivisionType) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 跳转配送业务地址选择页面
     */
    private void toDeliveryAddress() {
        // Builds the navigation Intent for the selected type; the owner starts it through
        // toDeliveryAddressAct.
        Intent intent = new Intent();
        List<DeliveryTypeItemBean> whiteTakeList = mAdapter.getData();
        // Nothing happens before data is loaded or when the list is empty.
        if (ListUtils.isEmpty(whiteTakeList)) return;
        DeliveryTypeItemBean whiteTakeBean = mAdapter.getItem(mPosition);
        if (whiteTakeBean == null || StringUtils.isBlank(whiteTakeBean.getDeliveryTypeId()) || StringUtils.isEmpty(whiteTakeBean.getDeliveryBusinessType()))
            return;
        // The target screen is chosen by the business type, while the check above only requires
        // the type id to be non-blank.
        int type = BaseParser.parseInt(whiteTakeBean.getDeliveryBusinessType());
        switch (type) {
            //隔日达
            case 4:
                NextDayServiceBean nextDayServiceBean = new NextDayServiceBean();
                // Passed to the next-day screen as 1 for the customer address, 0 for the
                // default-address path, and -1 when nextDayFetch found no address.
                int addreessType = 1;
                if (!mHasNextDayDeliveryAddress) {
                    //没有配送地址
                    addreessType = -1;
                } else {
                    String nextDayIsSetCustomerAddress = mRequestBean.getNextDayIsSetCustomerAddress();
                    String nextDayIsSetDefaultAddress = mRequestBean.getNextDayIsSetDefaultAddress();
                    // Only the customer address fields are filled, and addreessType stays 1.
                    if ("1".equals(nextDayIsSetCustomerAddress)) {//现有地址
                        nextDayServiceBean.setNextDayCustomerProvinceName(mRequestBean.getNextDayCustomerProvinceName());
                        nextDayServiceBean.setNextDayCustomerCityName(mRequestBean.getNextDayCustomerCityName());
                        nextDayServiceBean.setNextDayCustomerRegionName(mRequestBean.getNextDayCustomerRegionName());
                    } else {
                        if ("1".equals(nextDayIsSetDefaultAddress)) {//默认地址
                            nextDayServiceBean.setNextDayProvinceName(mRequestBean.getNextDayProvinceName());
                            nextDayServiceBean.setNextDayCityName(mRequestBean.getNextDayCityName());
                            nextDayServiceBean.setNextDayRegionName(mRequestBean.getNextDayRegionName());
                        }
                        // Any next-day address that is not flagged as the customer's own is sent
                        // as type 0.
                        addreessType = 0;
                    }
                }
                // The selected type's display name is passed as the service alias.
                nextDayServiceBean.setNextDayServiceAlias(whiteTakeBean.getDeliveryTypeName());
                intent.putExtra("addreessType", addreessType);
                intent.putExtra("addressData", nextDayServiceBean);
                intent.setClass(mContext, NextDaySerAddressSelectActivity.class);
                break;
            //自提--跳转到门店
            case 3:
                //是否允许跨门店自提
                if (!"1".equals(mRequestBean.getIsCrossStorePick())) {
                    return;
                }
                // getStoreId returns an empty string when no pickup store is known, and navigation
                // stops with a toast.
                if (StringUtils.isEmpty(getStoreId())) {
                    ToastUtil.showToast(mContext, "门店Id异常");
                    return;
                }
                intent.putExtra("storeId", getStoreId());
                intent.setClass(mContext, SelfPickupActivity.class);
                break;
            //快送
            case 2:
                // 是否设置定位地址
                if ("1".equals(mRequestBean.getIsSetLocationAddress())) {
                    intent.putExtra("fromCar", true);
                    intent.putExtra("region", mRequestBean);
                    intent.setClass(mContext, SpeedDeliveryAddressManageActivity.class);
                } else {
                    MapInfoBean mapInfoBean = new MapInfoBean();
                    // The map starts on the customer's city, as both the current and the selected
                    // city.
                    mapInfoBean.setCurrentCity(App.getContext().customerCity);
                    mapInfoBean.setSelectedCity(App.getContext().customerCity);
                    mapInfoBean.setCurrentCity(true);

                    // The cached location is split on a comma, with the first part taken as
                    // latitude and the second as longitude.
                    String netLocation = SysHelper.getCacheLocation();
                    if (!StringUtils.isEmpty(netLocation)) {
                        double longitude = BaseParser.parseDouble(netLocation.split(",")[1]);
                        double latitue = BaseParser.parseDouble(netLocation.split(",")[0]);
                        mapInfoBean.setEditingLatitude(latitue);
                        mapInfoBean.setEditingLongitude(longitude);
                    }

                    // The map screen gets the bean's zone data so it can draw the delivery area.
                    mapInfoBean.setLatLngs(mRequestBean);
                    intent.putExtra("mapInfo", mapInfoBean);
                    // The alias comes from the first city zone; with no zones, the value from
                    // earlier (initially "快速送") is sent.
                    if (mRequestBean.getCityDeliveryList().size() > 0)
                        mQuickDeliveryAlias = mRequestBean.getCityDeliveryList().get(0).getFastDeliveryAlias();
                    intent.putExtra("quickDeliveryAlias", mQuickDeliveryAlias);
                    intent.setClass(mContext, MapViewSearchDisplayActivity.class);
                }
                break;
        }
        // For a business type other than 2, 3 or 4, the Intent still reaches the owner, but no
        // target class is set on it.
        if (mCallBack != null)
            mCallBack.toDeliveryAddressAct(intent);
    }

    /**
     * 更改商品逻辑显示
     * @param hasAddressContains
     */
    public void showEmptyUi(boolean hasAddressContains) {
        // Needs loaded data, because it reads the selected item. The flag passed to the owner says
        // whether the next-day empty layout was used.
        boolean isNextDayGoods = false;
        DeliveryTypeItemBean bean = getNowDeliveryTypeItemBean();
        int deliveryTypeId = BaseParser.parseInt(bean.getDeliveryTypeId());
        // Next-day with no known address gets its own empty layout; every other case uses the
        // generic empty layout.
        if (deliveryTypeId == 4 && !mHasNextDayDeliveryAddress) {
            isNextDayGoods = true;
            mCartNoGoodsLayout.setVisibility(GONE);
            mNextDayNoGoodsLayout.setVisibility(VISIBLE);
        } else {
            hasEffectiveGoods(hasAddressContains);
        }
        if (mCallBack != null)
            mCallBack.showEmptyUiFinish(isNextDayGoods, hasAddressContains);
    }

    private void hasEffectiveGoods(boolean hasAddressContains) {
        // The empty layout is shown only when the address is not in range, and its text names the
        // selected delivery type.
        mCartNoGoodsLayout.setVisibility(hasAddressContains ? GONE : VISIBLE);
        // Sets the tip text only when there is a bean with a non-empty list, because
        // getNowDeliveryTypeItemBean needs one.
        if (mRequestBean != null && !ListUtils.isEmpty(mRequestBean.getDeliveryTypeList())) {
            mCartNoGoodsTipsTv.setText("购物车内暂无支持" + getNowDeliveryTypeItemBean().getDeliveryTypeName() + "商品\n请选择其他配送业务");
        }
    }

    /**
     * Left and right icons for the address row, assigned in init before goneAllUi first uses them.
     */
    private Drawable mAddrightTvLeftDrawable, mAddrightTvRightDrawable;

}
