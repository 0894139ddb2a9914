/*
 * Runs a camera scan screen for self-service catering. It locates the user, loads cities, regions
 * and stores through the presenter, picks a current store, and turns scanned codes into product
 * lookups and cart additions. The location result is posted on EventBus and handled in onEvent,
 * which calls getZipData; the reply comes back in showZipData, which chooses the store and sets
 * the two feature flags behind the tip text, the cart button and barcode handling. Scanned links
 * go to the presenter for parsing and plain codes go to a barcode lookup; both lead to
 * getGoodsSkuInfo, whose SKU result is handled in showSkuInfoData, the SKU dialog and
 * addCateringShoppingCart. Spotting is paused while a tracked dialog or the fly-to-cart animation
 * is up, and is restarted after a delay. The current store, the last requested goods id and the
 * cached zip bean are shared across these callbacks.
 */
package app.zalletix.view.customer.scanbuy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.model.event.ScanEatEvent;
import app.zalletix.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.model.javabean.productDetail.ProProcessingBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.model.javabean.scan.GoodsItem;
import app.zalletix.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.model.javabean.scan.RegionListBean;
import app.zalletix.model.javabean.scan.ScanEatZipBean;
import app.zalletix.model.javabean.scan.ShopItem;
import app.zalletix.model.javabean.scan.ShopListBean;
import app.zalletix.utils.LocationUtil;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.dialog.DefaultDialog;
import com.sylarix.androidframe.permission.PermissionGroup;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Acts as the scanner delegate, the presenter's view, the store dialog's callback and the
 * animation listener, so results from the camera, the network, the dialog and the animation all
 * meet here and share the fields below.
 */
public class ScanEatActivity extends LdyBaseMvpActivity<ScanEatContract.View, ScanEatPresenter> implements QRCodeView.Delegate, ScanEatContract.View, ScanShopListDialog.CallBack, ScanAnim.ScanAnimListener {
    public static final String CACHE_SCAN_EAT_SHOP_ID = "scan_eat_shop_id";
    @BindView(R.id.scan_toolbar)
    Toolbar mScanToolbar;
    @BindView(R.id.left_btn)
    ImageView mLeftBtn;
    @BindView(R.id.zxing_view)
    ZXingView mScanView;
    @BindView(R.id.shop_name_tv)
    TextView mShopNameTv;
    @BindView(R.id.shopcart_tv)
    TextView mShopcartTv;
    @BindView(R.id.scan_take_go_tv)
    TextView mScanTakeGoTv;
    @BindView(R.id.cart_num_tv)
    TextView mCartNumTv;

    /**
     * Delay in milliseconds given to every startSpotDelay call in this class, so after each
     * restart the camera waits 2000 ms before it decodes again.
     */
    private int mScanDelay = 2000;
    /**
     * These four strings are filled by the location result, and the city code also by a city
     * choice; they stay empty when location fails and are passed on to store queries and the
     * ordering page.
     */
    private String mCityPhoneCode = "";
    private String mCityName = "";
    private String mLongitude = "";
    private String mLatitude = "";

