/*
 * Opens the next-day zone, by module link 26 or directly, against stubbed zone, statistics and
 * cart answers, and reads the page as its visible text. zone() builds the item-list answer, so the
 * text can be traced to its fields: the region names, the 30 minimum, the 99 free-delivery amount
 * and the 8 fee. The bottom bar is filled from GetNextDayServiceStatistics, asked with the zone's
 * region code, and refreshed after an add. Other tests cover the fly-to-cart layer, reaching the
 * free amount, an address out of range and a region without the service.
 */
package app.zalletix.view.product.productArea.nextDayService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.product.productMenu.GoodsClassFragmentTest;
import app.zalletix.view.productDetail.ProDetailActivityTest;

import backend.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The next-day zone (module link type 26). */
@RunWith(RobolectricTestRunner.class)
public class NextDayServiceActivityTest {

    /** A zone answer; inRange 1 means the default address lies in the next-day range. */
    private static String zone(int inRange) {
        // nextDayIsRange takes inRange; the one item has isHasSku "1", so its cart button opens a
        // SKU dialog unless a test rewrites the field to "0".
        return "{\"nextDayServiceTitle\":\"次日达\",\"nextDayServiceTips\":\"今日下单明日送达\",\"nextDayMinDeliveryAmount\":\"30\","
                + "\"nextDayDeliveryTimeTips\":\"明天10点前送达\",\"nextDayIsSetCustomerAddress\":0,\"nextDayIsSetDefaultAddress\":1,"
                + "\"nextDayIsRange\":" + inRange + ",\"nextDayRegionCode\":\"350203\",\"nextDayProvinceName\":\"福建省\",\"nextDayCityName\":\"厦门市\","
                + "\"nextDayRegionName\":\"思明区\",\"nextDayDeliveryFee\":\"8\",\"nextDayMaxFreeDeliveryAmount\":\"99\",\"total\":1,"
                + "\"itemList\":[{\"localItemId\":\"901\",\"title\":\"有机青菜\",\"price\":\"3.5\",\"memberPrice\":\"3\",\"itemStatus\":\"0\",\"isHasSku\":\"1\",\"isBbp\":\"0\"}]}";
    }

    /**
     * Each test gets a fresh folder for its AppDriver.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /**
     * The checks below compare this text against parts separated by newlines, in screen order.
     */
    private static String text(Activity screen) {
        return AppDriver.visibleText(screen.getWindow().getDecorView());
    }

    @Test
    public void moduleLinkOpensTheZoneForTheDefaultAddressWithABarThatAnAddUpdates() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetNextDayServiceItemList", zone(1));
            driver.answerOk("EasySupport.GetNextDayServiceStatistics", "{\"shopCartNum\":1,\"totalAmount\":\"20.00\"}");
            Activity page = GoodsClassFragmentTest.openModuleLink(driver, 26, "0");
            assertTrue(page instanceof NextDayServiceActivity);
            driver.waitFor(() -> text(page).contains("即免费配送"), 5000);

            // Province, city and region from the zone answer are joined by spaces, and "30元起送"
            // comes from nextDayMinDeliveryAmount.
            assertTrue(text(page), text(page).startsWith("次日达\n福建省 厦门市 思明区\n明天10点前送达\n30元起送\n今日下单明日送达"));
            assertTrue(text(page).contains("有机青菜"));
            // The bar reads the free amount 99, then count 1 and total 20.00 from the statistics
            // answer, then the fee 8.
            assertTrue(text(page).contains("购满\n¥99\n即免费配送\n1\n20.00\n配送费¥\n8"));
            // Both region-bound requests send nextDayRegionCode 350203.
            assertEquals("350203", driver.backend.requests("EasySupport.GetNextDayServiceStatistics").get(0).param("RegionCode"));
            assertEquals("350203", driver.backend.requests("EasySupport.GetNextDayServiceCategoryFilterList").get(0).param("RegionCode"));

