/*
 * Robolectric tests for the group-buy list, its join button with the dialogs that follow, and the
 * group detail screen. Each test gets a fresh AppDriver over a TemporaryFolder, signed in as
 * MEMBER and closed afterwards. The list is reached by passing a BaseModel of type 11 to
 * UIHelper.startADDetail from a running MainActivity, the same path a module link takes. Answers
 * are registered per backend method and can be replaced between taps, so a second tap sees the new
 * answer; the h2000dp qualifier gives a 2000dp tall screen, so more rows are laid out for
 * visibleText to read.
 */
package app.zalletix.view.group;

import static app.zalletix.view.coupon.NewCouponActivityTest.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.view.MainActivity;
import app.zalletix.view.group.deatil.GroupOnDetailNewActivity;
import app.zalletix.view.productDetail.ProDetailActivityTest;

import backend.StubBackend;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
 * Group buy (module link type 11): today's groups, joining one, and the group's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupOnActivityTest {

    /**
     * One 3-person group activity, id 31, with a single item 301; its title, groupNum and
     * customerNumLabel are what the list should show, and 31 and 301 are what the join and buy
     * requests must carry.
     */
    private static final String GROUPS = "{\"title\":\"周末拼团\",\"total\":\"1\",\"groupActivityList\":[{\"groupActivityId\":\"31\","
            + "\"groupNum\":\"3\",\"groupPrice\":\"59.9\",\"customerNumLabel\":\"已拼120件\",\"itemList\":[{\"localItemId\":\"301\","
            + "\"title\":\"保温杯\",\"price\":\"89\",\"itemStatus\":\"1\"}]}]}";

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

    /** The main screen, from whose modules a link is followed. */
    public static Activity moduleHost(AppDriver driver) throws Exception {
        Activity main = driver.launch(MainActivity.class);
        pump(driver, 500);
        // Clears any activity the main screen started while loading, so the next one followNext
        // sees is the one the module link starts.
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        return main;
    }

    /** Follows a module link of type 11 (group buy), as the home modules do. */
    private Activity openGroups() throws Exception {
        BaseModel link = new BaseModel();
        link.setType(11);
        // The type 11 link goes through the same router the home modules use, starting from the
        // running main screen.
        UIHelper.startADDetail(moduleHost(driver), link);
        Activity groups = driver.followNext();
        assertTrue(groups instanceof GroupOnActivity);
        // 1500 ms lets the list request be answered and its rows drawn.
        pump(driver, 1500);
        return groups;
    }

    @Test
    public void joiningAGroupYouAlreadyHaveOpensThatGroup() throws Exception {
        driver.answerOk("EasySupport.GetAllGroupActivityList", GROUPS);
        // answer, not answerOk, sends the raw envelope: code 001 with a groupDetailId, which the
        // test expects to lead to the existing-group dialog for group 88.
        driver.answer("EasySupport.SubmitClickGroupButton", "{\"Code\":\"001\",\"Message\":\"已有团\",\"Result\":{\"groupDetailId\":\"88\"}}");
        driver.answerOk("EasySupport.GetNewCustomerGroupDetail", "{\"groupDetailId\":\"88\",\"groupActivityId\":\"31\",\"groupType\":\"1\","
                + "\"groupPrice\":\"59.9\",\"customerNumLabel\":\"还差1人成团\",\"itemList\":[{\"localItemId\":\"301\",\"title\":\"保温杯\",\"price\":\"89\"}]}");
        Activity groups = openGroups();
        View root = groups.getWindow().getDecorView();

        // The list is requested with AdvertisementType 11, the link's type.
        assertEquals("11", driver.backend.requests("EasySupport.GetAllGroupActivityList").get(0).param("AdvertisementType"));
        String shown = AppDriver.visibleText(root);
        // 3人团 is built from groupNum 3 in GROUPS.
        assertTrue(shown, shown.contains("周末拼团") && shown.contains("保温杯") && shown.contains("3人团") && shown.contains("已拼120件"));

        root.findViewById(R.id.tv_group_on).performClick();
        pump(driver, 500);
        assertEquals("31", driver.backend.requests("EasySupport.SubmitClickGroupButton").get(0).param("GroupActivityId"));
        View dialog = AppDriver.shownDialog().getWindow().getDecorView();
        // In the existing-group dialog, the invite button is what leads to group 88.
        assertTrue(AppDriver.visibleText(dialog).contains("当前商品有正在进行中的拼团~"));
        AppDriver.find(dialog, "邀请好友参团").performClick();

        Activity detail = driver.followNext();
        assertTrue(detail instanceof GroupOnDetailNewActivity);
        pump(driver, 1000);
        // The detail screen asks for the groupDetailId that came back in the join answer.
        assertEquals("88", driver.backend.requests("EasySupport.GetNewCustomerGroupDetail").get(0).param("GroupDetailId"));
        String detailText = AppDriver.visibleText(detail.getWindow().getDecorView());
        assertTrue(detailText, detailText.contains("保温杯") && detailText.contains("还差1人成团"));
    }

    @Test
    public void startingAGroupTakesThePickedSkuButRefusesGoodsOutOfStock() throws Exception {
        driver.answerOk("EasySupport.GetAllGroupActivityList", GROUPS);
        driver.answerOk("EasySupport.SubmitClickGroupButton", "{}");
        // First answer has no stock, so no SKU can be picked.
        driver.answerOk("EasySupport.GetItemSkuInfo", "{\"storeCount\":0}");
        View root = openGroups().getWindow().getDecorView();

        root.findViewById(R.id.tv_group_on).performClick();
        pump(driver, 1000);

        assertEquals("31", driver.backend.requests("EasySupport.GetItemSkuInfo").get(0).param("GroupActivityId"));
        // The stock check fails with a toast and no SKU dialog is shown.
        assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());

        // Replacing the answer before the second tap gives that tap the SKU fixture from
        // ProDetailActivityTest.
        driver.answerOk("EasySupport.GetItemSkuInfo", ProDetailActivityTest.SKU);
        root.findViewById(R.id.tv_group_on).performClick();
        assertTrue(driver.waitFor(() -> ProDetailActivityTest.skuDialog() != null, 5000));
        ProDetailActivityTest.pickSku("2L");
        assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitBuyItem").isEmpty(), 5000));
        StubBackend.Received buy = driver.backend.requests("EasySupport.SubmitBuyItem").get(0);
        // Joining the three ids with | checks item 301, the SKU id of the 2L choice and activity
        // 31 in one assertion.
        assertEquals("301|202|31", buy.param("ItemId") + "|" + buy.param("SkuId") + "|" + buy.param("GroupActivityId"));
    }

    @Test
    public void aFailedListStillEndsTheRefresh() throws Exception {
        // A failure envelope with code 003 and a null Result.
        driver.answer("EasySupport.GetAllGroupActivityList", "{\"Code\":\"003\",\"Message\":\"活动已结束\",\"Result\":null}");
        Activity groups = openGroups();

        // The refresh started when the screen opens must end even though no list came.
        assertFalse(((SmartRefreshLayout) groups.findViewById(R.id.refresh_layout)).isRefreshing());
        // With no title from an answer, the screen shows 多人拼团.
        assertTrue(AppDriver.visibleText(groups.getWindow().getDecorView()).contains("多人拼团"));
    }

    @Test
    public void theGoodsAreaOfAGroupWithoutGoodsOpensNothing() throws Exception {
        // Group 88 comes back with an empty itemList.
        driver.answerOk("EasySupport.GetNewCustomerGroupDetail", "{\"groupDetailId\":\"88\",\"groupActivityId\":\"31\",\"groupType\":\"1\","
                + "\"groupPrice\":\"59.9\",\"customerNumLabel\":\"还差1人成团\",\"itemList\":[]}");
        Activity detail = driver.launch(GroupOnDetailNewActivity.class,
                new Intent(AppDriver.app(), GroupOnDetailNewActivity.class).putExtra("groupOnItemId", "88"));
        pump(driver, 1000);

        detail.findViewById(R.id.goods_rl).performClick();
        // With no item, tapping the goods area starts no screen at all.
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    @Test
    public void aGroupNoticeWithoutATypeOpensTheGroupList() throws Exception {
        driver.answerOk("EasySupport.GetAllGroupActivityList", GROUPS);
        // A group push notice opens the screen without the type extra.
        Activity groups = driver.launch(GroupOnActivity.class, new Intent(AppDriver.app(), GroupOnActivity.class));
        pump(driver, 1500);

        String shown = AppDriver.visibleText(groups.getWindow().getDecorView());
        // Without the type extra, the screen is titled 今日拼团 and still lists the group's goods.
        assertTrue(shown, shown.contains("今日拼团") && shown.contains("保温杯"));
    }
}
