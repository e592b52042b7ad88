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

    /**
     * Job 39's removal: a long press on a favourite shows the selection bar with its count, the
     * bar's Delete takes it off the list, and once the user leaves the Watching tab it is gone
     * from the server too; the header's menu is enabled while the list has items.
     */
    @Test
    public void favouriteDeletedFromTheList() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        Accounts.api("POST", "favourites/101/", null, token);
        Accounts.api("POST", "favourites/103/", null, token);
        Activity activity = Accounts.openSignIn();
        Accounts.signIn(activity, email, "secret123");
        Screen.click(activity, "Watching");
        Screen.pump(Duration.ofSeconds(2));
        Screen.click(activity, "Watching tab favourites");
        assertTrue(Screen.dump(activity), Screen.waitForImages(activity, 2, Duration.ofSeconds(10)));
        // the newest favourite (103) comes first
        Watch.longClickImageAt(activity, 0);
        assertTrue("no selection count:\n" + Screen.dump(activity), Watch.until(activity, "1", 5));
        assertTrue("the header's menu stays disabled:\n" + Screen.dump(activity), Watch.menuEnabled(activity, 5));
        // unlabelled buttons: the header's menu, then the bar's clear, select-all and delete
        Screen.clickUnlabeledAt(activity, 3);
        Screen.pump(Duration.ofSeconds(1));
        Screen.click(activity, "Home");
        assertTrue(Watch.server("favourites/103/", token, "\"status\": false", 10));
        assertTrue(Accounts.api("GET", "favourites/101/", null, token).contains("\"status\": true"));
    }
}
