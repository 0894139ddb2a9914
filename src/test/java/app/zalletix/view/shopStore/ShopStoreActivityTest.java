/*
 * Tests the supplier shop screen, ShopStoreActivity, which is reached by signing in and tapping a
 * shop-type hot word on NewProSearchActivity. openShop answers the hot word list with type 1,
 * linkId 55 and itemId 77, answers the shop info with SHOP, and waits for the shop description to
 * render. Each test registers any further answers first and then checks the rendered text together
 * with the parameters the shop sent. The tests cover the goods list and following, the navigation
 * extras of the category tab, price sort toggling, similar goods after the last page, and the
 * free-join page, which receives the stored account URL-encoded.
 */
package app.zalletix.view.shopStore;

import static app.zalletix.view.product.productMenu.GoodsClassFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.view.product.productList.goodsCategoryLevel.NewGoodsCategoryLevelActivity;
import app.zalletix.view.product.productSearch.NewProSearchActivity;

import backend.StubBackend;

import com.sylarix.androidframe.common.cache.PreferencesUtils;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A supplier's shop, reached from a shop hot word on the search page. */
@RunWith(RobolectricTestRunner.class)
public class ShopStoreActivityTest {

    /**
     * supplierId 55 must reappear in the shop's requests. With isFocus 0 the follow button reads
     * "+ 关注". tradeNum 12 and focusNum 3 produce the "已拼12件   3人关注" header line.
     */
    private static final String SHOP = "{\"storeName\":\"好物小店\",\"storeDescribe\":\"源头好货\",\"supplierId\":55,\"isFocus\":0,\"tradeNum\":12,"
            + "\"focusNum\":3,\"toType\":2,\"isShowType\":1,\"isShowRecommendedTo\":1,\"qrcode\":\"\"}";
    /**
     * A single goods item with businessItemId 77. Its total of 1 matches its one item.
     * sameItemList is empty here, and lastPageIsFollowedBySimilarGoods swaps in one similar item.
     */
    private static final String HONEY = "{\"total\":1,\"itemList\":[{\"localItemId\":9,\"businessItemId\":77,\"title\":\"小店蜂蜜\","
            + "\"price\":\"20\",\"viewSaleNum\":\"5\"}],\"sameItemList\":[]}";

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /**
     * Returns the visible text of the whole window. Assertions in this file match runs of it
     * separated by "\n".
     */
    private static String text(Activity screen) {
        return AppDriver.visibleText(screen.getWindow().getDecorView());
    }

    private static Activity openShop(AppDriver driver) throws Exception {
        AppDriver.signIn(AppDriver.MEMBER);
        // The hot word's linkId 55 and itemId 77 are what the shop later sends to the goods list
        // as supplierId and itemId.
        driver.answerOk("EasySupport.GetHotSearchWordList", "{\"hotWordList\":[{\"name\":\"好物小店\",\"type\":1,\"itemId\":\"77\",\"linkId\":55}]}");
        driver.answerOk("PromotionApi.GetStoreManageInfo", SHOP);
        Activity search = driver.launch(NewProSearchActivity.class);
        // This result is not asserted. If the word never appears, the find on the next line is
        // where the test fails.
        driver.waitFor(() -> text(search).contains("好物小店"), 5000);
        tap(AppDriver.find(search.getWindow().getDecorView(), "好物小店"));
        Activity shop = driver.followNext();
        assertTrue(shop instanceof ShopStoreActivity);
        driver.waitFor(() -> text(shop).contains("源头好货"), 5000);
        return shop;
    }

    @Test
    public void shopHotWordOpensTheShopAndFollowsIt() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // Both answers are registered before openShop, so the goods request the shop sends on
            // opening already receives HONEY.
            driver.answerOk("PromotionApi.GetSupplierItemList", HONEY);
            driver.answerOk("PromotionApi.FocusStore", "{\"focus\":\"1\"}");
            Activity shop = openShop(driver);
            driver.waitFor(() -> text(shop).contains("小店蜂蜜"), 5000);

            // Passes the full text as the failure message. The expected run is the name, "企业店",
            // the description, the trade and follower counts, and then the follow button.
            assertTrue(text(shop), text(shop).contains("好物小店\n企业店\n源头好货\n已拼12件   3人关注\n+ 关注"));
            // HONEY's price "20" appears as "¥20", and its viewSaleNum "5" appears as "5人抢购".
            assertTrue(text(shop).contains("小店蜂蜜\n¥20\n5人抢购"));
            StubBackend.Received goods = driver.backend.requests("PromotionApi.GetSupplierItemList").get(0);
            assertEquals("55", goods.param("supplierId"));
            assertEquals("77", goods.param("itemId"));
            // Opening the shop also records a visit through UpdateAgentAndSupplierRecord with type
            // "1".
            assertEquals("1", driver.backend.requests("PromotionApi.UpdateAgentAndSupplierRecord").get(0).param("type"));

