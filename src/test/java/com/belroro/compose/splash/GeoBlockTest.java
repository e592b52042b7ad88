/*
 * Checks that the splash stops on the region error while the stub server's geo block is on. It
 * launches with the block on, sees the error with no onboarding "Skip", and retries once while
 * still blocked. It then lifts the block and retries again, which must reach onboarding.
 */
package com.belroro.compose.splash;

import android.app.Activity;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Geo/VPN block (job 5): an HTTP 403 from cms/showcases/featured/ holds the splash on the geo
 * error; "Try again" after the block is lifted goes on to onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoBlockTest {

    /**
     * Base URL from StubServer.start; geoBlock appends its stub path directly to it.
     */
    private static String host;

    @BeforeClass
    public static void server() throws Exception {
        host = StubServer.start();
    }

    private static void geoBlock(boolean on) throws Exception {
        // The stub's POST on/off switch; asserting 200 stops the test if the switch fails, rather
        // than leaving the block state unknown.
        HttpURLConnection connection = (HttpURLConnection) new URL(host + "stub/geo-block/" + (on ? "on" : "off")).openConnection();
        connection.setRequestMethod("POST");
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    @Test
    public void blockedRegionHoldsSplashUntilRetrySucceeds() throws Exception {
        geoBlock(true);
        try {
            Activity activity = Screen.launch(null, Duration.ofSeconds(1));
            assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Not available in your region", Duration.ofSeconds(40)));
            // No "Skip" means the splash has not gone on to onboarding.
            assertFalse(Screen.dump(activity), Screen.showing(activity, "Skip"));

            Screen.click(activity, "Try again");
            // After two seconds of settling, the error must still show: a retry while blocked does
            // not pass.
            Screen.settle(activity, Duration.ofSeconds(2));
            assertTrue(Screen.dump(activity), Screen.showing(activity, "Not available in your region"));

            geoBlock(false);
            Screen.click(activity, "Try again");
            assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Skip", Duration.ofSeconds(30)));
            assertFalse(Screen.dump(activity), Screen.showing(activity, "Not available in your region"));
        } finally {
            // Lifts the block even when an assertion above fails.
            geoBlock(false);
        }
    }
}
