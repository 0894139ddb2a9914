/*
 * Drives the order list screen under Robolectric against AppDriver's stub backend, which is built
 * on each test's temporary folder. Each test first queues canned answers by backend method name.
 * It then opens the list from the main screen's member tab or launches it directly, and checks
 * both the requests the backend received and the text drawn. The order helper builds one order's
 * JSON, so every answer uses the same shape. setUp signs in before any screen starts, and tearDown
 * settles before closing the driver, so no answer from one test reaches the next.
 */
package app.zalletix.view.order.orderList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.MainActivity;
import app.zalletix.view.order.orderDetail.OrderDetailNewActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The order list, reached from the member tab, and the way into an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrdersListActivityTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards; setUp hands its root to the
     * AppDriver.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private AppDriver driver;

    /**
     * Builds one order whose tid is also its taobaoTradeId, with orderStatus "1", payment 25.50
     * and the given number of goods entries. Each goods entry is titled 苹果 plus its index, has
     * itemOrderId tid-index, price 12.75 and num "2". For example, order("T100", 1) yields a
     * single goods entry 苹果0 with itemOrderId T100-0, and items 0 yields an empty itemList.
     */
    static String order(String tid, int items) {
        StringBuilder goods = new StringBuilder();
        for (int i = 0; i < items; i++) {
            // Only entries after the first get a leading comma, which keeps the array valid JSON.
            goods.append(i == 0 ? "" : ",").append("{\"title\":\"苹果").append(i)
                    .append("\",\"itemOrderId\":\"").append(tid).append('-').append(i).append("\",\"productPrice\":12.75,\"num\":\"2\"}");
        }
        // payment and totalItemNum are fixed strings and do not follow the number of goods, so the
        // order-level totals stay the same however many goods are built.
        return "{\"tid\":\"" + tid + "\",\"taobaoTradeId\":\"" + tid + "\",\"orderStatus\":\"1\",\"payment\":\"25.50\","
                + "\"totalItemNum\":\"2\",\"itemList\":[" + goods + "]}";
    }

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(answers.getRoot().toPath());
        // Signing in is static and happens before any activity is launched, so every screen below
        // starts on the member's session.
        AppDriver.signIn(AppDriver.MEMBER);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Answers still on their way are let in before the backend stops, so none lands in the next test.
        driver.settle(1000);
        driver.close();
    }

    /** Opens the member tab of the main screen and taps the entry with the given id. */
    private Activity fromMemberTab(String entry) throws Exception {
        // Settling after the launch and again after the tab change lets pending work run before
        // the next view lookup.
        Activity main = driver.launch(MainActivity.class);
        driver.settle(500);
        ((TabLayout) main.findViewById(R.id.main_tl)).getTabAt(4).select();
        driver.settle(500);
        // The entry is passed unchanged to AppDriver.find; callers here pass @-prefixed ids.
        AppDriver.find(main.getWindow().getDecorView(), entry).performClick();
        // followNext yields the activity the click started, and the instanceof check fails the
        // test if the entry led anywhere else.
        Activity list = driver.followNext();
        assertTrue(list instanceof OrdersListActivity);
        return list;
    }

    /**
     * Polls for up to 10000 ms until at least count requests for the method have arrived; tests
     * assert on the result, so a request that never comes fails the test instead of passing
     * silently.
     */
    private boolean asked(String method, int count) throws InterruptedException {
        return driver.waitFor(() -> driver.backend.requests(method).size() >= count, 10000);
    }

    @Test
    public void memberTabOpensAllOrdersAndAnOrderDetail() throws Exception {
        // Both answers are queued up front: the list asks as soon as it opens, and the detail asks
        // after the tap further down.
        driver.answerOk("EasySupport.GetNewCustomerAllOrderList", "{\"total\":1,\"orderList\":[" + order("T100", 1) + "]}");
        driver.answerOk("EasySupport.GetOrderDetailByOrderId", "{\"orderList\":[" + order("T100", 1) + "]}");
        Activity list = fromMemberTab("@rl_order");
        assertTrue(asked("EasySupport.GetNewCustomerAllOrderList", 1));
        driver.settle(300);
        // The all-orders entry is expected to send DataType "0".
        assertEquals("0", driver.backend.requests("EasySupport.GetNewCustomerAllOrderList").get(0).param("DataType"));
        String shown = AppDriver.visibleText(list.getWindow().getDecorView());
        // The goods price 12.75 and order amount 25.50 come from order(), and 付款 is expected for
        // this order's orderStatus "1".
        assertTrue(shown, shown.contains("订单编号：T100") && shown.contains("苹果0") && shown.contains("¥12.75")
                && shown.contains("订单金额：¥25.50") && shown.contains("付款"));

        RecyclerView rows = (RecyclerView) AppDriver.find(list.getWindow().getDecorView(), "@recycler_view");
        // Child 0 is the order's head row, so child 1 is its goods row, and tapping it opens the
        // detail.
        rows.getChildAt(1).performClick();
        Activity detail = driver.followNext();
        assertTrue(detail instanceof OrderDetailNewActivity);
        assertTrue(asked("EasySupport.GetOrderDetailByOrderId", 1));
        // The detail request carries the tid as OrderId.
        assertEquals("T100", driver.backend.requests("EasySupport.GetOrderDetailByOrderId").get(0).param("OrderId"));
        assertTrue(driver.waitFor(() -> AppDriver.find(detail.getWindow().getDecorView(), "订单编号：T100") != null, 5000));
    }

    @Test
    public void waitingSendEntryOpensItsTabWithItsDataType() throws Exception {
        driver.answerOk("EasySupport.GetNewCustomerAllOrderList", "{\"total\":0,\"orderList\":[]}");
        Activity list = fromMemberTab("@rl_waiting_send");
        assertTrue(asked("EasySupport.GetNewCustomerAllOrderList", 1));
        driver.settle(300);
        // Tab index 2 (待发货) asks for data type 3; the empty answer shows the empty view.
        assertEquals("3", driver.backend.requests("EasySupport.GetNewCustomerAllOrderList").get(0).param("DataType"));
        // This entry preselects tab index 2 of the list's tabs.
        assertEquals(2, ((TabLayout) list.findViewById(R.id.sliding_tabs)).getSelectedTabPosition());
        assertTrue(driver.waitFor(() -> AppDriver.find(list.getWindow().getDecorView(), "您还没有相关订单") != null, 5000));
    }

    @Test
    public void failedAnswerShowsTheMessageAndTheEmptyView() throws Exception {
        // answer takes the whole envelope rather than a result as answerOk does, so the
        // non-success Code 001 and its Message reach the app unchanged.
        driver.answer("EasySupport.GetNewCustomerAllOrderList", "{\"Code\":\"001\",\"Message\":\"服务繁忙\",\"Result\":null}");
        Activity list = driver.launch(OrdersListActivity.class);
        assertTrue(asked("EasySupport.GetNewCustomerAllOrderList", 1));
        assertTrue(driver.waitFor(() -> AppDriver.find(list.getWindow().getDecorView(), "您还没有相关订单") != null, 5000));
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
    }

    /** Confirms receipt of the order whose foot row sits at the given adapter position, through the dialog. */
    private void confirmReceipt(RecyclerView rows, int footRow) throws Exception {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list scrolls and settles first.
        rows.scrollToPosition(footRow);
        driver.settle(100);
        View foot = rows.findViewHolderForAdapterPosition(footRow).itemView;
        AppDriver.find(foot, "@order_bill_confirm_receiver_btn").performClick();
        // The confirm dialog is waited for by its question text before its 确认收货 button is tapped.
        assertTrue(driver.waitFor(() -> AppDriver.shownDialog("确认已收到货品？") != null, 5000));
        AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "确认收货").performClick();
    }

    @Test
    public void eachConfirmedReceiptNamesTheSupplierOfItsOwnOrder() throws Exception {
        // This fragment keeps a trailing comma so that a supplierId can be spliced in directly
        // after it.
        String sent = ",\"orderStatus\":\"5\",\"sendTime\":\"2024-05-01 10:00:00\",\"isConfirmGoodsReceipt\":\"1\",";
        // replace only matches the exact ",\"orderStatus\":\"1\"," fragment that order() emits; if
        // that text changed, the order would silently keep status "1".
        String first = order("T1", 1).replace(",\"orderStatus\":\"1\",", sent + "\"supplierId\":7,");
        String second = order("T2", 1).replace(",\"orderStatus\":\"1\",", sent + "\"supplierId\":8,");
        driver.answerOk("EasySupport.GetNewCustomerAllOrderList", "{\"total\":2,\"orderList\":[" + first + "," + second + "]}");
        driver.answerOk("EasySupport.SubmitOrderConfirmReceipt", "\"确认收货成功\"");
        Activity list = driver.launch(OrdersListActivity.class);
        assertTrue(asked("EasySupport.GetNewCustomerAllOrderList", 1));
        driver.settle(300);
        RecyclerView rows = (RecyclerView) AppDriver.find(list.getWindow().getDecorView(), "@recycler_view");

        // Rows per order: head, one goods row, foot (which holds the confirm button).
        confirmReceipt(rows, 2);
        assertTrue(asked("EasySupport.SubmitOrderConfirmReceipt", 1));
        driver.settle(300);
        // Each order takes three rows, so T1's foot row is at position 2 and T2's foot row is at
        // position 5.
        confirmReceipt(rows, 5);
        assertTrue(asked("EasySupport.SubmitOrderConfirmReceipt", 2));
        // Requests are checked in the order they were sent: each confirmation carries its own
        // order's tid and supplierId, 7 for T1 and 8 for T2.
        assertEquals("T1", driver.backend.requests("EasySupport.SubmitOrderConfirmReceipt").get(0).param("OrderId"));
        assertEquals("7", driver.backend.requests("EasySupport.SubmitOrderConfirmReceipt").get(0).param("supplierId"));
        assertEquals("T2", driver.backend.requests("EasySupport.SubmitOrderConfirmReceipt").get(1).param("OrderId"));
        assertEquals("8", driver.backend.requests("EasySupport.SubmitOrderConfirmReceipt").get(1).param("supplierId"));
    }

    @Test
    public void aFullFirstPageOfExpandedOrdersLoadsTheNextPage() throws Exception {
        StringBuilder page = new StringBuilder();
        // Each of the 20 orders has two goods, so each order takes four rows: head, two goods rows
        // and foot.
        for (int i = 0; i < 20; i++) {
            page.append(i == 0 ? "" : ",").append(order("T" + i, 2));
        }
        // 21 orders in all: the first page holds 20 of them, drawn as 80 rows.
        driver.answerOk("EasySupport.GetNewCustomerAllOrderList", "{\"total\":21,\"orderList\":[" + page + "]}");
        Activity list = driver.launch(OrdersListActivity.class);
        assertTrue(asked("EasySupport.GetNewCustomerAllOrderList", 1));
        driver.settle(300);
        RecyclerView rows = (RecyclerView) AppDriver.find(list.getWindow().getDecorView(), "@recycler_view");
        // The second page's answer is set only after the first request has been served, so the
        // next list request gets T20 alone, with one goods entry.
        driver.answerOk("EasySupport.GetNewCustomerAllOrderList", "{\"total\":21,\"orderList\":[" + order("T20", 1) + "]}");
        // Scrolling to the last row is what should make the list ask for its next page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        driver.settle(300);
        assertTrue(asked("EasySupport.GetNewCustomerAllOrderList", 2));
        assertEquals("2", driver.backend.requests("EasySupport.GetNewCustomerAllOrderList").get(1).param("PageIndex"));
        // The 80 rows of the first page plus T20's head, goods and foot rows give 83 items.
        assertTrue(driver.waitFor(() -> ((OrdersOnlineAdapter) rows.getAdapter()).getData().size() == 83, 5000));
    }
}
