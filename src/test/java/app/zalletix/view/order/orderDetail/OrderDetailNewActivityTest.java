/*
 * Robolectric tests cover the order detail screen and the screens reached from it: cancelling a
 * pending order, confirming receipt, the logistics list, the quick-delivery courier map and two
 * failed detail fetches. Each test signs in the member and queues the detail answer before
 * UIHelper.startOrderDetail runs. openDetail then waits up to 10 s for the 订单编号： label, so
 * assertions act on a loaded screen. Taps that send a request are followed by asked, which polls
 * the backend's request log, and then by a check of the OrderId parameter.
 */
package app.zalletix.view.order.orderDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.zalletix.AppDriver;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.order.DeliveryInfoBean;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.view.order.orderExpress.LogisticsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** An order's detail (cancel, confirm receipt), its logistics and the courier's map. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailNewActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private AppDriver driver;

    /**
     * Payment 25.50 is two items at 12.75. orderStatus 1 is the state that shows 立即支付.
     */
    private static final String PENDING = "{\"tid\":\"T100\",\"taobaoTradeId\":\"T100\",\"orderStatus\":\"1\",\"status\":\"待付款\","
            + "\"payment\":\"25.50\",\"totalItemNum\":\"2\",\"itemList\":[{\"title\":\"苹果\",\"productPrice\":12.75,\"num\":\"2\"}]}";
    /**
     * orderStatus 5 with isConfirmGoodsReceipt "1" is the state that offers 确认收货.
     */
    private static final String SHIPPED = "{\"tid\":\"T200\",\"taobaoTradeId\":\"T200\",\"orderStatus\":\"5\",\"sendTime\":\"2024-01-03 09:00\","
            + "\"isConfirmGoodsReceipt\":\"1\",\"expressName\":\"顺丰\",\"expressNo\":\"SF1\",\"payment\":\"25.50\","
            + "\"itemList\":[{\"title\":\"苹果\",\"productPrice\":12.75,\"num\":\"2\"}]}";

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(answers.getRoot().toPath());
        AppDriver.signIn(AppDriver.MEMBER);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Answers still on their way are let in before the backend stops, so none lands in the next test.
        driver.settle(1000);
        driver.close();
    }

    /** Opens the detail as the order list does, once the detail answer has come in. */
    private Activity openDetail(String tid, String order) throws Exception {
        // The order is wrapped as the only element of orderList.
        driver.answerOk("EasySupport.GetOrderDetailByOrderId", "{\"orderList\":[" + order + "]}");
        UIHelper.startOrderDetail(AppDriver.app(), tid, null);
        Activity detail = driver.followNext();
        assertTrue(driver.waitFor(() -> shows(detail, "订单编号："), 10000));
        return detail;
    }

    private static boolean shows(Activity screen, String word) {
        return AppDriver.find(screen.getWindow().getDecorView(), word) != null;
    }

    /** Taps the word in the dialog shown, once the dialog is laid out and shows it. */
    private void tapInDialog(String word) throws InterruptedException {
        // Polls up to 5 s for a dialog showing the word before clicking it there, not on the
        // screen below.
        assertTrue(driver.waitFor(() -> AppDriver.shownDialog(word) != null, 5000));
        AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), word).performClick();
    }

    private boolean asked(String method) throws InterruptedException {
        // Returns false if no request for the method is logged within 10 s, and every caller
        // asserts on the result.
        return driver.waitFor(() -> !driver.backend.requests(method).isEmpty(), 10000);
    }

    @Test
    public void cancellingAPendingOrderMarksItCancelled() throws Exception {
        Activity detail = openDetail("T100", PENDING);
        assertTrue(shows(detail, "立即支付"));
        driver.answerOk("EasySupport.SubmitCancleOrder", "{}");
        // Moves the driver's clock a second on before the tap, as the other request-sending taps
        // in this class do.
        driver.advance(1000);
        AppDriver.find(detail.getWindow().getDecorView(), "取消订单").performClick();
        tapInDialog("确定");
        assertTrue(asked("EasySupport.SubmitCancleOrder"));
        assertEquals("T100", driver.backend.requests("EasySupport.SubmitCancleOrder").get(0).param("OrderId"));
        // After the cancel answer, the status reads 已取消 and the pay button is gone.
        assertTrue(driver.waitFor(() -> shows(detail, "订单状态：已取消"), 5000));
        assertFalse(shows(detail, "立即支付"));
    }

    @Test
    public void confirmingReceiptOpensTheEvaluationCentre() throws Exception {
        Activity detail = openDetail("T200", SHIPPED);
        driver.answerOk("EasySupport.SubmitOrderConfirmReceipt", "{}");
        driver.advance(1000);
        AppDriver.find(detail.getWindow().getDecorView(), "确认收货").performClick();
        // The dialog's button has the same 确认收货 label as the screen's, so tapInDialog looks only
        // inside the dialog.
        tapInDialog("确认收货");
        assertTrue(asked("EasySupport.SubmitOrderConfirmReceipt"));
        assertEquals("T200", driver.backend.requests("EasySupport.SubmitOrderConfirmReceipt").get(0).param("OrderId"));
        // peekNextStartedActivity leaves the intent queued. It is polled because the start follows
        // the receipt answer.
        assertTrue(driver.waitFor(() -> {
            Intent next = shadowOf(AppDriver.app()).peekNextStartedActivity();
            return next != null && EvaluatsCenterActivity.class.getName().equals(next.getComponent().getClassName());
        }, 5000));
    }

    @Test
    public void theLogisticsRowShowsTheTrackingOfTheOrder() throws Exception {
        Activity detail = openDetail("T200", SHIPPED);
        // Two tracking entries. The test waits for the older one, 运输中, then checks the newer 已签收
        // and the express number and company.
        driver.answerOk("EasySupport.GetExpressInfoList", "{\"expressNo\":\"SF1\",\"expressCompany\":\"顺丰\","
                + "\"expressList\":[{\"expressInfo\":\"已签收\",\"expressTime\":\"2024-01-04 10:00\"},"
                + "{\"expressInfo\":\"运输中\",\"expressTime\":\"2024-01-03 12:00\"}]}");
        AppDriver.find(detail.getWindow().getDecorView(), "@logistics_rl").performClick();
        Activity logistics = driver.followNext();
        assertTrue(logistics instanceof LogisticsDetailActivity);
        // Before the answer arrives, the empty-tracking message is not shown.
        assertFalse(shows(logistics, "暂无物流详情"));
        driver.advance(500);
        assertTrue(asked("EasySupport.GetExpressInfoList"));
        assertEquals("T200", driver.backend.requests("EasySupport.GetExpressInfoList").get(0).param("OrderId"));
        assertTrue(driver.waitFor(() -> shows(logistics, "运输中"), 5000));
        String shown = AppDriver.visibleText(logistics.getWindow().getDecorView());
        assertTrue(shown, shown.contains("快递单号：SF1") && shown.contains("快递公司：顺丰") && shown.contains("已签收"));
    }

    @Test
    public void aQuickDeliveryOnItsWayShowsTheCourierAndItsMapKeepsPolling() throws Exception {
        String delivery = "{\"shipperType\":2,\"cityDeliveryStatus\":1,\"deliveryTips\":\"骑手预计12:30送达\","
                + "\"deliveryLatitude\":30.28,\"deliveryLongitude\":120.16}";
        driver.answerOk("EasySupport.GetDeliveryDetailByOrderId", delivery);
        // The pending order becomes status 3 with the quick-delivery and city-delivery flags set,
        // which shows the courier's tip.
        Activity detail = openDetail("T100", PENDING.replace("\"orderStatus\":\"1\"", "\"orderStatus\":\"3\",\"isQuickDeliveryOrder\":\"1\",\"cityDeliveryStatus\":\"1\""));
        assertTrue(asked("EasySupport.GetDeliveryDetailByOrderId"));
        assertTrue(driver.waitFor(() -> shows(detail, "骑手预计12:30送达"), 5000));

        // A tap on the map opens the courier's map with the order and the delivery shown.
        DeliveryInfoBean shown = new com.google.gson.Gson().fromJson(delivery, DeliveryInfoBean.class);
        driver.launch(CourierMapActivity.class, new Intent(AppDriver.app(), CourierMapActivity.class)
                .putExtra("orderId", "T100").putExtra("deliveryInfo", shown));
        // Cleared so that any request found after the advance was sent after the map opened.
        driver.backend.clearRequests();
        // Moves the driver's clock on 60000 ms, after which the map must have requested the
        // delivery again for T100.
        driver.advance(60000);
        assertTrue(asked("EasySupport.GetDeliveryDetailByOrderId"));
        assertEquals("T100", driver.backend.requests("EasySupport.GetDeliveryDetailByOrderId").get(0).param("OrderId"));
    }

    @Test
    public void aDetailPastItsPayDeadlineTellsSoAndCloses() throws Exception {
        // Code "001" makes the detail fetch an error. The screen shows a dialog saying 支付期限过了, and
        // 我知道了 finishes it.
        driver.answer("EasySupport.GetOrderDetailByOrderId", "{\"Code\":\"001\",\"Message\":\"订单已超时\",\"Result\":null}");
        UIHelper.startOrderDetail(AppDriver.app(), "T100", null);
        Activity detail = driver.followNext();
        assertTrue(driver.waitFor(() -> AppDriver.shownDialog() != null
                && AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "支付期限过了") != null, 10000));
        tapInDialog("我知道了");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aDetailThatCannotBeFetchedSaysSo() throws Exception {
        // Not the app's JSON, so the request itself fails, as on a broken connection.
        driver.answer("EasySupport.GetOrderDetailByOrderId", "<html>502 Bad Gateway</html>");
        UIHelper.startOrderDetail(AppDriver.app(), "T100", null);
        driver.followNext();
        // Polls up to 10 s until the latest toast is the network-failure message.
        assertTrue(driver.waitFor(() -> "亲，您的网络不太给力哟，稍后再试吧~".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
