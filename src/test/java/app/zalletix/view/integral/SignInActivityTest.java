/*
 * Checks daily sign-in and the point tasks. The first test goes from the points mall to the task
 * list and on to the sign-in page. The others launch the task list or the point details directly.
 * task builds each task's JSON, and the tests then check the order, the enabled state and the
 * navigation of the rows. Each test has its own driver and signed-in member, and the driver is
 * closed afterwards.
 */
package app.zalletix.view.integral;

import static app.zalletix.view.coupon.NewCouponActivityTest.pump;
import static app.zalletix.view.coupon.NewCouponActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Daily sign-in and point tasks, reached from the points mall: signing in, the task list and its
 * order, and the point details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SignInActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // A new driver per test keeps answers and recorded requests from leaking between tests.
        driver = new AppDriver(answers.getRoot().toPath());
        AppDriver.signIn(AppDriver.MEMBER);
    }

    @After
    public void tearDown() {
        driver.close();
    }

    /**
     * Builds one task's JSON. type, completed and points become taskType, isCompleted and
     * sendPointNum. title and subTitle are inserted without escaping, so they must not contain
     * quotes.
     */
    private static String task(String title, String subTitle, int type, int completed, int points) {
        return "{\"title\":\"" + title + "\",\"subTitle\":\"" + subTitle + "\",\"taskType\":" + type
                + ",\"isCompleted\":" + completed + ",\"sendPointNum\":" + points + "}";
    }

    @Test
    public void signingInFromTheTaskListShowsTheRewardAndReloadsTheTasks() throws Exception {
        // The mall only needs points and an empty module list to open and show its 全部任务 entry.
        driver.answerOk("EasySupport.GetNewPointExchaneList", "{\"availablePoint\":\"500\",\"homeDataList\":[]}");
        // An open sign-in task. Its subtitle 签到可得5积分 is expected to show as 签到可得+5积分, with a plus
        // added before the number.
        driver.answerOk("EasySupport.GetPointNumTaskList", "{\"downLoadPointNum\":\"20\",\"pointNumTaskList\":["
                + task("每日签到", "签到可得5积分", 0, 0, 5) + "]}");
        // signPointNum 5 and alreadyContinueSignDay 3 should fill the reward dialog.
        // tomorrowSignPointNum 6 should give 明日签到再领6积分 on the page.
        driver.answerOk("EasySupport.GetCustomerSignPointList", "{\"isFirstSigned\":\"1\",\"isSigned\":\"1\",\"signType\":\"1\","
                + "\"signPointNum\":\"5\",\"alreadyContinueSignDay\":\"3\",\"tomorrowSignPointNum\":\"6\","
                + "\"tomorrowServerDate\":\"2024-05-11\",\"thisMonthSignRecordList\":[],\"lastMonthSignRecordList\":[],\"homeDataList\":[]}");
        Activity mall = driver.launch(IntegralParadiseActivity.class);
        pump(driver, 1000);
        ((View) AppDriver.find(mall.getWindow().getDecorView(), "全部任务").getParent()).performClick();
        Activity tasks = driver.followNext();
        pump(driver, 1000);
        View taskRoot = tasks.getWindow().getDecorView();
        assertTrue(AppDriver.visibleText(taskRoot).contains("签到可得+5积分"));

        // 赚积分 is the open sign-in task's button, and it leads to SignInActivity.
        AppDriver.find(taskRoot, "赚积分").performClick();
        Activity signIn = driver.followNext();
        assertTrue(signIn instanceof SignInActivity);
        pump(driver, 1000);

        String dialog = AppDriver.visibleText(AppDriver.shownDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("+5") && dialog.contains("已连续签到3天"));
        String shown = AppDriver.visibleText(signIn.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已签到") && shown.contains("明日签到再领6积分"));
        // the sign-in tells the task list, which asks again
        assertEquals(2, driver.backend.requests("EasySupport.GetPointNumTaskList").size());
    }

    @Test
    public void openTasksComeFirstThenDoneOnesThenBrowsingTasks() throws Exception {
        // The tasks come in this order: a completed 完善资料, an open 去评价 of type 4, and an open 分享好友
        // of type 2. They are expected to be shown as 分享好友, 完善资料, 去评价.
        driver.answerOk("EasySupport.GetPointNumTaskList", "{\"pointNumTaskList\":["
                + task("完善资料", "完善资料得10积分", 1, 1, 10) + ","
                + task("去评价", "评价得积分", 4, 0, 0) + ","
                + task("分享好友", "分享得2积分", 2, 0, 2) + "]}");
        Activity tasks = driver.launch(IntegralTaskActivity.class);
        pump(driver, 1000);
        View root = tasks.getWindow().getDecorView();

        String shown = AppDriver.visibleText(root);
        // The order is checked by where each title falls in the gathered visible text.
        assertTrue(shown, shown.indexOf("分享好友") < shown.indexOf("完善资料") && shown.indexOf("完善资料") < shown.indexOf("去评价"));
        // The completed task's 已完成 button is disabled.
        assertFalse(AppDriver.find(root, "已完成").isEnabled());

        // Tapping the 去评价 row opens the evaluation centre.
        row(AppDriver.find(root, "去评价")).performClick();
        assertTrue(driver.followNext() instanceof EvaluatsCenterActivity);
    }

    @Test
    public void anOpenTaskWhoseSubtitleLacksItsPointsIsListed() throws Exception {
        // The subtitle has no point number in it, so it is expected to be shown unchanged.
        driver.answerOk("EasySupport.GetPointNumTaskList", "{\"pointNumTaskList\":["
                + task("分享好友", "分享好友领积分", 2, 0, 2) + "]}");
        Activity tasks = driver.launch(IntegralTaskActivity.class);
        pump(driver, 1000);

        assertTrue(AppDriver.visibleText(tasks.getWindow().getDecorView()).contains("分享好友领积分"));
    }

    @Test
    public void pointDetailsShowIncomeAndExpenseByTab() throws Exception {
        // One detail with pointNum 5. The same answer serves both tabs, so only its sign differs
        // between them.
        driver.answerOk("EasySupport.GetPointDetailList", "{\"total\":1,\"pointDetailList\":[{\"title\":\"签到\","
                + "\"created\":\"2024-05-09\",\"pointNum\":\"5\",\"businessNo\":\"B1\"}]}");
        Activity details = driver.launch(IntegralDetailActivity.class);
        pump(driver, 1000);
        View root = details.getWindow().getDecorView();
        // The first tab asks with PointType 1 and shows the entry as +5 积分.
        assertEquals("1", driver.backend.requests("EasySupport.GetPointDetailList").get(0).param("PointType"));
        assertTrue(AppDriver.visibleText(root).contains("+5 积分"));

        ((ViewPager) root.findViewById(R.id.integral_detail_pager)).setCurrentItem(1);
        // Switching the pager to its second page makes a second request.
        pump(driver, 1000);

        // get(1) is that second request. It asks with PointType 0, and the same entry now shows as
        // -5 积分.
        assertEquals("0", driver.backend.requests("EasySupport.GetPointDetailList").get(1).param("PointType"));
        assertTrue(AppDriver.visibleText(root).contains("-5 积分"));
    }
}
