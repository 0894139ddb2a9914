/*
 * Covers the goods search page, opened from the category tab's search bar or launched with a
 * keyword, against canned backend answers. searchFor launches it as a member with isAutoSearch
 * set, so a search for the given word goes out at start. The tests check the keyword, paging and
 * sort parameters of the recorded GetNewSearchProductListByKeyword calls. They also check the
 * rendered results, the detail Intent, and the empty-result tip with the supplier apply page it
 * links to.
 */
package app.zalletix.view.product.productSearch;

import static app.zalletix.view.product.productMenu.GoodsClassFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.common.cache.PreferencesUtils;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.view.MainActivity;
import app.zalletix.view.productDetail.ProDetailActivity;

import backend.StubBackend;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching goods from the category tab's search bar. */
@RunWith(RobolectricTestRunner.class)
public class NewProSearchActivityTest {

    /**
     * One result: member price 4.5 shows as 4.50 and viewSalesNum 8 as 8人抢购; cardList is empty.
     */
    private static final String MILK = "{\"total\":1,\"cardList\":[],\"isShowShoppingCart\":\"0\",\"localItems\":[{\"localItemId\":\"601\","
            + "\"title\":\"纯牛奶\",\"price\":\"5\",\"memberPrice\":\"4.5\",\"isBbp\":\"0\",\"viewSalesNum\":\"8\"}]}";

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    private static String text(Activity screen) {
        return AppDriver.visibleText(screen.getWindow().getDecorView());
    }

    /** Opens the search page the way UIHelper.startSearchGoods does for a module's keyword. */
    private static Activity searchFor(AppDriver driver, String keyWord) {
        // With isAutoSearch true the page searches keyWord by itself, and that search is the first
        // recorded request.
        AppDriver.signIn(AppDriver.MEMBER);
        return driver.launch(NewProSearchActivity.class, new Intent(AppDriver.app(), NewProSearchActivity.class)
                .putExtra("keyWord", keyWord).putExtra("isAutoSearch", true));
    }

    @Test
    public void hotWordFromTheCategoryTabSearchesAndOpensTheGoods() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            AppDriver.signIn(AppDriver.MEMBER);
            // Show type 3 gives the category tab the search bar that leads to this page.
            PreferencesUtils.putStringPreferences(AppDriver.app(), "ITEM_LIST_SHOW_TYPE", "3");
            // Hot words come in a hotWordList with name, type and title fields.
            driver.answerOk("EasySupport.GetHotSearchWordList", "{\"hotWordList\":[{\"name\":\"牛奶\",\"type\":0,\"title\":\"牛奶\"}]}");
            driver.answerOk("EasySupport.GetNewSearchProductListByKeyword", MILK);
            Activity main = driver.launch(MainActivity.class);
            ((TabLayout) main.findViewById(R.id.main_tl)).getTabAt(1).select();
            driver.settle(300);
            tap(AppDriver.find(main.getWindow().getDecorView(), "搜索商品"));
            // The search bar starts the search page, which is followed so its hot words can be
            // read.
            Activity search = driver.followNext();
            assertTrue(search instanceof NewProSearchActivity);
            driver.waitFor(() -> text(search).contains("热门搜索\n牛奶"), 5000);

            tap(AppDriver.find(search.getWindow().getDecorView(), "牛奶"));
            driver.waitFor(() -> text(search).contains("纯牛奶"), 5000);
            // The hot word is sent as KeyWord, and the search starts on page 1.
            StubBackend.Received sent = driver.backend.requests("EasySupport.GetNewSearchProductListByKeyword").get(0);
            assertEquals("牛奶", sent.param("KeyWord"));
            assertEquals("1", sent.param("PageIndex"));
            assertTrue(text(search).contains("纯牛奶\n4.50\n8人抢购"));

