package com.belroro.compose.watching;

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

/** Job 39: the Watching tab's favourites list, from the account's favourites on the server. */
@RunWith(RobolectricTestRunner.class)
public class WatchingFavouritesTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** A movie put in the account's favourites shows as a poster card on the Favourites tab and opens its title page. */
    @Test
    public void favouriteShowsAndOpensItsTitle() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        Accounts.api("POST", "favourites/101/", null, token);
        Activity activity = Accounts.openSignIn();
        Accounts.signIn(activity, email, "secret123");
        Screen.click(activity, "Watching");
        Screen.pump(Duration.ofSeconds(2));
        Screen.click(activity, "Watching tab favourites");
        assertTrue(Screen.dump(activity), Screen.waitForImages(activity, 1, Duration.ofSeconds(10)));
        Screen.clickImageAt(activity, 0);
        assertTrue(Screen.dump(activity), Watch.until(activity, "Северный ветер", 15));
    }
}
