/*
 * Drives a pay-by-Alipay order through the shared payOrder helper and checks that AliPayActivity
 * opens next, shows its title, and loads the cashier link in its web view. The pay answer carries
 * that link encrypted with PAY_KEY, so the test passes only if the app decrypts aliPayUrl with the
 * same key before loading it.
 */
package app.zalletix.view;

import static app.zalletix.bubaipin.wxapi.WXPayEntryActivityTest.PAY_KEY;
import static app.zalletix.bubaipin.wxapi.WXPayEntryActivityTest.payOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import app.zalletix.AppDriver;
import app.zalletix.R;

import com.sylarix.androidframe.common.text.encode.DESUtils;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Alipay H5 cashier (通联 Alipay): the pay page hands the order's cashier link to AliPayActivity. */
@RunWith(RobolectricTestRunner.class)
public class AliPayActivityTest {

    /**
     * The plain link the web view must end up loading; it appears encrypted only inside the
     * stubbed pay answer.
     */
    static final String CASHIER = "https://cashier.pay.example/h5?order=NO5001";

    @Test
    public void alipayThroughTheShopsPayServiceOpensItsCashierPage() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            payByAlipay(driver);

            Activity cashier = driver.followNext();
            assertEquals(AliPayActivity.class, cashier.getClass());
            assertNotNull(AppDriver.find(cashier.getWindow().getDecorView(), "支付宝支付"));
            assertEquals(CASHIER, shadowOf((WebView) cashier.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    private static void payByAlipay(AppDriver driver) throws Exception {
        // aliPayUrl is encrypted from CASHIER at run time, so the loaded-url assertion compares
        // against the same plain text.
        payOrder(driver, R.id.iv_alipay_select, "{\"orderId\":\"5001\",\"orderNo\":\"NO5001\",\"tmallShopId\":\"0\","
                + "\"isOpenTongLianPay\":\"1\",\"aliPayUrl\":\"" + DESUtils.getDES(PAY_KEY, CASHIER, DESUtils.ENCRYPT) + "\"}");
    }
}