            // the SKU picked in the dialog is added, and the bar updates through the main screen's cart count
            driver.answerOk("EasySupport.GetItemSkuInfo", ProDetailActivityTest.SKU);
            // The add, the cart count and the new statistics are each queued before the tap, so
            // every request it sets off finds an answer.
            driver.answerOk("EasySupport.GetTakeAwayFormCartItemCountInfo", "{\"localItemId\":\"901\",\"itemNum\":1,\"isHasSku\":1}");
            driver.answerOk("EasySupport.GetShopCartCount", "{\"num\":2}");
            driver.answerOk("EasySupport.GetNextDayServiceStatistics", "{\"shopCartNum\":2,\"totalAmount\":\"23.00\"}");
            AppDriver.find(page.getWindow().getDecorView(), "@item_take_away_goods_to_shopcart_iv").performClick();
            assertTrue(driver.waitFor(() -> ProDetailActivityTest.skuDialog() != null, 5000));
            ProDetailActivityTest.pickSku("2L");
            assertTrue(driver.waitFor(() -> text(page).contains("即免费配送\n2\n23.00"), 5000));
            StubBackend.Received add = driver.backend.requests("EasySupport.GetTakeAwayFormCartItemCountInfo").get(0);
            // The add names item 901 together with the SKU 202 picked in the dialog.
            assertEquals("901|202", add.param("ItemId") + "|" + add.param("SkuId"));
        }
    }

    @Test
    public void theFlyToCartLayerLeavesTheWindowWhenItsFlightEnds() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            AppDriver.signIn(AppDriver.MEMBER);
            // isHasSku "0" makes the cart button add directly, without the SKU dialog.
            driver.answerOk("EasySupport.GetNextDayServiceItemList", zone(1).replace("\"isHasSku\":\"1\"", "\"isHasSku\":\"0\""));
            driver.answerOk("EasySupport.GetTakeAwayFormCartItemCountInfo", "{\"localItemId\":\"901\",\"itemNum\":1,\"isHasSku\":0}");
            Activity page = driver.launch(NextDayServiceActivity.class);
            driver.waitFor(() -> text(page).contains("有机青菜"), 5000);
            ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
            // The window's child count before the add is the baseline for the fly layer.
            int layers = decor.getChildCount();
            AppDriver.find(decor, "@item_take_away_goods_to_shopcart_iv").performClick();
            // The quantity editor appearing shows the add went through.
            assertTrue(driver.waitFor(() -> AppDriver.find(decor, "@item_take_away_goods_num_edit_ll") != null, 5000));
            // frames are drawn while the ball flies to the cart, and after it lands
            AppDriver.find(decor, "有机青菜");
            driver.advance(1000);
            AppDriver.find(decor, "有机青菜");
            driver.settle(100);
            // After the flight the window has as many children as before, so the layer added for
            // the flight has been removed.
            assertEquals(layers, decor.getChildCount());
        }
    }

    @Test
    public void reachingTheFreeAmountShowsFreeDelivery() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetNextDayServiceItemList", zone(1));
            // A total of 120.00 is above the free amount of 99, so the bar shows "免配送费" and no
            // longer asks for more.
            driver.answerOk("EasySupport.GetNextDayServiceStatistics", "{\"shopCartNum\":4,\"totalAmount\":\"120.00\"}");
            Activity page = driver.launch(NextDayServiceActivity.class);
            driver.waitFor(() -> text(page).contains("免配送费"), 5000);
            assertTrue(text(page).contains("120.00\n免配送费"));
            assertFalse(text(page).contains("即免费配送"));
        }
    }

    @Test
    public void addressOutOfRangeAsksForAnAddress() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            AppDriver.signIn(AppDriver.MEMBER);
            // zone(0) puts the default address outside the range.
            driver.answerOk("EasySupport.GetNextDayServiceItemList", zone(0));
            driver.launch(NextDayServiceActivity.class);
            driver.waitFor(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null, 5000);
            Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(NextDaySerAddressSelectActivity.class.getName(), next.getComponent().getClassName());
            // -1 is checked against a default of 0, so the extra must be present.
            assertEquals(-1, next.getIntExtra("addreessType", 0));
        }
    }

    @Test
    public void regionWithoutTheServiceShowsTheEmptyPage() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            AppDriver.signIn(AppDriver.MEMBER);
            // Code 001 means the region has no next-day service.
            driver.answer("EasySupport.GetNextDayServiceItemList", "{\"Code\":\"001\",\"Message\":\"未开通次日达\",\"Result\":null}");
            Activity page = driver.launch(NextDayServiceActivity.class);
            driver.waitFor(() -> page.findViewById(R.id.data_none_layout).getVisibility() == View.VISIBLE, 5000);
            assertEquals(View.VISIBLE, page.findViewById(R.id.data_none_layout).getVisibility());
            // The empty page replaces the main layout instead of showing over it.
            assertEquals(View.GONE, page.findViewById(R.id.speediness_main_layout).getVisibility());
        }
    }
}
