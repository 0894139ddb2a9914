/*
 * Loads the store list and the city's regions for scan-to-order together, then leads the user to
 * one store through dialogs and reports each outcome to an IScanShopView. Both getZipData
 * overloads set the city code and coordinates and then call getData, which zips the two requests
 * into one ScanEatZipBean; getDataFinish either confirms the first store or falls back to the
 * no-nearby-store dialog. The shop-list dialog is built lazily from that cached bean. Its
 * callbacks (region tab, city button, item click) start narrower requests that update the dialog
 * in place and reuse the stored city code and coordinates.
 */
package app.zalletix.view.customer.scanbuy;

import android.content.Intent;
import android.view.View;

import app.zalletix.core.App;
import app.zalletix.model.javabean.scan.RegionListBean;
import app.zalletix.model.javabean.scan.ScanEatZipBean;
import app.zalletix.model.javabean.scan.ShopItem;
import app.zalletix.model.javabean.scan.ShopListBean;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.dialog.DefaultDialog;
import com.sylarix.androidframe.framework.v1.support.MvpModel;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;

import java.util.List;

import rx.Observable;
import rx.functions.Func2;

/**
 * A is bounded by RxAppCompatActivity, and the same instance is passed to every model call,
 * scheduler transform and dialog built here.
 */
public class ScanShopUtils<A extends RxAppCompatActivity> implements MvpModel, ScanShopListDialog.CallBack {
    private A mActivity;
    private IScanShopView mView;
    private ScanEatModel mScanEatModel;

    //城市区号
    private String mCityPhoneCode = "";
    //城市名
    private String mCityName = "";
    //经度
    private String mLongitude = "";
    //纬度
    private String mLatitude = "";

    /**
     * Created only once, by showShopListDialog; while it is null, the region and store refresh
     * results are dropped.
     */
    private ScanShopListDialog mShopListDialog;
    // 门店数据 && 区域数据
    private ScanEatZipBean mScanEatZipBean;

    public ScanShopUtils(A activity, IScanShopView view) {
        mActivity = activity;
        mView = view;

        mScanEatModel = new ScanEatModel();
    }

    @Override
    public void onDestroy() {
        // Nothing in this class re-creates these fields, so this call ends the helper's use.
        mShopListDialog = null;
        mScanEatModel = null;
        mView = null;
        mScanEatZipBean = null;
    }

    /**
     * Unlike the other overload, this one leaves mCityName as it was. The dialog then shows that
     * name unless the store response carries its own city name.
     */
    public void getZipData(String cityPhoneCode, String shopId, String longitude, String latitude){
        mCityPhoneCode = cityPhoneCode;
        mLongitude = longitude;
        mLatitude = latitude;
        getData(shopId);
    }

    public void getZipData(String shopId) {
        //城市信息
        mCityPhoneCode = App.getContext().customerCityPhoneCode;
        // The coordinates are stored as text for the request, e.g. a double 31.2 becomes "31.2".
        mLongitude = String.valueOf(App.getContext().customerLng);
        mLatitude = String.valueOf(App.getContext().customerLat);
        mCityName = App.getContext().customerCity;

        getData(shopId);
    }

