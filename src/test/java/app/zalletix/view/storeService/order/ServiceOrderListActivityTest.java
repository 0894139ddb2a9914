/*
 * Robolectric tests for service orders and refunds, using the same AppDriver and StubBackend
 * pattern and the helpers from StoreServiceActivityTest. The main test chains screens: a refused
 * order check, its dialog, the order list, the order detail, service-code selection, and the
 * refund form. Each step is checked both by what is shown and by the parameters sent. The other
 * tests isolate cases: submitting a refund without a reason or with a refused submit, an empty
 * second page of orders, and an order whose status changes while its payment countdown is running.
 */
package app.zalletix.view.storeService.order;

import static app.zalletix.view.storeService.StoreServiceActivityTest.SKU;
import static app.zalletix.view.storeService.StoreServiceActivityTest.awaitNext;
import static app.zalletix.view.storeService.StoreServiceActivityTest.root;
import static app.zalletix.view.storeService.StoreServiceActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.AppDriver;
import app.zalletix.model.event.RefreshServiceAfterSaleEvent;
import app.zalletix.view.storeService.refund.RefundServiceCodeSelectActivity;
import app.zalletix.view.storeService.refund.ServiceRefundApplyActivity;
import app.zalletix.view.storeService.subscribe.ServiceSubscribeActivity;

import backend.StubBackend;

