/*
 * Drives the settings screen end to end through AppDriver under Robolectric, reaching
 * SettingActivity from the member centre's setting icon and then tapping views found by their
 * visible text. Each test builds its driver over the rule's temporary folder, registers stub
 * answers by API method name before the tap that sends that request, and afterwards reads what
 * driver.backend recorded. The tests cover four flows. Confirmed sign-out clears the login state
 * and starts LoginActivity. Feedback is rejected when empty and otherwise sent trimmed. A failed
 * update download leaves the offered version shown as new. The two-step mobile change runs from
 * account security.
 */
package app.zalletix.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.view.customer.member.MeFragmentTest;
import app.zalletix.view.login.LoginActivity;
import app.zalletix.view.product.productMenu.GoodsClassFragmentTest;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Settings (更多), opened from the member centre: sign out, feedback, account security.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * JUnit creates a new folder before each test and deletes it afterwards, so no test's stub
     * answers carry over into the next.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    private Activity openSettings(AppDriver driver) throws Exception {
        Activity main = MeFragmentTest.openMe(driver, "");
        AppDriver.find(main.getWindow().getDecorView(), "@iv_setting").performClick();
        Activity settings = driver.followNext();
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }

    /**
     * Clicks the view on the given screen that matches the word and returns the activity started
     * next. It checks no type, so each caller asserts the one it expects.
     */
    private Activity tapAndFollow(AppDriver driver, Activity screen, String word) throws Exception {
        AppDriver.find(screen.getWindow().getDecorView(), word).performClick();
        return driver.followNext();
    }

    @Test
    public void signOutAfterConfirmingLeadsToLogin() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            Activity settings = openSettings(driver);
            // The first tap only opens the confirmation dialog. The assertion after it shows the
            // user is still logged in at that point, so the later assertFalse proves that the
            // positive button did the sign-out.
            AppDriver.find(settings.getWindow().getDecorView(), "退出登录").performClick();
            Dialog dialog = AppDriver.shownDialog();
            assertTrue(AppDriver.visibleText(dialog.getWindow().getDecorView()).contains("确定退出登录？"));
            assertTrue(Constants.hasLogined());

            ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
            // Lets the main looper run for 200 ms so the dialog's positive callback can clear the
            // login, finish the screen and start the next activity before the assertions.
            driver.settle(200);
            assertFalse(Constants.hasLogined());
            assertTrue(settings.isFinishing());
            // Reads the intent that the application context started, to check that LoginActivity
            // was targeted without following into it.
            Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void feedbackIsCheckedThenSentWithTheDevice() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // Registered before any tap, so the one submission that gets through receives an empty
            // JSON object as its answer.
            driver.answerOk("EasySupport.SubmitCustomerAdvise", "{}");
            Activity opinion = tapAndFollow(driver, openSettings(driver), "意见反馈");
            assertTrue(opinion instanceof OpinionActivity);
            View root = opinion.getWindow().getDecorView();
            View submit = AppDriver.find(root, "提交");

            // With the content field still empty, the tap only shows the prompt toast, and the
            // check on the next line confirms nothing was sent.
            submit.performClick();
            assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());
            assertTrue(driver.backend.requests("EasySupport.SubmitCustomerAdvise").isEmpty());

            driver.settle(1100); // the button lets one tap a second through
            ((EditText) root.findViewById(R.id.et_opinion_content)).setText("  配送太慢  ");
            // The content carries leading and trailing spaces. The request checked below holds
            // "配送太慢" without them, so the text is trimmed before it is sent.
            submit.performClick();
            // waitFor polls the condition for up to 5000 ms and returns whether it became true,
            // which is why its result is asserted.
            assertTrue(driver.waitFor(opinion::isFinishing, 5000));
            assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
            backend.StubBackend.Received sent = driver.backend.requests("EasySupport.SubmitCustomerAdvise").get(0);
            assertEquals("配送太慢", sent.param("AdviseContent"));
            // Besides the trimmed text, the request must carry the member's mobile "13800000000"
            // and the device system name "android".
            assertEquals("13800000000", sent.param("Mobile"));
            assertEquals("android", sent.param("DeviceSysName"));
        }
    }

    @Test
    public void aFailedUpdateDownloadClosesItsProgressAndIsNotTakenForTheLatestVersion() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // Grants storage write permission up front, so the update flow runs straight on into
            // the download after "立即更新" is tapped.
            shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Activity settings = openSettings(driver);
            // The server offers the package at an address that does not serve it.
            driver.answerOk("EasySupport.GetCustomerVersionInfo", "{\"updateFlag\":true,\"forceUpdate\":false,"
                    + "\"versionCode\":\"2.0.1\",\"description\":\"修复已知问题\",\"updateUrl\":\"" + driver.backend.url() + "/zalletix-2.0.1.apk\"}");
            // The version row asks EasySupport.GetCustomerVersionInfo. Its answer has updateFlag
            // true and forceUpdate false, which brings up the dialog with "立即更新".
            settings.findViewById(R.id.my_setting_version_update).performClick();
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog("立即更新") != null, 5000));
            AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "立即更新").performClick();

            // The package address is served nothing, so the download ends with the failure toast.
            // The next assertion then requires the progress dialog to be gone.
            assertTrue(driver.waitFor(() -> ShadowToast.showedToast("下载新版本失败"), 5000));
            assertTrue("the download's progress stays up", driver.waitFor(() -> AppDriver.shownDialog() == null, 5000));
            // After the failure, the version label still reads "新版本2.0.1", the offered
            // versionCode, so the failed download did not mark that version as the latest.
            assertEquals("新版本2.0.1", ((TextView) settings.findViewById(R.id.my_setting_version)).getText().toString());
        }
    }

    /** Types the number and the code on a step of ModifyAccountActivity and taps its button. */
    private static void fillStep(Activity step, String mobile, String code, String button) {
        // Both steps of ModifyAccountActivity use the same two field ids, so this one helper fills
        // the old-number step and the new-number step alike.
        View root = step.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.activity_old_account_et)).setText(mobile);
        ((EditText) root.findViewById(R.id.activity_modify_account_verify_et)).setText(code);
        AppDriver.find(root, button).performClick();
    }

    @Test
    public void accountSecurityMasksTheMobileAndItsRowChangesIt() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.SubmitModifyMobile", "{}");
            Activity security = tapAndFollow(driver, openSettings(driver), "账号安全");
            assertTrue(security instanceof AccountSecurityActivity);
            // The account security toolbar must offer a back arrow.
            assertNotNull(AppDriver.backArrow(security.findViewById(R.id.toolbar)));
            // The security row shows the mobile masked as "138*****000". Tapping it through
            // GoodsClassFragmentTest.tap opens the first step of the change.
            GoodsClassFragmentTest.tap(AppDriver.find(security.getWindow().getDecorView(), "138*****000"));
            Activity oldStep = driver.followNext();
            assertTrue(oldStep instanceof ModifyAccountActivity);

            // The first step takes the current number with code "1111", and "下一步" leads on to the
            // second step.
            fillStep(oldStep, "13800000000", "1111", "下一步");
            Activity newStep = driver.followNext();
            // The second step takes the new number with code "2222". Tapping "确定" raises a
            // confirmation dialog whose own "确定" then submits the change.
            fillStep(newStep, "13900000000", "2222", "确定");
            AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "确定").performClick();
            assertTrue(driver.waitFor(security::isFinishing, 5000));
            backend.StubBackend.Received sent = driver.backend.requests("EasySupport.SubmitModifyMobile").get(0);
            // Joins the three parameters with "|" so that a single failed comparison shows all of
            // them: the new mobile, then the old code, then the new code.
            assertEquals("13900000000|1111|2222", sent.param("Mobile") + "|" + sent.param("OldVerifyCode") + "|" + sent.param("NewVerifyCode"));
            // After the mobile change succeeds, the user is left logged out.
            assertFalse(Constants.hasLogined());
        }
    }
}
