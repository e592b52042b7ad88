package com.belroro.compose.catalogue.trailers;

import android.app.Activity;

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

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: the catalogue's trailer feed, from the server's trailers (the feed is on while this class runs). */
@RunWith(RobolectricTestRunner.class)
public class TrailersTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
        SignIn.call("POST", "stub/trailers/on", null, null);
    }

    @AfterClass
    public static void off() throws Exception {
        SignIn.call("POST", "stub/trailers/off", null, null);
    }

    /** Catalogue → Trailers shows the first trailer's film; its watch button plays the film. */
    @Test
    public void feedShowsTrailerAndWatchPlaysFilm() throws Exception {
        Activity activity = HomeShowcaseTest.home();
        Screen.click(activity, "Catalogue");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Trailers", Duration.ofSeconds(8)));
        Screen.click(activity, "Trailers");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Смотреть фильм", Duration.ofSeconds(10)));
        Screen.click(activity, "Смотреть фильм");
        long end = System.nanoTime() + 15_000_000_000L;
        while (shadowOf(activity).peekNextStartedActivity() == null && System.nanoTime() < end) {
            Screen.pump(Duration.ofMillis(300));
        }
        Activity next = Screen.follow(activity, Duration.ofMillis(500));
        assertTrue("no player: " + next + "\n" + Screen.dump(activity), next instanceof PlayerActivity);
    }
}
