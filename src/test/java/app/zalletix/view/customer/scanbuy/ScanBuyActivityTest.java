/*
 * Tests scan-to-buy, with the camera replaced by direct calls to onScanQRCodeSuccess. Each test
 * signs a member in, grants camera and location, and queues answers for each backend method. It
 * then either reaches ScanBuyActivity from the home tab's scan button or launches it directly.
 * With no position, the member picks a store through chooseStoreByHand, and later scans send that
 * store's id with each cart addition; an answer queued again for a method is what its later calls
 * receive. The cases are one barcode through the cart to the order check, an empty store list with
 * goods refused, and two multi-goods barcodes each listing their own goods.
 */
package app.zalletix.view.customer.scanbuy;

import static app.zalletix.view.storeService.StoreServiceActivityTest.root;
import static app.zalletix.view.storeService.StoreServiceActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.zalletix.AppDriver;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.MainActivity;
import app.zalletix.view.productDetail.ProDetailActivityTest;

import backend.StubBackend;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Scan to buy in a store: the home tab's scan button opens scan-to-buy when the shop has it
 * on; without a location the member picks the store, a scanned barcode puts the product in the
 * store's cart and the settle bar leads to the order check page. The scanner's delegate callback
 * (onScanQRCodeSuccess) is how a code arrives: there is no camera here.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanBuyActivityTest {

    /** The keys the app reads from GetCustomerDetailInfo before the scan-purchase switch. */
    public static final String DETAIL_BASE = "\"html5Url\":\"\",\"businessMobile\":\"\",\"guiderAlias\":\"导购\",\"isOpenFound\":\"1\","
            + "\"isOpenBrandFilter\":\"0\",\"itemListShowType\":\"2\",\"foundPageType\":0,\"homeRefreshMinutes\":0,"
            + "\"isOpenScanCodePay\":0,\"isOpenStoreSwitch\":0";

    /**
     * One store, id 1, which the tests pick by its name 中心店 and which later arrives as
     * ScanPurchaseStoreId.
     */
    static final String STORES = "{\"cityName\":\"厦门市\",\"storeList\":[{\"storeId\":\"1\",\"storeName\":\"中心店\",\"distance\":\"120\"}]}";

    /** Grants the camera and location, as the member does when asked. */
    public static void grantCameraAndLocation() {
        // Even with location granted, the tests expect the location failure dialog, which
        // chooseStoreByHand answers.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Answers the location failure dialog with "选择门店" and waits for the store list sheet. */
    static Dialog chooseStoreByHand(AppDriver driver) throws Exception {
        // Both the dialog and its 选择门店 button are polled for up to 8 s; the next line checks that
        // it is the 定位失败 one.
        assertTrue(driver.waitFor(() -> AppDriver.shownDialog() != null
                && AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "选择门店") != null, 8000));
        assertTrue(AppDriver.visibleText(AppDriver.shownDialog().getWindow().getDecorView()).contains("定位失败"));
        AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "选择门店").performClick();
        // The store sheet that follows is a ScanShopListDialog whose rows come from the store list
        // answer.
        assertTrue(driver.waitFor(() -> AppDriver.shownDialog() instanceof ScanShopListDialog, 8000));
        return AppDriver.shownDialog();
    }

    @Test
    public void aScannedBarcodeGoesIntoTheStoresCartAndOnToTheOrderCheck() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            grantCameraAndLocation();
            // isOpenScanPurchase 1, appended to the base keys, makes the home tab's scan button
            // open scan-to-buy.
            driver.answerOk("EasySupport.GetCustomerDetailInfo", "{" + DETAIL_BASE + ",\"isOpenScanPurchase\":1}");
            driver.answerOk("EasySupport.GetScanPurchaseStoreList", STORES);
            // Answers for every call the flow makes are queued before launch; those that need
            // other content later are queued again just before the scan.
            driver.answerOk("EasySupport.GetRegionListByCityPhoneCode", "{\"regionList\":[]}");
            driver.answerOk("EasySupport.GetCartItemList", "{\"shoppingCartList\":[]}");
            driver.answerOk("EasySupport.GetItemListByBarCode", "{\"itemList\":[{\"localItemId\":\"501\",\"title\":\"矿泉水\"}]}");
            driver.answerOk("EasySupport.GetItemSkuInfo", "{\"itemInfoList\":[{\"skuId\":\"5011\",\"memberPrice\":\"2.00\"}],"
                    + "\"deliveryTypeList\":[{\"deliveryTypeId\":1}]}");
            driver.answerOk("EasySupport.SubmitAddShoppingCart", "{\"title\":\"矿泉水\",\"memberPrice\":\"2.00\"}");
            driver.answerOk("EasySupport.SubmitCartItemStatistics", "{\"totalAmount\":\"4.00\"}");
            driver.answerOk("EasySupport.SubmitNewShoppingCartCalc", "{\"authToken\":\"T9\"}");

            MainActivity main = driver.launch(MainActivity.class);
            // The scan button is tapped only after the detail info has been requested and settled,
            // since the scan-purchase switch comes from it.
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetCustomerDetailInfo").isEmpty(), 8000));
            driver.settle(500);
            AppDriver.find(root(main), "@scan_iv").performClick();
            Activity buy = driver.followNext();
            assertTrue(buy instanceof ScanBuyActivity);

            Dialog stores = chooseStoreByHand(driver);
            assertTrue(driver.waitFor(() -> AppDriver.find(stores.getWindow().getDecorView(), "中心店") != null, 8000));
            // tap, from StoreServiceActivityTest, picks the store row; the 300 ms settle lets the
            // choice take effect before scanning.
            tap(AppDriver.find(stores.getWindow().getDecorView(), "中心店"));
            driver.settle(300);

            // The cart reload after the addition gets this answer, one line C1 with two bottles,
            // so 合计 appears and C1 is later sent to the order calc.
            driver.answerOk("EasySupport.GetCartItemList", "{\"shoppingCartList\":[{\"cartItemTradeType\":\"0\",\"cartActivityItemList\":[{"
                    + "\"cartItemList\":[{\"itemCartId\":\"C1\",\"localItemId\":\"501\",\"title\":\"矿泉水\",\"itemNum\":\"2\"}]}]}]}");
            ((ScanBuyActivity) buy).onScanQRCodeSuccess("6901234567892");
            assertTrue(driver.waitFor(() -> AppDriver.find(root(buy), "合计") != null, 8000));
            // The scanned code travels as BarCode; the addition carries the listed item 501, its
            // only SKU 5011, one piece and the chosen store 1.
            assertEquals("6901234567892", driver.backend.requests("EasySupport.GetItemSkuInfo").get(0).param("BarCode"));
            StubBackend.Received add = driver.backend.requests("EasySupport.SubmitAddShoppingCart").get(0);
            assertEquals("501", add.param("ItemId"));
            assertEquals("5011", add.param("SkuId"));
            assertEquals("1", add.param("ItemCount"));
            assertEquals("1", add.param("ScanPurchaseStoreId"));
            // totalAmount 4.00 from the statistics answer is shown as ¥4.0.
            assertNotNull(AppDriver.find(root(buy), "合计：¥4.0"));

            // a barcode of goods with two SKUs: the one picked in the dialog goes in
            driver.answerOk("EasySupport.GetItemSkuInfo", ProDetailActivityTest.SKU);
            ((ScanBuyActivity) buy).onScanQRCodeSuccess("6901234567809");
            assertTrue(driver.waitFor(() -> ProDetailActivityTest.skuDialog() != null, 8000));
            ProDetailActivityTest.pickSku("2L");
            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.SubmitAddShoppingCart").size() == 2, 8000));
            // Both fields are joined so one assertion checks the second addition.
            assertEquals("501|202", driver.backend.requests("EasySupport.SubmitAddShoppingCart").get(1).param("ItemId")
                    + "|" + driver.backend.requests("EasySupport.SubmitAddShoppingCart").get(1).param("SkuId"));

            driver.advance(3000);
            AppDriver.find(root(buy), "@settle_tv").performClick();
            // peekNextStartedActivity leaves the intent queued; it is taken only after the calc
            // request has been checked.
            assertTrue(driver.waitFor(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null, 8000));
            // The calc request lists the cart ids, here C1 from the reloaded cart.
            assertTrue(driver.backend.requests("EasySupport.SubmitNewShoppingCartCalc").get(0).param("JsonItemCartIds").contains("C1"));
            Intent check = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(U1CityWebViewActivity.class.getName(), check.getComponent().getClassName());
            // The order check opens as a web page whose POST body carries the cart line, the store
            // and the authToken T9 from the calc answer.
            String post = ((WebPageBean) check.getSerializableExtra("WEB_PAGE_BEAN")).getPostKeyValue();
            assertTrue(post, post.contains("cartItemDtos[0].cartItemId=C1") && post.contains("storeId=1") && post.contains("authToken=T9"));
        }
    }

    @Test
    public void noStoreAroundAndGoodsThatCannotGoInTheCartAreRefused() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            grantCameraAndLocation();
            // An empty store list makes the store sheet say 附近没有门店; dismissing it leaves the
            // screen with no store chosen.
            driver.answerOk("EasySupport.GetScanPurchaseStoreList", "{\"storeList\":[]}");
            driver.answerOk("EasySupport.GetRegionListByCityPhoneCode", "{\"regionList\":[]}");
            driver.answerOk("EasySupport.GetItemListByBarCode", "{\"itemList\":[{\"localItemId\":\"601\",\"title\":\"牛肉面\"}]}");
            // With deliveryTypeId 6 as the only delivery type, the addition is refused with a
            // toast pointing to the ordering area, and no cart request goes out.
            driver.answerOk("EasySupport.GetItemSkuInfo", "{\"itemInfoList\":[{\"skuId\":\"6011\"}],\"deliveryTypeList\":[{\"deliveryTypeId\":6}]}");
            // Launched directly, so no detail info answer is needed.
            ScanBuyActivity buy = driver.launch(ScanBuyActivity.class);

            assertTrue(driver.waitFor(() -> AppDriver.shownDialog() != null
                    && AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "选择门店") != null, 8000));
            AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "选择门店").performClick();
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog() != null
                    && AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "附近没有门店") != null, 8000));
            AppDriver.shownDialog().dismiss();

            buy.onScanQRCodeSuccess("6909999999999");
            assertTrue(driver.waitFor(() -> "餐饮商品请前往点餐专区下单".equals(ShadowToast.getTextOfLatestToast()), 8000));
            assertTrue(driver.backend.requests("EasySupport.SubmitAddShoppingCart").isEmpty());
        }
    }

    @Test
    public void aSecondBarcodeWithSeveralGoodsListsItsOwnGoods() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            grantCameraAndLocation();
            driver.answerOk("EasySupport.GetScanPurchaseStoreList", STORES);
            driver.answerOk("EasySupport.GetRegionListByCityPhoneCode", "{\"regionList\":[]}");
            driver.answerOk("EasySupport.GetCartItemList", "{\"shoppingCartList\":[]}");
            ScanBuyActivity buy = driver.launch(ScanBuyActivity.class);
            Dialog stores = chooseStoreByHand(driver);
            assertTrue(driver.waitFor(() -> AppDriver.find(stores.getWindow().getDecorView(), "中心店") != null, 8000));
            tap(AppDriver.find(stores.getWindow().getDecorView(), "中心店"));
            driver.settle(300);

            // Two goods on one barcode open a ScanGoodsListDialog that lists them, rather than
            // adding either.
            driver.answerOk("EasySupport.GetItemListByBarCode", "{\"itemList\":[{\"localItemId\":\"501\",\"title\":\"矿泉水\"},"
                    + "{\"localItemId\":\"502\",\"title\":\"苏打水\"}]}");
            buy.onScanQRCodeSuccess("6901234567892");
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog() instanceof ScanGoodsListDialog
                    && AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "矿泉水") != null, 8000));
            AppDriver.shownDialog().dismiss();
            driver.settle(100);

            // A second barcode with other goods must open a list of its own: the dialog shows 酸奶
            // and no longer 矿泉水.
            driver.answerOk("EasySupport.GetItemListByBarCode", "{\"itemList\":[{\"localItemId\":\"701\",\"title\":\"酸奶\"},"
                    + "{\"localItemId\":\"702\",\"title\":\"牛奶\"}]}");
            buy.onScanQRCodeSuccess("6907777777777");
            // Waiting for the second lookup first keeps the dialog check from passing on the
            // earlier list.
            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.GetItemListByBarCode").size() == 2, 8000));
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog() instanceof ScanGoodsListDialog
                    && AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "酸奶") != null, 8000));
            assertNull(AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "矿泉水"));
        }
    }
}
