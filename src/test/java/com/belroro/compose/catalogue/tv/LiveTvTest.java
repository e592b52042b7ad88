/*
 * Robolectric test of the Catalogue's TV tab. It goes Catalogue → TV, checks both channel names
 * and opens one channel's page. It then taps the live banner and polls until an activity start has
 * been recorded. Finally it follows that start into PlayerActivity and checks that the player's
 * stream comes from the stub server and loads to a positive duration.
 */
package com.belroro.compose.catalogue.tv;

import android.app.Activity;

import androidx.media3.common.C;
import androidx.media3.common.Player;

import com.belroro.compose.general.HomeShowcaseTest;
import com.belroro.compose.player.PlayerActivity;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 27: the Catalogue's TV tab lists the live channels; a channel opens its page with the programme, whose banner plays it. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {

    /**
     * Base address returned by StubServer.start; the expected stream URL is built by appending a
     * path to it.
     */
    private static String host;

    @BeforeClass
    public static void server() throws Exception {
        host = StubServer.start();
    }

    @Test
    public void tvTabListsChannelsAndOpensChannelPage() throws Exception {
        Activity activity = HomeShowcaseTest.home();
        Screen.click(activity, "Catalogue");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "TV", Duration.ofSeconds(8)));
        Screen.click(activity, "TV");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Первый городской", Duration.ofSeconds(8)));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Река ТВ"));
        Screen.click(activity, "Первый городской");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Утренние новости", Duration.ofSeconds(8)));
        // The live banner plays the channel: the player opens on the channel's stream from the server.
        Screen.clickUnlabeledNear(activity, "Утренние новости");
        // Polls for up to 20 s. peekNextStartedActivity leaves the intent in place for
        // Screen.follow to take.
        for (long end = System.nanoTime() + 20_000_000_000L; shadowOf(activity).peekNextStartedActivity() == null
                && System.nanoTime() < end; ) {
            Screen.settle(activity, Duration.ofMillis(200));
        }
        Activity started = Screen.follow(activity, Duration.ofMillis(500));
        // Open dialogs are added to the failure message, since an error dialog could show instead
        // of the player.
        assertTrue(Screen.dialogs() + "\n" + Screen.dump(activity), started instanceof PlayerActivity);
        Player player = ((PlayerActivity) started).getViewModel().getState().getValue().getPlayer();
        assertEquals(host + "media/dash/701/manifest.mpd", player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The duration stays C.TIME_UNSET until the manifest has loaded. The loop also stops on a
        // player error, so the assertNull below reports that error instead of the check timing
        // out.
        for (long end = System.nanoTime() + 20_000_000_000L; player.getDuration() == C.TIME_UNSET
                && player.getPlayerError() == null && System.nanoTime() < end; ) {
            Screen.settle(started, Duration.ofMillis(100));
        }
        assertNull(player.getPlayerError());
        // A positive duration shows that the manifest was fetched and parsed.
        assertTrue(String.valueOf(player.getDuration()), player.getDuration() > 0);
    }
}
