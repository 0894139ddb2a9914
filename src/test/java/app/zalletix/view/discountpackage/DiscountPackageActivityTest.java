/*
 * Two tests cover `DiscountPackageActivity` for package 66, both using the answer built by
 * `breakfast`. The first opens the page from module link 27 and buys a package whose items have no
 * SKUs. It checks the display, the `SubmitBuyPackageItem` parameters and the checkout web page's
 * post body. The second launches the page directly with an unchosen SKU on the bread. It shows
 * that buying is refused with a toast and no request. Picking "2L" in the SKU dialog then requests
 * the package list again with that SKU and shows the new total.
 */
package app.zalletix.view.discountpackage;

import static app.zalletix.view.product.productMenu.GoodsClassFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.product.productMenu.GoodsClassFragmentTest;
import app.zalletix.view.productDetail.ProDetailActivityTest;

import backend.StubBackend;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A discount package (module link type 27, the link id is the package). */
@RunWith(RobolectricTestRunner.class)
public class DiscountPackageActivityTest {

    /** Milk and bread; hasSku 1 gives the bread a SKU the buyer has not chosen yet. */
    private static String breakfast(int breadHasSku) {
        // Each item costs 15 and counts 1, so the items sum to 30. The server's `totalAmount` of
        // 25.00 is that sum less `saveAmount` 5.00, and the page shows these two server values as
        // they are.
        return "{\"packageId\":\"66\",\"packageName\":\"早餐套餐\",\"packageType\":0,\"maxPackageNum\":\"5\",\"totalAmount\":\"25.00\","
                + "\"saveAmount\":\"5.00\",\"businessId\":\"9\",\"packageItemList\":[{\"localItemId\":\"1401\",\"title\":\"鲜牛奶\",\"itemNum\":1,"
                + "\"storeCount\":10,\"price\":\"15\",\"isHasSku\":0},{\"localItemId\":\"1402\",\"title\":\"全麦面包\",\"itemNum\":1,"
                + "\"storeCount\":10,\"price\":\"15\",\"isHasSku\":" + breadHasSku + ",\"skuInfo\":\"\"}]}";
    }

    /**
     * Each test gets its own empty answers folder, so answers from one test never reach the other.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    private static String text(Activity screen) {
        // The assertions compare against this text, which joins the visible strings of the window
        // with newlines in screen order.
        return AppDriver.visibleText(screen.getWindow().getDecorView());
    }

    @Test
    public void moduleLinkOpensThePackageAndBuysIt() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetPackageItemList", breakfast(0));
            driver.answerOk("EasySupport.SubmitBuyPackageItem", "{}");
            driver.answerOk("EasySupport.GetAuthTokenInfo", "{\"authToken\":\"auth-1\"}");
            // The module link type is 27, and its link id "66" is the package id.
            Activity page = GoodsClassFragmentTest.openModuleLink(driver, 27, "66");
            assertTrue(page instanceof DiscountPackageActivity);
            // The wait's result is not asserted here; the exact text check on the next line fails
            // if the page never loads.
            driver.waitFor(() -> text(page).contains("立即购买"), 5000);
            // The expected order is: name, then title, count and price for each item, then total,
            // saving, quantity 1 and the buy button.
            assertTrue(text(page), text(page).startsWith("早餐套餐\n鲜牛奶\nX1\n¥15.00\n全麦面包\nX1\n¥15.00\n合计：¥25.00\n立省：¥5.00\n1\n立即购买"));
            assertEquals("66", driver.backend.requests("EasySupport.GetPackageItemList").get(0).param("PackageId"));

            driver.advance(1100);
            tap(page.findViewById(R.id.buy_btn));
            driver.waitFor(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null, 5000);
            StubBackend.Received buy = driver.backend.requests("EasySupport.SubmitBuyPackageItem").get(0);
            // The quantity sent is the 1 shown on the page.
            assertEquals("66|1", buy.param("PackageId") + "|" + buy.param("PackageNum"));
            // Whitespace is stripped so JSON formatting cannot affect the match. An item without a
            // SKU is sent with `skuCount` 0 and `skuId` "0".
            assertTrue(buy.param("JsonPackageItemInfo").replaceAll("\\s", "").contains("\"itemId\":\"1401\",\"skuCount\":0,\"skuId\":\"0\""));

            Intent checkout = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(U1CityWebViewActivity.class.getName(), checkout.getComponent().getClassName());
            String post = ((WebPageBean) checkout.getSerializableExtra("WEB_PAGE_BEAN")).getPostKeyValue();
            // The post body carries the package count and id, store 1, and each item at its index,
            // 0 and 1, with `skuId` 0.
            assertTrue(post, post.contains("itemPackageNum=1&itemPackageId=66&storeId=1&itemPackageItems[0].itemId=1401"
                    + "&itemPackageItems[0].skuId=0&itemPackageItems[1].itemId=1402&itemPackageItems[1].skuId=0"));
            // The token from `GetAuthTokenInfo` is appended last.
            assertTrue(post.endsWith("&authToken=auth-1"));
        }
    }

    @Test
    public void unchosenSkuStopsTheOrderUntilPickedInTheDialog() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetPackageItemList", breakfast(1));
            // This test launches the page directly, with the package id in the `packageId` extra
            // rather than a module link.
            Activity page = driver.launch(DiscountPackageActivity.class, new Intent(AppDriver.app(), DiscountPackageActivity.class)
                    .putExtra("packageId", "66"));
            driver.waitFor(() -> text(page).contains("立即购买"), 5000);
            // With `isHasSku` 1, the bread's price is followed by the SKU prompt.
            assertTrue(text(page).contains("全麦面包\nX1\n¥15.00\n选择规格"));

            driver.advance(1100);
            tap(page.findViewById(R.id.buy_btn));
            driver.settle(300);
            assertEquals("请选择商品属性~", ShadowToast.getTextOfLatestToast());
            // The refused buy sends no `SubmitBuyPackageItem` request.
            assertTrue(driver.backend.requests("EasySupport.SubmitBuyPackageItem").isEmpty());

            // the SKU picked for the bread goes into the package, whose total the server recomputes
            driver.answerOk("EasySupport.GetItemSkuInfo", ProDetailActivityTest.SKU);
            // The refreshed list answer gives the bread SKU 202 ("2L") and a total of 32.00 in
            // place of 25.00. The page shows the server's recomputed total.
            driver.answerOk("EasySupport.GetPackageItemList", breakfast(1).replace("\"skuInfo\":\"\"", "\"skuId\":\"202\",\"skuInfo\":\"2L\"")
                    .replace("25.00", "32.00"));
            // Tapping the prompt asks `GetItemSkuInfo` for the bread, item 1402, as asserted
            // below.
            tap(AppDriver.find(page.getWindow().getDecorView(), "选择规格"));
            assertTrue(driver.waitFor(() -> ProDetailActivityTest.skuDialog() != null, 5000));
            ProDetailActivityTest.pickSku("2L");
            assertTrue(driver.waitFor(() -> text(page).contains("合计：¥32.00"), 5000));
            assertEquals("1402", driver.backend.requests("EasySupport.GetItemSkuInfo").get(0).param("ItemId"));
            List<StubBackend.Received> lists = driver.backend.requests("EasySupport.GetPackageItemList");
            // The latest list request carries the chosen SKU 202 for item 1402.
            assertTrue(lists.get(lists.size() - 1).param("JsonPackageItemInfo").replaceAll("\\s", "").contains("\"itemId\":\"1402\",\"skuCount\":0,\"skuId\":\"202\""));
        }
    }
}
