/*
 * Feeds messages straight to the app's IM receive listener and checks where they go. A private
 * message is reposted on the default EventBus as a PrivateChatMsgReceiveEvent. A chat-room message
 * reaches the live-show manager's listener only when its target is the room set as open. Each test
 * holds its own AppDriver in try-with-resources so the app context exists while the listener runs.
 */
package app.zalletix.sdk.rongyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.zalletix.AppDriver;
import app.zalletix.core.App;
import app.zalletix.view.liveShow.LiveShowManager;

import com.sylarix.rongcloud.event.PrivateChatMsgReceiveEvent;
import com.sylarix.rongcloud.message.CustomizeLiveMsg;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Messages the IM SDK receives, handed to the app's receive listener as the SDK does. */
@RunWith(RobolectricTestRunner.class)
public class LdyRcReceiveMsgListenerTest {

    @Test
    public void guideMessageIsAnnouncedToThePagesShowingUnreadCounts() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            PrivateMessages pages = new PrivateMessages();
            EventBus.getDefault().register(pages);
            Message message = Message.obtain("dg_2001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("您好"));

            // Pins the listener's return value for a private message. The posted event must then
            // carry the very same Message instance and the left count 2 unchanged.
            assertFalse(new LdyRcReceiveMsgListener().onReceived(message, 2));

            assertEquals(1, pages.received.size());
            assertSame(message, pages.received.get(0).getMessage());
            assertEquals(2, pages.received.get(0).getLeftMsgCount());
        }
    }

    @Test
    public void liveRoomMessageReachesTheOpenRoomOnly() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            LiveShowManager live = App.getContext().getLiveShowManager();
            // App registers its live-show manager at start; the test's fresh EventBus needs it again.
            EventBus.getDefault().register(live);
            live.setChatRoomId("room-1");
            List<Message> shown = new ArrayList<>();
            // Records each message and still yields false, because add returns true and "&& false"
            // forces the result.
            live.setMessageListener((message, left) -> shown.add(message) && false);
            CustomizeLiveMsg bought = new CustomizeLiveMsg();
            bought.setMessageType(6);
            bought.setContent("小王 购买了商品");

            // Sending to room-2 first and room-1 second means a single recorded message targeting
            // room-1 shows the other room was dropped, not merely that something was delivered.
            new LdyRcReceiveMsgListener().onReceived(Message.obtain("room-2", Conversation.ConversationType.CHATROOM, bought), 0);
            new LdyRcReceiveMsgListener().onReceived(Message.obtain("room-1", Conversation.ConversationType.CHATROOM, bought), 0);

            assertEquals(1, shown.size());
            assertEquals("room-1", shown.get(0).getTargetId());
            assertTrue(shown.get(0).getContent() instanceof CustomizeLiveMsg);
        }
    }

    /** What the product detail, guide homepage and guide module subscribe to. */
    public static class PrivateMessages {
        final List<PrivateChatMsgReceiveEvent> received = new ArrayList<>();

        @Subscribe
        public void onEvent(PrivateChatMsgReceiveEvent event) {
            received.add(event);
        }
    }
}
