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

    /** A movie watched on the account shows on the History tab under its title. */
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
    }
}
