/*
 * Checks the offline overlay over a running app. The app starts against the stub server and must
 * reach the onboarding's Skip label first. The test then fakes a network loss through
 * Robolectric's ShadowConnectivityManager and expects the overlay to appear. A retry tap while
 * still offline must keep the overlay. Bringing the network back must hide the overlay and show
 * the onboarding again. In each case the test flags the default network and then calls every
 * registered NetworkCallback itself.
 */
package com.belroro.widget.compose.widget;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offline overlay (job 8): the network goes down over a running app, then comes back. */
@RunWith(RobolectricTestRunner.class)
public class InternetProblemTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void networkLossShowsOverlayUntilNetworkIsBack() throws Exception {
        Activity activity = Screen.launch(null, Duration.ofSeconds(1));
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Skip", Duration.ofSeconds(40)));
        // Makes sure the overlay is not already up, or the wait after the loss would pass without
        // the loss causing it.
        assertFalse(Screen.dump(activity), Screen.showing(activity, "Network problem"));
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = shadowOf(connectivity);
        // Taken while the network is still active, so the same Network object goes to onLost and
        // later to onAvailable.
        Network network = connectivity.getActiveNetwork();

        shadow.setDefaultNetworkActive(false);
        // Iterates over a copy, so a callback that registers or unregisters callbacks while
        // handling onLost does not change the list being walked.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadow.getNetworkCallbacks())) {
            callback.onLost(network);
        }
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Network problem", Duration.ofSeconds(10)));

        // Retry while still offline keeps the overlay.
        Screen.clickUnlabeledNear(activity, "Network problem");
        // A fixed pause rather than waitFor, because the check is that the overlay stays up, and
        // waiting for it would succeed at once.
        Screen.settle(activity, Duration.ofSeconds(1));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Network problem"));

        shadow.setDefaultNetworkActive(true);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadow.getNetworkCallbacks())) {
            callback.onAvailable(network);
        }
        Screen.settle(activity, Duration.ofSeconds(1));
        String screen = Screen.dump(activity);
        assertFalse(screen, Screen.showing(activity, "Network problem"));
        // Skip showing again proves the onboarding underneath is back, not only that the overlay
        // is gone.
        assertTrue(screen, Screen.showing(activity, "Skip"));
    }
}
