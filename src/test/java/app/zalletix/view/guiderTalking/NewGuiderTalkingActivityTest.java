/*
 * Drives the guide's homepage and post detail screens with canned server answers, checking both
 * the requests they send and the text they show. setUp signs in and registers answers for the
 * homepage, the store line and the post detail, and single tests add or override answers before a
 * screen opens. Most tests reach the homepage through openFromChat, which opens the chat and then
 * posts the portrait-click event. Two tests build the detail screen directly with Robolectric.
 * Checks on server-driven text go through driver.waitFor, since answers arrive after the screen is
 * created.
 */
package app.zalletix.view.guiderTalking;

import static app.zalletix.sdk.rongyun.activity.ConversationActivityTest.tap;
import static app.zalletix.sdk.rongyun.activity.ConversationActivityTest.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.sdk.rongyun.activity.ConversationActivityTest;
import app.zalletix.sdk.rongyun.event.GuiderPortraitClickEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop guide's homepage and posts, reached from the guide's portrait in the chat. */
@RunWith(RobolectricTestRunner.class)
public class NewGuiderTalkingActivityTest {

    /**
     * Homepage answer. couponList holds two empty entries, which the header is expected to show as
     * the count 2. Its single post carries themeId 301 and praiseNum 5, the values the praise and
     * detail tests look for.
     */
    static final String GUIDE_HOME = "{\"guiderNick\":\"小美\",\"guiderLogo\":\"\",\"guiderBack\":\"\",\"total\":\"1\","
            + "\"couponList\":[{},{}],\"guiderAlbumList\":[],\"guiderAlbumListTotal\":\"0\",\"guiderDynamicList\":["
            + "{\"themeId\":\"301\",\"dynamicContents\":\"新品到店\",\"praiseNum\":\"5\",\"isPraised\":\"0\",\"commentTotal\":\"0\",\"isTop\":\"0\"}]}";
    /**
     * Detail answer for post 301. Tests derive variants with String.replace on exact substrings,
     * so changing the spacing or order of the replaced keys would make a replace match nothing and
     * leave the answer unchanged.
     */
    static final String POST = "{\"dynamicTitle\":\"新品到店\",\"guiderName\":\"小美\",\"created\":\"2024-05-01 10:00:00\","
            + "\"picUrlList\":[],\"praiseTotal\":5,\"isPraised\":\"0\",\"isEnabledComment\":\"1\",\"commentList\":[],\"commentTotal\":\"0\"}";

