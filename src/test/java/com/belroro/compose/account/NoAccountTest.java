/*
 * Signed out, opens the Settings tab through Accounts.openSettings, checks that the sign-in
 * placeholder shows, and follows its button to the sign-in screen.
 */
package com.belroro.compose.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 13: signed out, the Settings tab holds the "no account" placeholder, whose button opens sign-in. */
@RunWith(RobolectricTestRunner.class)
public class NoAccountTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void settingsTabShowsPlaceholderThatOpensSignIn() throws Exception {
        Activity a = Accounts.openSettings();
        // Waits up to ten seconds. On timeout the screen dump becomes the assertion's message;
        // otherwise the message is empty.
        String screen = Screen.waitFor(a, "Sign in to watch", Duration.ofSeconds(10)) ? "" : Screen.dump(a);
        assertTrue(screen, Screen.showing(a, "Sign in to watch"));
        Screen.click(a, "Sign in or sign up");
        // Gives the sign-in screen two seconds to appear before its Yandex ID button is looked
        // for.
        Screen.pump(Duration.ofSeconds(2));
        assertTrue(Screen.dump(a), Screen.showing(a, "Sign in with Yandex ID"));
    }
}
