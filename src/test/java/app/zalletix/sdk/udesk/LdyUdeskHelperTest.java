/*
 * Covers the 客服 tab when the customer details route chats to the service desk. It checks opening
 * the desk's chat with the configured agent and user info, the toast shown when the shop has the
 * desk off, the desk offered from an offline guide's chat, routing of links, goods sent as product
 * cards, and notification of new desk messages. Every test signs in first and reuses
 * ConversationActivityTest's helpers. openServiceDesk answers the token with the desk account and
 * the details with both switches "1" and agent 88, then launches whatever the tab started.
 */
package app.zalletix.sdk.udesk;

import static app.zalletix.sdk.rongyun.activity.ConversationActivityTest.tapServiceTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.zalletix.AppDriver;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.sdk.rongyun.activity.ConversationActivityTest;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.productDetail.GiftProDetailActivity;
import app.zalletix.view.productDetail.ProDetailActivity;

import com.sylarix.udesk.UdeskSDKManager;
import com.sylarix.udesk.activity.UdeskChatActivity;
import com.sylarix.udesk.config.UdeskConfig;
import com.sylarix.udesk.messagemanager.UdeskMessageManager;
import com.sylarix.udesk.model.MsgNotice;

import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import udesk.core.model.Product;

/** Customer service through Udesk: the 客服 tab when the shop routes chats to its service desk. */
@RunWith(RobolectricTestRunner.class)
public class LdyUdeskHelperTest {

    /** The IM token answer that carries the service desk's account, and the switches that route chats to it. */
    static final String SERVICE_DESK = "{\"customerIMToken\":\"rc-token\",\"customerIMKey\":\"rc-key\","
            + "\"domain\":\"https://shop.udesk.example\",\"appId\":\"app-1\",\"appKey\":\"key-1\"}";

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

    @Test
    public void serviceTabOpensTheServiceDeskForTheCustomer() throws Exception {
        Activity chat = openServiceDesk();

        // The tab must have opened the desk's own chat screen rather than the guide conversation.
        assertEquals(UdeskChatActivity.class, chat.getClass());
        assertNotNull(AppDriver.find(chat.getWindow().getDecorView(), "在线客服暂不可用"));
        UdeskConfig config = UdeskSDKManager.getInstance().getUdeskConfig();
        // Agent 88 comes from serviceAgentId in the detail answer that openServiceDesk passes.
        assertEquals("88", config.agentId);
        assertEquals("ldy_1001", ((Map<?, ?>) config.settings.get("defualtUserInfo")).get("customer_token"));
        assertEquals("服务门店: 1 / 服务导购: 2001",
                ((Map<?, ?>) config.settings.get("updateDefualtUserInfo")).get("description"));
    }

