/*
 * Checks the 分钱 tab's custom page by driving MainActivity under Robolectric, with canned backend
 * answers registered by call name. Each test signs in a member and registers its JSON answers
 * before the tab is opened. openFoundTab then selects the fourth tab and waits for a given word to
 * appear. After that the tests read the visible text, or the parameters the page sent as recorded
 * by driver.backend. Together they cover three cases: a layout answer that picks template 77, no
 * layout answer, and a template that has no modules.
 */
package app.zalletix.view.homepage.custompage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.zalletix.AppDriver;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.view.MainActivity;
import app.zalletix.view.found.NewSubbranchInfoActivity;

import com.google.android.material.tabs.TabLayout;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The decorated page of the 分钱 tab: the found template's tabs and the modules of each page.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundCustomPageFragmentTest {

    /**
     * Names found template 77. The first test expects this id in both the tab-list request and the
     * module request.
     */
    public static final String LAYOUT = "{\"foundTemplateId\":\"77\",\"homeTemplateId\":\"66\"}";
    /**
     * There are two tabs, so the tab strip stays visible. The first tab's templateId 77 matches
     * LAYOUT, so the first page loads the modules of 77.
     */
    public static final String TABS = "{\"title\":\"发现好店\",\"templateTabList\":[{\"tabName\":\"推荐\",\"templateId\":\"77\"},"
            + "{\"tabName\":\"门店\",\"templateId\":\"78\"}]}";
    /** A title and the store module. */
    public static final String MODULES = "{\"total\":2,\"homeDataList\":["
            + "{\"modularType\":15,\"modularStyle\":0,\"modularTitle\":\"本周推荐\",\"modularHeight\":\"40\"},"
            + "{\"modularType\":7,\"modularStyle\":\"0\",\"modularTitle\":\"附近门店\",\"isShowMore\":\"1\",\"modularDataList\":["
            + "{\"storeId\":\"5\",\"storeName\":\"南门店\",\"distance\":\"1200\",\"address\":\"南门路1号\",\"lat\":\"24.4\",\"lng\":\"118.1\"},"
            + "{\"storeId\":\"6\",\"storeName\":\"北门店\",\"distance\":\"300\"}]}]}";

    /** Signs in, opens MainActivity and selects the 分钱 tab, as the user does. Returns the tab's root view. */
    public static View openFoundTab(AppDriver driver, String waitForWord) throws Exception {
        // The member is already signed in by the caller. The launch only builds the activity, and
        // the tab is chosen below.
        MainActivity main = driver.launch(MainActivity.class);
        // Lets the launched activity settle before its tab bar is touched.
        driver.settle(200);
        ((TabLayout) main.findViewById(app.zalletix.R.id.main_tl)).getTabAt(3).select();
        // Searches the whole decor view, so text inside the tab's fragments is found as well.
        View page = main.getWindow().getDecorView();
        // waitFor polls for up to 8000 until the word shows. If it never does, the assertion fails
        // with that word as its message, so a page that does not load fails here rather than in
        // the later text checks.
        assertTrue(waitForWord, driver.waitFor(() -> AppDriver.find(page, waitForWord) != null, 8000));
        return page;
    }

    @Test
    public void theFoundTabShowsTheModulesOfItsFirstTemplate() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetCustomerLayoutType", LAYOUT);
            driver.answerOk("EasySupport.GetTemplateTabList", TABS);
            driver.answerOk("EasySupport.GetCustomFoundList", MODULES);
            // Waits for 南门店, a row inside the store module, so both modules have been drawn by the
            // time the text is read.
            View page = openFoundTab(driver, "南门店");

            // The test expects the distance 1200 of 南门店 to be shown as 1.20公里.
            String text = AppDriver.visibleText(page);
            assertTrue(text, text.contains("发现好店") && text.contains("推荐") && text.contains("门店")
                    && text.contains("本周推荐") && text.contains("附近门店") && text.contains("1.20公里"));
            // Each request list is checked at index 0 because every call is asked once here.
            // PageType 1 is what the found page sends with its tab-list request.
            assertEquals("77", driver.backend.requests("EasySupport.GetTemplateTabList").get(0).param("TemplateId"));
            assertEquals("1", driver.backend.requests("EasySupport.GetTemplateTabList").get(0).param("PageType"));
            assertEquals("77", driver.backend.requests("EasySupport.GetCustomFoundList").get(0).param("TemplateId"));
        }
    }

    /**
     * No layout answer is registered, so GetCustomerLayoutType gets no usable answer. The page
     * then skips the tab list and asks for the modules of template 0.
     */
    @Test
    public void aFailedLayoutAnswerShowsOnePageOfTheDefaultTemplate() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetCustomFoundList", MODULES);
            // Waits for the title module's text, because only MODULES is answered in this test.
            View page = openFoundTab(driver, "本周推荐");

            assertTrue(driver.backend.requests("EasySupport.GetTemplateTabList").isEmpty());
            assertEquals("0", driver.backend.requests("EasySupport.GetCustomFoundList").get(0).param("TemplateId"));
            // The tab strip is reached through the pager's parent as its sibling sliding_tabs.
            // With a single page it is expected to be GONE.
            View tabs = ((View) page.findViewById(app.zalletix.R.id.viewpager).getParent()).findViewById(app.zalletix.R.id.sliding_tabs);
            assertEquals(View.GONE, tabs.getVisibility());
        }
    }

    @Test
    public void aTemplateWithoutModulesListsTheNearbyStores() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetCustomerLayoutType", LAYOUT);
            driver.answerOk("EasySupport.GetTemplateTabList", TABS);
            // An empty homeDataList is what makes the page fall back to the nearby-store list
            // requested below.
            driver.answerOk("EasySupport.GetCustomFoundList", "{\"total\":0,\"homeDataList\":[]}");
            driver.answerOk("EasySupport.GetStoreListByLocation", "{\"total\":1,\"list\":[{\"storeId\":\"8\",\"storeName\":\"西门店\","
                    + "\"address\":\"西门路8号\",\"distance\":\"800\"}]}");
            View page = openFoundTab(driver, "西门店");

            assertTrue(AppDriver.visibleText(page).contains("西门路8号"));
            ((View) AppDriver.find(page, "西门店").getParent()).performClick();
            // getNextStartedActivity takes the intent that the shadow application recorded when
            // the row was tapped.
            Intent store = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(NewSubbranchInfoActivity.class.getName(), store.getComponent().getClassName());
            // The store bean passed under "subbranchInfo" carries the tapped store's id, 8.
            assertEquals("8", ((SubbranchInfoBean) store.getSerializableExtra("subbranchInfo")).getStoreId());
        }
    }
}
