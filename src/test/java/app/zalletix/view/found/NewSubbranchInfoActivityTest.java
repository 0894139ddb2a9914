/*
 * Robolectric tests for the store detail screen and the all-branches list, reached either through
 * the found tab's store modules or by launching NewSubbranchInfoActivity directly with a
 * subbranchInfo extra. Each test makes its own AppDriver over a temporary answer directory, signs
 * in as MEMBER and registers canned JSON answers by backend method name. The screens then request
 * those answers, and the test checks the visible text, the parameters of the recorded requests and
 * the intents of the activities started. Intents taken with getNextStartedActivity are only read,
 * so the map, home and store screens they name are never created.
 */
package app.zalletix.view.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.AppDriver;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.view.MainActivity;
import app.zalletix.view.homepage.custompage.FoundCustomPageFragmentTest;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Store info and branches: reached from the store module of the 分钱 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NewSubbranchInfoActivityTest {

    /**
     * One store with storeId 5, two mobile numbers and a single article; the tests look for its
     * name, address, numbers and article title on screen. anArticleWithoutEndTimeShowsAsEnded cuts
     * the endTime pair out with an exact-substring replace, so that pair must keep its exact form
     * here.
     */
    private static final String STORE = "{\"total\":\"1\",\"isOpenSwitchStore\":\"1\",\"isShowQuickDelivery\":\"0\","
            + "\"tmallShopStoreModel\":{\"storeId\":\"5\",\"storeName\":\"南门店\",\"address\":\"南门路1号\",\"lat\":\"24.4\","
            + "\"lng\":\"118.1\",\"areaCode\":\"0592\",\"mobileList\":[\"0592-1111\",\"0592-2222\"],\"storeExplain\":\"早9点到晚10点\"},"
            + "\"itemWikipediaModels\":[{\"itemWikipediaId\":\"41\",\"itemWikipediaTitle\":\"周年庆\",\"startTime\":\"2024-01-01\",\"endTime\":\"2024-01-31\"}]}";

    /** The 分钱 tab -> the store module -> a store, as the user goes. */
    private static Activity openStoreFromFoundTab(AppDriver driver) throws Exception {
        // The found tab needs its layout type, tab list and modules before it shows anything, so
        // all three reuse the fixtures of FoundCustomPageFragmentTest and must be answered before
        // openFoundTab.
        driver.answerOk("EasySupport.GetCustomerLayoutType", FoundCustomPageFragmentTest.LAYOUT);
        driver.answerOk("EasySupport.GetTemplateTabList", FoundCustomPageFragmentTest.TABS);
        driver.answerOk("EasySupport.GetCustomFoundList", FoundCustomPageFragmentTest.MODULES);
        View page = FoundCustomPageFragmentTest.openFoundTab(driver, "南门店");
        // The store image has no text of its own, so it is reached through the parent of the view
        // that shows the store name.
        View storeImage = ((View) AppDriver.find(page, "南门店").getParent()).findViewById(app.zalletix.R.id.store_image_tv);
        storeImage.performClick();
        // Lets the click's work run on the main looper before the started activity is taken.
        driver.settle(50);
        Activity store = driver.followNext();
        assertTrue(store instanceof NewSubbranchInfoActivity);
        driver.advance(500); // the first load starts from the refresh
        return store;
    }

    @Test
    public void aStoreOfTheStoreModuleShowsItsInfoAndArticles() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // Registered before the store opens, because the store's first load is requested soon
            // after it opens.
            driver.answerOk("EasySupport.GetStoreSaleInfoList", STORE);
            Activity store = openStoreFromFoundTab(driver);
            View root = store.getWindow().getDecorView();

            // The address appears only after the answer is parsed and bound, so the test polls for
            // it for up to 5000 ms instead of reading at once.
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "南门路1号") != null, 5000));
            String text = AppDriver.visibleText(root);
            // Passing the screen text as the message shows everything visible when a part is
            // missing; the 、 after the first number checks that the two mobile numbers are joined
            // by that mark.
            assertTrue(text, text.contains("分店详情") && text.contains("南门店") && text.contains("0592-1111、")
                    && text.contains("0592-2222") && text.contains("早9点到晚10点") && text.contains("门店资讯"));
            // The load request carries storeId 5, the store opened from the module.
            assertEquals("5", driver.backend.requests("EasySupport.GetStoreSaleInfoList").get(0).param("StoreId"));

            AppDriver.find(root, "@address_ll").performClick();
            driver.settle(50);
            // The map screen is not launched; only the intent that would start it is read.
            Intent map = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(SubbranchMapActivity.class.getName(), map.getComponent().getClassName());
            // The address tap passes the loaded store as a SubbranchInfoBean under
            // detail_subbranch_info, so its name and address match STORE.
            SubbranchInfoBean place = (SubbranchInfoBean) map.getSerializableExtra("detail_subbranch_info");
            assertEquals("南门店", place.getStoreName());
            assertEquals("南门路1号", place.getAddress());

            RecyclerView list = store.findViewById(app.zalletix.R.id.rcv_subbranch);
            // The article sits in the last item of the recycler view and is off screen until
            // scrolled to; itemCount minus one is that last position.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            driver.advance(100); // lets the list lay out again
            assertTrue(AppDriver.visibleText(root).contains("周年庆"));
        }
    }

    @Test
    public void enteringTheStoreSwitchesToItAndGoesHome() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetStoreSaleInfoList", STORE);
            // Answer for the store switch, with the same storeId 5 the screen is launched with.
            driver.answerOk("EasySupport.SubmitSwitchStore", "{\"storeId\":\"5\"}");
            SubbranchInfoBean info = new SubbranchInfoBean();
            info.setStoreId("5");
            // Launched directly with the subbranchInfo extra instead of through the found tab;
            // only the bean's storeId is set.
            Activity store = driver.launch(NewSubbranchInfoActivity.class,
                    new Intent(AppDriver.app(), NewSubbranchInfoActivity.class).putExtra("subbranchInfo", info));
            driver.advance(500);
            View root = store.getWindow().getDecorView();
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "进入该门店") != null, 5000));

            AppDriver.find(root, "进入该门店").performClick();
            driver.settle(50);

            // The switch request and the change of the signed-in customer's store both happen
            // after the click returns, so each is polled rather than checked at once.
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitSwitchStore").isEmpty(), 5000));
            assertTrue(driver.waitFor(() -> "5".equals(Constants.cust.getStoreId()), 5000));
            assertEquals("5", driver.backend.requests("EasySupport.SubmitSwitchStore").get(0).param("StoreId"));
            // After switching, the screen sends the user to MainActivity.
            Intent home = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        }
    }

    @Test
    public void allBranchesListTheStoresNearbyAndOpenOne() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetCustomerLayoutType", FoundCustomPageFragmentTest.LAYOUT);
            driver.answerOk("EasySupport.GetTemplateTabList", FoundCustomPageFragmentTest.TABS);
            driver.answerOk("EasySupport.GetCustomFoundList", FoundCustomPageFragmentTest.MODULES);
            // Two nearby stores; the second, storeId 6, is the one opened later, which shows that
            // a row other than the first opens its own store.
            driver.answerOk("EasySupport.GetStoreListByLocation", "{\"total\":2,\"list\":[{\"storeId\":\"5\",\"storeName\":\"南门店\","
                    + "\"address\":\"南门路1号\"},{\"storeId\":\"6\",\"storeName\":\"北门店\",\"address\":\"北门路6号\"}]}");
            View page = FoundCustomPageFragmentTest.openFoundTab(driver, "附近门店");

            // The module's head row, looked up by its id, opens the full branch list.
            AppDriver.find(page, "@module_head_rl").performClick();
            driver.settle(50);
            Activity all = driver.followNext();
            assertTrue(all instanceof MoreSubbranchActivity);
            driver.advance(500);
            View root = all.getWindow().getDecorView();
            // Waiting for the second store's address means both rows of the answer have been laid
            // out.
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "北门路6号") != null, 5000));
            assertTrue(AppDriver.visibleText(root).contains("全部分店"));

            ((View) AppDriver.find(root, "北门店").getParent()).performClick();
            // The tapped row passes its SubbranchInfoBean under subbranchInfo, whose storeId is 6.
            Intent store = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(NewSubbranchInfoActivity.class.getName(), store.getComponent().getClassName());
            assertEquals("6", ((SubbranchInfoBean) store.getSerializableExtra("subbranchInfo")).getStoreId());
        }
    }

    @Test
    public void theAddressOfAStoreThatFailedToLoadStillOpensTheMap() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER); // no answer for the store: the request fails
            SubbranchInfoBean info = new SubbranchInfoBean();
            info.setStoreId("5");
            Activity store = driver.launch(NewSubbranchInfoActivity.class,
                    new Intent(AppDriver.app(), NewSubbranchInfoActivity.class).putExtra("subbranchInfo", info));
            driver.advance(500);
            // The failure is only handled after the request is sent, so the test waits for it to
            // be recorded and then gives the failure 300 ms to be handled.
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetStoreSaleInfoList").isEmpty(), 5000));
            driver.settle(300);

            // Even with no store data loaded, the address row still starts the map screen.
            AppDriver.find(store.getWindow().getDecorView(), "@address_ll").performClick();
            driver.settle(50);
            Intent map = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(SubbranchMapActivity.class.getName(), map.getComponent().getClassName());
        }
    }

    @Test
    public void anArticleWithoutEndTimeShowsAsEnded() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // Same store, but its only article has no endTime field.
            driver.answerOk("EasySupport.GetStoreSaleInfoList", STORE.replace(",\"endTime\":\"2024-01-31\"", ""));
            SubbranchInfoBean info = new SubbranchInfoBean();
            info.setStoreId("5");
            Activity store = driver.launch(NewSubbranchInfoActivity.class,
                    new Intent(AppDriver.app(), NewSubbranchInfoActivity.class).putExtra("subbranchInfo", info));
            driver.advance(500);
            View root = store.getWindow().getDecorView();
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "南门路1号") != null, 5000));

            RecyclerView list = store.findViewById(app.zalletix.R.id.rcv_subbranch);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            driver.advance(100); // lets the list lay out again
            String text = AppDriver.visibleText(root);
            // The article title is expected to be followed by a line break in the visible text,
            // and the article to be marked 已结束.
            assertTrue(text, text.contains("周年庆\n") && text.contains("已结束"));
        }
    }
}
