/*
 * One test walks the scan-to-order flow from start to finish. A home advert opens the scan screen,
 * and the member picks a store from a dialog. A dish barcode then puts the picked SKU into the
 * catering cart, and a scanned table URL opens the store's ordering web page. Each backend method
 * gets its stubbed JSON answer before the step that requests it. The codes are fed straight into
 * `onScanQRCodeSuccess`, so no camera is used.
 */
package app.zalletix.view.customer.scanbuy;

import static app.zalletix.view.storeService.StoreServiceActivityTest.root;
import static app.zalletix.view.storeService.StoreServiceActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.zalletix.AppDriver;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.MainActivity;
import app.zalletix.view.productDetail.ProDetailActivityTest;
import app.zalletix.view.storeService.StoreServiceActivityTest;

import backend.StubBackend;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Scan a table code to order food: the home advert of type 36 opens scan-to-order; without
 * a location the member picks the store, a dish's barcode puts the SKU picked into the catering
 * cart, and a scanned table code opens the store's ordering page for that table. Codes arrive through the scanner's delegate callback (no camera here).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanEatActivityTest {

    @Test
    public void aTableCodeOpensTheStoresOrderingPageForThatTable() throws Exception {
        // Each run uses a fresh temporary answers directory. The try-with-resources block closes
        // the driver even when an assertion fails.
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            ScanBuyActivityTest.grantCameraAndLocation();
            // The empty `html5Url` in `DETAIL_BASE` is replaced with a host, and the table
            // ordering URL asserted at the end must begin with that host.
            driver.answerOk("EasySupport.GetCustomerDetailInfo", "{" + ScanBuyActivityTest.DETAIL_BASE.replace("\"html5Url\":\"\"",
                    "\"html5Url\":\"http://h5.shop.example\"") + ",\"isOpenScanPurchase\":0}");
            // The popup holds one advert of type 36. Opening it from the home screen is expected
            // to give a `ScanEatActivity`.
            driver.answerOk("EasySupport.GetCustomerHomeAdvertPopup", "{\"isShowPopup\":\"1\",\"advertList\":[{\"advertisementType\":\"36\",\"recordId\":\"7\"}]}");
            // There is a single store with table management on. Its name is the row tapped in the
            // store dialog.
            driver.answerOk("EasySupport.GetCateringStoreList", "{\"cityName\":\"厦门市\",\"isCarteringItemSupportScanBuy\":\"1\",\"storeList\":[{"
                    + "\"storeId\":\"1\",\"storeNo\":\"S1\",\"storeName\":\"中心店\",\"isOpenTableManage\":\"1\"}]}");
            driver.answerOk("EasySupport.GetCateringRegionListByCityPhoneCode", "{\"regionList\":[]}");
            driver.answerOk("EasySupport.GetCateringShopCartCount", "{\"num\":\"0\"}");
            // The table QR lookup returns store 1 and number S1, which reappear as `storeId` and
            // `storeNo` in the ordering URL.
            driver.answerOk("EasySupport.GetCateringInfoByTableQrCode", "{\"storeId\":\"1\",\"storeName\":\"中心店\",\"storeNo\":\"S1\",\"isOpenTableManage\":\"1\"}");
            // The token T7 is expected in the ordering URL's query.
            driver.answerOk("EasySupport.GetAuthTokenInfo", "{\"authToken\":\"T7\"}");

            driver.launch(MainActivity.class);
            Activity eat = StoreServiceActivityTest.openFromHomeAdvert(driver);
            assertTrue(eat instanceof ScanEatActivity);
            Dialog shops = ScanBuyActivityTest.chooseStoreByHand(driver);
            // The store list loads asynchronously, so the test waits up to 8000 ms for the row
            // before tapping it.
            assertTrue(driver.waitFor(() -> AppDriver.find(shops.getWindow().getDecorView(), "中心店") != null, 8000));
            tap(AppDriver.find(shops.getWindow().getDecorView(), "中心店"));
            driver.settle(300);

            // a dish's barcode: the SKU picked in the dialog goes into the catering cart
            driver.answerOk("EasySupport.GetItemInfoByBarCode", "{\"localItemId\":\"701\"}");
            // This is the shared SKU answer with `deliveryTypeId` 2 changed to 6. With it, picking
            // a SKU is expected to call `AddCateringShoppingCart`.
            driver.answerOk("EasySupport.GetItemSkuInfo", ProDetailActivityTest.SKU.replace("\"deliveryTypeId\":2", "\"deliveryTypeId\":6"));
            ((ScanEatActivity) eat).onScanQRCodeSuccess("6901234567892");
            assertTrue(driver.waitFor(() -> ProDetailActivityTest.skuDialog() != null, 8000));
            ProDetailActivityTest.pickSku("2L");
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.AddCateringShoppingCart").isEmpty(), 8000));
            StubBackend.Received add = driver.backend.requests("EasySupport.AddCateringShoppingCart").get(0);
            // The three values are joined with "|" so one assertion checks them all: item 701 from
            // the barcode answer, SKU 202 from the "2L" pick, and store 1 from the store just
            // chosen.
            assertEquals("701|202|1", add.param("ItemId") + "|" + add.param("SkuId") + "|" + add.param("CateringStoreId"));

            ((ScanEatActivity) eat).onScanQRCodeSuccess("http://h5.shop.example/catering/table?storeNo=S1&tableNo=8");
            // `peekNextStartedActivity` leaves the intent in place, so `getNextStartedActivity`
            // below still returns it.
            assertTrue(driver.waitFor(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null, 8000));
            // The table number 8 is read from the scanned URL's query and sent as `TableNo`.
            assertEquals("8", driver.backend.requests("EasySupport.GetCateringInfoByTableQrCode").get(0).param("TableNo"));
            Intent ordering = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(U1CityWebViewActivity.class.getName(), ordering.getComponent().getClassName());
            String url = ((WebPageBean) ordering.getSerializableExtra("WEB_PAGE_BEAN")).getWebPageUrl();
            // The URL is passed as the assertion message so a failure shows it. The
            // "&storeId=1&tableNo=8&" check also fixes the order of those two fields.
            assertTrue(url, url.startsWith("http://h5.shop.example/catering/cateringCustom?") && url.contains("&storeId=1&tableNo=8&")
                    && url.contains("authToken=T7") && url.contains("storeNo=S1"));
        }
    }
}
