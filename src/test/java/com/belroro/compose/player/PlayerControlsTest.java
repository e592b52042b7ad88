/*
 * Drives the player's episode controls against the stub server. playEpisode opens the app's
 * playback link for an episode, skips a first-run onboarding if it shows, and follows into the
 * PlayerActivity; the tests then act on its PlayerViewModel directly or through a semantics node's
 * click action, and poll the view model's state with PlaybackTest.until. One test covers the
 * episode panel and the next-episode action, one that a movie started right after an episode keeps
 * its own episode panel, and one finds the forward-arrow button by the colour drawn at its centre.
 */
package com.belroro.compose.player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.belroro.entity.PlayBackEntity;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 33: the episode panel and the next-episode button of the player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {

    /**
     * Base URL from StubServer.start; the expected manifest URLs are built from it.
     */
    private static String host;

    @BeforeClass
    public static void server() throws Exception {
        host = StubServer.start();
    }

    /** Plays an episode through the app's playback link and starts the player it asks for. */
    static PlayerActivity playEpisode(long id) throws Exception {
        Activity main = PlaybackTest.launchUntil("belroroobverix://episode/" + id + "/play", "Skip");
        // launchUntil stops as soon as it reaches a PlayerActivity, so a run without onboarding
        // can already end here.
        if (main instanceof PlayerActivity) {
            return (PlayerActivity) main;
        }
        // A first run shows the onboarding before it follows the link.
        if (Screen.showing(main, "Skip")) {
            Screen.click(main, "Skip");
        }
        // follow waits up to 20 s for a started activity and returns null if none, which the
        // assert then reports with the dialogs and the screen.
        Activity player = PlaybackTest.follow(main);
        assertNotNull("no player started; dialogs:\n" + Screen.dialogs() + "\nscreen:\n" + Screen.dump(main), player);
        return (PlayerActivity) player;
    }

    @Test
    public void episodePanelListsTheSeasonAndNextPlaysTheFollowingEpisode() throws Exception {
        PlayerActivity activity = playEpisode(401);
        PlayerViewModel model = activity.getViewModel();
        // Waits until the controls report a next episode, so the season's episodes are in before
        // the panel and next actions run.
        assertTrue(PlaybackTest.until(activity,
                () -> model.getState().getValue().getControlsState().getHasNextEpisode(), Duration.ofSeconds(10)));

        model.onAction(PlayerActions.OnEpisodesClick.INSTANCE);
        assertTrue(Screen.dump(activity),
                PlaybackTest.until(activity, () -> Screen.dump(activity).contains("Паводок"), Duration.ofSeconds(10)));

        model.onAction(PlayerActions.OnNextEpisodeClick.INSTANCE);
        // This wait is not asserted on its own; the assertEquals below reports the actual id if
        // 402 never arrives.
        PlaybackTest.until(activity, () -> model.getState().getValue().getControlsState().getPlaybackEntity().getEpisodeId() == 402L,
                Duration.ofSeconds(10));
        ScreenState state = model.getState().getValue();
        assertEquals(402L, state.getControlsState().getPlaybackEntity().getEpisodeId());
        // The player's media item must change as well, not only the state's playback entity.
        assertEquals(host + "media/dash/402/manifest.mpd",
                state.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** A title started while the last one's episodes still load keeps an episode panel of its own. */
    @Test
    public void titleStartedWhileEpisodesLoadKeepsItsOwnEpisodePanel() throws Exception {
        // The movie's playback entity is kept so it can be sent back later as an intent extra.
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

    /** The button that shows the forward arrow (drawn in the arrow's green) plays the next episode. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void forwardArrowButtonPlaysTheNextEpisode() throws Exception {
        PlayerActivity activity = playEpisode(401);
        PlayerViewModel model = activity.getViewModel();
        assertTrue(PlaybackTest.until(activity,
                () -> model.getState().getValue().getControlsState().getHasNextEpisode(), Duration.ofSeconds(10)));
        model.onAction(new PlayerActions.OnInteraction(false));
        Screen.settle(activity, Duration.ofMillis(500));

        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1 by 1, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        List<SemanticsNode> buttons = new ArrayList<>();
        clickables(root, buttons);
        SemanticsNode arrow = null;
        // Samples the pixel at each clickable's centre, skipping centres outside the bitmap; with
        // several matches the last one in tree order is kept.
        for (SemanticsNode button : buttons) {
            Rect bounds = button.getBoundsInWindow();
            int x = (int) ((bounds.getLeft() + bounds.getRight()) / 2);
            int y = (int) ((bounds.getTop() + bounds.getBottom()) / 2);
            if (x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight() && near(bitmap.getPixel(x, y), 0xFF8BC34A)) {
                arrow = button;
            }
        }
        assertNotNull("no button shows the forward arrow:\n" + Screen.dump(activity), arrow);
        // Runs the node's click action directly instead of sending a touch event.
        arrow.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        PlaybackTest.until(activity, () -> model.getState().getValue().getControlsState().getPlaybackEntity().getEpisodeId() == 402L,
                Duration.ofSeconds(10));
        assertEquals(402L, model.getState().getValue().getControlsState().getPlaybackEntity().getEpisodeId());
    }

    private static boolean near(int color, int expected) {
        // Compares the three low bytes at shifts 0, 8 and 16 and ignores alpha; each must differ
        // by at most 8. E.g. 0x102030 against 0x0A2030: bytes 0x30/0x30 and 0x20/0x20 differ by 0,
        // 0x10/0x0A by 6, so the colours count as near.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs(((color >> shift) & 0xFF) - ((expected >> shift) & 0xFF)) > 8) {
                return false;
            }
        }
        return true;
    }

    private static void clickables(View view, List<SemanticsNode> out) {
        // Walks the view tree and reads each Compose root's unmerged semantics tree, so clickable
        // nodes nested inside merged parents are found too.
        if (view instanceof RootForTest) {
            clickables(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clickables(group.getChildAt(i), out);
            }
        }
    }

    private static void clickables(SemanticsNode node, List<SemanticsNode> out) {
        // Every node with a click action is added, parents before their children, and the walk
        // still goes into its children, so nested clickables are all listed.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            out.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            clickables(child, out);
        }
    }
}
