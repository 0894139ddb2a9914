/*
 * Robolectric tests for the home tab of MainActivity: the promotion tabs from GetBBPActivities,
 * the trade list loaded for the first tab, and the search bar fed by hot words. Each test opens
 * its own AppDriver in try-with-resources, signs in as MEMBER, registers answers, launches
 * MainActivity and then polls the home view until the expected text appears. The search bar is
 * checked through the keyWord extra of the next started intent.
 */
package app.zalletix.view.groupEarn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.zalletix.AppDriver;
import app.zalletix.view.MainActivity;
import app.zalletix.view.product.productSearch.NewProSearchActivity;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Home tab (the first tab of MainActivity): the group-earn tabs, their trade lists and the search bar.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupEarnPagerNewFragmentTest {

    /**
     * One trade, 进口牛奶, with count 12, which the list is expected to show as 12人正在参与.
     */
    private static final String TRADES = "{\"currentTime\":\"2024-01-01 10:00:00\",\"totalSize\":1,"
            + "\"earnDetail\":{\"imgShowStyle\":1,\"imgHCustomize\":0,\"imgH\":100},\"list\":[{\"businessItemId\":\"501\","
            + "\"name\":\"进口牛奶\",\"price\":59.9,\"groupPrice\":39.9,\"count\":\"12\",\"endTime\":\"2024-01-01 12:00:00\"}]}";

    private static View home(MainActivity main) {
        // getRootView climbs to the top of the window, so text checks cover everything shown, not
        // just the title bar.
        return main.findViewById(app.zalletix.R.id.clTitleBar).getRootView();
    }

    /** Taps a view and lets ButterKnife's click guard open again (it reopens on the main looper). */
    static void tap(AppDriver driver, View view) throws InterruptedException {
        view.performClick();
        driver.settle(50);
    }

    @Test
    public void homeTabListsTheFirstTabsTradesAndSearchesTheHotWord() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // Two tabs of linkType 1 with promotionIds 11 and 12; the trade list is expected to
            // load for the first.
            driver.answerOk("PromotionApi.GetBBPActivities", "[{\"linkType\":1,\"name\":\"今日拼赚\",\"promotionId\":11},"
                    + "{\"linkType\":1,\"name\":\"明日预告\",\"promotionId\":12}]");
            driver.answerOk("PromotionApi.GetTodayEarnList", TRADES);
            driver.answerOk("EasySupport.GetHotSearchWordList", "{\"hotWordList\":[{\"name\":\"牛奶\"},{\"name\":\"面包\"}]}");
            MainActivity main = driver.launch(MainActivity.class);

            // Polled for up to 8000 ms because the trade appears only after the launch's requests
            // are answered.
            assertTrue(driver.waitFor(() -> AppDriver.find(home(main), "进口牛奶") != null, 8000));
            String text = AppDriver.visibleText(home(main));
            assertTrue(text, text.contains("今日拼赚") && text.contains("明日预告") && text.contains("12人正在参与"));
            // The list is requested with the first tab's promotionId 11, starting at page 1.
            assertEquals("11", driver.backend.requests("PromotionApi.GetTodayEarnList").get(0).param("promotionId"));
            assertEquals("1", driver.backend.requests("PromotionApi.GetTodayEarnList").get(0).param("pageNum"));

            tap(driver, AppDriver.find(home(main), "@flSearch"));
            Intent search = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(NewProSearchActivity.class.getName(), search.getComponent().getClassName());
            // The first hot word, 牛奶, becomes the search keyword.
            assertEquals("牛奶", search.getStringExtra("keyWord"));
        }
    }

    @Test
    public void failedAnswersHideTheTabsAndSearchStillOpens() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // No answers are registered, so every request of the home tab fails.
            MainActivity main = driver.launch(MainActivity.class);

            assertTrue(driver.waitFor(() -> "暂无相关内容~".equals(ShadowToast.getTextOfLatestToast()), 8000));
            // With no tabs answered, the tab strip is hidden and no trade list is requested.
            assertEquals(View.GONE, main.findViewById(app.zalletix.R.id.sliding_tabs).getVisibility());
            assertTrue(driver.backend.requests("PromotionApi.GetTodayEarnList").isEmpty());

            // no hot words came: the search bar opens the search with no keyword
            tap(driver, AppDriver.find(home(main), "@flSearch"));
            Intent search = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(NewProSearchActivity.class.getName(), search.getComponent().getClassName());
            // The keyword is an empty string, not absent.
            assertEquals("", search.getStringExtra("keyWord"));
        }
    }

    @Test
    public void aSingleHelpClickTabShowsTheShareOfEachTrade() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // A single tab of linkType 3; its detail and help-click list are answered separately
            // below.
            driver.answerOk("PromotionApi.GetBBPActivities", "[{\"linkType\":3,\"name\":\"帮点赚\",\"promotionId\":21}]");
            driver.answerOk("PromotionApi.GetLinkType3Detail", "{\"imgShowStyle\":1,\"imgHCustomize\":0,\"imgH\":100}");
            driver.answerOk("PromotionApi.GetBdList", "{\"currentTime\":\"2024-01-01 10:00:00\",\"totalSize\":1,\"list\":[{"
                    + "\"businessItemId\":\"502\",\"name\":\"坚果礼盒\",\"nickName\":\"李四\",\"groupNeedNum\":3,\"buyNum\":1,"
                    + "\"needEarnNum\":5,\"earnNum\":2,\"totalCommission\":12.5,\"endTime\":\"2024-01-01 12:00:00\"}]}");
            MainActivity main = driver.launch(MainActivity.class);

            assertTrue(driver.waitFor(() -> AppDriver.find(home(main), "差2人拼购") != null, 8000));
            // Worked from the row: 3 needed minus 1 bought gives 差2人, totalCommission 12.5 shows
            // as 12.50, and the three parts are separated by two spaces each.
            assertEquals("差2人拼购  3人帮点  瓜分12.50元", ((android.widget.TextView) AppDriver.find(home(main), "差2人拼购")).getText().toString());
            // With only one tab, the tab strip stays hidden.
            assertEquals(View.GONE, main.findViewById(app.zalletix.R.id.sliding_tabs).getVisibility());
            assertEquals("21", driver.backend.requests("PromotionApi.GetLinkType3Detail").get(0).param("promotionId"));
            // The help-click list is requested with type 2 for this tab.
            assertEquals("2", driver.backend.requests("PromotionApi.GetBdList").get(0).param("type"));
        }
    }
}