    @Test
    public void serviceDeskSwitchedOffByTheShopTellsTheCustomer() throws Exception {
        // isUseCustomerService "1" with isOpenIMService "0" routes to the desk while it is
        // switched off. The result is only the toast, and no screen is started.
        tapServiceTab(driver, ConversationActivityTest.imToken("rc-token"),
                ConversationActivityTest.customerDetail("isUseCustomerService", "1", "isOpenIMService", "0"));

        assertEquals("商家未开启客服系统", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    @Test
    public void chatWithAnOfflineGuideOffersTheServiceDesk() throws Exception {
        driver.answerOk("EasySupport.GetGuiderInfoByGuiderId", "{\"guiderId\":\"2001\",\"guiderNick\":\"小美\"}");
        driver.answerOk("EasySupport.GetCustomerIMCheckOnline", "{\"status\":\"0\",\"isAutoReplyDuration\":\"0\"}");
        // isOpenIMService "1" with isUseCustomerService left at "0" keeps the tab on the guide
        // chat. The token answer still carries the desk account, and with it the offline dialog
        // offers 联系客服.
        tapServiceTab(driver, SERVICE_DESK, ConversationActivityTest.customerDetail("isOpenIMService", "1"));
        Activity chat = ConversationActivityTest.followImplicit(driver);
        assertTrue(driver.waitFor(() -> AppDriver.find(chat.getWindow().getDecorView(), "离线") != null, 5000));

        // The button is found inside the offline dialog. The desk screen is only checked as the
        // next started intent and is never launched.
        AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "联系客服").performClick();
        driver.settle(100);

        assertEquals(UdeskChatActivity.class.getName(),
                shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksInTheChatOpenGoodsNativelyAndOtherPagesAsH5() throws Exception {
        openServiceDesk();
        UdeskConfig config = UdeskSDKManager.getInstance().getUdeskConfig();
        String h5 = Constants.getLdyH5Url();

        // Links on the app's H5 host to businessItemDetail open the native product detail, with
        // businessItemId as itemId and storeId as storeId. Adding isRecruit=1 switches to the gift
        // detail, and any other path, such as articleDetail, opens the web view.
        config.txtMessageClick.txtMsgOnclick(h5 + "/businessItemDetail?businessItemId=77&storeId=3");
        Intent goods = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(ProDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("77", goods.getStringExtra("itemId"));
        assertEquals("3", goods.getStringExtra("storeId"));

        // Product-card clicks are routed the same way as text links.
        config.productMessageClick.productMsgOnclick(h5 + "/businessItemDetail?businessItemId=78&storeId=3&isRecruit=1");
        Intent gift = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(GiftProDetailActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals("78", gift.getStringExtra("itemId"));

        config.txtMessageClick.txtMsgOnclick(h5 + "/articleDetail?id=5");
        Intent page = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(U1CityWebViewActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void goodsPickedForTheServiceDeskGoOutAsProductCards() throws Exception {
        openServiceDesk();
        PickedProducts picked = new PickedProducts();
        // The handler is bound by method name, so PickedProducts must keep a method called
        // OnProductSelectMsg taking an ArrayList<Product>.
        UdeskMessageManager.getInstance().event_OnProductSelectMsg.bind(picked, "OnProductSelectMsg");
        GoodsBean soap = new GoodsBean();
        soap.setLocalItemId("501");
        soap.setTitle("洗衣液");
        soap.setMemberPrice("19.9");
        ArrayList<GoodsBean> goods = new ArrayList<>();
        goods.add(soap);

        // What the goods picker hands on when its 确定 is tapped.
        UdeskSDKManager.getInstance().getUdeskConfig().udeskProductSelectCallBack
                .selectGoods(LdyUdeskHelper.getInstance().getProducts(goods));

        assertEquals(1, picked.products.size());
        Product card = picked.products.get(0);
        assertEquals("洗衣液", field(card, "name"));
        // The card URL is built from the H5 base, localItemId 501 and storeId 1. The first param's
        // text puts "¥ " in front of memberPrice 19.9.
        assertEquals(Constants.getLdyH5Url() + "/businessItemDetail?businessItemId=501&storeId=1", field(card, "url"));
        assertEquals("¥ 19.9", field(((java.util.List<?>) field(card, "params")).get(0), "text"));
    }

    @Test
    public void aServiceMessageIsNotified() throws Exception {
        openServiceDesk();
        MsgNotice notice = new MsgNotice();
        // content is written by reflection with the text that the notification must show.
        java.lang.reflect.Field content = MsgNotice.class.getDeclaredField("content");
        content.setAccessible(true);
        content.set(notice, "您好，有什么可以帮您？");

        UdeskMessageManager.getInstance().event_OnNewMsgNotice.invoke(notice);

        NotificationManager manager = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted, and its content text must be the notice's
        // content unchanged.
        assertTrue(shadowOf(manager).getAllNotifications().size() == 1);
        assertEquals("您好，有什么可以帮您？",
                shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText().toString());
    }

    /** Receives what the service desk would send for picked goods. */
    public static class PickedProducts {
        final ArrayList<Product> products = new ArrayList<>();

        /**
         * The name must match the string passed to bind, because the event reaches this method
         * through that name.
         */
        public void OnProductSelectMsg(ArrayList<Product> picked) {
            products.addAll(picked);
        }
    }

    /** The stand-ins keep what the app hands them in fields only. */
    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the object's own class, so a field declared in a
        // superclass would throw NoSuchFieldException.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private Activity openServiceDesk() throws Exception {
        tapServiceTab(driver, SERVICE_DESK,
                ConversationActivityTest.customerDetail("isUseCustomerService", "1", "isOpenIMService", "1", "serviceAgentId", "88"));
        // Returns the screen the tab started, as resolved and launched by followImplicit.
        return ConversationActivityTest.followImplicit(driver);
    }
}
