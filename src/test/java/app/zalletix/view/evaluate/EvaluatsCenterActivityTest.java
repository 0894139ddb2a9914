/*
 * These tests cover the evaluation centre reached from the member tab. Each test gets a driver
 * created and signed in as a member in `setUp`, and closed in `tearDown` after a settle. `pending`
 * builds the list answer with one goods item, and `isEnabledEvaluation` decides whether tapping
 * evaluate opens the form. The tests cover three cases: a full evaluation that moves the centre to
 * its second page, a failed list whose refresh still ends, and a disabled list that shows a toast
 * and asks for the list again.
 */
package app.zalletix.view.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.MainActivity;

import backend.StubBackend;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The evaluation centre of the member tab and evaluating a bought goods. */
@RunWith(RobolectricTestRunner.class)
public class EvaluatsCenterActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    /**
     * A new driver is made per test in `setUp` and closed in `tearDown`.
     */
    private AppDriver driver;

    private static String pending(int enabled) {
        // The worked numbers feed the shown text: `alreadyEvaluationItemNum` 3 becomes "(3)", and
        // `commentPointNum` 10 with `picCommentPointNum` 5 fill the points hint.
        return "{\"total\":\"1\",\"alreadyEvaluationItemNum\":\"3\",\"commentPointNum\":\"10\",\"isOpenPicComment\":\"1\","
                + "\"picCommentPointNum\":\"5\",\"isEnabledEvaluation\":\"" + enabled + "\",\"itemOrderEvaluationList\":[{"
                + "\"itemOrderId\":\"IO1\",\"localItemId\":\"301\",\"title\":\"苹果\",\"sku\":\"红色\",\"storeId\":\"1\"}]}";
    }

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(answers.getRoot().toPath());
        AppDriver.signIn(AppDriver.MEMBER);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Answers still on their way are let in before the backend stops, so none lands in the next test.
        driver.settle(1000);
        driver.close();
    }

    /**
     * This waits up to 10 s until at least index+1 requests of the method are recorded, then
     * returns the one at that index. Index 1 is the second call. A timeout fails with the method
     * name as the message.
     */
    private StubBackend.Received asked(String method, int index) throws InterruptedException {
        assertTrue(method, driver.waitFor(() -> driver.backend.requests(method).size() > index, 10000));
        return driver.backend.requests(method).get(index);
    }

    /**
     * Callers pass either shown text or "@" followed by a view id name. The lookup fails with that
     * word as the message when nothing matches.
     */
    private static View view(Activity screen, String word) {
        View view = AppDriver.find(screen.getWindow().getDecorView(), word);
        assertNotNull(word, view);
        return view;
    }

    /** Member tab -> 待评价. */
    private Activity openCentre() throws Exception {
        Activity main = driver.launch(MainActivity.class);
        // The settles let the main screen and then the member tab load before the next step acts
        // on them.
        driver.settle(500);
        ((TabLayout) main.findViewById(R.id.main_tl)).getTabAt(4).select();
        driver.settle(500);
        view(main, "@rl_to_evaluate").performClick();
        return driver.followNext();
    }

    /** Member tab -> 待评价 -> the centre with its pending goods. */
    private Activity centreFromMemberTab() throws Exception {
        Activity centre = openCentre();
        assertTrue(centre instanceof EvaluatsCenterActivity);
        // The first list request asks for `EvaluationType` "0", the pending goods.
        assertEquals("0", asked("EasySupport.GetItemOrderEvaluationList", 0).param("EvaluationType"));
        assertTrue(driver.waitFor(() -> AppDriver.find(centre.getWindow().getDecorView(), "立即评价") != null, 5000));
        return centre;
    }

    @Test
    public void aPendingGoodsIsEvaluatedWithItsStarsAndTheCentreTurnsToTheEvaluated() throws Exception {
        driver.answerOk("EasySupport.GetItemOrderEvaluationList", pending(1));
        driver.answerOk("EasySupport.SubmitItemEvaluation", "{}");
        Activity centre = centreFromMemberTab();
        String shown = AppDriver.visibleText(centre.getWindow().getDecorView());
        assertTrue(shown, shown.contains("苹果") && shown.contains("评价最高可赚10积分，晒图再送5积分") && shown.contains("(3)"));

        driver.advance(1000);
        view(centre, "立即评价").performClick();
        Activity evaluate = driver.followNext();
        assertTrue(evaluate instanceof EvaluateDetailActivity);
        shown = AppDriver.visibleText(evaluate.getWindow().getDecorView());
        assertTrue(shown, shown.contains("苹果") && shown.contains("规格：红色"));
        ((RatingBar) view(evaluate, "@goodsRatingBar")).setRating(5);
        ((RatingBar) view(evaluate, "@logisticsRatingBar")).setRating(4);
        ((RatingBar) view(evaluate, "@serverRatingBar")).setRating(3);
        // A rating label appears once the stars are set.
        assertTrue(AppDriver.find(evaluate.getWindow().getDecorView(), "非常好") != null);
        view(evaluate, "提交").performClick();

        StubBackend.Received sent = asked("EasySupport.SubmitItemEvaluation", 0);
        assertEquals("301", sent.param("LocalItemId"));
        assertEquals("IO1", sent.param("ItemOrderId"));
        // The three bars map to the request fields: goods stars to `itemScore`, logistics to
        // `logisticsScore`, and server to `supplierScore`.
        assertEquals("5", sent.param("itemScore"));
        assertEquals("4", sent.param("logisticsScore"));
        assertEquals("3", sent.param("supplierScore"));
        // Nothing written: the default praise goes with it.
        assertEquals("宝贝不错呦！", sent.param("EvaluationContent"));
        // The form closes itself once the submission succeeds.
        assertTrue(driver.waitFor(evaluate::isFinishing, 5000));
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        // After the evaluation, the centre's pager moves from page 0 to page 1.
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.activity_evaluate_viewpager)).getCurrentItem());
    }

    @Test
    public void aFailedListEndsItsRefresh() throws Exception {
        // No answer for the list: the backend gives an error status.
        Activity centre = openCentre();
        // No answer was registered, so this first list request gets an error status.
        asked("EasySupport.GetItemOrderEvaluationList", 0);
        SmartRefreshLayout refresh = (SmartRefreshLayout) view(centre, "@refresh_layout");
        // The refresh indicator must stop even though the list failed.
        assertTrue(driver.waitFor(() -> !refresh.isRefreshing(), 5000));
    }

    @Test
    public void withNothingLeftToEvaluateTheListIsAskedAgainInsteadOfOpeningTheForm() throws Exception {
        // With `isEnabledEvaluation` 0, the form must not open.
        driver.answerOk("EasySupport.GetItemOrderEvaluationList", pending(0));
        Activity centre = centreFromMemberTab();
        driver.advance(1000);
        view(centre, "立即评价").performClick();
        assertEquals("没有可评价商品", ShadowToast.getTextOfLatestToast());
        // Instead of opening the form, the tap makes a second list request, again of type "0".
        assertEquals("0", asked("EasySupport.GetItemOrderEvaluationList", 1).param("EvaluationType"));
        // Nothing new was started, so `followNext` has no activity to return.
        assertEquals(null, driver.followNext());
    }
}
