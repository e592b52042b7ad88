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

/** Job 40: the Watching tab's history list, from the account's history on the server. */
@RunWith(RobolectricTestRunner.class)
public class WatchingTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** A movie watched on the account shows on the History tab under its title, and clearing the history removes it on the server. */
    @Test
    public void historyListsWatchedTitle() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        Accounts.api("POST", "content_experience/progress/episode/102/", "{\"position\": 5000}", token);
        Activity activity = Accounts.openSignIn();
        Accounts.signIn(activity, email, "secret123");
        Screen.click(activity, "Watching");
        Screen.pump(Duration.ofSeconds(2));
        Screen.click(activity, "Watching tab history");
        assertTrue(Screen.dump(activity), Watch.until(activity, "Последний трамвай", 10));
        // Job 40's clearing: the header's menu selects the whole history, the selection bar's
        // Delete empties the list, and leaving the Watching tab empties it on the server.
        assertTrue("the header's menu stays disabled:\n" + Screen.dump(activity), Watch.menuEnabled(activity, 5));
        Screen.clickUnlabeledAt(activity, 0);
        Screen.pump(Duration.ofMillis(500));
        Watch.clickInPopup(activity, "Delete all downloads");
        assertTrue("no selection count:\n" + Screen.dump(activity), Watch.until(activity, "1", 5));
        // unlabelled buttons: the header's menu, then the bar's clear, select-all and delete
        Screen.clickUnlabeledAt(activity, 3);
        assertTrue(Screen.dump(activity), Watch.until(activity, "Watching history empty", 5));
        Screen.click(activity, "Home");
        assertTrue(Watch.server("cms/content_experience/history/", token, "\"count\": 0", 10));
    }
}
