/*
 * Tests sign-in by SMS code, reached from LoginActivity's 短信登录 with the typed number carried over,
 * and the password step some members get after it. Each test chains openFromLogin and
 * signInWithCode: a code request of Type 2, code 123456, then 登录, which sends GetMobileLogin with
 * Type 2. The isSettingPassword flag in the login answer decides the next screen. A value of 1
 * goes to MainActivity, while 0 or no flag at all leads to DynamicSettingPasswordActivity, whose
 * back key asks before leaving.
 */
package app.zalletix.view.login;

import static app.zalletix.view.login.LoginActivityTest.LOGIN_RESULT;
import static app.zalletix.view.login.LoginActivityTest.follow;
import static app.zalletix.view.login.LoginActivityTest.tap;
import static app.zalletix.view.login.LoginActivityTest.type;
import static app.zalletix.view.login.LoginActivityTest.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.zalletix.AppDriver;
import app.zalletix.core.Constants;
import app.zalletix.view.MainActivity;

import com.sylarix.androidframe.common.text.encode.MD5Util;

import backend.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign in with phone and SMS code, from LoginActivity, and setting a password after it. */
@RunWith(RobolectricTestRunner.class)
public class LoginByAccountsActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(answers.getRoot().toPath());
        // Code requests succeed by default; the countdown test replaces this answer partway
        // through.
        driver.answerOk("EasySupport.GetNewVerifyCode", "{}");
    }

    @After
    public void tearDown() {
        driver.close();
    }

    /** LoginActivity -> 短信登录 with the number typed there -> the SMS login screen. */
    private View openFromLogin() throws Exception {
        View login = driver.launch(LoginActivity.class).getWindow().getDecorView();
        type(login, "@phone_cet", "13800000001");
        tap(login, "短信登录");
        Activity screen = follow(driver);
        assertEquals(LoginByAccountsActivity.class, screen.getClass());
        return screen.getWindow().getDecorView();
    }

    /** Asks for a code, types it and taps 登录. */
    private void signInWithCode(View root) throws Exception {
        tap(root, "获取验证码");
        // Type 2 marks the SMS login code, where the reset screen uses Type 1.
        assertEquals("2", waitForRequest(driver, "EasySupport.GetNewVerifyCode").param("Type"));
        type(root, "@verification_code_cet", "123456");
        driver.advance(1000);
        tap(root, "登录");
    }

    @Test
    public void signsInWithSmsCode() throws Exception {
        driver.answerOk("EasySupport.GetMobileLogin", LOGIN_RESULT);
        View root = openFromLogin();
        assertEquals("13800000001", ((TextView) AppDriver.find(root, "@phone_cet")).getText().toString());

        signInWithCode(root);

        StubBackend.Received sent = waitForRequest(driver, "EasySupport.GetMobileLogin");
        // Type 2 marks an SMS-code login, which sends the code instead of a password.
        assertEquals("2", sent.param("Type"));
        assertEquals("123456", sent.param("VerifyCode"));
        assertEquals(MainActivity.class, follow(driver).getClass());
        assertEquals(1001, Constants.getCustomerId());
    }

    @Test
    public void codeCountdownRunsOnlyAfterTheCodeIsSent() throws Exception {
        View root = openFromLogin();
        TextView codeButton = (TextView) AppDriver.find(root, "获取验证码");
        tap(root, "获取验证码");
        // Once the code is sent, the button reads 重新获取( with the seconds left and stays disabled
        // while it counts.
        assertTrue(driver.waitFor(() -> codeButton.getText().toString().startsWith("重新获取("), 5000));
        assertFalse(codeButton.isEnabled());

        // Set before the 61000 advance, so the resend after the countdown ends is refused.
        driver.answer("EasySupport.GetNewVerifyCode", "{\"Code\":\"001\",\"Message\":\"发送太频繁\",\"Result\":null}");
        driver.advance(61000);
        assertTrue(codeButton.isEnabled());
        tap(root, "重新获取");
        assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.GetNewVerifyCode").size() == 2, 5000));
        // After the refused resend the button comes back enabled with plain 重新获取 and no countdown.
        assertTrue(driver.waitFor(codeButton::isEnabled, 5000));
        assertEquals("重新获取", codeButton.getText().toString());
    }

    @Test
    public void newMemberSetsPasswordThenEntersTheShop() throws Exception {
        // isSettingPassword 0 sends the member to the password screen instead of MainActivity.
        driver.answerOk("EasySupport.GetMobileLogin", LOGIN_RESULT.replace("\"isSettingPassword\":1", "\"isSettingPassword\":0"));
        driver.answerOk("EasySupport.GetMobileUpatePwd", "{}");
        signInWithCode(openFromLogin());

        Activity setting = follow(driver);
        assertEquals(DynamicSettingPasswordActivity.class, setting.getClass());
        View root = setting.getWindow().getDecorView();
        // The password screen shows the signed-in number.
        assertNotNull(AppDriver.find(root, "手机账号：13800000001"));
        type(root, "@pwd_cet", "abc123");
        tap(root, "确定");

        StubBackend.Received sent = waitForRequest(driver, "EasySupport.GetMobileUpatePwd");
        assertEquals(MD5Util.encrypt("abc123"), sent.param("Password"));
        // The code typed at login is sent again along with the new password's hash.
        assertEquals("123456", sent.param("VerifyCode"));
        assertEquals(MainActivity.class, follow(driver).getClass());
        // The stored password is the plain text, not the hash that was sent.
        assertEquals("abc123", Constants.getCust().getPassword());
    }

    @Test
    public void backOnSettingPasswordAsksFirst() throws Exception {
        // Removing the flag entirely also leads to the password screen.
        driver.answerOk("EasySupport.GetMobileLogin", LOGIN_RESULT.replace(",\"isSettingPassword\":1", ""));
        signInWithCode(openFromLogin());
        Activity setting = follow(driver);
        assertEquals(DynamicSettingPasswordActivity.class, setting.getClass());

        // onKeyDown is called directly with a null event; a 确定 dialog must appear while the screen
        // is still open.
        setting.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(driver.waitFor(() -> AppDriver.shownDialog("确定") != null, 5000));
        Dialog dialog = AppDriver.shownDialog();
        assertFalse(setting.isFinishing());
        tap(dialog.getWindow().getDecorView(), "确定");
        // Only confirming in the dialog finishes the screen.
        assertTrue(setting.isFinishing());
    }
}
