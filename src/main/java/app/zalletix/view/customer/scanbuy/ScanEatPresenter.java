/*
 * Runs the requests of the scan-and-order screen. Each public method starts one ScanEatModel
 * request, passes it through RxSchedulers.request bound to the hosting RxAppCompatActivity and the
 * view, and hands the result or the error back to ScanEatContract.View. Several methods pause the
 * camera scanner with stopScanView before the call and resume it with startScanView in their
 * callbacks, so the scanner runs again once the request ends. getZipData loads stores, regions and
 * the first store's cart count in one chain. setAnalysis sends raw scan results through a
 * ScanGoodsModelWork that is created once and whose listener reads the store flag kept in a field.
 */
package app.zalletix.view.customer.scanbuy;

import android.content.Context;

import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.scan.AddShopCartBean;
import app.zalletix.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.model.javabean.scan.RegionListBean;
import app.zalletix.model.javabean.scan.ScanEatZipBean;
import app.zalletix.model.javabean.scan.ShopItem;
import app.zalletix.model.javabean.scan.ShopListBean;
import app.zalletix.model.modelWork.productList.ScanGoodsModelWork;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;

import java.util.List;

import org.json.JSONException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class ScanEatPresenter extends MvpBasePresenter<ScanEatContract.View> {

    private ScanEatModel mScanEatModel;
    private ScanGoodsModelWork mScanGoodsModelWork;
    /**
     * Copy of the scan-buy flag from the latest setAnalysis call. The listener is built only on
     * the first call and outlives it, so it reads this field rather than its own captured
     * parameter.
     */
    private boolean mIsCarteringItemSupportScanBuy;

    public ScanEatPresenter(Context context) {
        super(context);
        mScanEatModel = new ScanEatModel();
    }

    @Override
    public void destroy() {
        // The request methods use mScanEatModel without a null check, so the view must not call
        // them after destroy.
        mScanEatModel = null;
        mScanGoodsModelWork = null;
    }

    /**
     * Starts the store-list and region-list requests together. zip pairs their first results into
     * one ScanEatZipBean, and a failure in either request fails the whole chain. concatMap then
     * adds the cart count of the first store.
     */
    public void getZipData(String cityPhoneCode,String longitude,String latitude,String keyword){
        Observable.zip(mScanEatModel.getCateringStoreList(mContext,cityPhoneCode,longitude,latitude,keyword)
                , mScanEatModel.getCateringRegionListByCityPhoneCode(mContext, cityPhoneCode), new Func2<ShopListBean, RegionListBean, ScanEatZipBean>() {
            @Override
            public ScanEatZipBean call(ShopListBean shopListBean, RegionListBean regionListBean) {
                ScanEatZipBean zipBean = new ScanEatZipBean();
                zipBean.setShopListBean(shopListBean);
                zipBean.setRegionListBean(regionListBean);
                return zipBean;
            }
        }).concatMap(new Func1<ScanEatZipBean, Observable<ScanEatZipBean>>() {
            @Override
            public Observable<ScanEatZipBean> call(final ScanEatZipBean scanEatZipBean) {
                List<ShopItem> shopList = scanEatZipBean.getShopListBean().getStoreList();

                // An empty store list ends the chain with the sentinel message "nostore". _onError
                // below matches that message to open the no-nearby-store dialog instead of showing
                // a toast.
                if (ListUtils.isEmpty(shopList)){
                    return Observable.error(new Throwable("nostore"));
                }

                final String cateringStoreId = ListUtils.notEmpty(shopList)?shopList.get(0).getStoreId():"0";
                // The same bean gets the count as its num and is passed on, so the view receives
                // stores, regions and count in one object.
                return mScanEatModel.getCateringShopCartCount(mContext,cateringStoreId).map(new Func1<String, ScanEatZipBean>() {
                    @Override
                    public ScanEatZipBean call(String s) {
                        scanEatZipBean.setNum(s);
                        return scanEatZipBean;
                    }
                });
            }
        })
                .compose(RxSchedulers.<ScanEatZipBean>request((RxAppCompatActivity)mContext,getView(), true))
                .subscribe(new RxSubscriber<ScanEatZipBean>(getView()) {
                    @Override
                    public void _onNext(ScanEatZipBean scanEatZipBean) {
                        // The scanner is restarted on both the success path and the error path.
                        getView().startScanView();
                        getView().showZipData(scanEatZipBean);
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        getView().startScanView();
                        // Errors are routed by message. A message starting with "002" goes to
                        // unOpenCatering with every "002" removed, "nostore" opens the no-store
                        // dialog, and anything else becomes a toast. The null check comes first
                        // because startsWith on a null message would throw.
                        if (throwable.getMessage() != null && throwable.getMessage().startsWith("002")){
                            getView().unOpenCatering(throwable.getMessage().replaceAll("002",""));
                        }else if ("nostore".equals(throwable.getMessage())){
                            getView().showNoStoreByNearDialog();
                        }else {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 搜索门店列表
     * @param cityPhoneCode
     * @param longitude
     * @param latitude
     * @param keyword
     */
    public void getCateringStoreList(String cityPhoneCode,String longitude,String latitude,String keyword) {
        // Unlike getZipData, this neither pauses nor restarts the scanner and has no "nostore"
        // case, so an empty list reaches getCateringStoreListFinish as it is.
        mScanEatModel
                .getCateringStoreList(mContext,cityPhoneCode,longitude,latitude,keyword)
                .compose(RxSchedulers.<ShopListBean>request((RxAppCompatActivity)mContext,getView()))
                .subscribe(new RxSubscriber<ShopListBean>(getView()) {
                    @Override
                    public void _onNext(ShopListBean shopListBean) {
                        getView().getCateringStoreListFinish(shopListBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        if (e.getMessage().startsWith("002")){
                            getView().unOpenCatering(e.getMessage().replaceAll("002",""));
                        }else {
                            getView().showToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Failures are ignored, so the view is only called back when the region list arrives.
     */
    public void getCateringRegionListByCityPhoneCode(String cityPhoneCode) {
        mScanEatModel
                .getCateringRegionListByCityPhoneCode(mContext,cityPhoneCode)
                .compose(RxSchedulers.<RegionListBean>request((RxAppCompatActivity)mContext,getView()))
                .subscribe(new RxSubscriber<RegionListBean>(getView()) {
                    @Override
                    public void _onNext(RegionListBean regionListBean) {
                        getView().getCateringRegionListByCityPhoneCodeFinish(regionListBean);
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        //do nothing
                    }
                });

    }

    /**
     * Wraps the count in a fresh ScanEatZipBean with only num set here. The view thus receives the
     * same bean type as getZipData, but without store or region data.
     */
    public void getCateringCartItemList(String cateringStoreId){
        getView().stopScanView();
        mScanEatModel
                .getCateringShopCartCount(mContext,cateringStoreId)
                .map(new Func1<String, ScanEatZipBean>() {
                    @Override
                    public ScanEatZipBean call(String s) {
                        ScanEatZipBean scanEatZipBean = new ScanEatZipBean();
                        scanEatZipBean.setNum(s);
                        return scanEatZipBean;
                    }
                })
                .compose(RxSchedulers.<ScanEatZipBean>request((RxAppCompatActivity)mContext,getView()))
                .subscribe(new RxSubscriber<ScanEatZipBean>(getView()) {
                    @Override
                    public void _onNext(ScanEatZipBean scanEatZipBean) {
                        getView().startScanView();
                        getView().getCateringCartItemListFinish(scanEatZipBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().startScanView();
                        getView().showToast(e.getMessage());
                    }
                });

    }




    /**
     * Looks the barcode up in the given store and hands the localItemId read from the result to
     * the view's getGoodsSku.
     */
    public void getBarCodeData(String barCode,String cateringStoreId) {
        getView().stopScanView();
        mScanEatModel
                .getBarCodeData(mContext,barCode,cateringStoreId)
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity)mContext,getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        try {
                            final String localItemId = baseAnalysis.getStringFromResult("localItemId");
                            getView().getGoodsSku(localItemId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showToast(e.getMessage());
                        }finally {
                            getView().startScanView();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().startScanView();
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * This method does not pause the scanner, but it restarts it on both outcomes. A caller that
     * wants the scanner stopped during the lookup must stop it first.
     */
    public void getItemListByBarCode(String barCode,String cateringStoreId) {
        mScanEatModel
                .getItemListByBarCode(mContext,barCode,cateringStoreId)
                .compose(RxSchedulers.<GoodsListByBarCodeBean>request((RxAppCompatActivity)mContext,getView(),true))
                .subscribe(new RxSubscriber<GoodsListByBarCodeBean>(getView()) {
                    @Override
                    public void _onNext(GoodsListByBarCodeBean goodsListByBarCodeBean) {
                        getView().startScanView();
                        getView().getItemListByBarCodeFinish(goodsListByBarCodeBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().startScanView();
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * finishAct, shopItem and type are only carried through to the view's getAuthTokenInfo
     * together with the fetched string. Errors are ignored, so a failed request produces no
     * callback.
     */
    public void getAuthTokenInfo(final boolean finishAct, final ShopItem shopItem, final String type){

        mScanEatModel
                .getAuthTokenInfo(mContext)
                .compose(RxSchedulers.<String>request((RxAppCompatActivity)mContext,getView(),true))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void _onNext(String s) {
                        getView().getAuthTokenInfo(s,finishAct,shopItem,type);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        //do nothing
                    }
                });
    }

    /**
     * Processes one raw scan result for a store. The ScanGoodsModelWork is created on the first
     * call and reused afterwards, so every call must refresh the store values it holds.
     */
    public void setAnalysis(String result,String cateringStoreId, final boolean isCarteringItemSupportScanBuy, String storeNo) {
        getView().stopScanView();
        mIsCarteringItemSupportScanBuy = isCarteringItemSupportScanBuy;
        if (mScanGoodsModelWork == null) {
            mScanGoodsModelWork = new ScanGoodsModelWork(mContext, ScanGoodsModelWork.TYPE_MODEL_SCAN_EAT, new ScanGoodsModelWork.OnScanResultListener() {

                @Override
                public void onCateringSuccess(BaseAnalysis analysis,int scanCodeType) {
                    // Only scan code types 1 and 2 lead to a goods lookup; any other type just
                    // restarts the scanner.
                    if (scanCodeType==1||scanCodeType==2) {

                        // This flag is updated on every call to setAnalysis, so it follows the
                        // current store.
                        if (!mIsCarteringItemSupportScanBuy){
                            //门店不支持扫码购
                            getView().showToast("二维码无法识别，请联系身边店员");
                            getView().startScanView();
                            return;
                        }


                        // An exception while reading localItemId only restarts the scanner, with
                        // no toast, unlike getBarCodeData.
                        try {
                            final String localItemId = analysis.getStringFromResult("localItemId");
                            getView().getGoodsSku(localItemId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().startScanView();
                        }
                    }else {
                        getView().startScanView();
                    }
                }

                @Override
                public void onCateringFail(BaseAnalysis analysis,int scanCodeType) {
                    // A failed scan is silent apart from resuming the scanner.
                    getView().startScanView();
                }
            });

        }
        // The store id, support flag and store number are pushed before setAnalysis(result), so
        // that the result is processed with the current store's values and not those of an earlier
        // call.
        mScanGoodsModelWork.setCateringStoreId(cateringStoreId);
        mScanGoodsModelWork.setCarteringItemSupportScanBuy(isCarteringItemSupportScanBuy);
        mScanGoodsModelWork.setStoreNo(storeNo);
        mScanGoodsModelWork.setAnalysis(result);
    }

    /**
     * On success the scanner stays paused while the view shows the SKU data; only the error path
     * restarts it here.
     */
    public void getItemSkuInfo(String goodsId,String cateringStoreId) {
        getView().stopScanView();
        mScanEatModel
                .getItemSkuInfo(mContext,goodsId,cateringStoreId)
                .compose(RxSchedulers.<ProSkuInfoBean>request((RxAppCompatActivity)mContext,getView(),true))
                .subscribe(new RxSubscriber<ProSkuInfoBean>(getView()) {
                    @Override
                    public void _onNext(ProSkuInfoBean proSkuInfoBean) {
                        getView().showSkuInfoData(proSkuInfoBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().startScanView();
                        getView().showToast(e.getMessage());
                    }
                });
    }

    public void addCateringShoppingCart(String cateringStoreId, String goodsId, String skuId, String num, String action,final ScanAnimBean scanAnimBean) {
        getView().stopScanView();
        mScanEatModel
                .addCateringShoppingCart(mContext, cateringStoreId, goodsId, skuId, num, action)
                .compose(RxSchedulers.<AddShopCartBean>request((RxAppCompatActivity)mContext, getView(), true))
                .subscribe(new RxSubscriber<AddShopCartBean>(getView()) {
                    @Override
                    public void _onNext(AddShopCartBean addShopCartBean) {
                        // The caller's ScanAnimBean is filled with the picture, title and member
                        // price returned for the added item. Then the scanner restarts, the
                        // animation plays and the cart list refreshes, in that order.
                        scanAnimBean.setImageUrl(addShopCartBean.getPicUrl());
                        scanAnimBean.setGoodsName(addShopCartBean.getTitle());
                        scanAnimBean.setGoodsPrice(addShopCartBean.getMemberPrice());
                        getView().startScanView();
                        getView().showAnim(scanAnimBean);
                        getView().refreshCartList();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().startScanView();
                        getView().showToast(e.getMessage());
                    }
                });
    }
}
