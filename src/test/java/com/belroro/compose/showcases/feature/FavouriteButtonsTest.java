package com.belroro.compose.showcases.feature;

import android.app.Activity;

import com.belroro.compose.auth.Accounts;
import com.belroro.compose.settings.SignIn;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 37: favourites from the trailer feed's cards (FavouritesHelper), on the account's server state. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteButtonsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Signed in, the heart of the feed's first card adds its film to the account's favourites; a second tap takes it out. */
    @Test
    public void feedCardTogglesFavourite() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        SignIn.call("POST", "stub/trailers/on", null, null);
        try {
            Activity activity = Accounts.openSignIn();
            Accounts.signIn(activity, email, "secret123");
            Screen.click(activity, "Catalogue");
            assertTrue(Screen.dump(activity), Accounts.await(activity, "Trailers", Duration.ofSeconds(8)));
            Screen.click(activity, "Trailers");
            assertTrue(Screen.dump(activity), Accounts.await(activity, "Смотреть фильм", Duration.ofSeconds(10)));
            Screen.clickUnlabeledNear(activity, "Смотреть фильм");
            assertEquals(Screen.dump(activity), "200 {\"status\": true}", serverSays("favourites/101/", token, "200 {\"status\": true}"));
            Screen.pump(Duration.ofSeconds(1));
            Screen.clickUnlabeledNear(activity, "Смотреть фильм");
            assertEquals(Screen.dump(activity), "200 {\"status\": false}", serverSays("favourites/101/", token, "200 {\"status\": false}"));
        } finally {
            SignIn.call("POST", "stub/trailers/off", null, null);
        }
    }

    /** Signed in, the like button of a title page (Home, "Новинки", "Северный ветер") keeps the like on the account. */
    @Test
    public void titleLikeIsKept() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        Activity activity = Accounts.openSignIn();
        Accounts.signIn(activity, email, "secret123");
        Screen.click(activity, "Home");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Новинки", Duration.ofSeconds(10)));
        Accounts.await(activity, "(the cards load)", Duration.ofSeconds(2));   // pumps with layout passes: settle spins after sign-in
        Screen.clickImageAt(activity, 2);
        boolean shown = Accounts.await(activity, "Button add to favorite", Duration.ofSeconds(10));
        assertTrue(Screen.dump(activity), shown);
        Screen.clickUnlabeledAt(activity, 1);   // download, like, share follow the favourite button
        assertEquals(Screen.dump(activity), "200 {\"status\": true}", serverSays("likes/101/", token, "200 {\"status\": true}"));
    }

    /** Polls the server until the call answers {@code expected} (10 s); the last answer. */
    private static String serverSays(String path, String token, String expected) throws Exception {
        String answer = "";
        for (long end = System.nanoTime() + 10_000_000_000L; System.nanoTime() < end && !answer.equals(expected); ) {
            Screen.pump(Duration.ofMillis(300));
            answer = Accounts.api("GET", path, null, token);
        }
        return answer;
    }
}
