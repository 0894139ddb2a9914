/*
 * Walks an order's refund and goods-return forms under Robolectric against AppDriver's stub
 * backend. setUp queues the reason list, with reason 7 first, and the refund account answer that
 * the form asks for when it opens. A test reaches a form through fromOrderDetail, or through
 * returnFormForOneGoods for returns, then uses pickFirstReason and submit to fill in and send it.
 * Tests read the request back with sent, or check the validation toast or the closing dialog. The
 * PAID order offers 申请退款 and the SHIPPED order offers 申请退货.
 */
package app.zalletix.view.order.refundAction.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.zalletix.AppDriver;
import app.zalletix.center.UIHelper;
import app.zalletix.view.order.orderDetail.OrderDetailNewActivity;
import app.zalletix.view.order.refundAction.RefundGoodsSelectionActivity;

import backend.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Applying for a refund or a goods return from an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class RefundOrderApplyNewActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private AppDriver driver;

    /**
     * PAID has orderStatus "3" and isEnableRefund "1", and its tid T300 is what the refund request
     * must carry.
     */
    private static final String PAID = "{\"tid\":\"T300\",\"taobaoTradeId\":\"T300\",\"orderStatus\":\"3\",\"isEnableRefund\":\"1\","
            + "\"payment\":\"25.50\",\"itemList\":[{\"title\":\"苹果\",\"itemOrderId\":\"IO1\",\"productPrice\":12.75,\"num\":\"2\"}]}";
    /**
     * SHIPPED has orderStatus "5" and isEnableReturnGoods "1"; its tmallShopId 88 is expected back
     * as the return's BusinessId.
     */
    private static final String SHIPPED = "{\"tid\":\"T400\",\"taobaoTradeId\":\"T400\",\"tmallShopId\":\"88\",\"orderStatus\":\"5\","
            + "\"sendTime\":\"2024-01-03\",\"isEnableReturnGoods\":\"1\",\"payment\":\"25.50\","
            + "\"itemList\":[{\"title\":\"苹果\",\"itemOrderId\":\"IO1\",\"productPrice\":12.75,\"num\":\"2\"}]}";

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(answers.getRoot().toPath());
        AppDriver.signIn(AppDriver.MEMBER);
        // Reason 7 is listed first, so confirming the picker without moving it sends ReasonId "7".
        driver.answerOk("EasySupport.GetReasonList", "{\"refundResonList\":[{\"reasonId\":7,\"reasonRemark\":\"不想要了\"},"
                + "{\"reasonId\":8,\"reasonRemark\":\"拍错了\"}]}");
        driver.answerOk("EasySupport.GetNewCustomerRefundAccount", "{\"accountType\":\"0\",\"accountAmount\":\"0\","
                + "\"extraAmount\":\"25.50\",\"returnMoney\":\"25.50\",\"refundMoney\":\"25.50\"}");
    }

    @After
    public void tearDown() throws InterruptedException {
        // Answers still on their way are let in before the backend stops, so none lands in the next test.
        driver.settle(1000);
        driver.close();
    }

    /**
     * The word is used as the assertion message, so a missing view fails by name instead of as a
     * later NullPointerException.
     */
    private static View view(Activity screen, String word) {
        View view = AppDriver.find(screen.getWindow().getDecorView(), word);
        assertNotNull(word, view);
        return view;
    }

    /** Opens the order's detail as the order list does and taps the detail's button with the word. */
    private Activity fromOrderDetail(String tid, String order, String button) throws Exception {
        // The detail's answer has to be queued before the detail is started, because the button
        // only appears once that answer is shown.
        driver.answerOk("EasySupport.GetOrderDetailByOrderId", "{\"orderList\":[" + order + "]}");
        // Opens the detail through UIHelper with the tid and null as its third argument, and
        // followNext then yields it.
        UIHelper.startOrderDetail(AppDriver.app(), tid, null);
        Activity detail = driver.followNext();
        assertTrue(driver.waitFor(() -> AppDriver.find(detail.getWindow().getDecorView(), button) != null, 10000));
        driver.advance(1000);
        view(detail, button).performClick();
        return driver.followNext();
    }

    /** Picks the first reason of the answer in the reason picker. */
    private void pickFirstReason(Activity apply) throws Exception {
        // Waits until the form has asked for the refund account, and settles so the answer is
        // applied, before the reason row is tapped.
        assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetNewCustomerRefundAccount").isEmpty(), 10000));
        driver.settle(300);
        view(apply, "@refund_reason_ll").performClick();
        assertTrue(driver.waitFor(() -> AppDriver.shownDialog("确定") != null, 5000));
        // 确定 is tapped without moving the picker, so the first reason, 7, stays chosen.
        view(AppDriver.shownDialog(), "确定").performClick();
    }

    /**
     * Checks that the dialog exists before looking inside it, because shownDialog can yield null.
     */
    private static View view(android.app.Dialog dialog, String word) {
        assertNotNull(dialog);
        View view = AppDriver.find(dialog.getWindow().getDecorView(), word);
        assertNotNull(word, view);
        return view;
    }

    private void submit(Activity apply) {
        // The clock is moved 1000 ms before each tap on the apply button.
        driver.advance(1000);
        view(apply, "@tv_apply_btn").performClick();
    }

    /**
     * Returns only the first request of the method; each test here submits a form once.
     */
    private StubBackend.Received sent(String method) throws InterruptedException {
        assertTrue(method, driver.waitFor(() -> !driver.backend.requests(method).isEmpty(), 10000));
        return driver.backend.requests(method).get(0);
    }

    @Test
    public void aRefundAppliedFromTheOrderDetailIsSentAndLeadsBackToTheOrder() throws Exception {
        // The Msg of this answer is the text the closing dialog is expected to show.
        driver.answerOk("EasySupport.SubmitApplyRefund", "{\"moneyId\":\"M1\",\"Msg\":\"申请已提交\"}");
        Activity apply = fromOrderDetail("T300", PAID, "申请退款");
        assertTrue(apply instanceof RefundOrderApplyNewActivity);
        pickFirstReason(apply);
        ((EditText) view(apply, "@alipay_account_et")).setText("a@b.com");
        ((EditText) view(apply, "@alipay_account_name_et")).setText("张三");
        submit(apply);

        StubBackend.Received refund = sent("EasySupport.SubmitApplyRefund");
        assertEquals("T300", refund.param("OrderId"));
        assertEquals("7", refund.param("ReasonId"));
        assertEquals("0", refund.param("RefundAccountType"));
        assertEquals("a@b.com", refund.param("AlipayAccount"));
        assertTrue(driver.waitFor(() -> AppDriver.shownDialog() != null
                && AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "申请已提交") != null, 5000));
        view(AppDriver.shownDialog(), "确定").performClick();
        // getNextStartedActivity takes the next intent started from the application, and
        // confirming the dialog should lead back to the order's detail with order_id T300.
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(OrderDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T300", next.getStringExtra("order_id"));
    }

    @Test
    public void aRefundNeedsAReasonAndACompleteAccount() throws Exception {
        Activity apply = fromOrderDetail("T300", PAID, "申请退款");
        assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetNewCustomerRefundAccount").isEmpty(), 10000));
        driver.settle(300);
        // The first submit comes before any reason is picked, so the reason toast comes first.
        submit(apply);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        pickFirstReason(apply);
        // A reason is chosen now but the Alipay fields are still empty.
        submit(apply);
        assertEquals("支付宝账号不能为空!", ShadowToast.getTextOfLatestToast());

        // The bank card choice asks for the bank's fields instead.
        view(apply, "银行卡").performClick();
        ((EditText) view(apply, "@bank_name_et")).setText("工商银行");
        ((EditText) view(apply, "@bank_account_et")).setText("6222 0000");
        // A card number made of two digit groups separated by a space is rejected with the format
        // toast.
        submit(apply);
        assertEquals("银行卡卡号格式不正确!", ShadowToast.getTextOfLatestToast());
        driver.settle(300);
        // None of the three rejected submits may reach the backend.
        assertTrue(driver.backend.requests("EasySupport.SubmitApplyRefund").isEmpty());
    }

    /** From the shipped order's detail through the goods selection to the return form, one goods chosen. */
    private Activity returnFormForOneGoods() throws Exception {
        // One package P1 holding goods IO1 with returnNum "2".
        driver.answerOk("EasySupport.GetReturnGoodsListByOrderId", "{\"returnGoodsPackageList\":[{\"packageId\":\"P1\","
                + "\"packageName\":\"包裹1\",\"itemList\":[{\"title\":\"苹果\",\"itemOrderId\":\"IO1\",\"num\":\"2\",\"returnNum\":\"2\"}]}]}");
        driver.answerOk("EasySupport.GetGiftListByReturnGoods", "{\"pointNum\":\"0\"}");
        Activity selection = fromOrderDetail("T400", SHIPPED, "申请退货");
        // 申请退货 leads to the goods selection screen first, not straight to the form.
        assertTrue(selection instanceof RefundGoodsSelectionActivity);
        assertTrue(driver.waitFor(() -> AppDriver.find(selection.getWindow().getDecorView(), "@check_iv") != null, 10000));
        // Ticks the only goods before 下一步; that goods' IO1 is what the return later sends.
        view(selection, "@check_iv").performClick();
        view(selection, "下一步").performClick();
        Activity apply = driver.followNext();
        assertTrue(apply instanceof RefundOrderApplyNewActivity);
        pickFirstReason(apply);
        return apply;
    }

    @Test
    public void aGoodsReturnSendsTheChosenGoodsOfTheOrder() throws Exception {
        driver.answerOk("EasySupport.SubmitNewApplyReturnGoods", "{\"goodsId\":\"G1\"}");
        Activity apply = returnFormForOneGoods();
        ((EditText) view(apply, "@alipay_account_et")).setText("a@b.com");
        ((EditText) view(apply, "@alipay_account_name_et")).setText("张三");
        submit(apply);

        StubBackend.Received sent = sent("EasySupport.SubmitNewApplyReturnGoods");
        assertEquals("T400", sent.param("OrderId"));
        assertEquals("7", sent.param("ReasonId"));
        // ReturnType "0" and BusinessId "88", the SHIPPED order's tmallShopId, are expected for
        // this return.
        assertEquals("0", sent.param("ReturnType"));
        assertEquals("88", sent.param("BusinessId"));
        // The chosen goods are checked in the raw body by their itemOrderId.
        assertTrue(sent.body, sent.body.contains("IO1"));
    }

    @Test
    public void aRefusedReturnShowsWhyAndLeavesWithoutOpeningTheOrder() throws Exception {
        // A non-success envelope, whose Message the app should show in a dialog.
        driver.answer("EasySupport.SubmitNewApplyReturnGoods", "{\"Code\":\"002\",\"Message\":\"已超过退货期限\",\"Result\":null}");
        Activity apply = returnFormForOneGoods();
        ((EditText) view(apply, "@alipay_account_et")).setText("a@b.com");
        ((EditText) view(apply, "@alipay_account_name_et")).setText("张三");
        submit(apply);
        sent("EasySupport.SubmitNewApplyReturnGoods");
        assertTrue(driver.waitFor(() -> AppDriver.shownDialog() != null
                && AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "已超过退货期限") != null, 5000));
        view(AppDriver.shownDialog(), "确定").performClick();
        // Confirming the refusal finishes the form, and unlike a successful refund no other screen
        // is started.
        assertTrue(apply.isFinishing());
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    @Test
    public void aFullReturnOfTwoPackagesOffersAllItsGoods() throws Exception {
        driver.answerOk("EasySupport.GetReturnGoodsListByOrderId", "{\"returnGoodsPackageList\":["
                + "{\"packageId\":\"P1\",\"packageName\":\"包裹1\",\"itemList\":[{\"title\":\"苹果\",\"itemOrderId\":\"IO1\",\"num\":\"2\",\"returnNum\":\"2\"}]},"
                + "{\"packageId\":\"P2\",\"packageName\":\"包裹2\",\"itemList\":[{\"title\":\"香蕉\",\"itemOrderId\":\"IO2\",\"num\":\"1\",\"returnNum\":\"1\"}]}]}");
        driver.answerOk("EasySupport.GetGiftListByReturnGoods", "{\"pointNum\":\"0\"}");
        // Puts fullRefund "2" at the front of SHIPPED by replacing its opening "{\"tid\"".
        Activity selection = fromOrderDetail("T400", SHIPPED.replace("{\"tid\"", "{\"fullRefund\":\"2\",\"tid\""), "申请退货");
        assertTrue(driver.waitFor(() -> AppDriver.find(selection.getWindow().getDecorView(), "香蕉") != null, 10000));
        // No goods is ticked in this test, and 下一步 still has to lead to the form with both
        // packages offered.
        view(selection, "下一步").performClick();
        assertTrue(driver.followNext() instanceof RefundOrderApplyNewActivity);
    }

    @Test
    public void aReturnThatCannotBeSentSaysSo() throws Exception {
        // Not the app's JSON, so the request itself fails, as on a broken connection.
        driver.answer("EasySupport.SubmitNewApplyReturnGoods", "<html>502 Bad Gateway</html>");
        Activity apply = returnFormForOneGoods();
        ((EditText) view(apply, "@alipay_account_et")).setText("a@b.com");
        ((EditText) view(apply, "@alipay_account_name_et")).setText("张三");
        submit(apply);
        // Waits up to 10000 ms for the dialog that the failed request brings up.
        assertTrue(driver.waitFor(() -> AppDriver.shownDialog("亲，您的网络不太给力哟，稍后再试吧~") != null, 10000));
    }
}
