/*
 * Drives the main screen's category tab and the screens it opens under Robolectric, against canned
 * backend answers keyed by service name. openClassTab signs in a member, stores show type 3 and
 * selects the second main tab, and it returns once the category list call is recorded.
 * openModuleLink builds on it: it puts a link on the first category's banner and follows the
 * screen that the link starts. tap is shared with the other screen tests and clicks the nearest
 * clickable ancestor of a found view. The tests check which requests went out with which
 * parameters, and the text or Intents that result.
 */
package app.zalletix.view.product.productMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.cache.PreferencesUtils;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.MainActivity;
import app.zalletix.view.product.productArea.allbrands.AllBrandsActivity;
import app.zalletix.view.product.productArea.brand.BrandPrefectureRcyActivity;
import app.zalletix.view.product.productList.goodsCategoryLevel.NewGoodsCategoryLevelActivity;

import backend.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The category tab of the main screen with its classification and brand lists, the
 * category goods page and the brand page they open.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsClassFragmentTest {

    /**
     * Three first levels cover the cases the tests need: 1 has two second levels, 2 sets
     * isThirdLevel 1 and nests one third level, and 3 has total 0 with no secondLevelList.
     */
    private static final String CATEGORIES = "{\"firstLevelList\":["
            + "{\"firstLevelId\":\"1\",\"firstLevelName\":\"水果\",\"isThirdLevel\":\"0\",\"total\":\"2\",\"secondLevelList\":["
            + "{\"secondLevelId\":\"11\",\"secondLevelName\":\"苹果\"},{\"secondLevelId\":\"12\",\"secondLevelName\":\"香蕉\"}]},"
            + "{\"firstLevelId\":\"2\",\"firstLevelName\":\"蔬菜\",\"isThirdLevel\":\"1\",\"total\":\"1\",\"secondLevelList\":["
            + "{\"secondLevelId\":\"21\",\"secondLevelName\":\"叶菜\",\"thirdLevelList\":[{\"thirdLevelId\":\"211\",\"thirdLevelName\":\"菠菜\"}]}]},"
            + "{\"firstLevelId\":\"3\",\"firstLevelName\":\"粮油\",\"isThirdLevel\":\"0\",\"total\":\"0\"}]}";
    /**
     * One goods item whose price 12.5 and member price 10 show as 12.50 and ¥10.00.
     */
    private static final String GOODS = "{\"total\":1,\"isShowShoppingCart\":\"0\",\"localItems\":[{\"localItemId\":\"501\","
            + "\"title\":\"红富士苹果\",\"price\":\"12.5\",\"memberPrice\":\"10\",\"isBbp\":\"0\"}]}";

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /**
     * Opens the category tab of the main screen for a signed-in member. The item-list show type 3
     * (category and brand switch) is what the server's customer info leaves in the preferences.
     */
    static Activity openClassTab(AppDriver driver) throws Exception {
        // Both are in place before MainActivity is launched, so its start sees the member and show
        // type 3.
        AppDriver.signIn(AppDriver.MEMBER);
        PreferencesUtils.putStringPreferences(AppDriver.app(), "ITEM_LIST_SHOW_TYPE", "3");
        Activity main = driver.launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.main_tl)).getTabAt(1).select();
        // Returning only after GetItemCategoryList is recorded keeps callers from reading the tab
        // before its first load went out; settle then lets the answer be laid out.
        driver.waitFor(() -> !driver.backend.requests("EasySupport.GetItemCategoryList").isEmpty(), 5000);
        driver.settle(300);
        return main;
    }

    /**
     * Follows a server-configured module link (UIHelper.startADDetail type n): the first category's
     * banner on the category tab carries it. Returns the screen the link opened, its first list load
     * started (SmartRefreshLayout.autoRefresh waits 400 ms before the view is attached).
     */
    public static Activity openModuleLink(AppDriver driver, int type, String linkId) throws Exception {
        // The link fields are built from the arguments, so type and linkId reach the banner as
        // strings; type 8 becomes "8".
        driver.answerOk("EasySupport.GetItemCategoryList", "{\"firstLevelList\":[{\"firstLevelId\":\"1\",\"firstLevelName\":\"水果\","
                + "\"isThirdLevel\":\"0\",\"total\":\"0\",\"bannerUrl\":\"http://127.0.0.1/banner.png\",\"advertisementType\":\""
                + type + "\",\"linkId\":\"" + linkId + "\",\"linkValue\":\"\"}]}");
        Activity main = openClassTab(driver);
        // Clicking the header image of the right-hand list follows the banner's link.
        main.findViewById(R.id.classification_brand_right_header_iv).performClick();
        // followNext gives the screen just started; the assertion below turns its absence into a
        // clear message.
        Activity screen = driver.followNext();
        assertNotNull("the module link opened no screen", screen);
        // 500 ms covers the 400 ms autoRefresh delay, so the first list load has started before
        // the caller checks.
        driver.advance(500);
        driver.settle(300);
        return screen;
    }

    /** Taps a view as a finger would: the first clickable view from it up. */
    public static void tap(View view) {
        // A null view, which find gives for absent text, fails here and not inside the loop.
        assertNotNull(view);
        // Climbs while the view can't take a click and has a View parent; at the root the loop
        // stops and that view is clicked anyway.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Package-visible twin of the private helpers in the other screen tests.
     */
    static String text(Activity screen) {
        return AppDriver.visibleText(screen.getWindow().getDecorView());
    }

    @Test
    public void secondLevelOpensItsGoodsWithTheTabSelected() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetItemCategoryList", CATEGORIES);
            // The filter answer repeats 水果 with 苹果 and 香蕉; it feeds the goods page's tabs.
            driver.answerOk("EasySupport.GetItemCategoryFilterList", "{\"firstLevelList\":[{\"firstLevelId\":\"1\",\"firstLevelName\":\"水果\","
                    + "\"isThirdLevel\":\"0\",\"total\":\"2\",\"secondLevelList\":[{\"secondLevelId\":\"11\",\"secondLevelName\":\"苹果\"},"
                    + "{\"secondLevelId\":\"12\",\"secondLevelName\":\"香蕉\"}]}]}");
            driver.answerOk("EasySupport.GetNewSearchProductListByKeyword", GOODS);
            Activity main = openClassTab(driver);
            // The first category shows as open: the three first-level names, then its two second
            // levels, in this order.
            assertTrue(text(main).contains("水果\n蔬菜\n粮油\n苹果\n香蕉"));

            tap(AppDriver.find(main.getWindow().getDecorView(), "香蕉"));
            // The tap on 香蕉 starts the goods page, which is followed so its loads can be awaited.
            Activity goods = driver.followNext();
            assertTrue(goods instanceof NewGoodsCategoryLevelActivity);
            driver.waitFor(() -> text(goods).contains("红富士苹果"), 5000);

            StubBackend.Received filter = driver.backend.requests("EasySupport.GetItemCategoryFilterList").get(0);
            // A second-level tap sends CategoryType 2 with the tapped level's id 12, not the first
            // level's id.
            assertEquals("2", filter.param("CategoryType"));
            assertEquals("12", filter.param("CategoryLevelId"));
            TabLayout tabs = goods.findViewById(R.id.new_goods_category_level_tl);
            // Two second levels from the filter answer plus the 全部 page make three tabs.
            assertEquals(3, tabs.getTabCount());
            assertEquals("香蕉", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
            // The 全部 page may load first when the pager was laid out before the tabs came in.
            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.GetNewSearchProductListByKeyword").stream()
                    .anyMatch(r -> r.param("JsonItemCategoryId").contains("\"SecondCategoryId\":\"12\"")), 5000));
            // Title first, then price 12.5 as 12.50, then member price 10 as ¥10.00.
            assertTrue(text(goods).contains("红富士苹果\n12.50\n¥10.00"));
        }
    }

    @Test
    public void thirdLevelCellAndSeeAllButtonOpenTheirLevels() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetItemCategoryList", CATEGORIES);
            Activity main = openClassTab(driver);
            View root = main.getWindow().getDecorView();

            // Selecting 蔬菜 shows its second level 叶菜 with the third level 菠菜; settle lets the
            // right-hand list redraw before the next find.
            tap(AppDriver.find(root, "蔬菜"));
            driver.settle(200);
            tap(AppDriver.find(root, "菠菜"));
            // The Intent carries all three ids as string extras: 2, 21 and 211.
            Intent third = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals("2", third.getStringExtra("firstLevelId"));
            assertEquals("21", third.getStringExtra("secondLevelId"));
            assertEquals("211", third.getStringExtra("threeLevelId"));

            // A first level without second levels offers its whole range.
            tap(AppDriver.find(root, "粮油"));
            driver.settle(200);
            // 粮油 has total 0 and no secondLevelList, so the empty tip shows with its 点击查看 button.
            assertTrue(text(main).contains("暂无二级分类"));
            tap(AppDriver.find(root, "点击查看"));
            Intent all = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals("3", all.getStringExtra("firstLevelId"));
            // The whole range is asked for as first level 3 with secondLevelId 0.
            assertEquals("0", all.getStringExtra("secondLevelId"));
        }
    }

    @Test
    public void priceTabTogglesTheSortDirection() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetItemCategoryFilterList", "{\"firstLevelList\":[{\"firstLevelId\":\"1\",\"firstLevelName\":\"水果\",\"total\":\"0\"}]}");
            driver.answerOk("EasySupport.GetNewSearchProductListByKeyword", GOODS);
            // Launched directly with secondLevelId 0, as the see-all button sends; the filter
            // answer has no second levels.
            Activity goods = driver.launch(NewGoodsCategoryLevelActivity.class, new Intent(AppDriver.app(), NewGoodsCategoryLevelActivity.class)
                    .putExtra("firstLevelId", "1").putExtra("secondLevelId", "0"));
            driver.waitFor(() -> text(goods).contains("红富士苹果"), 5000);
            // Dropping the page's first load means indices 0 and 1 below are the two price taps.
            driver.backend.clearRequests();

            tap(AppDriver.find(goods.getWindow().getDecorView(), "价格"));
            // Time is moved on so the refresh that the tap begins can send its request.
            driver.advance(500);
            driver.waitFor(() -> driver.backend.requests("EasySupport.GetNewSearchProductListByKeyword").size() == 1, 5000);
            // A refresh still under way ignores another; the second tap waits for the first answer.
            SmartRefreshLayout refresh = goods.findViewById(R.id.new_goods_category_level_fragment_refresh_srl);
            driver.waitFor(() -> !refresh.isRefreshing(), 5000);
            tap(AppDriver.find(goods.getWindow().getDecorView(), "价格"));
            driver.advance(500);
            driver.waitFor(() -> driver.backend.requests("EasySupport.GetNewSearchProductListByKeyword").size() == 2, 5000);

            StubBackend.Received first = driver.backend.requests("EasySupport.GetNewSearchProductListByKeyword").get(0);
            StubBackend.Received second = driver.backend.requests("EasySupport.GetNewSearchProductListByKeyword").get(1);
            // The first price tap sends OrderType 1 with index 0 and the second sends the same
            // type with index 1, so each tap flips the index.
            assertEquals("1", first.param("OrderType"));
            assertEquals("0", first.param("OrderTypeIndex"));
            assertEquals("1", second.param("OrderType"));
            assertEquals("1", second.param("OrderTypeIndex"));
        }
    }

    @Test
    public void brandTabOpensTheBrandPageAndCollectsTheBrand() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetItemCategoryList", CATEGORIES);
            driver.answerOk("EasySupport.GetBrandClassList", "{\"total\":\"1\",\"isShowBrandName\":\"1\",\"brandClassList\":[{\"brandClassId\":\"7\","
                    + "\"brandClassName\":\"国际品牌\",\"isShowMore\":\"0\",\"brandList\":[{\"brandId\":\"31\",\"brandName\":\"佳沛\"}]}]}");
            // isFavorBrand 0 makes the page first offer 收藏; SubmitBrandFavor answers with an empty
            // object.
            driver.answerOk("EasySupport.GetBrandItemList", "{\"brandId\":\"31\",\"brandName\":\"佳沛\",\"isFavorBrand\":\"0\",\"total\":\"1\","
                    + "\"totalItemNum\":\"1\",\"isShowShoppingCart\":\"0\",\"itemList\":[{\"localItemId\":\"502\",\"title\":\"佳沛奇异果\","
                    + "\"price\":\"30\",\"memberPrice\":\"28\",\"isBbp\":\"0\",\"viewSalesNum\":\"6\"}]}");
            driver.answerOk("EasySupport.SubmitBrandFavor", "{}");
            Activity main = openClassTab(driver);
            // The 品牌 switch loads GetBrandClassList; advance and waitFor cover its delayed load.
            tap(AppDriver.find(main.getWindow().getDecorView(), "品牌"));
            driver.advance(500);
            driver.waitFor(() -> text(main).contains("佳沛"), 5000);

            tap(AppDriver.find(main.getWindow().getDecorView(), "佳沛"));
            Activity brand = driver.followNext();
            assertTrue(brand instanceof BrandPrefectureRcyActivity);
            driver.advance(500);
            driver.waitFor(() -> text(brand).contains("佳沛奇异果"), 5000);
            // Brand id 31 from the class list is sent as BrandId.
            assertEquals("31", driver.backend.requests("EasySupport.GetBrandItemList").get(0).param("BrandId"));
            // The header shows the name with 专区, then the name again, then the count from
            // totalItemNum and the collect button.
            assertTrue(text(brand).contains("佳沛专区\n佳沛\n共1件商品\n收藏"));

            // Collecting sends FavorType 1, and the button turns to 已收藏 once the empty answer
            // comes back.
            tap(brand.findViewById(R.id.tv_bran_like));
            driver.waitFor(() -> text(brand).contains("已收藏"), 5000);
            assertEquals("1", driver.backend.requests("EasySupport.SubmitBrandFavor").get(0).param("FavorType"));
        }
    }

    @Test
    public void brandPageEndsItsRefreshWhenTheNetworkFails() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            AppDriver.signIn(AppDriver.MEMBER);
            // An HTML error page in place of JSON drives the load's failure path.
            driver.answer("EasySupport.GetBrandItemList", "<html>502 Bad Gateway</html>");
            // The brand id goes in as an int extra here, not a string.
            Activity brand = driver.launch(BrandPrefectureRcyActivity.class, new Intent(AppDriver.app(), BrandPrefectureRcyActivity.class)
                    .putExtra("CURRENT_BRAND_ID", 31).putExtra("CURRENT_BRAND_NAME", "佳沛"));
            driver.advance(500);
            driver.waitFor(() -> !driver.backend.requests("EasySupport.GetBrandItemList").isEmpty(), 5000);
            SmartRefreshLayout refresh = brand.findViewById(R.id.srl_brand);
            // waitFor's result is asserted, so the refresh must end within 5 s despite the
            // failure.
            assertTrue(driver.waitFor(() -> !refresh.isRefreshing(), 5000));
        }
    }

    @Test
    public void brandClassWithMoreEndsInAMoreCell() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetItemCategoryList", CATEGORIES);
            // isShowMore 1 with two brands: only 佳沛 is drawn, and the last place goes to a more
            // cell.
            driver.answerOk("EasySupport.GetBrandClassList", "{\"total\":\"1\",\"isShowBrandName\":\"1\",\"brandClassList\":[{\"brandClassId\":\"7\","
                    + "\"brandClassName\":\"国际品牌\",\"isShowMore\":\"1\",\"brandList\":[{\"brandId\":\"31\",\"brandName\":\"佳沛\"},"
                    + "{\"brandId\":\"32\",\"brandName\":\"都乐\"}]}]}");
            Activity main = openClassTab(driver);
            tap(AppDriver.find(main.getWindow().getDecorView(), "品牌"));
            driver.advance(500);
            driver.waitFor(() -> text(main).contains("佳沛"), 5000);
            // 都乐, the last brand, does not appear on screen at all.
            assertNull(AppDriver.find(main.getWindow().getDecorView(), "都乐"));

            // header, class title, 佳沛, then the "more" cell in the last brand's place
            RecyclerView brands = main.findViewById(R.id.brands_rv);
            // Clicking the holder at adapter position 3 starts AllBrandsActivity for the class.
            brands.findViewHolderForAdapterPosition(3).itemView.performClick();
            Intent more = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(AllBrandsActivity.class.getName(), more.getComponent().getClassName());
            // The class id 7 travels as BrandClassId.
            assertEquals("7", more.getStringExtra("BrandClassId"));
        }
    }
}
