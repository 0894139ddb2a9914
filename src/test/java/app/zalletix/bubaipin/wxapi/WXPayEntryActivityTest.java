package app.zalletix.bubaipin.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.view.pay.PayNewActivity;
import app.zalletix.view.pay.paysuccess.PaySucceedActivity;

import com.sylarix.androidframe.common.text.encode.DESUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat's pay answer (started by the host): the entry activities hand the result of a WeChat
 * payment to the payment the app started. WeChat is not installed, so the app's payment of order
 * NO5001 is first reported as not paid; WeChat's answer is then delivered as WeChat would.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void paidAnswerOpensThePaymentResult() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            payWithWeChat(driver);

            Activity entry = deliver(driver, WXPayEntryActivity.class, payResp(BaseResp.ErrCode.ERR_OK, null));

            assertTrue(entry.isFinishing());
            Activity result = driver.followNext();
            assertEquals(PaySucceedActivity.class, result.getClass());
            assertEquals("NO5001", result.getIntent().getStringExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO"));
        }
    }

    @Test
    public void cancelledOrFailedAnswerSaysWhyAndTheOrderStaysUnpaid() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            payWithWeChat(driver);

            deliver(driver, WXPayEntryActivity.class, payResp(BaseResp.ErrCode.ERR_USER_CANCEL, null));
            assertTrue(ShadowToast.showedToast("您取消了支付"));
            assertEquals(PayNewActivity.class, driver.followNext().getClass());

            deliver(driver, WXPayEntryActivity.class, payResp(BaseResp.ErrCode.ERR_COMM, ""));
            assertTrue(ShadowToast.showedToast("支付失败:未返回具体原因"));
            assertEquals(PayNewActivity.class, driver.followNext().getClass());
        }
    }

    @Test
    public void theOtherAppIdsEntriesReportTheSameWay() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            payWithWeChat(driver);

            deliver(driver, app.zalletix.wxapi.WXPayEntryActivity.class, payResp(BaseResp.ErrCode.ERR_COMM, "余额不足"));
            assertTrue(ShadowToast.showedToast("支付失败:余额不足"));
            assertEquals(PayNewActivity.class, driver.followNext().getClass());

            deliver(driver, app.zalletix.bubaipintest.wxapi.WXPayEntryActivity.class, payResp(BaseResp.ErrCode.ERR_OK, null));
            assertEquals(PaySucceedActivity.class, driver.followNext().getClass());
        }
    }

    @Test
    public void answerOtherThanPayLeavesTheEntryOpen() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            payWithWeChat(driver);
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_OK;

            Activity entry = deliver(driver, WXPayEntryActivity.class, auth);

            assertFalse(entry.isFinishing());
            assertEquals(null, shadowOf(AppDriver.app()).getNextStartedActivity());
        }
    }

    /** Pays order NO5001 with WeChat on the pay page; with WeChat not installed it is reported not paid. */
    static void payWithWeChat(AppDriver driver) throws Exception {
        // The pay data comes encrypted with the key the app builds: shop, order, customer, phone tail.
        String appId = DESUtils.getDES(PAY_KEY, "wx-app", DESUtils.ENCRYPT);
        payOrder(driver, R.id.iv_wechatpay_select, "{\"orderId\":\"5001\",\"orderNo\":\"NO5001\","
                + "\"tmallShopId\":\"0\",\"appId\":\"" + appId + "\"}");
        assertTrue(driver.waitFor(() -> ShadowToast.showedToast("您还未安装微信客户端"), 5000));
        driver.settle(300);
        assertEquals(PayNewActivity.class, driver.followNext().getClass());
        ShadowToast.reset();
    }

    /** The key the pay data of order 5001 of customer 1001 (phone tail 0000, shop 0) is encrypted with. */
    public static final String PAY_KEY = "0" + "5001" + "1001" + "0000";

    /**
     * Opens the pay page of order NO5001 (99.80, no balance) as UIHelper.startPayOrder does, picks the
     * pay option and taps pay; the backend answers the pay submit with submitResult.
     */
    public static void payOrder(AppDriver driver, int option, String submitResult) throws Exception {
        AppDriver.signIn(AppDriver.MEMBER);
        driver.answerOk("EasySupport.GetBusinessPayMethod", "{\"enableAlipay\":\"1\",\"enableWechatpay\":\"1\","
                + "\"enableAccountBalance\":\"1\",\"isOpenNoPwdPay\":\"1\"}");
        driver.answerOk("EasySupport.GetWaitPayOrderInfoByOrderId", "{\"orderId\":\"5001\",\"orderNo\":\"NO5001\","
                + "\"accountAmount\":\"0.00\",\"payment\":\"99.80\",\"serverTime\":\"2024-01-01 10:00:00\","
                + "\"endPayTime\":\"2024-01-01 10:30:00\"}");
        driver.answerOk("EasySupport.SubmitUpdatePayOrderByOrderId", submitResult);
        OrderBean order = new OrderBean();
        order.setTid("5001");
        order.setTaobaoTradeId("NO5001");
        Activity pay = driver.launch(PayNewActivity.class,
                new Intent(AppDriver.app(), PayNewActivity.class).putExtra("model_order", order));
        assertTrue(driver.waitFor(() -> AppDriver.visibleText(pay.getWindow().getDecorView()).contains("当前余额"), 5000));
        pay.findViewById(option).performClick();
        driver.advance(2000);
        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitUpdatePayOrderByOrderId").isEmpty(), 5000));
        driver.settle(300);
    }

    static PayResp payResp(int errCode, String errStr) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        resp.prepayId = "wx-prepay-1";
        return resp;
    }

    /** WeChat answers the app: it starts the entry activity with the response, as the WeChat SDK channel does. */
    static Activity deliver(AppDriver driver, Class<? extends Activity> entry, BaseResp resp) throws Exception {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = AppDriver.app().getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(AppDriver.app(), args));
        Activity screen = driver.followNext();
        assertEquals(entry, screen.getClass());
        driver.settle(100);
        return screen;
    }
}
