/*
 * Exercises the H5 web container opened for an article: what it loads, how its WebViewClient
 * routes urls, its JS bridge, and its back key. openArticle signs a member in and starts the
 * article through WebPageHandlePresenter. The tests then push urls with webGoesTo and read what
 * Robolectric's shadows recorded, such as the last loaded url and the next started intent. The
 * last two tests start the order check from MainActivity and vary the GetAuthTokenInfo answer.
 */
package app.zalletix.view.H5;

import static app.zalletix.view.H5.U1CityWebViewActivityCheckoutTest.webGoesTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.presenter.H5.AndroidClickJsHandler;
import app.zalletix.presenter.H5.WebPageHandlePresenter;
import app.zalletix.view.MainActivity;
import app.zalletix.view.order.orderList.OrdersListActivity;
import app.zalletix.view.productDetail.GiftProDetailActivity;
import app.zalletix.view.productDetail.ProDetailActivity;
import app.zalletix.view.shopcart.ShopCartActivity;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * H5 pages: the web container on a shop page (an article, an order check), its URL filter
 * that hands shop links over to native screens, and the page's JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class U1CityWebViewActivityTest {

    @Test
    public void articleOpensTheShopsH5PageWithItsTitle() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity page = openArticle(driver);
            WebView web = page.findViewById(R.id.webview);

            String url = shadowOf(web).getLastLoadedUrl();
            // startsWith allows the app to add more parameters after id and storeId.
            assertTrue(url, url.startsWith(Constants.getLdyH5Url() + "/articleDetail?id=301&storeId=1"));
            // Robolectric never calls onPageFinished on its own, so the test calls it; the title
            // and share icon are checked only after it.
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            assertTrue(AppDriver.find(page.getWindow().getDecorView(), "资讯") != null);
            assertTrue("share icon", AppDriver.find(page.getWindow().getDecorView(), "@iv_head_share") != null);
        }
    }

    @Test
    public void shopLinksOpenNativeScreensAndThePageStays() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity page = openArticle(driver);
            WebView web = page.findViewById(R.id.webview);
            String article = shadowOf(web).getLastLoadedUrl();
            String h5 = Constants.getLdyH5Url();

            // Shop item links are handed to ProDetailActivity, with businessItemId and storeId
            // copied into string extras.
            webGoesTo(page, h5 + "/businessItemDetail?businessItemId=9&storeId=2");
            Intent goods = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(ProDetailActivity.class.getName(), goods.getComponent().getClassName());
            assertEquals("9", goods.getStringExtra("itemId"));
            assertEquals("2", goods.getStringExtra("storeId"));
            // The last loaded url is still the article, so the item link was not loaded in the web
            // view.
            assertEquals("the article is shown again", article, shadowOf(web).getLastLoadedUrl());

            // With isRecruit=1 the link goes to the gift detail instead, and guideId becomes the
            // guiderId extra.
            webGoesTo(page, h5 + "/businessItemDetail?businessItemId=10&isRecruit=1&guideId=2001");
            Intent gift = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(GiftProDetailActivity.class.getName(), gift.getComponent().getClassName());
            assertEquals("2001", gift.getStringExtra("guiderId"));

            webGoesTo(page, h5 + "/shopCart?tmallShopId=0&storeId=1");
            Intent cart = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(ShopCartActivity.class.getName(), cart.getComponent().getClassName());
            assertEquals("1", cart.getStringExtra("storeId"));
            // The page stays open after all three hand-offs.
            assertTrue(!page.isFinishing());
        }
    }

    @Test
    public void otherPagesLoadInPlaceWithTheAppsParameters() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity page = openArticle(driver);
            WebView web = page.findViewById(R.id.webview);

            webGoesTo(page, Constants.getLdyH5Url() + "/coupon/getCouponPage?couponId=3");
            // Pages not handed to native screens load in place with appType and appVersion
            // appended, after an ampersand here since the url already has a query.
            assertEquals(Constants.getLdyH5Url() + "/coupon/getCouponPage?couponId=3&appType=android&appVersion="
                    + Constants.getRawAppVersion(), shadowOf(web).getLastLoadedUrl());
            webGoesTo(page, "https://news.example.org/a");
            // With no query the parameters are appended after a question mark instead.
            assertEquals("https://news.example.org/a?appType=android&appVersion=" + Constants.getRawAppVersion(),
                    shadowOf(web).getLastLoadedUrl());
            // Neither in-place load starts an activity.
            assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());

            webGoesTo(page, "tel:4008001234");
            // tel links become an ACTION_VIEW intent that carries the same uri.
            Intent call = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, call.getAction());
            assertEquals("tel:4008001234", call.getDataString());
        }
    }

    @Test
    public void pageScriptsOpenCartAndOrders() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity page = openArticle(driver);
            AndroidClickJsHandler android = (AndroidClickJsHandler) shadowOf((WebView) page.findViewById(R.id.webview))
                    .getJavascriptInterface("android");

            // Code 10 with the shop json returns 1 and opens the cart; settle lets posted work run
            // before the intent is read.
            assertEquals(1, android.clickOnAndroid(10, "{\"businessId\":\"0\",\"storeId\":\"1\"}"));
            driver.settle(100);
            Intent cart = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(ShopCartActivity.class.getName(), cart.getComponent().getClassName());

            // Code 11 returns -1, opens the order list on tab 1, and finishes the page.
            assertEquals(-1, android.clickOnAndroid(11, ""));
            driver.settle(100);
            Intent orders = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(OrdersListActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals(1, orders.getIntExtra("EXTRA_ORDER_TAB_ID", -1));
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void backLeavesThePageWhenItHasNoHistory() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity page = openArticle(driver);
            WebView web = page.findViewById(R.id.webview);
            // While the web view has history, back steps back once in it and the page stays.
            shadowOf(web).setCanGoBack(true);

            page.onBackPressed();
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            assertTrue(!page.isFinishing());

            shadowOf(web).setCanGoBack(false);
            page.onBackPressed();
            assertTrue(page.isFinishing());
            // Without history, back finishes the page with result code 5.
            assertEquals(5, shadowOf(page).getResultCode());
        }
    }

    @Test
    public void orderCheckAsksForAnAuthTokenAndPostsIt() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // The order check first asks for an auth token, which needs a signed-in member.
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetAuthTokenInfo", "{\"authToken\":\"tok-7\"}");
            MainActivity main = driver.launch(MainActivity.class);
            // Clears the intents recorded while launching MainActivity, so the next started one is
            // the order check.
            shadowOf(AppDriver.app()).clearNextStartedActivities();

            // What a package or group buy does with 立即购买.
            UIHelper.startCheckOrder(main, "packageId=12&num=1");

            // The token request is asynchronous, so the test waits until some activity start is
            // recorded.
            assertTrue(driver.waitFor(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null, 5000));
            WebPageBean check = (WebPageBean) shadowOf(AppDriver.app()).getNextStartedActivity().getSerializableExtra("WEB_PAGE_BEAN");
            assertEquals(Constants.getLdyH5Url() + "/pay/tradeCheck", check.getWebPageUrl());
            // The given parameters come first and the fetched token is appended as authToken.
            assertTrue(check.getPostKeyValue(), check.getPostKeyValue().startsWith("packageId=12&num=1")
                    && check.getPostKeyValue().endsWith("&authToken=tok-7"));
        }
    }

    @Test
    public void refusedAuthTokenOpensNoOrderCheck() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // A failed envelope for the token request, so the app takes its refusal path.
            driver.answer("EasySupport.GetAuthTokenInfo", "{\"Code\":\"001\",\"Message\":\"登录已过期\",\"Result\":null}");
            MainActivity main = driver.launch(MainActivity.class);
            shadowOf(AppDriver.app()).clearNextStartedActivities();

            UIHelper.startCheckOrder(main, "packageId=12&num=1");

            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetAuthTokenInfo").isEmpty(), 5000));
            // settle leaves time for a late start before the test asserts that none happened.
            driver.settle(500);
            assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        }
    }

    /** Opens article 301 as the store news list does, and starts the page. */
    static Activity openArticle(AppDriver driver) throws Exception {
        AppDriver.signIn(AppDriver.MEMBER);
        // A plain Activity is enough as the starting context; followNext then returns the page the
        // presenter started.
        Activity from = driver.launch(Activity.class);
        new WebPageHandlePresenter(from).startArticlePage("301");
        return driver.followNext();
    }
}