    /**
     * JUnit creates this folder before setUp and removes it after the test, and its path is the
     * one handed to the driver.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(answers.getRoot().toPath());
        // Signing in comes before any screen opens, so every screen opened by a test starts as the
        // signed-in member.
        AppDriver.signIn(AppDriver.MEMBER);
        driver.answerOk("EasySupport.GetNewGuiderInfo", GUIDE_HOME);
        driver.answerOk("EasySupport.GetStoreSaleInfoList", "{\"tmallShopStoreModel\":{\"storeName\":\"中心店\",\"distance\":\"800\",\"storeId\":\"1\",\"city\":\"厦门\"}}");
        driver.answerOk("EasySupport.GetDynamicDetail", POST);
    }

    @After
    public void tearDown() {
        // Pairs one to one with the driver created in setUp for each test.
        driver.close();
    }

    @Test
    public void guidePortraitInTheChatOpensTheGuidesHomepage() throws Exception {
        View root = openFromChat().getWindow().getDecorView();

        // The GuiderId 2001 comes from the GetGuiderInfoByGuiderId answer in openFromChat, because
        // the portrait event posted there carries no fields.
        assertEquals("2001", waitForRequest(driver, "EasySupport.GetNewGuiderInfo").param("GuiderId"));
        assertTrue(driver.waitFor(() -> AppDriver.find(root, "新品到店") != null, 5000));
        assertNotNull(AppDriver.find(root, "小美"));
        assertNotNull(AppDriver.find(root, "2张券可抢"));
        // The store name comes from the separate GetStoreSaleInfoList answer, so it gets its own
        // wait.
        assertTrue(driver.waitFor(() -> AppDriver.find(root, "中心店") != null, 5000));
        assertNull("the album list waits for its tab", AppDriver.find(root, "@rcv_guider_album"));
    }

    @Test
    public void praisingAPostCountsItOnceTheServerAgrees() throws Exception {
        driver.answerOk("EasySupport.SubmitDynamicPraise", "{}");
        View root = openFromChat().getWindow().getDecorView();
        assertTrue(driver.waitFor(() -> AppDriver.find(root, "新品到店") != null, 5000));

        // "5" is the post's praiseNum, so the view with that text is the praise count.
        tap(root, "5");

        // PraiseType "1" and DynamicId "301", the post's themeId, are read from the praise request
        // the tap produced.
        assertEquals("1", waitForRequest(driver, "EasySupport.SubmitDynamicPraise").param("PraiseType"));
        assertEquals("301", waitForRequest(driver, "EasySupport.SubmitDynamicPraise").param("DynamicId"));
        // The count moves from 5 to 6 only after the empty-object answer to the praise request.
        assertTrue(driver.waitFor(() -> AppDriver.find(root, "6") != null, 5000));
    }

    @Test
    public void commentsOnAPostFromItsDetail() throws Exception {
        driver.answerOk("EasySupport.SubmitDynamicComment", "{}");
        View root = openFromChat().getWindow().getDecorView();
        assertTrue(driver.waitFor(() -> AppDriver.find(root, "新品到店") != null, 5000));

        openFirstPost(root);
        // followNext returns the detail activity that the row click started.
        DynamicDetailActivity post = (DynamicDetailActivity) driver.followNext();
        View detail = post.getWindow().getDecorView();
        assertEquals("301", waitForRequest(driver, "EasySupport.GetDynamicDetail").param("DynamicId"));
        assertTrue(driver.waitFor(() -> AppDriver.find(detail, "小美") != null, 5000));

        // With an empty field the first tap has to be turned down locally with a toast.
        tap(detail, "发送");
        assertEquals("评论内容不能为空~", ShadowToast.getTextOfLatestToast());
        ((TextView) AppDriver.find(detail, "@dynamic_comment_content_et")).setText("好看");
        tap(detail, "发送");

        assertEquals("好看", waitForRequest(driver, "EasySupport.SubmitDynamicComment").param("CommentContent"));
        assertTrue(driver.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A count of two GetDynamicDetail requests is the one from opening the post plus one more
        // after the comment succeeds.
        assertTrue("detail loaded again", driver.waitFor(() -> driver.backend.requests("EasySupport.GetDynamicDetail").size() == 2, 5000));
    }

    @Test
    public void postsClosedForCommentsHaveNoInputBar() throws Exception {
        // This variant is registered after setUp's answer for the same request and flips
        // isEnabledComment from "1" to "0".
        driver.answerOk("EasySupport.GetDynamicDetail", POST.replace("\"isEnabledComment\":\"1\"", "\"isEnabledComment\":\"0\""));
        View root = openFromChat().getWindow().getDecorView();
        assertTrue(driver.waitFor(() -> AppDriver.find(root, "新品到店") != null, 5000));

        openFirstPost(root);
        View detail = driver.followNext().getWindow().getDecorView();
        assertTrue(driver.waitFor(() -> AppDriver.find(detail, "小美") != null, 5000));
        // With comments turned off, no view in the detail shows the send text.
        assertNull(AppDriver.find(detail, "发送"));
    }

    @Test
    public void aPostLeftAndReturnedToAsksOnceToDeleteOwnComment() throws Exception {
        // The single comment has commentId 7 and commenterId 1001, and its text 好看 is what the
        // test later taps.
        driver.answerOk("EasySupport.GetDynamicDetail", POST.replace("\"commentList\":[]",
                "\"commentList\":[{\"commentId\":7,\"commenterId\":1001,\"commentName\":\"张三\",\"commentContent\":\"好看\",\"replyList\":[]}]"));
        // Built directly with the dynamicId extra, so neither the chat nor the homepage takes
        // part.
        Intent open = new Intent(AppDriver.app(), DynamicDetailActivity.class).putExtra("dynamicId", "301");
        ActivityController<DynamicDetailActivity> post = Robolectric.buildActivity(DynamicDetailActivity.class, open).setup();
        View detail = post.get().getWindow().getDecorView();
        assertTrue(driver.waitFor(() -> AppDriver.find(detail, "小美") != null, 5000));
        ((RecyclerView) detail.findViewById(R.id.rcv_dynamic_detail)).scrollToPosition(1);
        assertTrue(driver.waitFor(() -> AppDriver.find(detail, "好看") != null, 5000));

        // Takes the activity through a full leave-and-return cycle. If returning added a second
        // handler for the tap, two dialogs would be counted instead of one.
        post.pause().stop().restart().start().resume();
        tap(detail, "好看");
        driver.settle(200);

        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aScrolledCommentListUnfoldsOnlyTheRepliesTheUserUnfolded() throws Exception {
        // Builds 12 comments with ids 1 to 12 from commenter 900, each with three replies from
        // 2001. Reply ids join the comment and reply numbers, for example "5-2" for comment 5's
        // second reply.
        StringBuilder comments = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            comments.append(i == 1 ? "" : ",").append("{\"commentId\":").append(i).append(",\"commenterId\":900,\"commentName\":\"用户")
                    .append(i).append("\",\"commentContent\":\"第").append(i).append("条评论\",\"replyList\":[");
            for (int j = 1; j <= 3; j++) {
                comments.append(j == 1 ? "" : ",").append("{\"replyId\":\"").append(i).append('-').append(j)
                        .append("\",\"fromId\":\"2001\",\"fromName\":\"小美\",\"toId\":\"900\",\"replyContent\":\"谢谢\"}");
            }
            comments.append("]}");
        }
        // commentTotal is raised from 0 to 12 to match the list.
        driver.answerOk("EasySupport.GetDynamicDetail", POST.replace("\"commentList\":[]", "\"commentList\":[" + comments + "]")
                .replace("\"commentTotal\":\"0\"", "\"commentTotal\":\"12\""));
        Intent open = new Intent(AppDriver.app(), DynamicDetailActivity.class).putExtra("dynamicId", "301");
        View detail = Robolectric.buildActivity(DynamicDetailActivity.class, open).setup().get().getWindow().getDecorView();
        assertTrue(driver.waitFor(() -> AppDriver.find(detail, "小美") != null, 5000));
        RecyclerView list = detail.findViewById(R.id.rcv_dynamic_detail);

        // Down to the last comment and back up, then the first comment's replies are unfolded.
        for (int position = 1; position <= 12; position++) {
            list.scrollToPosition(position);
            // Settling after each scroll lets that position lay out, so rows get recycled and
            // rebound on the way.
            driver.settle(20);
        }
        for (int position = 12; position >= 1; position--) {
            list.scrollToPosition(position);
            driver.settle(20);
        }
        assertTrue(driver.waitFor(() -> AppDriver.find(detail, "第1条评论") != null, 5000));
        View first = AppDriver.find(detail, "第1条评论");
        // Climbs from the text view to the row that is a direct child of the list, so the tap and
        // find that follow stay inside that row.
        while (first.getParent() != list) {
            first = (View) first.getParent();
        }
        // Each comment has three replies, so the fold label names 3.
        tap(first, "显示全部3条回复");
        assertNotNull(AppDriver.find(first, "收起"));

        // Every other comment met on the way down still shows its replies folded.
        for (int position = 1; position <= 12; position++) {
            list.scrollToPosition(position);
            driver.settle(20);
            // A 收起 label may appear only in the row holding 第1条评论. That substring does not match
            // 第10条评论 or 第11条评论, because 条 must follow the 1 directly.
            for (int row = 0; row < list.getChildCount(); row++) {
                String shown = AppDriver.visibleText(list.getChildAt(row));
                assertTrue(shown, !shown.contains("收起") || shown.contains("第1条评论"));
            }
        }
    }

    /**
     * Clicks the first child of the guide's post list, so callers wait for a post to show before
     * calling it.
     */
    private static void openFirstPost(View home) {
        ((ViewGroup) AppDriver.find(home, "@rcv_guider_dynamic")).getChildAt(0).performClick();
    }

