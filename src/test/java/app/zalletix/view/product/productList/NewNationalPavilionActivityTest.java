/*
 * Checks the country pavilion screen under Robolectric against a stubbed backend. A module link of
 * type 8 opens the screen and loads the country's goods. A failed load leaves a fallback title
 * over the empty tip, and a guest's refresh comes to an end. Each test opens an AppDriver over a
 * fresh temporary folder in try-with-resources, registers canned answers by service name before
 * the screen starts, then waits on visible text and reads back the recorded requests. The
 * module-link path and the tap helper come from GoodsClassFragmentTest.
 */
package app.zalletix.view.product.productList;

import static app.zalletix.view.product.productMenu.GoodsClassFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.view.product.productMenu.GoodsClassFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A country pavilion (module link type 8, the link id is the country). */
@RunWith(RobolectricTestRunner.class)
public class NewNationalPavilionActivityTest {

    /**
     * Recreated for each test and handed to the AppDriver as its folder, so one test's files don't
     * reach the next.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /**
     * Texts come back joined by newlines, as the expected strings below show, so a startsWith
     * check tests order as well as content.
     */
    private static String text(Activity screen) {
        return AppDriver.visibleText(screen.getWindow().getDecorView());
    }

    @Test
    public void moduleLinkOpensTheCountrysGoods() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // Registered before the screen opens, so its first load finds the answer; every field
            // here is a string, total and prices included.
            driver.answerOk("EasySupport.GetCountryItemList", "{\"countryTitle\":\"日本\",\"isShowShoppingCart\":\"0\",\"total\":\"1\","
                    + "\"countryItemList\":[{\"localItemId\":\"1001\",\"title\":\"日本抹茶\",\"price\":\"39\",\"memberPrice\":\"35\","
                    + "\"itemStatus\":\"0\",\"isBbp\":\"0\",\"viewSalesNum\":\"3\"}]}");
            // The helper has already moved time past the delayed first load before it returns the
            // screen.
            Activity pavilion = GoodsClassFragmentTest.openModuleLink(driver, 8, "81");
            assertTrue(pavilion instanceof NewNationalPavilionActivity);
            driver.waitFor(() -> text(pavilion).contains("日本抹茶"), 5000);

            // The link id 81 reaches the server as CountryId, read from the first recorded call.
            assertEquals("81", driver.backend.requests("EasySupport.GetCountryItemList").get(0).param("CountryId"));
            // "馆" is added to a country title that lacks it
            assertTrue(text(pavilion), text(pavilion).startsWith("日本馆\n日本抹茶\n35.00\n3人抢购"));

            // The tap climbs from the title text to its clickable row; the detail screen is not
            // followed, only the Intent that starts it is read.
            tap(AppDriver.find(pavilion.getWindow().getDecorView(), "日本抹茶"));
            Intent detail = shadowOf(AppDriver.app()).getNextStartedActivity();
            // The row's localItemId 1001 reaches the detail screen under UIHelper.EXTRA_ITEM_ID.
            assertEquals("1001", detail.getExtras().getString(UIHelper.EXTRA_ITEM_ID));
        }
    }

    @Test
    public void failedLoadShowsTheEmptyTipUnderThePavilionTitle() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            AppDriver.signIn(AppDriver.MEMBER);
            // The whole envelope, with its own Code 500 and Message, is given through answer
            // rather than answerOk.
            driver.answer("EasySupport.GetCountryItemList", "{\"Code\":\"500\",\"Message\":\"服务异常\",\"Result\":null}");
            // Launched directly with storeId and CountryId extras, so the category tab is skipped.
            Activity pavilion = driver.launch(NewNationalPavilionActivity.class, new Intent(AppDriver.app(), NewNationalPavilionActivity.class)
                    .putExtra("storeId", "1").putExtra("CountryId", "81"));
            // 500 ms passes the 400 ms delay that autoRefresh takes before the first load starts.
            driver.advance(500);
            driver.waitFor(() -> text(pavilion).contains("暂无相关商品"), 5000);
            // With no countryTitle from the failed load, the title falls back to 国家馆 and the tip
            // sits straight under it.
            assertTrue(text(pavilion), text(pavilion).startsWith("国家馆\n暂无相关商品，先去其他地方逛逛吧~"));
        }
    }

    @Test
    public void guestsPullToRefreshEnds() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // No signIn here, so the screen runs for a guest, and no answer is registered for the
            // list call.
            Activity pavilion = driver.launch(NewNationalPavilionActivity.class, new Intent(AppDriver.app(), NewNationalPavilionActivity.class)
                    .putExtra("storeId", "1").putExtra("CountryId", "81"));
            driver.advance(500);
            // Half a second after launch the refresh layout must no longer be refreshing.
            assertFalse(((SmartRefreshLayout) pavilion.findViewById(R.id.srl_national)).isRefreshing());
        }
    }
}
