/*
 * Checks the member centre tab of MainActivity against a queued GetCustomerMineInfo answer. It
 * covers the numbers shown, how a closed wallet and a large order count change the view, and that
 * withdrawal is refused while commission applying is closed. openMe, MINE_BASE and tap are public
 * so other tests can reach the member centre first; each openMe call signs in, queues the answer,
 * launches, and waits for the menu.
 */
package app.zalletix.view.customer.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.MainActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Member centre (the fifth tab of MainActivity): what the member sees and the rules of its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    /** The keys every GetCustomerMineInfo answer carries (the presenter reads them before the rest). */
    public static final String MINE_BASE = "\"isOpenBrandFilter\":\"0\",\"itemListShowType\":\"2\",\"foundPageType\":0,\"homeDataList\":[]";

    /**
     * A fresh folder per test, given to that test's driver.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /**
     * Signs the member in, starts MainActivity, taps the member tab and waits until the
     * member centre has shown the answer to GetCustomerMineInfo (its menu is filled then).
     */
    public static MainActivity openMe(AppDriver driver, String mineInfo) throws Exception {
        AppDriver.signIn(AppDriver.MEMBER);
        // mineInfo is spliced after the base keys, with a comma only when it is not empty.
        // openMe(driver, "") sends the base alone, while a nickName pair is added before the
        // closing brace.
        driver.answerOk("EasySupport.GetCustomerMineInfo", "{" + MINE_BASE + (mineInfo.isEmpty() ? "" : ",") + mineInfo + "}");
        MainActivity main = driver.launch(MainActivity.class);
        driver.settle(300);
        TabLayout tabs = main.findViewById(R.id.main_tl);
        // Tab index 4 is the fifth tab, the member centre; its view is clicked as a finger would.
        tabs.getTabAt(4).view.performClick();
        View root = main.getWindow().getDecorView();
        // 消息通知 is a menu entry, so finding it shows the answer has been applied.
        assertTrue(driver.waitFor(() -> AppDriver.find(root, "消息通知") != null, 8000));
        driver.settle(300);
        return main;
    }

    @Test
    public void showsMemberInfoAndUnreadMessages() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetMessageCenter", "{\"unReadCommentReplyNum\":1,\"unReadSystemMsg\":4,\"isOpenIMService\":\"0\"}");
            MainActivity main = openMe(driver, "\"nickName\":\"小明\",\"pointNum\":\"120\",\"couponNum\":\"3\","
                    + "\"isOpenWallet\":\"1\",\"accountAmount\":\"8.5\",\"waitBuyerPayNum\":\"2\"");
            View root = main.getWindow().getDecorView();

            // The signed-in member's id is sent as CustomerId.
            assertEquals("1001", driver.backend.requests("EasySupport.GetCustomerMineInfo").get(0).param("CustomerId"));
            assertEquals("小明", text(root, R.id.tv_black_card_user_name));
            assertEquals("120", text(root, R.id.my_integral_num_tv));
            assertEquals("3", text(root, R.id.my_coupon_num_tv));
            // accountAmount 8.5 is shown with two decimals and 元.
            assertEquals("8.50元", text(root, R.id.my_money_num_tv));
            assertEquals("2", text(root, R.id.tv_payment_num));
            // 4 unread system messages + 1 comment reply, customer service off
            View messageMenu = (View) AppDriver.find(root, "消息通知").getParent();
            assertEquals("5", ((TextView) messageMenu.findViewById(R.id.tv_message_count)).getText().toString());
            // no commission: no withdraw entry
            assertNull(AppDriver.find(root, "申请提现"));
        }
    }

    @Test
    public void closedWalletShowsOnlyCouponsAndPointsAndCapsOrderCount() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            MainActivity main = openMe(driver, "\"isOpenWallet\":\"0\",\"accountAmount\":\"0\",\"isHasBuyCard\":\"0\","
                    + "\"pointNum\":\"7\",\"waitBuyerPayNum\":\"120\"");
            View root = main.getWindow().getDecorView();

            // With the wallet closed, the full row is gone and the coupons-and-points row is
            // shown, with its points in a field of its own.
            assertNull(AppDriver.find(root, "@all_have_ll"));
            assertNotNull(AppDriver.find(root, "@only_coupon_and_integral_ll"));
            assertEquals("7", text(root, R.id.my_integral_num2_tv));
            // Counts above 99 are capped: 120 shows as 99+.
            assertEquals("99+", text(root, R.id.tv_payment_num));
        }
    }

    @Test
    public void withdrawIsRefusedWhileCommissionApplyIsClosed() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // isOpenCommission 1 puts 申请提现 in the menu; isOpenCommissionApply 0 makes tapping it
            // show a 风控提示 dialog and start no screen.
            MainActivity main = openMe(driver, "\"isOpenCommission\":1,\"isOpenCommissionApply\":0");
            ((View) AppDriver.find(main.getWindow().getDecorView(), "申请提现").getParent()).performClick();
            driver.settle(200);

            Dialog dialog = AppDriver.shownDialog();
            assertNotNull(dialog);
            assertTrue(AppDriver.visibleText(dialog.getWindow().getDecorView()).contains("风控提示"));
            assertNull(driver.followNext());
        }
    }

    /** Taps the view with the word as a finger does: the nearest view that handles the click gets it. */
    public static void tap(View root, String word) {
        View view = AppDriver.find(root, word);
        assertNotNull(word, view);
        // Climbs to the nearest view with a click listener; if none is found, the topmost view in
        // the chain, whose parent is not a View, is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Reads a text view's text by id; a wrong id fails with a null or cast exception.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
