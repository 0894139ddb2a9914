/*
 * Robolectric tests of the wallet screen and the screens it leads to: online recharge, card
 * recharge, account detail and the pay password. openWallet registers the wallet answer, opens the
 * member centre with the wallet switched on, taps the balance row and waits for 58.00.
 * tapAndFollow then clicks a row by its label and follows the activity it starts. The "1"/"0"
 * flags in WALLET decide which rows the wallet shows. The card test flips one flag by string
 * replacement instead of keeping a second answer.
 */
package app.zalletix.view.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.customer.member.MeFragmentTest;
import app.zalletix.view.member.accountdetail.NewAccountDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Wallet (我的钱包), opened from the balance in the member centre: balance, online recharge,
 * account detail and the pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    /**
     * JUnit creates and deletes this folder for each test; AppDriver keeps that test's answers
     * under it.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /**
     * accountAmount "58.00" is the text openWallet waits for. The pay-password and online-recharge
     * flags are "1" and the card and scan-code flags are "0", which is exactly the set the first
     * test checks row by row.
     */
    private static final String WALLET = "{\"accountAmount\":\"58.00\",\"accountBalanceTips\":\"余额可在门店使用\","
            + "\"isOpenAccountBalancePwdPay\":\"1\",\"isOpenOnlineRecharge\":\"1\",\"isOpenRechargeableCard\":\"0\",\"isOpenScanCodePay\":\"0\"}";

    /**
     * The 50 level is closed and carries the tip shown when it is tapped, which leaves 100 as the
     * first open amount. Alipay, payMethod "2", is listed before WeChat, "1". Those are the values
     * the recharge test expects when nothing is picked.
     */
    private static final String RECHARGE_OPTIONS = "{\"fixedRechargeList\":["
            + "{\"canClickable\":\"0\",\"rechargeAmount\":\"50\",\"rechargeAmountTips\":\"充50元\",\"canNotClicableTips\":\"该档位已售罄\"},"
            + "{\"canClickable\":\"1\",\"rechargeAmount\":\"100\",\"rechargeAmountTips\":\"充100元\"},"
            + "{\"canClickable\":\"1\",\"rechargeAmount\":\"200\",\"rechargeAmountTips\":\"充200元\"}],"
            + "\"supportPayMethodList\":[{\"payMethod\":\"2\",\"title\":\"支付宝\"},{\"payMethod\":\"1\",\"title\":\"微信\"}]}";

    private Activity openWallet(AppDriver driver) throws Exception {
        // Uses the default wallet answer, with card recharge and scan-code pay switched off.
        return openWallet(driver, WALLET);
    }

    /**
     * The member centre data passes isOpenWallet "1" so that the 余额 row exists, and the answer is
     * registered before the tap that loads the wallet.
     */
    private Activity openWallet(AppDriver driver, String walletAnswer) throws Exception {
        driver.answerOk("EasySupport.GetCustomerWallet", walletAnswer);
        Activity main = MeFragmentTest.openMe(driver, "\"isOpenWallet\":\"1\",\"accountAmount\":\"58\"");
        ((View) AppDriver.find(main.getWindow().getDecorView(), "余额").getParent()).performClick();
        Activity wallet = driver.followNext();
        assertTrue(wallet instanceof MyWalletActivity);
        assertTrue(driver.waitFor(() -> AppDriver.find(wallet.getWindow().getDecorView(), "58.00") != null, 5000));
        return wallet;
    }

    /**
     * Clicks the label's parent view, the whole row, and returns the activity that the click
     * starts.
     */
    private Activity tapAndFollow(AppDriver driver, Activity screen, String word) throws Exception {
        ((View) AppDriver.find(screen.getWindow().getDecorView(), word).getParent()).performClick();
        return driver.followNext();
    }

    @Test
    public void walletShowsBalanceAndOnlyTheOpenFunctions() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            View root = openWallet(driver).getWindow().getDecorView();
            // The wallet request carries customer id "1001".
            assertEquals("1001", driver.backend.requests("EasySupport.GetCustomerWallet").get(0).param("CustomerId"));
            assertNotNull(AppDriver.find(root, "余额可在门店使用"));
            assertNotNull(AppDriver.find(root, "修改支付密码"));
            assertNotNull(AppDriver.find(root, "在线充值"));
            // Rows whose flags are "0" are absent from the view tree, not merely hidden text.
            assertNull(AppDriver.find(root, "充值卡充值"));
            assertNull(AppDriver.find(root, "扫码付款"));
        }
    }

    @Test
    public void onlineRechargeOrdersTheFirstOpenAmountUnlessAnotherIsPicked() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetOnlineRechargeInfo", RECHARGE_OPTIONS);
            driver.answerOk("EasySupport.SubmitNewPayOnlineRecharge", "{\"orderId\":\"R1\",\"orderNo\":\"NO1\"}");
            Activity recharge = tapAndFollow(driver, openWallet(driver), "在线充值");
            assertTrue(recharge instanceof RechargeActivity);
            View root = recharge.getWindow().getDecorView();
            // Waits until the recharge options have loaded and the 100 level is on screen.
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "充100元") != null, 5000));
            assertNotNull(AppDriver.find(root, "在线充值"));

            // a closed amount only tells why
            MeFragmentTest.tap(root, "充50元");
            // Tapping the closed 50 level only shows its tip as a toast and leaves the selection
            // as it was.
            assertEquals("该档位已售罄", ShadowToast.getTextOfLatestToast());
            // With nothing picked, the order goes out with the first open amount, 100, and the
            // first pay method, "2".
            AppDriver.find(root, "立即充值").performClick();
            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.SubmitNewPayOnlineRecharge").size() == 1, 5000));
            backend.StubBackend.Received first = driver.backend.requests("EasySupport.SubmitNewPayOnlineRecharge").get(0);
            assertEquals("100", first.param("RechargeAmount"));
            assertEquals("2", first.param("PayMethod"));

            // Settling 1100 ms lets the second tap on 立即充值 through; without it, that tap could be
            // dropped and the count would stay at 1.
            driver.settle(1100); // the button lets one tap a second through
            MeFragmentTest.tap(root, "充200元");
            MeFragmentTest.tap(root, "微信");
            AppDriver.find(root, "立即充值").performClick();
            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.SubmitNewPayOnlineRecharge").size() == 2, 5000));
            // Index 1 is the second order, which must carry the picked 200 and WeChat's "1".
            backend.StubBackend.Received second = driver.backend.requests("EasySupport.SubmitNewPayOnlineRecharge").get(1);
            assertEquals("200", second.param("RechargeAmount"));
            assertEquals("1", second.param("PayMethod"));
        }
    }

    @Test
    public void cardRechargeChecksTheCardThenMovesItsBalance() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetRechargeableCardInfo", "{\"cardBalance\":\"30\"}");
            driver.answerOk("EasySupport.SubmitRechargeableCardToAccountBalance", "{\"cardBalance\":\"30\"}");
            // Switches card recharge on so that the 充值卡充值 row appears.
            Activity wallet = openWallet(driver, WALLET.replace("\"isOpenRechargeableCard\":\"0\"", "\"isOpenRechargeableCard\":\"1\""));
            Activity recharge = tapAndFollow(driver, wallet, "充值卡充值");
            assertTrue(recharge instanceof RechargeActivity);
            View root = recharge.getWindow().getDecorView();

            ((EditText) root.findViewById(R.id.card_no_cet)).setText("C100");
            ((EditText) root.findViewById(R.id.verify_code_cet)).setText("8888");
            // Both stubbed card answers carry cardBalance 30, so the confirm dialog text and the
            // 30元 line after the transfer both show 30.
            AppDriver.find(root, "@recharge_btn").performClick();
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog("确定将该卡余额30元充值到我的钱包") != null, 5000));
            View dialog = AppDriver.shownDialog().getWindow().getDecorView();
            assertTrue(AppDriver.visibleText(dialog).contains("确定将该卡余额30元充值到我的钱包"));
            // Confirming the dialog sends the transfer request with the typed card number and
            // verify code.
            AppDriver.find(dialog, "@confirm_tv").performClick();
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "30元") != null, 5000));
            backend.StubBackend.Received sent = driver.backend.requests("EasySupport.SubmitRechargeableCardToAccountBalance").get(0);
            assertEquals("C100", sent.param("CardNo"));
            assertEquals("8888", sent.param("VerifyCode"));
        }
    }

    @Test
    public void accountDetailListsSpendingAndRecharges() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // A spending entry of type "1" is expected to be shown as -12.00, with its trade
            // number after the 交易号 prefix.
            driver.answerOk("EasySupport.GetAccountConsumptionList", "{\"total\":1,\"acountConsumptionList\":"
                    + "[{\"title\":\"门店消费\",\"tradeNo\":\"T9\",\"time\":\"2024-05-01\",\"money\":\"12.00\",\"type\":\"1\"}]}");
            // A recharge entry with an empty tradeNo; it appears as +100.00 only after the 充值与入账
            // tab is chosen.
            driver.answerOk("EasySupport.GetRechargeAccountList", "{\"total\":1,\"rechargeAccountList\":"
                    + "[{\"title\":\"在线充值\",\"tradeNo\":\"\",\"time\":\"2024-05-02\",\"money\":\"100.00\"}]}");
            Activity detail = tapAndFollow(driver, openWallet(driver), "账户明细");
            assertTrue(detail instanceof NewAccountDetailActivity);
            View root = detail.getWindow().getDecorView();
            // The spending list is the one shown first, so its entry is awaited before any tab is
            // switched.
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "-12.00") != null, 5000));
            assertNotNull(AppDriver.find(root, "交易号：T9"));

            ((View) AppDriver.find(root, "充值与入账").getParent()).performClick();
            // Switching tabs loads and shows the recharge list.
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "+100.00") != null, 5000));
        }
    }

    @Test
    public void payPasswordMustBeSixDigitsAndGoesOutEncrypted() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // Both pay-password answers are empty objects, and the flow only needs them to
            // succeed.
            driver.answerOk("EasySupport.GetNewModifyAccountBalancePwdVerifyCode", "{}");
            driver.answerOk("EasySupport.SubmitModifyAccountBalancePwd", "{}");
            Activity wallet = openWallet(driver);
            AppDriver.find(wallet.getWindow().getDecorView(), "修改支付密码").performClick();
            Activity modify = driver.followNext();
            assertTrue(modify instanceof ModifyPayPwdActivity);
            View root = modify.getWindow().getDecorView();

            AppDriver.find(root, "获取验证码").performClick();
            // 确定 becomes enabled once the code request has gone out; that request is sent with the
            // mobile 13800000000.
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "确定").isEnabled(), 5000));
            assertEquals("13800000000", driver.backend.requests("EasySupport.GetNewModifyAccountBalancePwdVerifyCode").get(0).param("Mobile"));

            ((EditText) root.findViewById(R.id.verify_cet)).setText("6789");
            ((EditText) root.findViewById(R.id.new_pwd_cet)).setText("12345");
            AppDriver.find(root, "确定").performClick();
            // Five digits are refused on the device with a toast, read straight after the tap.
            assertEquals("支付密码为6位数字", ShadowToast.getTextOfLatestToast());
            // Settles 100 ms so that the refused tap is fully handled before the second attempt.
            driver.settle(100);

            ((EditText) root.findViewById(R.id.new_pwd_cet)).setText("123456");
            AppDriver.find(root, "确定").performClick();
            // A successful change finishes the screen and shows 更改成功.
            assertTrue(driver.waitFor(modify::isFinishing, 5000));
            assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
            backend.StubBackend.Received sent = driver.backend.requests("EasySupport.SubmitModifyAccountBalancePwd").get(0);
            assertEquals("6789", sent.param("VerifyCode"));
            // The password field is non-empty and does not contain the typed 123456, so it is
            // transformed before sending.
            assertTrue(sent.param("AccountBalancePwd").length() > 0);
            assertTrue(!sent.param("AccountBalancePwd").contains("123456"));
        }
    }

    @Test
    public void failedWalletShowsTheServerMessage() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // The member centre opens before the failure is registered; the answer only has to be
            // in place by the balance tap that loads the wallet.
            Activity main = MeFragmentTest.openMe(driver, "\"isOpenWallet\":\"1\"");
            driver.answer("EasySupport.GetCustomerWallet", "{\"Code\":\"001\",\"Message\":\"钱包暂不可用\",\"Result\":null}");
            ((View) AppDriver.find(main.getWindow().getDecorView(), "余额").getParent()).performClick();
            driver.followNext();
            assertTrue(driver.waitFor(() -> "钱包暂不可用".equals(ShadowToast.getTextOfLatestToast()), 5000));
        }
    }
}