            tap(AppDriver.find(shop.getWindow().getDecorView(), "+ 关注"));
            driver.waitFor(() -> text(shop).contains("已关注"), 5000);
            // The follow tap sends isfocus "0", which matches SHOP's isFocus. The answer's focus
            // "1" turns the button into "已关注" and shows the toast.
            assertEquals("0", driver.backend.requests("PromotionApi.FocusStore").get(0).param("isfocus"));
            assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void categoryTabOpensTheShopsSubCategory() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // One parent type, 3, with a single child, 31. The tab then lists the parent as
            // "蜂产品(1)" followed by the child's name.
            driver.answerOk("PromotionApi.GetSuppleirTypeList", "{\"typeList\":[{\"typeId\":3,\"name\":\"蜂产品\",\"childItemTypes\":[{\"typeId\":31,\"name\":\"蜂蜜\"}]}]}");
            Activity shop = openShop(driver);
            tap(shop.findViewById(R.id.lnTabCategory));
            driver.waitFor(() -> text(shop).contains("蜂产品(1)\n蜂蜜"), 5000);

            tap(AppDriver.find(shop.getWindow().getDecorView(), "蜂蜜"));
            // Tapping the child starts NewGoodsCategoryLevelActivity, read here from the
            // application's started intents, with the supplier, parent and child ids "55|3|31".
            Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(NewGoodsCategoryLevelActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("55|3|31", next.getStringExtra("supplierId") + "|" + next.getStringExtra("firstLevelId") + "|" + next.getStringExtra("secondLevelId"));
        }
    }

    @Test
    public void priceSortTogglesItsDirection() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("PromotionApi.GetSupplierItemList", HONEY);
            Activity shop = openShop(driver);
            tap(shop.findViewById(R.id.head_search_price_sort_btn));
            // The pause between taps lets the first sort request go out before the second tap
            // toggles the direction.
            driver.settle(100);
            tap(shop.findViewById(R.id.head_search_price_sort_btn));
            // Three requests are expected: the one sent on opening, plus one for each sort tap.
            driver.waitFor(() -> driver.backend.requests("PromotionApi.GetSupplierItemList").size() == 3, 5000);

            List<StubBackend.Received> sent = driver.backend.requests("PromotionApi.GetSupplierItemList");
            // Both taps sort with order "3". flag goes from "2" on the first tap to "1" on the
            // second, so a repeat tap reverses the direction.
            assertEquals("3|2", sent.get(1).param("order") + "|" + sent.get(1).param("flag"));
            assertEquals("3|1", sent.get(2).param("order") + "|" + sent.get(2).param("flag"));
        }
    }

    @Test
    public void lastPageIsFollowedBySimilarGoods() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // Only sameItemList changes. The one goods item still fills the list, so the end of
            // that list is followed by the similar item.
            driver.answerOk("PromotionApi.GetSupplierItemList", HONEY.replace("\"sameItemList\":[]", "\"sameItemList\":[{\"businessItemId\":88,"
                    + "\"title\":\"同类蜂蜜\",\"price\":\"18\",\"viewSaleNum\":\"2\"}]"));
            Activity shop = openShop(driver);
            driver.waitFor(() -> text(shop).contains("小店蜂蜜"), 5000);
            RecyclerView goods = shop.findViewById(R.id.recyclerView);
            // Scrolling to the adapter's last position reaches the end of the goods and brings the
            // similar goods into view.
            goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
            driver.waitFor(() -> text(shop).contains("同类蜂蜜"), 2000);
            // The similar item renders like the shop's own goods: "¥18" from price "18" and "2人抢购"
            // from viewSaleNum "2".
            assertTrue(text(shop), text(shop).contains("同类蜂蜜\n¥18\n2人抢购"));
        }
    }

    @Test
    public void freeJoinPostsTheAccountToTheApplyPage() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetAuthTokenInfo", "{\"authToken\":\"T5\"}");
            Activity shop = openShop(driver);
            // The phone and password are stored with the shop as context after it opens. The
            // password contains "&" and "+", which must be escaped in the posted body.
            PreferencesUtils.putStringPreferences(shop, "login_phone_num", "13800000000");
            PreferencesUtils.putStringPreferences(shop, "account_password", "p&w+1");
            tap(shop.findViewById(R.id.lnTabJoin));
            // Settles so the join tab's content, with tvFreeJoin, is shown before the free-join
            // tap.
            driver.settle(100);
            tap(shop.findViewById(R.id.tvFreeJoin));
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetAuthTokenInfo").isEmpty(), 5000));
            // After the auth token request, the extra 300 ms lets its answer start the web page
            // before that intent is read.
            driver.settle(300);

            WebPageBean page = (WebPageBean) shadowOf(AppDriver.app()).getNextStartedActivity().getSerializableExtra("WEB_PAGE_BEAN");
            assertEquals("https://portal.example/client/appPhopSupplierApply", page.getWebPageUrl());
            // The post body carries the phone, the password with "&" and "+" encoded as "%26" and
            // "%2B", and the token "T5" from the answer.
            assertEquals("?phone=13800000000&pwd=p%26w%2B1&authToken=T5", page.getPostKeyValue());
        }
    }
}
