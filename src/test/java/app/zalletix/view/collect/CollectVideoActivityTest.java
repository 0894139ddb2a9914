/*
 * Tests for the city-partner video collection screen, which is launched directly. open signs the
 * member in and answers SendCityPartnerReq with a chosen identity. collect waits for the identity
 * request, pastes the shared text, taps 采集 and returns the WebView once it has loaded a URL.
 * pageShows stands in for that page finishing, then answers the app's JavaScript read of the body
 * with the given html two seconds later. One test serves real bytes from a loopback HttpServer so
 * the downloaded file handed to the editor can be compared byte for byte. Every driver is closed
 * through try-with-resources.
 */
package app.zalletix.view.collect;

import static app.zalletix.sdk.rongyun.activity.ConversationActivityTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.zalletix.AppDriver;
import app.zalletix.R;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * City-partner video collection. Nothing in the app opens the screen, so it is started
 * directly. The video is served by the test; watermarking and upload have no service behind them
 * here: the app's own failure path is what runs.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectVideoActivityTest {

    /**
     * Identity with isAuth 2 and an address: tests using it get through to loading the link, and
     * the editor later receives the province 广东 taken from this address.
     */
    static final String PARTNER = "{\"cityPartnerBO\":{\"isAuth\":2,\"id\":7,\"address\":\"广东省深圳市南山区\"}}";
    static final String SHARED = "7.1 复制打开抖音，看看【小美的作品】 https://v.douyin.com/iRabc12/ 好物推荐";

    @Test
    public void opensAndAsksWhetherTheCustomerIsACityPartner() throws Exception {
        // A new temporary directory on each call, used as the driver's answer store for this test
        // only.
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity screen = open(driver, PARTNER);

            assertNotNull(AppDriver.find(screen.getWindow().getDecorView(), "视频加广告"));
            // The identity request is recognised by its path parameter, because another request
            // also goes to SendCityPartnerReq.
            assertTrue(driver.waitFor(() -> identityRequest(driver) != null, 5000));
            // The phone sent with the identity request is expected to be 13800000000 for the
            // signed-in member.
            assertEquals("13800000000", identityRequest(driver).param("phone"));
        }
    }

    @Test
    public void onlyDouyinOrKuaishouLinksOfPartnersAreCollected() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // isAuth 1 with an empty address: this customer can type a valid link but must not be
            // able to collect.
            Activity screen = open(driver, "{\"cityPartnerBO\":{\"isAuth\":1,\"address\":\"\"}}");
            View root = screen.getWindow().getDecorView();
            assertTrue(driver.waitFor(() -> identityRequest(driver) != null, 5000));
            // Gives the identity answer 300 ms to be applied before the taps.
            driver.settle(300);

            tap(root, "采集");
            // An empty field gives the same toast as a link from another site.
            assertEquals("请粘贴抖音或快手视频链接", ShadowToast.getTextOfLatestToast());
            // Clears the toast so the next assertion can only pass on a toast raised by the second
            // tap.
            ShadowToast.reset();
            type(root, "https://www.example.com/video/1");
            tap(root, "采集");
            assertEquals("请粘贴抖音或快手视频链接", ShadowToast.getTextOfLatestToast());

            type(root, SHARED);
            tap(root, "采集");
            Dialog dialog = AppDriver.shownDialog();
            assertNotNull(dialog);
            // A valid link from a customer who is not a partner opens this dialog instead of
            // loading the page.
            assertNotNull(AppDriver.find(dialog.getWindow().getDecorView(), "采集功能仅对城市合伙人开放，成为城市合伙人后即可使用"));
        }
    }

    @Test
    public void partnersLinkIsOpenedAndItsVideoHandedToTheEditor() throws Exception {
        // Port 0 lets the system choose a free port on the loopback address, so parallel runs do
        // not collide.
        HttpServer videoServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] video = "a short video".getBytes(StandardCharsets.UTF_8);
        videoServer.createContext("/v/abc.mp4", exchange -> {
            // The exact body length is sent as Content-Length, and closing the exchange ends the
            // response.
            exchange.sendResponseHeaders(200, video.length);
            exchange.getResponseBody().write(video);
            exchange.close();
        });
        videoServer.start();
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // Granted before opening, because the app saves the download to storage.
            shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Activity screen = open(driver, PARTNER);
            WebView web = collect(driver, screen);
            assertEquals("https://v.douyin.com/iRabc12/", shadowOf(web).getLastLoadedUrl());

            // The real port is read back from the server, because it was chosen at bind time.
            String src = "http://127.0.0.1:" + videoServer.getAddress().getPort() + "/v/abc.mp4";
            pageShows(driver, web, "<div><video src=\"" + src + "\"></video></div>");

            // Allows up to 10 s for the download to finish and the editor start to be requested.
            assertTrue(driver.waitFor(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null, 10000));
            Intent editor = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(VideoEditorActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(src, editor.getStringExtra("playUrl"));
            assertEquals("https://v.douyin.com/iRabc12/", editor.getStringExtra("url"));
            // The default of -1 makes a missing videoType extra fail, instead of passing as 0.
            assertEquals(0, editor.getIntExtra("videoType", -1));
            assertEquals("广东", editor.getStringExtra("province"));
            // videoUrl is a local file path, and its content must equal the bytes the server sent.
            assertArrayEquals(video, Files.readAllBytes(Paths.get(editor.getStringExtra("videoUrl"))));
        } finally {
            // Stops the server at once (0 s delay) even when an assertion above has failed.
            videoServer.stop(0);
        }
    }

    @Test
    public void aVideoThatCannotBeDownloadedFailsTheCollection() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Activity screen = open(driver, PARTNER);
            WebView web = collect(driver, screen);

            // The backend serves no videos, so the download fails and no editor opens without a file.
            pageShows(driver, web, "<div><video src=\"" + driver.backend.url() + "/v/abc.mp4\"></video></div>");

            // The failure is reported asynchronously, so the test waits up to 10 s for the toast.
            assertTrue(driver.waitFor(() -> "采集失败，请重试！".equals(ShadowToast.getTextOfLatestToast()), 10000));
            assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        }
    }

    @Test
    public void editorWithoutALocalVideoClosesWithoutCrashing() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // An editor intent carrying a url but no videoUrl, so the editor has no local file.
            Intent editor = new Intent(AppDriver.app(), VideoEditorActivity.class)
                    .putExtra("url", "https://v.douyin.com/iRabc12/");
            // create() runs only through onCreate, which is where the editor is expected to give
            // up.
            ActivityController<VideoEditorActivity> controller = Robolectric.buildActivity(VideoEditorActivity.class, editor).create();

            assertTrue("the editor has no video to work on", controller.get().isFinishing());
            // Destroys the activity the controller created, because the driver does not track it.
            controller.destroy();
        }
    }

    @Test
    public void pageWithoutAVideoFailsTheCollection() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity screen = open(driver, PARTNER);
            WebView web = collect(driver, screen);

            pageShows(driver, web, "<div>视频已删除</div>");

            // pageShows has already settled the looper, so the toast can be checked right away.
            assertEquals("采集失败，请重试！", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        }
    }

    /**
     * Signs in before answering, so the launched screen's identity request carries the member's
     * data.
     */
    private static Activity open(AppDriver driver, String identity) throws Exception {
        AppDriver.signIn(AppDriver.MEMBER);
        // The identity and the banner both go to SendCityPartnerReq (by "path"); the answer serves the identity.
        driver.answerOk("EasySupport.SendCityPartnerReq", identity);
        // The screen is started with no intent extras.
        return driver.launch(CollectVideoActivity.class);
    }

    /** Pastes the shared text and taps 采集 as a partner; returns the page that opens the link. */
    private static WebView collect(AppDriver driver, Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        // Collecting depends on the identity, so the test waits for that request and lets its
        // answer settle first.
        assertTrue(driver.waitFor(() -> identityRequest(driver) != null, 5000));
        driver.settle(300);
        type(root, SHARED);
        tap(root, "采集");
        WebView web = screen.findViewById(R.id.webView);
        // The Robolectric WebView only records the URL, so waiting for a last loaded URL shows the
        // app extracted and loaded the link.
        assertTrue(driver.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
        return web;
    }

    /** The link's page finishes loading; 2 s later the app reads its body, which the page answers with html. */
    private static void pageShows(AppDriver driver, WebView web, String html) throws Exception {
        // Calls the app's own WebViewClient by hand, because nothing in the shadow WebView ever
        // finishes loading a page.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // Moves the clock past the app's 2 s wait before it reads the page body.
        driver.advance(2000);
        // The app must have called evaluateJavascript by now, or there is no callback to answer.
        assertNotNull(shadowOf(web).getLastEvaluatedJavascriptCallback());
        // JSONObject.quote turns the html into a JSON string literal, which is the form
        // evaluateJavascript passes to its callback.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(html));
        driver.settle(300);
    }

    /**
     * Returns the first SendCityPartnerReq request whose path is appCityPartnerDetail, or null
     * while none has arrived; waitFor treats null as not yet.
     */
    private static backend.StubBackend.Received identityRequest(AppDriver driver) {
        for (backend.StubBackend.Received received : driver.backend.requests("EasySupport.SendCityPartnerReq")) {
            if ("appCityPartnerDetail".equals(received.param("path"))) {
                return received;
            }
        }
        return null;
    }

    /**
     * The leading @ makes AppDriver.find look the view up by its id name instead of by shown text.
     */
    private static void type(View root, String text) {
        ((TextView) AppDriver.find(root, "@etVideoUrl")).setText(text);
    }
}
