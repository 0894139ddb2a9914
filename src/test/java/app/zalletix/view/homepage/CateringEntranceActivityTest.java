/*
 * Opens the catering entrance as a signed-in member with a preset location and checks where it
 * leads. The success test answers with a single store and follows the dialog's start button to
 * scan-to-order. The other test answers the store list with an error code and checks the page's
 * own message. Each test owns its driver in try-with-resources, so the driver is closed even when
 * an assertion fails.
 */
package app.zalletix.view.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.zalletix.AppDriver;
import app.zalletix.core.App;
import app.zalletix.view.customer.scanbuy.ScanEatActivity;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ordering entrance a catering product opens (UIHelper.goCateringEntranceActivity):
 * with the member's last location it offers the nearest store and goes on to scan-to-order there.
 */
@RunWith(RobolectricTestRunner.class)
public class CateringEntranceActivityTest {

    /** The location an earlier fix left in the app. */
    private static void locatedInXiamen() {
        // Written straight into the app context's fields. The store-list request is expected to
        // carry customerCityPhoneCode as CityPhoneCode, which the success test asserts.
        App.getContext().customerLat = 24.48;
        App.getContext().customerLng = 118.09;
        App.getContext().customerCityPhoneCode = "0592";
    }

    @Test
    public void theNearestStoreWithTablesOpensScanToOrder() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            locatedInXiamen();
            // One store, 300 away, with isOpenTableManage "1". Its storeId "1" and storeNo "S1"
            // are what the scan-to-order intent must carry.
            driver.answerOk("EasySupport.GetCateringStoreList", "{\"storeList\":[{\"storeId\":\"1\",\"storeNo\":\"S1\",\"storeName\":\"中心店\","
                    + "\"address\":\"湖滨路1号\",\"distance\":\"300\",\"isOpenTableManage\":\"1\"}]}");
            driver.answerOk("EasySupport.GetCateringRegionListByCityPhoneCode", "{\"regionList\":[]}");
            CateringEntranceActivity entrance = driver.launch(CateringEntranceActivity.class);

            // The dialog appears only after the answers arrive, so the wait checks both that a
            // dialog is shown and that its start button exists.
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog() != null
                    && AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "开始点餐") != null, 8000));
            assertTrue(AppDriver.visibleText(AppDriver.shownDialog().getWindow().getDecorView()).contains("您当前在中心店"));
            assertEquals("0592", driver.backend.requests("EasySupport.GetCateringStoreList").get(0).param("CityPhoneCode"));
            AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "开始点餐").performClick();

            // Reads the intent that the button click started.
            Intent next = org.robolectric.Shadows.shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(ScanEatActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("1", next.getStringExtra("storeId"));
            assertEquals("S1", next.getStringExtra("storeNo"));
            // The entrance finishes once it hands over to scan-to-order.
            assertTrue(entrance.isFinishing());
        }
    }

    @Test
    public void aShopWithoutOrderingSaysSo() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            locatedInXiamen();
            // Sent with answer instead of answerOk so the whole envelope with Code 002 is used.
            // The page is expected to show its own wording instead of the server's Message.
            driver.answer("EasySupport.GetCateringStoreList", "{\"Code\":\"002\",\"Message\":\"未开通点餐\",\"Result\":null}");
            driver.answerOk("EasySupport.GetCateringRegionListByCityPhoneCode", "{\"regionList\":[]}");
            Activity entrance = driver.launch(CateringEntranceActivity.class);

            assertTrue(driver.waitFor(() -> AppDriver.find(entrance.getWindow().getDecorView(), "当前门店暂未开通点餐服务") != null, 8000));
        }
    }
}
