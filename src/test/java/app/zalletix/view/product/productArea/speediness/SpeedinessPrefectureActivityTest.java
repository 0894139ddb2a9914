/*
 * Opens the quick-delivery zone, by module link 21 or directly, with the customer's location, the
 * item list and the cart statistics stubbed. location() puts the customer at a given latitude and
 * longitude 118.5 against one delivery zone, the square 24..25 by 118..119. So 24.5 falls inside
 * and 30.0 outside, and outside the page asks for another address. The header and bar show the
 * minimum 20, the fee 5 and the free amount 50 from that zone, with the count and total from
 * GetQuickDeliveryStatistics, refreshed after each add. The fly-to-cart test counts the window's
 * children to see that only the last add's layer stays.
 */
package app.zalletix.view.product.productArea.speediness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import app.zalletix.AppDriver;
import app.zalletix.view.customer.addressmanage.speeddelivery.SpeedDeliveryAddressManageActivity;
import app.zalletix.view.product.productMenu.GoodsClassFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quick-delivery zone (module link type 21). */
@RunWith(RobolectricTestRunner.class)
public class SpeedinessPrefectureActivityTest {

    /** The customer at (24.5, 118.5); the store's delivery zone is the square 24..25 x 118..119. */
    private static String location(double latitude) {
        // The area is given by its four corners; fee 5, minimum 20 and free amount 50 appear in
        // the header and bar.
        return "{\"customerLatitude\":" + latitude + ",\"customerLongitude\":118.5,\"customerLocationAddress\":\"软件园二期\","
                + "\"isSetLocationAddress\":\"1\",\"storeList\":[],\"cityDeliveryList\":[{\"deliveryFee\":\"5\",\"minDeliveryAmount\":\"20\","
                + "\"maxFreeDeliveryAmount\":\"50\",\"deliveryAreaLocationList\":[{\"latitude\":\"24.0\",\"longitude\":\"118.0\"},"
                + "{\"latitude\":\"25.0\",\"longitude\":\"118.0\"},{\"latitude\":\"25.0\",\"longitude\":\"119.0\"},"
                + "{\"latitude\":\"24.0\",\"longitude\":\"119.0\"}]}]}";
    }

    /**
     * One item, 801, priced 6.5 with member price 6 and stock 10; storeName and quickDeliveryTips
     * appear in the header.
     */
    private static final String ITEMS = "{\"quickDeliveryTitle\":\"极速达\",\"storeId\":\"1\",\"storeName\":\"中心店\",\"isSetDeliveryTime\":\"0\","
            + "\"isSetDefaultAddress\":\"1\",\"quickDeliveryTips\":\"一小时送达\",\"total\":\"1\",\"itemList\":[{\"localItemId\":\"801\","
            + "\"title\":\"鲜橙\",\"price\":\"6.5\",\"memberPrice\":\"6\",\"itemStatus\":\"0\",\"itemNum\":\"0\",\"storeCount\":\"10\",\"isBbp\":\"0\"}]}";

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    private static String text(Activity screen) {
        return AppDriver.visibleText(screen.getWindow().getDecorView());
    }

    /**
     * Signs in, launches the page directly and moves the clock 500 ms before the caller waits on
     * the page.
     */
    private static Activity open(AppDriver driver) throws Exception {
        AppDriver.signIn(AppDriver.MEMBER);
        Activity zone = driver.launch(SpeedinessPrefectureActivity.class);
        driver.advance(500);
        return zone;
    }

    @Test
    public void moduleLinkOpensTheZoneWithItsDeliveryBarWhichAnAddUpdates() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetInDeliveryByLocationAddress", location(24.5));
            driver.answerOk("EasySupport.GetNewQuickDeliveryItemList", ITEMS);
            driver.answerOk("EasySupport.GetQuickDeliveryStatistics", "{\"shopCartNum\":2,\"totalAmount\":\"30.00\"}");
            Activity zone = GoodsClassFragmentTest.openModuleLink(driver, 21, "0");
            assertTrue(zone instanceof SpeedinessPrefectureActivity);
            driver.waitFor(() -> text(zone).contains("另需配送费"), 5000);

            assertTrue(text(zone), text(zone).startsWith("极速达\n软件园二期\n当前门店\n中心店\n20元起送\n一小时送达"));
            // Member price first, then the price, both with two decimals: 6 shows as ¥6.00 and 6.5
            // as ¥6.50.
            assertTrue(text(zone).contains("鲜橙\n¥6.00\n¥6.50"));
            assertTrue(text(zone).contains("购满¥50即免费配送\n购物车\n2\n¥30.00\n另需配送费¥5"));
            // The "0" passed to openModuleLink comes back as FirstCategoryId inside the
            // JsonItemCategoryId parameter.
            assertTrue(driver.backend.requests("EasySupport.GetNewQuickDeliveryItemList").get(0)
                    .param("JsonItemCategoryId").contains("\"FirstCategoryId\":\"0\""));

