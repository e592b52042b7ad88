package com.belroro.compose.watching;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertTrue;

/** Job 42: downloading a title for offline viewing, from its page, into the Watching tab's downloads. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * The title page's download button asks for the quality once, takes the server's download
     * options (the server records the download for this device) and lists the title under Downloads.
     * Jobs 31 and 42: an episode's download button on the seasons screen (the episode link's) does
     * the same for the episode, without a crash, and its row shows the download's state.
     */
    @Test
    public void downloadFromTitleShowsUnderDownloads() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        Accounts.api("POST", "favourites/101/", null, token);
        Activity activity = Accounts.openSignIn();
        Accounts.signIn(activity, email, "secret123");
        Screen.click(activity, "Watching");
        Screen.pump(Duration.ofSeconds(2));
        Screen.click(activity, "Watching tab favourites");
        assertTrue(Screen.dump(activity), Screen.waitForImages(activity, 1, Duration.ofSeconds(10)));
        Screen.clickImageAt(activity, 0);
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Смотреть", Duration.ofSeconds(15)));
        Screen.clickUnlabeledAt(activity, 0);   // the download button beside Play and favourite
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!Screen.dialogs().contains("[Download quality]") && System.nanoTime() < end) {
            Screen.pump(Duration.ofMillis(300));
        }
        Accounts.clickInDialog("OK");
        end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        String downloads = "";
        while (!downloads.contains("\"contentId\": 101") && System.nanoTime() < end) {
            Screen.pump(Duration.ofMillis(500));
            downloads = Accounts.api("GET", "download/api/downloads/device/", null, token);
        }
        assertTrue(downloads, downloads.contains("\"contentId\": 101"));
        for (int i = 0; i < 3 && !Screen.showing(activity, "Watching tab download"); i++) {
            ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
            Accounts.await(activity, "Watching tab download", Duration.ofSeconds(3));
        }
        Screen.click(activity, "Watching tab download");
        assertTrue(Screen.dump(activity) + Screen.dialogs(), Watch.until(activity, "Северный ветер", 20));
        // The first download opened the battery-optimisation settings, which no app here shows.
        while (org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            Screen.pump(Duration.ofMillis(100));
        }
        activity = Screen.launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://streaming.example/series/201-river-town/season/1?episode=402")), Duration.ofSeconds(2));
        assertTrue(Screen.dump(activity), Watch.until(activity, "Приезд", 20));
        Screen.click(activity, "Download not upload video");   // the first episode's, Приезд (401)
        end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!downloads.contains("\"contentId\": 401") && System.nanoTime() < end) {
            Screen.pump(Duration.ofMillis(500));
            downloads = Accounts.api("GET", "download/api/downloads/device/", null, token);
        }
        assertTrue(downloads, downloads.contains("\"contentId\": 401"));
        // Its row shows the download's state (queued: no worker runs here).
        assertTrue(Screen.dump(activity), Watch.until(activity, "Download waiting", 10));
    }
}
