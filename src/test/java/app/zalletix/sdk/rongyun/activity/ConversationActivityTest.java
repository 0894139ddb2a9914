/*
 * Drives the member's chat with the shop guide under Robolectric. setUp signs in and answers the
 * guide-info and message-centre calls. Each test then opens the chat from the main screen's
 * service tab and checks the guide name, unread count, online status, the offline push and goods
 * picking. The static helpers are shared with other test classes: customerDetail and imToken build
 * backend answers, tapServiceTab launches the main screen and selects the tab, followImplicit
 * resolves and launches the last started intent, and waitForRequest and lastRequest read what the
 * backend recorded. Answers must be registered before the screen that asks for them is launched.
 */
package app.zalletix.sdk.rongyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.MainActivity;
import app.zalletix.view.im.IMGoodsSelectActivity;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.rongcloud.event.RcMsgSendEvent;
import com.sylarix.rongcloud.message.CustomizeGoodsMsg;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Chat with the shop guide: from the 客服 tab to the conversation screen, its guide info and goods picking. */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    /**
     * The guiderNick 小美 is what the chat title and the offline dialog are matched against. The
     * guiderId 2001 is what later requests are checked to carry.
     */
    static final String GUIDE = "{\"guiderId\":\"2001\",\"guiderNick\":\"小美\",\"mobile\":\"13900000000\",\"storeId\":\"1\","
            + "\"guiderAlias\":\"导购\",\"businessName\":\"中心店\"}";
    /**
     * A status of "0" marks the guide offline, and its autoReplyMessage is expected inside the
     * offline dialog's text.
     */
    static final String OFFLINE = "{\"status\":\"0\",\"isAutoReplyDuration\":\"0\",\"autoReplyMessage\":\"稍后回复您\"}";

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(answers.getRoot().toPath());
        AppDriver.signIn(AppDriver.MEMBER);
        driver.answerOk("EasySupport.GetGuiderInfoByGuiderId", GUIDE);
        // unReadSystemMsg 3 plus unReadCommentReplyNum 2 gives the 5 that the first test looks for
        // on the chat screen.
        driver.answerOk("EasySupport.GetMessageCenter", "{\"unReadSystemMsg\":3,\"unReadCommentReplyNum\":2}");
    }

    @After
    public void tearDown() {
        driver.close();
    }

    @Test
    public void serviceTabOpensTheChatWithTheGuide() throws Exception {
        driver.answerOk("EasySupport.GetCustomerIMCheckOnline", OFFLINE);
        ConversationActivity chat = openChatFromServiceTab(driver, "");
        View root = chat.getWindow().getDecorView();

        // The guide id 2001 becomes the IM target dg_2001, carried as a query parameter of the
        // intent's data URI.
        assertEquals("dg_2001", chat.getIntent().getData().getQueryParameter("targetId"));
        assertTrue(driver.waitFor(() -> AppDriver.find(root, "小美") != null, 5000));
        assertEquals("2001", lastRequest(driver, "EasySupport.GetGuiderInfoByGuiderId").param("GuiderId"));
        assertTrue("unread messages of the message centre", driver.waitFor(() -> AppDriver.find(root, "5") != null, 5000));
        assertTrue(driver.waitFor(() -> AppDriver.find(root, "离线") != null, 5000));
        Dialog offline = AppDriver.shownDialog();
        assertNotNull(offline);
        String shown = AppDriver.visibleText(offline.getWindow().getDecorView());
        // The dialog's whole visible text is checked, so both the nick-based offline line and the
        // auto-reply from the answer must reach it.
        assertTrue(shown, shown.contains("小美 暂时不在线") && shown.contains("稍后回复您"));
        assertTrue("chat fragment", driver.waitFor(() -> chatFragment(chat) != null, 5000));
    }

    @Test
    public void withoutStoredTokenTheChatAsksForOneAndOpensAnyway() throws Exception {
        driver.answerOk("EasySupport.GetCustomerIMToken", "{\"customerIMToken\":\"rc-token-2\",\"customerIMKey\":\"rc-key\"}");
        driver.answerOk("EasySupport.GetCustomerIMCheckOnline", OFFLINE);
        // Starting the chat directly through the IM kit bypasses tapServiceTab, so no token is
        // stored beforehand. The chat has to request one itself: exactly one GetCustomerIMToken
        // request and the stored rc-token-2 show that it did.
        RongIM.getInstance().startPrivateChat(AppDriver.app(), "dg_2001", "");
        ConversationActivity chat = (ConversationActivity) followImplicit(driver);
        // Advances past the same 300 ms pre-connect delay that openChatFromServiceTab skips.
        driver.advance(300);

        assertTrue(driver.waitFor(() -> chatFragment(chat) != null, 5000));
        assertEquals(1, driver.backend.requests("EasySupport.GetCustomerIMToken").size());
        assertEquals("rc-token-2", SysHelper.getRongIMToken());
    }

    @Test
    public void offlineGuideIsPushedOnceAfterTheFirstSentMessage() throws Exception {
        driver.answerOk("EasySupport.GetCustomerIMCheckOnline", OFFLINE);
        ConversationActivity chat = openChatFromServiceTab(driver, "rc-token");
        assertTrue(driver.waitFor(() -> AppDriver.find(chat.getWindow().getDecorView(), "离线") != null, 5000));

        // What the kit reports after two messages went out.
        chat.onSent(sentMessage(), null);
        chat.onSent(sentMessage(), null);

        assertEquals("2001", waitForRequest(driver, "EasySupport.SubmitPushIMMsgInGuiderOffline").param("GuiderId"));
        // Two onSent calls must give only one push. Settling for 500 ms leaves time for any second
        // request to be recorded before the count is taken.
        driver.settle(500);
        assertEquals(1, driver.backend.requests("EasySupport.SubmitPushIMMsgInGuiderOffline").size());
    }

    @Test
    public void onlineGuideShowsOnlineWithoutTipAndNoPush() throws Exception {
        driver.answerOk("EasySupport.GetCustomerIMCheckOnline", "{\"status\":\"1\",\"isAutoReplyDuration\":\"0\",\"autoReplyMessage\":\"\"}");
        ConversationActivity chat = openChatFromServiceTab(driver, "rc-token");
        assertTrue(driver.waitFor(() -> AppDriver.find(chat.getWindow().getDecorView(), "在线") != null, 5000));
        assertNull(AppDriver.shownDialog());

        // With status "1", the same onSent path must send no offline push at all.
        chat.onSent(sentMessage(), null);
        driver.settle(500);
        assertTrue(driver.backend.requests("EasySupport.SubmitPushIMMsgInGuiderOffline").isEmpty());
    }

    @Test
    public void picksGoodsFromTheInputBarAndSendsThemToTheGuide() throws Exception {
        driver.answerOk("EasySupport.GetCustomerIMCheckOnline", "{\"status\":\"1\",\"isAutoReplyDuration\":\"0\"}");
        driver.answerOk("EasySupport.GetIMItemList", "{\"total\":2,\"itemList\":["
                + "{\"localItemId\":\"501\",\"title\":\"洗衣液\",\"memberPrice\":\"19.9\",\"price\":\"25\"},"
                + "{\"localItemId\":\"502\",\"title\":\"牙膏\",\"memberPrice\":\"8.5\",\"price\":\"10\"}]}");
        ConversationActivity chat = openChatFromServiceTab(driver, "rc-token");
        assertTrue(driver.waitFor(() -> chatFragment(chat) != null, 5000));

        // The user taps 商品 in the input bar's "+" panel: the kit calls the plugin of the registered module.
        goodsPlugin().onClick(chatFragment(chat), null);
        IMGoodsSelectActivity picker = (IMGoodsSelectActivity) driver.followNext();
        View root = picker.getWindow().getDecorView();
        // DataType "1" is what the picker's first goods listing request must carry.
        assertEquals("1", waitForRequest(driver, "EasySupport.GetIMItemList").param("DataType"));
        assertTrue(driver.waitFor(() -> AppDriver.find(root, "牙膏") != null, 5000));

        tap(root, "确定");
        // With nothing checked, 确定 only raises this toast. Finishing the picker is asserted later,
        // after an item has been checked.
        assertEquals("请至少选择一个商品", ShadowToast.getTextOfLatestToast());

        // Adapter position 1 is the second answered item, 牙膏 with localItemId 502 and memberPrice
        // 8.5. That is why the sent goods message must carry 502 and 8.5 rather than the price 10.
        RecyclerView list = (RecyclerView) AppDriver.find(AppDriver.find(root, "牙膏").getRootView(), "@recycler_view");
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_iv).performClick();
        SentGoods sent = new SentGoods();
        // The subscriber is registered only around the second tap and unregistered in finally, so
        // a failing tap cannot leave it on the default bus.
        EventBus.getDefault().register(sent);
        try {
            tap(root, "确定");
        } finally {
            EventBus.getDefault().unregister(sent);
        }

        assertTrue(picker.isFinishing());
        assertEquals(1, sent.goods.size());
        assertEquals("502", sent.goods.get(0).getItemId());
        assertEquals("8.5", sent.goods.get(0).getPrice());
    }

    @Test
    public void aFailedGoodsListEndsThePickersRefresh() throws Exception {
        // No GetIMItemList answer is registered in this test. Once that request has been seen and
        // things have settled, the picker's refresh layout must no longer be refreshing.
        IMGoodsSelectActivity picker = driver.launch(IMGoodsSelectActivity.class);
        waitForRequest(driver, "EasySupport.GetIMItemList");
        driver.settle(500);

        View refresh = AppDriver.find(picker.getWindow().getDecorView(), "@refresh_layout");
        assertTrue(!((com.scwang.smartrefresh.layout.SmartRefreshLayout) refresh).isRefreshing());
    }

    /** Records the goods messages the app sends (RongMsgManager posts each before sending). */
    public static class SentGoods {
        final List<CustomizeGoodsMsg> goods = new ArrayList<>();

        @Subscribe
        public void onSend(RcMsgSendEvent event) {
            // Only goods contents are kept, and any other content posted through the same event is
            // ignored.
            if (event.getMessageContent() instanceof CustomizeGoodsMsg) {
                goods.add((CustomizeGoodsMsg) event.getMessageContent());
            }
        }
    }

    // ---- shared steps for the talk tests

    /**
     * The answer to GetCustomerDetailInfo with every key the app reads (chat on, service desk off),
     * with the given keys and values put over them.
     */
    public static String customerDetail(String... keysAndValues) {
        // Default answer in which both service switches (isUseCustomerService, isOpenIMService)
        // are "0" and messageStatus is "1". Callers override single keys; for example,
        // customerDetail("isOpenIMService", "1") changes that key alone.
        JsonObject detail = JsonParser.parseString("{\"html5Url\":\"\",\"businessMobile\":\"\",\"guiderAlias\":\"导购\","
                + "\"isOpenFound\":\"1\",\"isOpenBrandFilter\":\"0\",\"itemListShowType\":\"2\",\"foundPageType\":0,"
                + "\"homeRefreshMinutes\":0,\"isOpenScanCodePay\":0,\"isOpenStoreSwitch\":0,\"isOpenScanPurchase\":0,"
                + "\"selectedCityPhoneCode\":\"\",\"selectedDetailAddress\":\"\",\"selectedLongitude\":\"\",\"selectedLatitude\":\"\","
                + "\"mobilePhone\":\"\",\"promotionTagShowType\":0,\"svipUrl\":\"\",\"isSVIP\":\"0\",\"cardZoneType\":\"\","
                + "\"isLiveAccountSufficient\":\"\",\"selfGuiderId\":\"\",\"selfStoreId\":\"\",\"messageStatus\":\"1\",\"storeId\":\"1\","
                + "\"serviceAgentId\":\"\",\"serviceGroupId\":\"\",\"isOpenIMService\":\"0\",\"isUseCustomerService\":\"0\","
                + "\"isOpenPointsAmountExchange\":\"0\"}").getAsJsonObject();
        // Reads the arguments two at a time, so a trailing key without a value is dropped.
        // addProperty replaces a default of the same name and always writes a JSON string, even
        // where the default was a number such as foundPageType.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            detail.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return detail.toString();
    }

    /**
     * Starts the main screen of the signed-in member (its start asks for the IM token and the customer
     * details, which set the chat up) and taps the 客服 tab.
     */
    public static MainActivity tapServiceTab(AppDriver driver, String imTokenResult, String detailResult) throws Exception {
        driver.answerOk("EasySupport.GetCustomerIMToken", imTokenResult);
        driver.answerOk("EasySupport.GetCustomerDetailInfo", detailResult);
        MainActivity main = driver.launch(MainActivity.class);
        // Both requests are awaited, plus a settle, before the tab is tapped, so the tap acts on a
        // chat already configured from these answers.
        waitForRequest(driver, "EasySupport.GetCustomerDetailInfo");
        waitForRequest(driver, "EasySupport.GetCustomerIMToken");
        driver.settle(500);
        TabLayout tabs = main.findViewById(R.id.main_tl);
        // Index 2 is the 客服 tab. Selecting it is what starts either the guide chat or the service
        // desk, depending on the detail answer.
        tabs.getTabAt(2).select();
        return main;
    }

    public static String imToken(String token) {
        // The token is spliced in without escaping, so it must not contain a quote or backslash.
        return "{\"customerIMToken\":\"" + token + "\",\"customerIMKey\":\"rc-key\"}";
    }

    static ConversationActivity openChatFromServiceTab(AppDriver driver, String token) throws Exception {
        tapServiceTab(driver, imToken(token), customerDetail());
        ConversationActivity chat = (ConversationActivity) followImplicit(driver);
        // While disconnected the chat waits 300 ms before it connects.
        driver.advance(300);
        return chat;
    }

    /** Starts the screen the app asked for last, resolving an intent without a component as Android does. */
    @SuppressWarnings("unchecked")
    public static Activity followImplicit(AppDriver driver) throws Exception {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call sees
        // the next one, and null means nothing was started.
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertNotNull("no screen started", next);
        // Intents such as the IM kit's conversation URI have no component, so the package
        // manager's resolution supplies the declared activity, as the system would.
        if (next.getComponent() == null) {
            ResolveInfo info = AppDriver.app().getPackageManager().resolveActivity(next, 0);
            assertNotNull("nothing answers " + next, info);
            next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        // The resolved class is launched with the original intent, so its data URI and extras
        // reach the activity.
        return driver.launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    static Fragment chatFragment(FragmentActivity chat) {
        // Returns null until the conversation fragment has been attached to rong_content, which is
        // why the tests poll it with waitFor.
        return chat.getSupportFragmentManager().findFragmentById(R.id.rong_content);
    }

    static IPluginModule goodsPlugin() {
        // Walks every registered extension module's private-chat plugins and returns the first one
        // titled 商品. If none matches, the test fails.
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (IPluginModule plugin : module.getPluginModules(Conversation.ConversationType.PRIVATE)) {
                if ("商品".equals(plugin.obtainTitle(AppDriver.app()))) {
                    return plugin;
                }
            }
        }
        throw new AssertionError("no 商品 plugin registered");
    }

    static Message sentMessage() {
        Message message = Message.obtain("dg_2001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗"));
        // Marked SENT because onSent is what the kit calls for messages that have gone out.
        message.setSentStatus(Message.SentStatus.SENT);
        return message;
    }

    public static backend.StubBackend.Received waitForRequest(AppDriver driver, String method) throws Exception {
        // Polls for up to 5000 ms for at least one recorded request, then returns the most recent
        // one, not the first.
        assertTrue(method + " not sent", driver.waitFor(() -> !driver.backend.requests(method).isEmpty(), 5000));
        return lastRequest(driver, method);
    }

    static backend.StubBackend.Received lastRequest(AppDriver driver, String method) {
        List<backend.StubBackend.Received> sent = driver.backend.requests(method);
        // With nothing recorded, the index is -1 and get throws, so this is called only once a
        // request is known to exist.
        return sent.get(sent.size() - 1);
    }

    public static void tap(View root, String word) {
        View view = AppDriver.find(root, word);
        assertNotNull(word, view);
        view.performClick();
        // Idling the main looper runs whatever the click posted, such as a toast or a finish,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