import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Service orders and refunds: a booking refused for an unpaid order offers the order list
 * (its "待付款" tab), an order opens its detail, and "申请退款" leads through the choice of service
 * codes to the refund request.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderListActivityTest {

    /**
     * Shared refund answer with one reason (id 3), one refund method and one service code. The
     * submit tests expect ReasonId 3 from it.
     */
    static final String REFUND_INFO = "{\"totalRefundAmount\":\"88.00\",\"reasonList\":[{\"reasonId\":\"3\",\"reasonName\":\"不想要了\"}],"
            + "\"refundMethodList\":[{\"refundMethod\":2,\"refundAmount\":\"88.00\",\"refundAccountSummary\":\"原路退回\"}],"
            + "\"serviceCodeList\":[{\"serviceCode\":\"C1\",\"refundAmount\":\"88.00\"}]}";

    @Test
    public void anUnpaidOrderLeadsFromTheBookingToTheOrderListAndARefundRequest() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetServiceSkuInfo", SKU);
            driver.answerOk("EasySupport.GetServiceReservationDateList", "{\"isReservation\":0}");
            // The order check fails with a server message. The booking screen shows that message
            // in a dialog whose 查看订单 button opens the order list.
            driver.answer("EasySupport.SubmitServiceOrderCheck", "{\"Code\":\"005\",\"Message\":\"您有一笔待付款的订单\",\"Result\":null}");
            driver.answerOk("EasySupport.GetCustomerServiceOrderList", "{\"total\":1,\"orderList\":[{\"orderId\":\"9001\",\"storeName\":\"中心店\","
                    + "\"orderStatusTips\":\"待付款\",\"payButtonTitle\":\"去支付\",\"itemList\":[{\"title\":\"洗护套餐\",\"num\":\"1\"}]}]}");
            // The operateButtonList entry is what puts the 申请退款 button on the order detail.
            driver.answerOk("EasySupport.GetServiceOrderDetailByOrderId", "{\"orderId\":\"9001\",\"orderStatus\":3,\"orderStatusTips\":\"可使用\","
                    + "\"cardReduceMoney\":\"0\",\"itemList\":[{\"serviceId\":\"81\",\"title\":\"洗护套餐\",\"num\":\"1\"}],"
                    + "\"serviceCodeList\":[{\"serviceCode\":\"C1\"}],\"operateButtonList\":[{\"buttonName\":\"申请退款\",\"buttonTag\":\"4\"}]}");
            // Two codes are offered. C1 (id 12) is enabled and C2 (id 13) is not, so choosing only
            // C2 must be rejected.
            driver.answerOk("EasySupport.GetEnableReturnServiceCodeList", "{\"serviceCodeList\":[{\"serviceCodeId\":\"12\",\"serviceCode\":\"C1\","
                    + "\"serviceAmount\":\"88.00\",\"isEnabled\":\"1\"},{\"serviceCodeId\":\"13\",\"serviceCode\":\"C2\",\"isEnabled\":\"0\"}]}");
            driver.answerOk("EasySupport.GetServiceRefundInfoByOrderId", REFUND_INFO);
            driver.answerOk("EasySupport.SubmitApplyServiceRefund", "{}");

            Activity booking = driver.launch(ServiceSubscribeActivity.class,
                    new Intent(AppDriver.app(), ServiceSubscribeActivity.class).putExtra("serviceId", "81"));
            // The booking button is clicked only after the reservation request has gone out and
            // the screen has settled.
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetServiceReservationDateList").isEmpty(), 8000));
            driver.settle(200);
            AppDriver.find(root(booking), "立即预约").performClick();
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog("您有一笔待付款的订单") != null, 8000));
            Dialog unpaid = AppDriver.shownDialog();
            assertTrue(AppDriver.visibleText(unpaid.getWindow().getDecorView()).contains("您有一笔待付款的订单"));
            AppDriver.find(unpaid.getWindow().getDecorView(), "查看订单").performClick();

            Activity list = driver.followNext();
            assertTrue(list instanceof ServiceOrderListActivity);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(list), "中心店") != null, 8000));
            assertEquals("1", driver.backend.requests("EasySupport.GetCustomerServiceOrderList").get(0).param("DataType"));

            // tap climbs from the store name to the clickable order row.
            tap(AppDriver.find(root(list), "中心店"));
            Activity detail = driver.followNext();
            assertTrue(detail instanceof ServiceOrderDetailActivity);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(detail), "申请退款") != null, 8000));
            assertEquals("9001", driver.backend.requests("EasySupport.GetServiceOrderDetailByOrderId").get(0).param("OrderId"));

            AppDriver.find(root(detail), "申请退款").performClick();
            Activity codes = driver.followNext();
            assertTrue(codes instanceof RefundServiceCodeSelectActivity);
            driver.advance(500);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(codes), "C2") != null, 8000));
            // With only the disabled C2 tapped, 确定 shows the toast and starts no screen. After C1
            // is tapped, the same button opens the refund form.
            tap(AppDriver.find(root(codes), "C2"));
            AppDriver.find(root(codes), "确定").performClick();
            assertEquals("请选择取消的服务", ShadowToast.getTextOfLatestToast());
            tap(AppDriver.find(root(codes), "C1"));
            AppDriver.find(root(codes), "确定").performClick();

            Activity apply = driver.followNext();
            assertTrue(apply instanceof ServiceRefundApplyActivity);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(apply), "不想要了") != null, 8000));
            // The refund info request carries the selected serviceCodeId values as a JSON array.
            // Only C1's id 12 is present, so tapping C2 did not add 13.
            assertEquals("[\"12\"]", driver.backend.requests("EasySupport.GetServiceRefundInfoByOrderId").get(0).param("JsonServiceCodeId"));
            tap(AppDriver.find(root(apply), "不想要了"));
            AppDriver.find(root(apply), "提交").performClick();
            // A successful submit finishes the form. The request and toast are checked after that.
            assertTrue(driver.waitFor(apply::isFinishing, 8000));
            StubBackend.Received refund = driver.backend.requests("EasySupport.SubmitApplyServiceRefund").get(0);
            assertEquals("9001", refund.param("OrderId"));
            assertEquals("3", refund.param("ReasonId"));
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aRefundNeedsAReasonAndARefusedOneKeepsTheForm() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetServiceRefundInfoByOrderId", REFUND_INFO);
            driver.answer("EasySupport.SubmitApplyServiceRefund", "{\"Code\":\"002\",\"Message\":\"服务已核销\",\"Result\":null}");
            // The form is launched directly with the extras it reads: the order id and the JSON
            // array of code ids.
            Activity apply = driver.launch(ServiceRefundApplyActivity.class, new Intent(AppDriver.app(), ServiceRefundApplyActivity.class)
                    .putExtra("orderId", "9001").putExtra("jsonServiceCodeId", "[\"12\"]").putExtra("moneyId", ""));
            assertTrue(driver.waitFor(() -> AppDriver.find(root(apply), "不想要了") != null, 8000));

            AppDriver.find(root(apply), "提交").performClick();
            // Without a chosen reason the form only shows a toast. The check on the next line
            // proves no request was sent.
            assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
            assertTrue(driver.backend.requests("EasySupport.SubmitApplyServiceRefund").isEmpty());
            driver.settle(100);

            tap(AppDriver.find(root(apply), "不想要了"));
            AppDriver.find(root(apply), "提交").performClick();
            assertTrue(driver.waitFor(() -> "服务已核销".equals(ShadowToast.getTextOfLatestToast()), 8000));
            // A refused submit shows the server's message, and the form stays open for another
            // try.
            assertFalse(apply.isFinishing());
        }
    }

    @Test
    public void anEmptyNextPageKeepsTheOrdersAlreadyShown() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            StringBuilder orders = new StringBuilder();
            // Builds 20 orders with ids "90" followed by i. For example, i = 0 gives "900" and i =
            // 12 gives "9012". Store names run from 门店0 to 门店19.
            for (int i = 0; i < 20; i++) {
                orders.append(i == 0 ? "" : ",").append("{\"orderId\":\"90").append(i).append("\",\"storeName\":\"门店").append(i).append("\"}");
            }
            // A total of 25 against 20 rows shown means a second page is still due.
            driver.answerOk("EasySupport.GetCustomerServiceOrderList", "{\"total\":25,\"orderList\":[" + orders + "]}");
            Activity list = driver.launch(ServiceOrderListActivity.class);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(list), "门店0") != null, 8000));
            // From here on the list is answered with an empty page while the total stays 25.
            driver.answerOk("EasySupport.GetCustomerServiceOrderList", "{\"total\":25,\"orderList\":[]}");
            View row = AppDriver.find(root(list), "门店0");
            // The test walks up from the row's text to the enclosing RecyclerView, which it can
            // then scroll.
            while (!(row instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            RecyclerView rows = (RecyclerView) row;
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);

            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.GetCustomerServiceOrderList").stream()
                    .anyMatch(r -> "2".equals(r.param("PageIndex"))), 8000));
            driver.settle(300);
            // The empty second page must leave the 20 rows already loaded in place.
            assertEquals(20, ((ServiceOrderListAdapter) rows.getAdapter()).getData().size());
        }
    }

    @Test
    public void anOrderPaidMeanwhileNoLongerRunsOutOfPayTime() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // serverTime is five seconds before endPayTime, so the detail counts down five seconds
            // to pay. orderStatus is left open so the same body serves status 1 and then 2.
            String order = "{\"orderId\":\"9001\",\"cardReduceMoney\":\"0\",\"serverTime\":\"2026-01-01 12:00:00\","
                    + "\"endPayTime\":\"2026-01-01 12:00:05\",\"orderStatus\":";
            driver.answerOk("EasySupport.GetServiceOrderDetailByOrderId", order + "1}");
            Activity detail = driver.launch(ServiceOrderDetailActivity.class,
                    new Intent(AppDriver.app(), ServiceOrderDetailActivity.class).putExtra("ORDER_ID", "9001"));
            assertTrue(driver.waitFor(() -> AppDriver.visibleText(root(detail)).contains("内完成支付"), 8000));

            driver.answerOk("EasySupport.GetServiceOrderDetailByOrderId", order + "2}");
            // Posting this event on the default EventBus makes the open detail reload, and it now
            // gets status 2.
            EventBus.getDefault().post(new RefreshServiceAfterSaleEvent());
            assertTrue(driver.waitFor(() -> !AppDriver.visibleText(root(detail)).contains("内完成支付"), 8000));
            // Six seconds passes the five-second deadline. No expiry dialog may appear, so the
            // countdown from the first load must have stopped.
            driver.advance(6000);
            assertNull(AppDriver.shownDialog("支付期限过了"));
        }
    }
}
