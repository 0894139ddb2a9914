/*
 * Walks from the main screen's fifth tab through the member code dialog to the pay code page and
 * on to the scan-pay result, with every backend reply stubbed. The pay code page polls
 * GetCustomerPaymentInfo with the pay code it got from GetCustomerPaymentCode. A Code 002 reply
 * keeps it waiting, and a payment reply moves on to ScanPaySuccessActivity. openMemberCode repeats
 * the tab tap and code-button tap, so the dialog can be opened again on a second MainActivity
 * after the first is finished. A member whose pay code is refused gets the turn-on page and no
 * polling.
 */
package app.zalletix.view.pay.scanPay;

import static app.zalletix.view.storeService.StoreServiceActivityTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.MainActivity;

import com.google.android.material.tabs.TabLayout;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Member / pay code at the till: the member tab's code button shows the member code dialog;
 * its "付款码" opens the pay code, which the till scans; the payment the app then hears of opens
 * the payment result.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeForScanPayActivityTest {

    @Test
    public void theMemberCodeLeadsToThePayCodeAndThePaymentIsShown() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // The mine-info answer the tab loads, with an empty homeDataList.
            driver.answerOk("EasySupport.GetCustomerMineInfo", "{\"isOpenBrandFilter\":\"0\",\"itemListShowType\":\"2\",\"foundPageType\":0,"
                    + "\"homeDataList\":[]}");
            // customerCode and bottomLabel reappear in the dialog as "我的会员名码:880012345678" and
            // "黄金会员".
            driver.answerOk("EasySupport.GetCustomerCode", "{\"customerCode\":\"880012345678\",\"bottomLabel\":\"黄金会员\","
                    + "\"isOpenScanCodePay\":\"1\",\"isOpenAccountBalance\":\"1\",\"versionType\":1}");
            // paymentCode is sent back as PaymentCode on every poll, and accountAmount shows as
            // "余额 剩余(¥58.00)".
            driver.answerOk("EasySupport.GetCustomerPaymentCode", "{\"paymentCode\":\"660012345678\",\"accountAmount\":\"58.00\"}");
            // not paid yet: the pay code page asks again a second later
            driver.answer("EasySupport.GetCustomerPaymentInfo", "{\"Code\":\"002\",\"Message\":\"未支付\",\"Result\":null}");

            MainActivity main = driver.launch(MainActivity.class);
            driver.settle(300);
            ((TabLayout) main.findViewById(R.id.main_tl)).getTabAt(4).view.performClick();
            assertTrue(driver.waitFor(() -> AppDriver.find(root(main), "@iv_black_card_code") != null, 8000));
            AppDriver.find(root(main), "@iv_black_card_code").performClick();
            Dialog memberCode = AppDriver.shownDialog();
            View code = memberCode.getWindow().getDecorView();
            assertTrue(driver.waitFor(() -> AppDriver.find(code, "付款码") != null, 8000));
            String shown = AppDriver.visibleText(code);
            assertTrue(shown, shown.contains("我的会员码") && shown.contains("黄金会员") && shown.contains("我的会员名码:880012345678"));
            // A non-null drawable shows that a code image was set in the dialog.
            assertNotNull(((ImageView) code.findViewById(R.id.iv_dialog_code_image)).getDrawable());

            AppDriver.find(code, "付款码").performClick();
            Activity pay = driver.followNext();
            assertTrue(pay instanceof CodeForScanPayActivity);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(pay), "余额 剩余(¥58.00)") != null, 8000));
            assertNotNull(((ImageView) pay.findViewById(R.id.iv_qr_code)).getDrawable());

            // Waits for the first poll, which gets the Code 002 reply, before queuing the paid
            // answer, so at least one unpaid round comes first.
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetCustomerPaymentInfo").isEmpty(), 8000));
            // the till takes the payment
            driver.answerOk("EasySupport.GetCustomerPaymentInfo", "{\"payment\":\"12.50\"}");
            Activity done = null;
            // Up to 100 rounds of settle(50), about 5 s, until a poll meets the paid answer and
            // the page starts the next activity; done stays null if it never does.
            for (int i = 0; i < 100 && done == null; i++) {
                driver.settle(50);
                done = driver.followNext();
            }
            assertTrue(done instanceof ScanPaySuccessActivity);
            assertNotNull(AppDriver.find(root(done), "¥12.50"));
            // The first poll already carries the pay code from GetCustomerPaymentCode.
            assertEquals("660012345678", driver.backend.requests("EasySupport.GetCustomerPaymentInfo").get(0).param("PaymentCode"));
        }
    }

    @Test
    public void theMemberCodeShowsOnANewMainScreenAfterTheOldOneClosedWithItOpen() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetCustomerMineInfo", "{\"isOpenBrandFilter\":\"0\",\"itemListShowType\":\"2\",\"foundPageType\":0,"
                    + "\"homeDataList\":[]}");
            driver.answerOk("EasySupport.GetCustomerCode", "{\"customerCode\":\"880012345678\",\"isOpenScanCodePay\":\"1\",\"versionType\":1}");
            MainActivity main = driver.launch(MainActivity.class);
            // The first dialog is still showing when its MainActivity is finished; the second must
            // be a different dialog, opened on the new screen.
            Dialog first = openMemberCode(driver, main);
            main.finish();

            MainActivity again = driver.launch(MainActivity.class);
            Dialog second = openMemberCode(driver, again);
            assertTrue("the member code is shown", second != null && second != first);
            second.dismiss();
        }
    }

    /**
     * Returns whatever dialog is shown 100 ms after the tap, which may be null; the caller checks
     * it.
     */
    private static Dialog openMemberCode(AppDriver driver, MainActivity main) throws Exception {
        driver.settle(300);
        ((TabLayout) main.findViewById(R.id.main_tl)).getTabAt(4).view.performClick();
        assertTrue(driver.waitFor(() -> AppDriver.find(root(main), "@iv_black_card_code") != null, 8000));
        AppDriver.find(root(main), "@iv_black_card_code").performClick();
        driver.settle(100);
        return AppDriver.shownDialog();
    }

    @Test
    public void aMemberWhoHasNotTurnedPayCodesOnIsAskedTo() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // A Code 002 refusal, so the member has no pay code.
            driver.answer("EasySupport.GetCustomerPaymentCode", "{\"Code\":\"002\",\"Message\":\"未开通\",\"Result\":null}");
            CodeForScanPayActivity pay = driver.launch(CodeForScanPayActivity.class);

            assertTrue(driver.waitFor(() -> AppDriver.find(root(pay), "立即开启") != null, 8000));
            assertEquals("开启付款", ((android.widget.TextView) pay.findViewById(R.id.toolbar_title)).getText().toString());
            // With no pay code the scan area is absent, and no payment poll is ever made.
            assertNull(AppDriver.find(root(pay), "@llyt_scan_code"));
            assertTrue(driver.backend.requests("EasySupport.GetCustomerPaymentInfo").isEmpty());
        }
    }
}
