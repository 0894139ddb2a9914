/*
 * Checks the store news screen, which shows news types as tabs, each with an article list and a
 * keyword search. The screen is reached either from a home popup advert or by launching it through
 * open. Requests are answered from canned JSON and read back through driver.backend. The tests
 * cover the first list request, a search, an activity article, an article tap that opens a web
 * page, and an empty list.
 */
package app.zalletix.view.homepage.storehotnews.reconstruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.zalletix.AppDriver;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.MainActivity;
import app.zalletix.view.storeService.StoreServiceActivityTest;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Store news: the news types as tabs, each with its article list and a keyword search.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreHotNewsReconstructionActivityTest {

    /**
     * Two types are given. The first, id 1, is the one whose articles the screen asks for first.
     */
    private static final String TYPES = "{\"newsTypeList\":[{\"newsTypeId\":\"1\",\"newsTypeTitle\":\"新品\"},"
            + "{\"newsTypeId\":\"2\",\"newsTypeTitle\":\"活动\"}]}";
    /**
     * Holds one article with id 301. Tapping it must put that id into the detail page's URL.
     */
    private static final String ARTICLES = "{\"total\":1,\"itemWikipediaModel\":[{\"itemWikipediaId\":\"301\","
            + "\"itemWikipediaTitle\":\"新店开业\",\"created\":\"2024-01-02\",\"type\":\"guiderNew\",\"summary\":\"全场八折\"}]}";

    /**
     * Launches the screen and waits up to 5000 for its first article-list request, then settles.
     * Callers therefore start from a loaded list and can clear the requests made during loading.
     */
    private static Activity open(AppDriver driver) throws Exception {
        Activity screen = driver.launch(StoreHotNewsReconstructionActivity.class);
        driver.waitFor(() -> !driver.backend.requests("EasySupport.GetActiveInfomationList").isEmpty(), 5000);
        driver.settle(300);
        return screen;
    }

    @Test
    public void anAdvertOfTypeStoreNewsOpensTheArticlesOfTheFirstType() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // The popup has a single advert with advertisementType 17 and an empty picture URL.
            // The shared helper below follows this advert into the news screen.
            driver.answerOk("EasySupport.GetCustomerHomeAdvertPopup", "{\"isShowPopup\":\"1\",\"advertList\":[{"
                    + "\"advertisementPicUrl\":\"\",\"advertisementType\":\"17\",\"linkId\":\"0\",\"recordId\":\"88\"}]}");
            driver.answerOk("EasySupport.GetActiveInfomationTypeList", TYPES);
            driver.answerOk("EasySupport.GetActiveInfomationList", ARTICLES);
            driver.launch(MainActivity.class);
            // openFromHomeAdvert comes from StoreServiceActivityTest and returns the activity the
            // advert opened.
            Activity screen = StoreServiceActivityTest.openFromHomeAdvert(driver);
            assertTrue(screen instanceof StoreHotNewsReconstructionActivity);
            assertTrue(driver.waitFor(() -> AppDriver.find(screen.getWindow().getDecorView(), "新店开业") != null, 8000));
            String text = AppDriver.visibleText(screen.getWindow().getDecorView());
            // 热讯专题 is the screen title. 新品 and 活动 are the tab names from TYPES, and 全场八折 is the
            // article summary.
            assertTrue(text, text.contains("热讯专题") && text.contains("新品") && text.contains("活动") && text.contains("全场八折"));
            // The first list request carries the first type's id, 1, and an empty keyword.
            backend.StubBackend.Received list = driver.backend.requests("EasySupport.GetActiveInfomationList").get(0);
            assertEquals("1", list.param("NewsTypeId"));
            assertEquals("", list.param("KeyWord"));

            ((View) AppDriver.find(screen.getWindow().getDecorView(), "新店开业").getParent()).performClick();
            // The article tap starts a web view activity, with a WebPageBean under
            // "WEB_PAGE_BEAN".
            Intent article = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(U1CityWebViewActivity.class.getName(), article.getComponent().getClassName());
            WebPageBean page = (WebPageBean) article.getSerializableExtra("WEB_PAGE_BEAN");
            // The URL joins article id 301 with a storeId of 1.
            assertTrue(page.getWebPageUrl(), page.getWebPageUrl().contains("/articleDetail?id=301&storeId=1"));
        }
    }

    @Test
    public void aKeywordSearchesTheSelectedType() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetActiveInfomationTypeList", TYPES);
            driver.answerOk("EasySupport.GetActiveInfomationList", ARTICLES);
            Activity screen = open(driver);
            // Clearing the requests here means the request awaited below can only come from the
            // search, not from the initial load.
            driver.backend.clearRequests();

            EditText search = screen.findViewById(app.zalletix.R.id.title_search_cet_news);
            search.setText("咖啡");
            // Sending IME_ACTION_SEND has the same effect as the keyboard's send key, which starts
            // the search.
            search.onEditorAction(EditorInfo.IME_ACTION_SEND);

            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetActiveInfomationList").isEmpty(), 5000));
            List<backend.StubBackend.Received> asked = driver.backend.requests("EasySupport.GetActiveInfomationList");
            assertEquals("咖啡", asked.get(0).param("KeyWord"));
            // The search keeps the selected type, which is still the first type, id 1.
            assertEquals("1", asked.get(0).param("NewsTypeId"));
        }
    }

    @Test
    public void anActivityWithoutFullTimesShowsItsStore() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetActiveInfomationTypeList", TYPES);
            // An activity-type article that has activeStatus 1, a shop, and only a startTime. The
            // screen is expected to show its shop as 活动门店：南门店.
            driver.answerOk("EasySupport.GetActiveInfomationList", "{\"total\":1,\"itemWikipediaModel\":[{\"itemWikipediaId\":\"302\","
                    + "\"itemWikipediaTitle\":\"周末特卖\",\"type\":\"guiderActivity\",\"activeStatus\":\"1\","
                    + "\"activityShop\":\"南门店\",\"startTime\":\"2024-01-06\"}]}");
            Activity screen = open(driver);

            assertTrue(driver.waitFor(() -> AppDriver.find(screen.getWindow().getDecorView(), "活动门店：南门店") != null, 5000));
        }
    }

    @Test
    public void noArticlesShowTheEmptyPage() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetActiveInfomationTypeList", TYPES);
            // total 0 with an empty list is the case that shows the 暂无相关资讯 empty page.
            driver.answerOk("EasySupport.GetActiveInfomationList", "{\"total\":0,\"itemWikipediaModel\":[]}");
            Activity screen = open(driver);

            assertTrue(driver.waitFor(() -> AppDriver.find(screen.getWindow().getDecorView(), "暂无相关资讯") != null, 5000));
        }
    }
}
