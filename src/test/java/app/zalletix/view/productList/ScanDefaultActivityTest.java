/*
 * Checks the plain scanner screen, reached from MainActivity's scan button when the customer
 * detail answer sets isOpenScanPurchase to 0. Codes are fed in by calling onScanQRCodeSuccess
 * directly. A plain barcode is looked up with GetItemInfoByBarCode, and a goods link built on the
 * configured html5Url with GetItemInfoByQrCode; each should end in a ProDetailActivity start. A
 * failed lookup starts nothing and keeps the scanner open. With the activityTag extra, the code is
 * returned as the activity result with no request. Camera and location are granted through
 * ScanBuyActivityTest before each launch.
 */
package app.zalletix.view.productList;

import static app.zalletix.view.storeService.StoreServiceActivityTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.zalletix.AppDriver;
import app.zalletix.view.MainActivity;
import app.zalletix.view.customer.scanbuy.ScanBuyActivityTest;
import app.zalletix.view.productDetail.ProDetailActivity;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Scan any code: with scan-to-buy off the home tab's scan button opens the plain scanner; a
 * barcode or a shop goods link opens the goods, and in the member-centre mode (the register page)
 * the code goes back to the caller. Codes arrive through the scanner's delegate callback.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanDefaultActivityTest {

    @Test
    public void aBarcodeAndAShopGoodsLinkOpenTheGoods() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            ScanBuyActivityTest.grantCameraAndLocation();
            // Wraps DETAIL_BASE in braces, points html5Url at the shop's address and sets scan
            // purchase off.
            driver.answerOk("EasySupport.GetCustomerDetailInfo", "{" + ScanBuyActivityTest.DETAIL_BASE.replace("\"html5Url\":\"\"",
                    "\"html5Url\":\"http://h5.shop.example\"") + ",\"isOpenScanPurchase\":0}");
            driver.answerOk("EasySupport.GetItemInfoByBarCode", "{\"localItemId\":\"501\"}");
            driver.answerOk("EasySupport.GetItemInfoByQrCode", "{\"localItemId\":\"502\",\"storeId\":\"3\"}");

            MainActivity main = driver.launch(MainActivity.class);
            // Waits for the customer detail request, then settles so the home screen has applied
            // the answer before the scan button is tapped.
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetCustomerDetailInfo").isEmpty(), 8000));
            driver.settle(500);
            AppDriver.find(root(main), "@scan_iv").performClick();
            Activity scanner = driver.followNext();
            assertTrue(scanner instanceof ScanDefaultActivity);
            // This prompt marks the plain mode; the register mode's different prompt is checked in
            // the last test.
            assertNotNull(AppDriver.find(root(scanner), "将店内二维码/条形码放入框中"));

            ((ScanDefaultActivity) scanner).onScanQRCodeSuccess("6901234567892");
            // The barcode is sent as BarCode, and the answered localItemId 501 must appear in the
            // started screen's extras.
            assertTrue(driver.waitFor(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null, 8000));
            assertEquals("6901234567892", driver.backend.requests("EasySupport.GetItemInfoByBarCode").get(0).param("BarCode"));
            // getNextStartedActivity takes the intent off the queue, so the peek after the second
            // scan waits for a new start rather than seeing this one.
            Intent goods = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(ProDetailActivity.class.getName(), goods.getComponent().getClassName());
            assertTrue(goods.getExtras().toString(), goods.getExtras().toString().contains("501"));
            // No dialog may remain open after a successful lookup.
            assertNull(AppDriver.shownDialog());

            ((ScanDefaultActivity) scanner).onScanQRCodeSuccess("http://h5.shop.example/businessItemDetail?businessItemId=502&storeNo=S3");
            assertTrue(driver.waitFor(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null, 8000));
            // The link's storeNo value is sent as StoreNo. The extras must hold the answered item
            // 502 and store id 3.
            assertEquals("S3", driver.backend.requests("EasySupport.GetItemInfoByQrCode").get(0).param("StoreNo"));
            String extras = shadowOf(AppDriver.app()).getNextStartedActivity().getExtras().toString();
            assertTrue(extras, extras.contains("502") && extras.contains("3"));
        }
    }

    @Test
    public void anUnknownBarcodeLeavesTheScannerReady() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            ScanBuyActivityTest.grantCameraAndLocation();
            // A non-success envelope for the barcode lookup.
            driver.answer("EasySupport.GetItemInfoByBarCode", "{\"Code\":\"002\",\"Message\":\"未找到商品\",\"Result\":null}");
            ScanDefaultActivity scanner = driver.launch(ScanDefaultActivity.class);

            scanner.onScanQRCodeSuccess("6900000000000");
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetItemInfoByBarCode").isEmpty(), 8000));
            // Any dialog must close, nothing may be started, and the scanner must stay open for
            // another code.
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog() == null, 8000));
            assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());
            assertTrue(!scanner.isFinishing());
        }
    }

    @Test
    public void theRegisterPagesScanHandsTheCodeBack() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            ScanBuyActivityTest.grantCameraAndLocation();
            // The activityTag extra selects the register mode, confirmed by its different prompt.
            ScanDefaultActivity scanner = driver.launch(ScanDefaultActivity.class,
                    new Intent(AppDriver.app(), ScanDefaultActivity.class).putExtra("activityTag", "activityTag"));
            assertNotNull(AppDriver.find(root(scanner), "请将二维码放入框中"));

            scanner.onScanQRCodeSuccess("http://h5.shop.example/downShare?guideCode=123456");
            // In this mode the scanned text comes back unchanged in the "code" extra with
            // RESULT_OK. The activity finishes at once, and the backend receives no request of any
            // kind.
            assertTrue(scanner.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
            assertEquals("http://h5.shop.example/downShare?guideCode=123456", shadowOf(scanner).getResultIntent().getStringExtra("code"));
            assertTrue(driver.backend.requests().isEmpty());
        }
    }
}
