package com.belroro.compose.showcases;

import android.app.Activity;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertTrue;

/** Job 23: the home showcase's continue-watching line, from the account's progress on the server. */
@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Signed in, Home shows the unfinished episode and the unfinished movie in "Продолжить просмотр"; the episode's
     * menu's Delete removes it on the server.
     */
    @Test
    public void lineShowsItemAndMenuRemovesIt() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        Accounts.api("POST", "content_experience/progress/episode/101/", "{\"position\": 5000}", token);
        Accounts.api("POST", "content_experience/progress/episode/401/", "{\"position\": 5000}", token);
        Activity activity = Accounts.openSignIn();
        Accounts.signIn(activity, email, "secret123");
        Screen.click(activity, "Home");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Продолжить просмотр", Duration.ofSeconds(10)));
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Season episode abbreviation", Duration.ofSeconds(10)));
        // The movie's card, with its title (the other lines' cards are posters without one).
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Северный ветер"));
        Screen.clickUnlabeledNear(activity, "Season episode abbreviation");
        assertTrue(Screen.dialogs(), Accounts.await(activity, "Delete", Duration.ofSeconds(5)));
        Accounts.clickInDialog("Delete");
        String left = "";
        for (long end = System.nanoTime() + 10_000_000_000L; System.nanoTime() < end; ) {
            Screen.pump(Duration.ofMillis(300));
            left = Accounts.api("GET", "cms/content_experience/watch_episode/", null, token);
            if (!left.contains("\"episodeId\": 401")) {
                break;
            }
        }
        assertTrue(left, left.startsWith("200 [") && !left.contains("\"episodeId\": 401"));
    }
}
