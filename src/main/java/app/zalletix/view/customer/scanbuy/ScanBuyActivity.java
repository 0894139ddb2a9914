/*
 * Runs a scan-to-buy screen: a camera view decodes codes, which can also come from a decoded album
 * image or be typed by hand, the presenter looks up matching goods and their SKU options for the
 * current store, and chosen items go into a store cart whose count and total show in a bottom bar.
 * Startup asks for camera and location permission, locates the user, then posts a query event that
 * onEvent turns into a request for combined shop, cart and statistics data, delivered to
 * showZipData. Recognition pauses while any of the four tracked dialogs is showing and resumes
 * after a delay once the last one closes, through toggleSpot and isHaveDialogShowing. Settling
 * asks the presenter for a cart calculation, and toOrderCheckPage then opens a checkout page built
 * from the cart ids and an auth token.
 */
package app.zalletix.view.customer.scanbuy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.event.ScanBuyEvent;
import app.zalletix.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.model.javabean.productDetail.ProProcessingBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.model.javabean.scan.GoodsItem;
import app.zalletix.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.model.javabean.scan.RegionListBean;
import app.zalletix.model.javabean.scan.ScanBuyCartListBean;
import app.zalletix.model.javabean.scan.ScanBuyZipBean;
import app.zalletix.model.javabean.scan.ShopItem;
import app.zalletix.model.javabean.scan.ShopListBean;
import app.zalletix.model.javabean.scan.StatisticsBean;
import app.zalletix.model.javabean.shopcart.DisableGoodsBean;
import app.zalletix.model.javabean.shopcart.ShopCartRequestBean;
import app.zalletix.presenter.customer.ScanBuyContract;
import app.zalletix.presenter.customer.ScanBuyPresenter;
import app.zalletix.utils.LocationUtil;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;
import app.zalletix.view.shopcart.adapter.GoodsCannotBuyListAdapter;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCheckedTextView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.cache.ACache;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.dialog.DefaultDialog;
import com.sylarix.androidframe.permission.PermissionGroup;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.Debug;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The activity is the scanner's delegate and the presenter's view. It also takes callbacks from
 * the shop, cart and goods-list dialogs and from the add-to-cart animation, so most actions come
 * back into this class as method calls.
 */
