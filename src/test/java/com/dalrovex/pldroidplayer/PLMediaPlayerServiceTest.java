/*
 * Robolectric tests for binding PLMediaPlayerService. The first builds the service, takes the
 * binder it returns for the action "LiveShowManager", and registers that binder with the shadow
 * application. A bindService call from LiveShowManager then connects to this service, and the test
 * checks the listener callback and the bound state. The second checks that onBind rejects any
 * other action with an IllegalArgumentException carrying the message "action wrong".
 */
package com.dalrovex.pldroidplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import app.zalletix.AppDriver;
import app.zalletix.core.App;
import app.zalletix.view.liveShow.LiveShowManager;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live-show player service the host starts when the live screens bind it (LiveShowManager). */
@RunWith(RobolectricTestRunner.class)
public class PLMediaPlayerServiceTest {

    @Test
    public void liveScreensBindingGetsThePlayerOfTheService() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            PLMediaPlayerService service = Robolectric.buildService(PLMediaPlayerService.class).create().get();
            Intent bind = new Intent(AppDriver.app(), PLMediaPlayerService.class).setAction("LiveShowManager");
            IBinder binder = service.onBind(bind);
            // Robolectric does not run a real bind. Registering the component and binder for this
            // intent lets a later bindService with an equal intent receive this binder.
            shadowOf(AppDriver.app()).setComponentNameAndServiceForBindServiceForIntent(bind,
                    new ComponentName(AppDriver.app(), PLMediaPlayerService.class), binder);
            LiveShowManager live = App.getContext().getLiveShowManager();
            boolean[] connected = {false};
            // A one-element array lets the lambda record that the connection callback ran.
            live.setLiveShowServiceListener(() -> connected[0] = true);

            // What the live and replay screens do.
            live.bindService("LiveShowManager", App.getContext());
            // The settle lets the bind and the connection callback be delivered.
            driver.settle(100);

            assertTrue(connected[0]);
            assertTrue(live.isBindService());
            assertTrue("the app is in the foreground", service.isAppOnForeground());
            // Unbinding on both the manager and the service side undoes the bind before the driver
            // closes.
            live.unBindService(App.getContext());
            service.onUnbind(bind);
        }
    }

    @Test
    public void bindingForAnythingElseIsRefused() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            PLMediaPlayerService service = Robolectric.buildService(PLMediaPlayerService.class).create().get();
            try {
                service.onBind(new Intent(AppDriver.app(), PLMediaPlayerService.class).setAction("rtmp://live.example/1"));
                // Reaching this line means onBind accepted the action, which fails the test.
                throw new AssertionError("bound");
            } catch (IllegalArgumentException e) {
                assertEquals("action wrong", e.getMessage());
            }
        }
    }
}