            // an add refreshes the bar through the main screen's cart count
            driver.answerOk("EasySupport.GetTakeAwayFormCartItemCountInfo", "{\"localItemId\":\"801\",\"itemNum\":1,\"isHasSku\":0}");
            // All three answers are queued before the tap, so the add, the cart count and the new
            // statistics each find one.
            driver.answerOk("EasySupport.GetShopCartCount", "{\"num\":3}");
            driver.answerOk("EasySupport.GetQuickDeliveryStatistics", "{\"shopCartNum\":3,\"totalAmount\":\"36.00\"}");
            AppDriver.find(zone.getWindow().getDecorView(), "@shopcart_iv").performClick();
            assertTrue(driver.waitFor(() -> text(zone).contains("购物车\n3\n¥36.00"), 5000));
            assertEquals("801", driver.backend.requests("EasySupport.GetTakeAwayFormCartItemCountInfo").get(0).param("ItemId"));
        }
    }

    @Test
    public void eachAddsFlyToCartLayerGoesWhenTheNextFlightBegins() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetInDeliveryByLocationAddress", location(24.5));
            driver.answerOk("EasySupport.GetNewQuickDeliveryItemList", ITEMS);
            driver.answerOk("EasySupport.GetQuickDeliveryStatistics", "{\"shopCartNum\":0,\"totalAmount\":\"0.00\"}");
            driver.answerOk("EasySupport.GetShopCartCount", "{\"num\":3}");
            Activity zone = GoodsClassFragmentTest.openModuleLink(driver, 21, "0");
            driver.waitFor(() -> text(zone).contains("另需配送费"), 5000);
            ViewGroup decor = (ViewGroup) zone.getWindow().getDecorView();
            int layers = decor.getChildCount();
            // Round 1 adds with shopcart_iv and round 2 with num_add_iv; each statistics total is
            // num followed by "6.00", so the bar shows ¥16.00 and then ¥26.00.
            for (int num = 1; num <= 2; num++) {
                driver.answerOk("EasySupport.GetTakeAwayFormCartItemCountInfo", "{\"localItemId\":\"801\",\"itemNum\":" + num + ",\"isHasSku\":0}");
                driver.answerOk("EasySupport.GetQuickDeliveryStatistics", "{\"shopCartNum\":" + num + ",\"totalAmount\":\"" + num + "6.00\"}");
                AppDriver.find(decor, num == 1 ? "@shopcart_iv" : "@num_add_iv").performClick();
                String total = "¥" + num + "6.00";
                assertTrue(driver.waitFor(() -> text(zone).contains(total), 5000));
            }
            // One child more than at the start: the first add's layer left when the second flight
            // began, and the second's is still there.
            assertEquals(layers + 1, decor.getChildCount());
        }
    }

    @Test
    public void reachingTheFreeAmountDropsTheFee() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetInDeliveryByLocationAddress", location(24.5));
            driver.answerOk("EasySupport.GetNewQuickDeliveryItemList", ITEMS);
            // A total of 50.00 equals maxFreeDeliveryAmount 50, so reaching the amount exactly is
            // enough: "免配送费" shows and "购满" does not.
            driver.answerOk("EasySupport.GetQuickDeliveryStatistics", "{\"shopCartNum\":3,\"totalAmount\":\"50.00\"}");
            Activity zone = open(driver);
            driver.waitFor(() -> text(zone).contains("免配送费"), 5000);
            assertTrue(text(zone).contains("¥50.00\n免配送费"));
            assertFalse(text(zone).contains("购满"));
        }
    }

    @Test
    public void addressOutsideEveryZoneAsksForAnotherAddress() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // Latitude 30.0 lies outside 24..25, so the customer is in no delivery zone.
            driver.answerOk("EasySupport.GetInDeliveryByLocationAddress", location(30.0));
            driver.answerOk("EasySupport.GetNewQuickDeliveryItemList", ITEMS);
            open(driver);
            driver.waitFor(() -> !driver.backend.requests("EasySupport.GetNewQuickDeliveryItemList").isEmpty(), 5000);
            // The item list request is awaited and 300 ms settled before the started activity is
            // read, so the page has had time to start it.
            driver.settle(300);
            Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(SpeedDeliveryAddressManageActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void storeWithoutTheServiceSaysSo() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // Code 002 means the store does not offer quick delivery.
            driver.answer("EasySupport.GetInDeliveryByLocationAddress", "{\"Code\":\"002\",\"Message\":\"未开通\",\"Result\":null}");
            Activity zone = open(driver);
            driver.waitFor(() -> text(zone).contains("暂不支持"), 5000);
            assertTrue(text(zone).contains("当前门店暂不支持快速送业务~"));
        }
    }
}
