/*
 * Drives PayNewActivity under Robolectric against a stubbed backend. It covers a balance payment,
 * the SMS code rule, a short balance paid by another method, a changed amount, an expired order
 * the backend refuses, and a submit that fails. openPay signs in, queues the pay-method and
 * wait-pay-order answers, launches the page with an OrderBean extra, and waits until the balance
 * line shows. tapPay taps pay and waits for a second wait-pay-order request, which the page makes
 * on a tap before it submits. Each test queues its SubmitUpdatePayOrderByOrderId answer before
 * tapping, then checks the submitted parameters or the page or dialog that follows.
 */
package app.zalletix.view.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.view.pay.paysuccess.PaySucceedActivity;
import app.zalletix.view.productDetail.ProDetailActivityTest;

import com.sylarix.androidframe.common.text.encode.DESUtils;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying an order on PayNewActivity, opened with the order as UIHelper.startPayOrder does.
 * Balance pay goes through the backend; WeChat is not installed, so it is not paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayNewActivityTest {

    /**
     * The first %s fills accountAmount (the balance) and the second fills payment (the amount
     * due), so String.format(WAIT_PAY, "120.00", "99.80") gives a 120.00 balance against 99.80
     * due.
     */
    static final String WAIT_PAY = "{\"orderId\":\"5001\",\"orderNo\":\"NO5001\",\"accountAmount\":\"%s\",\"payment\":\"%s\","
            + "\"serverTime\":\"2024-01-01 10:00:00\",\"endPayTime\":\"2024-01-01 10:30:00\"}";

    /** Opens the pay page of order 5001 (NO5001) with the given balance, payment and sms-free flag. */
    static Activity openPay(AppDriver driver, String balance, String payment, String noPwd) throws Exception {
        // The member is signed in and both answers are queued before the page is launched, so the
        // page's first requests find them.
        AppDriver.signIn(AppDriver.MEMBER);
        // noPwd fills isOpenNoPwdPay: with "1" a balance payment goes without an SMS code, and
        // with "0" the page demands one, as balancePayNeedsSmsCodeUnlessPasswordFree shows.
        driver.answerOk("EasySupport.GetBusinessPayMethod", "{\"enableAlipay\":\"1\",\"enableWechatpay\":\"1\","
                + "\"enableAccountBalance\":\"1\",\"isOpenNoPwdPay\":\"" + noPwd + "\"}");
        driver.answerOk("EasySupport.GetWaitPayOrderInfoByOrderId", String.format(WAIT_PAY, balance, payment));
        // The order carries tid 5001 and trade id NO5001; the first wait-pay-order request then
        // sends OrderId 5001, which the first test asserts.
        OrderBean order = new OrderBean();
        order.setTid("5001");
        order.setTaobaoTradeId("NO5001");
        Activity pay = driver.launch(PayNewActivity.class,
                new Intent(AppDriver.app(), PayNewActivity.class).putExtra("model_order", order));
        // The waitFor result is not checked, so a page that never shows "当前余额" fails only in the
        // caller's own assertions.
        driver.waitFor(() -> AppDriver.visibleText(root(pay)).contains("当前余额"), 5000);
        return pay;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Opening the page makes one wait-pay-order request, so a count of 2 marks that the tap was
     * accepted and the order was re-read; settle(500) then lets the submit or dialog that follows
     * run.
     */
    static void tapPay(AppDriver driver, Activity pay) throws InterruptedException {
        driver.advance(2000);
        pay.findViewById(R.id.tv_pay).performClick();
        driver.waitFor(() -> driver.backend.requests("EasySupport.GetWaitPayOrderInfoByOrderId").size() == 2, 5000);
        driver.settle(500);
    }

    @Test
    public void balancePayGoesThroughBackendToResult() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // A 120.00 balance covers 99.80, and noPwd "1" needs no SMS code, so a single tap pays
            // by balance alone.
            Activity pay = openPay(driver, "120.00", "99.80", "1");
            String text = AppDriver.visibleText(root(pay));
            assertTrue(text, text.contains("应付金额: ¥99.80") && text.contains("当前余额: ¥120.00"));
            assertEquals("5001", driver.backend.requests("EasySupport.GetWaitPayOrderInfoByOrderId").get(0).param("OrderId"));

            driver.answerOk("EasySupport.SubmitUpdatePayOrderByOrderId", "{\"orderNo\":\"NO5001\"}");
            tapPay(driver, pay);
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitUpdatePayOrderByOrderId").isEmpty(), 5000));
            backend.StubBackend.Received submit = driver.backend.requests("EasySupport.SubmitUpdatePayOrderByOrderId").get(0);
            // PayType "4" is the balance payment; the short-balance test sends "5" after picking
            // WeChat.
            assertEquals("4", submit.param("PayType"));
            assertEquals("NO5001", submit.param("OrderNo"));
            driver.settle(300);
            // followNext gives the activity the pay page started, which must carry NO5001 as its
            // ORDER_PAY_SUCCEED_PARAM_ORDERNO.
            Activity result = driver.followNext();
            assertTrue(result instanceof PaySucceedActivity);
            assertEquals("NO5001", result.getIntent().getStringExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO"));
        }
    }

    @Test
    public void balancePayNeedsSmsCodeUnlessPasswordFree() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity pay = openPay(driver, "120.00", "99.80", "0");
            driver.advance(2000);
            pay.findViewById(R.id.tv_pay).performClick();
            // Without a code the tap only raises a toast, and the wait-pay-order count stays at 1,
            // so this check runs before the order is re-read.
            assertTrue(ShadowToast.showedToast("请输入短信验证码"));
            assertEquals(1, driver.backend.requests("EasySupport.GetWaitPayOrderInfoByOrderId").size());

            driver.answerOk("EasySupport.SubmitUpdatePayOrderByOrderId", "{\"orderNo\":\"NO5001\"}");
            ((EditText) pay.findViewById(R.id.et_verify_code)).setText("2468");
            tapPay(driver, pay);
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitUpdatePayOrderByOrderId").isEmpty(), 5000));
            // The code typed into et_verify_code is sent as the VerifyCode parameter.
            assertEquals("2468", driver.backend.requests("EasySupport.SubmitUpdatePayOrderByOrderId").get(0).param("VerifyCode"));
        }
    }

    @Test
    public void shortBalanceWithWeChatIsNotPaidAndShowsPayFailure() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // A 50.00 balance is short of 99.80, so the page shows "还需支付".
            Activity pay = openPay(driver, "50.00", "99.80", "1");
            assertTrue(AppDriver.visibleText(root(pay)).contains("还需支付"));
            // The other methods include 云闪付 and 数字人民币, which the code only enables.
            assertTrue(AppDriver.find(root(pay), "云闪付") != null && AppDriver.find(root(pay), "数字人民币") != null);
            pay.findViewById(R.id.iv_wechatpay_select).performClick();

            // The appId is the DES encryption, under key "wx-app", of tmallShopId "0", order id
            // "5001", "1001" and "0000" joined together; the submit answer hands it back to the
            // page.
            String appId = DESUtils.getDES("0" + "5001" + "1001" + "0000", "wx-app", DESUtils.ENCRYPT);
            driver.answerOk("EasySupport.SubmitUpdatePayOrderByOrderId", "{\"orderId\":\"5001\",\"orderNo\":\"NO5001\","
                    + "\"tmallShopId\":\"0\",\"appId\":\"" + appId + "\"}");
            tapPay(driver, pay);
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitUpdatePayOrderByOrderId").isEmpty(), 5000));
            assertEquals("5", driver.backend.requests("EasySupport.SubmitUpdatePayOrderByOrderId").get(0).param("PayType"));

            driver.settle(300);
            // The payment is not completed, and the app opens a new PayNewActivity, which must
            // show "支付失败".
            Activity again = driver.followNext();
            assertTrue(again instanceof PayNewActivity);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(again), "支付失败") != null, 5000));
        }
    }

    @Test
    public void changedAmountIsShownInsteadOfPaying() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity pay = openPay(driver, "120.00", "99.80", "1");
            // This answer is the one the tap's re-read receives; its payment of 109.80 differs
            // from the 99.80 shown, so the page shows "订单金额已变更" and never submits.
            driver.answerOk("EasySupport.GetWaitPayOrderInfoByOrderId", String.format(WAIT_PAY, "120.00", "109.80"));
            tapPay(driver, pay);
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog("订单金额已变更") != null, 5000));
            assertTrue(AppDriver.visibleText(AppDriver.shownDialog().getWindow().getDecorView()).contains("订单金额已变更"));
            assertTrue(driver.backend.requests("EasySupport.SubmitUpdatePayOrderByOrderId").isEmpty());
        }
    }

    @Test
    public void expiredOrderRefusedByBackendSaysSo() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity pay = openPay(driver, "120.00", "99.80", "1");
            // A whole reply with its own Code 005, a message and a null Result, so the backend
            // refuses the submit.
            driver.answer("EasySupport.SubmitUpdatePayOrderByOrderId", "{\"Code\":\"005\",\"Message\":\"订单已过期\",\"Result\":null}");
            tapPay(driver, pay);
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog("支付期限过了") != null, 5000));
            assertTrue(AppDriver.visibleText(AppDriver.shownDialog().getWindow().getDecorView()).contains("支付期限过了"));
        }
    }

    @Test
    public void payCutOffOnTheWayCanBeTappedAgain() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity pay = openPay(driver, "120.00", "99.80", "1");
            // Not the app's JSON, so the request itself fails, as on a broken connection.
            driver.answer("EasySupport.SubmitUpdatePayOrderByOrderId", "<html>502 Bad Gateway</html>");
            tapPay(driver, pay);
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitUpdatePayOrderByOrderId").isEmpty(), 5000));
            // After the failed submit the pay button must accept another tap; a third
            // wait-pay-order request shows that the retry re-read the order.
            driver.settle(500);
            driver.advance(2000);
            pay.findViewById(R.id.tv_pay).performClick();
            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.GetWaitPayOrderInfoByOrderId").size() == 3, 5000));
        }
    }
}
