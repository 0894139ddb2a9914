/*
 * Tests the one-tap register path behind 注册 on LoginActivity. A protocol dialog must be accepted
 * before AuthRegisterActivity opens, and that screen requests EasySupport.getSecret. With a
 * secret, it ends on RegisterActivity with a toast and finishes itself; without one, it stays
 * open, starts nothing and shows the server's Message. acceptProtocol and openRegisterFromLogin
 * are static and take the driver, so other test classes can reuse the path.
 */
package app.zalletix.view.login;

import static app.zalletix.view.login.LoginActivityTest.follow;
import static app.zalletix.view.login.LoginActivityTest.tap;
import static app.zalletix.view.login.LoginActivityTest.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.zalletix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * One-tap register from LoginActivity's 注册: the register protocol first, then the carrier
 * sign-in, which the stand-in refuses, so the app falls back to registering with an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthRegisterActivityTest {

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

    /** Taps 注册 and accepts the register protocol once its countdown has run out. */
    private Activity acceptProtocol(View login) throws Exception {
        return acceptProtocol(driver, login);
    }

    /**
     * Needs the protocol dialog to show after 注册. The 15000 advance lets its countdown run out, so
     * 同意 is enabled, which tap asserts. Returns whatever screen starts next.
     */
    static Activity acceptProtocol(AppDriver driver, View login) throws Exception {
        tap(login, "注册");
        Dialog protocol = AppDriver.shownDialog();
        assertNotNull(protocol);
        driver.advance(15000);
        tap(protocol.getWindow().getDecorView(), "同意");
        return follow(driver);
    }

    /** LoginActivity -> 注册 -> protocol accepted -> carrier sign-in refused -> RegisterActivity. */
    static Activity openRegisterFromLogin(AppDriver driver) throws Exception {
        // The secret answer is set before LoginActivity launches, so it is ready when
        // AuthRegisterActivity asks.
        driver.answerOk("EasySupport.getSecret", "{\"secret\":\"sdk-secret\"}");
        acceptProtocol(driver, driver.launch(LoginActivity.class).getWindow().getDecorView());
        // A second follow: acceptProtocol returned AuthRegisterActivity, and this one picks up the
        // screen it starts in turn.
        Activity register = follow(driver);
        assertEquals(RegisterActivity.class, register.getClass());
        return register;
    }

    @Test
    public void refusedCarrierSignInFallsBackToSmsRegister() throws Exception {
        driver.answerOk("EasySupport.getSecret", "{\"secret\":\"sdk-secret\"}");
        View login = driver.launch(LoginActivity.class).getWindow().getDecorView();

        Activity auth = acceptProtocol(login);
        assertEquals(AuthRegisterActivity.class, auth.getClass());
        // Register must start only after the secret request has gone out.
        waitForRequest(driver, "EasySupport.getSecret");

        Activity register = follow(driver);
        assertEquals(RegisterActivity.class, register.getClass());
        assertEquals("一键注册失败切换到其它注册方式", ShadowToast.getTextOfLatestToast());
        assertTrue(auth.isFinishing());
    }

    @Test
    public void protocolIsAskedUntilAccepted() throws Exception {
        View login = driver.launch(LoginActivity.class).getWindow().getDecorView();
        tap(login, "注册");
        // Declining dismisses the dialog and starts nothing, even after 1000 of time.
        tap(AppDriver.shownDialog().getWindow().getDecorView(), "不同意");
        driver.advance(1000);
        assertNull(driver.followNext());

        // Accepting once opens AuthRegisterActivity from the same login root.
        assertEquals(AuthRegisterActivity.class, acceptProtocol(login).getClass());
        driver.advance(1000);
        tap(login, "注册");
        // Once the protocol is accepted, it is not asked again: 注册 starts AuthRegisterActivity
        // straight away.
        assertNull(AppDriver.shownDialog());
        assertEquals(AuthRegisterActivity.class, follow(driver).getClass());
    }

    @Test
    public void noSecretLeavesTheCarrierPageUnopened() throws Exception {
        // A refusal with Code 001, Message 未开通 and a null Result.
        driver.answer("EasySupport.getSecret", "{\"Code\":\"001\",\"Message\":\"未开通\",\"Result\":null}");
        View login = driver.launch(LoginActivity.class).getWindow().getDecorView();

        Activity auth = acceptProtocol(login);
        waitForRequest(driver, "EasySupport.getSecret");
        // settle 500 gives any pending start time to happen before asserting that none did.
        driver.settle(500);
        assertNull(driver.followNext());
        assertFalse(auth.isFinishing());
        assertEquals("未开通", ShadowToast.getTextOfLatestToast());
    }
}
