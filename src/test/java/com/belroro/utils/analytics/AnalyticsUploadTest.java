package com.belroro.utils.analytics;

import android.util.Base64;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 63: the view event of the signed-out Settings tab is queued in Room and uploaded to the
 * stats host; later uploads carry the long and session hashes of the first answer.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsUploadTest {

    private static String host;

    @BeforeClass
    public static void server() throws Exception {
        host = StubServer.start();
    }

    private static JSONArray events() throws Exception {
        try (InputStream in = new URL(host + "v2/events/").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("events");
        }
    }

    /** The first uploaded event from index {@code from} on whose payload holds {@code text}, or null. */
    private static JSONObject uploaded(int from, String text) throws Exception {
        JSONArray events = events();
        for (int i = from; i < events.length(); i++) {
            JSONObject event = events.getJSONObject(i);
            String payload = new String(Base64.decode(event.getString("payload"), Base64.DEFAULT), StandardCharsets.UTF_8);
            if (payload.contains(text)) return event;
        }
        return null;
    }

    @Test
    public void settingsViewReachesStatsHost() throws Exception {
        int before = events().length();
        Accounts.openSettings();
        String view = "\"action\":\"VIEW\"";
        JSONObject event = uploaded(before, view);
        for (int i = 0; i < 60 && event == null; i++) {
            Screen.run(Duration.ofMillis(250));
            event = uploaded(before, view);
        }
        assertNotNull("no view event uploaded: " + events(), event);
        String payload = new String(Base64.decode(event.getString("payload"), Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(payload, payload.contains("\"path\":\"/settings\""));
        // The tap on the tab went first; its answer's hashes ride along with the view.
        assertTrue(event.toString(), event.has("hash_long") && event.has("hash_sess"));
    }
}
