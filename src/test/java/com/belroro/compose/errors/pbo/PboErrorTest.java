/*
 * Robolectric test of a playback-policy refusal. policy switches the stub server's refusal with a
 * POST. The test then opens a title by deep link and presses play. It expects the error screen
 * with the server's message and title, with no activity started, and expects Back to return to the
 * title. The finally block turns the policy off again, since the stub's state outlives the test.
 */
package com.belroro.compose.errors.pbo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 57: a playback-policy refusal from the server opens the policy error screen instead of the player. */
@RunWith(RobolectricTestRunner.class)
public class PboErrorTest {

    private static String host;

    @BeforeClass
    public static void server() throws Exception {
        host = StubServer.start();
    }

    private static void policy(String reason, String message) throws Exception {
        // The message is URL-encoded as UTF-8, so its Cyrillic letters and spaces survive the
        // query string.
        HttpURLConnection http = (HttpURLConnection) new URL(host + "stub/playback-policy/" + reason + "?message="
                + URLEncoder.encode(message, StandardCharsets.UTF_8)).openConnection();
        http.setRequestMethod("POST");
        // Reading the response code sends the request; anything but 200 fails the test before the
        // app is started.
        assertEquals(200, http.getResponseCode());
    }

    /** Too many streams: the title's Play opens the error with the server's message; its Back returns to the title. */
    @Test
    public void tooManyStreamsShowsErrorScreenAndBackReturnsToTitle() throws Exception {
        policy("simultaneouslyPlaybackError", "Смотрят уже на двух устройствах");
        try {
            // An ACTION_VIEW intent with a title link opens that title's page directly.
            Activity main = Screen.launch(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://streaming.example/movies/101-north-wind")), Duration.ofSeconds(2));
            assertTrue(Screen.dump(main), Screen.waitFor(main, "Skip", Duration.ofSeconds(30)));
            Screen.click(main, "Skip");
            assertTrue(Screen.dump(main), Screen.waitFor(main, "Смотреть", Duration.ofSeconds(20)));
            Screen.click(main, "Смотреть");
            assertTrue(Screen.dialogs() + Screen.dump(main),
                    Screen.waitFor(main, "Смотрят уже на двух устройствах", Duration.ofSeconds(20)));
            assertTrue(Screen.dump(main), Screen.showing(main, "Too many devices"));
            // No started activity means the player was not opened.
            assertNull(shadowOf(main).getNextStartedActivity());
            Screen.click(main, "Back");
            assertTrue(Screen.dump(main), Screen.waitFor(main, "Смотреть", Duration.ofSeconds(10)));
        } finally {
            // Runs even when an assertion fails, so later tests are not refused playback.
            policy("off", "");
        }
    }
}
