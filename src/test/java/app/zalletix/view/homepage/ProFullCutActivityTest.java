/*
 * Opens the full-cut promotion page and compares its visible text from the top. fullCut builds the
 * list answer from a status and an item array, and NUTS is a one-item array. The tests vary these
 * to reach a running countdown, the ended status, an empty list, and an unreachable server. Apart
 * from the module-link test, each test opens the page through the open helper.
 */
package app.zalletix.view.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.zalletix.AppDriver;
import app.zalletix.center.UIHelper;
import app.zalletix.view.product.productMenu.GoodsClassFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A full-cut promotion (module link type 18, the link id is the full-reduce id). */
@RunWith(RobolectricTestRunner.class)
public class ProFullCutActivityTest {

    /**
     * status is inserted as a bare number and items as a raw JSON array. fullReduceStatusInfo is
     * fixed, and the tests expect it on screen only for status 4.
     */
    private static String fullCut(int status, String items) {
        return "{\"fullReduceName\":\"满100减20\",\"fullReduceStatus\":" + status + ",\"fullReduceStatusInfo\":\"活动已结束\","
                + "\"fullReduceTips\":\"满100元减20元\",\"serverTime\":\"2024-05-01 10:00:00\",\"endTime\":\"2024-05-02 10:00:00\","
                + "\"total\":\"1\",\"itemList\":" + items + "}";
    }

    private static final String NUTS = "[{\"localItemId\":\"1201\",\"title\":\"坚果礼盒\",\"price\":\"128\",\"memberPrice\":\"118\","
            + "\"itemStatus\":\"0\",\"isPreSale\":\"0\"}]";

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    private static String text(Activity screen) {
        return AppDriver.visibleText(screen.getWindow().getDecorView());
    }

    /**
     * Signs in, starts the page through UIHelper.startProFullCut with id 66, and follows the
     * started intent.
     */
    private static Activity open(AppDriver driver) {
        AppDriver.signIn(AppDriver.MEMBER);
        UIHelper.startProFullCut(AppDriver.app(), "66");
        try {
            Activity page = driver.followNext();
            // Moves the clock half a second so the load can begin before the caller waits.
            driver.advance(500);
            return page;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void moduleLinkOpensTheFullCutGoods() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetFullReduceItemList", fullCut(2, NUTS));
            Activity page = GoodsClassFragmentTest.openModuleLink(driver, 18, "66");
            assertTrue(page instanceof ProFullCutActivity);
            // endTime is one day after serverTime, so after the first tick the countdown reads 23
            // 时 59 分 59 秒.
            driver.waitWhileTicking(() -> text(page).contains("坚果礼盒") && text(page).contains("59 秒"), 5000);

            // The link id 66 is sent as FullReduceId.
            assertEquals("66", driver.backend.requests("EasySupport.GetFullReduceItemList").get(0).param("FullReduceId"));
            // After the tips, the item shows memberPrice 118 as 118.00, price 128 as ¥128.00, then
            // the add-to-cart label.
            assertTrue(text(page), text(page).startsWith("满100减20\n距结束  23 时  59 分  59 秒\n满100元减20元\n坚果礼盒\n118.00\n¥128.00\n加入购物车"));
        }
    }

    @Test
    public void endedPromotionShowsItsStatusInsteadOfACountdown() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetFullReduceItemList", fullCut(4, NUTS));
            Activity page = open(driver);
            driver.waitFor(() -> text(page).contains("坚果礼盒"), 5000);
            // With status 4 the status info takes the countdown's place between the name and the
            // tips.
            assertTrue(text(page), text(page).startsWith("满100减20\n活动已结束\n满100元减20元"));
        }
    }

    @Test
    public void promotionWithoutGoodsSaysSo() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetFullReduceItemList", fullCut(2, "[]"));
            Activity page = open(driver);
            driver.waitFor(() -> text(page).contains("暂无活动商品~"), 5000);
            // An empty itemList puts the placeholder right after 去逛逛.
            assertTrue(text(page).contains("去逛逛\n暂无活动商品~"));
        }
    }

    @Test
    public void unreachableServerEndsTheRefresh() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answer("EasySupport.GetFullReduceItemList", "<html>502 Bad Gateway</html>");
            Activity page = open(driver);
            driver.waitFor(() -> text(page).contains("去逛逛"), 5000);
            assertFalse(((ProFullCutActivity) page).mRefreshLayout.isRefreshing());
            // With no name loaded, the title falls back to 满减活动.
            assertTrue(text(page), text(page).startsWith("满减活动\n去逛逛\n亲，您的网络不太给力哟，稍后再试吧~"));
        }
    }
}
