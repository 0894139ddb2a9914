/*
 * Walks the password reset from LoginActivity's 忘记密码 through one helper, resetFromLogin, which
 * carries the typed phone number over. The helper asks for a code, types the code and the new
 * password, and taps 完成; the tests differ only in the answer to EasySupport.GetMobileUpatePwd. On
 * success the app sends the new password MD5-hashed, signs in with it, opens MainActivity and
 * stores the plain password on the customer. On refusal it re-enables 完成, toasts the message and
 * sends no login. The last test checks the form's two steps and the toolbar back arrow between
 * them.
 */
package app.zalletix.view.login;

import static app.zalletix.view.login.LoginActivityTest.LOGIN_RESULT;
import static app.zalletix.view.login.LoginActivityTest.follow;
import static app.zalletix.view.login.LoginActivityTest.tap;
import static app.zalletix.view.login.LoginActivityTest.type;
import static app.zalletix.view.login.LoginActivityTest.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.AppDriver;
import app.zalletix.R;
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
import org.robolectric.shadows.ShadowToast;

/** Reset password from LoginActivity's 忘记密码: SMS code, new password, then sign-in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(answers.getRoot().toPath());
        // Code requests succeed in every test here, and each test sets only the reset answer.
        driver.answerOk("EasySupport.GetNewVerifyCode", "{}");
    }

    @After
    public void tearDown() {
        driver.close();
    }

    /** LoginActivity -> 忘记密码 -> code asked and typed -> 下一步 -> new password typed -> 完成. */
    private View resetFromLogin() throws Exception {
        View login = driver.launch(LoginActivity.class).getWindow().getDecorView();
        type(login, "@phone_cet", "13800000001");
        tap(login, "忘记密码");
        Activity forget = follow(driver);
        assertEquals(ForgetPwdActivity.class, forget.getClass());
        View root = forget.getWindow().getDecorView();
        // The number typed on LoginActivity must arrive prefilled on the reset screen.
        assertEquals("13800000001", ((TextView) AppDriver.find(root, "@phone_cet")).getText().toString());

        tap(root, "获取验证码");
        // Type 1 marks the reset code, where LoginByAccountsActivityTest expects Type 2 for the
        // SMS login.
        assertEquals("1", waitForRequest(driver, "EasySupport.GetNewVerifyCode").param("Type"));
        type(root, "@verify_cet", "112233");
        // 下一步 moves from the code step to the password step, where @psw_cet becomes findable.
        tap(root, "下一步");
        type(root, "@psw_cet", "new123");
        driver.advance(1000);
        tap(root, "完成");
        return root;
    }

    @Test
    public void resetsPasswordAndSignsInWithIt() throws Exception {
        driver.answerOk("EasySupport.GetMobileUpatePwd", "{}");
        driver.answerOk("EasySupport.GetMobileLogin", LOGIN_RESULT);
        resetFromLogin();

        StubBackend.Received update = waitForRequest(driver, "EasySupport.GetMobileUpatePwd");
        assertEquals("13800000001", update.param("Mobile"));
        // The password goes out as its MD5 hash, never as typed.
        assertEquals(MD5Util.encrypt("new123"), update.param("Password"));
        assertEquals("112233", update.param("VerifyCode"));
        StubBackend.Received login = waitForRequest(driver, "EasySupport.GetMobileLogin");
        // The follow-up login is a password login (Type 1) that uses the new password's hash.
        assertEquals("1", login.param("Type"));
        assertEquals(MD5Util.encrypt("new123"), login.param("Password"));
        assertEquals(MainActivity.class, follow(driver).getClass());
        // The stored password is the plain text, not the hash that was sent.
        assertEquals("new123", Constants.getCust().getPassword());
    }

    @Test
    public void refusedCodeKeepsTheFormAndSignsNoOneIn() throws Exception {
        driver.answer("EasySupport.GetMobileUpatePwd", "{\"Code\":\"001\",\"Message\":\"验证码错误\",\"Result\":null}");
        View root = resetFromLogin();

        waitForRequest(driver, "EasySupport.GetMobileUpatePwd");
        // The refusal re-enables 完成 within 5000, so the form can be sent again.
        assertTrue(driver.waitFor(() -> AppDriver.find(root, "完成").isEnabled(), 5000));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No login request at all: a refused reset must not try the new password.
        assertTrue(driver.backend.requests("EasySupport.GetMobileLogin").isEmpty());
        assertNull(driver.followNext());
    }

    @Test
    public void nextNeedsTheCodeAndBackReturnsToIt() throws Exception {
        Activity forget = driver.launch(ForgetPwdActivity.class);
        View root = forget.getWindow().getDecorView();
        type(root, "@phone_cet", "13800000001");
        tap(root, "下一步");
        // Without a code, 下一步 only toasts, and the password field is not present.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.find(root, "@psw_cet"));

        type(root, "@verify_cet", "112233");
        tap(root, "下一步");
        assertNotNull(AppDriver.find(root, "@psw_cet"));
        // The toolbar's back arrow steps back from the password step to the code step instead of
        // leaving the screen.
        AppDriver.backArrow(forget.findViewById(R.id.toolbar)).performClick();
        assertNotNull(AppDriver.find(root, "@verify_cet"));
        assertNull(AppDriver.find(root, "@psw_cet"));
    }
}
