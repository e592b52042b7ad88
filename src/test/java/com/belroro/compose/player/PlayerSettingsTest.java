package com.belroro.compose.player;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 34: the player's settings sheet lists the stream's choices and closes back to the player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSettingsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void settingsSheetListsTheStreamsChoicesAndClosesBackToThePlayer() throws Exception {
        PlayerActivity activity = PlayerControlsTest.playEpisode(401);
        activity.getViewModel().onAction(PlayerActions.OnSettingsClick.INSTANCE);
        // The server's stream has one 32-pixel video track: quality offers only "auto", subtitles only "off".
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Player quality auto", Duration.ofSeconds(10)));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Not available"));

        // The sheet's close control (its first unlabeled clickable) pops it off the player's stack.
        Screen.clickUnlabeledAt(activity, 0);
        assertTrue(Screen.dump(activity), PlaybackTest.until(activity,
                () -> !Screen.showing(activity, "Player quality auto"), Duration.ofSeconds(10)));
        assertFalse(activity.isFinishing());
    }
}
