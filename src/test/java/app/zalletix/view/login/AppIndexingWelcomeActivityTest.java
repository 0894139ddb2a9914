package app.zalletix.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.zalletix.AppDriver;
import app.zalletix.view.commission.WithdrawNewActivity;
import app.zalletix.view.productDetail.ProDetailActivity;

import com.sylarix.androidframe.Component.AppIndexing.AppIndexingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The deep link the host starts (shop://<host>): the splash hands it to AppIndexingCenter. */
@RunWith(RobolectricTestRunner.class)
public class AppIndexingWelcomeActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // Granted before any launch so that none of the tests meets a permission request from the
        // splash.
        driver = new AppDriver(answers.getRoot().toPath());
        // The user allows what the splash asks for.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        driver.close();
    }

    /** Starts the screen the system picks for the link, as the host does, and returns what it opens. */
    private Intent open(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = AppDriver.app().getPackageManager().resolveActivity(view, 0);
        // Fails early, before anything is launched, if the manifest no longer routes this scheme
        // and category to the splash.
        assertEquals(AppIndexingWelcomeActivity.class.getName(), target.activityInfo.name);
        // setClassName pins the resolved activity onto the same intent, so the splash receives the
        // link's data as a system launch would deliver it.
        driver.launch(AppIndexingWelcomeActivity.class, view.setClassName(AppDriver.app(), target.activityInfo.name));
        // A one-element array lets the lambda store the intent it polls for;
        // getNextStartedActivity takes that intent off the queue, so each call to open sees what
        // followed its own launch.
        Intent[] next = new Intent[1];
        assertTrue(link, driver.waitFor(() -> (next[0] = shadowOf(AppDriver.app()).getNextStartedActivity()) != null, 10000));
        return next[0];
    }

    @Test
    public void linksOpenTheirScreensForAMember() throws Exception {
        AppDriver.signIn(AppDriver.MEMBER);
        // Answer for the token refresh the splash sends when a member is signed in.
        driver.answerOk("EasySupport.GetUserTokenInfo", "{\"userToken\":\"t2\",\"userSecret\":\"s2\",\"refreshToken\":\"r2\"}");

        Intent item = open("shop://itemDetail?itemId=77");
        assertEquals(ProDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("77", item.getStringExtra("itemId"));
        assertTrue(item.getBooleanExtra(AppIndexingManager.EXTRA_APP_INDEXING, false));

        Intent withdraw = open("shop://bindSuccess");
        assertEquals(WithdrawNewActivity.class.getName(), withdraw.getComponent().getClassName());
        // bindSuccess carries no query parameters, yet the withdraw screen must get method 1 and
        // bindSuccess true.
        assertEquals(1, withdraw.getIntExtra("method", 0));
        assertTrue(withdraw.getBooleanExtra("bindSuccess", false));
    }

    @Test
    public void linkWithoutMemberOpensLogin() throws Exception {
        Intent next = open("shop://itemDetail?itemId=77");

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void linkOpensItsScreenForAMemberWhoseTokenRefreshFails() throws Exception {
        AppDriver.signIn(AppDriver.MEMBER);
        // A refused refresh (Code 001) must not keep the member from the linked screen.
        driver.answer("EasySupport.GetUserTokenInfo", "{\"Code\":\"001\",\"Message\":\"busy\",\"Result\":null}");

        Intent item = open("shop://itemDetail?itemId=77");
        assertEquals(ProDetailActivity.class.getName(), item.getComponent().getClassName());
    }
}
