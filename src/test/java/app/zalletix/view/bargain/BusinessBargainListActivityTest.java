/*
 * Robolectric tests for the bargain screens, driven through AppDriver. Each test stubs named
 * backend methods with canned answers and opens a screen, either by following a module link or by
 * launching it directly. It then pumps the clock so requests and delayed refreshes finish, and
 * checks both the parameters the backend received and the text on screen. setUp builds a driver
 * over the rule's temporary folder and signs the member in before every test, and tearDown closes
 * that driver. The pump and row helpers are borrowed from the coupon tests, and moduleHost from
 * the group tests.
 */
package app.zalletix.view.bargain;

import static app.zalletix.view.coupon.NewCouponActivityTest.pump;
import static app.zalletix.view.coupon.NewCouponActivityTest.row;
import static app.zalletix.view.group.GroupOnActivityTest.moduleHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.view.bargain.product.BarginProDetailActivity;
import app.zalletix.view.bargain.productlist.MyBargainListActivity;
import app.zalletix.view.productDetail.ProDetailActivityTest;

import backend.StubBackend;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.javabean.BaseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Bargain (module links 41 and 42): the bargain list, a bargain the member already runs, its
 * detail, and the member's own bargains.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BusinessBargainListActivityTest {

    /**
     * One bargain with bargainId 51 and localItemId 301. The tests expect these ids back as the
     * BargainId and ItemId request parameters, and they tap its buttonText 立即砍价.
     */
    private static final String BARGAINS = "{\"title\":\"周末砍价\",\"total\":\"1\",\"bargainList\":[{\"bargainId\":\"51\","
            + "\"localItemId\":\"301\",\"title\":\"保温杯\",\"price\":\"89\",\"bottomPrice\":\"0\",\"status\":\"1\","
            + "\"buttonText\":\"立即砍价\",\"startTime\":\"05-12 10:00\"}]}";

    /**
     * A fresh directory for the driver's answers in each test, deleted by JUnit afterwards; it
     * already exists by the time setUp runs.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // A new driver per test, so requests recorded by one test never show up in another's
        // backend.requests.
        driver = new AppDriver(answers.getRoot().toPath());
        AppDriver.signIn(AppDriver.MEMBER);
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the driver from one test does not outlive it.
        driver.close();
    }

    /** Follows a module link of the type (41 free order, 42 normal bargain), as the home modules do. */
    private Activity openBargains(int type) throws Exception {
        // Only the type is set on the link, so the test exercises how UIHelper.startADDetail
        // routes on type alone.
        BaseModel link = new BaseModel();
        link.setType(type);
        UIHelper.startADDetail(moduleHost(driver), link);
        // followNext returns the activity the app asked to start, which must be the bargain list
        // for both types 41 and 42.
        Activity bargains = driver.followNext();
        assertTrue(bargains instanceof BusinessBargainListActivity);
        // 1500 ms is 15 rounds of a 100 ms clock step plus a 40 ms settle, which is enough for the
        // list request to be sent and its answer to be shown.
        pump(driver, 1500);
        return bargains;
    }

    @Test
    public void aBargainYouAlreadyRunOpensItsDetail() throws Exception {
        driver.answerOk("EasySupport.GetBusinessBargainList", BARGAINS);
        // A non-OK code 001 whose Result still carries bargainDetailId 77; later steps expect a
        // 继续砍价 dialog and a detail request for 77.
        driver.answer("EasySupport.SubmitClickBargainButton", "{\"Code\":\"001\",\"Message\":\"已在砍价\",\"Result\":{\"bargainDetailId\":\"77\"}}");
        driver.answerOk("EasySupport.GetCustomerBargainDetail", "{\"bargainId\":\"51\",\"title\":\"保温杯\",\"price\":\"89\","
                + "\"bottomPrice\":\"0\",\"status\":\"1\",\"hasBargainAmount\":\"30\",\"restBargainAmount\":\"59\","
                + "\"serverTime\":\"2024-05-10 10:00:00\",\"bargainEndTime\":\"2024-05-11 10:00:00\",\"customerList\":[],"
                + "\"moreBargainList\":[],\"bargainButtonList\":[]}");
        // Type 41 opens the free-order flavour of the list.
        View root = openBargains(41).getWindow().getDecorView();

        // The module type is forwarded unchanged as the AdvertisementType parameter.
        assertEquals("41", driver.backend.requests("EasySupport.GetBusinessBargainList").get(0).param("AdvertisementType"));
        String shown = AppDriver.visibleText(root);
        // The price 89 from the list answer has to appear with the 原价：¥ prefix.
        assertTrue(shown, shown.contains("周末砍价") && shown.contains("保温杯") && shown.contains("原价：¥89"));

        AppDriver.find(root, "立即砍价").performClick();
        pump(driver, 500);
        assertEquals("51", driver.backend.requests("EasySupport.SubmitClickBargainButton").get(0).param("BargainId"));
        // The dialog raised by the 001 answer; tapping 继续砍价 is what starts the detail screen.
        AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "继续砍价").performClick();

        Activity detail = driver.followNext();
        assertTrue(detail instanceof BargainDetailActivity);
        pump(driver, 1000);
        // The detail id comes from the click answer's Result, not from the bargainId 51 of the
        // list.
        assertEquals("77", driver.backend.requests("EasySupport.GetCustomerBargainDetail").get(0).param("BargainDetailId"));
        String detailText = AppDriver.visibleText(detail.getWindow().getDecorView());
        assertTrue(detailText, detailText.contains("保温杯"));
    }

    @Test
    public void aBargainedGoodsTakesTheSpecPickedAndOpensItsBargainPage() throws Exception {
        driver.answerOk("EasySupport.GetBusinessBargainList", BARGAINS);
        // An empty OK answer lets the click go on to spec picking instead of stopping with a
        // dialog.
        driver.answerOk("EasySupport.SubmitClickBargainButton", "{}");
        driver.answerOk("EasySupport.GetItemSkuInfo", ProDetailActivityTest.SKU);
        View root = openBargains(42).getWindow().getDecorView();

        AppDriver.find(root, "立即砍价").performClick();
        // waitFor polls for up to 5000 ms until the spec dialog shared with the product-detail
        // tests is shown.
        assertTrue(driver.waitFor(() -> ProDetailActivityTest.skuDialog() != null, 5000));
        ProDetailActivityTest.pickSku("2L");
        assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitBuyBargain").isEmpty(), 5000));
        StubBackend.Received bargain = driver.backend.requests("EasySupport.SubmitBuyBargain").get(0);
        // The three parameters are joined with | so a single assertion reports them all: 301 is
        // the list's localItemId, 202 is the SKU expected for picking 2L from the shared SKU
        // answer, and 51 is the bargainId.
        assertEquals("301|202|51", bargain.param("ItemId") + "|" + bargain.param("SkuId") + "|" + bargain.param("BargainId"));

        // The click goes to the whole list row holding the title, not to the title text itself.
        row(AppDriver.find(root, "保温杯")).performClick();
        Activity goods = driver.followNext();
        assertTrue(goods instanceof BarginProDetailActivity);
        pump(driver, 1000);
        assertEquals("301", driver.backend.requests("EasySupport.GetUpdateItemDetail").get(0).param("ItemId"));
    }

    @Test
    public void aFailedListEndsTheRefreshWithTheDefaultTitle() throws Exception {
        // A failure code 003 with a null Result, so the list has neither data nor a title to show.
        driver.answer("EasySupport.GetBusinessBargainList", "{\"Code\":\"003\",\"Message\":\"活动已结束\",\"Result\":null}");
        Activity bargains = openBargains(41);

        // Even when the request fails, the pull-to-refresh must end instead of staying in the
        // refreshing state.
        assertFalse(((SmartRefreshLayout) bargains.findViewById(R.id.refresh_layout)).isRefreshing());
        // 助力免单 is the title that stays on a type-41 list when the server supplies none.
        assertTrue(AppDriver.visibleText(bargains.getWindow().getDecorView()).contains("助力免单"));
    }

    @Test
    public void myBargainsListTheMembersBargains() throws Exception {
        driver.answerOk("EasySupport.GetCustomerBargainList", "{\"total\":\"1\",\"customerBargainList\":[{\"bargainDetailId\":\"77\","
                + "\"title\":\"保温杯\",\"storeName\":\"中心店\",\"statusLabel\":\"砍价中\",\"status\":\"1\",\"price\":\"89\","
                + "\"bottomPrice\":\"0\",\"hasBargainAmount\":\"30\",\"restBargainAmount\":\"59\",\"serverTime\":\"2024-05-10 10:00:00\",\"bargainEndTime\":\"2024-05-11 10:00:00\"}]}");
        // My bargains is launched directly rather than reached through a module link.
        Activity mine = driver.launch(MyBargainListActivity.class);
        pump(driver, 1500);

        String shown = AppDriver.visibleText(mine.getWindow().getDecorView());
        assertTrue(shown, shown.contains("保温杯") && shown.contains("中心店") && shown.contains("砍价中"));
        row(AppDriver.find(mine.getWindow().getDecorView(), "保温杯")).performClick();
        // A row of the member's own list opens the same detail screen that the 继续砍价 path reaches.
        assertTrue(driver.followNext() instanceof BargainDetailActivity);
    }
}
