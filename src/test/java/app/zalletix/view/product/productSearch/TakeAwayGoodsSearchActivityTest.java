/*
 * Covers the take-away search page that the category tab opens when show type 4 is stored, using
 * canned answers by service name. openFromTakeAwayTab signs in a member, stores the type and a
 * hot-word answer, opens the tab's search bar and returns the page once the hot word 面包 shows. The
 * tests tap that hot word and check the GetTakeAwayFormItemListByKeyWord request and the rendered
 * item. They also cover a guest's search without the tab and the empty-result tip.
 */
package app.zalletix.view.product.productSearch;

import static app.zalletix.view.product.productMenu.GoodsClassFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.common.cache.PreferencesUtils;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.MainActivity;

import backend.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The take-away search, reached from the category tab when the item list show type is 4. */
@RunWith(RobolectricTestRunner.class)
public class TakeAwayGoodsSearchActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    private static String text(Activity screen) {
        return AppDriver.visibleText(screen.getWindow().getDecorView());
    }

    /**
     * Show type 4 must be stored before MainActivity starts, so that the tab's search bar leads
     * here; the instanceof check confirms it.
     */
    private static Activity openFromTakeAwayTab(AppDriver driver) throws Exception {
        AppDriver.signIn(AppDriver.MEMBER);
        PreferencesUtils.putStringPreferences(AppDriver.app(), "ITEM_LIST_SHOW_TYPE", "4");
        // This page reads hot words from hotSearchWordList and hotSearchWord, a different shape
        // from the goods search's hotWordList.
        driver.answerOk("EasySupport.GetHotSearchWordList", "{\"hotSearchWordList\":[{\"hotSearchWord\":\"面包\"}]}");
        Activity main = driver.launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.main_tl)).getTabAt(1).select();
        driver.settle(300);
        tap(AppDriver.find(main.getWindow().getDecorView(), "搜索商品"));
        Activity search = driver.followNext();
        assertTrue(search instanceof TakeAwayGoodsSearchActivity);
        // Waiting for the hot word lets callers tap it at once.
        driver.waitFor(() -> text(search).contains("热门搜索\n面包"), 5000);
        return search;
    }

    @Test
    public void hotWordSearchesTheStoresTakeAwayGoods() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // Prices 9.9 and 8.8 show as ¥9.90 and ¥8.80; itemStatus is 0.
            driver.answerOk("EasySupport.GetTakeAwayFormItemListByKeyWord", "{\"total\":\"1\",\"takeAwayItemList\":[{\"localItemId\":\"701\","
                    + "\"title\":\"全麦面包\",\"price\":\"9.9\",\"memberPrice\":\"8.8\",\"isBbp\":\"0\",\"itemStatus\":\"0\"}]}");
            Activity search = openFromTakeAwayTab(driver);
            tap(AppDriver.find(search.getWindow().getDecorView(), "面包"));
            driver.waitFor(() -> text(search).contains("全麦面包"), 5000);

            StubBackend.Received sent = driver.backend.requests("EasySupport.GetTakeAwayFormItemListByKeyWord").get(0);
            assertEquals("面包", sent.param("KeyWord"));
            // For the signed-in member the request carries StoreId 1 along with the keyword.
            assertEquals("1", sent.param("StoreId"));
            assertTrue(text(search).contains("全麦面包\n¥9.90\n¥8.80"));
        }
    }

    @Test
    public void guestSearchesAHotWordWithoutAStore() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // No signIn and a direct launch, so this test registers the hot words itself and
            // checks only the keyword.
            driver.answerOk("EasySupport.GetHotSearchWordList", "{\"hotSearchWordList\":[{\"hotSearchWord\":\"面包\"}]}");
            driver.answerOk("EasySupport.GetTakeAwayFormItemListByKeyWord", "{\"total\":\"0\",\"takeAwayItemList\":[]}");
            Activity search = driver.launch(TakeAwayGoodsSearchActivity.class);
            driver.waitFor(() -> text(search).contains("热门搜索\n面包"), 5000);
            tap(AppDriver.find(search.getWindow().getDecorView(), "面包"));
            // Only that the request went out is asserted; the empty answer is not inspected.
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetTakeAwayFormItemListByKeyWord").isEmpty(), 5000));
            assertEquals("面包", driver.backend.requests("EasySupport.GetTakeAwayFormItemListByKeyWord").get(0).param("KeyWord"));
        }
    }

    @Test
    public void emptyResultShowsTheTryAnotherWordTip() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetTakeAwayFormItemListByKeyWord", "{\"total\":\"0\",\"takeAwayItemList\":[]}");
            Activity search = openFromTakeAwayTab(driver);
            tap(AppDriver.find(search.getWindow().getDecorView(), "面包"));
            // An empty takeAwayItemList shows this page's own tip, worded unlike the goods
            // search's 暂无相关商品.
            driver.waitFor(() -> text(search).contains("换个其他词试试"), 5000);
            assertTrue(text(search).contains("没找到合适的商品，换个其他词试试吧～"));
        }
    }
}
