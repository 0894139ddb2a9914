/*
 * Checks the web checkout flow against a stubbed backend. buyNow walks a product detail through
 * SKU choice until a SubmitBuyItem request is recorded. openCheckout stubs that request's answer
 * and follows into the web page. webGoesTo feeds urls to the page's WebViewClient as if the page
 * had navigated. Each test checks one native hand-off: the posted item and token, a refused buy,
 * the pay result, the pay center's back key, the bank page's status check, and WeChat pay through
 * the JS bridge.
 */
package app.zalletix.view.H5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.presenter.H5.AndroidClickJsHandler;
import app.zalletix.view.order.orderList.OrdersListActivity;
import app.zalletix.view.pay.PayNewActivity;
import app.zalletix.view.pay.paysuccess.PaySucceedActivity;
import app.zalletix.view.productDetail.ProDetailActivityTest;

import com.sylarix.androidframe.common.text.encode.DESUtils;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Checking out on the shop's web page (U1CityWebViewActivity) as "buy now" opens it, and
 * the native hand-offs of that page: pay result, pay center, bank page, WeChat pay.
 */
@RunWith(RobolectricTestRunner.class)
public class U1CityWebViewActivityCheckoutTest {

    /** Detail of item 101 -> 立即购买 -> SKU 1L -> 立即购买; returns the detail (checkout is asked for). */
    static Activity buyNow(AppDriver driver) throws Exception {
        Activity detail = ProDetailActivityTest.openDetail(driver, "20");
        AppDriver.find(ProDetailActivityTest.root(detail), "立即购买").performClick();
        ProDetailActivityTest.pickSku("1L");
        // waitFor blocks up to 5000 ms until the request is recorded, and settle then lets the
        // answer's callbacks run, so callers see the app's reaction and not just the request.
        driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitBuyItem").isEmpty(), 5000);
        driver.settle(500);
        return detail;
    }

    static Activity openCheckout(AppDriver driver) throws Exception {
        // The answer must be stubbed before buyNow because the request is sent during it; its
        // storeId and authToken are expected at the end of the post body.
        driver.answerOk("EasySupport.SubmitBuyItem", "{\"storeId\":\"1\",\"authToken\":\"tok-9\"}");
        buyNow(driver);
        return driver.followNext();
    }

