package com.belroro.compose.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.Player;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 32: the title's Play button asks the server for playback options and plays, or is refused (subscription: the paywall). */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private static String host;

    @BeforeClass
    public static void server() throws Exception {
        host = StubServer.start();
    }

    /**
     * Launches the app with the link and follows the activities it starts until one shows
     * {@code text} (then returns it) or asks for none within 20 s (then returns the last).
     */
    static Activity launchUntil(String link, String text) throws Exception {
        Activity activity = Screen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), Duration.ofSeconds(2));
        for (int hop = 0; hop < 4 && !(activity instanceof PlayerActivity); hop++) {
            Activity shown = activity;
            until(shown, () -> Screen.showing(shown, text) || shadowOf(shown).peekNextStartedActivity() != null,
                    Duration.ofSeconds(20));
            if (Screen.showing(shown, text) || shadowOf(shown).peekNextStartedActivity() == null) {
                break;
            }
            activity = Screen.follow(shown, Duration.ofMillis(500));
        }
        return activity;
    }

    /** Opens a title through its web link (first run: skips the onboarding) and gives the screen. */
    static Activity title(String link) throws Exception {
        Activity main = launchUntil(link, "Skip");
        assertTrue(main + "\n" + Screen.dump(main), Screen.showing(main, "Skip"));
        Screen.click(main, "Skip");
        assertTrue(Screen.dump(main), Screen.waitFor(main, "Смотреть", Duration.ofSeconds(20)));
        return main;
    }

    /** Settles {@code screen} until {@code done} holds, for at most {@code max}; returns whether it held. */
    static boolean until(Activity screen, BooleanSupplier done, Duration max) {
        long end = System.nanoTime() + max.toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                return false;
            }
            Screen.settle(screen, Duration.ofMillis(100));
        }
        return true;
    }

    /** Starts the activity that {@code from} asks for next, waiting for the ask up to 20 s; null if none. */
    static Activity follow(Activity from) throws Exception {
        until(from, () -> shadowOf(from).peekNextStartedActivity() != null, Duration.ofSeconds(20));
        return Screen.follow(from, Duration.ofMillis(500));
    }

    /** Opens the title, taps its Play button and starts the player activity the app asks for. */
    static PlayerActivity play(String link) throws Exception {
        Activity main = title(link);
        Screen.click(main, "Смотреть");
        Activity player = follow(main);
        assertNotNull("no player started; dialogs:\n" + Screen.dialogs() + "\nscreen:\n" + Screen.dump(main), player);
        return (PlayerActivity) player;
    }

    @Test
    public void playButtonPlaysTheServersDashStream() throws Exception {
        PlayerActivity activity = play("https://streaming.example/movies/101-north-wind");
        ScreenState state = activity.getViewModel().getState().getValue();
        Player player = state.getPlayer();
        assertEquals(host + "media/dash/101/manifest.mpd",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        until(activity, () -> player.getDuration() != C.TIME_UNSET || player.getPlayerError() != null, Duration.ofSeconds(20));
        // The timeline comes from the server's manifest (mediaPresentationDuration PT20S).
        assertEquals(20_000L, player.getDuration());
        assertNull(player.getPlayerError());
    }

    /** A series' own Play button plays the server's pick: the first episode that the account has not watched. */
    @Test
    public void seriesPlayButtonPlaysFirstUnwatchedEpisode() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        Accounts.api("POST", "content_experience/progress/episode/401/", "{\"position\": 20000}", token);
        Accounts.signIn(Accounts.openSignIn(), email, "secret123");
        Activity main = launchUntil("https://streaming.example/series/201-river-town", "Смотреть");
        assertTrue(Screen.dump(main), Screen.showing(main, "Смотреть"));
        Screen.click(main, "Смотреть");
        Activity player = follow(main);
        assertTrue(Screen.dialogs() + "\n" + Screen.dump(main), player instanceof PlayerActivity);
        // Episode 1 is watched to the end: the series plays episode 2 of season 1.
        assertEquals(host + "media/dash/402/manifest.mpd", ((PlayerActivity) player).getViewModel().getState().getValue()
                .getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void subscriptionRequiredOpensThePaywall() throws Exception {
        Activity main = title("https://streaming.example/movies/103-orbit");
        Screen.click(main, "Смотреть");
        // Refused: the paywall with the server's subscription takes the title's place, and no player starts.
        assertTrue(Screen.dialogs() + "\n" + Screen.dump(main), Screen.waitFor(main, "Purchase button", Duration.ofSeconds(20)));
        assertTrue(Screen.dump(main), Screen.showing(main, "Подписка"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
