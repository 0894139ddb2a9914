/*
 * Robolectric tests drive the profile screen end to end through AppDriver. Each test registers
 * stubbed backend answers, opens the member centre with MeFragmentTest.openMe, taps the avatar and
 * follows into MyInfoActivity. The tests then check the requests that the stub backend recorded
 * and the text on screen. The nickname edit screen is launched and its result delivered by hand,
 * because Robolectric records a started activity without running it.
 */
package app.zalletix.view.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.customer.member.MeFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Profile (个人资料), opened from the avatar in the member centre: edit a field, every field is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {

    /**
     * JUnit creates this folder before each test and removes it afterwards; its root becomes the
     * directory AppDriver uses for that test's answers.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /**
     * The nickname 小明 is the text openProfile waits for, and sex "Y" is what the tests expect to
     * appear as 男 and to be sent back as "y".
     */
    private static final String PROFILE = "{\"nickName\":\"小明\",\"fullName\":\"王明\",\"sex\":\"Y\","
            + "\"birthDay\":\"1990-01-02\",\"address\":\"东路1号\",\"integralNum\":0}";

    /**
     * Registers the profile answer before the avatar tap, so the load that the screen starts finds
     * it, then waits up to 5000 ms for 小明 so that later taps act on a filled-in profile.
     */
    private Activity openProfile(AppDriver driver) throws Exception {
        driver.answerOk("EasySupport.GetCustomerInfo", PROFILE);
        Activity main = MeFragmentTest.openMe(driver, "");
        AppDriver.find(main.getWindow().getDecorView(), "@riv_black_card_user_image").performClick();
        Activity profile = driver.followNext();
        assertTrue(profile instanceof MyInfoActivity);
        assertTrue(driver.waitFor(() -> AppDriver.find(profile.getWindow().getDecorView(), "小明") != null, 5000));
        return profile;
    }

    /** Taps the nickname row, types the new name in the edit screen, saves, and hands its result back. */
    private void editNickname(AppDriver driver, Activity profile, String name) throws Exception {
        ((View) AppDriver.find(profile.getWindow().getDecorView(), "昵称").getParent()).performClick();
        // Pops the intent Robolectric recorded for startActivityForResult; the same intent object
        // is handed to receiveResult below so the shadow can match it to its request.
        Intent editIntent = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Robolectric does not start the requested activity itself, so the edit screen is created
        // here from the recorded intent.
        Activity edit = driver.launch(MyInfoEditActivity.class, editIntent);
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        AppDriver.find(edit.getWindow().getDecorView(), "保存").performClick();
        // The save tap must finish the edit screen at once, otherwise its result code and intent
        // would not yet be set when they are read on the next line.
        assertTrue(edit.isFinishing());
        // Delivers the edit screen's result to the profile's onActivityResult, which is what
        // triggers the update request.
        shadowOf(profile).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    @Test
    public void editedNicknameIsSavedWithAllFields() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // The update answer only carries integralNum; the test cares about what is sent, not
            // about what comes back.
            driver.answerOk("EasySupport.UpdateCustomerInfo", "{\"integralNum\":0}");
            Activity profile = openProfile(driver);
            assertNotNull(AppDriver.find(profile.getWindow().getDecorView(), "男"));

            editNickname(driver, profile, "小红");
            assertTrue(driver.waitFor(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()), 5000));
            // Takes the first recorded update request and checks that every loaded field is resent
            // unchanged beside the new nickname, with sex "Y" going out lowercase as "y".
            backend.StubBackend.Received sent = driver.backend.requests("EasySupport.UpdateCustomerInfo").get(0);
            assertEquals("小红", sent.param("NickName"));
            assertEquals("王明", sent.param("RealName"));
            assertEquals("y", sent.param("Sex"));
            assertEquals("1990-01-02", sent.param("BirthDay"));
            assertEquals("东路1号", sent.param("Address"));
            assertEquals("小红", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        }
    }

    @Test
    public void refusedSaveShowsTheMessageAndKeepsTheOldName() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // A raw envelope with Code 001 instead of answerOk makes the update fail, and its
            // Message is expected back as the toast.
            driver.answer("EasySupport.UpdateCustomerInfo", "{\"Code\":\"001\",\"Message\":\"昵称已被使用\",\"Result\":null}");
            Activity profile = openProfile(driver);

            editNickname(driver, profile, "小红");
            assertTrue(driver.waitFor(() -> "昵称已被使用".equals(ShadowToast.getTextOfLatestToast()), 5000));
            // After the refusal the header still shows the nickname that was loaded, not the one
            // typed.
            assertEquals("小明", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        }
    }

    @Test
    public void rowsOpenNothingWhileTheProfileIsMissing() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // The profile load itself is refused, so the screen has no profile data when the rows
            // are tapped.
            driver.answer("EasySupport.GetCustomerInfo", "{\"Code\":\"002\",\"Message\":\"系统繁忙\",\"Result\":null}");
            Activity main = MeFragmentTest.openMe(driver, "");
            AppDriver.find(main.getWindow().getDecorView(), "@riv_black_card_user_image").performClick();
            Activity profile = driver.followNext();
            assertTrue(profile instanceof MyInfoActivity);
            // Waits for the load request to be recorded, then settles 300 ms so the refusal has
            // been handled before the row is tapped.
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetCustomerInfo").isEmpty(), 5000));
            driver.settle(300);
            // Drains every start already recorded on the profile, so the assertNull below sees
            // only what the nickname tap starts.
            while (shadowOf(profile).getNextStartedActivityForResult() != null) {
                // drop the starts that led here
            }

            ((View) AppDriver.find(profile.getWindow().getDecorView(), "昵称").getParent()).performClick();
            // With no profile loaded, tapping the nickname row must start no edit screen and must
            // leave the profile open.
            assertNull(shadowOf(profile).getNextStartedActivityForResult());
            assertFalse(profile.isFinishing());
        }
    }
}
