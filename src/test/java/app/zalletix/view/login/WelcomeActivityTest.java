/*
 * Robolectric tests cover where the launcher screen sends the user: visitor sign-in, a signed-in
 * member, the update dialog, a failed download, an unreachable server, and a visitor login that is
 * refused or answered without an account. setUp gives each test a new AppDriver with the
 * visitor-account lookup answered OK. Tests set the stored flags that pick the route (protocol
 * accepted, guide seen, visitor mode) and queue answers. They then start WelcomeActivity through
 * driver.launch, through LoginActivityTest's start helpers, or through a Robolectric controller
 * whose visible step is held back until answers have arrived. Finally they assert the next
 * activity and the login request's parameters.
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
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import app.zalletix.AppDriver;
import app.zalletix.core.Constants;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.MainActivity;

import com.blankj.utilcode.util.SPUtils;
import com.sylarix.androidframe.common.cache.PreferencesUtils;

import backend.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Browse as visitor: the launcher signs in with the visitor account the server names. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Login answer for the visitor account. customerId 9 is what the first test reads back from
     * Constants.
     */
    private static final String VISITOR_RESULT = "{\"customerId\":9,\"guiderId\":\"0\",\"businessId\":\"0\",\"storeId\":\"1\","
            + "\"userToken\":\"token-9\",\"userSecret\":\"secret-9\",\"refreshToken\":\"refresh-9\",\"isOpenFound\":\"1\"}";

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(answers.getRoot().toPath());
        // Default visitor lookup answer. Its mobile and pwd are later sent as Mobile and Password
        // in the visitor login.
        driver.answerOk("EasySupport.GetVisitorInfoByVersion", "{\"mobile\":\"13900000000\",\"pwd\":\"visitor-pwd\"}");
    }

    @After
    public void tearDown() {
        driver.close();
    }

    @Test
    public void laterLaunchSignsInAsVisitorAgain() throws Exception {
        // A device where the user accepted the consent, saw the guide and browsed as visitor before.
        SPUtils.getInstance().put("isAllowProtocol", true);
        SysHelper.setIsGuide(false);
        Constants.setVisitorMode(AppDriver.app(), true);
        driver.answerOk("EasySupport.GetMobileLogin", VISITOR_RESULT);

        // The screen leaves once the version check is answered and only then reads the visitor
        // answer (a late one sends the user to login), so both answers are let in before the
        // screen's looper runs.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClass(AppDriver.app(), WelcomeActivity.class)).create().start().postCreate(null).resume();
        // Polls every 50 ms, at most 100 times (about 5 s), until the visitor lookup is in the
        // backend's log. The 300 ms sleep after it gives that answer time to arrive.
        for (int i = 0; i < 100 && driver.backend.requests("EasySupport.GetVisitorInfoByVersion").isEmpty(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(300);
        // visible() is the step left out of the controller chain above, and the screen routes only
        // after it runs.
        welcome.visible();

        assertEquals(MainActivity.class, follow(driver).getClass());
        StubBackend.Received sent = waitForRequest(driver, "EasySupport.GetMobileLogin");
        // Type "1" marks a login with the visitor account, against "0" for the SMS-code register
        // flow.
        assertEquals("1", sent.param("Type"));
        assertEquals("13900000000", sent.param("Mobile"));
        assertEquals("visitor-pwd", sent.param("Password"));
        // After the visitor login, the customer id, the visitor state and the stored visitor mode
        // all hold.
        assertEquals(9, Constants.getCustomerId());
        assertTrue(Constants.isVisitor());
        assertTrue(Constants.isVisitorMode(AppDriver.app()));
    }

    @Test
    public void signedInMemberWithAFailingAdRequestReachesTheHomeScreen() throws Exception {
        SPUtils.getInstance().put("isAllowProtocol", true);
        SysHelper.setIsGuide(false);
        // Signed in on an earlier launch, which also left the new-API flag that keeps the sign-in.
        PreferencesUtils.putBooleanPreferences(AppDriver.app(), "NEW_API", true);
        AppDriver.signIn(AppDriver.MEMBER);
        // Code "500" makes the ad request fail, and the test asserts the member still reaches
        // MainActivity.
        driver.answer("EasySupport.GetAppAdvertisementInfo", "{\"Code\":\"500\",\"Message\":\"广告服务繁忙\",\"Result\":null}");

        driver.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(AppDriver.app(), WelcomeActivity.class));

        // Waiting for the ad request first means the failing answer has been asked for before the
        // next activity is followed.
        waitForRequest(driver, "EasySupport.GetAppAdvertisementInfo");
        assertEquals(MainActivity.class, follow(driver).getClass());
    }

    @Test
    public void updateDialogShowsOnlyItsOwnButtonsAndItsCancelGoesOnToTheGuide() throws Exception {
        // updateFlag true with forceUpdate false is an optional update, so the dialog offers 取消 as
        // well as 立即更新.
        driver.answerOk("EasySupport.GetCustomerVersionInfo", "{\"updateFlag\":true,\"forceUpdate\":false,"
                + "\"versionCode\":\"2.0.1\",\"description\":\"修复已知问题\"}");
        LoginActivityTest.startAndConsent(driver);
        assertTrue(driver.waitFor(() -> AppDriver.shownDialog("立即更新") != null, 5000));
        View update = AppDriver.shownDialog().getWindow().getDecorView();
        assertNotNull(AppDriver.find(update, "发现新版本"));
        // No 卸载 button appears in the update dialog.
        assertNull(AppDriver.find(update, "卸载"));

        tap(update, "取消");
        assertEquals(GuideActivity.class, follow(driver).getClass());
    }

    @Test
    public void failedDownloadOfAnOptionalUpdateGoesOnToTheGuide() throws Exception {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The server offers the package at an address that does not serve it.
        driver.answerOk("EasySupport.GetCustomerVersionInfo", "{\"updateFlag\":true,\"forceUpdate\":false,"
                + "\"versionCode\":\"2.0.1\",\"description\":\"修复已知问题\",\"updateUrl\":\"" + driver.backend.url() + "/zalletix-2.0.1.apk\"}");
        LoginActivityTest.startAndConsent(driver);
        assertTrue(driver.waitFor(() -> AppDriver.shownDialog("立即更新") != null, 5000));

        tap(AppDriver.shownDialog().getWindow().getDecorView(), "立即更新");
        // The latest dialog right after the tap must be a ProgressDialog, the download's progress.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertEquals(GuideActivity.class, follow(driver).getClass());
        // Once the download fails, the progress dialog has been dismissed and the guide is shown.
        assertFalse("the download's progress stays up", progress.isShowing());
    }

    @Test
    public void unreachableServerAtLaunchGoesOnToTheGuide() throws Exception {
        // No network: the version check gets no answer at all.
        driver.backend.close();
        // The backend was closed before launch, so the version check reaches no server.
        LoginActivityTest.startAndConsent(driver);
        assertEquals(GuideActivity.class, follow(driver).getClass());
    }

    @Test
    public void refusedVisitorAccountLeavesTheGuideForLogin() throws Exception {
        // An error answer for the visitor login, so skipping the guide cannot sign in as visitor.
        driver.answer("EasySupport.GetMobileLogin", "{\"Code\":\"001\",\"Message\":\"访客已停用\",\"Result\":null}");
        android.app.Activity guide = LoginActivityTest.startToGuide(driver);
        waitForRequest(driver, "EasySupport.GetVisitorInfoByVersion");
        // The skip tap waits until the visitor lookup has been sent and 300 ms have passed, so its
        // account is known when login is tried.
        driver.settle(300);
        tap(guide.getWindow().getDecorView(), "@activity_guide_skip_iv");

        // The visitor's number from the lookup is still sent, even though the login is then
        // refused.
        assertEquals("13900000000", waitForRequest(driver, "EasySupport.GetMobileLogin").param("Mobile"));
        assertEquals(LoginActivity.class, follow(driver).getClass());
        // -1 shows no customer id was stored from the refused login.
        assertEquals(-1, Constants.getCustomerId());
    }

    @Test
    public void visitorSignInAnsweredWithoutAccountGoesOnToLogin() throws Exception {
        SPUtils.getInstance().put("isAllowProtocol", true);
        SysHelper.setIsGuide(false);
        Constants.setVisitorMode(AppDriver.app(), true);
        // The answer is OK, but its result is an empty JSON string rather than an account object.
        driver.answerOk("EasySupport.GetMobileLogin", "\"\"");

        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClass(AppDriver.app(), WelcomeActivity.class)).create().start().postCreate(null).resume();
        // Same polling as in the first test: up to 100 waits of 50 ms for the visitor lookup, then
        // 300 ms for its answer.
        for (int i = 0; i < 100 && driver.backend.requests("EasySupport.GetVisitorInfoByVersion").isEmpty(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(300);
        welcome.visible();

        waitForRequest(driver, "EasySupport.GetMobileLogin");
        assertEquals(LoginActivity.class, follow(driver).getClass());
    }
}
