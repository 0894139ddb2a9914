/*
 * Robolectric tests for group earn: the list of the user's own group earns opened from the member
 * tab, the newcomer benefit and its WeChat authorisation, the help-record calendar, the join
 * dialog on a goods page and the reward dialog. Each test gets a fresh AppDriver over a
 * TemporaryFolder, signed in as MEMBER and closed afterwards. Screens are reached through
 * member-tab entries, UIHelper routes or a direct launch; their answers are registered first, and
 * replaced mid-test where a later request must see a different page or status. Dialogs are found
 * by class among those Robolectric recorded as shown, because loading dialogs are shown and
 * dismissed around them.
 */
package app.zalletix.view.groupEarn;

import static app.zalletix.view.coupon.NewCouponActivityTest.fromMemberTab;
import static app.zalletix.view.coupon.NewCouponActivityTest.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.bubaipin.wxapi.WXEntryActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.productDetail.GroupEarnSuccessBean;
import app.zalletix.view.MainActivity;
import app.zalletix.view.productDetail.JoinGroupEarnDialog;
import app.zalletix.view.productDetail.RewardedEarnDialog;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Group earn (拼赚): my group earns from the member tab, a newcomer's benefit with the WeChat
 * authorisation it asks for, the help-record calendar, and the reward dialog's way back home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupEarnActivityTest {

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

    /** The dialog of that class on screen (loading dialogs come and go around it), or null. */
    private static Dialog showing(Class<? extends Dialog> type) {
        // getShownDialogs also keeps dialogs that were dismissed, so isShowing filters for the one
        // still on screen; the first match in that order wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** The list page the screen opens on ("全部"). */
    private static MyGroupEarnFragment firstPage(Activity list) {
        // Scans the screen's fragments and returns the first MyGroupEarnFragment; null when none
        // has been added yet.
        for (Fragment fragment : ((GroupEarnListActivity) list).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyGroupEarnFragment) {
                return (MyGroupEarnFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void myGroupEarnsFromTheMemberTabAskByStateAndStatus() throws Exception {
        // One group earn row with status 1, and a sponsor named by nickName.
        driver.answerOk("PromotionApi.GetMyEarnList", "{\"currentTime\":\"2024-05-10 10:00:00\",\"totalSize\":1,\"list\":[{"
                + "\"name\":\"保温杯\",\"nickName\":\"李四\",\"price\":89,\"groupPrice\":59.9,\"status\":1,\"groupNeedNum\":3,"
                + "\"buyNum\":1,\"needEarnNum\":5,\"earnNum\":2,\"endTime\":\"2024-05-11 10:00:00\"}]}");
        // fromMemberTab opens the entry labelled 我的不白拼 on the member tab and returns the screen it
        // starts.
        Activity list = fromMemberTab(driver, "我的不白拼");
        assertTrue(list instanceof GroupEarnListActivity);
        pump(driver, 1500);
        View root = list.getWindow().getDecorView();

        // "my help to earn" asks for type 2; the first page for every status
        assertEquals("2", driver.backend.requests("PromotionApi.GetMyEarnList").get(0).param("type"));
        // The status parameter is absent rather than empty, so null is expected.
        assertEquals(null, driver.backend.requests("PromotionApi.GetMyEarnList").get(0).param("status"));
        String shown = AppDriver.visibleText(root);
        // The row names its sponsor from nickName inside 参与“…”的拼购.
        assertTrue(shown, shown.contains("保温杯") && shown.contains("参与“李四”的拼购"));

        // Clearing the recorded requests makes get(0) below the request sent by the tab switch
        // rather than the first load's.
        driver.backend.clearRequests();
        AppDriver.find(root, "我的拼购").performClick();
        pump(driver, 1500);
        assertEquals("1", driver.backend.requests("PromotionApi.GetMyEarnList").get(0).param("type"));
        // Under 我的拼购, the second tab reads 拼购中.
        assertEquals("拼购中", ((TabLayout) root.findViewById(R.id.sliding_tabs)).getTabAt(1).getText().toString());
    }

    @Test
    public void anEmptyNextPageKeepsTheGroupEarnsShown() throws Exception {
        StringBuilder page = new StringBuilder();
        // Builds twenty comma-separated rows named 保温杯1 to 保温杯20 while totalSize says 30, so the
        // list has more to load.
        for (int i = 1; i <= 20; i++) {
            page.append(i == 1 ? "" : ",").append("{\"name\":\"保温杯").append(i).append("\",\"nickName\":\"李四\",\"status\":1,"
                    + "\"groupNeedNum\":3,\"buyNum\":1,\"needEarnNum\":5,\"earnNum\":2,\"endTime\":\"2024-05-11 10:00:00\"}");
        }
        driver.answerOk("PromotionApi.GetMyEarnList", "{\"currentTime\":\"2024-05-10 10:00:00\",\"totalSize\":30,\"list\":[" + page + "]}");
        Activity list = fromMemberTab(driver, "我的不白拼");
        pump(driver, 1500);
        MyGroupEarnFragment mine = firstPage(list);

        // the next page turns out empty
        driver.answerOk("PromotionApi.GetMyEarnList", "{\"currentTime\":\"2024-05-10 10:00:00\",\"totalSize\":30,\"list\":[]}");
        // Scrolling to the end of the list should fetch the next page, which now gets the empty
        // answer.
        mine.mRecyclerView.scrollToPosition(20);
        // Waits for a request with pageNum 2, to be sure the next page was actually fetched.
        assertTrue(driver.waitFor(() -> driver.backend.requests("PromotionApi.GetMyEarnList").stream()
                .anyMatch(r -> "2".equals(r.param("pageNum"))), 5000));
        pump(driver, 1000);
        String shown = AppDriver.visibleText(list.getWindow().getDecorView());
        // The last row of the first page must still be listed after the empty page comes back.
        assertTrue(shown, shown.contains("保温杯20"));
    }

    @Test
    public void newcomerBenefitAsksForWeChatAndSendsItsCode() throws Exception {
        // A single benefit of type 1; that type is what the receive request must send.
        driver.answerOk("PromotionApi.GetBenefitsByNew", "{\"showNewBenefits\":1,\"benefitsList\":[{\"type\":1,"
                + "\"title\":\"新人福利\",\"groupPrice\":\"0.01\",\"commission\":\"5\"}]}");
        // With isWxOAuth 0 in the receive answer, the test expects the WeChat authorisation dialog
        // next.
        driver.answerOk("PromotionApi.ReceiveBenefits", "{\"isWxOAuth\":\"0\",\"showMp\":\"1\"}");
        driver.answerOk("PromotionApi.WeixinOAuth2", "{}");
        Activity earn = driver.launch(GroupEarnActivity.class);
        pump(driver, 1500);

        earn.findViewById(R.id.clGoods).performClick();
        pump(driver, 500);
        // The receive request carries the benefit's type 1 as bdType.
        assertEquals("1", driver.backend.requests("PromotionApi.ReceiveBenefits").get(0).param("bdType"));
        // showing returns null if the dialog never appeared, so this line then fails with a
        // NullPointerException.
        View auth = showing(WeChatAuthDialog.class).getWindow().getDecorView();
        AppDriver.find(auth, "授权").performClick();
        // no WeChat app on this device
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());

        // WeChat answers the authorisation through its entry screen
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is success in the WeChat SDK's response codes; the code is what the app must
        // pass on to the backend.
        resp.errCode = 0;
        resp.code = "wx-code-1";
        // Delivers the response through WXEntryActivity, the screen WeChat answers the app
        // through.
        driver.launch(WXEntryActivity.class).onResp(resp);
        pump(driver, 500);

        // The code from the response reaches the WeixinOAuth2 request unchanged.
        assertEquals("wx-code-1", driver.backend.requests("PromotionApi.WeixinOAuth2").get(0).param("code"));
        assertTrue(showing(WeChatAuthSuccessDialog.class) != null);
    }

    @Test
    public void helpRecordsShowTheRewardsOfEachStreak() throws Exception {
        // Three streak reward messages, 5, 10 and 30, given as bare numbers, plus two past help
        // dates.
        driver.answerOk("PromotionApi.GetBdRecords", "{\"seriesBdNum\":3,\"needBdNum\":4,\"sevenReceiveMsg\":\"5\","
                + "\"tenReceiveMsg\":\"10\",\"twentyOneReceiveMsg\":\"30\",\"bdRecords\":[\"2024-05-08\",\"2024-05-09\"]}");
        Activity earn = driver.launch(GroupEarnActivity.class);
        pump(driver, 500);
        // The 帮点日历 entry of the group earn screen opens the calendar screen.
        AppDriver.find(earn.getWindow().getDecorView(), "帮点日历").performClick();
        Activity records = driver.followNext();
        assertTrue(records instanceof BdRecordActivity);
        pump(driver, 1000);

        String shown = AppDriver.visibleText(records.getWindow().getDecorView());
        // Each reward message is expected framed as ¥…元, so 5 reads ¥5元.
        assertTrue(shown, shown.contains("¥5元") && shown.contains("¥10元") && shown.contains("¥30元"));
    }

    @Test
    public void joiningASponsorFromTheGoodsCountsSeatsAndSendsTheJoin() throws Exception {
        // Goods 301 with one sponsor, sponId 9: 3 seats needed, 1 bought, a commission of 1.5 to 3
        // per person, and an end time ninety minutes after serverTime.
        driver.answerOk("EasySupport.GetUpdateItemDetail", "{\"localItemId\":\"301\",\"title\":\"保温杯\",\"price\":\"89.00\","
                + "\"memberPrice\":\"89.00\",\"marketPrice\":\"99.00\",\"groupPrice\":\"59.90\",\"itemType\":\"1\",\"storeCount\":\"20\","
                + "\"isBbpItem\":1,\"serverTime\":\"2024-05-10 10:00:00\",\"groupEndTime\":\"2024-05-12 10:00:00\",\"picsPathList\":[],\"sponList\":[{\"sponId\":9,"
                + "\"nickName\":\"李四\",\"groupNeedNum\":3,\"buyNum\":1,\"needEarnNum\":5,\"earnNum\":2,\"buttonType\":1,"
                + "\"minPersonCommission\":1.5,\"maxPersonCommission\":3,\"endTime\":\"2024-05-10 11:30:00\"}]}");
        driver.answerOk("EasySupport.GetItemCouponList", "{\"availableCouponList\":[],\"inAvailableCouponList\":[]}");
        driver.answerOk("PromotionApi.JoinGroup", "{\"commission\":\"2.00\"}");
        // Opened through UIHelper from the application context; followNext picks up the goods
        // screen it starts.
        UIHelper.startGoodsDetail(AppDriver.app(), "301");
        Activity goods = driver.followNext();
        pump(driver, 2000);

        AppDriver.find(goods.getWindow().getDecorView(), "去帮点分钱").performClick();
        View join = showing(JoinGroupEarnDialog.class).getWindow().getDecorView();
        // Lets the dialog's countdown tick before its text is read.
        driver.advance(100);
        String shown = AppDriver.visibleText(join);
        // Worked from the answer: 3 seats minus 1 bought leaves 2; 1.5 and 3 appear with one
        // decimal as ¥1.5-¥3.0; ninety minutes less the elapsed time reads 01:29 plus seconds, so
        // only that prefix is checked.
        assertTrue(shown, shown.contains("参与“李四”的拼购") && shown.contains("分¥1.5-¥3.0") && shown.contains("仅剩2个名额 距结束01:29:"));

        AppDriver.find(join, "帮点分钱").performClick();
        pump(driver, 500);
        // The join request carries the sponsor's id 9.
        assertEquals("9", driver.backend.requests("PromotionApi.JoinGroup").get(0).param("sponId"));
    }

    @Test
    public void aClosedJoinDialogStopsItsCountdown() throws Exception {
        // Same goods answer as the join test, with no JoinGroup answer because the dialog is
        // closed instead of used.
        driver.answerOk("EasySupport.GetUpdateItemDetail", "{\"localItemId\":\"301\",\"title\":\"保温杯\",\"price\":\"89.00\","
                + "\"memberPrice\":\"89.00\",\"marketPrice\":\"99.00\",\"groupPrice\":\"59.90\",\"itemType\":\"1\",\"storeCount\":\"20\","
                + "\"isBbpItem\":1,\"serverTime\":\"2024-05-10 10:00:00\",\"groupEndTime\":\"2024-05-12 10:00:00\",\"picsPathList\":[],\"sponList\":[{\"sponId\":9,"
                + "\"nickName\":\"李四\",\"groupNeedNum\":3,\"buyNum\":1,\"needEarnNum\":5,\"earnNum\":2,\"buttonType\":1,"
                + "\"minPersonCommission\":1.5,\"maxPersonCommission\":3,\"endTime\":\"2024-05-10 11:30:00\"}]}");
        driver.answerOk("EasySupport.GetItemCouponList", "{\"availableCouponList\":[],\"inAvailableCouponList\":[]}");
        UIHelper.startGoodsDetail(AppDriver.app(), "301");
        Activity goods = driver.followNext();
        pump(driver, 2000);

        AppDriver.find(goods.getWindow().getDecorView(), "去帮点分钱").performClick();
        Dialog join = showing(JoinGroupEarnDialog.class);
        driver.advance(100);
        // After the close button and 100 ms, the dialog must be off screen.
        join.findViewById(R.id.ivClose).performClick();
        driver.advance(100);
        assertTrue(showing(JoinGroupEarnDialog.class) == null);
        // The dismissed dialog keeps its views, so the countdown text can still be read after
        // closing.
        String closedAt = ((TextView) join.findViewById(R.id.tvEndTime)).getText().toString();

        driver.advance(5000);
        // Five seconds later the text is unchanged, so the countdown no longer ticks once the
        // dialog is closed.
        assertEquals(closedAt, ((TextView) join.findViewById(R.id.tvEndTime)).getText().toString());
    }

    @Test
    public void rewardDialogTakesTheMainScreenBackToTheHomeTab() throws Exception {
        MainActivity main = driver.launch(MainActivity.class);
        pump(driver, 500);
        // main_vp holds the main tabs' pages; tab 4 of main_tl is selected first so that a return
        // to page 0 can be seen.
        ViewPager pages = main.findViewById(R.id.main_vp);
        ((TabLayout) main.findViewById(R.id.main_tl)).getTabAt(4).view.performClick();
        pump(driver, 500);
        assertEquals(4, pages.getCurrentItem());

        RewardedEarnDialog dialog = new RewardedEarnDialog(main);
        // The reward data is parsed from JSON with the app's JsonAnalysis, as a server answer
        // would be.
        dialog.setData(JsonAnalysis.getInstance().fromJson("{\"totalCommission\":12.5,\"bdNum\":2,\"list\":[]}", GroupEarnSuccessBean.class));
        dialog.show();
        // 继续拼赚 must switch the main pager back to page 0, the home tab.
        AppDriver.find(dialog.getWindow().getDecorView(), "继续拼赚").performClick();
        pump(driver, 300);

        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void aRunningGroupBuyInTheRowOfAFailedOneCanBeTapped() throws Exception {
        // status is left as %d so the same row can be answered first with status 3 and later with
        // status 1.
        String page = "{\"currentTime\":\"2024-05-10 10:00:00\",\"totalSize\":1,\"list\":[{\"name\":\"保温杯\",\"nickName\":\"李四\","
                + "\"status\":%d,\"groupNeedNum\":3,\"buyNum\":1,\"needEarnNum\":5,\"earnNum\":2,\"endTime\":\"2024-05-11 10:00:00\"}]}";
        driver.answerOk("PromotionApi.GetMyEarnList", String.format(page, 3));
        Activity list = fromMemberTab(driver, "我的不白拼");
        pump(driver, 1500);
        // The row appears under 我的拼购, the page of the user's own group buys.
        AppDriver.find(list.getWindow().getDecorView(), "我的拼购").performClick();
        pump(driver, 1500);
        MyGroupEarnFragment mine = firstPage(list);

        driver.answerOk("PromotionApi.GetMyEarnList", String.format(page, 1));
        // autoRefresh reloads the first page, which now gets the status 1 answer in the row
        // position the status 3 row held.
        mine.mRefreshLayout.autoRefresh();
        pump(driver, 1500);
        View row = mine.mRecyclerView.getChildAt(0);
        // 差2人拼购 follows from groupNeedNum 3 minus buyNum 1.
        assertTrue(AppDriver.visibleText(row), AppDriver.visibleText(row).contains("差2人拼购"));
        // isShown is true only when the join button and every one of its parents are visible.
        assertTrue(row.findViewById(R.id.lnGroupEarnNow).isShown());
    }
}
