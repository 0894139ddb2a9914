/*
 * Robolectric tests that drive the store-service screens through AppDriver against a StubBackend.
 * Each test registers canned answers by backend method name before the action that sends the
 * request. It then taps views, takes the activity each tap started, and checks what is shown and
 * which parameters the app sent. Every test opens its own AppDriver on a fresh temporary directory
 * inside try-with-resources, so answers and recorded requests stay within that test. The static
 * helpers tap, awaitNext, openFromHomeAdvert, root and the SKU answer are also imported by the
 * card-area and order-list tests.
 */
package app.zalletix.view.storeService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.AppDriver;
import app.zalletix.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.view.MainActivity;
import app.zalletix.view.pay.ServicePayNewActivity;
import app.zalletix.view.storeService.order.ServiceSubmitOrderActivity;
import app.zalletix.view.storeService.subscribe.ServiceSubscribeActivity;

import backend.StubBackend;

import com.sylarix.androidframe.utils.json.JsonAnalysis;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Booking a store service: the home advert of type 32 opens the service zone, a service its
 * detail, the buy button the booking screen, then the order form and the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreServiceActivityTest {

    /**
     * A single property with one value maps through ppathIdMap "1:1" to skuId 811, with a member
     * price of 88.00 and 9 in stock. The booking test expects SkuId 811 in the order check, and
     * its total of ¥176.00 is two items at 88.00.
     */
    public static final String SKU = "{\"serviceId\":\"81\",\"title\":\"洗护套餐\",\"skuProps\":[{\"propId\":\"1\",\"propName\":\"类型\","
            + "\"values\":[{\"valueId\":\"1\",\"name\":\"洗护\",\"storeCount\":\"9\"}]}],\"ppathIdMap\":[{\"skuId\":\"811\","
            + "\"skuPropsGroup\":\"1:1\"}],\"itemInfoList\":[{\"skuId\":\"811\",\"memberPrice\":\"88.00\",\"quantity\":\"9\"}]}";

    /** Taps the view, or the nearest parent that takes clicks (a list row). */
    public static void tap(View view) {
        // A text view inside a list row usually has no click listener of its own, so the loop
        // climbs parent by parent until it reaches the row that does.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The screen the app asks for next, once the network answer that starts it has come. */
    public static Activity awaitNext(AppDriver driver) throws Exception {
        Activity next = null;
        // Polls at most 100 times at 50 ms each, about five seconds of simulated time. If no
        // activity was started it returns null, and the caller's instanceof assertion then fails.
        for (int i = 0; i < 100 && next == null; i++) {
            driver.settle(50);
            next = driver.followNext();
        }
        return next;
    }

    /**
     * Taps the home advert pop-up MainActivity shows and returns the screen it opens; the pop-up
     * closes itself a second later.
     */
    public static Activity openFromHomeAdvert(AppDriver driver) throws Exception {
        // The pop-up is shown only after the advert-popup answer arrives, so the test waits up to
        // 8000 ms for a dialog that holds the advert image.
        assertTrue(driver.waitFor(() -> AppDriver.shownDialog("@iv_advert_bg") != null, 8000));
        AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "@iv_advert_bg").performClick();
        // The one-second advance covers the pop-up's delayed close before the started screen is
        // taken.
        driver.advance(1000);
        return driver.followNext();
    }

    /**
     * Uses the decor view rather than the content view so that find searches the whole window.
     */
    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void aServiceFromTheHomeAdvertIsBookedAndPaidFromTheBalance() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // Every request on the path from the advert to the success page is answered up front,
            // listed in the order the flow reaches them.
            driver.answerOk("EasySupport.GetCustomerHomeAdvertPopup", "{\"isShowPopup\":\"1\",\"advertList\":[{\"advertisementType\":\"32\",\"recordId\":\"7\"}]}");
            driver.answerOk("EasySupport.GetServiceCategoryList", "{\"firstLevelList\":[{\"firstLevelId\":\"3\",\"firstLevelName\":\"美容\"}]}");
            driver.answerOk("EasySupport.GetServiceZoneList", "{\"title\":\"门店服务\",\"total\":\"1\",\"serviceList\":[{\"serviceId\":\"81\",\"title\":\"洗护套餐\",\"memberPrice\":\"99.00\"}]}");
            driver.answerOk("EasySupport.GetServiceDetail", "{\"title\":\"洗护套餐\",\"status\":\"1\",\"memberPrice\":\"99.00\",\"buttonTitle\":\"立即预约\",\"buttonBackgroundColor\":\"#ff5252\"}");
            driver.answerOk("EasySupport.GetServiceSkuInfo", SKU);
            driver.answerOk("EasySupport.GetServiceReservationDateList", "{\"isReservation\":0,\"validityTips\":\"购买后30天内有效\"}");
            // orderAmount 176.00 is 2 × 88.00, matching itemNum 2 after one tap on the add button.
            driver.answerOk("EasySupport.SubmitServiceOrderCheck", "{\"storeName\":\"中心店\",\"mobile\":\"13800000000\",\"itemNum\":\"2\",\"skuInfo\":\"洗护\",\"orderAmount\":\"176.00\",\"payMode\":\"1\"}");
            driver.answerOk("EasySupport.SubmitServiceOrder", "{\"orderId\":\"9001\"}");
            // The account balance of 500 exceeds the payment of 176, and balance payment is
            // enabled, so the balance can cover the whole order.
            driver.answerOk("EasySupport.GetWaitPayServiceOrderInfoByOrderId", "{\"payment\":176,\"accountAmount\":500,\"enableAccountBalance\":\"1\",\"isOpenNoPwdPay\":\"1\"}");
            driver.answerOk("EasySupport.SubmitNewPayServiceOrderByOrderId", "{}");
            driver.answerOk("EasySupport.GetPayServiceSuccessInfo", "{\"serviceName\":\"洗护套餐\",\"serviceCodeList\":[{\"serviceCode\":\"C1\"}]}");

            driver.launch(MainActivity.class);
            Activity zone = openFromHomeAdvert(driver);
            assertTrue(zone instanceof StoreServiceActivity);
            // The zone list is filled asynchronously from its answer, so the test waits for the
            // service title before reading the page header.
            assertTrue(driver.waitFor(() -> AppDriver.find(root(zone), "洗护套餐") != null, 8000));
            assertTrue(AppDriver.visibleText(root(zone)).contains("门店服务"));

            tap(AppDriver.find(root(zone), "洗护套餐"));
            // followNext returns the activity the row tap started. The detail fields appear only
            // after GetServiceDetail is answered, so the test waits for the button text that
            // answer supplies.
            Activity detail = driver.followNext();
            assertTrue(driver.waitFor(() -> AppDriver.find(root(detail), "立即预约") != null, 8000));
            assertEquals("0", driver.backend.requests("EasySupport.GetServiceDetail").get(0).param("Longitude"));

            AppDriver.find(root(detail), "立即预约").performClick();
            Activity booking = driver.followNext();
            assertTrue(booking instanceof ServiceSubscribeActivity);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(booking), "购买后30天内有效") != null, 8000));
            // One tap raises the quantity from 1 to 2. After 600 ms the shown total must be 2 ×
            // 88.00 = ¥176.00.
            AppDriver.find(root(booking), "@add_tv").performClick();
            driver.advance(600);
            assertTrue(AppDriver.visibleText(root(booking)).contains("¥176.00"));

            AppDriver.find(root(booking), "立即预约").performClick();
            // The booking button first sends the order check and opens the form only after the
            // answer arrives. So the test awaits the request, then polls for the next screen with
            // awaitNext.
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitServiceOrderCheck").isEmpty(), 8000));
            StubBackend.Received check = driver.backend.requests("EasySupport.SubmitServiceOrderCheck").get(0);
            // SkuId is the SKU's only combination, 811, and ItemNum is the 2 set by the add tap.
            assertEquals("811", check.param("SkuId"));
            assertEquals("2", check.param("ItemNum"));
            Activity form = awaitNext(driver);
            assertTrue(form instanceof ServiceSubmitOrderActivity);

            AppDriver.find(root(form), "@service_submit_order_no_dingjin_order").performClick();
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitServiceOrder").isEmpty(), 8000));
            StubBackend.Received order = driver.backend.requests("EasySupport.SubmitServiceOrder").get(0);
            assertEquals("81", order.param("ServiceId"));
            // The mobile number sent with the order is the one from the order-check answer.
            assertEquals("13800000000", order.param("Mobile"));
            Activity pay = awaitNext(driver);
            assertTrue(pay instanceof ServicePayNewActivity);
            Activity payScreen = pay;
            // The amount due comes from the payment of 176 in the wait-pay answer.
            assertTrue(driver.waitFor(() -> AppDriver.find(root(payScreen), "应付金额: ¥176.00") != null, 8000));

            AppDriver.find(root(pay), "立即支付").performClick();
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitNewPayServiceOrderByOrderId").isEmpty(), 8000));
            // This is the PayType value the balance payment in this flow must send.
            assertEquals("4", driver.backend.requests("EasySupport.SubmitNewPayServiceOrderByOrderId").get(0).param("PayType"));
            Activity done = awaitNext(driver);
            assertTrue(done instanceof ServiceSubscribeSuccessActivity);
            Activity success = done;
            // The success page lists the service code C1 from GetPayServiceSuccessInfo.
            assertTrue(driver.waitFor(() -> AppDriver.find(root(success), "C1") != null, 8000));
        }
    }

    @Test
    public void loadingMoreServicesAsksForTheNextPage() throws Exception {
        // The first page answers 10 of 20 services. Scrolling to the last row must request page 2,
        // which gets the same answer, for 20 rows in all.
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetServiceCategoryList", "{\"firstLevelList\":[]}");
            // twenty services in all, ten a page (the page size the zone checks with)
            StringBuilder services = new StringBuilder("{\"serviceId\":\"82\",\"title\":\"按摩\"}");
            for (int i = 1; i < 10; i++) {
                // For i from 1 to 9 the id is "8" followed by i + 2. For example, i = 1 gives "83"
                // and i = 9 gives "811". With the first entry, 82, the page holds ten services.
                services.append(",{\"serviceId\":\"8").append(i + 2).append("\",\"title\":\"洗护").append(i).append("\"}");
            }
            // A total of 20 with ten per page means exactly one more page is due.
            driver.answerOk("EasySupport.GetServiceZoneList", "{\"total\":\"20\",\"serviceList\":[" + services + "]}");
            StoreServiceActivity zone = driver.launch(StoreServiceActivity.class);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(zone), "按摩") != null, 8000));
            RecyclerView rows = (RecyclerView) AppDriver.find(root(zone), "@rcv_store_service");
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);

            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.GetServiceZoneList").stream()
                    .anyMatch(r -> "2".equals(r.param("PageIndex"))), 8000));
            // Page 2 receives the same ten entries, so the adapter reaches 10 + 10 = 20 rows.
            assertTrue(driver.waitFor(() -> ((StoreServiceAdapter) rows.getAdapter()).getData().size() == 20, 8000));
            // After a further settle, each recorded request must be for page 1 or 2. Once all 20
            // are loaded, no third page may be requested.
            driver.settle(500);
            List<StubBackend.Received> pages = driver.backend.requests("EasySupport.GetServiceZoneList");
            for (StubBackend.Received page : pages) {
                assertTrue(page.toString(), "1".equals(page.param("PageIndex")) || "2".equals(page.param("PageIndex")));
            }
            assertEquals("", pages.get(0).param("CategoryId"));
        }
    }

    @Test
    public void aServiceWithoutAMemberPriceIsListed() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetServiceCategoryList", "{\"firstLevelList\":[]}");
            driver.answerOk("EasySupport.GetServiceZoneList", "{\"total\":\"1\",\"serviceList\":[{\"serviceId\":\"82\",\"title\":\"按摩\",\"memberPrice\":\"\"}]}");
            StoreServiceActivity zone = driver.launch(StoreServiceActivity.class);

            // Only the title is checked. The test passes as long as the blank price does not stop
            // the row from being bound.
            assertTrue(driver.waitFor(() -> AppDriver.find(root(zone), "按摩") != null, 8000));
        }
    }

    @Test
    public void anUnreachableSuccessInfoClosesTheLoadingAndSaysSo() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // answer, unlike answerOk, serves the body as given. This non-JSON body cannot be
            // parsed as a reply.
            driver.answer("EasySupport.GetPayServiceSuccessInfo", "<html>502 Bad Gateway</html>");
            // The success page is launched on its own, with only the OrderId extra it reads.
            driver.launch(ServiceSubscribeSuccessActivity.class,
                    new Intent(AppDriver.app(), ServiceSubscribeSuccessActivity.class).putExtra("OrderId", "9001"));

            assertTrue(driver.waitFor(() -> "亲，您的网络不太给力哟，稍后再试吧~".equals(ShadowToast.getTextOfLatestToast()), 8000));
            // The loading dialog must have been dismissed on the failure path as well.
            assertNull(AppDriver.shownDialog());
        }
    }

    @Test
    public void anOrderWithADepositIsSubmittedFromItsPayDepositButton() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.SubmitServiceOrder", "{\"orderId\":\"9001\"}");
            // The check bean is built with the same JSON parser the app uses. earnestOrderAmount
            // 20 plus balanceOrderAmount 68 equals the orderAmount of 88.00.
            ServiceOrderCheckBean check = JsonAnalysis.getInstance().fromJson("{\"storeName\":\"中心店\",\"mobile\":\"13800000000\","
                    + "\"itemNum\":\"1\",\"orderAmount\":\"88.00\",\"earnestOrderAmount\":\"20\",\"balanceOrderAmount\":\"68\",\"payMode\":\"1\"}",
                    ServiceOrderCheckBean.class);
            // The form gets the service id and the check bean as extras, so it opens without going
            // through the booking screen.
            Activity form = driver.launch(ServiceSubmitOrderActivity.class, new Intent(AppDriver.app(), ServiceSubmitOrderActivity.class)
                    .putExtra("ServiceId", "81").putExtra("ServiceOrderCheckBean", check));
            // The short settle lets the form bind the bean before its button is clicked.
            driver.settle(200);

            // The pay-deposit button must send the same SubmitServiceOrder request as the
            // no-deposit button in the first test.
            AppDriver.find(root(form), "@service_submit_order_zhifu_dingjin").performClick();
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitServiceOrder").isEmpty(), 8000));
            assertEquals("81", driver.backend.requests("EasySupport.SubmitServiceOrder").get(0).param("ServiceId"));
        }
    }
}
