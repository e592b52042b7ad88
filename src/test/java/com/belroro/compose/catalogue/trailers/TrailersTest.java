package com.belroro.compose.catalogue.trailers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.belroro.compose.auth.Accounts;
import com.belroro.compose.general.HomeShowcaseTest;
import com.belroro.compose.player.PlayerActivity;
import com.belroro.compose.settings.SignIn;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: the catalogue's trailer feed, from the server's trailers (the feed is on while this class runs). */
@RunWith(RobolectricTestRunner.class)
public class TrailersTest {

    private static String host;

    @BeforeClass
    public static void server() throws Exception {
        host = StubServer.start();
        SignIn.call("POST", "stub/trailers/on", null, null);
    }

    @AfterClass
    public static void off() throws Exception {
        SignIn.call("POST", "stub/trailers/off", null, null);
    }

    /** Pumps and lays out the screen (it animates for ever) until {@code done} holds, for at most {@code max}. */
    private static boolean until(Activity activity, BooleanSupplier done, Duration max) {
        long end = System.nanoTime() + max.toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                return false;
            }
            Screen.pump(Duration.ofMillis(300));
            layout(activity.getWindow().getDecorView());
        }
        return true;
    }

    private static void layout(View view) {
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layout(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The players that the screen's player views show, in view order. */
    private static List<Player> players(View view) {
        List<Player> out = new ArrayList<>();
        if (view instanceof PlayerView && ((PlayerView) view).getPlayer() != null) {
            out.add(((PlayerView) view).getPlayer());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(players(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The player on screen other than {@code other}, or null. */
    private static Player playerBesides(Activity activity, Player other) {
        for (Player player : players(activity.getWindow().getDecorView())) {
            if (player != other) {
                return player;
            }
        }
        return null;
    }

    /** Taps the topmost small (drawn) clickable without text or description: the icon in the player's top corner. */
    private static void clickTopIcon(Activity activity) {
        List<SemanticsNode> icons = new ArrayList<>();
        icons(activity.getWindow().getDecorView(), icons);
        SemanticsNode top = null;
        for (SemanticsNode icon : icons) {
            if (top == null || icon.getBoundsInRoot().getTop() < top.getBoundsInRoot().getTop()) {
                top = icon;
            }
        }
        assertNotNull("no icon on screen:\n" + Screen.dump(activity), top);
        top.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    private static void icons(View view, List<SemanticsNode> out) {
        if (view instanceof RootForTest) {
            icons(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                icons(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void icons(SemanticsNode node, List<SemanticsNode> out) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && node.getBoundsInRoot().getWidth() > 0 && node.getBoundsInRoot().getWidth() < 60 && !labeled(node)) {
            out.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            icons(child, out);
        }
    }

    private static boolean labeled(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                || node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (labeled(child)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Catalogue → Trailers shows the first trailer's film; the card's full-screen icon opens the
     * full-screen player on that trailer and plays it on from the card's position; closed, the card's
     * watch button plays the film.
     */
    @Test
    public void feedShowsTrailerAndWatchPlaysFilm() throws Exception {
        Activity activity = HomeShowcaseTest.home();
        Screen.click(activity, "Catalogue");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Trailers", Duration.ofSeconds(8)));
        Screen.click(activity, "Trailers");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Смотреть фильм", Duration.ofSeconds(10)));
        // The card plays its trailer, with the player's controls (the full-screen icon) over it.
        assertTrue(Screen.dump(activity), until(activity, () -> !players(activity.getWindow().getDecorView()).isEmpty(),
                Duration.ofSeconds(10)));
        Player card = players(activity.getWindow().getDecorView()).get(0);
        // It plays on well past the trailer's id (901) read as ms, so the full screen's start tells the two apart.
        until(activity, () -> card.getCurrentPosition() > 3_000, Duration.ofSeconds(15));
        long at = card.getCurrentPosition();
        assertTrue("card at " + at + " ms", at > 3_000);
        clickTopIcon(activity);
        // Full screen: a player of its own, on the tapped trailer's stream, playing the server's manifest.
        assertTrue(Screen.dump(activity), until(activity, () -> playerBesides(activity, card) != null, Duration.ofSeconds(10)));
        Player full = playerBesides(activity, card);
        assertEquals(host + "media/dash/901/manifest.mpd", full.getCurrentMediaItem().localConfiguration.uri.toString());
        until(activity, () -> full.getDuration() != C.TIME_UNSET || full.getPlayerError() != null, Duration.ofSeconds(10));
        assertNull(full.getPlayerError());
        assertEquals(20_000L, full.getDuration());
        assertTrue(full.getPlayWhenReady());
        // It goes on from where the card was (it may have played a little since) and has not ended.
        long start = full.getCurrentPosition();
        assertTrue("card at " + at + " ms, full screen at " + start + " ms", start >= at - 250 && start < at + 3_000);
        assertNotEquals(Player.STATE_ENDED, full.getPlaybackState());
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Смотреть фильм"));
        // Its close icon brings the feed back.
        clickTopIcon(activity);
        assertTrue(Screen.dump(activity), until(activity, () -> !players(activity.getWindow().getDecorView()).contains(full)
                && Screen.showing(activity, "Смотреть фильм"), Duration.ofSeconds(10)));
        Screen.click(activity, "Смотреть фильм");
        long end = System.nanoTime() + 15_000_000_000L;
        while (shadowOf(activity).peekNextStartedActivity() == null && System.nanoTime() < end) {
            Screen.pump(Duration.ofMillis(300));
        }
        Activity next = Screen.follow(activity, Duration.ofMillis(500));
        assertTrue("no player: " + next + "\n" + Screen.dump(activity), next instanceof PlayerActivity);
        // Left as the end of a visit leaves them: the feed's screen gone and the film stopped. Played on, the
        // film's screen kept a later test's main looper turning frames for ever.
        Screen.dispose(activity.getWindow().getDecorView());
        ((PlayerActivity) next).getViewModel().getState().getValue().getPlayer().stop();
    }

    /** Pages the full-screen pager down, as the accessibility page-down does. */
    private static void pageDown(Activity activity) {
        List<SemanticsNode> pagers = new ArrayList<>();
        pagers(activity.getWindow().getDecorView(), pagers);
        assertTrue("no pager on screen:\n" + Screen.dump(activity), !pagers.isEmpty());
        pagers.get(0).getConfig().get(SemanticsActions.INSTANCE.getPageDown()).getAction().invoke();
    }

    private static void pagers(View view, List<SemanticsNode> out) {
        if (view instanceof RootForTest) {
            pagers(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pagers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void pagers(SemanticsNode node, List<SemanticsNode> out) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getPageDown())) {
            out.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            pagers(child, out);
        }
    }

    /**
     * In the full-screen player, paging on from the first trailer makes the second one current: its
     * stream is fetched and plays in the full-screen player.
     */
    @Test
    public void fullScreenPagedOnPlaysNextTrailer() throws Exception {
        Activity activity = HomeShowcaseTest.home();
        Screen.click(activity, "Catalogue");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Trailers", Duration.ofSeconds(8)));
        Screen.click(activity, "Trailers");
        assertTrue(Screen.dump(activity), until(activity, () -> !players(activity.getWindow().getDecorView()).isEmpty(),
                Duration.ofSeconds(10)));
        Player card = players(activity.getWindow().getDecorView()).get(0);
        assertTrue(until(activity, () -> card.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(10)));
        clickTopIcon(activity);
        assertTrue(Screen.dump(activity), until(activity, () -> playerBesides(activity, card) != null, Duration.ofSeconds(10)));
        Player full = playerBesides(activity, card);
        assertTrue(until(activity, () -> full.getCurrentMediaItem() != null, Duration.ofSeconds(10)));
        assertEquals(host + "media/dash/901/manifest.mpd", full.getCurrentMediaItem().localConfiguration.uri.toString());
        pageDown(activity);
        assertTrue("full screen on " + full.getCurrentMediaItem().localConfiguration.uri + "\n" + Screen.dump(activity),
                until(activity, () -> (host + "media/dash/902/manifest.mpd")
                        .equals(full.getCurrentMediaItem().localConfiguration.uri.toString()), Duration.ofSeconds(10)));
        assertTrue(until(activity, full::getPlayWhenReady, Duration.ofSeconds(5)));
        Screen.dispose(activity.getWindow().getDecorView());
    }

    /** Taps the largest clickable without text or description: the card's video. */
    private static void clickVideo(Activity activity) {
        List<SemanticsNode> nodes = new ArrayList<>();
        clickables(activity.getWindow().getDecorView(), nodes);
        SemanticsNode video = null;
        for (SemanticsNode node : nodes) {
            if (video == null || node.getBoundsInRoot().getWidth() * node.getBoundsInRoot().getHeight()
                    > video.getBoundsInRoot().getWidth() * video.getBoundsInRoot().getHeight()) {
                video = node;
            }
        }
        assertNotNull("no video on screen:\n" + Screen.dump(activity), video);
        video.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    private static void clickables(View view, List<SemanticsNode> out) {
        if (view instanceof RootForTest) {
            clickables(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickables(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void clickables(SemanticsNode node, List<SemanticsNode> out) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && !labeled(node)) {
            out.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            clickables(child, out);
        }
    }

    /**
     * A card's trailer that ends while the player's controls are up goes back to its artwork with
     * the logo and the watch button over it again.
     */
    @Test
    public void cardEndedUnderControlsShowsWatchButtonAgain() throws Exception {
        Activity activity = HomeShowcaseTest.home();
        Screen.click(activity, "Catalogue");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Trailers", Duration.ofSeconds(8)));
        Screen.click(activity, "Trailers");
        assertTrue(Screen.dump(activity), until(activity, () -> !players(activity.getWindow().getDecorView()).isEmpty(),
                Duration.ofSeconds(10)));
        Player card = players(activity.getWindow().getDecorView()).get(0);
        // The watch button is back once the controls, up at the start, hide after 5 s.
        assertTrue(Screen.dump(activity), until(activity, () -> card.getPlaybackState() == Player.STATE_READY
                && Screen.showing(activity, "Смотреть фильм"), Duration.ofSeconds(15)));
        // Three seconds before the trailer's end (it plays 20 s); a tap on the video brings the
        // controls up for 5 s and takes the watch button away.
        card.seekTo(17_000);
        assertTrue(until(activity, () -> card.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(10)));
        clickVideo(activity);
        assertTrue(Screen.dump(activity), until(activity, () -> !Screen.showing(activity, "Смотреть фильм"),
                Duration.ofSeconds(2)));
        assertTrue(until(activity, () -> card.getPlaybackState() == Player.STATE_ENDED, Duration.ofSeconds(6)));
        assertTrue(Screen.dump(activity), until(activity, () -> Screen.showing(activity, "Смотреть фильм"),
                Duration.ofSeconds(3)));
        Screen.dispose(activity.getWindow().getDecorView());
    }
}
