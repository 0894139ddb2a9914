/*
 * Opens the N-yuan pick-any promotion page, either through a module link or directly with a
 * promotionId extra, and compares the page's visible text from the top. The three tests cover a
 * loaded promotion with a running countdown, a server error envelope, and a body that is not JSON.
 */
package app.zalletix.view.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.zalletix.AppDriver;
import app.zalletix.view.product.productMenu.GoodsClassFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An "N yuan, pick any" promotion (module link type 43, the link id is the promotion). */
@RunWith(RobolectricTestRunner.class)
public class NYuanOptionalActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /**
     * Joins the visible text of the whole window, so assertions can check line order with
     * startsWith.
     */
    private static String text(Activity screen) {
        return AppDriver.visibleText(screen.getWindow().getDecorView());
    }

    @Test
    public void moduleLinkOpensThePromotionGoods() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // endTime is one hour after serverTime, so after the first tick the countdown reads 00
            // 时 59 分 59 秒.
            driver.answerOk("EasySupport.GetNOptionalPromotionItemList", "{\"promotionId\":\"66\",\"promotionName\":\"99元任选3件\","
                    + "\"promotionStatus\":\"2\",\"promotionTips\":\"任选3件99元\",\"serverTime\":\"2024-05-01 10:00:00\","
                    + "\"endTime\":\"2024-05-01 11:00:00\",\"isShowShoppingCart\":\"0\",\"total\":\"1\",\"itemList\":[{\"localItemId\":\"1301\","
                    + "\"title\":\"洗衣液\",\"price\":\"39\",\"memberPrice\":\"35\",\"itemStatus\":\"0\",\"isPreSale\":\"0\"}]}");
            // Type 43 with link id 66 is the promotion id, which later shows up as the PromotionId
            // request parameter.
            Activity page = GoodsClassFragmentTest.openModuleLink(driver, 43, "66");
            assertTrue(page instanceof NYuanOptionalActivity);
            // waitWhileTicking keeps time moving while it waits, which the countdown needs to pass
            // its first second.
            driver.waitWhileTicking(() -> text(page).contains("洗衣液") && text(page).contains("59 秒"), 5000);

            assertEquals("66", driver.backend.requests("EasySupport.GetNOptionalPromotionItemList").get(0).param("PromotionId"));
            // Expected line order is name, countdown, tips, then the item with memberPrice 35 as
            // 35.00 above price 39 as ¥39.00.
            assertTrue(text(page), text(page).startsWith("99元任选3件\n距结束  00 时  59 分  59 秒\n任选3件99元\n洗衣液\n35.00\n¥39.00"));
        }
    }

    @Test
    public void failedLoadShowsTheServersReason() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answer("EasySupport.GetNOptionalPromotionItemList", "{\"Code\":\"001\",\"Message\":\"活动不存在\",\"Result\":null}");
            // Launched directly with promotionId 66 as an intent extra, after signing in.
            Activity page = driver.launch(NYuanOptionalActivity.class, new Intent(AppDriver.app(), NYuanOptionalActivity.class)
                    .putExtra("promotionId", "66"));
            driver.advance(500);
            driver.waitFor(() -> text(page).contains("活动不存在"), 5000);
            // With nothing loaded the title falls back to N元任选, and the server's Message 活动不存在 is
            // shown under 去逛逛.
            assertTrue(text(page), text(page).startsWith("N元任选\n去逛逛\n活动不存在"));
        }
    }

    @Test
    public void unreachableServerEndsTheRefresh() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answer("EasySupport.GetNOptionalPromotionItemList", "<html>502 Bad Gateway</html>");
            Activity page = driver.launch(NYuanOptionalActivity.class, new Intent(AppDriver.app(), NYuanOptionalActivity.class)
                    .putExtra("promotionId", "66"));
            driver.advance(500);
            driver.waitFor(() -> text(page).contains("去逛逛"), 5000);
            // mRefreshLayout is read directly, and its spinner must have stopped after the body
            // failed to parse.
            assertFalse(((NYuanOptionalActivity) page).mRefreshLayout.isRefreshing());
            // The unparseable body gets the generic network message instead of any server text.
            assertTrue(text(page), text(page).startsWith("N元任选\n去逛逛\n亲，您的网络不太给力哟，稍后再试吧~"));
        }
    }
}
