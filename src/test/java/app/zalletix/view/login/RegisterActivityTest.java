/*
 * Robolectric tests drive the SMS-code registration screen against a stub backend. Each test
 * builds an AppDriver on a new temporary folder and queues canned answers for named EasySupport
 * methods. It then types and taps on views found by visible text or by "@id", waits for the
 * request the screen sent, and checks its parameters and the activity that follows. The main test
 * chains registration, the six-key guide-code entry and claiming the guide, and clears the
 * backend's request log between those steps. The other tests cover an already registered number, a
 * protocol left unticked and an unknown guide code.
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
import org.robolectric.shadows.ShadowToast;

/**
 * Register with an SMS code, reached from LoginActivity through the one-tap fallback, then
 * the shop-guide code (GuiderCodeActivity) and claiming the guide (BrandJoinActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Answer to the guide-code lookup. Its guiderCode matches the six digits tapped, and its
     * guiderNick and businessName are the texts BrandJoinActivity is asserted to show, as "小李" and
     * "來自：中心店".
     */
    private static final String GUIDE = "{\"guiderId\":\"2001\",\"businessId\":\"5\",\"guiderCode\":\"123456\","
            + "\"guiderNick\":\"小李\",\"businessName\":\"中心店\",\"guiderAlias\":\"导购\"}";

    /**
     * JUnit gives each test a new folder, and setUp hands its root path to the AppDriver.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(answers.getRoot().toPath());
        // Every test that goes through askCode needs this answer. registeredNumberIsSentToLogin
        // queues its own error answer for the same method afterwards.
        driver.answerOk("EasySupport.GetNewVerifyCode", "{}");
    }

    @After
    public void tearDown() {
        // Runs after every test, failing ones included, because JUnit always calls @After.
        driver.close();
    }

    /** Types the number and asks for a code. */
    private View askCode(Activity register) throws Exception {
        View root = register.getWindow().getDecorView();
        type(root, "@phone_cet", "13800000001");
        tap(root, "获取验证码");
        // Type "0" is what the register form sends with a code request. waitForRequest also holds
        // the caller until the request has reached the backend.
        assertEquals("0", waitForRequest(driver, "EasySupport.GetNewVerifyCode").param("Type"));
        return root;
    }

    @Test
    public void registersThenClaimsShopGuideByCode() throws Exception {
        // LOGIN_RESULT with its guiderId set to 0 describes a customer with no guide, which is the
        // case the test expects to land on GuiderCodeActivity.
        driver.answerOk("EasySupport.GetMobileLogin", LOGIN_RESULT.replace("\"guiderId\":\"2001\"", "\"guiderId\":\"0\""));
        driver.answerOk("EasySupport.GetGuiderInfoByGuiderCode", GUIDE);
        View root = askCode(AuthRegisterActivityTest.openRegisterFromLogin(driver));
        type(root, "@verify_cet", "654321");
        tap(root, "@accept_protocol_iv");
        tap(root, "下一步");
        // The phone field has left the view tree, which shows the form has moved on to its
        // password step.
        assertNull(AppDriver.find(root, "@phone_cet"));
        type(root, "@psw_cet", "abc123");
        // Moves the driver's clock a second past the 下一步 tap, so the confirm tap falls outside the
        // one-second window in which repeat taps count once.
        driver.advance(1000);
        tap(root, "@confirm_btn");

        StubBackend.Received sent = waitForRequest(driver, "EasySupport.GetMobileLogin");
        assertEquals("0", sent.param("Type"));
        assertEquals("654321", sent.param("VerifyCode"));
        Activity guiderCode = follow(driver);
        assertEquals(GuiderCodeActivity.class, guiderCode.getClass());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        View codeRoot = guiderCode.getWindow().getDecorView();
        // "123456".split("") yields six one-character strings. Each is the label of a keypad key,
        // and after the sixth the lookup request is asserted.
        for (String digit : "123456".split("")) {
            tap(codeRoot, digit);
        }
        assertEquals("123456", waitForRequest(driver, "EasySupport.GetGuiderInfoByGuiderCode").param("GuiderCode"));
        Activity brand = follow(driver);
        assertEquals(BrandJoinActivity.class, brand.getClass());
        View brandRoot = brand.getWindow().getDecorView();
        assertNotNull(AppDriver.find(brandRoot, "小李"));
        assertNotNull(AppDriver.find(brandRoot, "來自：中心店"));

        // Clearing the log makes the waitForRequest below find the claim's login call rather than
        // the registration call made earlier.
        driver.backend.clearRequests();
        // The second login answer carries businessId 5, the guide's shop, and keeps LOGIN_RESULT's
        // own guiderId.
        driver.answerOk("EasySupport.GetMobileLogin", LOGIN_RESULT.replace("\"businessId\":\"0\"", "\"businessId\":\"5\""));
        tap(brandRoot, "认领专属导购");
        sent = waitForRequest(driver, "EasySupport.GetMobileLogin");
        assertEquals("123456", sent.param("GuiderCode"));
        // The password goes out as the MD5 of the typed "abc123", not as plain text.
        assertEquals(MD5Util.encrypt("abc123"), sent.param("Password"));
        assertEquals("654321", sent.param("VerifyCode"));
        assertEquals(MainActivity.class, follow(driver).getClass());
        // 2001 comes from the second answer, because the first answer had its guiderId replaced
        // with 0.
        assertEquals(2001, Constants.getCust().getGuiderId());
    }

    @Test
    public void registeredNumberIsSentToLogin() throws Exception {
        // Code "001" with a null Result is an error answer, which the screen turns into the dialog
        // awaited below.
        driver.answer("EasySupport.GetNewVerifyCode", "{\"Code\":\"001\",\"Message\":\"已注册\",\"Result\":null}");
        Activity register = driver.launch(RegisterActivity.class);
        askCode(register);

        // Polls for up to 5000 ms for a dialog whose text names the number typed in askCode.
        assertTrue(driver.waitFor(() -> AppDriver.shownDialog() != null
                && AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "手机号13800000001已经是会员账号") != null, 5000));
        Dialog dialog = AppDriver.shownDialog();
        tap(dialog.getWindow().getDecorView(), "去登录");
        Activity login = follow(driver);
        assertEquals(LoginActivity.class, login.getClass());
        // The login screen opens with the number already filled in.
        assertEquals("13800000001", ((TextView) AppDriver.find(login.getWindow().getDecorView(), "@phone_cet")).getText().toString());
    }

    @Test
    public void nextNeedsTheProtocolAccepted() throws Exception {
        View root = askCode(driver.launch(RegisterActivity.class));
        type(root, "@verify_cet", "654321");
        tap(root, "下一步");

        // With the protocol unticked, a toast starting "请勾选" appears and the form stays on its
        // first step: the phone field is present and the password field is not.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请勾选"));
        assertNotNull(AppDriver.find(root, "@phone_cet"));
        assertNull(AppDriver.find(root, "@psw_cet"));
    }

    @Test
    public void unknownGuideCodeIsClearedWithAMessage() throws Exception {
        // The guide-code screen is launched on its own here, so the member is signed in directly.
        AppDriver.signIn(AppDriver.MEMBER);
        driver.answer("EasySupport.GetGuiderInfoByGuiderCode", "{\"Code\":\"001\",\"Message\":\"无此导购\",\"Result\":null}");
        View root = driver.launch(GuiderCodeActivity.class).getWindow().getDecorView();
        // The message is absent before any digit is tapped, so finding it later proves the error
        // answer produced it.
        assertNull(AppDriver.find(root, "输入的邀请码无效"));
        for (String digit : "987654".split("")) {
            tap(root, digit);
        }

        waitForRequest(driver, "EasySupport.GetGuiderInfoByGuiderCode");
        assertTrue(driver.waitFor(() -> AppDriver.find(root, "输入的邀请码无效") != null, 5000));
        // After the error the input row shows no digits.
        assertEquals("", AppDriver.visibleText(AppDriver.find(root, "@llyt_input")));
        driver.settle(200);
        // After 200 ms of settling, no activity has been started, so a failed lookup leaves the
        // user on this screen.
        assertNull(driver.followNext());
    }
}
