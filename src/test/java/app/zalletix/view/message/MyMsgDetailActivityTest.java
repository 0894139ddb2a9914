/*
 * Robolectric tests cover the message screens. Two of them build a push carrying a system-message
 * id, hand it to the app's UNotificationClickHandler, and check the detail screen's request and
 * what it shows. The third opens the member centre and its message list. Each test owns its
 * AppDriver in try-with-resources, so the driver is closed when the test ends. The detail answer
 * is queued before the push is handled.
 */
package app.zalletix.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.sdk.umeng.push.UNotificationClickHandler;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.customer.member.MeFragmentTest;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Messages: a system-message push opens its detail; the member centre opens the chats with the guides.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMsgDetailActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /** Taps a system-message push as the push SDK hands it to the app's click handler. */
    private Activity openFromPush(AppDriver driver, String messageId) throws Exception {
        AppDriver.signIn(AppDriver.MEMBER);
        // The extra key noti_sysMessage carries the message id, which the detail screen sends as
        // MessageId.
        UMessage push = new UMessage(new JSONObject("{\"body\":{\"title\":\"消息\"},\"extra\":{\"noti_sysMessage\":\"" + messageId + "\"}}"));
        // Calls the handler directly with the application as context, standing in for the push
        // SDK.
        new UNotificationClickHandler(AppDriver.app()).dealWithCustomAction(AppDriver.app(), push);
        // followNext returns the activity the handler started, and it must be the detail screen.
        Activity detail = driver.followNext();
        assertTrue(detail instanceof MyMsgDetailActivity);
        return detail;
    }

    @Test
    public void pushOpensTheMessageDetail() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetCustomerMessageDetail", "{\"type\":5,\"message\":{\"title\":\"门店上新\","
                    + "\"created\":\"2024-05-01T10:30:45\",\"content\":\"新品到店\"}}");
            Activity detail = openFromPush(driver, "42");
            View root = detail.getWindow().getDecorView();
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "门店上新") != null, 5000));

            assertEquals("42", driver.backend.requests("EasySupport.GetCustomerMessageDetail").get(0).param("MessageId"));
            String shown = AppDriver.visibleText(root);
            // The created value "2024-05-01T10:30:45" is shown as "2024-05-01 10:30" followed by a
            // newline, with the T and the seconds dropped.
            assertTrue(shown, shown.contains("2024-05-01 10:30\n"));
            assertTrue(shown, shown.contains("新品到店"));
        }
    }

    @Test
    public void couponMessageLeadsToTheCouponsOfItsType() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // A type 3 message with couponType 2 and an empty created time. The test waits for its
            // adviseWord text.
            driver.answerOk("EasySupport.GetCustomerMessageDetail", "{\"type\":3,\"couponType\":2,\"message\":{\"title\":\"送券\","
                    + "\"created\":\"\",\"content\":\"正文\",\"adviseWord\":\"您有新的优惠券\"}}");
            Activity detail = openFromPush(driver, "7");
            View root = detail.getWindow().getDecorView();
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "您有新的优惠券") != null, 5000));

            // Tapping the content starts NewCouponActivity with CouponType 2, the couponType from
            // the answer.
            AppDriver.find(root, "@llyt_my_msg_detail_content").performClick();
            Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(NewCouponActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(2, next.getIntExtra("CouponType", -1));
        }
    }

    @Test
    public void memberCentreOpensTheChatsWithGuides() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            Activity main = MeFragmentTest.openMe(driver, "");
            ((View) AppDriver.find(main.getWindow().getDecorView(), "消息通知").getParent()).performClick();
            Activity messages = driver.followNext();
            assertTrue(messages instanceof SystemMsgActivity);
            driver.settle(300);
            // no RongCloud connection: no chat kept
            assertTrue(AppDriver.find(messages.getWindow().getDecorView(), "暂无聊天") != null);
        }
    }
}
