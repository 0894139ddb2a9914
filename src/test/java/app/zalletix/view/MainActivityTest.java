/*
 * Checks the home pop-ups MainActivity shows on launch from the GetNoReadCouponList and
 * GetCustomerHomeAdvertPopup answers: coupons first, then the advert. It also checks what closing
 * and tapping them do, and that the advert still shows when no coupon answer is stubbed.
 * waitForDialog polls for a dialog of a given type, tap clicks and settles, and dismissDialogs
 * clears any leftover dialogs after each test.
 */
package app.zalletix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.zalletix.AppDriver;
import app.zalletix.view.coupon.VoucherDetailNewActivity;
import app.zalletix.view.customView.HomeAdvertDialog;
import app.zalletix.view.customView.HomeCouponDialog;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Home pop-ups of MainActivity: unread coupons, then each advert, one after the other.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One coupon of type 1, value 10, recordId 31 and code C31; the tests read these back from the
     * dialog and the detail intent.
     */
    private static final String COUPONS = "{\"couponTips\":\"您有1张优惠券到账\",\"couponList\":[{\"couponType\":\"1\","
            + "\"couponName\":\"满100减10\",\"title\":\"全场通用\",\"couponValue\":\"10\",\"recordId\":\"31\",\"couponCode\":\"C31\"}]}";
    /**
     * isShowPopup 1 with a single advert whose recordId 88 is expected in the read report.
     */
    private static final String ADVERTS = "{\"isShowPopup\":\"1\",\"advertList\":[{\"advertisementPicUrl\":\"\","
            + "\"advertisementType\":\"17\",\"linkId\":\"3\",\"recordId\":\"88\"}]}";

    private static Dialog waitForDialog(AppDriver driver, Class<?> type) throws InterruptedException {
        // Waits up to 8000 ms, then checks again because waitFor's result is ignored, so null
        // means no dialog of that type showed in time.
        driver.waitFor(() -> type.isInstance(AppDriver.shownDialog()), 8000);
        return type.isInstance(AppDriver.shownDialog()) ? AppDriver.shownDialog() : null;
    }

    private static void tap(AppDriver driver, View view) throws InterruptedException {
        view.performClick();
        // A short settle lets click handlers and the next queued dialog run before the caller
        // looks.
        driver.settle(50);
    }

    /** Home pop-ups queue in one queue for the whole app: leave none on screen for the next test. */
    @After
    public void dismissDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    @Test
    public void couponsPopUpFirstThenTheAdvertWhichIsReportedReadOnClose() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetNoReadCouponList", COUPONS);
            driver.answerOk("EasySupport.GetCustomerHomeAdvertPopup", ADVERTS);
            driver.answerOk("EasySupport.SubmitReadAdvertPopup", "{}");
            driver.launch(MainActivity.class);

            Dialog coupons = waitForDialog(driver, HomeCouponDialog.class);
            assertNotNull(coupons);
            String text = AppDriver.visibleText(coupons.getWindow().getDecorView());
            // The dialog shows the tip, the coupon name, and its value with a yuan sign in front.
            assertTrue(text, text.contains("您有1张优惠券到账") && text.contains("满100减10") && text.contains("¥10"));

            // Closing the coupon dialog is what lets the advert dialog follow.
            tap(driver, AppDriver.find(coupons.getWindow().getDecorView(), "关闭"));
            Dialog advert = waitForDialog(driver, HomeAdvertDialog.class);
            assertNotNull(advert);
            tap(driver, AppDriver.find(advert.getWindow().getDecorView(), "@close_iv"));

            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitReadAdvertPopup").isEmpty(), 5000));
            // Closing the advert reports it read under its recordId.
            assertEquals("88", driver.backend.requests("EasySupport.SubmitReadAdvertPopup").get(0).param("RecordId"));
            assertNull(AppDriver.shownDialog());
        }
    }

    @Test
    public void tappingACouponOpensItsDetail() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetNoReadCouponList", COUPONS);
            driver.launch(MainActivity.class);

            Dialog coupons = waitForDialog(driver, HomeCouponDialog.class);
            View couponName = AppDriver.find(coupons.getWindow().getDecorView(), "满100减10");
            // The name label's parent is clicked, since the whole coupon row is the tap target.
            tap(driver, (View) couponName.getParent());

            Intent detail = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(VoucherDetailNewActivity.class.getName(), detail.getComponent().getClassName());
            // couponType arrives as the int extra 1, while recordId and couponCode stay strings.
            assertEquals(1, detail.getIntExtra("CouponType", 0));
            assertEquals("31", detail.getStringExtra("recordId"));
            assertEquals("C31", detail.getStringExtra("couponCode"));
            // Moves the clock 1000 ms; afterwards no dialog is left showing.
            driver.advance(1000);
            assertNull(AppDriver.shownDialog());
        }
    }

    @Test
    public void aFailedCouponAnswerStillShowsTheAdvert() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // Only the advert answer is stubbed.
            driver.answerOk("EasySupport.GetCustomerHomeAdvertPopup", ADVERTS);
            driver.launch(MainActivity.class);

            Dialog advert = waitForDialog(driver, HomeAdvertDialog.class);
            assertNotNull(advert);
            tap(driver, AppDriver.find(advert.getWindow().getDecorView(), "@close_iv"));
            assertNull(AppDriver.shownDialog());
        }
    }
}