    /**
     * Both requests use the same mCityPhoneCode. The store request's third argument is a shop id
     * here but a region id in getCateringStoreList.
     */
    private void getData(String shopId){
        //门店列表
        Observable<ShopListBean> getCateringStoreList = mScanEatModel.getCateringStoreList(mActivity, mCityPhoneCode, shopId, mLongitude, mLatitude);
        //获取城市区域
        Observable<RegionListBean> getCateringRegionListByCityPhoneCode = mScanEatModel.getCateringRegionListByCityPhoneCode(mActivity, mCityPhoneCode);

        // zip emits the combined bean only after both requests have emitted. An error from either
        // one goes straight to _onError.
        Observable.zip(getCateringStoreList, getCateringRegionListByCityPhoneCode, new Func2<ShopListBean, RegionListBean, ScanEatZipBean>() {
            @Override
            public ScanEatZipBean call(ShopListBean shopListBean, RegionListBean regionListBean) {
                ScanEatZipBean scanEatZipBean = new ScanEatZipBean();
                scanEatZipBean.setShopListBean(shopListBean);
                scanEatZipBean.setRegionListBean(regionListBean);
                return scanEatZipBean;
            }
        }).compose(RxSchedulers.<ScanEatZipBean>request(mActivity, mView, true))
                .subscribe(new RxSubscriber<ScanEatZipBean>(mView) {

                    @Override
                    public void _onNext(ScanEatZipBean response) {
                        // Cached so that showShopListDialog and the region refresh can work
                        // without fetching again.
                        mScanEatZipBean = response;
                        getDataFinish();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // A message starting with "002" has every "002" removed before it goes to
                        // the view, e.g. "002abc" becomes "abc". The exact message "nostore" opens
                        // the no-store dialog, and anything else is toasted.
                        if (e.getMessage().startsWith("002")){
                            mView.unOpenCatering(e.getMessage().replaceAll("002",""));
                        }else if ("nostore".equals(e.getMessage())){
                            showNoStoreByNearDialog();
                        }else {
                            mView.showToast(e.getMessage());
                        }
                    }
                });
    }

