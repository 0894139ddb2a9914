/*
 * Opens a decorated page from a type-28 module link and checks its tabs, its modules and the
 * PageWork requests behind them, all against canned answers. The helpers build on one another:
 * openLink starts the page from MainActivity through UIHelper.startADDetail, while openedTabShows
 * and showModules register the tab list and module answers before calling it. Several tests scroll
 * the module list and check that rebound rows show their own module's content or state. Two tests
 * call PageWork directly on a plain Activity to check request completion without the page.
 */
package app.zalletix.view.homepage.custompage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.AppDriver;
import app.zalletix.center.UIHelper;
import app.zalletix.view.MainActivity;
import app.zalletix.view.homepage.customadapter.bean.PageDataBean;

import com.sylarix.androidframe.common.javabean.BaseModel;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A decorated page opened from a module link of type 28 (CustomPageActivity with a PageFragment per tab).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPageActivityTest {

    /** Follows a module link of type 28 to template 55, tab 56, as UIHelper.startADDetail does. */
    private static Activity openLink(AppDriver driver) throws Exception {
        // MainActivity serves only as the context startADDetail starts from.
        MainActivity main = driver.launch(MainActivity.class);
        BaseModel link = new BaseModel();
        // Type 28 with linkId 55 and linkValue 56. The tests expect 55 on the template tab-list
        // request and 56 on the module request of the tab that opens.
        link.setType(28);
        link.setLinkId("55");
        link.setLinkValue("56");
        UIHelper.startADDetail(main, link);
        Activity screen = driver.followNext();
        // This assertion inside the helper fails the calling test if the link leads anywhere else.
        assertTrue(screen instanceof CustomPageActivity);
        return screen;
    }

    @Test
    public void aLinkedTemplateOpensOnItsLinkedTabWithThatTabsModules() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // Two tabs: 精选 on template 55 and 饮品 on template 56.
            driver.answerOk("EasySupport.GetTemplateTabList", "{\"title\":\"夏日专场\",\"templateTabList\":["
                    + "{\"tabName\":\"精选\",\"templateId\":\"55\"},{\"tabName\":\"饮品\",\"templateId\":\"56\"}]}");
            driver.answerOk("EasySupport.GetCustomerHome", "{\"total\":1,\"homeDataList\":[{\"modularType\":15,"
                    + "\"modularStyle\":0,\"modularTitle\":\"冰爽一夏\",\"modularHeight\":\"40\"}]}");
            Activity screen = openLink(driver);
            View root = screen.getWindow().getDecorView();

            assertTrue(driver.waitFor(() -> AppDriver.find(root, "冰爽一夏") != null, 8000));
            String text = AppDriver.visibleText(root);
            assertTrue(text, text.contains("夏日专场") && text.contains("精选") && text.contains("饮品"));
            assertEquals("55", driver.backend.requests("EasySupport.GetTemplateTabList").get(0).param("TemplateId"));
            // linkValue 56 matches the second tab, so the ViewPager must sit on index 1.
            assertEquals(1, ((androidx.viewpager.widget.ViewPager) screen.findViewById(app.zalletix.R.id.main_vp)).getCurrentItem());
            // anyMatch is used instead of a fixed index because the test does not pin how many
            // module requests the page sends or in what order.
            assertTrue(driver.backend.requests("EasySupport.GetCustomerHome").stream()
                    .anyMatch(r -> "56".equals(r.param("TemplateId"))));
        }
    }

    @Test
    public void aSpecialOfferModuleWithoutStyleLeavesThePageShown() throws Exception {
        // A type-3 module with no modularStyle comes before a normal type-15 module, and the page
        // passes if that later module still shows.
        assertTrue(openedTabShows("{\"total\":2,\"homeDataList\":[{\"modularType\":3,\"modularTitle\":\"天天特价\"},"
                + "{\"modularType\":15,\"modularStyle\":0,\"modularTitle\":\"冰爽一夏\",\"modularHeight\":\"40\"}]}", "冰爽一夏"));
    }

    @Test
    public void aTopModuleWithoutDataListLeavesThePageShown() throws Exception {
        // Same check with a type-8 module that has no modularDataList.
        assertTrue(openedTabShows("{\"total\":2,\"homeDataList\":[{\"modularType\":8,\"modularStyle\":0},"
                + "{\"modularType\":15,\"modularStyle\":0,\"modularTitle\":\"冰爽一夏\",\"modularHeight\":\"40\"}]}", "冰爽一夏"));
    }

    /** Opens the linked page with one tab whose modules are the given answer; true once the word shows. */
    private static boolean openedTabShows(String modules, String word) throws Exception {
        // The waitFor result is taken before try-with-resources closes the driver, so the returned
        // boolean reflects the wait.
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // A single tab whose templateId 56 is also the link's tab value.
            driver.answerOk("EasySupport.GetTemplateTabList", "{\"title\":\"夏日专场\",\"templateTabList\":["
                    + "{\"tabName\":\"精选\",\"templateId\":\"56\"}]}");
            driver.answerOk("EasySupport.GetCustomerHome", modules);
            View root = openLink(driver).getWindow().getDecorView();
            return driver.waitFor(() -> AppDriver.find(root, word) != null, 8000);
        }
    }

    @Test
    public void aRefreshDuringALoadMoreAnswersBothRequests() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetCustomerHome", "{\"total\":1,\"homeDataList\":[{\"modularType\":15,"
                    + "\"modularStyle\":0,\"modularTitle\":\"冰爽一夏\",\"modularHeight\":\"40\"}]}");
            // A bare Activity gives PageWork a context, so no page or tabs take part.
            Activity screen = driver.launch(Activity.class);
            PageWork work = new PageWork();
            List<PageDataBean> more = new ArrayList<>();
            List<PageDataBean> refreshed = new ArrayList<>();
            // The two calls differ only in the sixth argument, 2 here and 1 on the next line. Both
            // are started before either answer arrives, and each subscriber must get exactly one
            // page.
            work.getCustomerHome(screen, "1", 0, 0, "1.0", 2, 10, 56).subscribe(more::add);
            work.getCustomerHome(screen, "1", 0, 0, "1.0", 1, 10, 56).subscribe(refreshed::add);

            assertTrue(driver.waitFor(() -> more.size() == 1 && refreshed.size() == 1, 8000));
        }
    }

    @Test
    public void aPageLostOnTheNetworkEndsItsRequest() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answer("EasySupport.GetCustomerHome", "<html>502 Bad Gateway</html>");
            Activity screen = driver.launch(Activity.class);
            List<Throwable> errors = new ArrayList<>();
            // The HTML body cannot parse, so the request must end through the error consumer,
            // exactly once.
            new PageWork().getCustomerHome(screen, "1", 0, 0, "1.0", 2, 10, 56).subscribe(page -> { }, errors::add);

            assertTrue(driver.waitFor(() -> errors.size() == 1, 8000));
        }
    }

    @Test
    public void anEmptyTemplateAnswerIsTold() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // A JSON null body instead of a tab list.
            driver.answerOk("EasySupport.GetTemplateTabList", "null");
            openLink(driver);

            assertTrue(driver.waitFor(() -> "暂无相关内容~".equals(ShadowToast.getTextOfLatestToast()), 5000));
            // The page gives up before asking for any tab's modules.
            assertTrue(driver.backend.requests("EasySupport.GetCustomerHome").isEmpty());
        }
    }

    /** Opens the linked page with the given modules on its tab and returns the page's root view. */
    private static View showModules(AppDriver driver, String modules) throws Exception {
        AppDriver.signIn(AppDriver.MEMBER);
        driver.answerOk("EasySupport.GetTemplateTabList", "{\"title\":\"夏日专场\",\"templateTabList\":["
                + "{\"tabName\":\"精选\",\"templateId\":\"55\"},{\"tabName\":\"饮品\",\"templateId\":\"56\"}]}");
        // Wraps the given modules in homeDataList, with total kept at 1 however many are passed.
        driver.answerOk("EasySupport.GetCustomerHome", "{\"total\":1,\"homeDataList\":[" + modules + "]}");
        return openLink(driver).getWindow().getDecorView();
    }

    @Test
    public void aGoodsSlideItemWithAOneDigitGroupPriceShowsIt() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // Type 1 in style 3 with a one-digit groupPrice "9", for which a view whose whole text
            // is "9" must exist.
            View root = showModules(driver, "{\"modularType\":1,\"modularStyle\":\"3\",\"modularTitle\":\"新品上市\","
                    + "\"itemTotal\":\"1\",\"modularDataList\":[{\"localItemId\":\"7\",\"title\":\"拼团酸奶\","
                    + "\"price\":\"12\",\"memberPrice\":\"10\",\"groupPrice\":\"9\",\"isPreSale\":\"0\"}]}");

            assertTrue(driver.waitFor(() -> AppDriver.find(root, "拼团酸奶") != null, 8000));
            assertTrue(AppDriver.visibleText(root), AppDriver.find(root, "9") != null);
        }
    }

    @Test
    public void aGoodsGridItemWithAWholeGroupPriceShowsIt() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // The same goods in style 1 must show the group price as ¥9.
            View root = showModules(driver, "{\"modularType\":1,\"modularStyle\":\"1\",\"modularTitle\":\"商品专区\","
                    + "\"itemTotal\":\"1\",\"modularDataList\":[{\"localItemId\":\"7\",\"title\":\"拼团酸奶\","
                    + "\"price\":\"12\",\"memberPrice\":\"10\",\"groupPrice\":\"9\",\"isPreSale\":\"0\"}]}");

            assertTrue(driver.waitFor(() -> AppDriver.find(root, "拼团酸奶") != null, 8000));
            assertTrue(AppDriver.visibleText(root).contains("¥9"));
        }
    }

    @Test
    public void aSlideOfFewGoodsWithShowMoreKeepsItsLastGoods() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // itemTotal 2 with isShowMore "1" and two goods, and the last one must still show next
            // to the first.
            View root = showModules(driver, "{\"modularType\":1,\"modularStyle\":\"3\",\"modularTitle\":\"新品上市\","
                    + "\"itemTotal\":\"2\",\"isShowMore\":\"1\",\"modularDataList\":["
                    + "{\"localItemId\":\"7\",\"title\":\"椰子水\",\"price\":\"8\",\"memberPrice\":\"8\",\"isPreSale\":\"0\"},"
                    + "{\"localItemId\":\"8\",\"title\":\"荔枝汁\",\"price\":\"9\",\"memberPrice\":\"9\",\"isPreSale\":\"0\"}]}");

            assertTrue(driver.waitFor(() -> AppDriver.find(root, "椰子水") != null, 8000));
            assertTrue(AppDriver.visibleText(root), AppDriver.find(root, "荔枝汁") != null);
        }
    }

    /** The list whose row holds the given view. */
    private static RecyclerView listHolding(View view) {
        // Climbs until the parent is a RecyclerView and returns that list. Every ancestor on the
        // way has to be a View, so a view with no RecyclerView above it ends in a failing cast.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (RecyclerView) view.getParent();
    }

    @Test
    public void scrolledArticleModulesEachShowTheirOwnArticles() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            StringBuilder modules = new StringBuilder();
            // Ten type-4 modules numbered 1 to 10. Module i's articles get ids formed from i
            // followed by 1 and 2, for example 101 and 102 for module 10, and titles 文章i号甲 and
            // 文章i号乙.
            for (int i = 1; i <= 10; i++) {
                modules.append(i == 1 ? "" : ",").append("{\"modularType\":4,\"modularStyle\":\"1\",\"modularId\":\"").append(i)
                        .append("\",\"modularTitle\":\"专栏").append(i).append("号\",\"itemTotal\":\"2\",\"modularDataList\":[")
                        .append("{\"itemWikipediaId\":\"").append(i).append("1\",\"title\":\"文章").append(i).append("号甲\"},")
                        .append("{\"itemWikipediaId\":\"").append(i).append("2\",\"title\":\"文章").append(i).append("号乙\"}]}");
            }
            View root = showModules(driver, modules.toString());
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "专栏1号") != null, 8000));
            RecyclerView modulesList = listHolding(AppDriver.find(root, "专栏1号"));

            // Visits every position so rows are rebound. At each step, any visible row naming a
            // module must list that module's own two articles and none left from the row it was
            // recycled from.
            for (int position = 0; position < modulesList.getAdapter().getItemCount(); position++) {
                modulesList.scrollToPosition(position);
                driver.settle(20);
                for (int shown = 0; shown < modulesList.getChildCount(); shown++) {
                    String text = AppDriver.visibleText(modulesList.getChildAt(shown));
                    for (int i = 1; i <= 10; i++) {
                        // 专栏1号 does not match inside 专栏10号, because 号 must follow the 1 directly.
                        if (text.contains("专栏" + i + "号")) {
                            assertTrue(text, text.contains("文章" + i + "号甲") && text.contains("文章" + i + "号乙"));
                        }
                    }
                }
            }
        }
    }

    @Test
    public void aCarouselGoodsWithAWholeGroupPriceShowsIt() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // Style 2 is expected to show the same ¥9 group price.
            View root = showModules(driver, "{\"modularType\":1,\"modularStyle\":\"2\",\"modularTitle\":\"单品推荐\","
                    + "\"itemTotal\":\"1\",\"modularDataList\":[{\"localItemId\":\"7\",\"title\":\"拼团酸奶\","
                    + "\"price\":\"12\",\"memberPrice\":\"10\",\"groupPrice\":\"9\",\"isPreSale\":\"0\"}]}");

            assertTrue(driver.waitFor(() -> AppDriver.find(root, "拼团酸奶") != null, 8000));
            assertTrue(AppDriver.visibleText(root).contains("¥9"));
        }
    }

    /** A big-picture offer module (type 3, style 1) of module 9 in progress, ending three seconds after the server time. */
    private static final String BIG_PICTURE_OFFER = "{\"modularType\":3,\"modularStyle\":\"1\",\"modularId\":\"9\","
            + "\"promotionStatus\":2,\"serverTime\":\"2024-05-01 11:59:57\",\"endTime\":\"2024-05-01 12:00:00\","
            + "\"modularDataList\":[{\"localItemId\":\"7\",\"title\":\"椰子水\",\"price\":\"8\",\"memberPrice\":\"8\"}]}";

    @Test
    public void aBigPictureOfferModuleShowsItsGoodsAndCountdown() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            View root = showModules(driver, BIG_PICTURE_OFFER);

            assertTrue(driver.waitFor(() -> AppDriver.find(root, "椰子水") != null, 8000));
            // The 活动剩余 label only accompanies the countdown of an offer still in progress.
            assertTrue(AppDriver.find(root, "活动剩余") != null);
        }
    }

    @Test
    public void aFinishedOfferCountdownStaysFinishedWhenScrolledBackTo() throws Exception {
        // Runs once for each style, each with its own driver, and passes the style as the
        // assertion message to show which one failed.
        for (String style : new String[] {"1", "0"}) {
            try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
                // Adds isShowPromotionTime 1 to the offer and puts it before ten article modules,
                // so scrolling carries the offer row out of view and back.
                StringBuilder modules = new StringBuilder(BIG_PICTURE_OFFER.replace("\"modularStyle\":\"1\"",
                        "\"modularStyle\":\"" + style + "\",\"isShowPromotionTime\":1"));
                for (int i = 1; i <= 10; i++) {
                    modules.append(",{\"modularType\":4,\"modularStyle\":\"1\",\"modularId\":\"").append(i)
                            .append("\",\"modularTitle\":\"专栏").append(i).append("号\",\"itemTotal\":\"1\",\"modularDataList\":[")
                            .append("{\"itemWikipediaId\":\"").append(i).append("1\",\"title\":\"文章").append(i).append("号\"}]}");
                }
                View root = showModules(driver, modules.toString());
                assertTrue(driver.waitFor(() -> AppDriver.find(root, "活动剩余") != null, 8000));
                // Five seconds outlast the three left on the offer, so its countdown has finished
                // before any scrolling.
                driver.advance(5000);
                // The offer's end-time label, built from endTime, is used to find the module list.
                RecyclerView modulesList = listHolding(AppDriver.find(root, "05月01号 12:00结束"));
                for (int position = 0; position < modulesList.getAdapter().getItemCount(); position++) {
                    modulesList.scrollToPosition(position);
                    driver.settle(20);
                }
                // Returning to the top makes the offer row bind again after it has been scrolled
                // away.
                modulesList.scrollToPosition(0);
                driver.settle(100);

                // After rebinding, the goods must still show while 活动剩余 stays gone, meaning the
                // countdown does not start again.
                assertTrue(style, AppDriver.find(root, "椰子水") != null && AppDriver.find(root, "活动剩余") == null);
            }
        }
    }
}
