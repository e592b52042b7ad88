/*
 * Sets a PIN on a new account through the server, then signs in through the app and checks that a
 * PIN screen blocks entry. A wrong code must raise an error and keep that screen up; the right
 * code must remove it.
 */
package com.belroro.compose.settings.parentcontrol;

import android.app.Activity;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 21: with parental control on, signing in asks for the PIN; a wrong PIN is refused, the right one lets the user in. */
@RunWith(RobolectricTestRunner.class)
public class PinGateTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void signInAsksForThePinAndRefusesAWrongOne() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        // The PIN is set before sign-in, so the gate must appear during sign-in itself; the reply
        // is not checked.
        Accounts.api("POST", "auth/accounts/any/parental-control/pin-code/set/", "{\"code\":\"1357\"}", token);
        Activity activity = Accounts.openSignIn();
        Accounts.signIn(activity, email, "secret123");
        // Fifteen seconds cover the whole sign-in as well as the gate.
        assertTrue(Screen.dump(activity), Pin.waitFor(activity, "Enter PIN code", Duration.ofSeconds(15)));

        Pin.enter(activity, "2468");
        assertTrue("a wrong PIN closed the gate:\n" + Screen.dump(activity), Pin.waitFor(activity, "Wrong PIN", Duration.ofSeconds(5)));
        // The error must come with the gate still up.
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Enter PIN code"));

        Pin.enter(activity, "1357");
        // Pin.enter ends with a two-second pump, so this check runs at once without waiting.
        assertFalse("the right PIN did not open the gate:\n" + Screen.dump(activity), Screen.showing(activity, "Enter PIN code"));
    }
}