public class ScanBuyActivity extends LdyBaseMvpActivity<ScanBuyContract.View, ScanBuyPresenter> implements QRCodeView.Delegate
        , ScanBuyContract.View
        , ScanShopListDialog.CallBack
        , ScanCartListDialog.CallBack
        , ScanGoodsListDialog.CallBack, ScanAnim.ScanAnimListener
{
    @BindView(R.id.zxing_view)
    ZXingView mScanView;
    @BindView(R.id.left_btn)
    ImageView mLeftBtn;
    @BindView(R.id.scan_toolbar)
    Toolbar mScanToolbar;
    @BindView(R.id.open_flash_light_ctv)
    CheckedTextView mOpenFlashLightCtv;
    @BindView(R.id.album_ctv)
    CheckedTextView mAlbumCtv;
    @BindView(R.id.barcode_ctv)
    CheckedTextView mBarcodeCtv;
    @BindView(R.id.shop_name_tv)
    TextView mShopNameTv;
    @BindView(R.id.cart_icon_iv)
    ImageView mCartIconIv;
    @BindView(R.id.total_amount_tv)
    TextView mTotalAmountTv;
    @BindView(R.id.settle_tv)
    TextView mSettleTv;
    @BindView(R.id.cart_num_tv)
    TextView mCartNumTv;
    @BindView(R.id.settle_bar_cl)
    ConstraintLayout mSettleBarCl;
    @BindView(R.id.scan_buy_explain_tv)
    TextView mScanBuyExplainTv;
    @BindView(R.id.goods_msg)
    TextView mGoodsMsg;
    @BindView(R.id.goods_amount)
    TextView mGoodsAmount;
    @BindView(R.id.shop_cart_msg_layout)
    LinearLayout mShopCartMsgLayout;

    /**
     * Request code passed to the image picker's forResult and matched again in onActivityResult.
     */
    public static final int RESULT_CODE_CHOOSE_IMG = 1;

    /**
     * Latest combined data. showZipData replaces it whole, and showCartListData and setRegionData
     * patch parts of it. It starts as an empty bean, so reads made before the first load see null
     * parts.
     */
    private ScanBuyZipBean mData;

    /**
     * These four dialogs are the only ones isHaveDialogShowing checks. They are created lazily and
     * reused, except the goods list, which is rebuilt whenever it is not showing.
     */
    private ScanShopListDialog mShopListDialog;
    private ScanCartListDialog mCartListDialog;
    private ScanGoodsListDialog mGoodsListDialog;
    private NewProdetailSkuDialog mSkuDialog;

    /**
     * Store used by every presenter cart and goods call. It stays empty until onEvent fills it
     * from the cache or the customer, showZipData takes the first listed store, or the user picks
     * a shop.
     */
    private String mStoreId = "";
    private String mCityPhoneCode = "";
    private String mCityName = "";

    /**
     * Coordinates kept as strings from the location result. They stay empty after a location
     * failure, and onTabSelected reuses them for store-list queries.
     */
    private String mLongitude = "";
    private String mLatitude = "";

    /**
     * Set when location fails, so that showZipData skips the distance check and opens the shop
     * list at once.
     */
    private boolean mIsLocationFailure = false;
    private boolean mIsLoadComplete = false;
    /**
     * Set just before the checkout page opens. The next onResume refreshes the cart once and
     * clears it.
     */
    private boolean isGoOrderCheckPage = false;
    private ACache mCache;
    /**
     * Barcode of the last lookup, sent along with the SKU query in getGoodsSkuInfo.
     */
    private String mBarCode;
    /**
     * Local item id of the goods whose SKUs were last requested. addShoppingCart and moreGoods use
     * it as the item being bought.
     */
    private String mGoodsId;
    /**
     * Milliseconds to wait before recognition restarts after each pause.
     */
    private int mScanDelay = 2000;
    private ScanAnim mScanAnim;
    /**
     * ACache key holding the last store the user confirmed or picked.
     */
    public static final String CACHE_SHOP_ID = "CACHE_SHOP_ID";

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_scan_buy;
    }

    @Override
    protected void onStart() {
        // Restarts the preview each time the screen becomes visible again, because onStop stops
        // the camera. The permission callback starts the camera the first time.
        super.onStart();
        // 开始扫码
        mScanView.startCamera();
        mScanView.showScanRect();
        mScanView.startSpotDelay(mScanDelay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Three cases: returning from checkout reloads the cart, an open tracked dialog keeps
        // recognition stopped, and otherwise recognition restarts after mScanDelay.
        if (isGoOrderCheckPage) {
            refreshCartList();
            isGoOrderCheckPage = false;
        } else if (isHaveDialogShowing()) {
            mScanView.stopSpot();
        } else {
            // 延迟开始识别
            mScanView.startSpotDelay(mScanDelay);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 关闭闪光灯
        changeLight(false);
        mScanView.stopSpot();
    }

    @Override
    protected void onStop() {
        // 关闭摄像头预览
        mScanView.stopCamera();
        // Location updates are stopped along with the camera so neither runs while the screen is
        // hidden.
        LocationUtil.get().stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration made in onCreateMvp.
        EventBus.getDefault().unregister(this);
        mScanView.onDestroy();
        mScanAnim.onDestroy();
        // Cleared after its own teardown so the animation object is not reachable once the
        // activity is gone.
        mScanAnim = null;
        LocationUtil.get().destroy();
        super.onDestroy();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mScanToolbar, false);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        // The cache and an empty data bean are set up before anything can read them.
        mCache = ACache.get(this);
        mData = new ScanBuyZipBean();
        if(mScanAnim == null)
            mScanAnim = new ScanAnim(this).setListener(this);
        // Registration comes before initScanView, so the query event that initLocation posts later
        // reaches onEvent.
        EventBus.getDefault().register(this);
        showRequestLoading();
        initScanView();
        bindEvent();
    }

    @Override
    public ScanBuyPresenter createPresenter() {
        return new ScanBuyPresenter(this);
    }

    /**
     * Returns true when any of the shop list, cart list, goods list or SKU dialog is showing.
     * Dialogs built through DefaultDialog are not counted.
     */
    private boolean isHaveDialogShowing() {
        if (mShopListDialog != null && mShopListDialog.isShowing()) {
            return true;
        } else if (mCartListDialog != null && mCartListDialog.isShowing()) {
            return true;
        } else if (mGoodsListDialog != null && mGoodsListDialog.isShowing()) {
            return true;
        } else
            return mSkuDialog != null && mSkuDialog.isShowing();
    }

    /**
     * Switches the torch and swaps the top drawable of the flash button, white when on and the
     * other icon when off. The button's checked state is set by its click handler, not here.
     */
    private void changeLight(boolean isOpen) {
        if (isOpen) {
            mScanView.openFlashlight();
        } else {
            mScanView.closeFlashlight();
        }
        mOpenFlashLightCtv.setCompoundDrawablesWithIntrinsicBounds(null
                , getResources().getDrawable(isOpen ? R.drawable.ic_flash_light_w : R.drawable.ic_flash_light_b)
                , null
                , null);
    }

    private void showLocationFailureDialog() {
        // Not cancelable, so the user must either choose a store or leave the screen.
        DefaultDialog
                .getInstance().getDialog(mContext)
                .title("定位失败")
                .content("无法获取您的定位，手动选择门店")
                .positiveText("选择门店")
                .negativeText("取消")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Posts the same query event that a good location fix posts, but with
                        // blank city code, region and coordinates, so combined data still loads
                        // without a position.
                        ScanBuyEvent event=new ScanBuyEvent();
                        event.setCityPhoneCode("");
                        event.setRegionCode("");
                        event.setLongitude("");
                        event.setLatitude("");
                        event.setEventType(ScanBuyEvent.type_query_zip_data);
                        EventBus.getDefault().post(event);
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

    private void showShopListDialog() {
        if (mShopListDialog == null) {
            // Built once from the region and shop lists held in mData at that moment. Later
            // changes arrive through setRegionData and showShopListData.
            mShopListDialog = new ScanShopListDialog(this, mData.getRegionListBean(), mData.getShopListBean()).setCallBack(this);

            String cityName = mCityName;

            ShopListBean bean = mData.getShopListBean();
            // The city shown prefers the shop list's own city name, and falls back to the located
            // city name when that is blank.
            if (bean != null && !StringUtils.isEmpty(bean.getCityName())) {
                cityName = bean.getCityName();
            }
            mShopListDialog.setCityTv(cityName);
        }

        mShopListDialog.show();

        // Stops recognition while the list is up and resumes it when it closes.
        toggleSpot(mShopListDialog);
    }

    private void bindEvent() {
        // Every click stream keeps only the first click in each one-second window to stop double
        // taps.
        RxView.clicks(mLeftBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(
                        new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // 动画未执行完时不退出页面
                                if(!mScanAnim.isAnimEnd()) {
                                    return;
                                }
                                finishAnimation();
                            }
                        }
                );

        RxView.clicks(mOpenFlashLightCtv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        // Maps each click to the opposite of the current checked state. For
                        // example, an unchecked button yields true, which checks it and turns the
                        // torch on.
                        return !mOpenFlashLightCtv.isChecked();
                    }
                })
                .subscribe(
                        new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                RxCheckedTextView.check(mOpenFlashLightCtv).call(aBoolean);
                                changeLight(aBoolean);
                            }
                        }
                );

        RxView.clicks(mBarcodeCtv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // 动画未执行完时不响应点击
                        if(!mScanAnim.isAnimEnd()) {
                            return;
                        }
                        showInputBarcodeDialog();
                    }
                });

        RxView.clicks(mAlbumCtv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // 动画未执行完时不响应点击
                        if(!mScanAnim.isAnimEnd()) {
                            return;
                        }
                        openAlbum();
                    }
                });

        RxView.clicks(mShopNameTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // 动画未执行完时不响应点击
                        if(!mScanAnim.isAnimEnd()) {
                            return;
                        }
                        showShopListDialog();
                    }
                });

        RxView.clicks(mCartIconIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // 动画未执行完时不响应点击
                        if(!mScanAnim.isAnimEnd()) {
                            return;
                        }
                        showCartListDialog();
                    }
                });

        RxView.clicks(mSettleTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // 动画未执行完时不响应点击
                        if(!mScanAnim.isAnimEnd()) {
                            return;
                        }
                        toSettle();
                    }
                });

        RxView.clicks(mScanBuyExplainTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // 动画未执行完时不响应点击
                        if(!mScanAnim.isAnimEnd()) {
                            return;
                        }
                        UIHelper.goScanBuyExplain(ScanBuyActivity.this);
                    }
                });
    }

    private void toSettle() {
        // Sends the joined cart item ids and the current store. The literal "5" is the same
        // argument passed in the cart, count and combined-data calls.
        getPresenter().submitNewShoppingCartCalc(generateItemCartIds(), "5", "", "", mStoreId);
    }

    private String generateItemCartIds() {
        // Returns an empty string when no cart has been loaded yet.
        if (mData.getShoppingCartBean() != null) {
            return ScanDataHelper.generateItemCartIds(mData.getShoppingCartBean().getShoppingCartList());
        }

        return "";
    }

    private void showCartListDialog() {
        if (mCartListDialog == null) {
            // The list is passed in only on creation. Later updates go through setNewData in
            // showCartListData.
            mCartListDialog = new ScanCartListDialog(this, mData.getShoppingCartBean().getShoppingCartList()).setCallBack(this);
        }

        // The shop name and totals are refreshed on every opening, because the store or cart may
        // have changed since the last time.
        mCartListDialog.setShopName(mShopNameTv.getText().toString());
        mCartListDialog.setTotalAmount(mData.getStatisticsBean());
        mCartListDialog.show();
        toggleSpot(mCartListDialog);
    }

    private void openAlbum() {
        // Single selection. The chosen item comes back through onActivityResult with
        // RESULT_CODE_CHOOSE_IMG.
        Matisse.from(this)
                .choose(MimeType.ofAll())//选择显示的图片+视频
                .countable(false)
                .maxSelectable(1)//最大可选数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())//图片加载引擎
                .forResult(RESULT_CODE_CHOOSE_IMG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled picks are ignored, and only the first returned Uri is
        // decoded.
        if (resultCode == RESULT_OK && requestCode == RESULT_CODE_CHOOSE_IMG) {
            List<Uri> mSelected = Matisse.obtainResult(data);

            if (ListUtils.notEmpty(mSelected)) {
                // 解码
                decodeImage(getRealPathFromUri(this, mSelected.get(0)));
            }
        }
    }

    /**
     * Resolves a content Uri to a file path by reading the media DATA column of the first row. The
     * cursor is closed in finally even if reading throws.
     */
    public String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // 异步解码照片
    private void decodeImage(String picturePath) {
        // Decoding happens inside flatMap. A blank result becomes an error whose message is shown
        // as a toast, and a found code follows the same lookup path as a camera scan.
        Observable.just(picturePath)
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String path) {
                        String lastResult = QRCodeDecoder.syncDecodeQRCode(path);
                        if (StringUtils.notBank(lastResult)) {
                            return Observable.just(lastResult);
                        } else {
                            return Observable.error(new Throwable("解码失败"));
                        }
                    }
                })
                .compose(RxSchedulers.<String>request(this, this, true))
                .subscribe(new RxSubscriber<String>(this) {
                    @Override
                    public void _onNext(String barCode) {
                        getItemListByBarCode(barCode);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                });
    }

    private void initScanView() {
        // The delegate is set before the camera can start, so decoded results arrive in
        // onScanQRCodeSuccess.
        mScanView.setDelegate(this);
        // Camera and location permission are requested together. Only success starts location and
        // the camera. Failure hides the loading view and shows a toast, and the scanner stays
        // hidden and stopped.
        requestPermission(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                initLocation();
                mScanView.setVisibility(View.VISIBLE);

                // 开始扫码
                mScanView.startCamera();
                mScanView.showScanRect();
                mScanView.startSpotDelay(mScanDelay);
            }

            @Override
            public void onPermissionFailure() {
                dismissRequestLoading();
                showToast("权限请求失败");
            }
        }, PermissionGroup.CAMERA, PermissionGroup.LOCATION);
    }

    private void initLocation() {
        LocationUtil.get().rxStart(this)
                .compose(RxSchedulers.<BDLocation>request(this, this, true))
                .subscribe(new RxSubscriber<BDLocation>(this) {
                    @Override
                    public void _onNext(BDLocation bdLocation) {
                        // Keeps city code, city name and coordinates both here and on the app
                        // object, then posts the combined-data query with a blank region.
                        mCityPhoneCode = bdLocation.getCityCode();
                        mCityName = bdLocation.getCity();

                        mLongitude = String.valueOf(bdLocation.getLongitude());
                        mLatitude = String.valueOf(bdLocation.getLatitude());
                        App.getContext().customerLat = bdLocation.getLatitude();
                        App.getContext().customerLng = bdLocation.getLongitude();
                        App.getContext().customerCity = bdLocation.getCity();
                        App.getContext().customerCityPhoneCode = bdLocation.getCityCode();

                        ScanBuyEvent event=new ScanBuyEvent();
                        event.setCityPhoneCode(bdLocation.getCityCode());
                        event.setRegionCode("");
                        event.setLongitude(bdLocation.getLongitude()+"");
                        event.setLatitude(bdLocation.getLatitude()+"");
                        event.setEventType(ScanBuyEvent.type_query_zip_data);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Marks the failure before showing the dialog, so a later showZipData goes
                        // straight to store selection, and puts a failure label where the shop
                        // name would be.
                        mIsLocationFailure = true;
                        showLocationFailureDialog();
                        mShopNameTv.setText("定位失败");
                    }
                });
    }

    @Override
    public void stopScanView() {
        mScanView.stopSpot();
    }

    @Override
    public void startScanView() {
        mScanView.startSpotDelay(mScanDelay);
    }

    /*************************************************  扫码事件  *************************************************/
    @Override
    public void onScanQRCodeSuccess(String result) {
        // Codes starting with "http" go to the presenter even when a dialog is open.
        if (result.startsWith("http")) {
            getPresenter().analysisHttp(result);
        } else {
            // dialog 展示过程中，不要获取条码信息
            if(isHaveDialogShowing()) {
                startScanView();
                return;
            }
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
            getItemListByBarCode(result);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onScanAnimStart() {}

    public void getItemListByBarCode(String barCode) {
        // Kept so the later SKU request can send the barcode along.
        mBarCode = barCode;
        getPresenter().getItemListByBarCode(barCode, mStoreId);
    }

    public void showInputBarcodeDialog() {
        // Recognition stays stopped while the dialog is open. Cancel and blank input restart it,
        // and a non-blank entry goes to the lookup without restarting it here.
        stopScanView();

        DefaultDialog
                .getInstance().getDialog(this)
                .content("请输入商品包装上的条码")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .widgetColorRes(R.color.main_color)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        startScanView();
                    }
                })
                .input(null, null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (StringUtils.isBlank(input.toString())) {
                            showToast("请输入条码");

                            startScanView();
                        } else {
                            getItemListByBarCode(input.toString());
                        }
                    }
                }).show();
    }

    /*************************************************  扫码事件  *************************************************/

    /**************************************************************************************************************
     *
     *
     *                                               组装数据， 分拣数据
     *
     *
     **************************************************************************************************************/

    @Override
    public void showZipData(ScanBuyZipBean bean) {
        // Marks loading complete and replaces all held data with the server result.
        mIsLoadComplete = true;
        mData = bean;

        ShopListBean shop = mData.getShopListBean();
        if (shop != null) {
            List<ShopItem> storeList = mData.getShopListBean().getStoreList();
            if (ListUtils.notEmpty(storeList)) {
                // The first store in the list becomes the current store, and its id is used for
                // all later calls.
                final ShopItem shopItem = storeList.get(0);

                if (StringUtils.notBank(shopItem.getStoreName())) {
                    mShopNameTv.setText(shopItem.getStoreName());
                }

                mStoreId = shopItem.getStoreId();

                // 定位失败时无法判断用户是否离门店近，直接让用户选择门店
                if (mIsLocationFailure) {
                    showShopListDialog();
                    return;
                }

                // 到店1000M外
                if (BaseParser.parseDouble(shopItem.getDistance()) > 1000) {
                    showNoStoreByNearDialog();
                    return;
                } else {

                    if (mCache != null) {
                        String cacheShopId = mCache.getAsString(CACHE_SHOP_ID);
                        // 附近有門店，看看是否跟缓存数据一致
                        if (StringUtils.notBank(cacheShopId) && !cacheShopId.equals(shopItem.getStoreId())) {
                            // The confirm dialog goes through toggleSpot so recognition pauses.
                            // Its positive button saves the store to the cache, and its negative
                            // button opens the shop list.
                            toggleSpot(DefaultDialog
                                    .getInstance().getDialog(this)
                                    .title("您当前在" + shopItem.getStoreName())
                                    .content(shopItem.getAddress())
                                    .positiveText("开始购物")
                                    .negativeText("重新选择")
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            showShopListDialog();
                                        }
                                    })
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            if (mCache != null) {
                                                mCache.put(CACHE_SHOP_ID, shopItem.getStoreId());
                                            }
                                        }
                                    })
                                    .show());
                        }
                    }
                }
            }
        }


        // Reached only when no dialog path returned early, so the bottom bar shows the loaded
        // count and total.
        StatisticsBean statistics = mData.getStatisticsBean();
        if (statistics != null) {
            String totalAmount = statistics.getTotalAmount();
            setBottomCartLayoutStatus(mData.getStatisticsBean().getShopCartNum(), totalAmount);
        }
    }

    private void setBottomCartLayoutStatus(String shopCartNum, String totalAmount) {
        // The bar shows only when the count is non-blank and parses to something other than 0.
        // When it is hidden, the old texts are left as they were.
        boolean isCartHaveGoods = StringUtils.notBank(shopCartNum) && BaseParser.parseInt(shopCartNum) != 0;
        mSettleBarCl.setVisibility(isCartHaveGoods ? View.VISIBLE : View.GONE);

        if (isCartHaveGoods) {
            // 合计：
            SpannableStringBuilder ssb = SpannableStringUtil.getColoredText("合计：¥" + BaseParser.parseDouble(totalAmount), getResources().getColor(R.color.dark_text_color), 0, 3);
            mTotalAmountTv.setText(ssb);
            mCartNumTv.setText(shopCartNum);
            mCartNumTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoStoreByNearDialog() {
        // Not cancelable. Choose-store opens the shop list, whose dismiss listener resumes
        // scanning, and cancel leaves the screen.
        stopScanView();
        DefaultDialog
                .getInstance().getDialog(this)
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

    @Override
    public void showShopListData(ShopListBean shopListBean) {
        // Store list updates are dropped when the shop dialog was never created.
        if (mShopListDialog != null) {
            mShopListDialog.setNewData(shopListBean.getStoreList());
        }
    }

    @Override
    public void showCartListData(ScanBuyZipBean bean) {
        if (bean != null) {
            // Only the statistics and cart parts of mData are replaced. Shop and region data stay
            // as loaded.
            mData.setStatisticsBean(bean.getStatisticsBean());
            mData.setShoppingCartBean(bean.getShoppingCartBean());

            ShopCartRequestBean shoppingCartBean = bean.getShoppingCartBean();
            if (mCartListDialog != null && shoppingCartBean != null) {
                mCartListDialog.setNewData(shoppingCartBean.getShoppingCartList());

                // An emptied cart closes the list dialog, and its dismiss listener then resumes
                // recognition.
                if (ListUtils.isEmpty(shoppingCartBean.getShoppingCartList())) {
                    mCartListDialog.dismiss();
                }
            }

            StatisticsBean statisticsBean = bean.getStatisticsBean();
            if (statisticsBean != null) {
                String totalAmount = statisticsBean.getTotalAmount();
                setBottomCartLayoutStatus(statisticsBean.getShopCartNum(), totalAmount);

                // Keeps an open cart dialog's total in step with the bottom bar.
                if (mCartListDialog != null) {
                    mCartListDialog.setTotalAmount(statisticsBean);
                }
            }
        }
    }

    /**
     * 载入订单提交页
     * @param authToken  含authToken的JSON数据
     */
    @Override
    public void toOrderCheckPage(String authToken) {
        // Closes the cart list first so it is not left over the screen when the user comes back.
        if (mCartListDialog != null && mCartListDialog.isShowing()) {
            mCartListDialog.dismiss();
        }
        String url = generateOrderCheckH5Params(authToken);
        Debug.e(url);
        // Set before navigation so onResume reloads the cart after checkout returns.
        isGoOrderCheckPage = true;
        UIHelper.startScanBuyCheckOrder(this, url);
    }

    @Override
    public void setRegionData(RegionListBean bean) {
        // Without a shop dialog, the region data is neither stored nor shown.
        if (mShopListDialog == null) return;
        mData.setRegionListBean(bean);
        mShopListDialog.setRegionData(bean);
    }

    @Override
    public void showCartGoodsByBardCodeData(GoodsListByBarCodeBean bean) {
        // One match goes straight to SKU lookup, several matches open a chooser, and an empty list
        // does nothing.
        List<GoodsItem> itemList = bean.getItemList();
        if (ListUtils.notEmpty(itemList)) {
            if (itemList.size() == 1) {
                // 只有一个商品，直接查询sku信息
                getGoodsSkuInfo(itemList.get(0));
            } else {
                showGoodsListDialogByBarCode(itemList);
            }
        }
    }

    @Override
    public void getGoodsSku(String localItemId, String itemType) {
        // 只传localItemId查询sku
        GoodsItem item = new GoodsItem();
        item.setLocalItemId(localItemId);
        getGoodsSkuInfo(item);
    }

    @Override
    public void showSkuInfoData(ProSkuInfoBean bean) {
        // A null result is ignored and recognition is not restarted here.
        if (bean == null) {
            return;
        }

        // Zero or one SKU combined with zero or one processing option is added to the cart at
        // once. Any other mix opens the SKU dialog. For example, no SKU list with one processing
        // option adds the goods with that processing id, while two SKUs open moreGoods.
        List<ProSkuItemInfoBean> skuList = Arrays.asList(bean.getItemInfoList());
        List<ProProcessingBean> proList = bean.getProcessingList();
        List<DeliveryTypeBean> dTList = bean.getDeliveryTypeList();
        boolean notNullSkuInfo = ListUtils.notEmpty(skuList);
        boolean notNullProcessingInfo = ListUtils.notEmpty(proList);
        boolean singleSkuInfo = notNullSkuInfo && skuList.size() == 1;
        boolean singleProcessingInfo = notNullProcessingInfo && proList.size() == 1;

        // Goods without a delivery type, or whose only type has id 6, are refused before any cart
        // call, and scanning restarts.
        if (ListUtils.isEmpty(dTList)) {
            showToast("商品无任何配送方式,无法添加到购物车！");
            startScanView();
            return;
        }
        // 仅支持餐饮配送方式的商品
        if(dTList.size() == 1 && dTList.get(0).getDeliveryTypeId() == 6){
            showToast("餐饮商品请前往点餐专区下单");
            startScanView();
            return;
        }

        // 当单个sku或者加工方式时，直接添加购物车
        if (!notNullSkuInfo && !notNullProcessingInfo) {
            ProSkuItemInfoBean mSkuInfo = new ProSkuItemInfoBean();
            oneGoods(mSkuInfo, bean.getPicUrl(), "");
        } else if (!notNullSkuInfo && singleProcessingInfo) {
            ProSkuItemInfoBean mSkuInfo = new ProSkuItemInfoBean();
            oneGoods(mSkuInfo, bean.getPicUrl(), proList.get(0).getProcessingId());
        } else if(singleSkuInfo && !notNullProcessingInfo){
            ProSkuItemInfoBean skuInfoBean = skuList.get(0);
            oneGoods(skuInfoBean, bean.getPicUrl(), "");
        } else if(singleSkuInfo && singleProcessingInfo){
            ProSkuItemInfoBean skuInfoBean = skuList.get(0);
            String processingId = proList.get(0).getProcessingId();
            oneGoods(skuInfoBean, bean.getPicUrl(), processingId);
        } else {
            moreGoods(bean);
        }
    }

    /**
     * Builds a centred 124 dp square as the animation start and adds one unit. For example, at
     * width 1080 px and density 3, 62 dp is 186 px, so the left margin is 540 - 186 = 354 px and
     * the side is 372 px.
     */
    private void oneGoods(ProSkuItemInfoBean sku, String imgUrl, String processingId){
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 屏幕宽（像素）
        int height = dm.heightPixels;

        int dp = DimensUtil.dpToPixels(this, 62);
        int[] selectLocation = new int[]{width/2-dp, height/2-dp};
        int size = DimensUtil.dpToPixels(this, 124);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.leftMargin = selectLocation[0];
        layoutParams.topMargin = selectLocation[1];

        ScanAnimBean bean = new ScanAnimBean();
        bean.setLocation(selectLocation);
        bean.setParams(layoutParams);
        bean.setImageUrl(imgUrl);

        // Quantity is fixed to one for the direct-add paths.
        sku.setShoppingCartNum("1");
        addShoppingCart(sku, processingId, bean);
    }

    private void moreGoods(ProSkuInfoBean skuBean){
        // The dialog and its listener are made once. Each call only swaps the data and shows the
        // dialog again.
        if (mSkuDialog == null) {
            mSkuDialog = new NewProdetailSkuDialog(this);
            mSkuDialog.setSkuOperationListener(new NewProdetailSkuDialog.SkuOperationListener() {
                @Override
                public void addCart(Map<String, Object> buyMap, Button skuConfirmBtn) {
                    ProSkuItemInfoBean skuInfo = new ProSkuItemInfoBean();
                    // Reads the SKU id and count from the dialog's map. ProcessingId is optional
                    // and defaults to empty.
                    skuInfo.setSkuId((String) buyMap.get("SkuId"));
                    skuInfo.setShoppingCartNum((String) buyMap.get("ItemCount"));

                    ScanAnimBean bean = new ScanAnimBean();
                    String processingId = buyMap.containsKey("ProcessingId") ? (String) buyMap.get("ProcessingId") : "";

                    // The animation start comes from the rectangle the dialog reports, shifted by
                    // 10 dp. Without these keys the bean carries no location or image.
                    if(buyMap.containsKey("KEY_SELECT_SCAN_ANIM")){
                        int padding = DimensUtil.dpToPixels(mContext, 10);
                        int[] selectLocation = (int[]) buyMap.get("KEY_SELECT_SCAN_ANIM");
                        int[] size = (int[]) buyMap.get("KEY_SELECT_SCAN_SIZE");

                        // Both arrays must hold exactly two values, x and y for the location and
                        // width and height for the size.
                        if(selectLocation.length == 2 && size.length == 2){
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size[0], size[1]);
                            layoutParams.leftMargin = selectLocation[0] + padding;
                            layoutParams.topMargin = selectLocation[1] + padding;

                            bean.setLocation(selectLocation);
                            bean.setParams(layoutParams);
                            bean.setImageUrl((String) buyMap.get("KEY_SELECT_IMG"));
                        }
                    }

                    addShoppingCart(skuInfo, processingId, bean);
                }

                @Override
                public void buyNow(Map<String, Object> buyMap, Button skuConfirmBtn) {
                    // Buy-now behaves exactly like add-to-cart on this screen.
                    addCart(buyMap, skuConfirmBtn);
                }
            });
        }
        // Attaches the id recorded in getGoodsSkuInfo so the dialog's data points at the scanned
        // goods.
        skuBean.setLocalItemId(mGoodsId);
        mSkuDialog.setDataAndOperationType(skuBean, 0);
        mSkuDialog.show();
        toggleSpot(mSkuDialog);
    }

    @Override
    public void refreshCartList() {
        // Reloads the cart for the current store, and the result arrives in showCartListData.
        getPresenter().getCartList("5", "", "", mStoreId);
    }

    @Override
    public void showCheckGoodsStatusDialog(DisableGoodsBean bean) {
        // Not cancelable, and both buttons reload the cart so the listed goods are reflected in
        // the cart shown.
        if(bean == null) return;
        DefaultDialog.getInstance()
                .getDialog(this)
                .title("以下商品暂不能购买")
                .adapter(new GoodsCannotBuyListAdapter(bean.getCartItemList()), new LinearLayoutManager(this))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        refreshCartList();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        refreshCartList();
                    }
                })
                .show();
    }

    private void addShoppingCart(ProSkuItemInfoBean itemInfoBean, String processingId, ScanAnimBean bean){
        // Defaults are an empty SKU id and a count of one. A stored count of 0 becomes "1", and 3
        // stays "3".
        String skuId = "";
        String num = "1";
        if(itemInfoBean != null){
            if (StringUtils.notBank(itemInfoBean.getSkuId())) skuId = itemInfoBean.getSkuId();

            num = StringUtils.notBank(itemInfoBean.getShoppingCartNum() + "") && itemInfoBean.getShoppingCartNum() != 0
                    ? String.valueOf(itemInfoBean.getShoppingCartNum()) : "1";
        }

        // mGoodsId names the item, and the animation bean goes to the presenter with the request.
        getPresenter().addShoppingCart(mGoodsId, num, skuId, "", "", "", "", mStoreId, processingId, bean);
    }

    @Override
    public void showAnim(ScanAnimBean bean) {
        // Prepares the animation from the bean and aims it at the cart icon.
        mScanAnim.initAnim(bean);
        mScanAnim.setAnim(mCartIconIv);
    }

    /**************************************************************************************************************
     *
     *
     *                                               组装数据， 分拣数据
     *
     *
     **************************************************************************************************************/

    private void showGoodsListDialogByBarCode(List<GoodsItem> goodsList) {

        // A closed or absent dialog is rebuilt with the new goods list. An open one is kept, and
        // the new list is not shown in it.
        if (mGoodsListDialog == null || !mGoodsListDialog.isShowing()) {
            mGoodsListDialog = new ScanGoodsListDialog(this, goodsList).setCallBack(this);
        }

        mGoodsListDialog.show();
        toggleSpot(mGoodsListDialog);
    }

    /**
     * 统一处理dialog取消时的逻辑
     */
    private void toggleSpot(Dialog dialog) {
        // Pauses recognition now if the dialog is up, and replaces the dialog's dismiss listener.
        // On dismiss, recognition resumes after mScanDelay only when no tracked dialog is still
        // showing.
        if (dialog != null) {
            if (dialog.isShowing()) mScanView.stopSpot();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (isHaveDialogShowing()) mScanView.stopSpot();
                    else mScanView.startSpotDelay(mScanDelay);

                }
            });
        }
    }

    private void getGoodsSkuInfo(GoodsItem item) {
        // The id is recorded before the request so the later add-to-cart uses the same goods.
        mGoodsId = item.getLocalItemId();
        getPresenter().getItemSkuInfo(mGoodsId, "", "", "", mStoreId, mBarCode);
    }

    /**
     * Builds the checkout query string, for example
     * "tmallShopId=<id>&cartItemDtos[0].cartItemId=<cart
     * id>&cartItemDtos[0].checked=true&storeId=..." and so on, ending with authToken.
     */
    private String generateOrderCheckH5Params(String authToken) {
        StringBuilder sb = new StringBuilder();
        sb.append("tmallShopId=" + Constants.cust.getBusinessId());

        List<ScanBuyCartListBean> scanBuyCartList = ScanDataHelper.transtBean(mData.getShoppingCartBean().getShoppingCartList());
        if (ListUtils.notEmpty(scanBuyCartList)) {
            for (int i = 0; i < scanBuyCartList.size(); i++) {
                ScanBuyCartListBean bean = scanBuyCartList.get(i);

                // Only entries with item type 1 are sent. The index is the list position, so with
                // matches at 0 and 2 the string holds cartItemDtos[0] and cartItemDtos[2].
                if (bean.getItemType() == 1) {
                    sb.append("&cartItemDtos[" + i + "].cartItemId=" + bean.getItemCartId());
                    sb.append("&cartItemDtos[" + i + "].checked=true");
                }
            }
        }

        sb.append(String.format("&storeId=" + StringUtils.filterNull(mStoreId)))
                .append(String.format("&isPromotion=") + StringUtils.filterNull(0 + ""))
                .append(String.format("&shopCartType=") + StringUtils.filterNull("1"))
                .append(String.format("&businessCartType=") + 1)
                .append(String.format("&addressId=") + StringUtils.filterNull(""))
                .append(String.format("&pickUpStoreId=") + StringUtils.filterNull(""))
                .append("&isFromScanShopCart=1")
                .append(String.format("&authToken=") + StringUtils.filterNull(JSON.parseObject(authToken).getString("authToken")));
        return sb.toString();
    }


    /************************************************************  事件监听  ************************************************************/
    // 扫码购事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanBuyEvent event) {
        // Runs on the main thread. A combined-data query first fills a blank store id from the
        // cache, or from the customer when there is no cache.
        switch (event.getEventType()) {
            case ScanBuyEvent.type_query_zip_data:
                if (StringUtils.isBlank(mStoreId)) {
                    if (mCache != null) {
                        mStoreId = mCache.getAsString(CACHE_SHOP_ID);
                    } else {
                        mStoreId = Constants.cust.getStoreId();
                    }
                }
                getPresenter().getZipData(
                        event.getCityPhoneCode(),
                        event.getRegionCode(),
                        event.getLongitude(),
                        event.getLatitude(),
                        "5",
                        "",
                        ""
                );
                break;
            case ScanBuyEvent.type_choose_city:
                // A picked city updates the shop dialog's label and the kept city code, then loads
                // that city's regions.
                if(mShopListDialog != null) {
                    mShopListDialog.setCityTv(event.getCityName());
                }
                mCityPhoneCode=event.getCityPhoneCode();
                getPresenter().getRegionListByCityPhoneCode(event.getCityPhoneCode());
                break;
            case ScanBuyEvent.type_change_cart_num:
                // Quantity changes and deletions are forwarded with the current store, or by cart
                // item id alone.
                getPresenter().getCartItemCountInfo(event.getItemCartId(), event.getItemNum(), "5", "", "", mStoreId);
                break;
            case ScanBuyEvent.type_delete_cart_goods:
                getPresenter().deleteCartItem(event.getItemCartId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onShopListItemClick(ShopItem shop) {
        // The choice is cached only when the store has a name, but the store id always changes and
        // the cart reloads for it.
        if (StringUtils.notBank(shop.getStoreName())) {
            mShopNameTv.setText(shop.getStoreName());
            if (mCache != null) {
                mCache.put(CACHE_SHOP_ID, shop.getStoreId());
            }
        }
        mStoreId = shop.getStoreId();

        refreshCartList();
    }

    @Override
    public void onShopListClick(View v) {
        int id = v.getId();
        // Only the choose-city view reacts, and it opens the city picker.
        if (id == R.id.choose_city_tv) {
            startActivity(new Intent(this, ChooseCityActivity.class));
        }
    }

    @Override
    public void onTabSelected(String regionCode) {
        ScanBuyEvent event=new ScanBuyEvent();
        event.setCityPhoneCode(mCityPhoneCode);
        event.setLongitude(mLongitude);
        event.setLatitude(mLatitude);
        event.setRegionCode(regionCode);

        // Asks for the selected region's stores using the kept city code and coordinates, which
        // are empty after a location failure.
        getPresenter().getScanPurchaseStoreList(mCityPhoneCode, regionCode, mLongitude, mLatitude);
    }


    @Override
    public void cartListToSettle() {
        // Settling from the cart dialog uses the same path as the bottom bar's settle button.
        toSettle();
    }

    @Override
    public void onGoodsListItemChildClick(View view, GoodsItem item) {
        int id = view.getId();
        // Only the add-to-cart icon in a goods row starts SKU lookup.
        if (id == R.id.add_cart_iv) {
            getGoodsSkuInfo(item);
        }
    }

    @Override
    public void onScanAnimReady() { stopScanView(); }

    /**
     * 动画结束
     */
    @Override
    public void onScanAnimEnd(ScanAnimBean scanAnimBean) {
        // Recognition restarts when the animation ends, with or without a goods name.
        startScanView();

        if(StringUtils.notBank(scanAnimBean.getGoodsName())) {
            // When a name is set, the goods banner shows on subscribe. The interval ticks at 0, 1
            // and 2 seconds, take(3) completes on the third tick, and the banner hides about two
            // seconds after it appears.
            Observable.interval(0,1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<Long, Integer>() {
                        @Override
                        public Integer call(Long aLong) {
                            // Counts down 2, 1, 0, though onNext ignores the values.
                            return 2 - aLong.intValue();
                        }
                    }).take(3).doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            setShopCartGoodsMsg(scanAnimBean.goodsName, scanAnimBean.getGoodsPrice());
                            mShopCartMsgLayout.setVisibility(View.VISIBLE);
                        }
                    }).subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            mShopCartMsgLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mShopCartMsgLayout.setVisibility(View.GONE);
                            // On error the banner hides and its texts are cleared.
                            setShopCartGoodsMsg("", "");
                        }

                        @Override
                        public void onNext(Integer integer) {
                        }
                    });
        }
    }

    private void setShopCartGoodsMsg(String goodsName, String goodsPrice) {
        mGoodsMsg.setText(goodsName);
        // Strips every ¥ from the price and adds one in front, so "¥9.9" and "9.9" both show as
        // "¥9.9".
        mGoodsAmount.setText("¥" + goodsPrice.replaceAll("¥", ""));
    }
}
