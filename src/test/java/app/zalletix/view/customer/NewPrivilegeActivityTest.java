/*
 * Robolectric tests of two membership pages. The first opens the identities page from 会员等级 and
 * checks that each identity flag in GetEasyAgentIdentity greys or keeps its label. The second
 * seeds the stored level at 1 and lets the member centre report level 2, which brings up a
 * level-up notice. From there it follows into MyPrivilegeActivity, buys level 3 with points and
 * checks that the stored level becomes 3.
 */
package app.zalletix.view.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.customer.member.MeFragmentTest;

import com.sylarix.androidframe.common.cache.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Membership level: the identities page (我的权益) from the member centre, and the level page
 * (会员权益) the level-up notice leads to, where a higher level is bought with points.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPrivilegeActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /**
     * The ARGB text colour the identities page gives an identity that is not held; labels are
     * compared against it with color.
     */
    private static final int LOCKED_GREY = 0xFF888787;

    @Test
    public void identitiesPageGreysTheIdentitiesNotHeld() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // Agent and shareholder are held, plus and auth are not. The assertions below tie
            // these flags to tvVip1, tvRegisterVip3, tvPlusVip4 and tvApproveVip2.
            driver.answerOk("EasySupport.GetEasyAgentIdentity", "{\"isAgent\":\"1\",\"isPlus\":\"0\",\"isAuth\":\"0\",\"isShareholders\":\"1\"}");
            Activity main = MeFragmentTest.openMe(driver, "\"nickName\":\"小明\",\"phone\":\"13800000000\"");
            AppDriver.find(main.getWindow().getDecorView(), "会员等级").performClick();
            Activity page = driver.followNext();
            assertTrue(page instanceof NewPrivilegeActivity);
            View root = page.getWindow().getDecorView();
            // Waits for the phone number, then for the identity request, then settles 200 ms so
            // its reply has recoloured the labels before they are read.
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "13800000000") != null, 5000));
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetEasyAgentIdentity").isEmpty(), 5000));
            driver.settle(200);

            assertNotNull(AppDriver.find(root, "小明"));
            assertNotEquals(LOCKED_GREY, color(root, R.id.tvVip1));
            assertEquals(LOCKED_GREY, color(root, R.id.tvPlusVip4));
            assertEquals(LOCKED_GREY, color(root, R.id.tvApproveVip2));
            assertNotEquals(LOCKED_GREY, color(root, R.id.tvRegisterVip3));
        }
    }

    @Test
    public void levelUpNoticeLeadsToLevelsThatPointsCanBuy() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // The level package lookup is refused, so the notice carries no packages, but it is
            // still expected to be requested with VIPLevel "2".
            driver.answer("EasySupport.GetPackageByLevelList", "{\"Code\":\"001\",\"Message\":\"无礼包\",\"Result\":null}");
            // Current level 2 with 900 points. Level 3 costs 800 points and level 4 costs 2000,
            // which sets up one level that can be bought and one that cannot.
            driver.answerOk("EasySupport.GetUpdateCustomerPrivilegeInfo", "{\"currentVIPLevel\":2,\"currentVIPLevelName\":\"银卡\","
                    + "\"currentGrowthValue\":320,\"totalPointNum\":900,\"allPrivilegeList\":["
                    + "{\"privilegeVIPLevel\":2,\"privilegeVIPLevelName\":\"银卡\",\"reachConsumptionPoint\":0,\"reachGrowthValue\":300,\"isEnabledUpdate\":1},"
                    + "{\"privilegeVIPLevel\":3,\"privilegeVIPLevelName\":\"金卡\",\"reachConsumptionPoint\":800,\"reachGrowthValue\":500,\"isEnabledUpdate\":1},"
                    + "{\"privilegeVIPLevel\":4,\"privilegeVIPLevelName\":\"钻石卡\",\"reachConsumptionPoint\":2000,\"reachGrowthValue\":900,\"isEnabledUpdate\":1}]}");
            driver.answerOk("EasySupport.SubmitUpdateLevelByPoint", "{\"currentVIPLevel\":3,\"packageList\":[]}");
            // the member was level 1 when last seen
            PreferencesUtils.putIntPreferences(AppDriver.app(), "currentMemberLevel", 1);
            // The member centre reports level 2 while the stored level is 1, and that difference
            // is what the notice is expected to follow from.
            MeFragmentTest.openMe(driver, "\"currentVIPLevel\":\"2\"");
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog("我知道了") != null, 5000));
            assertEquals("2", driver.backend.requests("EasySupport.GetPackageByLevelList").get(0).param("VIPLevel"));
            View notice = AppDriver.shownDialog().getWindow().getDecorView();
            assertTrue(AppDriver.visibleText(notice).contains("已经成功升级至Lv2等级"));
            AppDriver.find(notice, "我知道了").performClick();

            Activity levels = driver.followNext();
            assertTrue(levels instanceof MyPrivilegeActivity);
            View root = levels.getWindow().getDecorView();
            // The clock is advanced so that the list load starts after the page is shown.
            driver.advance(500); // the list starts loading once shown
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "你已经升到2级") != null, 5000));
            assertNotNull(AppDriver.find(root, "积分：900"));
            // the higher levels are further down the list
            RecyclerView list = levels.findViewById(R.id.recycler_view);
            // A RecyclerView only binds rows near what is on screen, so the list is scrolled to
            // its last row before the higher levels' texts are searched.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            driver.settle(100);
            // 金卡 costs 800 of the 900 points: offered; 钻石卡 needs 1100 more: points must be earned
            assertNotNull(AppDriver.find(root, "消耗 800 积分立即升级"));
            // The shortfall is 2000 − 900 = 1100, and that level offers 赚取积分 instead of a buy
            // button.
            assertNotNull(AppDriver.find(root, "还需 1100 积分立即升级"));
            assertNotNull(AppDriver.find(root, "赚取积分"));

            // Only 金卡's row offers 立即升级 here, so the tap reaches that level, and the dialog quotes
            // its 800-point cost.
            MeFragmentTest.tap(root, "立即升级");
            Dialog confirm = AppDriver.shownDialog();
            assertTrue(AppDriver.visibleText(confirm.getWindow().getDecorView()).contains("兑换等级需要消耗800积分，确定兑换？"));
            driver.advance(1000);
            AppDriver.find(confirm.getWindow().getDecorView(), "@dialog_confirm_tv").performClick();
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitUpdateLevelByPoint").isEmpty(), 5000));
            // The buy request names the level bought, 3.
            assertEquals("3", driver.backend.requests("EasySupport.SubmitUpdateLevelByPoint").get(0).param("VIPLevel"));
            // the bought level is remembered, so the member centre does not announce it again
            assertTrue(driver.waitFor(() -> PreferencesUtils.getIntPreferences(AppDriver.app(), "currentMemberLevel", 0) == 3, 5000));
        }
    }

    /**
     * Reads the colour the TextView with this id currently draws its text in.
     */
    private static int color(View root, int id) {
        return ((TextView) root.findViewById(id)).getCurrentTextColor();
    }
}