            // Tapping the result starts ProDetailActivity with item 601 in the extras; only the
            // Intent is read.
            tap(AppDriver.find(search.getWindow().getDecorView(), "纯牛奶"));
            Intent detail = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(ProDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("601", detail.getExtras().getString(UIHelper.EXTRA_ITEM_ID));
        }
    }

    @Test
    public void typedWordAndPriceSortAreSent() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetNewSearchProductListByKeyword", MILK);
            // The auto search for 牛奶 is request 0.
            Activity search = searchFor(driver, "牛奶");
            driver.waitFor(() -> text(search).contains("纯牛奶"), 5000);

            ((EditText) search.findViewById(R.id.title_search_cet)).setText("鸡蛋");
            // ButterKnife lets one click through per main-loop pass, as a finger would
            tap(search.findViewById(R.id.tvSearch));
            // settle between taps gives each click its own pass through the main loop, so none of
            // them is dropped.
            driver.settle(100);
            tap(search.findViewById(R.id.head_search_price_sort_btn));
            driver.settle(100);
            tap(search.findViewById(R.id.head_search_price_sort_btn));
            // Four requests in all: the auto search, the typed 鸡蛋 search and the two price taps.
            driver.waitFor(() -> driver.backend.requests("EasySupport.GetNewSearchProductListByKeyword").size() == 4, 5000);

            List<StubBackend.Received> sent = driver.backend.requests("EasySupport.GetNewSearchProductListByKeyword");
            assertEquals("鸡蛋", sent.get(1).param("KeyWord"));
            // The typed search sends the new word with OrderType 0.
            assertEquals("0", sent.get(1).param("OrderType"));
            // the first price tap sorts up (index 1), the second one down (index 0)
            assertEquals("鸡蛋|1|1", sent.get(2).param("KeyWord") + "|" + sent.get(2).param("OrderType") + "|" + sent.get(2).param("OrderTypeIndex"));
            assertEquals("鸡蛋|1|0", sent.get(3).param("KeyWord") + "|" + sent.get(3).param("OrderType") + "|" + sent.get(3).param("OrderTypeIndex"));
        }
    }

    @Test
    public void noResultShowsTheEmptyTipAndTheSupplierGuide() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // total 0 with empty lists drives the empty state.
            driver.answerOk("EasySupport.GetNewSearchProductListByKeyword", "{\"total\":0,\"cardList\":[],\"isShowShoppingCart\":\"0\",\"localItems\":[]}");
            Activity search = searchFor(driver, "火星土豆");
            driver.waitFor(() -> text(search).contains("暂无相关商品"), 5000);
            assertTrue(text(search).contains("暂无相关商品"));
            // The supplier guide view shows along with the tip.
            assertEquals(View.VISIBLE, search.findViewById(R.id.svGuiderEmpty).getVisibility());

            // 免费入驻 posts the account to the supplier's apply page, not in its address
            driver.answerOk("EasySupport.GetAuthTokenInfo", "{\"authToken\":\"T4\"}");
            // The stored phone and password, together with the token from GetAuthTokenInfo, make
            // up the post string.
            PreferencesUtils.putStringPreferences(search, "login_phone_num", "13800000000");
            PreferencesUtils.putStringPreferences(search, "login_password", "p&w+1");
            tap(search.findViewById(R.id.tvFreeJoin));
            // The apply page opens only after the token call, so its Intent is read once that call
            // is recorded and settled.
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetAuthTokenInfo").isEmpty(), 5000));
            driver.settle(300);
            WebPageBean page = (WebPageBean) shadowOf(AppDriver.app()).getNextStartedActivity().getSerializableExtra("WEB_PAGE_BEAN");
            assertEquals("https://supplier.store.example/client/appPhopSupplierApply", page.getWebPageUrl());
            // Values are form-encoded: the & and + in the password become %26 and %2B, so they
            // can't split the key-value string.
            assertEquals("?phone=13800000000&pwd=p%26w%2B1&authToken=T4", page.getPostKeyValue());
        }
    }
}
