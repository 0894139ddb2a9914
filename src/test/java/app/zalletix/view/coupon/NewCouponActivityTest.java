/*
 * Tests for the coupon screens, plus static helpers that other test classes reuse. pump runs the
 * clock and the main looper, and row finds the list item around a view. fromMemberTab opens the
 * member tab and taps an entry there. The tests answer backend methods, open the list from the
 * member tab or launch the detail and welfare screens directly, pump, and then check request
 * parameters, toasts and shown text.
 */
package app.zalletix.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.view.MainActivity;
import app.zalletix.view.product.productList.TicketToGoodsListActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Coupons (member tab "我的券"): the list, a coupon's detail, the goods it applies to, and grabbing
 * welfare coupons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NewCouponActivityTest {

    /**
     * Two available coupons: 11 can be clicked and 12 has isCanClick 0. There is one expiring
     * coupon, expireTotal 1 and incrementCouponTotal 3 feed the two banners, and endTime
     * 2030-01-31 is expected to be shown as 2030.01.31.
     */
    private static final String LIST = "{\"total\":\"2\",\"expireTotal\":\"1\",\"incrementCouponTotal\":\"3\","
            + "\"availableCouponList\":[{\"recordId\":\"11\",\"couponType\":\"1\",\"couponCode\":\"C11\",\"couponValue\":\"10\","
            + "\"couponName\":\"代金券A\",\"title\":\"全场通用\",\"endTime\":\"2030-01-31\",\"isCanClick\":1,\"useCouponTerminal\":\"0\"},"
            + "{\"recordId\":\"12\",\"couponType\":\"3\",\"couponValue\":\"5\",\"couponName\":\"优惠券B\",\"isCanClick\":0}],"
            + "\"expireCouponList\":[{\"recordId\":\"13\",\"couponType\":\"1\",\"couponValue\":\"3\",\"couponName\":\"快过期券\"}]}";

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(answers.getRoot().toPath());
        AppDriver.signIn(AppDriver.MEMBER);
    }

    @After
    public void tearDown() {
        driver.close();
    }

    /** Runs the clock and the main looper, so delayed refreshes start and network answers come in. */
    public static void pump(AppDriver driver, int millis) throws InterruptedException {
        // Integer division runs millis/100 rounds, so 1500 gives 15 rounds, 250 gives 2 and
        // anything below 100 gives none. Each round moves the clock 100 ms and then settles for 40
        // ms.
        for (int i = 0; i < millis / 100; i++) {
            driver.advance(100);
            driver.settle(40);
        }
    }

    /** The list row holding the view. */
    public static View row(View view) {
        View row = view;
        // Walks up from the view until the parent is the RecyclerView, so the result is the item
        // view holding it. The view must sit inside a RecyclerView, and a direct child of one is
        // returned as is.
        for (ViewParent parent = view.getParent(); !(parent instanceof RecyclerView); parent = parent.getParent()) {
            row = (View) parent;
        }
        return row;
    }

    /**
     * Starts MainActivity, opens the member tab and taps there the view "@idName" or the menu
     * entry showing the word; returns the screen the app asked for.
     */
    public static Activity fromMemberTab(AppDriver driver, String target) throws Exception {
        // A minimal member-info answer with no home data.
        driver.answerOk("EasySupport.GetCustomerMineInfo",
                "{\"isOpenBrandFilter\":\"0\",\"itemListShowType\":\"2\",\"foundPageType\":0,\"homeDataList\":[]}");
        MainActivity main = driver.launch(MainActivity.class);
        pump(driver, 500);
        ((TabLayout) main.findViewById(R.id.main_tl)).getTabAt(4).view.performClick();
        assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetCustomerMineInfo").isEmpty(), 8000));
        pump(driver, 500);
        // Clears the starts recorded so far, so followNext returns only the screen the tap asks
        // for.
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        if (target.startsWith("@")) {
            // A target such as "@my_coupon_ll" is turned into a view id in the app's package and
            // clicked.
            main.findViewById(main.getResources().getIdentifier(target.substring(1), "id", main.getPackageName())).performClick();
        } else {
            // the member menu; laid out in full, as if scrolled to
            RecyclerView menu = main.findViewById(R.id.funtion_recyclerview);
            // The menu is measured and laid out 2000 px tall so that all its rows are bound and
            // can be found by text.
            menu.measure(View.MeasureSpec.makeMeasureSpec(menu.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            menu.layout(menu.getLeft(), menu.getTop(), menu.getRight(), menu.getTop() + 2000);
            row(AppDriver.find(menu, target)).performClick();
        }
        // Returns whatever activity the tap started; callers check its type.
        return driver.followNext();
    }

    /** Opens the list from the member tab's "my coupons" entry (all coupons). */
    private Activity openList() throws Exception {
        Activity list = fromMemberTab(driver, "@my_coupon_ll");
        assertTrue(list instanceof NewCouponActivity);
        // Gives the list 15 pump rounds to send its request and show the answer.
        pump(driver, 1500);
        return list;
    }

    @Test
    public void listShowsCouponsAndATapOpensTheCouponDetail() throws Exception {
        driver.answerOk("EasySupport.GetCustomerCouponList", LIST);
        driver.answerOk("EasySupport.GetCouponDetail", "{\"couponId\":\"501\",\"couponType\":1,\"couponCode\":\"C11\","
                + "\"couponValue\":\"10\",\"couponName\":\"代金券A\",\"title\":\"全场通用\",\"useCouponTerminal\":0,"
                + "\"startTime\":\"2024-01-01\",\"endTime\":\"2030-01-31\",\"totalStoreNum\":3}");
        View root = openList().getWindow().getDecorView();

        // Type 0 is the parameter for the list of all coupons opened from this entry.
        assertEquals("0", driver.backend.requests("EasySupport.GetCustomerCouponList").get(0).param("Type"));
        String shown = AppDriver.visibleText(root);
        assertTrue(shown, shown.contains("代金券A") && shown.contains("快过期券") && shown.contains("有效期至：2030.01.31"));
        assertTrue(shown, shown.contains("您有1张即将过期的券！") && shown.contains("现有3张福利券哦！"));

        // a coupon the server marks as not clickable opens nothing
        row(AppDriver.find(root, "优惠券B")).performClick();
        // No activity was started, so followNext returns null.
        assertEquals(null, driver.followNext());

        row(AppDriver.find(root, "代金券A")).performClick();
        Activity detail = driver.followNext();
        assertTrue(detail instanceof VoucherDetailNewActivity);
        pump(driver, 1000);
        // The detail is requested by the row's recordId 11, not by the couponId 501 in the detail
        // answer.
        assertEquals("11", driver.backend.requests("EasySupport.GetCouponDetail").get(0).param("RecordId"));
        String detailText = AppDriver.visibleText(detail.getWindow().getDecorView());
        // 10元 comes from couponValue 10, C11 from couponCode and 3家 from totalStoreNum 3.
        assertTrue(detailText, detailText.contains("10元") && detailText.contains("C11") && detailText.contains("3家"));
    }

    @Test
    public void failedListShowsTheServerMessageAndTheEmptyText() throws Exception {
        // A failing list answer with code 002 and the message 系统繁忙.
        driver.answer("EasySupport.GetCustomerCouponList", "{\"Code\":\"002\",\"Message\":\"系统繁忙\",\"Result\":null}");
        View root = openList().getWindow().getDecorView();

        // The server's message is shown as the toast as it is.
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
        // The list then shows its empty text.
        assertTrue(AppDriver.visibleText(root).contains("暂无相关券～"));
    }

    @Test
    public void couponForChosenGoodsOpensItsGoodsListWithTheCouponAsTitle() throws Exception {
        // couponType 3 with value 5 and the subTitle 满50可用 is expected to be shown as 满50减5元.
        driver.answerOk("EasySupport.GetCouponDetail", "{\"couponId\":\"502\",\"couponType\":3,\"couponValue\":\"5\","
                + "\"couponName\":\"优惠券B\",\"title\":\"部分商品\",\"subTitle\":\"满50可用\",\"useCouponTerminal\":1,"
                + "\"isApplicableItem\":\"1\"}");
        driver.answerOk("EasySupport.GetItemListByCouponRecordId", "{\"total\":1,\"itemList\":[{\"localItemId\":\"301\","
                + "\"title\":\"商品甲\",\"price\":\"99.00\"}]}");
        // Launched directly with the coupon type, record id 12 and a current (not history) coupon.
        Activity detail = driver.launch(VoucherDetailNewActivity.class, new Intent(AppDriver.app(), VoucherDetailNewActivity.class)
                .putExtra("CouponType", 3).putExtra("recordId", "12").putExtra("isHistoryCoupon", false));
        pump(driver, 1000);
        View root = detail.getWindow().getDecorView();
        assertTrue(AppDriver.visibleText(root).contains("满50减5元"));

        // The limit-range row opens the goods the coupon applies to.
        AppDriver.find(root, "@limit_range_rl").performClick();
        Activity goods = driver.followNext();
        assertTrue(goods instanceof TicketToGoodsListActivity);
        pump(driver, 1500);
        // The goods list is requested by the recordId passed to the detail screen.
        assertEquals("12", driver.backend.requests("EasySupport.GetItemListByCouponRecordId").get(0).param("RecordId"));
        String shown = AppDriver.visibleText(goods.getWindow().getDecorView());
        // The goods screen's title joins the rule 满50减5元 with the coupon name 优惠券B.
        assertTrue(shown, shown.contains("商品甲") && shown.contains("满50减5元优惠券B"));
    }

    @Test
    public void detailWithALocationButNoStoresShowsTheStoreCount() throws Exception {
        driver.answerOk("EasySupport.GetCouponDetail", "{\"couponId\":\"503\",\"couponType\":1,\"couponValue\":\"8\","
                + "\"couponName\":\"代金券C\",\"useCouponTerminal\":0,\"totalStoreNum\":4}");
        // A customer location is set on the app context before the detail loads.
        App.getContext().customerLat = 31.2;
        App.getContext().customerLng = 121.5;
        Activity detail = driver.launch(VoucherDetailNewActivity.class, new Intent(AppDriver.app(), VoucherDetailNewActivity.class)
                .putExtra("CouponType", 1).putExtra("recordId", "14").putExtra("isHistoryCoupon", false));
        pump(driver, 1000);
        // With a location set but no store list in the answer, the count 4家 from totalStoreNum is
        // still shown.
        assertTrue(AppDriver.visibleText(detail.getWindow().getDecorView()).contains("4家"));
    }

    @Test
    public void grabbingAWelfareCouponThatIsGoneMarksTheRowSoldOut() throws Exception {
        // isRecive 0, so the grab button starts out enabled.
        driver.answerOk("EasySupport.GetConponaWelfareList", "{\"total\":1,\"couponList\":[{\"recordId\":\"21\","
                + "\"couponType\":1,\"couponValue\":20,\"title\":\"福利券\",\"isRecive\":\"0\"}]}");
        // The failing grab answer carries its own message, yet the test expects the app's sold-out
        // toast instead.
        driver.answer("EasySupport.SubmitCoupon", "{\"Code\":\"002\",\"Message\":\"no\",\"Result\":null}");
        Activity rob = driver.launch(RobWelfareActivity.class);
        pump(driver, 1500);
        View root = rob.getWindow().getDecorView();

        View grab = AppDriver.find(root, "立即领取");
        assertTrue(grab.isEnabled());
        grab.performClick();
        pump(driver, 1000);

        // The grab sends the row's recordId 21 as CouponId.
        assertEquals("21", driver.backend.requests("EasySupport.SubmitCoupon").get(0).param("CouponId"));
        assertEquals("您来晚了，福利已被抢完了", ShadowToast.getTextOfLatestToast());
        // The button is looked up again because the row may have been redrawn after the failure.
        assertFalse(AppDriver.find(root, "立即领取").isEnabled());
    }
}