    private void getDataFinish() {
        // With no store list, nothing is shown at all, not even the no-store dialog.
        if (mScanEatZipBean.getShopListBean() == null) {
            return;
        }

        List<ShopItem> storeList = mScanEatZipBean.getShopListBean().getStoreList();
        if (ListUtils.notEmpty(storeList)) {
            // Only the first store in the returned order is offered.
            final ShopItem shopItem = storeList.get(0);
            if (StringUtils.notBank(shopItem.getStoreName())) {
                mView.changeStoreName(shopItem.getStoreName());
            }
            // The distance text is parsed as a number. For example, "1500" exceeds 1000 and leads
            // to the no-store dialog, while "800" leads to the confirm dialog.
            if (BaseParser.parseDouble(shopItem.getDistance()) > 1000) {
                showNoStoreByNearDialog();
            } else {
                // Not cancelable, so the user has to either start ordering or pick another store.
                DefaultDialog.getInstance()
                        .getDialog(mActivity)
                        .title("您当前在" + shopItem.getStoreName())
                        .content(shopItem.getAddress())
                        .positiveText("开始点餐")
                        .negativeText("重新选择")
                        .cancelable(false)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                //扫码点餐-商家选择
                                showShopListDialog();
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                //记录门店id
                                SPUtils.getInstance().put("scan_eat_shop_id", shopItem.getStoreId());
                                mView.changeStoreId(shopItem);
                            }
                        })
                        .show();
            }
        } else {
            showNoStoreByNearDialog();
        }
    }


    /**
     * Fetches a token string and hands it to the view together with the given store. On error the
     * view gets no call.
     */
    public void getAuthTokenInfo(final ShopItem shopItem){
        mScanEatModel.getAuthTokenInfo(mActivity)
                .compose(RxSchedulers.<String>request(mActivity, mView, true))
                .subscribe(new RxSubscriber<String>(mView) {
                    @Override
                    public void _onNext(String response) {
                        mView.getAuthTokenInfo(shopItem, response);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                });
    }

    /**
     * Positive opens the shop list, and negative finishes the view. Not cancelable, so one of the
     * two always runs.
     */
    private void showNoStoreByNearDialog(){
        DefaultDialog.getInstance().getDialog(mActivity)
                .title("附近没有门店")
                .content("根据您的定位，没有找到相应的门店")
                .positiveText("选择门店")
                .negativeText("取消")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        //扫码点餐-商家选择
                        showShopListDialog();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mView.finish();
                    }
                })
                .show();
    }

    private void showShopListDialog() {
        // Still null when this is reached through the "nostore" error path before any data has
        // loaded.
        if (mScanEatZipBean == null) {
            mView.showToast("数据异常");
            return;
        }
        // Built once; later region and store changes go through setRegionData and setNewData
        // instead of rebuilding it.
        if (mShopListDialog == null) {
            mShopListDialog = new ScanShopListDialog(mActivity, mScanEatZipBean.getRegionListBean(), mScanEatZipBean.getShopListBean()).setCallBack(this);
            ShopListBean shopListBean = mScanEatZipBean.getShopListBean();
            // A city name in the store response overrides the one taken from the App context or
            // from chooseCity.
            if (shopListBean != null && !StringUtils.isEmpty(shopListBean.getCityName())) {
                mCityName = shopListBean.getCityName();
            }
            mShopListDialog.setCityTv(mCityName);
        }
        mShopListDialog.show();
    }

    /**
     * 扫码点餐-商家选择列表
     * @param shopItem
     */
    @Override
    public void onShopListItemClick(final ShopItem shopItem) {
        // The name and the saved id are only updated when the name is not blank, but changeStoreId
        // is called either way.
        if (StringUtils.notBank(shopItem.getStoreName())) {
            mView.changeStoreName(shopItem.getStoreName());
            //记录门店id
            SPUtils.getInstance().put("scan_eat_shop_id", shopItem.getStoreId());
        }
        mView.changeStoreId(shopItem);
    }

    @Override
    public void onShopListClick(View v) {
        // Only the city button is handled; clicks on any other view are ignored.
        if (v.getId() == app.zalletix.R.id.choose_city_tv) {
            Intent intent = new Intent();
            intent.putExtra("ChooseCityType", ChooseCityActivity.TYPE_CATEFING);
            intent.setClass(mActivity, ChooseCityActivity.class);
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void onTabSelected(String regionId) {
        //按区域筛选门店
        getCateringStoreList(mCityPhoneCode, regionId, mLongitude, mLatitude);
    }

    private void getCateringStoreList(String cityPhoneCode, String regionId, String longitude, String latitude){
        mScanEatModel.getCateringStoreList(mActivity, cityPhoneCode, regionId, longitude, latitude)
                .compose(RxSchedulers.<ShopListBean>request(mActivity, mView))
                .subscribe(new RxSubscriber<ShopListBean>(mView) {
                    @Override
                    public void _onNext(ShopListBean response) {
                        getCateringStoreListFinish(response);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Same "002" handling as getData, but with no "nostore" branch, so that
                        // message is toasted here.
                        if (e.getMessage().startsWith("002")){
                            mView.unOpenCatering(e.getMessage().replaceAll("002",""));
                        }else {
                            mView.showToast(e.getMessage());
                        }
                    }
                });
    }

    private void getCateringStoreListFinish(ShopListBean response) {
        // Results that arrive before the dialog exists are discarded.
        if (mShopListDialog == null) {
            return;
        }
        mShopListDialog.setNewData(response.getStoreList());
    }

    /**
     * The label is updated first, then the fields, then regions are refetched. The coordinates are
     * left unchanged.
     */
    public void chooseCity(String cityName, String cityCode) {
        if (mShopListDialog != null) {
            mShopListDialog.setCityTv(cityName);
        }
        mCityName = cityName;
        mCityPhoneCode = cityCode;
        //获取城市区域
        getCateringRegionListByCityPhoneCode(cityCode);
    }

    private void getCateringRegionListByCityPhoneCode(String cityPhoneCode){
        mScanEatModel.getCateringRegionListByCityPhoneCode(mActivity, cityPhoneCode)
                .compose(RxSchedulers.<RegionListBean>request(mActivity, mView))
                .subscribe(new RxSubscriber<RegionListBean>(mView) {
                    @Override
                    public void _onNext(RegionListBean response) {
                        getCateringRegionListByCityPhoneCodeFinish(response);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                });
    }

    private void getCateringRegionListByCityPhoneCodeFinish(RegionListBean response) {
        // Dropped if the dialog was never opened. Otherwise the cached bean is updated too, so it
        // matches what the dialog shows.
        if (mShopListDialog == null) {
            return;
        }
        mScanEatZipBean.setRegionListBean(response);
        mShopListDialog.setRegionData(response);
    }


    /**
     * Callbacks this helper drives. getAuthTokenInfo receives the raw token response as its second
     * argument.
     */
    public interface IScanShopView extends MvpView {
        void changeStoreName(String storeName);

        void changeStoreId(ShopItem shopItem);

        void getAuthTokenInfo(ShopItem shopItem, String lawsonExtStr);

        void unOpenCatering(String message);

        void finish();
    }
}
