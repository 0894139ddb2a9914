/*
 * Tests for the commission screens reached from the member centre's 申请提现 entry. openCommission
 * answers the guide-id and commission calls, then opens the Me tab with both commission flags at
 * 1. It taps the entry, checks that the commission screen started and waits for its request. From
 * there the tests go on into the withdraw, Alipay binding and bank-card screens, checking the
 * parameters sent, the toasts and the dialogs. Each test builds its own driver in
 * try-with-resources over the rule's folder.
 */
package app.zalletix.view.commission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.customer.member.MeFragmentTest;

import com.sylarix.androidframe.common.cache.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Commission (我的佣金) from the member centre's 申请提现: the balance, withdrawing to a bound
 * account and binding Alipay first.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMyCommissionActivityTest {

    /**
     * Holds the driver's answers for one test; JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /**
     * Any answers a test sets before calling this stay in place, because only the two methods
     * below are answered here.
     */
    private Activity openCommission(AppDriver driver, String commission) throws Exception {
        // The guide id is answered as a JSON string; the withdraw test expects it back as the
        // GuiderId parameter.
        driver.answerOk("EasySupport.GetGuideIdByCustomerId", "\"2001\"");
        driver.answerOk("ShopSupport.GetGuiderCommssionfo", commission);
        // Both flags are passed as 1 before the test taps 申请提现 on the Me screen.
        Activity main = MeFragmentTest.openMe(driver, "\"isOpenCommission\":1,\"isOpenCommissionApply\":1");
        MeFragmentTest.tap(main.getWindow().getDecorView(), "申请提现");
        Activity screen = driver.followNext();
        assertTrue(screen instanceof NewMyCommissionActivity);
        // The screen requests the commission asynchronously; the 300 ms settle lets its answer be
        // drawn before the caller asserts.
        assertTrue(driver.waitFor(() -> !driver.backend.requests("ShopSupport.GetGuiderCommssionfo").isEmpty(), 5000));
        driver.settle(300);
        return screen;
    }

    @Test
    public void withdrawsToTheBoundBankCardWithinItsLimit() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // Withdraw info with 120.5 available, a 10 minimum, a bank single limit of 100 and one
            // bound card that charges a flat fee of 2.
            driver.answerOk("ShopSupport.GetWithdrawCommissionInfo", "{\"enableWithdrawCommission\":120.5,\"minWithdrawAmount\":10,"
                    + "\"maxBankWithdrawAmount\":\"100\",\"maxWechatWithdrawAmount\":\"0\",\"maxGuideZfbMaxFetchPrice\":\"0\",\"withdrawMethodList\":[{\"withdrawMethod\":1,\"isBind\":\"1\","
                    + "\"name\":\"招商银行(8888)\",\"costRate\":2,\"costRateLabel\":\"手续费2元\"}]}");
            driver.answerOk("ShopSupport.SubmitWithdrawCommission", "{}");
            // 120.5 available is expected on screen as 120.50, while the total 440.5 keeps its own
            // form ￥440.5.
            Activity commission = openCommission(driver, "{\"enableWithdrawCommission\":\"120.5\",\"totalWithdrawCommission\":\"300\","
                    + "\"frozenWithdrawCommission\":\"20\",\"totalCommission\":\"440.5\",\"withdrawMethod\":1,"
                    + "\"isBindBank\":1,\"isEnableBankWithdraw\":1}");
            View root = commission.getWindow().getDecorView();
            assertEquals("2001", driver.backend.requests("ShopSupport.GetGuiderCommssionfo").get(0).param("GuiderId"));
            assertNotNull(AppDriver.find(root, "120.50"));
            assertNotNull(AppDriver.find(root, "￥440.5"));

            AppDriver.find(root, "提现").performClick();
            Activity withdraw = driver.followNext();
            assertTrue(withdraw instanceof WithdrawNewActivity);
            // 2 is the method the commission screen passes for the bound bank card; the Alipay
            // test expects 3.
            assertEquals(2, withdraw.getIntent().getIntExtra("method", 0));
            View page = withdraw.getWindow().getDecorView();
            assertTrue(driver.waitFor(() -> AppDriver.find(page, "招商银行(8888)") != null, 5000));
            // The amount label takes the card's costRateLabel in parentheses.
            assertNotNull(AppDriver.find(page, "提现金额(手续费2元)"));

            // above the card's single limit: cut to the limit
            ((EditText) page.findViewById(R.id.cash_money_et)).setText("150");
            // Typing 150 above the 100 limit cuts the amount to 100.00 and shows this toast.
            assertEquals("单笔最大金额100.00", ShadowToast.getTextOfLatestToast());
            // From 100.00 the flat fee of 2.00 is deducted, so 98.00 is shown as the amount that
            // arrives.
            assertNotNull(AppDriver.find(page, "额外扣除￥2.00手续费，实际到账金额￥98.00"));
            AppDriver.find(page, "确认提现").performClick();
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog("提现申请已提交") != null, 5000));
            assertTrue(AppDriver.visibleText(AppDriver.shownDialog().getWindow().getDecorView()).contains("提现申请已提交"));
            backend.StubBackend.Received sent = driver.backend.requests("ShopSupport.SubmitWithdrawCommission").get(0);
            assertEquals("100.00", sent.param("WithdrawMoney"));
            // The amount is sent with two decimals, but the fee is sent as 2.0.
            assertEquals("2.0", sent.param("Poundage"));
        }
    }

    @Test
    public void nothingToWithdrawDisablesWithdrawing() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // A zero available balance must leave 提现 disabled, even with a bound and enabled bank
            // card.
            Activity commission = openCommission(driver, "{\"enableWithdrawCommission\":\"0\",\"isBindBank\":1,\"isEnableBankWithdraw\":1}");
            assertFalse(AppDriver.find(commission.getWindow().getDecorView(), "提现").isEnabled());
        }
    }

    @Test
    public void alipayIsBoundBeforeWithdrawingToIt() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // The guider's mobile phone is what the bind form is expected to prefill.
            driver.answerOk("ShopSupport.GetGuiderDetailInfo", "{\"mobilePhone\":\"13800000000\"}");
            driver.answerOk("ShopSupport.SubmitBindAlipay", "{}");
            // Alipay withdrawal is enabled but not bound, so 提现 asks for binding first.
            Activity commission = openCommission(driver, "{\"enableWithdrawCommission\":\"50\",\"isBindBank\":1,"
                    + "\"isEnableAlipaytWithdraw\":1,\"isBindAlipay\":0}");
            AppDriver.find(commission.getWindow().getDecorView(), "提现").performClick();
            View prompt = AppDriver.shownDialog().getWindow().getDecorView();
            assertTrue(AppDriver.visibleText(prompt).contains("使用提现功能，需要先绑定支付宝"));
            AppDriver.find(prompt, "去绑定").performClick();

            // The bind screen is started for a result; its intent is taken from the commission
            // activity and launched by hand.
            Intent bindIntent = shadowOf(commission).getNextStartedActivityForResult().intent;
            assertEquals(BindZfbActivity.class.getName(), bindIntent.getComponent().getClassName());
            Activity bind = driver.launch(BindZfbActivity.class, bindIntent);
            View form = bind.getWindow().getDecorView();
            EditText partner = form.findViewById(R.id.partner_num_et);
            // The phone arrives asynchronously from GetGuiderDetailInfo.
            assertTrue(driver.waitFor(() -> "13800000000".equals(partner.getText().toString()), 5000));

            AppDriver.find(form, "提交").performClick();
            // Submitting without an account shows this toast and is expected to send no request.
            assertEquals("支付宝账号不能为空~", ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(R.id.zfb_no_et)).setText("pay@example.com");
            ((EditText) form.findViewById(R.id.zfb_name_et)).setText("王明");
            // Lets the typed text take effect before submitting again.
            driver.settle(100);
            AppDriver.find(form, "提交").performClick();
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog() != null && AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "绑定成功") != null, 5000));
            backend.StubBackend.Received sent = driver.backend.requests("ShopSupport.SubmitBindAlipay").get(0);
            assertEquals("pay@example.com", sent.param("alipayAccount"));
            assertEquals("王明", sent.param("alipayName"));

            AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "确定").performClick();
            assertTrue(bind.isFinishing());
            // Robolectric does not hand a finished activity's result back on its own, so the bind
            // screen's result code and intent are fed back to the commission screen here.
            shadowOf(commission).receiveResult(bindIntent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
            Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(WithdrawNewActivity.class.getName(), next.getComponent().getClassName());
            // After a successful bind, the commission screen goes on to withdraw with method 3.
            assertEquals(3, next.getIntExtra("method", 0));
        }
    }

    @Test
    public void failedCommissionAsksToSignInToThePartnerApp() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetGuideIdByCustomerId", "\"2001\"");
            // A failing commission answer with code 001 must lead to the re-login dialog.
            driver.answer("ShopSupport.GetGuiderCommssionfo", "{\"Code\":\"001\",\"Message\":\"未登录\",\"Result\":null}");
            Activity main = MeFragmentTest.openMe(driver, "\"isOpenCommission\":1,\"isOpenCommissionApply\":1");
            MeFragmentTest.tap(main.getWindow().getDecorView(), "申请提现");
            // Only the start of the commission screen matters here; the dialog is raised
            // asynchronously.
            driver.followNext();
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog() != null
                    && AppDriver.visibleText(AppDriver.shownDialog().getWindow().getDecorView()).contains("需要本机重新登录合伙人app后才能使用"), 5000));
        }
    }

    @Test
    public void changingTheBankCardAsksForTheCodeFirst() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            AppDriver.signIn(AppDriver.MEMBER);
            // The current login phone is stored before the bank screen opens.
            PreferencesUtils.putStringPreferences(AppDriver.app(), "currentLoginPhone", "10000000001");
            driver.answerOk("ShopSupport.GetGuiderBankInfo", "{\"recordId\":\"5\",\"bankRealName\":\"王明\",\"bankCardNo\":\"6222000011118888\",\"bankName\":\"招商银行\"}");
            Activity bank = driver.launch(MyBindBankActivity.class);
            View root = bank.getWindow().getDecorView();
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "招商银行") != null, 5000));

            AppDriver.find(root, "更换银行卡").performClick();
            // Confirming the change must lead to a second dialog for the security code, not to a
            // new screen.
            AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "确定").performClick();
            assertTrue(AppDriver.visibleText(AppDriver.shownDialog().getWindow().getDecorView()).contains("安全验证"));
            assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
            // The bank screen stays open while the code dialog is shown.
            assertFalse(bank.isFinishing());
        }
    }
}
