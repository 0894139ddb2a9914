/*
 * These tests cover where the member centre's guide tile leads. The self guider id set through
 * `SysHelper` and the `flag` in the guider home answer decide the route. With id 2001 and flag 1,
 * the tile opens `ShopKeeperHomeNewActivity`, which shows the invite code, level, reward label and
 * invite section; copying puts the bare code on the clipboard. Flag 2 instead opens a web page at
 * the answer's `isAuthUrl`. Id "0" turns the tile into the recruitment entry. A separate test
 * checks that an advert of type 54 starts the web view screen. `webPageStarted` takes the next
 * started intent and returns its page URL.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.zalletix.AppDriver;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.customer.member.MeFragmentTest;
import app.zalletix.view.group.GroupOnActivityTest;

import com.sylarix.androidframe.common.javabean.BaseModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The guide tile of the member centre: a shop guide enters the shopkeeper home (commission,
 * invite code, inviting guides); anyone else is sent to the guide recruitment page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopKeeperHomeNewActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /**
     * These fields go into the member page answer through `openMe`. They show the guide tile, and
     * the tip text is what a customer sees on it.
     */
    private static final String GUIDE_TILE = "\"isShowGuideEntry\":\"1\",\"entryTips\":\"邀请好友赚佣金\"";

    /**
     * Only `flag` varies between tests. The home test checks `guiderCode`, `levelName` and
     * `inviteRewardAmountLabel`, and the authorisation test checks `isAuthUrl`.
     */
    private static String guiderHome(String flag) {
        return "{\"flag\":\"" + flag + "\",\"isAuthUrl\":\"https://auth.example/guide\",\"levelName\":\"金牌店主\","
                + "\"guiderCode\":\"ABC123\",\"enableWithdrawCommission\":\"128.50\",\"totalWithdrawCommission\":\"300\","
                + "\"frozenWithdrawCommission\":\"20\",\"saleAmount\":\"999\",\"inviteRewardAmountTitle\":\"邀请奖励\","
                + "\"inviteRewardAmountLabel\":\"每人10元\",\"inviteGuiderNum\":\"3\",\"upgradeList\":[],\"downloadTips\":\"下载导购端\"}";
    }

    @Test
    public void anInviteAdLeavesTheInvitePageOnTopOfTheHomeScreen() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            AppDriver.signIn(AppDriver.MEMBER);
            BaseModel invite = new BaseModel();
            // An advert of type 54 is the invite advert.
            invite.setType(54);
            UIHelper.startADDetail(GroupOnActivityTest.moduleHost(driver), invite);

            // The screen started last is the one on top.
            Intent top = shadowOf(AppDriver.app()).getNextStartedActivity();
            // The invite page on top is a web view screen.
            assertEquals(U1CityWebViewActivity.class.getName(), top.getComponent().getClassName());
        }
    }

    @Test
    public void guideEntersShopkeeperHomeAndCopiesTheInviteCode() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            SysHelper.setSelfGuiderId("2001"); // what the customer-detail answer stores for a shop guide
            driver.answerOk("EasySupport.GetCustomerGuiderHome", guiderHome("1"));
            driver.answerOk("EasySupport.GetCustomerInviteGuider", "{\"guiderAlias\":\"导购\",\"title\":\"邀请好友成为导购\","
                    + "\"subTitle\":\"每邀请一位奖励10元\",\"rewardAmount\":\"10\",\"awardList\":[]}");
            Activity main = MeFragmentTest.openMe(driver, GUIDE_TILE);
            View me = main.getWindow().getDecorView();
            assertNotNull(AppDriver.find(me, "进入导购主页"));

            MeFragmentTest.tap(me, "进入导购主页");
            // `followNext` starts the activity that the tile tap requested.
            Activity home = driver.followNext();
            assertTrue(home instanceof ShopKeeperHomeNewActivity);
            View root = home.getWindow().getDecorView();
            // The code appears with its "邀请码：" prefix once the guider home answer arrives, so the
            // test waits for it.
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "邀请码：ABC123") != null, 5000));
            assertNotNull(AppDriver.find(root, "金牌店主"));
            assertNotNull(AppDriver.find(root, "每人10元"));
            // This title comes from the separate `GetCustomerInviteGuider` answer and may arrive
            // later, so it gets its own wait.
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "邀请好友成为导购") != null, 5000));

            AppDriver.find(root, "复制").performClick();
            ClipboardManager clipboard = (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard holds only the code, without the label prefix.
            assertEquals("ABC123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void guideAwaitingAuthorisationIsSentToTheAuthorisationPage() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            SysHelper.setSelfGuiderId("2001");
            // This is the same guide as before; only flag "2" differs, and it leads to the
            // authorisation page instead of the home screen.
            driver.answerOk("EasySupport.GetCustomerGuiderHome", guiderHome("2"));
            Activity main = MeFragmentTest.openMe(driver, GUIDE_TILE);
            MeFragmentTest.tap(main.getWindow().getDecorView(), "进入导购主页");
            assertTrue(webPageStarted().contains("https://auth.example/guide"));
        }
    }

    @Test
    public void customerIsSentToTheGuideRecruitmentPage() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // A guider id of "0" marks a plain customer.
            SysHelper.setSelfGuiderId("0");
            Activity main = MeFragmentTest.openMe(driver, GUIDE_TILE);
            View me = main.getWindow().getDecorView();
            assertNotNull(AppDriver.find(me, "邀请好友赚佣金"));
            // For a customer, the tile's entry is labelled "导购招募令" rather than "进入导购主页".
            MeFragmentTest.tap(me, "导购招募令");
            assertTrue(webPageStarted().contains("/shoppingGuideRecruit"));
        }
    }

    private static String webPageStarted() {
        // `getNextStartedActivity` removes the intent it returns, and the method fails unless that
        // intent targets the web view screen.
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(U1CityWebViewActivity.class.getName(), next.getComponent().getClassName());
        return ((WebPageBean) next.getSerializableExtra("WEB_PAGE_BEAN")).getWebPageUrl();
    }
}
