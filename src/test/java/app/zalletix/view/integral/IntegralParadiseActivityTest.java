/*
 * Checks the points mall and its coupon exchange using helpers from NewCouponActivityTest:
 * fromMemberTab, pump and row. Each test gets a fresh AppDriver on a temporary folder and a
 * signed-in member, and the driver is closed afterwards. A test reaches the exchange detail either
 * from the mall or directly through openDetail, confirms with confirmExchange, and then reads the
 * dialog, a toast, or the submitted request. The 2000dp-tall qualifier gives a screen tall enough
 * for rows further down to be laid out and found.
 */
package app.zalletix.view.integral;

import static app.zalletix.view.coupon.NewCouponActivityTest.fromMemberTab;
import static app.zalletix.view.coupon.NewCouponActivityTest.pump;
import static app.zalletix.view.coupon.NewCouponActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.zalletix.AppDriver;
import app.zalletix.model.javabean.integral.IntegralExchangeBean;
import app.zalletix.view.coupon.NewCouponActivity;

import com.sylarix.androidframe.utils.json.JsonAnalysis;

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
 * Points mall (member tab "积分"): the points and the goods to exchange, a coupon's exchange, and the
 * exchange records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class IntegralParadiseActivityTest {

    /**
     * recordId 6011 differs from couponId 601, so the submit check can tell which of the two was
     * sent. The field names follow the server's spelling, exchage.
     */
    private static final String COUPON_ITEM = "{\"couponId\":\"601\",\"recordId\":\"6011\",\"exchageMethod\":0,"
            + "\"exchagePointNum\":\"100\",\"title\":\"10元代金券\",\"surplusNum\":\"8\"}";

    /**
     * Gives each test its own folder for the driver's answers. The rule deletes it after the test.
     */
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
        // Runs after every test, including failed ones, so no driver is left open for the next
        // test.
        driver.close();
    }

    /**
     * Only availablePoint varies between tests. 500 covers the 100-point price and 60 does not.
     */
    private void answerCouponInfo(int availablePoint) throws Exception {
        driver.answerOk("EasySupport.GetCouponInfo", "{\"couponId\":\"601\",\"couponType\":1,\"couponName\":\"代金券\","
                + "\"couponValue\":\"10\",\"subTitle\":\"满100可用\",\"exchangePointNum\":100,\"availablePoint\":" + availablePoint
                + ",\"remainNum\":8,\"useCouponTerminal\":2,\"startTime\":\"2024-01-01 00:00:00\",\"endTime\":\"2030-01-01 00:00:00\"}");
    }

    private Activity openDetail(String item) throws Exception {
        // Skips the mall by passing an IntegralExchangeBean, parsed from the item JSON, under
        // EXTRA_INTEGRAL_EXCHANGE.
        Activity detail = driver.launch(IntegralExchangeProDetailActivity.class,
                new Intent(AppDriver.app(), IntegralExchangeProDetailActivity.class).putExtra("EXTRA_INTEGRAL_EXCHANGE",
                        JsonAnalysis.getInstance().fromJson(item, IntegralExchangeBean.class)));
        // Gives the detail screen time to request and show its coupon info.
        pump(driver, 1000);
        return detail;
    }

    /** Taps 立即兑换 and confirms the exchange in its dialog. */
    private void confirmExchange(View detailRoot) throws Exception {
        AppDriver.find(detailRoot, "立即兑换").performClick();
        driver.settle(100);
        // shownDialog returns the confirmation dialog that the tap opened. Its 确定 button sends the
        // exchange.
        AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "确定").performClick();
        pump(driver, 1000);
    }

    @Test
    public void exchangingACouponForPointsFromTheMallShowsItsCode() throws Exception {
        // signPointNum 5 is expected to appear as +5, and exchagePointNum 100 as 100积分.
        driver.answerOk("EasySupport.GetNewPointExchaneList", "{\"availablePoint\":\"500\",\"signPointNum\":\"5\",\"total\":1,"
                + "\"availableExchageList\":[" + COUPON_ITEM + "],\"homeDataList\":[]}");
        answerCouponInfo(500);
        driver.answerOk("EasySupport.SubmitPointExchane", "{\"exchageCode\":\"EX123\"}");

        Activity mall = fromMemberTab(driver, "@my_integral_ll");
        assertTrue(mall instanceof IntegralParadiseActivity);
        pump(driver, 1500);
        View root = mall.getWindow().getDecorView();
        String shown = AppDriver.visibleText(root);
        assertTrue(shown, shown.contains("500") && shown.contains("+5") && shown.contains("100积分"));

        // row finds the list row that holds the title, and tapping that row opens the detail.
        row(AppDriver.find(root, "10元代金券")).performClick();
        Activity detail = driver.followNext();
        pump(driver, 1000);
        // The detail asks for the coupon by its couponId, 601.
        assertEquals("601", driver.backend.requests("EasySupport.GetCouponInfo").get(0).param("CouponId"));
        View detailRoot = detail.getWindow().getDecorView();
        // The answer's startTime and endTime are expected as a dotted date range with the times
        // dropped.
        assertTrue(AppDriver.visibleText(detailRoot).contains("2024.01.01-2030.01.01"));

        confirmExchange(detailRoot);

        // the exchange names the exchange record, not the coupon
        assertEquals("6011", driver.backend.requests("EasySupport.SubmitPointExchane").get(0).param("ExchageId"));
        // The result dialog shows the exchageCode from the submit answer after 券号：.
        Dialog result = AppDriver.shownDialog();
        String resultText = AppDriver.visibleText(result.getWindow().getDecorView());
        assertTrue(resultText, resultText.contains("兑换成功") && resultText.contains("券号：EX123"));
        // 查看此券 leads on to the coupon list.
        AppDriver.find(result.getWindow().getDecorView(), "查看此券").performClick();
        assertTrue(driver.followNext() instanceof NewCouponActivity);
    }

    @Test
    public void tooFewPointsDisableTheExchange() throws Exception {
        // 60 points is less than the 100 needed. The button then reads 积分不足 and is disabled, and
        // no 立即兑换 is shown.
        answerCouponInfo(60);
        View root = openDetail(COUPON_ITEM).getWindow().getDecorView();

        assertNull(AppDriver.find(root, "立即兑换"));
        assertFalse(AppDriver.find(root, "积分不足").isEnabled());
    }

    @Test
    public void tappingExchangeWhenTheCouponFailedToLoadDoesNothing() throws Exception {
        // No coupon info is answered, so the detail never loads its coupon. A tap then opens no
        // dialog and sends nothing.
        View root = openDetail(COUPON_ITEM).getWindow().getDecorView();

        AppDriver.find(root, "立即兑换").performClick();
        driver.settle(100);

        // shownDialog with a word looks for a dialog that contains it. null means no confirmation
        // dialog opened.
        assertNull(AppDriver.shownDialog("确定"));
        assertTrue(driver.backend.requests("EasySupport.SubmitPointExchane").isEmpty());
    }

    @Test
    public void aRefusedExchangeShowsTheServersReason() throws Exception {
        answerCouponInfo(500);
        // answer gives a raw body rather than a success wrapper. Code 001 is a refusal, and its
        // Message becomes the toast.
        driver.answer("EasySupport.SubmitPointExchane", "{\"Code\":\"001\",\"Message\":\"该券已兑完\",\"Result\":null}");
        View root = openDetail(COUPON_ITEM).getWindow().getDecorView();

        confirmExchange(root);

        assertEquals("该券已兑完", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExchangeLostOnTheNetworkIsTold() throws Exception {
        answerCouponInfo(500);
        // A body that is not JSON is treated as a network failure, shown by the generic network
        // toast.
        driver.answer("EasySupport.SubmitPointExchane", "<html>502 Bad Gateway</html>");
        View root = openDetail(COUPON_ITEM).getWindow().getDecorView();

        confirmExchange(root);

        assertEquals("亲，您的网络不太给力哟，稍后再试吧~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsOutOfStockAreNotExchanged() throws Exception {
        // couponType 4 with remainNum -1 is expected to show as 无限. localItemId 301 is the item id
        // used in the stock request.
        driver.answerOk("EasySupport.GetCouponInfo", "{\"couponId\":\"601\",\"couponType\":4,\"couponName\":\"保温杯\","
                + "\"exchangePointNum\":100,\"availablePoint\":500,\"remainNum\":-1,\"exchageMethod\":1,\"localItemId\":\"301\"}");
        // storeCount 0 means no stock, so the tap must stop with a toast before any exchange is
        // sent.
        driver.answerOk("EasySupport.GetItemSkuInfo", "{\"storeCount\":0}");
        // sent straight to the delivery flow (exchange method 1)
        View root = openDetail(COUPON_ITEM.replace("\"exchageMethod\":0", "\"exchageMethod\":1")).getWindow().getDecorView();
        assertTrue(AppDriver.visibleText(root).contains("无限"));
        assertEquals("301", driver.backend.requests("EasySupport.GetItemSkuInfo").get(0).param("ItemId"));

        AppDriver.find(root, "立即兑换").performClick();
        driver.settle(100);

        assertEquals("商品库存不足!", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.backend.requests("EasySupport.SubmitPointExchane").isEmpty());
    }

    @Test
    public void exchangeRecordsListTheExchangedCoupons() throws Exception {
        // The record's exchageCode is expected after 券号：, and its pointNum as 100积分.
        driver.answerOk("EasySupport.GetPointExchangeList", "{\"total\":\"1\",\"pointExchageList\":[{\"title\":\"10元代金券\","
                + "\"created\":\"2024-05-01 10:00\",\"pointNum\":\"100\",\"recordId\":\"701\",\"exchangeType\":\"0\","
                + "\"exchageStatus\":\"0\",\"exchageCode\":\"EX123\"}]}");
        // The records screen is launched directly, without going through the mall.
        Activity records = driver.launch(IntegralRecordActivity.class);
        pump(driver, 1500);

        String shown = AppDriver.visibleText(records.getWindow().getDecorView());
        assertTrue(shown, shown.contains("10元代金券") && shown.contains("券号：EX123") && shown.contains("100积分"));
    }
}
