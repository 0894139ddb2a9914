/*
 * Tests the quick-delivery address list, reached the way a member outside every delivery zone
 * reaches it. addressListFromTheZone queues location, items and addresses, launches the zone
 * screen, and returns the intent that screen starts. Each test builds the list itself from that
 * intent with Robolectric.buildActivity. It then drives the list's lifecycle or taps to check two
 * things: a refresh broadcast makes it fetch the addresses again, and relocating without any
 * located address opens the map search.
 */
package app.zalletix.view.customer.addressmanage.speeddelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;
import app.zalletix.view.product.productArea.speediness.SpeedinessPrefectureActivity;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The quick-delivery address list, opened by the quick-delivery zone when the customer is outside every zone. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDeliveryAddressManageActivityTest {

    /** The customer at (30.0, 118.5), outside the store's delivery zone, the square 24..25 x 118..119. */
    private static final String LOCATION = "{\"customerLatitude\":30.0,\"customerLongitude\":118.5,\"customerLocationAddress\":\"软件园二期\","
            + "\"isSetLocationAddress\":\"1\",\"storeList\":[],\"cityDeliveryList\":[{\"deliveryFee\":\"5\",\"minDeliveryAmount\":\"20\","
            + "\"maxFreeDeliveryAmount\":\"50\",\"deliveryAreaLocationList\":[{\"latitude\":\"24.0\",\"longitude\":\"118.0\"},"
            + "{\"latitude\":\"25.0\",\"longitude\":\"118.0\"},{\"latitude\":\"25.0\",\"longitude\":\"119.0\"},"
            + "{\"latitude\":\"24.0\",\"longitude\":\"119.0\"}]}]}";

    /**
     * The zone's item answer: one store, 中心店, and no items.
     */
    private static final String ITEMS = "{\"quickDeliveryTitle\":\"极速达\",\"storeId\":\"1\",\"storeName\":\"中心店\",\"isSetDeliveryTime\":\"0\","
            + "\"isSetDefaultAddress\":\"1\",\"quickDeliveryTips\":\"一小时送达\",\"total\":\"0\",\"itemList\":[]}";

    /**
     * One saved address, D1 and default, plus one located address; a test strips the located list
     * to an empty array.
     */
    private static final String ADDRESSES = "{\"total\":1,\"isCrossBorderBusiness\":0,"
            + "\"deliveryDetailList\":[{\"deliveryId\":\"D1\",\"receiverName\":\"王五\",\"receiverMobile\":\"13900000000\","
            + "\"provinceName\":\"福建省\",\"cityName\":\"厦门市\",\"regionName\":\"思明区\",\"detailAdress\":\"软件园二期\",\"isDefault\":\"1\","
            + "\"longitude\":\"118.5\",\"latitude\":\"24.5\"}],"
            + "\"locationAddressList\":[{\"locationAddress\":\"观音山商务区\",\"detailAdress\":\"环岛东路1号\",\"provinceName\":\"福建省\","
            + "\"cityName\":\"厦门市\",\"cityCode\":\"350200\",\"regionName\":\"思明区\",\"longitude\":\"118.5\",\"latitude\":\"24.5\"}]}";

    /**
     * Opens the quick-delivery zone for a member outside it, which sends them on to the address list;
     * returns the intent that opens that list.
     */
    private static Intent addressListFromTheZone(AppDriver driver, String addresses) throws Exception {
        AppDriver.signIn(AppDriver.MEMBER);
        driver.answerOk("EasySupport.GetInDeliveryByLocationAddress", LOCATION);
        driver.answerOk("EasySupport.GetNewQuickDeliveryItemList", ITEMS);
        driver.answerOk("EasySupport.GetDeliveryDetailList", addresses);
        driver.launch(SpeedinessPrefectureActivity.class);
        driver.advance(500);
        // Waits until the zone has asked for its items, then settles so the start of the address
        // list is recorded before it is taken.
        assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetNewQuickDeliveryItemList").isEmpty(), 5000));
        driver.settle(300);
        // getNextStartedActivity removes the intent from the queue, so it can be taken only once.
        return shadowOf(AppDriver.app()).getNextStartedActivity();
    }

    @Test
    public void anAddressSavedOnTheEditPageRefreshesTheListBehindIt() throws Exception {
        // Each test owns its driver and a fresh answer folder; try-with-resources closes the
        // driver even when an assertion fails.
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Intent next = addressListFromTheZone(driver, ADDRESSES);
            assertEquals(SpeedDeliveryAddressManageActivity.class.getName(), next.getComponent().getClassName());

            // setup runs create, start and resume, so the list requests its addresses straight
            // away.
            ActivityController<SpeedDeliveryAddressManageActivity> list =
                    Robolectric.buildActivity(SpeedDeliveryAddressManageActivity.class, next).setup();
            driver.advance(500);
            assertTrue(driver.waitFor(() -> AppDriver.find(list.get().getWindow().getDecorView(), "王五") != null, 5000));
            // Exactly one fetch so far is the baseline the refresh below must add to.
            assertEquals(1, driver.backend.requests("EasySupport.GetDeliveryDetailList").size());

            // The edit page covers the list, saves the address and tells the list so, as AddressEditActivity does.
            list.pause().stop();
            // The broadcast arrives while the list is stopped; the 200 ms settle lets it be
            // delivered before the list comes back.
            AppDriver.app().sendBroadcast(new Intent("ACTION_REFRESH_DELIVERYLIST"));
            driver.settle(200);
            list.restart().resume();
            driver.advance(500);
            // At least a second fetch shows the list reloaded after the broadcast.
            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.GetDeliveryDetailList").size() >= 2, 5000));
        }
    }

    @Test
    public void relocateBeforeAnyLocatedAddressOpensTheMap() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // The list names no located address, and the device gives no fix.
            Intent next = addressListFromTheZone(driver, ADDRESSES.replaceFirst("\"locationAddressList\":.*", "\"locationAddressList\":[]}"));
            SpeedDeliveryAddressManageActivity list = Robolectric.buildActivity(SpeedDeliveryAddressManageActivity.class, next).setup().get();
            driver.advance(500);
            assertTrue(driver.waitFor(() -> AppDriver.find(list.getWindow().getDecorView(), "王五") != null, 5000));

            list.findViewById(R.id.speed_delivery_address_manager_current_position_show_tv).performClick();
            driver.settle(100);
            list.findViewById(R.id.speed_delivery_address_manager_relocate_tv).performClick();
            // With no located address and no position, relocating starts the map search screen.
            assertEquals(MapViewSearchDisplayActivity.class.getName(),
                    shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