    /**
     * Cached result of the combined region, store and cart-count request. It is assigned only in
     * showZipData, and the region and cart-count callbacks later patch it in place.
     */
    private ScanEatZipBean mScanEatZipBean;
    private ScanShopListDialog mShopListDialog;
    private ScanGoodsListDialog mGoodsListDialog;
    private NewProdetailSkuDialog mSkuDialog;
    /**
     * Id of the goods whose SKU info was last requested; moreGoods and addCateringShoppingCart
     * read it later, so a cart addition uses the most recent lookup.
     */
    private String mGoodsId = "";
    /**
     * Set when location fails and never cleared here, so each later showZipData with a non-empty
     * store list opens the store picker instead of choosing a store.
     */
    private boolean mIsLocationFailure = false;
    //是否前往商品清单页面 如果前往商品清单页面再返回后需要更新商品列表
    private boolean isGoProductsListPage = false;
    /**
     * True when the store list response reports "1"; it gates barcode scanning, the cart button
     * and the cart count badge.
     */
    private boolean mIsCarteringItemSupportScanBuy = false;
    //是否开启餐桌管理  开启-显示扫描餐桌二维码
    private boolean mIsOpenTableManage = false;
    //当前选择的门店信息
    private ShopItem mShopItem;
    /**
     * Built once in onCreateMvp; every click handler asks it whether the animation has ended and
     * ignores the tap until it has.
     */
    private ScanAnim mScanAnim;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_scan_eat;
    }

    /**
     * Delivered on the main thread, so each branch may update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanEatEvent scanEventType) {
        switch (scanEventType.getEventType()) {
            // Posted by initLocation with real coordinates, or by the location failure dialog with
            // every field empty; in both cases the region code is empty and the reply arrives in
            // showZipData.
            case ScanEatEvent.TYPE_LOCATION_FINISH:
                //获取城市 地区 门店数据
                getZipData(
                        scanEventType.getCityPhoneCode(),
                        scanEventType.getRegionCode(),
                        scanEventType.getLongitude(),
                        scanEventType.getLatitude()
                );
                break;
            // Updates the city code, not mCityName, and reloads that city's regions; the reply
            // lands in getCateringRegionListByCityPhoneCodeFinish, and stores are reloaded only
            // when a region tab is then chosen.
            case ScanEatEvent.TYPE_CHOOSE_CITY:
                //城市切换 刷新地区列表
                if (mShopListDialog != null) {
                    mShopListDialog.setCityTv(scanEventType.getCityName());
                }
                mCityPhoneCode = scanEventType.getCityPhoneCode();
                this.getCateringRegionListByCityPhoneCode(mCityPhoneCode);
                break;
            // Sets isGoProductsListPage so the next onResume reloads the cart count for the new
            // store; mIsCarteringItemSupportScanBuy is left unchanged by this branch.
            case ScanEatEvent.TYPE_CHANGE_SHOP:
                //选择门店 设置数据
                ShopItem shopItem = scanEventType.getShopItem();
                mShopItem = shopItem;
                isGoProductsListPage = true;
                if (StringUtils.notBank(shopItem.getStoreName())) {
                    mShopNameTv.setText(mShopItem.getStoreName());
                }
                mIsOpenTableManage = mShopItem.isOpenTableManage();
                shopcartUiStatus();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Rebuilds the current store from the same extras that onCreateMvp reads, replacing any store
     * picked earlier; when getIntent() is null the previous store is kept. mIsOpenTableManage is
     * not read from the new store here, so the tip keeps the old flag until showZipData runs after
     * location.
     */
    @Override
    protected void newIntentDoSomething() {
        if (getIntent() != null) {
            String storeName = getIntent().getStringExtra("storeName");
            String storeId = getIntent().getStringExtra("storeId");
            String storeNo = getIntent().getStringExtra("storeNo");
            String isOpenTableManage = getIntent().getStringExtra("isOpenTableManage");

            mShopItem = new ShopItem();
            mShopItem.setStoreId(storeId);
            mShopItem.setStoreName(storeName);
            mShopItem.setStoreNo(storeNo);

            mShopItem.setIsOpenTableManage(isOpenTableManage);
        }
        shopcartUiStatus();
        showRequestLoading();
        stopScanView();
        // Unlike initScanView, this request asks for location as well as the camera; on success
        // location restarts and the camera resumes spotting after the delay.
        requestPermission(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                initLocation();
                mScanView.setVisibility(View.VISIBLE);
                mScanView.startCamera();
                mScanView.showScanRect();
                mScanView.startSpotDelay(mScanDelay);
            }

            @Override
            public void onPermissionFailure() {
                showToast("权限请求失败");
            }
        }, PermissionGroup.CAMERA, PermissionGroup.LOCATION);
    }

    /**
     * Pairs with onStop, which releases the camera, so coming back from another screen reopens the
     * camera and schedules spotting.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mScanView.startCamera();
        mScanView.showScanRect();
        mScanView.startSpotDelay(mScanDelay);
    }

    /**
     * After a return from the ordering page, the cart count is reloaded and the flag is cleared.
     * Otherwise spotting is kept stopped while a tracked dialog is still open, so the camera does
     * not decode behind it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isGoProductsListPage) {
            refreshCartList();
            isGoProductsListPage = false;
        } else {
            // Example: the SKU dialog was open when the screen paused, so stopSpot runs here and
            // spotting waits for that dialog's dismiss listener.
            if (isHaveDialogShowing()) {
                mScanView.stopSpot();
            } else {
                mScanView.startSpotDelay(mScanDelay);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        mScanView.stopSpot();
    }

    /**
     * Camera and location are stopped before super.onStop; the location helper itself is destroyed
     * only in onDestroy.
     */
    @Override
    protected void onStop() {
        mScanView.stopCamera();
        LocationUtil.get().stop();
        super.onStop();
    }

    /**
     * Unregisters from EventBus, matching the register at the end of onCreateMvp, then releases
     * the scanner and the animation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mScanView.onDestroy();
        mScanAnim.onDestroy();
        mScanAnim = null;
        LocationUtil.get().destroy();
    }

    /**
     * 判断是否显示有弹窗
     */
    private boolean isHaveDialogShowing() {
        // Counts only the store list, goods list and SKU dialogs, and treats a dialog that has not
        // been built as closed. The DefaultDialog prompts for location failure, no nearby store
        // and closed catering are not checked here.
        if (mShopListDialog != null) {
            if (mShopListDialog.isShowing()) {
                return true;
            }
        }

        if (mGoodsListDialog != null) {
            if (mGoodsListDialog.isShowing()) {
                return true;
            }
        }

        if (mSkuDialog != null) {
            return mSkuDialog.isShowing();
        }
        return false;
    }

    /**
     * 根据弹窗显示状态控制扫描
     *
     * @param dialog
     */
    private void toggleSpot(Dialog dialog) {
        // Stops spotting if the dialog is already showing, then installs a dismiss listener that
        // replaces any earlier one on that dialog. On dismiss it rechecks every tracked dialog, so
        // closing the SKU dialog while the goods list is still open keeps the camera paused.
        if (dialog != null) {
            if (dialog.isShowing()) {
                stopScanView();
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (isHaveDialogShowing()) {
                        stopScanView();
                    } else {
                        startScanView();
                    }
                }
            });
        }
    }

    @Override
    public void stopScanView() {
        mScanView.stopSpot();
    }

    @Override
    public void startScanView() {
        mScanView.startSpotDelay(mScanDelay);
    }

    /**
     * Every early return calls startScanView, so the camera goes on decoding after a rejected
     * result.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        if (StringUtils.isEmpty(result)) {
            startScanView();
            return;
        }

        /**
         * 判断是否有dialog显示 如果有不在继续扫描
         */
        if (isHaveDialogShowing()) {
            // A result read while a tracked dialog is open is dropped and spotting is rescheduled.
            startScanView();
            return;
        }

        // Any text starting with http, which includes https, is treated as a link; anything else
        // is handled as a barcode.
        if (!result.startsWith("http")) {
            //非链接码 按条形码查询
            if (mIsOpenTableManage || mIsCarteringItemSupportScanBuy) {
                // Reached only when table management or scan-buy is on. With scan-buy on, the
                // phone vibrates for 200 ms and a barcode lookup starts. With table management
                // alone, the ask-staff toast appears; with both off, the not-supported toast
                // appears. Spotting restarts in those last two cases.
                if (mIsCarteringItemSupportScanBuy) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE); //vibrator的意思为 使震动 这里的意思为启动了震动
                    vibrator.vibrate(200); //震动 参数表示 震动的时间
                    getBarCodeData(result);
                } else {
                    showToast("二维码无法识别，请联系身边店员");
                    startScanView();
                }
            } else {
                showToast("当前门店暂不支持扫码功能!");
                startScanView();
            }
        } else {
            //链接解析扫码
            setAnalysis(result);
        }

    }

    @Override
    public void setImmersion() {
        getImmersion()
                .setImmersionDarkFont(mScanToolbar,
                        false);
    }

    /**
     * Builds a provisional store from the launch extras, creates the animation before bindEvent so
     * the click handlers can query it, and registers for EventBus last. Only mShopItem is set
     * here; both feature flags are still false, so the first shopcartUiStatus shows the
     * not-supported tip until showZipData fills them.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        if (getIntent() != null) {
            String storeName = getIntent().getStringExtra("storeName");
            String storeId = getIntent().getStringExtra("storeId");
            String storeNo = getIntent().getStringExtra("storeNo");
            String isOpenTableManage = getIntent().getStringExtra("isOpenTableManage");

            mShopItem = new ShopItem();
            mShopItem.setStoreId(storeId);
            mShopItem.setStoreName(storeName);
            mShopItem.setStoreNo(storeNo);

            mShopItem.setIsOpenTableManage(isOpenTableManage);
        }
        if (mScanAnim == null) {
            mScanAnim = new ScanAnim(this).setListener(this);
        }
        shopcartUiStatus();
        showRequestLoading();
        initScanView();
        bindEvent();
        EventBus.getDefault().register(this);
    }

    @Override
    public ScanEatPresenter createPresenter() {
        return new ScanEatPresenter(this);
    }

    //根据数据设置页面展示
    private void shopcartUiStatus() {
        // Maps the two flags to the scan box tip and the cart button. The cart button shows when
        // scan-buy is on, with or without table management, and is hidden otherwise. For example,
        // scan-buy false with table management true shows the table-code tip and hides the cart.
        if (mIsCarteringItemSupportScanBuy && mIsOpenTableManage) {
            //扫码购物 扫码点餐 都有
            mScanView.getScanBoxView().setTipText("扫描餐桌二维码或商品二维码自助点餐");
            mShopcartTv.setVisibility(View.VISIBLE);
        } else if (mIsCarteringItemSupportScanBuy && !mIsOpenTableManage) {
            //扫码购物
            mScanView.getScanBoxView().setTipText("扫描商品二维码自助点餐");
            mShopcartTv.setVisibility(View.VISIBLE);
        } else if (!mIsCarteringItemSupportScanBuy && mIsOpenTableManage) {
            //扫码点餐
            mScanView.getScanBoxView().setTipText("扫描餐桌二维码自助点餐");
            mShopcartTv.setVisibility(View.GONE);
        } else {
            //全部不支持
            mScanView.getScanBoxView().setTipText("当前门店暂不支持扫码功能!");
            mShopcartTv.setVisibility(View.GONE);
        }
    }

    /**
     * Sets this activity as the decoder delegate before anything can start. The permission request
     * covers the camera only, and location starts inside its success callback, so a denied camera
     * means no location and no store data.
     */
    private void initScanView() {
        mScanView.setDelegate(this);
        stopScanView();
        requestPermission(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                initLocation();
                mScanView.setVisibility(View.VISIBLE);
                mScanView.startCamera();
                mScanView.showScanRect();
                mScanView.startSpotDelay(mScanDelay);
            }

            @Override
            public void onPermissionFailure() {
                showToast("权限请求失败");
            }
        }, new String[][]{PermissionGroup.CAMERA});
    }

    /**
     * Each button takes the first tap in any one-second window and ignores taps while the cart
     * animation is still running.
     */
    private void bindEvent() {
        //返回
        RxView.clicks(mLeftBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mScanAnim.isAnimEnd()) {
                            return;
                        }
                        finishAnimation();
                    }
                });
        //选择门店 选择城市
        RxView.clicks(mShopNameTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mScanAnim.isAnimEnd()) {
                            return;
                        }
                        showShopListDialog();
                    }
                });
        //购物车 跳转门店
        RxView.clicks(mShopcartTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mScanAnim.isAnimEnd()) {
                            return;
                        }
                        // The cart and take-away buttons both need a current store. They differ
                        // only in the order type passed through to getAuthTokenInfo: "3" here and
                        // "1" for take-away.
                        if (mShopItem == null) {
                            return;
                        }
                        getPresenter().getAuthTokenInfo(false, mShopItem, "3");
                    }
                });
        //打包带走
        mScanTakeGoTv.setText(new SpanUtils()
                .append("打包带走")
                .setUnderline()
                .create());
        RxView.clicks(mScanTakeGoTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mScanAnim.isAnimEnd()) {
                            return;
                        }
                        if (mShopItem == null) {
                            return;
                        }
                        getPresenter().getAuthTokenInfo(false, mShopItem, "1");
                    }
                });
    }

    /**
     * 设置商品数量
     *
     * @param goodsNum
     */
    private void setBottomCartLayoutStatus(String goodsNum) {
        // The badge shows only for a non-blank count that parses to something other than zero, and
        // only while scan-buy is on. For example, "5" with scan-buy on shows 5, while "0", an
        // empty string or scan-buy off hides it.
        if (StringUtils.notBank(goodsNum) && BaseParser.parseInt(goodsNum) != 0) {
            //购物车商品数量
            if (mIsCarteringItemSupportScanBuy) {
                //扫码购餐
                mCartNumTv.setText(goodsNum);
                mCartNumTv.setVisibility(View.VISIBLE);
            } else {
                //不可点餐
                mCartNumTv.setVisibility(View.GONE);
            }
        } else {
            mCartNumTv.setVisibility(View.GONE);
        }
    }


    /**
     * 定位
     */
    private void initLocation() {
        // Spotting pauses while the position is fetched. On success the city code, name and
        // coordinates are stored both here and on App.getContext(), then handed on as a
        // TYPE_LOCATION_FINISH event instead of a direct getZipData call.
        stopScanView();
        LocationUtil.get().rxStart(this)
                .compose(RxSchedulers.request(this, this, true))
                .subscribe(new RxSubscriber<BDLocation>(this) {
                    @Override
                    public void _onNext(BDLocation bdLocation) {
                        mCityPhoneCode = bdLocation.getCityCode();
                        mCityName = bdLocation.getCity();

                        mLongitude = String.valueOf(bdLocation.getLongitude());
                        mLatitude = String.valueOf(bdLocation.getLatitude());
                        //设置全局参数备用
                        App.getContext().customerLat = bdLocation.getLatitude();
                        App.getContext().customerLng = bdLocation.getLongitude();
                        App.getContext().customerCity = bdLocation.getCity();
                        App.getContext().customerCityPhoneCode = bdLocation.getCityCode();
                        ScanEatEvent scanEatEvent = new ScanEatEvent(ScanEatEvent.TYPE_LOCATION_FINISH);
                        scanEatEvent.setCityPhoneCode(mCityPhoneCode);
                        scanEatEvent.setRegionCode("");
                        scanEatEvent.setLongitude(mLongitude);
                        scanEatEvent.setLatitude(mLatitude);
                        EventBus.getDefault().post(scanEatEvent);

                    }

                    @Override
                    public void _onError(Throwable e) {
                        // This flag makes every later store load open the picker rather than
                        // choose a store by distance.
                        mIsLocationFailure = true;
                        showLocationFailureDialog();
                        mShopNameTv.setText("定位失败");
                    }
                });
    }

    /**
     * The dialog cannot be cancelled, so the user must either pick a store or leave. Picking posts
     * TYPE_LOCATION_FINISH with every field empty, which loads store data without a position;
     * showZipData then sees mIsLocationFailure and opens the store picker.
     */
    private void showLocationFailureDialog() {
        toggleSpot(DefaultDialog.getInstance().getDialog(mContext)
                .title("定位失败")
                .content("无法获取您的定位，手动选择门店")
                .positiveText("选择门店")
                .negativeText("取消")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ScanEatEvent scanEatEvent = new ScanEatEvent(ScanEatEvent.TYPE_LOCATION_FINISH);
                        scanEatEvent.setCityPhoneCode("");
                        scanEatEvent.setRegionCode("");
                        scanEatEvent.setLongitude("");
                        scanEatEvent.setLatitude("");
                        EventBus.getDefault().post(scanEatEvent);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finishAnimation();
                    }
                })
                .show());
    }

    //门店选择弹窗
    private void showShopListDialog() {
        // Needs the zip data, because the dialog is built from its region and store lists. The
        // dialog is built once, and its city label prefers the city name sent with the store list
        // over the located one.
        if (mScanEatZipBean == null) {
            showToast("数据异常");
            return;
        }
        if (mShopListDialog == null) {
            mShopListDialog = new ScanShopListDialog(
                    this,
                    mScanEatZipBean.getRegionListBean(),
                    mScanEatZipBean.getShopListBean()
            )
                    .setCallBack(this);
            ShopListBean shopListBean = mScanEatZipBean.getShopListBean();
            String cityName = mCityName;
            if (shopListBean != null && !StringUtils.isEmpty(shopListBean.getCityName())) {
                cityName = shopListBean.getCityName();
            }
            mShopListDialog.setCityTv(cityName);
        }
        // The dialog is shown before toggleSpot so the isShowing check inside it is true and
        // spotting stops at once.
        mShopListDialog.show();
        //判断弹窗是否关闭  关闭后恢复扫描
        toggleSpot(mShopListDialog);
    }

    /**
     * The scan-buy flag is read from the list-wide value of the cached store list, not from the
     * tapped store. mShopItem is assigned before refreshCartList because that call reads the store
     * id from it.
     */
    @Override
    public void onShopListItemClick(ShopItem shopItem) {
        mIsCarteringItemSupportScanBuy = "1".equals(mScanEatZipBean.getShopListBean().getIsCarteringItemSupportScanBuy());
        //设置门店信息
        if (StringUtils.notBank(shopItem.getStoreName())) {
            mShopNameTv.setText(shopItem.getStoreName());
        }
        mIsOpenTableManage = shopItem.isOpenTableManage();
        mShopItem = shopItem;
        refreshCartList();
        shopcartUiStatus();
    }

    @Override
    public void onShopListClick(View v) {
        switch (v.getId()) {
            case R.id.choose_city_tv:
                //选择城市
                Intent intent = new Intent();
                // Opens the city picker in catering mode.
                intent.putExtra("ChooseCityType", ChooseCityActivity.TYPE_CATEFING);
                intent.setClass(ScanEatActivity.this, ChooseCityActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * A region tab in the store dialog reloads the stores for the current city and coordinates
     * with that region code; the reply goes to getCateringStoreListFinish.
     */
    @Override
    public void onTabSelected(String code) {
        getCateringStoreList(mCityPhoneCode, code, mLongitude, mLatitude);
    }

    /**
     * 获取首次进入三个数据  城市，经纬度   地区列表	门店列表
     *
     * @param cityPhoneCode
     * @param regionCode
     * @param longtitude
     * @param latitude
     */
    private void getZipData(String cityPhoneCode,
                            String regionCode,
                            String longtitude,
                            String latitude) {
        getPresenter().getZipData(cityPhoneCode, regionCode, longtitude, latitude);
    }

    /**
     * Chooses the current store from the zip data. With an empty store list no store is picked,
     * but the tip and badge still update. After a location failure the picker opens and the rest
     * is skipped. If the first store's distance parses above 1000, the no-nearby-store prompt
     * opens instead.
     */
    @Override
    public void showZipData(ScanEatZipBean scanEatZipBean) {
        mScanEatZipBean = scanEatZipBean;
        if (mScanEatZipBean.getShopListBean() != null) {
            List<ShopItem> shopItemList = mScanEatZipBean.getShopListBean().getStoreList();
            mIsCarteringItemSupportScanBuy = "1".equals(mScanEatZipBean.getShopListBean().getIsCarteringItemSupportScanBuy());
            if (ListUtils.notEmpty(shopItemList)) {
                ShopItem firstShopItem = shopItemList.get(0);
                if (mIsLocationFailure) {
                    showShopListDialog();
                    return;
                } else {
                    if (BaseParser.parseDouble(firstShopItem.getDistance()) > 1000) {
                        showNoStoreByNearDialog();
                        return;
                    }
                    boolean isSingle = true;
                    // A store passed in from the launch intent with both id and name set is kept.
                    // The loop swaps in the list's copy with the same id: intent id A with list
                    // [B, A] gives A, not B. With no match the intent copy stays. Without such a
                    // store, the first store in the list is used.
                    if (mShopItem != null) {
                        if (!StringUtils.isEmpty(mShopItem.getStoreId())
                                && !StringUtils.isEmpty(mShopItem.getStoreName())) {
                            //判断当前店铺ID在列表中  找到数据重新赋值 不是找第一个
                            for (ShopItem shopItem : shopItemList) {
                                if (mShopItem.getStoreId().equals(shopItem.getStoreId())) {
                                    mShopItem = shopItem;
                                    break;
                                }
                            }
                            isSingle = false;
                        }
                    }
                    //没有已选门店数据
                    if (isSingle) {
                        mShopItem = firstShopItem;
                    }
                    if (StringUtils.notBank(mShopItem.getStoreName())) {
                        mShopNameTv.setText(mShopItem.getStoreName());
                    }
                    // The table-management flag comes from whichever store was chosen, while the
                    // scan-buy flag was already set from the list-wide value above.
                    mIsOpenTableManage = mShopItem.isOpenTableManage();
                }
            }
            shopcartUiStatus();
            setBottomCartLayoutStatus(mScanEatZipBean.getNum());
        }
    }

    //url解析
    private void setAnalysis(String codeString) {
        // Links are ignored until a store exists, because the presenter needs its id and store
        // number along with the scan-buy flag.
        if (mShopItem == null) {
            return;
        }
        getPresenter().setAnalysis(codeString, mShopItem.getStoreId(), mIsCarteringItemSupportScanBuy, mShopItem.getStoreNo());
    }

    //条形码查询
    private void getBarCodeData(String codeString) {
        if (mShopItem == null) {
            return;
        }
        getPresenter().getBarCodeData(codeString, mShopItem.getStoreId());
    }

    //url解析接口成功返回调用
    @Override
    public void getGoodsSku(String goodsId) {
        // Wraps the id parsed from a link in a GoodsItem so that links and barcodes share
        // getGoodsSkuInfo and its mGoodsId update.
        GoodsItem goodsItem = new GoodsItem();
        goodsItem.setLocalItemId(goodsId);
        getGoodsSkuInfo(goodsItem);
    }

    //条形码接口成功调用
    @Override
    public void getItemListByBarCodeFinish(GoodsListByBarCodeBean goodsListByBarCodeBean) {
        // One match goes straight to its SKU info, several matches open the list to choose from,
        // and an empty list does nothing.
        List<GoodsItem> goodsItemList = goodsListByBarCodeBean.getItemList();
        if (ListUtils.notEmpty(goodsItemList)) {
            if (goodsItemList.size() == 1) {
                //直接查询规格
                getGoodsSkuInfo(goodsItemList.get(0));
            } else {
                //弹出商品列表选择相应的商品
                showGoodsListDialogByBarCode(goodsItemList);
            }
        }
    }

    /**
     * Records the goods id before asking for SKU info, because the SKU dialog and the cart request
     * later read mGoodsId rather than anything in the reply.
     */
    private void getGoodsSkuInfo(GoodsItem goodsItem) {
        if (mShopItem == null) {
            return;
        }
        mGoodsId = goodsItem.getLocalItemId();
        getPresenter().getItemSkuInfo(mGoodsId, mShopItem.getStoreId());
    }

    //条形码查询接口  返回结果不唯一  显示商品列表
    private void showGoodsListDialogByBarCode(List<GoodsItem> mGoodsList) {
        // The dialog is created on first use and reused after that, with the new list.
        if (mGoodsListDialog == null) {
            mGoodsListDialog = new ScanGoodsListDialog(this, mGoodsList)
                    .setCallBack(new ScanGoodsListDialog.CallBack() {
                        @Override
                        public void onGoodsListItemChildClick(View view, GoodsItem goodsItem) {
                            // Adding from the list runs the same SKU lookup as a single barcode
                            // match and overwrites mGoodsId with the chosen item.
                            switch (view.getId()) {
                                case R.id.add_cart_iv:
                                    //查询商品规格
                                    getGoodsSkuInfo(goodsItem);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        } else {
            mGoodsListDialog.setNewData(mGoodsList);
        }
        mGoodsListDialog.show();
        // Shown first so that toggleSpot sees it open and pauses spotting until every tracked
        // dialog is closed.
        toggleSpot(mGoodsListDialog);
    }

    /**
     * 获取门店列表
     *
     * @param cityPhoneCode
     * @param regionCode
     * @param longtitude
     * @param latitude
     */
    private void getCateringStoreList(String cityPhoneCode,
                                      String regionCode,
                                      String longtitude,
                                      String latitude) {
        getPresenter().getCateringStoreList(cityPhoneCode, regionCode, longtitude, latitude);
    }

    //切换地区返回门店接口
    @Override
    public void getCateringStoreListFinish(ShopListBean mShopListBean) {
        // Only the open dialog's list is replaced; mScanEatZipBean keeps the stores from the first
        // load.
        if (mShopListDialog != null) {
            mShopListDialog.setNewData(mShopListBean.getStoreList());
        }
    }

    /**
     * 获取地区列表
     *
     * @param cityPhoneCode
     */
    private void getCateringRegionListByCityPhoneCode(String cityPhoneCode) {
        getPresenter().getCateringRegionListByCityPhoneCode(cityPhoneCode);
    }

    //切换城市选择地区数据刷新
    @Override
    public void getCateringRegionListByCityPhoneCodeFinish(RegionListBean mRegionListBean) {
        // Without a dialog nothing is stored. With one, mScanEatZipBean is non-null, because
        // showShopListDialog builds the dialog only after that check, so the cached regions are
        // replaced before the dialog receives them.
        if (mShopListDialog == null) {
            return;
        }
        mScanEatZipBean.setRegionListBean(mRegionListBean);
        mShopListDialog.setRegionData(mRegionListBean);
    }

    /**
     * 获取商品数量
     *
     * @param storeId
     */
    private void getCateringCartItemList(String storeId) {
        getPresenter().getCateringCartItemList(storeId);
    }

    /**
     * Ignored until the first zip data arrives; after that, only the count is copied into the
     * cache and shown.
     */
    @Override
    public void getCateringCartItemListFinish(ScanEatZipBean scanEatZipBean) {
        if (mScanEatZipBean == null) {
            return;
        }
        mScanEatZipBean.setNum(scanEatZipBean.getNum());
        setBottomCartLayoutStatus(mScanEatZipBean.getNum());
    }

    /**
     * 弹窗提示附近没有门店
     */
    @Override
    public void showNoStoreByNearDialog() {
        // Stops spotting directly instead of through toggleSpot, so spotting stays off after this
        // prompt closes until the store picker's dismiss listener or a lifecycle step restarts it.
        stopScanView();
        DefaultDialog.getInstance().getDialog(this)
                .title("附近没有门店")
                .content("根据您的定位，没有找到相应的门店")
                .positiveText("选择门店")
                .negativeText("取消")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        showShopListDialog();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finishAnimation();
                    }
                })
                .show();
    }

    //门店未开启餐饮
    @Override
    public void unOpenCatering(String infoStr) {
        // Shows the server's message with a single button that closes the screen; the dialog
        // cannot be cancelled in any other way.
        stopScanView();
        DefaultDialog.getInstance().getDialog(this)
                .content(infoStr)
                .positiveText("取消")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finishAnimation();
                    }
                })
                .show();
    }

    //跳转购物车
    @Override
    public void getAuthTokenInfo(String authToken, boolean isNewToken, ShopItem shopItem, String orderType) {
        // Opens the store's ordering page with the given token and order type plus the current
        // city code and coordinates. With a new token this screen finishes; otherwise it stays
        // open and reloads the cart count on return.
        UIHelper.goParishArea(
                mContext,
                shopItem.getStoreId(),
                shopItem.getStoreName(),
                shopItem.getStoreNo(),
                shopItem.getIsOpenTableManage(),
                "",
                mCityPhoneCode,
                mLatitude,
                mLongitude,
                orderType,
                authToken
                , mIsCarteringItemSupportScanBuy
        );
        //设置跳转标志  在onResume中获取购物车数据
        isGoProductsListPage = true;
        if (isNewToken) {
            finish();
        }
    }

    //购物车商品列表
    @Override
    public void refreshCartList() {
        // Dereferences mShopItem, so it must run only after a store is set, as in
        // onShopListItemClick and in onResume after the ordering page.
        getCateringCartItemList(mShopItem.getStoreId());
    }

    /**
     * Rejects goods with stock of zero or less, goods with no delivery types, and goods with no
     * delivery type whose id is 6; the last two rejections restart spotting. Every accepted item
     * goes to the SKU dialog, even when it has a single option.
     */
    @Override
    public void showSkuInfoData(ProSkuInfoBean proSkuInfoBean) {
        if (proSkuInfoBean == null) {
            return;
        }
        //库存为0  不能直接加入购物车
        if (proSkuInfoBean.getStoreCount() <= 0) {
            showToast("商品库存不足");
            return;
        }
        ProSkuItemInfoBean[] skuItemInfoArray = proSkuInfoBean.getItemInfoList();
        List<ProSkuItemInfoBean> proSkuItemInfoBeanList = Arrays.asList(skuItemInfoArray);
        List<ProProcessingBean> processingBeanList = proSkuInfoBean.getProcessingList();
        List<DeliveryTypeBean> deliveryTypeList = proSkuInfoBean.getDeliveryTypeList();
        boolean isHaveSpecify = ListUtils.notEmpty(proSkuItemInfoBeanList);
        boolean isHaveProcessing = ListUtils.notEmpty(processingBeanList);
        int specifyCount = 0;
        int processingCount = 0;
        if (isHaveSpecify) {
            specifyCount = proSkuItemInfoBeanList.size();
        }
        if (isHaveProcessing) {
            processingCount = processingBeanList.size();
        }

        if (ListUtils.isEmpty(deliveryTypeList)) {
            showToast("商品无任何配送方式,无法添加到购物车！");
            startScanView();
            return;
        }
        boolean deliverTypeContains = false;
        for (DeliveryTypeBean deliveryTypeBean : deliveryTypeList) {
            if (deliveryTypeBean.getDeliveryTypeId() == 6) {
                deliverTypeContains = true;
                break;
            }
        }

        if (!deliverTypeContains) {
            showToast("只允许加入餐饮商品");
            startScanView();
            return;
        }

        //弹窗选择规格和加工方式
        moreGoods(proSkuInfoBean);
    }

    /**
     * 单个选项直接加入购物车
     *
     * @param proSkuItemInfoBean
     */
    private void oneGoods(ProSkuItemInfoBean proSkuItemInfoBean, String skuImg, String skuId) {
        //使图片动画从扫描框中剪切出来进行飞入购物车
        WindowManager wm = this.getWindowManager();
        // Screen size in pixels is read to centre the fly-in box on the scan frame.
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // The 124 dp box is offset by half its size, 62 dp, from the screen centre. For example, a
        // 1080×1920 px screen where 62 dp is 186 px gives a left margin of 354, a top margin of
        // 774 and a 372 px box.
        final int width = screenWidth / 2 - DimensUtil.dpToPixels(this, 62);
        final int height = screenHeight / 2 - DimensUtil.dpToPixels(this, 62);
        final int[] location = {width, height};//屏幕中心

        final int width_btn_shop_cart = DimensUtil.dpToPixels(this, 124);
        final int height_btn_shop_cart = DimensUtil.dpToPixels(this, 124);

        final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                width_btn_shop_cart,
                height_btn_shop_cart
        );
        p.leftMargin = width;
        p.topMargin = height;
        //设置规格商品数量
        ScanAnimBean animBean = new ScanAnimBean();
        animBean.setLocation(location);
        animBean.setParams(p);
        animBean.setImageUrl(skuImg);

        // Always adds one unit of this SKU.
        proSkuItemInfoBean.setShoppingCartNum("1");
        addCateringShoppingCart(proSkuItemInfoBean, skuId, animBean);

    }

    /**
     * 多个选项加入购物车
     *
     * @param proSkuInfoBean
     */
    private void moreGoods(ProSkuInfoBean proSkuInfoBean) {
        // The dialog and its listener are built once, and later calls only load new data; the
        // listener reads mGoodsId and mShopItem at the moment of adding, not when it was created.
        if (mSkuDialog == null) {
            mSkuDialog = new NewProdetailSkuDialog(this);
            mSkuDialog.setSkuOperationListener(new NewProdetailSkuDialog.SkuOperationListener() {
                @Override
                public void addCart(Map<String, Object> dialogSkuInfoEntity, Button button) {
                    ProSkuItemInfoBean proSkuItemInfoBean = new ProSkuItemInfoBean();
                    proSkuItemInfoBean.setSkuId((String) dialogSkuInfoEntity.get("SkuId"));
                    proSkuItemInfoBean.setShoppingCartNum((String) dialogSkuInfoEntity.get("ItemCount"));

                    // The processing id defaults to an empty string when the dialog's map has no
                    // entry for it.
                    String processingId = "";
                    if (dialogSkuInfoEntity.containsKey("ProcessingId")) {
                        processingId = (String) dialogSkuInfoEntity.get("ProcessingId");
                    }
                    //点击规格弹窗的图片飞入动画
                    ScanAnimBean scanAnimBean = new ScanAnimBean();
                    // The image starts where the dialog reports the tapped picture, with its
                    // margins shifted 10 dp right and down. If either array does not hold two
                    // values, the animation bean is left empty.
                    if (dialogSkuInfoEntity.containsKey("KEY_SELECT_SCAN_ANIM")) {
                        int normalSize = DimensUtil.dpToPixels(mContext, 10);
                        int[] position = (int[]) dialogSkuInfoEntity.get("KEY_SELECT_SCAN_ANIM");
                        int[] size = (int[]) dialogSkuInfoEntity.get("KEY_SELECT_SCAN_SIZE");
                        if (position.length == 2
                                && size.length == 2) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    size[0],
                                    size[1]
                            );
                            params.leftMargin = position[0] + normalSize;
                            params.topMargin = position[1] + normalSize;
                            scanAnimBean.setLocation(position);
                            scanAnimBean.setParams(params);
                            scanAnimBean.setImageUrl((String) dialogSkuInfoEntity.get("KEY_SELECT_IMG"));
                        }
                    }
                    addCateringShoppingCart(proSkuItemInfoBean, processingId, scanAnimBean);
                }

                // On this screen, buy-now does exactly what add-to-cart does.
                @Override
                public void buyNow(Map<String, Object> buyInfoEntity, Button button) {
                    addCart(buyInfoEntity, button);
                }
            });
        }

        // Before the dialog is shown, the SKU data is stamped with the current goods id and
        // business type 5, and operation type 0 is passed unchanged.
        proSkuInfoBean.setLocalItemId(mGoodsId);
        proSkuInfoBean.setBusinessType(5);
        mSkuDialog.setDataAndOperationType(proSkuInfoBean, 0);
        mSkuDialog.show();
        toggleSpot(mSkuDialog);
    }

    /**
     * Falls back to an empty SKU id and a count of 1; a count of 0 also becomes 1, so 3 gives "3"
     * and 0 gives "1". The goods id and store id come from the fields, so mGoodsId and mShopItem
     * must already be set.
     */
    private void addCateringShoppingCart(
            ProSkuItemInfoBean proSkuItemInfoBean,
            String processingId,
            ScanAnimBean scanAnimBean
    ) {
        String skuId = "";
        String itemCount = "1";
        if (proSkuItemInfoBean != null) {
            if (StringUtils.notBank(proSkuItemInfoBean.getSkuId())) {
                skuId = proSkuItemInfoBean.getSkuId();
            }
            if (StringUtils.notBank("" + proSkuItemInfoBean.getShoppingCartNum()) && proSkuItemInfoBean.getShoppingCartNum() != 0) {
                itemCount = String.valueOf(proSkuItemInfoBean.getShoppingCartNum());
            }
        }
        getPresenter().addCateringShoppingCart(
                mGoodsId,
                itemCount,
                skuId,
                mShopItem.getStoreId(),
                processingId,
                scanAnimBean
        );

    }


    /**
     * Loads the bean into the animation and runs it against the cart button view.
     */
    @Override
    public void showAnim(ScanAnimBean animBean) {
        mScanAnim.initAnim(animBean);
        mScanAnim.setAnim(mShopcartTv);
    }

    /**
     * Spotting stops when the animation is ready and resumes when it ends, so no new code is read
     * while an item is flying to the cart.
     */
    @Override
    public void onScanAnimReady() {
        stopScanView();
    }

    @Override
    public void onScanAnimStart() {

    }

    @Override
    public void onScanAnimEnd(ScanAnimBean animBean) {
        startScanView();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

}
