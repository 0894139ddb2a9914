/*
 * Robolectric tests cover the offline store event screens on a tall h2000dp screen. setUp signs in
 * the member. Each test queues answers for the event methods and either opens the list through
 * UIHelper.startADDetail with a link of type 30 or launches a screen directly. It pumps the
 * driver, then reads visible text, taps rows and buttons, and checks the backend's requests and
 * the started activities. The event helper builds list entries that differ only in id, title,
 * status and isActivityShow.
 */
package app.zalletix.view.offlineActivities;

import static app.zalletix.view.coupon.NewCouponActivityTest.pump;
import static app.zalletix.view.coupon.NewCouponActivityTest.row;
import static app.zalletix.view.group.GroupOnActivityTest.moduleHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.center.UIHelper;

import com.sylarix.androidframe.common.javabean.BaseModel;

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
 * Offline store events (module link type 30): the event list, an event's detail, signing up, and
 * the member's own events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OffLineActivitiesListActivityTest {

    /**
     * The start time, quota tip and enroll tip are fixed, so every entry shows "05-20 14:00" and
     * "限20人".
     */
    private static String event(String id, String title, int status, int isActivityShow) {
        return "{\"activityId\":\"" + id + "\",\"title\":\"" + title + "\",\"status\":" + status + ",\"startTime\":\"05-20 14:00\","
                + "\"activityNumTips\":\"限20人\",\"enrollTips\":\"立即报名\",\"isActivityShow\":" + isActivityShow + "}";
    }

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

    private Activity openEvents(String events) throws Exception {
        // total is always 3, whatever number of entries is passed in.
        driver.answerOk("EasySupport.GetBusinessActivityList", "{\"total\":3,\"businessActivityList\":[" + events + "]}");
        BaseModel link = new BaseModel();
        // Type 30 makes startADDetail open the event list, as the instanceof check below requires.
        link.setType(30);
        UIHelper.startADDetail(moduleHost(driver), link);
        Activity list = driver.followNext();
        assertTrue(list instanceof OffLineActivitiesListActivity);
        pump(driver, 1500);
        return list;
    }

    private Activity openSignUp() {
        // Opens the sign-up form for event 66 directly, carrying only the ActivityId extra.
        return driver.launch(ActivitySignUpActivity.class,
                new Intent(AppDriver.app(), ActivitySignUpActivity.class).putExtra("ActivityId", "66"));
    }

    @Test
    public void signingUpForAnEventFromTheListSendsNameAndPhone() throws Exception {
        driver.answerOk("EasySupport.GetBusinessActivityDetail", "{\"activityId\":\"66\",\"activityDetailId\":\"0\",\"title\":\"亲子烘焙\","
                + "\"status\":1,\"statusTips\":\"我要报名\",\"activityTime\":\"05-20 14:00\",\"address\":\"中心店二楼\"}");
        driver.answerOk("EasySupport.SubmitBusinessActivitySignUp", "{\"activityDetailId\":\"901\"}");
        View root = openEvents(event("66", "亲子烘焙", 5, 0)).getWindow().getDecorView();
        String shown = AppDriver.visibleText(root);
        // For status 5 the start time "05-20 14:00" is shown as "活动时间：05-20 14:00开始".
        assertTrue(shown, shown.contains("亲子烘焙") && shown.contains("限20人") && shown.contains("活动时间：05-20 14:00开始"));

        // row() gives the clickable list row that holds the title view.
        row(AppDriver.find(root, "亲子烘焙")).performClick();
        Activity detail = driver.followNext();
        assertTrue(detail instanceof OfflineActivityDetailActivity);
        pump(driver, 1000);
        // The detail request carries 66, the id of the row tapped.
        assertEquals("66", driver.backend.requests("EasySupport.GetBusinessActivityDetail").get(0).param("ActivityId"));

        AppDriver.find(detail.getWindow().getDecorView(), "我要报名").performClick();
        Activity signUp = driver.followNext();
        assertTrue(signUp instanceof ActivitySignUpActivity);
        ((EditText) signUp.findViewById(R.id.name_et)).setText("张三");
        AppDriver.find(signUp.getWindow().getDecorView(), "提交").performClick();
        pump(driver, 1000);

        backend.StubBackend.Received sent = driver.backend.requests("EasySupport.SubmitBusinessActivitySignUp").get(0);
        assertEquals("66", sent.param("ActivityId"));
        assertEquals("张三", sent.param("Name"));
        // The phone was never typed. The member's number is sent under the key Moblie.
        assertEquals("13800000000", sent.param("Moblie"));
        // After the submit answer, the sign-up result screen follows.
        assertTrue(driver.followNext() instanceof ActivitySignUpResultActivity);
    }

    @Test
    public void anEventWhoseDetailCannotBeFetchedOffersNoSignUp() throws Exception {
        // Not the app's JSON, so the request itself fails, as on a broken connection.
        driver.answer("EasySupport.GetBusinessActivityDetail", "<html>502 Bad Gateway</html>");
        Activity detail = driver.launch(OfflineActivityDetailActivity.class,
                new Intent(AppDriver.app(), OfflineActivityDetailActivity.class).putExtra("activityId", "66"));
        // Waits up to 5 s for the detail request, then pumps so its failure can reach the screen.
        assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetBusinessActivityDetail").isEmpty(), 5000));
        pump(driver, 1000);
        // With no detail loaded, the enrol button stays disabled.
        assertFalse(detail.findViewById(R.id.enrol_btn).isEnabled());
    }

    @Test
    public void signUpNeedsANameAndAPhoneOfDigits() throws Exception {
        Activity signUp = openSignUp();
        View root = signUp.getWindow().getDecorView();
        ((EditText) signUp.findViewById(R.id.name_et)).setText("");
        AppDriver.find(root, "提交").performClick();
        driver.settle(100);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        // taps within a second count once: the next try on a new form
        signUp = openSignUp();
        ((EditText) signUp.findViewById(R.id.name_et)).setText("张三");
        ((EditText) signUp.findViewById(R.id.phone_et)).setText("138-0000");
        AppDriver.find(signUp.getWindow().getDecorView(), "提交").performClick();
        driver.settle(100);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        // Neither rejected try sends a sign-up request.
        assertTrue(driver.backend.requests("EasySupport.SubmitBusinessActivitySignUp").isEmpty());
    }

    @Test
    public void notYetOpenAndEndedEventsAreMarkedAndAnEndedOneOpensItsReview() throws Exception {
        // Event 67 has status 7 and isActivityShow 0, and event 68 has status 9 and isActivityShow
        // 1.
        View root = openEvents(event("67", "插花课", 7, 0) + "," + event("68", "品酒会", 9, 1)).getWindow().getDecorView();

        String shown = AppDriver.visibleText(root);
        // The list text holds 未开始 with "报名时间：05-20 14:00开始报名", and 已结束 with 精彩回顾.
        assertTrue(shown, shown.contains("未开始") && shown.contains("报名时间：05-20 14:00开始报名"));
        assertTrue(shown, shown.contains("已结束") && shown.contains("精彩回顾"));

        row(AppDriver.find(root, "品酒会")).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(AppDriver.app()).getNextStartedActivity();
        // Tapping the ended event starts a screen with activityId 68 and default 1.
        assertEquals("68", next.getStringExtra("activityId"));
        assertEquals(1, next.getIntExtra("default", 0));
    }

    @Test
    public void myEventsListTheMembersSignUps() throws Exception {
        // The member's own list gets a single status 6 entry.
        driver.answerOk("EasySupport.GetCustomerActivityList", "{\"total\":1,\"customerActivityList\":[" + event("66", "亲子烘焙", 6, 0) + "]}");
        Activity mine = driver.launch(MyOfflLineActivitiesListActivity.class);
        pump(driver, 1500);

        assertTrue(AppDriver.visibleText(mine.getWindow().getDecorView()).contains("亲子烘焙"));
    }

    @Test
    public void theLocationOfAMyEventNotLoadedOpensNothing() throws Exception {
        // Only ACTIVITY_DETAIL_ID 901 is passed and no detail answer is queued, so tapping the
        // location starts nothing.
        Activity detail = driver.launch(MyOfflineActivityDetailActivity.class, new Intent(AppDriver.app(), MyOfflineActivityDetailActivity.class)
                .putExtra(MyOfflineActivityDetailActivity.ACTIVITY_DETAIL_ID, "901"));
        pump(driver, 1000);

        detail.findViewById(R.id.activity_location_tv).performClick();
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }
}
