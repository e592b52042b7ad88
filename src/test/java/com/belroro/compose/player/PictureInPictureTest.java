/*
 * Turns on the picture-in-picture system feature in Robolectric's package manager, starts episode
 * 401 in the player and waits until it plays. It then simulates the user leaving, checks that the
 * activity entered picture-in-picture, delivers the mode change by hand and checks that the view
 * model's state followed. Finally it sends the broadcast a picture-in-picture pause control sends
 * and waits until the player no longer wants to play.
 */
package com.belroro.compose.player;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import androidx.media3.common.Player;
import androidx.test.platform.app.InstrumentationRegistry;

import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 36: leaving a playing video moves it to picture-in-picture, whose pause control pauses it. */
@RunWith(RobolectricTestRunner.class)
public class PictureInPictureTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void leavingWhilePlayingEntersPipAndItsPauseControlPauses() throws Exception {
        // Set before the player starts, since picture-in-picture depends on the device reporting
        // this feature.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        PlayerActivity activity = PlayerControlsTest.playEpisode(401);
        Player player = activity.getViewModel().getState().getValue().getPlayer();
        assertTrue(PlaybackTest.until(activity, player::isPlaying, Duration.ofSeconds(20)));

        // Home: the system tells the activity that the user leaves it.
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(activity);
        assertTrue(activity.isInPictureInPictureMode());
        // The mode-change callback is called directly so the view model is told, as the system
        // would do after the switch.
        activity.onPictureInPictureModeChanged(true, new Configuration());
        assertTrue(activity.getViewModel().getState().getValue().isInPipMode());

        // The pause action of the picture-in-picture window.
        activity.sendBroadcast(new Intent("broadcast_control").setPackage(activity.getPackageName())
                .putExtra("control_type", 2));
        // Waits on play-when-ready dropping, then checks isPlaying too, so both the request and
        // the actual playback are seen to stop.
        assertTrue(PlaybackTest.until(activity, () -> !player.getPlayWhenReady(), Duration.ofSeconds(5)));
        assertFalse(player.isPlaying());
    }
}
