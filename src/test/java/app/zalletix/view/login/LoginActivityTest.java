/*
 * Tests password sign-in on LoginActivity and the logout that leads back to it. The file also
 * holds the static steps the other account tests import: starting as a first-time user through
 * both consent dialogs, following the next started screen, waiting for a backend request, and
 * typing into or tapping a view that AppDriver.find locates by a word or an "@" name. The helpers
 * poll through driver.waitFor with fixed limits, 5000 for requests and dialogs and 10000 for a
 * started screen, and fail with the method or word in the message. LOGIN_RESULT is the shared
 * login answer, and tests vary it by string replacement.
 */
package app.zalletix.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.zalletix.AppDriver;
import app.zalletix.core.Constants;
import app.zalletix.view.MainActivity;

import com.sylarix.androidframe.common.text.encode.MD5Util;

import backend.StubBackend;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Sign in with password, reached from the start, and the logout broadcast that leads back to it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** A login answer with the keys LoginPresenter stores, for a member whose shop guide is bound. */
    static final String LOGIN_RESULT = "{\"customerId\":1001,\"guiderId\":\"2001\",\"businessId\":\"0\",\"isGuiderActive\":1,"
            + "\"customerName\":\"张三\",\"mobile\":\"13800000001\",\"storeId\":\"1\",\"userToken\":\"token-1001\","
            + "\"userSecret\":\"secret-1001\",\"refreshToken\":\"refresh-1001\",\"html5Url\":\"\",\"businessMobile\":\"\","
            + "\"homeRefreshMinutes\":0,\"isOpenBrandFilter\":\"0\",\"itemListShowType\":\"0\",\"foundPageType\":0,"
            + "\"guiderAlias\":\"导购\",\"isSettingPassword\":1}";

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(answers.getRoot().toPath());
    }

    @After
    public void tearDown() {
        driver.close();
    }

    @Test
    public void signsInWithPasswordFromTheStart() throws Exception {
        driver.answerOk("EasySupport.GetMobileLogin", LOGIN_RESULT);
        // Login is reached through the real first-run start, not a direct launch, so that path is
        // covered too.
        LoginActivity login = startToLogin(driver);
        View root = login.getWindow().getDecorView();

        type(root, "@phone_cet", "13800000001");
        type(root, "@password_et", "abc123");
        // The agreement must be ticked before 登录; otherwise the app toasts instead of sending, as
        // checksInputBeforeSending shows.
        tap(root, "同意");
        tap(root, "登录");

        StubBackend.Received sent = waitForRequest(driver, "EasySupport.GetMobileLogin");
        assertEquals("1", sent.param("Type"));
        assertEquals("13800000001", sent.param("Mobile"));
        // The password is sent as its MD5 hash, and Type 1 marks a password login.
        assertEquals(MD5Util.encrypt("abc123"), sent.param("Password"));
        assertEquals(MainActivity.class, follow(driver).getClass());
        // 1001 is the customerId carried in LOGIN_RESULT, so the answer has been stored.
        assertEquals(1001, Constants.getCustomerId());
    }

    @Test
    public void checksInputBeforeSending() throws Exception {
        LoginActivity login = driver.launch(LoginActivity.class);
        View root = login.getWindow().getDecorView();

        // 138-0000 fails the phone check, and the agreement is never reached.
        type(root, "@phone_cet", "138-0000");
        tap(root, "登录");
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());

        type(root, "@phone_cet", "13800000001");
        type(root, "@password_et", "abc123");
        driver.advance(1000);
        tap(root, "登录");
        // With a valid number and password but the agreement unticked, the app asks for the tick
        // instead.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请先勾选"));
        driver.settle(300);
        // After settle 300, no login request may have gone out.
        assertTrue(driver.backend.requests("EasySupport.GetMobileLogin").isEmpty());
    }

    @Test
    public void protocolTitleComesFromTheVisitorInfo() throws Exception {
        driver.answerOk("EasySupport.GetVisitorInfoByVersion", "{\"isOpenStoreScanCode\":0,\"protocolTitle\":\"会员服务协议\"}");
        View root = driver.launch(LoginActivity.class).getWindow().getDecorView();

        // The title appears wrapped in 《》 once the visitor answer arrives, within 5000.
        assertTrue(driver.waitFor(() -> AppDriver.find(root, "《会员服务协议》") != null, 5000));
    }

    @Test
    public void memberWithoutShopGuideIsAskedForGuideCode() throws Exception {
        // isGuiderActive 0 sends the member to GuiderCodeActivity instead of MainActivity.
        driver.answerOk("EasySupport.GetMobileLogin", LOGIN_RESULT.replace("\"isGuiderActive\":1", "\"isGuiderActive\":0"));
        View root = driver.launch(LoginActivity.class).getWindow().getDecorView();
        type(root, "@phone_cet", "13800000001");
        type(root, "@password_et", "abc123");
        tap(root, "同意");
        tap(root, "登录");

        assertEquals(GuiderCodeActivity.class, follow(driver).getClass());
    }

    @Test
    public void refusedLoginStaysAndSavesNoUser() throws Exception {
        driver.answer("EasySupport.GetMobileLogin", "{\"Code\":\"001\",\"Message\":\"密码错误\",\"Result\":null}");
        LoginActivity login = driver.launch(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        type(root, "@phone_cet", "13800000001");
        type(root, "@password_et", "wrong1");
        tap(root, "同意");
        tap(root, "登录");

        waitForRequest(driver, "EasySupport.GetMobileLogin");
        driver.settle(500);
        assertNull(driver.followNext());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // -1 is what getCustomerId gives here with no member saved, as after the logout below.
        assertEquals(-1, Constants.getCustomerId());
        // 登录 is enabled again for another try.
        assertTrue(AppDriver.find(root, "登录").isEnabled());
    }

    @Test
    public void logoutBroadcastOpensLoginWithTheMessage() throws Exception {
        AppDriver.signIn(AppDriver.MEMBER);
        // logout clears the member, and its message shows in a dialog on the LoginActivity that
        // follows.
        Constants.logout(AppDriver.app(), "请重新登录！");

        Activity next = follow(driver);
        assertEquals(LoginActivity.class, next.getClass());
        assertEquals(-1, Constants.getCustomerId());
        Dialog dialog = AppDriver.shownDialog();
        assertNotNull(dialog);
        assertNotNull(AppDriver.find(dialog.getWindow().getDecorView(), "请重新登录！"));
    }

    // ---- shared steps for the account tests

    /**
     * Starts the app as a first-time user (both consent dialogs accepted, guide skipped) with no
     * visitor answer, so that it ends on LoginActivity.
     */
    static LoginActivity startToLogin(AppDriver driver) throws Exception {
        // Skipping the guide is what leads to LoginActivity; the cast fails the test if another
        // screen starts.
        tap(startToGuide(driver).getWindow().getDecorView(), "@activity_guide_skip_iv");
        return (LoginActivity) follow(driver);
    }

    /** Starts the app as a first-time user and accepts both consent dialogs; returns the guide. */
    static Activity startToGuide(AppDriver driver) throws Exception {
        startAndConsent(driver);
        Activity guide = follow(driver);
        assertEquals(GuideActivity.class, guide.getClass());
        return guide;
    }

    /** Starts the app as a first-time user and accepts both consent dialogs. */
    static void startAndConsent(AppDriver driver) throws Exception {
        // A launcher intent, as a home screen would send, so the splash takes its first-run path.
        driver.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(AppDriver.app(), WelcomeActivity.class));
        // The loop runs once per consent dialog, each time waiting up to 5000 for a shown dialog
        // that has a 同意 button, then clicking it.
        for (String word : new String[]{"同意", "同意"}) {
            View[] button = new View[1];
            assertTrue(driver.waitFor(() -> {
                Dialog dialog = AppDriver.shownDialog();
                button[0] = dialog == null ? null : AppDriver.find(dialog.getWindow().getDecorView(), word);
                return button[0] != null;
            }, 5000));
            button[0].performClick();
        }
    }

    /** Waits for the screen the app starts next and starts it. */
    static Activity follow(AppDriver driver) throws Exception {
        // A one-element array lets the lambda hand back the activity it started.
        Activity[] next = new Activity[1];
        boolean started = driver.waitFor(() -> {
            try {
                next[0] = driver.followNext();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            return next[0] != null;
        }, 10000);
        assertTrue("no screen started", started);
        return next[0];
    }

    static StubBackend.Received waitForRequest(AppDriver driver, String method) throws Exception {
        assertTrue(method + " not sent", driver.waitFor(() -> !driver.backend.requests(method).isEmpty(), 5000));
        List<StubBackend.Received> sent = driver.backend.requests(method);
        // Returns the newest of possibly several requests for the method, so a repeated call is
        // checked by its latest parameters.
        return sent.get(sent.size() - 1);
    }

    static void type(View root, String field, String text) {
        View view = AppDriver.find(root, field);
        // Fails with the field name when nothing matches; the cast then needs a TextView or a
        // subclass such as EditText.
        assertNotNull(field, view);
        ((TextView) view).setText(text);
    }

    static void tap(View root, String word) {
        View view = AppDriver.find(root, word);
        assertNotNull(word, view);
        // A disabled view fails the test instead of silently ignoring the click.
        assertTrue(word + " is disabled", view.isEnabled());
        view.performClick();
        // Butterknife takes no second click until the main looper has run once.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
