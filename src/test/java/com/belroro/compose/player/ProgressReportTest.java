package com.belroro.compose.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.media3.common.Player;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 35: playing as a signed-in user reports the watch progress to the server, into the account's history. */
@RunWith(RobolectricTestRunner.class)
public class ProgressReportTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void playingReportsProgressToTheAccount() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        Activity main = Accounts.openSignIn();
        Accounts.signIn(main, email, "secret123");
        // The title's playback link while the app runs: the single-task main activity gets it as a new intent.
        Method onNewIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(main, new Intent(Intent.ACTION_VIEW, Uri.parse("belroroobverix://movies/101/play")));
        Activity next = PlaybackTest.follow(main);
        assertNotNull("no player started:\n" + Screen.dump(main), next);
        PlayerActivity activity = (PlayerActivity) next;
        Player player = activity.getViewModel().getState().getValue().getPlayer();
        String[] history = {""};
        boolean reported = PlaybackTest.until(activity, () -> {
            try {
                history[0] = Accounts.api("GET", "cms/content_experience/history/", null, token);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return history[0].contains("\"episodeId\": 101") && !history[0].contains("\"progressPercent\": 0,");
        }, Duration.ofSeconds(30));
        // When it stops (at the latest at the end of the 20 s movie) the player reports its position:
        // the account's history on the server then lists the movie with the part watched.
        assertTrue("position " + player.getCurrentPosition() + ", history: " + history[0], reported);
    }
}
