/*
 * Presenter behind a scan-to-buy screen that turns view requests into network calls through
 * ScanBuyModel, ShopCartRequestModel and a ScanGoodsModelWork made on first use, then passes each
 * result or error message back to the view. Many methods call stopScanView before their request
 * and startScanView again in the result or error handler, so the scanner is paused while a request
 * runs. getZipData is the widest path: the store list and region list run together, the cart is
 * loaded for the first store, then the selected count and total amount are filled in. getCartList
 * repeats only the last two steps. destroy clears all three model fields, so the request methods
 * belong before it.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.scan.AddShopCartBean;
import app.zalletix.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.model.javabean.scan.RegionListBean;
import app.zalletix.model.javabean.scan.ScanBuyZipBean;
import app.zalletix.model.javabean.scan.ShopItem;
import app.zalletix.model.javabean.scan.ShopListBean;
import app.zalletix.model.javabean.scan.StatisticsBean;
import app.zalletix.model.javabean.shopcart.DisableGoodsBean;
import app.zalletix.model.javabean.shopcart.ShopCartActivityBean;
import app.zalletix.model.javabean.shopcart.ShopCartAmountRequestBean;
import app.zalletix.model.javabean.shopcart.ShopCartBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.model.javabean.shopcart.ShopCartRequestBean;
import app.zalletix.model.modelWork.productList.ScanGoodsModelWork;
import app.zalletix.view.customer.scanbuy.ScanAnimBean;
import app.zalletix.view.shopcart.ShopCartDataModel;
import app.zalletix.view.shopcart.ShopCartRequestModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class ScanBuyPresenter extends MvpBasePresenter<ScanBuyContract.View> {

    /**
     * Used by every store, region, barcode, SKU and add-to-cart request; set to null in destroy.
     */
    private ScanBuyModel mModel = new ScanBuyModel();
    /**
     * Handles the cart requests (list, count, delete, statistics, checkout calculation); it is
     * built in the constructor because it needs the Context.
     */
    private ShopCartRequestModel mShoppCartRequestModel;
    /**
     * Left null until analysisHttp first runs, then kept and reused for every later scan result.
     */
    private ScanGoodsModelWork mScanGoodsModelWork;

    public ScanBuyPresenter(Context context) {
        super(context);
        mShoppCartRequestModel = new ShopCartRequestModel(context);

    }

    /**
     * Builds one ScanBuyZipBean in four steps, each needing the step before it except the first
     * two, which zip runs together: stores, regions, cart for the first store, then statistics.
     * Any step that fails ends the chain in _onError, which still restarts the scanner.
     */
    public void getZipData(String phoneCode, String latitude, String longitude,String ip,String deliveryType,String pickStoreId,String regionId) {
        getView().stopScanView();
        // zip waits for both the store list and the region list and pairs their results into one
        // bean; if either request fails, the whole chain fails.
        Observable.zip(
                mModel.getScanPurchaseStoreList(mContext, phoneCode, latitude, longitude,ip),
                mModel.getRegionListByCityPhoneCode(mContext, phoneCode), new Func2<ShopListBean, RegionListBean, ScanBuyZipBean>() {
                    @Override
                    public ScanBuyZipBean call(ShopListBean shopListBean, RegionListBean regionListBean) {
                        ScanBuyZipBean bean = new ScanBuyZipBean();
                        bean.setShopListBean(shopListBean);
                        bean.setRegionListBean(regionListBean);
                        return bean;
                    }
                }).flatMap(new Func1<ScanBuyZipBean, Observable<ScanBuyZipBean>>() {
            @Override
            public Observable<ScanBuyZipBean> call(final ScanBuyZipBean bean) {
                List<ShopItem> storeList = bean.getShopListBean().getStoreList();
                // No nearby store ends the chain with a Throwable whose message is the marker
                // "nostore", which _onError below turns into the no-store dialog instead of a
                // toast.
                if (ListUtils.isEmpty(storeList)) {
                    return Observable.error(new Throwable("nostore"));
                }
                String storeId = ListUtils.notEmpty(storeList)?storeList.get(0).getStoreId():"0";
                // The cart is fetched for the first store in the list, and its response is stored
                // on the same bean, so one bean collects the results of every step.
                return mShoppCartRequestModel.getCartItemList(deliveryType,pickStoreId,regionId,storeId)
                        .map(
                        new Func1<ShopCartRequestBean, ScanBuyZipBean>() {
                    @Override
                    public ScanBuyZipBean call(ShopCartRequestBean cartRequestBean) {
                        bean.setShoppingCartBean(cartRequestBean);
                        return bean;
                    }
                });
            }
        }).flatMap(new Func1<ScanBuyZipBean, Observable<ScanBuyZipBean>>() {
            @Override
            public Observable<ScanBuyZipBean> call(ScanBuyZipBean bean) {

                // Only the first cart group, and inside it only the first activity list, is
                // counted here; getCartList instead walks all groups and all their activity lists.
                boolean isSelected = false;
                int shopcartNum = 0;
                ShopCartBean shopCartBean = null;
                List<ShopCartBean> shoppingCartList = bean.getShoppingCartBean().getShoppingCartList();
                if (!ListUtils.isEmpty(shoppingCartList)) {
                    shopCartBean = shoppingCartList.get(0);
                    int cartItemTradeType = shopCartBean.getCartItemTradeType();
                    //当前只显示标准商品，线上自提、标准商品、配送到家、离线商品（只显示标准商品）
                    if (cartItemTradeType <= 3) {
                        List<ShopCartActivityBean> mShopCartActivityBeanList = shopCartBean.getCartActivityItemList();
                        if (!ListUtils.isEmpty(mShopCartActivityBeanList)) {
                            ShopCartActivityBean shopCartActivityBean = mShopCartActivityBeanList.get(0);
                            List<ShopCartGoodsBean> shopCartGoodsBeanList = shopCartActivityBean.getCartItemList();
                            if (!ListUtils.isEmpty(shopCartGoodsBeanList)) {
                                isSelected = true;
                                // Each item in that list is marked selected and its itemNum is
                                // added to the count; for example, items with itemNum "2" and "3"
                                // give shopcartNum 5.
                                for (ShopCartGoodsBean mShopCartGoodsBean : shopCartGoodsBeanList) {
                                    mShopCartGoodsBean.setIsSelected("1");
                                    shopcartNum += BaseParser.parseInt(mShopCartGoodsBean.getItemNum());
                                }
                            }
                        }
                    }
                }
                // With nothing counted, the statistics are set locally to "0" items and "0" amount
                // and no statistics request is sent.
                if (!isSelected) {
                    StatisticsBean statisticsBean = new StatisticsBean();
                    statisticsBean.setShopCartNum("0");
                    statisticsBean.setTotalAmount("0");
                    bean.setStatisticsBean(statisticsBean);
                    return Observable.just(bean);
                } else {
                    // The id list is built from shopCartBean after its items were marked "1"
                    // above; the server's total for those ids becomes the amount, while the item
                    // count comes from the local sum.
                    String cartItemIds = ShopCartDataModel.getInstance().generateSelectIdList(shopCartBean);
                    // Copied to a final local so the anonymous Func1 below can read it.
                    final int finalShopcartNum = shopcartNum;
                    return mShoppCartRequestModel.submitCartItemStatistics(cartItemIds).map(new Func1<ShopCartAmountRequestBean, ScanBuyZipBean>() {
                        @Override
                        public ScanBuyZipBean call(ShopCartAmountRequestBean mShopCartAmountRequestBean) {
                            StatisticsBean statisticsBean = new StatisticsBean();
                            statisticsBean.setShopCartNum(String.valueOf(finalShopcartNum));
                            statisticsBean.setTotalAmount(mShopCartAmountRequestBean.getTotalAmount());
                            bean.setStatisticsBean(statisticsBean);
                            return bean;
                        }
                    });
                }
            }
        }).compose(RxSchedulers.<ScanBuyZipBean>request((RxAppCompatActivity) mContext,getView(),true)).subscribe(new RxSubscriber<ScanBuyZipBean>(getView()) {
            @Override
            public void _onNext(ScanBuyZipBean bean) {
                getView().startScanView();
                getView().showZipData(bean);
            }

            @Override
            public void _onError(Throwable e) {
                getView().startScanView();
                // Matches the marker raised when the store list is empty; every other failure
                // shows its message as a toast.
                if("nostore".equals(e.getMessage())){
                    getView().showNoStoreByNearDialog();
                }else{
                    getView().showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Loads the store list on its own, without pausing the scanner, and hands it to
     * showShopListData.
     */
    public void getScanPurchaseStoreList(String phoneCode, String latitude, String longitude,String customerId){

        mModel.getScanPurchaseStoreList(mContext,phoneCode,latitude,longitude,customerId).compose(RxSchedulers.<ShopListBean>request((RxAppCompatActivity) mContext, getView(), true)).subscribe(new RxSubscriber<ShopListBean>(getView()) {
            @Override
            public void _onNext(ShopListBean shopListBean) {
                getView().showShopListData(shopListBean);
            }

            @Override
            public void _onError(Throwable e) {
                getView().showToast(e.getMessage());
            }
        });

    }


    /**
     * Both outcomes end in refreshCartList, so the list is reloaded even after an error; the
     * returned goods bean is not read.
     */
    public void getCartItemCountInfo(String delivery,String pickStoreId,String regionId,final String storeId,String itemId,String spuId){

        mShoppCartRequestModel.getCartItemCountInfo(delivery,pickStoreId,regionId,storeId,itemId,spuId).compose(RxSchedulers.<ShopCartGoodsBean>request((RxAppCompatActivity) mContext, getView(), true)).subscribe(new RxSubscriber<ShopCartGoodsBean>(getView()) {
            @Override
            public void _onNext(ShopCartGoodsBean shopCartGoodsBean) {
                getView().refreshCartList();
            }

            @Override
            public void _onError(Throwable e) {
                getView().showToast(e.getMessage());
                getView().refreshCartList();
            }
        });
    }

    /**
     * Runs the same cart and statistics steps as the second half of getZipData, but the store id
     * comes from the caller and the bean holds no store or region data.
     */
    public void getCartList(String deliveryType,String pickStoreId, String regionCode,String storeId){
        getView().stopScanView();
        mShoppCartRequestModel.getCartItemList(deliveryType,pickStoreId,regionCode,storeId).map(new Func1<ShopCartRequestBean, ScanBuyZipBean>() {
            @Override
            public ScanBuyZipBean call(ShopCartRequestBean mShopCartRequestBean) {
                ScanBuyZipBean bean = new ScanBuyZipBean();
                bean.setShoppingCartBean(mShopCartRequestBean);
                return bean;
            }
        }).flatMap(new Func1<ScanBuyZipBean, Observable<ScanBuyZipBean>>() {
            @Override
            public Observable<ScanBuyZipBean> call(ScanBuyZipBean bean) {

                boolean isSelected = false;
                int shopcartNum = 0;
                ShopCartBean shopCartBean = null;
                List<ShopCartBean> shoppingCartList = bean.getShoppingCartBean().getShoppingCartList();
                if (!ListUtils.isEmpty(shoppingCartList)) {
                    for (ShopCartBean mShopCartBean : shoppingCartList) {
                        int cartItemTradeType = mShopCartBean.getCartItemTradeType();
                        //当前只显示标准商品，线上自提、标准商品、配送到家
                        if (cartItemTradeType == 0) {
                            // When several groups have type 0, shopCartBean ends as the last of
                            // them and only that one is passed to generateSelectIdList, while
                            // shopcartNum holds the sum over all of them.
                            shopCartBean = mShopCartBean;
                            List<ShopCartActivityBean> mShopCartActivityBeanList = mShopCartBean.getCartActivityItemList();
                            if (!ListUtils.isEmpty(mShopCartActivityBeanList)) {
                                for (ShopCartActivityBean mShopCartActivityBean : mShopCartActivityBeanList) {
                                    List<ShopCartGoodsBean> shopCartGoodsBeanList = mShopCartActivityBean.getCartItemList();
                                    if (!ListUtils.isEmpty(shopCartGoodsBeanList)) {
                                        isSelected = true;
                                        for (ShopCartGoodsBean mShopCartGoodsBean : shopCartGoodsBeanList) {
                                            mShopCartGoodsBean.setIsSelected("1");
                                            shopcartNum += BaseParser.parseInt(mShopCartGoodsBean.getItemNum());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // As in getZipData, no counted items gives "0" and "0" without a request;
                // otherwise the server is asked for the total of the selected ids.
                if (!isSelected) {
                    StatisticsBean statisticsBean = new StatisticsBean();
                    statisticsBean.setShopCartNum("0");
                    statisticsBean.setTotalAmount("0");
                    bean.setStatisticsBean(statisticsBean);
                    return Observable.just(bean);
                } else {
                    String cartItemIds = ShopCartDataModel.getInstance().generateSelectIdList(shopCartBean);
                    final int finalShopcartNum = shopcartNum;
                    return mShoppCartRequestModel.submitCartItemStatistics(cartItemIds).map(new Func1<ShopCartAmountRequestBean, ScanBuyZipBean>() {
                        @Override
                        public ScanBuyZipBean call(ShopCartAmountRequestBean mShopCartAmountRequestBean) {
                            StatisticsBean statisticsBean = new StatisticsBean();
                            statisticsBean.setShopCartNum(String.valueOf(finalShopcartNum));
                            statisticsBean.setTotalAmount(mShopCartAmountRequestBean.getTotalAmount());
                            bean.setStatisticsBean(statisticsBean);
                            return bean;
                        }
                    });
                }
            }
        }).compose(RxSchedulers.<ScanBuyZipBean>request((RxAppCompatActivity) mContext,getView(),true)).subscribe(new RxSubscriber<ScanBuyZipBean>(getView()) {
            @Override
            public void _onNext(ScanBuyZipBean bean) {
                getView().startScanView();
                getView().showCartListData(bean);
            }

            @Override
            public void _onError(Throwable e) {
                getView().startScanView();
                getView().showToast(e.getMessage());
            }
        });

    }

    /**
     * On success the view reloads the cart; on error only a toast is shown.
     */
    public void deleteCartItem(String cartItemId){

        mShoppCartRequestModel.deleteCartItem(cartItemId).compose(RxSchedulers.<String>request((RxAppCompatActivity) mContext, getView(), true)).subscribe(new RxSubscriber<String>(getView()) {
            @Override
            public void _onNext(String s) {
                getView().refreshCartList();
            }

            @Override
            public void _onError(Throwable e) {
                getView().showToast(e.getMessage());
            }
        });

    }

    /**
     * Sends the chosen cart ids for checkout calculation; the returned string goes to
     * toOrderCheckPage.
     */
    public void submitNewShoppingCartCalc(String delivery,String pickStoreId,String regionId,String storeId,String cartItemIds){

        mShoppCartRequestModel.submitNewShoppingCartCalc(delivery,pickStoreId,regionId,storeId,cartItemIds).compose(RxSchedulers.<String>request((RxAppCompatActivity) mContext, getView(), true)).subscribe(new RxSubscriber<String>(getView()) {
            @Override
            public void _onNext(String s) {
                getView().toOrderCheckPage(s);
            }

            @Override
            public void _onError(Throwable e) {
                // The error message is read as a JSON object with Code, Message and Result fields:
                // Code "001" shows Message as a toast, "002" parses Result into a DisableGoodsBean
                // for the goods status dialog, and any other code shows nothing.
                JSONObject jsonObject = JSON.parseObject(e.getMessage());
                String code = jsonObject.getString("Code");
                if("001".equals(code)){
                    getView().showToast(jsonObject.getString("Message"));
                }else if("002".equals(code)){
                    DisableGoodsBean disableGoodsBean = JsonAnalysis.getInstance().fromJson(jsonObject.getString("Result"), DisableGoodsBean.class);
                    getView().showCheckGoodsStatusDialog(disableGoodsBean);
                }
            }
        });
    }

    /**
     * Loads regions for a city phone code on its own, outside the zip in getZipData.
     */
    public void getRegionListByCityPhoneCode(String phoneCode){
        mModel.getRegionListByCityPhoneCode(mContext,phoneCode).compose(RxSchedulers.<RegionListBean>request((RxAppCompatActivity) mContext, getView(), true)).subscribe(new RxSubscriber<RegionListBean>(getView()) {
            @Override
            public void _onNext(RegionListBean regionListBean) {
                getView().setRegionData(regionListBean);
            }

            @Override
            public void _onError(Throwable e) {
                getView().showToast(e.getMessage());
            }
        });
    }

    /**
     * Looks up goods by scanned barcode in one store; the scanner is resumed before the goods are
     * shown.
     */
    public void getItemListByBarCode(String barCode,String storeId){
        getView().stopScanView();
        mModel.getItemListByBarCode(mContext,barCode,storeId).compose(RxSchedulers.<GoodsListByBarCodeBean>request((RxAppCompatActivity) mContext, getView(), true)).subscribe(new RxSubscriber<GoodsListByBarCodeBean>(getView()) {
            @Override
            public void _onNext(GoodsListByBarCodeBean goodsListByBarCodeBean) {
                getView().startScanView();
                getView().showCartGoodsByBardCodeData(goodsListByBarCodeBean);
            }

            @Override
            public void _onError(Throwable e) {
                getView().startScanView();
                getView().showToast(e.getMessage());
            }
        });
    }

    /**
     * Only the error path restarts the scanner here; on success the SKU data goes to the view
     * while scanning is still paused.
     */
    public void getItemSkuInfo(String itemId,String storeId,String width,String height,String phoneCode,String propertyValueIds){
        getView().stopScanView();
        mModel.getItemSkuInfo(mContext,itemId,storeId,width,height,phoneCode,propertyValueIds).compose(RxSchedulers.<ProSkuInfoBean>request((RxAppCompatActivity) mContext, getView(), true)).subscribe(new RxSubscriber<ProSkuInfoBean>(getView()) {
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

    /**
     * scanAnimBean comes from the caller and is filled with the added goods' picture, title and
     * member price from the response before showAnim plays it; the cart is then reloaded.
     */
    public void addShoppingCart(String customerId, String storeId, String servingWayId, String itemId, String skuId, String number
                                 ,String touchPrice, String wxMiniProgramScene, String distributionMode, final ScanAnimBean scanAnimBean){
        getView().stopScanView();
        mModel.addShoppingCart(mContext,customerId,storeId,servingWayId,itemId,skuId,number,touchPrice,wxMiniProgramScene,distributionMode).compose(RxSchedulers.<AddShopCartBean>request((RxAppCompatActivity) mContext, getView(), true)).subscribe(new RxSubscriber<AddShopCartBean>(getView()) {
            @Override
            public void _onNext(AddShopCartBean addShopCartBean) {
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

    /**
     * Hands a scanned result string to ScanGoodsModelWork in scan-buy mode, and the listener set
     * up here decides what follows.
     */
    public void analysisHttp(String result) {
        getView().stopScanView();
        // Created once with a listener tied to this presenter's view, then reused for every later
        // scan.
        if (mScanGoodsModelWork == null) {
            mScanGoodsModelWork = new ScanGoodsModelWork(mContext, ScanGoodsModelWork.TYPE_MODEL_SCAN_BUY, new ScanGoodsModelWork.OnScanResultListener() {
                @Override
                public void onCateringSuccess(BaseAnalysis analysis, int httpType) {
                    // httpType 1 and 2 both read localItemId and storeId from the result and ask
                    // the view for the goods SKU; any other type, and every failure, just resumes
                    // scanning.
                    switch (httpType) {
                        case 1:
                        case 2:
                            try {
                                String itemId = analysis.getStringFromResult("localItemId");
                                String storeId = analysis.getStringFromResult("storeId");
                                getView().getGoodsSku(itemId, storeId);
                            } catch (Exception e) {
                                e.printStackTrace();
                                getView().startScanView();
                            }
                            break;
                        default:
                            getView().startScanView();
                            break;
                    }
                }

                @Override
                public void onCateringFail(BaseAnalysis analysis, int httpType) {
                    getView().startScanView();
                }
            });
        }
        // Runs on every call, including the first, once the work object exists.
        mScanGoodsModelWork.setAnalysis(result);
    }

    @Override
    public void destroy() {
        mModel = null;
        mShoppCartRequestModel = null;
        mScanGoodsModelWork = null;
    }
}