    /** Opens the chat from the 客服 tab and taps the guide's portrait there (the kit reports a guide without extra info). */
    private NewGuiderTalkingActivity openFromChat() throws Exception {
        // The guiderId 2001 and the nick answered here are what the homepage later requests and
        // the chat shows.
        driver.answerOk("EasySupport.GetGuiderInfoByGuiderId", "{\"guiderId\":\"2001\",\"guiderNick\":\"小美\",\"storeId\":\"1\"}");
        driver.answerOk("EasySupport.GetCustomerIMCheckOnline", "{\"status\":\"1\",\"isAutoReplyDuration\":\"0\"}");
        // Taps the service tab with an IM token and customer detail built by
        // ConversationActivityTest, and followImplicit then follows the started intent to the chat
        // screen.
        ConversationActivityTest.tapServiceTab(driver, ConversationActivityTest.imToken("rc-token"), ConversationActivityTest.customerDetail());
        View chat = ConversationActivityTest.followImplicit(driver).getWindow().getDecorView();
        // Waiting for the nick makes sure the chat has loaded the guide before the portrait event
        // is posted.
        assertTrue(driver.waitFor(() -> AppDriver.find(chat, "小美") != null, 5000));

        // Posted on EventBus's default bus. The chat is expected to respond by starting the
        // homepage, which followNext then picks up.
        EventBus.getDefault().post(new GuiderPortraitClickEvent());
        return (NewGuiderTalkingActivity) driver.followNext();
    }
}
