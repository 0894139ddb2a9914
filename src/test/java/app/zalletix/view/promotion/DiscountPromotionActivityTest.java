/*
 * Tests the discount promotion screen, opened either through module link type 7 via
 * GoodsClassFragmentTest.openModuleLink or directly with promotionId and storeId extras.
 * promotion(status) builds a GetPromotionItemList answer with one item. The tests vary
 * promotionStatus and percent and check the page's visible text. They also check that a failed
 * answer shows its message and that a non-JSON reply still ends the refresh. Each AppDriver takes
 * its answer directory from the TemporaryFolder rule, which JUnit creates for every test.
 */
package app.zalletix.view.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.product.productMenu.GoodsClassFragmentTest;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A limited-time discount promotion (module link type 7, the link id is the promotion). */
@RunWith(RobolectricTestRunner.class)
public class DiscountPromotionActivityTest {

    private static String promotion(int status) {
        // status goes in unquoted as promotionStatus; the tests use 2 for running and 1 for not
        // started. startTime and endTime are the same, two hours after serverTime. So a running
        // promotion counts down to that end, and a pending one shows it as the start.
        return "{\"promotionName\":\"周末限时折扣\",\"promotionStatus\":" + status + ",\"isShowPromotionTime\":1,\"promotionTag\":\"\","
                + "\"serverTime\":\"2024-05-01 10:00:00\",\"startTime\":\"2024-05-01 12:00:00\",\"endTime\":\"2024-05-01 12:00:00\",\"total\":1,"
                + "\"itemList\":[{\"localItemId\":\"1101\",\"title\":\"进口车厘子\",\"price\":\"99\",\"memberPrice\":\"79\",\"itemStatus\":\"0\","
                + "\"percent\":\"30\",\"percentLabel\":\"已抢30%\"}]}";
    }

    /**
     * Gives each test a fresh directory and deletes it afterwards, in place of
     * Files.createTempDirectory.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    private static String text(Activity screen) {
        return AppDriver.visibleText(screen.getWindow().getDecorView());
    }

    private static Activity open(AppDriver driver) {
        AppDriver.signIn(AppDriver.MEMBER);
        // Opens the screen directly for promotion 66 at store 1, then advances the driver 500 ms
        // before returning.
        Activity page = driver.launch(DiscountPromotionActivity.class, new Intent(AppDriver.app(), DiscountPromotionActivity.class)
                .putExtra("promotionId", "66").putExtra("storeId", "1"));
        driver.advance(500);
        return page;
    }

    @Test
    public void moduleLinkOpensTheRunningPromotionWithItsCountdown() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetPromotionItemList", promotion(2));
            Activity page = GoodsClassFragmentTest.openModuleLink(driver, 7, "66");
            assertTrue(page instanceof DiscountPromotionActivity);
            driver.waitFor(() -> text(page).contains("进口车厘子"), 5000);

            // openModuleLink with type 7 and id 66 must land here and send 66 as PromotionId. The
            // expected countdown is one second under the gap, so the text is read after one tick.
            assertEquals("66", driver.backend.requests("EasySupport.GetPromotionItemList").get(0).param("PromotionId"));
            // two hours between the server time and the end, counted down from there
            assertTrue(text(page), text(page).startsWith("周末限时折扣\n限时疯抢\n距结束 01: 59: 59\n进口车厘子\n¥79\n¥99\n已抢30%\n马上抢"));
        }
    }

    @Test
    public void promotionNotStartedShowsItsStartTime() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetPromotionItemList", promotion(1));
            Activity page = open(driver);
            driver.waitFor(() -> text(page).contains("进口车厘子"), 5000);
            // Status 1: the start time, shown to the minute, takes the countdown's place. The item
            // shows the coming-soon button and no sold-percent label.
            assertTrue(text(page), text(page).contains("2024-05-01 12:00开始\n进口车厘子\n¥79\n¥99\n即将开始"));
            assertFalse(text(page).contains("已抢30%"));
        }
    }

    @Test
    public void decimalSoldPercentStillListsTheItem() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // A fractional percent must not keep the item from being listed; the label is expected
            // to read 30%.
            driver.answerOk("EasySupport.GetPromotionItemList", promotion(2).replace("\"percent\":\"30\"", "\"percent\":\"30.5\""));
            Activity page = open(driver);
            driver.waitFor(() -> text(page).contains("进口车厘子"), 5000);
            assertTrue(text(page), text(page).contains("进口车厘子\n¥79\n¥99\n已抢30%\n马上抢"));
        }
    }

    @Test
    public void failedLoadShowsTheServersReason() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // A non-success envelope whose Message is expected to appear as page text.
            driver.answer("EasySupport.GetPromotionItemList", "{\"Code\":\"004\",\"Message\":\"活动已下架\",\"Result\":null}");
            Activity page = open(driver);
            driver.waitFor(() -> text(page).contains("活动已下架"), 5000);
            assertTrue(text(page).contains("活动已下架"));
        }
    }

    @Test
    public void failedNetworkEndsTheRefresh() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // An HTML body in place of JSON. Once the request has been sent, the refresh layout
            // must stop refreshing.
            driver.answer("EasySupport.GetPromotionItemList", "<html>502 Bad Gateway</html>");
            Activity page = open(driver);
            driver.waitFor(() -> !driver.backend.requests("EasySupport.GetPromotionItemList").isEmpty(), 5000);
            SmartRefreshLayout refresh = page.findViewById(R.id.promotion_discount_refresh_srl);
            assertTrue(driver.waitFor(() -> !refresh.isRefreshing(), 5000));
        }
    }
}
