/*
 * Follows the after-sale path from the member tab under Robolectric with AppDriver's stub backend.
 * RefundListActivity requests orders with DataType 8 for its first tab and 9 for the 退款 tab, and
 * tapping a row opens RefundOrderDetailActivity, which requests the refund by its MoneyId. setUp
 * queues one answer per method around the single REFUND order, and both tests start from the
 * detail that refundDetailFromMemberTab reaches.
 */
package app.zalletix.view.order.refundOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.MainActivity;

import backend.StubBackend;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The after-sale list of the member tab, a refund's detail and cancelling the application. */
@RunWith(RobolectricTestRunner.class)
public class RefundListActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private AppDriver driver;

    /**
     * moneyId 55 runs through the whole path: it is the MoneyId of the detail request and of the
     * cancel request.
     */
    private static final String REFUND = "{\"tid\":\"T500\",\"taobaoTradeId\":\"T500\",\"customerId\":\"1001\",\"orderStatus\":\"3\","
            + "\"moneyId\":\"55\",\"refundStatus\":\"3\",\"refundMoney\":\"25.50\",\"refundReason\":\"不想要了\","
            + "\"itemList\":[{\"title\":\"苹果\",\"num\":\"2\"}]}";

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(answers.getRoot().toPath());
        AppDriver.signIn(AppDriver.MEMBER);
        // One answer set once and expected to serve both list requests, index 0 with DataType 8
        // and index 1 with DataType 9.
        driver.answerOk("EasySupport.GetNewCustomerAllOrderList", "{\"total\":1,\"returnOrRefundTotal\":\"1\",\"orderList\":[" + REFUND + "]}");
        driver.answerOk("EasySupport.GetRefundInfoByMoneyId", "{\"orderList\":[" + REFUND + "]}");
        // The detail is expected to show this alipayAccount, and refundDetailFromMemberTab waits
        // for that text.
        driver.answerOk("EasySupport.GetNewCustomerRefundAccount", "{\"accountType\":\"0\",\"accountAmount\":\"0\",\"extraAmount\":\"25.50\","
                + "\"refundMoney\":\"25.50\",\"alipayAccount\":\"a@b.com\",\"alipayRealName\":\"张三\"}");
    }

    @After
    public void tearDown() throws InterruptedException {
        // Answers still on their way are let in before the backend stops, so none lands in the next test.
        driver.settle(1000);
        driver.close();
    }

    /**
     * Waits up to 10000 ms until more than index requests have arrived, then returns the one at
     * index, counting from 0.
     */
    private StubBackend.Received asked(String method, int index) throws InterruptedException {
        assertTrue(method, driver.waitFor(() -> driver.backend.requests(method).size() > index, 10000));
        return driver.backend.requests(method).get(index);
    }

    private static boolean shows(Activity screen, String word) {
        return AppDriver.find(screen.getWindow().getDecorView(), word) != null;
    }

    /** Member tab -> 退款/售后 -> the 退款 tab -> the refund's row -> its detail. */
    private Activity refundDetailFromMemberTab() throws Exception {
        Activity main = driver.launch(MainActivity.class);
        driver.settle(500);
        ((TabLayout) main.findViewById(R.id.main_tl)).getTabAt(4).select();
        driver.settle(500);
        AppDriver.find(main.getWindow().getDecorView(), "@rl_reimbursed").performClick();
        Activity list = driver.followNext();
        assertTrue(list instanceof RefundListActivity);
        assertEquals("8", asked("EasySupport.GetNewCustomerAllOrderList", 0).param("DataType"));

        ((TabLayout) list.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        // Moving the clock 500 ms lets the tab change send its second list request.
        driver.advance(500);
        assertEquals("9", asked("EasySupport.GetNewCustomerAllOrderList", 1).param("DataType"));
        ViewPager pages = list.findViewById(R.id.activity_refund_list_viewpager);
        // The second child view of the pager holds the 退款 tab's list.
        RecyclerView rows = pages.getChildAt(1).findViewById(R.id.recycler_view);
        // Rows are only tapped once the list has drawn at least one row.
        assertTrue(driver.waitFor(() -> rows.getChildCount() > 0, 5000));
        assertTrue(shows(list, "等待商家确认"));
        rows.getChildAt(0).performClick();
        Activity detail = driver.followNext();
        assertTrue(detail instanceof RefundOrderDetailActivity);
        assertEquals("55", asked("EasySupport.GetRefundInfoByMoneyId", 0).param("MoneyId"));
        assertTrue(driver.waitFor(() -> shows(detail, "支付宝账号：a@b.com"), 5000));
        return detail;
    }

    @Test
    public void theAfterSaleListOpensARefundWithItsReasonAndAccount() throws Exception {
        Activity detail = refundDetailFromMemberTab();
        String shown = AppDriver.visibleText(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("等待商家确认") && shown.contains("退款原因：不想要了")
                && shown.contains("退回原支付宝支付账户") && shown.contains("查看订单详情"));
    }

    @Test
    public void cancellingTheApplicationSendsItAndShowsItCancelled() throws Exception {
        driver.answerOk("EasySupport.SubmitApplyRefund", "{}");
        Activity detail = refundDetailFromMemberTab();
        AppDriver.find(detail.getWindow().getDecorView(), "取消申请").performClick();
        assertTrue(driver.waitFor(() -> AppDriver.shownDialog("确定") != null, 5000));
        View confirm = AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "确定");
        // The clock is moved 1000 ms before the confirm tap.
        driver.advance(1000);
        confirm.performClick();
        StubBackend.Received cancel = asked("EasySupport.SubmitApplyRefund", 0);
        assertEquals("T500", cancel.param("OrderId"));
        // The cancel goes through SubmitApplyRefund with RefundType "1" and the refund's MoneyId.
        assertEquals("1", cancel.param("RefundType"));
        assertEquals("55", cancel.param("MoneyId"));
        // Once the cancel is answered, the detail should show 已取消 and no longer offer 取消申请.
        assertTrue(driver.waitFor(() -> shows(detail, "已取消") && !shows(detail, "取消申请"), 5000));
    }
}
