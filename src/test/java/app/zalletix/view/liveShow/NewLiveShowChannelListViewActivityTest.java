/*
 * Drives the live-show screens end to end under Robolectric. Each test first sets the backend
 * answers, then follows a module link of type 22 (the channel list) or type 24 (one show) through
 * UIHelper.startADDetail. It then checks which activity starts and which parameters reach the
 * backend. Every test runs as a signed-in member with the player service bound, so the live room
 * and the playback can connect. tearDown undoes the room's binding and then the service's before
 * closing the driver, and the h2000dp qualifier gives each test a tall screen.
 */
package app.zalletix.view.liveShow;

import static app.zalletix.view.coupon.NewCouponActivityTest.pump;
import static app.zalletix.view.group.GroupOnActivityTest.moduleHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.view.liveShow.realtime.LiveShowRealTimeActivity;
import app.zalletix.view.liveShow.vod.VODPlayActivity;

import com.dalrovex.pldroidplayer.PLMediaPlayerService;
import com.sylarix.androidframe.common.javabean.BaseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Live show (module links 22 and 24): the channel list, the live room, the playback, and where a
 * link to one show leads by its status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NewLiveShowChannelListViewActivityTest {

    /**
     * A fresh folder for each test; its root is handed to AppDriver, so every test starts from an
     * empty directory.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    private AppDriver driver;
    /**
     * Set in setUp through playerServiceRuns and kept only so tearDown can unbind the service it
     * created.
     */
    private ServiceController<PLMediaPlayerService> playerService;

    @Before
    public void setUp() throws Exception {
        // The driver exists before sign-in and the service binding, and tearDown closes it last,
        // after both unbinds.
        driver = new AppDriver(answers.getRoot().toPath());
        AppDriver.signIn(AppDriver.MEMBER);
        playerServiceRuns();
    }

    @After
    public void tearDown() {
        // The live room's heartbeat thread and the service's poll thread (whose SystemClock.sleep moves the
        // clock of later tests) end as when the room closes and the service is unbound.
        App.getContext().getLiveShowManager().unBindService(App.getContext());
        // Unbinds the controller's own service after the manager has let go of it.
        playerService.unbind();
        driver.close();
    }

    /** The system binds the app's player service for the live room and the playback. */
    private void playerServiceRuns() {
        // The same intent both builds the service and is passed to onBind, so the binder comes
        // from a service created for this binding.
        Intent bind = new Intent("LiveShowManager");
        // create() runs only onCreate; onBind is called by hand on the next line to get the
        // binder.
        playerService = Robolectric.buildService(PLMediaPlayerService.class, bind).create();
        IBinder binder = playerService.get().onBind(bind);
        // Robolectric hands this binder to any bindService aimed at the PLMediaPlayerService
        // component, since no real system is there to bind it.
        shadowOf(AppDriver.app()).setComponentNameAndServiceForBindService(
                new ComponentName(AppDriver.app(), PLMediaPlayerService.class), binder);
    }

    /**
     * Builds a link of the given type with linkId as a string and starts it from the host screen
     * that moduleHost gives. Returns the activity started next, or null when none was. The 2000
     * pump before followNext lets the link's request be answered, and the one after lets the new
     * screen do its own start-up work.
     */
    private Activity followLink(int type, int linkId) throws Exception {
        BaseModel link = new BaseModel();
        link.setType(type);
        link.setLinkId(String.valueOf(linkId));
        UIHelper.startADDetail(moduleHost(driver), link);
        pump(driver, 2000);
        Activity next = driver.followNext();
        pump(driver, 2000);
        return next;
    }

    @Test
    public void channelsOpenTheLiveRoomAndThePlayback() throws Exception {
        // Two channels: liveId 55 with liveType 1 and liveStatus 3, and liveId 56 with liveType 2
        // and liveStatus 4. The test expects the first row to open the live room and the second to
        // open the playback.
        driver.answerOk("EasySupport.GetLiveChannelList", "{\"total\":2,\"liveBannerList\":[],\"liveList\":["
                + "{\"liveId\":\"55\",\"liveType\":1,\"liveStatus\":\"3\",\"liveTitle\":\"店长直播\",\"anchorNick\":\"小王\"},"
                + "{\"liveId\":\"56\",\"liveType\":2,\"liveStatus\":\"4\",\"liveTitle\":\"上周回放\",\"anchorNick\":\"小李\"}]}");
        // Answer for the play URL request the live room sends once opened, with a
        // heartBeatIntervals of 30.
        driver.answerOk("getRTMPPlayURL", "{\"rtmpPlayUrl\":\"rtmp://live/55\",\"liveCoverPic\":\"\",\"heartBeatIntervals\":30}");
        driver.answerOk("getMP4VODPlayURL", "{\"vodPlayUrl\":\"http://vod/56.mp4\"}");
        Activity channels = followLink(22, 0);
        assertTrue(channels instanceof NewLiveShowChannelListViewActivity);
        View root = channels.getWindow().getDecorView();
        String shown = AppDriver.visibleText(root);
        assertTrue(shown, shown.contains("店长直播") && shown.contains("上周回放"));

        // Clicking the live room row must start LiveShowRealTimeActivity, whose play URL request
        // carries liveId 55.
        root.findViewById(R.id.llyt_live_room_content).performClick();
        Activity live = driver.followNext();
        assertTrue(live instanceof LiveShowRealTimeActivity);
        pump(driver, 1000);
        // get(0) is the first such request, so this checks the liveId of the earliest call the
        // live room made.
        assertEquals("55", driver.backend.requests("getRTMPPlayURL").get(0).param("liveId"));

        // The playback row is clicked on the same list root, and its VOD request must carry liveId
        // 56.
        root.findViewById(R.id.rlyt_live_play_back_content).performClick();
        Activity playback = driver.followNext();
        assertTrue(playback instanceof VODPlayActivity);
        pump(driver, 1000);
        assertEquals("56", driver.backend.requests("getMP4VODPlayURL").get(0).param("liveId"));
    }

    @Test
    public void aLinkToAShowGoesToPlaybackOrTrailerByItsStatus() throws Exception {
        // liveStatus 4 leads to VODPlayActivity; the info request names the show as LiveId with a
        // capital L, unlike the liveId of the play URL requests.
        driver.answerOk("EasySupport.GetLiveInfo", "{\"liveId\":\"56\",\"liveStatus\":\"4\",\"liveTitle\":\"上周回放\"}");
        assertTrue(followLink(24, 56) instanceof VODPlayActivity);
        assertEquals("56", driver.backend.requests("EasySupport.GetLiveInfo").get(0).param("LiveId"));

        // The answer is replaced for the second link: liveStatus 1 leads to LiveTrailerActivity
        // instead.
        driver.answerOk("EasySupport.GetLiveInfo", "{\"liveId\":\"57\",\"liveStatus\":\"1\",\"liveTitle\":\"明晚直播\"}");
        assertTrue(followLink(24, 57) instanceof LiveTrailerActivity);
    }

    @Test
    public void aShowStillTranscodingCannotBePlayed() throws Exception {
        // liveStatus 5 starts no screen at all, so followLink returns null and the toast is the
        // only result.
        driver.answerOk("EasySupport.GetLiveInfo", "{\"liveId\":\"58\",\"liveStatus\":\"5\"}");

        assertEquals(null, followLink(24, 58));
        assertEquals("该视频暂时无法播放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playbackBeingTranscodedSaysSoInsteadOfPlaying() throws Exception {
        // driver.answer, not answerOk, gives a whole reply with Code 002 and a null Result; the
        // playback must show its Message as text rather than play.
        driver.answer("getMP4VODPlayURL", "{\"Code\":\"002\",\"Message\":\"视频转码中，请稍后观看\",\"Result\":null}");
        // Launched straight with a liveId extra of 56, without going through the channel list.
        Activity playback = driver.launch(VODPlayActivity.class,
                new Intent(AppDriver.app(), VODPlayActivity.class).putExtra("liveId", "56"));
        pump(driver, 1000);

        assertTrue(AppDriver.visibleText(playback.getWindow().getDecorView()).contains("视频转码中，请稍后观看"));
    }

    @Test
    public void aReminderLostOnTheNetworkCanBeAskedForAgain() throws Exception {
        driver.answerOk("EasySupport.GetLiveInfo", "{\"liveId\":\"57\",\"liveStatus\":\"1\",\"liveTitle\":\"明晚直播\"}");
        // The reminder request gets an HTML body instead of the JSON reply shape, so the app sees
        // a failed call.
        driver.answer("EasySupport.SubmitLiveAdvanceNoticePush", "<html>502 Bad Gateway</html>");
        Activity trailer = followLink(24, 57);
        assertTrue(trailer instanceof LiveTrailerActivity);

        View notice = trailer.findViewById(R.id.trailer_set_notice_btn);
        notice.performClick();
        // Waits up to 5000 for the reminder request to go out, then pumps so the failed answer is
        // handled; the button must end up enabled so the user can ask again.
        assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitLiveAdvanceNoticePush").isEmpty(), 5000));
        pump(driver, 1000);
        assertTrue(notice.isEnabled());
    }
}