    /** The page's web content moves on to the url (what a link or redirect does). */
    static void webGoesTo(Activity page, String url) {
        WebView webView = page.findViewById(R.id.webview);
        // Calls shouldOverrideUrlLoading directly, so the activity's url filter runs without any
        // real load; its return value is ignored and the tests check side effects instead.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    @Test
    public void buyNowOpensCheckoutPagePostingItemAndToken() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity checkout = openCheckout(driver);
            assertTrue(checkout instanceof U1CityWebViewActivity);
            WebPageBean page = (WebPageBean) checkout.getIntent().getSerializableExtra("WEB_PAGE_BEAN");
            // The checkout page is opened as a POST to tradeCheck, with the cart and token as its
            // body.
            assertEquals(Constants.getLdyH5Url() + "/pay/tradeCheck", page.getWebPageUrl());
            assertTrue(page.isPost());
            String post = page.getPostKeyValue();
            // The cart fields come from the chosen SKU: quantity 1, skuId 201, item 101, all
            // indexed as the first cart item.
            assertTrue(post, post.contains("cartItemDtos[0].addQuantity=1&cartItemDtos[0].skuId=201&cartItemDtos[0].businessItemId=101"));
            assertTrue(post, post.contains("&storeId=1&authToken=tok-9"));
        }
    }

    @Test
    public void refusedBuyReloadsDetailWithServerMessage() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // answer, unlike answerOk, sends the raw envelope with a non-success Code, so the app
            // takes its refusal path and shows the Message as a toast.
            driver.answer("EasySupport.SubmitBuyItem", "{\"Code\":\"001\",\"Message\":\"库存不足\",\"Result\":null}");
            buyNow(driver);
            assertTrue(ShadowToast.showedToast("库存不足"));
            // Two detail requests are expected: one from opening the detail and one from the
            // reload after the refusal.
            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.GetUpdateItemDetail").size() == 2, 5000));
            // A null from followNext means no checkout page was started.
            assertNull(driver.followNext());
        }
    }

    @Test
    public void paySuccessPageHandsOverToNativeResult() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity checkout = openCheckout(driver);
            // The pay-success url is intercepted: the page finishes, and the tradeNo query value
            // becomes the result screen's order number.
            webGoesTo(checkout, Constants.getLdyH5Url() + "/pay/paySuccess?tradeId=5001&tradeNo=NO5001");
            assertTrue(checkout.isFinishing());
            Activity result = driver.followNext();
            assertTrue(result instanceof PaySucceedActivity);
            assertEquals("NO5001", result.getIntent().getStringExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO"));
            assertTrue(result.getIntent().getBooleanExtra("EXTRA_FROM_H5", false));
        }
    }

    @Test
    public void backOnPayCenterPageGoesToOrdersToPay() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity checkout = openCheckout(driver);
            // Going to payOrder makes the page the pay center, which changes what the back key
            // does.
            webGoesTo(checkout, Constants.getLdyH5Url() + "/pay/payOrder?orderId=5001");
            checkout.onBackPressed();
            assertTrue(checkout.isFinishing());
            Activity orders = driver.followNext();
            assertTrue(orders instanceof OrdersListActivity);
            // Leaving the pay center opens the order list on tab 2.
            assertEquals(2, orders.getIntent().getIntExtra("EXTRA_ORDER_TAB_ID", -1));
        }
    }

    @Test
    public void backOnBankPageAsksOrderStatusBeforeLeaving() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity checkout = openCheckout(driver);
            // Stubbed before the navigation because the status request is sent on back, not on
            // load.
            driver.answerOk("EasySupport.GetOrderStatusByOrderId", "{\"orderStatus\":1}");
            webGoesTo(checkout, Constants.getLdyH5Url() + "/pay/bank?tradeId=5001&tradeNo=NO5001");
            checkout.onBackPressed();
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetOrderStatusByOrderId").isEmpty(), 5000));
            // The tradeId of the bank url becomes the OrderId parameter, so the id is read from
            // the last url the page went to.
            assertEquals("5001", driver.backend.requests("EasySupport.GetOrderStatusByOrderId").get(0).param("OrderId"));
            // With a status answer of 1 the page asks for confirmation in a dialog rather than
            // leaving at once.
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog() != null
                    && AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "确定取消支付？") != null, 5000));
        }
    }

    @Test
    public void weChatChosenOnPageIsNotPaidAndOpensPayAgain() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity checkout = openCheckout(driver);
            // The pay data comes encrypted with the key the app builds: shop, order, customer, phone tail.
            String appId = DESUtils.getDES("0" + "5001" + "1001" + "0000", "wx-app", DESUtils.ENCRYPT);
            driver.answerOk("EasySupport.SubmitUpdatePayOrderByOrderId", "{\"orderId\":\"5001\",\"orderNo\":\"NO5001\","
                    + "\"tmallShopId\":\"0\",\"appId\":\"" + appId + "\"}");
            WebView webView = checkout.findViewById(R.id.webview);
            ((AndroidClickJsHandler) shadowOf(webView).getJavascriptInterface("android")).clickOnAndroid(1, "NO5001");
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitUpdatePayOrderByOrderId").isEmpty(), 5000));
            backend.StubBackend.Received pay = driver.backend.requests("EasySupport.SubmitUpdatePayOrderByOrderId").get(0);
            assertEquals("NO5001", pay.param("OrderNo"));
            // The bridge sends PayType 1 for code 1 along with the order number it was given.
            assertEquals("1", pay.param("PayType"));

            // Robolectric has no WeChat client, so pay stops at the not-installed toast and the
            // app opens its native pay screen again.
            assertTrue(driver.waitFor(() -> ShadowToast.showedToast("您还未安装微信客户端"), 5000));
            Activity again = driver.followNext();
            assertTrue(again instanceof PayNewActivity);
            // Page type 1 and the order's tid 5001 let the pay screen reload the same order.
            assertEquals(1, again.getIntent().getIntExtra("ORDER_PAY_PARAM_PAGETYPE", 0));
            assertEquals("5001", ((OrderBean) again.getIntent().getSerializableExtra("model_order")).getTid());
        }
    }
}
