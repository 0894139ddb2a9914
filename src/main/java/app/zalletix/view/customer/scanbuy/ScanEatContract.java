/*
 * Declares the view half of an MVP pair for a scan-and-order catering screen. A presenter in this
 * package calls these methods to hand over region, store, cart, barcode and SKU results, to start
 * or stop the scanner, and to show dialogs or animations.
 */
package app.zalletix.view.customer.scanbuy;

import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.model.javabean.scan.RegionListBean;
import app.zalletix.model.javabean.scan.ScanEatZipBean;
import app.zalletix.model.javabean.scan.ShopItem;
import app.zalletix.model.javabean.scan.ShopListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * The interface has no access modifier, so only types in this package can implement or use it.
 */
interface ScanEatContract {
    interface View extends MvpView {
        void getCateringRegionListByCityPhoneCodeFinish(RegionListBean zipBean);

        void getCateringStoreListFinish(ShopListBean zipBean);

        /**
         * The model's cart request yields a ShopCartRequestBean, not the ScanEatZipBean taken
         * here, so the caller has to convert the cart data first.
         */
        void getCateringCartItemListFinish(ScanEatZipBean zipBean);

        void showZipData(ScanEatZipBean scanEatZipBean);

        void refreshCartList();

        void stopScanView();

        void startScanView();

        void getAuthTokenInfo(String data, boolean isAdd, ShopItem shopBean, String processSkuId);

        void getItemListByBarCodeFinish(GoodsListByBarCodeBean zipBean);

        void showSkuInfoData(ProSkuInfoBean zipBean);

        void getGoodsSku(String ItemId);

        void unOpenCatering(String msg);

        void showAnim(ScanAnimBean animBean);

        void showNoStoreByNearDialog();
    }
}
