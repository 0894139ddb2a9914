/*
 * Hands push payloads to the app's notification click handler the way the push SDK would, and
 * checks which screen each extra key opens and with which extras. tap builds a UMessage whose
 * extra is the given JSON, calls dealWithCustomAction, and returns the next intent the app
 * started, or null if there is none. handOn does the same without reading the intent, for a test
 * that must launch the started screen itself. Each test opens its own driver, and some sign in
 * first.
 */
package app.zalletix.sdk.umeng.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.zalletix.AppDriver;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.rongyun.activity.ConversationActivity;
import app.zalletix.sdk.rongyun.activity.ConversationActivityTest;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.MainActivity;
import app.zalletix.view.coupon.VoucherDetailNewActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.liveShow.realtime.LiveShowRealTimeActivity;
import app.zalletix.view.message.MyMsgDetailActivity;
import app.zalletix.view.order.orderDetail.OrderDetailNewActivity;
import app.zalletix.view.order.refundOrder.RefundOrderDetailActivity;
import app.zalletix.view.promotion.DiscountPromotionActivity;

import com.umeng.message.entity.UMessage;

import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A tap on a push notification (job: push), handed to the app's click handler as the push SDK
 * does: the payload's "extra" picks the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UNotificationClickHandlerTest {

    @Test
    public void orderAndRefundNoticesOpenTheirDetails() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // noti_sendGoods holds two comma-separated values, and only the first, 5001, is passed
            // on as order_id.
            Intent order = tap("{\"noti_sendGoods\":\"5001,NO5001\"}");
            assertEquals(OrderDetailNewActivity.class.getName(), order.getComponent().getClassName());
            assertEquals("5001", order.getStringExtra("order_id"));

            Intent refund = tap("{\"noti_refundMoney\":\"77\"}");
            assertEquals(RefundOrderDetailActivity.class.getName(), refund.getComponent().getClassName());
            assertEquals("77", refund.getStringExtra("money_id"));
        }
    }

    @Test
    public void couponAndPointsNoticesOpenCouponDetailAndPointsMall() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Intent gift = tap("{\"noti_expireGiftCoupon\":\"900\"}");
            assertEquals(VoucherDetailNewActivity.class.getName(), gift.getComponent().getClassName());
            assertEquals("900", gift.getStringExtra("recordId"));
            // The expiring gift coupon must open with CouponType 4. A missing extra would read as
            // the default 0 and fail.
            assertEquals(4, gift.getIntExtra("CouponType", 0));

            Intent points = tap("{\"noti_integralPage\":\"1\"}");
            assertEquals(IntegralParadiseActivity.class.getName(), points.getComponent().getClassName());
        }
    }

    @Test
    public void liveAndPromotionNoticesOpenTheRoomAndTheActivity() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            Intent live = tap("{\"noti_liveRoomPage\":\"L9\"}");
            assertEquals(LiveShowRealTimeActivity.class.getName(), live.getComponent().getClassName());
            assertEquals("L9", live.getStringExtra("liveId"));

            Intent promotion = tap("{\"noti_msgPromotion\":\"P3\"}");
            assertEquals(DiscountPromotionActivity.class.getName(), promotion.getComponent().getClassName());
            assertEquals("P3", promotion.getStringExtra("promotionId"));
            // The payload has no storeId, so the extra "1" is filled in by the app.
            assertEquals("1", promotion.getStringExtra("storeId"));
        }
    }

    @Test
    public void messageAndCustomPageNoticesOpenTheMessageAndTheH5Page() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Intent message = tap("{\"noti_sysMessage\":\"12\"}");
            assertEquals(MyMsgDetailActivity.class.getName(), message.getComponent().getClassName());
            // The id arrives as the string "12" but must be delivered as an int extra, so the
            // handler parses it.
            assertEquals(12, message.getIntExtra("messageId", 0));

            // The value is split at "!@#": the part before it becomes the page URL and the part
            // after it becomes the page title.
            Intent page = tap("{\"noti_customUrl\":\"https://h5.shop.example/p/8!@#会员日\"}");
            assertEquals(U1CityWebViewActivity.class.getName(), page.getComponent().getClassName());
            WebPageBean bean = (WebPageBean) page.getSerializableExtra("WEB_PAGE_BEAN");
            assertEquals("https://h5.shop.example/p/8", bean.getWebPageUrl());
            assertEquals("会员日", bean.getTitle());
        }
    }

    @Test
    public void offlineMessageOfTheGuideOpensTheChat() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // The chat service is set up as the main screen does for a member.
            RongHelper.getInstance().initAndConnRc("rc-token", "rc-key", null);

            // handOn leaves the started intent unread so that followImplicit can resolve and
            // launch it. The guide id 2001 becomes the target dg_2001.
            handOn("{\"noti_customerOffilineMsg\":\"2001\"}");

            ConversationActivity chat = (ConversationActivity) ConversationActivityTest.followImplicit(driver);
            assertEquals("dg_2001", chat.getIntent().getData().getQueryParameter("targetId"));
        }
    }

    @Test
    public void redPacketNoticeWinsOverOtherKeysAndIsCounted() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // Because noti_gwhb is present, the main screen opens with the wallet shown and the
            // order key is ignored, so exactly one screen starts. push_instruction_id is reported
            // back as pushInstructionId in an updateEasyAgentIsOpen request.
            Intent wallet = tap("{\"noti_gwhb\":\"1\",\"free_amount\":\"5.00\",\"noti_sendGoods\":\"5001,NO5001\","
                    + "\"push_instruction_id\":\"ins-3\"}");

            assertEquals(MainActivity.class.getName(), wallet.getComponent().getClassName());
            assertTrue(wallet.getBooleanExtra("isShowWallet", false));
            assertEquals("5.00", wallet.getStringExtra("freeAmount"));
            assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.updateEasyAgentIsOpen").isEmpty(), 5000));
            assertEquals("ins-3", driver.backend.requests("EasySupport.updateEasyAgentIsOpen").get(0).param("pushInstructionId"));
        }
    }

    @Test
    public void soundOnlyPushOpensNothing() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // A push_sound key means nothing opens, even though noti_sendGoods alone would open an
            // order.
            tap("{\"push_sound\":\"coin\",\"noti_sendGoods\":\"5001,NO5001\"}");

            assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        }
    }

    /** The push SDK hands the tapped message (with this "extra") to the handler the app registers; returns the screen asked for. */
    static Intent tap(String extra) throws Exception {
        handOn(extra);
        return shadowOf(AppDriver.app()).getNextStartedActivity();
    }

    static void handOn(String extra) throws Exception {
        // extra is spliced into the JSON as it is, so it must itself be a valid JSON object, while
        // the body title and text stay fixed.
        UMessage message = new UMessage(new JSONObject("{\"body\":{\"title\":\"通知\",\"text\":\"点我\"},\"extra\":" + extra + "}"));
        // A new handler is built for each call, so no instance state carries over between taps
        // within a test.
        new UNotificationClickHandler(AppDriver.app()).dealWithCustomAction(AppDriver.app(), message);
    }
}
