/*
 * Drives UMessageHandler as a push arrives, with Robolectric standing in for Android and each test
 * running inside an AppDriver over a fresh temporary directory, closed when the test ends. The
 * tests check that a push becomes a Notification on the channel given to the constructor, that the
 * channel is registered under its display name, that the callback receives the very push handled,
 * that a push lacking "extra" still yields a notification, and that a custom message ends up as a
 * toast.
 */
package welrevio.umengcenter.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import app.zalletix.AppDriver;

import com.umeng.message.entity.UMessage;

import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An arriving push, handed to the app's message handler as the push SDK does (PushCenter registers it). */
@RunWith(RobolectricTestRunner.class)
public class UMessageHandlerTest {

    @Test
    public void pushBecomesANotificationOnTheAppsChannel() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // A one-element array lets the lambda record the message, since a lambda can only
            // capture effectively final locals.
            UMessage[] told = new UMessage[1];
            UMessageHandler handler = new UMessageHandler(AppDriver.app(), "official", "官方渠道", message -> told[0] = message);
            UMessage push = message("{\"title\":\"发货通知\",\"text\":\"您的订单已发货\",\"ticker\":\"订单已发货\"}");

            Notification notification = handler.getNotification(AppDriver.app(), push);

            assertEquals("official", notification.getChannelId());
            assertEquals("订单已发货", notification.tickerText.toString());
            assertNotNull(notification.contentView);
            NotificationManager manager = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
            assertEquals("官方渠道", manager.getNotificationChannel("official").getName().toString());
            // assertSame demands the identical object, so the callback must get the push itself
            // rather than a rebuilt copy.
            assertSame(push, told[0]);
        }
    }

    @Test
    public void pushWithoutExtrasStillBecomesANotification() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // A null callback shows getNotification has to work with no listener set.
            UMessageHandler handler = new UMessageHandler(AppDriver.app(), "official", "官方渠道", null);
            // Built directly instead of through message() so the JSON carries no "extra" key at
            // all.
            UMessage push = new UMessage(new JSONObject("{\"body\":{\"title\":\"发货通知\",\"text\":\"您的订单已发货\",\"ticker\":\"订单已发货\"}}"));

            Notification notification = handler.getNotification(AppDriver.app(), push);

            assertEquals("订单已发货", notification.tickerText.toString());
        }
    }

    @Test
    public void customMessageIsShownAsAToast() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            UMessageHandler handler = new UMessageHandler(AppDriver.app(), null);

            handler.dealWithCustomMessage(AppDriver.app(), message("{\"custom\":\"今晚八点直播\"}"));
            // Idling the main looper runs the tasks queued on it, so a toast that is posted rather
            // than shown at once is recorded before the assertion reads it.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("今晚八点直播", ShadowToast.getTextOfLatestToast());
        }
    }

    private static UMessage message(String body) throws Exception {
        // Wraps the given body and adds an empty "extra" object, e.g.
        // message("{\"custom\":\"x\"}") parses {"body":{"custom":"x"},"extra":{}}.
        return new UMessage(new JSONObject("{\"body\":" + body + ",\"extra\":{}}"));
    }
}
