/*
 * Checks that NetStatusReceiver turns connectivity broadcasts into state codes for its listener.
 * With an active wifi network it reports 1, and with no active network it reports 0. The test
 * swaps the shadow ConnectivityManager's active network between two broadcasts and collects the
 * codes in the order they arrive.
 */
package app.zalletix.view.homepage.newmain.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetStatusReceiverTest {

    @Test
    public void reportsWifiThenNoNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<Integer> states = new ArrayList<>();
        NetStatusReceiver receiver = new NetStatusReceiver();
        // states::add records each reported code, so both the values and their order can be
        // compared at the end.
        receiver.setNetStateListener(states::add);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A null active network is the no-connection case for the second broadcast.
        shadowOf(cm).setActiveNetworkInfo(null);
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        assertEquals(List.of(1, 0), states);
    }
}
