/*
 * Opens an ordering screen that picks a store for the customer and moves on to one of two next
 * screens. onCreate registers for events and creates the scan helper. It loads store data at once
 * if the cached location in App is complete; otherwise it waits for the first fix from the
 * location request that always starts. The location callback writes the fix into the App fields
 * and into the cache. The helper answers through the IScanShopView methods: changeStoreId leads to
 * skipToNextActivity, which either navigates directly or asks the helper for a token that returns
 * through getAuthTokenInfo.
 */
package app.zalletix.view.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.model.event.ScanEatEvent;
import app.zalletix.model.javabean.scan.ShopItem;
import app.zalletix.sdk.lbs.LdyLBSCallback;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customer.scanbuy.ScanShopUtils;

import butterknife.BindView;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.framework.v1.support.MvpView;

import welrevio.amapcenter.BaseMapLocation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CateringEntranceActivity extends LdyBaseActivity implements MvpView, ScanShopUtils.IScanShopView {

    private ScanShopUtils mScanShopUtils;  //扫码  业务帮助类
    /**
     * The location callback can arrive after onDestroy has nulled the helper, so it checks this
     * flag before using the helper.
     */
    private boolean mActivityDestroy;  //页面销毁标记
    /**
     * Set when the cached location was incomplete at start; the data load is then put off until
     * the location callback.
     */
    private boolean mLocationMiss;  //缓存定位缺失标记

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.unopen_tv)
    TextView unopenTv;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is raised before the helper is released, so a later location callback sees it
        // and skips the load.
        mActivityDestroy = true;
        if (mScanShopUtils != null) {
            mScanShopUtils.onDestroy();
            mScanShopUtils = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanEatEvent event) {
        // Only a city-choice event carries a city. The null check covers events delivered after
        // onDestroy released the helper.
        if (event.getEventType() == ScanEatEvent.TYPE_CHOOSE_CITY && mScanShopUtils != null) {
            mScanShopUtils.chooseCity(event.getCityName(), event.getCityPhoneCode());
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_catering_entrance;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "点餐");
        EventBus.getDefault().register(this);
        mScanShopUtils = new ScanShopUtils<CateringEntranceActivity>(this, this);
        // A latitude or longitude of exactly 0 counts as missing, as does an empty city code.
        if (App.getContext().customerLat == 0 || App.getContext().customerLng == 0 || StringUtils.isEmpty(App.getContext().customerCityPhoneCode)) {
            mLocationMiss = true;
        } else {
            // The cache is complete, so data loads now; startLocation still refreshes the
            // location, but its callback does not load again because mLocationMiss stays false.
            mScanShopUtils.getZipData("");
        }
        startLocation();
    }

    private void startLocation() {
        LdyLBSHelper.resetLastLocationTime();
        LdyLBSHelper.getLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(BaseMapLocation mapLocation) {
                App.getContext().customerLat = mapLocation.getLatitude();
                App.getContext().customerLng = mapLocation.getLongitude();
                App.getContext().customerCity = mapLocation.getCity();
                App.getContext().customerCityPhoneCode = mapLocation.getCityCode();

                double customerLng = mapLocation.getLongitude();
                SysHelper.cacheLocationData(mapLocation.getLatitude(), customerLng);
                SysHelper.cacheLocationCityPhoneCode(mapLocation.getCityCode());

                // Only the missing-cache case loads here, so each start loads once: either in
                // onCreate or in this callback.
                if (mLocationMiss && !mActivityDestroy) {
                    mScanShopUtils.getZipData("");
                }
            }
        });
    }

    private void skipToNextActivity(ShopItem shopNo) {
        if (shopNo == null) {
            showToast("门店数据错误");
            return;
        }
        // Stores with table management go straight to scan-to-order; the others first need a token
        // from the helper, whose result arrives in getAuthTokenInfo.
        if (shopNo.isOpenTableManage()) {
            //跳转至扫码点餐
            UIHelper.goScanEatActivity(mContext, shopNo.getStoreId(),
                    shopNo.getStoreName(), shopNo.getStoreNo(), shopNo.getIsOpenTableManage());
            finishAnimation();
        } else {
            mScanShopUtils.getAuthTokenInfo(shopNo);
            finishAnimation();
        }
    }

    @Override
    public void unOpenCatering(String errorMsg) {
        unopenTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeStoreId(ShopItem shopItem) {
        skipToNextActivity(shopItem);
    }

    @Override
    public void changeStoreName(String shopName) {

    }

    @Override
    public void getAuthTokenInfo(ShopItem data,String pickerUpDate) {
        // Passes the customer's location from App as strings, together with the date the helper
        // supplied.
        UIHelper.goParishArea(this, data.getStoreId(), data.getStoreName(), data.getStoreNo(), data.getIsOpenTableManage(),
                "", App.getContext().customerCityPhoneCode, String.valueOf(App.getContext().customerLat),
                String.valueOf(App.getContext().customerLng), "",pickerUpDate, false);
        finishAnimation();
    }

}
