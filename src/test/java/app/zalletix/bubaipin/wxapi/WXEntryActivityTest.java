/*
 * Delivers WeChat sign-in answers to WXEntryActivity through WXPayEntryActivityTest.deliver, the
 * way the WeChat SDK channel would. It then checks what the activity passes on: WeChatAuthEvent
 * posts on the default EventBus, toasts, and whether the activity finishes. Each test makes its
 * AppDriver first, which resets the EventBus default instance, and then registers a fresh
 * AuthEvents subscriber, so subscribers from earlier tests do not count.
 */
package app.zalletix.bubaipin.wxapi;

import static app.zalletix.bubaipin.wxapi.WXPayEntryActivityTest.deliver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.zalletix.AppDriver;
import app.zalletix.model.event.WeChatAuthEvent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WeChat's answer to a sign-in request (the group-earn pages ask for it), started by the host. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void grantedSignInHandsTheCodeOn() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AuthEvents events = listen();

            Activity entry = deliver(driver, WXEntryActivity.class, auth(BaseResp.ErrCode.ERR_OK, "code-77"));

            assertEquals(1, events.received.size());
            assertEquals("code-77", events.received.get(0).getCode());
            // Type 0 marks a granted sign-in; the refused answers in the next test arrive with
            // type -1.
            assertEquals(0, events.received.get(0).getType());
            assertTrue(entry.isFinishing());
        }
    }

    @Test
    public void refusedOrCancelledSignInSaysSoAndReportsFailure() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AuthEvents events = listen();

            // Denied and cancelled answers each show their own toast, but both still post an
            // event, so the pages learn of the failure.
            deliver(driver, WXEntryActivity.class, auth(BaseResp.ErrCode.ERR_AUTH_DENIED, null));
            assertTrue(ShadowToast.showedToast("您拒绝了授权"));
            deliver(driver, WXEntryActivity.class, auth(BaseResp.ErrCode.ERR_USER_CANCEL, null));
            assertTrue(ShadowToast.showedToast("您取消了授权"));

            assertEquals(2, events.received.size());
            assertEquals(-1, events.received.get(0).getType());
            // The cancelled answer had a null code, yet its event carries an empty string.
            assertEquals("", events.received.get(1).getCode());
        }
    }

    @Test
    public void grantWithoutCodeFails() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AuthEvents events = listen();

            // A grant with a null code counts as a failure: only a toast shows and no event is
            // posted, unlike the refusals.
            deliver(driver, WXEntryActivity.class, auth(BaseResp.ErrCode.ERR_OK, null));

            assertTrue(ShadowToast.showedToast("授权失败"));
            assertTrue(events.received.isEmpty());
        }
    }

    private static SendAuth.Resp auth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // Every answer built here carries the same state; the tests vary only errCode and code.
        resp.state = "group_earn";
        return resp;
    }

    private static AuthEvents listen() {
        AuthEvents events = new AuthEvents();
        // Registers on the bus that the driver's constructor reset, so it must run after the
        // driver is made. It is never unregistered, and the next driver's reset leaves it on a bus
        // that is no longer the default.
        EventBus.getDefault().register(events);
        return events;
    }

    /** What the group-earn pages receive. */
    public static class AuthEvents {
        /**
         * Filled on the posting thread; the tests read it only after deliver has run the looper.
         */
        final List<WeChatAuthEvent> received = new ArrayList<>();

        @Subscribe
        public void onEvent(WeChatAuthEvent event) {
            received.add(event);
        }
    }
}
