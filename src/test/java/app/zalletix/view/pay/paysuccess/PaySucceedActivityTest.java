/*
 * Opens PaySucceedActivity with the order number, page type 0 and the from-web flag, built the way
 * openResult builds the intent, and checks how the page handles each GetPaySuccessInfo answer. A
 * paid order shows its number and amount. A pending reply or a broken response is asked again
 * after 1500 ms. A Code 002 reply with refund data hands over to PayFailActivity and its refund
 * button. Back from a web payment opens the order list.
 */
package app.zalletix.view.pay.paysuccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.order.orderList.OrdersListActivity;
import app.zalletix.view.order.refundAction.apply.RefundOrderApplyNewActivity;
import app.zalletix.view.pay.PayFailActivity;
import app.zalletix.view.productDetail.ProDetailActivityTest;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pay result (PaySucceedActivity, and PayFailActivity for a refunded order), opened with
 * the extras UIHelper.startPaySucceed puts after a payment.
 */
@RunWith(RobolectricTestRunner.class)
public class PaySucceedActivityTest {

    /**
     * Paid result; orderNo and payment come back on the page as "订单编号：NO5001" and "订单金额：¥99.80".
     */
    static final String RESULT = "{\"orderId\":\"5001\",\"orderNo\":\"NO5001\",\"payment\":\"99.80\"}";

    /**
     * No answer is queued here, so each test queues GetPaySuccessInfo before calling; the page
     * asks at once with OrderNo NO5001.
     */
    static Activity openResult(AppDriver driver, boolean fromWeb) {
        AppDriver.signIn(AppDriver.MEMBER);
        Intent intent = new Intent(AppDriver.app(), PaySucceedActivity.class)
                .putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", "NO5001").putExtra("pageType", 0)
                .putExtra("EXTRA_FROM_H5", fromWeb);
        return driver.launch(PaySucceedActivity.class, intent);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void paidOrderShowsNumberAndAmount() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            driver.answerOk("EasySupport.GetPaySuccessInfo", RESULT);
            Activity result = openResult(driver, false);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(result), "订单编号：NO5001") != null, 5000));
            assertNotNull(AppDriver.find(root(result), "订单金额：¥99.80"));
            assertEquals("NO5001", driver.backend.requests("EasySupport.GetPaySuccessInfo").get(0).param("OrderNo"));
        }
    }

    @Test
    public void resultNotReadyIsAskedAgainAfterAWhile() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // Code 001 counts as not ready: the page shows "正在查询支付结果" and makes just one request
            // until the clock moves.
            driver.answer("EasySupport.GetPaySuccessInfo", "{\"Code\":\"001\",\"Message\":\"处理中\",\"Result\":null}");
            Activity result = openResult(driver, false);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(result), "正在查询支付结果") != null, 5000));
            assertEquals(1, driver.backend.requests("EasySupport.GetPaySuccessInfo").size());

            driver.answerOk("EasySupport.GetPaySuccessInfo", RESULT);
            // Moving the clock 1500 ms sends the second request, which gets the paid answer queued
            // just before it.
            driver.advance(1500);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(result), "订单编号：NO5001") != null, 5000));
            assertEquals(2, driver.backend.requests("EasySupport.GetPaySuccessInfo").size());
        }
    }

    @Test
    public void resultCutOffOnTheWayIsAskedAgainAfterAWhile() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // Not the app's JSON, so the request itself fails, as on a broken connection.
            driver.answer("EasySupport.GetPaySuccessInfo", "<html>502 Bad Gateway</html>");
            Activity result = openResult(driver, false);
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetPaySuccessInfo").isEmpty(), 5000));
            // Settling lets the failed request finish before the paid answer is queued, so the
            // retry, not the first request, receives it.
            driver.settle(500);

            driver.answerOk("EasySupport.GetPaySuccessInfo", RESULT);
            driver.advance(1500);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(result), "订单编号：NO5001") != null, 5000));
        }
    }

    @Test
    public void refundedOrderOpensFailPageLeadingToRefund() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // Code 002 with a result holding moneyId and refundMoney makes the result page finish
            // itself and start PayFailActivity, which shows ¥99.80.
            driver.answer("EasySupport.GetPaySuccessInfo", "{\"Code\":\"002\",\"Message\":\"订单已取消\","
                    + "\"Result\":{\"orderId\":\"5001\",\"moneyId\":\"7001\",\"refundMoney\":\"99.80\"}}");
            Activity result = openResult(driver, false);
            driver.waitFor(() -> result.isFinishing(), 5000);
            Activity fail = driver.followNext();
            assertTrue(fail instanceof PayFailActivity);
            String text = AppDriver.visibleText(root(fail));
            assertTrue(text, text.contains("订单失败") && text.contains("¥99.80"));

            // The refund button passes moneyId 7001 on as money_id.
            fail.findViewById(R.id.goto_refund_btn).performClick();
            Activity refund = driver.followNext();
            assertTrue(refund instanceof RefundOrderApplyNewActivity);
            assertEquals("7001", refund.getIntent().getStringExtra("money_id"));
        }
    }

    @Test
    public void backFromResultOfWebPaymentOpensOrders() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            driver.answerOk("EasySupport.GetPaySuccessInfo", RESULT);
            // fromWeb true sets EXTRA_FROM_H5, which changes where back leads.
            Activity result = openResult(driver, true);
            driver.waitFor(() -> AppDriver.find(root(result), "订单编号：NO5001") != null, 5000);
            result.onBackPressed();
            Activity orders = driver.followNext();
            assertTrue(orders instanceof OrdersListActivity);
            // Tab id 2 is checked against a default of -1, so a missing extra fails instead of
            // matching.
            assertEquals(2, orders.getIntent().getIntExtra("EXTRA_ORDER_TAB_ID", -1));
        }
    }
}
