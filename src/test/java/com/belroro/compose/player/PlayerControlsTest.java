package com.belroro.compose.player;

import android.app.Activity;
import android.content.Intent;

import com.belroro.entity.PlayBackEntity;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 33: the episode panel and the next-episode button of the player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {

    private static String host;

    @BeforeClass
    public static void server() throws Exception {
        host = StubServer.start();
    }

    /** Plays an episode through the app's playback link and starts the player it asks for. */
    static PlayerActivity playEpisode(long id) throws Exception {
        Activity main = PlaybackTest.launchUntil("belroroobverix://episode/" + id + "/play", "Skip");
        if (main instanceof PlayerActivity) {
            return (PlayerActivity) main;
        }
        // A first run shows the onboarding before it follows the link.
        if (Screen.showing(main, "Skip")) {
            Screen.click(main, "Skip");
        }
        Activity player = PlaybackTest.follow(main);
        assertNotNull("no player started; dialogs:\n" + Screen.dialogs() + "\nscreen:\n" + Screen.dump(main), player);
        return (PlayerActivity) player;
    }

    @Test
    public void episodePanelListsTheSeasonAndNextPlaysTheFollowingEpisode() throws Exception {
        PlayerActivity activity = playEpisode(401);
        PlayerViewModel model = activity.getViewModel();
        assertTrue(PlaybackTest.until(activity,
                () -> model.getState().getValue().getControlsState().getHasNextEpisode(), Duration.ofSeconds(10)));

        model.onAction(PlayerActions.OnEpisodesClick.INSTANCE);
        assertTrue(Screen.dump(activity),
                PlaybackTest.until(activity, () -> Screen.dump(activity).contains("Паводок"), Duration.ofSeconds(10)));

        model.onAction(PlayerActions.OnNextEpisodeClick.INSTANCE);
        PlaybackTest.until(activity, () -> model.getState().getValue().getControlsState().getPlaybackEntity().getEpisodeId() == 402L,
                Duration.ofSeconds(10));
        ScreenState state = model.getState().getValue();
        assertEquals(402L, state.getControlsState().getPlaybackEntity().getEpisodeId());
        assertEquals(host + "media/dash/402/manifest.mpd",
                state.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** A title started while the last one's episodes still load keeps an episode panel of its own. */
    @Test
    public void titleStartedWhileEpisodesLoadKeepsItsOwnEpisodePanel() throws Exception {
        PlayBackEntity movie = PlaybackTest.play("https://streaming.example/movies/101-north-wind")
                .getViewModel().getState().getValue().getControlsState().getPlaybackEntity();
        PlayerActivity activity = playEpisode(401);
        PlayerViewModel model = activity.getViewModel();
        assertTrue(PlaybackTest.until(activity,
                () -> model.getState().getValue().getControlsState().getHasNextEpisode(), Duration.ofSeconds(10)));
        PlayBackEntity episode = model.getState().getValue().getControlsState().getPlaybackEntity();

        // The episode starts again, and the movie follows it before the episode's season has come.
        activity.onNewIntent(new Intent().putExtra(PlayerActivity.BUNDLE_PLAYBACK_ENTITY_KEY, episode));
        activity.onNewIntent(new Intent().putExtra(PlayerActivity.BUNDLE_PLAYBACK_ENTITY_KEY, movie));
        Screen.settle(activity, Duration.ofSeconds(3));
        assertEquals(movie, model.getState().getValue().getControlsState().getPlaybackEntity());
        model.onAction(PlayerActions.OnEpisodesClick.INSTANCE);
        Screen.settle(activity, Duration.ofSeconds(1));
        assertFalse(Screen.dump(activity), Screen.showing(activity, "Паводок"));
    }
}
