/*
 * Robolectric tests of the store and location switching screen, opened from the location icon on
 * the home tab. Each test signs in as MEMBER, stubs the address list with ADDRESSES and opens the
 * screen through openFromHome. It then picks one of four things: a saved address, the current
 * location, a search result or another city. Picking a saved address served by another store asks
 * in a dialog and then sends SubmitSwitchStore. Picking a location or a search result saves it
 * with SubmitDeliveryDetail and closes the screen.
 */
package app.zalletix.view.customer.addressmanage.homeaddressswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.AppDriver;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.view.MainActivity;
import app.zalletix.view.customer.addressmanage.AbsMapSearchAdapter;
import app.zalletix.view.customer.addressmanage.citychoose.CityListActivity;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Switch store / location, opened from the location icon of the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAddressSwitchActivityTest {

    /**
     * One saved address, D1 for 王五, marked default, which the screen shows as province, city,
     * region and detail joined. It also holds one current location, 观音山商务区, whose city is 厦门市.
     */
    private static final String ADDRESSES = "{\"total\":1,\"isCrossBorderBusiness\":0,\"cityDeliveryList\":[],"
            + "\"deliveryDetailList\":[{\"deliveryId\":\"D1\",\"receiverName\":\"王五\",\"receiverMobile\":\"13900000000\","
            + "\"provinceName\":\"福建省\",\"cityName\":\"厦门市\",\"regionName\":\"思明区\",\"detailAdress\":\"软件园二期\",\"isDefault\":\"1\","
            + "\"longitude\":\"118.18\",\"latitude\":\"24.49\"}],"
            + "\"locationAddressList\":[{\"locationAddress\":\"观音山商务区\",\"detailAdress\":\"环岛东路1号\",\"provinceName\":\"福建省\","
            + "\"cityName\":\"厦门市\",\"cityCode\":\"350200\",\"regionName\":\"思明区\",\"longitude\":\"118.2\",\"latitude\":\"24.5\"}]}";

    /** Opens the screen as the user does: the location icon on the home tab. */
    private static Activity openFromHome(AppDriver driver) throws Exception {
        // Starts from MainActivity and settles so that the home tab is laid out before location_iv
        // is tapped.
        MainActivity main = driver.launch(MainActivity.class);
        driver.settle(200);
        main.findViewById(app.zalletix.R.id.location_iv).performClick();
        driver.settle(50);
        Activity screen = driver.followNext();
        assertTrue(screen instanceof HomeAddressSwitchActivity);
        driver.advance(500); // the list refreshes on its own once the page is up
        // 王五 appears only after the address list answer has been applied, so later taps act on
        // loaded rows.
        assertTrue(driver.waitFor(() -> AppDriver.find(screen.getWindow().getDecorView(), "王五") != null, 5000));
        return screen;
    }

    @Test
    public void pickingAnAddressOutsideTheStoreSwitchesToTheStoreServingIt() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // Signing in as MEMBER sets the customer whose store id the refusal test expects to
            // stay "1".
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetDeliveryDetailList", ADDRESSES);
            // The selection answer names store 9, 湖里店, and the dialog text quotes storeName.
            driver.answerOk("EasySupport.SubmitSelectDeliveryAddress", "{\"storeId\":\"9\",\"storeName\":\"湖里店\","
                    + "\"switchStoreTips\":\"该地址由湖里店配送\",\"cityPhoneCode\":\"0592\",\"longitude\":\"118.1\",\"latitude\":\"24.5\"}");
            driver.answerOk("EasySupport.SubmitSwitchStore", "{\"storeId\":\"9\"}");
            Activity screen = openFromHome(driver);
            String text = AppDriver.visibleText(screen.getWindow().getDecorView());
            // The whole visible text is passed as the assertion message, so a failure shows what
            // the screen held.
            assertTrue(text, text.contains("观音山商务区") && text.contains("我的收货地址") && text.contains("福建省厦门市思明区软件园二期"));

            View row = (View) AppDriver.find(screen.getWindow().getDecorView(), "王五").getParent();
            // Tapping the saved address row sends its deliveryId as AddressId and, with the answer
            // above, brings up the 更换 dialog.
            row.performClick();
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog("更换") != null, 5000));
            assertEquals("D1", driver.backend.requests("EasySupport.SubmitSelectDeliveryAddress").get(0).param("AddressId"));
            Dialog ask = AppDriver.shownDialog();
            assertNotNull(AppDriver.find(ask.getWindow().getDecorView(), "当前收货地址在 湖里店 服务范围，是否进入该店？"));

            // Confirming sends SubmitSwitchStore with the offered store id, closes the screen and
            // sets store "9" on Constants.cust.
            AppDriver.find(ask.getWindow().getDecorView(), "更换").performClick();
            assertTrue(driver.waitFor(screen::isFinishing, 5000));
            assertEquals("9", driver.backend.requests("EasySupport.SubmitSwitchStore").get(0).param("StoreId"));
            assertEquals("9", Constants.cust.getStoreId());
        }
    }

    @Test
    public void aRefusedSwitchIsToldAndTheStoreStays() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetDeliveryDetailList", ADDRESSES);
            driver.answerOk("EasySupport.SubmitSelectDeliveryAddress", "{\"storeId\":\"9\",\"storeName\":\"湖里店\","
                    + "\"switchStoreTips\":\"该地址由湖里店配送\",\"longitude\":\"118.1\",\"latitude\":\"24.5\"}");
            // A raw envelope with Code 001 makes the switch fail, and its Message is expected as
            // the toast.
            driver.answer("EasySupport.SubmitSwitchStore", "{\"Code\":\"001\",\"Message\":\"该门店暂停营业\",\"Result\":null}");
            Activity screen = openFromHome(driver);

            ((View) AppDriver.find(screen.getWindow().getDecorView(), "王五").getParent()).performClick();
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog("更换") != null, 5000));
            AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "更换").performClick();

            // The screen still closes after the refusal, but the customer's store id stays "1".
            assertTrue(driver.waitFor(screen::isFinishing, 5000));
            assertEquals("该门店暂停营业", ShadowToast.getTextOfLatestToast());
            assertEquals("1", Constants.cust.getStoreId());
        }
    }

    @Test
    public void tappingTheCurrentLocationSavesItAsTheDeliveryAddress() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetDeliveryDetailList", ADDRESSES);
            driver.answerOk("EasySupport.SubmitDeliveryDetail", "{\"cityPhoneCode\":\"0592\"}");
            Activity screen = openFromHome(driver);

            // Tapping the current location saves it straight away, with no store dialog.
            AppDriver.find(screen.getWindow().getDecorView(), "观音山商务区").performClick();

            assertTrue(driver.waitFor(screen::isFinishing, 5000));
            assertNull(AppDriver.shownDialog());
            backend.StubBackend.Received saved = driver.backend.requests("EasySupport.SubmitDeliveryDetail").get(0);
            // The saved request carries the location name, its detail line and its city under the
            // parameter names the backend uses.
            assertEquals("观音山商务区", saved.param("LocationAdress"));
            assertEquals("环岛东路1号", saved.param("DetailAdress"));
            assertEquals("厦门市", saved.param("CityName"));
        }
    }

    @Test
    public void aSearchResultCanBeChosenWhenNoCurrentLocationIsKnown() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // The greedy pattern runs to the last ']' in ADDRESSES, which closes
            // locationAddressList, so only that list is emptied and the saved address is kept.
            driver.answerOk("EasySupport.GetDeliveryDetailList", ADDRESSES.replaceFirst("\"locationAddressList\":\\[.*\\]", "\"locationAddressList\":[]"));
            driver.answerOk("EasySupport.SubmitDeliveryDetail", "{\"cityPhoneCode\":\"0592\"}");
            Activity screen = openFromHome(driver);
            View input = screen.findViewById(app.zalletix.R.id.map_address_search_bar_input_et);
            // A single touch-down on the search input; the next steps rely on it to reach the
            // search list and the city label.
            input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));

            // A search result is built by hand and pushed into the adapter, in place of a map
            // search.
            MapInfoBean found = new MapInfoBean();
            found.setLocationAddress("万达广场");
            found.setLocationDetailAddress("仙岳路1号");
            found.setCurrentCity("厦门市");
            RecyclerView results = screen.findViewById(app.zalletix.R.id.map_search_rv);
            ((AbsMapSearchAdapter) results.getAdapter()).setNewData(new ArrayList<>(Collections.singletonList(found)));
            // Settles so that the new result row is laid out before it is clicked.
            driver.settle(50);
            ((View) AppDriver.find(results, "万达广场").getParent()).performClick();

            // Choosing the result saves it as the delivery address and closes the screen.
            assertTrue(driver.waitFor(screen::isFinishing, 5000));
            backend.StubBackend.Received saved = driver.backend.requests("EasySupport.SubmitDeliveryDetail").get(0);
            assertEquals("万达广场", saved.param("LocationAdress"));
            assertEquals("仙岳路1号", saved.param("DetailAdress"));
        }
    }

    @Test
    public void anotherCityCanBeChosenForTheAddressSearch() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetDeliveryDetailList", ADDRESSES);
            // One province with one city, 广州市, for the city list.
            driver.answerOk("EasySupport.GetQuickDeliveryCityList", "{\"provinceList\":[{\"provinceName\":\"广东省\","
                    + "\"cityList\":[{\"cityName\":\"广州市\",\"cityCode\":\"440100\"}]}]}");
            Activity screen = openFromHome(driver);
            View input = screen.findViewById(app.zalletix.R.id.map_address_search_bar_input_et);
            input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            TextView city = screen.findViewById(app.zalletix.R.id.map_address_search_bar_cur_city_tv);
            // The search bar starts on the current location's city.
            assertEquals("厦门市", city.getText().toString());

            city.performClick();
            // Tapping the city label opens CityListActivity, which is expected to show the current
            // located city.
            Activity cities = driver.followNext();
            assertTrue(cities instanceof CityListActivity);
            View root = cities.getWindow().getDecorView();
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "广州市") != null, 5000));
            assertTrue(AppDriver.visibleText(root).contains("当前定位城市：厦门市"));
            ((View) AppDriver.find(root, "广州市").getParent()).performClick();

            // Picking a city closes the list at once, and the same search-bar label already shows
            // 广州市, with no result delivered by hand.
            assertTrue(cities.isFinishing());
            assertEquals("广州市", city.getText().toString());
        }
    }
}
